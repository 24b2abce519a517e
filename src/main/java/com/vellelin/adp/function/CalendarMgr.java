/*
 * Keeps one local calendar for this app in the Android system calendar provider and writes
 * reminder events into it. obtainCalendarAccountId looks that calendar up by account name and
 * local account type, and creates it with a sync-adapter insert when the lookup gives a negative
 * value. addCalendarEvent then inserts an event row under that id, followed by one alert reminder
 * row for it. deleteEvent and deleteCalendarAccount remove rows by event id or by the same account
 * selection. Negative results mean failure: -1 for a missing calendar or a failed write, -2 for
 * missing calendar permission.
 */
package com.vellelin.adp.function;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.CalendarContract;

import com.vellelin.adp.utils.ToastUtil;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

import java.util.TimeZone;

/**
 * 描述:    系统日历工具类
 **/
public class CalendarMgr {

    /**
     * Used both in the lookup selection and as ACCOUNT_NAME and OWNER_ACCOUNT on creation, so
     * changing it makes checkCalendarAccount miss calendars created under the old value and create
     * another one.
     */
    private static final String CALENDAR_ACCOUNT = "WillowDiaryAccount";
    private static final String CALENDAR_NAME = "WillowDiaryCalendar";
    private static final String CALENDAR_DISPLAY_NAME = "岁时小记-事件提醒";

    //创建系统日历账户失败
    private static final int CREATE_ACCOUNT_FAILED = -1;

    //没有权限
    private static final int PERMISSION_DENIED = -2;


    /**
     * 获取系统默认事件提醒日历账户Id，如果没有，自动添加
     * @return -1 创建失败 -2 没有权限
     */
    public static long obtainCalendarAccountId(Context context) {
        // The result is -2 without permission, -1 when no row is found, otherwise the calendar row
        // id.
        long calId = checkCalendarAccount(context);
        // Both -1 and -2 lead into createCalendarAccount. That method repeats the permission
        // check, so without permission the result is still -2 and the toast is shown a second
        // time.
        if(calId<0){
            return createCalendarAccount(context);
        }else {
            return calId;
        }
    }

    /**
     * 检查登陆日历账户
     */
    private static long checkCalendarAccount(Context context) {

        // Checked before any provider query, so without the calendar permission group no query is
        // made and the caller gets -2.
        if(!XXPermissions.isGranted(context, Permission.Group.CALENDAR)){
            ToastUtil.show(context,"岁时小记未获得授权，无法进行提醒！");
            return PERMISSION_DENIED;
        }

        Uri uri = CalendarContract.Calendars.CONTENT_URI;
        String selection = "((account_name = ?) AND (account_type = ?))";
        String[] selectionArgs = new String[]{CALENDAR_ACCOUNT,CalendarContract.ACCOUNT_TYPE_LOCAL};
        Cursor cursor = context.getContentResolver().query(uri,null,selection,selectionArgs,null);
        // A null cursor is reported as -1, the same value as "no matching calendar".
        if (cursor == null){
            return CREATE_ACCOUNT_FAILED;
        }
        int count = cursor.getCount();
        long id = CREATE_ACCOUNT_FAILED;

        // When several calendars match, only the first row's id is used. Any exception while
        // reading it, for example when the column index cannot be used, is caught and leaves id at
        // -1.
        if(count!=0){
            try {
                cursor.moveToFirst();
                id = cursor.getLong(cursor.getColumnIndex(CalendarContract.Calendars._ID));
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return id;
    }

    /**
     * 删除系统日历事件提醒账户
     */
    public static long deleteCalendarAccount(Context context){
        Uri uri = CalendarContract.Calendars.CONTENT_URI;
        String selection = "((account_name = ?) AND (account_type = ?))";
        String[] selectionArgs = new String[]{CALENDAR_ACCOUNT,CalendarContract.ACCOUNT_TYPE_LOCAL};
        // try-with-resources closes the cursor on every return path. The cursor is used only to
        // check that a match exists before deleting.
        try (Cursor cursor = context.getContentResolver().query(uri, null, selection, selectionArgs, null)) {
            if (cursor == null){
                return CREATE_ACCOUNT_FAILED;
            }
            boolean isEmpty = cursor.getCount() == 0;
            // When no matching calendar exists, -1 is returned and no delete is run.
            if(isEmpty){
                return CREATE_ACCOUNT_FAILED;
            }
            // Deletes every calendar row matching the selection and returns the number of rows
            // removed, so more than one row can go when duplicates exist.
            return context.getContentResolver().delete(uri, selection, selectionArgs);
        }
    }


    /**
     * 删除某事件及其提醒
     */
    public static int deleteEvent(Context context,long eventId){
        Uri uri = CalendarContract.Events.CONTENT_URI;
        Uri reminderUri = CalendarContract.Reminders.CONTENT_URI;
        String selection = "(" + CalendarContract.Events._ID + " = ?)";
        String[] selectionArgs = new String[]{String.valueOf(eventId)};
        // The event row and its reminder rows are deleted in two separate calls, so an event with
        // no reminder rows still gets removed.
        int del1 = context.getContentResolver().delete(uri,selection,selectionArgs);
        selection = "(" + CalendarContract.Reminders.EVENT_ID + " = ?)";
        selectionArgs = new String[]{String.valueOf(eventId)};
        int del2 = context.getContentResolver().delete(reminderUri,selection,selectionArgs);

        // Integer average of the two counts: 1 event plus 1 reminder gives (1+1)/2 = 1, 1 event
        // plus 0 reminders gives 0, and 1 event plus 3 reminders gives 2.
        return (del1+del2)/2;
    }



    /**
     * 创建新的系统日历账户，用于发放系统提醒
     */
    private static long createCalendarAccount(Context context) {

        Uri uri = CalendarContract.Calendars.CONTENT_URI;

        ContentValues values = new ContentValues();
        values.put(CalendarContract.Calendars.ACCOUNT_TYPE,CalendarContract.ACCOUNT_TYPE_LOCAL);
        values.put(CalendarContract.Calendars.NAME,CALENDAR_NAME);
        values.put(CalendarContract.Calendars.ACCOUNT_NAME,CALENDAR_ACCOUNT);
        values.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME,CALENDAR_DISPLAY_NAME);
        values.put(CalendarContract.Calendars.CALENDAR_COLOR,Color.parseColor("#515bd4"));
        values.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL,CalendarContract.Calendars.CAL_ACCESS_OWNER);
        values.put(CalendarContract.Calendars.VISIBLE,1);
        values.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, TimeZone.getDefault().getID());
        values.put(CalendarContract.Calendars.CAN_MODIFY_TIME_ZONE,1);
        values.put(CalendarContract.Calendars.SYNC_EVENTS,1);
        values.put(CalendarContract.Calendars.OWNER_ACCOUNT,CALENDAR_ACCOUNT);
        values.put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND,1);
        // MAX_REMINDERS caps how many reminders an event in this calendar may carry.
        // ALLOWED_REMINDERS lists the reminder method values the calendar accepts.
        values.put(CalendarContract.Calendars.MAX_REMINDERS,8);
        values.put(CalendarContract.Calendars.ALLOWED_REMINDERS,"0,1,2,3,4");
        values.put(CalendarContract.Calendars.ALLOWED_AVAILABILITY,"0,1,2");
        values.put(CalendarContract.Calendars.ALLOWED_ATTENDEE_TYPES,"0,1,2");

        // The calling-as-sync-adapter flag, together with the account name and type parameters, is
        // what lets the provider accept an insert into the Calendars table.
        uri = uri.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER,"true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME,CALENDAR_ACCOUNT)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE,
                        CalendarContract.Calendars.CALENDAR_LOCATION)
                .build();


        // The permission check comes after the values are built but before the insert, so without
        // permission nothing is written and -2 is returned.
        if(!XXPermissions.isGranted(context, Permission.Group.CALENDAR)){
            ToastUtil.show(context,"岁时小记未获得授权，无法进行提醒！");
            return PERMISSION_DENIED;
        }
        Uri result = context.getContentResolver().insert(uri,values);
        // The new calendar id is parsed from the last path segment of the returned row URI. A null
        // result gives -1.
        return result==null ? CREATE_ACCOUNT_FAILED:ContentUris.parseId(result);
    }

    /**
     * 添加事件
     */
    public static int addCalendarEvent(Context context,CalendarEvent calendarEvent){

        // The id is stored in CALENDAR_ID exactly as obtained, including a negative failure value.
        long calendarAccountId = CalendarMgr.obtainCalendarAccountId(context);

        //设定通过提醒添加事件
        Uri uri = CalendarContract.Events.CONTENT_URI;
        //还要对提醒事件进行添加
        Uri reminderUri = CalendarContract.Reminders.CONTENT_URI;


        ContentValues values = new ContentValues();
        values.put(CalendarContract.Events.CALENDAR_ID,calendarAccountId);
        setUpEvent(calendarEvent,values);

        //执行插入操作
        Uri eventUri = context.getContentResolver().insert(uri,values);
        // A failed event insert returns -1 before any reminder is written.
        if(eventUri==null){
            return -1;
        }

        //提醒事件添加提醒内容
        long eventId = ContentUris.parseId(eventUri);
        // The same ContentValues object is cleared and reused for the reminder row, so no event
        // column leaks into the Reminders insert.
        values.clear();
        values.put(CalendarContract.Reminders.EVENT_ID,eventId);
        // The reminder fires getAdvanceTime() minutes before the event start, shown as an alert.
        values.put(CalendarContract.Reminders.MINUTES,calendarEvent.getAdvanceTime());
        values.put(CalendarContract.Reminders.METHOD,CalendarContract.Reminders.METHOD_ALERT);

        Uri reminder = context.getContentResolver().insert(reminderUri,values);
        // When the reminder insert fails, -1 is returned but the event row inserted above is kept.
        if (reminder==null){
            return -1;
        }
        // The long row id is narrowed to int for the caller, who passes it back to deleteEvent.
        return (int)eventId;
    }



    /**
     * 设立事件标题、描述、时间等信息
     */
    private static void setUpEvent(CalendarEvent calendarEvent, ContentValues values) {
        values.put(CalendarContract.Events.TITLE,calendarEvent.getTitle());
        values.put(CalendarContract.Events.DESCRIPTION,calendarEvent.getDescription());
        values.put(CalendarContract.Events.DTSTART,calendarEvent.getStart());
        values.put(CalendarContract.Events.DTEND,calendarEvent.getEnd());
        // Event times are tied to the device's current default time zone when the row is written.
        values.put(CalendarContract.Events.EVENT_TIMEZONE,TimeZone.getDefault().getID());
        values.put(CalendarContract.Events.ACCESS_LEVEL,CalendarContract.Events.ACCESS_DEFAULT);
        values.put(CalendarContract.Events.STATUS,CalendarContract.Events.STATUS_TENTATIVE);
        // HAS_ALARM marks the event as having reminders, matching the reminder row inserted
        // afterwards.
        values.put(CalendarContract.Events.HAS_ALARM,1);
        values.put(CalendarContract.Events.EVENT_LOCATION,calendarEvent.getEventLocation());
        // RRULE is set only for a non-null rule. The null check also keeps getRule's string switch
        // from throwing a NullPointerException.
        if(calendarEvent.getrRule()!=null){
            values.put(CalendarContract.Events.RRULE,getRule(calendarEvent.getStart(),
                    calendarEvent.getEnd(),calendarEvent.getrRule()));
        }
    }

    /**
     * 获得规则
     * @param startTime 开始时间
     * @param endTime 结束时间
     * @param remindRule 提醒规则
     * @return 提醒规则设定的字符串，未知规则原样返回
     */
    private static String getRule(long startTime, long endTime, String remindRule) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.delete(0, stringBuilder.length());//清空字符串缓冲区
        // Starts as the input so that any rule matching no case is returned unchanged.
        String finalRemindRule = remindRule;//记录最终的提醒规则
        switch (remindRule) {
            // Here the weekday of the start time and ";UNTIL=" plus the end-time text are
            // appended, giving rule + day + ";UNTIL=" + end.
            case "FREQ=WEEKLY;INTERVAL=1;WKST=SU;BYDAY=": {
                String dayOfWeek = CalendarUtil.getWeekForDate(startTime);
                String endStr = CalendarUtil.getFinalRemindRule(endTime);
                finalRemindRule = stringBuilder.append(remindRule).append(dayOfWeek).append(";UNTIL=")
                        .append(endStr).toString();
                break;
            }
            // Same pattern, but with the day of month of the start time in place of the weekday.
            case "FREQ=WEEKLY;INTERVAL=2;WKST=SU;BYMONTHDAY =": {
                String dayOfMonth = CalendarUtil.getDayOfMonth(startTime);
                String endStr = CalendarUtil.getFinalRemindRule(endTime);
                finalRemindRule = stringBuilder.append(remindRule).append(dayOfMonth).append(";UNTIL=")
                        .append(endStr).toString();
                break;
            }
            // This case and the six after it already end in "UNTIL=" with a fixed BYDAY, so only
            // the end-time text is appended, giving for example "...BYDAY=MO;UNTIL=" + end.
            case "FREQ=WEEKLY;INTERVAL=1;WKST=MO;BYDAY=MO;UNTIL=": {
                String endStr = CalendarUtil.getFinalRemindRule(endTime);
                finalRemindRule = stringBuilder.append(remindRule).append(endStr).toString();
                break;
            }
            case "FREQ=WEEKLY;INTERVAL=1;WKST=MO;BYDAY=TU;UNTIL=": {
                String endStr = CalendarUtil.getFinalRemindRule(endTime);
                finalRemindRule = stringBuilder.append(remindRule).append(endStr).toString();
                break;
            }
            case "FREQ=WEEKLY;INTERVAL=1;WKST=MO;BYDAY=WE;UNTIL=": {
                String endStr = CalendarUtil.getFinalRemindRule(endTime);
                finalRemindRule = stringBuilder.append(remindRule).append(endStr).toString();
                break;
            }
            case "FREQ=WEEKLY;INTERVAL=1;WKST=MO;BYDAY=TH;UNTIL=": {
                String endStr = CalendarUtil.getFinalRemindRule(endTime);
                finalRemindRule = stringBuilder.append(remindRule).append(endStr).toString();
                break;
            }
            case "FREQ=WEEKLY;INTERVAL=1;WKST=MO;BYDAY=FR;UNTIL=": {
                String endStr = CalendarUtil.getFinalRemindRule(endTime);
                finalRemindRule = stringBuilder.append(remindRule).append(endStr).toString();
                break;
            }
            case "FREQ=WEEKLY;INTERVAL=1;WKST=MO;BYDAY=SA;UNTIL=": {
                String endStr = CalendarUtil.getFinalRemindRule(endTime);
                finalRemindRule = stringBuilder.append(remindRule).append(endStr).toString();
                break;
            }
            case "FREQ=WEEKLY;INTERVAL=1;WKST=MO;BYDAY=SU;UNTIL=": {
                String endStr = CalendarUtil.getFinalRemindRule(endTime);
                finalRemindRule = stringBuilder.append(remindRule).append(endStr).toString();
                break;
            }
        }
        return finalRemindRule;
    }

}
