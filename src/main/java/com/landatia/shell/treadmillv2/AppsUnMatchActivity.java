/*
 * Shows a screen that keeps the display on and closes itself as soon as a
 * NOTIFICATION_MATCH_MACHINE broadcast arrives. onCreate registers the broadcast receiver and
 * onDestroy unregisters it, so the receiver is held only while the activity exists. Pressing back
 * does not leave the screen directly: it opens a confirm dialog whose confirm button calls
 * ActivityRegistry's finishAll and whose cancel button only closes the dialog.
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
import apps.views.dialog.AppsAlertDialog;

public class AppsUnMatchActivity extends AppsRootActivity {
  
 

    /**
     * Any intent whose action is not NOTIFICATION_MATCH_MACHINE is ignored; a match finishes only
     * this activity.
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
     * Passing true registers the receiver for the single match action and false unregisters it;
     * exceptions are printed and swallowed, so an unregister for a receiver that Android does not
     * hold does not break out of onDestroy.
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
	    			// Runs after the dismiss attempt whether or not the dismiss threw.
	    			ActivityRegistry.getInstance().finishAll();
	    		}
	    	});
	    	mAlertDialog.setNegativeButton(AppsUnMatchActivity.this.getResources().getString(R.string.STR_ALERT_TIP_CANCEL), new DialogInterface.OnClickListener() {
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
        // The base class chooses among the default, galaxytab10 and nexus9 layouts passed here.
        setLanguageContentView(R.layout.activity_unmatch, R.layout.activity_unmatch_galaxytab10, R.layout.activity_unmatch_nexus9);
        registerMatchReceiver(true);
    }
    
    @Override
    public void onDestroy() {
    	registerMatchReceiver(false);
        super.onDestroy();
    }
}
