/*
 * Shows a three-second 3-2-1 countdown and then opens AppsRunningActivity, closing itself.
 * onCreate registers the activity with TreadmillManager, keeps the screen on, inflates a layout
 * and calls startCountdown. startCountdown shows the count3Layout panel and queues three delayed
 * messages. The handler swaps panels at one and two seconds and navigates at three.
 */
package com.landatia.shell.treadmillv2.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import apps.activity.base.AppsRootActivity;
import apps.util.LogUtils;
import apps.util.ViewFinder;

import com.landatia.shell.treadmillv2.R;
import com.landatia.shell.treadmillv2.TreadmillManager;

public class Apps321Activity extends AppsRootActivity {

	private RelativeLayout countDownLayout;
	private LinearLayout count1Layout;
	private LinearLayout count2Layout;
	private LinearLayout count3Layout;
	private int countdown = 3;

	/**
	 * Created during field initialisation, so it uses the Looper of the thread that builds the
	 * activity, the main thread. Message codes: 1 shows only count2Layout, 2 shows only
	 * count1Layout, and 3 leaves for the running screen.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 1) {
				count3Layout.setVisibility(View.GONE);
				count2Layout.setVisibility(View.VISIBLE);
				count1Layout.setVisibility(View.GONE);
			} else if (msg.what == 2) {
				count3Layout.setVisibility(View.GONE);
				count2Layout.setVisibility(View.GONE);
				count1Layout.setVisibility(View.VISIBLE);
				// With isStart false, startCountdown skips its whole body, so this call neither
				// changes the panels nor restarts the sequence.
				startCountdown(false, false);
			} else if (msg.what == 3) {
				Intent intent = new Intent(Apps321Activity.this, AppsRunningActivity.class);
				startActivity(intent);
				// finish takes the countdown off the back stack, so leaving the running screen
				// does not return here.
				finish();
			}
		}
	};

	private void initViews() {
		countDownLayout = ViewFinder.getInstance().findRelativeLayout(this, R.id.countDownLayout);
		count1Layout = ViewFinder.getInstance().findLinearLayout(this, R.id.count1_layout);
		count2Layout = ViewFinder.getInstance().findLinearLayout(this, R.id.count2_layout);
		count3Layout = ViewFinder.getInstance().findLinearLayout(this, R.id.count3_layout);

	}

	/**
	 * Only isStart changes behaviour. With true it resets the panels to count3Layout and
	 * reschedules all three steps.
	 */
	public void startCountdown(boolean isStart, boolean creatSession) {
		if (isStart) {
			countDownLayout.setVisibility(View.VISIBLE);
			count3Layout.setVisibility(View.VISIBLE);
			count2Layout.setVisibility(View.GONE);
			count1Layout.setVisibility(View.GONE);
			countdown = 3;
			Message m1 = new Message();
			Message m2 = new Message();
			Message m3 = new Message();
			m1.what = 1;
			m2.what = 2;
			m3.what = 3;
			// Pending codes are cleared first, so a repeat call restarts the timing instead of
			// queueing a second set. For example, a restart at 1.5 s drops the pending 2 and 3
			// messages, and navigation then fires at 4.5 s rather than 3 s.
			handler.removeMessages(1);
			handler.removeMessages(2);
			handler.removeMessages(3);
			// The delays count from this call: 1000 ms, 2000 ms and 3000 ms after it.
			handler.sendMessageDelayed(m1, 1000);
			handler.sendMessageDelayed(m2, 2000);
			handler.sendMessageDelayed(m3, 3000);
		}
	}

	@Override
	public void onBackPressed() {
		// Back is ignored while the countdown runs
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The activity registers itself here and again in onResume, so TreadmillManager holds it
		// both on creation and on each return to the foreground.
		TreadmillManager.getInstance(this).setCurrentActivity(this);
		LogUtils.logError("===321Activity===", "====");
		super.onCreate(savedInstanceState);
		Window window = getWindow();
		window.setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// Each of the three layouts must contain all four ids looked up in initViews, because the
		// handler calls setVisibility on them without null checks.
		setLanguageContentView(R.layout.activity_321, R.layout.activity_321_galaxytab10, R.layout.activity_321_nexus9);
		initViews();
		// This must follow initViews, since startCountdown uses the view fields right away.
		startCountdown(true, false);
	}


	@Override
	public void onResume() {
		super.onResume();
		// This puts the activity back in the TreadmillManager slot if another screen took it while
		// this one was paused.
		TreadmillManager.getInstance(this).setCurrentActivity(this);

	}
}
