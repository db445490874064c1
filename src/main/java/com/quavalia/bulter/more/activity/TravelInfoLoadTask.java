/*
 * Loads the list of information types for TravelInformationActivity in the background and builds
 * the activity's tabs from it.
 */
package com.quavalia.bulter.more.activity;

import com.quavalia.bulter.more.api.InformationRepository;
import com.quavalia.bulter.system.bean.ResponseBean;
import com.quavalia.bulter.system.util.BackgroundTask;

import java.util.ArrayList;

final class TravelInfoLoadTask extends BackgroundTask {
	private TravelInformationActivity activity;
	TravelInfoLoadTask(TravelInformationActivity activity) {
		this.activity = activity;
	}

	@Override
	protected final void onPrepare() {
		
	}

	@SuppressWarnings("unchecked")
	@Override
	protected final void onResult(Object result) {
		ResponseBean response = (ResponseBean) result;
		if (response.isSuccess()) {
			// tabItems is assigned before initTab is called. A failed response is ignored: no
			// toast is shown and no tabs are built.
			activity.tabItems = (ArrayList) response.getData();
			activity.initTab();
		}
	}

	@Override
	protected final Object doInBackground() {
		InformationRepository informationRepository = new InformationRepository();
		return informationRepository.loadInformationTypes();
	}
}
