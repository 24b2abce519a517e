/*
 * Custom keyboard layout that inflates its buttons and turns each click into a key code and a text
 * label sent to a single OnKeyClickListener. Digit keys send their digit, the operators and the
 * dot send their symbol, and delete and the date key send an empty label. The done key doubles as
 * the equals key: pressing + or - relabels it "=", and a press with that label sets it back to
 * "完成", so the listener can tell which mode was active. With no listener set, clicks still change
 * the done label but nothing else happens.
 */
package com.vellelin.snail.willow.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.came.viewbguilib.ButtonBgUi;
import com.vellelin.snail.willow.R;

public class AbKeyboardView extends LinearLayout {

    private Context mContext;
    /**
     * Kept so setTimeText can relabel the date key after a date is picked.
     */
    private ButtonBgUi btnKeyDt;

    /**
     * 回调接口，按键事件交给外部处理
     */
    public interface OnKeyClickListener {
        void onKeyClick(int keyCode, String key);
    }

    /**
     * Only one listener is held; setListener replaces the previous one, and null turns key
     * dispatch off.
     */
    private OnKeyClickListener listener;

    public void setListener(OnKeyClickListener listener) {
        this.listener = listener;
    }

    /**
     * Key codes identify the pressed key for the listener; each constant has a distinct value so
     * they can be compared in a chain of checks.
     */
    public static final int KEY_DEL = 1004;
    public static final int KEY_DONE = 1016;
    public static final int KEY_DT = 1013;
    public static final int KEY_PLUS = 1008;
    public static final int KEY_SUB = 1012;
    public static final int KEY_DOT = 1015;

    public static final int KEY_0 = 1014;
    public static final int KEY_1 = 1009;
    public static final int KEY_2 = 1010;
    public static final int KEY_3 = 1011;
    public static final int KEY_4 = 1005;
    public static final int KEY_5 = 1006;
    public static final int KEY_6 = 1007;
    public static final int KEY_7 = 1001;
    public static final int KEY_8 = 1002;
    public static final int KEY_9 = 1003;

    /**
     * The only constructor takes attributes, matching inflation from an XML layout; init runs here
     * so every button is wired before the view is used.
     */
    public AbKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    private void init() {
        setOrientation(VERTICAL);

        // Attaching to this view makes the layout's buttons its children, so the findViewById
        // calls below can find them.
        LayoutInflater.from(mContext)
                .inflate(R.layout.layout_keyboard, this, true);

        // ===================== 完成按钮 =====================
        ButtonBgUi btnKeyDone = findViewById(R.id.btn_key_done);
        btnKeyDone.setOnClickListener(v -> {
            if (listener != null) {
                // The label is read before it changes below, so a press while showing "=" is
                // reported as "=" and the following press as "完成".
                listener.onKeyClick(KEY_DONE, btnKeyDone.getText().toString());
            }
            if (btnKeyDone.getText().toString().equals("=")) {
                btnKeyDone.setText("完成");
            }
        });

        // ===================== 7 8 9 =====================
        findViewById(R.id.btn_key_7).setOnClickListener(v -> {
            if (listener != null) listener.onKeyClick(KEY_7, "7");
        });

        findViewById(R.id.btn_key_8).setOnClickListener(v -> {
            if (listener != null) listener.onKeyClick(KEY_8, "8");
        });

        findViewById(R.id.btn_key_9).setOnClickListener(v -> {
            if (listener != null) listener.onKeyClick(KEY_9, "9");
        });

        // 删除
        findViewById(R.id.btn_key_del).setOnClickListener(v -> {
            if (listener != null) listener.onKeyClick(KEY_DEL, "");
        });

        // ===================== 4 5 6 =====================
        findViewById(R.id.btn_key_4).setOnClickListener(v -> {
            if (listener != null) listener.onKeyClick(KEY_4, "4");
        });

        findViewById(R.id.btn_key_5).setOnClickListener(v -> {
            if (listener != null) listener.onKeyClick(KEY_5, "5");
        });

        findViewById(R.id.btn_key_6).setOnClickListener(v -> {
            if (listener != null) listener.onKeyClick(KEY_6, "6");
        });

        // + 号
        findViewById(R.id.btn_key_plus).setOnClickListener(v -> {
            // Relabelled before dispatch, so the done key shows "=" even when the listener rejects
            // the operator.
            btnKeyDone.setText("=");
            if (listener != null) listener.onKeyClick(KEY_PLUS, "+");
        });

        // ===================== 1 2 3 =====================
        findViewById(R.id.btn_key_1).setOnClickListener(v -> {
            if (listener != null) listener.onKeyClick(KEY_1, "1");
        });

        findViewById(R.id.btn_key_2).setOnClickListener(v -> {
            if (listener != null) listener.onKeyClick(KEY_2, "2");
        });

        findViewById(R.id.btn_key_3).setOnClickListener(v -> {
            if (listener != null) listener.onKeyClick(KEY_3, "3");
        });

        // 减号
        findViewById(R.id.btn_key_sub).setOnClickListener(v -> {
            // Same relabelling as the plus key, also done before the listener runs.
            btnKeyDone.setText("=");
            if (listener != null) listener.onKeyClick(KEY_SUB, "-");
        });

        // ===================== 底部行 =====================
        btnKeyDt = findViewById(R.id.btn_key_dt);
        btnKeyDt.setOnClickListener(v -> {
            // Sends an empty label; AbKeyboardUtil reacts to this code by opening a date picker.
            if (listener != null) listener.onKeyClick(KEY_DT, "");
        });


        // 0
        findViewById(R.id.btn_key_0).setOnClickListener(v -> {
            if (listener != null) listener.onKeyClick(KEY_0, "0");
        });

        // 点
        findViewById(R.id.btn_key_dot).setOnClickListener(v -> {
            if (listener != null) listener.onKeyClick(KEY_DOT, ".");
        });
    }

    /**
     * Relies on init having run, which the constructor ensures; the picked time string becomes the
     * date key's label.
     */
    public void setTimeText(String date) {
        btnKeyDt.setText(date);
    }
}
