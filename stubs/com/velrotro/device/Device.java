/*
 * Stand-in for the treadmill, a Bluetooth device that can't be had here. A device has a name, an
 * address, whether it is a secondary device, and the MachineInfo its machine reports. The devices
 * switched on in range are held in IN_RANGE: a test or the start example adds one there as a
 * treadmill being switched on. Only a device in range connects.
 */
package com.velrotro.device;

import com.landatia.sdk.ble.base.MachineInfo;

import java.util.ArrayList;
import java.util.List;

public class Device {

    public static final List<Device> IN_RANGE = new ArrayList<>();

    private final String name;
    private final String address;
    private final boolean secondary;
    private final MachineInfo machineInfo;
    private boolean connected;

    public Device(String name, String address, boolean secondary, MachineInfo machineInfo) {
        this.name = name;
        this.address = address;
        this.secondary = secondary;
        this.machineInfo = machineInfo;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public boolean isSecondary() {
        return secondary;
    }

    public MachineInfo getMachineInfo() {
        return machineInfo;
    }

    public void connect() {
        connected = IN_RANGE.contains(this);
    }

    public void disconnect() {
        connected = false;
    }

    public boolean isConnected() {
        return connected;
    }
}
