/*
 * Shows the long network-failure toast. NetworkChecker posts it through runOnUiThread when
 * checkNetwork runs on a worker thread, because the toast must be shown from the UI thread.
 */
package com.dorteria.portalbrowser.analytics;

import android.app.Activity;
import android.widget.Toast;

import com.dorteria.portalbrowser.R;

class ToastRunnable implements Runnable{
    private final Activity activity;

    ToastRunnable(Activity activity){
        this.activity = activity;
    }


    @Override
    public void run() {
        Toast.makeText(activity, R.string.network_fail_dialog_message, Toast.LENGTH_LONG).show();
    }
}
