/*
 * Every parser passes its text through toArray, so all three share one input rule. Each then walks
 * the array and copies named string fields into a new bean per object. hotelsToJson writes the
 * same four hotel keys back, so its output can be read again with parseHotels.
 */
package com.quavalia.bulter.route.util;

import com.quavalia.bulter.route.bean.AttachBean;
import com.quavalia.bulter.route.bean.DriverBean;
import com.quavalia.bulter.route.bean.HotelsBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Parses the hotel, driver and attachment arrays of a route detail (route_hotels, route_drivers,
 * route_attachs), with the keys RouteService reads. Empty or unreadable text gives an empty list.
 */
public final class RouteDataParser {

	private static JSONArray toArray(String json) {
		// Null, blank text and the literal "null" (after trimming) return an empty array without
		// any parse attempt.
		if (json == null || json.trim().length() == 0 || json.trim().equals("null")) {
			return new JSONArray();
		}
		try {
			// Text that is not a JSON array, such as "{}", throws here and falls back to an empty
			// array.
			return new JSONArray(json);
		} catch (JSONException e) {
			e.printStackTrace();
			return new JSONArray();
		}
	}

	public static ArrayList<HotelsBean> parseHotels(String json) {
		ArrayList<HotelsBean> list = new ArrayList<HotelsBean>();
		JSONArray array = toArray(json);
		for (int i = 0; i < array.length(); i++) {
			// optJSONObject gives null for entries that are not objects, such as a number or a
			// string. Those entries are skipped, so the list can be shorter than the array.
			JSONObject object = array.optJSONObject(i);
			if (object == null) {
				continue;
			}
			HotelsBean bean = new HotelsBean();
			// optString gives "" for a missing key, so absent fields become empty strings rather
			// than null.
			bean.setHotelId(object.optString("hotelId"));
			bean.setHotelName(object.optString("hotelName"));
			bean.setHotelPhone(object.optString("hotelPhone"));
			// The JSON key addType is stored as sourceType, and hotelsToJson maps it back the same
			// way.
			bean.setSourceType(object.optString("addType"));
			list.add(bean);
		}
		return list;
	}

	public static ArrayList<DriverBean> parseDrivers(String json) {
		ArrayList<DriverBean> list = new ArrayList<DriverBean>();
		JSONArray array = toArray(json);
		for (int i = 0; i < array.length(); i++) {
			JSONObject object = array.optJSONObject(i);
			if (object == null) {
				continue;
			}
			DriverBean bean = new DriverBean();
			bean.setDriverId(object.optString("driverId"));
			bean.setDriverName(object.optString("driverName"));
			bean.setDriverPhone(object.optString("driverPhone"));
			// The JSON key plateNumber fills the driver's car number.
			bean.setDriverCarNumber(object.optString("plateNumber"));
			bean.setDriverAddType(object.optString("addType"));
			list.add(bean);
		}
		return list;
	}

	public static ArrayList<AttachBean> parseAttachments(String json) {
		ArrayList<AttachBean> list = new ArrayList<AttachBean>();
		JSONArray array = toArray(json);
		for (int i = 0; i < array.length(); i++) {
			JSONObject object = array.optJSONObject(i);
			if (object == null) {
				continue;
			}
			AttachBean bean = new AttachBean();
			bean.setAttachId(object.optString("attachId"));
			bean.setAttachName(object.optString("attachName"));
			bean.setAttachUrl(object.optString("attachUrl"));
			bean.setCreateTime(object.optString("createTime"));
			list.add(bean);
		}
		return list;
	}

	/**
	 * The inverse of parseHotels: the hotels JSON kept in the route (table_rolllist.hotel).
	 */
	public static String hotelsToJson(ArrayList<HotelsBean> hotels) {
		JSONArray array = new JSONArray();
		// If a put throws partway through, the loop stops and the array keeps the hotels added so
		// far; that partial array is what gets returned.
		try {
			for (HotelsBean bean : hotels) {
				JSONObject object = new JSONObject();
				object.put("hotelId", bean.getHotelId());
				object.put("hotelName", bean.getHotelName());
				object.put("hotelPhone", bean.getHotelPhone());
				object.put("addType", bean.getSourceType());
				array.put(object);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return array.toString();
	}
}
