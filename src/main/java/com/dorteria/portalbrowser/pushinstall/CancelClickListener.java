/*
 * Negative button of the install dialog, which just lets the dialog close.
 */
package com.dorteria.portalbrowser.pushinstall;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
