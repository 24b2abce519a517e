/*
 * Connects an AbKeyboardView to an EditText so that key presses edit the text as a simple
 * add/subtract expression. Every press arrives through the listener registered in the constructor,
 * and handleKeyClick routes it. Digits, operators and the dot are inserted at the cursor, with
 * operators and the dot first checked against how the text ends. Delete removes one character. The
 * done key either hides the keyboard or replaces the text with the computed result, and the date
 * key opens a picker whose date is kept in selectedDate and whose time is shown on the keyboard.
 */
package com.vellelin.snail.willow.utils;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.vellelin.adp.utils.DateUtil;
import com.lxj.xpopup.XPopup;

import java.math.BigDecimal;

public class AbKeyboardUtil {

    private AbKeyboardView keyboardView;
    private EditText editText;
    private DateSelectPopView dateSelectPopView;
    /**
     * Starts as today's date in yyyyMMdd form and is replaced by whatever date the picker reports;
     * getSelectedDate returns it.
     */
    private String selectedDate = DateUtil.getTodayStr("yyyyMMdd");


    // 只负责「调用回调」，不写任何逻辑
    private final AbKeyboardView.OnKeyClickListener listener =
            (keyCode, key) -> handleKeyClick(keyCode, key);

    /**
     * Registers the listener at once, replacing any listener already set on the keyboard view, so
     * presses reach this instance from construction on.
     */
    public AbKeyboardUtil(AbKeyboardView keyboardView, EditText editText) {
        this.keyboardView = keyboardView;
        this.editText = editText;
        bindClickListener();
    }

    /**
     * 绑定按钮监听（只转发事件）
     */
    private void bindClickListener() {
        keyboardView.setListener(listener);
    }

    /**
     * 所有点击逻辑都写在这里！！！
     */
    private void handleKeyClick(int keyCode, String key) {
        Editable editable = editText.getText();
        // Without a text buffer there is nothing to edit, so the press is ignored.
        if (editable == null) return;

        // 当前光标位置
        int cursor = editText.getSelectionStart();
        // 输入框文本长度
        int length = editable.toString().length();

        // 最后一个字符
        String last = "";
        if (length > 0) {
            // Holds the final character of the whole text, or stays empty for empty text; the
            // ending checks below use it rather than the character before the cursor.
            last = editable.toString().substring(length - 1, length);
        }

        // =========================
        // 1. 删除按钮
        // =========================
        if (keyCode == AbKeyboardView.KEY_DEL) {
            // Removes the character just before the cursor; with the cursor at 0 or with empty
            // text the press is ignored.
            if (editable.length() > 0 && cursor > 0) {
                editable.delete(cursor - 1, cursor);
            }
            return;
        }

        // =========================
        // 2. 运算符（+ -）
        // =========================
        if (keyCode == AbKeyboardView.KEY_PLUS || keyCode == AbKeyboardView.KEY_SUB) {
            // Rejects an operator when the text is empty or already ends in +, - or ., so "12+"
            // cannot become "12+-".
            if (isIllegalEnding(last, length)) {
                return;
            }
            editable.insert(cursor, key);
            return;
        }

        // =========================
        // 3. 小数点逻辑
        // =========================
        if (keyCode == AbKeyboardView.KEY_DOT) {
            if (isIllegalEnding(last, length)) {
                return;
            }

            String str = editable.toString();

            // Only the part after the last operator may take a dot: with a plus anywhere the text
            // is split on +, otherwise on -. For "1.5+2" the last part is "2", so the dot is
            // allowed, while plain "1.5" is rejected.
            if (str.contains("+")) {
                // 算式模式：判断当前这一段有没有小数点
                String[] parts = str.split("\\+");
                String current = parts[parts.length - 1];

                if (current.contains(".")) {
                    return; // 当前段已经有小数点，不允许
                }

            } else if (str.contains("-")) {
                String[] parts = str.split("\\-");
                String current = parts[parts.length - 1];

                if (current.contains(".")) {
                    return; // 当前段已经有小数点，不允许
                }

            } else {
                // 普通数字模式
                if (str.contains(".")) {
                    return;
                }
            }

            // 允许输入
            editable.insert(cursor, key);
            return;
        }

        // =========================
        // 4. 完成 / =
        // =========================
        if (keyCode == AbKeyboardView.KEY_DONE) {
            // Passes the done key's current label, which decides between hiding and calculating.
            handleDoFinish(key);
            return;
        }

        // =========================
        // 5. 时间选择
        // =========================
        if (keyCode == AbKeyboardView.KEY_DT) {
            showDateSelectDialog();
            return;
        }

        // =========================
        // 6. 普通数字 0-9
        // =========================
        editable.insert(cursor, key);
    }


    /**
     * 判断是否是非法结尾
     * 规则：
     * - 长度=0 → 非法
     * - 以 + / - / . 结尾 → 非法
     */
    private boolean isIllegalEnding(String last, int length) {
        // For empty text last is "", so the symbol comparisons are all false and only the length
        // check rejects it.
        return last.equals("+")
                || last.equals("-")
                || last.equals(".")
                || length == 0;
    }

    private void handleDoFinish(String key) {
        // The keyboard view labels this key "完成" normally and "=" after an operator press; any
        // label other than "完成" leads to calculation.
        if (key.trim().equals("完成")) {
            hideKeyboard();
        } else {
            // CalculateUtil receives processExp as a method reference, and the value it returns
            // replaces the whole text below.
            BigDecimal result = CalculateUtil.getResult(this::processExp);

            // 1. 获取监听的文本编辑属性
            Editable editable = editText.getText();
            // 2. 清空原有数据（这一步非常关键，否则文字会叠加）
            editable.clear();
            // 3. 将数字转为字符串后追加进去
            editable.append(result.toString());
        }
    }

    private void showDateSelectDialog() {
        // A new picker is built on every press and the popup is configured to be destroyed on
        // dismiss, so each picker is shown once.
        dateSelectPopView = new DateSelectPopView(editText.getContext());
        // The picker reports a date and a time string; the time labels the keyboard's date key and
        // the date becomes the value of getSelectedDate.
        dateSelectPopView.setListener((date, time) -> {
            keyboardView.setTimeText(time);
            selectedDate = date;
        });

        // Touching outside does not close the picker, but the back button does.
        new XPopup.Builder(editText.getContext())
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .dismissOnBackPressed(true)
                .asCustom(dateSelectPopView)
                .show();
    }

    /**
     * 处理等号结尾
     */
    private String processExp() {
        String exp = editText.getText().toString();
        // 判断是否为空
        if (TextUtils.isEmpty(exp)) {
            // Empty text is evaluated as "0".
            return "0";
        }

        int length = editText.getText().toString().length();

        // A dangling operator is dropped so "12+" is evaluated as "12"; a trailing dot is left as
        // it is.
        if (exp.endsWith("+") || exp.endsWith("-")) {
            exp = exp.substring(0, length - 1);
        }
        return exp;
    }

    /**
     * 显示自定义键盘
     */
    public void showKeyboard() {
        int visibility = keyboardView.getVisibility();
        // Only a hidden keyboard is changed; one already visible is left alone.
        if (visibility == View.INVISIBLE || visibility == View.GONE) {
            keyboardView.setVisibility(View.VISIBLE);
        }
        // 设置光标位置
        setInputCursor();
    }

    /**
     * 隐藏自定义键盘
     */
    public void hideKeyboard() {
        int visibility = keyboardView.getVisibility();
        // Both VISIBLE and INVISIBLE collapse to GONE, so the keyboard also frees its layout
        // space.
        if (visibility == View.VISIBLE || visibility == View.INVISIBLE) {
            keyboardView.setVisibility(View.GONE);
        }
    }

    /**
     * 设置输入框光标位置（暂未实现）
     */
    private void setInputCursor() {
    }

    public String getSelectedDate() {
        return selectedDate;
    }
}
