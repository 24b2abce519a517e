/*
 * Stores and reads the app's persistent settings and user data as typed accessors over SPService,
 * each bound to one fixed key. Simple values such as the login state, profile fields, ids and the
 * theme use the int, string and boolean calls. Models and lists are written whole with put and
 * read back with get or getList plus the element class. A few setters normalise input before
 * storing: they skip null or blank values, reduce an integer to a boolean, reformat a date, or
 * replace a null model. Each getter supplies its own default for an unset key.
 */
package com.vellelin.adp.utils;

import android.content.Context;
import android.text.TextUtils;

import com.vellelin.adp.constants.ThemeEnum;
import com.vellelin.adp.function.DaysMatterLocalModel;
import com.vellelin.adp.function.DaysMatterModel;
import com.vellelin.adp.function.DiaryLocalModel;
import com.vellelin.adp.function.MemoryDayModel;
import com.vellelin.adp.function.TodoModel;
import com.vellelin.adp.function.ToolsSettingModel;

import java.util.List;
import java.util.UUID;

public class LocalSpUtil {

    /**
     * Forwards the context and store name to SPService, which every accessor below reads and
     * writes through under the fixed keys shown.
     */
    public static void init(Context context, String spName) {
        SPService.init(context, spName);
    }

    public static void setLoginStatus(int status) {
        SPService.putInt("login_status", status);
    }

    public static int getLoginStatus() {
        // Returns 0 when no login status has been stored.
        return SPService.getInt("login_status", 0);
    }

    public static String getUserName(String defValue) {
        return SPService.getString("account_name", defValue);
    }

    public static void setUserName(String content) {
        SPService.putString("account_name", content);
    }

    public static String getUserId() {
        // Ids are kept as strings, so this returns the stored text, or "-999" when no id has been
        // saved.
        return SPService.getString("user_id", "-999");
    }

    public static void setUserId(Integer userId) {
        // A null id is ignored, leaving any previously stored id in place.
        if (userId == null) return;
        SPService.putString("user_id", String.valueOf(userId));
    }

    public static String getUId() {
        return SPService.getString("willow_uid", "0");
    }

    public static void setUId(String uid) {
        SPService.putString("willow_uid", uid);
    }

    public static String getPhone() {
        return SPService.getString("willow_phone", "");
    }

    public static void setPhone(String phone) {
        SPService.putString("willow_phone", phone);
    }

    public static void setPrivacyRead(boolean boolValue) {
        SPService.putBoolean("privacy_policy_read", boolValue);
    }

    public static boolean getPrivacyRead() {
        return SPService.getBoolean("privacy_policy_read", false);
    }

    public static void setNickName(String content) {
        SPService.putString("nick_name", content);
    }

    public static String getNickName() {
        // Falls back to a fixed default nickname when none has been saved.
        return SPService.getString("nick_name", "小记游客");
    }

    public static void setPersonalSignature(String content) {
        SPService.putString("personal_signature", content);
    }

    public static String getPersonalSignature() {
        // Falls back to a fixed default signature when none has been saved.
        return SPService.getString("personal_signature", "人生如逆旅，我亦是行人。");
    }

    public static void setOpenId(String content) {
        SPService.putString("wx_open_id", content);
    }

    public static String getOpenId() {
        return SPService.getString("wx_open_id", "");
    }

    public static void setAvatar(String avatar) {
        SPService.putString("user_avatar", avatar);
    }

    public static String getAvatar() {
        return SPService.getString("user_avatar", "");
    }

    public static void setBlackStatus(int status) {
        SPService.putInt("willow_black", status);
    }

    public static boolean getBlackStatus() {
        // True only when the stored int is exactly -2. The default 0 and any other value give
        // false.
        return SPService.getInt("willow_black", 0) == -2;
    }

    public static void setIsVip(Integer is_vip) {
        // Expects a non-null value, since it is unboxed for the comparison. Only 1 stores true; 0,
        // 2 or any other number stores false.
        SPService.putBoolean("is_vip", is_vip == 1);
    }

    public static boolean getIsVip() {
        return SPService.getBoolean("is_vip", false);
    }

    public static void setVipEndTime(String endTime) {
        // Empty or null input is skipped, keeping the old end time. Otherwise the text is
        // reformatted through DateUtil.dateStr15 and parseDate with YMD_SEP, and that formatted
        // result is what gets stored.
        if (TextUtils.isEmpty(endTime)) return;
        SPService.putString("vip_endtime", DateUtil.parseDate(DateUtil.dateStr15(endTime), DateUtil.YMD_SEP));
    }

    public static String getVipEndTime() {
        // No default is passed here, so the value for an unset key is whatever SPService.getString
        // returns for a missing key.
        return SPService.getString("vip_endtime");
    }

    public static void setDaysMatterCount(int count) {
        // The count lives under its own key, separate from the model. Nothing here keeps the two
        // in step, so callers must update both.
        SPService.putInt("wilow_days_matter_num", count);
    }

    public static int getDaysMatterCount() {
        return SPService.getInt("wilow_days_matter_num", 0);
    }

    public static DaysMatterModel getDaysMatterModel() {
        return SPService.get("wilow_days_matter", DaysMatterModel.class);
    }

    public static void setDaysMatterModel(DaysMatterModel object) {
        SPService.put("wilow_days_matter", object);
    }

    public static void setMemoryDayCount(int count) {
        SPService.putInt("willow_memory_days_num", count);
    }

    public static int getMemoryDayCount() {
        return SPService.getInt("willow_memory_days_num", 0);
    }

    public static MemoryDayModel getMemoryDayModel() {
        return SPService.get("willow_memory_days", MemoryDayModel.class);
    }

    public static void setMemoryDayModel(MemoryDayModel object) {
        SPService.put("willow_memory_days", object);
    }

    public static void setTodoCount(int count) {
        SPService.putInt("willow_todo_num", count);
    }

    public static int getTodoCount() {
        return SPService.getInt("willow_todo_num", 0);
    }

    public static void setTodoModel(TodoModel object) {
        SPService.put("willow_todo", object);
    }

    public static TodoModel getTodoModel() {
        return SPService.get("willow_todo", TodoModel.class);
    }

    public static void setLocalDiary(DiaryLocalModel model) {
        // A null model is replaced with a fresh DiaryLocalModel, so the key always ends up holding
        // an object rather than being cleared.
        SPService.put("willow_local_diary", model == null ? new DiaryLocalModel() : model);
    }

    public static DiaryLocalModel getLocalDiaryModel() {
        return SPService.get("willow_local_diary", DiaryLocalModel.class);
    }

    public static void setHabitIcon(String icon) {
        SPService.putString("willow_habit_icon", icon);
    }

    public static String getHabitIcon() {
        return SPService.getString("willow_habit_icon", "");
    }

    public static void setTheme(int themeId) {
        SPService.putInt("theme_style", themeId);
    }

    public static int getTheme() {
        // Uses the id of ThemeEnum.THEME_NORMAL_MODEL when no theme has been chosen.
        return SPService.getInt("theme_style", ThemeEnum.THEME_NORMAL_MODEL.getId());
    }

    public static boolean getSkipVersion(Integer versionCode) {
        // Compares the stored int with the unboxed versionCode. With 12 stored, passing 12 gives
        // true and 13 gives false. When nothing is stored, the default 0 matches only a
        // versionCode of 0.
        return SPService.getInt("skip_version", 0) == versionCode;
    }

    public static void setSkipVersion(Integer versionCode) {
        SPService.putInt("skip_version", versionCode);
    }

    public static void setDeviceId(String deviceId) {
        SPService.putString("device_id", deviceId);
    }

    public static String getDeviceId() {
        return SPService.getString("device_id", "");
    }

    public static void setOaid(String oaid) {
        SPService.putString("oaid", oaid);
    }

    public static String getOaid() {
        return SPService.getString("oaid", "");
    }

    public static void setToolsShowList(List<ToolsSettingModel> models) {
        // Each list is written whole under one key. The matching getter rebuilds it with getList
        // and ToolsSettingModel as the element type.
        SPService.put("willow_tools_show", models);
    }

    public static List<ToolsSettingModel> getToolsShowList() {
        return SPService.getList("willow_tools_show", ToolsSettingModel.class);
    }

    public static void setToolsHiddenList(List<ToolsSettingModel> models) {
        SPService.put("willow_tools_hidden", models);
    }

    public static List<ToolsSettingModel> getToolsHiddenList() {
        return SPService.getList("willow_tools_hidden", ToolsSettingModel.class);
    }

    public static void setWidgetDaysMatterList(List<DaysMatterLocalModel> models) {
        // Stores the entries for the days-matter widget as one list, read back as
        // DaysMatterLocalModel elements.
        SPService.put("willow_widget_days_matter", models);
    }

    public static List<DaysMatterLocalModel> getWidgetDaysMatterList() {
        return SPService.getList("willow_widget_days_matter", DaysMatterLocalModel.class);
    }

    public static void setAndroidId(String androidId) {
        // Blank ids are not stored, so an earlier valid id is never overwritten by an empty one.
        if (StringUtils.isBlank(androidId)) return;
        SPService.putString("android_id", androidId);
    }

    public static String getAndroidId() {
        String id = SPService.getString("android_id", "");
        // When no id is saved, a new random UUID is returned but not written back. Repeated calls
        // in that state therefore return different values.
        return TextUtils.isEmpty(id) ? UUID.randomUUID().toString() : id;
    }

}
