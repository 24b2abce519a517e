/*
 * Shows a horizontally attached popup with four checkboxes that each apply one text style (bold,
 * italic, underline, strikethrough) to the given rich text editor when clicked.
 */
package com.vellelin.snail.diary.panel;

import android.content.Context;
import android.widget.CheckBox;

import com.vellelin.snail.adp.R;
import com.vellelin.snail.diary.vhtml.HtmlRichTextEditor;
import com.lxj.xpopup.core.HorizontalAttachPopupView;

public class TextStylePopup extends HorizontalAttachPopupView {

    /**
     * Used without a null check in every click handler, so it must not be null.
     */
    private final HtmlRichTextEditor richEditor;

    public TextStylePopup(Context context, HtmlRichTextEditor richEditor) {
        super(context);
        this.richEditor = richEditor;
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.text_style_attach_popup;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        CheckBox ckBold = findViewById(R.id.text_style_bold);
        // The editor method is called with no argument; the checkbox's checked state is not passed
        // to it.
        ckBold.setOnClickListener(v -> richEditor.setBold());
        CheckBox ckItalic = findViewById(R.id.text_style_slide);
        ckItalic.setOnClickListener(v -> richEditor.setItalic());
        CheckBox ckUnderline = findViewById(R.id.text_style_under_line);
        ckUnderline.setOnClickListener(v -> richEditor.setUnderline());
        CheckBox ckStrike = findViewById(R.id.text_style_delete_line);
        ckStrike.setOnClickListener(v -> richEditor.setStrikeThrough());
    }
}
