package com.landatia.shell.treadmillv2.activity;

import com.landatia.shell.treadmillv2.R;

/**
 * Phone layout of the running screen.
 */
public class AppsRunningPhoneActivity extends AppsRunningActivity {

	@Override
	protected int getLayoutId() {
		// Same screen with the phone layout; it must keep the inclineMeter and speedMeter ids.
		return R.layout.activity_running_phone;
	}
}
