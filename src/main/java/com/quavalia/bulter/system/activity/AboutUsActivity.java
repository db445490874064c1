/*
 * Shows a fixed remote about page: a title bar with its left icon, above a WebView that runs
 * JavaScript and uses a smaller text size. All setup happens in initData, and the activity
 * registers no listeners of its own.
 */
package com.quavalia.bulter.system.activity;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.quavalia.bulter.R;
import com.quavalia.bulter.system.view.TitleView;

public class AboutUsActivity extends BaseActivity
{
  private TitleView titleView;
  private WebView webView;

  @Override
  protected final int getLayoutResId()
  {
    return R.layout.activity_about_us;
  }

  @Override
  protected final void initViews()
  {
  }

  @Override
  protected final void initData()
  {
    // Both views are looked up here rather than in initViews, so the two fields stay null until
    // initData has run.
    titleView = ((TitleView)findViewById(R.id.view_title));
    webView = ((WebView)findViewById(R.id.webview_about));
    titleView.setTitle(R.string.about);
    titleView.showLeftIcon();
    webView.getSettings().setJavaScriptEnabled(true);
    webView.getSettings().setTextSize(WebSettings.TextSize.SMALLER);
    webView.setScrollBarStyle(33554432);
    // The page loads last, after every setting is applied, so the first render already has
    // JavaScript on and the smaller text.
    webView.loadUrl("http://portal.example/bulter-manage/user/aboutus.do");
  }

  @Override
  protected final void initListeners()
  {
  }

  @Override
  public void onClick(View v)
  {
  }
}
