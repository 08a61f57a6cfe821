/*
 * Announces workout start and stop through broadcasts. Starting also opens AppsRunningActivity
 * right after the start broadcast is sent, while stopping only broadcasts.
 */
package com.landatia.shell.treadmillv2;

import android.content.Context;
import android.content.Intent;

import com.landatia.shell.treadmillv2.activity.AppsRunningActivity;

public class WorkoutBroadcaster {
	public static void startWorkout(Context context) {
		Intent mIntent = new Intent();
		mIntent.setAction("NOTIFICATION_DID_START_WORKOUT");
		context.sendBroadcast(mIntent);
        context.startActivity(new Intent(context, AppsRunningActivity.class));
	}
	
	public static void stopWorkout(Context context) {
		Intent mIntent = new Intent();
		mIntent.setAction("NOTIFICATION_DID_STOP_WORKOUT");
		context.sendBroadcast(mIntent);
	}
}
