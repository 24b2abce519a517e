/*
 * String keys for stored tool data, where days matter, memory days and to-dos each pair a key with
 * a _NUM companion key, and integer function codes 1 to 7 plus 10 that identify each tool.
 */
package com.vellelin.snail.adp.module.tinytool;

/**
 * 工具常量
 */
public interface ITinyToolConstant {
    // 倒数日
    String DAYS_MATTER_KEY = "wilow_days_matter";
    String DAYS_MATTER_NUM_KEY = "wilow_days_matter_num";
    int FUNC_DAYS_MATTER = 1;
    // 纪念日
    String MEMORY_DAYS_KEY = "willow_memory_days";
    String MEMORY_DAYS_NUM_KEY = "willow_memory_days_num";
    int FUNC_MEMORY_DAY = 2;
    // 待办事
    String TODO_KEY = "willow_todo";
    String TODO_KEY_NUM = "willow_todo_num";
    int FUNC_TODO_LIST = 3;
    // 时光信笺
    int FUNC_TIME_LETTER = 4;
    // 习惯打卡
    String HABIT_ICON = "willow_habit_icon";
    int FUNC_HABIT_SIGN = 5;
    // 阅读
    int FUNC_READING = 6;
    // 记账
    int FUNC_ACCOUNTING = 7;
    // 合伙人
    int FUNC_PARTNER = 10;
}
