package com.common.util;

import android.content.Context;

/**
 * dp 与 px 换算
 */
public final class DensityUtil
{

	public static int dipToPx(Context context, float dp)
	{
		float density = context.getResources().getDisplayMetrics().density;
		return (int) (dp * density + 0.5f);
	}

	/**
	 * Shows number under title in a dialog with one button that closes it; icon 0 shows none.
	 */
	public static void showNumberDialog(android.app.Activity activity, String title, int icon, String buttonLabel, int number)
	{
		new android.app.AlertDialog.Builder(activity).setIcon(icon).setTitle(title)
				.setMessage(String.valueOf(number)).setNegativeButton(buttonLabel, null).show();
	}

	public static int dip2px(Context context, float dp)
	{
		return dipToPx(context, dp);
	}
}
