/*
 * Lists the eight tools, each with a numeric id, a label, an icon, a title background, a slogan
 * image, a content background and a text shown in the content area. getBeanById maps a stored int
 * id back to its constant by scanning values() in declaration order. The getters read the fields,
 * and the setters overwrite them on the single shared constant.
 */
package com.vellelin.snail.willow.constants;

import com.vellelin.snail.willow.R;

public enum ToolsEnum {

  /**
   * Ids run 1 to 8 with no gaps or repeats, so getBeanById finds at most one match; argument order
   * is id, label, icon, title background, slogan, content background, shown text.
   */
  DAYS_MATTER(1, "倒数日", R.mipmap.ic_days_matter, R.drawable.bg_days_matter_top, R.mipmap.ic_slogan_day_matters, R.drawable.bg_tool_days_matter, "暂无记录"),
  MEMORY_DAY(2, "纪念日", R.mipmap.ic_memory_days, R.drawable.bg_memory_day_top, R.mipmap.ic_slogan_memory_days, R.drawable.bg_tool_memory_day, "暂无记录"),
  TODO_LIST(3, "待办事项", R.mipmap.ic_todo_list, R.drawable.bg_todo_top, R.mipmap.ic_slogan_todo_list, R.drawable.bg_tool_todo, "暂无记录"),
  TIME_LETTER(4, "时光信件", R.mipmap.ic_time_letters, R.drawable.bg_time_letter_top, R.mipmap.ic_slogan_time_letters, R.drawable.bg_tool_time_letter, "给未来的自己或TA"),
  HABIT_SIGN(5, "习惯打卡", R.mipmap.ic_habit_sign, R.drawable.bg_habit_sign_top, R.mipmap.ic_slogan_habit_sign, R.drawable.bg_tool_habit, "少年若天成"),
  READING_NOTE(6, "读书笔记", R.mipmap.ic_reading_note, R.drawable.bg_reading_note_top, R.mipmap.ic_slogan_reading_note, R.drawable.bg_tool_reading_note, "腹有诗书气自华"),
  ACCOUNT_BOOK(7, "记账本", R.mipmap.ic_accounting_book, R.drawable.bg_accounting_book_top, R.mipmap.ic_slogan_accounting_book, R.drawable.bg_tool_accounting_book, "取之有道, 用之有方"),
  BUILD_WILLOW(8, "共筑小记村", R.mipmap.ic_build_willow, R.drawable.bg_build_willow_top, R.mipmap.ic_slogan_build_willow, R.drawable.bg_tool_build_willow, "共建小而美");

  private int id;
  private String label;
  private int icon;
  private int titleBg;
  private int slogan;
  private int contentBg;
  private String contentShow;

  ToolsEnum(int id, String label, int icon, int titleBg, int slogan, int contentBg, String contentShow){
    this.id = id;
    this.label = label;
    this.icon = icon;
    this.titleBg = titleBg;
    this.slogan = slogan;
    this.contentBg = contentBg;
    this.contentShow = contentShow;
  }

  /**
   * Linear scan that returns the first constant whose current id equals the argument, e.g. 5 gives
   * HABIT_SIGN; an id with no match, such as 0 or 9, returns null, so callers must check before
   * use.
   */
  public static ToolsEnum getBeanById(int id) {
    for (ToolsEnum tool : values()) {
      if (id == tool.getId()) {
        return tool;
      }
    }
    return null;
  }


  public int getContentBg() {
    return contentBg;
  }

  public String getContentShow() {
    return contentShow;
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

  public int getSlogan() {
    return slogan;
  }

  public int getTitleBg() {
    return titleBg;
  }

  public void setContentBg(int contentBg) {
    this.contentBg = contentBg;
  }

  public void setContentShow(String contentShow) {
    this.contentShow = contentShow;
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

  public void setSlogan(int slogan) {
    this.slogan = slogan;
  }

  public void setTitleBg(int titleBg) {
    this.titleBg = titleBg;
  }
}
