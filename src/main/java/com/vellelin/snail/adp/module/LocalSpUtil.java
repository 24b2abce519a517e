package com.vellelin.snail.adp.module;

import android.content.Context;
import android.text.TextUtils;

import com.vellelin.snail.adp.constants.ThemeEnum;
import com.vellelin.snail.adp.module.adsdk.BusiAdModel;
import com.vellelin.snail.adp.module.tinytool.DaysMatterModel;
import com.vellelin.snail.adp.module.tinytool.MemoryDayModel;
import com.vellelin.snail.adp.module.tinytool.TodoModel;
import com.vellelin.snail.adp.utils.DateUtil;
import com.vellelin.snail.adp.utils.SPService;

public class LocalSpUtil {

    public static void init(Context context, String spName){
        SPService.init(context, spName);
    }

    public static void setAdSwitch(String code, BusiAdModel adModel){
        SPService.put(IAdpModule.AD_SWITCH+code, adModel);
    }

    public static boolean getAdSwitch(String code) {
        BusiAdModel ad = SPService.get(IAdpModule.AD_SWITCH+code, BusiAdModel.class);
        return ad != null && ad.getStatus() > 0;
    }

    public static boolean getSplashAdSwitch(String code) {
        BusiAdModel ad = SPService.get(IAdpModule.AD_SWITCH + code, BusiAdModel.class);
        return ad!=null && getAdSwitch(code) && ad.getSplashFlag() > 0;
    }

    public static void setLoginStatus(int status) {
        SPService.putInt("login_status", status);
    }

    public static int getLoginStatus(){
        return SPService.getInt("login_status",0);
    }

    public static String getUserName(String defaultName){
        return SPService.getString("account_name", defaultName);
    }

    public static void setUserName(String userName){
        SPService.putString("account_name", userName);
    }

    public static String getUserId(){
        return SPService.getString("user_id", "0");
    }
    public static void setUserId(String userId){
        SPService.putString("user_id", userId);
    }

    public static void setPrivacyRead(boolean read) {
        SPService.putBoolean(IAdpModule.APP_PRIVACY_POLICY, read);
    }

    public static boolean getPrivacyRead(){
        return SPService.getBoolean(IAdpModule.APP_PRIVACY_POLICY,false);
    }

    public static void setNickName(String nickName){
        SPService.putString("nick_name", nickName);
    }

    public static String getNickName(){
        return SPService.getString("nick_name", "微录游客");
    }

    public static void setPersonalSignature(String sign) {
        SPService.putString("personal_signature", sign);
    }

    public static String getPersonalSignature(){
        return SPService.getString("personal_signature", "人生如逆旅，我亦是行人。");
    }

    public static void setOpenId(String openId) {
        SPService.putString("wx_open_id", openId);
    }

    public static String getOpenId() {
        return SPService.getString("wx_open_id", "");
    }

    public static void setAvatar(String avatar) {
        SPService.putString("user_avatar", avatar);
    }

    public static void setBlackUser(int blackStatus) {
        SPService.putInt("willow_black", blackStatus);
    }

    public static boolean getBlackStatus(){
        int status = SPService.getInt("willow_black", 0);
        return status==-2;
    }

    public static String getAvatar(){
        return SPService.getString("user_avatar", "");
    }

    public static void setIsVip(Integer vip) {
        SPService.putBoolean("is_vip", vip == 1);
    }

    public static boolean getIsVip(){
        return SPService.getBoolean("is_vip", false);
    }

    public static void setVipEndTime(String vipEndTime){
        if (TextUtils.isEmpty(vipEndTime)) return;
        vipEndTime = DateUtil.parseDate(DateUtil.dateStr15(vipEndTime), "yyyy-MM-dd");
        SPService.putString("vip_endtime", vipEndTime);
    }

    public static String getVipEndTime(){
        return SPService.getString("vip_endtime");
    }

    public static void setDaysMatterCount(int num) {
        SPService.putInt("wilow_days_matter_num", num);
    }

    public static int getDaysMatterCount(){
        return SPService.getInt("wilow_days_matter_num", 0);
    }

    public static DaysMatterModel getDaysMatterModel() {
       return SPService.get("wilow_days_matter", DaysMatterModel.class);
    }

    public static void setDaysMatterModel(DaysMatterModel data) {
        SPService.put("wilow_days_matter", data);
    }

    public static void setMemoryDayCount(int num) {
        SPService.putInt("willow_memory_days_num", num);
    }
    public static int getMemoryDayCount() {
        return SPService.getInt("willow_memory_days_num", 0);
    }

    public static MemoryDayModel getMemoryDayModel() {
        return SPService.get("willow_memory_days", MemoryDayModel.class);
    }

    public static void setMemoryDayModel(MemoryDayModel data) {
        SPService.put("willow_memory_days", data);
    }

    public static void setTodoCount(int num) {
        SPService.putInt("willow_todo_num", num);
    }

    public static int getTodoCount(){
        return SPService.getInt("willow_todo_num", 0);
    }

    public static void setTodoModel(TodoModel data) {
        SPService.put("willow_todo", data);
    }

    public static TodoModel getTodoModel() {
        return SPService.get("willow_todo", TodoModel.class);
    }

    public static void setHabitIcon(String url){
        SPService.putString("willow_habit_icon", url);
    }

    public static String getHabitIcon(){
        return SPService.getString("willow_habit_icon", "");
    }

    public static void setTheme(int theme) {
        SPService.putInt(IAdpModule.THEME_STYLE, theme);
    }

    public static int getTheme() {
        return SPService.getInt(IAdpModule.THEME_STYLE, ThemeEnum.THEME_NORMAL_MODEL.getId());
    }

    public static boolean getSkipVersion(Integer versionCode) {
        int skipVersion = SPService.getInt(IAdpModule.SKIP_VERSION, 0);
        return skipVersion == versionCode;
    }

    public static void setSkipVersion(Integer versionCode) {
        SPService.putInt(IAdpModule.SKIP_VERSION, versionCode);
    }
}
