/*
 * Shows the tool grid: a two-column list of tool cards. Their order comes from the saved show list
 * in LocalSpUtil, or from every ToolsEnum entry when nothing is saved. initView wires the grid and
 * the click handlers, and onResume rebuilds the list each time the fragment comes back to the
 * foreground. setExtraInfo then fills in counts and preview text for the days-matter, memory-day
 * and to-do cards from locally stored data. Tapping a card goes through enterFunction, which sends
 * visitor users to login and otherwise maps the card id to its activity; the settings icon opens
 * ToolSettingActivity.
 */
package com.vellelin.snail.willow.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vellelin.adp.base.BaseFragment;
import com.vellelin.adp.function.DaysMatterModel;
import com.vellelin.adp.function.MemoryDayModel;
import com.vellelin.adp.function.TodoModel;
import com.vellelin.adp.function.ToolsSettingModel;
import com.vellelin.adp.utils.DateUtil;
import com.vellelin.adp.utils.LocalSpUtil;
import com.vellelin.snail.willow.R;
import com.vellelin.snail.willow.activity.AccountBookActivity;
import com.vellelin.snail.willow.activity.DaysMatterActivity;
import com.vellelin.snail.willow.activity.HabitActivity;
import com.vellelin.snail.willow.activity.LetterFuncActivity;
import com.vellelin.snail.willow.activity.MemoryDayActivity;
import com.vellelin.snail.willow.activity.PassportLoginEnterActivity;
import com.vellelin.snail.willow.activity.ReadBookMainActivity;
import com.vellelin.snail.willow.activity.TodoListActivity;
import com.vellelin.snail.willow.activity.ToolSettingActivity;
import com.vellelin.snail.willow.activity.UserPartnerActivity;
import com.vellelin.snail.willow.adpter.ToolsAdapter;
import com.vellelin.snail.willow.constants.ToolsEnum;
import com.vellelin.snail.willow.model.ToolsModel;

import java.util.ArrayList;
import java.util.List;

public class TinyToolFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Created in initView; renderFunctionList and the setExtra helpers dereference it, so they
     * rely on initView having run before onResume.
     */
    private ToolsAdapter mAdapter;
    /**
     * Handed to the adapter in initView; nothing in this class adds to it, so the grid shows no
     * cards until onResume submits a built list.
     */
    private final List<ToolsModel> functions = new ArrayList<>();

    public static TinyToolFragment newInstance() {
        return new TinyToolFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tiny_tool;
    }

    @Override
    protected void initView(View rootView) {
        statusBarView = rootView.findViewById(R.id.status_bar_view);
        ImageView ivToolSetting = rootView.findViewById(R.id.tools_setting);
        ivToolSetting.setOnClickListener(this);
        RecyclerView recyclerView = rootView.findViewById(R.id.fragment_tool_list);
        // Two columns, so cards fill row by row in list order: positions 0 and 1 share the first
        // row, 2 and 3 the second.
        recyclerView.setLayoutManager(new GridLayoutManager(requireActivity(), 2));
        mAdapter = new ToolsAdapter();
        recyclerView.setAdapter(mAdapter);
        mAdapter.submitList(functions);
        mAdapter.setAnimationEnable(true);
        // position is the adapter row; if getItem yields null the tap is ignored.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            ToolsModel bean = mAdapter.getItem(position);
            if (bean == null) return;
            enterFunction(bean.getId());
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilding on every resume picks up changes made in ToolSettingActivity and counts
        // changed on other screens, since onClick starts that activity without waiting for a
        // result.
        renderFunctionList();
    }

    private void renderFunctionList() {
        List<ToolsSettingModel> list = LocalSpUtil.getToolsShowList();
        List<ToolsModel> localList = getLocalFunctionData();
        // A null saved list and an empty one both mean no preference, so every ToolsEnum entry is
        // shown in declaration order.
        if (list == null || list.size() == 0) {
            mAdapter.submitList(localList);
            setExtraInfo(localList);
            return;
        }
        List<ToolsModel> newList = new ArrayList<>();
        // Saved order drives display order; an id for which getBeanById returns null is dropped,
        // so saved ids [3, 99, 1] with 99 giving null produce two cards, 3 then 1.
        for (ToolsSettingModel item : list) {
            ToolsEnum bean = ToolsEnum.getBeanById(item.getId());
            if (bean == null) {
                continue;
            }
            // Each card is a fresh ToolsModel copied from the enum, so setExtraInfo can replace
            // contentShow on it without touching the enum constant.
            ToolsModel newItem = new ToolsModel();
            newItem.setId(bean.getId());
            newItem.setTitleBg(bean.getTitleBg());
            newItem.setLabel(bean.getLabel());
            newItem.setIcon(bean.getIcon());
            newItem.setSlogan(bean.getSlogan());
            newItem.setContentBg(bean.getContentBg());
            newItem.setContentShow(bean.getContentShow());
            newList.add(newItem);
        }
        // setExtraInfo runs after submitList because it notifies rows by their index in this same
        // list.
        mAdapter.submitList(newList);
        setExtraInfo(newList);
    }

    /**
     * Builds one card per ToolsEnum constant in declaration order, copying the same seven fields
     * as the saved-list path.
     */
    private List<ToolsModel> getLocalFunctionData() {
        List<ToolsModel> list = new ArrayList<>();
        for (ToolsEnum bean : ToolsEnum.values()) {
            ToolsModel toolModel = new ToolsModel();
            toolModel.setId(bean.getId());
            toolModel.setTitleBg(bean.getTitleBg());
            toolModel.setLabel(bean.getLabel());
            toolModel.setIcon(bean.getIcon());
            toolModel.setSlogan(bean.getSlogan());
            toolModel.setContentBg(bean.getContentBg());
            toolModel.setContentShow(bean.getContentShow());
            list.add(toolModel);
        }
        return list;
    }

    private void enterFunction(int id) {
        Intent intent = new Intent();
        // The visitor check comes first, so a visitor tapping any card, even one with an unmatched
        // id, is sent to PassportLoginEnterActivity instead.
        boolean isVisitor = isVisitorUser();
        if (isVisitor) {
            startActivityNoFinish(PassportLoginEnterActivity.class);
            return;
        }
        // The id is compared against eight ToolsEnum constants in turn; an id matching none of
        // them returns early without launching or logging.
        if (id == ToolsEnum.DAYS_MATTER.getId()) {
            intent.setClass(requireActivity(), DaysMatterActivity.class);
        } else if (id == ToolsEnum.MEMORY_DAY.getId()) {
            intent.setClass(requireActivity(), MemoryDayActivity.class);
        } else if (id == ToolsEnum.TODO_LIST.getId()) {
            intent.setClass(requireActivity(), TodoListActivity.class);
        } else if (id == ToolsEnum.TIME_LETTER.getId()) {
            intent.setClass(requireActivity(), LetterFuncActivity.class);
        } else if (id == ToolsEnum.HABIT_SIGN.getId()) {
            intent.setClass(requireActivity(), HabitActivity.class);
        } else if (id == ToolsEnum.READING_NOTE.getId()) {
            intent.setClass(requireActivity(), ReadBookMainActivity.class);
        } else if (id == ToolsEnum.ACCOUNT_BOOK.getId()) {
            intent.setClass(requireActivity(), AccountBookActivity.class);
        } else if (id == ToolsEnum.BUILD_WILLOW.getId()) {
            intent.setClass(requireActivity(), UserPartnerActivity.class);
        } else {
            return;
        }
        startActivity(intent);
        // Logged only after a branch matched; for id 3 the detail reads 功能:3.
        uploadUserAction("小工具", "点击功能", "功能:" + id);
    }

    private void setExtraInfo(List<ToolsModel> list) {
        // Index i doubles as the adapter position because the list was just submitted as is; the
        // three id tests are independent, so every matching card in the list is updated.
        for (int i = 0; i < list.size(); i++) {
            ToolsModel model = list.get(i);
            if (model.getId() == ToolsEnum.DAYS_MATTER.getId()) {
                setDaysMatterInfo(model, i);
            }
            if (model.getId() == ToolsEnum.MEMORY_DAY.getId()) {
                setMemoryDaysInfo(model, i);
            }
            if (model.getId() == ToolsEnum.TODO_LIST.getId()) {
                setTodoListInfo(model, i);
            }
        }
    }

    private void setTodoListInfo(ToolsModel model, int position) {
        // The count is set before the branch, so it holds the stored count even when the preview
        // falls back to the placeholder.
        int todoCount = LocalSpUtil.getTodoCount();
        model.setCount(todoCount);
        TodoModel bean = LocalSpUtil.getTodoModel();
        // The stored event name is shown only when a model is stored and the count is non-zero; a
        // stored model with count 0 still gets 暂无待办.
        if (bean != null && todoCount != 0) {
            model.setContentShow(bean.getEventName());
            mAdapter.notifyItemChanged(position);
        } else {
            model.setContentShow("暂无待办");
        }
    }

    private void setMemoryDaysInfo(ToolsModel model, int position) {
        int count = LocalSpUtil.getMemoryDayCount();
        model.setCount(count);
        MemoryDayModel bean = LocalSpUtil.getMemoryDayModel();
        // As with the to-do card, both a stored model and a non-zero count are needed before the
        // name and day figure replace 暂无记录.
        if (bean != null && count != 0) {
            model.setContentShow(bean.getEventName());
            String date = bean.getTargetDate();
            // The target date is passed first here, the reverse of setDaysMatterInfo; the result
            // is shown with 天, e.g. 12 becomes 12天.
            int day = DateUtil.daysBetween(date, DateUtil.getTodayStr());
            model.setExtra(day + "天");
            mAdapter.notifyItemChanged(position);
        } else {
            model.setContentShow("暂无记录");
        }
    }

    private void setDaysMatterInfo(ToolsModel model, int position) {
        int count = LocalSpUtil.getDaysMatterCount();
        model.setCount(count);
        DaysMatterModel bean = LocalSpUtil.getDaysMatterModel();
        if (bean != null && count != 0) {
            model.setContentShow(bean.getEventName());
            String date = bean.getTargetDay();
            // Today is passed first and the target second; a result of 30 is shown as 30天.
            int day = DateUtil.daysBetween(DateUtil.getTodayStr(), date);
            model.setExtra(day + "天");
            mAdapter.notifyItemChanged(position);
        } else {
            model.setContentShow("暂无记录");
        }
    }

    @Override
    protected void handleData(String func) {

    }

    @Override
    public void onClick(View v) {
        // Only the settings icon registers this listener; the id check keeps any other view from
        // opening settings.
        if (v.getId() == R.id.tools_setting) {
            Intent intent = new Intent();
            intent.setClass(requireActivity(), ToolSettingActivity.class);
            startActivity(intent);
        }
    }
}
