/*
 * Shows a horizontally attached popup of five mood icons and reports the tapped one to a
 * caller-supplied listener. The popup library inflates the layout returned by getImplLayoutId and
 * then runs onCreate, which wires one click handler per icon; each handler passes the matching
 * mipmap resource id, so the receiver gets an image id rather than a mood code.
 */
package com.vellelin.snail.diary.panel;

import android.content.Context;
import android.widget.ImageView;

import com.vellelin.snail.diary.R;
import com.lxj.xpopup.core.HorizontalAttachPopupView;

public class MoodChoicePopup extends HorizontalAttachPopupView {

    /**
     * May be null; every click handler checks it, so clicks with no listener do nothing.
     */
    private final OnMoodSelectListener listener;

    public MoodChoicePopup(Context context, OnMoodSelectListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_mood_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ImageView smile = findViewById(R.id.editor_pop_mood_smile);
        smile.setOnClickListener(v -> {
            if (listener != null) {
                listener.onPopItemSelected(R.mipmap.ic_mood_smile);
            }
        });
        ImageView happy = findViewById(R.id.editor_pop_mood_happy);
        happy.setOnClickListener(v -> {
            if (listener != null) {
                listener.onPopItemSelected(R.mipmap.ic_mood_happy);
            }
        });
        ImageView angry = findViewById(R.id.editor_pop_mood_angry);
        angry.setOnClickListener(v -> {
            if (listener != null) {
                listener.onPopItemSelected(R.mipmap.ic_mood_angry);
            }
        });
        ImageView sad = findViewById(R.id.editor_pop_mood_sad);
        sad.setOnClickListener(v -> {
            if (listener != null) {
                listener.onPopItemSelected(R.mipmap.ic_mood_sad);
            }
        });
        ImageView speechless = findViewById(R.id.editor_pop_mood_speechless);
        speechless.setOnClickListener(v -> {
            if (listener != null) {
                listener.onPopItemSelected(R.mipmap.ic_mood_speechless);
            }
        });
    }

    public interface OnMoodSelectListener {
        /**
         * Receives the R.mipmap id of the tapped icon rather than a position or mood code.
         */
        void onPopItemSelected(int resId);
    }

}
