/*
 * Robolectric tests that drive the time-letter feature through its screens as a person would:
 * letters to one's future self, and letters to pen-friends that a receiver collects with a
 * six-character fetch code. Each test starts from a fresh main page via openTimeLetters, then taps
 * rows and buttons and follows each started activity to the next page. The helpers advance the
 * paused main looper and wait until lists hold records. The latest toast is read as the screen's
 * answer. Tests act as different users by signing in again or by setting the stored user id, while
 * reusing pages opened by an earlier user.
 */
package com.vellelin.snail.willow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.vellelin.adp.utils.LocalSpUtil;
import com.vellelin.snail.diary.vhtml.HtmlRichTextEditor;
import com.vellelin.snail.diary.vhtml.SimpleRichEditorActivity;
import com.vellelin.snail.willow.activity.LetterFriendCreateActivity;
import com.vellelin.snail.willow.activity.LetterFriendFetchActivity;
import com.vellelin.snail.willow.activity.LetterFriendMainActivity;
import com.vellelin.snail.willow.activity.LetterFriendReadActivity;
import com.vellelin.snail.willow.activity.LetterFriendReplyActivity;
import com.vellelin.snail.willow.activity.LetterFriendSettingActivity;
import com.vellelin.snail.willow.activity.LetterFuncActivity;
import com.vellelin.snail.willow.activity.LetterSelfCreateActivity;
import com.vellelin.snail.willow.activity.LetterSelfMainActivity;
import com.vellelin.snail.willow.activity.LetterSelfReaderActivity;
import com.vellelin.snail.willow.activity.LetterSelfTimeActivity;
import com.vellelin.snail.willow.activity.MainActivity;
import com.vellelin.snail.willow.activity.PassportLoginEnterActivity;
import com.vellelin.snail.willow.constants.ToolsEnum;
import com.vellelin.snail.willow.share.SharePopupWindow;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Time letters (J51-J56): to my future self, and to pen-friends with fetch codes. */
@RunWith(RobolectricTestRunner.class)
public class TimeLetterTest extends AppTestBase {

    /**
     * Ids from the diary module's R: the rich editor and the top-right button on the create and
     * reply pages, which are SimpleRichEditorActivity pages, as type() requires.
     */
    private static final int EDITOR = com.vellelin.snail.diary.R.id.diary_editor;
    private static final int NEXT = com.vellelin.snail.diary.R.id.top_title_right;

    /**
     * Checks three steps in order: an empty letter is refused, sending with no delivery option
     * chosen is refused, and option 2 is accepted with a receive date 365 days from today.
     */
    @Test
    public void j51_writesALetterToMyFutureSelf() {
        signIn("柳絮", "13800000051");
        LetterFuncActivity func = openTimeLetters();
        LetterSelfMainActivity self = openItem(func, R.id.time_letter_func_rv, 0, LetterSelfMainActivity.class);
        view(self, R.id.time_letter_create).performClick();
        LetterSelfCreateActivity create = follow(self, LetterSelfCreateActivity.class);
        view(create, NEXT).performClick();
        assertEquals("an empty letter is refused", "说点什么呗！", ShadowToast.getTextOfLatestToast());
        // A refused letter must not move on to the time page.
        assertNull(shadowOf(create).getNextStartedActivity());

        type(create, "<p>一年后的我，你好</p>");
        view(create, NEXT).performClick();
        LetterSelfTimeActivity time = follow(create, LetterSelfTimeActivity.class);
        RecyclerView options = view(time, R.id.self_letter_time_rv);
        // Option 0 is "30 days later" and option 3 is the custom date; the tests rely on this row
        // order.
        assertEquals("30天后", itemText(options, 0, R.id.item_time_self_label));
        assertEquals("自定义日期", itemText(options, 3, R.id.item_time_self_label));
        tapSend(view(time, R.id.self_letter_time_send));
        assertEquals("请选择信件接收日期!", ShadowToast.getTextOfLatestToast());

        item(options, 2).performClick();
        // The chosen row shows its selected marker.
        assertEquals(View.VISIBLE, item(options, 2).findViewById(R.id.item_time_self_selected).getVisibility());
        tapSend(view(time, R.id.self_letter_time_send));
        // Robolectric does not hand results back on its own. Once the time page finishes, its
        // result code is passed to the create page, matched through the intent that started the
        // time page. Only then does the create page show "sent" and finish.
        await(time::isFinishing);
        shadowOf(create).receiveResult(time.getIntent(), shadowOf(time).getResultCode(), null);
        assertEquals("信件已寄出!", ShadowToast.getTextOfLatestToast());
        assertTrue(create.isFinishing());

        // A freshly opened list page must show the new letter.
        RecyclerView letters = view(openItem(func, R.id.time_letter_func_rv, 0, LetterSelfMainActivity.class),
                R.id.time_letter_self_rv);
        awaitCards(letters, 1);
        // day(365) is the same date one year on, unless a leap day falls in between. Option 2 is
        // expected to produce exactly this date.
        assertEquals(day(365), itemText(letters, 0, R.id.receive_time_value));
        assertEquals(day(0), itemText(letters, 0, R.id.send_time_value));
    }

    @Test
    public void j52_readsADueLetterAndDeletesIt() {
        signIn("柳絮", "13800000052");
        LetterFuncActivity func = openTimeLetters();
        writeSelfLetter(func, "<p>今天就能读</p>", 3);

        item(view(func, R.id.time_letter_func_rv), 0).performClick();
        // The controller from open() is kept, unlike with openItem, so the list page can be paused
        // and resumed later to reload it.
        ActivityController<LetterSelfMainActivity> self = open(func, LetterSelfMainActivity.class);
        RecyclerView letters = view(self.get(), R.id.time_letter_self_rv);
        awaitCards(letters, 1);
        item(letters, 0).performClick();
        LetterSelfReaderActivity reader = follow(self.get(), LetterSelfReaderActivity.class);
        assertTrue(shown(reader, R.id.letter_reader_web).contains("今天就能读"));
        view(reader, R.id.letter_reader_more_action).performClick();
        view(reader, R.id.del_digest_layout).performClick();
        confirm(reader);
        await(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(reader.isFinishing());
        self.pause().resume(); // back on the list: the last letter is gone from it
        assertEmpty(letters);

        // Option 0 gives a receive date 30 days ahead, checked just below.
        writeSelfLetter(func, "<p>三十天后见</p>", 0);
        RecyclerView later = view(openItem(func, R.id.time_letter_func_rv, 0, LetterSelfMainActivity.class),
                R.id.time_letter_self_rv);
        awaitCards(later, 1);
        assertEquals(day(30), itemText(later, 0, R.id.receive_time_value));
        item(later, 0).performClick();
        // A letter that is not due only shows a toast and starts no reader.
        assertEquals("还未到开启时间哦~", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf((Activity) later.getContext()).getNextStartedActivity());
    }

    @Test
    public void j53_sendsALetterToAPenFriendAndGetsAFetchCode() {
        signIn("小柳", "13800000053");
        LetterFuncActivity func = openTimeLetters();
        LetterFriendMainActivity friend = openItem(func, R.id.time_letter_func_rv, 1, LetterFriendMainActivity.class);
        view(friend, R.id.letter_friend_create).performClick();
        LetterFriendCreateActivity create = follow(friend, LetterFriendCreateActivity.class);
        view(create, NEXT).performClick();
        assertEquals("an empty letter is refused", "说点什么呗！", ShadowToast.getTextOfLatestToast());

        type(create, "<p>你好，远方的朋友</p>");
        view(create, NEXT).performClick();
        LetterFriendSettingActivity setting = follow(create, LetterFriendSettingActivity.class);
        ((EditText) view(setting, R.id.letter_friend_sender)).setText("小柳");
        ((EditText) view(setting, R.id.letter_friend_receiver)).setText("阿树");
        tapSend(view(setting, R.id.letter_friend_send));
        await(setting::isFinishing);
        // As in j51, the setting page's result is delivered by hand so the create page can finish.
        shadowOf(create).receiveResult(setting.getIntent(), shadowOf(setting).getResultCode(), null);
        assertEquals("信件已寄出!", ShadowToast.getTextOfLatestToast());
        assertTrue(create.isFinishing());

        RecyclerView sent = view(openItem(func, R.id.time_letter_func_rv, 1, LetterFriendMainActivity.class),
                R.id.letter_send_rv);
        awaitCards(sent, 1);
        // The fetch code is read from six separate text views on the card and must be six
        // upper-case letters or digits.
        assertTrue(fetchCode(item(sent, 0)).matches("[A-Z0-9]{6}"));
        assertEquals("阿树", itemText(sent, 0, R.id.item_letter_receiver));
    }

    @Test
    public void j54_sentBoxReadsSharesTheCodeAndDeletesOnLongPress() {
        signIn("小柳", "13800000054");
        LetterFuncActivity func = openTimeLetters();
        sendFriendLetter(func, "<p>见字如面</p>", "小柳", "阿树");

        LetterFriendMainActivity friend = openItem(func, R.id.time_letter_func_rv, 1, LetterFriendMainActivity.class);
        RecyclerView sent = view(friend, R.id.letter_send_rv);
        awaitCards(sent, 1);
        View card = item(sent, 0);
        assertEquals("收信人:", itemText(sent, 0, R.id.item_letter_receiver_label));
        card.performClick();
        LetterFriendReadActivity read = follow(friend, LetterFriendReadActivity.class);
        assertTrue(shown(read, R.id.letter_reader_web).contains("见字如面"));
        // The reply button is hidden when the reader is the letter's own sender.
        assertEquals("no reply to one's own letter", View.GONE, view(read, R.id.letter_friend_reply).getVisibility());

        // The card's share button puts a rendered image of the letter into the share popup; an
        // empty bitmap would mean nothing was drawn.
        card.findViewById(R.id.letter_friend_share).performClick();
        ImageView image = view(friend, R.id.share_img);
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        assertTrue(bitmap.getWidth() > 0 && bitmap.getHeight() > 0);
        view(friend, R.id.share_wx_friend).performClick();
        // The test expects the popup to stay open after the WeChat button, since no app answers
        // the share in the test environment.
        assertNotNull("no WeChat answers: the share popup stays", find(friend, SharePopupWindow.class));

        // A long press asks for confirmation. After deleting, both the open list and a freshly
        // opened list must be empty.
        card.performLongClick();
        confirm(friend);
        await(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEmpty(sent);
        assertEmpty(view(openItem(func, R.id.time_letter_func_rv, 1, LetterFriendMainActivity.class), R.id.letter_send_rv));
    }

    @Test
    public void j55_collectsALetterByItsFetchCode() {
        signIn("小柳", "13800000055");
        LetterFuncActivity func = openTimeLetters();
        String code = sendFriendLetter(func, "<p>取信码给你</p>", "小柳", "阿树");
        // Signing in again switches the current user to the receiver; the page opened by the
        // sender is reused.
        signIn("阿树", "13900000055");
        LetterFriendFetchActivity fetch = openFetch(func);
        view(fetch, R.id.letter_friend_fetch_submit).performClick();
        assertEquals("请输入取信码!", ShadowToast.getTextOfLatestToast());
        fetch(fetch, "000000");
        assertEquals("an unknown code is refused", "取信码不存在，请核对后再试", ShadowToast.getTextOfLatestToast());

        fetch(fetch, code);
        assertEquals("取信成功，请查看收信箱", ShadowToast.getTextOfLatestToast());
        assertTrue(fetch.isFinishing());
        RecyclerView inbox = view(inbox(func), R.id.letter_receive_rv);
        awaitCards(inbox, 1);
        // In the inbox, the name field of the card shows the sender's name.
        assertEquals("小柳", itemText(inbox, 0, R.id.item_letter_receiver));
    }

    @Test
    public void j56_inboxReadsAndRepliesToTheSender() {
        // signIn's return value is used below as the numeric user id of the sender.
        String sender = signIn("小柳", "13800000056");
        LetterFuncActivity func = openTimeLetters();
        String code = sendFriendLetter(func, "<p>等你回信</p>", "小柳", "阿树");
        signIn("阿树", "13900000056");
        fetch(openFetch(func), code);

        LetterFriendMainActivity box = inbox(func);
        RecyclerView inbox = view(box, R.id.letter_receive_rv);
        awaitCards(inbox, 1);
        assertEquals("寄信人:", itemText(inbox, 0, R.id.item_letter_receiver_label));
        // The open marker is visible while the letter is unread and gone once it has been read
        // (checked further down).
        assertEquals("unread", View.VISIBLE, item(inbox, 0).findViewById(R.id.letter_friend_open).getVisibility());
        item(inbox, 0).performClick();
        LetterFriendReadActivity read = follow(box, LetterFriendReadActivity.class);
        assertTrue(shown(read, R.id.letter_reader_web).contains("等你回信"));
        view(read, R.id.letter_friend_reply).performClick();
        LetterFriendReplyActivity reply = follow(read, LetterFriendReplyActivity.class);
        HtmlRichTextEditor editor = view(reply, EDITOR);
        // The reply editor starts with "致" followed by the sender's name.
        assertEquals("致小柳", editor.getHtml());
        // Clearing the editor makes the reply empty, and an empty reply is refused.
        type(reply, "");
        view(reply, NEXT).performClick();
        assertEquals("说点什么呗！", ShadowToast.getTextOfLatestToast());
        type(reply, "致小柳<p>信收到了，谢谢你</p>");
        view(reply, NEXT).performClick();
        await(reply::isFinishing);
        assertEquals("信件已寄出!", ShadowToast.getTextOfLatestToast());
        // Sending a reply closes the reply page and the letter it answers.
        assertTrue("the letter closes too", read.isFinishing());

        RecyclerView opened = view(inbox(func), R.id.letter_receive_rv);
        awaitCards(opened, 1);
        assertEquals("opened", View.GONE, item(opened, 0).findViewById(R.id.letter_friend_open).getVisibility());

        // Switching the stored user id back to the sender, without signing in, makes the sender's
        // inbox hold the reply.
        LocalSpUtil.setUserId(Integer.valueOf(sender));
        LetterFriendMainActivity senderBox = inbox(func);
        RecyclerView senderInbox = view(senderBox, R.id.letter_receive_rv);
        awaitCards(senderInbox, 1);
        assertEquals("阿树", itemText(senderInbox, 0, R.id.item_letter_receiver));
        item(senderInbox, 0).performClick();
        LetterFriendReadActivity answer = follow(senderBox, LetterFriendReadActivity.class);
        assertTrue(shown(answer, R.id.letter_reader_web).contains("信收到了，谢谢你"));
    }

    // ---- rules the jobs rest on ----

    @Test
    public void aVisitorTappingTimeLettersIsSentToSignIn() {
        // No signIn here, so the main page is used by a visitor.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tapTimeLettersTool(main);
        assertEquals(PassportLoginEnterActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void lettersToSelfAreKeptPerUser() {
        signIn("柳絮", "13800000057");
        LetterFuncActivity func = openTimeLetters();
        writeSelfLetter(func, "<p>只给自己看</p>", 0);
        signIn("阿树", "13900000057");
        RecyclerView letters = view(openItem(func, R.id.time_letter_func_rv, 0, LetterSelfMainActivity.class),
                R.id.time_letter_self_rv);
        assertEmpty(letters);
    }

    @Test
    public void aLetterIsCollectedOnceAndNotByItsSender() {
        signIn("小柳", "13800000058");
        LetterFuncActivity func = openTimeLetters();
        String code = sendFriendLetter(func, "<p>只能取一次</p>", "小柳", "阿树");
        LetterFriendFetchActivity own = openFetch(func);
        fetch(own, code);
        assertEquals("不能取自己寄出的信", ShadowToast.getTextOfLatestToast());
        // A lower-cased code such as "ab12cd" for "AB12CD" must still be accepted, so the code
        // check ignores case.
        assertEquals("取信成功，请查看收信箱", fetchAs(func, code.toLowerCase(), "13900000058"));
        assertEquals("这封信已被取走", fetchAs(func, code, "13700000058"));
    }

    @Test
    public void deletingASentLetterRemovesItFromTheReceiversInbox() {
        String sender = signIn("小柳", "13800000059");
        LetterFuncActivity func = openTimeLetters();
        String code = sendFriendLetter(func, "<p>寄错了</p>", "小柳", "阿树");
        fetchAs(func, code, "13900000059");
        // After fetchAs the current user is the receiver, so that id is saved before switching
        // back to the sender.
        String receiver = LocalSpUtil.getUserId();

        LocalSpUtil.setUserId(Integer.valueOf(sender));
        LetterFriendMainActivity friend = openItem(func, R.id.time_letter_func_rv, 1, LetterFriendMainActivity.class);
        RecyclerView sent = view(friend, R.id.letter_send_rv);
        awaitCards(sent, 1);
        item(sent, 0).performLongClick();
        confirm(friend);
        await(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));

        LocalSpUtil.setUserId(Integer.valueOf(receiver));
        assertEmpty(view(inbox(func), R.id.letter_receive_rv));
    }

    // ---- helpers: a person's steps ----

    /** From the start: Tools tab, then the time letters tool. */
    private static LetterFuncActivity openTimeLetters() {
        // Each call builds a new main page, so a test can open the time letters again with a clean
        // activity stack.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tapTimeLettersTool(main);
        return follow(main, LetterFuncActivity.class);
    }

    private static void tapTimeLettersTool(MainActivity main) {
        // Taps the second child of the tab layout's first child view, which is the Tools tab.
        ViewGroup tabs = view(main, R.id.main_tablayout);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(1).performClick();
        RecyclerView tools = view(main, R.id.fragment_tool_list);
        // The tools list is expected to follow ToolsEnum order. The label assertion fails if
        // TIME_LETTER's ordinal no longer matches its row.
        int position = ToolsEnum.TIME_LETTER.ordinal();
        // The list lays itself out only after frames pass, so the helper waits for the row to
        // exist before reading it.
        await(() -> item(tools, position) != null);
        assertEquals("时光信件", itemText(tools, position, R.id.tools_func_label));
        item(tools, position).performClick();
    }

    /**
     * Waits for the row, taps it and returns the page it started. It fails if that page is not of
     * the given class.
     */
    private static <T extends Activity> T openItem(Activity from, int listId, int position, Class<T> screen) {
        RecyclerView list = view(from, listId);
        await(() -> item(list, position) != null);
        item(list, position).performClick();
        return follow(from, screen);
    }

    /** Writes a letter to self and sends it with the given delivery option (3 = custom date: today). */
    private static void writeSelfLetter(LetterFuncActivity func, String html, int option) {
        LetterSelfMainActivity self = openItem(func, R.id.time_letter_func_rv, 0, LetterSelfMainActivity.class);
        view(self, R.id.time_letter_create).performClick();
        LetterSelfCreateActivity create = follow(self, LetterSelfCreateActivity.class);
        type(create, html);
        view(create, NEXT).performClick();
        LetterSelfTimeActivity time = follow(create, LetterSelfTimeActivity.class);
        RecyclerView options = view(time, R.id.self_letter_time_rv);
        await(() -> item(options, option) != null);
        item(options, option).performClick();
        // The custom date opens a picker dialog. Confirming its preset date, today, must write
        // today's date into the option's label.
        if (option == 3) {
            Dialog picker = ShadowDialog.getLatestDialog();
            findText(picker.getWindow().getDecorView(), "确认").performClick();
            assertEquals(day(0), itemText(options, 3, R.id.item_time_self_label));
        }
        tapSend(view(time, R.id.self_letter_time_send));
        // The helper returns only after the time page has finished, so the letter is saved before
        // the caller reads any list.
        await(time::isFinishing);
    }

    /** Writes and sends a letter to a pen-friend; returns the fetch code the sent box shows. */
    private static String sendFriendLetter(LetterFuncActivity func, String html, String from, String to) {
        LetterFriendMainActivity friend = openItem(func, R.id.time_letter_func_rv, 1, LetterFriendMainActivity.class);
        view(friend, R.id.letter_friend_create).performClick();
        LetterFriendCreateActivity create = follow(friend, LetterFriendCreateActivity.class);
        type(create, html);
        view(create, NEXT).performClick();
        LetterFriendSettingActivity setting = follow(create, LetterFriendSettingActivity.class);
        ((EditText) view(setting, R.id.letter_friend_sender)).setText(from);
        ((EditText) view(setting, R.id.letter_friend_receiver)).setText(to);
        tapSend(view(setting, R.id.letter_friend_send));
        await(setting::isFinishing);
        RecyclerView sent = view(openItem(func, R.id.time_letter_func_rv, 1, LetterFriendMainActivity.class),
                R.id.letter_send_rv);
        awaitCards(sent, 1);
        // awaitCards demands exactly one record, so this helper works only for a user's first sent
        // letter.
        return fetchCode(item(sent, 0));
    }

    /**
     * Opens the pen-friend page and moves on to the fetch page from its fetch button.
     */
    private static LetterFriendFetchActivity openFetch(LetterFuncActivity func) {
        LetterFriendMainActivity friend = openItem(func, R.id.time_letter_func_rv, 1, LetterFriendMainActivity.class);
        view(friend, R.id.letter_friend_fetch).performClick();
        return follow(friend, LetterFriendFetchActivity.class);
    }

    /** Types the code into the code boxes and taps "取信"; waits for the answer. */
    private static void fetch(LetterFriendFetchActivity fetch, String code) {
        // Clearing the toasts makes the wait below end only on the answer to this code. Otherwise
        // a toast left from an earlier step would end the wait at once.
        ShadowToast.reset();
        // The code input id names a container, so the EditText inside it is looked up.
        EditText input = find(view(fetch, R.id.letter_friend_code_input), EditText.class);
        input.setText(code);
        view(fetch, R.id.letter_friend_fetch_submit).performClick();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
    }

    /** A new user signs in and tries the code; returns what the screen says. */
    private static String fetchAs(LetterFuncActivity func, String code, String phone) {
        // The name is built from the phone's last four digits: "13900000058" gives "取信人0058".
        signIn("取信人" + phone.substring(7), phone);
        fetch(openFetch(func), code);
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Opens the pen-friend page and switches it to the receive box. The same page is returned, so
     * its receive list can be read.
     */
    private static LetterFriendMainActivity inbox(LetterFuncActivity func) {
        LetterFriendMainActivity friend = openItem(func, R.id.time_letter_func_rv, 1, LetterFriendMainActivity.class);
        view(friend, R.id.letter_friend_receive_box).performClick();
        return friend;
    }

    /** Typing in the editor page: the page hands its new HTML to the editor. */
    private static void type(SimpleRichEditorActivity editor, String html) {
        ((HtmlRichTextEditor) view(editor, EDITOR)).onContentChanged(html);
    }

    /** The send buttons ignore a second tap within half a second. */
    private static void tapSend(View send) {
        // The thread really sleeps 550 ms, just over the half second, so this tap counts even
        // right after an earlier tap on a send button.
        try {
            Thread.sleep(550);
        } catch (InterruptedException e) {
            // The interruption is rethrown unchecked so the test fails instead of going on.
            throw new RuntimeException(e);
        }
        send.performClick();
    }

    /**
     * Finds the confirm popup anywhere in the page's views and taps its confirm text. The test
     * fails if no popup is shown.
     */
    private static void confirm(Activity activity) {
        ConfirmPopupView popup = find(activity.getWindow().getDecorView(), ConfirmPopupView.class);
        assertNotNull("a confirm popup shows", popup);
        popup.tv_confirm.performClick();
    }

    /**
     * Returns the HTML last handed to the WebView through loadDataWithBaseURL, as recorded by its
     * shadow.
     */
    private static String shown(Activity activity, int webId) {
        WebView web = view(activity, webId);
        return shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    /**
     * Joins the six code boxes in order: boxes "A","B","1","2","C","D" give "AB12CD".
     */
    private static String fetchCode(View card) {
        StringBuilder sb = new StringBuilder();
        int[] ids = {R.id.item_letter_code_1, R.id.item_letter_code_2, R.id.item_letter_code_3,
                R.id.item_letter_code_4, R.id.item_letter_code_5, R.id.item_letter_code_6};
        for (int id : ids) {
            sb.append(((TextView) card.findViewById(id)).getText());
        }
        return sb.toString();
    }

    /** Waits until the list holds n records and shows the first of them. */
    private static void awaitCards(RecyclerView list, int n) {
        // Both conditions are needed. The adapter can hold its records before the first card is
        // laid out, and n must match exactly, so extra records keep the wait from ending.
        await(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getItems().size() == n && item(list, 0) != null);
    }

    /** The list shows its empty view only. */
    private static void assertEmpty(RecyclerView list) {
        // An empty list shows a single child, the adapter's empty view, which holds the
        // placeholder.
        await(() -> list.getChildCount() == 1 && list.getChildAt(0).findViewById(R.id.empty_placeholder) != null);
    }

    /** The card at the position once the list has laid it out (a frame passes). */
    private static View item(RecyclerView list, int position) {
        // Advances the paused main looper by 20 ms so posted work and layout run. Repeated calls
        // inside a wait therefore move time forward.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        // Null while the position is not laid out yet or does not exist.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    private static String itemText(RecyclerView list, int position, int id) {
        // The card must already be laid out; callers wait for it first, otherwise item returns
        // null and this throws.
        return ((TextView) item(list, position).findViewById(id)).getText().toString();
    }

    /**
     * Today's local date moved by the given days, as yyyy-MM-dd, the format the cards show.
     * Calendar carries the move across month and year ends, so day(30) taken on 20 January lands
     * on 19 February.
     */
    private static String day(int daysFromToday) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, daysFromToday);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

}
