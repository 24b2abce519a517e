// Stand-in for XPopup (com.lxj.xpopup) 2.10.x PopupPosition, not served on Maven Central: only the members this project calls.
package com.lxj.xpopup.enums;

public enum PopupPosition {
    Left, Right, Top, Bottom
}
