/*
 * Loads member maps from TableDao on the given executor, packs them into one JSON array string and
 * passes it to CallTheRollActivity.startStateTask. A null result, or a JSONException while
 * packing, ends the run with no call.
 */
package com.quavalia.bulter.route.activity;

import com.quavalia.bulter.R;
import com.quavalia.bulter.system.interf.TApplication;
import com.quavalia.bulter.system.util.BackgroundTask;
import com.quavalia.bulter.system.util.TableDao;
import com.quavalia.util.json.OperationJson;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

import org.json.JSONException;

final class RollJsonTask extends BackgroundTask {
	private CallTheRollActivity rollActivity;

	RollJsonTask(CallTheRollActivity rollActivity, ExecutorService executor) {
		super(executor);
		this.rollActivity = rollActivity;
	}

	@Override
	protected final void onPrepare() {
	}

	@Override
	protected final void onResult(Object result) {
		if (result != null) {
			try {
				// Backslashes are stripped first, then the double_marks string resource is removed
				// wherever it sits directly before an opening brace or directly after a closing
				// brace.
				String jsonString = OperationJson.packageJsonArray((ArrayList) result)
						.replace("\\", "")
						.replace(TApplication.appContext.getString(R.string.double_marks) + "{", "{")
						.replace("}" + TApplication.appContext.getString(R.string.double_marks), "}");
				CallTheRollActivity.startStateTask(this.rollActivity, jsonString);
			} catch (JSONException ex) {
				ex.printStackTrace();
			}
		}

	}

	@Override
	protected final Object doInBackground() {
		return TableDao.getMemberMaps();
	}
}
