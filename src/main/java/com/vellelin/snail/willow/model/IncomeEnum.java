/*
 * Lists the income categories with ids 1 to 9, each carrying a normal icon, a selected icon, a
 * label and an initial selected flag. Lookups by id scan all constants and fall back to
 * INCOME_GONGZI when nothing matches.
 */
package com.vellelin.snail.willow.model;

import com.vellelin.snail.willow.R;

public enum IncomeEnum {
    /**
     * The only constant built with isSelected true, and the fallback for both lookups.
     */
    INCOME_GONGZI(1, R.mipmap.ic_ab_gongzi, R.mipmap.ic_ab_gongzi_selected, "工资", true),
    INCOME_JIANGJIN(2, R.mipmap.ic_ab_jiangjin, R.mipmap.ic_ab_jiangjin_selected, "奖金", false),
    /**
     * Its label 红包 is the same as EXPAND_HONGBAO's, so the label alone does not tell income from
     * expense; only the ids, 3 and 61, differ.
     */
    INCOME_HONGBAO(3, R.mipmap.ic_ab_hongbao, R.mipmap.ic_ab_hongbao_selected, "红包", false),
    INCOME_LICAI(4, R.mipmap.ic_ab_licai, R.mipmap.ic_ab_licai_selected, "投资理财", false),
    INCOME_JIANZHI(5, R.mipmap.ic_ab_jianzhi, R.mipmap.ic_ab_jianzhi_selected, "兼职", false),
    INCOME_SHOUKUAN(6, R.mipmap.ic_ab_shoukuan, R.mipmap.ic_ab_shoukuan_selected, "收款", false),
    INCOME_JIERU(7, R.mipmap.ic_ab_jieru, R.mipmap.ic_ab_jieru_selected, "借入", false),
    INCOME_ERSHOUWP(8, R.mipmap.ic_ab_ershou, R.mipmap.ic_ab_ershou_selected, "二手物品", false),
    INCOME_FUYE(9, R.mipmap.ic_ab_fuye, R.mipmap.ic_ab_fuye_selected, "副业", false),
    ;
    /**
     * Mutable through the setters below; a change affects the one shared constant everywhere it is
     * used.
     */
    private int id;
    private int icon;
    private int selectedIcon;
    private String label;
    private boolean isSelected;

    public static String getLabelById(int id) {
        for (IncomeEnum bean : values()) {
            if (bean.getId() == id) {
                return bean.getLabel();
            }
        }
        return INCOME_GONGZI.getLabel();
    }

    /**
     * Returns selectedIcon: e.g. id 4 gives ic_ab_licai_selected, and id 10, matching nothing,
     * gives ic_ab_gongzi_selected.
     */
    public static int getIconById(int id) {
        for (IncomeEnum bean : values()) {
            if (bean.getId() == id) {
                return bean.getSelectedIcon();
            }
        }
        return INCOME_GONGZI.getSelectedIcon();
    }


    IncomeEnum(int id, int icon, int selectedIcon, String label, boolean isSelected) {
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

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setSelectedIcon(int selectedIcon) {
        this.selectedIcon = selectedIcon;
    }
}
