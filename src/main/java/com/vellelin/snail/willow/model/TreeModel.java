package com.vellelin.snail.willow.model;

import com.vellelin.adp.base.BaseResModel;

import java.util.List;

/**
 * 树洞动态分页结果：{code, msg, data:[TreeItem], totalPage}
 */
public class TreeModel extends BaseResModel<List<TreeItem>> {
}
