package com.landatia.shell.treadmillv2;

import android.content.Intent;
import android.os.Bundle;

import apps.activity.base.AppsPredoActivity;
import apps.util.AppUtils;

import com.landatia.shell.treadmillv2.activity.Apps321Activity;
import com.landatia.shell.treadmillv2.activity.Apps321PhoneActivity;

/**
 * The launcher: creates the default users on first start and, once a treadmill is matched, opens
 * the countdown.
 */
public class AppsLaunchActivity extends AppsPredoActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestLocationPermission();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Checked in onResume, so coming back to this screen after a match also moves on.
		if (TreadmillManager.getInstance(this).isMatched()) {
			Class<?> countdown = AppUtils.isPhone(this) ? Apps321PhoneActivity.class : Apps321Activity.class;
			startActivity(new Intent(this, countdown));
			// Finished, so back from the countdown does not return here.
			finish();
		}
	}
}
