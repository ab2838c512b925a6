/* Stand-in for the DCloud engine's JSON helpers (not served): only the call CryptoManager makes. */
package io.dcloud.common.util;

import org.json.JSONObject;

public class JSONUtil {
    /** The object under the key, or null when there is none or it is not an object. */
    public static JSONObject getJSONObject(JSONObject object, String key) {
        return object == null ? null : object.optJSONObject(key);
    }
}
