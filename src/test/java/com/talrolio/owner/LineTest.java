/*
 * Exercises the driver's fixed lines: adding one from Home through the place search, refusing
 * repeated places, finding places nearby, by keyword or by chosen city, switching lines on and
 * off, deleting them, and how screens look after rotating. Each screen is built with Robolectric
 * from the intent the previous one started, and results go back by receiveResult, so the tests
 * rebuild the screen chain by hand. Some tests prepare the server through the app's API clients,
 * catching each reply in a one-element array that await polls. server.lines returns lines in the
 * order they were added.
 */
package com.talrolio.owner;

import android.app.Activity;
import android.content.Context;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talrolio.owner.common.activity.AddConstanLineActivity;
import com.talrolio.owner.common.activity.CommonLineActivity;
import com.talrolio.owner.common.activity.HomeActivity;
import com.talrolio.owner.common.activity.MySearchPoiAddressActivity;
import com.talrolio.owner.common.activity.MySenderCityActivity;
import com.talrolio.owner.common.adapter.TabListAdapter;
import com.talrolio.owner.common.api.CallBack;
import com.talrolio.owner.common.api.CommonApiClient;
import com.talrolio.owner.common.api.UserApiClient;
import com.talrolio.owner.common.dto.AddConstantLineDTO;
import com.talrolio.owner.common.dto.DeleteConstantLineDTO;
import com.talrolio.owner.common.dto.LinePoitDTO;
import com.talrolio.owner.common.dto.LineStateDTO;
import com.talrolio.owner.common.entity.Result;
import com.talrolio.server.User;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LineTest extends AppTest {

    /**
     * Set by openHome; lineIcon reads it, so tests that call lineIcon open Home first.
     */
    private HomeActivity home;

    /** Opens Home and waits until it knows that the driver has no open line. */
    private void openHome() throws Exception {
        // The red dot means Home has fetched the driver's lines and found none open; waiting for
        // it keeps the icon tap from racing that request.
        locate(39.9042, 116.4074);  // Tiananmen
        home = Robolectric.setupActivity(HomeActivity.class);
        fixComesIn();
        waitFor(() -> home.findViewById(R.id.base_titlebar_ensure_red).getVisibility() == View.VISIBLE);
    }

    /** Taps the line icon on Home's title bar and checks the screen it opens. */
    private Intent lineIcon(Class<?> screen) {
        // The same icon leads to adding a line when the driver has no lines and to the line list
        // once one exists; a mismatch fails the assertion.
        home.findViewById(R.id.base_titlebar_ensure).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    private static ListView list(Activity activity) {
        return list(activity.getWindow().getDecorView());
    }

    private static ListView list(View screen) {
        // Both overloads expect a pull-to-refresh list with this id on the screen and return its
        // inner ListView.
        return ((PullToRefreshListView) screen.findViewById(R.id.pull_refresh_listview)).getRefreshableView();
    }

    /** Waits until the list shows the row with that text and taps it. */
    private static void tap(final ListView list, final String text) throws Exception {
        // Search results arrive asynchronously, so the row is awaited before the first row
        // containing the text is clicked.
        waitFor(() -> shadowOf(list).findIndexOfItemContainingText(text) >= 0);
        shadowOf(list).clickFirstItemContainingText(text);
    }

    /** Taps a row of the line screen, picks the place in the search it opens and hands it back. */
    private static void pick(AddConstanLineActivity add, int row, String place) throws Exception {
        // The row starts the search for a result. The search is built from that intent, waits for
        // its location, and the tapped place sets its result. receiveResult then hands it back
        // with the original intent, as a real return would.
        add.findViewById(row).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(add).getNextStartedActivityForResult();
        MySearchPoiAddressActivity search = Robolectric.buildActivity(MySearchPoiAddressActivity.class, asked.intent).setup().get();
        fixComesIn();
        tap(list(search), place);
        shadowOf(add).receiveResult(asked.intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
    }

    @Test
    public void withoutALineHomeLeadsToAddingOneWhichIsThenOpenAndListed() throws Exception {
        String phone = logIn();
        openHome();
        // Built from the icon's intent so the line screen gets whatever extras Home passed.
        final AddConstanLineActivity add = Robolectric.buildActivity(AddConstanLineActivity.class,
                lineIcon(AddConstanLineActivity.class)).setup().get();
        pick(add, R.id.user_add_constant_line_start_ll, "王府井百货大楼");
        pick(add, R.id.user_add_constant_line_end_ll, "国贸");
        // This button reveals the on-the-way row, which must be shown before it can be picked.
        add.findViewById(R.id.add_constant_line_select).performClick();
        pick(add, R.id.add_constant_line_passway1_ll, "北京站");
        // Saving finishes the screen only after the server accepts the line.
        add.findViewById(R.id.user_address_edit_button).performClick();
        waitFor(() -> add.isFinishing());
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());

        List<User.Line> lines = server.lines(phone);
        assertEquals(1, lines.size());
        // A new line is stored open (state 1), with points in route order, start, way point and
        // end, even though the end was picked before the way point.
        assertEquals(1, lines.get(0).getState());
        List<Map<String, String>> points = lines.get(0).getPoints();
        assertEquals(3, points.size());
        assertEquals("王府井百货大楼", points.get(0).get("title"));
        assertEquals("北京站", points.get(1).get("title"));
        assertEquals("国贸", points.get(2).get("title"));
        assertEquals("39.9087", points.get(2).get("lat"));
        // Home hides the red dot without being reopened, and the icon now leads to the line list.
        assertEquals(View.GONE, home.findViewById(R.id.base_titlebar_ensure_red).getVisibility());
        lineIcon(CommonLineActivity.class);
    }

    @Test
    public void theSamePlaceTwiceIsRefused() throws Exception {
        String phone = logIn();
        locate(39.9042, 116.4074);  // Tiananmen
        // Built without Home, since only the line screen's own checks are tested here.
        final AddConstanLineActivity add = Robolectric.setupActivity(AddConstanLineActivity.class);
        pick(add, R.id.user_add_constant_line_start_ll, "北京站");
        // The same place as start and end is refused when saving, with a toast and no request.
        pick(add, R.id.user_add_constant_line_end_ll, "北京站");
        add.findViewById(R.id.user_address_edit_button).performClick();
        assertEquals("出发地和目的地请不要重复", ShadowToast.getTextOfLatestToast());

        // A way point equal to the start is refused as soon as it is picked, leaving the field
        // empty. The saved line then has only its 2 end points, and nothing reached the server
        // before the save.
        pick(add, R.id.user_add_constant_line_end_ll, "北京西站");
        add.findViewById(R.id.add_constant_line_select).performClick();
        pick(add, R.id.add_constant_line_passway1_ll, "北京站");
        assertEquals("该途经点已选择", ShadowToast.getTextOfLatestToast());
        assertEquals("", ((TextView) add.findViewById(R.id.add_constant_line_passway1)).getText().toString());
        assertEquals(0, server.lines(phone).size());
        add.findViewById(R.id.user_address_edit_button).performClick();
        waitFor(() -> add.isFinishing());
        assertEquals(2, server.lines(phone).get(0).getPoints().size());

        // A refused point on the way keeps the one picked before, on the screen as in the line.
        final AddConstanLineActivity again = Robolectric.setupActivity(AddConstanLineActivity.class);
        pick(again, R.id.user_add_constant_line_start_ll, "北京站");
        pick(again, R.id.user_add_constant_line_end_ll, "北京西站");
        again.findViewById(R.id.add_constant_line_select).performClick();
        // A refused second pick keeps the earlier way point, both on screen and as point 1 of the
        // second saved line.
        pick(again, R.id.add_constant_line_passway1_ll, "国贸");
        pick(again, R.id.add_constant_line_passway1_ll, "北京西站");
        assertEquals("国贸", ((TextView) again.findViewById(R.id.add_constant_line_passway1)).getText().toString());
        again.findViewById(R.id.user_address_edit_button).performClick();
        waitFor(() -> again.isFinishing());
        assertEquals("国贸", server.lines(phone).get(1).getPoints().get(1).get("title"));
    }

    /** Opens the place search as the line screen does and waits for the places near the device. */
    private static MySearchPoiAddressActivity openSearch() throws Exception {
        // The search is opened with createIntent on the application context instead of from a line
        // screen. The city label filling in shows that the location was handled.
        locate(39.9042, 116.4074);  // Tiananmen
        final MySearchPoiAddressActivity search = Robolectric.buildActivity(MySearchPoiAddressActivity.class,
                MySearchPoiAddressActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        fixComesIn();
        waitFor(() -> "北京市".equals(((TextView) search.findViewById(R.id.user_poi_search_city)).getText().toString()));
        return search;
    }

    private static void search(MySearchPoiAddressActivity search, String keyword) {
        TextView text = (TextView) search.findViewById(R.id.user_poi_search_text);
        text.setText(keyword);
        // The search action on the editor starts the search, as the keyboard's search key would.
        text.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private static int rows(ListView list) {
        // Counting the wrapped adapter leaves header and footer rows out; the cast assumes the
        // list adapter is a HeaderViewListAdapter.
        return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount();
    }

    @Test
    public void aPlaceIsFoundNearbyOrByKeyword() throws Exception {
        MySearchPoiAddressActivity search = openSearch();
        ListView list = list(search);
        assertEquals(1, shadowOf(list).findIndexOfItemContainingText("天安门广场"));
        // Opening the search lists the 7 seeded places near the device.
        assertEquals(7, rows(list));

        search(search, "站");
        // The keyword narrows the list to 3 places. The tap sets result code poiRequestCode with
        // the place's name, address, city and latitude as string extras, and then finishes the
        // search.
        tap(list, "北京西站");
        assertEquals(3, rows(list));
        assertEquals(AddConstanLineActivity.poiRequestCode, shadowOf(search).getResultCode());
        Intent place = shadowOf(search).getResultIntent();
        assertEquals("北京西站", place.getStringExtra("arnm"));
        assertEquals("丰台区莲花池东路118号", place.getStringExtra("dtad"));
        assertEquals("北京市", place.getStringExtra("city"));
        assertEquals("39.8946", place.getStringExtra("lat"));
        assertEquals(true, search.isFinishing());
    }

    @Test
    public void anEmptySearchAsksForAWordAndNothingFoundSaysSo() throws Exception {
        final MySearchPoiAddressActivity search = openSearch();
        // A keyword of only spaces counts as empty and leaves the nearby list unchanged, while a
        // keyword with no match empties the list.
        search(search, "  ");
        assertEquals("请输入搜索信息", ShadowToast.getTextOfLatestToast());
        assertEquals(7, rows(list(search)));
        search(search, "机场");
        waitFor(() -> "糟了，什么也没查到".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, rows(list(search)));
    }

    @Test
    public void theChosenCityIsTheOneSearched() throws Exception {
        MySearchPoiAddressActivity search = openSearch();
        TextView city = (TextView) search.findViewById(R.id.user_poi_search_city);
        // The city label starts the city list for a result; the chosen city replaces the label.
        city.performClick();
        ShadowActivity.IntentForResult asked = shadowOf(search).getNextStartedActivityForResult();
        assertEquals(MySenderCityActivity.class.getName(), asked.intent.getComponent().getClassName());
        MySenderCityActivity cities = Robolectric.buildActivity(MySenderCityActivity.class, asked.intent).setup().get();
        tap(list(cities), "天津市");
        assertEquals(3, rows(list(cities)));
        shadowOf(search).receiveResult(asked.intent, shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
        assertEquals("天津市", city.getText().toString());

        // Later searches use the chosen city, and its name travels in the result's city extra.
        search(search, "站");
        ListView list = list(search);
        tap(list, "天津西站");
        assertEquals(2, rows(list));
        assertEquals("天津市", shadowOf(search).getResultIntent().getStringExtra("city"));
    }

    /**
     * Coordinates are passed as strings, which is how the DTO takes them.
     */
    private static LinePoitDTO point(String title, String lat, String lng) {
        LinePoitDTO point = new LinePoitDTO();
        point.setTitle(title);
        point.setLat(lat);
        point.setLng(lng);
        return point;
    }

    private static void await(final Result[] reply) throws Exception {
        // Returns once into's callback has stored any reply; its content is not checked.
        waitFor(() -> reply[0] != null);
    }

    private static CallBack<Result> into(final Result[] reply) {
        // Only onSuccess is overridden, so a reply that does not reach it leaves the slot null and
        // await waits until waitFor gives up.
        return new CallBack<Result>() {
            @Override
            public void onSuccess(Result result) {
                reply[0] = result;
            }
        };
    }

    /**
     * Logs in a driver who added a line in Tianjin and then one in Beijing through the app's
     * client, and closed the second: both are closed.
     */
    private String twoClosedLines() throws Exception {
        String phone = logIn();
        Context context = RuntimeEnvironment.getApplication();
        AddConstantLineDTO tianjin = new AddConstantLineDTO();
        tianjin.setPoint(Arrays.asList(point("天津站", "39.1364", "117.2106"), point("天津西站", "39.1601", "117.1621")));
        Result[] added = new Result[1];
        // Each add is awaited before the next so the server keeps Tianjin at index 0 and Beijing
        // at index 1.
        CommonApiClient.addConstantLine(context, tianjin, into(added));
        await(added);
        AddConstantLineDTO beijing = new AddConstantLineDTO();
        beijing.setPoint(Arrays.asList(point("王府井百货大楼", "39.9143", "116.4109"), point("中关村", "39.9834", "116.3164")));
        added = new Result[1];
        CommonApiClient.addConstantLine(context, beijing, into(added));
        await(added);
        LineStateDTO close = new LineStateDTO();
        // Only the line id is set on the state DTO; get(1) is the Beijing line.
        close.setLine_id(server.lines(phone).get(1).getLineId());
        Result[] closed = new Result[1];
        CommonApiClient.constantLineStateChange(context, close, into(closed));
        await(closed);
        return phone;
    }

    private static void toggle(ListView lines, String row) {
        // Finds the row by its text and clicks the switch inside it rather than the row.
        shadowOf(lines).findItemContainingText(row).findViewById(R.id.user_constant_line_switchbtn).performClick();
    }

    @Test
    public void oneLineAtATimeIsSwitchedOnAndTheLineTabFollowsIt() throws Exception {
        String phone = twoClosedLines();
        openHome();
        ViewPager tabs = (ViewPager) home.findViewById(R.id.common_tab_container_content);
        // The on-my-line page is selected first so that its fragment view exists before its list
        // is read.
        tabs.setCurrentItem(1);
        final ListView onMyLine = list(((TabListAdapter) tabs.getAdapter()).getItem(1).getView());
        assertEquals(View.VISIBLE, home.findViewById(R.id.constant_line_fragment_empty_view).getVisibility());
        final ListView lines = list(Robolectric.buildActivity(CommonLineActivity.class,
                lineIcon(CommonLineActivity.class)).setup().get());
        // The list loads from the server; "线路2" turns out to be the Tianjin line at server index
        // 0, so the list shows the newest line first.
        waitFor(() -> rows(lines) == 2);

        toggle(lines, "线路2");
        waitFor(() -> "开启成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.lines(phone).get(0).getState());
        assertEquals(View.GONE, home.findViewById(R.id.base_titlebar_ensure_red).getVisibility());
        // Opening a line hides Home's red dot, and the on-my-line page shows that line's points as
        // its only row.
        waitFor(() -> shadowOf(onMyLine).findIndexOfItemContainingText("天津站") > 0);
        assertEquals(1, rows(onMyLine));

        // A second line cannot be opened while one is open: the toast explains, the switch goes
        // back to off, and the server state stays 2.
        toggle(lines, "线路1");
        waitFor(() -> home.getString(R.string.msg_address_line_open).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(false, ((CompoundButton) shadowOf(lines).findItemContainingText("线路1")
                .findViewById(R.id.user_constant_line_switchbtn)).isChecked());
        assertEquals(2, server.lines(phone).get(1).getState());

        toggle(lines, "线路2");
        waitFor(() -> "关闭成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, server.lines(phone).get(0).getState());
        // Closing the only open line brings Home's red dot back.
        assertEquals(View.VISIBLE, home.findViewById(R.id.base_titlebar_ensure_red).getVisibility());
    }

    private static boolean on(ListView lines, String row) {
        return ((CompoundButton) shadowOf(lines).findItemContainingText(row).findViewById(R.id.user_constant_line_switchbtn)).isChecked();
    }

    @Test
    public void aSwitchFlippedWhileBusyOrRefusedShowsItsLinesStateAndTheNextIsSent() throws Exception {
        String phone = twoClosedLines();
        Context context = RuntimeEnvironment.getApplication();
        final ListView lines = list(Robolectric.setupActivity(CommonLineActivity.class));
        waitFor(() -> rows(lines) == 2);
        DeleteConstantLineDTO elsewhere = new DeleteConstantLineDTO();   // as from another phone
        // The id is joined with "" because the delete DTO takes a string. Deleting through the API
        // leaves the list showing a line that no longer exists.
        elsewhere.setLine_id(server.lines(phone).get(1).getLineId() + "");
        Result[] deleted = new Result[1];
        CommonApiClient.deleteConstantLine(context, elsewhere, into(deleted));
        await(deleted);

        // While the first request is busy, a second switch is not applied. The missing line's
        // reply resets the first switch, and Tianjin stays closed on the server.
        toggle(lines, "线路1");
        final Dialog loading = ShadowDialog.getLatestDialog();
        toggle(lines, "线路2");
        assertFalse(on(lines, "线路2"));
        waitFor(() -> "线路不存在".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> !loading.isShowing() && !on(lines, "线路1"));
        assertEquals(2, server.lines(phone).get(0).getState());

        Result[] out = new Result[1];
        // After signing out elsewhere, a toggle ends in the login prompt and the switch flips
        // back. The next toggle still sends a request, shown by the same dialog instance opening
        // again.
        UserApiClient.signOut(context, into(out));     // as from another phone
        await(out);
        toggle(lines, "线路2");
        waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> !loading.isShowing() && !on(lines, "线路2"));
        toggle(lines, "线路2");
        assertTrue(loading.isShowing());
        // The adapter hides the dialog from a thread of its own; the test ends once it is gone.
        waitFor(() -> !loading.isShowing());
    }

    @Test
    public void aTurnedScreenShowsOneList() throws Exception {
        logIn();
        locate(39.9042, 116.4074);  // Tiananmen
        // Each screen is checked with the container id that holds its list; a count of 1 means
        // rotating does not add a second list.
        assertEquals(1, pagesWhenTurned(CommonLineActivity.class, null, R.id.constant_fragment_content));
        assertEquals(1, pagesWhenTurned(MySenderCityActivity.class, null, R.id.user_opened_city_list));
        assertEquals(1, pagesWhenTurned(MySearchPoiAddressActivity.class, null, R.id.user_poi_list));
    }

    /** Long-presses the first line of the list and confirms. */
    private static void deleteFirst(final ListView lines) throws Exception {
        final int before = rows(lines);
        // The long-press listener is called directly with position 1 and no view, and the latest
        // alert's positive button confirms. The row count dropping by one shows the list was
        // reloaded.
        lines.getOnItemLongClickListener().onItemLongClick(lines, null, 1, 0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> rows(lines) == before - 1);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aLongPressDeletesALineAndWithoutLinesHomeLeadsToAddingOne() throws Exception {
        String phone = twoClosedLines();
        openHome();
        final ListView lines = list(Robolectric.buildActivity(CommonLineActivity.class,
                lineIcon(CommonLineActivity.class)).setup().get());
        waitFor(() -> rows(lines) == 2);
        // The first row is the Beijing line, since Tianjin remains at server index 0.
        deleteFirst(lines);
        assertEquals("天津站", server.lines(phone).get(0).getPoints().get(0).get("title"));
        assertEquals(1, server.lines(phone).size());
        // With one line left, the icon still opens the list; after the last deletion it leads to
        // adding a line without Home being reopened.
        lineIcon(CommonLineActivity.class);
        deleteFirst(lines);
        assertEquals(0, server.lines(phone).size());
        lineIcon(AddConstanLineActivity.class);
    }
}
