/*
 * A vertical LinearLayout that holds a menu button plus the FloatingActionButton children declared
 * inside it in XML. The constructor builds the menu button from XML attributes. onFinishInflate
 * adds that button once the declared children exist and hides the children. toggle flips the open
 * state, showing or hiding every other child and rotating the menu button.
 */
package com.vellelin.adp.widget.floatingbtn;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.vellelin.snail.adp.R;

/**
 * 悬浮按钮菜单：一个菜单按钮 + 其中的若干 FloatingActionButton；
 * 点击菜单按钮展开/收起子按钮（默认收起，向上展开）
 */
public class FloatingActionMenu extends LinearLayout {

    /**
     * Value of menu_openDirection meaning open upward; any other value counts as opening downward.
     */
    private static final int OPEN_UP = 0;

    private final FloatingActionButton menuButton;
    private final boolean openUp;
    /**
     * Starts false, matching the children hidden in onFinishInflate.
     */
    private boolean opened = false;

    public FloatingActionMenu(Context context) {
        this(context, null);
    }

    public FloatingActionMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatingActionMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FloatingActionMenu, defStyleAttr, 0);
        Drawable icon = a.getDrawable(R.styleable.FloatingActionMenu_menu_icon);
        int colorNormal = a.getColor(R.styleable.FloatingActionMenu_menu_colorNormal, 0xFFDA4336);
        int colorPressed = a.getColor(R.styleable.FloatingActionMenu_menu_colorPressed, 0xFFE75043);
        // The spacing is the height of a transparent divider shown only between children, 8dp by
        // default, e.g. 24px at density 3.0.
        int spacing = a.getDimensionPixelSize(R.styleable.FloatingActionMenu_menu_buttonSpacing, (int) (8 * density));
        int menuSize = a.getInt(R.styleable.FloatingActionMenu_menu_fab_size, FloatingActionButton.SIZE_NORMAL);
        openUp = a.getInt(R.styleable.FloatingActionMenu_menu_openDirection, OPEN_UP) == OPEN_UP;
        a.recycle();

        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        GradientDrawable space = new GradientDrawable();
        space.setColor(Color.TRANSPARENT);
        space.setSize(1, spacing);
        setDividerDrawable(space);
        setShowDividers(SHOW_DIVIDER_MIDDLE);

        // Built with the one-argument constructor, so its colors and size come from the direct
        // init call that follows, using the menu's attributes.
        menuButton = new FloatingActionButton(context);
        menuButton.init(colorNormal, colorPressed, menuSize);
        menuButton.setImageDrawable(icon != null ? icon
                : ContextCompat.getDrawable(context, android.R.drawable.ic_input_add));
        menuButton.setOnClickListener(v -> toggle());
    }

    @Override
    protected void onFinishInflate() {
        // onFinishInflate runs only for a menu inflated from XML, so a menu built purely in code
        // neither adds its menu button nor hides its items.
        super.onFinishInflate();
        // 菜单按钮在展开方向的起点：向上展开时放在最下面
        addView(menuButton, openUp ? getChildCount() : 0,
                new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Hides the declared children so the menu starts closed.
        setItemsVisible(false);
    }

    /** 展开/收起子按钮 */
    public void toggle() {
        opened = !opened;
        setItemsVisible(opened);
        // A 45-degree rotation marks the open state, and 0 the closed one.
        menuButton.setRotation(opened ? 45 : 0);
    }

    /**
     * Visibility goes to every child except the menu button, so items added after inflation also
     * follow the next toggle.
     */
    private void setItemsVisible(boolean visible) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != menuButton) {
                child.setVisibility(visible ? VISIBLE : GONE);
            }
        }
    }
}
