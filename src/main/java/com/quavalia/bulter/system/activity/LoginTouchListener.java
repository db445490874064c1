/*
 * Hides the soft keyboard whenever the view it is attached to is touched, using that view's window
 * token.
 */
package com.quavalia.bulter.system.activity;

import android.content.Context;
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
    InputMethodManager imm = (InputMethodManager)this.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    // Returning false leaves the touch unconsumed, so the view can still handle it.
    return false;
  }
}
