/*
 * Tests publishing a pickup without a waybill and the address book behind it. The pickup screen
 * starts the book for a result, the book lists the server's addresses and starts the add screen,
 * and the add screen's area pickers are popup lists. Robolectric only records started intents, so
 * the helpers chain the screens by hand. openBook builds the book from the pickup's request and
 * keeps it in asked, pick routes the book's result back with that same intent, and openAdd and
 * openAreas follow the add screen's starts and popups. Contacts are added through UserApiClient so
 * each test starts with known addresses for its logged-in driver.
 */
package com.talrolio.owner;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.talrolio.owner.common.api.CallBack;
import com.talrolio.owner.common.api.UserApiClient;
import com.talrolio.owner.common.entity.Result;
import com.talrolio.owner.common.utils.PrefUtils;
import com.talrolio.owner.user.activity.MyAddAddressActivity;
import com.talrolio.owner.user.activity.MyAddressActivity;
import com.talrolio.owner.user.activity.NoOrderPiceGoodsActivity;
import com.talrolio.owner.user.dto.AddAddressDTO;
import com.talrolio.server.Order;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The no-waybill pickup, the address book it picks from and the add-address screen with its area
 * pickers, against the server replacement.
 */
public class AddressBookTest extends AppTest {

    private NoOrderPiceGoodsActivity openPickup() {
        // createIntent gives the screen the extras it expects; setup brings it to the resumed
        // state.
        return Robolectric.buildActivity(NoOrderPiceGoodsActivity.class,
                NoOrderPiceGoodsActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
    }

    /** What the pickup screen asked the address book for. */
    private Intent asked;

    /**
     * Clicks a row of the pickup screen and opens the address book it asks for; waits for the list.
     */
    private MyAddressActivity openBook(Activity pickup, int row) throws Exception {
        pickup.findViewById(row).performClick();
        // The pickup screen starts the book for a result, so the intent is taken from the
        // for-result record. asked keeps it so pick can route the result back to the same request.
        asked = shadowOf(pickup).getNextStartedActivityForResult().intent;
        MyAddressActivity book = Robolectric.buildActivity(MyAddressActivity.class, asked).setup().get();
        // The book shows a loading dialog while it fetches; its dismissal marks the list as
        // filled. getLatestDialog must not be null here, so the book must have opened one.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        return book;
    }

    /** The book's list; its positions count the pull header first. */
    private static ListView list(Activity book) {
        // The adapter's count is the number of addresses plus two. For example, one address gives
        // 3, as the tests check after a delete and after an add.
        return (ListView) book.findViewById(android.R.id.list);
    }

    /** Taps a row of the book and hands its result back to the pickup screen. */
    private void pick(NoOrderPiceGoodsActivity pickup, MyAddressActivity book, int position) {
        // The item click passes a null view, so the book's listener works from the position alone.
        list(book).performItemClick(null, position, 0);
        assertTrue(book.isFinishing());
        // Delivering the result with the original request intent lets the pickup's
        // onActivityResult see the request code it used.
        shadowOf(pickup).receiveResult(asked, shadowOf(book).getResultCode(), shadowOf(book).getResultIntent());
    }

    private static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Chooses an entry by name in the popup that is showing. */
    private static void choose(String name) {
        View content = latestPopup().getContentView();
        // A popup's content is either the list itself or a group holding the list as its second
        // child, at index 1.
        ListView list = (ListView) (content instanceof ListView ? content : ((ViewGroup) content).getChildAt(1));
        for (int i = 0; i < list.getCount(); i++) {
            // Items are compared with equals against a String, so only adapters holding plain
            // strings can match.
            if (name.equals(list.getItemAtPosition(i))) {
                // Stops at the first matching entry, so a name offered twice is chosen at its
                // first position.
                list.performItemClick(null, i, i);
                return;
            }
        }
        // Fails with the missing name instead of letting a later wait time out.
        throw new AssertionError(name + " not offered");
    }

    /** Clicks the book's add icon and opens the screen it starts. */
    private static MyAddAddressActivity openAdd(MyAddressActivity book) {
        // On the book, the title bar's ensure view is the add button.
        book.findViewById(R.id.base_titlebar_ensure).performClick();
        return Robolectric.buildActivity(MyAddAddressActivity.class,
                shadowOf(book).getNextStartedActivity()).setup().get();
    }

    /** Opens the province, city and district picker and waits for it. */
    private static void openAreas(Activity add) throws Exception {
        // The picker may show only after a fetch, so a change in the latest popup is the sign that
        // it appeared.
        final PopupWindow last = latestPopup();
        add.findViewById(R.id.user_address_add_address).performClick();
        waitFor(() -> latestPopup() != last);
    }

    private void addContact(String name, String phone, String address) throws Exception {
        AddAddressDTO dto = new AddAddressDTO();
        dto.setContactName(name);
        dto.setContactPhone(phone);
        dto.setContactAddress(address);
        // Every added contact gets the same area code; the tests check only the names and
        // addresses.
        dto.setCode("110101");
        // The one-slot array lets the callback, which runs later on the main looper, hand its
        // reply out to this method.
        final Result[] reply = new Result[1];
        UserApiClient.addAddress(RuntimeEnvironment.getApplication(), dto, new CallBack<Result>() {
            @Override
            public void onSuccess(Result result) {
                reply[0] = result;
            }
        });
        waitFor(() -> reply[0] != null);
    }

    @Test
    public void aPickupWithoutWaybillIsPublished() throws Exception {
        String phone = logIn();
        addContact("张三", "13800000001", "北京市东城区1号");
        addContact("李四", "13800000002", "北京市东城区2号");
        final NoOrderPiceGoodsActivity pickup = openPickup();
        // The pickup time is filled after the screen's first load; it is kept to compare with the
        // published order's stm field.
        waitFor(() -> !text(pickup, R.id.common_pickup_time).isEmpty());
        String time = text(pickup, R.id.common_pickup_time);

        // Position 1 is the first contact because the header is at 0; choosing a sender makes the
        // sender block visible.
        pick(pickup, openBook(pickup, R.id.my_country_goods_send_layout), 1);
        assertEquals("张三", text(pickup, R.id.my_country_name));
        assertEquals(View.VISIBLE, pickup.findViewById(R.id.my_country_send_goods_layout).getVisibility());
        pick(pickup, openBook(pickup, R.id.my_country_goods_take_layout), 2);
        assertEquals("北京市东城区2号", text(pickup, R.id.my_country_take_address));
        type(pickup, R.id.common_my_order_pickup_goods_name, "家具");
        type(pickup, R.id.common_my_order_goods_price, "25.567");
        // The price field cuts input to two decimals by truncating, not rounding: 25.567 becomes
        // 25.56.
        assertEquals("25.56", text(pickup, R.id.common_my_order_goods_price));
        pickup.findViewById(R.id.common_pickup_replace).performClick();
        // Only the success dialog has a release_success view, so waiting for it covers the publish
        // request.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.release_success) != null);

        List<Order> orders = server.ordersOf(phone);
        assertEquals(1, orders.size());
        // The order is read through Gson, so its fields are checked by their JSON names.
        JsonObject order = new Gson().toJsonTree(orders.get(0)).getAsJsonObject();
        assertEquals(time, order.get("stm").getAsString());
        assertEquals("北京市东城区1号", order.get("snm").getAsString());
        assertEquals("13800000002", order.get("rcph").getAsString());
        assertEquals(25.56, order.get("prc").getAsDouble(), 0.001);

        Dialog success = ShadowDialog.getLatestDialog();
        // Confirming closes the dialog and clears the form for another pickup while leaving the
        // sender row visible.
        success.findViewById(R.id.release_success).performClick();
        assertFalse(success.isShowing());
        assertEquals("", text(pickup, R.id.common_my_order_pickup_goods_name));
        assertEquals(View.VISIBLE, pickup.findViewById(R.id.my_country_goods_send_layout).getVisibility());
    }

    @Test
    public void theAddressBookListsAndDeletes() throws Exception {
        String phone = logIn();
        addContact("张三", "13800000001", "北京市东城区1号");
        addContact("李四", "13800000002", "北京市东城区2号");
        final MyAddressActivity book = openBook(openPickup(), R.id.my_country_goods_send_layout);
        final ListView list = list(book);
        // Position 2, counting the header, is the second contact.
        assertEquals("李四", ((TextView) list.getAdapter().getView(2, null, list)
                .findViewById(R.id.user_address_item_name)).getText().toString());

        // A long press on position 1 offers to delete the first contact; the dialog's positive
        // button confirms it.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 1, 0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // After the delete, one address remains, which gives an adapter count of 3.
        waitFor(() -> list.getAdapter().getCount() == 3);
        assertEquals("删除地址成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.addresses(phone).size());
        assertEquals("李四", server.addresses(phone).get(0).getContactName());

        // Turned, the book shows one list.
        assertEquals(1, pagesWhenTurned(MyAddressActivity.class, asked, R.id.single_fragment_content));
        // Remaking the screen fetches the list again, so its loading dialog is waited out before
        // the test ends.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void anAddressIsAddedWithItsAreaAndTown() throws Exception {
        String phone = logIn();
        final MyAddressActivity book = openBook(openPickup(), R.id.my_country_goods_send_layout);
        // With no addresses on the server, the empty view shows its text.
        assertEquals("暂无地址", text(book, R.id.base_empty_text));
        final MyAddAddressActivity add = openAdd(book);
        type(add, R.id.user_address_add_name, "王五");
        type(add, R.id.user_address_add_phone, "13800000003");
        openAreas(add);
        // Province, city and district are chosen in turn, each from the popup the previous choice
        // opened; here the province and city levels carry the same name.
        choose("北京市");
        choose("北京市");
        choose("朝阳区");
        // The address field joins the three names with no separator.
        assertEquals("北京市北京市朝阳区", text(add, R.id.user_address_add_address));
        // The town row appears only after a district is chosen and its towns are fetched.
        waitFor(() -> add.findViewById(R.id.user_address_add_xiang).getVisibility() == View.VISIBLE);
        final PopupWindow areas = latestPopup();
        add.findViewById(R.id.user_address_add_xiang).performClick();
        waitFor(() -> latestPopup() != areas);
        choose("建外街道");
        assertEquals("建外街道", text(add, R.id.user_address_add_zhen));
        // Tapped again, the town row offers the district's towns once more.
        final PopupWindow towns = latestPopup();
        add.findViewById(R.id.user_address_add_xiang).performClick();
        // The second tap fetches again behind a loading dialog, whose dismissal marks the new
        // popup.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertNotSame(towns, latestPopup());
        choose("建外街道");
        type(add, R.id.user_address_add_detail, "8号");
        add.findViewById(R.id.user_address_add).performClick();
        waitFor(() -> add.isFinishing());

        // The saved address carries the chosen town's code, and its text joins the area, town and
        // detail in that order.
        assertEquals("110105001", server.addresses(phone).get(0).getCode());
        assertEquals("北京市北京市朝阳区建外街道8号", server.addresses(phone).get(0).getContactAddress());
        // The new address brings the adapter count to 3.
        waitFor(() -> list(book).getAdapter().getCount() == 3);

        // The server sends no areas for the version already held: the next screen uses the cache.
        assertEquals("1", PrefUtils.getInstance(add).getAddressVersion());
        // The server sends no areas for the version already held, so this screen picks from the
        // cached list, which must also hold areas the first path never opened.
        MyAddAddressActivity again = openAdd(book);
        openAreas(again);
        choose("天津市");
        choose("天津市");
        choose("和平区");
        assertEquals("天津市天津市和平区", text(again, R.id.user_address_add_address));
    }

    @Test
    public void theFormsRefuseMissingOrBadInput() throws Exception {
        String phone = logIn();
        NoOrderPiceGoodsActivity pickup = openPickup();
        // Publishing with nothing chosen stops at the first check, which is for the sender.
        pickup.findViewById(R.id.common_pickup_replace).performClick();
        assertEquals("请选择寄货人信息", ShadowToast.getTextOfLatestToast());

        MyAddAddressActivity add = openAdd(openBook(pickup, R.id.my_country_goods_send_layout));
        // Each row holds name, phone and the expected toast. The checks run name, then phone
        // (empty or ten digits are both refused), then area, so the last row reaches the area
        // check.
        String[][] cases = {{"", "13800000003", "请输入联系人姓名"}, {"王五", "", "请输入正确的手机号"},
                {"王五", "1380000000", "请输入正确的手机号"}, {"王五", "13800000003", "请选择所在地区"}};
        for (String[] c : cases) {
            type(add, R.id.user_address_add_name, c[0]);
            type(add, R.id.user_address_add_phone, c[1]);
            add.findViewById(R.id.user_address_add).performClick();
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
        assertFalse(add.isFinishing());
        // Refused forms send nothing, so the server holds no addresses.
        assertTrue(server.addresses(phone).isEmpty());
    }
}
