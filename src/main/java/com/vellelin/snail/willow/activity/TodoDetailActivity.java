package com.vellelin.snail.willow.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vellelin.adp.base.BaseActivity;
import com.vellelin.adp.base.BaseResModel;
import com.vellelin.adp.function.CalendarMgr;
import com.vellelin.adp.function.TodoModel;
import com.vellelin.adp.network.http.HttpUtil;
import com.vellelin.adp.utils.CommonRequest;
import com.vellelin.adp.utils.ResParserUtil;
import com.vellelin.snail.willow.R;

import java.util.Map;

public class TodoDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Codes compared with the model's running type, level and alert flag; any other value leaves
     * the layout's default icon, text and visibility.
     */
    private static final int RUNNING_FINISH = 2;
    private static final int PRIORITY_IMPORTANT = 1;
    private static final int IS_ALERT = 1;
    private ImageView runningTypeIcon;
    private TextView runningTypeText;
    private TextView todoContent;
    private TextView tvPriority;
    private TextView tvTargetDay;
    private CheckBox ckAlert;
    private RelativeLayout alertLayout;
    private TextView tvAlertTime;
    private ImageView ivDel;
    private TodoModel item;

    /**
     * eventId identifies the item to the server and localId identifies it to CalendarMgr; both are
     * set only once an item arrives, and the delete listener is attached after that, so delete
     * cannot fire with them unset.
     */
    private int eventId;
    private int localId;

    @Override
    protected int initLayout() {
        return R.layout.activity_todo_detail;
    }

    @Override
    protected void initView() {
        ImageView ivBack = findViewById(R.id.todo_detail_back);
        ivBack.setOnClickListener(this);
        Intent intent = getIntent();
        if(null == intent) {
            return;
        }
        item = (TodoModel) intent.getSerializableExtra("todo_item");
        if(null == item) {
            return;
        }
        eventId = item.getId();
        localId = item.getLocalId();
        runningTypeIcon = findViewById(R.id.todo_detail_running_type_icon);
        runningTypeText = findViewById(R.id.todo_detail_running_type_label);
        if( item.getRunningType() == RUNNING_FINISH ){
            runningTypeIcon.setImageResource(R.mipmap.ic_todo_finished);
            runningTypeText.setText("已完成");
            runningTypeText.setTextColor(Color.parseColor("#BBBBBB"));
        }
        todoContent = findViewById(R.id.todo_detail_content);
        todoContent.setText(item.getEventName());
        tvPriority = findViewById(R.id.todo_detail_priority_select);
        if( item.getLevel() == PRIORITY_IMPORTANT ){
            tvPriority.setText("重要");
        }
        tvTargetDay = findViewById(R.id.todo_detail_target_day);
        tvTargetDay.setText(item.getTargetDate());
        ckAlert = findViewById(R.id.todo_detail_remind_switch);
        alertLayout = findViewById(R.id.todo_detail_time_layout);
        tvAlertTime = findViewById(R.id.todo_detail_time_select);
        // The time row is shown only for alert-enabled items; otherwise the switch and row keep
        // their layout state.
        if( item.getAlertOpen() == IS_ALERT ){
            ckAlert.setChecked(true);
            alertLayout.setVisibility(View.VISIBLE);
            tvAlertTime.setText(item.getAlertTime());
        }
        ivDel = findViewById(R.id.todo_detail_del);
        ivDel.setOnClickListener(this);
        uploadUserAction("小工具-查看待办", "查看详情", "nothing");
    }

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.todo_detail_back) {
            finish();
        }
        if(view.getId() == R.id.todo_detail_del) {
            delEvent();
        }
    }

    @Override
    protected void handleData(String result) {
        BaseResModel resModel = ResParserUtil.getResModel(result);
        // A null parse result or any code other than 200 counts as failure, which keeps the screen
        // open and the local calendar event in place.
        if(null != resModel && resModel.getCode() == 200) {
            CalendarMgr.deleteEvent(this, localId);
            showToast("删除成功！");
            finish();
        } else {
            showToast("删除失败，请稍后重试！");
        }
    }

    /**
     * Sends the basic request parameters plus eventId; both the success and the error callback go
     * to the base class's two-argument handleData with a flag telling which one occurred.
     */
    private void delEvent() {
        Map<String, Object> params = CommonRequest.getBasicParams(this);
        params.put("eventId", eventId);
        HttpUtil.post("https://service.example/api/willow/tools/todo/del", params, new HttpUtil.IHttpCallback() {
            public void onSuccess(String result) {
                handleData(result, true);
            }
            public void onError(String errorMsg) {
                handleData(errorMsg, false);
            }
        });
    }
}
