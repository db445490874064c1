/*
 * Shows the usage help page in a WebView below a title bar with its left icon. Everything happens
 * in initData: the views are looked up, the WebView is set to open zoomed out to fit with a wide
 * viewport and JavaScript on, and then the fixed page is loaded. The other hooks do nothing.
 */
package com.quavalia.bulter.system.activity;

import android.view.View;
import android.webkit.WebView;

import com.quavalia.bulter.R;
import com.quavalia.bulter.system.view.TitleView;

public class FunctionIntroduceActivity extends BaseActivity
{
  private TitleView titleView;
  private WebView webView;

  @Override
  protected final int getLayoutResId()
  {
    return R.layout.activity_function_introduce;
  }

  @Override
  protected final void initViews()
  {
  }

  @Override
  protected final void initData()
  {
    titleView = ((TitleView)findViewById(R.id.view_title));
    webView = ((WebView)findViewById(R.id.webview_function_introduce));
    titleView.setTitle(R.string.function_introduce);
    titleView.showLeftIcon();
    webView.getSettings().setLoadWithOverviewMode(true);

    webView.getSettings().setBuiltInZoomControls(true);

    webView.getSettings().setUseWideViewPort(true);

    // Starts at 100 percent scale before the page loads.
    webView.setInitialScale(100);
    webView.getSettings().setJavaScriptEnabled(true);
    webView.getSettings().setDefaultTextEncodingName("utf-8");
    webView.getSettings().setSupportZoom(false);
    webView.loadUrl("http://portal.example/bulter-manage/app/html/usinghelp.html");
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
