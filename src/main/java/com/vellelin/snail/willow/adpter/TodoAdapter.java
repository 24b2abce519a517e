package com.vellelin.snail.willow.adpter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.vellelin.adp.function.CalendarMgr;
import com.vellelin.adp.function.TodoModel;
import com.vellelin.adp.network.http.HttpUtil;
import com.vellelin.adp.utils.CommonRequest;
import com.vellelin.adp.utils.ToastUtil;
import com.vellelin.snail.willow.R;

import java.util.Map;

public class TodoAdapter extends BaseQuickAdapter<TodoModel, QuickViewHolder> {

    /**
     * Value of getAlertOpen() that shows the alert time; any other value clears the field.
     */
    private static final int ALERT_YES = 1;
    // 重要程度
    private static final int LEVEL_IMPORTANT = 1;
    // 正在进行
    private static final int TODO_RUNNING = 1;
    // 已完成
    private static final int TODO_FINISHED = 2;

    /**
     * Used for the basic request params, CalendarMgr deletion and toasts, not the context argument
     * passed to onCreateViewHolder.
     */
    private Context mContext;

    public TodoAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * 设置完成状态
     */
    private void setEventFinish(int id, long localId) {
        // The server receives only the remote id, and localId is used only inside onSuccess. A
        // failed request therefore leaves the calendar event in place, and because onError is
        // empty the user sees no message.
        Map<String, Object> params = CommonRequest.getBasicParams(mContext);
        params.put("eventId", id);
        HttpUtil.post("https://app.example/api/willow/tools/todo/finished", params, new HttpUtil.IHttpCallback() {
            @Override
            public void onSuccess(String s) {
                // 同步删除本地事项
                CalendarMgr.deleteEvent(mContext, localId);
            }

            @Override
            public void onError(String s) {

            }
        });
    }

    @Override
    protected void onBindViewHolder(@NonNull QuickViewHolder quickViewHolder, int position, @Nullable TodoModel item) {
        if (item == null) {
            return;
        }
        // 设置事件名称
        quickViewHolder.setText(R.id.item_todo_event_name, item.getEventName());
        // 设置目标时间
        quickViewHolder.setText(R.id.item_todo_target_day, item.getTargetDate());
        Integer alertOpen = item.getAlertOpen();
        // 设置提醒时间
        TextView alertView = quickViewHolder.getView(R.id.item_todo_alert_time);
        // The else branch writes an empty string because rows are recycled; otherwise a row last
        // bound to an item with an alert would keep that item's time.
        if (alertOpen == ALERT_YES) {
            alertView.setText(item.getAlertTime());
        } else {
            alertView.setText("");
        }
        // 设置优先级
        ImageView priorityView = quickViewHolder.getView(R.id.item_todo_priority);
        Integer level = item.getLevel();
        if (level == LEVEL_IMPORTANT) {
            priorityView.setVisibility(View.VISIBLE);
        } else {
            priorityView.setVisibility(View.GONE);
        }
        // 设置运行状态
        ImageView runningTypeView = quickViewHolder.getView(R.id.item_todo_running_type);
        Integer runningType = item.getRunningType();
        // Only status 2 (finished) and 1 (running) change the icon; any other value leaves the
        // image the view already holds.
        if (runningType == TODO_FINISHED) {
            runningTypeView.setImageResource(R.mipmap.ic_todo_finished);
        }
        if (runningType == TODO_RUNNING) {
            runningTypeView.setImageResource(R.mipmap.ic_todo_working);
        }
        // The listener is attached whatever the current status, so tapping a finished item sends
        // the request again. The icon and model change before the response arrives, and
        // notifyDataSetChanged then rebinds all rows from the updated model.
        runningTypeView.setOnClickListener(view -> {
            setEventFinish(item.getId(), item.getLocalId());

            runningTypeView.setImageResource(R.mipmap.ic_todo_finished);
            item.setRunningType(TODO_FINISHED);
            notifyDataSetChanged();
            ToastUtil.show(mContext, "已完成！");
        });
    }

    @NonNull
    @Override
    protected QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup viewGroup, int i) {
        return new QuickViewHolder(R.layout.item_todo, viewGroup);
    }


}
