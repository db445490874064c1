/*
 * Builds a white vertical card for one NoticeBean, a larger title above the content text, and
 * tapping anywhere on the card closes the given PopupDialog.
 */
package com.quavalia.bulter.system.view;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavalia.bulter.system.bean.NoticeBean;
import com.quavalia.bulter.system.widgets.PopupDialog;

/**
 * 公告内容视图：显示标题和内容，点击后关闭所在的对话框
 */
public final class NoticeView extends LinearLayout {

	public NoticeView(Context context, NoticeBean notice, PopupDialog dialog) {
		super(context);
		setOrientation(VERTICAL);
		setBackgroundColor(Color.WHITE);
		// Converts 16 dp to pixels; a density of 2.0 gives 32 px on each side.
		int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
		setPadding(padding, padding, padding, padding);
		TextView titleView = new TextView(context);
		// 18 is in sp, the default unit of setTextSize; the content text keeps the theme's size.
		titleView.setTextSize(18);
		titleView.setTextColor(Color.parseColor("#1A237E"));
		titleView.setText(notice.getTitle());
		addView(titleView);
		TextView contentView = new TextView(context);
		contentView.setTextColor(Color.parseColor("#212121"));
		contentView.setText(notice.getContent());
		addView(contentView);
		setOnClickListener(new NoticeDismissListener(dialog));
	}
}
