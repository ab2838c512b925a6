package com.calrezo.game.taptapfun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import channel.server.ChannelServer;

import com.dorrevik.Dorrevik;
import com.dorrevik.activity.SdkActivity;
import com.dorrevik.data.to.CenterMessageTO;
import com.dorrevik.data.request.PendingRequests;
import com.dorrevik.db.DatabaseUtil;
import com.dorrevik.fragment.CommonWebviewFragment;
import com.dorrevik.util.ResourceIds;
import com.dorrevik.widget.pulltorefresh.PullToRefreshListView;

import java.time.Duration;
import java.util.ArrayList;

import io.dcloud.PandoraEntryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Issues 10, 18 and 22: the message center, opened from the account page's categories, and the message helpers. */
@RunWith(RobolectricTestRunner.class)
public class MessageCenterTest {
    private ChannelServer server;
    private ActivityController<PandoraEntryActivity> gameScreen;
    private PandoraEntryActivity game;

    @Before
    public void startAndLogIn() throws Exception {
        server = ChannelServer.start(0);
        System.setProperty("dorrevik.server", server.baseUrl());
        gameScreen = ShellTest.startGame();
        game = gameScreen.get();
        // The count a test before left in the channel's singleton.
        Dorrevik.getInstance().setAllMsgToHint(new ArrayList<CenterMessageTO>(), false);
        LoginFlow.logIn(game, server);
    }

    @After
    public void stop() {
        PendingRequests.cancelAll();
        DatabaseUtil.destroy();
        System.clearProperty("dorrevik.server");
        server.stop();
    }

    /** Opens the menu, on the account page, and taps its 公告 row. */
    private SdkActivity openAnnouncements() throws Exception {
        SdkActivity menu = openMenu();
        // The category rows appear only after the account page has loaded.
        AccountLoginTest.waitFor(() -> category(menu, 2) != null);
        assertEquals("公告", text(category(menu, 2), ResourceIds.id.message_list_title));
        category(menu, 2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return menu;
    }

    /** The sync the init's reply runs 5 minutes later. */
    private void sync() throws Exception {
        // Moving the clock 5 minutes fires the delayed sync. It is done once the database holds
        // the 3 test messages.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        AccountLoginTest.waitFor(() -> DatabaseUtil.getInstance(game).getMessageCenter().size() == 3);
    }

    /** The float icon over the game's screen opens the menu, on the account page. */
    private SdkActivity openMenu() {
        ViewGroup content = game.findViewById(android.R.id.content);
        content.getChildAt(content.getChildCount() - 1).performClick();
        return Robolectric.buildActivity(SdkActivity.class, shadowOf(game).getNextStartedActivity()).setup().get();
    }

    /** The account page's row of a message category: 0 系统消息, 1 活动消息, 2 公告. */
    private static View category(SdkActivity menu, int row) {
        shadowOf(Looper.getMainLooper()).idle();
        return ((ViewGroup) menu.findViewById(ResourceIds.id.message_category_list)).getChildAt(row);
    }

    /** The new-message badge of the menu's account row (the menu's rows have the ids 1000 + index, -1 for this one). */
    private static View badge(SdkActivity menu) {
        // 999 is 1000 + (-1), the id of the account row.
        return ((ViewGroup) menu.findViewById(ResourceIds.Id.account_layout).findViewById(999)).getChildAt(0);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void touch(View view, int action, float y) {
        // Each touch is at x = 50 with a fresh uptime, so the list sees a real drag.
        view.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 50, y, 0));
    }

    @Test
    public void announcementsLoadPageByPageAndPullToRefreshReloadsTheFirst() throws Exception {
        SdkActivity menu = openAnnouncements();
        PullToRefreshListView pull = menu.findViewById(ResourceIds.id.message_list);
        ListView list = pull.getRefreshableView();
        // The first page holds 20 rows.
        AccountLoginTest.waitFor(() -> list.getAdapter().getCount() == 20);
        // Scroll until row 19 is on screen. The -1/+1 nudge then reports the end to the scroll
        // listener, which asks for page 2.
        while (list.getLastVisiblePosition() < 19) {
            list.scrollListBy(list.getHeight());
        }
        list.scrollListBy(-1);
        list.scrollListBy(1);
        // 22 = 20 from page 1 + 2 from page 2.
        AccountLoginTest.waitFor(() -> list.getAdapter().getCount() == 22);
        assertEquals("2", server.received("sdkv4/message/announce/list").get(1).params.get("page"));
        // The last page was not full: scrolling to its end again asks for no further page.
        list.scrollListBy(-1);
        list.scrollListBy(1);
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(22, list.getAdapter().getCount());
        assertEquals(2, server.received("sdkv4/message/announce/list").size());

        // Scroll back until row 0 is shown with its top not cut off. The pull only starts at the
        // very top.
        while (list.getFirstVisiblePosition() > 0 || list.getChildAt(0).getTop() < 0) {
            list.scrollListBy(-list.getHeight());
        }
        touch(pull, MotionEvent.ACTION_DOWN, 10);
        // The drag is 100 dp in pixels, e.g. 200 px at density 2.
        touch(pull, MotionEvent.ACTION_UP, 10 + 100 * menu.getResources().getDisplayMetrics().density);
        AccountLoginTest.waitFor(() -> list.getAdapter().getCount() == 20);
        // The refresh asks for page 1 again and replaces the list with its 20 rows.
        assertEquals("1", server.received("sdkv4/message/announce/list").get(2).params.get("page"));
    }

    @Test
    public void aPlayerWhoLogsInAfterTheSyncGetsTheRowsAndTheBadgeWhenTheMenuOpens() throws Exception {
        // The login screen has closed: the game is the screen in front again.
        gameScreen.pause().resume();
        // Logging out and then moving 5 minutes makes the sync run while nobody is logged in. The
        // badge must still come from its 3 stored messages.
        Needle.logout();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        LoginFlow.logIn(game, server);
        SdkActivity menu = openMenu();
        AccountLoginTest.waitFor(() -> category(menu, 2) != null);
        assertEquals(View.VISIBLE, badge(menu).getVisibility());
        assertEquals(3, Dorrevik.getInstance().getNewMsgNum());
    }

    /** 活动消息 holds one new message, with HTML content; 系统消息 two. */
    @Test
    public void aCategoryOpensItsMessagesAndReadingThemClearsItsCountAndTheBadgeWhenNoneIsLeft() throws Exception {
        sync();
        SdkActivity menu = openMenu();
        View event = category(menu, 1);
        assertEquals("活动消息", text(event, ResourceIds.id.message_list_title));
        assertEquals("周末双倍经验，查看活动", text(event, ResourceIds.id.message_list_content));
        assertEquals("1", text(event, ResourceIds.id.message_list_num));
        event.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = ((PullToRefreshListView) menu.findViewById(ResourceIds.id.message_list)).getRefreshableView();
        AccountLoginTest.waitFor(() -> list.getChildCount() == 1);
        Spanned content = (Spanned) ((TextView) list.getChildAt(0).findViewById(ResourceIds.id.item_content)).getText();
        URLSpan[] links = content.getSpans(0, content.length(), URLSpan.class);
        assertEquals(1, links.length);
        assertEquals(server.baseUrl() + "sdkv4/page?name=event", links[0].getURL());
        menu.onBackPressed();
        // The badge stays visible while 系统消息 still has 2 unread.
        AccountLoginTest.waitFor(() -> "0".equals(text(category(menu, 1), ResourceIds.id.message_list_num)));
        assertEquals(View.VISIBLE, badge(menu).getVisibility());

        assertEquals("2", text(category(menu, 0), ResourceIds.id.message_list_num));
        category(menu, 0).performClick();
        AccountLoginTest.waitFor(() -> Dorrevik.getInstance().getNewMsgNum() == 0);
        // Category "1" holds the two 系统消息 rows. Reading them leaves them stored, now counted as
        // read.
        assertEquals(2, DatabaseUtil.getInstance(game).getMessagesByCategory("1").size());
        menu.onBackPressed();
        AccountLoginTest.waitFor(() -> "0".equals(text(category(menu, 0), ResourceIds.id.message_list_num)));
        assertEquals(View.GONE, badge(menu).getVisibility());
    }

    @Test
    public void aMessagesLinkOpensItsPageAndALongPressCopiesItsText() throws Exception {
        sync();
        SdkActivity menu = openMenu();
        category(menu, 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = ((PullToRefreshListView) menu.findViewById(ResourceIds.id.message_list)).getRefreshableView();
        AccountLoginTest.waitFor(() -> list.getChildCount() == 2);
        View first = list.getChildAt(0);
        // A long press on the content copies its plain text and shows a toast.
        first.findViewById(ResourceIds.id.item_content).performLongClick();
        ClipboardManager clipboard = (ClipboardManager) game.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("欢迎来到游戏", clipboard.getText().toString());
        assertEquals("消息内容已复制到粘贴板!", ShadowToast.getTextOfLatestToast());

        first.findViewById(ResourceIds.id.item_action).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(menu.getFragment().getChildFragmentManager()
                .findFragmentById(ResourceIds.Id.content_container) instanceof CommonWebviewFragment);
        WebView web = menu.findViewById(ResourceIds.Id.webview);
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith(server.baseUrl() + "sdkv4/page?name=gift"));
    }
}
