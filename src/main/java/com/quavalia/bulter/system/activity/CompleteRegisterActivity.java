package com.quavalia.bulter.system.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.quavalia.bulter.system.view.TitleView;
import common.AppUtils;

public class CompleteRegisterActivity extends BaseActivity
{
  private EditText codeEdit;
  private EditText inviteEdit;
  private Button submitButton;
  private RadioGroup genderGroup;
  private EditText phoneEdit;
  private EditText nameEdit;
  private TitleView titleView;
  String phone, code, name;
  String gender = "0";

  String phoneText;
  String nameText;
  String codeText;
  String inviteText;

  static void onRegisterSuccess(CompleteRegisterActivity activity)
  {
    new AccountLoginTask(activity);
  }

  static void onLoginSuccess(CompleteRegisterActivity activity)
  {
    new FetchUserInfoTask(activity);
  }

  @Override
  protected final int getLayoutResId()
  {
    return 2130968618;
  }

  @Override
  protected final void initViews()
  {
    Bundle bundle = getIntent().getExtras();
    if (bundle != null)
    {
      this.phone = bundle.getString(getString(2131166037));
      this.code = bundle.getString(getString(2131166025));
      this.name = bundle.getString(getString(2131166007));
    }
  }

  @Override
  protected final void initData()
  {
    this.titleView = ((TitleView)findViewById(2131624058));
    this.phoneEdit = ((EditText)findViewById(2131624110));
    findViewById(2131624113);
    findViewById(2131624114);
    this.genderGroup = ((RadioGroup)findViewById(2131624112));
    this.nameEdit = ((EditText)findViewById(2131624111));
    this.codeEdit = ((EditText)findViewById(2131624167));
    this.inviteEdit = ((EditText)findViewById(2131624168));
    this.submitButton = ((Button)findViewById(2131624169));

    this.titleView.setTitle(2131165823);

    this.codeEdit.setInputType(2);
    this.codeEdit.setKeyListener(DigitsKeyListener.getInstance("0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ-—"));
  }

  @Override
  protected final void initListeners()
  {
    this.titleView.showLeftIcon();

    this.submitButton.setOnClickListener(this);

    this.genderGroup.check(2131624114);
    this.genderGroup.setOnCheckedChangeListener(new SexCheckListener(this));
  }

  @Override
  public void onClick(View v)
  {
    switch (v.getId())
    {
    case 2131624169:
      boolean isNext = false;
      phoneText = this.phoneEdit.getText().toString().trim();
      nameText = this.nameEdit.getText().toString().trim();
      codeText = this.codeEdit.getText().toString().trim();
      inviteText = this.inviteEdit.getText().toString().trim();

      if (TextUtils.isEmpty(phoneText))
      {
        AppUtils.showToast(this, getString(2131165687));
      }
      else if (TextUtils.isEmpty(nameText))
      {
        AppUtils.showToast(this, getString(2131165541));
      }
      else if (TextUtils.isEmpty(codeText))
      {
        AppUtils.showToast(this, getString(2131165543));
      }
      else if ((!TextUtils.isEmpty(inviteText)) && (!AppUtils.isValidFormat(inviteText)))
      {
        AppUtils.showToast(this, getString(2131165425));
      }
      else
      {
        String result = AppUtils.checkName(nameText);
        if (!result.equals("1"))
        {
          AppUtils.showToast(this, result);
        }
        else
        {
          isNext = true;
        }
      }

      if (isNext)
        new RegisterTask(this);
      break;
    }
  }
}
