/*
 * Runs when the network error dialog is cancelled instead of answered by a button. It clears the
 * dialogShowing flag first, then passes false to the callback, unless the context is a finishing
 * Activity.
 */
package com.dorteria.portalbrowser.analytics;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

class NetworkCancelListener implements DialogInterface.OnCancelListener {
    private final Context context;
    private final ResultCallback callback;

    NetworkCancelListener(Context context, ResultCallback callback){
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        NetworkChecker.dialogShowing = false;
        if(!(context instanceof Activity) || !((Activity)context).isFinishing()){
            callback.onResult(false);
        }
    }
}
