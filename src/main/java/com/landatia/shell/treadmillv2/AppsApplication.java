/*
 * Installs the crash handler at startup and holds the activity last reported as current.
 * onAppResumed uses that activity to open the phone or default unmatched screen while no treadmill
 * is matched.
 */
package com.landatia.shell.treadmillv2;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import apps.util.AppUtils;
import apps.util.CrashHandler;

public class AppsApplication extends Application {

	private Activity currentActivity;
	private boolean resumeState;

	@Override
	public void onCreate() {
		super.onCreate();
		CrashHandler.getInstance(this);
	}

	public void setCurrentActivity(Activity activity) {
		this.currentActivity = activity;
	}

	public void setResumeState(boolean resumeState) {
		this.resumeState = resumeState;
	}

	/**
	 * While no treadmill is matched, opens the screen that waits for one, unless it already shows.
	 */
	public void onAppResumed() {
		// It also returns when an unmatched screen is already current, so that screen isn't opened
		// twice.
		if (TreadmillManager.getInstance(this).isMatched() || currentActivity instanceof AppsUnMatchActivity
				|| currentActivity instanceof AppsUnMatchPhoneActivity) {
			return;
		}
		Class<?> screen = AppUtils.isPhone(this) ? AppsUnMatchPhoneActivity.class : AppsUnMatchActivity.class;
		// setCurrentActivity must have been called before this point.
		currentActivity.startActivity(new Intent(currentActivity, screen));
	}
}
