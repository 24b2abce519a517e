// Stand-in for MPAndroidChart (com.github.mikephil.charting), not served on Maven Central: only the members this project calls.
package com.github.mikephil.charting.components;

/** 图表右下角的描述文字 */
public class Description {
    private boolean enabled = true;
    private String text = "Description Label";

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
