package com.quavalia.bulter.route.util;

import com.quavalia.bulter.route.bean.KeyValueBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Reads and writes a visitor's key/value lists (money_receipt, account_paid) as JSON text
 * [{"key":..,"value":..},..].
 */
public final class JsonUtils {

	/**
	 * Never null: empty or unreadable text gives an empty list.
	 */
	public static ArrayList<KeyValueBean> parseKeyValues(String json) {
		ArrayList<KeyValueBean> list = new ArrayList<KeyValueBean>();
		if (normalizeJson(json).length() == 0) {
			return list;
		}
		try {
			JSONArray array = new JSONArray(json);
			for (int i = 0; i < array.length(); i++) {
				JSONObject object = array.getJSONObject(i);
				KeyValueBean bean = new KeyValueBean();
				bean.setKey(object.optString("key"));
				bean.setValue(object.optString("value"));
				list.add(bean);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
	}

	public static String toKeyValueJson(ArrayList<KeyValueBean> list) {
		JSONArray array = new JSONArray();
		try {
			for (KeyValueBean bean : list) {
				JSONObject object = new JSONObject();
				object.put("key", bean.getKey());
				object.put("value", bean.getValue());
				array.put(object);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return array.toString();
	}

	/**
	 * "" for text that holds no entries (null, "null", "[]", "{}"), else the trimmed text.
	 */
	public static String normalizeJson(String json) {
		if (json == null) {
			return "";
		}
		String text = json.trim();
		if (text.equals("null") || text.equals("[]") || text.equals("{}")) {
			return "";
		}
		return text;
	}
}
