/*
 * Phone variant of a screen that keeps the display on and closes itself when a
 * NOTIFICATION_MATCH_MACHINE broadcast arrives. It uses one fixed phone layout with inherited
 * language buttons, and sets the message text again from resources when the language changes. The
 * receiver is registered in onCreate and unregistered in onDestroy. Back opens a confirm dialog
 * whose confirm button calls ActivityRegistry's finishAll and whose cancel button only dismisses
 * the dialog.
 */
package com.landatia.shell.treadmillv2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.WindowManager;

import apps.activity.base.AppsRootActivity;
import apps.core.ActivityRegistry;
import apps.util.ViewFinder;
import apps.views.dialog.AppsAlertDialog;

public class AppsUnMatchPhoneActivity extends AppsRootActivity {
  
 

    /**
     * Only the NOTIFICATION_MATCH_MACHINE action finishes the activity; other actions reaching it
     * are ignored.
     */
    private BroadcastReceiver matchReceiver = new BroadcastReceiver() {
        @Override
		public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("NOTIFICATION_MATCH_MACHINE")) {
                finish();
            }
        }
    };
    /**
     * True registers for the match action and false unregisters; failures are only printed, so an
     * unregister without a prior register does not stop onDestroy.
     */
    public void registerMatchReceiver(boolean value) {
    	if(value){
    		try {
    	    	IntentFilter filter = new IntentFilter();
    	    	filter.addAction("NOTIFICATION_MATCH_MACHINE");
    		    registerReceiver(matchReceiver, filter);
        	} catch (Exception e) {
        		e.printStackTrace();
        	}
    	} else {
    		try {
    			unregisterReceiver(matchReceiver);
    		} catch (Exception e) {
    			e.printStackTrace();
    		}
    	}
        
    }
    

	
	@Override
	public void onBackPressed(){
    	try {
	    	AppsAlertDialog mAlertDialog = new AppsAlertDialog(this);
	    	mAlertDialog.setTitle(R.string.prompt);
	    	mAlertDialog.setMessage(R.string.STR_EXIT);
	    	mAlertDialog.setPositiveButton(this.getResources().getString(R.string.STR_ALERT_TIP_CONFIRM), new DialogInterface.OnClickListener() {
	    		@Override
	    		public void onClick(DialogInterface dialog, int which) {
	    			try {
	    				dialog.dismiss();
	    			} catch (Exception e) {
	    				e.printStackTrace();
	    			}
	    			ActivityRegistry.getInstance().finishAll();
	    		}
	    	});
	    	mAlertDialog.setNegativeButton(AppsUnMatchPhoneActivity.this.getResources().getString(R.string.STR_ALERT_TIP_CANCEL), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					try {
						dialog.dismiss();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
	    	mAlertDialog.create().show();
    	} catch (Exception e) {
    		e.printStackTrace();
    	}

    }
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_unmatch_phone);
        // Runs after setContentView, so any views it looks up come from the phone layout.
        bindLanguageButtons();
        registerMatchReceiver(true);
    }
    
    /**
     * Reads the text again from the resources, so a language tap shows the new language at once.
     */
    @Override
    public void onLanguageUpdated() {
        // Passing the resource id makes the text resolve against the current locale on every call.
        ViewFinder.getInstance().findTextView(this, R.id.unmatchTextView).setText(R.string.STR_UNMATCH);
    }

    @Override
    public void onDestroy() {
    	registerMatchReceiver(false);
        super.onDestroy();
    }
}
