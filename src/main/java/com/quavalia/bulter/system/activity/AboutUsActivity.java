package com.quavalia.bulter.system.activity;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.quavalia.bulter.system.view.TitleView;

public class AboutUsActivity extends BaseActivity
{
  private TitleView titleView;
  private WebView webView;

  @Override
  protected final int getLayoutResId()
  {
    return 2130968600;
  }

  @Override
  protected final void initViews()
  {
  }

  @Override
  protected final void initData()
  {
    titleView = ((TitleView)findViewById(2131624058));
    webView = ((WebView)findViewById(2131624059));
    titleView.setTitle(2131165204);
    titleView.showLeftIcon();
    webView.getSettings().setJavaScriptEnabled(true);
    webView.getSettings().setTextSize(WebSettings.TextSize.SMALLER);
    webView.setScrollBarStyle(33554432);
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
