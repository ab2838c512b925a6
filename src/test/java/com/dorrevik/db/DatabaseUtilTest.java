package com.dorrevik.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Context;

import com.dorrevik.data.ApiUrls;
import com.dorrevik.data.to.AdvTO;
import com.dorrevik.data.to.FloatMenuItemTO;
import com.dorrevik.data.to.MessageTO;
import com.dorrevik.data.to.SystemMessageTO;
import com.dorrevik.data.to.UserTO;
import com.dorrevik.util.Util;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The SDK's SQLite cache and account history (issue 3). */
@RunWith(RobolectricTestRunner.class)
public class DatabaseUtilTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private DatabaseUtil db;

    @Before
    public void open() {
        // Cleared again in close(); here it names port 1 on the loopback address.
        System.setProperty("dorrevik.server", "http://127.0.0.1:1/");
        // Drops any instance an earlier test left, so each test opens the database afresh.
        DatabaseUtil.destroy();
        db = DatabaseUtil.getInstance(context);
    }

    @After
    public void close() {
        DatabaseUtil.destroy();
        System.clearProperty("dorrevik.server");
    }

    private static <T> List<T> parse(String json, Class<T[]> type) {
        // Single quotes become double so the JSON reads without escapes; test strings therefore
        // cannot hold an apostrophe. The copy gives a list that can grow, unlike Arrays.asList.
        return new ArrayList<T>(Arrays.asList(new Gson().fromJson(json.replace('\'', '"'), type)));
    }

    private static UserTO user(long mid, String name, long lastLogin) {
        UserTO user = new UserTO();
        user.setMid(mid);
        user.setUsername(name);
        user.setToken("token-" + mid);
        user.setLastLoginTime(lastLogin);
        user.setEncryptedStrV4("key-" + mid);
        return user;
    }

    @Test
    public void keepsTheAccountHistory() {
        Util.sharedPreferencesSave("dj_key_fake_imei", "860000000000001", context);
        // The fake IMEI is saved, then reread. With it set the session key is stored; with an
        // empty one it is not (next test).
        ApiUrls.refreshDeviceInfo(context);
        UserTO alice = user(1001, "alice", 100);
        alice.setPh(DatabaseUtil.signParams("13800000001"));
        assertTrue(db.saveUser(alice));
        assertTrue(db.saveUser(user(1002, "bob", 200)));
        // A second save of the same mid returns false.
        assertFalse(db.saveUser(alice));

        // Reopened so the rows are read back from the database, not from the open instance.
        DatabaseUtil.destroy();
        db = DatabaseUtil.getInstance(context);
        List<UserTO> users = DatabaseUtil.getAllUsers();
        // Latest login first: bob at 200 before alice at 100.
        assertEquals(Arrays.asList(1002L, 1001L), Arrays.asList(users.get(0).getMid(), users.get(1).getMid()));
        UserTO saved = users.get(1);
        assertEquals("alice", saved.getUsername());
        assertEquals("key-1001", saved.getEncryptedStrV4());
        assertEquals(DatabaseUtil.signParams("13800000001"), saved.getPh());
        assertFalse(saved.getPh().equals(DatabaseUtil.signParams("13800000002")));

        ContentValues values = new ContentValues();
        values.put("NICKNAME", "Alice");
        db.updateUserRow(values, "MID=?", new String[]{"1001"});
        assertEquals("Alice", DatabaseUtil.getAllUsers().get(1).getNickname());
        // Returns the number of rows removed.
        assertEquals(1, db.deleteUser(1002));
        assertEquals(1, DatabaseUtil.getAllUsers().size());
    }

    @Test
    public void keepsNoSessionKeyWithoutAFakeImei() {
        Util.sharedPreferencesSave("dj_key_fake_imei", "", context);
        ApiUrls.refreshDeviceInfo(context);
        assertTrue(db.saveUser(user(7, "carol", 1)));
        assertNull(DatabaseUtil.getAllUsers().get(0).getEncryptedStrV4());
    }

    @Test
    public void findsAdvertsByTriggerPoint() {
        // Trigger points match exactly: 129 is not returned for 128. Ids 2 and 3 match 128, with
        // id 3 first.
        db.replaceAdvs(parse("[{'id':1,'trigger_point':32,'pic':'p1'},{'id':2,'trigger_point':128},"
                + "{'id':3,'trigger_point':128,'url':'u3'},{'id':4,'trigger_point':129}]", AdvTO[].class));
        List<AdvTO> menuAdverts = db.getAdvsByTriggerPoint(128);
        assertEquals(2, menuAdverts.size());
        assertEquals("u3", menuAdverts.get(0).getUrl());
        assertEquals("p1", db.getFirstAdv(32).getPic());
        // null leaves the table empty.
        db.replaceAdvs(null);
        assertNull(db.getFirstAdv(32));
    }

    @Test
    public void givesTheFloatMenuByTriggerMask() {
        // Worked: mask 4 matches trigger points 5 and 4, but item 3 has support '0' and is left
        // out, so one item; mask 1 matches 1 and 5, two items.
        db.replaceFloatMenu(parse("[{'id':1,'title':'a','trigger_point':1,'support':'1'},"
                + "{'id':2,'title':'b','trigger_point':5,'support':'1','url':'https://x/b'},"
                + "{'id':3,'title':'c','trigger_point':4,'support':'0'}]", FloatMenuItemTO[].class));
        List<FloatMenuItemTO> web = db.getFloatMenuItems(4);
        assertEquals(1, web.size());
        assertEquals(2, web.get(0).getId());
        // The stored https URL comes back as http.
        assertEquals("http://x/b", web.get(0).getUrl());
        assertEquals(2, db.getFloatMenuItems(1).size());
    }

    @Test
    public void keepsSystemMessagesByCategoryUnreadFirst() {
        // Unread before read, newest first within each: c (unread, 200), b (unread, 100), a (read,
        // 300).
        db.replaceSystemMessagesByCategory(parse("[{'read':1,'message':{'id':'a','business_category':1,'publish_time':300}},"
                + "{'read':0,'message':{'id':'b','business_category':1,'publish_time':100}},"
                + "{'read':0,'message':{'id':'c','business_category':1,'publish_time':200,'media_url':'m'}}]", SystemMessageTO[].class), "1");
        // Each category is replaced on its own; clearing category 1 below leaves 2 untouched.
        db.replaceSystemMessagesByCategory(parse("[{'message':{'id':'d','business_category':2}}]", SystemMessageTO[].class), "2");
        List<MessageTO> first = db.getMessagesByCategory("1");
        assertEquals("c,b,a", first.get(0).getId() + "," + first.get(1).getId() + "," + first.get(2).getId());
        assertEquals("m", first.get(0).getMediaUrl());
        assertEquals(200, first.get(0).getPublishTime());

        db.replaceSystemMessagesByCategory(null, "1");
        assertTrue(db.getMessagesByCategory("1").isEmpty());
        assertEquals("d", db.getMessagesByCategory("2").get(0).getId());
    }
}
