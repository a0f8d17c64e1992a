/*
 * Dismissing the install dialog without a button does nothing further.
 */
package com.dorteria.portalbrowser.pushinstall;

import android.content.DialogInterface;

class InstallCancelListener implements DialogInterface.OnCancelListener {
	@Override
	public void onCancel(DialogInterface dialog) {
	}
}
