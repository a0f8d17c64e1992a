/*
 * Handles taps on a popup menu of portal sites. Each recognised item id makes the browser, reached
 * through the owner's title bar, load a fixed address, and one item instead loads the configured
 * home page and records an analytics click. Unrecognised ids load nothing, and every click is
 * reported as handled.
 */
package com.dorteria.portalbrowser.ui;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.dorteria.portalbrowser.R;
import com.dorteria.portalbrowser.config.AppConfig;
import com.dorteria.portalbrowser.analytics.Analytics;

class PortalMenuListener implements PopupMenu.OnMenuItemClickListener {

    /**
     * The listener reaches the browser only through owner.titleBar.browser, so owner and its
     * titleBar must be set before any menu click arrives.
     */
    final PortalMenuClickListener owner;

    PortalMenuListener(PortalMenuClickListener owner) {
        this.owner = owner;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Each case loads exactly one address and then breaks, so no case falls through into the
        // next.
        switch (item.getItemId()) {
            case R.id.naver:
                owner.titleBar.browser.load("http://m.naver.com");
                break;
            case R.id.daum:
                owner.titleBar.browser.load("http://m.daum.net");
                break;
            case R.id.nate:
                owner.titleBar.browser.load("http://m.nate.com");
                break;
            case R.id.yahoo_kr:
                owner.titleBar.browser.load("http://kr.m.yahoo.com");
                break;
            // Unlike the fixed entries, this address is read from AppConfig at click time, so a
            // changed home page applies without rebuilding the menu.
            case R.id.dorteria:
                owner.titleBar.browser.load(AppConfig.getHomePageUrl());
                // Only this entry is tracked, and tracking runs after the load call.
                Analytics.trackClick("WebViewUrlTitlebar", "ACMEWORKS", 0);
                break;
            case R.id.google:
                owner.titleBar.browser.load("http://m.google.com");
                break;
            case R.id.yahoo:
                owner.titleBar.browser.load("http://m.yahoo.com");
                break;
            case R.id.baidu:
                owner.titleBar.browser.load("http://m.baidu.com");
                break;
            case R.id.qq:
                owner.titleBar.browser.load("http://m.qq.com");
                break;
            case R.id.yahoo_cn:
                owner.titleBar.browser.load("http://cn.m.yahoo.com");
                break;
            case R.id.sohu:
                owner.titleBar.browser.load("http://m.sohu.com");
                break;
            case R.id.nifty:
                owner.titleBar.browser.load("http://www.nifty.com");
                break;
            case R.id.goo:
                owner.titleBar.browser.load("http://www.goo.ne.jp");
                break;
            case R.id.yahoo_jp:
                owner.titleBar.browser.load("http://www.yahoo.co.jp");
                break;
            case R.id.naver_jp:
                owner.titleBar.browser.load("http://www.naver.jp");
                break;
            case R.id.google_jp:
                owner.titleBar.browser.load("http://www.google.co.jp");
                break;
            // Ids not listed here cause no load but are still reported as handled below.
            default:
                break;
        }
        // Returning true marks the click as consumed for every item, unmatched ids included, so
        // the menu does not hand it to further handling.
        return true;
    }
}
