/*
 * Handles the retry button of the network error dialog. It clears the dialogShowing flag so the
 * retry can raise a fresh dialog, then passes true to the callback, unless the context is a
 * finishing Activity.
 */
package com.dorteria.portalbrowser.analytics;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

class RetryClickListener implements DialogInterface.OnClickListener{
    private final Context context;
    private final ResultCallback callback;

    RetryClickListener(Context context,ResultCallback callback){
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        NetworkChecker.dialogShowing = false;
        if(!(context instanceof Activity) || !((Activity)context).isFinishing()){
            callback.onResult(true);
        }
    }
}
