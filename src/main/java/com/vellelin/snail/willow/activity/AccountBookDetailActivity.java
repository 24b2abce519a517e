/*
 * Read-only view of one account entry, passed in as the serializable "item" extra. Its fields are
 * copied into labels. The delete icon opens a confirm popup, and on confirm it POSTs the entry id
 * to the delete endpoint; a 200 reply closes the screen. The edit icon forwards the same item to
 * AccountBookEditActivity and finishes this one.
 */
package com.vellelin.snail.willow.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.vellelin.adp.base.BaseActivity;
import com.vellelin.adp.base.BaseResModel;
import com.vellelin.adp.network.http.HttpUtil;
import com.vellelin.adp.utils.CommonRequest;
import com.vellelin.adp.utils.DateUtil;
import com.vellelin.adp.utils.ResParserUtil;
import com.vellelin.snail.willow.R;
import com.vellelin.snail.willow.model.AccountItemModel;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

import java.util.Map;

public class AccountBookDetailActivity extends BaseActivity {


    /**
     * Kept as a field so the cancel callback, built in the same expression, can dismiss the popup
     * it belongs to.
     */
    private BasePopupView alertPop;

    @Override
    protected int initLayout() {
        return R.layout.activity_account_detail;
    }

    @Override
    protected void initView() {
        ImageView imageView = findViewById(R.id.top_title_back);
        imageView.setOnClickListener((v) -> finish());
        TextView title = findViewById(R.id.top_title_text);
        title.setText("账目详情");
        View divider = findViewById(R.id.top_bar_divider);
        divider.setVisibility(View.VISIBLE);

        Intent intent = getIntent();
        // With no intent or no item, only the title bar is set up and the delete and edit icons
        // get no listeners.
        if (intent == null) {
            return;
        }

        AccountItemModel item = (AccountItemModel) intent.getSerializableExtra("item");
        if (item == null) {
            return;
        }
        Log.d("account_book", item.toString());

        TextView cate = findViewById(R.id.detail_item_cate);
        cate.setText(item.getLabel());
        TextView amount = findViewById(R.id.detail_item_amount);
        amount.setText(item.getValue());
        TextView type = findViewById(R.id.detail_item_type);
        // recordType 1 displays as income; any other value displays as expense.
        type.setText(item.getRecordType() == 1 ? "收入" : "支出");
        TextView time = findViewById(R.id.detail_item_time);
        time.setText(DateUtil.formatTime(item.getDt()));
        TextView remark = findViewById(R.id.detail_item_remark);
        String detailRemark = item.getRemark();
        // A null or empty remark is shown as an empty string.
        remark.setText(TextUtils.isEmpty(detailRemark) ? "" : detailRemark);

        ImageView delIcon = findViewById(R.id.detail_del);
        delIcon.setOnClickListener((v) -> showDelDialog(item.getId()));
        ImageView editIcon = findViewById(R.id.detail_edit);
        // This activity finishes right after starting the editor. Backing out of the editor
        // therefore skips this view, which would still show the values from before the edit.
        editIcon.setOnClickListener((v) -> {
            Intent intentTo = new Intent();
            intentTo.putExtra("item", item);
            intentTo.setClass(this, AccountBookEditActivity.class);
            startActivity(intentTo);
            finish();
        });

    }

    private void showDelDialog(Integer abId) {
        // Back press closes the popup but a tap outside does not. "确定" runs the delete and "取消"
        // just dismisses.
        alertPop =  new XPopup.Builder(this).dismissOnBackPressed(true)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .asConfirm("小记提示", "删除后无法恢复，确定删除？", "取消",
                        "确定", () -> delAccountDetail(abId), () -> alertPop.dismiss(),false);
        alertPop.show();
    }

    private void delAccountDetail(Integer abId) {
        // The request is the shared basic params plus abId, the entry's id.
        Map<String, Object> params = CommonRequest.getBasicParams(this);
        params.put("abId", abId);
        HttpUtil.post("https://notes.example/api/account/book/del", params, new HttpUtil.IHttpCallback() {
            @Override
            public void onSuccess(String resData) {
                // The reply is handled through runOnUiThread because the handling shows toasts and
                // finishes the activity.
                runOnUiThread(() -> {
                    BaseResModel baseResModel = ResParserUtil.getResModel(resData);
                    if (baseResModel == null) {
                        return;
                    }
                    // Only code 200 shows the success toast and closes. A null parse or any other
                    // code leaves the screen as it is, with no message.
                    if (baseResModel.getCode() == 200) {
                        showToast("删除成功");
                        finish();
                    }
                });
            }
            @Override
            public void onError(String resData) {
                runOnUiThread(() -> showToast("删除失败，请稍后重试或联系管理员!"));
            }
        });

    }


    @Override
    protected void handleData(String resData) {

    }
}
