/*
 * Handles taps in the hotel popup list. A row whose map has type "0" selects that hotel and starts
 * importing its rooms. Any other row opens the route dialog.
 */
package com.quavalia.bulter.route.activity;

import android.view.View;
import android.widget.AdapterView;

import com.quavalia.bulter.route.bean.HotelsBean;
import com.quavalia.bulter.system.interf.TApplication;

import java.util.HashMap;

final class AccommodationItemClickListener implements AdapterView.OnItemClickListener {

	private AccommodationActivity activity;

	AccommodationItemClickListener(AccommodationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// roomTypeMaps and roomTypes are read at the same position, so the two lists must stay in
		// the same order and length.
		if (((String) ((HashMap) activity.roomTypeMaps.get(position)).get("type"))
				.equals("0")) {
			activity.roomPopup.dismiss();
			activity.roomNameView.setText(((HotelsBean) activity.roomTypes.get(position))
					.getHotelName());
			// runDataTask gets the id already held in routeManager, which this listener does not
			// change. The tapped row's own id goes to fetchRoomData and loadRoomData.
			activity.runDataTask(
					TApplication.routeManager.getSelectHotelId());
			activity.fetchRoomData((String) ((HashMap) activity.roomTypeMaps.get(position)).get(
					"id"));
			// The progress dialog is shown before loadRoomData starts.
			activity.alertDialog.show();
			activity.alertDialog.showCancelButton(false).showContentText(false)
					.setTitleText("导入中...")
					.changeAlertType(5);
			activity.loadRoomData((String) ((HashMap) activity.roomTypeMaps.get(position)).get(
					"id"));
		} else {
			activity.showRouteDialog();
			activity.roomPopup.dismiss();
		}
	}

}
