// Stand-in for Android-PickerView's WheelView (com.contrarywind.view), not served on Maven Central: only the members this project calls.
package com.contrarywind.view;

/** 项目只用到分割线类型枚举 */
public class WheelView {
    public enum DividerType {
        FILL, WRAP, CIRCLE
    }
}
