/*
 * Fixes the three tabs in declaration order, each holding a title and a selected and a normal
 * mipmap resource id.
 */
package com.vellelin.snail.willow.constants;

import com.vellelin.snail.adp.R;

/**
 * TAB管理
 */
public enum TabEnum {

  TAB_HOME("日记", R.mipmap.icon_card_selected, R.mipmap.icon_card_normal),
  TAB_TOOL("小工具", R.mipmap.ic_tools_selected, R.mipmap.ic_tools_unselected),
  TAB_MINE("我的", R.mipmap.icon_mine_selected, R.mipmap.icon_mine_normal);

  private String title;
  private int selected;
  private int normal;

  TabEnum(String title, int selected, int normal) {
    this.title = title;
    this.selected = selected;
    this.normal = normal;
  }

  public int getNormal() {
    return normal;
  }

  public int getSelected() {
    return selected;
  }

  public String getTitle() {
    return title;
  }

  /**
   * Each constant is one shared instance, so these setters change the value every later caller
   * reads for the rest of the process.
   */
  public void setNormal(int normal) {
    this.normal = normal;
  }

  public void setSelected(int selected) {
    this.selected = selected;
  }

  public void setTitle(String title) {
    this.title = title;
  }
}
