// Stand-in for Baidu OCR SDK (com.baidu.ocr.sdk), not served on Maven Central: only the members this project calls.
package com.baidu.ocr.sdk;

import com.baidu.ocr.sdk.exception.OCRError;

public interface OnResultListener<T> {
    void onResult(T result);

    void onError(OCRError error);
}
