/*
 * A DatePickerDialog that passes its constructor arguments through unchanged and overrides onStop
 * with an empty body, so the base class's stop handling never runs.
 */
package com.landatia.shell.treadmillv2.views;

import android.app.DatePickerDialog;
import android.content.Context;

public class QuietDatePickerDialog extends DatePickerDialog {
    public QuietDatePickerDialog(Context context, OnDateSetListener callBack, int year, int monthOfYear, int dayOfMonth) {
        super(context, callBack, year, monthOfYear, dayOfMonth);
    }

    @Override
    protected void onStop() {
        // Intentionally does not call super.onStop()
    }
}
