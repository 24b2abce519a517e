/*
 * String keys used to store and read tool data such as to-do items, event days and which tools are
 * shown or hidden.
 */
package com.vellelin.adp.function;

//工具保存的Key
public interface ToolsConstant {

    /**
     * Changing any value here changes the key used, so data saved under the old string is no
     * longer read through this constant.
     */
    String MEMORY_DAYS_KEY = "willow_memory_days";//展示的纪念日

    String MEMORY_DAYS_NUM_KEY = "willow_memory_days_num";//纪念日数量

    String HABIT_ICON = "willow_habit_icon";//保存习惯标识

    String DAYS_MATTER_KEY = "wilow_days_matter"; //纪念日余下详情数据

    String DAYS_MATTER_NUM_KEY = "wilow_days_matter_num"; //纪念日余下数量

    String WIDGET_DAYS_MATTER = "willow_widget_days_matter"; //纪念日详情展示

    //隐藏工具
    String HIDDEN_TOOLS = "willow_tools_hidden";

    //待办事项数量
    String TODO_KEY_NUM = "willow_todo_num";

    //显示工具
    String SHOW_TOOLS = "willow_tools_show";

    //待办事项内容SP文件
    String TODO_KEY = "willow_todo";

}
