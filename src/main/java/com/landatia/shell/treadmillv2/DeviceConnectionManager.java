package com.landatia.shell.treadmillv2;

import android.content.Context;
import android.content.Intent;

import com.velrotro.device.Device;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lists the devices in range and connects them. The name and flag lists stay aligned by position
 * with the device lists, as the device list adapters expect. States: 0 none, 1 connecting, 2
 * connected.
 */
public class DeviceConnectionManager {

	private static DeviceConnectionManager instance;
	private Context context;

	public List<Device> devices = new ArrayList<>();
	public List<String> deviceNames = new ArrayList<>();
	public List<String> deviceFlags = new ArrayList<>();
	public List<Device> secondaryDevices = new ArrayList<>();
	public List<String> secondaryDeviceNames = new ArrayList<>();

	private Map<Device, Integer> connectStates = new HashMap<>();
	private Map<Device, Integer> secondaryConnectStates = new HashMap<>();

	private DeviceConnectionManager(Context context) {
		// The application context, so this singleton never holds on to a screen.
		this.context = context.getApplicationContext();
	}

	public static DeviceConnectionManager getInstance(Context context) {
		if (instance == null) {
			instance = new DeviceConnectionManager(context);
		}
		return instance;
	}

	/**
	 * Rebuilds the lists from the devices in range and connects each one not yet connected. The
	 * first primary device to connect while no treadmill is matched becomes the matched one, and
	 * NOTIFICATION_MATCH_MACHINE is sent.
	 */
	public void refreshDevices() {
		// Cleared first, so names and flags line up by position with this pass's devices only.
		clearLists();
		for (Device device : Device.IN_RANGE) {
			if (device.isSecondary()) {
				secondaryDevices.add(device);
				secondaryDeviceNames.add(device.getName());
				// Secondary devices are connected but never become the matched treadmill.
				connect(device, secondaryConnectStates);
			} else {
				devices.add(device);
				deviceNames.add(device.getName());
				// The flag of a primary device is its address.
				deviceFlags.add(device.getAddress());
				connect(device, connectStates);
				TreadmillManager treadmillManager = TreadmillManager.getInstance(context);
				// Once a treadmill is matched, later connected devices leave it in place.
				if (device.isConnected() && !treadmillManager.isMatched()) {
					treadmillManager.setMachineInfo(device.getMachineInfo());
					context.sendBroadcast(new Intent("NOTIFICATION_MATCH_MACHINE"));
				}
			}
		}
	}

	private void clearLists() {
		devices.clear();
		deviceNames.clear();
		deviceFlags.clear();
		secondaryDevices.clear();
		secondaryDeviceNames.clear();
	}

	private void connect(Device device, Map<Device, Integer> states) {
		if (device.isConnected()) {
			// An already connected device keeps whatever state it had, or 0 if it was never
			// recorded.
			return;
		}
		// Marked connecting before the call; the state stays 1 if connect() has not connected by
		// the time it returns.
		states.put(device, 1);
		device.connect();
		if (device.isConnected()) {
			states.put(device, 2);
		}
	}

	public int getConnectState(Device device) {
		Integer state = connectStates.get(device);
		// A device never connected through this manager reads as 0.
		return state == null ? 0 : state;
	}

	public int getSecondaryConnectState(Device device) {
		Integer state = secondaryConnectStates.get(device);
		return state == null ? 0 : state;
	}

	public boolean isConnected(Device device) {
		return device.isConnected();
	}

	public boolean isSecondaryConnected(Device device) {
		return device.isConnected();
	}

	/**
	 * Disconnects every device and forgets the lists and states.
	 */
	public void release() {
		for (Device device : devices) {
			device.disconnect();
		}
		for (Device device : secondaryDevices) {
			device.disconnect();
		}
		clearLists();
		// States are forgotten too, so every device reads as 0 afterwards.
		connectStates.clear();
		secondaryConnectStates.clear();
	}
}
