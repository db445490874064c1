/*
 * doInBackground reads the member rows for one hotel through TableDao. onResult then serializes
 * those rows into a JSON array string and passes it, with the activity, to a RoomAllotTask.
 */
package com.quavalia.bulter.route.activity;

import com.quavalia.bulter.R;
import com.quavalia.bulter.system.interf.TApplication;
import com.quavalia.bulter.system.util.BackgroundTask;
import com.quavalia.bulter.system.util.TableDao;
import com.quavalia.util.json.OperationJson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;

import org.json.JSONException;

/**
 * 按酒店读取团员数据，转换为 JSON 字符串后交给分房任务
 */
final class RoomDataTask extends BackgroundTask {
	private String cacheKey;
	private AllotRoomActivity activity;
	
	RoomDataTask(AllotRoomActivity activity, ExecutorService threadPool, String cacheKey){
		super(threadPool);
		this.activity = activity;
		this.cacheKey = cacheKey;
	}
	
	@Override
	protected final void onPrepare() {
		
	}
	
	@Override
	@SuppressWarnings("unchecked")
	protected final void onResult(Object result) {
		ArrayList<HashMap<String, String>> datas = new ArrayList<HashMap<String,String>>();
		// The result is cast unchecked to a list of string maps and copied into a new list.
		datas.addAll((ArrayList<HashMap<String, String>>) result);
		try {
			// Backslashes are stripped, and the quote resource text is removed wherever it
			// directly precedes "{" or follows "}"; on JSONException the trace is printed and no
			// allot task is created.
			String memberStr = OperationJson.packageJsonArray(datas).replace("\\", "")
					.replace(TApplication.appContext.getString(R.string.quote)+"{", "{")
					.replace("}"+TApplication.appContext.getString(R.string.quote), "}");
			new RoomAllotTask(activity, memberStr);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	protected final Object doInBackground() {
		TableDao dao = new TableDao();
		return dao.getMemberMapsWithHotel(cacheKey);
	}
	
}
