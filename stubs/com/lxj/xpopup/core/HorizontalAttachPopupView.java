// Stand-in for XPopup (com.lxj.xpopup) 2.10.x HorizontalAttachPopupView, not served on Maven Central: only the members this project calls.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import com.lxj.xpopup.enums.PopupPosition;

/** 依附弹窗：内容放在 atView 的上方（Top）或下方，再加 offsetX/offsetY，限制在屏内 */
public class HorizontalAttachPopupView extends BasePopupView {
    public HorizontalAttachPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected final int getInnerLayoutId() {
        return 0;
    }

    @Override
    protected View createContentView() {
        return withGravity(inflate(getImplLayoutId()), Gravity.TOP | Gravity.START);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (contentView == null) return;
        int w = contentView.getWidth(), h = contentView.getHeight();
        float x = (getWidth() - w) / 2f, y = (getHeight() - h) / 2f;
        View anchor = popupInfo.atView;
        if (anchor != null) {
            int[] a = new int[2], me = new int[2];
            anchor.getLocationInWindow(a);
            getLocationInWindow(me);
            x = a[0] - me[0] + popupInfo.offsetX;
            // This stub places the content above or below the anchor, aligned to its left edge,
            // while XPopup's horizontal attach popup shows beside the anchor, to its left or
            // right.
            y = popupInfo.popupPosition == PopupPosition.Top
                    ? a[1] - me[1] - h + popupInfo.offsetY
                    : a[1] - me[1] + anchor.getHeight() + popupInfo.offsetY;
        }
        contentView.setTranslationX(Math.max(0, Math.min(x, getWidth() - w)));
        contentView.setTranslationY(Math.max(0, Math.min(y, getHeight() - h)));
    }
}
