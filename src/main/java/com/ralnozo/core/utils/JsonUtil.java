/*
 * Wraps LoganSquare serialization and parsing so callers get a fallback value instead of an
 * exception, and turns a map into a flat JSON object with org.json. Failures are printed and
 * swallowed.
 */
package com.ralnozo.core.utils;

import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class JsonUtil {

    private JsonUtil() {
    }

    /**
     * Json serialization
     *
     * @param obj
     * @return
     */
    public static String toJson(Object obj) {
        // Returns "" when serialization throws.
        String result = "";
        try {
            result = LoganSquare.serialize(obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Json deserialization, generic method
     *
     * @param json
     * @return
     */
    public static <T> List<T> fromListJson(String json, Class<T> clazz) {
        // Returns null if parsing throws IOException; other exceptions still propagate.
        List<T> object = null;
        try {
            object = LoganSquare.parseList(json, clazz);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return object;
    }

    /**
     * Json deserialization, generic method
     *
     * @param json
     * @return
     */
    public static <T> T fromJson(String json, Class<T> clazz) {
        // Same contract as fromListJson: null on IOException.
        T object = null;
        try {
            object = com.bluelinelabs.logansquare.LoganSquare.parse(json, clazz);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return object;
    }

    public static String map2JsonString(Map map) {
        JSONObject jb = new JSONObject();
        try {
            // Each entry is removed from the passed map as it is read, so the caller's map is
            // emptied. Keys must be Strings and values are stored via toString, so a null value
            // stops the loop and the object built so far is returned.
            Iterator iterator = map.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                String key = (String) entry.getKey();
                String value = entry.getValue().toString();
                iterator.remove();
                jb.put(key, value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jb.toString();
    }


}
