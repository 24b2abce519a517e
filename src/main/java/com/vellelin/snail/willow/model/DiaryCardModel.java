package com.vellelin.snail.willow.model;

import com.vellelin.adp.base.BaseResModel;

import java.util.List;

/**
 * 日记列表分页结果：{code, msg, data:[DiaryCardItem], totalPage}
 */
public class DiaryCardModel extends BaseResModel<List<DiaryCardItem>> {
}
