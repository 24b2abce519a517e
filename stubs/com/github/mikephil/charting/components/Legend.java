// Stand-in for MPAndroidChart (com.github.mikephil.charting), not served on Maven Central: only the members this project calls.
package com.github.mikephil.charting.components;

/** 图例（本替身只画在图下方一行） */
public class Legend {
    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
