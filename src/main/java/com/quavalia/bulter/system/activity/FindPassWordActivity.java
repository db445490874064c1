/*
 * Resets a password in two steps: one button requests a check code for the typed phone, and the
 * other submits the code, the new password and its confirmation. Both buttons start disabled, and
 * access$4200 toggles them from four input values. An InputWatcher holding this activity is
 * attached to each text field. countdown, handler and countdownTask are package-visible state
 * shared with CountdownTicker and the tasks. onKeyDown shows a prompt dialog for key code 4
 * instead of passing that key on.
 */
package com.quavalia.bulter.system.activity;

import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.quavalia.bulter.R;
import com.quavalia.bulter.system.view.TitleView;
import common.AppUtils;

public class FindPassWordActivity extends BaseActivity
{

  /**
   * Shared with CountdownTicker, which is built with this activity. The handler is created during
   * field initialisation, so it is bound to the thread that constructs the activity.
   */
  int countdown;

  Handler handler = new Handler();

  /**
   * Initialised after handler, since field initialisers run in order; it holds a reference to this
   * activity.
   */
  Runnable countdownTask = new CountdownTicker(this);

  String phone, code, password;

  private String confirmPassword;

  private RelativeLayout rootLayout;

  TitleView titleView;

  EditText phoneEdit;

  EditText codeEdit;

  Button submitButton;

  EditText passwordEdit;

  EditText confirmEdit;

  Button sendCodeButton;

  // Switches both buttons between clickable and disabled depending on which inputs are filled.
  static void access$4200(FindPassWordActivity activity, String first, String second, String third, String fourth)
  {
    // With first, second and third non-empty, submitButton becomes clickable, while sendCodeButton
    // follows fourth: empty keeps it disabled, filled enables it. If any of the first three is
    // empty, both are disabled whatever fourth holds, and the background always changes together
    // with clickability.
    if (!AppUtils.isEmpty(first) && !AppUtils.isEmpty(second) && !AppUtils.isEmpty(third))
    {
      activity.submitButton.setClickable(true);
      activity.submitButton.setBackgroundResource(R.drawable.btn_submit_enabled);
      if (AppUtils.isEmpty(fourth))
      {
        activity.sendCodeButton.setClickable(false);
        activity.sendCodeButton.setBackgroundResource(R.mipmap.button_blue_disabled);
      }
      else
      {
        activity.sendCodeButton.setClickable(true);
        activity.sendCodeButton.setBackgroundResource(R.drawable.btn_submit_enabled);
      }
    }
    else
    {
      activity.submitButton.setClickable(false);
      activity.submitButton.setBackgroundResource(R.mipmap.button_blue_disabled);
      activity.sendCodeButton.setClickable(false);
      activity.sendCodeButton.setBackgroundResource(R.mipmap.button_blue_disabled);
    }
  }

  /**
   * As a side effect, reads and trims the phone into the shared phone field. Returns false after a
   * toast when the phone is empty.
   */
  private boolean checkPhoneInput()
  {
    phone = phoneEdit.getText().toString().trim();
    boolean isPass = true;
    if (AppUtils.isEmpty(phone))
    {
      AppUtils.showToast(this, getString(R.string.phone_empty));
      isPass = false;
    }
    return isPass;
  }

  @Override
  protected final int getLayoutResId()
  {
    return R.layout.activity_find_password;
  }

  @Override
  protected final void initViews()
  {
  }

  @Override
  protected final void initData()
  {
    rootLayout = ((RelativeLayout) findViewById(R.id.relative_content));
    titleView = ((TitleView) findViewById(R.id.view_title));
    phoneEdit = ((EditText) findViewById(R.id.activity_findPsw_phone_edt));
    codeEdit = ((EditText) findViewById(R.id.activity_findPsw_code_edt));
    submitButton = ((Button) findViewById(R.id.activity_findPsw_code_btn));
    passwordEdit = ((EditText) findViewById(R.id.activity_findPsw_password_edt));
    confirmEdit = ((EditText) findViewById(R.id.activity_findPsw_confirm_password_edt));
    sendCodeButton = ((Button) findViewById(R.id.activity_findPsw_find_password_btn));

    titleView.setTitle(R.string.find_password);

    // Both buttons start disabled with disabled backgrounds, to match the empty inputs.
    submitButton.setClickable(false);
    sendCodeButton.setClickable(false);

    submitButton.setBackgroundResource(R.mipmap.button_blue_disabled);
    sendCodeButton.setBackgroundResource(R.mipmap.button_blue_disabled);
  }

  @Override
  protected final void initListeners()
  {
    titleView.setLeftIconListener(R.mipmap.icon_back_white,
        new ConfirmDialogClickListener(this));

    // Each of the four fields gets its own watcher instance, all of the same type.
    phoneEdit.addTextChangedListener(new InputWatcher(this, (byte) 0));

    passwordEdit.addTextChangedListener(new InputWatcher(this, (byte) 0));
    confirmEdit.addTextChangedListener(new InputWatcher(this, (byte) 0));
    codeEdit.addTextChangedListener(new InputWatcher(this, (byte) 0));

    submitButton.setOnClickListener(this);
    sendCodeButton.setOnClickListener(this);
    // Repeated after setOnClickListener, because setting a click listener makes a View clickable
    // again.
    submitButton.setClickable(false);
    sendCodeButton.setClickable(false);

    // Touches on the background layout go to TouchHideListener.
    rootLayout.setOnTouchListener(new TouchHideListener(this));
  }

  @Override
  public void onClick(View v)
  {
    boolean isNext;
    switch (v.getId())
    {
    // The button with the code_btn id only needs the phone, which checkPhoneInput validates before
    // the check-code task starts.
    case R.id.activity_findPsw_code_btn:
      isNext = false;
      if (checkPhoneInput())
      {
        new SendCheckCodeTask(this);
      }
      break;
    case R.id.activity_findPsw_find_password_btn:
      isNext = false;
      // Code and passwords are read without trimming, so "abc" and "abc " fail the match check.
      // Validation runs code, password, confirmation, match, then phone, and stops at the first
      // failure.
      code = codeEdit.getText().toString();
      password = passwordEdit.getText().toString();
      confirmPassword = confirmEdit.getText().toString();
      if (AppUtils.isEmpty(code))
      {
        AppUtils.showToast(this, getString(R.string.code_empty_error));
      }

      else if (AppUtils.isEmpty(password))
      {
        AppUtils.showToast(this, getString(R.string.password_empty_error));
      }

      else if (AppUtils.isEmpty(confirmPassword))
      {
        AppUtils.showToast(this, getString(R.string.repassword_empty_error));
      }

      else if (!password.equals(confirmPassword))
      {
        AppUtils.showToast(this, getString(R.string.password_matching_error));
      }

      else
      {
        // The phone is checked last, and this call refreshes the phone field right before
        // ResetPasswordTask is created.
        if (checkPhoneInput())
        {
          isNext = true;
        }
      }
      if (isNext)
        new ResetPasswordTask(this);

      break;
    }
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {

    // Returns false after showing the dialog, skipping super.onKeyDown, so the default handling
    // for this key does not run. DismissAndFinishCallback receives the activity.
    if (4 == keyCode)
    {
      AppUtils.showDialog(this, getString(R.string.prompt),
          getString(R.string.find_password_hint), getString(R.string.cancel),
          getString(R.string.confirm), new DismissAndFinishCallback(this));
      return false;

    }

    return super.onKeyDown(keyCode, event);
  }

}
