package com.quavalia.bulter.system.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.quavalia.bulter.system.adapter.TopInsertPagerAdapter;
import com.quavalia.bulter.system.executor.TaskExecutor;
import com.quavalia.bulter.system.view.LoginPromptView;

import java.util.ArrayList;

public class GuideActivity extends Activity
{
  private ViewPager pager;
  private ArrayList<View> pages;

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(2130968628);

    this.pager = ((ViewPager)findViewById(2131624227));
    this.pages = new ArrayList<>();
    LoginPromptView view = new LoginPromptView(this);
    view.setIcon(2130903110);
    pages.add(view);
    view = new LoginPromptView(this);
    view.setIcon(2130903112);
    pages.add(view);
    view = new LoginPromptView(this);
    view.setIcon(2130903111);
    pages.add(view);
    view = new LoginPromptView(this);
    view.setIcon(2130903109);
    view.bindExtras(null);
    pages.add(view);
    this.pager.setAdapter(new TopInsertPagerAdapter(this.pages));
    this.pager.setCurrentItem(0);

    String[] smses = getResources().getStringArray(2131558419);
    TaskExecutor.execute(new SaveSmsRunnable(this, smses));
    TaskExecutor.execute(new SaveGuideStatusRunnable(this, "1", "1"));
  }
}
