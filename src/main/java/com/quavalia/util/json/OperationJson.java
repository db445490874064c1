package com.quavalia.util.json;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Packs table rows into JSON text for the batch uploads.
 */
public final class OperationJson {

	/**
	 * Each map becomes one JSON object, put into the array as its own text, so the result reads
	 * ["{\"k\":\"v\"}",..]; callers strip the escapes and the quotes around the braces.
	 */
	public static String packageJsonArray(List<? extends Map<String, String>> datas) throws JSONException {
		JSONArray array = new JSONArray();
		if (datas == null) {
			return array.toString();
		}
		for (Map<String, String> data : datas) {
			JSONObject object = new JSONObject();
			for (Map.Entry<String, String> entry : data.entrySet()) {
				object.put(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
			}
			array.put(object.toString());
		}
		return array.toString();
	}
}
