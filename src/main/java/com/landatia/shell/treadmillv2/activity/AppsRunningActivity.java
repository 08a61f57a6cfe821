/*
 * Registers itself with TreadmillManager as the current activity, keeps the screen on and inflates
 * whatever layout getLayoutId picks, so the phone subclass only swaps that. It then sets up the
 * incline and speed meters.
 */
package com.landatia.shell.treadmillv2.activity;

import android.os.Bundle;
import android.view.WindowManager;

import apps.activity.base.AppsRootActivity;

import com.landatia.shell.treadmillv2.R;
import com.landatia.shell.treadmillv2.TreadmillManager;
import com.landatia.shell.treadmillv2.WorkoutBroadcaster;
import com.landatia.shell.treadmillv2.views.AppsISMeterView;

/**
 * The running screen: the incline and speed meters. Back stops the workout and closes it.
 */
public class AppsRunningActivity extends AppsRootActivity {

	protected int getLayoutId() {
		return R.layout.activity_running;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// This is done before super.onCreate, so anything the base class runs there already sees
		// this screen as current.
		TreadmillManager.getInstance(this).setCurrentActivity(this);
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(getLayoutId());
		((AppsISMeterView) findViewById(R.id.inclineMeter)).setup(R.string.STR_INCLINE, 0, 0, 0);
		((AppsISMeterView) findViewById(R.id.speedMeter)).setup(R.string.STR_SPEED, 0, 0, 1);
	}

	@Override
	public void onResume() {
		super.onResume();
		// It is repeated here because another screen may have registered itself in the meantime.
		TreadmillManager.getInstance(this).setCurrentActivity(this);
	}

	@Override
	public void onBackPressed() {
		// super.onBackPressed is not called; finish closes the screen after the stop.
		WorkoutBroadcaster.stopWorkout(this);
		finish();
	}
}
