// Stand-in for XPopup (com.lxj.xpopup) 2.10.x OnConfirmListener, not served on Maven Central: only the members this project calls.
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}
