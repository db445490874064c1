package com.quavalia.bulter.system.activity;

import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.quavalia.bulter.system.view.TitleView;
import common.AppUtils;

public class FindPassWordActivity extends BaseActivity
{

  int countdown;

  Handler handler = new Handler();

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
    if (!AppUtils.isEmpty(first) && !AppUtils.isEmpty(second) && !AppUtils.isEmpty(third))
    {
      activity.submitButton.setClickable(true);
      activity.submitButton.setBackgroundResource(2130837579);
      if (AppUtils.isEmpty(fourth))
      {
        activity.sendCodeButton.setClickable(false);
        activity.sendCodeButton.setBackgroundResource(2130903082);
      }
      else
      {
        activity.sendCodeButton.setClickable(true);
        activity.sendCodeButton.setBackgroundResource(2130837579);
      }
    }
    else
    {
      activity.submitButton.setClickable(false);
      activity.submitButton.setBackgroundResource(2130903082);
      activity.sendCodeButton.setClickable(false);
      activity.sendCodeButton.setBackgroundResource(2130903082);
    }
  }

  private boolean checkPhoneInput()
  {
    phone = phoneEdit.getText().toString().trim();
    boolean isPass = true;
    if (AppUtils.isEmpty(phone))
    {
      AppUtils.showToast(this, getString(2131165774));
      isPass = false;
    }
    return isPass;
  }

  @Override
  protected final int getLayoutResId()
  {
    return 2130968622;
  }

  @Override
  protected final void initViews()
  {
  }

  @Override
  protected final void initData()
  {
    rootLayout = ((RelativeLayout) findViewById(2131624143));
    titleView = ((TitleView) findViewById(2131624058));
    phoneEdit = ((EditText) findViewById(2131624187));
    codeEdit = ((EditText) findViewById(2131624190));
    submitButton = ((Button) findViewById(2131624191));
    passwordEdit = ((EditText) findViewById(2131624188));
    confirmEdit = ((EditText) findViewById(2131624189));
    sendCodeButton = ((Button) findViewById(2131624192));

    titleView.setTitle(2131165439);

    submitButton.setClickable(false);
    sendCodeButton.setClickable(false);

    submitButton.setBackgroundResource(2130903082);
    sendCodeButton.setBackgroundResource(2130903082);
  }

  @Override
  protected final void initListeners()
  {
    titleView.setLeftIconListener(2130903126,
        new ConfirmDialogClickListener(this));

    phoneEdit.addTextChangedListener(new InputWatcher(this, (byte) 0));

    passwordEdit.addTextChangedListener(new InputWatcher(this, (byte) 0));
    confirmEdit.addTextChangedListener(new InputWatcher(this, (byte) 0));
    codeEdit.addTextChangedListener(new InputWatcher(this, (byte) 0));

    submitButton.setOnClickListener(this);
    sendCodeButton.setOnClickListener(this);
    submitButton.setClickable(false);
    sendCodeButton.setClickable(false);

    rootLayout.setOnTouchListener(new TouchHideListener(this));
  }

  @Override
  public void onClick(View v)
  {
    boolean isNext;
    switch (v.getId())
    {
    case 2131624191:
      isNext = false;
      if (checkPhoneInput())
      {
        new SendCheckCodeTask(this);
      }
      break;
    case 2131624192:
      isNext = false;
      code = codeEdit.getText().toString();
      password = passwordEdit.getText().toString();
      confirmPassword = confirmEdit.getText().toString();
      if (AppUtils.isEmpty(code))
      {
        AppUtils.showToast(this, getString(2131165346));
      }

      else if (AppUtils.isEmpty(password))
      {
        AppUtils.showToast(this, getString(2131165764));
      }

      else if (AppUtils.isEmpty(confirmPassword))
      {
        AppUtils.showToast(this, getString(2131165832));
      }

      else if (!password.equals(confirmPassword))
      {
        AppUtils.showToast(this, getString(2131165767));
      }

      else
      {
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

    if (4 == keyCode)
    {
      AppUtils.showDialog(this, getString(2131165792),
          getString(2131165440), getString(2131165333),
          getString(2131165361), new DismissAndFinishCallback(this));
      return false;

    }

    return super.onKeyDown(keyCode, event);
  }

}
