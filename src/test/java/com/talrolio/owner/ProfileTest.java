/*
 * Drives the driver data sent for review, with its photos, and the profile screens against the
 * test server. Photos come from two stubbed sources. The camera is answered by writing a JPEG to
 * CameraUtils.mCurrentFile and returning RESULT_OK. The album is answered with a content Uri whose
 * stream is registered on the shadow content resolver. A media store provider installed before
 * each test answers the call the camera path makes. Screens are opened, tapped and read through
 * helpers imported from AccountTest, and each step waits for the server or the screen before it
 * asserts.
 */
package com.talrolio.owner;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.talrolio.owner.common.activity.HomeActivity;
import com.talrolio.owner.common.utils.CameraUtils;
import com.talrolio.owner.common.utils.PrefUtils;
import com.talrolio.owner.user.activity.MangePasswdActivity;
import com.talrolio.owner.user.activity.MyProfileActivity;
import com.talrolio.owner.user.activity.MyAvatarActivity;
import com.talrolio.owner.user.activity.MySexActivity;
import com.talrolio.owner.user.activity.SingleLineEditActivity;
import com.talrolio.owner.user.activity.UserChoosePhotoActivity;
import com.talrolio.owner.user.activity.UserOwnerDataActivity;
import com.talrolio.server.User;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import static com.talrolio.owner.AccountTest.app;
import static com.talrolio.owner.AccountTest.click;
import static com.talrolio.owner.AccountTest.next;
import static com.talrolio.owner.AccountTest.open;
import static com.talrolio.owner.AccountTest.tap;
import static com.talrolio.owner.AccountTest.text;
import static com.talrolio.owner.AccountTest.toast;
import static com.talrolio.owner.AccountTest.type;
import static com.talrolio.owner.AccountTest.waitForReplies;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Driver and vehicle data for review, with its photos, and the profile: review state, name,
 * gender and avatar.
 */
public class ProfileTest extends AppTest {

    /**
     * Holds the album pictures, and JUnit deletes them after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * The device's media store, as far as the camera intent needs it: for an app targeting SDK 22
     * Android turns the camera's file Uri into a media Uri through MediaStore.scanFile. Here the
     * file Uri is handed back as it is.
     */
    public static class MediaStoreProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
            return out;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void installMediaStore() {
        // Registered under MediaStore.AUTHORITY before each test, so media store calls made by the
        // screens reach this provider.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
    }

    private static void writeJpeg(File file) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A real 600 by 900 JPEG at quality 90 gives the screens an image they can decode and
            // upload.
            Bitmap.createBitmap(600, 900, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    /** Answers the camera the screen started, with a photo written where the camera writes it. */
    private static void answerCamera(Activity screen) throws Exception {
        // The camera intent must be taken first, because mCurrentFile is the file the screen chose
        // when it started the camera. The result carries no data, since the camera writes to that
        // file.
        Intent camera = next(screen);
        writeJpeg(CameraUtils.mCurrentFile);
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);
    }

    /** Answers the album with a photo app's picture, which only a content Uri reaches. */
    private void answerAlbum(Activity screen) throws Exception {
        Intent album = next(screen);
        File picture = folder.newFile();
        writeJpeg(picture);
        // The Uri is a content Uri with no file path behind it, so the screen can only read the
        // picture through the content resolver, where the registered stream answers it.
        Uri uri = Uri.parse("content://com.example.photos/picture/" + picture.getName());
        shadowOf(app().getContentResolver()).registerInputStream(uri, new FileInputStream(picture));
        shadowOf(screen).receiveResult(album, Activity.RESULT_OK, new Intent().setData(uri));
    }

    /** Taps an item of the photo source dialog: 0 camera, 1 album. */
    private static void choosePhotoSource(int item) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's content view has one child, which holds the source items in order.
        ViewGroup choose = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        choose.getChildAt(item).performClick();
    }

    /** Opens the photo screen of one document slot and uploads a camera or an album photo. */
    private void documentPhoto(UserOwnerDataActivity data, int slot, boolean camera) throws Exception {
        // The slot tap starts the photo screen. The test builds that screen from the recorded
        // intent and waits for it to finish, which happens after its upload.
        click(data, slot);
        final UserChoosePhotoActivity photo = open(next(data));
        click(photo, camera ? R.id.register_takephoto : R.id.reg_choose_photo);
        if (camera) {
            answerCamera(photo);
        } else {
            answerAlbum(photo);
        }
        waitFor(() -> photo.isFinishing());
    }

    private static void pick(int item) {
        // Clicks an item of the list dialog shown last, as a user picking from it would.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(item);
    }

    /** Name, province, car model and plate, which the form never prefills. */
    private static void fillForm(UserOwnerDataActivity data) {
        // Province item 12 and car model item 2 show up on the server as the plate prefix of
        // "闽A12345" and as car model 3.
        type(data, R.id.register_username, "王师傅");
        click(data, R.id.user_province);
        pick(12);
        click(data, R.id.user_choosecar_layout);
        pick(2);
        type(data, R.id.licesenumber_input, "A12345");
    }

    /**
     * Driver data is refused until the name and every photo are given. The data is then sent for
     * review, and the profile follows each review result the server sets.
     */
    @Test
    public void driverDataIsSentForReviewAndTheProfileFollowsTheReview() throws Exception {
        final String phone = logIn();
        final UserOwnerDataActivity data = open(UserOwnerDataActivity.createIntent(app(), 1));
        waitForReplies();
        // Missing fields are checked in order: the name comes first, and after the form and
        // gender, the ID photo.
        assertEquals("请输入姓名", tap(data, R.id.user_register_finish));
        fillForm(data);
        click(data, R.id.user_gender_woman);
        assertEquals("请完善身份证照片", tap(data, R.id.user_register_finish));

        // The avatar goes through the source dialog and the camera. It is uploaded at once, and
        // the same URL ends up in both the server and PrefUtils.
        click(data, R.id.user_img_avatar);
        choosePhotoSource(0);
        answerCamera(data);
        waitFor(() -> !server.user(phone).getAvatar().isEmpty());
        waitFor(() -> server.user(phone).getAvatar().equals(PrefUtils.getInstance(app()).getUserAvatar()));
        documentPhoto(data, R.id.user_identity_correct, true);
        documentPhoto(data, R.id.user_license, false);
        documentPhoto(data, R.id.user_travelCar, true);
        // With three document photos in place, the car side photo is still required.
        assertEquals("请完善车辆侧面照片", tap(data, R.id.user_register_finish));
        documentPhoto(data, R.id.user_car_photo, true);

        // Sending the data finishes the screen with a toast and starts Home with
        // FLAG_ACTIVITY_CLEAR_TOP.
        click(data, R.id.user_register_finish);
        waitFor(() -> data.isFinishing());
        assertEquals("提交成功，等待审核", toast());
        Intent home = next(data);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        // The server now has valid 2, the state the profile shows as under review, along with
        // gender 2 for the woman choice.
        User user = server.user(phone);
        assertEquals(2, user.getValid());
        assertEquals("王师傅", user.getUserName());
        assertEquals(2, user.getGender());
        assertEquals("闽A12345", user.getPlate());
        assertEquals(3, user.getCarModel());
        // Five different URLs, each holding image bytes on the server, prove that every photo was
        // uploaded separately.
        Set<String> urls = new HashSet<>(Arrays.asList(user.getAvatar(), user.getIdcardUrl(),
                user.getLicenseUrl(), user.getTravelCarUrl(), user.getCarSideUrl()));
        assertEquals(5, urls.size());
        for (String url : urls) {
            assertTrue(url, server.image(url).length > 0);
        }

        final MyProfileActivity reviewing = open(MyProfileActivity.createIntent(app()));
        waitFor(() -> "您的资料正在审核中，请稍等！".equals(text(reviewing, R.id.user_update_tips)));
        assertEquals(View.GONE, reviewing.findViewById(R.id.user_update_go).getVisibility());

        // Review result 3 makes the profile show the car data and the updated layout instead of
        // the update prompt.
        server.review(phone, 3);
        final MyProfileActivity approved = open(MyProfileActivity.createIntent(app()));
        waitFor(() -> "小货车".equals(text(approved, R.id.user_show_cartype)));
        assertEquals("闽A12345", text(approved, R.id.user_show_cartype_number));
        assertEquals(View.VISIBLE, approved.findViewById(R.id.user_my_profile_updated_linearlayout).getVisibility());
        assertEquals(View.GONE, approved.findViewById(R.id.user_my_profile_update_relativelayout).getVisibility());

        // Rejected: sent again from the profile, where the photos are prefilled from the server.
        server.review(phone, 4);
        final MyProfileActivity rejected = open(MyProfileActivity.createIntent(app()));
        waitFor(() -> "重新提交".equals(text(rejected, R.id.user_update_go)));
        assertEquals("很抱歉，您的资料未通过审核，请", text(rejected, R.id.user_update_tips));
        click(rejected, R.id.user_update_go);
        final UserOwnerDataActivity again = open(next(rejected));
        assertEquals(View.GONE, again.findViewById(R.id.base_titlebar_ensure).getVisibility());
        waitForReplies();
        // Only the form has to be filled again, because the prefilled photos let the send succeed
        // without new uploads.
        fillForm(again);
        click(again, R.id.user_register_finish);
        waitFor(() -> again.isFinishing());
        // Sent from the profile, the data screen starts nothing and just finishes. The profile
        // left below it then shows the under-review text, and valid is back at 2.
        assertNull(next(again));
        assertEquals(2, server.user(phone).getValid());
        waitFor(() -> "您的资料正在审核中，请稍等！".equals(text(rejected, R.id.user_update_tips)));
    }

    /**
     * The skip button in the title bar finishes the data screen and starts Home.
     */
    @Test
    public void registrationCanSkipTheDriverData() throws Exception {
        logIn();
        UserOwnerDataActivity data = open(UserOwnerDataActivity.createIntent(app(), 1));
        assertEquals("跳过", text(data, R.id.base_titlebar_ensure));
        click(data, R.id.base_titlebar_ensure);
        assertTrue(data.isFinishing());
        assertEquals(HomeActivity.class.getName(), next(data).getComponent().getClassName());
    }

    /**
     * Starts from a new driver's profile: the phone number, the prompt to complete the data and
     * the "男" gender label are shown. Each edit screen refuses empty input before it saves.
     */
    @Test
    public void profileEditsNameGenderAndAvatar() throws Exception {
        final String phone = logIn();
        final MyProfileActivity profile = open(MyProfileActivity.createIntent(app()));
        waitFor(() -> phone.equals(text(profile, R.id.user_show_phonenumber)));
        assertEquals("您的资料尚未完善，请", text(profile, R.id.user_update_tips));
        assertEquals("立即完善", text(profile, R.id.user_update_go));
        assertEquals("男", text(profile, R.id.user_show_sex));
        click(profile, R.id.user_changepwd_relativelayout);
        // The password row opens MangePasswdActivity.
        assertEquals(MangePasswdActivity.class.getName(), next(profile).getComponent().getClassName());

        click(profile, R.id.user_name_relativelayout);
        final SingleLineEditActivity name = open(next(profile));
        assertEquals("姓名不能为空", tap(name, R.id.user_profile_save));
        // The name is trimmed before it is saved, so " 李师傅 " reaches the server, the profile and
        // PrefUtils as "李师傅".
        type(name, R.id.user_enter_info_x, " 李师傅 ");
        click(name, R.id.user_profile_save);
        waitFor(() -> name.isFinishing());
        assertEquals("李师傅", server.user(phone).getUserName());
        assertEquals("李师傅", text(profile, R.id.user_show_name));
        assertEquals("李师傅", PrefUtils.getInstance(app()).getUserName());

        click(profile, R.id.user_sex_relativelayout);
        final MySexActivity sex = open(next(profile));
        assertEquals("请选择性别", tap(sex, R.id.user_sex_save));
        // Choosing woman saves gender 2, and the profile label turns to "女".
        click(sex, R.id.user_choose_woman);
        click(sex, R.id.user_sex_save);
        waitFor(() -> sex.isFinishing());
        assertEquals(2, server.user(phone).getGender());
        assertEquals("女", text(profile, R.id.user_show_sex));

        // An avatar chosen from the album is uploaded while the profile stays open, and PrefUtils
        // gets the same URL as the server.
        click(profile, R.id.user_imageview_icon);
        choosePhotoSource(1);
        answerAlbum(profile);
        waitFor(() -> !server.user(phone).getAvatar().isEmpty());
        assertFalse(profile.isFinishing());
        waitFor(() -> server.user(phone).getAvatar().equals(PrefUtils.getInstance(app()).getUserAvatar()));

        // MyAvatarActivity, which nothing starts, only shows the photo taken.
        MyAvatarActivity avatar = open(MyAvatarActivity.createIntent(app()));
        // The photo taken with the camera is shown in the image view.
        click(avatar, R.id.user_update_info_photograph);
        answerCamera(avatar);
        assertNotNull(((ImageView) avatar.findViewById(R.id.user_update_idphoto)).getDrawable());
    }
}
