/*
 * Edit screen for one tally note, used both to add a note and to change an existing one. initViews
 * reads an optional serialized GenericStringBean from the intent. initData then shows the content
 * and stored time for an existing record, or the current time for a new one. Saving goes through
 * TallySaveClickListener, which checks validateInput before starting a task. The back icon and the
 * back key both ask for confirmation before leaving.
 */
package com.quavalia.bulter.tally.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quavalia.bulter.R;
import com.quavalia.bulter.system.activity.BaseActivity;
import com.quavalia.bulter.system.util.TimeUtils;
import com.quavalia.bulter.system.view.TitleView;
import com.quavalia.bulter.tally.bean.GenericStringBean;

import common.AppUtils;

/**
 * 记账内容编辑
 */
public class TallyCompileActivity extends BaseActivity
{

    EditText contentEdit;
    TitleView titleView;
    /**
     * Null means a new note. Otherwise it holds the record being edited: first value is its row
     * id, third the time in milliseconds as a string, fourth the content.
     */
    GenericStringBean record;
    private TextView dateText;

    @Override
    public void onClick(View v)
    {
    }

    @Override
    protected final int getLayoutResId()
    {
        return R.layout.activity_tally_compile;
    }

    @Override
    protected final void initViews()
    {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null)
        {
            // initData branches on record, so this read has to happen before initData runs.
            // Without extras, record stays null.
            record = (GenericStringBean) getIntent().getExtras()
                    .getSerializable(this.getString(R.string.intent_key_content));
        }
    }

    @Override
    protected final void initData()
    {
        titleView = (TitleView) findViewById(R.id.tally_compile_title);
        contentEdit = (EditText) findViewById(R.id.edit_tally_compile_content);
        dateText = (TextView) findViewById(R.id.text_tally_compile_time);
        titleView.setTitle(R.string.auto_account_add);

        if (record != null)
        {
            titleView.setTitle(R.string.account_detail_item);
            contentEdit.setText(record.getFourthValue());
            // The third value is parsed as a long, so a stored time that is not numeric throws
            // NumberFormatException here.
            dateText.setText(
                    TimeUtils.formatMillis(Long.valueOf(record.getThirdValue()).longValue(), "yyyy年MM月dd日 HH:mm"));
        }
        else
        {
            dateText.setText(TimeUtils.formatNow("yyyy年MM月dd日 HH:mm"));
        }
    }

    @Override
    protected final void initListeners()
    {
        titleView.setLeftIconListener(R.drawable.tent_ic_ab_back, new TallyCompileCancelListener(this));
        titleView.setRightButtonRes(R.string.tally_compile_save, new TallySaveClickListener(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // The back key is intercepted to show the leave confirmation. The activity finishes only
        // when TallyCompileBackListener handles a dialog click.
        if (KeyEvent.KEYCODE_BACK == keyCode)
        {
            AppUtils.showConfirmDialog(this, getString(R.string.titlebar_btn_common_back),
                    getString(R.string.auto_account_add_finish), getString(R.string.btn_sure_finish),
                    getString(R.string.btn_cancel), new TallyCompileBackListener(this));
            return false;
        }
        else
        {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Accepts 1 to 500 characters. For example, 0 or 501 characters show the same hint toast and
     * return false, while exactly 500 returns true.
     */
    public final boolean validateInput()
    {
        boolean result = false;
        if (contentEdit.getText().toString().length() == 0)
        {
            AppUtils.showToast(this, getString(R.string.report_auto_hint));
        }
        else if (contentEdit.getText().toString().length() > 500)
        {
            AppUtils.showToast(this, getString(R.string.report_auto_hint));
        }
        else
        {
            result = true;
        }

        return result;
    }

}
