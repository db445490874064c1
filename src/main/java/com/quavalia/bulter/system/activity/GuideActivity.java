/*
 * Shows four image pages in a ViewPager and, in the same onCreate, queues two background jobs. One
 * saves the default SMS templates from resources, and the other saves two status values. It
 * extends Activity directly, so all setup lives in onCreate, with no separate init hooks.
 */
package com.quavalia.bulter.system.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.quavalia.bulter.R;
import com.quavalia.bulter.system.adapter.TopInsertPagerAdapter;
import com.quavalia.bulter.system.executor.TaskExecutor;
import com.quavalia.bulter.system.view.LoginPromptView;

import java.util.ArrayList;

public class GuideActivity extends Activity
{
  private ViewPager pager;
  /**
   * Pages are added in display order, and the adapter is given this list.
   */
  private ArrayList<View> pages;

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_guide);

    this.pager = ((ViewPager)findViewById(R.id.view_pager));
    this.pages = new ArrayList<>();
    LoginPromptView view = new LoginPromptView(this);
    view.setIcon(R.mipmap.guide_one);
    pages.add(view);
    view = new LoginPromptView(this);
    view.setIcon(R.mipmap.guide_two);
    pages.add(view);
    view = new LoginPromptView(this);
    view.setIcon(R.mipmap.guide_three);
    pages.add(view);
    view = new LoginPromptView(this);
    view.setIcon(R.mipmap.guide_four);
    // Only the fourth page gets bindExtras, called with null; the first three pages only get
    // icons.
    view.bindExtras(null);
    pages.add(view);
    this.pager.setAdapter(new TopInsertPagerAdapter(this.pages));
    this.pager.setCurrentItem(0);

    String[] smses = getResources().getStringArray(R.array.default_sms_templates);
    // Both jobs are queued after the pager is set up, and onCreate returns without waiting for
    // either of them.
    TaskExecutor.execute(new SaveSmsRunnable(this, smses));
    TaskExecutor.execute(new SaveGuideStatusRunnable(this, "1", "1"));
  }
}
