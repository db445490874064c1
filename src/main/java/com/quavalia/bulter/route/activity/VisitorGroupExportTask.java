/*
 * Reads the visitor group logs from the local tables on the executor, packs them into a JSON array
 * string and passes it to uploadGroupName.
 */
package com.quavalia.bulter.route.activity;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

import org.json.JSONException;

import com.quavalia.bulter.R;
import com.quavalia.bulter.system.interf.TApplication;
import com.quavalia.bulter.system.util.BackgroundTask;
import com.quavalia.bulter.system.util.TableDao;
import com.quavalia.util.json.OperationJson;

final class VisitorGroupExportTask extends BackgroundTask {

	private VisitorGroupActivity activity;

	VisitorGroupExportTask(VisitorGroupActivity activity,
			ExecutorService executor) {
		super(executor);
		this.activity = activity;
	}

	@Override
	protected void onPrepare() {

	}

	@Override
	protected void onResult(Object result) {
		// The result is copied into a fresh list before packing, so the list returned by TableDao
		// is not passed to the packer.
		ArrayList list = new ArrayList();
		list.addAll((ArrayList) result);
		try {
			// Backslashes are removed first. Then the VisitorGroupActivity_003 string is removed
			// wherever it sits right before a "{" or right after a "}".
			String s = OperationJson.packageJsonArray(list).replace("\\", "");
			s = s.replace(TApplication.appContext.getString(R.string.VisitorGroupActivity_003) + "{", "{");
			s = s.replace("}" + TApplication.appContext.getString(R.string.VisitorGroupActivity_003), "}");
			activity.uploadGroupName(s);
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	@Override
	protected Object doInBackground() {
		new TableDao();
		return TableDao.getVisitorGroupLogs();
	}

}
