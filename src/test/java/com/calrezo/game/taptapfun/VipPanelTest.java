package com.calrezo.game.taptapfun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dorrevik.activity.SdkActivity;
import com.dorrevik.data.request.PendingRequests;
import com.dorrevik.db.DatabaseUtil;
import com.dorrevik.fragment.VipFragment;
import com.dorrevik.util.ResourceHelper;
import com.dorrevik.util.ResourceIds;
import com.dorrevik.util.Util;
import com.quicksdk.apiadapter.dorrevik.ExtendAdapter;

import channel.server.ChannelServer;
import io.dcloud.PandoraEntryActivity;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Issue 8: the VIP panel, the float menu's account page, opened by the member center (callFunction 102). */
@RunWith(RobolectricTestRunner.class)
public class VipPanelTest {

    private ChannelServer server;
    private PandoraEntryActivity game;
    private SdkActivity menu;

    /**
     * Up to 400 × 25 ms, about 10 s. It does not assert, so on a timeout the caller's next
     * assertion fails instead.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** player1 (mid 10001, a VIP of type 1 with 1200 points: level 2 of the VIP table) logs in and opens the member center. */
    @Before
    public void openPanel() throws Exception {
        // Port 0 takes any free port. The app finds it through the property set below, which must
        // be set before the game starts.
        server = ChannelServer.start(0);
        System.setProperty("dorrevik.server", server.baseUrl());
        game = ShellTest.startGame().get();
        LoginFlow.logIn(game, server);
        openMemberCenter();
    }

    private void openMemberCenter() throws InterruptedException {
        ExtendAdapter.getInstance().callFunction(game, 102);
        // The member center opens as an activity start, so the menu is built from that started
        // intent.
        menu = Robolectric.buildActivity(SdkActivity.class, shadowOf(game).getNextStartedActivity()).setup().get();
        // The view may not exist yet. 1200 is player1's cached points, so this waits until the
        // panel has filled.
        await(() -> menu.findViewById(ResourceIds.id.current_exp_text) != null && "1200".equals(text(ResourceIds.id.current_exp_text)));
    }

    @After
    public void stop() {
        // Pending requests are cancelled before the server stops, so no late reply lands in the
        // next test. The database is destroyed so the next test opens a fresh one.
        PendingRequests.cancelAll();
        DatabaseUtil.destroy();
        System.clearProperty("dorrevik.server");
        server.stop();
    }

    private String text(int id) {
        return ((TextView) menu.findViewById(id)).getText().toString();
    }

    private int levelIcon() {
        // Compares the resource the icon's drawable was created from, which matches the id
        // getDrawableId looks up.
        return shadowOf(((ImageView) menu.findViewById(ResourceIds.id.current_level_icon)).getDrawable()).getCreatedFromResId();
    }

    private void click(int id, int times) {
        for (int i = 0; i < times; i++) {
            menu.findViewById(id).performClick();
        }
    }

    /** The page the float menu shows after a link of the panel. */
    private String openedUrl() {
        shadowOf(Looper.getMainLooper()).idle();
        // The float menu's inner page sits in content_container and carries its link as the "_url"
        // argument.
        return menu.getFragment().getChildFragmentManager().findFragmentById(ResourceIds.Id.content_container)
                .getArguments().getString("_url");
    }

    @Test
    public void openingShowsTheMembersLevelPointsAndProgress() {
        // 1200 of the 1500 points level 3 needs: 1200 / 1500 = 0.8, so the bar shows 80.
        assertEquals("1500", text(ResourceIds.id.target_exp_text));
        assertEquals(80, ((ProgressBar) menu.findViewById(ResourceIds.id.progress_bar)).getProgress());
        assertEquals(ResourceHelper.getDrawableId(menu, "dcn_vip2"), levelIcon());
        assertEquals("我的特权", text(ResourceIds.id.privilege_title));
    }

    /** A login reply without VIP info caches none: the panel still opens and asks the server for the member's level. */
    @Test
    public void withNoCachedVipInfoThePanelOpensAndFetchesIt() throws Exception {
        // Caching null removes the VIP info, so the reopened panel has to ask the server.
        VipFragment.cacheVipInfo(game, Util.getUserTO(game), null);
        openMemberCenter();
        assertEquals(ResourceHelper.getDrawableId(menu, "dcn_vip2"), levelIcon());
    }

    @Test
    public void arrowsAndUpgradeMoveBetweenLevelsAndStopAtBothEnds() {
        click(ResourceIds.id.next_arrow, 1);
        assertEquals("VIP3特权", text(ResourceIds.id.privilege_title));
        click(ResourceIds.id.upgrade_button, 3);
        click(ResourceIds.id.next_arrow, 1);
        assertEquals(ResourceHelper.getDrawableId(menu, "dcn_vip6"), levelIcon());
        assertEquals("VIP6特权", text(ResourceIds.id.privilege_title));
        // Seven clicks back from VIP6 is one more than the six steps to VIP0, so the last one
        // tests the lower end.
        click(ResourceIds.id.prev_arrow, 7);
        assertEquals(ResourceHelper.getDrawableId(menu, "dcn_vip0"), levelIcon());
        // At VIP0 the empty view shows in place of privileges.
        assertEquals(View.VISIBLE, menu.findViewById(ResourceIds.id.empty_view).getVisibility());
    }

    /** Level 3's privileges: the first and third have pages, the second none. */
    @Test
    public void aTabShowsItsDescriptionAndThePrivilegesArrowAndTheDetailLinkOpenTheirPages() {
        click(ResourceIds.id.next_arrow, 1);
        click(ResourceIds.id.privilege_icon2, 1);
        assertEquals("VIP3：生日当天可领取专属生日礼包", text(ResourceIds.id.privilege_desc));
        assertEquals(View.GONE, menu.findViewById(ResourceIds.id.arrow_button).getVisibility());
        click(ResourceIds.id.privilege_icon3, 1);
        assertEquals(View.VISIBLE, menu.findViewById(ResourceIds.id.arrow_button).getVisibility());
        click(ResourceIds.id.arrow_button, 1);
        assertEquals(server.baseUrl() + "sdkv4/vip/center?privilege=vip3_p3", openedUrl());

        menu.onBackPressed();
        // Back pops the privilege page. Idling commits that before the detail link is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        click(ResourceIds.id.privilege_detail, 1);
        // Only the start is fixed, since more parameters may follow the member's mid.
        assertTrue(openedUrl().startsWith(server.baseUrl() + "sdkv4/vip/center?mid=10001"));
    }

    private int top(int id) {
        int[] at = new int[2];
        // at[0] is x and at[1] is y, in window pixels.
        menu.findViewById(id).getLocationInWindow(at);
        return at[1];
    }

    private int bottom(int id) {
        return top(id) + menu.findViewById(id).getHeight();
    }

    /** Level 2's privileges fill one page, so the page dots hide; the message rows keep to the panel's bottom. */
    @Test
    public void theMessageRowsLieBelowThePrivilegesAndCloseAndBackLeaveThePanel() throws Exception {
        // The rows come in a later reply, and the layout checks below only mean something once all
        // three are in.
        await(() -> ((ViewGroup) menu.findViewById(ResourceIds.id.message_category_list)).getChildCount() == 3);
        assertEquals(View.GONE, menu.findViewById(ResourceIds.id.page_index).getVisibility());
        assertTrue(top(ResourceIds.id.message_category_list) >= bottom(ResourceIds.id.current_level_icon));
        assertTrue(top(ResourceIds.id.privilege_pager) >= bottom(ResourceIds.id.privilege_title));
        assertTrue(bottom(ResourceIds.id.privilege_pager) > top(ResourceIds.id.privilege_pager));
        assertTrue(bottom(ResourceIds.id.privilege_pager) <= top(ResourceIds.id.message_category_list));
        click(ResourceIds.id.close_button, 1);
        assertTrue(menu.isFinishing());
        // The first panel has finished, so a fresh one is opened to check back on its own.
        openMemberCenter();
        menu.onBackPressed();
        assertTrue(menu.isFinishing());
    }
}
