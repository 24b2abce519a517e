// Stand-in for Baidu OCR SDK (com.baidu.ocr.sdk), not served on Maven Central: only the members this project calls.
package com.baidu.ocr.sdk;

import android.content.Context;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.GeneralBasicParams;
import com.baidu.ocr.sdk.model.GeneralResult;

/**
 * 百度 OCR 是云服务，这里拿不到：初始化只在本地发一个令牌（让拍照入口照常打开），
 * 识别经 onError 报告“没有可用的 OCR 服务”。
 */
public class OCR {
    public static final String NO_SERVICE = "no OCR service available";

    private static OCR instance;

    private OCR() {
    }

    public static synchronized OCR getInstance(Context context) {
        if (instance == null) instance = new OCR();
        return instance;
    }

    public void initAccessToken(OnResultListener<AccessToken> listener, Context context) {
        listener.onResult(new AccessToken("local-stand-in"));
    }

    public void recognizeAccurateBasic(GeneralBasicParams params, OnResultListener<GeneralResult> listener) {
        listener.onError(new OCRError(OCRError.SERVICE_UNAVAILABLE, NO_SERVICE));
    }
}
