/*
 * Drives the wallet screens the way a driver would and checks both the screens and the server
 * after each step. The helpers tap views and build the next screen with next, from the intent the
 * previous screen started, so each step depends on the one before it having started exactly that
 * screen. The fields phone and home are set by wallet or by logIn and are read by code, fillCard,
 * keeps and saves, so a test must log in before calling them. loaded and waitFor keep the main
 * looper running until the network-backed screens have answered.
 */
package com.talrolio.owner;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talrolio.owner.common.activity.HomeActivity;
import com.talrolio.owner.user.activity.BankListActivity;
import com.talrolio.owner.user.activity.CashMoneyRuleActivity;
import com.talrolio.owner.user.activity.ChangeTakeMoneyPwdActivity;
import com.talrolio.owner.user.activity.CheckTakeMoneyPwdActivity;
import com.talrolio.owner.user.activity.ForgetTakeMoneyPwdActivity;
import com.talrolio.owner.user.activity.MangePasswdActivity;
import com.talrolio.owner.user.activity.MoneyCardActivity;
import com.talrolio.owner.user.activity.MoneyCardAddActivity;
import com.talrolio.owner.user.activity.MoneyDetailActivity;
import com.talrolio.owner.user.activity.MoneyRuleActivity;
import com.talrolio.owner.user.activity.MoneyTakeActivity;
import com.talrolio.owner.user.activity.MoneyTakeBankInfoActivity;
import com.talrolio.owner.user.activity.MoneyTakeBankInfoChooseActivity;
import com.talrolio.owner.user.activity.MoneyTakeCheckActivity;
import com.talrolio.owner.user.activity.MoneyTakeCheckPasswdActivity;
import com.talrolio.owner.user.activity.MoneyTakePasswdActivity;
import com.talrolio.owner.user.activity.MoneyTakeSuccessActivity;
import com.talrolio.owner.user.activity.MyMoneyActivity;
import com.talrolio.owner.user.activity.SetTakeMoneyPwdActivity;
import com.talrolio.owner.user.activity.TakeCardActivity;
import com.talrolio.owner.user.activity.TakeCashActivity;
import com.talrolio.owner.user.activity.TakeMoneyCheckActivity;
import com.talrolio.owner.user.activity.TakeMoneyOkActivity;
import com.talrolio.owner.user.activity.UserSettingActivity;
import com.talrolio.owner.user.dto.TakeMoneyDTO;
import com.talrolio.owner.user.utils.MD5;
import com.talrolio.server.User;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The wallet from the Mine tab: the balance, the bank card, the withdrawal password, withdrawals
 * and the transactions.
 */
public class WalletTest extends AppTest {

    /**
     * Nineteen digits. The screens show it as its first four, eleven stars and its last four,
     * "6222***********3445", and the bank info shows its last four as "(3445)".
     */
    static final String CARD = "6222020200112233445";
    /**
     * Eighteen characters, shown as the first four, ten stars and the last four:
     * "1101**********1234".
     */
    static final String ID_CARD = "110101199001011234";

    /**
     * The logged-in driver's number: the server is queried by it, and it is typed into the card
     * form.
     */
    String phone;
    /**
     * Kept so tests can reopen the wallet, and the settings from the grid, from the same home
     * screen.
     */
    HomeActivity home;

    /** Logs a new driver in with that much credited and opens the wallet from the Mine tab. */
    MyMoneyActivity wallet(double balance) throws Exception {
        phone = logIn();
        // The server holds the credit before the home screen is built, so the Mine tab fetches the
        // new balance.
        server.credit(phone, balance);
        home = Robolectric.setupActivity(HomeActivity.class);
        click(home, R.id.common_home_tab_mine_layout);
        // The wallet row is tapped only once the Mine tab's balance has loaded; otherwise the
        // wallet would open without that tab's data.
        waitFor(() -> text(home, R.id.common_money_balance).length() > 0);
        click(home, R.id.common_mine_money);
        MyMoneyActivity wallet = next(home, MyMoneyActivity.class);
        loaded();
        return wallet;
    }

    /** Binds the card from the wallet's card row; the card screen opens. */
    void bindCard(MyMoneyActivity wallet) throws Exception {
        click(wallet, R.id.money_package_mine_card);
        MoneyCardAddActivity add = next(wallet, MoneyCardAddActivity.class);
        loaded();
        fillCard(add, CARD);
        click(add, R.id.user_card_add);
        // The add screen closes on success and has started the card screen, which next opens and
        // checks.
        waitFor(add::isFinishing);
        next(add, MoneyCardActivity.class);
    }

    void fillCard(MoneyCardAddActivity add, String card) throws Exception {
        type(add, R.id.user_card_name, "张三");
        type(add, R.id.user_card_code, card);
        type(add, R.id.user_card_idcard, ID_CARD);
        type(add, R.id.user_card_phone, phone);
        // The code is requested only after the phone field is filled, and the code the server
        // holds for the driver's phone is typed back.
        type(add, R.id.user_card_sms_validate, code(add, R.id.user_card_getvcode));
    }

    /** Opens the withdrawal screen from the wallet; the rules open by themselves on the first visit. */
    MoneyTakeActivity take(MyMoneyActivity wallet) throws Exception {
        click(wallet, R.id.money_package_take_money);
        final MoneyTakeActivity take = next(wallet, MoneyTakeActivity.class);
        // On a first visit the withdrawal screen starts the rules screen by itself. peek waits for
        // that start without removing the intent, which next then takes.
        waitFor(() -> shadowOf(take).peekNextStartedActivity() != null);
        MoneyRuleActivity rules = next(take, MoneyRuleActivity.class);
        // The rules text arrives after the screen opens, so the wait is on its content.
        waitFor(() -> text(rules, R.id.take_money_ruler_text).contains("每周可提现一次"));
        return take;
    }

    /** Types the amount and the SMS code, fills the bank info; answers the check screen. */
    MoneyTakeCheckActivity check(MoneyTakeActivity take, String amount) throws Exception {
        type(take, R.id.take_money_sum, amount);
        // Each call requests a new code and types the one the server sent.
        type(take, R.id.take_money_sms_code, code(take, R.id.take_money_getvcode));
        click(take, R.id.take_money_next);
        // The bank info screen opens only once the screen has accepted the amount and the code.
        waitFor(() -> shadowOf(take).peekNextStartedActivity() != null);
        MoneyTakeBankInfoActivity info = next(take, MoneyTakeBankInfoActivity.class);
        choose(info, R.id.take_money_bank_name_layout);
        choose(info, R.id.take_money_bank_province_layout);
        choose(info, R.id.take_money_bank_city_layout);
        type(info, R.id.take_money_bank_address, "西单支行");
        click(info, R.id.take_money_bank_next);
        MoneyTakeCheckActivity check = next(info, MoneyTakeCheckActivity.class);
        // The bank name is the picker's first entry; the digits in brackets are the last four of
        // CARD.
        assertEquals("中国工商银行(3445)", text(check, R.id.take_money_check_bank_info));
        return check;
    }

    /** Taps a row of the bank info screen and confirms the first entry of the picker. */
    void choose(final MoneyTakeBankInfoActivity info, int row) throws Exception {
        click(info, row);
        waitFor(() -> shadowOf(info).peekNextStartedActivity() != null);
        // The confirm button is tapped with no row picked.
        click(next(info, MoneyTakeBankInfoChooseActivity.class), R.id.take_money_confirm);
    }

    /** Types the same withdrawal password twice on a set-password screen and saves it. */
    static void setPassword(Activity screen) {
        // Every test that calls this expects the same password, 123456, on the server afterwards.
        type(screen, R.id.user_set_take_money_input, "123456");
        type(screen, R.id.user_set_take_money_input_agin, "123456");
        click(screen, R.id.user_set_take_money_save);
    }

    /** Taps the get-code button and answers the code the server sent to the driver's phone. */
    String code(Activity screen, int button) throws Exception {
        final String before = server.lastSmsCode(phone);
        click(screen, button);
        // The wait ends only when the server's last code for the phone differs from the one held
        // before the tap. A new code equal to the old one would keep it waiting.
        waitFor(() -> !before.equals(server.lastSmsCode(phone)));
        return server.lastSmsCode(phone);
    }

    static <T extends Activity> T next(Activity from, Class<T> type) {
        // Removes the started intent. If nothing was started it is null, and getComponent throws
        // before the assertion.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // A fresh instance is built and taken through create to resume, so the screen sees only
        // the intent's extras.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Waits for the screen's list to fill and answers its first row as the adapter draws it. */
    static View firstRow(Activity screen) throws Exception {
        final ListView list = ((PullToRefreshListView) screen.findViewById(R.id.pull_refresh_listview)).getRefreshableView();
        // The count includes the pull-to-refresh header and any footers. The list is taken as
        // filled only when it holds more rows than these, that is, at least one data row.
        waitFor(() -> list.getAdapter() != null
                && list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount());
        // Position headerCount is the first data row. A null convertView makes the adapter inflate
        // a new row.
        return list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
    }

    /** Runs the main looper until the screen's loading dialog has gone. */
    static void loaded() throws Exception {
        waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            // Only the latest dialog is checked. When no dialog was ever shown, the screen counts
            // as loaded.
            return d == null || !d.isShowing();
        });
    }

    static String hint(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getHint().toString();
    }

    /** Taps save; the screen stays and the server keeps that withdrawal password. */
    void keeps(Activity screen, int save, String password) throws Exception {
        click(screen, save);
        loaded();
        assertFalse(screen.isFinishing());
        // The server is compared with MD5.getMd5 of the plain password, so it holds the digest the
        // app sends.
        assertEquals(MD5.getMd5(password), server.user(phone).getPayPasswordMd5());
    }

    /** Taps save; the screen closes with that message and the server holds the new password. */
    void saves(Activity screen, int save, String message, String password) throws Exception {
        click(screen, save);
        // The toast is read only after the screen finishes, so it is the message the save
        // produced.
        waitFor(screen::isFinishing);
        assertEquals(message, toast());
        assertEquals(MD5.getMd5(password), server.user(phone).getPayPasswordMd5());
    }

    /** Types a value, taps the button and checks the message the screen answers with. */
    static void refused(Activity screen, int field, int button, String amount, String message) {
        type(screen, field, amount);
        click(screen, button);
        // Only the latest toast is compared.
        assertEquals(message, toast());
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Runs the steps with the network down, so the app's requests fail; answers what they answer. */
    static <T> T offline(Callable<T> steps) throws Exception {
        offline(true);
        try {
            return steps.call();
        } finally {
            offline(false);
        }
    }

    @Test
    public void bindsAndReplacesTheCard() throws Exception {
        MyMoneyActivity wallet = wallet(1000);
        // The balance is shown with two decimals. The in-progress line stays empty while no
        // withdrawal is pending.
        assertEquals("1000.00", text(wallet, R.id.money_package_balance));
        assertEquals("", text(wallet, R.id.money_package_taking));

        click(wallet, R.id.money_package_mine_card);
        MoneyCardAddActivity add = next(wallet, MoneyCardAddActivity.class);
        click(add, R.id.user_card_list);
        BankListActivity banks = next(add, BankListActivity.class);
        View first = firstRow(banks);
        assertEquals("中国工商银行", ((TextView) first.findViewById(R.id.bank_list_item_name)).getText().toString());
        // The first data row of the bank list, as the adapter draws it.
        assertEquals("借记卡、信用卡", ((TextView) first.findViewById(R.id.bank_list_item_type)).getText().toString());

        click(add, R.id.user_card_protocol);
        final MoneyRuleActivity protocol = next(add, MoneyRuleActivity.class);
        assertEquals("银联用户服务协议", text(protocol, R.id.base_titlebar_title));
        waitFor(() -> text(protocol, R.id.take_money_ruler_text).contains("用户协议司机使用本平台接单"));

        // A wrong SMS code binds nothing.
        loaded();
        fillCard(add, CARD);
        // fillCard has already requested a real code; it is overwritten here with a wrong one.
        type(add, R.id.user_card_sms_validate, "0000000");
        click(add, R.id.user_card_add);
        loaded();
        assertFalse(add.isFinishing());
        assertNull(server.card(phone));

        // No new code is requested: the code fillCard requested is still the server's last one and
        // is typed back.
        type(add, R.id.user_card_sms_validate, server.lastSmsCode(phone));
        click(add, R.id.user_card_add);
        waitFor(add::isFinishing);
        assertEquals("添加银行卡成功", toast());
        User.Card card = server.card(phone);
        assertEquals(CARD, card.getCardCode());
        assertEquals(ID_CARD, card.getIdcardCode());
        assertEquals("张三", card.getCardName());

        MoneyCardActivity shown = next(add, MoneyCardActivity.class);
        assertEquals("张三", text(shown, R.id.mine_card_name));
        assertEquals("6222***********3445", text(shown, R.id.mine_card_code));
        assertEquals("1101**********1234", text(shown, R.id.mine_card_idcode));
        // The card screen is rebuilt from its own intent, so the rebuilt screen gets the same
        // extras.
        assertEquals(1, pagesWhenTurned(MoneyCardActivity.class, shown.getIntent(), R.id.single_fragment_content));

        // The title bar's button on the card screen opens the add form again to replace the card.
        click(shown, R.id.base_titlebar_ensure);
        MoneyCardAddActivity change = next(shown, MoneyCardAddActivity.class);
        loaded();
        fillCard(change, "6228480402564890018");
        click(change, R.id.user_card_add);
        waitFor(change::isFinishing);
        assertEquals("6228480402564890018", server.card(phone).getCardCode());
        // The card screen already open shows the new masked number without being rebuilt.
        assertEquals("6228***********0018", text(shown, R.id.mine_card_code));
        click(wallet, R.id.money_package_mine_card);
        assertEquals("6228***********0018", text(next(wallet, MoneyCardActivity.class), R.id.mine_card_code));
    }

    @Test
    public void setsChangesAndResetsTheWithdrawalPassword() throws Exception {
        MyMoneyActivity wallet = wallet(0);
        click(wallet, R.id.money_package_take_passwd);
        MoneyTakePasswdActivity set = next(wallet, MoneyTakePasswdActivity.class);
        loaded();
        type(set, R.id.user_set_take_money_input, "123456");
        // The first field already holds 123456; a different second entry is refused, and nothing
        // is saved.
        refused(set, R.id.user_set_take_money_input_agin, R.id.user_set_take_money_save, "654321", "两次密码输入不一致");
        setPassword(set);
        waitFor(set::isFinishing);
        assertEquals(MD5.getMd5("123456"), server.user(phone).getPayPasswordMd5());
        // Once a password is set, the wallet hides its set-password row.
        assertEquals(View.GONE, wallet.findViewById(R.id.money_package_take_passwd).getVisibility());

        ((GridView) home.findViewById(R.id.common_mine_grid_view)).performItemClick(null, 1, 1);
        UserSettingActivity settings = next(home, UserSettingActivity.class);
        click(settings, R.id.uset_setting_change_pwd_ll);
        MangePasswdActivity manage = next(settings, MangePasswdActivity.class);
        loaded();
        click(manage, R.id.user_managepwd_change_takemoeny_pwd);
        ChangeTakeMoneyPwdActivity change = next(manage, ChangeTakeMoneyPwdActivity.class);
        type(change, R.id.user_change_pay_oldpasswd, "111111");
        type(change, R.id.user_change_pay_newpasswd, "222222");
        type(change, R.id.user_change_pay_newpasswd_agin, "222222");
        // The old password is wrong, so the save is refused and the server still holds 123456.
        keeps(change, R.id.user_save_new_paypwd, "123456");
        type(change, R.id.user_change_pay_oldpasswd, "123456");
        saves(change, R.id.user_save_new_paypwd, "修改成功", "222222");

        click(manage, R.id.user_managepwd_froget_takemoeny_pwd);
        final ForgetTakeMoneyPwdActivity forget = next(manage, ForgetTakeMoneyPwdActivity.class);
        waitFor(() -> text(forget, R.id.user_forget_takemoney_mobile_input).equals(phone));
        String code = code(forget, R.id.user_forget_takemoney_password_getVcode);
        // The code is typed while the new password field is empty, which is refused first.
        refused(forget, R.id.user_forget_takemoney_pwd_vcode, R.id.user_forget_take_money_save, code, "新密码不能为空");
        type(forget, R.id.user_forget_takemoey_new_password, "333333");
        type(forget, R.id.user_forget_takemoney_pwd_vcode, "0000000");
        // A wrong code leaves the password changed earlier, 222222, in place.
        keeps(forget, R.id.user_forget_take_money_save, "222222");
        type(forget, R.id.user_forget_takemoney_pwd_vcode, code);
        saves(forget, R.id.user_forget_take_money_save, "修改提现密码成功", "333333");
    }

    @Test
    public void withdrawsToTheCardAndShowsItProcessing() throws Exception {
        MyMoneyActivity wallet = wallet(1000);
        bindCard(wallet);
        MoneyTakeActivity take = take(wallet);
        // The hint shows the 1000 credited, with two decimals.
        assertEquals("可提现金额为1000.00元", hint(take, R.id.take_money_sum));
        refused(take, R.id.take_money_sum, R.id.take_money_next, "2000", "账户余额不足");
        // Both ends are checked: above the balance, and below the minimum of 100.
        refused(take, R.id.take_money_sum, R.id.take_money_next, "50", "最少提现金额为100元");
        type(take, R.id.take_money_sum, "100");
        // A real code is requested so the server holds one, but a wrong one is typed, and nothing
        // is started.
        code(take, R.id.take_money_getvcode);
        type(take, R.id.take_money_sms_code, "0000000");
        click(take, R.id.take_money_next);
        loaded();
        assertNull(shadowOf(take).getNextStartedActivity());

        // check requests a new code and walks the bank info pickers.
        MoneyTakeCheckActivity check = check(take, "100");
        click(check, R.id.take_money_check_next);
        // No password has been set yet, so the check screen opens the set-password screen. In the
        // test below a password exists, and it opens the check-password screen instead.
        MoneyTakePasswdActivity passwd = next(check, MoneyTakePasswdActivity.class);
        setPassword(passwd);
        waitFor(passwd::isFinishing);
        MoneyTakeSuccessActivity success = next(passwd, MoneyTakeSuccessActivity.class);
        assertEquals("中国工商银行(3445)", text(success, R.id.take_money_success_bankinfo));
        assertEquals("100", text(success, R.id.take_money_success_amount));
        assertTrue(take.isFinishing() && check.isFinishing());
        // The amount is frozen on the server, compared with no tolerance.
        assertEquals(100, server.user(phone).getFreeze(), 0);
        User.Card card = server.card(phone);
        // The first picker entries and the typed branch were stored on the server's card record.
        assertEquals("中国工商银行 北京市 北京市 西单支行",
                card.getBankName() + " " + card.getProvince() + " " + card.getCity() + " " + card.getBankAddress());
        // The wallet refreshes itself: 1000 - 100 leaves 900.00, and 100.00 is shown as in
        // progress.
        assertEquals("900.00", text(wallet, R.id.money_package_balance));
        assertEquals("提现中100.00元", text(wallet, R.id.money_package_taking));

        click(wallet, R.id.money_package_transaction_detail);
        MoneyDetailActivity detail = next(wallet, MoneyDetailActivity.class);
        View row = firstRow(detail);
        assertEquals("银行卡提现", ((TextView) row.findViewById(R.id.tv_type)).getText().toString());
        assertEquals("100.00元", ((TextView) row.findViewById(R.id.tv_count)).getText().toString());
        View status = row.findViewById(R.id.iv_status);
        assertEquals(View.VISIBLE, status.getVisibility());
        // A pending withdrawal shows the processing icon in its row.
        assertEquals(R.drawable.processing_trade, shadowOf(status.getBackground()).getCreatedFromResId());
        assertEquals(1, pagesWhenTurned(MoneyDetailActivity.class, detail.getIntent(), R.id.trade_detail_activity));
    }

    @Test
    public void withdrawalRulesThenTheOlderCardScreensAWeekLater() throws Exception {
        // 6000 is enough to reach the 5000 maximum refused below.
        MyMoneyActivity wallet = wallet(6000);
        bindCard(wallet);
        click(wallet, R.id.money_package_take_passwd);
        MoneyTakePasswdActivity set = next(wallet, MoneyTakePasswdActivity.class);
        setPassword(set);
        // Setting the password first routes the check screen to the password check.
        waitFor(set::isFinishing);

        MoneyTakeActivity take = take(wallet);
        refused(take, R.id.take_money_sum, R.id.take_money_next, "5001", "最大提现金额为5000元");
        MoneyTakeCheckActivity check = check(take, "100");
        click(check, R.id.take_money_check_next);
        MoneyTakeCheckPasswdActivity passwd = next(check, MoneyTakeCheckPasswdActivity.class);
        type(passwd, R.id.take_money_check_passwd, "654321");
        click(passwd, R.id.take_money_check_passwd_confirm);
        loaded();
        assertFalse(passwd.isFinishing());
        assertEquals("支付密码错误", toast());
        // A wrong password freezes nothing.
        assertEquals(0, server.user(phone).getFreeze(), 0);
        type(passwd, R.id.take_money_check_passwd, "123456");
        click(passwd, R.id.take_money_check_passwd_confirm);
        waitFor(passwd::isFinishing);
        assertEquals(100, server.user(phone).getFreeze(), 0);
        next(passwd, MoneyTakeSuccessActivity.class);

        // Back in the wallet, a second withdrawal in the same week goes nowhere.
        click(home, R.id.common_mine_money);
        wallet = next(home, MyMoneyActivity.class);
        loaded();
        click(wallet, R.id.money_package_take_money);
        MoneyTakeActivity again = next(wallet, MoneyTakeActivity.class);
        type(again, R.id.take_money_sum, "100");
        type(again, R.id.take_money_sms_code, "123456");
        click(again, R.id.take_money_next);
        loaded();
        // The second withdrawal in the same week is refused: the amount field loses its focus and
        // nothing is started.
        assertFalse(again.findViewById(R.id.take_money_sum).isFocusable());
        assertNull(shadowOf(again).getNextStartedActivity());
        TakeCardActivity card = Robolectric.buildActivity(TakeCardActivity.class,
                TakeCardActivity.createIntent(wallet)).setup().get();
        loaded();
        assertEquals("每周仅可提现一次", text(card, R.id.money_take_by_card_money));

        // Moves the driver's last withdrawal a week back on the server.
        server.weekPassed(phone);
        // The wallet opened anew brings the open withdrawal screen the package that allows it.
        click(home, R.id.common_mine_money);
        next(home, MyMoneyActivity.class);
        loaded();
        // The withdrawal screen left open becomes editable again once the wallet has been
        // reopened.
        assertTrue(again.findViewById(R.id.take_money_sum).isFocusableInTouchMode());
        card = Robolectric.buildActivity(TakeCardActivity.class, TakeCardActivity.createIntent(wallet)).setup().get();
        // card is reassigned, so a final copy is what the lambdas capture.
        final TakeCardActivity form = card;
        waitFor(() -> text(form, R.id.money_take_by_card_phone).equals(phone));
        loaded();
        // 6000 - 100 = 5900, shown here with one decimal rather than the two the withdrawal screen
        // uses.
        assertEquals("可提现金额为5900.0元", hint(card, R.id.money_take_by_card_money));
        type(card, R.id.money_take_by_card_money, "200");
        type(card, R.id.money_take_by_card_code, code(card, R.id.money_take_by_card_getvcode));
        click(card, R.id.money_take_by_card_next);
        waitFor(() -> shadowOf(form).peekNextStartedActivity() != null);
        TakeMoneyCheckActivity confirm = next(card, TakeMoneyCheckActivity.class);
        // The confirm screen shows the masked card number inside the brackets.
        assertEquals("中国工商银行(6222***********3445)", text(confirm, R.id.money_take_by_card_name));
        assertEquals("西单支行 张三 200", text(confirm, R.id.money_take_by_card_address) + " "
                + text(confirm, R.id.money_take_by_card_takename) + " " + text(confirm, R.id.money_take_by_card_money));
        click(confirm, R.id.money_take_by_card_ok);
        waitFor(() -> shadowOf(confirm).peekNextStartedActivity() != null);
        CheckTakeMoneyPwdActivity pwd = next(confirm, CheckTakeMoneyPwdActivity.class);
        type(pwd, R.id.user_set_take_money_input, "123456");
        click(pwd, R.id.user_set_take_money_save);
        waitFor(pwd::isFinishing);
        // The 100 from before plus this 200 makes 300 frozen.
        assertEquals(300, server.user(phone).getFreeze(), 0);
        TakeMoneyOkActivity ok = next(pwd, TakeMoneyOkActivity.class);
        assertEquals("200", text(ok, R.id.money_take_by_card_money));
        click(ok, R.id.money_take_by_card_ok);
        // The done button on the last screen closes the confirm and form screens too.
        assertTrue(confirm.isFinishing() && card.isFinishing());

        // The back office turns the last one down: only its row is greyed, also when the list reuses that row.
        server.withdrawalFailed(phone);
        click(wallet, R.id.money_package_transaction_detail);
        MoneyDetailActivity detail = next(wallet, MoneyDetailActivity.class);
        View failed = firstRow(detail);
        ListView list = ((PullToRefreshListView) detail.findViewById(R.id.pull_refresh_listview)).getRefreshableView();
        // The adapter position of the second data row, after the headers.
        int second = list.getHeaderViewsCount() + 1;
        TextView fresh = (TextView) list.getAdapter().getView(second, null, list).findViewById(R.id.tv_count);
        TextView reused = (TextView) list.getAdapter().getView(second, failed, list).findViewById(R.id.tv_count);
        // The second row is drawn once fresh and once reusing the failed row's view. Equal colours
        // mean the failed row's grey is not carried into the reused view.
        assertEquals(fresh.getCurrentTextColor(), reused.getCurrentTextColor());
    }

    @Test
    public void olderCashAndPasswordScreens() throws Exception {
        phone = logIn();
        server.credit(phone, 1000);
        // Built without extras; the screen finds the logged-in driver by itself.
        SetTakeMoneyPwdActivity set = Robolectric.setupActivity(SetTakeMoneyPwdActivity.class);
        setPassword(set);
        waitFor(set::isFinishing);
        assertEquals(MD5.getMd5("123456"), server.user(phone).getPayPasswordMd5());

        SetTakeMoneyPwdActivity again = Robolectric.setupActivity(SetTakeMoneyPwdActivity.class);
        setPassword(again);
        loaded();
        // A password is already set, so the server refuses a second one and the screen shows its
        // message.
        assertEquals("已设置支付密码", toast());

        // The system kills the app in the background, then brings the cash screen back with its intent.
        Intent saved = TakeCashActivity.createIntent(set, "张三", phone, 1000, 2);
        // Non-final static fields are reset, because a process restart loses them; final constants
        // stay. The rebuilt screen then has only its intent to go on.
        for (Field f : TakeCashActivity.class.getDeclaredFields()) {
            if (Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers())) {
                reset(TakeCashActivity.class, f.getName());
            }
        }
        TakeCashActivity cash = Robolectric.buildActivity(TakeCashActivity.class, saved).setup().get();
        loaded();
        assertEquals("张三 " + phone, text(cash, R.id.money_take_by_cash_name) + " " + text(cash, R.id.money_take_by_cash_phone));
        // This screen's hint has a space and one decimal.
        assertEquals("可提现金额为 1000.0元", hint(cash, R.id.money_take_by_cash_money));
        // The minimum message here differs from the one on the newer withdrawal screen.
        refused(cash, R.id.money_take_by_cash_money, R.id.money_take_by_cash_ok, "50", "提现金额必须大于100");
        refused(cash, R.id.money_take_by_cash_money, R.id.money_take_by_cash_ok, "2000", "账户余额不足");
        click(cash, R.id.tv_ruler);
        next(cash, CashMoneyRuleActivity.class);
        type(cash, R.id.money_take_by_cash_money, "300");
        click(cash, R.id.money_take_by_cash_ok);
        waitFor(cash::isFinishing);
        assertEquals("提现成功", ShadowToast.getTextOfLatestToast());
        // The 300 is frozen on the server once the screen closes.
        assertEquals(300, server.user(phone).getFreeze(), 0);
    }

    @Test
    public void screensOpenedWithoutTheNetworkThenWithIt() throws Exception {
        phone = logIn();
        // The Mine tab opens the wallet without a package when its own fetch failed.
        final MoneyTakePasswdActivity set = offline(() -> {
            // A null package stands for the Mine tab's failed fetch.
            MyMoneyActivity wallet = Robolectric.buildActivity(MyMoneyActivity.class,
                    MyMoneyActivity.createIntent(RuntimeEnvironment.getApplication(), null)).setup().get();
            loaded();
            click(wallet, R.id.money_package_take_passwd);
            MoneyTakePasswdActivity screen = next(wallet, MoneyTakePasswdActivity.class);
            loaded();
            return screen;
        });
        setPassword(set);
        waitFor(set::isFinishing);
        assertEquals(MD5.getMd5("123456"), server.user(phone).getPayPasswordMd5());
        // The wallet, still without its package, offers the row again: the server refuses a second first password.
        MoneyTakePasswdActivity again = Robolectric.buildActivity(MoneyTakePasswdActivity.class, set.getIntent()).setup().get();
        loaded();
        setPassword(again);
        loaded();
        assertEquals("已设置支付密码", toast());

        // The bank info screen whose wallet fetch failed; then the first address fetch fails too.
        final MoneyTakeBankInfoActivity info = offline(() -> {
            MoneyTakeBankInfoActivity screen = Robolectric.buildActivity(MoneyTakeBankInfoActivity.class,
                    MoneyTakeBankInfoActivity.createIntent(RuntimeEnvironment.getApplication(), null, new TakeMoneyDTO())).setup().get();
            loaded();
            return screen;
        });
        choose(info, R.id.take_money_bank_name_layout);
        assertEquals("中国工商银行", text(info, R.id.take_money_bank_name));
        click(info, R.id.take_money_bank_next);
        // Next is refused until a province is picked.
        assertEquals("请先选择开户省份", toast());
        // The first province fetch runs offline and fails; the following choose shows that the row
        // still works once the network is back.
        offline(() -> {
            click(info, R.id.take_money_bank_province_layout);
            loaded();
            return null;
        });
        choose(info, R.id.take_money_bank_province_layout);
        assertEquals("北京市", text(info, R.id.take_money_bank_province));
    }
}
