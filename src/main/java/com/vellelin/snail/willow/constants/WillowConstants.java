/*
 * Holds shared int codes; IS_LOCKED_COLLECTION and COL_OPT_EDIT both equal 1, so each value only
 * has meaning within its own check.
 */
package com.vellelin.snail.willow.constants;

public class WillowConstants {

  /* 锁定集合 */
  public static final int IS_LOCKED_COLLECTION = 1;

  /* 集合编辑 */
  public static final int COL_OPT_EDIT = 1;
  /* 集合删除 */
  public static final int COL_OPT_DEL = 2;
  /* 集合列表 */
  public static final int COL_OPT_LIST = 3;

  /* 系统重置密码 */
  public static final int RESET_PWD_CODE = 0x1B59;
  /* 时光机寄出的信件 */
  public static final int SEND_LETTER_SUCCESS = 0x1771;
}
