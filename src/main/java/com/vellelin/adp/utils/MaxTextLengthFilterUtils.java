/*
 * Input filter for text fields that caps length and shows a toast when typed or pasted text is cut
 * short.
 */
package com.vellelin.adp.utils;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;

public class MaxTextLengthFilterUtils implements InputFilter {

    private final int mMaxLength;
    private final String mToast;
    private Context mContext;

    public MaxTextLengthFilterUtils(Context context, int max, String tip) {
        // One is subtracted, so passing max 10 lets the field hold at most 9 characters.
        mMaxLength = max - 1;
        mToast = tip;
        mContext = context;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart,
                               int dend) {
        //获取可以输入的文字长度
        int inEditTextNum = mMaxLength - (dest.length() - (dend - dstart));
        //获取本次输入的长度
        int dValue = end - start;

        if (inEditTextNum < dValue) {
            ToastUtil.show(mContext, mToast);
        }

        if (inEditTextNum <= 0) {
            // Returning "" rejects the input entirely, while null below accepts it unchanged,
            // following the InputFilter contract.
            return "";
        } else if (inEditTextNum < dValue) {
            //截取可以输入的数据
            return source.subSequence(start, inEditTextNum + start);
        } else {
            return null;
        }
    }
}
