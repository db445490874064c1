/*
 * Displays a web page whose address arrives in the launching intent's extras, under the key held
 * in R.string.intent_key_url. initViews reads that address, and initData sets up a zoomable,
 * wide-viewport WebView and loads the page. initListeners then attaches a back handler to the
 * title icon and a key listener to the WebView. The listeners need the views that initData looks
 * up, so the hooks must run in that order.
 */
package com.quavalia.bulter.system.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.quavalia.bulter.R;
import com.quavalia.bulter.system.view.TitleView;

public class AdvertisingWebActivity extends BaseActivity
{
  private TitleView titleView;
  WebView webView;
  /**
   * Falls back to an empty string when the intent has no extras or lacks the key, and loadUrl is
   * then called with that value.
   */
  private String url = "";

  @Override
  protected final int getLayoutResId()
  {
    return R.layout.activity_advertising_web;
  }

  @Override
  protected final void initViews()
  {
    Bundle bundle = getIntent().getExtras();

    if (null != bundle)
    {
      this.url = bundle.getString(getString(R.string.intent_key_url), "");
    }
  }

  @Override
  protected final void initData()
  {
    this.titleView = ((TitleView)findViewById(R.id.view_title));
    this.webView = ((WebView)findViewById(R.id.adverising_webview));

    this.webView.getSettings().setBuiltInZoomControls(true);

    this.webView.getSettings().setUseWideViewPort(true);

    // Sets the starting zoom to 100 percent instead of letting the wide viewport choose a scale.
    this.webView.setInitialScale(100);
    this.webView.getSettings().setJavaScriptEnabled(true);
    this.webView.getSettings().setDefaultTextEncodingName("utf-8");
    this.webView.getSettings().setSupportZoom(true);
    this.webView.loadUrl(this.url);

    // The client is attached after loadUrl has been called, and AdWebViewClient is handed this
    // activity.
    this.webView.setWebViewClient(new AdWebViewClient(this));
  }

  @Override
  protected final void initListeners()
  {
    this.titleView.setLeftIconListener(R.mipmap.icon_back_white, new WebBackClickListener(this));
    this.webView.setOnKeyListener(new WebKeyListener(this));
  }

  @Override
  public void onClick(View v)
  {
  }
}
