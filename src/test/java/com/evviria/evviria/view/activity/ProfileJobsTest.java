/*
 * Drives the My tab's personal screens as a logged-in user: profile fields, avatar upload,
 * addresses, family members with their test page, red flowers, the helper, and the forms' refusals
 * of bad input. setUp installs an ActivityCompat permission delegate that grants requests at once,
 * and tearDown removes it again. Results are checked both on screen and on the server, through
 * customer() or TestServer.post. Shared helpers find list rows by their text, turn the date
 * picker's wheels, and answer activities started for a result, as the system's album, camera and
 * crop screens would. Tests that change the nickname set it back at the end.
 */
package com.evviria.evviria.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.evviria.evviria.Account;
import com.evviria.evviria.R;
import com.evviria.evviria.Screen;
import com.evviria.evviria.TestServer;
import com.evviria.evviria.bean.QueryCustomerBeans;
import com.evviria.evviria.config.ApiClient;
import com.evviria.evviria.config.Constants;
import com.evviria.evviria.utils.widget.WheelView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.json.JSONObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import java.util.Calendar;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/** The My tab's profile, avatar, address, family member and helper jobs, driven from MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    @Before
    public void setUp() {
        // Every test needs the server the app calls.
        TestServer.ensureStarted();
        // Stands in for the system's permission dialog: the user allows storage and camera.
        ActivityCompat.setPermissionCompatDelegate(new ActivityCompat.PermissionCompatDelegate() {
            @Override
            public boolean requestPermissions(Activity activity, String[] permissions, int requestCode) {
                // Only two results are given, in step with the storage-and-camera request the
                // comment above describes.
                int[] granted = {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED};
                ((ActivityCompat.OnRequestPermissionsResultCallback) activity)
                        .onRequestPermissionsResult(requestCode, permissions, granted);
                // Returning true tells ActivityCompat the delegate handled the request, so no
                // system request is made.
                return true;
            }

            @Override
            public boolean onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
                // False leaves activity results to their normal handling.
                return false;
            }
        });
    }

    @After
    public void tearDown() {
        // The delegate is static, so it is cleared to keep it from reaching other tests.
        ActivityCompat.setPermissionCompatDelegate(null);
    }

    @Test
    public void profileChangesAreSavedAndShownAgain() {
        MainActivity main = loggedIn();
        main.findViewById(R.id.layout_my_dl).performClick();
        EditProfileActivity profile = Screen.open(main);
        assertEquals("13800000000", Screen.text(profile, R.id.tv_edit_account));
        // Kept so the final rename can put the seeded nickname back for later tests.
        String nickname = Screen.text(profile, R.id.tv_edit_nickname);

        rename(profile, "钢琴妈妈");
        assertEquals("钢琴妈妈", Screen.text(profile, R.id.tv_edit_nickname));

        chooseSex(profile, R.id.sex_female);
        // The server keeps the female choice as "0" and the male choice as "1".
        assertEquals("0", customer().getCustSex());
        chooseSex(profile, R.id.sex_male);
        assertEquals("1", customer().getCustSex());

        // April has no 31st: the day wheel holds the month's own days.
        profile.findViewById(R.id.layout_edit_birth).performClick();
        // Day index 30 lies past April's 30 days, and the birthday is shown as month and day only,
        // 0430.
        pickDate(30, 4, 31);
        assertEquals("0430", Screen.text(profile, R.id.tv_edit_birth));
        profile.findViewById(R.id.layout_edit_birth).performClick();
        // Month 1 and day 15 become wheel indices 0 and 14, shown as 0115.
        pickDate(30, 1, 15);
        assertEquals("0115", Screen.text(profile, R.id.tv_edit_birth));

        profile.findViewById(R.id.layout_edit_position).performClick();
        pickRegion(profile, "上海市", "上海市", "徐汇区");
        // The three names are joined by single spaces.
        assertEquals("上海市 上海市 徐汇区", Screen.text(profile, R.id.tv_edit_position));

        profile.findViewById(R.id.imgbtn_edit_back).performClick();
        Screen.returnTo(main, profile);
        // Going back must refresh the My tab with the new nickname.
        assertTrue(Screen.texts(main.getWindow().getDecorView()).contains("钢琴妈妈"));

        main.findViewById(R.id.layout_my_dl).performClick();
        EditProfileActivity again = Screen.open(main);
        assertEquals("钢琴妈妈", Screen.text(again, R.id.tv_edit_nickname));
        assertEquals("0115", Screen.text(again, R.id.tv_edit_birth));
        // After a reload the position reads with the repeated city name once.
        assertEquals("上海市 徐汇区", Screen.text(again, R.id.tv_edit_position));
        rename(again, nickname);
    }

    @Test
    public void addressesAreAddedEditedMadeDefaultAndDeleted() {
        MainActivity main = loggedIn();
        main.findViewById(R.id.layout_my_dl).performClick();
        EditProfileActivity profile = Screen.open(main);
        profile.findViewById(R.id.layout_edit_address).performClick();
        EditAddressActivity list = Screen.open(profile);
        // The seeded address row, found by its contact name, shows the area and the street detail
        // as one text.
        assertTrue(rowTexts(list, "测试家长").contains("北京市 朝阳区建国路88号1单元101"));

        list.findViewById(R.id.btn_address_new_build).performClick();
        BuildAddressActivity build = Screen.open(list);
        ((EditText) build.findViewById(R.id.et_build_contact)).setText("李华");
        ((EditText) build.findViewById(R.id.et_build_mobile)).setText("13900001111");
        ((EditText) build.findViewById(R.id.et_build_detail)).setText("中山路1号");
        build.findViewById(R.id.layout_build_address_area).performClick();
        pickRegion(build, "江苏省", "南京市", "鼓楼区");
        build.findViewById(R.id.btn_build_address_finish).performClick();
        Screen.settle();
        Screen.returnTo(list, build);
        // The row's texts in order are contact, region then detail with no space between them,
        // phone, and the default, edit and delete labels.
        assertEquals(Arrays.asList("李华", "江苏省 南京市 鼓楼区中山路1号", "13900001111", "设为默认", "编辑", "删除"), rowTexts(list, "李华"));

        row(list, "李华").findViewById(R.id.layout_item_address_write).performClick();
        EditAddressItemActivity edit = Screen.open(list);
        ((EditText) edit.findViewById(R.id.et_address_item_detail)).setText("中山路2号");
        edit.findViewById(R.id.btn_edit_address_finish).performClick();
        Screen.settle();
        Screen.returnTo(list, edit);
        assertEquals(Arrays.asList("李华", "江苏省 南京市 鼓楼区中山路2号", "13900001111", "设为默认", "编辑", "删除"), rowTexts(list, "李华"));

        row(list, "李华").findViewById(R.id.layout_item_address_default).performClick();
        Screen.settle();
        list.findViewById(R.id.imgbtn_address_back).performClick();
        Screen.returnTo(profile, list);
        // The profile shows only the street detail of the default address. The server keeps region
        // and detail separated by spaces.
        assertEquals("中山路2号", Screen.text(profile, R.id.tv_edit_address));
        assertEquals("江苏省 南京市 鼓楼区 中山路2号", customer().getDefaultAddress());

        // opened again, the default stands where the server keeps it, after the first address
        profile.findViewById(R.id.layout_edit_address).performClick();
        list = Screen.open(profile);
        // Opening and backing out of the list must not change the default the profile shows.
        list.onBackPressed();
        Screen.returnTo(profile, list);
        assertEquals("中山路2号", Screen.text(profile, R.id.tv_edit_address));

        profile.findViewById(R.id.layout_edit_address).performClick();
        list = Screen.open(profile);
        row(list, "李华").findViewById(R.id.layout_item_address_del).performClick();
        // The delete asks for confirmation; afterwards the seeded address remains and the new one
        // is gone.
        confirm();
        assertTrue(Screen.texts(list.getWindow().getDecorView()).contains("测试家长"));
        assertFalse(Screen.texts(list.getWindow().getDecorView()).contains("李华"));
    }

    @Test
    public void addressesPageOnAfterADeleteFromWhereTheReloadedListEnds() {
        // A fresh account, so the address count is exactly the twenty added below.
        String phone = AccountJobsTest.newAccount("abc123");
        MainActivity main = Account.start();
        Account.logInFromMyTab(main, R.id.layout_my_dl, phone, "abc123");
        String custId = main.getSharedPreferences("login", 0).getString("custId", null);
        for (int i = 1; i <= 20; i++) {
            // commitReset is called directly to add each address, named with a number from 1 to
            // 20, without the build screen.
            TestServer.post("commitReset", "{\"custId\":\"" + custId + "\",\"contactMan\":\"联系人" + i
                    + "\",\"tel\":\"13900001111\",\"address\":\"中山路" + i + "号\",\"countyCode\":\"110105\"}");
        }
        main.findViewById(R.id.layout_my_dl).performClick();
        EditProfileActivity profile = Screen.open(main);
        profile.findViewById(R.id.layout_edit_address).performClick();
        EditAddressActivity list = Screen.open(profile);
        RecyclerView rows = list.findViewById(R.id.xr_address_new_item);
        // The list starts with nine addresses, a count that leaves out the adapter's two extra
        // items. Dragging repeats, at most 40 times, until a second page arrives.
        for (int i = 0; i < 40 && rows.getAdapter().getItemCount() - 2 == 9; i++) {
            Screen.dragUp(rows);
        }
        // Two pages of nine out of twenty.
        assertEquals(18, rows.getAdapter().getItemCount() - 2);

        rows.scrollToPosition(0);
        Screen.settle();
        row(list, "联系人1").findViewById(R.id.layout_item_address_del).performClick();
        confirm();
        // Deleting removes the row locally: 18 − 1 = 17.
        assertEquals(17, rows.getAdapter().getItemCount() - 2);
        Screen.readToEnd(rows);
        // Twenty addresses less the deleted one leave 19. The next page must start where the
        // reloaded list ends, so the last two addresses arrive without any repeated.
        assertEquals(19, rows.getAdapter().getItemCount() - 2);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void familyMembersAreAddedEditedTestedAndDeleted() {
        MainActivity main = loggedIn();
        main.findViewById(R.id.layout_my_member).performClick();
        MyHomeMemberActivity list = Screen.open(main);
        assertTrue(Screen.texts(list.getWindow().getDecorView()).contains("乐乐"));

        list.findViewById(R.id.btn_my_member_build).performClick();
        BuildMemberActivity build = Screen.open(list);
        build.findViewById(R.id.layout_build_member_name).performClick();
        MemberNameActivity name = Screen.open(build);
        ((EditText) name.findViewById(R.id.et_member_name)).setText("小明");
        name.findViewById(R.id.btn_member_name_confirm).performClick();
        Screen.returnTo(build, name);
        build.findViewById(R.id.layout_build_member_year).performClick();
        // Eight years back from the year wheel's current item shows as an age of 8, and nine years
        // back as 9.
        pickDate(8, 1, 1);
        build.findViewById(R.id.layout_build_member_sex).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.sex_female).performClick();
        build.findViewById(R.id.layout_build_member_school).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.school_private).performClick();
        build.findViewById(R.id.layout_build_member_exp).performClick();
        LearnExpActivity exp = Screen.open(build);
        ((EditText) exp.findViewById(R.id.et_member_exp)).setText("学过一年小提琴");
        exp.findViewById(R.id.btn_member_exp_confirm).performClick();
        Screen.returnTo(build, exp);
        build.findViewById(R.id.btn_build_member_save).performClick();
        Screen.settle();
        Screen.returnTo(list, build);
        // A new member's row shows name, age, sex, experience, the test button, zero flowers and
        // the edit and delete labels.
        assertEquals(Arrays.asList("小明", "8岁", "女", "学过一年小提琴", "测评", "0朵", "编辑", "删除"), rowTexts(list, "小明"));

        row(list, "小明").findViewById(R.id.layout_item_write).performClick();
        EditMemberActivity edit = Screen.open(list);
        edit.findViewById(R.id.layout_edit_member_name).performClick();
        name = Screen.open(edit);
        ((EditText) name.findViewById(R.id.et_member_name)).setText("小红");
        name.findViewById(R.id.btn_member_name_confirm).performClick();
        Screen.returnTo(edit, name);
        edit.findViewById(R.id.layout_edit_member_year).performClick();
        pickDate(9, 1, 1);
        edit.findViewById(R.id.btn_edit_member_save).performClick();
        Screen.settle();
        Screen.returnTo(list, edit);
        assertEquals(Arrays.asList("小红", "9岁", "女", "学过一年小提琴", "测评", "0朵", "编辑", "删除"), rowTexts(list, "小红"));

        row(list, "小红").findViewById(R.id.btn_item_test).performClick();
        MemberTestActivity test = Screen.open(list);
        WebView page = (WebView) test.findViewById(R.id.wv_test);
        // The test page is loaded in a WebView whose URL carries the exam number.
        assertTrue(shadowOf(page).getLastLoadedUrl().contains("/h5/test?examNo="));
        // The test page ends by calling the app's bridge scheme.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "wvjbscheme://finish");
        Screen.returnTo(list, test);
        // After the test the row shows a level text before the experience and drops the test
        // button.
        assertEquals(Arrays.asList("小红", "9岁", "女", "初级", "学过一年小提琴", "0朵", "编辑", "删除"), rowTexts(list, "小红"));

        row(list, "小红").findViewById(R.id.layout_item_del).performClick();
        confirm();
        assertTrue(Screen.texts(list.getWindow().getDecorView()).contains("乐乐"));
        assertFalse(Screen.texts(list.getWindow().getDecorView()).contains("小红"));
    }

    @Test
    public void redFlowerListShowsTheMembersFlowers() {
        MainActivity main = loggedIn();
        main.findViewById(R.id.layout_my_member).performClick();
        MyHomeMemberActivity list = Screen.open(main);
        // The member's flower count in the list must match the total on the flower list screen.
        String count = Screen.text(row(list, "乐乐"), R.id.tv_item_mem_flower);
        row(list, "乐乐").findViewById(R.id.tv_item_mem_flower).performClick();
        MemberFLowerListActivity flowers = Screen.open(list);
        List<String> shown = Screen.texts(flowers.getWindow().getDecorView());
        assertEquals(count, Screen.text(flowers, R.id.tv_flower_num));
        assertTrue(shown.containsAll(Arrays.asList("王老师", "钢琴一对一启蒙课")));
    }

    @Test
    public void helperIsTurnedOnAndOff() {
        MainActivity main = loggedIn();
        main.findViewById(R.id.layout_my_helper).performClick();
        MyHelperActivity helper = Screen.open(main);
        // Choosing a member loads that member's helper times.
        tap(helper, "乐乐");
        assertEquals("10:00", Screen.text(helper, R.id.tv_time_s));
        helper.findViewById(R.id.btn_helper_start).performClick();
        Screen.settle();
        assertEquals("助奏已开始", ShadowToast.getTextOfLatestToast());
        // Starting hides the start layout and shows the end layout; ending hides the end layout
        // too.
        assertEquals(View.GONE, helper.findViewById(R.id.layout_start).getVisibility());
        assertEquals(View.VISIBLE, helper.findViewById(R.id.layout_end).getVisibility());
        helper.findViewById(R.id.btn_helper_end).performClick();
        Screen.settle();
        assertEquals("助奏已结束", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, helper.findViewById(R.id.layout_end).getVisibility());

        // Once ended it can't start again: the server's refusal is shown.
        helper.findViewById(R.id.btn_helper_start).performClick();
        Screen.settle();
        assertEquals("当前不能开始助奏", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void formsRefuseWhatTheirChecksReject() {
        MainActivity main = loggedIn();
        main.findViewById(R.id.layout_my_dl).performClick();
        EditProfileActivity profile = Screen.open(main);
        String birthDay = customer().getBirthDay();
        profile.findViewById(R.id.layout_edit_birth).performClick();
        // A negative yearsBack moves the year wheel one item forward, a choice the picker refuses
        // with a toast, sending nothing.
        pickDate(-1, 1, 1);
        assertEquals("您的选择有误", ShadowToast.getTextOfLatestToast());
        assertEquals(birthDay, customer().getBirthDay());

        String nickname = customer().getNickname();
        profile.findViewById(R.id.layout_edit_nickname).performClick();
        EditNicknameActivity edit = Screen.open(profile);
        ((EditText) edit.findViewById(R.id.et_nickname)).setText("钢琴妈妈!");
        edit.findViewById(R.id.btn_nickname_confirm).performClick();
        Screen.settle();
        // A nickname with "!" is refused, the screen stays open and the server keeps the old name.
        assertEquals("您输入的昵称不符合规则噢,请重新输入", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
        assertEquals(nickname, customer().getNickname());
        // not sent for want of the server, a nickname is sent again by the next confirm
        ((EditText) edit.findViewById(R.id.et_nickname)).setText("钢琴爸爸");
        // While the server cannot be reached the confirm fails with a no-response toast and the
        // screen stays open. The same text is then sent by the next confirm.
        TestServer.unreachable(() -> {
            edit.findViewById(R.id.btn_nickname_confirm).performClick();
            Screen.settle();
        });
        assertEquals("服务无响应", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
        edit.findViewById(R.id.btn_nickname_confirm).performClick();
        Screen.settle();
        assertTrue(edit.isFinishing());
        assertEquals("钢琴爸爸", customer().getNickname());
        Screen.returnTo(profile, edit);
        rename(profile, nickname);

        main.findViewById(R.id.layout_my_member).performClick();
        MyHomeMemberActivity list = Screen.open(main);
        list.findViewById(R.id.btn_my_member_build).performClick();
        BuildMemberActivity build = Screen.open(list);
        build.findViewById(R.id.layout_build_member_name).performClick();
        MemberNameActivity name = Screen.open(build);
        ((EditText) name.findViewById(R.id.et_member_name)).setText("小明2");
        name.findViewById(R.id.btn_member_name_confirm).performClick();
        // The member name with a digit is refused right after the click, before any settle.
        assertEquals("姓名输入有误", ShadowToast.getTextOfLatestToast());
        assertFalse(name.isFinishing());
    }

    @Test
    public void avatarFromTheAlbumOrTheCameraIsUploadedAndShown() throws Exception {
        // External storage is reported as mounted, so picture files can be used.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MainActivity main = loggedIn();
        main.findViewById(R.id.layout_my_dl).performClick();
        EditProfileActivity profile = Screen.open(main);
        String before = customer().getCustImgurl();

        profile.findViewById(R.id.layout_edit_pic).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.pic_album).performClick();
        // An 8×8 red PNG in a temp file plays the picture picked from the album; its file URI is
        // the album's answer.
        File picture = File.createTempFile("album", ".png");
        writePicture(new FileOutputStream(picture), Color.RED);
        answer(profile, new Intent().setData(Uri.fromFile(picture)));
        cropAndAnswer(profile);
        String fromAlbum = customer().getCustImgurl();
        // The upload must give a new URL whose picture's first pixel is red.
        assertNotEquals(before, fromAlbum);
        assertEquals(Color.RED, pictureAt(fromAlbum).getPixel(0, 0));

        profile.findViewById(R.id.layout_edit_pic).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.pic_photo).performClick();
        Intent camera = shadowOf(profile).peekNextStartedActivityForResult().intent;
        // The camera is handed a content URI to write into. The blue picture is written there, and
        // the camera answers with no data.
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", output.getScheme());
        writePicture(profile.getContentResolver().openOutputStream(output), Color.BLUE);
        answer(profile, null);
        cropAndAnswer(profile);
        String fromCamera = customer().getCustImgurl();
        assertNotEquals(fromAlbum, fromCamera);
        assertEquals(Color.BLUE, pictureAt(fromCamera).getPixel(0, 0));
        ImageView shown = (ImageView) profile.findViewById(R.id.iv_edit_pic);
        // The profile's avatar view must show the last upload, blue.
        assertEquals(Color.BLUE, ((BitmapDrawable) shown.getDrawable()).getBitmap().getPixel(0, 0));
    }

    /** The system answers the activity that profile started last for a result, with RESULT_OK and data. */
    private static void answer(Activity profile, Intent data) {
        // getNextStartedActivityForResult takes the record off the queue, so each answer goes to a
        // different started activity.
        ShadowActivity.IntentForResult asked = shadowOf(profile).getNextStartedActivityForResult();
        shadowOf(profile).receiveResult(asked.intent, Activity.RESULT_OK, data);
        Screen.settle();
    }

    /** The system's crop screen: crops the picture the profile hands it and answers with the bitmap. */
    private static void cropAndAnswer(Activity profile) throws Exception {
        // Peeking leaves the crop request queued for answer to take.
        Intent crop = shadowOf(profile).peekNextStartedActivityForResult().intent;
        Bitmap picture = BitmapFactory.decodeStream(profile.getContentResolver().openInputStream(crop.getData()));
        // The crop answer carries a 160×160 bitmap in the "data" extra.
        answer(profile, new Intent().putExtra("data", Bitmap.createScaledBitmap(picture, 160, 160, false)));
    }

    private static void writePicture(OutputStream file, int color) throws Exception {
        // One colour over the whole bitmap, so any pixel, such as (0, 0), shows which picture was
        // uploaded.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        // The stream passed in is closed here, including the content stream the camera test opens.
        try (OutputStream out = file) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static Bitmap pictureAt(String url) throws Exception {
        // Fetches the uploaded picture from its URL and decodes it.
        try (InputStream in = new URL(url).openStream()) {
            return BitmapFactory.decodeStream(in);
        }
    }

    /** The customer as the server now keeps it. */
    private static QueryCustomerBeans.ReturnObjBean customer() {
        Map<String, String> query = new HashMap<>();
        // Always asks about customer "1001", whatever account is logged in.
        query.put("custId", "1001");
        try {
            // A synchronous call through the app's own ApiClient, so the answer is the server's
            // current record.
            return ApiClient.getInstance().getService().queryCustomer(RequestBody.create(Constants.jsonMediaType,
                    new JSONObject(query).toString())).execute().body().getReturnObj();
        } catch (IOException e) {
            // A network failure fails the test, with the IOException as its cause.
            throw new AssertionError(e);
        }
    }

    private static void chooseSex(EditProfileActivity profile, int choice) {
        profile.findViewById(R.id.layout_edit_sex).performClick();
        ShadowDialog.getLatestDialog().findViewById(choice).performClick();
        Screen.settle();
    }

    /** Picks province, city and area in the region screens that from opens, and hands the choice back to from. */
    private static void pickRegion(Activity from, String provinceName, String cityName, String areaName) {
        EditPositionActivity province = Screen.open(from);
        tap(province, provinceName);
        EditPosCityActivity city = Screen.open(province);
        tap(city, cityName);
        EditPosAreaActivity area = Screen.open(city);
        tap(area, areaName);
        // The screens are closed in reverse order, so each choice is handed back down to from.
        Screen.returnTo(city, area);
        Screen.returnTo(province, city);
        Screen.returnTo(from, province);
    }

    /** Taps the positive button of the confirm dialog that shows last. */
    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screen.settle();
    }

    /** Turns the wheels of the date picker that shows last to the given years back from now, month and day. */
    private static void pickDate(int yearsBack, int month, int day) {
        Dialog picker = ShadowDialog.getLatestDialog();
        WheelView year = (WheelView) picker.findViewById(R.id.year_wv);
        // The year wheel moves relative to where it starts; month and day are 1-based and become
        // wheel indices by subtracting one.
        year.setCurrentItem(year.getCurrentItem() - yearsBack);
        ((WheelView) picker.findViewById(R.id.month_wv)).setCurrentItem(month - 1);
        ((WheelView) picker.findViewById(R.id.day_wv)).setCurrentItem(day - 1);
        // The sure button applies the choice or, for a refused one, shows its toast.
        picker.findViewById(R.id.sure_btn).performClick();
        Screen.settle();
    }

    private static List<String> rowTexts(Activity activity, String text) {
        return Screen.texts(row(activity, text));
    }

    private static void rename(EditProfileActivity profile, String nickname) {
        profile.findViewById(R.id.layout_edit_nickname).performClick();
        EditNicknameActivity edit = Screen.open(profile);
        ((EditText) edit.findViewById(R.id.et_nickname)).setText(nickname);
        edit.findViewById(R.id.btn_nickname_confirm).performClick();
        Screen.settle();
        // Waits for the save and the return, so the profile shows the new name.
        Screen.returnTo(profile, edit);
    }

    /** Logs the seeded account in through the My tab and LoginActivity; returns MainActivity on the My tab. */
    private static MainActivity loggedIn() {
        MainActivity main = Account.start();
        Account.logInFromMyTab(main, R.id.layout_my_dl, "13800000000", "123456");
        return main;
    }

    /** Taps the list row that shows text (the last one, after any header), where the row takes taps. */
    private static void tap(Activity activity, String text) {
        View row = row(activity, text);
        // The row itself may not take clicks, so the first view inside it with a click listener
        // does. A row with none leaves target null.
        View target = clickable(row);
        target.performClick();
        Screen.settle();
    }

    /** The list row (a child of a ListView or RecyclerView) that shows text; the last one if several do. */
    private static View row(Activity activity, String text) {
        View found = null;
        for (View view : views(activity.getWindow().getDecorView())) {
            // Only exact matches of a TextView's whole text count.
            if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
                // Climbs from the match to the view whose parent is a list; matches outside any
                // list never set found.
                for (View v = view; v.getParent() instanceof View; v = (View) v.getParent()) {
                    if (v.getParent() instanceof AbsListView || v.getParent() instanceof RecyclerView) {
                        // Later matches overwrite earlier ones, so the last row in view order
                        // wins.
                        found = v;
                        break;
                    }
                }
            }
        }
        if (found == null) {
            throw new AssertionError("no row shows " + text);
        }
        return found;
    }

    private static View clickable(View view) {
        // Checks the view itself before its children, depth first; returns null when nothing in
        // the subtree has a click listener.
        if (view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = clickable(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static List<View> views(View root) {
        // Every view in the tree, parents before their children, in child order.
        List<View> out = new ArrayList<>();
        out.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(views(((ViewGroup) root).getChildAt(i)));
            }
        }
        return out;
    }
}
