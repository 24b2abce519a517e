/*
 * Drives the diary screens end to end under Robolectric and checks both the views and what the
 * server stored. Each test signs in a user, seeds diaries by posting JSON to the server, and opens
 * one book's list with a collection id. It then taps through the list, month filter, search,
 * detail, create and edit screens. The helpers need a fixed order: a book's list controller must
 * exist before writing starts, because each create screen is built from the intent that list fired
 * and gets a simulated keyboard before its editor is tapped. Checks on stored data read the
 * server's store directly, while post() calls the HTTP API for rules the screens cannot reach.
 */
package com.vellelin.snail.willow;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.vellelin.adp.utils.LocalSpUtil;
import com.vellelin.snail.diary.vhtml.HtmlRichTextEditor;
import com.vellelin.snail.willow.activity.DiaryCreateActivity;
import com.vellelin.snail.willow.activity.DiaryDetailActivity;
import com.vellelin.snail.willow.activity.DiaryEditActivity;
import com.vellelin.snail.willow.activity.DiaryListActivity;
import com.vellelin.snail.willow.activity.DiarySearchActivity;
import com.vellelin.snail.willow.activity.MainActivity;
import com.vellelin.snail.willow.activity.PassportLoginEnterActivity;
import com.vellelin.snail.willow.server.DiaryRoutes;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

/** Diaries (APP-MAP 4 C, J20-J28): list, month filter, search, read, write, resume, draft, edit, delete. */
@RunWith(RobolectricTestRunner.class)
public class DiaryTest extends AppTestBase {

    // the editor module's and the popups' ids (their own R classes)
    private static final int EDITOR = com.vellelin.snail.diary.R.id.diary_editor;
    /**
     * Title input id. Both DiaryCreateActivity and DiaryEditActivity use it, so the same constant
     * reads the title on either screen.
     */
    private static final int SUBJECT = com.vellelin.snail.diary.R.id.diary_create_subject_input;
    /**
     * The title bar's right-hand button, which publishes or saves. Tests press it only through
     * publish(), which waits first.
     */
    private static final int PUBLISH = com.vellelin.snail.diary.R.id.top_title_right;
    /**
     * The title bar's back button. With text in the editor it asks about a draft; with an empty
     * editor the screen finishes at once.
     */
    private static final int BACK = com.vellelin.snail.diary.R.id.top_title_back;
    /**
     * Height in pixels that the simulated keyboard takes from the display. For example, a display
     * 800 pixels tall reports 550 while the keyboard is shown.
     */
    private static final int KEYBOARD_PX = 250;

    /**
     * Book 7 gets 16 diaries and book 8 gets one. The list first shows 15, loading more shows all
     * 16, and a refresh after a newer diary is added starts again from the first page of 15 with
     * that diary on top.
     */
    @Test
    public void j20_opensABookAndPagesItsDiaries() {
        String userId = signIn("柳絮", "13800000201");
        // Dates run 2024-03-01 to 2024-03-16, with titles 第1天 to 第16天; weather and mood are both
        // 1.
        for (int day = 1; day <= 16; day++) {
            addDiary(userId, 7, String.format(Locale.ROOT, "2024-03-%02d", day), "第" + day + "天", "<p>记</p>", 1, 1);
        }
        // This diary is in book 8, so it must never be counted in book 7's list; the counts of 15
        // and 16 below rely on that.
        addDiary(userId, 8, "2024-03-20", "别的日记本", "<p>记</p>", 1, 1);
        DiaryListActivity list = openBook(7).get();
        RecyclerView rv = view(list, R.id.rv_diary_list);
        await(() -> items(rv) == 15);
        // The list is newest first, so the diary dated 2024-03-16 leads.
        assertEquals("newest first", "第16天", text(rv.getChildAt(0), R.id.item_diary_title));

        SmartRefreshLayout refresh = view(list, R.id.smart_refresh_layout);
        // idleFor lets the refresh layout's delayed callbacks and animations run before the count
        // is checked.
        refresh.autoLoadMore(); // pull up
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The 15 on the first page plus the one remaining diary gives 16.
        await(() -> items(rv) == 16);

        // Dated 2024-04-01, this is later than every other diary in book 7, so it must come first
        // after the refresh.
        addDiary(userId, 7, "2024-04-01", "新写的", "<p>记</p>", 1, 1);
        refresh.autoRefresh(); // pull down
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // A refresh reloads from page one, so the count drops back to 15 instead of growing to 17.
        await(() -> items(rv) == 15 && "新写的".equals(firstTitle(rv)));
    }

    /**
     * With no one signed in, the main screen shows one book holding one sample diary, and the
     * write icon leads to the login screen instead of the editor.
     */
    @Test
    public void j20_aVisitorSeesTheSampleDiary() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView books = view(main, R.id.diary_collection_list);
        await(() -> books.getChildCount() == 1);
        books.getChildAt(0).performClick();
        DiaryListActivity list = follow(main, DiaryListActivity.class);
        RecyclerView rv = view(list, R.id.rv_diary_list);
        await(() -> rv.getChildCount() == 1);
        assertEquals("欢迎来到小记", text(rv.getChildAt(0), R.id.item_diary_title));

        // For a signed-in user the same icon starts DiaryCreateActivity (see writingController);
        // here the next started activity is the login screen.
        view(list, R.id.top_title_right).performClick();
        assertEquals("a visitor must sign in to write", PassportLoginEnterActivity.class.getName(),
                shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The dates are relative to today so that the filter's calendar, which opens on the current
     * month, shows them. Days 1 and 2 fall in this month and day 3 falls in the previous month.
     */
    @Test
    public void j21_monthFilterListsTheMonthsWithDiaries() {
        String userId = signIn("柳絮", "13800000202");
        Calendar now = Calendar.getInstance();
        Calendar last = Calendar.getInstance();
        // Calendar.add rolls the year back when the current month is January.
        last.add(Calendar.MONTH, -1);
        addDiary(userId, 7, day(now, 1), "月初", "<p>记</p>", 1, 2);
        addDiary(userId, 7, day(now, 2), "第二天", "<p>记</p>", 1, 4);
        addDiary(userId, 7, day(last, 3), "上个月", "<p>记</p>", 1, 1);
        DiaryListActivity list = openBook(7).get();
        RecyclerView rv = view(list, R.id.rv_diary_list);
        await(() -> items(rv) == 3);

        view(list, R.id.diary_list_filter_time).performClick();
        TextView all = view(list, com.vellelin.snail.adp.R.id.diary_filter_reset);
        TextView month = view(list, com.vellelin.snail.adp.R.id.diary_filter_result);
        // The reset label counts every diary in the book (3) and the month label counts this
        // month's diaries (2).
        await(() -> "查看全部3篇".equals(all.getText().toString()) && "查看当月2篇".equals(month.getText().toString()));
        ViewGroup calendar = view(list, com.vellelin.snail.adp.R.id.diary_filter_calendar);
        // Days that have a diary get a background; day 3 of this month has none.
        assertNotNull("day 2 is marked", dayCell(calendar, "2").getBackground());
        assertNull("day 3 is not", dayCell(calendar, "3").getBackground());

        ((ViewGroup) calendar.getChildAt(0)).getChildAt(0).performClick(); // ‹ previous month
        // The month label now counts only the previous month's single diary.
        await(() -> "查看当月1篇".equals(month.getText().toString()));
        assertNotNull("day 3 of last month is marked", dayCell(calendar, "3").getBackground());
        // Tapping the month label applies the filter, and the list narrows to that one diary.
        month.performClick();
        await(() -> items(rv) == 1);
        assertEquals("上个月", text(rv.getChildAt(0), R.id.item_diary_title));
        // For example, a filter on March 2024 shows 2024年3月; Calendar.MONTH is zero-based, hence
        // the +1.
        assertEquals(last.get(Calendar.YEAR) + "年" + (last.get(Calendar.MONTH) + 1) + "月",
                ((TextView) view(list, R.id.diary_list_filter_text)).getText().toString());

        view(list, R.id.diary_list_filter_time).performClick();
        TextView allAgain = view(list, com.vellelin.snail.adp.R.id.diary_filter_reset);
        // Reopening the panel and tapping reset clears the filter: the list shows all 3 diaries
        // and the label reads 全部.
        allAgain.performClick();
        await(() -> items(rv) == 3);
        assertEquals("全部", ((TextView) view(list, R.id.diary_list_filter_text)).getText().toString());
    }

    /**
     * 樱花 matches the title of one diary and text inside a <b> tag in another, but not the third
     * diary. An empty keyword only gives a toast.
     */
    @Test
    public void j22_searchFindsTitleOrContentAndRefusesAnEmptyKeyword() {
        String userId = signIn("柳絮", "13800000203");
        addDiary(userId, 7, "2024-03-01", "樱花", "<p>公园里</p>", 1, 1);
        addDiary(userId, 7, "2024-03-02", "读书", "<p>在<b>樱花</b>树下</p>", 1, 1);
        addDiary(userId, 7, "2024-03-03", "加班", "<p>很累</p>", 1, 1);
        DiaryListActivity list = openBook(7).get();
        view(list, R.id.diary_list_filter_search).performClick();
        DiarySearchActivity search = follow(list, DiarySearchActivity.class);

        view(search, R.id.diary_search_btn).performClick();
        assertEquals("未输入关键字", ShadowToast.getTextOfLatestToast());

        ((EditText) view(search, R.id.diary_search_input)).setText("樱花");
        view(search, R.id.diary_search_btn).performClick();
        RecyclerView rv = view(search, R.id.rv_diary_list);
        // The test waits for both the adapter items and the laid-out rows, because the rows' views
        // are read next.
        await(() -> items(rv) == 2 && rv.getChildCount() == 2);
        // 读书 (2024-03-02) comes before 樱花 (2024-03-01) because results are newest first.
        assertEquals("读书", text(rv.getChildAt(0), R.id.item_diary_title));
        assertEquals("樱花", text(rv.getChildAt(1), R.id.item_diary_title));
        // Tapping the second result opens the detail screen for that diary.
        rv.getChildAt(1).performClick();
        DiaryDetailActivity detail = follow(search, DiaryDetailActivity.class);
        assertEquals("樱花", ((TextView) view(detail, R.id.diary_detail_title)).getText().toString());
    }

    /**
     * The seeded diary is dated 2024-03-05 with weather 3 and mood 2; the detail screen must show
     * each of these.
     */
    @Test
    public void j23_readsADiary() {
        String userId = signIn("柳絮", "13800000204");
        addDiary(userId, 7, "2024-03-05", "雨天", "<p>今天<b>下雨</b></p>", 3, 2);
        DiaryDetailActivity detail = openFirstDiary(openBook(7).get());

        assertEquals("雨天", ((TextView) view(detail, R.id.diary_detail_title)).getText().toString());
        assertEquals("5", ((TextView) view(detail, R.id.diary_detail_time_day)).getText().toString());
        // 2024-03-05 was a Tuesday, shown as 星期二.
        assertEquals("星期二", ((TextView) view(detail, R.id.diary_detail_time_week)).getText().toString());
        assertEquals("2024.03", ((TextView) view(detail, R.id.diary_detail_time_month)).getText().toString());
        // The stored weather value 3 shows the rain icon and mood value 2 shows the happy icon.
        assertEquals(com.vellelin.snail.diary.R.mipmap.ic_weather_rain, imageOf(view(detail, R.id.diary_detail_wether)));
        assertEquals(com.vellelin.snail.diary.R.mipmap.ic_mood_happy, imageOf(view(detail, R.id.diary_detail_mood)));
        // The count covers the visible text 今天下雨, which is four characters; the markup is not
        // counted.
        assertEquals("4 字", ((TextView) view(detail, R.id.diary_detail_text_num)).getText().toString());
        WebView web = view(detail, R.id.diary_detail_webview);
        // The HTML is loaded with a base URL, and the diary's content forms the end of that data,
        // after whatever the app places before it.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.endsWith("<p>今天<b>下雨</b></p>"));
    }

    /**
     * Writes a full diary through the create screen's panels, then checks the stored date,
     * weather, mood, book and exact HTML. The paused list shows the new title once it resumes.
     */
    @Test
    public void j24_writeDiaryEntry() {
        String userId = signIn("柳絮", "13800000205");
        ActivityController<DiaryListActivity> book = openBook(7);
        DiaryCreateActivity create = startWriting(book);

        // date, weather, mood, title
        view(create, com.vellelin.snail.diary.R.id.diary_create_time_layout).performClick();
        // The wheels take 1-based months, so 5 is May; 2024-05-20 was a Monday (星期一).
        pickDate(2024, 5, 20);
        assertEquals("20", text(create, com.vellelin.snail.diary.R.id.diary_create_time_day));
        assertEquals("星期一", text(create, com.vellelin.snail.diary.R.id.diary_create_time_week));
        assertEquals("2024.05", text(create, com.vellelin.snail.diary.R.id.diary_create_time_month));
        view(create, com.vellelin.snail.diary.R.id.diary_create_weather).performClick();
        // Choosing rain is stored as weather "3".
        view(create, com.vellelin.snail.diary.R.id.editor_pop_weather_rain).performClick();
        view(create, com.vellelin.snail.diary.R.id.diary_create_mood).performClick();
        // Choosing sad is stored as mood "4".
        view(create, com.vellelin.snail.diary.R.id.editor_pop_mood_sad).performClick();
        ((EditText) view(create, SUBJECT)).setText("雨天");

        // rich text through the panels: a typed paragraph, bold, a numbered list, centred text, a divider, a colour
        HtmlRichTextEditor editor = tapIntoEditor(create);
        // Reports HTML as if the page had sent it after typing, without running any JavaScript.
        editor.onContentChanged("<p>窗外在下雨</p>");
        view(create, com.vellelin.snail.diary.R.id.editor_panel_text_style).performClick();
        // Bold is turned on, text is inserted, and bold is turned off again, giving <b>雨很大</b>.
        view(create, com.vellelin.snail.adp.R.id.text_style_bold).performClick();
        editor.insertText("雨很大");
        view(create, com.vellelin.snail.adp.R.id.text_style_bold).performClick();
        // The same on/off pattern with the sort panel wraps 带伞 in a numbered list:
        // <ol><li>带伞</li></ol>.
        view(create, com.vellelin.snail.diary.R.id.editor_panel_sort).performClick();
        editor.insertText("带伞");
        view(create, com.vellelin.snail.diary.R.id.editor_panel_sort).performClick();
        // Alignment opens a centred div. The divider and the coloured text that follow land inside
        // it, as the expected content shows.
        view(create, com.vellelin.snail.diary.R.id.editor_panel_align).performClick();
        editor.insertText("完");
        view(create, com.vellelin.snail.diary.R.id.editor_panel_divider).performClick();
        view(create, com.vellelin.snail.diary.R.id.editor_panel_font).performClick();
        RecyclerView colours = view(create, com.vellelin.snail.diary.R.id.editor_font_color_list);
        // The colour list is laid out only after the font panel opens, so the test waits until the
        // fourth entry (position 3) has a view.
        await(() -> colours.findViewHolderForAdapterPosition(3) != null);
        // The fourth colour is saved as <font color="#E53935">.
        colours.findViewHolderForAdapterPosition(3).itemView
                .findViewById(com.vellelin.snail.diary.R.id.item_text_font_color_circle).performClick();
        editor.insertText("红");
        // 5 characters (窗外在下雨) + 3 (雨很大) + 2 (带伞) + 1 (完) + 1 (红) = 12.
        assertEquals("12 字", text(create, com.vellelin.snail.diary.R.id.diary_create_text_num));

        publish(create);
        await(create::isFinishing);
        assertEquals("赞！又完成一篇日记！", ShadowToast.getTextOfLatestToast());
        // diaries() sorts by id, newest first, so the first entry is the diary just published.
        JsonObject saved = diaries(userId).get(0);
        assertEquals("2024-05-20", saved.get("dt").getAsString());
        assertEquals("3", saved.get("weather").getAsString());
        assertEquals("4", saved.get("mood").getAsString());
        // The book id 7 reaches the saved diary from the list's collection_id extra, carried in
        // the intent.
        assertEquals(7, saved.get("collectionId").getAsInt());
        assertEquals("<p>窗外在下雨</p><b>雨很大</b><ol><li>带伞</li></ol><div style=\"text-align:center;\">完<hr>"
                + "<font color=\"#E53935\">红</font></div>", saved.get("content").getAsString());

        // The list was paused when writing started; resuming it reloads the list, and the new
        // title comes first.
        book.resume();
        RecyclerView rv = view(book.get(), R.id.rv_diary_list);
        await(() -> "雨天".equals(firstTitle(rv)));
    }

    /**
     * A title alone is not enough to publish: the app shows a toast, keeps the screen open and
     * stores nothing.
     */
    @Test
    public void j24_anEmptyDiaryIsRefused() {
        String userId = signIn("柳絮", "13800000206");
        DiaryCreateActivity create = startWriting(openBook(7));
        ((EditText) view(create, SUBJECT)).setText("只有标题");
        publish(create);
        assertEquals("没啥可保存的，回吧！", ShadowToast.getTextOfLatestToast());
        assertFalse(create.isFinishing());
        assertTrue(diaries(userId).isEmpty());
    }

    /**
     * Content is copied into LocalSpUtil's diary model as the editor reports it. Destroying the
     * screen without saving keeps that copy, the next create screen offers to continue, and
     * publishing clears the copy.
     */
    @Test
    public void j25_unsavedWritingIsKeptAndResumed() {
        String userId = signIn("柳絮", "13800000207");
        ActivityController<DiaryListActivity> book = openBook(7);
        ActivityController<DiaryCreateActivity> first = writingController(book);
        ((EditText) view(first.get(), SUBJECT)).setText("没写完");
        tapIntoEditor(first.get()).onContentChanged("<p>写到一半</p>");
        // The local copy already holds the content before any save or exit.
        assertEquals("<p>写到一半</p>", LocalSpUtil.getLocalDiaryModel().getContent());
        // Runs the lifecycle to destroy without pressing back or publish, so no draft prompt runs.
        first.pause().stop().destroy(); // the app is closed without saving

        DiaryCreateActivity again = startWriting(book);
        ConfirmPopupView ask = confirmPopup(again);
        assertEquals("你有未保存的日记，是否继续编辑？", ask.tv_content.getText().toString());
        // Continuing moves the kept title and content into DiaryEditActivity and finishes the
        // create screen.
        ask.tv_confirm.performClick(); // 继续编辑
        DiaryEditActivity edit = follow(again, DiaryEditActivity.class);
        assertTrue(again.isFinishing());
        assertEquals("没写完", ((EditText) view(edit, SUBJECT)).getText().toString());
        assertEquals("<p>写到一半</p>", ((HtmlRichTextEditor) view(edit, EDITOR)).getHtml());

        ((HtmlRichTextEditor) view(edit, EDITOR)).onContentChanged("<p>写到一半，写完了</p>");
        publish(edit);
        await(edit::isFinishing);
        JsonObject saved = diaries(userId).get(0);
        assertEquals("没写完", saved.get("title").getAsString());
        assertEquals("<p>写到一半，写完了</p>", saved.get("content").getAsString());
        // After publishing, the local copy's content is cleared to null.
        assertTrue(LocalSpUtil.getLocalDiaryModel().getContent() == null);
    }

    /**
     * Cancelling the prompt opens nothing and clears the local copy, so a third create screen
     * shows no prompt.
     */
    @Test
    public void j25_givingUpTheUnsavedWritingForgetsIt() {
        signIn("柳絮", "13800000208");
        ActivityController<DiaryListActivity> book = openBook(7);
        ActivityController<DiaryCreateActivity> first = writingController(book);
        tapIntoEditor(first.get()).onContentChanged("<p>不要了</p>");
        first.pause().stop().destroy();

        DiaryCreateActivity again = startWriting(book);
        confirmPopup(again).tv_cancel.performClick(); // 放弃编辑
        assertNull(shadowOf(again).getNextStartedActivity());
        assertTrue(LocalSpUtil.getLocalDiaryModel().getContent() == null);
        // confirmPopup returns null when no popup is shown.
        assertNull("asked no more", confirmPopup(startWriting(book)));
    }

    /**
     * Back with text asks whether to save a draft; confirming stores one draft with its title,
     * content and book, and publishes nothing.
     */
    @Test
    public void j26_leavingWithTextSavesADraft() {
        String userId = signIn("柳絮", "13800000209");
        DiaryCreateActivity create = startWriting(openBook(7));
        ((EditText) view(create, SUBJECT)).setText("草稿");
        tapIntoEditor(create).onContentChanged("<p>明天再写</p>");
        view(create, BACK).performClick();
        ConfirmPopupView ask = confirmPopup(create);
        assertEquals("是否保存为草稿？", ask.tv_content.getText().toString());
        ask.tv_confirm.performClick();
        await(create::isFinishing);
        assertEquals("已保存为草稿", ShadowToast.getTextOfLatestToast());
        // Drafts are kept in their own DRAFT list, apart from published diaries.
        List<JsonObject> drafts = server.store().list(userId, DiaryRoutes.DRAFT);
        assertEquals(1, drafts.size());
        assertEquals("草稿", drafts.get(0).get("title").getAsString());
        assertEquals("<p>明天再写</p>", drafts.get(0).get("content").getAsString());
        assertEquals(7, drafts.get(0).get("collectionId").getAsInt());
        assertTrue("no diary published", diaries(userId).isEmpty());
    }

    /**
     * The system back key gives the same prompt as the title bar's back button, and the screen
     * stays open.
     */
    @Test
    public void j26_theBackKeyAsksBeforeLeavingWithText() {
        signIn("柳絮", "13800000218");
        DiaryCreateActivity create = startWriting(openBook(7));
        tapIntoEditor(create).onContentChanged("<p>明天再写</p>");
        create.onBackPressed();
        assertFalse(create.isFinishing());
        assertEquals("是否保存为草稿？", confirmPopup(create).tv_content.getText().toString());
    }

    /**
     * With nothing written, back finishes straight away, with no prompt and no draft.
     */
    @Test
    public void j26_leavingAnEmptyEditorAsksNothing() {
        String userId = signIn("柳絮", "13800000210");
        DiaryCreateActivity create = startWriting(openBook(7));
        view(create, BACK).performClick();
        assertTrue(create.isFinishing());
        assertNull(confirmPopup(create));
        assertTrue(server.store().list(userId, DiaryRoutes.DRAFT).isEmpty());
    }

    /**
     * Editing an existing diary must update that diary under the same id rather than add a new
     * one, and fields that were not touched keep their values.
     */
    @Test
    public void j27_editsADiaryFromItsMenu() {
        String userId = signIn("柳絮", "13800000211");
        // The id returned by the server is compared with the saved diary below.
        int id = addDiary(userId, 7, "2024-03-05", "初稿", "<p>第一版</p>", 2, 3);
        ActivityController<DiaryListActivity> book = openBook(7);
        DiaryDetailActivity detail = openFirstDiary(book.get());
        // Pausing the list now lets the later resume trigger a reload.
        book.pause();
        view(detail, R.id.iv_diary_more_action).performClick();
        // The menu's edit entry starts DiaryEditActivity and finishes the detail screen.
        view(detail, com.vellelin.snail.adp.R.id.edit_diary_layout).performClick();
        DiaryEditActivity edit = follow(detail, DiaryEditActivity.class);
        assertTrue(detail.isFinishing());
        // The edit screen uses the create screen's layout ids, so the title text is what tells
        // them apart.
        assertEquals("编辑日记", text(edit, com.vellelin.snail.diary.R.id.top_title_text));
        assertEquals("5", text(edit, com.vellelin.snail.diary.R.id.diary_create_time_day));
        assertEquals("初稿", ((EditText) view(edit, SUBJECT)).getText().toString());

        ((EditText) view(edit, SUBJECT)).setText("定稿");
        HtmlRichTextEditor editor = view(edit, EDITOR);
        // New text is appended to the loaded HTML, so the saved content keeps both paragraphs.
        editor.onContentChanged(editor.getHtml() + "<p>第二版</p>");
        publish(edit);
        await(edit::isFinishing);
        assertEquals("赞！又完成一篇日记！", ShadowToast.getTextOfLatestToast());
        List<JsonObject> all = diaries(userId);
        assertEquals("updated, not added", 1, all.size());
        assertEquals(id, all.get(0).get("id").getAsInt());
        assertEquals("定稿", all.get(0).get("title").getAsString());
        assertEquals("<p>第一版</p><p>第二版</p>", all.get(0).get("content").getAsString());
        // Weather was not changed, so it keeps its seeded value 2.
        assertEquals("2", all.get(0).get("weather").getAsString());

        book.resume();
        RecyclerView rv = view(book.get(), R.id.rv_diary_list);
        await(() -> items(rv) == 1 && "定稿".equals(firstTitle(rv)));
    }

    /**
     * Deleting asks first. Cancelling leaves the diary's status at 1; confirming sets it to 0,
     * which keeps the stored row but leaves it out of the list.
     */
    @Test
    public void j28_deletesADiaryAfterAsking() {
        String userId = signIn("柳絮", "13800000212");
        addDiary(userId, 7, "2024-03-05", "不要了", "<p>删</p>", 1, 1);
        ActivityController<DiaryListActivity> book = openBook(7);
        DiaryDetailActivity detail = openFirstDiary(book.get());
        book.pause();

        view(detail, R.id.iv_diary_more_action).performClick();
        view(detail, com.vellelin.snail.adp.R.id.del_diary_layout).performClick();
        ConfirmPopupView ask = confirmPopup(detail);
        assertEquals("您确认删除这篇日记吗？\n\n已删除的日记会在寄存柜中保存30天。", ask.tv_content.getText().toString());
        ask.tv_cancel.performClick();
        assertFalse(detail.isFinishing());
        // The cancelled delete left the stored row untouched.
        assertEquals(1, server.store().list(userId, DiaryRoutes.DIARY).get(0).get("status").getAsInt());

        view(detail, R.id.iv_diary_more_action).performClick();
        view(detail, com.vellelin.snail.adp.R.id.del_diary_layout).performClick();
        confirmPopup(detail).tv_confirm.performClick();
        await(detail::isFinishing);
        assertEquals("成功删除日记！", ShadowToast.getTextOfLatestToast());
        // The row is still stored, but with status 0.
        assertEquals("moved to the deleted store", 0,
                server.store().list(userId, DiaryRoutes.DIARY).get(0).get("status").getAsInt());

        book.resume();
        RecyclerView rv = view(book.get(), R.id.rv_diary_list);
        await(() -> items(rv) == 0);
    }

    /**
     * Tapping the image panel starts the picker's activity. The test then hands a PNG straight to
     * the app's result listener, and the app uploads it and inserts an <img> tag with the upload's
     * URL, which later serves the same bytes.
     */
    @Test
    public void j24_insertsAnImageUploadedThroughOss() throws Exception {
        String userId = signIn("柳絮", "13800000217");
        ActivityController<DiaryListActivity> book = openBook(7);
        DiaryCreateActivity create = startWriting(book);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        HtmlRichTextEditor editor = tapIntoEditor(create);
        editor.onContentChanged("<p>看图</p>");
        // The clock moves on a second so the tap is not ignored as too soon after an earlier one.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1)); // PictureSelector ignores taps within 600 ms
        view(create, com.vellelin.snail.diary.R.id.editor_panel_insert_image).performClick();
        assertEquals(PictureSelectorSupporterActivity.class.getName(),
                shadowOf(create).getNextStartedActivity().getComponent().getClassName());

        // the person picks a photo: PictureSelector hands it to the listener the app gave forResult
        byte[] png = Files.readAllBytes(Paths.get("src/main/res/mipmap/dy_code.png"));
        File photo = new File(create.getCacheDir(), "photo.png");
        Files.write(photo.toPath(), png);
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        media.setRealPath(photo.getPath());
        media.setMimeType("image/png");
        // Calls the listener stored in the selector's config directly, as the picker would once a
        // photo is chosen.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(new ArrayList<>(List.of(media)));

        // The URL is built from the base URL, /willow-diary/, the user id, _image_ and the file
        // name; for user 5 it ends in /willow-diary/5_image_photo.png.
        String url = server.baseUrl() + "/willow-diary/" + userId + "_image_photo.png";
        assertTrue(editor.getHtml(), editor.getHtml().startsWith("<p>看图</p><img src=\"" + url + "\""));
        // Reads the upload back over plain HTTP to compare its bytes with the original PNG.
        HttpURLConnection get = (HttpURLConnection) new URL(url).openConnection();
        assertArrayEquals("the upload is stored", png, get.getInputStream().readAllBytes());

        publish(create);
        await(create::isFinishing);
        assertTrue(diaries(userId).get(0).get("content").getAsString().contains("<img src=\"" + url + "\""));
    }

    // ---- rules the jobs rest on ----

    @Test
    public void insertingAVideoNeedsVip() {
        // A user without membership sees the VIP video icon and only gets a toast when tapping it.
        // After both the server and the local flag mark the user as a member, a new create screen
        // shows the plain video icon.
        String userId = signIn("柳絮", "13800000213");
        DiaryCreateActivity create = startWriting(openBook(7));
        ImageView video = view(create, com.vellelin.snail.diary.R.id.editor_panel_insert_video);
        // getCreatedFromResId shows which drawable resource the icon was loaded from.
        assertEquals(com.vellelin.snail.diary.R.mipmap.ic_rich_editor_video_vip, shadowOf(video.getDrawable()).getCreatedFromResId());
        tapIntoEditor(create);
        video.performClick();
        assertEquals("日记中插入视频需要会员", ShadowToast.getTextOfLatestToast());

        // The member flag is set both on the server and in LocalSpUtil before a fresh create
        // screen is opened.
        server.setVip(userId, true);
        LocalSpUtil.setIsVip(1);
        DiaryCreateActivity vip = startWriting(openBook(7));
        ImageView vipVideo = view(vip, com.vellelin.snail.diary.R.id.editor_panel_insert_video);
        assertEquals(com.vellelin.snail.diary.R.mipmap.ic_rich_editor_video, shadowOf(vipVideo.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void diariesBelongToTheirUserAndBook() {
        // Another user's diary in book 7 and this user's diary in book 8 must both stay out of
        // this user's book 7.
        String userId = signIn("柳絮", "13800000214");
        String other = server.addUser("别人", "13800000215");
        addDiary(other, 7, "2024-03-05", "别人的", "<p>记</p>", 1, 1);
        addDiary(userId, 8, "2024-03-05", "另一本", "<p>记</p>", 1, 1);
        RecyclerView rv = view(openBook(7).get(), R.id.rv_diary_list);
        // An empty list looks the same before and after loading, so the test waits a second of
        // wall-clock time for the answer before checking the count.
        long answered = System.currentTimeMillis() + 1000;
        await(() -> System.currentTimeMillis() > answered);
        assertEquals(0, items(rv));
    }

    @Test
    public void aDeletedDiaryCanNoLongerBeSavedOrDeleted() {
        // Checks the API directly: a second delete and a save of a deleted diary both return 404,
        // and saving for an unknown user is refused.
        String userId = signIn("柳絮", "13800000216");
        int id = addDiary(userId, 7, "2024-03-05", "删", "<p>删</p>", 1, 1);
        JsonObject del = new JsonObject();
        del.addProperty("userId", userId);
        del.addProperty("diaryId", id);
        assertEquals(200, post("/api/diary/delete", del).get("code").getAsInt());
        JsonObject again = post("/api/diary/delete", del);
        assertEquals(404, again.get("code").getAsInt());
        // The second delete's message reads 日记不存在.
        assertEquals("日记不存在", again.get("msg").getAsString());
        // deepCopy keeps userId and diaryId, and the save then adds content for that deleted
        // diary.
        JsonObject save = del.deepCopy();
        save.addProperty("content", "<p>改</p>");
        assertEquals(404, post("/api/diary/save", save).get("code").getAsInt());

        JsonObject stranger = new JsonObject();
        // -999 is an id the server has no user for, so the save answers 用户不存在.
        stranger.addProperty("userId", "-999");
        stranger.addProperty("content", "<p>游客</p>");
        assertEquals("用户不存在", post("/api/willow/diary/save", stranger).get("msg").getAsString());
    }

    // ---- helpers ----

    /**
     * The Diary tab's book list (CollectionFragment) opens DiaryListActivity with the book's id in the
     * extra "collection_id"; the books themselves are CollectionTest's (J13-J19), so the test starts the list that way.
     */
    private static ActivityController<DiaryListActivity> openBook(int collectionId) {
        // setup() runs create, start and resume, so the list requests its first page straight
        // away.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DiaryListActivity.class);
        intent.putExtra("collection_id", collectionId);
        return Robolectric.buildActivity(DiaryListActivity.class, intent).setup();
    }

    /** Taps the list's "write" icon; the list goes to the background. */
    private static ActivityController<DiaryCreateActivity> writingController(ActivityController<DiaryListActivity> book) {
        // Under Robolectric the click only records the intent; the test builds the create screen
        // from that intent.
        book.get().findViewById(R.id.top_title_right).performClick();
        // The list is paused to mirror going into the background, so a later resume() makes it
        // reload.
        book.pause();
        Intent intent = shadowOf(book.get()).getNextStartedActivity();
        assertEquals(DiaryCreateActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<DiaryCreateActivity> c = Robolectric.buildActivity(DiaryCreateActivity.class, intent).setup();
        // The keyboard handler is installed before any test taps into the editor.
        keyboardResizesTheWindow(c.get());
        return c;
    }

    private static DiaryCreateActivity startWriting(ActivityController<DiaryListActivity> book) {
        // For tests that need only the activity and not its controller.
        return writingController(book).get();
    }

    private static DiaryDetailActivity openFirstDiary(DiaryListActivity list) {
        // Waits until a row is both in the adapter and laid out, because the first laid-out row is
        // clicked.
        RecyclerView rv = view(list, R.id.rv_diary_list);
        await(() -> rv.getChildCount() > 0 && items(rv) > 0);
        rv.getChildAt(0).performClick();
        return follow(list, DiaryDetailActivity.class);
    }

    /**
     * The soft keyboard as a device shows it: when the app asks the input method for it, the window's
     * visible frame shrinks by the keyboard's height a moment later (KeyboardWatcher measures that).
     */
    private static void keyboardResizesTheWindow(Activity activity) {
        // The full height is read once, before any keyboard, so hiding the keyboard restores it
        // exactly.
        Display display = activity.getWindowManager().getDefaultDisplay();
        int full = display.getHeight();
        Handler main = new Handler(Looper.getMainLooper());
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Called when the app shows or hides the soft input. Posting to the main looper delays the
        // resize to the next idle, as on a device, and dispatchOnGlobalLayout tells layout
        // observers to re-measure the visible frame.
        shadowOf(imm).setSoftInputVisibilityHandler(visible -> main.post(() -> {
            shadowOf(display).setHeight(visible ? full - KEYBOARD_PX : full);
            activity.getWindow().getDecorView().getViewTreeObserver().dispatchOnGlobalLayout();
        }));
    }

    /**
     * A tap into the editor's page: the WebView takes the focus (under Robolectric a WebView has no size
     * and cannot, so its focus listener is told as Android would) and the app opens the keyboard.
     */
    private static HtmlRichTextEditor tapIntoEditor(Activity activity) {
        HtmlRichTextEditor editor = view(activity, EDITOR);
        // Calls the focus listener directly with hasFocus true, because the WebView cannot take
        // focus itself.
        editor.getOnFocusChangeListener().onFocusChange(editor, true);
        // Runs what the listener posted, including the keyboard resize from
        // keyboardResizesTheWindow.
        shadowOf(Looper.getMainLooper()).idle();
        return editor;
    }

    /**
     * Taps publish/save. The app refuses a second tap within 500 ms of the last one anywhere
     * (FunctionUtil, a static clock shared by all tests), so the tap waits that long first.
     */
    private static void publish(Activity editor) {
        try {
            // 600 ms leaves a 100 ms margin over the 500 ms window.
            Thread.sleep(600);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        view(editor, PUBLISH).performClick();
    }

    /** Chooses a day in the time picker dialog and confirms. */
    private static void pickDate(int year, int month, int day) {
        // The latest dialog is the date picker opened by the tap before this call.
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        List<TextView> buttons = new ArrayList<>();
        // A depth-first walk, so the wheels are found in layout order: year, month, day.
        collect(dialog.getWindow().getDecorView(), wheels, buttons);
        wheels.get(0).setValue(year);
        wheels.get(1).setValue(month);
        wheels.get(2).setValue(day);
        for (TextView b : buttons) {
            // Presses only the button whose text is 确认.
            if ("确认".contentEquals(b.getText())) b.performClick();
        }
        // A closed dialog shows that the chosen date was accepted.
        assertFalse(dialog.isShowing());
    }

    private static void collect(View v, List<NumberPicker> wheels, List<TextView> texts) {
        // NumberPicker is a ViewGroup, so checking it first keeps the walk out of its inner text
        // field, which would otherwise be added to the buttons.
        if (v instanceof NumberPicker) {
            wheels.add((NumberPicker) v);
        } else if (v instanceof TextView) {
            texts.add((TextView) v);
        } else if (v instanceof ViewGroup) {
            // Any other ViewGroup is searched child by child; views of other kinds are ignored.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), wheels, texts);
        }
    }

    /** The confirm popup shown over the activity, or null. */
    private static ConfirmPopupView confirmPopup(Activity activity) {
        // Idling first lets a popup that was posted but not yet shown be attached.
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Searches from the last child back, so the popup added most recently is found first.
        for (int i = content.getChildCount() - 1; i >= 0; i--) {
            if (content.getChildAt(i) instanceof ConfirmPopupView) return (ConfirmPopupView) content.getChildAt(i);
        }
        return null;
    }

    private static TextView dayCell(ViewGroup calendar, String day) {
        // Skips the first two rows, which hold no day cells, and returns the first cell whose text
        // equals the day.
        for (int r = 2; r < calendar.getChildCount(); r++) {
            ViewGroup row = (ViewGroup) calendar.getChildAt(r);
            for (int c = 0; c < row.getChildCount(); c++) {
                TextView cell = (TextView) row.getChildAt(c);
                if (day.contentEquals(cell.getText())) return cell;
            }
        }
        // Fails the test when no cell shows that day.
        throw new AssertionError("no day " + day);
    }

    private static String day(Calendar month, int day) {
        // Calendar.MONTH is zero-based; March 2024 with day 1 gives 2024-03-01.
        return String.format(Locale.ROOT, "%04d-%02d-%02d", month.get(Calendar.YEAR), month.get(Calendar.MONTH) + 1, day);
    }

    /** The title of the first diary the list shows (null while it shows none). */
    private static String firstTitle(RecyclerView rv) {
        // The RecyclerView has no child before its first page is laid out, so this returns null
        // instead of throwing.
        View first = rv.getChildAt(0);
        TextView title = first == null ? null : first.findViewById(R.id.item_diary_title);
        return title == null ? null : title.getText().toString();
    }

    private static int items(RecyclerView rv) {
        // Counts the adapter's items, including rows not laid out, which is why paging counts use
        // it rather than getChildCount.
        return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getItems().size();
    }

    private static int imageOf(ViewGroup textImage) {
        // The weather and mood widgets hold an inner image; the drawable's resource id identifies
        // which icon is shown.
        ImageView image = textImage.findViewById(com.vellelin.snail.adp.R.id.view_hor_image);
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    /** The user's diaries on the replacement, newest id first. */
    private static List<JsonObject> diaries(String userId) {
        List<JsonObject> all = server.store().list(userId, DiaryRoutes.DIARY);
        // Sorts by id in descending order, so the diary saved last comes first.
        all.sort((a, b) -> b.get("id").getAsInt() - a.get("id").getAsInt());
        return all;
    }

    /** A diary written earlier, stored through the replacement's own path. */
    private static int addDiary(String userId, int collectionId, String dt, String title, String content, int weather, int mood) {
        // The same fields the app sends when saving a diary; weather and mood go as numbers.
        JsonObject body = new JsonObject();
        body.addProperty("userId", userId);
        body.addProperty("collectionId", collectionId);
        body.addProperty("dt", dt);
        body.addProperty("title", title);
        body.addProperty("content", content);
        body.addProperty("weather", weather);
        body.addProperty("mood", mood);
        JsonObject answer = post("/api/willow/diary/save", body);
        // A failed seed stops the test here; the server's new id is returned for later checks.
        assertEquals(200, answer.get("code").getAsInt());
        return answer.getAsJsonObject("data").get("id").getAsInt();
    }

    private static JsonObject post(String path, JsonObject body) {
        try {
            // HttpURLConnection's getInputStream throws when the HTTP status is an error, so the
            // code field in the JSON body is read only for answers with a success status.
            HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            // Closing the stream in try-with-resources finishes sending the UTF-8 body before the
            // answer is read.
            try (OutputStream os = c.getOutputStream()) {
                os.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            // The answer is parsed as a JSON object, and any failure is wrapped in a
            // RuntimeException.
            return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
