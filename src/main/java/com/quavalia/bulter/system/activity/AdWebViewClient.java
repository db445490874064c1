/*
 * Keeps link navigation inside the ad page's WebView: each URL the page tries to open is loaded
 * back into the same view, and returning true stops the system from handling it elsewhere.
 */
package com.quavalia.bulter.system.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 广告页面WEBVIEW事件监听
 */
final class AdWebViewClient extends WebViewClient{

    /**
     * 构造函数
     */
    AdWebViewClient(AdvertisingWebActivity activity) {
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);// 根据传入的参数再去加载新的网页
        return true;// 表示当前WebView可以处理打开新网页的请求，不用借助系统浏览器
    }
}
