package com.velrotro.ble;

/**
 * Ble协议版本
 */
public enum BleVersion {
	/**
	 * 设备使用的第一个版本BLE协议。
	 */
	BleVersion_First,
	/**
	 * 设备使用的第一个FITBIT版本BLE协议。
	 */
	BleVersion_FITBIT
}
