/*
 * Collects registration details and validates them when the submit button is clicked. It then
 * starts a chain of background tasks: RegisterTask, then AccountLoginTask through
 * onRegisterSuccess, then FetchUserInfoTask through onLoginSuccess. Each task is given the
 * activity, and the fields filled in onClick are package-visible. Gender starts at "0" while the
 * woman button is checked, and SexCheckListener is attached to the radio group with this activity.
 */
package com.quavalia.bulter.system.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.quavalia.bulter.R;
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
  /**
   * Filled from the launch extras in initViews: phone under the username key, code under the
   * password key, name under the code key. They stay null when the activity starts without extras.
   */
  String phone, code, name;
  String gender = "0";

  /**
   * Trimmed copies of the four inputs, refreshed on every submit click before validation. They
   * therefore keep the last attempted values even when validation fails.
   */
  String phoneText;
  String nameText;
  String codeText;
  String inviteText;

  /**
   * Moves the chain from registration to login; constructing the task is all this hook does.
   */
  static void onRegisterSuccess(CompleteRegisterActivity activity)
  {
    new AccountLoginTask(activity);
  }

  /**
   * Moves the chain from login to fetching user info, again only by constructing the task.
   */
  static void onLoginSuccess(CompleteRegisterActivity activity)
  {
    new FetchUserInfoTask(activity);
  }

  @Override
  protected final int getLayoutResId()
  {
    return R.layout.activity_complete_register;
  }

  @Override
  protected final void initViews()
  {
    Bundle bundle = getIntent().getExtras();
    if (bundle != null)
    {
      this.phone = bundle.getString(getString(R.string.spkey_value_username));
      this.code = bundle.getString(getString(R.string.spkey_value_password));
      this.name = bundle.getString(getString(R.string.spkey_value_code));
    }
  }

  @Override
  protected final void initData()
  {
    this.titleView = ((TitleView)findViewById(R.id.view_title));
    this.phoneEdit = ((EditText)findViewById(R.id.edt_name));
    findViewById(R.id.rbt_man);
    findViewById(R.id.rbt_woman);
    this.genderGroup = ((RadioGroup)findViewById(R.id.rgp_sex));
    this.nameEdit = ((EditText)findViewById(R.id.edt_idCard));
    this.codeEdit = ((EditText)findViewById(R.id.edt_guide_id_num));
    this.inviteEdit = ((EditText)findViewById(R.id.edt_email));
    this.submitButton = ((Button)findViewById(R.id.btn_complete));

    this.titleView.setTitle(R.string.register_title);

    this.codeEdit.setInputType(2);
    // Restricts typed characters to digits, ASCII letters and the two dash characters in this
    // string; it is set after the input type, so this filter decides what is accepted.
    this.codeEdit.setKeyListener(DigitsKeyListener.getInstance("0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ-—"));
  }

  @Override
  protected final void initListeners()
  {
    this.titleView.showLeftIcon();

    this.submitButton.setOnClickListener(this);

    // The woman button is checked before the change listener is attached, so this default never
    // reaches SexCheckListener, and gender stays "0".
    this.genderGroup.check(R.id.rbt_woman);
    this.genderGroup.setOnCheckedChangeListener(new SexCheckListener(this));
  }

  @Override
  public void onClick(View v)
  {
    switch (v.getId())
    {
    case R.id.btn_complete:
      // Checks run in field order and stop at the first failure, showing one toast. For example,
      // an empty first field and an empty second field show only the first field's message.
      boolean isNext = false;
      phoneText = this.phoneEdit.getText().toString().trim();
      nameText = this.nameEdit.getText().toString().trim();
      codeText = this.codeEdit.getText().toString().trim();
      inviteText = this.inviteEdit.getText().toString().trim();

      if (TextUtils.isEmpty(phoneText))
      {
        AppUtils.showToast(this, getString(R.string.name_empty));
      }
      else if (TextUtils.isEmpty(nameText))
      {
        AppUtils.showToast(this, getString(R.string.idCard_empty));
      }
      else if (TextUtils.isEmpty(codeText))
      {
        AppUtils.showToast(this, getString(R.string.idNum_empty));
      }
      else if ((!TextUtils.isEmpty(inviteText)) && (!AppUtils.isValidFormat(inviteText)))
      {
        AppUtils.showToast(this, getString(R.string.email_input_error));
      }
      else
      {
        // checkName returns "1" when the name passes; any other return value is itself the message
        // shown.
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

      // isNext is true only after every check passes, so each click starts at most one
      // RegisterTask.
      if (isNext)
        new RegisterTask(this);
      break;
    }
  }
}
