/*
 * Lets the user create a habit by entering a name, choosing an icon and a check-in frequency, and
 * posting them to the server's habit save endpoint. initView binds the views and builds one icon
 * popup and one frequency popup, whose listeners write the chosen values into the fields iconId
 * and frequency. saveNewHabit reads those fields, together with cycle and the typed name, when
 * Save is tapped. The screen closes only after the server replies with code 200.
 */
package com.vellelin.snail.willow.activity;

import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.vellelin.adp.base.BaseActivity;
import com.vellelin.adp.base.BaseResModel;
import com.vellelin.adp.network.http.HttpUtil;
import com.vellelin.adp.utils.CommonRequest;
import com.vellelin.adp.utils.ResParserUtil;
import com.vellelin.snail.willow.R;
import com.vellelin.snail.willow.model.HabitIcon;
import com.vellelin.snail.willow.utils.FrequencyPopup;
import com.vellelin.snail.willow.utils.HabitIconPopup;
import com.vellelin.snail.willow.utils.MaxTextLengthFilterUtils;
import com.lxj.xpopup.XPopup;

import java.util.Map;

public class HabitCreateActivity extends BaseActivity implements View.OnClickListener {
    private ImageView ivIcon;
    private EditText etHabitName;
    private TextView tvSave;

    /**
     * Stays 0 until an icon is picked in the icon popup, so a habit saved without picking one is
     * sent with habitIcon 0.
     */
    private int iconId = 0;

    private static final int CYCLE_DAILY = 1;   //按天打卡
    private static final int CYCLE_WEEKLY = 2;  //按周打卡

    /**
     * Only ever holds its initial value, because tapping the cycle selector shows a toast instead
     * of changing it, so every save sends CYCLE_DAILY.
     */
    private int cycle = CYCLE_DAILY;
    private int frequency = 1;  //打卡频率

    private TextView tvCycleSelect;
    private TextView tvSignFrequencySelect;
    private RelativeLayout iconSelectLayout;
    /**
     * Both popups are created once in initView and reused each time they are shown, so their
     * listeners and state persist across openings.
     */
    private HabitIconPopup iconPopup;
    private FrequencyPopup frequencyPopup;

    @Override
    protected int initLayout() {
        return R.layout.activity_habit_create;
    }

    @Override
    protected void initView() {
        ImageView back = findViewById(R.id.flag_create_back);
        back.setOnClickListener(this);
        tvSave = findViewById(R.id.flag_save);
        tvSave.setOnClickListener(this);
        etHabitName = findViewById(R.id.flag_name_input);
        // The filter is set as the name field's only InputFilter, so it replaces any filters the
        // layout declared.
        InputFilter filter = new MaxTextLengthFilterUtils(5, "请4字说明你的习惯!");
        etHabitName.setFilters(new InputFilter[]{filter});
        iconSelectLayout = findViewById(R.id.habit_icon_select_layout);
        iconSelectLayout.setOnClickListener(this);
        ivIcon = findViewById(R.id.habit_icon_default);
        iconPopup = new HabitIconPopup(this);
        iconPopup.setListener(iconSelectListener);
        tvCycleSelect = findViewById(R.id.habit_cycle_select);
        tvCycleSelect.setOnClickListener(this);
        tvSignFrequencySelect = findViewById(R.id.habit_set_frequency);
        tvSignFrequencySelect.setOnClickListener(this);
        frequencyPopup = new FrequencyPopup(this);
        frequencyPopup.setListener(frequencyListener);
        uploadUserAction("小工具-习惯打卡", "查看", "创建习惯");
    }

    @Override
    public void onClick(View v) {
        // Each check is a separate if rather than an else-if chain, but the view ids are distinct,
        // so at most one branch runs per click.
        int id = v.getId();
        if (id == R.id.flag_create_back) {
            finish();
        }

        if (id == R.id.habit_icon_select_layout) {
            selectHabitIcon();
        }

        if (id == R.id.habit_cycle_select) {
            showToast("目前只支持按天周期打卡");
        }

        if (id == R.id.habit_set_frequency) {
            setHabitFrequency();
        }

        if (id == R.id.flag_save) {
            saveNewHabit();
        }
    }

    private void setHabitFrequency() {
        // Not destroying on dismiss keeps the shared frequencyPopup reusable, and touching outside
        // the popup does not close it.
        XPopup.Builder builder = new XPopup.Builder(this)
                .isDestroyOnDismiss(false)
                .dismissOnTouchOutside(false);
        builder.asCustom(frequencyPopup).show();
    }

    /**
     * Closes the popup, then stores the picked count and shows it with the 次 suffix; for example,
     * picking 3 sets frequency to 3 and shows "3次".
     */
    private final FrequencyPopup.OnItemSelectListener frequencyListener = new FrequencyPopup.OnItemSelectListener() {
        @Override
        public void onItemSelected(int frequency) {
            if (frequencyPopup != null) {
                frequencyPopup.dismiss();
            }
            HabitCreateActivity.this.frequency = frequency;
            tvSignFrequencySelect.setText(HabitCreateActivity.this.frequency + "次");
        }
    };

    private void selectHabitIcon() {
        XPopup.Builder builder = new XPopup.Builder(this)
                .isDestroyOnDismiss(false);
        builder.asCustom(iconPopup).show();
    }

    private void saveNewHabit() {
        String name = etHabitName.getText().toString();
        // An empty name stops the save with a toast before any request is built; a name of only
        // spaces is not empty and passes.
        if (TextUtils.isEmpty(name)) {
            showToast("请填写习惯名称！");
            return;
        }
        // Starts from the shared basic request parameters and adds the four habit fields under the
        // keys the endpoint reads.
        Map<String, Object> postParams = CommonRequest.getBasicParams(this);
        postParams.put("habitName", name);
        postParams.put("habitCycle", cycle);
        postParams.put("habitIcon", iconId);
        postParams.put("frequency", frequency);
        String url = "https://app.example/api/willow/habit/save";
        HttpUtil.post(url, postParams, new HttpUtil.IHttpCallback() {
            @Override
            public void onSuccess(String res) {
                // The response is handled on the UI thread via runOnUiThread, because it shows
                // toasts and may call finish.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        BaseResModel resModel = ResParserUtil.getResModel(res);
                        // A null model means the reply could not be parsed, which is reported as a
                        // network failure.
                        if (resModel == null) {
                            showToast("网络异常，保存失败，请联系作者!");
                            return;
                        }
                        if (resModel.getCode() == 200) {
                            showToast("保存成功!");
                            finish();
                            return;
                        }
                        // For any code other than 200, the server's own message is shown and the
                        // screen stays open so the user can retry.
                        showToast(resModel.getMsg());
                    }
                });
            }

            @Override
            public void onError(String error) {

            }
        });
    }

    @Override
    protected void handleData(String data) {

    }

    private final HabitIconPopup.OnItemSelectListener iconSelectListener = new HabitIconPopup.OnItemSelectListener() {
        @Override
        public void onItemSelected(HabitIcon data) {
            // Only the icon id is kept for saving; the URL is used only to show the icon, with the
            // default habit image as a placeholder while it loads.
            iconId = data.getId();
            Glide.with(ivIcon)
                    .load(data.getUrl())
                    .placeholder(R.mipmap.ic_habit_common)
                    .into(ivIcon);
            if(iconPopup != null){
                iconPopup.dismiss();
            }
        }
    };

}
