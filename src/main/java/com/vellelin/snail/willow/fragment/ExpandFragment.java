/*
 * Records one expense entry. A five-column grid of categories sets cateId and cateName and updates
 * the header icon and label. The amount field is typed through a custom keyboard instead of the
 * system input method. When an AccountSaveMsg with code 1002 arrives over EventBus, saveExpandData
 * checks the amount, evaluates any +/- expression, posts the form with the basic request params
 * and finishes the activity on a 200 reply. Registration happens in onStart and is undone in
 * onDestroy.
 */
package com.vellelin.snail.willow.fragment;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vellelin.adp.base.BaseFragment;
import com.vellelin.adp.base.BaseResModel;
import com.vellelin.adp.network.http.HttpUtil;
import com.vellelin.adp.utils.CommonRequest;
import com.vellelin.adp.utils.ResParserUtil;
import com.vellelin.snail.willow.R;
import com.vellelin.snail.willow.adpter.IconLabelAdapter;
import com.vellelin.snail.willow.model.AccountSaveMsg;
import com.vellelin.snail.willow.model.ExpandEnum;
import com.vellelin.snail.willow.model.IconLabelModel;
import com.vellelin.snail.willow.utils.AbKeyboardUtil;
import com.vellelin.snail.willow.utils.AbKeyboardView;
import com.vellelin.snail.willow.utils.CalculateUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExpandFragment extends BaseFragment {
    private List<IconLabelModel> list = new ArrayList<>();
    private ImageView ivIcon;
    private TextView tvLabel;
    /**
     * Category defaults to EXPAND_CANYIN and is sent as-is if the user never taps a grid item.
     */
    private int cateId = ExpandEnum.EXPAND_CANYIN.getId();
    private String cateName = ExpandEnum.EXPAND_CANYIN.getLabel();
    private EditText etValue;
    private RecyclerView mRecyclerView;
    private IconLabelAdapter mAdapter;
    private EditText etRemark;
    private String remark;
    private AbKeyboardView keyboardView;
    private AbKeyboardUtil keyboardUtil;

    public static ExpandFragment newInstance() {
        return new ExpandFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_expand;
    }

    @Override
    protected void initView(View decorView) {

        ivIcon = decorView.findViewById(R.id.expand_icon);
        tvLabel = decorView.findViewById(R.id.expand_label);
        etValue = decorView.findViewById(R.id.expand_value);
        ivIcon.setImageResource(ExpandEnum.getIconById(cateId));

        mRecyclerView = decorView.findViewById(R.id.expand_cate_rv);
        GridLayoutManager layoutManager = new GridLayoutManager(requireActivity(), 5);
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new IconLabelAdapter();
        mRecyclerView.setAdapter(mAdapter);
        // The list passed here is the field's current value; initData assigns a new list and
        // resubmits it, and the click handler iterates whichever list the field holds.
        mAdapter.submitList(list);

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            IconLabelModel model = mAdapter.getItem(position);
            if (model == null) return;
            // Single selection: every item is cleared, then items whose id matches the tapped one
            // are selected, so duplicate ids would all end up selected.
            for (IconLabelModel childModel : list) {
                childModel.setSelected(false);
                if (model.getId() == childModel.getId()) {
                    childModel.setSelected(true);
                }
            }
            // A full refresh is used because selection flags changed in place on several items at
            // once.
            mAdapter.notifyDataSetChanged();
            ivIcon.setImageResource(model.getSelectedIcon());
            tvLabel.setText(model.getLabel());
            cateId = model.getId();
            cateName = model.getLabel();
        });

        etRemark = decorView.findViewById(R.id.expand_remark_input);

        initKeyboard(decorView);

    }

    private void initKeyboard(View decorView) {
        keyboardView = decorView.findViewById(R.id.expand_keyboard_view);
        keyboardUtil = new AbKeyboardUtil(keyboardView, etValue);
        // Returning true consumes the touch, so the field never gets default touch handling. It
        // drops remark focus, hides the system keyboard, then shows the custom keyboard 200 ms
        // later.
        etValue.setOnTouchListener((v, event) -> {
            if (etRemark.isFocusable()) {
                etRemark.clearFocus();
            }
            etValue.setFocusable(true);
            hideSysKeyboard(requireActivity());
            new Handler().postDelayed(() -> keyboardUtil.showKeyboard(), 200);
            return true;
        });
        // The custom keyboard is shown at once when the view is built, before any touch.
        keyboardUtil.showKeyboard();
    }

    public void hideSysKeyboard(Context context) {
        // 隐藏系统键盘

        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Uses the amount field's window token; if no InputMethodManager is returned, nothing
            // happens.
            imm.hideSoftInputFromWindow(etValue.getWindowToken(), 0);
        }
    }

    private void saveExpandData() {
        String amount = etValue.getText().toString();
        // An empty amount only shows a toast; no request is sent.
        if (TextUtils.isEmpty(amount)) {
            showToast("请填写金额");
            return;
        }

        // Expressions are evaluated through CalculateUtil, with processExp supplying the text; for
        // "12+3+" it supplies "12+3".
        if (amount.contains("+") || amount.contains("-")) {
            amount = CalculateUtil.getResult(this::processExp).toString();
        }

        remark = etRemark.getText().toString();
        Map<String, Object> parmasMap = CommonRequest.getBasicParams(requireActivity());
        parmasMap.put("cateId", cateId);
        parmasMap.put("cateName", cateName);
        parmasMap.put("amount", amount);
        // recordType is fixed at 2 for every record this fragment saves.
        parmasMap.put("recordType", 2);
        parmasMap.put("remark", remark);
        // The record date is whatever date the custom keyboard currently holds.
        parmasMap.put("dt", keyboardUtil.getSelectedDate());

        HttpUtil.post("https://app.example/api/account/book/add",
                parmasMap, new HttpUtil.IHttpCallback() {
                    @Override
                    public void onSuccess(String response) {
                        // The reply can arrive after the fragment is detached, and requireActivity
                        // would then throw, so the callback returns early.
                        if (!isAdded()) {
                            return;
                        }

                        // UI work is posted to the activity's main thread.
                        requireActivity().runOnUiThread(() -> {
                            BaseResModel model = ResParserUtil.getResModel(response);
                            // Code 200 toasts and closes the activity; any other code shows the
                            // server message; a null parse result shows nothing.
                            if (model != null && model.getCode() == 200) {
                                showToast(requireActivity(),"保存成功！");
                                requireActivity().finish();
                            } else if (model != null){
                                showToast(requireActivity(),"保存失败 "+model.getMsg());
                            }
                        });
                    }

                    @Override
                    public void onError(String response) {
                        if (!isAdded()) {
                            return;
                        }

                        requireActivity().runOnUiThread(() -> showToast("保存失败，请稍后重试!"));
                    }
                });
    }

    @Override
    protected void initData() {

        // One model is built per ExpandEnum value, copying its initial selected flag and both
        // icons.
        list = new ArrayList<>();
        for (ExpandEnum enumItem : ExpandEnum.values()) {
            IconLabelModel model = new IconLabelModel();
            model.setId(enumItem.getId());
            model.setIcon(enumItem.getIcon());
            model.setLabel(enumItem.getLabel());
            model.setSelected(enumItem.isSelected());
            model.setSelectedIcon(enumItem.getSelectedIcon());
            list.add(model);
        }
        mAdapter.submitList(list);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void handleData(String response) {

    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart can run many times and EventBus throws on a second register, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void saveData(AccountSaveMsg msg) {
        // Only code 1002 triggers a save. The user action is logged even when saveExpandData
        // returned early on an empty amount.
        if (msg.getCode() == 1002) {
            saveExpandData();
            uploadUserAction("小工具-记账本","保存","保存支出");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering in onDestroy rather than onStop means save messages are still handled
        // while the fragment is stopped.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Returns "0" for empty text and drops one trailing + or -, so "8-" becomes "8".
     */
    private String processExp() {
        String value = etValue.getText().toString();
        String result;
        if (TextUtils.isEmpty(value)) {
            result = "0";
        } else {
            int l = etValue.getText().toString().length();
            if (value.endsWith("+") || value.endsWith("-")) {
                result = value.substring(0, l - 1);
            } else {
                result = value;
            }
        }

        return result;
    }

}
