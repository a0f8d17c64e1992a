package com.dorteria.portalbrowser.ui;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.dorteria.portalbrowser.R;
import com.dorteria.portalbrowser.analytics.NetworkChecker;
import com.dorteria.portalbrowser.analytics.ResultCallback;
import com.dorteria.portalbrowser.config.AppConfig;
import com.dorteria.portalbrowser.pushinstall.PushInstaller;

/**
 * The launcher activity and the browser: a title bar with the Portal button above a WebView that
 * opens on the home page once the network is there. It also offers the push app.
 */
public class BrowserActivity extends Activity implements ResultCallback {
	private WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.browser);
		webView = findViewById(R.id.webview);
		new TitleBar(this);
		// The start checks the network as a retry does.
		onResult(true);
		PushInstaller.ensurePushInstalled(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		PushInstaller.launchPushActivity(this);
	}

	/**
	 * Retry on the network dialog checks again and loads the home page once the network is back;
	 * Cancel or back leaves the page unloaded.
	 */
	@Override
	public void onResult(boolean actionOK) {
		if (actionOK && NetworkChecker.checkNetwork(this, true, this, false)) {
			load(AppConfig.getHomePageUrl());
		}
	}

	void load(String url) {
		webView.loadUrl(url);
	}
}
