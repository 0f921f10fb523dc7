/*
 * Drives Home, the grab list, the grab detail, the ad box and the heartbeat service under
 * Robolectric against the test server that AppTest provides, checking both what the screens show
 * and what the server recorded. Tests set a device position with locate before building a screen,
 * call fixComesIn, and then poll with waitFor, because positions and server replies arrive
 * asynchronously. page, rows and row reach into the grab tab's pager fragments to read orders the
 * way the driver sees them. next and dialog read Robolectric's queues of started activities and
 * shown dialogs.
 */
package com.talrolio.owner;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.location.LocationManager;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.talrolio.owner.common.activity.AdBoxActivity;
import com.talrolio.owner.common.activity.AddConstanLineActivity;
import com.talrolio.owner.common.activity.BrowserActivity;
import com.talrolio.owner.common.activity.GrabOrderDetailActivity;
import com.talrolio.owner.common.activity.HomeActivity;
import com.talrolio.owner.common.fragment.GrabOrderFragment;
import com.talrolio.owner.common.service.HeartbeatService;
import com.talrolio.owner.common.utils.PrefUtils;
import com.talrolio.owner.user.entity.GrabOrder;
import com.umeng.analytics.MobclickAgent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Home, the grab list, grabbing, the grab detail, ads and the position reports.
 */
public class HomeTest extends AppTest {

    /**
     * The Home under test, assigned by openHome or by a test itself; page, rows, row and next all
     * read it, so each test must set it before calling them.
     */
    private HomeActivity home;

    /** Logs a driver in and opens Home on a device near the seeded orders; the nearby list loads. */
    private String openHome() throws Exception {
        // The position is set before the activity is built so that Home's first locate sees it.
        // The phone is returned so that callers can look the driver up on the server. After the
        // wait, page 0 holds at least one order, so callers may index rows(0) straight away.
        String phone = logIn();
        locate(39.9042, 116.4074);
        home = Robolectric.setupActivity(HomeActivity.class);
        fixComesIn();
        waitFor(() -> rows(0).size() > 0);
        return phone;
    }

    /** A page of the grab tab: 0 nearby, 1 on my line. */
    private GrabOrderFragment page(int page) {
        // The grab tab's fragment carries tag "1", the same tag the tab host reports for that tab.
        // Its pages sit in the child manager under the support library's pager tag,
        // "android:switcher:" plus pager id plus position, so a page that has not been created yet
        // gives null.
        Fragment box = home.getSupportFragmentManager().findFragmentByTag("1");
        return (GrabOrderFragment) box.getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.common_tab_container_content + ":" + page);
    }

    private List<String> rows(int page) {
        ListView list = page(page).getRefreshableView();
        List<String> orders = new ArrayList<>();
        // Adapter positions count header and footer views too, so only the span between them holds
        // GrabOrder items. For example, one header, one footer and 7 entries read positions 1 to
        // 5. getOrderNumver is used as the entity names it.
        for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount() - list.getFooterViewsCount(); i++) {
            orders.add(((GrabOrder) list.getAdapter().getItem(i)).getOrderNumver());
        }
        return orders;
    }

    /** The row the list shows for that order. */
    private View row(String order) {
        ListView list = page(0).getRefreshableView();
        // Always reads page 0. If the order is not listed, indexOf gives -1 and the position lands
        // on a header, so callers pass only orders they know are shown. The view is built fresh
        // with no recycled view, so clicks on it reach the listeners the adapter binds.
        return list.getAdapter().getView(list.getHeaderViewsCount() + rows(0).indexOf(order), null, list);
    }

    private static String text(View parent, int id) {
        // Throws if the id is missing or its view is not a TextView, which makes a layout change
        // fail the test loudly.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The shown dialog with that title, or null. */
    private static AlertDialog dialog(String title) {
        // Titles are compared through String.valueOf, so a dialog without a title becomes "null"
        // and is skipped rather than throwing; the first match in shown order wins.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof AlertDialog && title.equals(String.valueOf(shadowOf((AlertDialog) d).getTitle()))) {
                return (AlertDialog) d;
            }
        }
        return null;
    }

    /** The next screen Home opened, past the ad page that opens by itself once there are ads. */
    private Intent next() {
        Intent next;
        // Each call consumes an intent from the queue. An intent without a component, such as the
        // dial intent, ends the loop and is returned; null means nothing else was started.
        do {
            next = shadowOf(home).getNextStartedActivity();
        } while (next != null && next.getComponent() != null
                && next.getComponent().getClassName().equals(AdBoxActivity.class.getName()));
        return next;
    }

    @Test
    public void homeLocatesSwitchesTabsChecksForUpdatesAndLeavesOnTheSecondBack() throws Exception {
        // While locating, the title bar's back slot shows the placeholder text, and the push alias
        // is already stored and registered with the push library at this point, straight after
        // login.
        String phone = logIn();
        locate(39.9042, 116.4074);
        home = Robolectric.setupActivity(HomeActivity.class);
        TextView place = (TextView) home.findViewById(R.id.base_titlebar_back);
        assertEquals("定位中...", place.getText().toString());
        assertFalse(PrefUtils.getInstance(home).getAlias().isEmpty());
        assertEquals(PrefUtils.getInstance(home).getAlias(), JPushInterface.getAlias());
        fixComesIn();
        // Both conditions are needed: the place label is enabled once the location result is
        // handled, and the list fills from a separate server request.
        waitFor(() -> place.isEnabled() && !rows(0).isEmpty());
        assertEquals("天安门广场", place.getText().toString());
        // With no version values in the online config, no update dialog is shown, and the server
        // already holds the device latitude that Home reported.
        assertNull(dialog("软件版本更新"));
        assertEquals(39.9042, server.user(phone).getLat(), 1e-9);

        // With no position a tap on the place locates again and fails.
        shadowOf((LocationManager) home.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, null);
        // Clearing the last known GPS location makes the re-locate fail; showedToast searches
        // every toast shown, not only the latest.
        place.performClick();
        assertEquals("定位中...", place.getText().toString());
        fixComesIn();
        assertEquals("定位失败", place.getText().toString());
        assertTrue(ShadowToast.showedToast("定位失败，请检查网络"));

        // No line yet: the red dot shows and the line entry adds one.
        View lines = home.findViewById(R.id.base_titlebar_ensure);
        // Polled because Home learns that the driver has no line from an asynchronous server
        // reply; next skips any ad screen queued first.
        waitFor(() -> home.findViewById(R.id.base_titlebar_ensure_red).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, lines.getVisibility());
        lines.performClick();
        assertEquals(AddConstanLineActivity.class.getName(), next().getComponent().getClassName());

        TabHost tabs = (TabHost) home.findViewById(android.R.id.tabhost);
        TextView title = (TextView) home.findViewById(R.id.base_titlebar_title);
        // Tab tags "1", "2" and "3" follow the grab, order and mine layouts, and the place label
        // shows only on the grab tab.
        home.findViewById(R.id.common_home_tab_order_layout).performClick();
        assertEquals("2", tabs.getCurrentTabTag());
        assertEquals("我的订单", title.getText().toString());
        assertEquals(View.GONE, place.getVisibility());
        home.findViewById(R.id.common_home_tab_mine_layout).performClick();
        assertEquals("3", tabs.getCurrentTabTag());
        assertEquals("我的", title.getText().toString());
        home.findViewById(R.id.common_home_tab_grab_order_layout).performClick();
        assertEquals("1", tabs.getCurrentTabTag());
        assertEquals(View.VISIBLE, place.getVisibility());

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press only warns with a toast; the second, sent right after, finishes
        // Home.
        home.dispatchKeyEvent(back);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        home.dispatchKeyEvent(back);
        assertTrue(home.isFinishing());

        // A newer version in the online settings asks to update at the next start.
        MobclickAgent.setConfigParams("appVersionCode", "413");
        MobclickAgent.setConfigParams("appVersionName", "2.2.3");
        MobclickAgent.setConfigParams("updateLog", "修复已知问题");
        try {
            Robolectric.setupActivity(HomeActivity.class);
            waitFor(() -> dialog("软件版本更新") != null);
        } finally {
            MobclickAgent.setConfigParams("appVersionCode", null);
            MobclickAgent.setConfigParams("appVersionName", null);
            MobclickAgent.setConfigParams("updateLog", null);
        }
        // The message is the version prefix plus appVersionName, a newline, and then updateLog.
        assertEquals("最新版本:2.2.3\n修复已知问题",
                shadowOf(dialog("软件版本更新")).getMessage().toString());
    }

    @Test
    public void theGrabListSortsPagesAndAsksForALineOnTheLineTab() throws Exception {
        openHome();
        // By default the newest published order comes first.
        assertEquals("B2024060100005", rows(0).get(0));
        View first = row("B2024060100005");
        assertEquals("天津市河北区天津站", text(first, R.id.user_grap_order_item_address_begin));
        // The pickup distance is shown in kilometres with one decimal; the pattern accepts 100.0
        // to 199.9.
        assertTrue(text(first, R.id.user_grap_order_item_grap_take_length).matches("距我1\\d\\d\\.\\d千米"));

        View sorts = home.findViewById(R.id.down_select_linearlayout);
        // The sort style button opens the dropdown, and choosing a sort hides it and sets the
        // label. The list is then fetched again, which is why the new first row is polled for.
        home.findViewById(R.id.grab_select_style).performClick();
        assertEquals(View.VISIBLE, sorts.getVisibility());
        home.findViewById(R.id.sort_nearest).performClick();
        assertEquals(View.GONE, sorts.getVisibility());
        assertEquals("离我最近", text(home.getWindow().getDecorView(), R.id.grab_type_show));
        waitFor(() -> rows(0).get(0).equals("B2024060100003"));
        // A pickup under 100 m is shown with the metre text instead of kilometres.
        assertEquals("取货<100米", text(row("B2024060100003"), R.id.user_grap_order_item_grap_take_length));
        home.findViewById(R.id.grab_select_style).performClick();
        home.findViewById(R.id.sort_early).performClick();
        waitFor(() -> rows(0).get(0).equals("B2024060100002"));
        assertEquals("2024-06-01 14:00", text(row("B2024060100002"), R.id.user_grap_order_item_create_time));

        // Loading more past the last page keeps the list and says so.
        int count = rows(0).size();
        // The pull-up callback is called directly with no view, because no gesture runs here. The
        // row count must stay the same once the server has no next page.
        page(0).onPullUpToRefresh(null);     // what the list calls when the driver pulls up
        waitFor(() -> "已加载全部".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(count, rows(0).size());

        // The title strip's first child holds one title view per page; child 1 switches the pager
        // to the on-my-line page. With no line, that page shows only its add-line view.
        ViewGroup titles = (ViewGroup) ((ViewGroup) home.findViewById(R.id.common_tab_container_title)).getChildAt(0);
        titles.getChildAt(1).performClick();
        assertEquals(View.VISIBLE, home.findViewById(R.id.constant_line_empty_add_line).getVisibility());
        assertTrue(rows(1).isEmpty());
        home.findViewById(R.id.constant_line_add_line_tv).performClick();
        assertEquals(AddConstanLineActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void aGrabFromTheListTakesTheOrderThenCallsTheShipper() throws Exception {
        String phone = openHome();
        // The grab button sits inside the row view; on success the order leaves the list, and the
        // server marks it state 2 with this driver.
        row("B2024060100001").findViewById(R.id.user_grap_order_item_grap_order).performClick();
        waitFor(() -> !rows(0).contains("B2024060100001"));
        assertEquals(2, server.order("B2024060100001").getState());
        assertEquals(phone, server.order("B2024060100001").getDriver());

        // The latest dialog is the success dialog; its button closes it and dials the shipper's
        // phone from the seeded order. next skips any ad screen queued first.
        Dialog done = ShadowDialog.getLatestDialog();
        assertTrue(done.isShowing());
        done.findViewById(R.id.release_success_order).performClick();
        assertFalse(done.isShowing());
        Intent dial = next();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000001", dial.getDataString());
    }

    @Test
    public void theGrabDetailShowsTheRouteGrabsAndTheStaleListIsRefused() throws Exception {
        String phone = openHome();
        String order = "B2024060100004";
        ListView list = page(0).getRefreshableView();
        // The click position is offset by the header count, like a real tap. The detail is built
        // from the intent Home started, so it receives the same extras.
        list.performItemClick(null, list.getHeaderViewsCount() + rows(0).indexOf(order), 0);
        GrabOrderDetailActivity detail = Robolectric.buildActivity(GrabOrderDetailActivity.class, next()).setup().get();
        View screen = detail.getWindow().getDecorView();
        // The detail loads from the server, so its first text is polled for.
        waitFor(() -> text(screen, R.id.user_grap_order_detail_goods_size).length() > 0);
        assertEquals("大件(30-100公斤)", text(screen, R.id.user_grap_order_detail_goods_size));
        assertEquals("北京市丰台区北京西站", text(screen, R.id.user_grap_order_detail_take_address));
        // Each carry service is followed by a space, which leaves a trailing one.
        assertEquals("帮卸货 板车 ", text(screen, R.id.user_grap_detail_carry_service));
        assertEquals("不需要回执", text(screen, R.id.user_grap_detail_order_back));
        assertTrue(text(screen, R.id.user_grap_order_detail_total_length).matches("全程\\d+\\.\\d千米"));

        // Without the map app's package installed, only a toast is shown. After the package is
        // registered with the shadow package manager, a confirm dialog appears, and its positive
        // button starts an intent for that package with the pickup as origin and the destination
        // coordinates.
        detail.findViewById(R.id.user_grap_order_detail_map).performClick();
        assertEquals("您尚未安装百度地图", ShadowToast.getTextOfLatestToast());
        PackageInfo maps = new PackageInfo();
        maps.packageName = "com.baidu.BaiduMap";
        shadowOf(detail.getPackageManager()).installPackage(maps);
        detail.findViewById(R.id.user_grap_order_detail_map).performClick();
        dialog("打开百度地图").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent route = shadowOf(detail).getNextStartedActivity();
        assertEquals("com.baidu.BaiduMap", route.getPackage());
        assertTrue(route.getDataString().contains("origin=latlng:39.8946,116.3215|name:北京市丰台区北京西站"
                + "&destination=latlng:39.9143,116.4109|name:北京市东城区王府井"));

        // Grabbing from the detail shows the same success dialog as the list. Its button dials and
        // then finishes the detail.
        detail.findViewById(R.id.grab_order_detail_grab).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.release_success_order) != null);
        assertEquals(phone, server.order(order).getDriver());
        ShadowDialog.getLatestDialog().findViewById(R.id.release_success_order).performClick();
        assertEquals("tel:13900000004", shadowOf(detail).getNextStartedActivity().getDataString());
        assertTrue(detail.isFinishing());

        // The list still shows it: a grab there is refused, a pull to refresh drops it.
        row(order).findViewById(R.id.user_grap_order_item_grap_order).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        waitFor(() -> !loading.isShowing());
        assertEquals(loading, ShadowDialog.getLatestDialog());
        assertTrue(rows(0).contains(order));
        page(0).onPullDownToRefresh(null);
        waitFor(() -> !rows(0).contains(order));
        // The state is still 2, so the refused grab changed nothing on the server.
        assertEquals(2, server.order(order).getState());
    }

    @Test
    public void theAdIconSaysThereAreNoneThenOpensTheAds() throws Exception {
        // No position is set here; Home fetches the ads on start and reports that there are none.
        // The toast queue is reset so the icon's own toast is checked afresh.
        logIn();
        home = Robolectric.setupActivity(HomeActivity.class);
        waitFor(() -> "暂时没有活动信息哦".equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
        home.findViewById(R.id.base_titlebar_advertise).performClick();
        assertEquals("暂时没有活动信息哦", ShadowToast.getTextOfLatestToast());

        // Seeds one ad item; server.ads() with no arguments in the finally block empties the list
        // again for later tests.
        server.ads("端午活动", "http://127.0.0.1/duanwu.html");
        try {
            // The next start finds a new version with items and opens them by itself.
            home = Robolectric.setupActivity(HomeActivity.class);
            // With items present, the new Home starts the ad box without a tap, and the ad icon
            // opens it again.
            waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
            Intent ads = shadowOf(home).getNextStartedActivity();
            assertEquals(AdBoxActivity.class.getName(), ads.getComponent().getClassName());
            home.findViewById(R.id.base_titlebar_advertise).performClick();
            assertEquals(AdBoxActivity.class.getName(),
                    shadowOf(home).getNextStartedActivity().getComponent().getClassName());

            // The box is built from the intent Home started by itself. Row 0's view is a TextView
            // holding the title, and a tap opens the browser with the title, the URL and the
            // "advbox" marker extra.
            AdBoxActivity box = Robolectric.buildActivity(AdBoxActivity.class, ads).setup().get();
            ListView list = (ListView) box.findViewById(R.id.common_adbox_list);
            assertEquals("端午活动", ((TextView) list.getAdapter().getView(0, null, list)).getText().toString());
            list.performItemClick(null, 0, 0);
            Intent page = shadowOf(box).getNextStartedActivity();
            assertEquals(BrowserActivity.class.getName(), page.getComponent().getClassName());
            assertEquals("端午活动", page.getStringExtra(BrowserActivity.WEB_TITLE));
            assertEquals("http://127.0.0.1/duanwu.html", page.getStringExtra(BrowserActivity.WEB_URL));
            assertEquals("ADVBOX", page.getStringExtra("advbox"));
        } finally {
            server.ads();
        }
    }

    @Test
    public void theAdIconFetchingWithoutANetworkLetsTheLoadingGo() throws Exception {
        logIn();
        // Offline, Home shows the busy message on start. The icon's loading dialog must still
        // close after the failed request, and the finally block restores the network for later
        // tests.
        offline(true);
        try {
            home = Robolectric.setupActivity(HomeActivity.class);
            waitFor(() -> home.getString(R.string.msg_http_busy).equals(ShadowToast.getTextOfLatestToast()));
            home.findViewById(R.id.base_titlebar_advertise).performClick();
            Dialog loading = ShadowDialog.getLatestDialog();
            assertTrue(loading.isShowing());
            waitFor(() -> !loading.isShowing());
        } finally {
            offline(false);
        }
    }

    /** The service's threads: its looper and its reporter. */
    private static long heartbeats() {
        // Counts threads named like the service's worker, plus threads running a HeartbeatService
        // frame; a thread that matches both is counted once. Tests compare against a count taken
        // before the service starts, because other threads may linger.
        return Thread.getAllStackTraces().entrySet().stream().filter(t -> t.getKey().getName().equals("IntentService[HeartBeat]")
                || Arrays.stream(t.getValue()).anyMatch(f -> f.getClassName().equals(HeartbeatService.class.getName()))).count();
    }

    @Test
    public void theHeartbeatReportsThePositionAndStartsOnce() throws Exception {
        String phone = logIn();
        locate(31.2304, 121.4737);
        ServiceController<HeartbeatService> beat = Robolectric.buildService(HeartbeatService.class).create();
        long before = heartbeats();
        // Two start commands add exactly two threads, the worker and one reporter. A reporter for
        // each start would make the count before + 3.
        beat.startCommand(0, 1);
        beat.startCommand(0, 2);
        assertEquals(before + 2, heartbeats());
        // Calling startLocation directly stands in for the timer. The server's latitude is
        // compared exactly because it stores the value the device sent.
        beat.get().startLocation();     // what its timer does every 100 s
        fixComesIn();
        waitFor(() -> server.user(phone).getLat() == 31.2304);
        assertEquals(121.4737, server.user(phone).getLng(), 1e-9);
        // Destroying the service must end both threads, bringing the count back to the baseline.
        beat.destroy();
        waitFor(() -> heartbeats() == before);
    }
}
