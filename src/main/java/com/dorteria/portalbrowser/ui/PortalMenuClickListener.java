/*
 * Builds and shows a new portal popup menu, anchored to the clicked button, on every click.
 */
package com.dorteria.portalbrowser.ui;

import android.view.View;
import android.widget.PopupMenu;

import com.dorteria.portalbrowser.R;

/**
 * Shows the portal popup menu under the Portal button.
 */
class PortalMenuClickListener implements View.OnClickListener {
	final TitleBar titleBar;

	PortalMenuClickListener(TitleBar titleBar) {
		this.titleBar = titleBar;
	}

	@Override
	public void onClick(View v) {
		PopupMenu menu = new PopupMenu(v.getContext(), v);
		menu.inflate(R.menu.portal);
		// The item listener gets this object, through which the title bar and its browser can be
		// reached.
		menu.setOnMenuItemClickListener(new PortalMenuListener(this));
		menu.show();
	}
}
