/*
 * Drives the diary-book screens under Robolectric against the in-process backend from AppTestBase,
 * checking both what the screens show and what the backend stores. Each test signs a user in and
 * seeds books by posting straight to the backend's create route. It then opens MainActivity
 * through mainWithBooks, which waits until the Diary list shows the expected number of rows. From
 * there follow() walks it through the create, detail, edit, password and reset screens. The userId
 * and mainController fields hold the running test's state, read by books() and by the pause/resume
 * refresh. The last two tests call the backend routes directly to pin down the rules the screens
 * rely on.
 */
package com.vellelin.snail.willow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.vellelin.adp.utils.LocalSpUtil;
import com.vellelin.adp.utils.Md5Utils;
import com.vellelin.adp.widget.edittext.VerifyCodeEditText;
import com.vellelin.snail.willow.activity.CollectionCreateActivity;
import com.vellelin.snail.willow.activity.CollectionDetailActivity;
import com.vellelin.snail.willow.activity.CollectionEditActivity;
import com.vellelin.snail.willow.activity.CollectionPwdActivity;
import com.vellelin.snail.willow.activity.CollectionPwdCodeActivity;
import com.vellelin.snail.willow.activity.DiaryListActivity;
import com.vellelin.snail.willow.activity.MainActivity;
import com.vellelin.snail.willow.server.CollectionRoutes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Diary books (J13-J19), from the Diary tab of MainActivity, against the replacement. */
@RunWith(RobolectricTestRunner.class)
public class CollectionTest extends AppTestBase {

    /**
     * Set by each test from signIn(); books() reads the store under this id, so it must be
     * assigned before books() is called.
     */
    private String userId;
    /**
     * Replaced by diaryTab() each time a MainActivity is built; j14 pauses and resumes this same
     * screen through it.
     */
    private ActivityController<MainActivity> mainController;

    @Test
    public void j13_listsTheUsersBooks() {
        userId = signIn("小柳", "13800000013");
        seedBook(userId, "旅行", null);
        seedBook(userId, "读书", "123456");
        // A book owned by another user is also seeded, so seeing exactly two rows shows the list
        // holds only the signed-in user's books.
        seedBook(server.addUser("别人", "13800000113"), "别人的本子", null);

        RecyclerView books = diaryTab();
        await(() -> rows(books) == 2);
        assertNotNull(row(books, "旅行"));
        assertNotNull(row(books, "读书"));
        String dt = ((TextView) row(books, "旅行").findViewById(R.id.collection_time_label)).getText().toString();
        // The time label must begin with four, two and two digits joined by hyphens, then a space;
        // the failure message carries the actual text.
        assertTrue(dt, dt.matches("\\d{4}-\\d{2}-\\d{2} .*"));
    }

    @Test
    public void j14_createsABookWithCoverAndLock() throws Exception {
        userId = signIn("小柳", "13800000214");
        MainActivity main = mainWithBooks(0);
        view(main, R.id.iv_diary_collection_create).performClick();
        CollectionCreateActivity create = follow(main, CollectionCreateActivity.class);
        ((EditText) view(create, R.id.et_collection_name)).setText("秘密");
        ((CheckBox) view(create, R.id.collection_pwd_check)).setChecked(true);
        ((EditText) view(create, R.id.et_collection_pwd)).setText("135790");
        // The cover is picked before saving, so the save has an image to send and store.
        pickCover(create, R.id.iv_collection_cover);
        view(create, R.id.collection_save).performClick();
        await(create::isFinishing);
        assertEquals("创建日记本成功!", ShadowToast.getTextOfLatestToast());

        // Index 0 is the only book, since this user started with none.
        JsonObject book = books().get(0);
        // The backend keeps the MD5 of the typed digits, not the digits themselves.
        assertEquals(Md5Utils.md5("135790"), book.get("pwd").getAsString());
        assertCoverStored(book.get("cover").getAsString());
        // Pausing and resuming the same controller lets MainActivity refresh its list; the new
        // "秘密" row is then awaited.
        mainController.pause().resume();
        await(() -> row(view(main, R.id.diary_collection_list), "秘密") != null);
    }

    @Test
    public void j14_nonVipWithTwoBooksIsToldTheLimit() {
        userId = signIn("小柳", "13800000014");
        seedBook(userId, "一", null);
        seedBook(userId, "二", null);
        // Waiting for both seeded rows makes the tap happen on a loaded list.
        MainActivity main = mainWithBooks(2);
        view(main, R.id.iv_diary_collection_create).performClick();
        assertEquals("非会员最多创建两个日记本！", ShadowToast.getTextOfLatestToast());
        // No started activity means the create screen was not opened, and the store below still
        // holds two books.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(2, books().size());
    }

    @Test
    public void j14_createRefusesAnEmptyNameAndAShortLock() {
        userId = signIn("小柳", "13800000114");
        MainActivity main = mainWithBooks(0);
        view(main, R.id.iv_diary_collection_create).performClick();
        CollectionCreateActivity create = follow(main, CollectionCreateActivity.class);
        // The first save is tried with an empty name.
        view(create, R.id.collection_save).performClick();
        assertEquals("日记名称是必须的哦！", ShadowToast.getTextOfLatestToast());
        ((EditText) view(create, R.id.et_collection_name)).setText("秘密");
        ((CheckBox) view(create, R.id.collection_pwd_check)).setChecked(true);
        // Checking the lock box reveals the password field.
        assertEquals(View.VISIBLE, view(create, R.id.et_collection_pwd).getVisibility());
        ((EditText) view(create, R.id.et_collection_pwd)).setText("123");
        view(create, R.id.collection_save).performClick();
        assertEquals("密码必须为6位数字！", ShadowToast.getTextOfLatestToast());
        assertFalse(create.isFinishing());
        assertTrue(books().isEmpty());
    }

    @Test
    public void j15_gearShowsTheBooksDetails() {
        userId = signIn("小柳", "13800000015");
        seedBook(userId, "旅行", null);
        seedBook(userId, "读书", "123456");
        // openDetail reaches the detail screen through the gear icon on the book's row.
        CollectionDetailActivity detail = openDetail("读书");
        await(() -> "读书".equals(text(detail, R.id.collection_name_value)));
        // A freshly seeded book has no diaries, shown as "0篇".
        assertEquals("0篇", text(detail, R.id.collection_num_value));
        // Index 1 is "读书" because the store list keeps creation order; the detail screen shows the
        // stored dt string unchanged.
        assertEquals(books().get(1).get("dt").getAsString(), text(detail, R.id.collection_dt_value));
        assertTrue(((CheckBox) view(detail, R.id.collection_pwd_check)).isChecked());
    }

    @Test
    public void j16_editChangesNameCoverAndLock() throws Exception {
        userId = signIn("小柳", "13800000016");
        seedBook(userId, "旅行", null);
        CollectionDetailActivity detail = openDetail("旅行");
        await(() -> "旅行".equals(text(detail, R.id.collection_name_value)));
        view(detail, R.id.collection_edit).performClick();
        CollectionEditActivity edit = follow(detail, CollectionEditActivity.class);
        assertEquals("旅行", ((EditText) view(edit, R.id.et_collection_name)).getText().toString());

        ((EditText) view(edit, R.id.et_collection_name)).setText("");
        // An emptied name is refused before anything is sent.
        view(edit, R.id.iv_collection_edit_confirm).performClick();
        assertEquals("日记名称是必须的哦！", ShadowToast.getTextOfLatestToast());

        ((EditText) view(edit, R.id.et_collection_name)).setText("远行");
        ((CheckBox) view(edit, R.id.collection_edit_pwd_check)).setChecked(true);
        ((EditText) view(edit, R.id.et_collection_pwd)).setText("246810");
        // The current cover URL is read before picking, so the new one can be compared with it.
        String oldCover = books().get(0).get("cover").getAsString();
        pickCover(edit, R.id.iv_collection_edit_cover);
        view(edit, R.id.iv_collection_edit_confirm).performClick();
        await(edit::isFinishing);
        assertEquals("修改日记本信息成功!", ShadowToast.getTextOfLatestToast());
        JsonObject book = books().get(0);
        assertEquals("远行", book.get("collecName").getAsString());
        assertEquals(Md5Utils.md5("246810"), book.get("pwd").getAsString());
        assertFalse(oldCover.equals(book.get("cover").getAsString()));
        assertCoverStored(book.get("cover").getAsString());

        // Delivering the edit screen's result to the detail screen makes it show the new name and
        // lock state.
        returnResult(edit, detail);
        await(() -> "远行".equals(text(detail, R.id.collection_name_value)));
        assertTrue(((CheckBox) view(detail, R.id.collection_pwd_check)).isChecked());
    }

    @Test
    public void j16_lockedBookAsksForItsPasswordBeforeEditing() {
        userId = signIn("小柳", "13800000116");
        seedBook(userId, "读书", "123456");
        CollectionDetailActivity detail = openDetail("读书");
        await(() -> "读书".equals(text(detail, R.id.collection_name_value)));
        view(detail, R.id.collection_edit).performClick();
        // Editing a locked book goes through the password screen first.
        CollectionPwdActivity pwd = follow(detail, CollectionPwdActivity.class);
        typePassword(pwd, "000000");
        assertEquals("密码错误！", ShadowToast.getTextOfLatestToast());
        typePassword(pwd, "123456");
        // The right password opens the edit screen and finishes the password screen.
        CollectionEditActivity edit = follow(pwd, CollectionEditActivity.class);
        assertTrue(pwd.isFinishing());
        // The edit screen arrives with the plain password already filled in.
        assertEquals("123456", ((EditText) view(edit, R.id.et_collection_pwd)).getText().toString());

        ((CheckBox) view(edit, R.id.collection_edit_pwd_check)).setChecked(false);
        view(edit, R.id.iv_collection_edit_confirm).performClick();
        await(edit::isFinishing);
        // Unlocking stores isLock 0 and an empty pwd string.
        assertEquals(0, books().get(0).get("isLock").getAsInt());
        assertEquals("", books().get(0).get("pwd").getAsString());
    }

    @Test
    public void j17_deleteAsksThenRemovesTheBook() {
        userId = signIn("小柳", "13800000017");
        seedBook(userId, "旅行", null);
        CollectionDetailActivity detail = openDetail("旅行");
        await(() -> "旅行".equals(text(detail, R.id.collection_name_value)));

        view(detail, R.id.collection_del_btn).performClick();
        // The delete button opens a confirm popup rather than deleting at once.
        ConfirmPopupView ask = popup(detail);
        assertEquals("删除后无法找回, 确定删除？", ask.tv_content.getText().toString());
        // Cancelling removes the popup, and the book stays in the store.
        ask.tv_cancel.performClick();
        assertNull(popup(detail));
        assertEquals(1, books().size());

        view(detail, R.id.collection_del_btn).performClick();
        popup(detail).tv_confirm.performClick();
        await(detail::isFinishing);
        assertEquals("日记本删除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(books().isEmpty());
    }

    @Test
    public void j17_lockedBookAsksForItsPasswordBeforeDeleting() {
        userId = signIn("小柳", "13800000117");
        seedBook(userId, "读书", "123456");
        CollectionDetailActivity detail = openDetail("读书");
        await(() -> "读书".equals(text(detail, R.id.collection_name_value)));
        view(detail, R.id.collection_del_btn).performClick();
        // For a locked book, confirming opens the password screen instead of deleting.
        popup(detail).tv_confirm.performClick();
        CollectionPwdActivity pwd = follow(detail, CollectionPwdActivity.class);
        typePassword(pwd, "654321");
        assertEquals("密码错误！", ShadowToast.getTextOfLatestToast());
        // A wrong password deletes nothing.
        assertEquals(1, books().size());
        typePassword(pwd, "123456");
        await(pwd::isFinishing);
        assertTrue(books().isEmpty());
        // The password screen's result, handed to the detail screen, produces the toast and
        // finishes the detail screen as well.
        returnResult(pwd, detail);
        assertEquals("删除日记成功", ShadowToast.getTextOfLatestToast());
        assertTrue(detail.isFinishing());
    }

    @Test
    public void j18_lockedBookOpensWithTheRightPassword() {
        userId = signIn("小柳", "13800000018");
        seedBook(userId, "读书", "123456");
        MainActivity main = mainWithBooks(1);
        row(view(main, R.id.diary_collection_list), "读书").performClick();
        CollectionPwdActivity pwd = follow(main, CollectionPwdActivity.class);
        // The value differs from the lock only in its last digit, and no screen is started.
        typePassword(pwd, "123450");
        assertEquals("密码错误！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(pwd).getNextStartedActivity());
        typePassword(pwd, "123456");
        DiaryListActivity list = follow(pwd, DiaryListActivity.class);
        assertTrue(pwd.isFinishing());
        assertEquals("日记集合", text(list, R.id.top_title_text));
    }

    @Test
    public void j18_unlockedBookOpensStraightAway() {
        userId = signIn("小柳", "13800000118");
        seedBook(userId, "旅行", null);
        MainActivity main = mainWithBooks(1);
        row(view(main, R.id.diary_collection_list), "旅行").performClick();
        // Without a lock the row tap starts DiaryListActivity directly; follow() fails otherwise.
        follow(main, DiaryListActivity.class);
    }

    @Test
    public void j19_forgotPasswordResetsItWithTheSmsCode() throws Exception {
        userId = signIn("小柳", "13800000019");
        seedBook(userId, "读书", "123456");
        MainActivity main = mainWithBooks(1);
        // Waits until the user-info answer has stored the bound phone locally; the reset screen
        // compares the typed phone with it, as the mismatch toast below shows.
        await(() -> "13800000019".equals(LocalSpUtil.getPhone()));
        row(view(main, R.id.diary_collection_list), "读书").performClick();
        CollectionPwdActivity pwd = follow(main, CollectionPwdActivity.class);
        view(pwd, R.id.forget_pwd_btn).performClick();
        CollectionPwdCodeActivity reset = follow(pwd, CollectionPwdCodeActivity.class);

        ((EditText) view(reset, R.id.collection_pwd_phone)).setText("13800000099");
        tap(reset, R.id.collection_pwd_code_fetch);
        assertEquals("请使用当前绑定的手机号！", ShadowToast.getTextOfLatestToast());
        ((EditText) view(reset, R.id.collection_pwd_phone)).setText("13800000019");
        tap(reset, R.id.collection_pwd_code_fetch);
        await(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // The code the backend generated is read straight from its store under CODE_KIND.
        String code = server.store().list(userId, CollectionRoutes.CODE_KIND).get(0).get("code").getAsString();

        ((EditText) view(reset, R.id.collection_pwd_code_input)).setText(code.equals("000000") ? "111111" : "000000");
        ((EditText) view(reset, R.id.collection_pwd_new)).setText("778899");
        tap(reset, R.id.collection_pwd_reset);
        await(() -> "密码重置失败！".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) view(reset, R.id.collection_pwd_code_input)).setText(code);
        tap(reset, R.id.collection_pwd_reset);
        await(reset::isFinishing);
        assertEquals(Md5Utils.md5("778899"), books().get(0).get("pwd").getAsString());

        // The reset screen's result reaches the password screen, which shows the success toast and
        // finishes.
        returnResult(reset, pwd);
        assertEquals("密码重置成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(pwd.isFinishing());
    }

    @Test
    public void j19_withoutABoundPhoneTheAppOffersToBindOne() {
        // An empty phone leaves the user with no bound phone.
        userId = signIn("小柳", "");
        seedBook(userId, "读书", "123456");
        MainActivity main = mainWithBooks(1);
        row(view(main, R.id.diary_collection_list), "读书").performClick();
        CollectionPwdActivity pwd = follow(main, CollectionPwdActivity.class);
        view(pwd, R.id.forget_pwd_btn).performClick();
        // Forgot-password then offers a confirm popup instead of starting the reset screen, and
        // confirming only dismisses it.
        ConfirmPopupView offer = popup(pwd);
        assertTrue(offer.tv_content.getText().toString().contains("请先到“我的-设置-账号与安全”中进行绑定"));
        assertNull(shadowOf(pwd).getNextStartedActivity());
        offer.tv_confirm.performClick();
        assertNull(popup(pwd));
    }

    // ---- rules the jobs rest on ----

    @Test
    public void serverKeepsTheTwoBookLimitForNonVipUsers() throws Exception {
        userId = signIn("小柳", "13800000020");
        seedBook(userId, "一", null);
        seedBook(userId, "二", null);
        // The third create is posted directly and comes back with code 1002 and the limit message.
        JsonObject third = post("/api/willow/collection/create", "{\"userId\":\"" + userId + "\",\"colName\":\"三\",\"isLock\":\"0\",\"cover\":\"c\"}");
        assertEquals(1002, third.get("code").getAsInt());
        assertEquals("非会员最多创建两个日记本！", third.get("msg").getAsString());
        // Marking the user VIP lifts the limit, so the same request succeeds and three books
        // exist.
        server.setVip(userId, true);
        assertEquals(200, post("/api/willow/collection/create", "{\"userId\":\"" + userId + "\",\"colName\":\"三\",\"isLock\":\"0\",\"cover\":\"c\"}").get("code").getAsInt());
        assertEquals(3, books().size());
    }

    @Test
    public void booksBelongToTheirOwner() throws Exception {
        userId = signIn("小柳", "13800000021");
        int colId = seedBook(userId, "旅行", null);
        String other = server.addUser("别人", "13800000022");
        // Another user's id gets 404 on detail, delete and code requests, and the owner's book
        // survives all three.
        assertEquals(404, post("/api/willow/collection/detail", "{\"userId\":\"" + other + "\",\"colId\":" + colId + "}").get("code").getAsInt());
        assertEquals(404, post("/api/willow/collection/del/one", "{\"userId\":\"" + other + "\",\"colId\":" + colId + "}").get("code").getAsInt());
        assertEquals(404, post("/api/willow/collection/pwd/code", "{\"userId\":\"" + other + "\",\"colId\":" + colId + ",\"phone\":\"13800000022\"}").get("code").getAsInt());
        assertEquals(1, books().size());
    }

    // ---- helpers ----

    /**
     * Picks a real small image as the cover the way PictureSelector v3 hands a pick back: through the
     * OnResultCallbackListener the screen gave it (kept in the selector config).
     */
    private void pickCover(Activity screen, int coverId) throws Exception {
        // nanoTime keeps file names apart, so a second pick in one test writes a different file.
        File image = new File(screen.getCacheDir(), "cover_" + System.nanoTime() + ".png");
        // A 4×3 bitmap is enough for a real, non-empty PNG.
        Bitmap bitmap = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(17, 207, 197));
        try (FileOutputStream out = new FileOutputStream(image)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Both media read permissions are granted before the tap, since the picker launch is
        // asserted right after it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        // the person takes a moment before tapping
        resetPickerGuard();
        // With the guard's static time reset and the looper clock moved on one second, the cover
        // tap is not taken as a double tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        view(screen, coverId).performClick();
        // The picker is only checked as started and never built; the pick reaches the screen
        // through the callback below.
        Intent picker = shadowOf(screen).getNextStartedActivity();
        assertEquals(PictureSelectorSupporterActivity.class.getName(), picker.getComponent().getClassName());
        LocalMedia media = new LocalMedia();
        media.setPath(image.getAbsolutePath());
        media.setRealPath(image.getAbsolutePath());
        media.setMimeType("image/png");
        media.setFileName(image.getName());
        media.setSize(image.length());
        ArrayList<LocalMedia> result = new ArrayList<>();
        result.add(media);
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(result);
        // Idling runs the screen's handling of the pick before the caller saves.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The cover URL names an object the replacement stores. */
    private static void assertCoverStored(String url) throws Exception {
        // The URL must point at the replacement, and fetching it must return 200 with a non-empty
        // body.
        assertTrue(url, url.startsWith(server.baseUrl()));
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, c.getResponseCode());
        assertTrue(c.getInputStream().readAllBytes().length > 0);
    }

    /** A book made on the replacement as the app would make it (cover URL on the replacement). */
    private static int seedBook(String owner, String name, String password) {
        // With password null the body carries isLock "0" and no password key; with "123456" it
        // carries isLock "1" and "password":"123456". The cover always names cover.png on the
        // replacement.
        String body = "{\"userId\":\"" + owner + "\",\"colName\":\"" + name + "\",\"isLock\":\"" + (password == null ? 0 : 1) + "\""
                + (password == null ? "" : ",\"password\":\"" + password + "\"")
                + ",\"cover\":\"" + server.baseUrl() + "/willow-diary/cover.png\"}";
        try {
            JsonObject answer = post("/api/willow/collection/create", body);
            // A non-200 code fails with the whole answer as the message.
            assertEquals(answer.toString(), 200, answer.get("code").getAsInt());
            return answer.getAsJsonObject("data").get("id").getAsInt();
        } catch (Exception e) {
            // Checked exceptions are rethrown unchecked, so tests without a throws clause can
            // seed.
            throw new RuntimeException(e);
        }
    }

    private static JsonObject post(String path, String json) throws Exception {
        // Requests go through HttpURLConnection, outside the app's OkHttp client, so they are not
        // among the calls drainRequests waits for.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws on an HTTP error status, so the 404 and 1002 checks rely on the
        // backend sending those codes inside a readable JSON body.
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private List<JsonObject> books() {
        // The entries are used in creation order, so index 0 is the first book seeded or created.
        return server.store().list(userId, "collection");
    }

    private RecyclerView diaryTab() {
        // Each call builds a fresh MainActivity and replaces mainController.
        mainController = Robolectric.buildActivity(MainActivity.class).setup();
        return view(mainController.get(), R.id.diary_collection_list);
    }

    private MainActivity mainWithBooks(int count) {
        RecyclerView books = diaryTab();
        // The count must match exactly; for example, 0 waits until no book row is shown.
        await(() -> rows(books) == count);
        return mainController.get();
    }

    /** Book rows shown (the empty-state view is not one). */
    private static int rows(RecyclerView books) {
        int n = 0;
        for (int i = 0; i < books.getChildCount(); i++) {
            // A child counts only if it has the name label, so a list showing just the empty-state
            // view gives 0.
            if (books.getChildAt(i).findViewById(R.id.collection_name_label) != null) n++;
        }
        return n;
    }

    private static View row(RecyclerView books, String name) {
        for (int i = 0; i < books.getChildCount(); i++) {
            View child = books.getChildAt(i);
            TextView label = child.findViewById(R.id.collection_name_label);
            if (label != null && name.equals(label.getText().toString())) return child;
        }
        // Null when no row carries that name, which j13 asserts against.
        return null;
    }

    private CollectionDetailActivity openDetail(String name) {
        // The expected row count comes from the store, so the list has caught up with the backend
        // before the gear on the named row is clicked.
        MainActivity main = mainWithBooks(books().size());
        row(view(main, R.id.diary_collection_list), name).findViewById(R.id.item_collection_setting).performClick();
        return follow(main, CollectionDetailActivity.class);
    }

    private static void typePassword(CollectionPwdActivity pwd, String digits) {
        // The whole digit string is set on the child at index 1 of the code widget.
        VerifyCodeEditText boxes = view(pwd, R.id.collection_pwd_input);
        ((EditText) boxes.getChildAt(1)).setText(digits);
    }

    /** Taps guarded by FunctionUtil.isFastDoubleClick: a person lifts the finger in between. */
    private static void tap(Activity activity, int id) throws InterruptedException {
        // Thread.sleep waits in wall-clock time, not looper time, before the guarded click.
        Thread.sleep(550);
        view(activity, id).performClick();
    }

    private static ConfirmPopupView popup(Activity activity) {
        // Only direct children of the content frame are searched; null once the popup is
        // dismissed.
        ViewGroup content = view(activity, android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof ConfirmPopupView) return (ConfirmPopupView) content.getChildAt(i);
        }
        return null;
    }

    /** The finished child's result reaches the activity that started it for a result. */
    private static void returnResult(Activity child, Activity parent) {
        // The child's request intent, result code and result intent are handed to the parent as an
        // activity result.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        // A condition that is already true makes await idle the main looper once, so the parent
        // handles the result before the caller asserts.
        await(() -> true);
    }
}
