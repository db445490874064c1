/*
 * Touch handler for the side letter index. A press highlights the bar, and a press or drag maps
 * the finger's Y position to "#" or a letter from A to Z and passes it to the view's listener.
 * Release restores the colors and calls the listener's onAction.
 */
package com.quavalia.bulter.system.view;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import com.quavalia.bulter.R;

/** 侧边字母索引触摸 */
final class LetterIndexTouchListener implements View.OnTouchListener {

	private LetterIndexView indexView;

	private int touchY;

	private String currentLetter;

	private int viewHeight;

	LetterIndexTouchListener(LetterIndexView letterIndex) {
		this.indexView = letterIndex;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			indexView.setLetterTextColor(Color.WHITE);
			indexView.setBackgroundColor(indexView.getResources().getColor(
					R.color.font_black));
		// ACTION_DOWN has no break, so a press also reports a letter at once.
		case MotionEvent.ACTION_MOVE:
			touchY = (int) event.getY();
			viewHeight = indexView.getHeight();
			// The height is split into 27 slots with integer division. For example, height 540
			// gives slots of 20; Y 95 gives 95/20 = 4, and adding 0.5 truncates back to 4, so 4 +
			// 64 gives 'D'. An index outside 0..26 keeps the previous letter.
			int index = (int) ((touchY / (viewHeight / 27)) + 0.5f);
			if (index == 0)
				currentLetter = "#";
			else if (index > 0 && index <= 26)
				currentLetter = String.valueOf((char) (index + 64));
			indexView.listener.onActionWithValue(currentLetter);
			break;
		case MotionEvent.ACTION_UP:
			// highlightColor and textColor hold color resource ids; a negative value falls back to
			// transparent and font_grey.
			if (indexView.highlightColor >= 0) {
				indexView.setBackgroundColor(indexView.getResources().getColor(
						indexView.highlightColor));
			} else {
				indexView.setBackgroundColor(indexView.getResources().getColor(
						R.color.transparent));
			}
			indexView.listener.onAction();
			if (indexView.textColor >= 0) {
				indexView.setLetterTextColor(indexView.getResources().getColor(
						indexView.textColor));
			} else {
				indexView.setLetterTextColor(indexView.getResources().getColor(
						R.color.font_grey));
			}
			break;
		}
		// Returning true consumes the touch, so the move and up events keep arriving here.
		return true;
	}
}
