/*
 * Builds a vertical strip of 27 equal-height letters, "#" then A to Z, and hands touch handling to
 * a LetterIndexTouchListener built around this view. The letter views are created only inside
 * setLetterListener, so setLetterTextColor, setLettersBold and setTextColor2 need that call first.
 * The colour setters take resource ids, store the id in a public field and resolve it with
 * getColor.
 */
package com.quavalia.bulter.system.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.util.DensityUtil;
import com.quavalia.bulter.R;
import com.quavalia.bulter.system.interf.ActionCallback;

public class LetterIndexView extends LinearLayout {
    /**
     * These hold the resource ids last passed to the setters, and stay -1 until a setter is
     * called.
     */
    public int highlightColor = -1;
    public int textColor = -1;
    ActionCallback listener;
    private Context context;
    /**
     * Only the first 27 slots are filled.
     */
    private TextView[] letterViews = new TextView[28];

    public LetterIndexView(Context context) {
        super(context);
        this.context = context;
    }

    public LetterIndexView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    final void setLetterTextColor(int selectTextColor) {
        for (int i = 0; i < 27; i++) {
            letterViews[i].setTextColor(selectTextColor);
        }
    }

    public final void setLettersBold() {
        for (int i = 0; i < 27; i++) {
            letterViews[i].setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
    }

    public final void setHighlightColor(int selectColor) {
        highlightColor = selectColor;
        setBackgroundColor(getResources().getColor(selectColor));
    }

    public final void setLetterListener(ActionCallback listener) {
        this.listener = listener;
        setBackgroundColor(getResources().getColor(android.R.color.transparent));
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);
        for (int i = 0; i < 27; i++) {
            letterViews[i] = new TextView(context);
            letterViews[i].setGravity(Gravity.CENTER);
            // i = 1 gives 65, 'A', up to i = 26 giving 90, 'Z'; slot 0 shows "#" instead.
            char c = (char) (64 + i);
            if (i == 0) {
                letterViews[i].setText("#");
            } else {
                letterViews[i].setText("" + c);
            }
            letterViews[i].setPadding(
                    DensityUtil.dipToPx(context, 5), 0,
                    DensityUtil.dipToPx(context, 5), 0);
            // This colour has a zero alpha byte, so each letter's own background is transparent.
            letterViews[i].setBackgroundColor(0xFF0000);
            letterViews[i].setTextSize(12);
            letterViews[i].setTextColor(getResources().getColor(
                    R.color.note_text2));
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, 0);
            // Zero height with weight 1 splits the strip's height evenly among the 27 letters.
            layoutParams.weight = 1;
            letterViews[i].setLayoutParams(layoutParams);
            addView(letterViews[i]);
        }
        setOnTouchListener(new LetterIndexTouchListener(this));
    }

    public final void setTextColor2(int noteText2) {
        textColor = noteText2;
        setLetterTextColor(getResources().getColor(noteText2));
    }
}
