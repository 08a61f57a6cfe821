/*
 * Holds the identity, capability limits, version numbers, counters and live status of one fitness
 * machine as a plain mutable bean. Every field is private and reached only through its matching
 * getter and setter. No method converts, validates or links one field to another, and the class
 * has no synchronization. toString gathers every field into one line.
 */
package com.landatia.sdk.ble.base;

public class MachineInfo {
	
	/**
	 * Every int field starts at 0 because the class has no constructor, so a 0 read back cannot be
	 * told apart from a value that was reported as 0.
	 */
	private int Brand;								//品牌
	
	private int MachineType;						//机器类型
	
	private int ModelType;							//机型
	
	private int DriveType;							//互动方式
	
	private int CSAFEManufacture;					//CSAFE制造商
	
	private int CSAFEId;							//CSAFE Id
	
	private int CSAFEModelId;						//CSAFE型号Id
	
	/**
	 * The String fields stay null until their setters are called, and toString then prints the
	 * text null for them.
	 */
	private String SerialNumber;					//控制台序列号
	
	private String FrameSerialNumber;				//机身序列号
	
	private String MachineIdentification;			//MCU编码
	
	private int ClubId;								//俱乐部城市Id
	
	/**
	 * MPH and KPH limits are stored separately, so setting one pair never updates the other; a
	 * caller that fills only the MPH pair leaves both KPH limits at 0.
	 */
	private int MinMPH;								//最小Mph
	
	private int MaxMPH;								//最大Mph
	
	private int MinKPH;								//最小kph
	
	private int MaxKPH;								//最大kph
	
	/**
	 * The min and max fields of the speed, incline and resistance pairs are never checked against
	 * each other, so a minimum larger than its maximum is stored as given.
	 */
	private int MinIncline;							//最小坡度
	
	private int MaxIncline;							//最大坡度
	
	private int MinResistanceLevel;					//最小阻尼
	
	private int MaxResistanceLevel;					//最大阻尼
	
	/**
	 * The field is an int, so it can hold only whole miles.
	 */
	private int AccumulatedDistanceInMiles;			//累计里程
	
	private int AccumulatedTime;					//累计时间
	
	/**
	 * Each version field is one int, and no major or minor split is done here.
	 */
	private int SoftwareVersion;					//软件版本
	
	private int DAPIAPIVersion;						//协议版本
	
	private int WiFiProtocolVersion;				//Wi-Fi协议版本
	
	private int WiFiUARTVersion;					//Wi-Fi UART版本
	
	private int BluetoothProtocolVersion;			//蓝牙协议版本
	
	private int BluetoothUARTVersion;				//蓝牙UART版本
	
	private int LCBVendor;							//LCB供应商
	
	private int LCBVersion;							//LCB版本
	
	private int OSVersion;							//OS版本
	
	private int MaxUsers;							//最大用户数
	
	/**
	 * The MAC and IP addresses are kept exactly as passed in, with no format check and no parsing
	 * into address objects.
	 */
	private String MACAddress;						//本地MAC地址
	
	private String IPAddress;						//本地IP地址
	
	/**
	 * This field and securitySwitch start with a lowercase letter, unlike the others, but their
	 * accessors still follow the same getX and setX pattern.
	 */
	private int runStatus;							//设备运行状态
	
	private int securitySwitch;						//安全开关状态
	
	private int ServiceCode;						//服务码
	
	private int MotorTemperature;					//电机温度
	
	private int BusCurrent;							//电流
	
	private int BusVoltage;							//电压
	
	private int LubeBeltMiles;						//皮带
	
	private int AutoLogin;							//自动登录

	/**
	 * Each getter returns its field as stored, and each setter overwrites it with no range, null
	 * or sign check, so the last write always wins.
	 */
	public int getBrand() {
		return Brand;
	}

	public void setBrand(final int brand) {
		Brand = brand;
	}

	public int getMachineType() {
		return MachineType;
	}

	public void setMachineType(final int machineType) {
		MachineType = machineType;
	}

	public int getModelType() {
		return ModelType;
	}

	public void setModelType(final int modelType) {
		ModelType = modelType;
	}

	public int getDriveType() {
		return DriveType;
	}

	public void setDriveType(final int driveType) {
		DriveType = driveType;
	}

	public int getCSAFEManufacture() {
		return CSAFEManufacture;
	}

	public void setCSAFEManufacture(final int cSAFEManufacture) {
		CSAFEManufacture = cSAFEManufacture;
	}

	public int getCSAFEId() {
		return CSAFEId;
	}

	public void setCSAFEId(final int cSAFEId) {
		CSAFEId = cSAFEId;
	}

	public int getCSAFEModelId() {
		return CSAFEModelId;
	}

	public void setCSAFEModelId(final int cSAFEModelId) {
		CSAFEModelId = cSAFEModelId;
	}

	public String getSerialNumber() {
		return SerialNumber;
	}

	public void setSerialNumber(final String serialNumber) {
		SerialNumber = serialNumber;
	}

	public String getFrameSerialNumber() {
		return FrameSerialNumber;
	}

	public void setFrameSerialNumber(final String frameSerialNumber) {
		FrameSerialNumber = frameSerialNumber;
	}

	public String getMachineIdentification() {
		return MachineIdentification;
	}

	public void setMachineIdentification(final String machineIdentification) {
		MachineIdentification = machineIdentification;
	}

	public int getClubId() {
		return ClubId;
	}

	public void setClubId(final int clubId) {
		ClubId = clubId;
	}

	public int getMinMPH() {
		return MinMPH;
	}

	public void setMinMPH(final int minMPH) {
		MinMPH = minMPH;
	}

	public int getMaxMPH() {
		return MaxMPH;
	}

	public void setMaxMPH(final int maxMPH) {
		MaxMPH = maxMPH;
	}

	public int getMinKPH() {
		return MinKPH;
	}

	public void setMinKPH(final int minKPH) {
		MinKPH = minKPH;
	}

	public int getMaxKPH() {
		return MaxKPH;
	}

	public void setMaxKPH(final int maxKPH) {
		MaxKPH = maxKPH;
	}

	public int getMinIncline() {
		return MinIncline;
	}

	public void setMinIncline(final int minIncline) {
		MinIncline = minIncline;
	}

	public int getMaxIncline() {
		return MaxIncline;
	}

	public void setMaxIncline(final int maxIncline) {
		MaxIncline = maxIncline;
	}

	public int getMinResistanceLevel() {
		return MinResistanceLevel;
	}

	public void setMinResistanceLevel(final int minResistanceLevel) {
		MinResistanceLevel = minResistanceLevel;
	}

	public int getMaxResistanceLevel() {
		return MaxResistanceLevel;
	}

	public void setMaxResistanceLevel(final int maxResistanceLevel) {
		MaxResistanceLevel = maxResistanceLevel;
	}

	public int getAccumulatedDistanceInMiles() {
		return AccumulatedDistanceInMiles;
	}

	public void setAccumulatedDistanceInMiles(final int accumulatedDistanceInMiles) {
		AccumulatedDistanceInMiles = accumulatedDistanceInMiles;
	}

	public int getAccumulatedTime() {
		return AccumulatedTime;
	}

	public void setAccumulatedTime(final int accumulatedTime) {
		AccumulatedTime = accumulatedTime;
	}

	public int getSoftwareVersion() {
		return SoftwareVersion;
	}

	public void setSoftwareVersion(final int softwareVersion) {
		SoftwareVersion = softwareVersion;
	}

	public int getDAPIAPIVersion() {
		return DAPIAPIVersion;
	}

	public void setDAPIAPIVersion(final int dAPIAPIVersion) {
		DAPIAPIVersion = dAPIAPIVersion;
	}

	public int getWiFiProtocolVersion() {
		return WiFiProtocolVersion;
	}

	public void setWiFiProtocolVersion(final int wiFiProtocolVersion) {
		WiFiProtocolVersion = wiFiProtocolVersion;
	}

	public int getWiFiUARTVersion() {
		return WiFiUARTVersion;
	}

	public void setWiFiUARTVersion(final int wiFiUARTVersion) {
		WiFiUARTVersion = wiFiUARTVersion;
	}

	public int getBluetoothProtocolVersion() {
		return BluetoothProtocolVersion;
	}

	public void setBluetoothProtocolVersion(final int bluetoothProtocolVersion) {
		BluetoothProtocolVersion = bluetoothProtocolVersion;
	}

	public int getBluetoothUARTVersion() {
		return BluetoothUARTVersion;
	}

	public void setBluetoothUARTVersion(final int bluetoothUARTVersion) {
		BluetoothUARTVersion = bluetoothUARTVersion;
	}

	public int getLCBVendor() {
		return LCBVendor;
	}

	public void setLCBVendor(final int lCBVendor) {
		LCBVendor = lCBVendor;
	}

	public int getLCBVersion() {
		return LCBVersion;
	}

	public void setLCBVersion(final int lCBVersion) {
		LCBVersion = lCBVersion;
	}

	public int getOSVersion() {
		return OSVersion;
	}

	public void setOSVersion(final int oSVersion) {
		OSVersion = oSVersion;
	}

	public int getMaxUsers() {
		return MaxUsers;
	}

	public void setMaxUsers(final int maxUsers) {
		MaxUsers = maxUsers;
	}

	public String getMACAddress() {
		return MACAddress;
	}

	public void setMACAddress(final String mACAddress) {
		MACAddress = mACAddress;
	}

	public String getIPAddress() {
		return IPAddress;
	}

	public void setIPAddress(final String iPAddress) {
		IPAddress = iPAddress;
	}
	
	public int getRunStatus() {
		return runStatus;
	}

	public void setRunStatus(final int runStatus) {
		// this. is required here because the parameter has exactly the same name as the field and
		// would otherwise assign to itself; the capitalized fields differ in case from their
		// parameters, so their setters need no prefix.
		this.runStatus = runStatus;
	}

	public int getSecuritySwitch() {
		return securitySwitch;
	}

	public void setSecuritySwitch(final int securitySwitch) {
		// As in setRunStatus, this. keeps the parameter from shadowing the field of the same name.
		this.securitySwitch = securitySwitch;
	}

	public int getServiceCode() {
		return ServiceCode;
	}

	public void setServiceCode(final int serviceCode) {
		ServiceCode = serviceCode;
	}

	public int getMotorTemperature() {
		return MotorTemperature;
	}

	public void setMotorTemperature(final int motorTemperature) {
		MotorTemperature = motorTemperature;
	}

	public int getBusCurrent() {
		return BusCurrent;
	}

	public void setBusCurrent(final int busCurrent) {
		BusCurrent = busCurrent;
	}

	public int getBusVoltage() {
		return BusVoltage;
	}

	public void setBusVoltage(final int busVoltage) {
		BusVoltage = busVoltage;
	}
	
	public int getLubeBeltMiles() {
		return LubeBeltMiles;
	}

	public void setLubeBeltMiles(final int lubeBeltMiles) {
		LubeBeltMiles = lubeBeltMiles;
	}
	
	public int getAutoLogin() {
		return AutoLogin;
	}

	public void setAutoLogin(final int autoLogin) {
		AutoLogin = autoLogin;
	}

	@Override
	public String toString() {
		// The fields appear in declaration order and are joined by plain concatenation, so a new
		// field shows up here only if it is added to this expression by hand.
		return "MachineInfo [Brand=" + Brand + ", MachineType=" + MachineType + ", ModelType=" + ModelType
				+ ", DriveType=" + DriveType + ", CSAFEManufacture=" + CSAFEManufacture + ", CSAFEId=" + CSAFEId
				+ ", CSAFEModelId=" + CSAFEModelId + ", SerialNumber=" + SerialNumber + ", FrameSerialNumber="
				+ FrameSerialNumber + ", MachineIdentification=" + MachineIdentification + ", ClubId=" + ClubId
				+ ", MinMPH=" + MinMPH + ", MaxMPH=" + MaxMPH + ", MinKPH=" + MinKPH + ", MaxKPH=" + MaxKPH
				+ ", MinIncline=" + MinIncline + ", MaxIncline=" + MaxIncline + ", MinResistanceLevel="
				+ MinResistanceLevel + ", MaxResistanceLevel=" + MaxResistanceLevel + ", AccumulatedDistanceInMiles="
				+ AccumulatedDistanceInMiles + ", AccumulatedTime=" + AccumulatedTime + ", SoftwareVersion="
				+ SoftwareVersion + ", DAPIAPIVersion=" + DAPIAPIVersion + ", WiFiProtocolVersion="
				+ WiFiProtocolVersion + ", WiFiUARTVersion=" + WiFiUARTVersion + ", BluetoothProtocolVersion="
				+ BluetoothProtocolVersion + ", BluetoothUARTVersion=" + BluetoothUARTVersion + ", LCBVendor="
				+ LCBVendor + ", LCBVersion=" + LCBVersion + ", OSVersion=" + OSVersion + ", MaxUsers=" + MaxUsers
				+ ", MACAddress=" + MACAddress + ", IPAddress=" + IPAddress +", runStatus=" + runStatus + 
				", securitySwitch=" + securitySwitch + ", ServiceCode=" + ServiceCode + 
				", MotorTemperature=" +MotorTemperature + ", BusCurrent=" + BusCurrent +
				", BusVoltage=" + BusVoltage + ", LubeBeltMiles=" + LubeBeltMiles + ", AutoLogin=" + AutoLogin+ "]";
	}

}
