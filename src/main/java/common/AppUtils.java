/*
 * Gathers static helpers used across the app: launching activities, toasts, PopupDialog pop-ups,
 * Handler messages, text checks, pinyin conversion, soft-keyboard control and storage
 * housekeeping. Many public methods are aliases that pass straight to one core method per group,
 * so behaviour changes belong in core ones such as startActivity, startActivityForResult,
 * showToast, showMessageWithButtons, showListDialog, showChoiceDialog, isEmpty, spell and
 * setInputEnabled. The class keeps no state of its own; the ID card error text, storage
 * directories and cache size read TApplication's static fields and context.
 */
package common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.quavalia.bulter.R;
import com.quavalia.bulter.system.interf.TApplication;
import com.quavalia.bulter.system.util.LogUtils;
import com.quavalia.bulter.system.widgets.OnDialogItemClickListener;
import com.quavalia.bulter.system.widgets.OnInputConfirmListener;
import com.quavalia.bulter.system.widgets.PopupDialog;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;

/**
 * 通用工具类：页面跳转、提示、对话框、Handler消息、文本校验、拼音
 */
public final class AppUtils
{

	// ---------------- 页面跳转 ----------------

	public static void startActivity(Context context, Class<?> target)
	{
		startActivity(context, target, (Bundle) null);
	}

	public static void startActivity(Context context, Class<?> target, Bundle extras)
	{
		// Built with an explicit component, so it goes only to target; extras are copied in only
		// when given.
		Intent intent = new Intent(context, target);
		if (null != extras)
		{
			intent.putExtras(extras);
		}
		// Starting from a non-Activity context such as the application or a service needs
		// FLAG_ACTIVITY_NEW_TASK, because there is no existing task to put the new screen in; an
		// Activity context keeps its own task.
		if (!(context instanceof Activity))
		{
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}

	public static void openActivity(Context context, Class<?> target)
	{
		startActivity(context, target, (Bundle) null);
	}

	public static void openActivity(Context context, Class<?> target, Bundle extras)
	{
		startActivity(context, target, extras);
	}

	public static void startActivityForResult(Context context, Class<?> target, int requestCode)
	{
		startActivityForResult(context, target, null, requestCode);
	}

	/**
	 * context is cast to Activity, so callers must pass an Activity or get a ClassCastException;
	 * the result comes back to that activity's onActivityResult with requestCode. No new-task flag
	 * is added here.
	 */
	public static void startActivityForResult(Context context, Class<?> target, Bundle extras, int requestCode)
	{
		Intent intent = new Intent(context, target);
		if (null != extras)
		{
			intent.putExtras(extras);
		}
		((Activity) context).startActivityForResult(intent, requestCode);
	}

	public static void openActivityForResult(Context context, Class<?> target, int requestCode)
	{
		startActivityForResult(context, target, null, requestCode);
	}

	public static void openActivityForResult(Context context, Class<?> target, Bundle extras, int requestCode)
	{
		startActivityForResult(context, target, extras, requestCode);
	}

	public static void startForResult(Context context, Class<?> target, int requestCode)
	{
		startActivityForResult(context, target, null, requestCode);
	}

	public static void launchForResult(Activity activity, Class<?> target, Bundle extras, int requestCode)
	{
		startActivityForResult(activity, target, extras, requestCode);
	}

	public static void startForResultWithExtras(Activity activity, Class<?> target, Bundle extras, int requestCode)
	{
		startActivityForResult(activity, target, extras, requestCode);
	}

	public static void startActivityAndFinish(Activity activity, Class<?> target)
	{
		// The target is requested first; finish then closes this screen, taking it off the back
		// stack so Back does not return to it.
		startActivity(activity, target, (Bundle) null);
		activity.finish();
	}

	public static void startActivityClearTop(Context context, Class<?> target)
	{
		Intent intent = new Intent(context, target);
		// CLEAR_TOP brings an existing instance of target in the task forward and finishes every
		// activity above it, instead of stacking a second copy; the new-task flag is added for
		// non-Activity contexts as in startActivity.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		if (!(context instanceof Activity))
		{
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}

	public static void startActivityClearTask(Context context, Class<?> target)
	{
		Intent intent = new Intent(context, target);
		// NEW_TASK with CLEAR_TASK empties the task before target starts, leaving target as the
		// only activity in it, so Back leaves the app rather than returning to earlier screens.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		context.startActivity(intent);
	}

	public static void switchTo(Context context, Class<?> target)
	{
		startActivityClearTop(context, target);
	}

	// ---------------- 提示 ----------------

	public static void showToast(Context context, String text)
	{
		// A LENGTH_SHORT toast; it has to be made on a thread with a Looper, normally the main
		// thread.
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}

	public static void showMessage(Context context, String text)
	{
		showToast(context, text);
	}

	public static void showHint(Context context, String text)
	{
		showToast(context, text);
	}

	/**
	 * Toast chosen by the ResponseBean status: -1 no network, -2 server error, 403/60039 login
	 * again, anything else a failed request.
	 */
	public static void showStatusToast(int status, Context context)
	{
		int resId;
		if (-1 == status)
		{
			resId = R.string.no_network_connection_toast;
		}
		else if (-2 == status)
		{
			resId = R.string.server_connection_error_toast;
		}
		else if (403 == status || 60039 == status)
		{
			resId = R.string.re_login;
		}
		else
		{
			resId = R.string.request_failed;
		}
		showToast(context, context.getString(resId));
	}

	public static void showStatusError(int status, Context context)
	{
		showStatusToast(status, context);
	}

	// ---------------- 对话框 ----------------

	public static void showConfirmDialog(Context context, String title, String message, OnDialogItemClickListener listener)
	{
		// Each call builds a fresh PopupDialog, configures it and shows it; nothing is kept here,
		// so callers hold no handle to the dialog.
		PopupDialog dialog = new PopupDialog(context);
		dialog.showMessage(context, title, message, listener);
		dialog.show();
	}

	public static void showDialog(Context context, String title, String message, OnDialogItemClickListener listener)
	{
		showConfirmDialog(context, title, message, listener);
	}

	public static void showMessageWithButtons(Context context, String title, String message, String cancelLabel, String confirmLabel, OnDialogItemClickListener listener)
	{
		PopupDialog dialog = new PopupDialog(context);
		dialog.showMessageWithButtons(context, title, message, cancelLabel, confirmLabel, listener);
		dialog.show();
	}

	public static void showConfirmDialog(Context context, String title, String message, String cancelLabel, String confirmLabel, OnDialogItemClickListener listener)
	{
		showMessageWithButtons(context, title, message, cancelLabel, confirmLabel, listener);
	}

	public static void showDialog(Context context, String title, String message, String cancelLabel, String confirmLabel, OnDialogItemClickListener listener)
	{
		showMessageWithButtons(context, title, message, cancelLabel, confirmLabel, listener);
	}

	public static void showConfirm(Context context, String title, String message, String cancelLabel, String confirmLabel, OnDialogItemClickListener listener)
	{
		showMessageWithButtons(context, title, message, cancelLabel, confirmLabel, listener);
	}

	public static void showChoiceDialog(Context context, String title, String message, String cancelLabel, String confirmLabel, OnDialogItemClickListener listener)
	{
		showMessageWithButtons(context, title, message, cancelLabel, confirmLabel, listener);
	}

	public static void showTwoButtonDialog(Context context, String title, String message, String confirmLabel, OnDialogItemClickListener primary, String cancelLabel, OnDialogItemClickListener secondary)
	{
		PopupDialog dialog = new PopupDialog(context);
		// Unlike the single-listener variants, the confirm and cancel buttons each get their own
		// listener, passed confirm first.
		dialog.showTwoButtonMessage(context, title, message, confirmLabel, primary, cancelLabel, secondary);
		dialog.show();
	}

	public static void showConfirmDialog(Context context, String title, String message, String confirmLabel, OnDialogItemClickListener primary, String cancelLabel, OnDialogItemClickListener secondary)
	{
		showTwoButtonDialog(context, title, message, confirmLabel, primary, cancelLabel, secondary);
	}

	public static void showDialog(Context context, String title, String message, String confirmLabel, OnDialogItemClickListener primary, String cancelLabel, OnDialogItemClickListener secondary)
	{
		showTwoButtonDialog(context, title, message, confirmLabel, primary, cancelLabel, secondary);
	}

	public static void showInputDialog(Context context, String title, String firstHint, String secondHint, String firstText, String secondText, String thirdText, String cancelLabel, String confirmLabel, OnInputConfirmListener listener)
	{
		PopupDialog dialog = new PopupDialog(context);
		dialog.showInput(title, firstHint, secondHint, firstText, secondText, thirdText, cancelLabel, confirmLabel, listener);
		dialog.show();
	}

	public static void showConfirmDialog(Context context, String title, String firstHint, String secondHint, String firstText, String secondText, String thirdText, String cancelLabel, String confirmLabel, OnInputConfirmListener listener)
	{
		showInputDialog(context, title, firstHint, secondHint, firstText, secondText, thirdText, cancelLabel, confirmLabel, listener);
	}

	public static void showListDialog(Context context, String title, String[] items, int gravity, int[] margins, OnDialogItemClickListener listener)
	{
		PopupDialog dialog = new PopupDialog(context);
		dialog.showList(context, title, items, gravity, margins, listener);
		dialog.show();
	}

	public static void showList(Context context, String title, String[] items, int gravity, int[] margins, OnDialogItemClickListener listener)
	{
		showListDialog(context, title, items, gravity, margins, listener);
	}

	public static void showSelectDialog(Context context, String title, String[] items, int gravity, int[] margins, OnDialogItemClickListener listener)
	{
		showListDialog(context, title, items, gravity, margins, listener);
	}

	/**
	 * The entry equal to current is shown checked; none is checked when it is not among items.
	 */
	public static void showChoiceDialog(Context context, String title, int textColor, String current, String[] items, OnDialogItemClickListener listener)
	{
		PopupDialog dialog = new PopupDialog(context);
		// indexOf compares with equals, so the match is on exact text, case and spaces included; a
		// null items array throws before the dialog is built.
		dialog.showChoice(items, title, textColor, Arrays.asList(items).indexOf(current), listener);
		dialog.show();
	}

	public static void showSelectDialog(Context context, String title, int textColor, String current, String[] items, OnDialogItemClickListener listener)
	{
		showChoiceDialog(context, title, textColor, current, items, listener);
	}

	public static void showOptionDialog(Context context, String title, int textColor, String current, String[] items, OnDialogItemClickListener listener)
	{
		showChoiceDialog(context, title, textColor, current, items, listener);
	}

	public static void showChoice(Context context, String title, int textColor, String current, String[] items, OnDialogItemClickListener listener)
	{
		showChoiceDialog(context, title, textColor, current, items, listener);
	}

	public static void showExcludingChoiceDialog(Context context, String title, int textColor, String current, String[] items, HashMap<String, String> disabled, OnDialogItemClickListener listener)
	{
		PopupDialog dialog = new PopupDialog(context);
		// Same index rule as showChoiceDialog; disabled is passed through untouched for
		// PopupDialog to use.
		dialog.showChoiceWithMap(items, title, textColor, Arrays.asList(items).indexOf(current), disabled, listener);
		dialog.show();
	}

	public static void showSelectDialogWithDisabled(Context context, String title, int textColor, String current, String[] items, HashMap<String, String> disabled, OnDialogItemClickListener listener)
	{
		showExcludingChoiceDialog(context, title, textColor, current, items, disabled, listener);
	}

	// ---------------- Handler消息 ----------------

	public static void sendMessage(Handler handler, int what)
	{
		// Sends a message carrying only what, to be handled on the handler's own thread.
		handler.sendEmptyMessage(what);
	}

	public static void sendHandlerMessage(Handler handler, int what)
	{
		sendMessage(handler, what);
	}

	public static void sendEmptyMessage(Handler handler, int what)
	{
		sendMessage(handler, what);
	}

	public static void sendMessage(Handler handler, int what, Integer obj)
	{
		// obtainMessage takes a Message from the shared pool and binds it to this handler; once
		// sent it must not be reused.
		Message msg = handler.obtainMessage();
		msg.what = what;
		msg.obj = obj;
		handler.sendMessage(msg);
	}

	public static void sendObjectMessage(Handler handler, int what, Integer obj)
	{
		sendMessage(handler, what, obj);
	}

	/**
	 * what carries the list position, obj the id of the deleted item.
	 */
	public static void deleteItemAndNotify(Handler handler, int position, String id)
	{
		Message msg = handler.obtainMessage();
		msg.what = position;
		msg.obj = id;
		handler.sendMessage(msg);
	}

	// ---------------- 文本 ----------------

	public static boolean isEmpty(String text)
	{
		return null == text || text.length() == 0;
	}

	public static boolean isEmptyText(String text)
	{
		return isEmpty(text);
	}

	public static boolean isEmptyValue(String text)
	{
		return isEmpty(text);
	}

	public static boolean isNotEmpty(String text)
	{
		return !isEmpty(text);
	}

	public static boolean isBlank(String text)
	{
		// Unlike isEmpty, whitespace-only text counts as blank: "  " gives isEmpty false but
		// isBlank true.
		return null == text || text.trim().length() == 0;
	}

	public static String nullToEmpty(String text)
	{
		return null == text ? "" : text;
	}

	/**
	 * value when it is a whole number, else def.
	 */
	public static String parseInt(String value, String def)
	{
		// Only an optional minus and digits are checked after trimming, so " 42 " gives "42", "+5"
		// and "4.2" give def, and a digit string beyond int range is still returned.
		if (null != value && value.trim().matches("-?\\d+"))
		{
			return value.trim();
		}
		return def;
	}

	/**
	 * "1" for a valid ID card number, else the text to show (CompleteRegisterActivity checks its
	 * ID card field with it).
	 */
	public static String checkName(String name)
	{
		return validateIdCard(name);
	}

	/**
	 * "1" for a valid ID card number, else the text to show.
	 */
	public static String validateIdCard(String idCard)
	{
		// "1" is the success sentinel callers compare against; the error text comes from the
		// application context's resources.
		return isIdCard(idCard) ? "1" : TApplication.appContext.getString(R.string.idcard_error);
	}

	/**
	 * 15 digits, or 17 digits and a check character that matches the GB 11643 checksum.
	 */
	public static boolean isIdCard(String idCard)
	{
		if (null == idCard)
		{
			return false;
		}
		// A 15-digit number passes on its form alone; only the 18-character form carries a check
		// character.
		if (idCard.matches("\\d{15}"))
		{
			return true;
		}
		if (!idCard.matches("\\d{17}[\\dXx]"))
		{
			return false;
		}
		int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
		String checks = "10X98765432";
		int sum = 0;
		for (int i = 0; i < 17; i++)
		{
			// charAt(i) - '0' turns each digit character into its value before weighting.
			sum += (idCard.charAt(i) - '0') * weights[i];
		}
		// The weighted sum mod 11 indexes checks: a sum of 189 gives 189 % 11 = 2, so the last
		// character must be 'X', with a lower-case 'x' accepted through toUpperCase.
		return checks.charAt(sum % 11) == Character.toUpperCase(idCard.charAt(17));
	}

	public static boolean isPhoneNumber(String phone)
	{
		// Exactly 11 digits starting with 1; spaces, separators and a country code are not
		// allowed.
		return null != phone && phone.matches("1\\d{10}");
	}

	/**
	 * An e-mail address (CompleteRegisterActivity checks its e-mail field with it).
	 */
	public static boolean isValidFormat(String code)
	{
		// The domain needs at least one dot, so a@b fails while a.b+c@d-e.f passes; matches
		// requires the whole string to fit.
		return null != code && code.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");
	}

	/**
	 * Free text without characters that break the request or markup.
	 */
	public static boolean isValidText(String text)
	{
		// The text is rejected when any listed character appears anywhere; an empty string passes,
		// null does not.
		return null != text && !text.matches(".*[<>&'\"\\\\%$#^*|{}\\[\\]~`].*");
	}

	public static String highlightText(String color, String text, String suffix)
	{
		// Wraps text in a font tag and appends suffix after the closing tag; color and text go in
		// unchanged.
		return "<font color='" + color + "'>" + text + "</font>" + suffix;
	}

	public static String colorText(String color, String text, String suffix)
	{
		return highlightText(color, text, suffix);
	}

	public static String toColoredHtml(String color, String text, String suffix)
	{
		return highlightText(color, text, suffix);
	}

	// ---------------- 拼音 ----------------

	/**
	 * Full pinyin of each Chinese character, other characters kept as they are.
	 */
	public static String toPinyin(String text)
	{
		return spell(text, false);
	}

	public static String getPinyin(String text)
	{
		return spell(text, false);
	}

	public static String getSpelling(String text)
	{
		return spell(text, false);
	}

	/**
	 * First letter of each character's pinyin.
	 */
	public static String toPinyinAbbr(String text)
	{
		return spell(text, true);
	}

	public static String getPinyinInitials(String text)
	{
		return spell(text, true);
	}

	public static String getInitials(String text)
	{
		return spell(text, true);
	}

	private static String spell(String text, boolean initialsOnly)
	{
		if (null == text)
		{
			return "";
		}
		HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
		format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
		format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
		StringBuilder sb = new StringBuilder();
		for (char c : text.toCharArray())
		{
			// Stays null when the format is rejected, so the character is then kept as it is.
			String[] spellings = null;
			try
			{
				// pinyin4j returns null for characters that are not Chinese, which also lands in
				// the keep-as-is branch.
				spellings = PinyinHelper.toHanyuPinyinStringArray(c, format);
			}
			catch (BadHanyuPinyinOutputFormatCombination e)
			{
				LogUtils.debug(e.getMessage());
			}
			if (null != spellings && spellings.length > 0)
			{
				// Only the first reading is used for characters with several; with initials, "中国"
				// gives "zg" instead of "zhongguo".
				sb.append(initialsOnly ? spellings[0].substring(0, 1) : spellings[0]);
			}
			else
			{
				sb.append(c);
			}
		}
		return sb.toString();
	}

	// ---------------- 其他 ----------------

	/**
	 * Creates the app's storage directories (images, camera shots, downloads) on first start.
	 */
	public static void initialize()
	{
		// mkdirs also creates missing parents and returns false without effect for directories
		// that already exist, so calling this again does no harm.
		new File(TApplication.imageDir).mkdirs();
		new File(TApplication.thumbDir).mkdirs();
		new File(TApplication.cacheDir).mkdirs();
		new File(TApplication.cameraDir).mkdirs();
		new File(TApplication.downloadDir).mkdirs();
	}

	/**
	 * Called once the guide info has loaded after a login; the session state itself is already
	 * kept by the login tasks, so there is nothing further to set here.
	 */
	public static void onLoginSuccess()
	{
	}

	/**
	 * Only remote (http/https) uris have a remote url; anything else gives "".
	 */
	public static String toRemoteUrl(String uri)
	{
		if (null != uri && (uri.startsWith("http://") || uri.startsWith("https://")))
		{
			return uri;
		}
		return "";
	}

	public static void toggleSoftInput(View view, boolean show)
	{
		InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		if (show)
		{
			// Focus is requested first because the input method attaches to the focused view;
			// SHOW_IMPLICIT marks the request as not user-initiated, which the system may decline.
			view.requestFocus();
			imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
		}
		else
		{
			// Hiding needs only the window token, so any view attached to the window works; a
			// detached view has a null token.
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}

	public static void showSoftInput(EditText editText)
	{
		toggleSoftInput(editText, true);
	}

	public static void setInputEnabled(EditText editText, boolean enabled)
	{
		// All three are set together so a disabled field cannot take focus by touch or by key
		// either; re-enabling likewise needs all three.
		editText.setEnabled(enabled);
		editText.setFocusable(enabled);
		editText.setFocusableInTouchMode(enabled);
	}

	public static void setEditEnabled(EditText editText, boolean enabled)
	{
		setInputEnabled(editText, enabled);
	}

	public static void setViewEnabled(EditText editText, boolean enabled)
	{
		setInputEnabled(editText, enabled);
	}

	public static boolean fileExists(String path)
	{
		// TextUtils.isEmpty screens out null and "" before File is built, since new File(null)
		// throws.
		return !TextUtils.isEmpty(path) && new File(path).exists();
	}

	public static boolean isFileExists(String path)
	{
		return fileExists(path);
	}

	public static void loadImage(String uri, ImageView imageView)
	{
		// Universal Image Loader must already have been initialised with a configuration; loading
		// is asynchronous, so the image appears in imageView later.
		ImageLoader.getInstance().displayImage(uri, imageView);
	}

	/**
	 * Size of the image directory and the app cache directory, e.g. "1.25MB".
	 */
	public static String getCacheSize()
	{
		// Both totals are in bytes: 1310720 bytes becomes 1310720 / 1024 / 1024 = 1.25, shown as
		// "1.25MB".
		long size = dirSize(new File(TApplication.imageDir)) + dirSize(TApplication.appContext.getCacheDir());
		// Locale.US fixes the decimal point, so devices in locales that use a comma still get
		// "1.25MB".
		return String.format(java.util.Locale.US, "%.2fMB", size / 1024f / 1024f);
	}

	private static long dirSize(File file)
	{
		// A null or missing file counts as zero.
		if (null == file || !file.exists())
		{
			return 0;
		}
		if (file.isFile())
		{
			return file.length();
		}
		long size = 0;
		// listFiles gives null when the directory cannot be read, which is then counted as empty;
		// each child is summed recursively, so deep trees add to the stack depth.
		File[] children = file.listFiles();
		if (null != children)
		{
			for (File child : children)
			{
				size += dirSize(child);
			}
		}
		return size;
	}
}
