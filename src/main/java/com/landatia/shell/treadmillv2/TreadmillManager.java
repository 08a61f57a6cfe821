package com.landatia.shell.treadmillv2;

import android.app.Activity;
import android.content.Context;

import apps.database.UserDao;
import apps.util.PreferenceUtils;

import com.landatia.sdk.ble.base.MachineInfo;

/**
 * Holds the matched treadmill and the current user, and answers the screens' questions about them.
 */
public class TreadmillManager {

	private static TreadmillManager instance;
	private Context context;
	private Activity currentActivity;
	/**
	 * Null until DeviceConnectionManager matches a treadmill.
	 */
	private MachineInfo machineInfo;

	private TreadmillManager(Context context) {
		// The application context, so this singleton never holds on to a screen.
		this.context = context.getApplicationContext();
	}

	public static TreadmillManager getInstance(Context context) {
		if (instance == null) {
			instance = new TreadmillManager(context);
		}
		return instance;
	}

	public void setCurrentActivity(Activity activity) {
		this.currentActivity = activity;
	}

	public void setCurrentUser(Context context, int user) {
		PreferenceUtils.putPreference(context, "CURRENT_USER", user, 1);
	}

	/**
	 * Keeps the matched treadmill and stores its machine type.
	 */
	public void setMachineInfo(MachineInfo machineInfo) {
		this.machineInfo = machineInfo;
		// machineInfo must not be null here. Only the type is kept in preferences; the matched
		// treadmill itself lives in memory, so isMatched is false again after a restart.
		PreferenceUtils.putPreference(context, "MACHINE_TYPE", machineInfo.getMachineType(), 1);
	}

	public boolean isMatched() {
		return machineInfo != null;
	}

	/**
	 * 0 before any treadmill was matched.
	 */
	public int getMachineType(Context context) {
		return (Integer) PreferenceUtils.getPreference(context, "MACHINE_TYPE", 0, 1);
	}

	/**
	 * The current user's unit; 1 is metric.
	 */
	public int getUnitType() {
		// With no current user saved, user 0 is read.
		int user = (Integer) PreferenceUtils.getPreference(context, "CURRENT_USER", 0, 1);
		return UserDao.getInstance().getUnitById(context, user);
	}

	/**
	 * The matched machine's top speed in the current user's unit; 0 before a match.
	 */
	public int getMaxSpeed() {
		if (machineInfo == null) {
			return 0;
		}
		// For example, unit 1 gives the machine's getMaxKPH and any other unit gives getMaxMPH.
		return getUnitType() == 1 ? machineInfo.getMaxKPH() : machineInfo.getMaxMPH();
	}

	public boolean useExtendedScale(Context context) {
		// True only when the current user's unit is 1.
		return getUnitType() == 1;
	}
}
