/*
 * Drives the account screens end to end against the test server that AppTest starts. Each test
 * logs in or registers, opens each next screen from the intent the previous one started, types
 * into and clicks views by id, then checks toasts, started intents and the user the server stored.
 * open turns a started explicit intent into a live activity. Network replies are awaited with
 * waitFor or waitForReplies, which pump the main looper until a condition holds or OkHttp's
 * dispatcher is idle. The server and the driver counter are shared, so each test uses its own
 * newly registered phone rather than depending on test order.
 */
package com.talrolio.owner;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.talrolio.owner.common.activity.BrowserActivity;
import com.talrolio.owner.common.activity.HomeActivity;
import com.talrolio.owner.common.api.BaseApiClient;
import com.talrolio.owner.common.utils.PrefUtils;
import com.talrolio.owner.common.utils.UpdateManager;
import com.talrolio.owner.user.activity.AboutUsActivity;
import com.talrolio.owner.user.activity.ChangePasswdActivity;
import com.talrolio.owner.user.activity.ForgetPasswordActivity;
import com.talrolio.owner.user.activity.LoginActivity;
import com.talrolio.owner.user.activity.MangePasswdActivity;
import com.talrolio.owner.user.activity.MyProfileActivity;
import com.talrolio.owner.user.activity.RecommendFriendsActivity;
import com.talrolio.owner.user.activity.RegisterActivity;
import com.talrolio.owner.user.activity.UserOwnerDataActivity;
import com.talrolio.owner.user.activity.UserSettingActivity;
import com.talrolio.owner.user.utils.MD5;
import com.squareup.okhttp.Dispatcher;
import com.umeng.analytics.MobclickAgent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Log in, register, forgotten and changed passwords, settings, about and recommending friends.
 */
public class AccountTest extends AppTest {

    /**
     * Robolectric's application for the running test; the prefs, system services and package
     * manager read from it below all belong to that application.
     */
    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the screen an intent names, as the system does. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Intent intent) throws Exception {
        // The class is resolved by reflection from the intent's component, so the intent must be
        // explicit; an implicit intent has a null component and this line throws
        // NullPointerException.
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        // setup runs create, start, post-create, resume and visible, so the screen's views exist
        // and its first requests are sent when this returns. The intent is passed on so its extras
        // reach the activity.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static Intent next(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so a second call gives the
        // following start or null; tests that must leave it in place use peekNextStartedActivity.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Taps a view and answers the message the screen shows. */
    static String tap(Activity activity, int id) {
        click(activity, id);
        // Input checks in click handlers toast synchronously, so the latest toast is read straight
        // after the click. Toasts that depend on a server reply arrive later and need waitFor
        // instead.
        return toast();
    }

    static String toast() {
        // Gives the latest toast shown in this test, not necessarily one from the last click: if a
        // click shows none, an earlier text comes back, and null if no toast was shown at all.
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits until every request sent so far is answered and its reply handled. */
    static void waitForReplies() throws Exception {
        // The dispatcher of the app's shared OkHttp client runs every request the app sends.
        Dispatcher calls = BaseApiClient.client.getDispatcher();
        // Both counts are summed because a call waits in the queue before it runs; zero for both
        // means every request sent so far has completed on OkHttp's threads.
        waitFor(() -> calls.getRunningCallCount() + calls.getQueuedCallCount() == 0);
        // Callbacks post their screen work to the main looper, so one idle after the calls finish
        // lets screens show their toast or finish.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types phone and password on a new login screen and taps login; answers it after the reply. */
    private LoginActivity logInAs(String phone, String password) throws Exception {
        // A new login screen each time, so no text is left over from an earlier screen.
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        type(login, R.id.user_login_mobile, phone);
        type(login, R.id.user_login_passwd, password);
        click(login, R.id.user_login);
        // Waiting for every reply rather than for the screen to finish lets callers check a
        // refused login, which leaves the screen open, as well as an accepted one.
        waitForReplies();
        return login;
    }

    @Test
    public void logInStoresTheAccountAndAWrongPasswordStays() throws Exception {
        // logIn registers a new number, so the stored phone below can only match this test's
        // driver.
        String phone = logIn();
        PrefUtils prefs = PrefUtils.getInstance(app());
        assertTrue(prefs.isLogin());
        assertEquals(phone, prefs.getPhone());
        assertEquals(server.user(phone).getSelfInviteCode(), prefs.getSelfInviteCode());
        // The push alias is "driver" followed by the server's user id; for example, id 7 gives
        // driver7.
        assertEquals("driver" + server.user(phone).getId(), prefs.getAlias());

        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        // With both fields empty, the phone check fires first; once the phone is typed, the next
        // tap reaches the password check.
        assertEquals("请输入手机号", tap(login, R.id.user_login));
        type(login, R.id.user_login_mobile, phone);
        assertEquals("请输入密码", tap(login, R.id.user_login));

        // A password the server does not hold for this phone is refused.
        login = logInAs(phone, "wrong1");
        assertEquals("手机号或密码错误", toast());
        // A refused login keeps the screen open and starts no other screen.
        assertFalse(login.isFinishing());
        assertNull(next(login));
    }

    @Test
    public void registerFromLoginOpensTheDriverData() throws Exception {
        // Sets only the last-known GPS fix. The screen reads it after the 3 s interval that
        // fixComesIn lets pass, and the server's user is checked for latitude 30.5 below.
        locate(30.5, 114.25);
        // The voice-code number saved here is the number the voice-call toast quotes.
        PrefUtils.getInstance(app()).setVoiceCodeNumber("010-00000000");
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        click(login, R.id.user_login_free_register);
        final RegisterActivity register = open(next(login));
        fixComesIn();

        String phone = "13700000001";
        type(register, R.id.register_mobile, phone);
        click(register, R.id.register_get_vcode);
        // The voice-code row appears only after an SMS code has been requested, so waitFor covers
        // that request's round trip.
        waitFor(() -> register.findViewById(R.id.ll_get_soundVcode).getVisibility() == View.VISIBLE);
        click(register, R.id.bt_regist_get_sound_vcode);
        waitFor(() -> toast() != null && toast().startsWith("您将收到010-00000000的免费电话"));

        click(register, R.id.register_service_agreement);
        BrowserActivity agreement = open(next(register));
        assertEquals("乡间货的服务协议", text(agreement, R.id.base_titlebar_title));
        // A link on the same site opens in the page; one to another site opens in the phone's browser.
        WebView page = (WebView) agreement.findViewById(R.id.common_browser_webview);
        // The page's client is called directly, as the WebView would call it for a tapped link; a
        // link on the same host is loaded in the page and recorded as the last loaded URL.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "http://www.freight.example/api/faq.html");
        assertEquals("http://www.freight.example/api/faq.html", shadowOf(page).getLastLoadedUrl());
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://elsewhere.example/");
        // A link to another host is handed to a new activity whose data is that URL.
        assertEquals("https://elsewhere.example/", next(agreement).getDataString());

        // The password is checked before the code and the invite code, so an all-empty form
        // reports the password first.
        assertEquals("密码不能为空", tap(register, R.id.base_titlebar_ensure));
        type(register, R.id.register_passwd, PASSWORD);
        type(register, R.id.register_vcode, "x");
        type(register, R.id.register_invite_code, "AB-12");
        // The hyphenated invite code fails the format check before any request is sent; without
        // the hyphen the form is sent and the server refuses the code x.
        assertEquals("邀请码格式不正确", tap(register, R.id.base_titlebar_ensure));
        type(register, R.id.register_invite_code, "AB12");
        click(register, R.id.base_titlebar_ensure);
        waitFor(() -> "验证码错误".equals(toast()));
        // A refused code creates no user on the server.
        assertNull(server.user(phone));

        // Reads the code the server last issued for this phone, taken from the server rather than
        // from a message.
        type(register, R.id.register_vcode, server.lastSmsCode(phone));
        click(register, R.id.base_titlebar_ensure);
        // peek leaves the intent in place for the next() call below.
        waitFor(() -> shadowOf(register).peekNextStartedActivity() != null);
        Intent data = next(register);
        assertEquals(UserOwnerDataActivity.class.getName(), data.getComponent().getClassName());
        // The extra is read with default 0, so a value of 1 proves the register screen set it.
        assertEquals(1, data.getIntExtra("type", 0));
        // The server holds the MD5 of the password, since the app sends the hash rather than the
        // text.
        assertEquals(MD5.getMd5(PASSWORD), server.user(phone).getPasswordMd5());
        assertEquals("AB12", server.user(phone).getInviteCode());
        assertEquals(30.5, server.user(phone).getLat(), 1e-9);
        assertTrue(PrefUtils.getInstance(app()).isLogin());
        assertEquals(phone, PrefUtils.getInstance(app()).getPhone());

        // The form was cleared; the same phone again is already registered.
        assertEquals("", text(register, R.id.register_mobile));
        // Requesting a code again for the now-registered phone is refused by the server's
        // already-registered check.
        type(register, R.id.register_mobile, phone);
        click(register, R.id.register_get_vcode);
        waitFor(() -> "您已注册，请去登录".equals(toast()));
    }

    @Test
    public void forgottenPasswordIsResetBySms() throws Exception {
        // A registered phone is needed for the reset; the unregistered 136 number typed first is
        // refused by the server.
        final String phone = logIn();
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        click(login, R.id.user_login_forget_password);
        final ForgetPasswordActivity forget = open(next(login));

        type(forget, R.id.user_forget_password_mobile, "13600000000");
        click(forget, R.id.user_forget_password_get_vcode);
        waitFor(() -> "该手机号未注册，请先注册".equals(toast()));
        type(forget, R.id.user_forget_password_mobile, phone);
        // The registration's code is read first so the reset code can be shown to differ from it.
        String registration = server.lastSmsCode(phone);
        click(forget, R.id.user_forget_password_get_vcode);
        // The button stops being clickable once the request is accepted, so the server's last code
        // for the phone is then the reset code.
        waitFor(() -> !forget.findViewById(R.id.user_forget_password_get_vcode).isClickable());
        String code = server.lastSmsCode(phone);
        assertFalse(code.equals(registration));

        // An empty code is reported before an empty new password.
        assertEquals("验证码不能为空", tap(forget, R.id.user_forget_password_save));
        type(forget, R.id.user_forget_password_vcode, code);
        assertEquals("新密码不能为空", tap(forget, R.id.user_forget_password_save));
        type(forget, R.id.user_forget_password_new_password, "newpass1");
        // With a bad code and otherwise complete input, the form is sent; the server's refusal
        // leaves the screen open.
        type(forget, R.id.user_forget_password_vcode, "x");
        click(forget, R.id.user_forget_password_save);
        waitForReplies();
        assertFalse(forget.isFinishing());

        type(forget, R.id.user_forget_password_vcode, code);
        click(forget, R.id.user_forget_password_save);
        waitFor(() -> forget.isFinishing());
        assertEquals("密码重置成功", toast());
        assertEquals(MD5.getMd5("newpass1"), server.user(phone).getPasswordMd5());
        // Logging in with the new password reaches the home screen, which shows the server stored
        // it.
        assertEquals(HomeActivity.class.getName(), next(logInAs(phone, "newpass1")).getComponent().getClassName());
    }

    @Test
    public void changeTheLoginPasswordFromSettings() throws Exception {
        String phone = logIn();
        // createIntent builds an explicit intent, as open requires.
        UserSettingActivity settings = open(UserSettingActivity.createIntent(app()));
        click(settings, R.id.uset_setting_change_pwd_ll);
        MangePasswdActivity manage = open(next(settings));
        // The manage screen asks the server whether a withdrawal password exists and shows or
        // hides its rows from the reply, so the reply must be handled before the rows are checked.
        waitForReplies();
        // No withdrawal password yet: its two rows are hidden.
        assertEquals(View.GONE, manage.findViewById(R.id.user_managepwd_change_takemoeny_pwd).getVisibility());
        assertEquals(View.GONE, manage.findViewById(R.id.user_managepwd_froget_takemoeny_pwd).getVisibility());
        click(manage, R.id.user_managepwd_change_login_pwd);
        final ChangePasswdActivity change = open(next(manage));

        // The checks run in order: old password empty, new equal to old, confirmation empty, then
        // confirmation mismatch; each toast appears only once the earlier checks pass.
        assertEquals("请输入原密码", tap(change, R.id.user_save));
        type(change, R.id.user_enter_info_oldpasswd, "wrong1");
        type(change, R.id.user_enter_info_newpasswd, "wrong1");
        assertEquals("不能输入原密码", tap(change, R.id.user_save));
        type(change, R.id.user_enter_info_newpasswd, "newpass2");
        assertEquals("请再次输入新密码", tap(change, R.id.user_save));
        type(change, R.id.user_ensure_info_newpasswd, "newpass3");
        assertEquals("密码前后输入不一致", tap(change, R.id.user_save));
        type(change, R.id.user_ensure_info_newpasswd, "newpass2");
        // Every local check passes, but the old password does not match, so the server refuses and
        // the stored MD5 stays the same.
        click(change, R.id.user_save);
        waitForReplies();
        assertFalse(change.isFinishing());
        assertEquals(MD5.getMd5(PASSWORD), server.user(phone).getPasswordMd5());

        type(change, R.id.user_enter_info_oldpasswd, PASSWORD);
        click(change, R.id.user_save);
        waitFor(() -> change.isFinishing());
        assertEquals("修改成功", toast());
        // A successful change sends the user to the login screen and finishes the settings and
        // manage screens behind it.
        assertEquals(LoginActivity.class.getName(), next(change).getComponent().getClassName());
        assertTrue(settings.isFinishing() && manage.isFinishing());
        assertEquals(MD5.getMd5("newpass2"), server.user(phone).getPasswordMd5());
        assertEquals(HomeActivity.class.getName(), next(logInAs(phone, "newpass2")).getComponent().getClassName());
    }

    @Test
    public void settingsSwitchPushRowsAndSignOut() throws Exception {
        final String phone = logIn();
        // With GPS enabled, the settings screen's location row reads as open.
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The profile screen is opened first so sign-out can be shown to finish it too.
        MyProfileActivity profile = open(MyProfileActivity.createIntent(app()));
        final UserSettingActivity settings = open(UserSettingActivity.createIntent(app()));
        assertEquals("已开启", text(settings, R.id.user_setting_location_open));

        // Switching off shows a toast at once and sends the new state to the server, whose stored
        // work state becomes 2.
        assertEquals("关闭推送", tap(settings, R.id.my_user_setting_switchbtn));
        waitFor(() -> server.user(phone).getWorkState() == 2);
        assertFalse(PrefUtils.getInstance(app()).isMsgSend());

        // While checkActivities is on, starting an intent that no activity handles throws, as on a
        // device. The rating row must handle that to reach its toast.
        shadowOf(app()).checkActivities(true);
        click(settings, R.id.user_setting_take_score);
        // Turned off again so that later starts are only recorded.
        shadowOf(app()).checkActivities(false);
        assertEquals("未检测到匹配的应用市场", toast());
        click(settings, R.id.user_setting_advise_relativelayout);
        assertEquals("意见反馈", next(settings).getStringExtra(BrowserActivity.WEB_TITLE));
        click(settings, R.id.user_setting_about_relativelayout);
        assertEquals(AboutUsActivity.class.getName(), next(settings).getComponent().getClassName());
        click(settings, R.id.user_setting_about_service_call);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The dial intent is started from the dialog's positive button; waitFor allows for it
        // being posted.
        waitFor(() -> shadowOf(settings).peekNextStartedActivity() != null);
        Intent dial = next(settings);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:01005550100", dial.getDataString());

        // Sign-out clears the login flag and the push alias and finishes screens that are still
        // open.
        click(settings, R.id.user_setting_quit);
        waitFor(() -> settings.isFinishing());
        assertEquals(LoginActivity.class.getName(), next(settings).getComponent().getClassName());
        assertFalse(PrefUtils.getInstance(app()).isLogin());
        assertEquals("", JPushInterface.getAlias());
        assertTrue(profile.isFinishing());
    }

    @Test
    public void aboutChecksForUpdatesAndCopiesHandles() throws Exception {
        // With the appVersionCode parameter set to null, the update check ends in the up-to-date
        // toast below.
        MobclickAgent.setConfigParams("appVersionCode", null);
        AboutUsActivity about = open(AboutUsActivity.createIntent(app()));
        assertEquals("V2.2.2", text(about, R.id.user_setting_aboutus_version));
        // The checking toast appears at once; the result toast follows when the check completes.
        assertEquals("版本检测中……", tap(about, R.id.setting_aboutus_icon));
        waitFor(() -> "您当前已经是最新版本".equals(toast()));

        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        click(about, R.id.setting_aboutus_weixin);
        // The clipboard holds the text the label shows, so the two are compared rather than
        // checked against a constant.
        assertEquals(text(about, R.id.aboutus_weixin), clipboard.getText().toString());
        assertEquals("已复制", toast());
        click(about, R.id.setting_aboutus_web);
        assertEquals("www.freight.example", clipboard.getText().toString());

        // The home screen's own check on its next start says nothing about the About check.
        int shown = ShadowToast.shownToastCount();
        // updateApp is the same check the home screen runs; after the About check it shows no
        // toast, so the count stays the same.
        UpdateManager.updateApp(app());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(shown, ShadowToast.shownToastCount());
    }

    @Test
    public void recommendFriendsShowsTheInviteCodeAndShares() throws Exception {
        String phone = logIn();
        RecommendFriendsActivity recommend = open(RecommendFriendsActivity.createIntent(app()));
        // The invite code shown is the one the server assigned to this driver.
        assertEquals(server.user(phone).getSelfInviteCode(), text(recommend, R.id.user_recommend_invite_code));

        // Without that package installed, the share is refused with a toast.
        assertEquals("您未安装微信", tap(recommend, R.id.user_recommend_weixin));
        PackageInfo weixin = new PackageInfo();
        weixin.packageName = "com.tencent.mm";
        // Registering a package with that name in the shadow package manager is enough to pass the
        // installed check.
        shadowOf(app().getPackageManager()).installPackage(weixin);
        // Once the package is installed, the same tap gives a different toast instead.
        assertEquals("亲你点的太快啦……", tap(recommend, R.id.user_recommend_weixin));

        // The count is taken before the other share rows are tapped, so any toast they showed
        // would change it.
        int shown = ShadowToast.shownToastCount();
        click(recommend, R.id.user_recommend_qq);
        click(recommend, R.id.user_recommend_friend);
        click(recommend, R.id.user_recommend_qq_zone);
        // The share stand-in fails and the screen's callbacks are empty: nothing is shown.
        assertEquals(shown, ShadowToast.shownToastCount());
    }
}
