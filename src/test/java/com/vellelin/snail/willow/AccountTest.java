/*
 * Robolectric tests that walk account journeys through the app's own screens (SMS and WeChat
 * sign-in, logout, account deletion, phone binding, profile edits) and then check LocalSpUtil and
 * the state held by the server object. The server, signIn, view, follow, settle and await come
 * from AppTestBase; the private helpers here type text, tap guarded buttons, find views by their
 * text and open screens. Every test starts from newProcess, which clears the static double-tap
 * time and marks the privacy notice read. The later tests call the server's HTTP routes and the
 * OSS upload directly.
 */
package com.vellelin.snail.willow;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.vellelin.adp.utils.FunctionUtil;
import com.vellelin.adp.utils.LocalSpUtil;
import com.vellelin.snail.willow.activity.BindPhoneActivity;
import com.vellelin.snail.willow.activity.MainActivity;
import com.vellelin.snail.willow.activity.ModifyAvatarActivity;
import com.vellelin.snail.willow.activity.ModifyNickActivity;
import com.vellelin.snail.willow.activity.ModifySignatureActivity;
import com.vellelin.snail.willow.activity.PassportCodeLoginActivity;
import com.vellelin.snail.willow.activity.PassportLogOffActivity;
import com.vellelin.snail.willow.activity.PassportLoginEnterActivity;
import com.vellelin.snail.willow.activity.SafeAccountActivity;
import com.vellelin.snail.willow.activity.SettingActivity;
import com.vellelin.snail.willow.activity.UserProfileActivity;
import com.vellelin.snail.willow.server.OssRoutes;
import com.vellelin.snail.willow.server.Store;
import com.vellelin.snail.willow.wxapi.WXEntryActivity;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * RobolectricTestRunner runs the activities on the JVM, with the main looper driven by the
 * shadowOf(...).idle() calls below.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends AppTestBase {

    /**
     * Runs before every test: JUnit gives each test a new instance, but static fields survive
     * between tests in the same JVM.
     */
    @Before
    public void newProcess() throws Exception {
        // a new process: the app's double-tap guard starts without a last tap
        Field last = FunctionUtil.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        // setLong with a null target works only for a static field; with 0 stored, any first tap
        // counts as far from the last one.
        last.setLong(null, 0L);
        // Marks the privacy notice read before any activity is built.
        LocalSpUtil.setPrivacyRead(true);
    }

    @Test
    public void j4_visitorSignsInWithSmsCode() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A visitor tapping the create-diary button is sent to the login entry screen.
        view(main, R.id.iv_diary_collection_create).performClick();
        PassportLoginEnterActivity enter = follow(main, PassportLoginEnterActivity.class);
        view(enter, R.id.login_phone_btn).performClick();
        // The phone login is refused until the agreement box is ticked.
        assertEquals("您需要先同意用户协议与隐私政策", ShadowToast.getTextOfLatestToast());
        view(enter, R.id.passport_basic_deal).performClick();
        view(enter, R.id.login_phone_btn).performClick();
        PassportCodeLoginActivity login = follow(enter, PassportCodeLoginActivity.class);

        String sms = requestCode(login, "13912345678");
        // With no code typed, sign-in stops at a toast.
        view(login, R.id.passport_vcode_signin).performClick();
        assertEquals("请填写验证码", ShadowToast.getTextOfLatestToast());
        // The wrong code is picked so it always differs from the real one: a real 000000 gives
        // 111111, and anything else gives 000000.
        type(login, R.id.passport_vcode_input, sms.equals("000000") ? "111111" : "000000");
        view(login, R.id.passport_vcode_signin).performClick();
        // The null below is checked after settle, so it means the wrong code started nothing.
        settle();
        assertNull("a wrong code signs nobody in", shadowOf(login).peekNextStartedActivity());
        assertEquals(0, LocalSpUtil.getLoginStatus());
        // A rejected code must not register the number either.
        assertNull(server.store().userByPhone("13912345678"));

        type(login, R.id.passport_vcode_input, sms);
        view(login, R.id.passport_vcode_signin).performClick();
        // awaitStarted waits until the login screen starts MainActivity, then builds it.
        MainActivity home = awaitStarted(login, MainActivity.class);
        Store.User user = server.store().userByPhone("13912345678");
        assertNotNull("a new phone number registers", user);
        assertEquals(user.id, LocalSpUtil.getUserId());
        assertEquals(1, LocalSpUtil.getLoginStatus());
        // A new number gets the default nickname 小记 plus its last four digits: 13912345678 gives
        // 小记5678.
        assertEquals("小记5678", LocalSpUtil.getNickName());
        assertEquals("13912345678", LocalSpUtil.getPhone());
        assertFalse(LocalSpUtil.getIsVip());
        // The mine tab on the new home screen shows the same nickname.
        assertEquals("小记5678", text(mineTab(home), R.id.mine_profile_username));
    }

    @Test
    public void j5_weChatSignInRegistersTheWeChatUser() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        view(main, R.id.iv_diary_collection_create).performClick();
        PassportLoginEnterActivity enter = follow(main, PassportLoginEnterActivity.class);
        view(enter, R.id.passport_basic_deal).performClick();
        // tap waits out the click guard; without a WeChat package installed, the app only shows a
        // toast.
        tap(enter, R.id.login_wx_btn);
        assertEquals("还未安装微信，请先安装微信！", ShadowToast.getTextOfLatestToast());

        installWeChat();
        tap(enter, R.id.login_wx_btn);
        // The intent is read from the application's shadow, where the SDK's start of WeChat is
        // recorded.
        Intent toWeChat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the SDK hands the request to WeChat", toWeChat);
        assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());
        // Rebuilding the request from the extras exposes the scope and transaction the app sent.
        SendAuth.Req req = new SendAuth.Req(toWeChat.getExtras());
        assertEquals("snsapi_userinfo", req.scope);
        assertTrue(req.transaction.startsWith("login:"));

        // WeChat answers the request with an auth code for the account the person signed in with
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        // Transaction and state are echoed back from the request, as WeChat does, so the app can
        // match the answer to its request.
        resp.transaction = req.transaction;
        resp.state = req.state;
        // The server issues a one-time auth code bound to this WeChat nickname.
        resp.code = server.wxAuthCode("微信柳絮");
        // Opening WXEntryActivity with the answer plays the part of WeChat returning to the app.
        Robolectric.buildActivity(WXEntryActivity.class, fromWeChat(resp, WXEntryActivity.class)).setup();

        awaitStarted(enter, MainActivity.class);
        assertEquals(1, LocalSpUtil.getLoginStatus());
        assertEquals("微信柳絮", LocalSpUtil.getNickName());
        // The WeChat nickname is stored both on the phone and on the server.
        assertEquals("微信柳絮", server.store().user(LocalSpUtil.getUserId()).nickName);
    }

    @Test
    public void j9_logOutAsksThenLeavesAVisitor() {
        // signIn returns the user id of the signed-in account.
        String userId = signIn("柳絮", "13800000009");
        LocalSpUtil.setNickName("柳絮");
        // The account is VIP on the server, which lets the test check that the visitor does not
        // inherit it.
        server.setVip(userId, true);
        SettingActivity setting = openSettings(Robolectric.buildActivity(MainActivity.class).setup().get());
        view(setting, R.id.setting_exit_login).performClick();
        TextView cancel = find(setting, "取消");
        assertNotNull("asks first", find(setting, "确定退出登录？"));
        // Cancel closes the dialog and keeps the login.
        cancel.performClick();
        assertEquals(1, LocalSpUtil.getLoginStatus());

        view(setting, R.id.setting_exit_login).performClick();
        // Confirm signs out and returns to a new home screen.
        find(setting, "确定").performClick();
        MainActivity home = follow(setting, MainActivity.class);
        assertTrue(setting.isFinishing());
        assertEquals(0, LocalSpUtil.getLoginStatus());
        assertEquals("", LocalSpUtil.getPhone());
        assertEquals("小记游客", text(mineTab(home), R.id.mine_profile_username));
        // The visitor id and the VIP flag are checked only after settle.
        settle();
        // -999 is the user id LocalSpUtil holds for a visitor.
        assertEquals("-999", LocalSpUtil.getUserId());
        assertFalse("the visitor's VIP check is not the old account's", LocalSpUtil.getIsVip());
        // Logout is local only: the server keeps the account.
        assertNotNull("the account itself stays", server.store().user(userId));
    }

    @Test
    public void j10_deleteAccountRemovesTheUser() {
        String userId = signIn("柳絮", "13800000010");
        // A diary record under the user checks that deletion also clears the user's data.
        server.store().add(userId, "diary", new JsonObject());
        SettingActivity setting = openSettings(Robolectric.buildActivity(MainActivity.class).setup().get());
        view(setting, R.id.mine_item_setting_logoff).performClick();
        PassportLogOffActivity logOff = follow(setting, PassportLogOffActivity.class);
        view(logOff, R.id.setting_logoff_cancel).performClick();
        // Cancel closes the log-off screen without touching the account.
        assertTrue("cancel keeps the account", logOff.isFinishing());
        assertNotNull(server.store().user(userId));

        // Settings is reopened from a fresh home screen, because the first log-off screen has
        // finished.
        setting = openSettings(Robolectric.buildActivity(MainActivity.class).setup().get());
        view(setting, R.id.mine_item_setting_logoff).performClick();
        logOff = follow(setting, PassportLogOffActivity.class);
        view(logOff, R.id.setting_logoff_confirm).performClick();
        MainActivity home = awaitStarted(logOff, MainActivity.class);
        assertEquals("注销成功，感谢陪伴！", ShadowToast.getTextOfLatestToast());
        // Confirming deletes the user and its diary list on the server, then falls back to visitor
        // state locally.
        assertNull(server.store().user(userId));
        assertTrue(server.store().list(userId, "diary").isEmpty());
        assertEquals(0, LocalSpUtil.getLoginStatus());
        assertEquals("-999", LocalSpUtil.getUserId());
        assertEquals("小记游客", text(mineTab(home), R.id.mine_profile_username));
    }

    @Test
    public void j11_bindANewPhone() {
        String userId = signIn("柳絮", "13800000011");
        SettingActivity setting = openSettings(Robolectric.buildActivity(MainActivity.class).setup().get());
        view(setting, R.id.mine_item_setting_safe).performClick();
        // The controller is kept so the screen can be paused and resumed at the end.
        ActivityController<SafeAccountActivity> safe = followController(setting, SafeAccountActivity.class);
        // The currently bound phone appears once it has loaded.
        await(() -> "13800000011".equals(text(safe.get(), R.id.safe_account_bind_phone)));

        view(safe.get(), R.id.safe_account_bind_phone).performClick();
        BindPhoneActivity bind = follow(safe.get(), BindPhoneActivity.class);
        type(bind, R.id.bind_phone_number_input, "13900000011");
        view(bind, R.id.bind_phone_code_send).performClick();
        await(() -> "获取验证码成功!".equals(ShadowToast.getTextOfLatestToast()));
        String sms = server.smsCode("13900000011");
        // The wrong code is chosen the same way as in the SMS sign-in; the screen stays open after
        // the error.
        type(bind, R.id.bind_phone_code_input, sms.equals("000000") ? "111111" : "000000");
        view(bind, R.id.bind_phone_confirm).performClick();
        await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(bind.isFinishing());

        type(bind, R.id.bind_phone_code_input, sms);
        view(bind, R.id.bind_phone_confirm).performClick();
        // A correct code finishes the screen and updates both the local phone and the server
        // record.
        await(bind::isFinishing);
        assertEquals("绑定成功!", ShadowToast.getTextOfLatestToast());
        assertEquals("13900000011", LocalSpUtil.getPhone());
        assertEquals("13900000011", server.store().user(userId).phoneNum);
        // Pausing and resuming makes the safety screen reload and show the new number.
        safe.pause().resume();
        await(() -> "13900000011".equals(text(safe.get(), R.id.safe_account_bind_phone)));
    }

    @Test
    public void j12_editNicknameSignatureAndAvatar() throws Exception {
        String userId = signIn("柳絮", "13800000012");
        // Kept as a controller so the home screen can be resumed after the edits.
        ActivityController<MainActivity> mainCtl = Robolectric.buildActivity(MainActivity.class).setup();
        // mine is the whole window of the home screen and is read again after the resume.
        View mine = mineTab(mainCtl.get());
        mine.findViewById(R.id.mine_profile_edit).performClick();
        ActivityController<UserProfileActivity> profile = followController(mainCtl.get(), UserProfileActivity.class);

        view(profile.get(), R.id.mine_profile_nickname_layout).performClick();
        ModifyNickActivity nick = follow(profile.get(), ModifyNickActivity.class);
        // Saving an empty nickname is refused.
        view(nick, R.id.diary_nick_modify_save).performClick();
        assertEquals("请填写新昵称", ShadowToast.getTextOfLatestToast());
        type(nick, R.id.diary_modify_nick_input, "新柳絮");
        view(nick, R.id.diary_nick_modify_save).performClick();
        await(nick::isFinishing);

        view(profile.get(), R.id.mine_profile_signature_layout).performClick();
        ModifySignatureActivity signature = follow(profile.get(), ModifySignatureActivity.class);
        type(signature, R.id.diary_modify_signature_input, "春风十里");
        view(signature, R.id.diary_signature_modify_save).performClick();
        await(signature::isFinishing);

        view(profile.get(), R.id.mine_profile_avatar_layout).performClick();
        ModifyAvatarActivity avatar = follow(profile.get(), ModifyAvatarActivity.class);
        view(avatar, R.id.diary_avatar_modify_save).performClick();
        // Saving before an image has been picked shows this toast.
        assertEquals("手机系统版本很高，请联系作者!", ShadowToast.getTextOfLatestToast());
        // Tapping the current avatar asks for the gallery permissions; once they are granted, the
        // picture selector is opened.
        view(avatar, R.id.modify_avatar_current).performClick();
        grantRequestedPermissions(avatar);
        assertEquals("com.luck.picture.lib.basic.PictureSelectorSupporterActivity",
                shadowOf(avatar).getNextStartedActivity().getComponent().getClassName());
        // The selector screen itself is not run: a real PNG is copied into the cache and passed to
        // the result listener as if it had been picked.
        File picked = new File(avatar.getCacheDir(), "avatar.png");
        byte[] image = Files.readAllBytes(Paths.get("src/main/res/mipmap/dy_code.png"));
        Files.write(picked.toPath(), image);
        LocalMedia media = new LocalMedia();
        media.setPath(picked.getPath());
        media.setRealPath(picked.getPath());
        media.setMimeType("image/png");
        ArrayList<LocalMedia> result = new ArrayList<>();
        result.add(media);
        // The result listener is read from the selector's shared config, where the avatar screen's
        // request left it.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(result);
        view(avatar, R.id.diary_avatar_modify_save).performClick();
        await(avatar::isFinishing);

        // The object key is the user id, then _avatar_, then the file name: user 7 with avatar.png
        // gives 7_avatar_avatar.png.
        String key = userId + "_avatar_avatar.png";
        assertEquals(server.baseUrl() + "/" + OssRoutes.BUCKET + "/" + key, LocalSpUtil.getAvatar());
        // The bucket holds exactly the picked bytes.
        assertArrayEquals(image, server.oss().object(OssRoutes.BUCKET + "/" + key).bytes);
        Store.User user = server.store().user(userId);
        assertEquals("新柳絮", user.nickName);
        assertEquals("春风十里", user.signature);
        assertEquals(LocalSpUtil.getAvatar(), user.portrait);

        // The object is captured before the resume so that its read counter can be watched.
        OssRoutes.OssObject stored = server.oss().object(OssRoutes.BUCKET + "/" + key);
        // Profile is destroyed, then home is paused and resumed, so the mine tab reloads from the
        // server.
        profile.pause().stop().destroy();
        mainCtl.pause().resume();
        assertEquals("新柳絮", text(mine, R.id.mine_profile_username));
        assertEquals("春风十里", text(mine, R.id.mine_profile_signature));
        // A read of the stored object shows that the new avatar was fetched from the bucket.
        await(() -> stored.reads > 0);
    }

    // ---- rules the jobs rest on ----

    @Test
    public void aKnownPhoneSignsIntoItsOwnAccountWithItsVip() {
        // An existing user who is VIP on the server.
        String userId = server.addUser("老用户", "13812340000");
        server.setVip(userId, true);
        PassportCodeLoginActivity login = Robolectric.buildActivity(PassportCodeLoginActivity.class).setup().get();
        type(login, R.id.passport_vcode_input, requestCode(login, "13812340000"));
        view(login, R.id.passport_vcode_signin).performClick();
        awaitStarted(login, MainActivity.class);
        assertEquals(userId, LocalSpUtil.getUserId());
        assertEquals("老用户", LocalSpUtil.getNickName());
        assertTrue(LocalSpUtil.getIsVip());
        // The server drops the SMS code once it has been used.
        assertNull("a code works once", server.smsCode("13812340000"));
    }

    @Test
    public void aPhoneBoundToAnotherAccountIsRefused() {
        // The number already belongs to another user.
        server.addUser("别人", "13855550000");
        signIn("柳絮", "13800000013");
        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class).setup().get();
        type(bind, R.id.bind_phone_number_input, "13855550000");
        view(bind, R.id.bind_phone_code_send).performClick();
        await(() -> "该手机号已绑定其他账号".equals(ShadowToast.getTextOfLatestToast()));
        // No code is sent for a refused number.
        assertNull(server.smsCode("13855550000"));
    }

    @Test
    public void aWeChatAuthCodeSignsInOnceAndTheSameWeChatAccountKeepsItsUser() throws Exception {
        // Calls the WeChat login route directly, first with a fresh code.
        JsonObject first = post("/api/willow/passport/wx/login", "authCode", server.wxAuthCode("微信阿柳"));
        // A second code for the same WeChat name must map to the same user id.
        String code = server.wxAuthCode("微信阿柳");
        JsonObject second = post("/api/willow/passport/wx/login", "authCode", code);
        assertEquals(200, second.get("code").getAsInt());
        assertEquals(first.getAsJsonObject("data").get("userId"), second.getAsJsonObject("data").get("userId"));
        JsonObject reused = post("/api/willow/passport/wx/login", "authCode", code);
        // Reusing a spent code gives the application code 1004 in the JSON body.
        assertEquals(1004, reused.get("code").getAsInt());
    }

    @Test
    public void ossTakesOnlyItsOwnCredentialsAndAnswersTheCrc64() throws Exception {
        // A raw PUT signed with credentials the server did not issue is refused with 403 and
        // stores nothing.
        HttpURLConnection put = (HttpURLConnection) new URL(server.baseUrl() + "/" + OssRoutes.BUCKET + "/x.txt").openConnection();
        put.setRequestMethod("PUT");
        put.setDoOutput(true);
        put.setRequestProperty("Authorization", "OSS STS.someone:abc");
        try (OutputStream os = put.getOutputStream()) {
            os.write("123456789".getBytes(StandardCharsets.US_ASCII));
        }
        assertEquals(403, put.getResponseCode());
        assertNull(server.oss().object(OssRoutes.BUCKET + "/x.txt"));

        // the SDK's own upload, with credentials from the replacement's STS
        File file = File.createTempFile("check", ".txt");
        Files.write(file.toPath(), "123456789".getBytes(StandardCharsets.US_ASCII));
        // The upload goes through the app's OssHelper singleton and returns the public URL of the
        // object.
        String url = com.vellelin.snail.third.oss.OssHelper.getInstance().uploadImage("check.txt", file.getPath());
        assertEquals(server.baseUrl() + "/" + OssRoutes.BUCKET + "/check.txt", url);
        HttpURLConnection get = (HttpURLConnection) new URL(url).openConnection();
        // CRC-64/XZ check value of "123456789"
        assertEquals(Long.toUnsignedString(0x995DC9BBDF1939FAL), get.getHeaderField("x-oss-hash-crc64ecma"));
        // A key that was never written answers 404.
        assertEquals(404, ((HttpURLConnection) new URL(url + ".missing").openConnection()).getResponseCode());
    }

    // ---- helpers ----

    /** Types the phone, asks for the code and reads the SMS the replacement sent. */
    private static String requestCode(PassportCodeLoginActivity login, String phone) {
        type(login, R.id.passport_vcode_phone, phone);
        // Uses tap because the send-code button is guarded against quick repeat taps.
        tap(login, R.id.passport_vcode_getvcode);
        // Waiting for the toast makes sure the server has handled the request before the code is
        // read.
        await(() -> "获取验证码成功!".equals(ShadowToast.getTextOfLatestToast()));
        return server.smsCode(phone);
    }

    /** A tap on a guarded button after a pause (the app ignores such taps within 500 ms of the last one). */
    private static void tap(Activity activity, int id) {
        try {
            // 600 ms clears the 500 ms window.
            Thread.sleep(600);
        } catch (InterruptedException e) {
            // Rethrown unchecked so that callers need no throws clause.
            throw new RuntimeException(e);
        }
        view(activity, id).performClick();
    }

    /**
     * Sets the text directly; no key events or input method are involved.
     */
    private static void type(Activity activity, int id, String text) {
        ((TextView) view(activity, id)).setText(text);
    }

    protected static String text(View root, int id) {
        // Running pending main-looper work first lets posted UI updates show in the text.
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static <T extends Activity> T awaitStarted(Activity from, Class<T> expected) {
        // Peeks rather than takes, so that follow can still consume the intent.
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        return follow(from, expected);
    }

    private static <T extends Activity> ActivityController<T> followController(Activity from, Class<T> expected) {
        // getNextStartedActivity consumes the intent, so each start can be followed only once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // setup drives the activity through create, start and resume with the app's own intent.
        return Robolectric.buildActivity(expected, intent).setup();
    }

    /** The Mine tab, as tapping it shows it. */
    private static View mineTab(MainActivity main) {
        ((CommonTabLayout) view(main, R.id.main_tablayout)).setCurrentTab(2);
        ((ViewPager) view(main, R.id.main_view_pager)).setCurrentItem(2);
        // Index 2 is set on both the tab bar and the pager so they agree; idling lets the page
        // attach before the whole window is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return main.getWindow().getDecorView();
    }

    private static SettingActivity openSettings(MainActivity main) {
        mineTab(main);
        settle();
        RecyclerView items = view(main, R.id.mine_item_list);
        // Settings is taken as the last list item: with 6 items it is position 5.
        int settings = items.getAdapter().getItemCount() - 1;
        items.scrollToPosition(settings);
        // The row has to be scrolled into view and bound before a view holder exists to click.
        await(() -> items.findViewHolderForAdapterPosition(settings) != null);
        items.findViewHolderForAdapterPosition(settings).itemView.performClick();
        return follow(main, SettingActivity.class);
    }

    /** A text view showing exactly this text anywhere on the window (popups included). */
    private static TextView find(Activity activity, String text) {
        // Idling first lets a dialog that was just requested be laid out.
        shadowOf(Looper.getMainLooper()).idle();
        return find(activity.getWindow().getDecorView(), text);
    }

    private static TextView find(View v, String text) {
        // isShown skips matching text in hidden views; the search is depth-first and returns the
        // first match in child order, or null.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.isShown()) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The person allows the permission dialog the app opened. */
    private static void grantRequestedPermissions(Activity activity) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertNotNull("asks for the gallery permission", request);
        shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        // A new int array is all zeros, and 0 is PackageManager.PERMISSION_GRANTED, so every
        // permission reports as granted.
        int[] granted = new int[request.requestedPermissions.length];
        // The result is delivered by calling the activity's callback directly.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A WeChat app on the device: its package signed with the certificate the SDK checks for. */
    private static void installWeChat() throws Exception {
        // Reads the signature the SDK compares against from the SDK's own static field, so the
        // installed package passes its check.
        Field sig = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        sig.setAccessible(true);
        PackageInfo info = new PackageInfo();
        info.packageName = "com.tencent.mm";
        info.signatures = new Signature[]{new Signature((String) sig.get(null))};
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    private static JsonObject post(String path, String key, String value) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        JsonObject body = new JsonObject();
        body.addProperty(key, value);
        try (OutputStream os = c.getOutputStream()) {
            os.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws on an HTTP error status, so this reads only 2xx answers; app-level
        // results such as 1004 sit in the JSON code field.
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }
}
