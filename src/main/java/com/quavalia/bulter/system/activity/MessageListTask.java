/*
 * Loads one page of stored messages for MessageBoxActivity's pull-to-refresh list. doInBackground
 * reads up to ten rows for the current guide from table_message, highest id first, starting at
 * activity.pageIndex times ten, and maps each row onto an InfoBean. onResult clears the list when
 * pageIndex is 0 and appends the page. It advances pageIndex only after a full page, so the next
 * call reads the following ten rows.
 */
package com.quavalia.bulter.system.activity;

import android.database.Cursor;
import android.widget.ListView;

import com.quavalia.bulter.system.bean.InfoBean;
import com.quavalia.bulter.system.database.DbCache;
import com.quavalia.bulter.system.interf.TApplication;
import com.quavalia.bulter.system.util.BackgroundTask;
import com.quavalia.bulter.system.util.DatabaseHelper;
import com.quavalia.bulter.system.util.TableDao;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

final class MessageListTask extends BackgroundTask {
	private MessageBoxActivity activity;
	private String typeFilter;
	private String statusFilter;

	MessageListTask(MessageBoxActivity activity, ExecutorService executor,
			String typeFilter, String statusFilter) {
		super(executor);
		this.activity = activity;
		this.typeFilter = typeFilter;
		this.statusFilter = statusFilter;
	}

	@Override
	protected final void onPrepare() {

	}

	@Override
	protected final void onResult(Object obj) {
		if (activity.pageIndex == 0) {
			activity.messageList.clear();
		}
		// pageCount holds the item count from before this page is appended, so comparing against
		// it below tells whether anything was added.
		activity.pageCount = activity.messageList.size();
		ArrayList list = (ArrayList) obj;

		activity.messageList.addAll(list);

		// a full page of new messages means more pages may follow
		if (list.size() >= Integer.valueOf("10").intValue()
				&& activity.messageList.size() != activity.pageCount) {
			if (activity.pageIndex == 0) {
				((ListView) activity.listView.getRefreshableView()).setSelection(0);
			}
			activity.pageIndex += 1;
		} else if (activity.messageList.size() > 0) {
			activity.listView.showNoMoreData();
		}
		activity.messageAdapter.notifyDataSetChanged();
		activity.listView.onRefreshComplete();
		// This check comes after the increment, so it runs only when a first load did not advance
		// the page, such as a short or empty first result.
		if (activity.pageIndex == 0) {
			((ListView) activity.listView.getRefreshableView()).setSelection(0);
		}
	}

	@Override
	protected final Object doInBackground() {

		TableDao dao = new TableDao();
		int pageIndex = activity.pageIndex;
		DatabaseHelper mDbHelper = DbCache.reopenDatabase();
		Cursor cursor = mDbHelper.query("table_message", new String[] { "*" },
				"guide_id=?   ", new String[] { TApplication.locationInfo.getGuideId() }, null, null,
				"id desc ", pageIndex * 10 + "," + 10);
		ArrayList msgList = new ArrayList();
		while (cursor.moveToNext()) {
			InfoBean infoBean = new InfoBean();
			String message_id = cursor.getString(cursor
					.getColumnIndex("id"));
			String guide_id_Query = cursor.getString(cursor
					.getColumnIndex("guide_id"));
			infoBean.setValue11(guide_id_Query);

			String message_content = cursor.getString(cursor
					.getColumnIndex("message_content"));
			infoBean.setValue6(message_content);

			String message_from = cursor.getString(cursor
					.getColumnIndex("message_from"));
			infoBean.setValue1(message_from);

			String message_create_time = cursor
					.getString(cursor.getColumnIndex("message_create_time"));
			infoBean.setValue2(message_create_time);

			String message_id_Query = cursor.getString(cursor
					.getColumnIndex("message_id"));
			infoBean.setValue3(message_id_Query);

			String message_level = cursor.getString(cursor
					.getColumnIndex("message_level"));
			infoBean.setValue4(message_level);

			String message_from_type = cursor.getString(cursor
					.getColumnIndex("message_from_type"));
			infoBean.setValue5(message_from_type);

			String message_recode_to = cursor.getString(cursor
					.getColumnIndex("message_recode_to"));
			infoBean.setValue10(message_recode_to);

			String message_title = cursor.getString(cursor
					.getColumnIndex("message_title"));
			infoBean.setValue7(message_title);

			String message_recode_id = cursor.getString(cursor
					.getColumnIndex("message_recode_id"));
			infoBean.setValue9(message_recode_id);

			String message_type = cursor.getString(cursor
					.getColumnIndex("message_type"));
			infoBean.setValue8(message_type);

			String is_read = cursor
					.getString(cursor.getColumnIndex("is_read"));
			infoBean.setValue12(is_read);
			// message_from is read a second time here into value13, so value1 and value13 hold the
			// same column.
			String msg_from = cursor
					.getString(cursor.getColumnIndex("message_from"));
			infoBean.setValue13(msg_from);
			msgList.add(infoBean);
		}
		cursor.close();
		mDbHelper.close();
		return msgList;
	}
}
