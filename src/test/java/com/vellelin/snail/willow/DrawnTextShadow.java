package com.vellelin.snail.willow;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLegacyCanvas;

/**
 * Robolectric's legacy canvas reports no clip bounds, so a TextView's layout draws no line, and it keeps
 * drawn text out of the target bitmap's description. This shadow reports an unclipped canvas and writes
 * each drawn line into the description, so a test can read the words on a picture the app drew.
 */
@Implements(value = Canvas.class, isInAndroidSdk = false)
public class DrawnTextShadow extends ShadowLegacyCanvas {

    @Implementation
    protected boolean getClipBounds(Rect bounds) {
        // A clip of Short.MAX_VALUE (32767) on each side covers any line the layout checks against
        // it, so every line counts as visible and gets drawn.
        bounds.set(0, 0, Short.MAX_VALUE, Short.MAX_VALUE);
        return true;
    }

    @Implementation
    protected void drawText(CharSequence text, int start, int end, float x, float y, Paint paint) {
        super.drawText(text, start, end, x, y, paint);
        // Only the drawn range start..end goes into the description, not the whole CharSequence.
        appendDescription(text.subSequence(start, end).toString());
    }
}
