/*
 * Two editor bottom-bar actions, each carrying a fixed integer type code that getType returns.
 */
package com.vellelin.snail.diary.constants;

/**
 * 编辑器底部按钮事件
 */
public enum DiaryEvent {

    PUBLISH_NEW(1),     //发布
    SAVE_DRAFT(2);      //存草稿

    private final int type;

    DiaryEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
