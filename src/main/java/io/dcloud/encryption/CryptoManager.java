/*
 * Keeps per-app resource keys in a process-wide singleton and decrypts framed resource data.
 * decryptData needs no instance state: it checks a four-byte header and reads a length-prefixed
 * key block. It unwraps that block with a public key chosen by a header byte, then decrypts the
 * remaining body with that key and an IV from KeyProvider, calling helper methods by name through
 * InvokeExecutorHelper. loadResourceKeys turns a feature's resources object into a name-to-key map
 * and replaces the app's entry, which getResourceKeys later returns.
 */
package io.dcloud.encryption;

import android.content.Context;

import io.dcloud.common.adapter.util.InvokeExecutorHelper;
import io.dcloud.common.util.JSONUtil;

import java.security.PublicKey;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CryptoManager {
    public static final String TAG = CryptoManager.class.getSimpleName();

    /**
     * Maps an app id to that app's map from resource name to key.
     */
    private HashMap<String, Map<String, String>> resourceKeys;

    /**
     * The instance is created on the first getInstance call, and class initialization ensures that
     * happens only once.
     */
    private static class InstanceHolder {
        public static final CryptoManager INSTANCE = new CryptoManager();
    }

    public static CryptoManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private CryptoManager() {
        resourceKeys = new HashMap<String, Map<String, String>>();
    }

    /**
     * 解密数据，匹配解密流程
     * @param context 上下文
     * @param data 资源数据
     * @return 解密字符串
     */
    public static String decryptData(Context context, byte[] data) {
        String result = null;
        // Bytes 0 to 3 are a fixed header, bytes 5 and 6 the key-block length, byte 7 the key
        // slot, and from byte 8 the key block followed by the body; other input returns null.
        if (data != null && data.length > 8 && data[0] == 0x05 && data[1] == 0x0f && data[2] == 0x35 && data[3] == 0x2b) { // 匹配开始
            byte position = data[7];
            // This is the unsigned value of byte 5 shifted left by 8; adding byte 6 makes a
            // big-endian length, e.g. 0x01 and 0x00 give 256.
            int rsaEL =  Integer.parseInt(Integer.toHexString(data[5] & 0xff), 16) << 8;
            rsaEL += Integer.parseInt(Integer.toHexString(data[6] & 0xff), 16);
            // A length reaching past the end returns null; a length of exactly data.length - 8
            // leaves an empty body.
            if (rsaEL > data.length - 8) {
                return result;
            }
            byte[] rsaEB = new byte[rsaEL];
            for (int i = 0; i < rsaEL; i++) {
                rsaEB[i] = data[i + 8];
            }
            try {
                String publicKeyStr = KeyProvider.getPublicKey(context, position);
                PublicKey publicKey = (PublicKey) InvokeExecutorHelper.RSAUtils.invoke(
                                          "loadPublicKey", new Class[] { String.class }, publicKeyStr);
                // The unwrapped bytes become a String in the platform default charset.
                String aesKey = new String((byte[]) InvokeExecutorHelper.RSAUtils.invoke(
                                                "decryptDataWithPublicKey",
                                                new Class<?>[] { byte[].class, PublicKey.class }, rsaEB, publicKey));
                // The body is everything after the key block; e.g. 300 bytes with a 256-byte block
                // leaves 36.
                byte[] aesEB = new byte[data.length - rsaEL - 8];
                for (int i = 0 ; i < data.length - rsaEL - 8; i++) {
                    aesEB[i] = data[i + rsaEL + 8];
                }
                // The body is passed as a hex string, together with the unwrapped key and
                // KeyProvider's IV.
                String aesHex = (String)InvokeExecutorHelper.AesEncryptionUtil.invoke("byte2hex",
                                       new Class<?>[] {byte[].class}, new Object[]{aesEB});
                String iv = KeyProvider.getIv();
                result = (String)InvokeExecutorHelper.AesEncryptionUtil.invoke("decrypt",
                                 new Class<?>[] { String.class, String.class, String.class }, aesHex, aesKey, iv);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * 加载项目资源密钥
     *
     * @param appid
     * @param feature
     */
    public static void loadResourceKeys(String appid, JSONObject feature) {
        // An entry is kept only if it is an object with both algorithm and key; only key is
        // stored, under the entry's name, and entries that fail to parse are skipped.
        if (null != feature && feature.has("resources")) {
            JSONObject resources = JSONUtil.getJSONObject(
                                       feature, "resources");
            if (null != resources) {
                Map<String, String> keys = new HashMap<String, String>();
                Iterator<String> res = resources.keys();
                while (res.hasNext()) {
                    String res_name = res.next();
                    if (resources.has(res_name)) {
                        try {
                            JSONObject key = resources.getJSONObject(res_name);
                            if (null != key && key.has("algorithm") && key.has("key")) {
                                String algorithm = key.getString("algorithm");
                                String k = key.getString("key");
                                keys.put(res_name, k);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // If nothing qualifies, the app's existing keys stay; otherwise they are replaced
                // as a whole.
                if (keys.size() > 0) {
                    CryptoManager.getInstance().removeResourceKeys(appid);
                    CryptoManager.getInstance().putResourceKeys(appid, keys);
                }
            }
        }
    }

    public void removeResourceKeys(String appId) {
        resourceKeys.remove(appId);
    }

    public void putResourceKeys(String appId, Map<String, String> keys) {
        resourceKeys.put(appId, keys);
    }

    /**
     * Returns null for an app whose keys were never loaded.
     */
    public Map<String, String> getResourceKeys(String appId) {
        return resourceKeys.get(appId);
    }
}
