/*
 * A single-line EditText set up for search. init sets the search IME action and adds a default
 * search icon at the start only when no start or left drawable was given. When the search action
 * fires, it hides the soft keyboard.
 */
package com.vellelin.adp.widget.edittext;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * 搜索输入框：左侧搜索图标，单行，软键盘显示"搜索"键（按下后收起键盘）
 */
public class SearchEditText extends AppCompatEditText {

    public SearchEditText(Context context) {
        super(context);
        init(context);
    }

    public SearchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SearchEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setSingleLine(true);
        setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        Drawable[] drawables = getCompoundDrawablesRelative();
        // Both the relative and the absolute left slot are checked, so an icon set either way in
        // XML is kept.
        if (drawables[0] == null && getCompoundDrawables()[0] == null) {
            Drawable search = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_search);
            // The icon is 18dp in pixels and the padding is a third of that, e.g. 36px and 12px at
            // density 2.0.
            int size = (int) (18 * context.getResources().getDisplayMetrics().density);
            search.setBounds(0, 0, size, size);
            // The other three relative drawables are passed back unchanged, so only the start slot
            // changes.
            setCompoundDrawablesRelative(search, drawables[1], drawables[2], drawables[3]);
            setCompoundDrawablePadding(size / 3);
        }
        setOnEditorActionListener((v, actionId, event) -> {
            // Only the search action is consumed; any other action returns false and gets default
            // handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getWindowToken(), 0);
                return true;
            }
            return false;
        });
    }
}
