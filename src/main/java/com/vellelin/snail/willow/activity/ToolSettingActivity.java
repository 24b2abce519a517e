/*
 * Lets the user choose which tools are shown and in what order, using a shown list that can be
 * reordered by long-press drag and a hidden list. Removing a row from the shown list moves it to
 * the hidden list, and adding a row from the hidden list moves it back, with items matched by id.
 * Each change is written through LocalSpUtil. On resume both lists are reloaded from storage, and
 * the shown list falls back to one entry per ToolsEnum constant. Reset restores that default and
 * empties the hidden list, and showList and hiddenList are re-read from the adapters before each
 * edit so they track what is on screen.
 */
package com.vellelin.snail.willow.activity;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter4.dragswipe.QuickDragAndSwipe;
import com.chad.library.adapter4.dragswipe.listener.OnItemDragListener;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.vellelin.adp.base.BaseActivity;
import com.vellelin.adp.function.ToolsSettingModel;
import com.vellelin.adp.utils.LocalSpUtil;
import com.vellelin.adp.widget.WillowLinearLayoutManager;
import com.vellelin.snail.willow.R;
import com.vellelin.snail.willow.adpter.ToolsHiddenAdapter;
import com.vellelin.snail.willow.adpter.ToolsShowAdapter;
import com.vellelin.snail.willow.constants.ToolsEnum;

import java.util.ArrayList;
import java.util.List;

public class ToolSettingActivity extends BaseActivity implements View.OnClickListener, ToolsShowAdapter.OnItemRemoveListener, ToolsHiddenAdapter.OnItemAddListener {

  private List<ToolsSettingModel> showList = new ArrayList<>();
  private List<ToolsSettingModel> hiddenList = new ArrayList<>();
  private ToolsShowAdapter showAdapter;
  private ToolsHiddenAdapter hiddenAdapter;

  /**
   * Dragging is limited to up and down and starts on long press; no swipe is configured, and it is
   * attached only to the shown list in initView.
   */
  QuickDragAndSwipe quickDragAndSwipe = new QuickDragAndSwipe()
    .setDragMoveFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN)
    .setLongPressDragEnabled(true);
  /**
   * Highlights the dragged row with a short fade to light gray, then persists the new order once
   * the drag ends.
   */
  private final OnItemDragListener itemDragListener = new OnItemDragListener() {

    @Override
    public void onItemDragStart(RecyclerView.ViewHolder holder, int pos) {
      showList = showAdapter.getItems();
      // With a single item there is nothing to reorder, so the highlight is skipped.
      if (showList.size() == 1) {
        return;
      }
      QuickViewHolder itemHolder = (QuickViewHolder) holder;
      if (itemHolder == null) {
        return;
      }
      ValueAnimator valueAnimator = ValueAnimator.ofArgb(Color.WHITE, Color.rgb(245, 245, 245));
      valueAnimator.addUpdateListener(animation -> itemHolder.itemView.setBackgroundColor((int) animation.getAnimatedValue()));
      valueAnimator.setDuration(300L);
      valueAnimator.start();
    }

    @Override
    public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {

    }

    // Runs the reverse fade, then persists the adapter's items, which the show adapter as data
    // callback reordered during the drag.
    @Override
    public void onItemDragEnd(RecyclerView.ViewHolder holder, int pos) {
      QuickViewHolder itemHolder = (QuickViewHolder) holder;
      ValueAnimator valueAnimator = ValueAnimator.ofArgb(Color.rgb(245, 245, 245), Color.WHITE);
      valueAnimator.addUpdateListener(animation -> itemHolder.itemView.setBackgroundColor((int) animation.getAnimatedValue()));
      valueAnimator.setDuration(300L);
      valueAnimator.start();
      // 保存列表数据
      LocalSpUtil.setToolsShowList(showAdapter.getItems());
    }
  };

  @Override
  protected int initLayout() {
    return R.layout.activity_tool_setting;
  }

  @Override
  protected void initView() {
    findViewById(R.id.tool_setting_back).setOnClickListener(this);
    findViewById(R.id.tools_setting_reset).setOnClickListener(this);

    RecyclerView toolShowRecyclerView = findViewById(R.id.tools_show_list);
    toolShowRecyclerView.setLayoutManager(new WillowLinearLayoutManager(this));
    showAdapter = new ToolsShowAdapter(this);
    // Both adapters start from empty field lists; onResume supplies the stored contents.
    showAdapter.submitList(showList);
    toolShowRecyclerView.setAdapter(showAdapter);
    quickDragAndSwipe.attachToRecyclerView(toolShowRecyclerView)
      .setDataCallback(showAdapter)
      .setItemDragListener(itemDragListener);
    showAdapter.setAnimationEnable(true);
    showAdapter.setListener(this);

    RecyclerView toolHiddenRecyclerView = findViewById(R.id.tools_hidden_list);
    toolHiddenRecyclerView.setLayoutManager(new WillowLinearLayoutManager(this));
    hiddenAdapter = new ToolsHiddenAdapter();
    hiddenAdapter.submitList(hiddenList);
    toolHiddenRecyclerView.setAdapter(hiddenAdapter);
    hiddenAdapter.setAnimationEnable(true);
    hiddenAdapter.setListener(this);
  }

  @Override
  protected void handleData(String data) {

  }

  @Override
  public void onClick(View v) {
    if (v.getId() == R.id.tool_setting_back) {
      finish();
    }
    if (v.getId() == R.id.tools_setting_reset) {
      reset();
    }
  }

  @Override
  public void onItemRemove(ToolsSettingModel model, int index) {
    Log.d("tools_data_remove", JSONObject.toJSONString(model) + "-" + index);
    showList = showAdapter.getItems();
    // 若当前展示列表为空，则不处理
    if (showList.size() == 0) {
      return;
    }
    // 删除当前展示列表
    showList.removeIf(og -> og.getId() == model.getId());
    showAdapter.submitList(showList);
    // 保存展示的列表
    LocalSpUtil.setToolsShowList(showList);
    // 在隐藏列表增加该项
    hiddenList = hiddenAdapter.getItems();
    // Ids already hidden, used for the duplicate check below.
    List<Integer> collect = new ArrayList<>();
    for (ToolsSettingModel m : hiddenList) {
      collect.add(m.getId());
    }
    if (!collect.contains(model.getId())) {
      hiddenList.add(model);
      // 保存隐藏的列表
      LocalSpUtil.setToolsHiddenList(hiddenList);
      hiddenAdapter.submitList(hiddenList);
    }
  }

  @Override
  public void onItemAdd(ToolsSettingModel model, int index) {
    Log.d("tools_data_add", JSONObject.toJSONString(model) + "-" + index);
    hiddenList = hiddenAdapter.getItems();
    if (hiddenList.size() == 0) {
      return;
    }
    // 删除隐藏列表中该项
    hiddenList.removeIf(m -> m.getId() == model.getId());
    hiddenAdapter.submitList(hiddenList);
    LocalSpUtil.setToolsHiddenList(hiddenList);

    // 在展示列表中增加该项
    List<Integer> collect = new ArrayList<>();
    // Re-read after the hidden edit so the duplicate check sees the current shown items.
    showList = showAdapter.getItems();
    for (ToolsSettingModel m : showList) {
      collect.add(m.getId());
    }
    if (!collect.contains(model.getId())) {
      showList.add(model);
      showAdapter.submitList(showList);
      // 保存展示的列表
      LocalSpUtil.setToolsShowList(showList);
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    // 展示列表渲染
    renderShowList();
    // 隐藏列表渲染
    renderHiddenList();
  }

  /**
   * A stored list that is null or empty counts as none, so the defaults are both shown and saved;
   * otherwise the stored order is shown as is.
   */
  private void renderShowList() {
    List<ToolsSettingModel> list = LocalSpUtil.getToolsShowList();
    Log.d("tools_data_show", JSONObject.toJSONString(list));
    if (list == null || list.size() <= 0) {
      List<ToolsSettingModel> defaultModels = getToolsDataDefault();
      showAdapter.submitList(defaultModels);
      LocalSpUtil.setToolsShowList(defaultModels);
      return;
    }
    showAdapter.submitList(list);
  }

  /**
   * Builds one model per ToolsEnum constant in declaration order, copying id, icon and label, as a
   * new list on every call.
   */
  private List<ToolsSettingModel> getToolsDataDefault() {
    List<ToolsSettingModel> list = new ArrayList<>();
    for (ToolsEnum toolsEnum : ToolsEnum.values()) {
      ToolsSettingModel model = new ToolsSettingModel();
      model.setId(toolsEnum.getId());
      model.setIcon(toolsEnum.getIcon());
      model.setLabel(toolsEnum.getLabel());
      list.add(model);
    }
    return list;
  }

  /**
   * With nothing stored, the hidden adapter keeps its current items, which on first open are the
   * empty field list.
   */
  private void renderHiddenList() {
    List<ToolsSettingModel> list = LocalSpUtil.getToolsHiddenList();
    Log.d("tools_data_hidden", JSONObject.toJSONString(list));
    if (list == null || list.size() <= 0) {
      return;
    }
    hiddenAdapter.submitList(list);
  }

  /**
   * Restores the default shown list and an empty hidden list, both on screen and in storage.
   */
  private void reset() {
    showList.clear();
    List<ToolsSettingModel> defaultModels = getToolsDataDefault();
    showList = defaultModels;
    showAdapter.submitList(defaultModels);
    // The lists are replaced wholesale, so notifyDataSetChanged makes every row rebind.
    showAdapter.notifyDataSetChanged();
    LocalSpUtil.setToolsShowList(defaultModels);
    // 清空隐藏的列表
    hiddenList.clear();
    hiddenAdapter.submitList(hiddenList);
    hiddenAdapter.notifyDataSetChanged();
    LocalSpUtil.setToolsHiddenList(hiddenList);
  }
}
