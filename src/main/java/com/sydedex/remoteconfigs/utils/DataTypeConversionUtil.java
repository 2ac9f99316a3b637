package com.sydedex.remoteconfigs.utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Turns JSON into plain serializable collections: objects become HashMaps, arrays ArrayLists and
 * JSON null a null value, so the result can be saved to disk and put into an Intent.
 */
public class DataTypeConversionUtil {

    /**
     * JSONObject转HashMap
     * @param jsonObject
     * @return null when jsonObject is null
     */
    public static HashMap<String, Object> jsonObjectToHashMap(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null) {
            return null;
        }
        HashMap<String, Object> map = new HashMap<>();
        Iterator<String> keys = jsonObject.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, toPlainValue(jsonObject.get(key)));
        }
        return map;
    }

    private static Object toPlainValue(Object value) throws JSONException {
        if (value instanceof JSONObject) {
            return jsonObjectToHashMap((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            ArrayList<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(toPlainValue(array.get(i)));
            }
            return list;
        }
        return value == JSONObject.NULL ? null : value;
    }
}
