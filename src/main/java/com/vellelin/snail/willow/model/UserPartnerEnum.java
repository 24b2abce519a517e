/*
 * Four fixed feature entries, each with an id, display name, icon resource id, open flag and
 * label; only FUNC_SIGN_SCORE has open true and a non-empty label.
 */
package com.vellelin.snail.willow.model;

import com.vellelin.snail.willow.R;

/**
 * 共筑小记村功能（open 为 true 时显示 label）
 */
public enum UserPartnerEnum {

    FUNC_ANNOUNCE(1, "小记公告", R.mipmap.icon_mine_announce, false, ""),
    FUNC_SIGN_SCORE(2, "鼓励一下", R.mipmap.ic_hearten_me, true, "去应用市场评分"),
    FUNC_SHARE_APP(3, "分享小记", R.mipmap.ic_share_app, false, ""),
    FUNC_AUTHOR_REPLY(4, "作者回复", R.mipmap.ic_author_reply, false, "");

    private final int id;
    /**
     * getName returns this display text, unlike the enum's built-in name(), which returns the
     * constant identifier such as FUNC_ANNOUNCE.
     */
    private final String name;
    /**
     * Drawable resource id from R.mipmap, not an image.
     */
    private final int icon;
    private final boolean open;
    private final String label;

    UserPartnerEnum(int id, String name, int icon, boolean open, String label) {
        this.id = id;
        this.name = name;
        this.icon = icon;
        this.open = open;
        this.label = label;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }

    public boolean isOpen() {
        return open;
    }

    public String getLabel() {
        return label;
    }
}
