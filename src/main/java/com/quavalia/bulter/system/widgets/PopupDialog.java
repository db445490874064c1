/*
 * Builds the app's popup dialogs on one Dialog instance. Each show method inflates a layout, fills
 * its texts, wires the package's small click-listener classes to buttons or list rows, and sets
 * the result as content. None of these methods calls show(), so the caller fills the dialog with
 * one of them and then shows it. Button and row listeners report to OnDialogItemClickListener or
 * OnInputConfirmListener and leave dismissing to the handler, while close and cancel listeners
 * only dismiss. Cancelability is set per method, so each call overwrites what an earlier one set
 * on this dialog.
 */
package com.quavalia.bulter.system.widgets;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavalia.bulter.R;
import com.quavalia.bulter.system.adapter.SelectableStringAdapter;
import com.quavalia.bulter.system.adapter.StringListAdapter;
import common.AppUtils;

import java.util.HashMap;

public final class PopupDialog extends Dialog
{

	/**
	 * Cached dialog window; showList fetches it again if null before changing gravity, width and
	 * animation.
	 */
	private Window window = null;
	/**
	 * Kept for showInput and the showChoice methods, which inflate and read resources from it
	 * instead of taking a context argument.
	 */
	private Context context ;

	/**
	 * Uses the R.style.mDialog theme and starts non-cancelable, so back presses and outside
	 * touches do nothing until a show method changes that.
	 */
	public PopupDialog(Context context)
	{
		super(context, R.style.mDialog);
		this.context = context ;
		this.setCancelable(false);
		this.setCanceledOnTouchOutside(false);
		this.window = getWindow();
	}
	
	/**
	 * Makes the dialog cancelable by back key and outside touch, then sets view as content with
	 * params as the layout of the whole inflated view; the choice methods pass params whose height
	 * depends on the item count.
	 */
	private void showWithParams(View view , boolean cancelable ,LinearLayout.LayoutParams params){
		this.setCancelable(true);
		this.setCanceledOnTouchOutside(true);
		setContentView(view,params);
	}
	
	/**
	 * A message with confirm and cancel buttons: confirm reports its view id to listener with a
	 * null item, and cancel only dismisses. The dialog is not cancelable, so a button or the
	 * listener must close it.
	 */
	public final void showMessage(Context context,String title, String message,OnDialogItemClickListener listener)
	{
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.dialog_message, null);
		TextView titleView = (TextView) view.findViewById(R.id.dialog_title);
		TextView messageView = (TextView) view.findViewById(R.id.dialog_message);
		Button confirm_btn = (Button) view.findViewById(R.id.dialog_confirm_btn);
		Button cancel_btn = (Button) view.findViewById(R.id.dialog_cancel_btn);
		// The title row is hidden when AppUtils.isEmpty reports the title empty, leaving only the
		// message.
		if(AppUtils.isEmpty(title)){
			titleView.setVisibility(View.GONE);
		}else{
			titleView.setVisibility(View.VISIBLE);
			titleView.setText(title);
		}
		messageView.setText(message);
		confirm_btn.setOnClickListener(new DialogButtonClickListener(this,listener));
		cancel_btn.setOnClickListener(new HideClickListener(this));
		this.setDialogView(view, false);
	}
	
	/**
	 * Like showMessage, but with custom labels and a handler on each button. Neither button
	 * dismisses, so priHandler and secHandler must call dismiss if the dialog should close. Labels
	 * come confirm first, unlike showMessageWithButtons.
	 */
	public final void showTwoButtonMessage(Context context,String title, String message,String confirmLabel, OnDialogItemClickListener priHandler, String cancelLabel,OnDialogItemClickListener secHandler)
	{
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.dialog_message, null);
		TextView titleView = (TextView) view.findViewById(R.id.dialog_title);
		TextView messageView = (TextView) view.findViewById(R.id.dialog_message);
		Button confirm_btn = (Button) view.findViewById(R.id.dialog_confirm_btn);
		Button cancel_btn = (Button) view.findViewById(R.id.dialog_cancel_btn);
		
		cancel_btn.setText(cancelLabel);
		confirm_btn.setText(confirmLabel);
		if(AppUtils.isEmpty(title)){
			titleView.setVisibility(View.GONE);
		}else{
			titleView.setText(title);;
		}
		messageView.setText(message);
		confirm_btn.setOnClickListener(new DialogPrimaryClickListener(this,priHandler));
		cancel_btn.setOnClickListener(new DialogSecondaryClickListener(this,secHandler));
		this.setDialogView(view, false);
	}
	
	/**
	 * Takes cancelLabel before confirmLabel. Confirm reports its view id to listener, while cancel
	 * dismisses without telling the listener.
	 */
	public final void showMessageWithButtons(Context context,String title, String message,String cancelLabel,String confirmLabel,final OnDialogItemClickListener listener)
	{
		
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.dialog_message, null);
		TextView titleView = (TextView) view.findViewById(R.id.dialog_title);
		TextView messageView = (TextView) view.findViewById(R.id.dialog_message);
		Button confirm_btn = (Button) view.findViewById(R.id.dialog_confirm_btn);
		Button cancel_btn = (Button) view.findViewById(R.id.dialog_cancel_btn);
		
		cancel_btn.setText(cancelLabel);
		confirm_btn.setText(confirmLabel);
		if(AppUtils.isEmpty(title)){
			titleView.setVisibility(View.GONE);
		}else
		{
			titleView.setText(title);
		}
		messageView.setText(message);
		confirm_btn.setOnClickListener(new DialogActionClickListener(this,listener));
		cancel_btn.setOnClickListener(new CancelButtonListener(this));
		this.setDialogView(view, false);
	}
		
	/**
	 * A string list whose rows report position and string to handler; tapping the child layout
	 * closes it, and back or outside touch cancels it. context must be an Activity, because the
	 * display size is read through its WindowManager, so any other Context fails at the cast.
	 */
	public final void showList(Context context,String title, String[] items ,int position,int[] margins, OnDialogItemClickListener handler)
	{
		
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.dialog_strings, null);
		TextView titleView = ( TextView ) view.findViewById(R.id.dialog_str_title);
		View divider = view.findViewById(R.id.divider);
		if ( AppUtils.isEmpty(title) )
		{
			titleView.setVisibility(View.GONE);
			divider.setVisibility(View.GONE);
		}else
		{
			titleView.setVisibility(View.VISIBLE);
			divider.setVisibility(View.VISIBLE);
			titleView.setText(title);
		}
		ListView listView = (ListView) view.findViewById(R.id.list);
		final LinearLayout child = (LinearLayout)view.findViewById( R.id.child );
			// A non-empty margins array must hold at least four values, or margins[3] throws; null
			// or empty keeps the inflated margins. The cast needs child to sit in a LinearLayout.
			if ( null != margins && 0 != margins.length )
			{
				//边距依次为左、上、右、下
				LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) child.getLayoutParams();
				lp.setMargins(margins[0], margins[1], margins[2], margins[3]);
			}
			ListAdapter adapter = new StringListAdapter(context ,items);
			listView.setAdapter(adapter);
			// The row listener gets the same items array the adapter shows, since it indexes it by
			// click position.
			OnItemClickListener listener = new ListItemClickListener(this,handler,items);
			listView.setOnItemClickListener(listener);
			child.setOnClickListener( new CloseClickListener( this ) );
			this.setCancelable(true);
			this.setCanceledOnTouchOutside(true);
			this.setContentView(view);
		
		if ( null == this.window )
		{
			this.window = this.getWindow();
		}
		// position becomes the window gravity; for example, Gravity.BOTTOM places the list at the
		// bottom edge.
		this.window.setGravity(position);
		
		//获取当前Activity所在的显示
		Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
		//获取窗体属性
		WindowManager.LayoutParams attributes = this.window.getAttributes();
		Point point = new Point();
		//获取此显示的分辨率。
		display.getSize(point);
		//宽度设为显示的宽度
		attributes.width = point.x ;
		// Writing the attributes back applies the new width; for example, a display 1080 pixels
		// wide gives a window 1080 pixels wide.
		this.window.setAttributes(attributes);
		this.window.setWindowAnimations( R.style.BottomDialogAnim );
		
	}
	
	/**
	 * Sets back-key and outside-touch cancelability together from cancel, then sets view as
	 * content without layout params.
	 */
	public final void setDialogView ( View view , boolean cancel)
	{
		this.setCancelable(cancel);
		this.setCanceledOnTouchOutside(cancel);
		this.setContentView(view);
	}
	
	/**
	 * An input form with two fields and an optional third, inflated from this.context. Confirm
	 * hands all three EditText views to handler, which decides whether to dismiss, and cancel
	 * dismisses. Back key and outside touch do not close it.
	 */
	public final void showInput(String title, String firstHint, String secondHint, String firstText, String secondText, String thirdText, String cancelLabel, String confirmLabel,OnInputConfirmListener handler)
	{
		LayoutInflater inflater = LayoutInflater.from(this.context);
		View view = inflater.inflate(R.layout.dialog_input, null);
		TextView titleView = ( TextView ) view.findViewById(R.id.dialog_title);
		EditText firstInputView = ( EditText ) view.findViewById(R.id.dialog_input_first);
		EditText secondInputView = ( EditText ) view.findViewById(R.id.dialog_input_second);
		RelativeLayout thirdLayout = ( RelativeLayout ) view.findViewById(R.id.third_layout);
		EditText thirdInputView = ( EditText ) view.findViewById(R.id.dialog_input_third);
		Button cancelBtn = ( Button ) view.findViewById(R.id.dialog_cancel_btn);
		Button confirmBtn = ( Button ) view.findViewById(R.id.dialog_confirm_btn);
		// The third row is made visible only for non-null thirdText; otherwise its visibility
		// stays as the layout declares.
		if ( null != thirdText )
		{
			thirdLayout.setVisibility(View.VISIBLE);
			thirdInputView.setText( thirdText );
		}
		titleView.setText( title );
		firstInputView.setHint( firstHint );
		secondInputView.setHint( secondHint );
		firstInputView.setText( firstText );
		secondInputView.setText( secondText );
		
		cancelBtn.setText( cancelLabel );
		confirmBtn.setText( confirmLabel );
		confirmBtn.setOnClickListener(new InputConfirmClickListener(this,handler,firstInputView,secondInputView,thirdInputView));
		cancelBtn.setOnClickListener(new DismissButtonListener(this));
		
		this.setDialogView(view , false);
	}
	
	/**
	 * 超过7个选项时高度固定，多余的显示滚动条
	 * */
	public final void showChoiceSimple(String[] str, String title,int logoRes ,OnDialogItemClickListener mHandler)
	{
		// Row taps go to SimpleItemClickListener and do not close the dialog; only the close
		// button, back key or outside touch does. str must be non-null, since its length is read.
		LayoutInflater inflater = LayoutInflater.from(this.context);
		View view = inflater.inflate(R.layout.dialog_choice, null);
		TextView titleView = ( TextView ) view.findViewById(R.id.dialog_str_title);
		ListView listView = ( ListView ) view.findViewById(R.id.list);
		final LinearLayout layout = ( LinearLayout ) view.findViewById(R.id.choice_layout);
		ImageButton closeBtn = ( ImageButton ) view.findViewById(R.id.close_button);
		LinearLayout.LayoutParams params ;
		layout.setBackgroundResource(R.mipmap.background_white_dialog);
		titleView.setText( title );
		// For example, 8 items give the content a fixed height of R.dimen.mDropDownHeight pixels,
		// while 7 or fewer wrap their content.
		if ( str.length > 7 )
		{
			//ListView显示的行数超过7，则ListView高度是固定的，可以滑动显示。
			int defaultHeight = this.context.getResources().getDimensionPixelSize(R.dimen.mDropDownHeight);
			params =  new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, defaultHeight);
		}else
		{
			params =  new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
		}
		ListAdapter adapter = new SelectableStringAdapter(this.context,str);
		listView.setAdapter(adapter);
		
		OnItemClickListener listener = new SimpleItemClickListener(this,mHandler,str);
		listView.setOnItemClickListener(listener);
		closeBtn.setOnClickListener( new CloseButtonListener( this ));
		// The first call sets the content without params; showWithParams then sets the same view
		// again with the height params, so the second call fixes the final layout and leaves the
		// dialog cancelable.
		this.setDialogView(view , true );
		this.showWithParams(view, true, params); 
	}
	
	/**
	 * 超过7个选项时高度固定，多余的显示滚动条
	 * */
	public final void showChoice(String[] str, String title,int logoRes,int checkItem ,OnDialogItemClickListener mHandler)
	{
		// Like showChoiceSimple, but the adapter also gets logoRes and a checked item; rows report
		// through ChoiceItemClickListener, and the close button dismisses.
		LayoutInflater inflater = LayoutInflater.from(this.context);
		View view = inflater.inflate(R.layout.dialog_choice, null);
		TextView titleView = ( TextView ) view.findViewById(R.id.dialog_str_title);
		ListView listView = ( ListView ) view.findViewById(R.id.list);
		final LinearLayout layout = ( LinearLayout ) view.findViewById(R.id.choice_layout);
		ImageButton cancel = ( ImageButton ) view.findViewById(R.id.close_button);
		LinearLayout.LayoutParams params ;
		layout.setBackgroundResource(R.mipmap.background_white_dialog);
		titleView.setText( title );
		if ( str.length > 7 )
		{
			//ListView显示的行数超过7，则ListView高度是固定的，可以滑动显示。
			int defaultHeight = this.context.getResources().getDimensionPixelSize(R.dimen.mDropDownHeight);
			params =  new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, defaultHeight);
		}else
		{
			params =  new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
		}
		ListAdapter adapter ;
		// -1 selects the three-argument adapter with no checked item; any other value, even
		// another negative one, goes to the adapter. Only values of 0 or more scroll the list; for
		// example, checkItem 5 calls setSelection(5).
		if ( -1 == checkItem )
		{
			adapter = new SelectableStringAdapter(this.context ,logoRes,str);
		}else
		{
			adapter = new SelectableStringAdapter(this.context ,logoRes,str,checkItem);
		}
		listView.setAdapter(adapter);
		if ( checkItem >= 0 )
		{
			listView.setSelection(checkItem);
		}
		
		OnItemClickListener listener = new ChoiceItemClickListener(this,mHandler,str);
		listView.setOnItemClickListener(listener);
		cancel.setOnClickListener( new DismissClickListener( this ));
		this.setDialogView(view , true );
		this.showWithParams(view, true, params);
	}
	
	
	/**
	 * Same layout and height rule as showChoice, with stateList added to the adapter; rows report
	 * through ChoiceItemSelectListener, and the close button dismisses.
	 */
	public final void showChoiceWithMap(String[] str, String title,int logoRes,int checkItem ,HashMap<String, String> stateList,OnDialogItemClickListener mHandler)
	{
		LayoutInflater inflater = LayoutInflater.from(this.context);
		View view = inflater.inflate(R.layout.dialog_choice, null);
		TextView titleView = ( TextView ) view.findViewById(R.id.dialog_str_title);
		ListView listView = ( ListView ) view.findViewById(R.id.list);
		final LinearLayout layout = ( LinearLayout ) view.findViewById(R.id.choice_layout);
		ImageButton cancel = ( ImageButton ) view.findViewById(R.id.close_button);
		LinearLayout.LayoutParams params ;
		layout.setBackgroundResource(R.mipmap.background_white_dialog);
		titleView.setText( title );
		if ( str.length > 7 )
		{
			//ListView显示的行数超过7，则ListView高度是固定的，可以滑动显示。
			int defaultHeight = this.context.getResources().getDimensionPixelSize(R.dimen.mDropDownHeight);
			params =  new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, defaultHeight);
		}else
		{
			params =  new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
		}
		ListAdapter adapter ;
		// Both branches build the same adapter, so -1 reaches it unchanged, along with stateList.
		if ( -1 == checkItem )
		{
			adapter = new SelectableStringAdapter(this.context ,logoRes,str,checkItem ,stateList);
		}else
		{
			adapter = new SelectableStringAdapter(this.context ,logoRes,str,checkItem ,stateList);
		}
		listView.setAdapter(adapter);
		if ( checkItem >= 0 )
		{
			listView.setSelection(checkItem);
		}
		
		OnItemClickListener listener = new ChoiceItemSelectListener(this,mHandler,str);
		listView.setOnItemClickListener(listener);
		cancel.setOnClickListener( new CancelClickListener( this ));
		this.setDialogView(view , true );
		this.showWithParams(view, true, params);
	}
}
