/*
 * Shows a centered consent dialog whose body text carries two colored, tappable links that open
 * the privacy policy and user agreement screens. onCreate sets the text that checkAutoLink builds
 * by calling setClickableSpan once per link. It also wires the close and agree buttons to the
 * OnPopClickListener. When the popup is built without a listener, both buttons do nothing, so the
 * caller decides what closing or agreeing means.
 */
package com.vellelin.snail.willow.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.vellelin.snail.willow.R;
import com.vellelin.snail.willow.activity.PrivacyPolicyActivity;
import com.vellelin.snail.willow.activity.UserDealActivity;
import com.lxj.xpopup.core.CenterPopupView;

public class CustomPopupView extends CenterPopupView {

    private OnPopClickListener mOnPopClickListener;
    private final Context mContext;
    /**
     * Link kinds passed to setClickableSpan; the span's onClick uses them to pick which activity
     * to start.
     */
    private static final int LINK_TYPE_PRIVACY = 1;
    private static final int LINK_TYPE_USERDEAL = 2;
    /**
     * The link spans are placed at fixed character offsets into this text, so any edit before or
     * inside the two titles moves the colored, clickable ranges out of place.
     */
    private static final String privacyContent = "请务必审慎阅读，充分理解用户协议和隐私协议各条款，包括但不限于:\n" +
            "为了向你提供岁时小记的全部服务，我们需要收集您的设备信息、存储照片以及操作日志等个人信息。你也可以在\"设置\"中查看、变更、删除个人信息并管理你的授权。\n" +
            "您可阅读《隐私政策》和《用户协议》了解详细信息。如您同意，请点击我已知悉开始接受我们的服务。";

    public CustomPopupView(@NonNull Context context) {
        super(context);
        this.mContext = context;
    }

    public CustomPopupView(@NonNull Context context, OnPopClickListener listener) {
        super(context);
        this.mOnPopClickListener = listener;
        this.mContext = context;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_privacy_policy;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView textView = findViewById(R.id.tv_privacy_content);
        textView.setText(checkAutoLink());
        // LinkMovementMethod routes taps on the text to the ClickableSpan objects; without it the
        // links would not respond.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.getPaint().setAntiAlias(true);
        findViewById(R.id.tv_privacy_close).setOnClickListener(v -> {
            if (mOnPopClickListener != null) {
                mOnPopClickListener.onClose();
            }
        });
        findViewById(R.id.tv_privacy_aggregate).setOnClickListener(v -> {
            if (mOnPopClickListener != null) {
                mOnPopClickListener.onAgree();
            }
        });
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    private CharSequence checkAutoLink() {
        SpannableStringBuilder builder = new SpannableStringBuilder(privacyContent);

        // Each call marks six characters from the given offset with an exclusive end, so the spans
        // cover indices 113 through 118 and 120 through 125, with index 119 left plain between
        // them.
        setClickableSpan(builder, 113, LINK_TYPE_PRIVACY);
        setClickableSpan(builder, 120, LINK_TYPE_USERDEAL);

        return builder;

    }

    private void setClickableSpan(SpannableStringBuilder builder, int start, int type) {
        int offset = 6;
        int end = start + offset;

        ClickableSpan span = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent();
                if (type == LINK_TYPE_PRIVACY) {
                    intent.setClass(mContext, PrivacyPolicyActivity.class);
                }
                if (type == LINK_TYPE_USERDEAL) {
                    intent.setClass(mContext, UserDealActivity.class);
                }
                mContext.startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false); // Remove the underline
            }
        };

        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#11CFC5"));

        builder.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
    }

    /**
     * Implemented by the caller; onClose and onAgree run on the matching button taps, and the
     * popup never dismisses itself from them.
     */
    public interface OnPopClickListener {
        void onClose();

        void onAgree();
    }

}
