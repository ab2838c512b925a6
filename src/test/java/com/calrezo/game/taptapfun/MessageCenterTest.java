package com.calrezo.game.taptapfun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import channel.server.ChannelServer;

import com.dorrevik.Dorrevik;
import com.dorrevik.activity.SdkActivity;
import com.dorrevik.data.to.CenterMessageTO;
import com.dorrevik.db.DatabaseUtil;
import com.dorrevik.fragment.CommonWebviewFragment;
import com.dorrevik.fragment.DrogueMenuFragment;
import com.dorrevik.fragment.account.MessageHelper;
import com.dorrevik.util.ResourceIds;
import com.dorrevik.widget.pulltorefresh.PullToRefreshListView;
import com.quicksdk.apiadapter.dorrevik.ExtendAdapter;


import io.dcloud.PandoraEntryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Issue 10: the message center the float menu opens, and the message helpers. */
@RunWith(RobolectricTestRunner.class)
public class MessageCenterTest {
    private ChannelServer server;
    private PandoraEntryActivity game;

    @Before
    public void startAndLogIn() throws Exception {
        server = ChannelServer.start(0);
        System.setProperty("dorrevik.server", server.baseUrl());
        game = ShellTest.startGame().get();
        LoginFlow.logIn(game, server);
    }

    @After
    public void stop() {
        DatabaseUtil.destroy();
        System.clearProperty("dorrevik.server");
        server.stop();
    }

    /** Opens the member center, then the message center of the category from its menu. */
    private SdkActivity openCenter(long categoryId, String name) {
        ExtendAdapter.getInstance().callFunction(game, 102);
        Intent intent = shadowOf(game).getNextStartedActivity();
        SdkActivity menu = Robolectric.buildActivity(SdkActivity.class, intent).setup().get();
        CenterMessageTO category = new CenterMessageTO();
        category.setCenterId(categoryId);
        category.setName(name);
        ((DrogueMenuFragment) menu.getFragment()).showFragment(DrogueMenuFragment.TYPE_MESSAGE, category);
        shadowOf(Looper.getMainLooper()).idle();
        return menu;
    }

    private static void touch(View view, int action, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 50, y, 0));
    }

    @Test
    public void announcementsLoadPageByPageAndPullToRefreshReloadsTheFirst() throws Exception {
        SdkActivity menu = openCenter(113, "");
        PullToRefreshListView pull = menu.findViewById(ResourceIds.id.message_list);
        ListView list = pull.getRefreshableView();
        AccountLoginTest.waitFor(() -> list.getAdapter().getCount() == 20);
        while (list.getLastVisiblePosition() < 19) {
            list.scrollListBy(list.getHeight());
        }
        AccountLoginTest.waitFor(() -> list.getAdapter().getCount() == 22);
        assertEquals("2", server.received("sdkv4/message/announce/list").get(1).params.get("page"));

        while (list.getFirstVisiblePosition() > 0 || list.getChildAt(0).getTop() < 0) {
            list.scrollListBy(-list.getHeight());
        }
        touch(pull, MotionEvent.ACTION_DOWN, 10);
        touch(pull, MotionEvent.ACTION_UP, 10 + 100 * menu.getResources().getDisplayMetrics().density);
        AccountLoginTest.waitFor(() -> list.getAdapter().getCount() == 20);
        assertEquals("1", server.received("sdkv4/message/announce/list").get(2).params.get("page"));
    }

    @Test
    public void aCategorysMessagesAreCachedAndItsUnreadCountCleared() throws Exception {
        openCenter(1, "系统消息");
        AccountLoginTest.waitFor(() -> Dorrevik.getInstance().getNewMsgNum() == 1);
        assertEquals(2, DatabaseUtil.getInstance(game).getMessagesByCategory("1").size());
        assertEquals("1", server.received("sdkv4/message/read_by_business").get(0).params.get("category"));
    }

    @Test
    public void aMessagesLinkOpensItsPageAndALongPressCopiesItsText() throws Exception {
        SdkActivity menu = openCenter(1, "系统消息");
        ListView list = ((PullToRefreshListView) menu.findViewById(ResourceIds.id.message_list)).getRefreshableView();
        AccountLoginTest.waitFor(() -> list.getChildCount() == 2);
        View first = list.getChildAt(0);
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

    @Test
    public void theHelperHandsTheUnreadCountsToDorrevikAndMarksAConversationRead() throws Exception {
        MessageHelper.fetchCenterMessages(game);
        AccountLoginTest.waitFor(() -> Dorrevik.getInstance().getNewMsgNum() == 3);

        CenterMessageTO conversation = new CenterMessageTO();
        conversation.setSessionId("chat-7");
        conversation.setSenderMidValue(20001L);
        MessageHelper.markMessageRead(game, conversation, true);
        AccountLoginTest.waitFor(() -> server.received("sdkv4/message/types").size() == 2);
        assertEquals("chat-7", server.received("sdkv4/message/site/read").get(0).params.get("session_id"));
    }
}
