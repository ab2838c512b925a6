package com.calrezo.game.taptapfun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import channel.server.ChannelServer;

import com.dorrevik.activity.SdkActivity;
import com.dorrevik.data.to.UserTO;
import com.dorrevik.data.request.PendingRequests;
import com.dorrevik.db.DatabaseUtil;
import com.dorrevik.fragment.CommonWebviewFragment;
import com.dorrevik.fragment.FabMenuFragment;
import com.dorrevik.fragment.WelfareFragment;
import com.dorrevik.util.ResourceIds;
import com.dorrevik.util.Util;
import com.google.gson.Gson;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import io.dcloud.PandoraEntryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Issue 9: the welfare hall, opened from the float menu's welfare tab (menu type 10, no link). */
@RunWith(RobolectricTestRunner.class)
public class WelfareHallTest {
    private ChannelServer server;
    private PandoraEntryActivity game;
    private SdkActivity menu;
    /** How many times back has returned to the hall. */
    private int backs;

    @Before
    public void logIn() throws Exception {
        server = ChannelServer.start(0);
        System.setProperty("dorrevik.server", server.baseUrl());
        // lastClickTime is a static field of Util, so it outlives a test in the same JVM. It is
        // zeroed so each test's clicks start from the same state.
        java.lang.reflect.Field lastClick = Util.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.setLong(null, 0);
        game = ShellTest.startGame().get();
        LoginFlow.logIn(game, server);
    }

    /** Opens the menu by its icon and its welfare tab, and waits for the hall's data and its refresh. */
    private void openTheHall() throws Exception {
        ViewGroup content = game.findViewById(android.R.id.content);
        // The float icon is taken as the content view's last child.
        content.getChildAt(content.getChildCount() - 1).performClick();
        Intent intent = shadowOf(game).getNextStartedActivity();
        menu = Robolectric.buildActivity(SdkActivity.class, intent).setup().get();
        // Tabs are found by id. 1000 + 2 is the welfare tab's.
        menu.findViewById(ResourceIds.Id.menu_tab_layout).findViewById(1000 + 2).performClick();
        // The hall fills only once both the data and the one refresh have replied. Nine children
        // means every module is in the column.
        await(() -> !server.received("sdkv4/welfare/data").isEmpty() && server.received("sdkv4/welfare/refresh").size() == 1
                && column().getChildCount() == 9);
    }

    @After
    public void stop() {
        PendingRequests.cancelAll();
        DatabaseUtil.destroy();
        System.clearProperty("dorrevik.server");
        server.stop();
    }

    /** Runs the main looper, where the replies arrive, until the condition holds (and a little more). */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        // At most 200 rounds of 50 ms looper time plus 10 ms of real time: about 10 s of looper
        // clock and 2 s of wall time.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        // A further 200 ms lets posts queued by the reply, such as a toast or layout, run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // Fails here if the condition never held, rather than at a later, vaguer assertion.
        assertTrue(condition.getAsBoolean());
    }

    private ViewGroup column() {
        return menu.findViewById(ResourceIds.Id.welfare_content);
    }

    private Object page() {
        // Idling commits pending fragment transactions, so the current page is found.
        shadowOf(Looper.getMainLooper()).idle();
        return menu.getFragment().getChildFragmentManager().findFragmentById(ResourceIds.Id.content_container);
    }

    private String text(int id) {
        return ((TextView) menu.findViewById(id)).getText().toString();
    }

    private ViewGroup missions() {
        return menu.findViewById(ResourceIds.Id.welfare_mission_list);
    }

    @Test
    public void theHallShowsEachModuleTheServerSendsOnceBothRepliesAreInAndItsServiceButtonOpensTheServiceTab() throws Exception {
        openTheHall();
        assertTrue(page() instanceof WelfareFragment);
        assertEquals("12.5W", text(ResourceIds.Id.welfare_stat_left));
        assertEquals("充值8折", text(ResourceIds.Id.welfare_progress));
        assertEquals("热门活动", text(ResourceIds.Id.actionTitle));
        assertEquals(2, ((ViewGroup) menu.findViewById(ResourceIds.Id.actionItemContainer)).getChildCount());
        assertEquals("我的金币：350", text(ResourceIds.Id.coinSummaryText));
        assertEquals(2, missions().getChildCount());
        assertEquals("游戏礼包", text(ResourceIds.Id.welfare_package_title));
        assertEquals("会员专享礼遇", text(ResourceIds.Id.welfare_vip_desc));
        assertEquals("￥6", text(ResourceIds.Id.everydayPrice));
        assertEquals("满减券", text(ResourceIds.Id.couponFirstTitle));
        assertTrue(menu.findViewById(ResourceIds.Id.welfare_fund_image).isShown());
        menu.findViewById(ResourceIds.Id.welfare_package_customer).performClick();
        assertTrue(page() instanceof FabMenuFragment);
    }

    @Test
    public void aMemberAsksForTheMembersWelfareAndSeesTheVipOffer() throws Exception {
        UserTO user = Util.getUserTO(game);
        // Gson writes "vip_type":0 with no spaces. If the saved user is not type 0, nothing
        // changes and the user stays a non-member.
        Util.sharedPreferencesSave("dj_key_user", new Gson().toJson(user).replace("\"vip_type\":0", "\"vip_type\":1"), game);
        openTheHall();
        // Members ask for type 4.
        assertEquals("4", server.received("sdkv4/welfare/data").get(0).params.get("type"));
        assertEquals(2, missions().getChildCount());
        assertTrue(menu.findViewById(ResourceIds.Id.coinVipImage).isShown());
    }

    @Test
    public void aFinishedMissionIsClaimedOnceAndOneNotFinishedIsRefused() throws Exception {
        openTheHall();
        missions().getChildAt(0).findViewById(ResourceIds.Id.welfare_mission_item_button).performClick();
        await(() -> "领取成功，获得 100".equals(ShadowToast.getTextOfLatestToast()));
        TextView done = missions().getChildAt(0).findViewById(ResourceIds.Id.welfare_mission_item_button);
        assertEquals("已领取", done.getText().toString());
        assertEquals(2, missions().getChildCount());
        // A claimed mission sends no new request.
        done.performClick();
        missions().getChildAt(1).findViewById(ResourceIds.Id.welfare_mission_item_button).performClick();
        await(() -> "任务未完成".equals(ShadowToast.getTextOfLatestToast()));
        // Two requests: the claim, and the refused second mission. The click on the claimed one
        // sent none.
        assertEquals(2, server.received("sdkv4/welfare/mission/reward").size());
        assertEquals("领取", ((TextView) missions().getChildAt(1).findViewById(ResourceIds.Id.welfare_mission_item_button)).getText().toString());
    }

    @Test
    public void usingACouponLowersItsCountThenMarksItUsed() throws Exception {
        openTheHall();
        menu.findViewById(ResourceIds.Id.couponFirstButton).performClick();
        // Two coupons: the first use leaves 1, the second leaves 0.
        await(() -> "使用成功，剩余1张".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("使用", text(ResourceIds.Id.couponFirstButton));
        menu.findViewById(ResourceIds.Id.couponFirstButton).performClick();
        await(() -> "使用成功，剩余0张".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("已使用", text(ResourceIds.Id.couponFirstButton));
        menu.findViewById(ResourceIds.Id.couponFirstButton).performClick();
        // No toast is expected, so 500 ms of looper time is run to let any request go out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // The click on the used coupon sends nothing, so only the two uses were received.
        assertEquals(2, server.received("sdkv4/welfare/coupon/use").size());
    }

    /** Opens a link of the hall, which the menu shows as its page, then goes back to the hall. */
    private void link(View view, String name) {
        view.performClick();
        assertTrue(page() instanceof CommonWebviewFragment);
        String url = shadowOf((WebView) menu.findViewById(ResourceIds.Id.webview)).getLastLoadedUrl();
        // The url is the assertion message, so a mismatch shows what was loaded.
        assertTrue(url, url.startsWith(server.baseUrl() + "sdkv4/page?name=" + name));
        menu.onBackPressed();
        // Counted because each return to the hall sends one more refresh.
        backs++;
        assertTrue(page() instanceof WelfareFragment);
    }

    /** What the server stand-in holds for the member's hall, which its next reply sends. */
    @SuppressWarnings("unchecked")
    private Map<String, Object> hall(String module) {
        Map<String, Object> hall = (Map<String, Object>) server.store.get("welfare:" + Util.getUserTO(game).getMid());
        // Null gives the whole hall. Otherwise the module is read from under "model".
        return module == null ? hall : (Map<String, Object>) ((Map<String, Object>) hall.get("model")).get(module);
    }

    /** Goes to a page and back, so the hall asks for its data again, and waits until it shows what holds. */
    private void refresh(BooleanSupplier shown) throws Exception {
        link(menu.findViewById(ResourceIds.Id.welfare_detail), "welfare_detail");
        await(shown);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void eachRefreshShowsTheCouponsAndDiscountItSends() throws Exception {
        openTheHall();
        List<Object> coupons = (List<Object>) hall("volume").get("volume_list");
        // Copied before clearing so the coupons can be put back one at a time.
        List<Object> both = new ArrayList<Object>(coupons);
        coupons.clear();
        // 0.53 appears as 充值53折.
        hall(null).put("charge_discount", 0.53);
        refresh(() -> "充值53折".equals(text(ResourceIds.Id.welfare_progress)));
        // With no coupons, the coupon module hides its title.
        assertFalse(menu.findViewById(ResourceIds.Id.couponTitle).isShown());
        coupons.add(both.get(0));
        refresh(() -> menu.findViewById(ResourceIds.Id.couponFirstTitle).isShown());
        assertFalse(menu.findViewById(ResourceIds.Id.couponSecondTitle).isShown());
        coupons.add(both.get(1));
        refresh(() -> menu.findViewById(ResourceIds.Id.couponSecondTitle).isShown());
        assertEquals("充值券", text(ResourceIds.Id.couponSecondTitle));
    }

    @Test
    public void eachModuleLinkOpensItsPageAndBackReturnsAndTheToggleAndBackWork() throws Exception {
        openTheHall();
        link(menu.findViewById(ResourceIds.Id.welfare_detail), "welfare_detail");
        link(menu.findViewById(ResourceIds.Id.welfare_mission_count), "welfare_missions");
        link(menu.findViewById(ResourceIds.Id.actionMore), "welfare_actions");
        link(((ViewGroup) menu.findViewById(ResourceIds.Id.actionItemContainer)).getChildAt(0), "action_1");
        link(menu.findViewById(ResourceIds.Id.couponMore), "welfare_coupons");
        link(menu.findViewById(ResourceIds.Id.couponFirstTitle), "coupon_31");
        link(menu.findViewById(ResourceIds.Id.coinHeader), "welfare_coins");
        link(menu.findViewById(ResourceIds.Id.coinFirstLayout), "coin_1");
        link(menu.findViewById(ResourceIds.Id.welfare_fund_image), "welfare_fund");
        link(menu.findViewById(ResourceIds.Id.welfare_vip_image), "welfare_vip");
        link(menu.findViewById(ResourceIds.Id.everydayIconImage), "welfare_everyday");
        link(menu.findViewById(ResourceIds.Id.welfare_package_more), "welfare_packages");
        link(menu.findViewById(ResourceIds.Id.welfare_package_first), "package_21");
        // The hall asks again when it opens and each time back returns to it.
        await(() -> column().getChildCount() == 9 && server.received("sdkv4/welfare/refresh").size() == 1 + backs);

        menu.findViewById(ResourceIds.Id.welfare_share).performClick();
        // The share chooser is started from the application, so it is read from the application's
        // queue.
        Intent share = shadowOf(menu.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());

        View panel = menu.findViewById(ResourceIds.Id.menu_panel);
        menu.findViewById(ResourceIds.Id.welfare_fullscreen_label).performClick();
        // 1.5 s of looper time lets delayed posts run before the panel is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(View.GONE, panel.getVisibility());
        // In full screen, back first brings the panel back instead of closing the menu.
        menu.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertFalse(menu.isFinishing());
        menu.findViewById(ResourceIds.Id.welfare_back).performClick();
        assertTrue(menu.isFinishing());
    }
}
