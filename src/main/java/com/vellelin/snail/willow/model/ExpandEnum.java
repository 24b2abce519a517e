/*
 * Lists the expense categories, each with an id from 51 to 72, a normal icon, a selected icon, a
 * display label and an initial selected flag. The static lookups scan every constant by id and
 * fall back to EXPAND_CANYIN for an id that matches none, so callers get an icon or label even for
 * an unknown id. These ids do not overlap IncomeEnum's 1 to 9.
 */
package com.vellelin.snail.willow.model;

import com.vellelin.snail.willow.R;

public enum ExpandEnum {
    /**
     * The only constant created with isSelected true, and also the fallback for both lookups.
     */
    EXPAND_CANYIN(51, R.mipmap.ic_ab_canyin, R.mipmap.ic_ab_canyin_selected, "餐饮", true),
    EXPAND_JIAOTONG(52, R.mipmap.ic_ab_jiaotong, R.mipmap.ic_ab_jiaotong_selected, "交通", false),
    EXPAND_GOUWU(53, R.mipmap.ic_ab_gouwu, R.mipmap.ic_ab_gouwu_selected, "购物", false),
    EXPAND_FUSHI(54, R.mipmap.ic_ab_fushi, R.mipmap.ic_ab_fushi_selected, "服饰", false),
    EXPAND_YULE(55, R.mipmap.ic_ab_yule, R.mipmap.ic_ab_yule_selected, "娱乐", false),
    EXPAND_FANGZU(56, R.mipmap.ic_ab_fangzu, R.mipmap.ic_ab_fangzu_selected, "房租", false),
    EXPAND_RIYONGPIN(57, R.mipmap.ic_ab_riyongpin, R.mipmap.ic_ab_riyongpin_selected, "日用品", false),
    EXPAND_LVYOU(58, R.mipmap.ic_ab_lvyou, R.mipmap.ic_ab_lvyou_selected, "旅游", false),
    EXPAND_CHONGWU(59, R.mipmap.ic_ab_chongwu, R.mipmap.ic_ab_chongwu_selected, "宠物", false),

    EXPAND_HUAZHUANG(60, R.mipmap.ic_ab_hufu, R.mipmap.ic_ab_hufu_selected, "化妆护肤", false),
    EXPAND_HONGBAO(61, R.mipmap.ic_ab_hongbao, R.mipmap.ic_ab_hongbao_selected, "红包", false),
    EXPAND_HUAFEI(62, R.mipmap.ic_ab_huafei, R.mipmap.ic_ab_huafei_selected, "话费", false),
    EXPAND_XUEXI(63, R.mipmap.ic_ab_xuexi, R.mipmap.ic_ab_xuexi_selected, "学习", false),
    EXPAND_SHJF(64, R.mipmap.ic_ab_shjf, R.mipmap.ic_ab_xuexi_selected, "生活缴费", false),
    EXPAND_YDJS(65, R.mipmap.ic_ab_sport, R.mipmap.ic_ab_sport_selected, "运动健身", false),
    EXPAND_YILIAO(66, R.mipmap.ic_ab_yiliao, R.mipmap.ic_ab_yiliao_selected, "医疗", false),
    EXPAND_JIATING(67, R.mipmap.ic_ab_jiating, R.mipmap.ic_ab_jiating_selected, "家庭开支", false),
    EXPAND_HUANKUAN(68, R.mipmap.ic_ab_huankuan, R.mipmap.ic_ab_huankuan_selected, "还款", false),
    EXPAND_JIECHU(69, R.mipmap.ic_ab_jiechu, R.mipmap.ic_ab_jiechu_selected, "借出", false),
    EXPAND_WEIXIU(70, R.mipmap.ic_ab_weixiu, R.mipmap.ic_ab_weixiu_selected, "维修", false),
    EXPAND_BANGONG(71, R.mipmap.ic_ab_bangong, R.mipmap.ic_ab_bangong_selected, "办公", false),
    EXPAND_SHEJIAO(72, R.mipmap.ic_ab_shejiao, R.mipmap.ic_ab_shejiao_selected, "社交", false),
    ;

    /**
     * The fields are not final and have setters, so a change made through them alters the single
     * shared constant for every later caller in the process, including the lookups below.
     */
    private int id;
    private int icon;
    private int selectedIcon;
    private String label;
    private boolean isSelected;

    /**
     * Returns the selected icon, not icon: e.g. id 55 yields ic_ab_yule_selected, and an id with
     * no match, such as 99, yields ic_ab_canyin_selected.
     */
    public static int getIconById(int id) {
        for (ExpandEnum bean : values()) {
            if (bean.getId() == id) {
                return bean.getSelectedIcon();
            }
        }
        return EXPAND_CANYIN.getSelectedIcon();
    }


    /**
     * Same linear scan as getIconById: with ids as declared, 72 gives 社交, while 0 or any id
     * outside 51 to 72 gives 餐饮.
     */
    public static String getLabelById(int id) {
        for (ExpandEnum bean : values()) {
            if (bean.getId() == id) {
                return bean.getLabel();
            }
        }
        return EXPAND_CANYIN.getLabel();
    }


    ExpandEnum(int id, int icon, int selectedIcon, String label, boolean isSelected) {
        this.id = id;
        this.icon = icon;
        this.selectedIcon = selectedIcon;
        this.label = label;
        this.isSelected = isSelected;
    }

    public int getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public int getSelectedIcon() {
        return selectedIcon;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * Writes isSelected on the shared constant, so the flag seen by every other user of this
     * constant changes too.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setSelectedIcon(int selectedIcon) {
        this.selectedIcon = selectedIcon;
    }
}
