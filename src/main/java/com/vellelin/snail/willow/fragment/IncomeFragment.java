/*
 * Records one income entry: the user picks a category from a five-column icon grid, types an
 * amount on a custom keypad, and adds an optional remark. initData fills the grid from IncomeEnum.
 * The item click listener keeps the single highlighted item, the header icon and label, and
 * cateId/cateName in step. Nothing is sent until an AccountSaveMsg with code 1001 arrives over
 * EventBus; saveIncomeData then posts the entry and finishes the hosting activity on a 200
 * response. The fragment subscribes in onStart and unsubscribes in onDestroy.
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
import com.vellelin.snail.willow.model.IconLabelModel;
import com.vellelin.snail.willow.model.IncomeEnum;
import com.vellelin.snail.willow.utils.AbKeyboardUtil;
import com.vellelin.snail.willow.utils.AbKeyboardView;
import com.vellelin.snail.willow.utils.CalculateUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 收入
 */
public class IncomeFragment extends BaseFragment {


    private AbKeyboardView keyboardView;
    private AbKeyboardUtil keyboardUtil;

    private ImageView ivIcon;
    private TextView tvLabel;
    private EditText etValue;
    private EditText etRemark;

    /**
     * Starts at the INCOME_GONGZI entry, so a save with no grid tap still sends a category; the
     * click listener replaces both cateId and cateName together.
     */
    private int cateId = IncomeEnum.INCOME_GONGZI.getId();
    private String cateName = IncomeEnum.INCOME_GONGZI.getLabel();
    private String remark;

    // 下面部分相关
    private RecyclerView mRecyclerView;

    /**
     * The same field is read by the click listener's loop. initData swaps in a freshly filled list
     * and resubmits it, so the loop works on the list the adapter currently shows.
     */
    private List<IconLabelModel> list = new ArrayList<>();
    private IconLabelAdapter mAdapter;

    public static IncomeFragment newInstance() {
        return new IncomeFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_income;
    }

    @Override
    protected void initView(View parent) {
        ivIcon = parent.findViewById(R.id.income_icon);
        tvLabel = parent.findViewById(R.id.income_label);
        etValue = parent.findViewById(R.id.income_value);
        ivIcon.setImageResource(IncomeEnum.getIconById(cateId));

        mRecyclerView = parent.findViewById(R.id.income_cate_rv);
        mRecyclerView.setLayoutManager(new GridLayoutManager(requireActivity(), 5));
        mAdapter = new IconLabelAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.submitList(list);
        // Clears every flag and then sets it on the items whose id matches the tapped one. The
        // tapped category's id and label become the values saveIncomeData sends.
        mAdapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            IconLabelModel model = mAdapter.getItem(position);
            if (model == null) {
                return;
            }
            for (IconLabelModel m : list) {
                m.setSelected(false);
                if (model.getId() == m.getId()) {
                    m.setSelected(true);
                }
            }
            // A full refresh is used because at least two rows change state: the old selection and
            // the new one.
            mAdapter.notifyDataSetChanged();
            ivIcon.setImageResource(model.getSelectedIcon());
            tvLabel.setText(model.getLabel());
            cateId = model.getId();
            cateName = model.getLabel();
        });

        etRemark = parent.findViewById(R.id.income_remark_input);

        initKeyboard(parent);
    }

    private void initKeyboard(View parent) {
        keyboardView = parent.findViewById(R.id.income_keyboard_view);
        keyboardUtil = new AbKeyboardUtil(keyboardView, etValue);

        // Returning true consumes the touch, so the EditText's own touch handling does not run.
        // Instead, the remark field loses focus, the system keyboard is hidden and the custom
        // keypad is shown 200 ms later.
        etValue.setOnTouchListener((view, motionEvent) -> {
            if (etRemark.isFocusable()) {
                etRemark.clearFocus();
            }
            etValue.setFocusable(true);

            hideSysKeyboard(requireActivity());
            new Handler().postDelayed(() -> keyboardUtil.showKeyboard(), 200);
            return true;
        });

        // The custom keypad is visible as soon as the view is built, before any touch on the
        // amount field.
        keyboardUtil.showKeyboard();
    }

    /** 隐藏系统键盘 */
    public void hideSysKeyboard(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(etValue.getWindowToken(), 0);
        }
    }

    /**
     * 接收事件
     *
     * @param msg 消息体
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void saveData(AccountSaveMsg msg) {
        // Messages with any other code are ignored by this fragment.
        if (msg.getCode() == 1001) {
            saveIncomeData();
            uploadUserAction("小工具-记账本","保存","保存收入");
        }
    }

    /**
     * Supplies the expression for CalculateUtil. Empty input becomes "0", and one trailing '+' or
     * '-' is dropped, e.g. "100+20-" becomes "100+20". Only one character is removed, so "12+-"
     * becomes "12+".
     */
    private String processExp() {
        String exp = etValue.getText().toString();
        if (TextUtils.isEmpty(exp)) {
            return "0";
        }
        int len = etValue.getText().toString().length();
        if (exp.endsWith("+") || exp.endsWith("-")) {
            exp = exp.substring(0, len - 1);
        }
        return exp;
    }

    private void saveIncomeData() {
        String amount = etValue.getText().toString();
        // An empty amount returns silently: no request is made and no message is shown.
        if (TextUtils.isEmpty(amount)) {
            return;
        }

        // 有可计算的表达式
        if (amount.contains("+") || amount.contains("-")) {
            // Only text containing '+' or '-' is evaluated, with processExp trimming a dangling
            // operator first; a plain number is sent exactly as typed.
            amount = CalculateUtil.getResult(IncomeFragment.this::processExp).toString();
        }
        remark = etRemark.getText().toString();

        Map<String, Object> params = CommonRequest.getBasicParams(requireActivity());
        params.put("cateId", cateId);
        params.put("cateName", cateName);
        params.put("amount", amount);
        params.put("recordType", 1);
        params.put("remark", remark);
        // The date comes from the keypad helper rather than from a separate picker in this
        // fragment.
        params.put("dt", keyboardUtil.getSelectedDate());
        HttpUtil.post("https://willow.example/api/account/book/add", params, new HttpUtil.IHttpCallback() {

            @Override
            public void onSuccess(String res) {
                // The response may arrive after the fragment is detached, and requireActivity
                // would then throw; the guard drops the response instead.
                if (!isAdded()) return;
                requireActivity().runOnUiThread(() -> {
                    BaseResModel resModel = ResParserUtil.getResModel(res);
                    // A null parse result shows no message at all. Only a non-null result that is
                    // not 200 shows the server's message.
                    if (resModel != null && resModel.getCode() == 200) {
                        showToast(requireActivity(), "保存成功！");
                        requireActivity().finish();
                    } else if (resModel != null) {
                        showToast(requireActivity(), "保存失败 " + resModel.getMsg());
                    }
                });
            }

            @Override
            public void onError(String exp) {
                if (!isAdded()) return;
                requireActivity().runOnUiThread(() -> showToast("保存失败，请稍后重试!"));
            }
        });
    }

    @Override
    protected void handleData(String res) {

    }

    @Override
    protected void initData() {
        // Models are built in IncomeEnum declaration order, and their selected flags are copied
        // from the enum, so the initial highlight comes from there. This uses mAdapter, so it
        // depends on initView having already created it.
        list = new ArrayList<>();
        for (IncomeEnum ie: IncomeEnum.values()) {
            IconLabelModel model = new IconLabelModel();
            model.setId(ie.getId());
            model.setIcon(ie.getIcon());
            model.setLabel(ie.getLabel());
            model.setSelected(ie.isSelected());
            model.setSelectedIcon(ie.getSelectedIcon());
            list.add(model);
        }
        mAdapter.submitList(list);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The check avoids registering twice when onStart repeats; EventBus throws on a duplicate
        // registration. Because unregistering waits for onDestroy, saveData can still run while
        // the fragment is stopped.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
