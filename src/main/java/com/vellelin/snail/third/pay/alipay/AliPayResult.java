/*
 * Copies the three known keys from the result map into fields that are exposed through getters;
 * any other key is ignored.
 */
package com.vellelin.snail.third.pay.alipay;

import android.text.TextUtils;

import java.util.Map;

/**
 * PayTask.payV2 的返回结果：resultStatus 9000 成功，6001 取消
 */
public class AliPayResult {

    private String resultStatus;
    private String result;
    private String memo;

    /**
     * A null map leaves all three fields null. Keys must match exactly, and a field whose key is
     * absent also stays null.
     */
    public AliPayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, "result")) {
                result = rawResult.get(key);
            } else if (TextUtils.equals(key, "memo")) {
                memo = rawResult.get(key);
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }
}
