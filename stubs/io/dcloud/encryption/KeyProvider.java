/* Stand-in for the DCloud engine's key store (not served): it holds no key. */
package io.dcloud.encryption;

import android.content.Context;

public class KeyProvider {
    public static String getPublicKey(Context context, byte position) {
        return null;
    }

    public static String getIv() {
        return null;
    }
}
