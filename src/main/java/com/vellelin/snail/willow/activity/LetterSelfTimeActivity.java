/*
 * Handles the second step of sending a letter: takes the HTML from the "letter_content" extra,
 * offers delivery-time options built from TimeSettingEnum, and posts the letter with the chosen
 * open date. Tapping a fixed option sets openDay from a day count. The custom option opens a date
 * picker whose listener sets openDay and shows that date in its row. openDay is the state shared
 * by the click handler, the picker listener and saveTimeLetter, which refuses to send while it is
 * empty. The option list is rebuilt on every resume.
 */
package com.vellelin.snail.willow.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.contrarywind.view.WheelView;
import com.vellelin.adp.base.BaseActivity;
import com.vellelin.adp.base.BaseResModel;
import com.vellelin.adp.network.http.HttpUtil;
import com.vellelin.adp.utils.CommonRequest;
import com.vellelin.adp.utils.DateUtil;
import com.vellelin.adp.utils.FunctionUtil;
import com.vellelin.adp.utils.ResParserUtil;
import com.vellelin.adp.utils.ToastUtil;
import com.vellelin.adp.widget.WillowLinearLayoutManager;
import com.vellelin.snail.willow.R;
import com.vellelin.snail.willow.adpter.TimeSettingAdapter;
import com.vellelin.snail.willow.model.TimeSetModel;
import com.vellelin.snail.willow.model.TimeSettingEnum;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class LetterSelfTimeActivity extends BaseActivity implements View.OnClickListener {
    private String openDay, letterContent;
    private TextView tvSendOut;
    private RecyclerView mRecyclerView;
    private TimeSettingAdapter mAdapter;
    /**
     * Id of the option that opens a date picker instead of using a fixed day count.
     */
    private static final int USER_DEFINE_TIME = 4;

    private List<TimeSetModel> list = new ArrayList<>();

    @Override
    protected int initLayout() {
        return R.layout.activity_self_letter_time;
    }

    @Override
    protected void initView() {
        ((ImageView) findViewById(R.id.self_letter_time_back)).setOnClickListener(v -> finish());
        tvSendOut = ((TextView) findViewById(R.id.self_letter_time_send));
        tvSendOut.setOnClickListener(this);

        Intent intent = getIntent();
        if (intent == null) {
            showToast("未检测到信件内容，请联系作者！");
            uploadUserAction("信件送达时间", "刚刚进入报错未检测到内容", "return");
            return;
        }

        letterContent = intent.getStringExtra("letter_content");
        mRecyclerView = findViewById(R.id.self_letter_time_rv);
        mAdapter = new TimeSettingAdapter();
        mRecyclerView.setLayoutManager(new WillowLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mAdapter);
        // The field list is still empty here; the options are filled in when onResume calls
        // loadTimeData.
        mAdapter.submitList(list);

        mAdapter.setOnItemClickListener((adapter, v, position) -> {
            TimeSetModel item = adapter.getItem(position);
            if (item == null) return;
            // Order matters: the picker opens first, then setOpenDay(4) clears openDay, so it
            // stays empty until the picker is confirmed; cancelling the picker leaves nothing to
            // send.
            if (item.getId() == USER_DEFINE_TIME) showTargetDateDialog();
            List<TimeSetModel> items = mAdapter.getItems();
            // The same model objects are updated in place, so only items whose id equals the
            // tapped one end up selected.
            for (TimeSetModel it : items) {
                it.setSelected(false);
                if (item.getId() == it.getId()) it.setSelected(true);
            }
            mAdapter.submitList(items);
            setOpenDay(item.getId());
        });
    }

    /**
     * Ids matching none of the checks leave openDay unchanged; for example the 180-day option sets
     * it to DateUtil.getNDaysAfter(180).
     */
    private void setOpenDay(int id) {
        if (id == USER_DEFINE_TIME) {
            openDay = null;
            return;
        }
        if (id == TimeSettingEnum.TIME_30.getId()) openDay = DateUtil.getNDaysAfter(30);
        if (id == TimeSettingEnum.TIME_180.getId()) openDay = DateUtil.getNDaysAfter(180);
        if (id == TimeSettingEnum.TIME_365.getId()) openDay = DateUtil.getNDaysAfter(365);
    }

    private void showTargetDateDialog() {
        Calendar calendar = Calendar.getInstance();
        TimePickerBuilder builder = new TimePickerBuilder(this, targetDateSelectListener);
        // Only the year, month and day wheels are shown, and the range starts at the current day,
        // so earlier dates cannot be picked.
        builder.setType(new boolean[]{true, true, true, false, false, false})
                .setCancelColor(Color.parseColor("#999999"))
                .setSubmitColor(Color.parseColor("#8CCCC8"))
                .setSubmitText("确认").setCancelText("取消")
                .setRangDate(calendar, null)
                .setTitleBgColor(Color.parseColor("#f7f7f7"))
                .setTitleSize(16)
                .setDividerType(WheelView.DividerType.FILL)
                .setLineSpacingMultiplier(3f)
                .build()
                .show();
    }

    private final OnTimeSelectListener targetDateSelectListener = (date, v) -> {
        // The picked date becomes openDay and is written into the custom row's label; the list
        // object stays the same, so notifyDataSetChanged is needed to redraw it.
        openDay = getTime(date);
        List<TimeSetModel> items = mAdapter.getItems();
        for (TimeSetModel model : items) {
            if (model.getId() == USER_DEFINE_TIME) {
                model.setTimeLabel(openDay);
            }
        }
        mAdapter.notifyDataSetChanged();
    };

    private String getTime(Date date) {
        // Formats as four-digit year, two-digit month and two-digit day in the default time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    private void loadTimeData() {
        // Each call builds fresh models from the enum, so selection and the custom label return to
        // the enum defaults; openDay is not touched and keeps any earlier choice.
        List<TimeSetModel> list = new ArrayList<>();
        for (TimeSettingEnum tse : TimeSettingEnum.values()) {
            TimeSetModel model = new TimeSetModel();
            model.setId(tse.getId());
            model.setTimeLabel(tse.getTime());
            model.setSelected(tse.isSelected());
            list.add(model);
        }
        mAdapter.submitList(list);
    }

    @Override
    protected void handleData(String data) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        loadTimeData();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.self_letter_time_send) {
            // Rapid repeat taps are dropped so the letter is not posted twice.
            if (FunctionUtil.isFastDoubleClick()) {
                ToastUtil.show(this, "操作太频繁啦，我反应不过来");
                return;
            }
            saveTimeLetter();
        }
    }

    private void saveTimeLetter() {
        // An empty openDay covers both cases: no option chosen yet, and the custom option without
        // a confirmed picker date.
        if (TextUtils.isEmpty(openDay)) {
            showToast("请选择信件接收日期!");
            return;
        }
        // On a 200 response the activity returns 6001 and closes, and the composing screen reads
        // that code. Any other outcome shows a toast and stays open so the user can try again.
        Map<String, Object> map = CommonRequest.getBasicParams(this);
        map.put("letter", letterContent);
        map.put("openDay", openDay);
        HttpUtil.post("https://letters.example/api/time/letter/self/save", map, new HttpUtil.IHttpCallback() {
            @Override
            public void onSuccess(String result) {
                runOnUiThread(() -> {
                    BaseResModel model = ResParserUtil.getResModel(result);
                    if (model == null || model.getCode() != 200) {
                        showToast("信件寄出异常，请联系作者!");
                        return;
                    }
                    setResult(6001);
                    finish();
                });
            }

            @Override
            public void onError(String msg) {
                runOnUiThread(() -> showToast("网络异常，请稍后重试!"));
            }
        });
    }
}
