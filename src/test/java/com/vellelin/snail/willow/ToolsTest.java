/*
 * Robolectric tests that drive the tools tab from its card grid through the countdown,
 * anniversary, to-do, habit-share and widget screens. Each test seeds data by posting JSON to a
 * local backend (`server.baseUrl()`) as the signed-in user. It then clicks through real activities
 * and checks both the views and the backend's stored lists. Calendar reminders go to a content
 * provider registered before every test, and `calendarEvent` and `calendarStart` read them back.
 * Dates are built relative to today with `day(offset)`, so the tests do not depend on the run
 * date. The `main` field holds the latest `MainActivity` built by `toolsTab`, so
 * `main.pause().resume()` is only meaningful after that call.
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
import android.app.Application;
import android.app.Dialog;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.CalendarContract;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.vellelin.adp.function.CalendarEvent;
import com.vellelin.adp.function.CalendarMgr;
import com.vellelin.adp.utils.DateUtil;
import com.vellelin.adp.utils.FunctionUtil;
import com.vellelin.adp.utils.LocalSpUtil;
import com.vellelin.snail.willow.activity.DaysMatterActivity;
import com.vellelin.snail.willow.activity.DaysMatterCreateActivity;
import com.vellelin.snail.willow.activity.DaysMatterDetailActivity;
import com.vellelin.snail.willow.activity.DaysMatterEditActivity;
import com.vellelin.snail.willow.activity.HabitActivity;
import com.vellelin.snail.willow.activity.HabitDetailActivity;
import com.vellelin.snail.willow.activity.MainActivity;
import com.vellelin.snail.willow.activity.MemoryDayActivity;
import com.vellelin.snail.willow.activity.MemoryDayCreateActivity;
import com.vellelin.snail.willow.activity.MemoryDayDetailActivity;
import com.vellelin.snail.willow.activity.MemoryDayEditActivity;
import com.vellelin.snail.willow.activity.PassportLoginEnterActivity;
import com.vellelin.snail.willow.activity.TodoCreateActivity;
import com.vellelin.snail.willow.activity.TodoDetailActivity;
import com.vellelin.snail.willow.activity.TodoListActivity;
import com.vellelin.snail.willow.activity.ToolSettingActivity;
import com.vellelin.snail.willow.widget.DaysMatterWidgetProvider;
import com.vellelin.snail.willow.widget.MemoryDaysWidgetProvider;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Tools tab: dashboard, tool settings, countdowns, anniversaries, to-dos, sharing, widgets (J38-J50). */
@RunWith(RobolectricTestRunner.class)
public class ToolsTest extends AppTestBase {

    /**
     * Both calendar permissions are granted together by `grantCalendar`. The two-entry result
     * arrays passed to `onRequestPermissionsResult` (`{0, 0}` and `{-1, -1}`) match a request for
     * exactly these two.
     */
    private static final String[] CALENDAR = {Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR};
    private String userId;
    /**
     * Controller of the most recent `MainActivity` from `toolsTab`. Each call replaces it. Tests
     * pause and resume it so the tools cards reread the cached values the list screens write.
     */
    private ActivityController<MainActivity> main;

    /**
     * Runs before each test, so `CalendarMgr` calls and the cursor queries in `calendarEvent` and
     * `calendarStart` all resolve `CalendarContract.AUTHORITY` to `TestCalendarProvider`.
     */
    @Before
    public void device() {
        // the phone's calendar (Robolectric has none)
        Robolectric.setupContentProvider(TestCalendarProvider.class, CalendarContract.AUTHORITY);
    }

    // ---------------- jobs ----------------

    @Test
    public void j38_toolsTabShowsTheCardsWithTheCachedNextItems() {
        // The three items are posted straight to the backend, so the app's local cache has not
        // seen them yet. That is why the cards below still show their placeholders.
        signIn("木棉", "13800000380");
        addCountdown("毕业答辩", day(10));
        addAnniversary("相识", day(-100));
        addTodo("交房租", 1, day(2));
        MainActivity tab = toolsTab();
        // Positions used in this file: 0 countdowns, 1 anniversaries, 2 to-dos, 4 habits. All
        // eight tools are shown when nothing is hidden.
        assertEquals(8, cards(tab).getAdapter().getItemCount());
        assertEquals("倒数日", cardText(tab, 0, R.id.tools_func_label));
        // Before any list screen has run, the card reads an empty cache and shows "暂无记录", even
        // though the backend already holds a countdown.
        assertEquals("暂无记录", cardText(tab, 0, R.id.tools_func_event_label));
        assertEquals("暂无待办", cardText(tab, 2, R.id.tools_func_event_label));

        // the lists refresh the cache the cards read
        finish(openTool(tab, 0, DaysMatterActivity.class), () -> LocalSpUtil.getDaysMatterCount() == 1);
        // Each list is opened, held until it has written its count into `LocalSpUtil`, then
        // destroyed, one after the other, so the cache is filled before the cards are refreshed.
        finish(openTool(tab, 1, MemoryDayActivity.class), () -> LocalSpUtil.getMemoryDayCount() == 1);
        finish(openTool(tab, 2, TodoListActivity.class), () -> LocalSpUtil.getTodoCount() == 1);
        // Pausing and resuming the main screen makes the tools cards reread the cache that the
        // three lists just filled.
        main.pause().resume();
        assertEquals("毕业答辩", cardText(tab, 0, R.id.tools_func_event_label));
        // The countdown card shows days remaining (10 for `day(10)`), and the anniversary card
        // below shows days passed (100 for `day(-100)`).
        assertEquals("10天", cardText(tab, 0, R.id.tools_func_event_desc));
        assertEquals("相识", cardText(tab, 1, R.id.tools_func_event_label));
        assertEquals("100天", cardText(tab, 1, R.id.tools_func_event_desc));
        assertEquals("交房租", cardText(tab, 2, R.id.tools_func_event_label));
    }

    @Test
    public void j38_aVisitorTappingAToolIsSentToSignIn() {
        // No `signIn` here, so the user is a visitor. A tool card then leads to the login entry
        // screen instead of the tool.
        MainActivity tab = toolsTab();
        card(tab, 4).performClick();
        PassportLoginEnterActivity login = follow(tab, PassportLoginEnterActivity.class);
        assertNotNull(view(login, R.id.login_phone_btn));
        // Tapping phone login before accepting the agreement only raises a toast. This shows the
        // login screen is live and gating on consent.
        view(login, R.id.login_phone_btn).performClick();
        assertEquals("您需要先同意用户协议与隐私政策", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void j39_hideReorderAndResetTheTools() {
        // Tool visibility and order are edited in `ToolSettingActivity`, then checked on the cards
        // after the main screen resumes.
        signIn("木棉", "13800000390");
        MainActivity tab = toolsTab();
        view(tab, R.id.tools_setting).performClick();
        ActivityController<ToolSettingActivity> setting = open(tab, ToolSettingActivity.class);
        RecyclerView shown = view(setting.get(), R.id.tools_show_list);
        RecyclerView hidden = view(setting.get(), R.id.tools_hidden_list);
        assertEquals(8, shown.getAdapter().getItemCount());
        // The last of the eight rows has its handle hidden, so that tool cannot be moved to the
        // hidden list.
        assertEquals(View.INVISIBLE, row(shown, 7).findViewById(R.id.handle_btn).getVisibility()); // 共筑小记村 stays

        // `tap` is used rather than `performClick`, so the app's double-tap guard does not swallow
        // the click. Hiding moves the row out of the shown list and into the hidden list.
        tap(row(shown, 0).findViewById(R.id.handle_btn)); // hide 倒数日
        assertEquals(7, shown.getAdapter().getItemCount());
        assertEquals("倒数日", rowText(hidden, 0, R.id.function_name));
        // After the hide, row 0 is 纪念日 and row 1 is 待办事项. Dragging row 0 down one row swaps them.
        drag(shown, 0, 1); // 纪念日 below 待办事项
        assertEquals("待办事项", rowText(shown, 0, R.id.function_name));
        assertEquals("纪念日", rowText(shown, 1, R.id.function_name));
        // The settings screen is torn down before the main screen resumes, so the cards read the
        // new hidden set and order.
        setting.pause().stop().destroy();

        main.pause().resume();
        assertEquals(7, cards(tab).getAdapter().getItemCount());
        assertEquals("待办事项", cardText(tab, 0, R.id.tools_func_label));
        assertEquals("纪念日", cardText(tab, 1, R.id.tools_func_label));

        view(tab, R.id.tools_setting).performClick();
        // `follow` yields the started activity itself, which is enough when no lifecycle control
        // is needed later.
        ToolSettingActivity again = follow(tab, ToolSettingActivity.class);
        assertEquals("倒数日", rowText(view(again, R.id.tools_hidden_list), 0, R.id.function_name));
        // Reset empties the hidden list and, after the next resume, restores all eight cards in
        // their default order.
        view(again, R.id.tools_setting_reset).performClick();
        assertEquals(0, ((RecyclerView) view(again, R.id.tools_hidden_list)).getAdapter().getItemCount());
        main.pause().resume();
        assertEquals(8, cards(tab).getAdapter().getItemCount());
        assertEquals("倒数日", cardText(tab, 0, R.id.tools_func_label));
    }

    @Test
    public void j40_countdownsListTheDaysLeftOrPassed() {
        signIn("木棉", "13800000400");
        MainActivity tab = toolsTab();
        ActivityController<DaysMatterActivity> list = openTool(tab, 0, DaysMatterActivity.class);
        // Waiting for the empty placeholder ensures the first, empty load has finished. Only then
        // are the countdowns seeded, so the resume below triggers a reload that sees them.
        await(() -> view(list.get(), R.id.empty_placeholder) != null);

        addCountdown("旧事", day(-3));
        addCountdown("考研", day(10));
        // Resume makes the list fetch again and pick up the two countdowns added after it opened.
        list.pause().resume();
        RecyclerView rv = view(list.get(), R.id.days_matter_rv);
        // Expected order: the countdown still ahead comes first even though it was added second,
        // and the one three days past comes last.
        loaded(rv, 2);
        assertEquals("考研", rowText(rv, 0, R.id.item_days_matter_label));
        assertEquals(day(10), rowText(rv, 0, R.id.item_days_matter_target));
        // Ahead by 10 days shows "10". The past countdown shows "已过期" instead of a number.
        assertEquals("10", rowText(rv, 0, R.id.item_days_matter_distance));
        assertEquals("无提醒", rowText(rv, 0, R.id.item_days_matter_remind));
        assertEquals("已过期", rowText(rv, 1, R.id.item_days_matter_distance));
        // The list also refreshes the cache. The count is 2 and the featured model is the upcoming
        // countdown. The widget list holds only the one not yet past, showing distance "10".
        assertEquals(2, LocalSpUtil.getDaysMatterCount());
        assertEquals("考研", LocalSpUtil.getDaysMatterModel().getEventName());
        assertEquals(1, LocalSpUtil.getWidgetDaysMatterList().size()); // the widget shows what is still ahead
        assertEquals("10", LocalSpUtil.getWidgetDaysMatterList().get(0).getDayDistance());
    }

    @Test
    public void j41_createACountdownWithACalendarReminder() {
        // No calendar permission is granted up front, so saving with a reminder has to ask for it.
        signIn("木棉", "13800000410");
        DaysMatterCreateActivity create = openCountdownCreate();
        type(create, R.id.days_matter_event_input, "生日");
        view(create, R.id.days_matter_target_select).performClick();
        pickDate(day(20));
        ((CheckBox) view(create, R.id.days_matter_remind_switch)).setChecked(true);
        // The reminder day is set one day before the target date. The calendar event checked below
        // must start on this day, not on the target.
        view(create, R.id.days_matter_remind_day_select).performClick();
        pickDate(day(19));
        view(create, R.id.days_matter_remind_time_select).performClick();
        pickTime(9, 30);
        // The picked time is shown zero-padded as HH:mm, so 9 and 30 appear as "09:30".
        assertEquals("09:30", text(create, R.id.days_matter_remind_time_select));

        tap(view(create, R.id.day_matters_save));
        // Saving raised a permission request. Answering it with a grant lets the save go on and
        // the screen finish.
        grantRequestedCalendar(create);
        await(create::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // `list` returns the backend's `data` array for the signed-in user, and this is its only
        // entry.
        JsonObject saved = list("/api/willow/day/matters/event/list").get(0).getAsJsonObject();
        assertEquals("生日", saved.get("eventName").getAsString());
        assertEquals(day(20), saved.get("targetDate").getAsString());
        assertEquals(1, saved.get("alertOpen").getAsInt());
        assertEquals(day(19), saved.get("alertDay").getAsString());
        assertEquals("09:30", saved.get("alertTime").getAsString());
        // The backend record's `localId` must equal the id of the calendar event titled 生日. This
        // ties the stored countdown to its reminder.
        assertEquals(saved.get("localId").getAsLong(), calendarEvent("生日"));
        // The expected start is parsed by the app's own `getStringToDate`, so both sides read "day
        // 09:30:00" in the same time zone.
        assertEquals(DaysMatterCreateActivity.getStringToDate(day(19) + " 09:30:00"), calendarStart(saved)); // on the reminder day

        // `toolsTab` builds a fresh main screen here, so `main` now points at it.
        ActivityController<DaysMatterActivity> list = openTool(toolsTab(), 0, DaysMatterActivity.class);
        RecyclerView rv = view(list.get(), R.id.days_matter_rv);
        loaded(rv, 1);
        row(rv, 0).performClick();
        DaysMatterDetailActivity detail = follow(list.get(), DaysMatterDetailActivity.class);
        view(detail, R.id.days_matter_detail_edit).performClick();
        DaysMatterEditActivity edit = follow(detail, DaysMatterEditActivity.class);
        // Only the reminder day moves, to two days before the target. The 09:30 time is kept, as
        // the start check below shows.
        view(edit, R.id.days_matter_remind_day_select).performClick();
        pickDate(day(18));
        tap(view(edit, R.id.days_matter_edit_save));
        await(edit::isFinishing);
        JsonObject edited = list("/api/willow/day/matters/event/list").get(0).getAsJsonObject();
        assertEquals(day(18), edited.get("alertDay").getAsString());
        assertEquals(DaysMatterCreateActivity.getStringToDate(day(18) + " 09:30:00"), calendarStart(edited));
        // `calendarEvent` returns the first event with that title. The check compares it with the
        // newly stored `localId`.
        assertEquals("the old reminder is gone", edited.get("localId").getAsLong(), calendarEvent("生日"));

        ActivityController<DaysMatterActivity> reopened = openTool(toolsTab(), 0, DaysMatterActivity.class);
        RecyclerView fresh = view(reopened.get(), R.id.days_matter_rv);
        loaded(fresh, 1);
        row(fresh, 0).performClick();
        DaysMatterDetailActivity again = follow(reopened.get(), DaysMatterDetailActivity.class);
        view(again, R.id.days_matter_detail_del).performClick();
        confirm(again, true);
        await(again::isFinishing);
        // -1 means no calendar event with that title is left.
        assertEquals("deleting the countdown removes its reminder", -1, calendarEvent("生日"));
    }

    @Test
    public void j41_anEmptyNameIsRefused() {
        signIn("木棉", "13800000411");
        // Permission is granted up front, so the only thing that can stop this save is the missing
        // name.
        grantCalendar();
        DaysMatterCreateActivity create = openCountdownCreate();
        view(create, R.id.days_matter_target_select).performClick();
        pickDate(day(20));
        tap(view(create, R.id.day_matters_save));
        // The refusal keeps the screen open and posts nothing to the backend.
        assertEquals("请输入事件名称！", ShadowToast.getTextOfLatestToast());
        assertFalse(create.isFinishing());
        assertEquals(0, list("/api/willow/day/matters/event/list").size());
    }

    @Test
    public void j41_aReminderWithoutCalendarPermissionSavesNothing() {
        signIn("木棉", "13800000412");
        DaysMatterCreateActivity create = openCountdownCreate();
        type(create, R.id.days_matter_event_input, "生日");
        view(create, R.id.days_matter_target_select).performClick();
        pickDate(day(20));
        ((CheckBox) view(create, R.id.days_matter_remind_switch)).setChecked(true);
        tap(view(create, R.id.day_matters_save));
        // The save with the reminder switch on asked for the calendar. The request is answered
        // with `PackageManager.PERMISSION_DENIED` (-1) for both permissions.
        ShadowActivity.PermissionsRequest request = shadowOf(create).getLastRequestedPermission();
        create.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{-1, -1});
        assertEquals("授权失败，请手动授予权限来开启服务", ShadowToast.getTextOfLatestToast());
        // A denied permission must not leave a countdown behind without its reminder. The backend
        // list stays empty.
        assertEquals(0, list("/api/willow/day/matters/event/list").size());
    }

    @Test
    public void j41_aCountdownWithoutReminderNeedsNoCalendar() {
        signIn("木棉", "13800000413");
        DaysMatterCreateActivity create = openCountdownCreate();
        type(create, R.id.days_matter_event_input, "生日");
        view(create, R.id.days_matter_target_select).performClick();
        pickDate(day(20));
        tap(view(create, R.id.day_matters_save));
        await(create::isFinishing);
        // With the reminder switch off, the save never asks for any permission.
        assertNull(shadowOf(create).getLastRequestedPermission());
        assertEquals("生日", list("/api/willow/day/matters/event/list").get(0).getAsJsonObject().get("eventName").getAsString());
    }

    @Test
    public void j42_viewEditAndDeleteACountdown() {
        signIn("木棉", "13800000420");
        // Calendar permission is granted up front, so the edit save below needs no permission
        // dialog.
        grantCalendar();
        addCountdown("考研", day(5));
        ActivityController<DaysMatterActivity> list = openTool(toolsTab(), 0, DaysMatterActivity.class);
        RecyclerView rv = view(list.get(), R.id.days_matter_rv);
        loaded(rv, 1);
        row(rv, 0).performClick();
        DaysMatterDetailActivity detail = follow(list.get(), DaysMatterDetailActivity.class);
        assertEquals("考研", text(detail, R.id.days_matter_detail_event));
        // A countdown five days ahead shows "5". The reminder reads "无提醒" because `countdown`
        // posts `alertOpen` 0.
        assertEquals("5", text(detail, R.id.days_matter_detail_distance));
        assertEquals(day(5), text(detail, R.id.days_matter_detail_target_value));
        assertEquals("无提醒", text(detail, R.id.days_matter_detail_remind_value));

        view(detail, R.id.days_matter_detail_edit).performClick();
        DaysMatterEditActivity edit = follow(detail, DaysMatterEditActivity.class);
        assertEquals("考研", text(edit, R.id.days_matter_event_input));
        // `type` replaces the whole text through `setText`, so the name becomes 考研初试 rather than
        // having text appended.
        type(edit, R.id.days_matter_event_input, "考研初试");
        view(edit, R.id.days_matter_target_select).performClick();
        pickDate(day(7));
        tap(view(edit, R.id.days_matter_edit_save));
        await(edit::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        // Resume reloads the list. The label is awaited because the reload is asynchronous.
        list.pause().resume();
        await(() -> "考研初试".equals(rowText(rv, 0, R.id.item_days_matter_label)));
        assertEquals("7", rowText(rv, 0, R.id.item_days_matter_distance));
        row(rv, 0).performClick();
        DaysMatterDetailActivity again = follow(list.get(), DaysMatterDetailActivity.class);
        view(again, R.id.days_matter_detail_del).performClick();
        // The first delete is cancelled through the popup. The backend must still hold the
        // countdown before the second, confirmed delete.
        confirm(again, false); // 取消: nothing happens
        assertEquals(1, list("/api/willow/day/matters/event/list").size());
        view(again, R.id.days_matter_detail_del).performClick();
        confirm(again, true);
        await(again::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, list("/api/willow/day/matters/event/list").size());
    }

    /**
     * With `DrawnTextShadow` installed, the test relies on the share bitmap's shadow description
     * containing the drawn words that `offersWeChat` searches for.
     */
    @Test
    @Config(shadows = DrawnTextShadow.class)
    public void j43_shareACountdownAnAnniversaryAndAHabitAsAnImage() {
        // The id returned by `signIn` is used to read the backend's store directly and find the
        // new habit's id.
        String me = signIn("木棉", "13800000430");
        addCountdown("考研", day(5));
        addAnniversary("相识", day(-30));
        JsonObject habit = new JsonObject();
        habit.addProperty("habitName", "早起");
        post("/api/willow/habit/save", habit);
        JsonObject sign = new JsonObject();
        sign.addProperty("habitId", server.store().list(me, "habit").get(0).get("id").getAsInt());
        // One check-in, so the habit detail and its share image read "1天" and "已打卡1天".
        post("/api/willow/habit/sign", sign);
        MainActivity tab = toolsTab();

        ActivityController<DaysMatterActivity> countdowns = openTool(tab, 0, DaysMatterActivity.class);
        RecyclerView rv = view(countdowns.get(), R.id.days_matter_rv);
        loaded(rv, 1);
        row(rv, 0).performClick();
        DaysMatterDetailActivity detail = follow(countdowns.get(), DaysMatterDetailActivity.class);
        view(detail, R.id.days_matter_detail_share).performClick();
        // The countdown share image must carry the event name and its distance of 5.
        offersWeChat(detail, "考研", "5");

        ActivityController<MemoryDayActivity> anniversaries = openTool(tab, 1, MemoryDayActivity.class);
        RecyclerView mv = view(anniversaries.get(), R.id.memory_days_rv);
        loaded(mv, 1);
        row(mv, 0).performClick();
        MemoryDayDetailActivity memory = follow(anniversaries.get(), MemoryDayDetailActivity.class);
        view(memory, R.id.memory_day_detail_share).performClick();
        offersWeChat(memory, "相识", "30");

        // Card position 4 opens the habit list, the same card that sends a visitor to sign in.
        ActivityController<HabitActivity> habits = openTool(tab, 4, HabitActivity.class);
        RecyclerView hv = view(habits.get(), R.id.habit_all_list);
        loaded(hv, 1);
        row(hv, 0).performClick();
        HabitDetailActivity habitDetail = follow(habits.get(), HabitDetailActivity.class);
        // The signed-days value loads asynchronously and is awaited before sharing, so the image
        // is drawn with the loaded count.
        await(() -> "1天".equals(text(habitDetail, R.id.habit_detail_signed_value)));
        view(habitDetail, R.id.habit_detail_share).performClick();
        offersWeChat(habitDetail, "早起", "已打卡1天");
    }

    @Test
    public void j44_anniversariesListTheDaysSince() {
        signIn("木棉", "13800000440");
        // A fixed past date far from today, next to one 30 days back. The more recent anniversary
        // is expected first.
        addAnniversary("入学", "2020-09-01");
        addAnniversary("相识", day(-30));
        ActivityController<MemoryDayActivity> list = openTool(toolsTab(), 1, MemoryDayActivity.class);
        RecyclerView rv = view(list.get(), R.id.memory_days_rv);
        loaded(rv, 2);
        assertEquals("相识", rowText(rv, 0, R.id.item_memory_day_label));
        assertEquals(day(-30), rowText(rv, 0, R.id.item_memory_day_start_label));
        assertEquals("30", rowText(rv, 0, R.id.item_memory_day_passed));
        assertEquals("入学", rowText(rv, 1, R.id.item_memory_day_label));
        // The expected count comes from `DateUtil.daysBetween`, so the assertion holds on any run
        // date.
        assertEquals(String.valueOf(DateUtil.daysBetween("2020-09-01", day(0))), rowText(rv, 1, R.id.item_memory_day_passed));
        assertEquals(2, LocalSpUtil.getMemoryDayCount());
        // The cached featured anniversary is the first row, 相识.
        assertEquals("相识", LocalSpUtil.getMemoryDayModel().getEventName());
    }

    @Test
    public void j45_createAnAnniversary() {
        signIn("木棉", "13800000450");
        ActivityController<MemoryDayActivity> list = openTool(toolsTab(), 1, MemoryDayActivity.class);
        view(list.get(), R.id.memory_day_create).performClick();
        MemoryDayCreateActivity create = follow(list.get(), MemoryDayCreateActivity.class);
        view(create, R.id.memory_days_save).performClick();
        // This screen's toast ends with an ASCII "!", while the countdown and to-do screens use a
        // full-width "！". Each literal must match its screen exactly.
        assertEquals("请输入事件名称!", ShadowToast.getTextOfLatestToast());

        type(create, R.id.memory_day_event_input, "领养小猫");
        view(create, R.id.memory_day_target_select).performClick();
        // Twelve days back. The backend must store exactly that date as `targetDate`.
        pickDate(day(-12));
        view(create, R.id.memory_days_save).performClick();
        await(create::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        JsonObject saved = list("/api/willow/memory/day/event/list").get(0).getAsJsonObject();
        assertEquals("领养小猫", saved.get("eventName").getAsString());
        assertEquals(day(-12), saved.get("targetDate").getAsString());
    }

    @Test
    public void j46_viewEditAndDeleteAnAnniversary() {
        signIn("木棉", "13800000460");
        addAnniversary("相识", day(-30));
        ActivityController<MemoryDayActivity> list = openTool(toolsTab(), 1, MemoryDayActivity.class);
        RecyclerView rv = view(list.get(), R.id.memory_days_rv);
        loaded(rv, 1);
        row(rv, 0).performClick();
        MemoryDayDetailActivity detail = follow(list.get(), MemoryDayDetailActivity.class);
        assertEquals("相识", text(detail, R.id.memory_day_detail_event));
        assertEquals("30", text(detail, R.id.memory_day_detail_distance));
        assertEquals(day(-30), text(detail, R.id.memory_day_detail_start_value));

        view(detail, R.id.memory_day_detail_edit).performClick();
        MemoryDayEditActivity edit = follow(detail, MemoryDayEditActivity.class);
        // The name is cleared to empty, so the edit save is refused with the same toast as the
        // create screens.
        type(edit, R.id.memory_day_edit_event_input, "");
        view(edit, R.id.memory_day_edit_save).performClick();
        assertEquals("请输入事件名称！", ShadowToast.getTextOfLatestToast());
        type(edit, R.id.memory_day_edit_event_input, "初次相识");
        view(edit, R.id.memory_day_edit_target_select).performClick();
        pickDate(day(-40));
        view(edit, R.id.memory_day_edit_save).performClick();
        await(edit::isFinishing);

        list.pause().resume();
        await(() -> "初次相识".equals(rowText(rv, 0, R.id.item_memory_day_label)));
        // The target moved from 30 to 40 days back, so the row's days-passed value becomes 40.
        assertEquals("40", rowText(rv, 0, R.id.item_memory_day_passed));
        row(rv, 0).performClick();
        MemoryDayDetailActivity again = follow(list.get(), MemoryDayDetailActivity.class);
        view(again, R.id.memory_day_detail_del).performClick();
        confirm(again, true);
        await(again::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, list("/api/willow/memory/day/event/list").size());
    }

    @Test
    public void j47_todosAreListedByPriority() {
        signIn("木棉", "13800000470");
        // Levels used: 1 is shown as 重要 and 2 as 普通 (see j48 and j50). Level 3 is refused by the
        // backend in `theServerRefusesEmptyNamesAndBadDates`.
        addTodo("买菜", 2, day(1));
        addTodo("交报告", 1, day(3));
        JsonObject checkup = todo("体检", 1, day(2));
        checkup.addProperty("alertOpen", 1);
        checkup.addProperty("alertTime", "07:45");
        // The save response's `data.id` is kept so this to-do can be deleted through the backend
        // later in the test.
        int checkupId = post("/api/willow/tools/todo/save", checkup).getAsJsonObject("data").get("id").getAsInt();
        ActivityController<TodoListActivity> list = openTool(toolsTab(), 2, TodoListActivity.class);
        RecyclerView rv = view(list.get(), R.id.todo_rv);
        loaded(rv, 3);
        // Expected order: both level-1 items come before the level-2 one, and among level 1 the
        // nearer date (two days) comes before three days.
        assertEquals("体检", rowText(rv, 0, R.id.item_todo_event_name));
        assertEquals("07:45", rowText(rv, 0, R.id.item_todo_alert_time));
        assertEquals("交报告", rowText(rv, 1, R.id.item_todo_event_name));
        // The priority mark shows for level 1 and is gone for level 2.
        assertEquals(View.VISIBLE, row(rv, 1).findViewById(R.id.item_todo_priority).getVisibility());
        assertEquals("买菜", rowText(rv, 2, R.id.item_todo_event_name));
        assertEquals(day(1), rowText(rv, 2, R.id.item_todo_target_day));
        assertEquals(View.GONE, row(rv, 2).findViewById(R.id.item_todo_priority).getVisibility());
        assertEquals(3, LocalSpUtil.getTodoCount());
        assertEquals("体检", LocalSpUtil.getTodoModel().getEventName());

        JsonObject gone = new JsonObject();
        gone.addProperty("eventId", checkupId);
        post("/api/willow/tools/todo/del", gone);
        list.pause().resume();
        // After the reminder-bearing 体检 is deleted and the list reloaded, 交报告 takes row 0. Its
        // view may be bound where 体检 was.
        await(() -> "交报告".equals(rowText(rv, 0, R.id.item_todo_event_name)));
        assertEquals("no reminder, no time from the row's last to-do", "", rowText(rv, 0, R.id.item_todo_alert_time));
    }

    @Test
    public void j48_createATodoWithPriorityDateAndReminder() {
        signIn("木棉", "13800000480");
        grantCalendar();
        ActivityController<TodoListActivity> list = openTool(toolsTab(), 2, TodoListActivity.class);
        view(list.get(), R.id.todo_list_create).performClick();
        TodoCreateActivity create = follow(list.get(), TodoCreateActivity.class);
        tap(view(create, R.id.todo_create_save));
        assertEquals("请输入事件名称！", ShadowToast.getTextOfLatestToast());

        type(create, R.id.todo_create_input, "写周报");
        view(create, R.id.todo_create_priority_select).performClick();
        view(create, R.id.todo_priority_important).performClick();
        assertEquals("重要", text(create, R.id.todo_create_priority_select));
        // Choosing a priority closes its popup, so the option view can no longer be found in the
        // window.
        assertNull("priority popup closed", view(create, R.id.todo_priority_important));
        view(create, R.id.todo_create_target_day).performClick();
        pickDate(day(2));
        ((CheckBox) view(create, R.id.todo_create_remind_switch)).setChecked(true);
        view(create, R.id.todo_create_time_select).performClick();
        pickTime(8, 0);
        tap(view(create, R.id.todo_create_save));
        await(create::isFinishing);
        assertEquals("成功创建待办!", ShadowToast.getTextOfLatestToast());

        JsonObject saved = list("/api/willow/tools/todo/list").get(0).getAsJsonObject();
        assertEquals("写周报", saved.get("eventName").getAsString());
        // Choosing 重要 stores level 1. A new to-do is stored with `runningType` 1, and j49 shows 2
        // after it is marked done.
        assertEquals(1, saved.get("level").getAsInt());
        assertEquals(day(2), saved.get("targetDate").getAsString());
        assertEquals("08:00", saved.get("alertTime").getAsString());
        assertEquals(1, saved.get("runningType").getAsInt());
        // With permission granted up front, saving with a reminder creates a calendar event and
        // stores its id as `localId`.
        assertEquals(saved.get("localId").getAsLong(), calendarEvent("写周报"));
    }

    @Test
    public void j49_markingATodoDoneRemovesItsReminder() {
        signIn("木棉", "13800000490");
        grantCalendar();
        CalendarEvent reminder = new CalendarEvent();
        reminder.setTitle("取快递");
        // The event starts one hour from now and ends 70 minutes from now (3,600,000 and 4,200,000
        // ms). It is added through the app's own `CalendarMgr`, whose returned id links it to the
        // to-do.
        reminder.setStart(System.currentTimeMillis() + 3_600_000L);
        reminder.setEnd(System.currentTimeMillis() + 4_200_000L);
        int localId = CalendarMgr.addCalendarEvent(RuntimeEnvironment.getApplication(), reminder);
        JsonObject parcel = todo("取快递", 2, day(0));
        parcel.addProperty("alertOpen", 1);
        parcel.addProperty("alertTime", "18:00");
        parcel.addProperty("localId", localId);
        post("/api/willow/tools/todo/save", parcel);

        ActivityController<TodoListActivity> list = openTool(toolsTab(), 2, TodoListActivity.class);
        RecyclerView rv = view(list.get(), R.id.todo_rv);
        loaded(rv, 1);
        // Tapping the running-type control marks the to-do done without opening its detail.
        row(rv, 0).findViewById(R.id.item_todo_running_type).performClick();
        assertEquals("已完成！", ShadowToast.getTextOfLatestToast());
        // The calendar deletion happens after the toast, so it is awaited rather than checked at
        // once.
        await(() -> calendarEvent("取快递") == -1);
        assertEquals(2, list("/api/willow/tools/todo/list").get(0).getAsJsonObject().get("runningType").getAsInt());
    }

    @Test
    public void j50_viewAndDeleteATodo() {
        signIn("木棉", "13800000500");
        JsonObject report = todo("交报告", 1, day(3));
        report.addProperty("alertOpen", 1);
        report.addProperty("alertTime", "07:45");
        post("/api/willow/tools/todo/save", report);
        // A level-2 to-do with no reminder, used later as the stale entry.
        addTodo("买菜", 2, day(1));
        ActivityController<TodoListActivity> list = openTool(toolsTab(), 2, TodoListActivity.class);
        RecyclerView rv = view(list.get(), R.id.todo_rv);
        loaded(rv, 2);
        row(rv, 0).performClick();
        TodoDetailActivity detail = follow(list.get(), TodoDetailActivity.class);
        assertEquals("交报告", text(detail, R.id.todo_detail_content));
        assertEquals("重要", text(detail, R.id.todo_detail_priority_select));
        assertEquals(day(3), text(detail, R.id.todo_detail_target_day));
        assertTrue(((CheckBox) view(detail, R.id.todo_detail_remind_switch)).isChecked());
        assertEquals("07:45", text(detail, R.id.todo_detail_time_select));
        // This delete has no confirmation popup. It finishes the detail screen directly on
        // success.
        view(detail, R.id.todo_detail_del).performClick();
        await(detail::isFinishing);
        assertEquals("删除成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(1, list("/api/willow/tools/todo/list").size());

        // a to-do already deleted elsewhere cannot be deleted again
        row(rv, 1).performClick();
        TodoDetailActivity stale = follow(list.get(), TodoDetailActivity.class);
        assertEquals("买菜", text(stale, R.id.todo_detail_content));
        assertEquals("普通", text(stale, R.id.todo_detail_priority_select));
        // 买菜 is deleted through the backend while its detail screen is open, so that screen's
        // delete hits a missing record.
        JsonObject del = new JsonObject();
        del.addProperty("eventId", list("/api/willow/tools/todo/list").get(0).getAsJsonObject().get("id").getAsInt());
        post("/api/willow/tools/todo/del", del);
        view(stale, R.id.todo_detail_del).performClick();
        // The failure toast is awaited, and the screen stays open instead of finishing.
        await(() -> "删除失败，请稍后重试！".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(stale.isFinishing());
    }

    @Test
    public void widgetsAreRegisteredAndTheCountdownWidgetStepsThroughTheList() {
        signIn("木棉", "13800000510");
        Application app = RuntimeEnvironment.getApplication();
        List<String> widgets = new ArrayList<>();
        // Lists every receiver in the app's own package that answers the widget update broadcast,
        // with its metadata loaded.
        for (ResolveInfo r : app.getPackageManager().queryBroadcastReceivers(
                new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(app.getPackageName()), PackageManager.GET_META_DATA)) {
            // Each such receiver must declare the app-widget provider metadata, or the launcher
            // could not offer it.
            assertTrue(r.activityInfo.metaData.containsKey(AppWidgetManager.META_DATA_APPWIDGET_PROVIDER));
            widgets.add(r.activityInfo.name);
        }
        assertTrue(widgets.contains(DaysMatterWidgetProvider.class.getName()));
        assertTrue(widgets.contains(MemoryDaysWidgetProvider.class.getName()));

        ShadowAppWidgetManager home = shadowOf(AppWidgetManager.getInstance(app));
        // Created before any countdown is cached, so the widget shows its empty text "暂无倒数日".
        View empty = home.getViewFor(home.createWidget(DaysMatterWidgetProvider.class, R.layout.days_matter_widget_provider));
        assertEquals("暂无倒数日", ((TextView) empty.findViewById(R.id.widget_days_matter_event)).getText().toString());

        addCountdown("考研", day(10));
        addCountdown("生日", day(20));
        // Opening the countdown list writes the widget list into `LocalSpUtil`, and the widget
        // created next reads it.
        finish(openTool(toolsTab(), 0, DaysMatterActivity.class), () -> LocalSpUtil.getWidgetDaysMatterList() != null);
        int id = home.createWidget(DaysMatterWidgetProvider.class, R.layout.days_matter_widget_provider);
        View widget = home.getViewFor(id);
        assertEquals("考研", ((TextView) widget.findViewById(R.id.widget_days_matter_event)).getText().toString());
        // The first widget item is the nearer countdown, 10 days ahead.
        assertEquals("10", ((TextView) widget.findViewById(R.id.widget_days_matter_distance_value)).getText().toString());
        widget.findViewById(R.id.widget_days_matter_next).performClick();
        // The next and previous buttons work through broadcasts. Idling the main looper delivers
        // them before the widget view is read again.
        shadowOf(Looper.getMainLooper()).idle();
        View next = home.getViewFor(id);
        assertEquals("生日", ((TextView) next.findViewById(R.id.widget_days_matter_event)).getText().toString());
        next.findViewById(R.id.widget_days_matter_pre).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("考研", ((TextView) home.getViewFor(id).findViewById(R.id.widget_days_matter_event)).getText().toString());

        View memory = home.getViewFor(home.createWidget(MemoryDaysWidgetProvider.class, R.layout.memory_days_widget_provider));
        // The anniversary widget shows the app's `appwidget_text` string.
        assertEquals(app.getString(R.string.appwidget_text), ((TextView) memory.findViewById(R.id.appwidget_text)).getText().toString());
    }

    // ---------------- rules the jobs rest on ----------------

    @Test
    public void eachUserSeesAndChangesOnlyTheirOwnEvents() {
        // `signIn` returns the new user's id as a string. It is kept so the test can switch back
        // to that user later.
        String other = signIn("别人", "13800000520");
        addCountdown("别人的倒数日", day(3));
        int othersId = list("/api/willow/day/matters/event/list").get(0).getAsJsonObject().get("id").getAsInt();
        signIn("木棉", "13800000521");
        assertEquals(0, list("/api/willow/day/matters/event/list").size());
        JsonObject del = new JsonObject();
        del.addProperty("eventId", othersId);
        // Deleting another user's countdown gets the same 404 and message as a countdown that does
        // not exist.
        JsonObject answer = post("/api/willow/day/matters/del/event", del);
        assertEquals(404, answer.get("code").getAsInt());
        assertEquals("倒数日不存在", answer.get("msg").getAsString());
        // `post` fills `userId` from `LocalSpUtil`, so switching the stored id back lets that
        // user's own list show their one countdown again.
        LocalSpUtil.setUserId(Integer.valueOf(other));
        assertEquals(1, list("/api/willow/day/matters/event/list").size());

        JsonObject visitor = new JsonObject();
        // An explicit `userId` is kept as is, because `post` only adds one when the body lacks it.
        // The unknown id is answered with 401.
        visitor.addProperty("userId", "-999");
        assertEquals(401, post("/api/willow/tools/todo/list", visitor).get("code").getAsInt());
    }

    @Test
    public void theServerRefusesEmptyNamesAndBadDates() {
        signIn("木棉", "13800000530");
        // A name made only of spaces counts as empty.
        JsonObject noName = countdown("  ", day(3));
        assertEquals("请输入事件名称", post("/api/willow/day/matters/add/event", noName).get("msg").getAsString());
        // 2024-02-30 has the right shape but is not a real day, so the anniversary endpoint
        // rejects it as a bad date.
        assertEquals("日期格式不正确", post("/api/willow/memory/day/add/event", countdown("相识", "2024-02-30")).get("msg").getAsString());
        assertEquals("请输入待办内容", post("/api/willow/tools/todo/save", todo("", 1, day(1))).get("msg").getAsString());
        // Level 3 is outside the accepted levels and gets 400. None of the four refused saves
        // stores a to-do.
        assertEquals(400, post("/api/willow/tools/todo/save", todo("买菜", 3, day(1))).get("code").getAsInt());
        assertEquals(0, list("/api/willow/tools/todo/list").size());
    }

    // ---------------- helpers ----------------

    /** MainActivity on the Tools tab, as after tapping its tab. */
    private MainActivity toolsTab() {
        // Builds and runs `MainActivity` through `setup()`, then keeps its controller in `main`
        // for later pause/resume calls.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        // The tab layout's first child holds the tab views. Its child 1 is the tools tab, and
        // clicking it selects the tab as a user would.
        ViewGroup tabs = view(main.get(), R.id.main_tablayout);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(1).performClick();
        return main.get();
    }

    private static RecyclerView cards(Activity tab) {
        return view(tab, R.id.fragment_tool_list);
    }

    private static View card(Activity tab, int position) {
        return row(cards(tab), position);
    }

    private static String cardText(Activity tab, int position, int id) {
        return rowText(cards(tab), position, id);
    }

    private <T extends Activity> ActivityController<T> openTool(MainActivity tab, int position, Class<T> screen) {
        // The card click starts the tool screen. `open` returns a controller for it so the caller
        // can pause, resume or destroy it.
        card(tab, position).performClick();
        return open(tab, screen);
    }

    private static void finish(ActivityController<?> screen, java.util.function.BooleanSupplier loaded) {
        // Holds until the screen has done its work (usually writing the cache), then tears it down
        // in lifecycle order.
        await(loaded);
        screen.pause().stop().destroy();
    }

    /** Waits until the list shows n items of data (an empty list shows its empty view as one row). */
    private static void loaded(RecyclerView rv, int n) {
        // Counts the adapter's data items, not `getItemCount`. For example, an empty list has zero
        // items yet one row for its empty view.
        await(() -> ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getItems().size() == n);
    }

    private static View row(RecyclerView rv, int position) {
        // Scrolling makes the recycler create a holder for that position. Without it, rows off
        // screen would have none.
        rv.scrollToPosition(position);
        await(() -> {
            RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
            // Waits until the holder is bound to this exact position, so a holder left from older
            // data is not returned.
            return holder != null && holder.getBindingAdapterPosition() == position;
        });
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String rowText(RecyclerView rv, int position, int id) {
        return ((TextView) row(rv, position).findViewById(id)).getText().toString();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) view(activity, id)).setText(text);
    }

    /** A tap after a pause, so the app's double-tap guard lets it through. */
    private static void tap(View v) {
        // Sets the static `lastClickTime` in `FunctionUtil` to 0. The next click then looks far
        // from any earlier one and passes the guard.
        try {
            Field last = FunctionUtil.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        v.performClick();
    }

    private DaysMatterCreateActivity openCountdownCreate() {
        ActivityController<DaysMatterActivity> list = openTool(toolsTab(), 0, DaysMatterActivity.class);
        view(list.get(), R.id.day_matters_create).performClick();
        return follow(list.get(), DaysMatterCreateActivity.class);
    }

    /** Long-presses the row at {@code from}, drags it down one row at a time to {@code to} and lets go. */
    private static void drag(RecyclerView rv, int from, int to) {
        // The press starts at the centre of the row, both across and down.
        View item = row(rv, from);
        float x = item.getWidth() / 2f;
        float y = item.getTop() + item.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Holding the press for 1000 ms on the idled looper turns it into a long press, which
        // starts the drag.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        float step = item.getHeight() / 4f;
        // Moves a quarter row per step, 4·(to−from)+1 steps in all. For 0 to 1 that is 5 steps,
        // 1.25 rows, past the next row's midpoint so the swap happens.
        for (int i = 1; i <= 4 * (to - from) + 1; i++) {
            y += step;
            rv.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // Releases where the last move ended, then idles so the drop and its settle animation
        // complete.
        rv.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
    }

    /** Sets the time picker's wheels to the date and taps 确认. */
    private static void pickDate(String ymd) {
        // Expects yyyy-MM-dd. `clear()` drops the current time fields before the year, 0-based
        // month and day are set.
        String[] p = ymd.split("-");
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(Integer.parseInt(p[0]), Integer.parseInt(p[1]) - 1, Integer.parseInt(p[2]));
        // Wheel order in the picker dialog is year, month, day, hour, minute, as `collect` finds
        // them depth first.
        List<NumberPicker> wheels = pickerWheels();
        wheels.get(0).setValue(c.get(Calendar.YEAR));
        wheels.get(1).setValue(c.get(Calendar.MONTH) + 1);
        // The day wheel's maximum is raised to the picked month's length first, since
        // `NumberPicker` clamps values above its maximum. In a leap-year February, day 29 is
        // accepted only after the maximum is 29.
        wheels.get(2).setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH)); // as after turning the month wheel
        wheels.get(2).setValue(c.get(Calendar.DAY_OF_MONTH));
        submitPicker();
    }

    private static void pickTime(int hour, int minute) {
        List<NumberPicker> wheels = pickerWheels();
        // Wheels 3 and 4 are the hour and minute wheels of the same picker dialog.
        wheels.get(3).setValue(hour);
        wheels.get(4).setValue(minute);
        submitPicker();
    }

    private static List<NumberPicker> pickerWheels() {
        List<NumberPicker> wheels = new ArrayList<>();
        // Searches the most recently shown dialog, which is the picker opened by the preceding
        // click.
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), NumberPicker.class, wheels);
        return wheels;
    }

    private static void submitPicker() {
        // Clicks the first `TextView` reading "确认", then idles the main looper so the picker's
        // callback updates the screen before returning.
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<TextView> texts = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), TextView.class, texts);
        for (TextView t : texts) {
            if ("确认".contentEquals(t.getText())) {
                t.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // Fails the test loudly if the picker has no confirm button, instead of leaving the choice
        // unapplied.
        throw new AssertionError("no 确认 on the picker");
    }

    private static <T extends View> void collect(View v, Class<T> type, List<T> out) {
        // Depth-first collection of every view of the given type, in child order.
        if (type.isInstance(v)) out.add(type.cast(v));
        // Does not descend into a `NumberPicker`, so its internal child views are neither
        // collected as extra views nor allowed to shift the wheel indexes.
        if (v instanceof ViewGroup && !(v instanceof NumberPicker)) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), type, out);
        }
    }

    /** Answers the delete confirmation popup. */
    private static void confirm(Activity activity, boolean ok) {
        // The popup is found inside the activity window's own view tree, and only the first one is
        // used.
        List<ConfirmPopupView> popups = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), ConfirmPopupView.class, popups);
        // Checks that this is the delete confirmation before answering it.
        assertEquals("删除后无法恢复，确定删除？", popups.get(0).tv_content.getText().toString());
        (ok ? popups.get(0).tv_confirm : popups.get(0).tv_cancel).performClick();
    }

    /** The share popup shows the built image with those words and offers WeChat friend / moments (no WeChat app answers here). */
    private static void offersWeChat(Activity activity, String... words) {
        // The share popup is in the activity's window. A missing `share_img` means the share
        // button showed nothing.
        ImageView image = view(activity, R.id.share_img);
        assertNotNull("share popup shows", image);
        BitmapDrawable shot = (BitmapDrawable) image.getDrawable();
        // The bitmap must have real size before its shadow description is searched for each word.
        assertTrue(shot.getBitmap().getWidth() > 0 && shot.getBitmap().getHeight() > 0);
        String picture = shadowOf(shot.getBitmap()).getDescription();
        for (String word : words) assertTrue(word + " in " + picture, picture.contains(word));
        // Both `share_wx_friend` buttons are pressed. With nothing on the device to take the
        // share, the popup must still be showing afterwards.
        view(activity, R.id.share_wx_friend).performClick();
        view(activity, R.id.share_wx_friend_circle).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull("nothing answered: still offered", view(activity, R.id.share_img));
    }

    private static void grantCalendar() {
        // Grants both calendar permissions at the application level, so later permission checks
        // pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CALENDAR);
    }

    /** The person allows the calendar when the screen asks for it. */
    private static void grantRequestedCalendar(Activity activity) {
        // Reads the request the screen made. The grant is applied before the result is delivered,
        // so checks made inside the callback also pass.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertNotNull("calendar permission asked", request);
        grantCalendar();
        // 0 is `PackageManager.PERMISSION_GRANTED`, given for both requested permissions.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{0, 0});
    }

    /** The id of the calendar event with that title, -1 when there is none. */
    private static long calendarEvent(String title) {
        // Queries events by exact title. The cursor is closed by try-with-resources whether or not
        // a row is found.
        try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(CalendarContract.Events.CONTENT_URI,
                null, CalendarContract.Events.TITLE + " = ?", new String[]{title}, null)) {
            // Returns the first matching row's `_ID`, or -1 when the cursor is empty.
            return c.moveToFirst() ? c.getLong(c.getColumnIndexOrThrow(CalendarContract.Events._ID)) : -1;
        }
    }

    /** When the calendar event that the saved countdown names starts. */
    private static long calendarStart(JsonObject countdown) {
        // Looks the event up by the countdown's stored `localId`, passed as a string selection
        // argument.
        try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(CalendarContract.Events.CONTENT_URI,
                null, CalendarContract.Events._ID + " = ?", new String[]{countdown.get("localId").getAsString()}, null)) {
            // Fails if no event has that id, so a missing reminder is not read as a start time.
            assertTrue(c.moveToFirst());
            // `DTSTART` is in epoch milliseconds, the same unit `getStringToDate` is compared
            // against.
            return c.getLong(c.getColumnIndexOrThrow(CalendarContract.Events.DTSTART));
        }
    }

    private static String day(int offset) {
        // Adds the offset in days to local today, so month and year ends are crossed correctly.
        // The result is formatted as yyyy-MM-dd, the form the backend stores and the lists show.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, offset);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    private static JsonObject countdown(String name, String date) {
        JsonObject o = new JsonObject();
        // Used for both countdowns and anniversaries, always with `eventType` 1 and the reminder
        // off.
        o.addProperty("eventType", 1);
        o.addProperty("eventName", name);
        o.addProperty("targetDate", date);
        o.addProperty("alertOpen", 0);
        return o;
    }

    private static JsonObject todo(String name, int level, String date) {
        JsonObject o = new JsonObject();
        o.addProperty("eventName", name);
        o.addProperty("targetDate", date);
        o.addProperty("level", level);
        o.addProperty("alertOpen", 0);
        // No calendar event is linked. -1 is the same value `calendarEvent` returns when none is
        // found.
        o.addProperty("localId", -1);
        return o;
    }

    private static void addCountdown(String name, String date) {
        // Seeding fails the test at once if the backend does not answer 200.
        assertEquals(200, post("/api/willow/day/matters/add/event", countdown(name, date)).get("code").getAsInt());
    }

    private static void addAnniversary(String name, String date) {
        assertEquals(200, post("/api/willow/memory/day/add/event", countdown(name, date)).get("code").getAsInt());
    }

    private static void addTodo(String name, int level, String date) {
        assertEquals(200, post("/api/willow/tools/todo/save", todo(name, level, date)).get("code").getAsInt());
    }

    private static JsonArray list(String path) {
        // The body holds only the `userId` that `post` adds, and the result is the response's
        // `data` array.
        return post(path, new JsonObject()).getAsJsonArray("data");
    }

    /** A request to the backend replacement as the signed-in user, like the app's own. */
    private static JsonObject post(String path, JsonObject body) {
        // Fills `userId` from `LocalSpUtil` only when the body lacks one, so tests can act as
        // another user by setting it explicitly.
        if (!body.has("userId")) body.addProperty("userId", LocalSpUtil.getUserId());
        try {
            // Each call opens a fresh connection to the local backend and sends the body as UTF-8
            // JSON.
            HttpURLConnection http = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
            http.setRequestMethod("POST");
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = http.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            // `HttpURLConnection.getInputStream` throws on an error status. The 400, 401 and 404
            // checks in this file therefore read `code` from the JSON body of a successful reply.
            String answer = new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            return JsonParser.parseString(answer).getAsJsonObject();
        } catch (java.io.IOException e) {
            // Any I/O failure becomes an unchecked exception, so it fails the calling test.
            throw new RuntimeException(e);
        }
    }
}
