/*
 * Binds tool cards whose images are named by strings in ToolModel. Each of the four lookup methods
 * maps a resource-name string such as "R.drawable.bg_todo_top" to the matching id and returns 0
 * for names it lacks. convert passes those ids to the top background, bottom background, icon and
 * card image. Event labels for item ids 1, 2 and 5 get a width cap and an ellipsis.
 */
package com.vellelin.snail.willow.adpter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.vellelin.snail.willow.R;
import com.vellelin.snail.willow.model.ToolModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Desc：工具箱列表
 */
public class ToolAdapter extends BaseQuickAdapter<ToolModel, BaseViewHolder> {

    public ToolAdapter(List<ToolModel> list) {
        super(R.layout.item_tools, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, ToolModel item) {
        RelativeLayout topLayout = holder.getView(R.id.tools_func_top);
        // setBackgroundResource(0) removes the background, so an unknown name leaves this area
        // with none.
        topLayout.setBackgroundResource(getTopBgResId(item.getTopBg()));

        LinearLayout bottomLayout = holder.getView(R.id.item_tools_layout);
        bottomLayout.setBackgroundResource(getBottomBgResId(item.getBottomBg()));

        ImageView icon = holder.getView(R.id.tools_func_icon);
        // Icon keys use the R.mipmap prefix, unlike the R.drawable keys of the background lookups,
        // so the model's string must match the whole key.
        icon.setImageResource(getIconResId(item.getIcon()));

        holder.setText(R.id.tools_func_label, item.getLabel());

        TextView eventLabel = holder.getView(R.id.tools_func_event_label);
        eventLabel.setText(item.getEventLabel());
        int itemId = item.getId();
        // Ids 1 and 2 are capped at 4 ems and id 5 at 8 ems, each ending in an ellipsis when
        // longer; other ids get no cap here.
        if (itemId == 1 || itemId == 2) {
            eventLabel.setMaxEms(4);
            eventLabel.setEllipsize(TextUtils.TruncateAt.END);
        }

        if (itemId == 5) {
            eventLabel.setMaxEms(8);
            eventLabel.setEllipsize(TextUtils.TruncateAt.END);
        }

        holder.setText(R.id.tools_func_event_desc, item.getEventDesc());

        ImageView cardBg = holder.getView(R.id.tools_card_bg);
        cardBg.setImageResource(getSloganResId(item.getSlogan()));

    }

    /**
     * Keys are resource names written as strings. For example, "R.drawable.bg_todo_top" returns
     * R.drawable.bg_todo_top, while "bg_todo_top" returns 0 because the prefix is part of the key.
     */
    private int getTopBgResId(String filename) {
        Map<String, Integer> map = new HashMap<>();
        map.put("R.drawable.bg_days_matter_top", R.drawable.bg_days_matter_top);
        map.put("R.drawable.bg_memory_day_top", R.drawable.bg_memory_day_top);
        map.put("R.drawable.bg_todo_top", R.drawable.bg_todo_top);
        map.put("R.drawable.bg_time_letter_top", R.drawable.bg_time_letter_top);
        map.put("R.drawable.bg_habit_sign_top", R.drawable.bg_habit_sign_top);
        map.put("R.drawable.bg_reading_note_top", R.drawable.bg_reading_note_top);
        map.put("R.drawable.bg_accounting_book_top", R.drawable.bg_accounting_book_top);
        map.put("R.drawable.bg_build_willow_top", R.drawable.bg_build_willow_top);
        // get returns null on a miss, and returning it unboxed would throw, so a miss yields 0.
        Integer resource = map.get(filename);
        if (resource == null)
            return 0;
        else
            return resource;
    }

    /**
     * Same lookup scheme for icons; a miss gives 0 to setImageResource in convert.
     */
    private int getIconResId(String filename) {
        Map<String, Integer> map = new HashMap<>();
        map.put("R.mipmap.ic_days_matter", R.mipmap.ic_days_matter);
        map.put("R.mipmap.ic_memory_days", R.mipmap.ic_memory_days);
        map.put("R.mipmap.ic_todo_list", R.mipmap.ic_todo_list);
        map.put("R.mipmap.ic_time_letters", R.mipmap.ic_time_letters);
        map.put("R.mipmap.ic_habit_sign", R.mipmap.ic_habit_sign);
        map.put("R.mipmap.ic_reading_note", R.mipmap.ic_reading_note);
        map.put("R.mipmap.ic_accounting_book", R.mipmap.ic_accounting_book);
        map.put("R.mipmap.ic_build_willow", R.mipmap.ic_build_willow);
        Integer resource = map.get(filename);
        if (resource == null)
            return 0;
        else
            return resource;
    }

    /**
     * Bottom backgrounds use different names (bg_tool_*) from the top ones (*_top), so getBottomBg
     * needs its own string.
     */
    private int getBottomBgResId(String filename) {
        Map<String, Integer> map = new HashMap<>();
        map.put("R.drawable.bg_tool_days_matter", R.drawable.bg_tool_days_matter);
        map.put("R.drawable.bg_tool_memory_day", R.drawable.bg_tool_memory_day);
        map.put("R.drawable.bg_tool_todo", R.drawable.bg_tool_todo);
        map.put("R.drawable.bg_tool_time_letter", R.drawable.bg_tool_time_letter);
        map.put("R.drawable.bg_tool_habit", R.drawable.bg_tool_habit);
        map.put("R.drawable.bg_tool_reading_note", R.drawable.bg_tool_reading_note);
        map.put("R.drawable.bg_tool_accounting_book", R.drawable.bg_tool_accounting_book);
        map.put("R.drawable.bg_tool_build_willow", R.drawable.bg_tool_build_willow);
        Integer resource = map.get(filename);
        if (resource == null)
            return 0;
        else
            return resource;
    }

    /**
     * Card images; the returned id is whatever is stored under the given key, and an unmatched
     * slogan gives 0.
     */
    private int getSloganResId(String slogan) {
        Map<String, Integer> map = new HashMap<>();
        map.put("R.mipmap.ic_slogan_day_matters", R.mipmap.ic_slogan_day_matters);
        map.put("R.mipmap.ic_slogan_memory_days", R.mipmap.ic_slogan_memory_days);
        map.put("R.mipmap.ic_slogan_todo_list", R.mipmap.ic_slogan_todo_list);
        map.put("R.mipmap.ic_slogan_time_letters", R.mipmap.ic_slogan_time_letters);
        map.put("R.mipmap.ic_slogan_habit_sign", R.mipmap.ic_slogan_habit_sign);
        map.put("R.mipmap.ic_slogan_reading_note", R.mipmap.ic_slogan_reading_note);
        map.put("R.mipmap.ic_slogan_accounting_book", R.mipmap.ic_slogan_accounting_book);
        map.put("R.mipmap.ic_bg_build_willow", R.mipmap.ic_slogan_build_willow);
        Integer resource = map.get(slogan);
        if (resource == null)
            return 0;
        else
            return resource;
    }
}
