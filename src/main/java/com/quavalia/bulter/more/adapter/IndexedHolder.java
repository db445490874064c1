/*
 * Caches the letter header block, its letter label, and the name and number labels of one
 * phone-book row.
 */
package com.quavalia.bulter.more.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

public final class IndexedHolder {
	RelativeLayout headerLayout;
	TextView header;
	TextView name;
	TextView detail;
}
