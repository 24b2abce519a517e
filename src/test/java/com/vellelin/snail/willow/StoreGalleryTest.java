/*
 * Robolectric tests of the Mine tab's screens against the fake server: drafts, the deleted-diary
 * store, the picture and video gallery, export and the yearly report. Each test signs in, seeds
 * diaries and drafts by posting JSON straight to server.baseUrl(), opens a screen by tapping
 * through a fresh MainActivity, drives its views and then checks toasts, views and the records in
 * server.store(). Navigation helpers build on one another (mine, then openFromMine or openGallery,
 * then openDraft or openDeleted, then editDraft). The helpers that look for popups, toasts or
 * dialog views idle the main looper first so posted work has run. The last three tests call the
 * HTTP routes directly to check server-side rules.
 */
package com.vellelin.snail.willow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.flyco.tablayout.CommonTabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.vellelin.adp.utils.LocalSpUtil;
import com.vellelin.snail.diary.vhtml.HtmlRichTextEditor;
import com.vellelin.snail.view.tab.SegmentTabLayout;
import com.vellelin.snail.willow.activity.DeletedDiaryActivity;
import com.vellelin.snail.willow.activity.DeletedListActivity;
import com.vellelin.snail.willow.activity.DiaryExportActivity;
import com.vellelin.snail.willow.activity.DraftDetailActivity;
import com.vellelin.snail.willow.activity.DraftEditActivity;
import com.vellelin.snail.willow.activity.DraftListActivity;
import com.vellelin.snail.willow.activity.GalleryLibraryActivity;
import com.vellelin.snail.willow.activity.MainActivity;
import com.vellelin.snail.willow.activity.UserSummaryActivity;
import com.vellelin.snail.willow.activity.VideoPlayerActivity;
import com.vellelin.snail.willow.server.DiaryRoutes;
import com.vellelin.snail.willow.server.GalleryRoutes;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Mine tab: drafts, the deleted-diary store, the gallery, export and the yearly report (APP-MAP 4 C, J29-J37). */
@RunWith(RobolectricTestRunner.class)
public class StoreGalleryTest extends AppTestBase {

    // the Mine grid's places (MineItemEnum order)
    private static final int STORE = 0, DRAFTS = 1, REPORT = 3, EXPORT = 6;
    /**
     * View ids from the diary and adp modules' own R classes, used on the editor and menu screens
     * they provide.
     */
    private static final int SUBJECT = com.vellelin.snail.diary.R.id.diary_create_subject_input;
    private static final int EDITOR = com.vellelin.snail.diary.R.id.diary_editor;
    private static final int PUBLISH = com.vellelin.snail.diary.R.id.top_title_right;
    private static final int BACK = com.vellelin.snail.diary.R.id.top_title_back;
    /**
     * The two rows of the shared more-action menu: the first edits a draft or restores a deleted
     * diary, the second deletes or purges.
     */
    private static final int MENU_FIRST = com.vellelin.snail.adp.R.id.edit_diary_layout;
    private static final int MENU_SECOND = com.vellelin.snail.adp.R.id.del_diary_layout;

    /**
     * Two drafts and one published diary are seeded; only the drafts should appear, newest dt
     * first.
     */
    @Test
    public void j29_listsTheDraftsAndShowsOne() {
        String userId = signIn("青禾", "13800000601");
        save("/api/willow/draft/save", userId, 7, "2024-03-01", "旧稿", "<p>早些时候</p>");
        save("/api/willow/draft/save", userId, 7, "2024-03-05", "春天", "<p>花开<b>了</b></p>");
        save("/api/willow/diary/save", userId, 7, "2024-03-06", "已发布", "<p>不是草稿</p>");
        DraftListActivity list = openFromMine(DRAFTS, DraftListActivity.class).get();
        RecyclerView rv = view(list, R.id.rv_draft_list);
        // Adapter items fill before the RecyclerView lays out rows, so both counts are awaited
        // before child views are read.
        await(() -> items(rv) == 2 && rv.getChildCount() == 2);
        assertEquals("春天", text(rv.getChildAt(0), R.id.time_store_diary_title));
        // The list shows the date and weekday separated by two spaces.
        assertEquals("2024-03-05  星期二", text(rv.getChildAt(0), R.id.time_store_diary_time));
        // The preview drops the HTML tags, so the bold markup vanishes and only the three
        // characters remain.
        assertEquals("花开了", text(rv.getChildAt(0), R.id.time_store_diary_content));

        rv.getChildAt(0).performClick();
        DraftDetailActivity detail = follow(list, DraftDetailActivity.class);
        assertEquals("春天", text(detail, R.id.draft_detail_title));
        // The detail splits the date into the day without a leading zero and a year.month label.
        assertEquals("5", text(detail, R.id.draft_detail_time_day));
        assertEquals("2024.03", text(detail, R.id.draft_detail_time_month));
        // The count is the characters of the tag-free text: three here.
        assertEquals("3 字", text(detail, R.id.draft_detail_text_num));
        WebView web = view(detail, R.id.draft_detail_web);
        // The web view gets the stored HTML unchanged at the end of the data it loads.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.endsWith("<p>花开<b>了</b></p>"));
    }

    /**
     * First checks that publishing a draft turns it into a diary and removes the draft, then that
     * backing out of a changed draft and confirming keeps it a draft under the same id.
     */
    @Test
    public void j30_publishesADraftOrKeepsItADraft() throws Exception {
        String userId = signIn("青禾", "13800000602");
        int draftId = save("/api/willow/draft/save", userId, 7, "2024-03-05", "半成品", "<p>写了一半</p>");
        DraftEditActivity edit = editDraft(openDraft());
        assertEquals("编辑草稿", text(edit, com.vellelin.snail.diary.R.id.top_title_text));
        assertEquals("半成品", ((EditText) view(edit, SUBJECT)).getText().toString());

        HtmlRichTextEditor editor = view(edit, EDITOR);
        // Emptying the editor's content makes publish refuse with a toast and keep the screen
        // open.
        editor.onContentChanged("");
        publish(edit);
        assertEquals("empty content is refused", "没啥可保存的，回吧！", ShadowToast.getTextOfLatestToast());
        editor.onContentChanged("<p>写完了</p>");
        ((EditText) view(edit, SUBJECT)).setText("成品");
        publish(edit);
        await(edit::isFinishing);
        assertEquals("赞！又完成一篇日记！", ShadowToast.getTextOfLatestToast());
        // get(0) works because this user has no other diary; the published diary keeps the draft's
        // book and dt.
        JsonObject diary = server.store().list(userId, DiaryRoutes.DIARY).get(0);
        assertEquals("成品", diary.get("title").getAsString());
        assertEquals("<p>写完了</p>", diary.get("content").getAsString());
        assertEquals(7, diary.get("collectionId").getAsInt());
        assertEquals("2024-03-05", diary.get("dt").getAsString());
        assertTrue("the draft is gone", drafts(userId).isEmpty());

        // another draft edited and saved again stays a draft, updated in place
        draftId = save("/api/willow/draft/save", userId, 7, "2024-03-07", "再想想", "<p>一</p>");
        DraftEditActivity again = editDraft(openDraft());
        ((HtmlRichTextEditor) view(again, EDITOR)).onContentChanged("<p>一</p><p>二</p>");
        // Back with unsaved changes asks whether to keep them as a draft instead of leaving at
        // once.
        view(again, BACK).performClick();
        ConfirmPopupView ask = confirmPopup(again);
        assertEquals("是否继续保存为草稿？\n\n草稿会保存在寄存柜中。", ask.tv_content.getText().toString());
        ask.tv_confirm.performClick();
        await(again::isFinishing);
        assertEquals("已保存为草稿", ShadowToast.getTextOfLatestToast());
        assertEquals(1, drafts(userId).size());
        // The saved draft keeps its id and takes the new content, and the diary count stays at
        // one.
        assertEquals(draftId, drafts(userId).get(0).get("id").getAsInt());
        assertEquals("<p>一</p><p>二</p>", drafts(userId).get(0).get("content").getAsString());
        assertEquals(1, server.store().list(userId, DiaryRoutes.DIARY).size());
    }

    @Test
    public void j31_deletesADraftFromItsMenu() {
        String userId = signIn("青禾", "13800000603");
        save("/api/willow/draft/save", userId, 7, "2024-03-05", "不要了", "<p>删</p>");
        ActivityController<DraftListActivity> list = openFromMine(DRAFTS, DraftListActivity.class);
        RecyclerView rv = view(list.get(), R.id.rv_draft_list);
        await(() -> items(rv) == 1 && rv.getChildCount() == 1);
        rv.getChildAt(0).performClick();
        // The list is paused while the detail is in front, so resuming it later lets it reload and
        // show the deletion.
        list.pause();
        DraftDetailActivity detail = follow(list.get(), DraftDetailActivity.class);
        view(detail, R.id.iv_draft_more_action).performClick();
        assertEquals("删除草稿", text(detail, com.vellelin.snail.adp.R.id.del_diary_text));
        view(detail, MENU_SECOND).performClick();
        await(detail::isFinishing);
        assertEquals("草稿已删除", ShadowToast.getTextOfLatestToast());
        assertTrue(drafts(userId).isEmpty());
        list.resume();
        await(() -> items(rv) == 0);
    }

    @Test
    public void j32_listsTheDeletedDiariesAndShowsOne() {
        String userId = signIn("青禾", "13800000604");
        // One diary is deleted into the store; the live diary and the draft must not appear in the
        // deleted list.
        delete(userId, save("/api/willow/diary/save", userId, 7, "2024-04-02", "雨夜", "<p>删掉的日记</p>"));
        save("/api/willow/diary/save", userId, 7, "2024-04-03", "还在", "<p>留着</p>");
        save("/api/willow/draft/save", userId, 7, "2024-04-04", "草稿", "<p>草稿不在这里</p>");
        DeletedListActivity list = openFromMine(STORE, DeletedListActivity.class).get();
        RecyclerView rv = view(list, R.id.rv_deleted_list);
        await(() -> items(rv) == 1 && rv.getChildCount() == 1);
        assertEquals("雨夜", text(rv.getChildAt(0), R.id.time_store_diary_title));

        rv.getChildAt(0).performClick();
        DeletedDiaryActivity detail = follow(list, DeletedDiaryActivity.class);
        assertEquals("雨夜", text(detail, R.id.deleted_detail_title));
        // Day of month and weekday come from the deleted diary's dt.
        assertEquals("2", text(detail, R.id.deleted_detail_time_day));
        assertEquals("星期二", text(detail, R.id.deleted_detail_time_week));
        // Counts the five characters of the tag-free content.
        assertEquals("5 字", text(detail, R.id.deleted_detail_text_num));
    }

    /**
     * Restoring is refused without VIP and the diary keeps status 0; after the server makes the
     * user VIP, restore sets status 1 and the diary is listed in its book again. Deleting forever
     * removes the record from the store.
     */
    @Test
    public void j33_restoreNeedsVipAndDeleteForeverPurges() {
        String userId = signIn("青禾", "13800000605");
        int id = save("/api/willow/diary/save", userId, 7, "2024-04-02", "找回来", "<p>恢复我</p>");
        delete(userId, id);
        DeletedDiaryActivity detail = openDeleted();
        view(detail, R.id.iv_deleted_more_action).performClick();
        // With no VIP flag stored, the refusal is decided in the app; the diary's status stays 0.
        view(detail, MENU_FIRST).performClick();
        ConfirmPopupView ask = confirmPopup(detail);
        assertEquals("日记恢复后可日记列表中查看！", ask.tv_content.getText().toString());
        ask.tv_confirm.performClick();
        assertEquals("恢复已删除日记需要会员权限！", ShadowToast.getTextOfLatestToast());
        assertEquals(0, status(userId, id));

        server.setVip(userId, true); // the app learns it from the user info on the next start
        // openDeleted builds a new MainActivity, and its start is what brings the VIP flag in, so
        // the test waits for it before retrying.
        DeletedDiaryActivity vip = openDeleted();
        await(LocalSpUtil::getIsVip);
        view(vip, R.id.iv_deleted_more_action).performClick();
        view(vip, MENU_FIRST).performClick();
        confirmPopup(vip).tv_confirm.performClick();
        await(vip::isFinishing);
        assertEquals("日记已恢复！", ShadowToast.getTextOfLatestToast());
        assertEquals("back in its book", 1, status(userId, id));
        // The book list reports a total of one, meaning the restored diary is counted among the
        // live diaries again.
        assertEquals(1, post("/api/willow/diary/list", "{\"userId\":\"" + userId + "\",\"collectionId\":7}").get("totalCount").getAsInt());

        int gone = save("/api/willow/diary/save", userId, 7, "2024-04-03", "不要了", "<p>永别</p>");
        delete(userId, gone);
        DeletedDiaryActivity purge = openDeleted();
        view(purge, R.id.iv_deleted_more_action).performClick();
        view(purge, MENU_SECOND).performClick();
        ConfirmPopupView sure = confirmPopup(purge);
        assertEquals("彻底删除将永远无法恢复！", sure.tv_content.getText().toString());
        sure.tv_confirm.performClick();
        await(purge::isFinishing);
        assertEquals("日记已彻底删除！", ShadowToast.getTextOfLatestToast());
        // Unlike a plain delete, purging leaves nothing for find to return.
        assertNull(server.store().find(userId, DiaryRoutes.DIARY, gone));
    }

    /**
     * Pictures come from live diaries only, newest diary first and in document order within a
     * diary: b and c, then a. The deleted diary's picture and the video are left out.
     */
    @Test
    public void j34_listsTheDiaryPicturesAndPreviewsOne() {
        String userId = signIn("青禾", "13800000606");
        save("/api/willow/diary/save", userId, 7, "2024-05-01", "旧", "<p>一</p>" + img("a.png"));
        save("/api/willow/diary/save", userId, 8, "2024-05-02", "新", img("b.png") + "<p>二</p>" + img("c.png") + video("v.mp4"));
        delete(userId, save("/api/willow/diary/save", userId, 7, "2024-05-03", "删了", img("gone.png")));
        GalleryLibraryActivity gallery = openGallery().get();
        RecyclerView rv = view(gallery, R.id.mine_gallery_picture_rv);
        await(() -> items(rv) == 3 && rv.getChildCount() == 3);
        List<String> urls = new ArrayList<>();
        ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getItems().forEach(i -> urls.add(((com.vellelin.snail.willow.model.DiaryMediaItem) i).getUrl()));
        assertEquals(List.of(media("b.png"), media("c.png"), media("a.png")), urls);

        // Tapping the second picture opens the preview at index 1, and the 1-based indicator reads
        // 2 of 3.
        rv.getChildAt(1).performClick();
        Dialog preview = ShadowDialog.getLatestDialog();
        assertTrue(preview.isShowing());
        ViewPager pager = preview.findViewById(R.id.viewPager);
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/3", ((TextView) preview.findViewById(R.id.tv_indicator)).getText().toString());
    }

    /**
     * Two videos are listed newest diary first; the player shows the first one's title and date,
     * and deleting it removes only the video element from the diary.
     */
    @Test
    public void j35_listsPlaysAndDeletesVideos() {
        String userId = signIn("青禾", "13800000607");
        int diaryId = save("/api/willow/diary/save", userId, 7, "2024-05-08", "海边", "<p>浪</p>" + video("sea.mp4") + img("sea.png"));
        save("/api/willow/diary/save", userId, 7, "2024-05-01", "山里", video("hill.mp4"));
        ActivityController<GalleryLibraryActivity> gallery = openGallery();
        ((SegmentTabLayout) view(gallery.get(), R.id.mine_gallery_tablayout)).setCurrentTab(1);
        RecyclerView rv = view(gallery.get(), R.id.mine_gallery_video_rv);
        await(() -> items(rv) == 2 && rv.getChildCount() == 2);

        rv.getChildAt(0).performClick();
        gallery.pause();
        VideoPlayerActivity player = follow(gallery.get(), VideoPlayerActivity.class);
        assertEquals("海边", text(player, R.id.diary_video_viewer_title));
        // The player separates date and weekday with one space, unlike the two spaces of the draft
        // list.
        assertEquals("2024-05-08 星期三", text(player, R.id.diary_video_viewer_time));
        assertEquals(media("sea.mp4"), ((cn.jzvd.JzvdStd) view(player, R.id.diary_video_player)).jzDataSource.getCurrentUrl().toString());

        view(player, R.id.video_player_delete).performClick();
        ConfirmPopupView ask = confirmPopup(player);
        assertEquals("删除后无法恢复，确定删除？", ask.tv_content.getText().toString());
        ask.tv_confirm.performClick();
        await(player::isFinishing);
        // The video tag and its trailing br are cut out, while the paragraph and the picture stay
        // in place.
        assertEquals("the video leaves its diary, the rest stays", "<p>浪</p>" + img("sea.png"),
                server.store().find(userId, DiaryRoutes.DIARY, diaryId).get("content").getAsString());
        gallery.resume();
        await(() -> items(rv) == 1);
    }

    /**
     * An export needs a chosen book and a span of at most a year. A valid export lists one history
     * entry whose copied link serves JSON holding only the diaries in the range.
     */
    @Test
    public void j36_exportsABookForAtMostAYearAndCopiesTheLink() throws Exception {
        String userId = signIn("青禾", "13800000608");
        int book = post("/api/willow/collection/create", "{\"userId\":\"" + userId + "\",\"colName\":\"旅行\",\"isLock\":\"0\",\"cover\":\"\"}")
                .getAsJsonObject("data").get("id").getAsInt();
        LocalDate today = LocalDate.now();
        save("/api/willow/diary/save", userId, book, today.minusDays(3).toString(), "出发", "<p>启程</p>");
        // This diary lies outside any range the export allows and must not appear in the exported
        // data.
        save("/api/willow/diary/save", userId, book, today.minusYears(2).toString(), "很久以前", "<p>旧事</p>");
        DiaryExportActivity export = openFromMine(EXPORT, DiaryExportActivity.class).get();

        // Tapping export before a book is chosen gives only a toast.
        view(export, R.id.export_diary_btn).performClick();
        assertEquals("请选择一个日记本", ShadowToast.getTextOfLatestToast());
        // Nothing on screen signals that the books have loaded, so a fixed second of wall time is
        // let pass before the book picker is opened.
        long loaded = System.currentTimeMillis() + 1000;
        await(() -> System.currentTimeMillis() > loaded); // the books load in the background
        view(export, R.id.collection_select).performClick();
        tapText(export, "旅行");
        assertEquals("旅行", text(export, R.id.collection_select));

        // A start date two years back is picked so that the span is over a year and the export is
        // refused.
        view(export, R.id.diary_export_start_time).performClick();
        pickDate(today.minusYears(2));
        view(export, R.id.export_diary_btn).performClick();
        assertEquals("导出间隔不可以超过一年", ShadowToast.getTextOfLatestToast());

        view(export, R.id.diary_export_start_time).performClick();
        pickDate(today.minusDays(10));
        assertEquals(today.minusDays(10).toString(), text(export, R.id.diary_export_start_time));
        view(export, R.id.export_diary_btn).performClick();
        RecyclerView history = view(export, R.id.diary_export_list);
        await(() -> history.getChildCount() == 1);
        // The entry name begins with the book name and the range from the picked start to today,
        // so the end date defaults to today.
        assertTrue(text(history.getChildAt(0), R.id.export_name).startsWith("旅行（" + today.minusDays(10) + "至" + today + "）"));

        history.getChildAt(0).findViewById(R.id.export_open).performClick();
        assertEquals("下载链接已复制", ShadowToast.getTextOfLatestToast());
        ClipboardManager clip = (ClipboardManager) export.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is a URL the test fetches itself; its data object holds the exported
        // diaries.
        String url = clip.getPrimaryClip().getItemAt(0).getText().toString();
        JsonObject doc = JsonParser.parseString(new String(new URL(url).openStream().readAllBytes(), StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonObject("data");
        // Only the diary from three days ago falls in the ten-day range.
        assertEquals("the link holds the range's diaries", 1, doc.getAsJsonArray("diaries").size());
        assertEquals("出发", doc.getAsJsonArray("diaries").get(0).getAsJsonObject().get("title").getAsString());
    }

    /**
     * Totals count only stored live diaries: the deleted one is skipped. Text counts skip tags and
     * the space (3 + 2 + 1 = 6), and pictures and videos are counted from the HTML. Yearly rows
     * run newest year first.
     */
    @Test
    public void j37_reportCountsTheStoredDiariesByYear() {
        String userId = signIn("青禾", "13800000609");
        LocalSpUtil.setNickName("青禾");
        save("/api/willow/diary/save", userId, 7, "2023-12-30", "年末", "<p>一二三</p>" + img("x.png"));
        save("/api/willow/diary/save", userId, 7, "2024-01-02", "新年", "<p>四 五</p>" + img("y.png") + img("z.png"));
        save("/api/willow/diary/save", userId, 8, "2024-02-01", "看海", "<p>六</p>" + video("sea.mp4"));
        delete(userId, save("/api/willow/diary/save", userId, 7, "2024-02-02", "删了", "<p>不算</p>"));
        UserSummaryActivity report = openFromMine(REPORT, UserSummaryActivity.class).get();
        RecyclerView years = view(report, R.id.user_summary_yearly);
        await(() -> years.getAdapter().getItemCount() == 2 && years.getChildCount() > 0);
        // The earliest stored diary's day counts as day one, so a diary dated yesterday would give
        // 2.
        long days = ChronoUnit.DAYS.between(LocalDate.of(2023, 12, 30), LocalDate.now()) + 1;
        assertEquals("嗨，亲爱的青禾", text(report, R.id.user_summary_nick));
        assertEquals("岁时小记已经陪伴你 " + days + " 天了~", text(report, R.id.user_summary_online_days));
        assertEquals("写下日记 3 篇", text(report, R.id.user_summary_total_diary));
        assertEquals("累计 6 字", text(report, R.id.user_summary_total_text));
        assertEquals("珍藏照片 3 张", text(report, R.id.user_summary_total_image));
        assertEquals("珍藏视频 1 个", text(report, R.id.user_summary_total_video));
        View latest = years.getChildAt(0);
        assertEquals("2024年度总结", text(latest, R.id.item_summary_time));
        assertEquals("2", text(latest, R.id.item_summary_diary_num));
        // The newer year's text is 2 + 1 = 3 characters, with pictures y and z and one video.
        assertEquals("3", text(latest, R.id.item_summary_text_num));
        assertEquals("2", text(latest, R.id.item_summary_image_num));
        assertEquals("1", text(latest, R.id.item_summary_video_num));
        years.scrollToPosition(1);
        // The second year's row may not be bound until it is scrolled into view.
        await(() -> years.findViewHolderForAdapterPosition(1) != null);
        assertEquals("2023年度总结", text(years.findViewHolderForAdapterPosition(1).itemView, R.id.item_summary_time));
    }

    // ---- rules the jobs rest on ----

    @Test
    public void theStoreListsByTypeAndKeepsDeletedDiariesThirtyDays() throws Exception {
        // storeType 1 lists everything in the store, 2 only drafts and 3 only deleted diaries,
        // with type codes 2 for a draft and 3 for a deleted diary.
        String userId = signIn("青禾", "13800000610");
        save("/api/willow/draft/save", userId, 7, "2024-06-01", "草稿", "<p>稿</p>");
        int old = save("/api/willow/diary/save", userId, 7, "2024-06-02", "早删的", "<p>旧</p>");
        delete(userId, old);
        delete(userId, save("/api/willow/diary/save", userId, 7, "2024-06-03", "刚删的", "<p>新</p>"));
        List<Integer> types = new ArrayList<>();
        storeList(userId, 1).forEach(e -> types.add(e.getAsJsonObject().get("type").getAsInt()));
        // Order is newest first, so the two deletions come before the earlier draft.
        assertEquals("all, newest first", List.of(3, 3, 2), types);
        assertEquals(1, storeList(userId, 2).size());
        assertEquals(2, storeList(userId, 3).size());

        // The test relies on find returning the stored object itself, so backdating deleteTime
        // changes what the next list sees.
        server.store().find(userId, DiaryRoutes.DIARY, old).addProperty("deleteTime", "2000-01-01 00:00:00");
        // A deleteTime over thirty days back drops the diary from the deleted list.
        assertEquals("past 30 days it is gone", 1, storeList(userId, 3).size());
        server.setVip(userId, true);
        JsonObject restore = post("/api/willow/diary/status", "{\"userId\":\"" + userId + "\",\"diaryId\":" + old + ",\"diaryStatus\":1}");
        // Even as VIP, restoring an expired deletion is answered as a diary that does not exist.
        assertEquals("日记不存在", restore.get("msg").getAsString());
        // Failures come back as a code inside the JSON body, which post can read.
        assertEquals(404, post("/api/willow/draft/del", "{\"userId\":\"" + userId + "\",\"draftId\":999}").get("code").getAsInt());
    }

    @Test
    public void theServerAlsoRefusesRestoreWithoutVipAndOverlongExports() throws Exception {
        String userId = signIn("青禾", "13800000611");
        int id = save("/api/willow/diary/save", userId, 7, "2024-06-02", "删", "<p>删</p>");
        delete(userId, id);
        JsonObject restore = post("/api/willow/diary/status", "{\"userId\":\"" + userId + "\",\"diaryId\":" + id + ",\"diaryStatus\":1}");
        // The server itself answers 1003 to a restore without VIP and leaves the status at 0.
        assertEquals(1003, restore.get("code").getAsInt());
        assertEquals(0, status(userId, id));

        int book = post("/api/willow/collection/create", "{\"userId\":\"" + userId + "\",\"colName\":\"书\",\"isLock\":\"0\",\"cover\":\"\"}")
                .getAsJsonObject("data").get("id").getAsInt();
        String range = "{\"userId\":\"" + userId + "\",\"collectionId\":" + book + ",\"startDt\":\"%s\",\"endDt\":\"%s\"}";
        // The range runs one day over a year and is refused with the same message the app shows.
        assertEquals("导出间隔不可以超过一年", post("/api/willow/diary/export", String.format(range, "2023-01-01", "2024-01-02")).get("msg").getAsString());
        // A full year is within the limit, but the book holds no diaries, so the export is refused
        // for lack of content.
        assertEquals("所选时间内没有日记", post("/api/willow/diary/export", String.format(range, "2024-01-01", "2024-12-31")).get("msg").getAsString());
        // No export record is created by either refusal.
        assertTrue(server.store().list(userId, GalleryRoutes.EXPORT).isEmpty());
    }

    @Test
    public void theGalleryIsTheUsersOwnAndPages() throws Exception {
        String userId = signIn("青禾", "13800000612");
        String other = server.addUser("别人", "13800000613");
        // The other user's picture must not be counted in this user's gallery.
        save("/api/willow/diary/save", other, 7, "2024-05-01", "别人的", img("o.png"));
        StringBuilder many = new StringBuilder();
        // Sixteen pictures with a page size of 15 make two pages: 15 on page 0 and 1 on page 1, so
        // pageIndex counts from 0.
        for (int i = 0; i < 16; i++) many.append(img(i + ".png"));
        save("/api/willow/diary/save", userId, 7, "2024-05-02", "很多图", many.toString());
        String page = "{\"userId\":\"" + userId + "\",\"mediaType\":1,\"pageSize\":15,\"pageIndex\":%d}";
        JsonObject first = post("/api/willow/diary/gallery", String.format(page, 0));
        assertEquals(2, first.get("totalPage").getAsInt());
        assertEquals(15, first.getAsJsonArray("data").size());
        assertEquals(1, post("/api/willow/diary/gallery", String.format(page, 1)).getAsJsonArray("data").size());
        // mediaType 2 asks for videos, and these diaries hold none.
        assertEquals(0, post("/api/willow/diary/gallery", "{\"userId\":\"" + userId + "\",\"mediaType\":2}").get("totalCount").getAsInt());
    }

    // ---- helpers ----

    /** The Mine tab of the main screen, signed in as set up by the test. */
    private static MainActivity mine() {
        // Builds a new MainActivity on every call, so each navigation starts from a freshly
        // started app screen.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((CommonTabLayout) view(main, R.id.main_tablayout)).setCurrentTab(2);
        ((ViewPager) view(main, R.id.main_view_pager)).setCurrentItem(2);
        return main;
    }

    /** Taps an entry of the Mine tab's grid and opens the screen it starts. */
    private static <T extends Activity> ActivityController<T> openFromMine(int place, Class<T> screen) {
        MainActivity main = mine();
        RecyclerView grid = view(main, R.id.mine_item_list);
        // The grid row may be off screen; it is scrolled to and its holder awaited before being
        // clicked.
        grid.scrollToPosition(place);
        await(() -> grid.findViewHolderForAdapterPosition(place) != null);
        grid.findViewHolderForAdapterPosition(place).itemView.performClick();
        return open(main, screen);
    }

    private static ActivityController<GalleryLibraryActivity> openGallery() {
        MainActivity main = mine();
        // The gallery is opened from its own view on the Mine tab, not from the grid.
        view(main, R.id.mine_gallery_layout).performClick();
        return open(main, GalleryLibraryActivity.class);
    }

    /** Mine -> drafts -> the first draft. */
    private static DraftDetailActivity openDraft() {
        DraftListActivity list = openFromMine(DRAFTS, DraftListActivity.class).get();
        RecyclerView rv = view(list, R.id.rv_draft_list);
        // Opens the first row shown, which with newest-first order is the newest draft.
        await(() -> items(rv) > 0 && rv.getChildCount() > 0);
        rv.getChildAt(0).performClick();
        return follow(list, DraftDetailActivity.class);
    }

    /** The draft's menu -> edit. */
    private static DraftEditActivity editDraft(DraftDetailActivity detail) {
        view(detail, R.id.iv_draft_more_action).performClick();
        assertEquals("编辑草稿", text(detail, com.vellelin.snail.adp.R.id.edit_diary_text));
        view(detail, MENU_FIRST).performClick();
        DraftEditActivity edit = follow(detail, DraftEditActivity.class);
        // The draft detail closes once the editor opens.
        assertTrue(detail.isFinishing());
        return edit;
    }

    /** Mine -> deleted store -> the first deleted diary. */
    private static DeletedDiaryActivity openDeleted() {
        DeletedListActivity list = openFromMine(STORE, DeletedListActivity.class).get();
        RecyclerView rv = view(list, R.id.rv_deleted_list);
        await(() -> items(rv) > 0 && rv.getChildCount() > 0);
        rv.getChildAt(0).performClick();
        return follow(list, DeletedDiaryActivity.class);
    }

    /** Publish; the app ignores a tap within 500 ms of the last one anywhere (FunctionUtil). */
    private static void publish(Activity editor) {
        // Sleeping 600 ms clears the 500 ms window in which the app ignores a repeated tap.
        try {
            Thread.sleep(600);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        view(editor, PUBLISH).performClick();
        // Idling the main looper lets the click's posted work, and any toast it raises, run before
        // the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ConfirmPopupView confirmPopup(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Scans the content view's children from last to first so the most recently added popup is
        // found first.
        for (int i = content.getChildCount() - 1; i >= 0; i--) {
            if (content.getChildAt(i) instanceof ConfirmPopupView) return (ConfirmPopupView) content.getChildAt(i);
        }
        throw new AssertionError("no confirm popup");
    }

    /** Chooses a day in the time picker dialog and confirms. */
    private static void pickDate(LocalDate day) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), wheels);
        // Wheels are found in tree order, expected to be year, month and day.
        wheels.get(0).setValue(day.getYear());
        wheels.get(1).setValue(day.getMonthValue());
        // The day wheel's maximum is set to the month's length first, since a value above the
        // maximum is not kept as given, e.g. day 31 while the wheel still allows only 30.
        wheels.get(2).setMaxValue(day.lengthOfMonth());
        wheels.get(2).setValue(day.getDayOfMonth());
        tapText(dialog.getWindow().getDecorView(), "确认");
        assertFalse(dialog.isShowing());
    }

    /**
     * Depth-first walk that gathers every NumberPicker under the given view in tree order.
     */
    private static void collect(View v, List<NumberPicker> wheels) {
        if (v instanceof NumberPicker) {
            wheels.add((NumberPicker) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), wheels);
        }
    }

    private static void tapText(Activity activity, String label) {
        tapText(activity.getWindow().getDecorView(), label);
    }

    /** Taps the text view showing exactly this label. */
    private static void tapText(View root, String label) {
        shadowOf(Looper.getMainLooper()).idle();
        List<TextView> found = new ArrayList<>();
        find(root, label, found);
        // Exactly one view must carry the label, so a tap never lands on the wrong one of two
        // matches.
        assertEquals("one \"" + label + "\"", 1, found.size());
        found.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void find(View v, String label, List<TextView> found) {
        // contentEquals compares the shown CharSequence with the label, so styled text with the
        // same characters matches too.
        if (v instanceof TextView && label.contentEquals(((TextView) v).getText())) {
            found.add((TextView) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) find(((ViewGroup) v).getChildAt(i), label, found);
        }
    }

    private static int items(RecyclerView rv) {
        // Counts the adapter's data items, which can be ahead of the rows laid out so far.
        return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getItems().size();
    }

    private static String media(String name) {
        return "https://media.example/" + name;
    }

    private static String img(String name) {
        // HTML fragments used as diary content; the media URL built here is what gallery items and
        // the player are compared against.
        return "<img src=\"" + media(name) + "\" alt=\"willow\" width=\"70%\"><br>";
    }

    private static String video(String name) {
        return "<video src=\"" + media(name) + "\" width=\"100%\" height=\"260\" controls></video><br>";
    }

    private static List<JsonObject> drafts(String userId) {
        return server.store().list(userId, DiaryRoutes.DRAFT);
    }

    private static int status(String userId, int diaryId) {
        // Status 0 marks a deleted diary and 1 a live one, as the restore tests use them.
        return server.store().find(userId, DiaryRoutes.DIARY, diaryId).get("status").getAsInt();
    }

    private static com.google.gson.JsonArray storeList(String userId, int storeType) throws Exception {
        return post("/api/willow/draft/list", "{\"userId\":\"" + userId + "\",\"storeType\":" + storeType + "}").getAsJsonArray("data");
    }

    /** A diary or draft written earlier, stored through the replacement's own path; returns its id. */
    private static int save(String path, String userId, int collectionId, String dt, String title, String content) {
        JsonObject body = new JsonObject();
        body.addProperty("userId", userId);
        body.addProperty("collectionId", collectionId);
        body.addProperty("dt", dt);
        body.addProperty("title", title);
        body.addProperty("content", content);
        // Weather and mood are fixed values no test checks.
        body.addProperty("weather", 1);
        body.addProperty("mood", 2);
        JsonObject answer = post(path, body.toString());
        // Every seed must succeed; the new record's id comes from the data object.
        assertEquals(200, answer.get("code").getAsInt());
        return answer.getAsJsonObject("data").get("id").getAsInt();
    }

    /** Deleted earlier (the diary's own menu, J28): it moves to the deleted store. */
    private static void delete(String userId, int diaryId) {
        // Deletes through the app's delete route, which moves the diary into the deleted store
        // rather than removing it.
        assertEquals(200, post("/api/diary/delete", "{\"userId\":\"" + userId + "\",\"diaryId\":" + diaryId + "}").get("code").getAsInt());
    }

    private static JsonObject post(String path, String json) {
        try {
            // Plain POST of the JSON to the fake server; the body is written as UTF-8.
            HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
            // Reads the answer as a JSON object; an HTTP error status would make getInputStream
            // throw, which surfaces below as a RuntimeException.
            return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
