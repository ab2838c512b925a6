package io.dcloud.encryption;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import java.util.Collections;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CryptoManagerTest {
    @Test
    public void keepsResourceKeysPerAppAndDecodesNothing() throws Exception {
        CryptoManager.loadResourceKeys("app1", new JSONObject("{resources:{"
                + "'a.js':{algorithm:'aes',key:'k1'}, 'b.js':{key:'k2'}, 'c.js':{algorithm:'aes'}}}"));
        assertEquals(Collections.singletonMap("a.js", "k1"), CryptoManager.getInstance().getResourceKeys("app1"));
        CryptoManager.loadResourceKeys("app1", new JSONObject("{resources:{'b.js':{key:'k2'}}}"));
        assertEquals(Collections.singletonMap("a.js", "k1"), CryptoManager.getInstance().getResourceKeys("app1"));
        CryptoManager.loadResourceKeys("app1", new JSONObject("{resources:{'d.js':{algorithm:'aes',key:'k4'}}}"));
        assertEquals(Collections.singletonMap("d.js", "k4"), CryptoManager.getInstance().getResourceKeys("app1"));

        Context context = RuntimeEnvironment.getApplication();
        byte[] good = {0x05, 0x0f, 0x35, 0x2b, 0, 0, 2, 0, 1, 2, 3, 4};
        byte[] badHeader = good.clone();
        badHeader[3] = 0x2c;
        byte[] tooLong = good.clone();
        tooLong[6] = 5;
        assertNull(CryptoManager.decryptData(context, badHeader));
        assertNull(CryptoManager.decryptData(context, tooLong));
        assertNull(CryptoManager.decryptData(context, good));
    }
}
