package com.quavalia.bulter.system.view.widget.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * One text row per item of the array.
 */
public class ArrayWheelAdapter extends ArrayAdapter<String> {

	public ArrayWheelAdapter(Context context, String[] items) {
		super(context, android.R.layout.simple_list_item_single_choice, items);
	}
}
