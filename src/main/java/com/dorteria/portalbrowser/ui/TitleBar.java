package com.dorteria.portalbrowser.ui;

import com.dorteria.portalbrowser.R;

/**
 * The bar above the page. Its Portal button opens the portal menu for the browser.
 */
class TitleBar {
	final BrowserActivity browser;

	TitleBar(BrowserActivity browser) {
		this.browser = browser;
		browser.findViewById(R.id.portal).setOnClickListener(new PortalMenuClickListener(this));
	}
}
