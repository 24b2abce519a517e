// Stand-in for the Baidu OCR demo's RecognizeService (com.baidu.ocr.sdk cloud recognition): the OCR cloud
// service can't be had here, so every recognition reports through the listener that no service is available.
package com.vellelin.snail.willow.ocr;

import android.content.Context;

/**
 * 文字识别服务（替身：没有可用的 OCR 服务）
 */
public class RecognizeService {

    /** 与百度 OCR 出错时的返回格式一致：{"error_code":..,"error_msg":..}，不含 words_result */
    static final String NO_SERVICE = "{\"error_code\":282000,\"error_msg\":\"OCR service not available\"}";

    public interface ServiceListener {
        void onResult(String result);
    }

    /** 通用文字识别（高精度版） */
    public static void recAccurateBasic(Context ctx, String filePath, ServiceListener listener) {
        listener.onResult(NO_SERVICE);
    }
}
