/*
 * Turns JSON text into string maps. toMap copies one object's top-level keys and values, and
 * toMapList runs toMap on each element of an array. Input that AppUtils.isEmpty accepts returns an
 * empty result without parsing.
 */
package com.quavalia.bulter.system.util;

import common.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtils {

	public static HashMap<String,String> toMap(String content) throws JSONException{
		   HashMap<String,String> map = new HashMap<String, String>();
			if (AppUtils.isEmpty(content)) {
				return map;
			}
			JSONObject jsonObject = new JSONObject(content);
			Iterator iterator = jsonObject.keys();
			String key = "";
			String value = "";
			while (iterator.hasNext()) {
				key = ((String) iterator.next()).toString();
				value = jsonObject.getString(key);
				map.put(key, value);
			}
			return map;
	}
	
	/**
	 * Unlike toMap, this is an instance method, so callers need a JsonUtils object.
	 */
	public final ArrayList<HashMap<String, String>> toMapList(final String jsonstring) throws JSONException {
		ArrayList<HashMap<String, String>> map = new ArrayList<HashMap<String, String>>();
		if (AppUtils.isEmpty(jsonstring)) {
			return map;
		}
		JSONArray jsonArray = new JSONArray(jsonstring);
		for (int i = 0; i < jsonArray.length(); i++) {
			// Each element is read as a string and parsed again by toMap, so every element must be
			// a JSON object.
			String content = jsonArray.getString(i);
			map.add(toMap(content));
		}
		return map;
	}
}
