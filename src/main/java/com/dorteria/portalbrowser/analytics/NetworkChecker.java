package com.dorteria.portalbrowser.analytics;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.dorteria.portalbrowser.R;

/**
 * Helper class for checking network connectivity and telling the user when it
 * is missing.
 */
public class NetworkChecker {
    /**
     * Blocks a second error dialog while one is open; every dialog listener, or a
     * failed show, clears it.
     */
    static boolean dialogShowing = false;

	public static void showNetworkError(final Context context, final ResultCallback callback) {
        // A null context or a finishing activity cannot host a dialog, so nothing is shown.
        if(dialogShowing || context == null || ((context instanceof Activity) && ((Activity)context).isFinishing())){
            return;
        }
        dialogShowing = true;
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setIcon(android.R.drawable.ic_dialog_alert);
		builder.setTitle(R.string.network_fail_dialog_title);
		builder.setMessage(R.string.network_fail_dialog_message);

		builder.setPositiveButton(context.getString(R.string.retry),
				new RetryClickListener(context,callback));
		builder.setNegativeButton(context.getString(R.string.cancel),
				new NegativeClickListener(context,callback));
		builder.setOnCancelListener(new NetworkCancelListener(context,callback));

		try {
			builder.show();
		} catch (Exception e) {
			dialogShowing = false;
			e.printStackTrace();
		}
	}

    /**
     * Returns true only when a network is connected. With no network and enableDialog set, a null
     * callback gets a toast, and isWorkThread posts it to the UI thread. Otherwise the retry dialog
     * is shown.
     */
    public static boolean checkNetwork(Activity ctx,boolean enableDialog,ResultCallback callback,boolean isWorkThread) {
		if(!isNetworkAvailable(ctx)) {
			if (enableDialog) {
                if(callback == null){
                    if(isWorkThread){
                        ctx.runOnUiThread(new ToastRunnable(ctx));
                    }else{
                        Toast.makeText(ctx, R.string.network_fail_dialog_message, Toast.LENGTH_LONG).show();
                    }
                    return false;
                }else{
                    showNetworkError(ctx, callback);
                }
			}
			return false;
		}
		return true;
	}

	/**
	 * Any exception during the lookup counts as no network.
	 */
	public static boolean isNetworkAvailable(Context context) {
		try {
			ConnectivityManager conn = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo info = conn.getActiveNetworkInfo();
			if (info != null) {
				return conn.getActiveNetworkInfo().isConnected();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

}
