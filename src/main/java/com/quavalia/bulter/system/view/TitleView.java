/*
 * Title bar built entirely in code: a vertical LinearLayout holding a fixed-height top strip and a
 * RelativeLayout content bar. initViews fills the content bar with a centered single-line title
 * and a set of optional controls: left and right buttons, a right text view, a right icon button,
 * a tip icon, a badge and a search button, all hidden at first. Each public setter fills one
 * control and makes it visible. Fixed view ids let relative rules anchor views to each other, and
 * the color fields hold resource ids that are resolved through getResources when applied.
 */
package com.quavalia.bulter.system.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavalia.bulter.R;
import com.quavalia.bulter.system.activity.BaseActivity;

public class TitleView extends LinearLayout {

	/**
	 * Used to create every child view, and cast to Activity in finishActivity and hideSoftInput.
	 */
	Context context;
	private TextView titleText;

	// 背景颜色
	private int backgroundColor = -1;

	// 内边距
	private int padding = 5;

	// 背景
	private int backgroundRes = -1;

	// 标题字体大小
	private float textSize;

	// 标题字体颜色
	private int titleTextColor;

	// 文字按钮的颜色
	private int buttonTextColor;

	// 左侧图标按钮显示的图标，默认为返回图标
	private int leftIconRes;

	/**
	 * Text buttons on each side of the bar, hidden until a setter gives them text.
	 */
	private Button leftButton;
	private Button rightButton;

	private TextView rightTextView;

	/**
	 * The icon buttons; showLeftIcon puts the default back arrow on leftIconButton, and
	 * searchButton is anchored beside rightIconButton.
	 */
	private ImageButton leftIconButton;
	private ImageButton rightIconButton;
	private ImageButton searchButton;

	/**
	 * rightIcon marks rightButton and badgeView marks rightIconButton; both use icon_tip_small.
	 */
	private ImageView rightIcon;
	private ImageView badgeView;

	/**
	 * topBar is the fixed-height strip above contentBar, which holds every control and receives
	 * the search input.
	 */
	private RelativeLayout topBar;

	private RelativeLayout contentBar;

	public TitleView(Context context) {
		super(context);
		this.context = context;
		initViews();
	}

	public TitleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initViews();
	}

	public TitleView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initViews();
	}

	// 隐藏软键盘并关闭当前界面
	static void finishActivity(TitleView view) {
		// Hides the soft keyboard only when some view has focus and the input method is active,
		// then finishes the activity with the back animation. The focus lookup casts the context
		// to BaseActivity, so the host must be one.
		InputMethodManager inputManager = (InputMethodManager) view.context
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (((Activity) view.context).getCurrentFocus() != null
				&& inputManager.isActive()) {
			inputManager.hideSoftInputFromWindow(
					((BaseActivity) view.context).getCurrentFocus()
							.getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
		}
		((Activity) view.context).finish();
		((Activity) view.context).overridePendingTransition(R.anim.back_enter,
				R.anim.back_exit);
	}

	/**
	 * Called by all three constructors. The attribute sets go only to the superclass and are not
	 * read here, so every style value below is fixed.
	 */
	private void initViews() {

		// The field's starting value of 5 is replaced by the distance_5 dimension in pixels.
		padding = getResources().getDimensionPixelSize(R.dimen.distance_5);
		// 标题字体大小
		textSize = getResources().getDimension(R.dimen.font_size_18);

		// 标题字体颜色
		titleTextColor = R.color.white;

		context.getString(R.string.back);

		// 默认左按钮为返回图标
		leftIconRes = R.mipmap.icon_back_white;

		// 按钮默认是title的颜色
		buttonTextColor = R.color.white;

		// 背景颜色
		backgroundColor = R.color.background_title;

		// 设置背景
		if (-1 != backgroundColor) {
			// backgroundColor was just set to a resource id, and such ids are positive, so this
			// branch is taken and getColor resolves the id to a color. Calling super skips the
			// override below.
			super.setBackgroundColor(getResources().getColor(backgroundColor));
		} else if (-1 != backgroundRes) {
			this.setBackgroundResource(backgroundRes);
		}

		// 设置总的布局方式
		this.setOrientation(LinearLayout.VERTICAL);

		// The strip's height comes from the title_view_padding_top dimension and its color from
		// background_view_title, separate from the bar's own background.
		topBar = new RelativeLayout(context);
		RelativeLayout.LayoutParams topBarParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, getResources()
						.getDimensionPixelSize(R.dimen.title_view_padding_top));
		topBar.setBackgroundColor(context.getResources().getColor(
				R.color.background_view_title));
		this.addView(topBar, topBarParams);

		// The content bar spans the full width, wraps its height to the tallest control, and is
		// padded horizontally by the same padding value as the controls.
		contentBar = new RelativeLayout(context);
		RelativeLayout.LayoutParams contentBarParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		contentBar.setPadding(padding, 0, padding, 0);
		this.addView(contentBar, contentBarParams);

		// 设置标题样式
		titleText = new TextView(context);
		RelativeLayout.LayoutParams titleTextParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		// 文字居中
		titleTextParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
		titleTextParams.topMargin = 0;
		titleTextParams.bottomMargin = 0;
		titleText.setPadding(padding, padding, padding, padding);
		// The title is centered in the content bar; a max width of distance_200, one line and an
		// end ellipsis keep long titles from spreading under the side controls.
		contentBar.addView(titleText, titleTextParams);

		// getDimension returns pixels, so the size is set in COMPLEX_UNIT_PX to avoid scaling it a
		// second time.
		titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		// 设置最大的宽度
		titleText.setMaxWidth(getResources().getDimensionPixelSize(
				R.dimen.distance_200));
		// 加粗
		titleText.getPaint().setFakeBoldText(true);
		// 超出部分显示省略号
		titleText.setEllipsize(TextUtils.TruncateAt.END);
		// 单行显示
		titleText.setSingleLine(true);

		titleText.setTextColor(context.getResources().getColor(
				titleTextColor));

		// 左侧按钮的布局参数
		RelativeLayout.LayoutParams leftButtonParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		// -1 is RelativeLayout.TRUE, the value for rules that take no anchor view.
		leftButtonParams.addRule(RelativeLayout.CENTER_VERTICAL, -1);
		leftButtonParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
		leftButtonParams.topMargin = 0;
		leftButtonParams.bottomMargin = 0;
		leftButtonParams.leftMargin = 0;

		// 设置按钮样式
		leftButton = new Button(context);
		leftButton.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
		leftButton.setBackgroundColor(context.getResources().getColor(
				R.color.transparent));
		leftButton.setPadding(padding, padding, padding, padding);
		contentBar.addView(leftButton, leftButtonParams);
		// Sizes given without a unit, such as 16 here and 15 and 14 on the right, are in scaled
		// pixels.
		leftButton.setTextSize(16);

		// 左侧图标按钮
		leftIconButton = new ImageButton(context);
		// leftButton and leftIconButton share one LayoutParams, so both sit at the left edge,
		// centered vertically. The id 101010 lets addSearchInput anchor to the icon button.
		leftIconButton.setId(101010);
		leftIconButton.setPadding(padding, padding, padding, padding);
		leftIconButton.setBackgroundColor(Color.TRANSPARENT);
		contentBar.addView(leftIconButton, leftButtonParams);
		// 默认状态按钮是隐藏的
		leftButton.setVisibility(View.GONE);

		leftButton.setTextColor(context.getResources().getColor(
				buttonTextColor));

		leftIconButton.setVisibility(View.GONE);

		// 设置右侧按钮样式
		RelativeLayout.LayoutParams rightButtonParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		rightButtonParams.addRule(RelativeLayout.CENTER_VERTICAL, -1);
		rightButtonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
		rightButtonParams.topMargin = 0;
		rightButtonParams.bottomMargin = 0;
		rightButtonParams.rightMargin = 0;

		// rightTextView, rightButton and rightIconButton all use rightButtonParams and share the
		// right edge, so showing more than one stacks them in the same spot.
		rightTextView = new TextView(context);
		rightTextView
				.setBackgroundColor(context.getResources().getColor(
						R.color.transparent));
		rightTextView.setPadding(padding, padding, padding, padding);
		// 设置id，供其他控件定位
		rightTextView.setId(1002);
		rightTextView.setTextSize(15);
		rightTextView.setTextColor(context.getResources().getColor(
				R.color.white));
		contentBar.addView(rightTextView, rightButtonParams);

		rightButton = new Button(context);
		rightButton.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
		rightButton.setBackgroundColor(context.getResources().getColor(
				R.color.transparent));
		rightButton.setPadding(padding, padding, padding, padding);
		// 设置id，供其他控件定位
		rightButton.setId(1001);
		rightButton.setTextSize(14);
		contentBar.addView(rightButton, rightButtonParams);

		// 右按钮右上角的提示图标
		rightIcon = new ImageView(context);
		RelativeLayout.LayoutParams rightIconParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		// The tip icon is pinned to the top-right corner of rightButton through id 1001, so it
		// follows that button.
		rightIconParams.addRule(RelativeLayout.ALIGN_RIGHT, rightButton.getId());
		rightIconParams.addRule(RelativeLayout.ALIGN_TOP, rightButton.getId());
		rightIcon.setPadding(0, padding, 5, 0);
		rightIcon.setVisibility(View.GONE);
		// 设置默认的图标资源
		rightIcon.setImageResource(R.mipmap.icon_tip_small);
		contentBar.addView(rightIcon, rightIconParams);

		rightIconButton = new ImageButton(context);
		rightIconButton.setId(100001);
		rightIconButton.setPadding(padding, padding, padding, padding);
		rightIconButton.setBackgroundColor(Color.TRANSPARENT);
		contentBar.addView(rightIconButton, rightButtonParams);
		// 默认状态按钮是隐藏的

		rightButton.setVisibility(View.GONE);
		rightTextView.setVisibility(View.GONE);
		rightIconButton.setVisibility(View.GONE);

		rightButton.setTextColor(context.getResources().getColor(
				buttonTextColor));

		// 角标
		badgeView = new ImageView(context);
		RelativeLayout.LayoutParams badgeParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		// The badge is pinned the same way to rightIconButton through id 100001, and
		// setBadgeVisible shows or hides it.
		badgeParams.addRule(RelativeLayout.ALIGN_RIGHT, rightIconButton.getId());
		badgeParams.addRule(RelativeLayout.ALIGN_TOP, rightIconButton.getId());
		badgeView.setPadding(0, 10, 10, 0);
		badgeView.setVisibility(View.GONE);
		// 设置默认的图标资源
		badgeView.setImageResource(R.mipmap.icon_tip_small);
		contentBar.addView(badgeView, badgeParams);

		// 设置搜索按钮
		RelativeLayout.LayoutParams searchButtonParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		searchButtonParams.addRule(RelativeLayout.CENTER_VERTICAL, -1);
		// The search button sits left of rightIconButton, so it appears beside that icon when both
		// are shown.
		searchButtonParams.addRule(RelativeLayout.LEFT_OF,
				rightIconButton.getId());
		searchButtonParams.topMargin = 0;
		searchButtonParams.bottomMargin = 0;
		searchButton = new ImageButton(context);
		searchButton.setPadding(padding, padding, padding, padding);
		searchButton.setBackgroundColor(Color.TRANSPARENT);
		contentBar.addView(searchButton, searchButtonParams);
		searchButton.setVisibility(View.GONE);
	}

	/**
	 * Shows the default back icon with a TitleClickListener built on this view.
	 */
	public final void showLeftIcon() {
		leftIconButton.setImageResource(leftIconRes);
		leftIconButton.setOnClickListener(new TitleClickListener(this));
		leftIconButton.setVisibility(VISIBLE);
	}

	public final void showRightDrawable(int drawable) {
		// Drops the left padding and puts the drawable in the button's left compound slot, with
		// bounds from its minimum size. Visibility is unchanged, so a text setter must also show
		// the button.
		rightButton.setPadding(0, padding, padding, padding);
		rightButton.setCompoundDrawablePadding(0);
		Drawable right = getResources().getDrawable(drawable);
		right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
		rightButton.setCompoundDrawables(right, null, null, null);
	}

	public final ImageButton getLeftIconButton() {
		return leftIconButton;
	}

	public final void setLeftIconListener(int imageRes,
			android.view.View.OnClickListener clickListener) {
		leftIconButton.setImageResource(imageRes);
		leftIconButton.setOnClickListener(clickListener);
		leftIconButton.setVisibility(VISIBLE);
	}

	public final void setTitle(String title) {
		titleText.setText(title);
	}

	public final void setTitle(int title) {
		titleText.setText(title);
	}

	public final void setLeftButtonRes(int stringRes,
			android.view.View.OnClickListener clickListener) {
		leftButton.setText(stringRes);
		leftButton.setOnClickListener(clickListener);
		// Clearing the background drawable also removes the transparent color set in initViews.
		leftButton.setBackgroundDrawable(null);
		leftButton.setVisibility(VISIBLE);
	}

	public final void setLeftButtonText(String text,
			android.view.View.OnClickListener clickListener) {
		leftButton.setText(text);
		leftButton.setBackgroundDrawable(null);
		leftButton.setOnClickListener(clickListener);
		leftButton.setVisibility(VISIBLE);
	}

	public final void setRightButtonRes(int stringRes,
			android.view.View.OnClickListener clickListener) {
		rightButton.setText(stringRes);
		rightButton.setOnClickListener(clickListener);
		rightButton.setVisibility(VISIBLE);
	}

	public final void setRightIcon(int imageRes,
			android.view.View.OnClickListener clickListener) {
		rightIconButton.setImageResource(imageRes);
		rightIconButton.setOnClickListener(clickListener);
		rightIconButton.setVisibility(VISIBLE);
	}

	public final void setRightText(String text,
			android.view.View.OnClickListener clickListener) {
		rightTextView.setText(text);
		rightTextView.setBackgroundDrawable(null);
		rightTextView.setOnClickListener(clickListener);
		rightTextView.setVisibility(VISIBLE);
	}

	public final TextView getTextView() {
		return titleText;
	}

	public final TextView getRightTextView() {
		return rightTextView;
	}

	public final void setBadgeVisible(boolean visible) {
		if (visible) {
			badgeView.setVisibility(VISIBLE);
		} else {
			badgeView.setVisibility(GONE);
		}
	}

	public final void setLeftIcon(int leftIconRes,
			android.view.View.OnClickListener clickListener) {
		leftIconButton.setImageResource(leftIconRes);
		leftIconButton.setOnClickListener(clickListener);
		leftIconButton.setVisibility(VISIBLE);
	}

	public final void setRightButtonText(String text) {
		rightButton.setText(text);
		rightButton.setVisibility(VISIBLE);
	}

	public final void setRightButtonTextWithListener(String text,
			android.view.View.OnClickListener clickListener) {
		rightButton.setText(text);
		rightButton.setOnClickListener(clickListener);
		rightButton.setVisibility(VISIBLE);
	}

	public final Button getRightButton() {
		return rightButton;
	}

	public final ImageButton getRightIconButton() {
		return rightIconButton;
	}

	/**
	 * Takes a color resource id, not a color value: the id is stored and resolved with getColor,
	 * so a raw ARGB value is not a valid argument.
	 */
	@Override
	public void setBackgroundColor(int color) {
		this.backgroundColor = color;
		super.setBackgroundColor(getResources().getColor(color));
	}

	public final void showRightButton(String text) {
		rightButton.setVisibility(VISIBLE);
		rightButton.setText(text);
	}

	/**
	 * 隐藏软键盘
	 */
	public final void hideSoftInput(boolean animation) {
		// Any exception is swallowed, including a NullPointerException when no view has focus, so
		// calling this with nothing focused does nothing.
		try {
			InputMethodManager inputMMHide = (InputMethodManager) context
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			View cv = ((Activity) context).getCurrentFocus();
			inputMMHide.hideSoftInputFromWindow(cv.getApplicationWindowToken(),
					0);
		} catch (NullPointerException e) {

		} catch (Exception e) {

		}
	}

	/**
	 * 增加搜索输入框
	 */
	public final EditText addSearchInput() {
		// The input spans the space between rightTextView (id 1002) and leftIconButton (id
		// 101010), with a height of distance_30 and margins of distance_6. Each call inflates and
		// adds another copy of view_title_search.
		RelativeLayout.LayoutParams searchParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				context.getResources().getDimensionPixelSize(
						R.dimen.distance_30));
		searchParams.addRule(RelativeLayout.LEFT_OF, rightTextView.getId());
		searchParams.addRule(RelativeLayout.RIGHT_OF,
				leftIconButton.getId());
		searchParams.addRule(RelativeLayout.CENTER_VERTICAL, -1);
		searchParams
				.setMargins(
						context.getResources().getDimensionPixelSize(
								R.dimen.distance_6),
						context.getResources().getDimensionPixelSize(
								R.dimen.distance_6),
						context.getResources().getDimensionPixelSize(
								R.dimen.distance_6),
						context.getResources().getDimensionPixelSize(
								R.dimen.distance_6));
		View searchLayout = View.inflate(context,
				R.layout.view_title_search, null);
		EditText searchEditText = (EditText) searchLayout
				.findViewById(R.id.searchEditText);
		contentBar.addView(searchLayout, searchParams);
		// Returns the EditText inside the inflated layout, so the caller can attach its own
		// listeners.
		return searchEditText;
	}

	public final void setSearchIcon(int drawable,
			android.view.View.OnClickListener onClickListener) {
		searchButton.setImageResource(R.mipmap.btn_activitymessage);
		searchButton.setOnClickListener(onClickListener);
		searchButton.setVisibility(VISIBLE);
	}
}
