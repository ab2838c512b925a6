package com.calrezo.game.taptapfun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;

import channel.server.ChannelServer;

import com.dorrevik.Dorrevik;
import com.dorrevik.activity.SdkActivity;
import com.dorrevik.data.request.PendingRequests;
import com.dorrevik.db.DatabaseUtil;
import com.dorrevik.fragment.CommonWebviewFragment;
import com.dorrevik.fragment.DrogueMenuFragment;
import com.dorrevik.fragment.FabMenuFragment;
import com.dorrevik.fragment.FeedbackFragment;
import com.dorrevik.fragment.VipFragment;
import com.dorrevik.fragment.WelfareFragment;
import com.dorrevik.util.ResourceIds;
import com.dorrevik.util.Util;
import com.quicksdk.apiadapter.dorrevik.ExtendAdapter;
import com.quicksdk.apiadapter.dorrevik.SdkAdapter;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import io.dcloud.PandoraEntryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Issue 7: the float icon, the float menu and its web pages, from a login in the game. */
@RunWith(RobolectricTestRunner.class)
public class FloatMenuTest {
    private ChannelServer server;
    private PandoraEntryActivity game;

    @Before
    public void startAndLogIn() throws Exception {
        server = ChannelServer.start(0);
        System.setProperty("dorrevik.server", server.baseUrl());
        // Util keeps lastClickTime in a static field that outlives a test. Zeroing it stops this
        // test's first clicks from being judged too close to an earlier test's clicks.
        java.lang.reflect.Field lastClick = Util.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.setLong(null, 0);
        game = ShellTest.startGame().get();
        LoginFlow.logIn(game, server);
    }

    @After
    public void stop() {
        PendingRequests.cancelAll();
        DatabaseUtil.destroy();
        System.clearProperty("dorrevik.server");
        server.stop();
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private SdkActivity started() {
        Intent intent = shadowOf(game).getNextStartedActivity();
        return Robolectric.buildActivity(SdkActivity.class, intent).setup().get();
    }

    /**
     * idle(0) runs pending fragment transactions before the shown page is looked up.
     */
    private static Fragment page(SdkActivity menu) {
        idle(0);
        return menu.getFragment().getChildFragmentManager().findFragmentById(ResourceIds.Id.content_container);
    }

    /** The menu's tab of index i (its tabs are built in code with the ids 1000 + i). */
    private static void tab(SdkActivity menu, int i) {
        menu.findViewById(ResourceIds.Id.menu_tab_layout).findViewById(1000 + i).performClick();
    }

    /** The float icon over the game's screen (the game's own view is a FrameLayout), or null. */
    private View icon() {
        ViewGroup content = game.findViewById(android.R.id.content);
        // The icon is added as the content view's last child. Any other last child means no icon
        // is shown.
        View last = content.getChildAt(content.getChildCount() - 1);
        return last instanceof ImageView ? last : null;
    }

    private SdkActivity openByIcon() {
        icon().performClick();
        return started();
    }

    @Test
    public void theIconOpensTheMenuWhoseTabsOpenTheirScreensAndBackLeavesIt() {
        SdkActivity menu = openByIcon();
        assertTrue(menu.getFragment() instanceof DrogueMenuFragment);
        // Before any tab is tapped, the menu opens on VipFragment.
        assertTrue(page(menu) instanceof VipFragment);
        tab(menu, 0);
        assertTrue(page(menu) instanceof CommonWebviewFragment);
        tab(menu, 1);
        assertTrue(page(menu) instanceof FabMenuFragment);
        tab(menu, 2);
        assertTrue(page(menu) instanceof WelfareFragment);
        tab(menu, 3);
        assertTrue(page(menu) instanceof FeedbackFragment);
        menu.onBackPressed();
        // 200 ms lets the back press finish the activity.
        idle(200);
        assertTrue(menu.isFinishing());
    }

    @Test
    public void aLinkTabLoadsItsPageWithTheTokenItsMenuRefreshesAndOpensItAndAnEmptyLinkToasts() {
        SdkActivity menu = openByIcon();
        tab(menu, 0);
        page(menu);
        WebView web = menu.findViewById(ResourceIds.Id.webview);
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.startsWith(server.baseUrl() + "sdkv4/page?name=gift"));
        // The page URL carries the held user's token and the app id.
        assertTrue(url, url.contains("oa_at=" + Util.getUserTO(game).getToken()));
        assertTrue(url, url.contains("oa_appid=" + Dorrevik.getAppId()));

        menu.findViewById(ResourceIds.Id.menu_button).performClick();
        PopupWindow popup = shadowOf(menu.getApplication()).getLatestPopupWindow();
        ListView items = popup.getContentView().findViewById(ResourceIds.id.dmpw_float_menu_listview);
        // Menu item 0 reloads the page. Item 1 opens the same URL in a browser.
        items.performItemClick(null, 0, 0);
        assertEquals(1, shadowOf(web).getReloadInvocations());
        assertFalse(popup.isShowing());

        // 600 ms spaces the next menu click from the last one.
        idle(600);
        menu.findViewById(ResourceIds.Id.menu_button).performClick();
        popup = shadowOf(menu.getApplication()).getLatestPopupWindow();
        items = popup.getContentView().findViewById(ResourceIds.id.dmpw_float_menu_listview);
        items.performItemClick(null, 1, 1);
        Intent browser = shadowOf(menu.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(url, browser.getDataString());
        assertFalse(popup.isShowing());

        tab(menu, 1);
        page(menu);
        ((ListView) menu.findViewById(ResourceIds.Id.fab_menu_list)).performItemClick(null, 1, 1);
        assertEquals(menu.getString(ResourceIds.Str.empty_link_hint), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aWebPageAskingForAFileGetsAPickedDocumentAsAFileWithItsContent() throws Exception {
        SdkActivity menu = openByIcon();
        tab(menu, 0);
        page(menu);
        WebView web = menu.findViewById(ResourceIds.Id.webview);
        List<Uri> picked = new ArrayList<>();
        // The chooser's result is a content URI. The page gets a file path whose file holds the
        // document's bytes, here "report".
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, uris -> picked.addAll(List.of(uris)), null);
        ShadowActivity.IntentForResult chooser = shadowOf(menu).getNextStartedActivityForResult();
        Uri document = Uri.parse("content://com.android.providers.downloads.documents/document/raw%3A42");
        shadowOf(menu.getContentResolver()).registerInputStream(document, new ByteArrayInputStream("report".getBytes()));
        shadowOf(menu).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(document));
        assertEquals("report", new String(Files.readAllBytes(new File(picked.get(0).getPath()).toPath())));
    }

    @Test
    public void theIconHidesWhenTheGameAsksAndOnLogout() {
        SdkAdapter.getInstance().hideToolbar();
        assertNull(icon());
        SdkAdapter.getInstance().showToolbar();
        assertNotNull(icon());
        // After logout the icon stays hidden, even when the game asks to show it.
        Needle.logout();
        idle(0);
        assertNull(icon());
        SdkAdapter.getInstance().showToolbar();
        assertNull(icon());
    }

    @Test
    public void theMemberCenterOpensAfterLogoutWithTheServiceTabOnly() {
        Needle.logout();
        idle(0);
        // Function 102 opens the member center. After logout it offers only the service tab.
        ExtendAdapter.getInstance().callFunction(game, 102);
        SdkActivity menu = started();
        ViewGroup tabs = menu.findViewById(ResourceIds.Id.menu_tab_layout);
        assertEquals(1, tabs.getChildCount());
        assertTrue(page(menu) instanceof CommonWebviewFragment);
    }

    @Test
    public void theFullScreenToggleWidensTheWebPageAndBackReturnsIt() {
        ExtendAdapter.getInstance().callFunction(game, 102);
        SdkActivity menu = started();
        assertTrue(page(menu) instanceof VipFragment);
        tab(menu, 0);
        page(menu);
        View panel = menu.findViewById(ResourceIds.Id.menu_panel);
        View content = menu.findViewById(ResourceIds.Id.content_container);
        // The original width is kept, so the back press can be checked to restore it.
        int width = content.getLayoutParams().width;
        menu.findViewById(ResourceIds.Id.agreement_layout).performClick();
        // 1500 ms lets the toggle's change settle before the layout is checked.
        idle(1500);
        assertEquals(View.GONE, panel.getVisibility());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, content.getLayoutParams().width);
        menu.onBackPressed();
        idle(1500);
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals(width, content.getLayoutParams().width);
        assertFalse(menu.isFinishing());
    }

    @Test
    public void onAGatewayPageTheMenuOffersRefreshAndOpenInApp() {
        SdkActivity menu = openByIcon();
        tab(menu, 0);
        page(menu);
        WebView web = menu.findViewById(ResourceIds.Id.webview);
        // On a gateway host the menu has two items, and item 1 opens the page through a BROWSABLE
        // intent.
        web.loadUrl("https://gateway.portal.example/bind");
        menu.findViewById(ResourceIds.Id.menu_button).performClick();
        PopupWindow popup = shadowOf(menu.getApplication()).getLatestPopupWindow();
        ListView items = popup.getContentView().findViewById(ResourceIds.id.dmpw_float_menu_listview);
        assertEquals(2, items.getAdapter().getCount());
        items.performItemClick(null, 1, 1);
        Intent app = shadowOf(menu.getApplication()).getNextStartedActivity();
        assertTrue(app.hasCategory(Intent.CATEGORY_BROWSABLE));
        assertEquals("https://gateway.portal.example/bind", app.getDataString());
    }
}
