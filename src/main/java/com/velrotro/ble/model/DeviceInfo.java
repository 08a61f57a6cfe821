package com.velrotro.ble.model;

import java.io.Serializable;

/**
 * Plain serializable holder of four int device fields; values are stored unchecked and default to
 * 0.
 */
public class DeviceInfo implements Serializable{
	private int machineType;
	private int modelType;
	private int securitySwitch;
	private int runStatus;
	/**
	 * @return the machineType
	 */
	public int getMachineType() {
		return machineType;
	}
	/**
	 * @param machineType the machineType to set
	 */
	public void setMachineType(int machineType) {
		this.machineType = machineType;
	}
	/**
	 * @return the modelType
	 */
	public int getModelType() {
		return modelType;
	}
	/**
	 * @param modelType the modelType to set
	 */
	public void setModelType(int modelType) {
		this.modelType = modelType;
	}
	/**
	 * @return the securitySwitch
	 */
	public int getSecuritySwitch() {
		return securitySwitch;
	}
	/**
	 * @param securitySwitch the securitySwitch to set
	 */
	public void setSecuritySwitch(int securitySwitch) {
		this.securitySwitch = securitySwitch;
	}
	/**
	 * @return the runStatus
	 */
	public int getRunStatus() {
		return runStatus;
	}
	/**
	 * @param runStatus the runStatus to set
	 */
	public void setRunStatus(int runStatus) {
		this.runStatus = runStatus;
	}
	@Override
	public String toString() {
		// Prints all four fields; kept in step by hand, so a new field must be added here too.
		return "DeviceInfo [machineType=" + machineType + ", modelType="
				+ modelType + ", securitySwitch=" + securitySwitch
				+ ", runStatus=" + runStatus + "]";
	}

}
