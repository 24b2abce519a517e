// Stand-in for XPopup (com.lxj.xpopup) 2.10.x BottomListPopupView, not served on Maven Central: only the members this project calls.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.util.XPopupUtils;

/** 底部列表弹窗：每项一个可点击的 TextView，点击回调 onSelect(position, text) 后关闭 */
public class BottomListPopupView extends BottomPopupView {
    private CharSequence title;
    private String[] data = new String[0];
    private OnSelectListener selectListener;

    public BottomListPopupView(@NonNull Context context) {
        super(context);
    }

    public BottomListPopupView setStringData(CharSequence title, String[] data) {
        this.title = title;
        this.data = data;
        return this;
    }

    public BottomListPopupView setOnSelectListener(OnSelectListener selectListener) {
        this.selectListener = selectListener;
        return this;
    }

    @Override
    protected View createImplView() {
        Context ctx = getContext();
        LinearLayout list = new LinearLayout(ctx);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        if (!TextUtils.isEmpty(title)) list.addView(item(ctx, title, Color.GRAY));
        for (int i = 0; i < data.length; i++) {
            final int position = i;
            TextView tv = item(ctx, data[i], Color.BLACK);
            tv.setOnClickListener(v -> {
                if (selectListener != null) selectListener.onSelect(position, data[position]);
                dismiss();
            });
            list.addView(tv);
        }
        TextView cancel = item(ctx, "取消", Color.GRAY);
        cancel.setOnClickListener(v -> dismiss());
        list.addView(cancel);
        ScrollView scroll = new ScrollView(ctx);
        scroll.addView(list);
        scroll.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return scroll;
    }

    private static TextView item(Context ctx, CharSequence text, int color) {
        TextView tv = new TextView(ctx);
        int pad = XPopupUtils.dp2px(ctx, 14);
        tv.setPadding(pad, pad, pad, pad);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(16);
        tv.setTextColor(color);
        tv.setText(text);
        return tv;
    }
}
