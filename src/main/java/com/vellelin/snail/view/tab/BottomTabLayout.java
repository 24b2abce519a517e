/*
 * Thin subclass of the library's CommonTabLayout that adds only pass-through constructors and a
 * raw-typed setTabData override.
 */
package com.vellelin.snail.view.tab;

import android.content.Context;
import android.util.AttributeSet;

import com.flyco.tablayout.CommonTabLayout;

import java.util.ArrayList;

/**
 * 首页底部导航（FlycoTabLayout 的 CommonTabLayout）
 */
public class BottomTabLayout extends CommonTabLayout {

    public BottomTabLayout(Context context) {
        super(context);
    }

    public BottomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 接受本包的 CustomTabEntity 列表
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    @Override
    public void setTabData(ArrayList tabEntities) {
        super.setTabData(tabEntities);
    }
}
