// Stand-in for XPopup (com.lxj.xpopup) 2.10.x XPopupUtils, not served on Maven Central: only the members this project calls.
package com.lxj.xpopup.util;

import android.content.Context;

public class XPopupUtils {
    public static int dp2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
