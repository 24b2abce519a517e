/*
 * One entry of the tools visibility setting: an id, a drawable resource id for the icon and a
 * display label, with plain getters and setters and no validation.
 */
package com.vellelin.adp.function;

/**
 * 小工具显示/隐藏设置（Gson 列表存入 SharedPreferences）
 */
public class ToolsSettingModel {

    private int id;
    // 图标资源 id
    private int icon;
    private String label;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
