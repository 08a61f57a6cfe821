/*
 * Base activity that applies the stored language, fixes orientation by device type, hides system
 * bars and registers each instance with ActivityRegistry in onCreate, then unregisters it in
 * onDestroy. Subclasses call bindLanguageButtons and bindSecondLanguageButtons to wire two rows of
 * English, French and Spanish layouts to LanguageManager codes 0, 1 and 2. Each click passes its
 * code to setLanguage and then calls the onLanguageUpdated hook. onResume replays the stored
 * language by clicking the matching layouts and, unless shouldRefreshDevices is overridden to
 * return false, refreshes devices through DeviceConnectionManager. Shared helpers show prompt
 * dialogs and reuse two lazily created LoadingDialog instances, and exitApp tears down connections
 * and the process.
 */
package apps.activity.base;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;

import apps.core.ActivityRegistry;
import apps.core.LanguageManager;
import apps.util.AppUtils;
import apps.util.LogUtils;
import apps.util.ViewFinder;
import apps.views.LoadingDialog;
import apps.views.PromptDialog;

import com.landatia.shell.treadmillv2.AppsApplication;
import com.landatia.shell.treadmillv2.DeviceConnectionManager;
import com.landatia.shell.treadmillv2.R;

public class AppsRootActivity extends Activity implements LoadingDialog.Callback {
    /**
     * The six language layouts stay null until bindLanguageButtons or bindSecondLanguageButtons
     * fills them; onResume checks each one for null before clicking it.
     */
    protected LinearLayout englishLayout;
    protected LinearLayout englishSecondLayout;
    protected LinearLayout frenchLayout;
    protected LinearLayout frenchSecondLayout;
    /**
     * Created on first use by the show methods and kept for reuse; the secondary dialog is
     * separate from the primary one, so both can be on screen together.
     */
    LoadingDialog progressDialog;
    LoadingDialog secondaryProgressDialog;
    protected LinearLayout spanishLayout;
    protected LinearLayout spanishSecondLayout;

    /**
     * Dismisses the dialog first and then closes the whole activity; used only by
     * showAlertDialogAndFinish.
     */
    class FinishOnOkListener implements DialogInterface.OnClickListener {
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            AppsRootActivity.this.finish();
        }
    }

    /**
     * Maps a click on a first-row layout to a language code (English 0, French 1, Spanish 2). Any
     * other view returns early, so onLanguageUpdated fires only for a recognised layout.
     */
    class LanguageClickListener implements View.OnClickListener {
        public void onClick(View view) {
            if (view == AppsRootActivity.this.englishLayout) {
                LanguageManager.getInstance().setLanguage(AppsRootActivity.this, 0);
            } else if (view == AppsRootActivity.this.frenchLayout) {
                LanguageManager.getInstance().setLanguage(AppsRootActivity.this, 1);
            } else if (view != AppsRootActivity.this.spanishLayout) {
                return;
            } else {
                LanguageManager.getInstance().setLanguage(AppsRootActivity.this, 2);
            }
            AppsRootActivity.this.onLanguageUpdated();
        }
    }

    /**
     * Same mapping as LanguageClickListener, but compared against the second-row layouts bound by
     * bindSecondLanguageButtons.
     */
    class SecondLanguageClickListener implements View.OnClickListener {
        public void onClick(View view) {
            if (view == AppsRootActivity.this.englishSecondLayout) {
                LanguageManager.getInstance().setLanguage(AppsRootActivity.this, 0);
            } else if (view == AppsRootActivity.this.frenchSecondLayout) {
                LanguageManager.getInstance().setLanguage(AppsRootActivity.this, 1);
            } else if (view != AppsRootActivity.this.spanishSecondLayout) {
                return;
            } else {
                LanguageManager.getInstance().setLanguage(AppsRootActivity.this, 2);
            }
            AppsRootActivity.this.onLanguageUpdated();
        }
    }

    protected void hideSystemUi() {
        // Below KitKat only flag 8 is applied; on KitKat and up the immersive flags are combined.
        // Honeycomb and below get no change.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(8);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // onCreate is the only caller shown, so these flags are set once each time the
            // activity is created.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE);
        }
    }

    /**
     * Picks one of three layouts: LayoutId2 for known tablets, else LayoutId3 when isNexus9 is
     * true, else LayoutId1. The tablet check wins when both are true.
     */
    public void setLanguageContentView(int LayoutId1, int LayoutId2, int LayoutId3) {
        boolean isTabletDevice = AppUtils.isKnownTabletDevice(this);
        boolean isNexus9 = AppUtils.isNexus9();
        if (isTabletDevice) {
            super.setContentView(LayoutId2);
        } else if (isNexus9) {
            super.setContentView(LayoutId3);
        } else {
            super.setContentView(LayoutId1);
        }
    }

    /**
     * Same precedence as setLanguageContentView with one extra branch: LayoutId4 when only
     * isNexus7 holds, and LayoutId1 as the fallback.
     */
    public void setLanguageContentViewWithRegion(int LayoutId1, int LayoutId2, int LayoutId3, int LayoutId4) {
        boolean isTabletDevice = AppUtils.isKnownTabletDevice(this);
        boolean isNexus9 = AppUtils.isNexus9();
        boolean isNexus7 = AppUtils.isNexus7();
        if (isTabletDevice) {
            super.setContentView(LayoutId2);
        } else if (isNexus9) {
            super.setContentView(LayoutId3);
        } else if (isNexus7) {
            super.setContentView(LayoutId4);
        } else {
            super.setContentView(LayoutId1);
        }
    }

    public void setOrientationByDevice() {
        // Phones are fixed to portrait and all other devices to landscape.
        if (AppUtils.isPhone(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    /**
     * Logs the concrete subclass name before the default back handling runs.
     */
    public void onBackPressed() {
        LogUtils.logError("===onBackPressed===", "==" + getClass().getName() + "==");
        super.onBackPressed();
    }

    /**
     * Any exception while building or showing the dialog is printed and swallowed, so callers
     * never see a failure.
     */
    public void showAlertDialog(String message) {
        try {
            PromptDialog.Builder builder = new PromptDialog.Builder(this);
            builder.setTitle(R.string.prompt);
            builder.setMessage(message);
            builder.setPositiveButton(getResources().getString(R.string.STR_ALERT_TIP_OK), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows an OK prompt and schedules its dismissal after the given number of seconds. Example:
     * time 5 posts a dismiss after 5000 ms, while time 0 becomes 3 and waits 3000 ms.
     */
    public void showTimedAlertDialog(String message, int time) {
        try {
            PromptDialog.Builder builder = new PromptDialog.Builder(this);
            builder.setTitle(R.string.prompt);
            builder.setMessage(message);
            builder.setPositiveButton(getResources().getString(R.string.STR_ALERT_TIP_OK), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            PromptDialog alertDlg = builder.create();
            alertDlg.show();
            // -1 and 165 keep the dialog open; 0 means the default of 3 seconds
            if (!(time == -1 || time == 165)) {
                int i = time;
                if (time == 0) {
                    i = 3;
                }
                new Handler().postDelayed(
                        new Runnable() {
                            @Override
                            public void run() {
                                // The check skips the dismiss when the user has already closed the
                                // dialog with OK.
                                if (alertDlg != null && alertDlg.isShowing()) {
                                    try {
                                        alertDlg.dismiss();
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                }
                            }
                        }, i * 1000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        setOrientationByDevice();
        ((AppsApplication) getApplication()).setCurrentActivity(this);
        // The language is applied before super.onCreate, and so before any subclass sets its
        // content view.
        LanguageManager.getInstance().applyLanguage(this);
        super.onCreate(savedInstanceState);
        setOrientationByDevice();
        // Paired with unregister in onDestroy; exitApp's finishAll acts on the activities held in
        // this registry.
        ActivityRegistry.getInstance().register(this, this);
        hideSystemUi();
    }

    public void onDestroy() {
        ActivityRegistry.getInstance().unregister(this);
        super.onDestroy();
        // System.gc runs on a new thread after teardown, so onDestroy does not wait for it; the
        // call only requests a collection.
        new Thread() {
            public void run() {
                System.gc();
            }
        }.start();
    }

    public void onResume() {
        super.onResume();
        // onLanguageUpdated runs on every resume before the replay below, and again for each
        // matching layout that gets clicked.
        onLanguageUpdated();
        // Subclasses can override shouldRefreshDevices to return false, which skips both the
        // device refresh and the resume notification to AppsApplication.
        if (shouldRefreshDevices()) {
            DeviceConnectionManager.getInstance(this).refreshDevices();
            AppsApplication application = (AppsApplication) getApplication();
            application.setResumeState(true);
            application.onAppResumed();
        }
        // The stored language is replayed by clicking its layouts, which sends the same code to
        // setLanguage again; any code other than 1 or 2 falls back to English. Example: code 1
        // with both rows bound clicks frenchLayout and frenchSecondLayout, so onLanguageUpdated
        // runs three times during this resume.
        int language = LanguageManager.getInstance().getLanguage(this);
        if (language == 2) {
            if (this.spanishLayout != null) {
                this.spanishLayout.performClick();
            }
            if (this.spanishSecondLayout != null) {
                this.spanishSecondLayout.performClick();
            }
        } else if (language == 1) {
            if (this.frenchLayout != null) {
                this.frenchLayout.performClick();
            }
            if (this.frenchSecondLayout != null) {
                this.frenchSecondLayout.performClick();
            }
        } else {
            if (this.englishLayout != null) {
                this.englishLayout.performClick();
            }
            if (this.englishSecondLayout != null) {
                this.englishSecondLayout.performClick();
            }
        }
    }

    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Needs the current content view to contain all three ids, because each lookup result is used
     * directly to attach the shared listener.
     */
    public void bindLanguageButtons() {
        this.englishLayout = ViewFinder.getInstance().findLinearLayout(this, R.id.englishLayout);
        this.frenchLayout = ViewFinder.getInstance().findLinearLayout(this, R.id.frenchLayout);
        this.spanishLayout = ViewFinder.getInstance().findLinearLayout(this, R.id.spanishLayout);
        LanguageClickListener btnListener = new LanguageClickListener();
        this.englishLayout.setOnClickListener(btnListener);
        this.frenchLayout.setOnClickListener(btnListener);
        this.spanishLayout.setOnClickListener(btnListener);
    }

    /**
     * The dialog is built with the given context on the first call only; later calls reuse it even
     * if another context is passed. A message is shown only when the dialog is not already up, so
     * a second call while it is showing keeps the first message.
     */
    public void showProgressDialog(Context context, String message) {
        if (this.progressDialog == null) {
            this.progressDialog = new LoadingDialog(context, this);
        }
        if (!this.progressDialog.isShowing()) {
            this.progressDialog.showMessage(message);
        }
    }

    /**
     * The cancelable flag is applied even when the dialog is already showing, but in that case the
     * message is not replaced.
     */
    public void showCancelableProgressDialog(Context context, String message, boolean cancelable) {
        if (this.progressDialog == null) {
            this.progressDialog = new LoadingDialog(context, this);
        }
        this.progressDialog.setCancelable(cancelable);
        if (!this.progressDialog.isShowing()) {
            this.progressDialog.showMessage(message);
        }
    }

    /**
     * Works like showCancelableProgressDialog but on secondaryProgressDialog, and is closed by
     * dismissSecondaryDialog.
     */
    public void showSecondaryCancelableDialog(Context context, String message, boolean cancelable) {
        if (this.secondaryProgressDialog == null) {
            this.secondaryProgressDialog = new LoadingDialog(context, this);
        }
        this.secondaryProgressDialog.setCancelable(cancelable);
        if (!this.secondaryProgressDialog.isShowing()) {
            this.secondaryProgressDialog.showMessage(message);
        }
    }

    /**
     * Shows a prompt with no buttons and cancels it after 1000 ms, through a Handler bound to the
     * calling thread's looper.
     */
    public void showBriefAlertDialog(String message) {
        try {
            PromptDialog.Builder builder = new PromptDialog.Builder(this);
            builder.setTitle(R.string.prompt);
            builder.setMessage(message);
            final android.app.Dialog alertDlg = builder.create();
            alertDlg.show();
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    try {
                        alertDlg.cancel();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing when the dialog was never created or is not showing; exceptions from cancel are
     * printed and swallowed.
     */
    public void dismissProgressDialog() {
        try {
            if (this.progressDialog != null && this.progressDialog.isShowing()) {
                this.progressDialog.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Second-row counterpart of bindLanguageButtons, using the _2 ids and
     * SecondLanguageClickListener.
     */
    public void bindSecondLanguageButtons() {
        this.englishSecondLayout = ViewFinder.getInstance().findLinearLayout(this, R.id.englishLayout_2);
        this.frenchSecondLayout = ViewFinder.getInstance().findLinearLayout(this, R.id.frenchLayout_2);
        this.spanishSecondLayout = ViewFinder.getInstance().findLinearLayout(this, R.id.spanishLayout_2);
        SecondLanguageClickListener btnListener = new SecondLanguageClickListener();
        this.englishSecondLayout.setOnClickListener(btnListener);
        this.frenchSecondLayout.setOnClickListener(btnListener);
        this.spanishSecondLayout.setOnClickListener(btnListener);
    }

    public void dismissSecondaryDialog() {
        try {
            if (this.secondaryProgressDialog != null && this.secondaryProgressDialog.isShowing()) {
                this.secondaryProgressDialog.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hook called after each recognised language click and on every resume; it is empty here, so
     * any effect comes from an override.
     */
    public void onLanguageUpdated() {
    }

    /**
     * LoadingDialog.Callback method, left empty, so a cancelled loading dialog triggers nothing in
     * this class.
     */
    @Override
    public void onLoadingCanceled() {
    }

    /**
     * The only button shown here, OK, goes through FinishOnOkListener, which dismisses the dialog
     * and then finishes this activity.
     */
    public void showAlertDialogAndFinish(String message) {
        try {
            PromptDialog.Builder builder = new PromptDialog.Builder(this);
            builder.setTitle(R.string.prompt);
            builder.setMessage(message);
            builder.setPositiveButton(getResources().getString(R.string.STR_ALERT_TIP_OK), new FinishOnOkListener());
            builder.create().show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Releases device connections, finishes this activity and then every registered activity, and
     * then kills the process; System.exit runs only if the process is still alive. Exceptions are
     * ignored so that each later step still gets its turn.
     */
    public void exitApp() {
        DeviceConnectionManager.getInstance(this).release();
        finish();
        try {
            ActivityRegistry.getInstance().finishAll();
            android.os.Process.killProcess(android.os.Process.myPid());
        } catch (Exception e) {
        }
        try {
            System.exit(0);
        } catch (Exception e2) {
        }
    }

    /**
     * Logs the class name on each finish, including the ones triggered by exitApp and
     * FinishOnOkListener.
     */
    public void finish() {
        LogUtils.logError("===finish===", "==" + getClass().getName() + "==");
        super.finish();
    }

    /**
     * The default true makes every resume refresh devices and mark AppsApplication as resumed.
     */
    public Boolean shouldRefreshDevices() {
        return true;
    }

    public void requestLocationPermission() {
        // A request is made only on API 23 and up, when the permission is not granted; 1 is the
        // request code.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
        }
    }
}
