package com.vellelin.snail.willow.model;

import com.vellelin.adp.base.BaseResModel;

import java.util.List;

/**
 * 图片/视频分页结果：{code, msg, data:[DiaryMediaItem], totalPage}
 */
public class DiaryMediaModel extends BaseResModel<List<DiaryMediaItem>> {
}
