/*
 * Reads member maps for the given content from the local table in the background, packs them into
 * one JSON array string, and passes it to activity.startRegainTask. Before handing the string on,
 * onResult strips every backslash. It also removes the text_quotation_mark string where it sits
 * just before a { or just after a }.
 */
package com.quavalia.bulter.route.activity;

import com.quavalia.bulter.R;
import com.quavalia.bulter.system.interf.TApplication;
import com.quavalia.bulter.system.util.BackgroundTask;
import com.quavalia.bulter.system.util.TableDao;
import com.quavalia.util.json.OperationJson;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import org.json.JSONException;

final class RegainRoomCardListTask extends BackgroundTask {

	private RegainRoomCardActivity activity;
	private String content;

	RegainRoomCardListTask(RegainRoomCardActivity roomCardActivity,
			ExecutorService backService, String content) {
		super(backService);
		this.activity = roomCardActivity;
		this.content = content;
	}

	@Override
	protected final void onPrepare() {

	}

	@Override
	protected final void onResult(Object result) {
		ArrayList<Map<String, String>> maps = new ArrayList<Map<String, String>>();
		ArrayList<Map<String, String>> roomCardsMaps = (ArrayList<Map<String, String>>) result;
		// The result is copied into a fresh list before packing.
		maps.addAll(roomCardsMaps);
		try {
			String allString = OperationJson.packageJsonArray(maps);
			allString = allString
					.replace("\\", "")
					.replace(
							TApplication.appContext
									.getString(R.string.text_quotation_mark)
									+ "{", "{")
					.replace(
							"}"
									+ TApplication.appContext
											.getString(R.string.text_quotation_mark),
							"}");
			activity.startRegainTask(allString);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected final Object doInBackground() {
		return new TableDao().getMemberMapsWithHotel(content);
	}

}
