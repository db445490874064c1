package com.quavalia.bulter.system.activity;

import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class LoginTouchListener
  implements View.OnTouchListener
{
  private LoginActivity activity;

  LoginTouchListener(LoginActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final boolean onTouch(View v, MotionEvent event)
  {
    InputMethodManager imm = (InputMethodManager)this.activity.getSystemService("input_method");
    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    return false;
  }
}
