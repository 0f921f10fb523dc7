/*
 * Drives the driver's order flow against the test server. An order is grabbed on its grab detail
 * screen, then followed on Home's my-orders tabs through one of two paths: a pick-up with an
 * agreed price, a goods photo and a finish with the receiver's code, or a revoke that returns it.
 * All helpers share the `home` controller, so grabAndOpenMyOrders or the test itself must build
 * Home before list, rows, row, open, back or tab are called, since each looks up Home's fragment
 * tagged "2". Every step waits with waitFor until the asynchronous reply shows on the server or
 * the screen, and only then checks server state, toasts and the tab Home lands on.
 */
package com.talrolio.owner;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.talrolio.owner.common.activity.GrabOrderDetailActivity;
import com.talrolio.owner.common.activity.HomeActivity;
import com.talrolio.owner.common.activity.OrderDetailActivity;
import com.talrolio.owner.common.api.CallBack;
import com.talrolio.owner.common.api.UserApiClient;
import com.talrolio.owner.common.dto.DriverInfoDTO;
import com.talrolio.owner.common.entity.Result;
import com.talrolio.owner.common.fragment.MineOrderFragment;
import com.talrolio.owner.user.activity.MyMoneyActivity;
import com.talrolio.owner.user.activity.MyProfileActivity;
import com.talrolio.owner.user.activity.RecommendFriendsActivity;
import com.talrolio.owner.user.activity.UserSettingActivity;
import com.talrolio.owner.user.entity.Order;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * My orders and their steps (pick up, photo, finish, revoke) and the Mine tab.
 */
public class OrderTest extends AppTest {

    /**
     * Stays null until grabAndOpenMyOrders or a test builds Home, so any helper that dereferences
     * it fails if it is called first.
     */
    private ActivityController<HomeActivity> home;

    /**
     * Grabs the order on its grab detail screen (as from the grab list), then opens Home on the
     * my-orders tab.
     */
    private void grabAndOpenMyOrders(String order) throws Exception {
        // Builds the grab screen from its own createIntent, as the grab list would, and taps grab
        // as soon as setup has run.
        Robolectric.buildActivity(GrabOrderDetailActivity.class,
                GrabOrderDetailActivity.createIntent(RuntimeEnvironment.getApplication(), 1, order)).setup()
                .get().findViewById(R.id.grab_order_detail_grab).performClick();
        // The grab is asynchronous. Waiting for the server to record state 2 makes sure Home,
        // built next, loads lists that already hold the order.
        waitFor(() -> server.order(order).getState() == 2);
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        // Tapping the order tab is what creates the fragment tagged "2" that list and tab look up.
        home.get().findViewById(R.id.common_home_tab_order_layout).performClick();
    }

    /** A tab of my orders: 0 to pick up, 1 to deliver, 2 delivered. */
    private ListView list(int page) {
        Fragment box = home.get().getSupportFragmentManager().findFragmentByTag("2");
        // Each page fragment is found by the tag FragmentPagerAdapter gives it,
        // "android:switcher:" plus the pager id and the page position. The page must already have
        // been created, or the cast gets null.
        return ((MineOrderFragment) box.getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.common_tab_container_content + ":" + page)).getRefreshableView();
    }

    private List<String> rows(int page) {
        ListView list = list(page);
        List<String> orders = new ArrayList<>();
        // The loop skips header and footer rows so that only order items are read. For example,
        // one header, three orders and one footer give an adapter count of 5, so i runs from 1 to
        // 3.
        for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount() - list.getFooterViewsCount(); i++) {
            orders.add(((Order) list.getAdapter().getItem(i)).getOrderNumber());
        }
        return orders;
    }

    private View row(int page, String order) {
        ListView list = list(page);
        // Gets a new row view for the order at its adapter position, which is the header count
        // plus its index among the orders. Callers first wait until the order is on the tab.
        return list.getAdapter().getView(list.getHeaderViewsCount() + rows(page).indexOf(order), null, list);
    }

    /** Taps the order on the tab and opens the detail screen that tap starts, once it has loaded. */
    private OrderDetailActivity open(int page, String order) throws Exception {
        // Waits until the list shows the order, because it loads asynchronously after Home resumes
        // or switches tab.
        waitFor(() -> rows(page).contains(order));
        list(page).performItemClick(null, list(page).getHeaderViewsCount() + rows(page).indexOf(order), 0);
        // Robolectric records the intent the item click starts without launching it, so the test
        // builds the detail screen from that intent itself.
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                shadowOf(home.get()).getNextStartedActivity()).setup().get();
        // The order number appears only after the detail reply has arrived, so the checks that
        // follow see loaded data.
        waitFor(() -> text(detail, R.id.user_order_item_id).equals(order));
        return detail;
    }

    /** Home comes back to the front when a detail screen closes. */
    private void back(Activity detail) throws Exception {
        // Screens finish only after their server call succeeds, so this wait also covers the call.
        waitFor(detail::isFinishing);
        // Pausing and resuming the controller stands for Home coming back to the front, so
        // whatever Home does on resume runs before the next checks.
        home.pause().resume();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private int tab() {
        // Reads the pager's current page, which shows which tab Home switched to after an action.
        return ((ViewPager) home.get().getSupportFragmentManager().findFragmentByTag("2").getView()
                .findViewById(R.id.common_tab_container_content)).getCurrentItem();
    }

    /**
     * A grabbed order sits on tab 0 with its price block hidden, since no price has been agreed.
     * The two phone buttons dial the two parties, and a confirmed revoke sends the order back to
     * state 1 with no driver.
     */
    @Test
    public void aGrabbedOrderWaitsForPickUpCallsBothSidesAndARevokeReturnsIt() throws Exception {
        logIn();
        String order = "B2024060100001";
        grabAndOpenMyOrders(order);
        waitFor(() -> rows(0).contains(order));
        assertEquals(View.GONE, row(0, order).findViewById(R.id.ll_lv_translate_price).getVisibility());
        OrderDetailActivity detail = open(0, order);
        assertEquals("待取货订单详情", text(detail, R.id.base_titlebar_title));
        // This payment note arrives with the loaded detail, so waiting for it keeps the assertions
        // below from reading empty fields.
        waitFor(() -> text(detail, R.id.wait_pay_text_introduce).startsWith("货主选择现金支付时"));
        assertEquals("王先生", text(detail, R.id.tv_get_goods_person));
        assertEquals(View.GONE, detail.findViewById(R.id.ll_translate_price).getVisibility());

        detail.findViewById(R.id.tv_get_goods_phone).performClick();
        // Each phone button starts a dial intent whose data is a tel: Uri with that party's
        // number.
        assertEquals("tel:13900000001", shadowOf(detail).getNextStartedActivity().getDataString());
        detail.findViewById(R.id.tv_give_goods_phone).performClick();
        assertEquals("tel:13900000011", shadowOf(detail).getNextStartedActivity().getDataString());

        detail.findViewById(R.id.common_order_detail_revoke_btn).performClick();
        // Only the confirm button of the revoke dialog sends the revoke. The first tap just shows
        // the dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.order_revoke_cancle_sure_btn).performClick();
        back(detail);
        assertEquals("订单已撤销", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.order(order).getState());
        assertNull(server.order(order).getDriver());
        // The refresh that runs when Home resumes drops the revoked order from the pick-up tab.
        waitFor(() -> !rows(0).contains(order));
    }

    /**
     * Follows an order that was paid online from grab to delivered. The price typed at pick-up
     * becomes the order price, a goods photo is uploaded, and finishing with the receiver's code
     * moves 150 into the driver's wallet.
     */
    @Test
    public void pickUpPhotographAndFinishMoveTheOrderOnAndPayTheWallet() throws Exception {
        String phone = logIn();
        String order = "B2024060100002";     // paid online when it was published
        grabAndOpenMyOrders(order);
        OrderDetailActivity detail = open(0, order);
        ((EditText) detail.findViewById(R.id.et_talk_owner_price)).setText("150");
        // Pick-up sends the typed price. On success the screen closes, and Home shows tab 1 with
        // the order at state 3.
        detail.findViewById(R.id.common_order_pickup_goods_btn).performClick();
        back(detail);
        assertEquals("取货成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, tab());
        assertEquals(3, server.order(order).getState());
        assertEquals(150, server.order(order).getPrice(), 0);

        detail = open(1, order);
        assertEquals("待送达订单详情", text(detail, R.id.base_titlebar_title));
        assertEquals("150.0", text(detail, R.id.tv_translate_price));
        // The goods image opens a chooser dialog whose content view holds the options in order,
        // with the album at index 1.
        detail.findViewById(R.id.common_order_detail_goods_image).performClick();
        ViewGroup chooser = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("从相册选择", ((TextView) chooser.getChildAt(1)).getText().toString());
        chooser.getChildAt(1).performClick();
        Intent pick = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // A real 64 by 48 JPEG is written to the cache so the screen has an image it can decode
        // and upload when the pick result returns its file Uri.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "goods.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(detail).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        OrderDetailActivity delivering = detail;
        // The waiting-photo layout is hidden once the upload is done, and the server then holds an
        // image URL on the local test server.
        waitFor(() -> delivering.findViewById(R.id.common_order_detail_waite_photo_layout).getVisibility() == View.GONE);
        assertTrue(server.order(order).getImageUrl().startsWith("http://127.0.0.1:"));

        ((EditText) detail.findViewById(R.id.et_receive_sms_code)).setText(server.receiverCode(order));
        // Finishing with the right receiver code closes the screen and moves Home to tab 2. The
        // server has state 4 and pay type 2, and the 150 price is credited to the balance because
        // the order was paid online.
        detail.findViewById(R.id.common_order_detail_finish).performClick();
        back(detail);
        assertEquals("订单完成", ShadowToast.getTextOfLatestToast());
        assertEquals(2, tab());
        assertEquals(4, server.order(order).getState());
        assertEquals(2, server.order(order).getPayType());
        assertEquals(150, server.user(phone).getBalance(), 0);

        // The delivered row shows the price and the paid icon, and the Mine tab shows the balance
        // with two decimals, so 150 becomes "150.00".
        waitFor(() -> rows(2).contains(order));
        View done = row(2, order);
        assertEquals("150.0", text(done, R.id.tv_translate_price));
        assertEquals(View.VISIBLE, done.findViewById(R.id.iv_pay_state2).getVisibility());
        home.get().findViewById(R.id.common_home_tab_mine_layout).performClick();
        waitFor(() -> text(home.get(), R.id.common_money_balance).equals("150.00"));
    }

    /**
     * Checks the pick-up price rules and the finish code rules on a cash-on-delivery order,
     * including a finish from a detail screen whose data never loaded.
     */
    @Test
    public void thePriceMustBeAWholeAmountAndOnlyTheReceiversCodeFinishes() throws Exception {
        String phone = logIn();
        String order = "B2024060100003";     // paid in cash on delivery
        grabAndOpenMyOrders(order);
        OrderDetailActivity detail = open(0, order);
        EditText price = (EditText) detail.findViewById(R.id.et_talk_owner_price);
        // Each pair is an input and the toast it must produce: empty asks for a price; "0", "12.5"
        // and the leading-zero "012" are not positive whole amounts; "100000" is over the maximum.
        String[][] refused = {{"", "请录入价格"}, {"0", "输入正数的金额"}, {"12.5", "输入正数的金额"},
                {"100000", "最高金额10000元"}, {"012", "输入正数的金额"}};
        for (String[] check : refused) {
            price.setText(check[0]);
            detail.findViewById(R.id.common_order_pickup_goods_btn).performClick();
            // The input is used as the assertion message, so a failure names the price that was
            // checked.
            assertEquals(check[0], check[1], ShadowToast.getTextOfLatestToast());
        }
        // After the loop the field holds "0" rather than the last "012" that was set, and no
        // refused price reached the server: the order is still at state 2.
        assertEquals("0", price.getText().toString());
        assertEquals(2, server.order(order).getState());
        // 99999 is accepted and stored as the order price.
        price.setText("99999");
        detail.findViewById(R.id.common_order_pickup_goods_btn).performClick();
        back(detail);
        assertEquals(99999, server.order(order).getPrice(), 0);

        // The detail of the order to deliver does not load: the receiver's code still finishes it.
        waitFor(() -> rows(1).contains(order));
        // Taps the first order row of tab 1, which is the position right after the headers.
        list(1).performItemClick(null, list(1).getHeaderViewsCount(), 0);
        // The detail screen is set up while offline so its load fails. Going back online lets the
        // finish call reach the server.
        offline(true);
        OrderDetailActivity delivering = Robolectric.buildActivity(OrderDetailActivity.class,
                shadowOf(home.get()).getNextStartedActivity()).setup().get();
        offline(false);
        EditText code = (EditText) delivering.findViewById(R.id.et_receive_sms_code);
        delivering.findViewById(R.id.common_order_detail_finish).performClick();
        assertEquals("请输入收货短信码", ShadowToast.getTextOfLatestToast());
        // A wrong code, the right one with "0" appended, shows a loading dialog that closes while
        // the screen stays open and the order stays at state 3.
        code.setText(server.receiverCode(order) + "0");
        delivering.findViewById(R.id.common_order_detail_finish).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        waitFor(() -> !loading.isShowing());
        assertFalse(delivering.isFinishing());
        assertEquals(3, server.order(order).getState());
        // The right code finishes the order with pay type 1, and the wallet stays at 0 because the
        // goods were paid in cash.
        code.setText(server.receiverCode(order));
        delivering.findViewById(R.id.common_order_detail_finish).performClick();
        back(delivering);
        assertEquals(4, server.order(order).getState());
        assertEquals(1, server.order(order).getPayType());
        assertEquals(0, server.user(phone).getBalance(), 0);
    }

    /**
     * Builds a grab detail screen with the same intent grabAndOpenMyOrders uses, without grabbing.
     */
    private static GrabOrderDetailActivity grabDetail(String order) {
        return Robolectric.buildActivity(GrabOrderDetailActivity.class,
                GrabOrderDetailActivity.createIntent(RuntimeEnvironment.getApplication(), 1, order)).setup().get();
    }

    /**
     * Installing a maps app package gives the map button an app to offer. The first screen is
     * built offline, so it never gets its order data, and the second loads normally before the
     * first is used.
     */
    @Test
    public void aGrabDetailUnderAnotherGrabsItsOwnOrderAndWithoutItsDataOffersNoRouteButDials() throws Exception {
        logIn();
        PackageInfo maps = new PackageInfo();
        maps.packageName = "com.baidu.BaiduMap";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(maps);
        offline(true);
        GrabOrderDetailActivity first = grabDetail("B2024060100004");
        offline(false);
        GrabOrderDetailActivity second = grabDetail("B2024060100005");
        waitFor(() -> text(second, R.id.user_grap_order_detail_take_address).length() > 0);

        // Counts the dialogs shown so far, so the check below can tell whether the map tap opened
        // a new one.
        int dialogs = ShadowDialog.getShownDialogs().size();
        // With no route data on the first screen, the map tap opens no dialog.
        first.findViewById(R.id.user_grap_order_detail_map).performClick();
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        // The grab on the first screen grabs its own order, which goes to state 2, and not the
        // order loaded later by the second screen, which stays at 1. Success is seen as a new
        // dialog.
        first.findViewById(R.id.grab_order_detail_grab).performClick();
        waitFor(() -> ShadowDialog.getShownDialogs().size() > dialogs);
        assertEquals(2, server.order("B2024060100004").getState());
        assertEquals(1, server.order("B2024060100005").getState());
        ShadowDialog.getLatestDialog().findViewById(R.id.release_success_order).performClick();
        // The success dialog's button dials a tel: Uri with no number, because the first screen
        // never loaded a contact.
        assertEquals("tel:", shadowOf(first).getNextStartedActivity().getDataString());
    }

    /**
     * Saves driver info through the API first, then checks that the Mine tab shows it and that
     * each entry starts its own screen.
     */
    @Test
    public void theMineTabShowsTheDriverAndOpensItsEntries() throws Exception {
        logIn();
        DriverInfoDTO driver = new DriverInfoDTO();
        driver.setUserName("张师傅");
        driver.setCardCode("京A12345");
        driver.setCarModel(3);
        // A one-element array lets the anonymous callback hand its result out to the waitFor
        // condition.
        final Result[] saved = new Result[1];
        UserApiClient.updateDriverInfo(RuntimeEnvironment.getApplication(), driver, new CallBack<Result>() {
            @Override
            public void onSuccess(Result result) {
                saved[0] = result;
            }
        });
        waitFor(() -> saved[0] != null);

        home = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity screen = home.get();
        screen.findViewById(R.id.common_home_tab_mine_layout).performClick();
        waitFor(() -> text(screen, R.id.common_mine_username).equals("张师傅"));
        assertEquals("京A12345", text(screen, R.id.common_mine_plate_number));
        // Car model 3, saved above, is shown as this label. The grade and balance show zero values
        // for a new driver.
        assertEquals("小货车", text(screen, R.id.common_mine_car_model));
        assertEquals("0.0", text(screen, R.id.common_mine_grade));
        waitFor(() -> text(screen, R.id.common_money_balance).equals("0.00"));

        screen.findViewById(R.id.common_mine_header).performClick();
        assertEquals(MyProfileActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        screen.findViewById(R.id.common_mine_money).performClick();
        assertEquals(MyMoneyActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        GridView grid = (GridView) screen.findViewById(R.id.common_mine_grid_view);
        // Grid item 0 opens recommend friends, and item 1 opens settings.
        grid.performItemClick(null, 0, 0);
        assertEquals(RecommendFriendsActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        grid.performItemClick(null, 1, 1);
        assertEquals(UserSettingActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
