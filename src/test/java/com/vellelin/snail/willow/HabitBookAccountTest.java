/*
 * Drives the habit, reading-note and account-book screens end to end under Robolectric. Each test
 * signs a user in, seeds data by posting JSON for that user to the test server, opens the tool
 * from the main screen's Tools tab, and then taps, types and picks as a person would. Results are
 * read back from the views, from the latest toast, and from the server through the same JSON calls
 * or its store. Most helpers idle the main looper after acting, so posted UI work and toasts have
 * run before anything is read. List screens are cycled through pause and resume after a child
 * screen saves, before their lists are checked again.
 */
package com.vellelin.snail.willow;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.vellelin.adp.utils.LocalSpUtil;
import com.vellelin.snail.willow.activity.AccountBookActivity;
import com.vellelin.snail.willow.activity.AccountBookCreateActivity;
import com.vellelin.snail.willow.activity.AccountBookDetailActivity;
import com.vellelin.snail.willow.activity.AccountBookEditActivity;
import com.vellelin.snail.willow.activity.AccountBookStatActivity;
import com.vellelin.snail.willow.activity.CameraActivity;
import com.vellelin.snail.willow.activity.HabitActivity;
import com.vellelin.snail.willow.activity.HabitCreateActivity;
import com.vellelin.snail.willow.activity.HabitDetailActivity;
import com.vellelin.snail.willow.activity.MainActivity;
import com.vellelin.snail.willow.activity.ReadBookCreateActivity;
import com.vellelin.snail.willow.activity.ReadBookMainActivity;
import com.vellelin.snail.willow.activity.ReadNoteActivity;
import com.vellelin.snail.willow.activity.ReadNoteCreateActivity;
import com.vellelin.snail.willow.activity.ReadNoteDetailActivity;
import com.vellelin.snail.willow.activity.ReadNoteEditActivity;
import com.vellelin.snail.willow.adpter.ToolsAdapter;
import com.vellelin.snail.willow.model.IconLabelModel;
import com.vellelin.snail.willow.server.OssRoutes;
import com.vellelin.snail.willow.utils.NumberPickerView;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Habits, reading notes and the account book (J57-J67), each reached from the Tools tab. */
@RunWith(RobolectricTestRunner.class)
public class HabitBookAccountTest extends AppTestBase {

    /**
     * The yyyyMMdd form that the record API takes as dt. Its first six characters give the yyyyMM
     * month that the list API takes. It is computed once when the class loads, so every test in a
     * run shares one day.
     */
    private static final String TODAY = LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE);

    // ---------------------------------------------------------------- habits

    @Test
    public void j57_habitsListAndCheckInOncePerDay() {
        // The returned id is what api() posts as userId, so everything seeded below belongs to the
        // account whose data the screens show.
        String user = signIn("柳絮", "13800000057");
        api(user, "/api/willow/habit/save", "habitName", "跑步", "habitCycle", 1, "habitIcon", 7, "frequency", 1);
        api(user, "/api/willow/habit/save", "habitName", "喝水", "habitCycle", 1, "habitIcon", 4, "frequency", 2);
        api(user, "/api/willow/habit/save", "habitName", "早起", "habitCycle", 1, "habitIcon", 3, "frequency", 1);
        // Ending the third habit leaves two running habits and three in the full list, which the
        // awaited counts below check.
        api(user, "/api/willow/habit/end", "habitId", habitId(user, "早起"));

        HabitActivity habits = openTool("习惯打卡", HabitActivity.class).get();
        RecyclerView running = view(habits, R.id.habit_running_list);
        RecyclerView all = view(habits, R.id.habit_all_list);
        await(() -> count(running) == 2 && count(all) == 3);
        assertEquals(View.VISIBLE, view(habits, R.id.habit_list_view).getVisibility());
        assertEquals(View.GONE, view(habits, R.id.habit_empty_view).getVisibility());
        View run = row(running, R.id.item_habit_name, "跑步");
        // Times read as check-ins today over frequency: 0 of 1 before any tap.
        assertEquals("0/1", text(run, R.id.item_habit_times));

        // The slow tap counts as a check-in; the awaited toast is the success message, and the row
        // then reads 1/1.
        tapSlowly(run);
        await(() -> "成功打卡！".equals(toast()));
        assertEquals("1/1", text(row(running, R.id.item_habit_name, "跑步"), R.id.item_habit_times));
        // A second slow tap on the same habit, already at its frequency of 1, gets the daily-limit
        // message instead of a second check-in.
        tapSlowly(row(running, R.id.item_habit_name, "跑步"));
        assertEquals("今日已打卡完毕！", toast());
        // 太快的第二下不算
        row(running, R.id.item_habit_name, "喝水").performClick();
        assertEquals("打卡不要太快哦！", toast());
        // The server recorded one signed day, not two, for the habit tapped twice.
        assertEquals("1", detail(user, "跑步").get("signDays").getAsString());
        // The API answers with the same daily-limit message the screen showed.
        assertEquals("今日已打卡完毕！", api(user, "/api/willow/habit/sign", "habitId", habitId(user, "跑步")).get("msg").getAsString());
    }

    @Test
    public void j58_createHabitWithIconAndFrequency() {
        String user = signIn("柳絮", "13800000058");
        ActivityController<HabitActivity> habitsCtl = openTool("习惯打卡", HabitActivity.class);
        HabitActivity habits = habitsCtl.get();
        // The condition is that locally stored habit icons are present; the icon picker opened
        // below is expected to show 8 of them.
        await(() -> !LocalSpUtil.getHabitIcon().isEmpty());
        view(habits, R.id.habit_main_create).performClick();
        HabitCreateActivity create = open(habits, HabitCreateActivity.class).get();

        view(create, R.id.flag_save).performClick();
        assertEquals("请填写习惯名称！", toast());
        type(create, R.id.flag_name_input, "读书");
        view(create, R.id.habit_icon_select_layout).performClick();
        RecyclerView icons = view(create, R.id.habit_icon_rv);
        await(() -> count(icons) == 8);
        row(icons, 0).performClick();
        // Picking an icon closes the popup, so its list is no longer in the screen's view tree and
        // the lookup gives null.
        assertNull("icon popup closed", view(create, R.id.habit_icon_rv));
        view(create, R.id.habit_set_frequency).performClick();
        ((NumberPickerView) view(create, R.id.frequency_popup_num)).setValue(3);
        // The picker value was set directly to 3; confirming copies it into the frequency label.
        view(create, R.id.frequency_popup_confirm).performClick();
        assertEquals("3次", text(create, R.id.habit_set_frequency));
        view(create, R.id.flag_save).performClick();
        // The create screen finishes itself after a successful save.
        await(create::isFinishing);
        assertEquals("保存成功!", toast());

        // Cycles the list screen through pause and resume before checking it for the new habit.
        habitsCtl.pause().resume();
        RecyclerView running = view(habits, R.id.habit_running_list);
        await(() -> count(running) == 1);
        // A new habit starts at 0 check-ins out of its frequency of 3.
        assertEquals("0/3", text(row(running, R.id.item_habit_name, "读书"), R.id.item_habit_times));
        JsonObject saved = habitList(user).getAsJsonArray("all").get(0).getAsJsonObject();
        // The first row of the icon picker is stored as icon id 1.
        assertEquals(1, saved.get("iconId").getAsInt());
    }

    @Test
    public void j59_habitDetailStatsThenEndAndDelete() {
        String user = signIn("柳絮", "13800000059");
        api(user, "/api/willow/habit/save", "habitName", "冥想", "habitCycle", 1, "habitIcon", 6, "frequency", 1);
        int id = habitId(user, "冥想");
        // Seeds check-ins 5, 4, 3 and 1 days back. With today's tap below, the signed days are 5,
        // 4, 3, 1 and 0 days ago: 5 days in all, a current run of 2 (yesterday and today) and a
        // longest run of 3 (5 to 3 days ago).
        for (int daysAgo : new int[]{5, 4, 3, 1}) {
            JsonObject sign = new JsonObject();
            sign.addProperty("habitId", id);
            // LocalDate.toString gives the dashed ISO form, and that string is stored as the
            // check-in's day.
            sign.addProperty("day", LocalDate.now().minusDays(daysAgo).toString());
            // Written straight into the server's store, since the sign call used here takes no day
            // and only covers today.
            server.store().add(user, "habit_sign", sign);
        }
        ActivityController<HabitActivity> habitsCtl = openTool("习惯打卡", HabitActivity.class);
        HabitActivity habits = habitsCtl.get();
        RecyclerView running = view(habits, R.id.habit_running_list);
        RecyclerView all = view(habits, R.id.habit_all_list);
        await(() -> count(running) == 1 && count(all) == 1);
        // Today's check-in through the screen makes the fifth signed day.
        tapSlowly(row(running, 0));
        await(() -> "成功打卡！".equals(toast()));

        row(all, 0).performClick();
        HabitDetailActivity detail = open(habits, HabitDetailActivity.class).get();
        await(() -> "冥想".equals(text(detail, R.id.habit_detail_name)));
        assertEquals("每天", text(detail, R.id.habit_detail_cycle_value));
        assertEquals("1次", text(detail, R.id.habit_detail_frequency_value));
        assertEquals("5天", text(detail, R.id.habit_detail_signed_value));
        assertEquals("2", text(detail, R.id.habit_detail_continuous_value));
        assertEquals("3", text(detail, R.id.habit_detail_max_continuous_value));
        // While the habit runs, the detail screen offers End and hides Delete; after it ends, the
        // two swap.
        assertEquals(View.VISIBLE, view(detail, R.id.habit_detail_end).getVisibility());
        assertEquals(View.GONE, view(detail, R.id.habit_detail_delete).getVisibility());

        view(detail, R.id.habit_detail_end).performClick();
        await(detail::isFinishing);
        assertEquals("习惯已结束", toast());

        habitsCtl.pause().resume();
        // The ended habit drops out of the running list but stays in the full list.
        await(() -> count(running) == 0 && count(all) == 1);
        row(all, 0).performClick();
        HabitDetailActivity ended = open(habits, HabitDetailActivity.class).get();
        await(() -> view(ended, R.id.habit_detail_delete).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, view(ended, R.id.habit_detail_end).getVisibility());
        view(ended, R.id.habit_detail_delete).performClick();
        // Cancelling the confirm popup leaves the screen open and the habit in place.
        confirm(ended, false);
        assertFalse("cancel keeps it", ended.isFinishing());
        view(ended, R.id.habit_detail_delete).performClick();
        confirm(ended, true);
        await(ended::isFinishing);
        assertEquals("习惯已删除", toast());
        // Deleting removes the habit from the server's full list, leaving it empty.
        assertEquals(0, habitList(user).getAsJsonArray("all").size());
    }

    @Test
    public void habitCheckInsAreCappedPerDayAndStopWhenEnded() {
        String user = signIn("柳絮", "13800000060");
        api(user, "/api/willow/habit/save", "habitName", "喝水", "habitCycle", 1, "habitIcon", 4, "frequency", 2);
        int id = habitId(user, "喝水");
        // With frequency 2, the first two check-ins of the day return code 200 and the third is
        // refused with the daily-limit message.
        assertEquals(200, api(user, "/api/willow/habit/sign", "habitId", id).get("code").getAsInt());
        assertEquals(200, api(user, "/api/willow/habit/sign", "habitId", id).get("code").getAsInt());
        JsonObject third = api(user, "/api/willow/habit/sign", "habitId", id);
        assertEquals("今日已打卡完毕！", third.get("msg").getAsString());
        // signTimes counts today's check-ins (2), while signDays counts distinct days (1).
        assertEquals(2, habitList(user).getAsJsonArray("running").get(0).getAsJsonObject().get("signTimes").getAsInt());
        assertEquals("1", detail(user, "喝水").get("signDays").getAsString());
        api(user, "/api/willow/habit/end", "habitId", id);
        // Once a habit has ended, it takes no more check-ins.
        assertEquals("习惯已结束", api(user, "/api/willow/habit/sign", "habitId", id).get("msg").getAsString());
        // A name of a single space is refused just like an empty name.
        assertEquals("请填写习惯名称！", api(user, "/api/willow/habit/save", "habitName", " ").get("msg").getAsString());
    }

    // ---------------------------------------------------------------- reading notes

    @Test
    public void j60_booksWithTotalsAndDeleteFromTheMenu() {
        String user = signIn("柳絮", "13800000061");
        addBook(user, "活着", "余华");
        addBook(user, "围城", "钱钟书");
        addNote(user, bookId(user, "活着"), "少年去游荡", "1", "第一章");
        addNote(user, bookId(user, "活着"), "中年想掘藏", "2", "第二章");

        ReadBookMainActivity books = openTool("读书笔记", ReadBookMainActivity.class).get();
        RecyclerView list = view(books, R.id.reading_book_rv);
        // Header totals are 2 books, 2 notes and 10 characters. The character count is the two
        // five-character note contents summed (5 + 5); the chapters are not counted.
        await(() -> count(list) == 2 && "2本".equals(text(books, R.id.reading_book_num_text)));
        assertEquals("2篇", text(books, R.id.reading_note_num_text));
        assertEquals("10字", text(books, R.id.reading_text_num_text));
        View huozhe = row(list, R.id.item_book_name, "活着");
        assertEquals("余华", text(huozhe, R.id.item_book_author));
        // The row shows the note count for that book only.
        assertEquals("笔记 2篇", text(huozhe, R.id.item_book_number));

        // The row's action view opens a popup whose delete entry asks for confirmation.
        row(list, R.id.item_book_name, "围城").findViewById(R.id.item_book_action).performClick();
        view(books, R.id.reading_popup_del).performClick();
        confirm(books, false);
        // After cancelling, the adapter still holds both books; the delete is then retried and
        // confirmed.
        assertEquals(2, list.getAdapter().getItemCount());
        row(list, R.id.item_book_name, "围城").findViewById(R.id.item_book_action).performClick();
        view(books, R.id.reading_popup_del).performClick();
        confirm(books, true);
        await(() -> "1本".equals(text(books, R.id.reading_book_num_text)));
        assertEquals("删除成功!", toast());
        assertEquals(1, list.getAdapter().getItemCount());
        // The server's book list agrees with the screen.
        assertEquals(1, bookList(user).size());
    }

    @Test
    public void j61_addBookWithCover() throws Exception {
        String user = signIn("柳絮", "13800000062");
        ActivityController<ReadBookMainActivity> booksCtl = openTool("读书笔记", ReadBookMainActivity.class);
        ReadBookMainActivity books = booksCtl.get();
        view(books, R.id.top_title_right).performClick();
        ReadBookCreateActivity create = open(books, ReadBookCreateActivity.class).get();

        // A slow tap so that the save is not ignored as a repeated tap; with no name it is
        // refused.
        tapSlowly(view(create, R.id.rn_create_save));
        assertEquals("请填写书籍名称!", toast());
        type(create, R.id.book_name_input, "平凡的世界");
        type(create, R.id.book_author_input, "路遥");
        type(create, R.id.book_publish_input, "北京十月文艺出版社");
        type(create, R.id.book_page_input, "1631");
        // 封面：允许相册权限，在相册里选一张图，经 OSS 上传
        view(create, R.id.book_cover_selector).performClick();
        // Choosing a cover first asks for a permission; the test grants exactly what was requested
        // and hands the answer back itself.
        ShadowActivity.PermissionsRequest ask = shadowOf(create).getLastRequestedPermission();
        shadowOf(create.getApplication()).grantPermissions(ask.requestedPermissions);
        // A new int array is all zeros, which is PackageManager.PERMISSION_GRANTED for every
        // requested permission.
        create.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[ask.requestedPermissions.length]);
        // Idling lets the app act on the grant and start the picture selector.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The selector is only recorded as started, so its result is produced by hand below.
        assertEquals("com.luck.picture.lib.basic.PictureSelectorSupporterActivity", nextScreen(create));
        File picked = new File(create.getCacheDir(), "cover.png");
        // The relative path resolves against the working directory, so the test has to run from
        // the app module's directory. The picked file is a copy of those bytes, which lets the
        // upload be compared byte for byte.
        byte[] image = Files.readAllBytes(Paths.get("src/main/res/mipmap/dy_code.png"));
        Files.write(picked.toPath(), image);
        LocalMedia media = new LocalMedia();
        media.setPath(picked.getPath());
        media.setRealPath(picked.getPath());
        media.setMimeType("image/png");
        ArrayList<LocalMedia> result = new ArrayList<>();
        result.add(media);
        // Calling the selector's result listener delivers the chosen image as if the user had
        // picked it in the selector.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(result);
        tapSlowly(view(create, R.id.rn_create_save));
        await(create::isFinishing);
        assertEquals("成功新增书籍!", toast());

        booksCtl.pause().resume();
        RecyclerView list = view(books, R.id.reading_book_rv);
        await(() -> count(list) == 1);
        assertEquals("路遥", text(row(list, R.id.item_book_name, "平凡的世界"), R.id.item_book_author));
        assertEquals("1本", text(books, R.id.reading_book_num_text));
        // The object key is the user id, a fixed cover prefix and the picked file's name.
        String key = user + "_book_cover_cover.png";
        // The book's url is the server base, the bucket and the key joined by slashes, and the
        // stored object holds the exact bytes of the picked file.
        assertEquals(server.baseUrl() + "/" + OssRoutes.BUCKET + "/" + key,
                bookList(user).get(0).getAsJsonObject().get("url").getAsString());
        assertArrayEquals(image, server.oss().object(OssRoutes.BUCKET + "/" + key).bytes);
    }

    @Test
    public void j62_notesReadPrevNextEditAndDelete() {
        String user = signIn("柳絮", "13800000063");
        addBook(user, "活着", "余华");
        int book = bookId(user, "活着");
        // Three notes on one book, on pages 1 to 3, give the detail screen something to step
        // through.
        addNote(user, book, "第一篇", "1", "一");
        addNote(user, book, "第二篇", "2", "二");
        addNote(user, book, "第三篇", "3", "三");

        ReadBookMainActivity books = openTool("读书笔记", ReadBookMainActivity.class).get();
        RecyclerView list = view(books, R.id.reading_book_rv);
        await(() -> count(list) == 1);
        row(list, 0).performClick();
        ActivityController<ReadNoteActivity> notesCtl = open(books, ReadNoteActivity.class);
        ReadNoteActivity notes = notesCtl.get();
        assertEquals("活着", text(notes, R.id.note_list_book_name));
        RecyclerView digests = view(notes, R.id.reading_note_rv);
        await(() -> count(digests) == 3);

        row(digests, R.id.item_digest_content, "第二篇").performClick();
        // Opening the second note puts the detail screen in the middle, one step from each end.
        ReadNoteDetailActivity detail = open(notes, ReadNoteDetailActivity.class).get();
        assertEquals("活着", text(detail, R.id.note_detail_book_name));
        assertEquals("2", text(detail, R.id.note_detail_page));
        view(detail, R.id.note_book_detail_next).performClick();
        assertEquals("第三篇", text(detail, R.id.note_digest_content));
        assertEquals("三", text(detail, R.id.note_detail_chapter));
        // From the third and last note, Next refuses with a toast and stays on that note.
        view(detail, R.id.note_book_detail_next).performClick();
        assertEquals("没有下一篇了", toast());
        view(detail, R.id.note_book_detail_pre).performClick();
        // Two steps back from the third note reach the first.
        view(detail, R.id.note_book_detail_pre).performClick();
        assertEquals("第一篇", text(detail, R.id.note_digest_content));

        view(detail, R.id.note_detail_action).performClick();
        view(detail, R.id.edit_digest_layout).performClick();
        ReadNoteEditActivity edit = open(detail, ReadNoteEditActivity.class).get();
        // Opening the editor closes the detail screen.
        assertTrue(detail.isFinishing());
        assertEquals("《活着》", text(edit, R.id.note_edit_book_name));
        assertEquals("第一篇", text(edit, R.id.note_book_content_input));
        assertEquals("一", text(edit, R.id.note_edit_chapter_input));
        // Clearing the content and saving is refused.
        type(edit, R.id.note_book_content_input, "");
        tapSlowly(view(edit, R.id.note_edit_save));
        assertEquals("未记录内容!", toast());
        type(edit, R.id.note_book_content_input, "第一篇（改）");
        type(edit, R.id.note_book_feeling_input, "读后有感");
        tapSlowly(view(edit, R.id.note_edit_save));
        await(edit::isFinishing);
        assertEquals("笔记更新成功!", toast());

        notesCtl.pause().resume();
        // The awaited condition is the edited text showing in the list after the resume.
        await(() -> row(digests, R.id.item_digest_content, "第一篇（改）") != null);
        row(digests, R.id.item_digest_content, "第三篇").performClick();
        ReadNoteDetailActivity third = open(notes, ReadNoteDetailActivity.class).get();
        view(third, R.id.note_detail_action).performClick();
        view(third, R.id.del_digest_layout).performClick();
        // Confirms the delete of the third note, leaving two.
        confirm(third, true);
        await(third::isFinishing);
        assertEquals("删除成功", toast());
        notesCtl.pause().resume();
        await(() -> count(digests) == 2);
        JsonArray left = notes(user, book);
        // Index 0 is the edited first note, which now carries the feelings text typed in the
        // editor.
        assertEquals("读后有感", left.get(0).getAsJsonObject().get("feelings").getAsString());
    }

    @Test
    public void j63_addNoteWithPageAndChapterAndTheScanCamera() {
        String user = signIn("柳絮", "13800000064");
        addBook(user, "活着", "余华");
        ReadBookMainActivity books = openTool("读书笔记", ReadBookMainActivity.class).get();
        RecyclerView list = view(books, R.id.reading_book_rv);
        await(() -> count(list) == 1);
        row(list, 0).performClick();
        ActivityController<ReadNoteActivity> notesCtl = open(books, ReadNoteActivity.class);
        ReadNoteActivity notes = notesCtl.get();
        view(notes, R.id.reading_note_create).performClick();
        ReadNoteCreateActivity create = open(notes, ReadNoteCreateActivity.class).get();
        assertEquals("《活着》", text(create, R.id.note_create_book_name));

        // 拍照识别：打开相机页；这里没有相机，关掉后什么也没填
        view(create, R.id.note_book_content_scan).performClick();
        // The scan button starts the camera screen for a result; the intent is taken from the
        // queue and run by hand.
        ShadowActivity.IntentForResult scan = shadowOf(create).getNextStartedActivityForResult();
        assertEquals(CameraActivity.class.getName(), scan.intent.getComponent().getClassName());
        // The camera screen is built from that intent, because Robolectric only records started
        // activities and does not launch them.
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, scan.intent).setup().get();
        view(camera, R.id.take_photo_button).performClick();
        // With no camera here, taking a photo only shows this toast.
        assertEquals("当前设备没有可用的相机", toast());
        camera.onBackPressed();
        assertTrue(camera.isFinishing());
        // The camera's result code is handed back with no data, so the content field stays empty.
        shadowOf(create).receiveResult(scan.intent, shadowOf(camera).getResultCode(), null);
        assertEquals("", text(create, R.id.note_book_content_input));

        tapSlowly(view(create, R.id.note_create_save));
        // With the content still empty, saving is refused.
        assertEquals("未记录内容!", toast());
        type(create, R.id.note_book_content_input, "人是为活着本身而活着的");
        type(create, R.id.note_book_feeling_input, "好句");
        type(create, R.id.note_create_page_input, "12");
        type(create, R.id.note_create_chapter_input, "第一章");
        tapSlowly(view(create, R.id.note_create_save));
        await(create::isFinishing);
        assertEquals("新添笔记成功!", toast());

        notesCtl.pause().resume();
        RecyclerView digests = view(notes, R.id.reading_note_rv);
        await(() -> count(digests) == 1);
        JsonObject note = notes(user, bookId(user, "活着")).get(0).getAsJsonObject();
        // The server reports the typed page and chapter under the fields page and chapterTitle.
        assertEquals("12", note.get("page").getAsString());
        assertEquals("第一章", note.get("chapterTitle").getAsString());
    }

    @Test
    public void j63_recognitionReportsThatNoServiceIsAvailable() {
        String user = signIn("柳絮", "13800000065");
        addBook(user, "活着", "余华");
        ReadBookMainActivity books = openTool("读书笔记", ReadBookMainActivity.class).get();
        RecyclerView list = view(books, R.id.reading_book_rv);
        await(() -> count(list) == 1);
        row(list, 0).performClick();
        ReadNoteActivity notes = open(books, ReadNoteActivity.class).get();
        view(notes, R.id.reading_note_create).performClick();
        ReadNoteCreateActivity create = open(notes, ReadNoteCreateActivity.class).get();
        view(create, R.id.note_book_content_scan).performClick();
        ShadowActivity.IntentForResult scan = shadowOf(create).getNextStartedActivityForResult();
        // 即使相机交回一张照片，识别也报告没有可用的服务：书摘里写入“未能识别”
        shadowOf(create).receiveResult(scan.intent, Activity.RESULT_OK, null);
        // A RESULT_OK answer with null data still leads to the not-recognised text being written
        // into the content field.
        assertEquals("未能识别", text(create, R.id.note_book_content_input));
    }

    @Test
    public void deletingABookDeletesItsNotesAndBooksAreKeptPerUser() {
        String user = signIn("柳絮", "13800000066");
        addBook(user, "活着", "余华");
        addNote(user, bookId(user, "活着"), "一句", "1", "");
        // A second user added on the server only, not signed in on the device.
        String other = server.addUser("旁人", "13800000067");
        // Books are kept per user: the other user sees none and cannot delete this user's book.
        assertEquals(0, bookList(other).size());
        assertEquals("书籍不存在", api(other, "/api/willow/book/del", "bookId", bookId(user, "活着")).get("msg").getAsString());
        // Empty note content is refused by the API as well as by the screen.
        assertEquals("未记录内容!", api(user, "/api/willow/book/digest/add", "bookId", bookId(user, "活着"),
                "content", "").get("msg").getAsString());
        int book = bookId(user, "活着");
        api(user, "/api/willow/book/del", "bookId", book);
        // Deleting the book also removes its notes from the store, and the totals then count 0
        // notes.
        assertEquals(0, server.store().list(user, "digest").size());
        assertEquals("0", api(user, "/api/willow/book/total").getAsJsonObject("data").get("noteNum").getAsString());
    }

    // ---------------------------------------------------------------- account book

    @Test
    public void j64_monthOverviewAndTheMonthPicker() {
        String user = signIn("柳絮", "13800000068");
        // The first day of last month; only its year and month reach the picker.
        LocalDate lastMonth = LocalDate.now().minusMonths(1).withDayOfMonth(1);
        // addRecord takes the type (1 income, 2 expense), the category id and name, the amount,
        // the yyyyMMdd day and the remark.
        addRecord(user, 1, 1, "工资", "5000", TODAY, "");
        addRecord(user, 2, 51, "餐饮", "35.5", TODAY, "午饭");
        addRecord(user, 2, 52, "交通", "12", TODAY, "");
        addRecord(user, 2, 53, "购物", "100", lastMonth.format(DateTimeFormatter.BASIC_ISO_DATE), "");

        AccountBookActivity book = openTool("记账本", AccountBookActivity.class).get();
        // Amounts show thousands separators and two decimals, so income of 5000 reads 5,000.00.
        await(() -> "5,000.00 元".equals(text(book, R.id.income_value)));
        // This month's expenses are 35.5 + 12 = 47.50; last month's 100 is left out.
        assertEquals("47.50 元", text(book, R.id.expend_value));
        assertEquals(LocalDate.now().format(DateTimeFormatter.ofPattern("yyyy年MM月")), text(book, R.id.account_book_filter_time));
        RecyclerView list = view(book, R.id.account_detail_list);
        // Four items for three records. The list holds one item more than the day's records, as
        // the single-record cases below show 2.
        await(() -> count(list) == 4);
        assertEquals("35.50", text(row(list, R.id.item_account_name, "餐饮"), R.id.item_account_value));
        assertEquals("午饭", text(row(list, R.id.item_account_name, "餐饮"), R.id.item_account_remark));

        // Opens the month picker dialog, which pickMonth then finds as the latest dialog.
        view(book, R.id.account_book_time_selector).performClick();
        pickMonth(lastMonth);
        // Last month has only the 100 expense and no income.
        await(() -> "100.00 元".equals(text(book, R.id.expend_value)));
        assertEquals("0.00 元", text(book, R.id.income_value));
        assertEquals(lastMonth.format(DateTimeFormatter.ofPattern("yyyy年MM月")), text(book, R.id.account_book_filter_time));
        await(() -> count(list) == 2);
        // Position 1 is the record; position 0 is the list's extra item.
        assertEquals("购物", text(row(list, 1), R.id.item_account_name));
    }

    @Test
    public void j65_recordAnExpenseOnTheKeypadAndRefuseEmptyOrZero() {
        String user = signIn("柳絮", "13800000069");
        AccountBookActivity book = openTool("记账本", AccountBookActivity.class).get();
        view(book, R.id.account_book_create).performClick();
        AccountBookCreateActivity create = open(book, AccountBookCreateActivity.class).get();

        view(create, R.id.account_book_create_save).performClick();
        // Saving with no amount is refused.
        assertEquals("请填写金额", toast());
        View keypad = view(create, R.id.expand_keyboard_view);
        // A lone 0 gets past the empty check but is refused as not above zero. That message is
        // awaited rather than read at once.
        keys(keypad, R.id.btn_key_0);
        view(create, R.id.account_book_create_save).performClick();
        await(() -> "保存失败 金额需大于0".equals(toast()));
        // Del removes the 0, then the keys 3, 5, dot and 5 build 35.5.
        keys(keypad, R.id.btn_key_del, R.id.btn_key_3, R.id.btn_key_5, R.id.btn_key_dot, R.id.btn_key_5);
        assertEquals("35.5", text(create, R.id.expand_value));
        RecyclerView cates = view(create, R.id.expand_cate_rv);
        await(() -> cates.getChildCount() > 0);
        // Choosing this category stores id 52 with the record.
        row(cates, R.id.label, "交通").performClick();
        assertEquals("交通", text(create, R.id.expand_label));
        type(create, R.id.expand_remark_input, "地铁");
        LocalDate day = LocalDate.now().minusDays(1);
        // The date key opens the date picker. DatePicker months are zero-based, hence
        // getMonthValue() - 1 on the next line.
        keys(keypad, R.id.btn_key_dt);
        ((DatePicker) view(create, R.id.date_selector)).updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        view(create, R.id.date_select_confirm).performClick();
        // Once confirmed, the date key shows the chosen day as MM-dd.
        assertEquals(day.format(DateTimeFormatter.ofPattern("MM-dd")), text(keypad, R.id.btn_key_dt));
        view(create, R.id.account_book_create_save).performClick();
        await(create::isFinishing);
        assertEquals("保存成功！", toast());

        JsonObject rec = server.store().list(user, "account").get(0);
        // The amount is stored with two decimals, the day in yyyyMMdd form, and an expense as
        // recordType 2.
        assertEquals("35.50", rec.get("amount").getAsString());
        assertEquals(52, rec.get("cateId").getAsInt());
        assertEquals("地铁", rec.get("remark").getAsString());
        assertEquals(2, rec.get("recordType").getAsInt());
        assertEquals(day.format(DateTimeFormatter.BASIC_ISO_DATE), rec.get("dt").getAsString());
    }

    @Test
    public void j65_incomeTabSavesTheKeypadSum() {
        String user = signIn("柳絮", "13800000070");
        AccountBookActivity book = openTool("记账本", AccountBookActivity.class).get();
        view(book, R.id.account_book_create).performClick();
        AccountBookCreateActivity create = open(book, AccountBookCreateActivity.class).get();
        ((ViewGroup) ((ViewGroup) view(create, R.id.account_book_tab)).getChildAt(0)).getChildAt(0).performClick();
        // The tab clicked above is the first one, income, which lists 9 categories.
        RecyclerView cates = view(create, R.id.income_cate_rv);
        await(() -> count(cates) == 9);
        row(cates, R.id.label, "兼职").performClick();
        assertEquals("兼职", text(create, R.id.income_label));
        // The item at index 4 of the income categories is the one picked by name, and it is stored
        // with cateId 5.
        IconLabelModel chosen = (IconLabelModel) ((BaseQuickAdapter<?, ?>) cates.getAdapter()).getItems().get(4);
        assertTrue("the chosen category is highlighted", chosen.isSelected());
        View keypad = view(create, R.id.income_keyboard_view);
        // Typing 1, 2, + and 3 leaves the expression 12+3 in the field, and the done key shows =
        // while a sum is pending.
        keys(keypad, R.id.btn_key_1, R.id.btn_key_2, R.id.btn_key_plus, R.id.btn_key_3);
        assertEquals("12+3", text(create, R.id.income_value));
        assertEquals("=", text(keypad, R.id.btn_key_done));
        view(create, R.id.account_book_create_save).performClick();
        await(create::isFinishing);
        JsonObject rec = server.store().list(user, "account").get(0);
        // The pending sum is worked out on save, 12 + 3 = 15.00, and stored as income (recordType
        // 1) dated today.
        assertEquals("15.00", rec.get("amount").getAsString());
        assertEquals(1, rec.get("recordType").getAsInt());
        assertEquals("兼职", rec.get("cateName").getAsString());
        assertEquals(5, rec.get("cateId").getAsInt());
        assertEquals(TODAY, rec.get("dt").getAsString());
    }

    @Test
    public void j66_recordDetailEditAndDelete() {
        String user = signIn("柳絮", "13800000071");
        addRecord(user, 2, 51, "餐饮", "35.5", TODAY, "午饭");
        ActivityController<AccountBookActivity> bookCtl = openTool("记账本", AccountBookActivity.class);
        AccountBookActivity book = bookCtl.get();
        RecyclerView list = view(book, R.id.account_detail_list);
        await(() -> count(list) == 2);
        row(list, R.id.item_account_name, "餐饮").performClick();
        AccountBookDetailActivity detail = open(book, AccountBookDetailActivity.class).get();
        assertEquals("餐饮", text(detail, R.id.detail_item_cate));
        assertEquals("35.50", text(detail, R.id.detail_item_amount));
        assertEquals("支出", text(detail, R.id.detail_item_type));
        // The detail screen shows the day in dashed ISO form, not the stored yyyyMMdd form.
        assertEquals(LocalDate.now().toString(), text(detail, R.id.detail_item_time));
        assertEquals("午饭", text(detail, R.id.detail_item_remark));

        view(detail, R.id.detail_edit).performClick();
        AccountBookEditActivity edit = open(detail, AccountBookEditActivity.class).get();
        // Tapping the category opens an icon list for choosing another one.
        view(edit, R.id.detail_item_cate).performClick();
        RecyclerView icons = view(edit, R.id.ab_icon_list);
        await(() -> icons.getChildCount() > 0);
        row(icons, R.id.label, "交通").performClick();
        assertEquals("交通", text(edit, R.id.detail_item_cate));
        // An empty amount is refused on save with the amount prompt.
        type(edit, R.id.detail_item_amount, "");
        view(edit, R.id.top_title_right).performClick();
        assertEquals("请填入金额", toast());
        type(edit, R.id.detail_item_amount, "40");
        type(edit, R.id.detail_item_remark, "打车");
        view(edit, R.id.top_title_right).performClick();
        await(edit::isFinishing);
        assertEquals("保存成功", toast());
        JsonObject rec = server.store().list(user, "account").get(0);
        // Saving 40 stores 40.00 and switches the record to category 52 along with its name.
        assertEquals("40.00", rec.get("amount").getAsString());
        assertEquals(52, rec.get("cateId").getAsInt());
        assertEquals("交通", rec.get("cateName").getAsString());

        bookCtl.pause().resume();
        // After the resume, the row is found by its new category name.
        await(() -> row(list, R.id.item_account_name, "交通") != null);
        row(list, R.id.item_account_name, "交通").performClick();
        AccountBookDetailActivity again = open(book, AccountBookDetailActivity.class).get();
        assertEquals("40.00", text(again, R.id.detail_item_amount));
        view(again, R.id.detail_del).performClick();
        confirm(again, true);
        await(again::isFinishing);
        assertEquals("删除成功", toast());
        // Deleting from the detail screen leaves the user with no records.
        assertEquals(0, server.store().list(user, "account").size());
    }

    @Test
    public void j67_monthStatisticsAsPieCharts() {
        String user = signIn("柳絮", "13800000072");
        addRecord(user, 1, 1, "工资", "5000", TODAY, "");
        addRecord(user, 1, 5, "兼职", "1000", TODAY, "");
        addRecord(user, 2, 51, "餐饮", "30", TODAY, "");
        addRecord(user, 2, 51, "餐饮", "20", TODAY, "");
        addRecord(user, 2, 52, "交通", "50", TODAY, "");
        // Another user's 999 expense on the same day must not reach this user's statistics.
        addRecord(server.addUser("旁人", "13800000073"), 2, 51, "餐饮", "999", TODAY, "");

        AccountBookActivity book = openTool("记账本", AccountBookActivity.class).get();
        view(book, R.id.account_book_statistics).performClick();
        AccountBookStatActivity stat = open(book, AccountBookStatActivity.class).get();
        // The income total is 5000 + 1000 = 6,000.00.
        await(() -> "6,000.00 元".equals(text(stat, R.id.account_book_stat_total)));
        RecyclerView income = view(stat, R.id.account_stat_income_list);
        await(() -> count(income) == 2);
        View salary = row(income, R.id.item_account_name, "工资");
        assertEquals("5000.00", text(salary, R.id.item_account_value));
        // The ratio bar holds the whole percent of the total: 5000 / 6000 = 83.3%, shown as 83.
        assertEquals(83, ((ProgressBar) salary.findViewById(R.id.item_account_ratio)).getProgress());
        List<PieEntry> slices = ((PieChart) view(stat, R.id.account_book_pie_stat_income)).getData().getDataSet().getEntries();
        assertEquals(2, slices.size());
        assertEquals("工资", slices.get(0).getLabel());
        // The pie lists salary first, with its full value of 5000.
        assertEquals(5000f, slices.get(0).getValue(), 0.001);

        ((ViewGroup) ((ViewGroup) view(stat, R.id.account_book_stat_tab)).getChildAt(0)).getChildAt(1).performClick();
        // The second tab shows expenses.
        RecyclerView expense = view(stat, R.id.account_stat_expand_list);
        await(() -> count(expense) == 2);
        // Both pages carry a view with the total's id, so the lookups for the expense total are
        // scoped to the expense list's parent.
        View expenseTop = ((View) expense.getParent());
        // Expenses are 30 + 20 + 50 = 100. The two records in the first category merge into one
        // row of 50, which is half the total.
        assertEquals("100.00 元", text(expenseTop, R.id.account_book_stat_total));
        assertEquals(50, ((ProgressBar) row(expense, R.id.item_account_name, "餐饮").findViewById(R.id.item_account_ratio)).getProgress());
        PieChart expensePie = view(stat, R.id.account_book_pie_stat_expand);
        // Two slices, one for each expense category.
        assertEquals(2, expensePie.getData().getDataSet().getEntries().size());

        // 换到上个月：没有账目，饼图清空
        expenseTop.findViewById(R.id.account_book_time_selector).performClick();
        // Last month has no records for this user. The awaited condition below uses getItemCount
        // rather than count() and allows up to one item, which leaves room for an empty-state
        // view; the pie's data becomes null.
        pickMonth(LocalDate.now().minusMonths(1));
        // the statistics and the total come in two answers
        await(() -> expensePie.getData() == null && expense.getAdapter().getItemCount() <= 1
                && "0.00 元".equals(text(expenseTop, R.id.account_book_stat_total)));
    }

    @Test
    public void accountRecordsAreValidatedAndKeptPerUser() {
        String user = signIn("柳絮", "13800000074");
        // Each call returns the envelope, and its msg says why a record was refused: a negative
        // amount, a non-number amount, a dashed day instead of yyyyMMdd, or a record type other
        // than 1 or 2.
        assertEquals("金额需大于0", addRecord(user, 2, 51, "餐饮", "-3", TODAY, "").get("msg").getAsString());
        assertEquals("请填写金额", addRecord(user, 2, 51, "餐饮", "abc", TODAY, "").get("msg").getAsString());
        assertEquals("日期有误", addRecord(user, 2, 51, "餐饮", "3", "2024-01-01", "").get("msg").getAsString());
        assertEquals("记账类型有误", addRecord(user, 3, 51, "餐饮", "3", TODAY, "").get("msg").getAsString());
        addRecord(user, 2, 51, "餐饮", "3", TODAY, "");
        String other = server.addUser("旁人", "13800000075");
        // The stored record's id, used to try deleting it as the other user.
        int abId = server.store().list(user, "account").get(0).get("id").getAsInt();
        assertEquals("账目不存在", api(other, "/api/account/book/del", "abId", abId).get("msg").getAsString());
        // The list takes a yyyyMM month, the first six characters of TODAY. The other user gets
        // nothing, while the owner's list returns two entries for the one record.
        assertEquals(0, api(other, "/api/account/book/list", "dataTime", TODAY.substring(0, 6)).getAsJsonArray("data").size());
        assertEquals(2, api(user, "/api/account/book/list", "dataTime", TODAY.substring(0, 6)).getAsJsonArray("data").size());
    }

    // ---------------------------------------------------------------- helpers: the app

    /** Main screen → Tools tab → the tool's card, as a person taps it. */
    private static <T extends Activity> ActivityController<T> openTool(String label, Class<T> screen) {
        // Builds and sets up a fresh main screen on every call. The tab layout's first child holds
        // the tabs, and its child 1 is the Tools tab.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup tabs = view(main, R.id.main_tablayout);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(1).performClick();
        RecyclerView tools = view(main, R.id.fragment_tool_list);
        ToolsAdapter adapter = (ToolsAdapter) tools.getAdapter();
        int pos = -1;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Keeps the last card whose label matches.
            if (label.equals(adapter.getItem(i).getLabel())) pos = i;
        }
        // The lambda below needs an effectively final copy, since pos is reassigned in the loop.
        int at = pos;
        // RecyclerView binds only rows that are laid out, so the card is scrolled to and its
        // holder awaited before it is clicked.
        tools.scrollToPosition(at);
        await(() -> tools.findViewHolderForAdapterPosition(at) != null);
        tools.findViewHolderForAdapterPosition(at).itemView.performClick();
        // open is given the main screen, because that is the screen that started the tool's
        // screen.
        return open(main, screen);
    }

    /** The number of items a list shows (its empty-state view not counted). */
    private static int count(RecyclerView list) {
        // Idles the main looper first so pending adapter updates land. It counts the adapter's
        // data items rather than child views, so the list's adapter must be a BaseQuickAdapter.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getItems().size();
    }

    /** The list row at a position, scrolled into view. */
    private static View row(RecyclerView list, int position) {
        // Scrolls first because a holder exists only for rows that are laid out; the same lookup
        // then returns the bound row's view.
        list.scrollToPosition(position);
        await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The next screen the app opened, past the system's permission dialog. */
    private static String nextScreen(Activity from) {
        // Each call takes the next queued start intent and skips intents with no component, such
        // as the permission request. The result is null once the queue is used up, and the intents
        // it reads are consumed.
        Intent next;
        do {
            next = shadowOf(from).getNextStartedActivity();
        } while (next != null && next.getComponent() == null);
        return next == null ? null : next.getComponent().getClassName();
    }

    /** The list row whose text view {@code id} shows {@code text} (null if none). */
    private static View row(RecyclerView list, int id, String text) {
        // count() runs on every pass, so the looper is idled and the size read again each time.
        // Rows without that id are passed over, and the first matching position wins.
        for (int i = 0; i < count(list); i++) {
            TextView tv = row(list, i).findViewById(id);
            if (tv != null && text.equals(tv.getText().toString())) return row(list, i);
        }
        return null;
    }

    /**
     * Sets the whole text in one setText call rather than typing it key by key.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) view(activity, id)).setText(text);
    }

    /** Taps keys of the app's own keypad (each record fragment has its own). */
    private static void keys(View keyboard, int... ids) {
        // Keys are looked up inside the given keypad, because the income and expense pages each
        // have keys with the same ids. The looper is idled once after all the taps.
        for (int id : ids) keyboard.findViewById(id).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** A tap after a pause: the app ignores a second tap within half a second. */
    private static void tapSlowly(View v) {
        try {
            // A real sleep of the test thread, 20 ms beyond the half second.
            Thread.sleep(520);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        v.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static String toast() {
        // Idles first so that toasts posted by the last action are shown. It returns the latest
        // toast of the run, which may be an older one if nothing new was shown.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    /** Answers the XPopup confirm dialog on the screen. */
    private static void confirm(Activity activity, boolean ok) {
        ViewGroup content = view(activity, android.R.id.content);
        // Walks the content's children from the last one added, so the topmost popup is found
        // first; it clicks that popup's confirm or cancel text and idles.
        for (int i = content.getChildCount() - 1; i >= 0; i--) {
            if (content.getChildAt(i) instanceof ConfirmPopupView) {
                ConfirmPopupView popup = (ConfirmPopupView) content.getChildAt(i);
                (ok ? popup.tv_confirm : popup.tv_cancel).performClick();
                shadowOf(android.os.Looper.getMainLooper()).idle();
                return;
            }
        }
        // Reached only when no confirm popup is attached to the screen's content.
        fail("no confirm popup");
    }

    /** The month picker dialog: chooses the year and month and confirms. */
    private static void pickMonth(LocalDate month) {
        // Takes the latest dialog Robolectric has seen, so the picker must have been opened just
        // before.
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        List<TextView> buttons = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), wheels, buttons);
        // Wheels are taken in tree order, year first and month second. The month wheel takes 1 to
        // 12, as LocalDate gives it.
        wheels.get(0).setValue(month.getYear());
        wheels.get(1).setValue(month.getMonthValue());
        // Every text view labelled with the confirm text is clicked.
        for (TextView b : buttons) {
            if ("确认".equals(b.getText().toString())) b.performClick();
        }
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static void collect(View v, List<NumberPicker> wheels, List<TextView> buttons) {
        // NumberPicker is tested before ViewGroup because it is itself a ViewGroup, and this keeps
        // its inner text field out of the button list.
        if (v instanceof NumberPicker) {
            wheels.add((NumberPicker) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), wheels, buttons);
        } else if (v instanceof TextView) {
            // Any other TextView, buttons and edit fields included, goes into buttons, and
            // pickMonth then chooses among them by text.
            buttons.add((TextView) v);
        }
    }

    // ---------------------------------------------------------------- helpers: the replacement's API

    /** Posts to the replacement as the app does (another device of the same user), returns the envelope. */
    private static JsonObject api(String userId, String path, Object... params) {
        // The body is a flat JSON object holding userId plus each name and value pair from params.
        JsonObject body = new JsonObject();
        body.addProperty("userId", userId);
        // params alternates names and values; an odd count throws when the last value is read.
        for (int i = 0; i < params.length; i += 2) {
            Object v = params[i + 1];
            // Numbers go as JSON numbers; anything else, null included, is sent as its
            // String.valueOf text.
            if (v instanceof Number) body.addProperty((String) params[i], (Number) v);
            else body.addProperty((String) params[i], String.valueOf(v));
        }
        Request request = new Request.Builder().url(server.baseUrl() + path)
                .post(RequestBody.create(body.toString(), MediaType.get("application/json"))).build();
        // A new OkHttpClient is made for each call, and the call blocks the test thread.
        // try-with-resources closes the response.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // The body must be a JSON object, since the callers read code, msg and data from it.
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        } catch (Exception e) {
            // Network and parse failures are rethrown unchecked, so the test fails with the cause.
            throw new RuntimeException(e);
        }
    }

    private static JsonObject habitList(String user) {
        // data holds two arrays: all, with every habit, and running.
        return api(user, "/api/willow/habit/list").getAsJsonObject("data");
    }

    private static int habitId(String user, String name) {
        // Looks up the name in the full list, so ended habits are found too. The first match wins,
        // and a missing name fails the test.
        for (Object o : habitList(user).getAsJsonArray("all")) {
            JsonObject h = (JsonObject) o;
            if (name.equals(h.get("habitName").getAsString())) return h.get("habitId").getAsInt();
        }
        throw new AssertionError("no habit " + name);
    }

    private static JsonObject detail(String user, String habit) {
        return api(user, "/api/willow/habit/detail", "habitId", habitId(user, habit)).getAsJsonObject("data");
    }

    private static void addBook(String user, String name, String author) {
        // Publisher and page count are sent empty.
        api(user, "/api/willow/book/add", "bookName", name, "bookAuthor", author, "bookPublish", "", "bookPage", "");
    }

    private static JsonArray bookList(String user) {
        return api(user, "/api/willow/book/list").getAsJsonArray("data");
    }

    private static int bookId(String user, String name) {
        for (Object o : bookList(user)) {
            JsonObject b = (JsonObject) o;
            // Books match on the name field, and the first match wins.
            if (name.equals(b.get("name").getAsString())) return b.get("bookId").getAsInt();
        }
        throw new AssertionError("no book " + name);
    }

    private static void addNote(String user, int bookId, String content, String page, String chapter) {
        // Feelings are sent empty; the page and chapter go as pageNum and chapter.
        api(user, "/api/willow/book/digest/add", "bookId", bookId, "content", content, "feelings", "",
                "pageNum", page, "chapter", chapter);
    }

    private static JsonArray notes(String user, int bookId) {
        return api(user, "/api/willow/book/digest/list", "bookId", bookId).getAsJsonArray("data");
    }

    private static JsonObject addRecord(String user, int type, int cateId, String cateName, String amount, String dt,
                                        String remark) {
        // Returns the whole envelope so that callers can check a refusal message.
        return api(user, "/api/account/book/add", "recordType", type, "cateId", cateId, "cateName", cateName,
                "amount", amount, "dt", dt, "remark", remark);
    }
}
