// Stand-in for Baidu OCR SDK (com.baidu.ocr.sdk), not served on Maven Central: only the members this project calls.
package com.baidu.ocr.sdk.model;

/** 含位置信息的识别参数 */
public class GeneralParams extends GeneralBasicParams {
    public static final String GRANULARITY_BIG = "big";
    public static final String GRANULARITY_SMALL = "small";

    private boolean vertexesLocation;
    private String recognizeGranularity = GRANULARITY_BIG;

    public void setVertexesLocation(boolean vertexesLocation) {
        this.vertexesLocation = vertexesLocation;
    }

    public void setRecognizeGranularity(String recognizeGranularity) {
        this.recognizeGranularity = recognizeGranularity;
    }
}
