// Stand-in for XPopup (com.lxj.xpopup) 2.10.x OnSelectListener, not served on Maven Central: only the members this project calls.
package com.lxj.xpopup.interfaces;

public interface OnSelectListener {
    void onSelect(int position, String text);
}
