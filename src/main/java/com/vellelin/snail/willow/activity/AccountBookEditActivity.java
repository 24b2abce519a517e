/*
 * Edit form for one account entry, prefilled from the serializable "item" extra. Tapping the
 * category opens an AbIconPopup, and the chosen icon id updates both the label and the icon on
 * itemModel. Tapping the time hides the soft keyboard and opens a year-month-day picker that
 * replaces targetDate. The top-right action sends itemModel's id, icon, label and record type,
 * together with the typed amount and remark and targetDate, to the edit endpoint, and finishes on
 * a 200 reply.
 */
package com.vellelin.snail.willow.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.contrarywind.view.WheelView;
import com.vellelin.adp.base.BaseActivity;
import com.vellelin.adp.base.BaseResModel;
import com.vellelin.adp.network.http.HttpUtil;
import com.vellelin.adp.popup.OnPopItemSelectListener;
import com.vellelin.adp.utils.CommonRequest;
import com.vellelin.adp.utils.DateUtil;
import com.vellelin.adp.utils.ResParserUtil;
import com.vellelin.adp.widget.richtext.KeyboardUtil;
import com.vellelin.snail.willow.R;
import com.vellelin.snail.willow.model.AccountItemModel;
import com.vellelin.snail.willow.model.ExpandEnum;
import com.vellelin.snail.willow.model.IncomeEnum;
import com.vellelin.snail.willow.utils.AbIconPopup;
import com.lxj.xpopup.XPopup;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

@SuppressLint("SetTextI18n")
public class AccountBookEditActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The entry being edited. The category picker changes it in place, and saveEditedData reads
     * its id, icon, label and recordType from here.
     */
    private AccountItemModel itemModel;
    private TextView tvCate;
    private EditText etAmount;
    private TextView tvTime;
    private EditText etRemark;
    /**
     * Starts as the item's dt. After a pick it holds the picker's yyyyMMdd string, and this value
     * is sent as dt on save.
     */
    private String targetDate = "";

    @Override
    protected int initLayout() {
        return R.layout.activity_account_edit;
    }

    @Override
    protected void initView() {
        ImageView imageView = findViewById(R.id.top_title_back);
        imageView.setOnClickListener((v) -> finish());
        TextView title = findViewById(R.id.top_title_text);
        title.setText("账目编辑");
        View divider = findViewById(R.id.top_bar_divider);
        divider.setVisibility(View.VISIBLE);

        TextView rightView = findViewById(R.id.top_title_right);
        rightView.setVisibility(View.VISIBLE);
        rightView.setOnClickListener((v) -> {
            saveEditedData();
        });

        Intent intent = getIntent();
        if (intent == null) {
            return;
        }

        itemModel = (AccountItemModel) intent.getSerializableExtra("item");
        if (itemModel == null) {
            return;
        }

        tvCate = findViewById(R.id.detail_item_cate);
        tvCate.setText(itemModel.getLabel());
        // The popup is built for the entry's own recordType, so its icons belong to the same
        // income or expense set.
        tvCate.setOnClickListener((v) -> showCateIcon(itemModel.getRecordType()));

        etAmount = findViewById(R.id.detail_item_amount);
        etAmount.setText(itemModel.getValue());
        TextView type = findViewById(R.id.detail_item_type);
        // recordType 1 displays as income; any other value displays as expense. The type itself
        // cannot be edited here.
        type.setText(itemModel.getRecordType() == 1 ? "收入" : "支出");

        tvTime = findViewById(R.id.detail_item_time);
        targetDate = itemModel.getDt();
        tvTime.setText(DateUtil.formatTime(targetDate));
        tvTime.setOnClickListener(this);

        etRemark = findViewById(R.id.detail_item_remark);
        String detailRemark = itemModel.getRemark();
        etRemark.setText(TextUtils.isEmpty(detailRemark) ? "" : detailRemark);
    }


    private void showCateIcon(int type) {
        AbIconPopup iconPopup = new AbIconPopup(this, type);
        new XPopup.Builder(this)

                .isDestroyOnDismiss(true)
                .asCustom(iconPopup)
                .show();
        // Registering the listener after show() still works, because a selection can only happen
        // once the user taps an icon.
        iconPopup.setListener(popItemSelectListener);
    }


    /**
     * For recordType 1 the label comes from IncomeEnum, and for 2 it comes from ExpandEnum. For
     * any other type the label is left unchanged, but the icon id is still stored.
     */
    public OnPopItemSelectListener popItemSelectListener = (iconId) -> {
        Integer recordType = itemModel.getRecordType();
        if (recordType == 1) {
            String labelById = IncomeEnum.getLabelById(iconId);
            tvCate.setText(labelById);
            itemModel.setLabel(labelById);
        }

        if (recordType == 2) {
            String labelById = ExpandEnum.getLabelById(iconId);
            tvCate.setText(labelById);
            itemModel.setLabel(labelById);
        }
        itemModel.setIcon(iconId);
    };


    private void showTargetDateDialog() {
        new TimePickerBuilder(this, targetDateSelectListener)
                .setType(new boolean[]{true, true, true,false,false, false})
                .setCancelColor(Color.parseColor("#999999"))
                .setSubmitColor(Color.parseColor("#8CCCC8"))
                .setSubmitText("确认")
                .setCancelText("取消")
                .setTitleBgColor(Color.parseColor("#f7f7f7"))
                .setTitleSize(16)
                .setDividerType(WheelView.DividerType.FILL)
                .setLineSpacingMultiplier(3)
                .build().show();
    }

    /**
     * After a pick, the label shows the raw eight-digit yyyyMMdd string. It is not passed through
     * DateUtil.formatTime the way the initial value is.
     */
    private final OnTimeSelectListener targetDateSelectListener = (date, v) -> {
        targetDate = getTime(date);
        tvTime.setText(targetDate);

    };


    private String getTime(Date date) {
        // Uses a new formatter on each call with the default locale, producing the same compact
        // form that is sent as dt.
        return new SimpleDateFormat("yyyyMMdd").format(date);
    }


    @Override
    protected void handleData(String resData) {

    }


    /**
     * Only an empty amount is rejected. Any other text is sent exactly as typed, and an empty
     * remark is sent as an empty string.
     */
    private void saveEditedData() {
        String amount = etAmount.getText().toString();
        if (TextUtils.isEmpty(amount)) {
            showToast("请填入金额");
            return;
        }

        String remark = etRemark.getText().toString();
        Map<String, Object> params = CommonRequest.getBasicParams(this);
        params.put("abId", itemModel.getId());
        params.put("cateId", itemModel.getIcon());
        params.put("cateName", itemModel.getLabel());
        params.put("amount", amount);
        params.put("recordType", itemModel.getRecordType());
        params.put("remark", remark);
        params.put("dt", targetDate);

        HttpUtil.post("https://notes.example/api/account/book/edit", params, new HttpUtil.IHttpCallback() {
            @Override
            public void onSuccess(String resData) {
                runOnUiThread(() -> {
                    BaseResModel baseResModel = ResParserUtil.getResModel(resData);
                    if (baseResModel == null) {
                        return;
                    }
                    // Only code 200 shows the toast and closes. A null parse or any other code
                    // leaves the form open, so the user can retry.
                    if (baseResModel.getCode() == 200) {
                        showToast("保存成功");
                        finish();
                    }
                });
            }
            @Override
            public void onError(String resData) {
                runOnUiThread(() -> showToast("保存失败，请稍后重试或联系管理员!"));
            }
        });
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.detail_item_time) {
            // The keyboard from the amount or remark field is closed first, so it does not stay
            // over the date picker.
            if (KeyboardUtil.isSoftShowing(this)) {
                KeyboardUtil.closeSoftKeyboard(this);
            }
            showTargetDateDialog();
        }
    }
}
