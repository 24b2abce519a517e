// Stand-in for Baidu OCR SDK (com.baidu.ocr.sdk), not served on Maven Central: only the members this project calls.
package com.baidu.ocr.sdk.model;

import java.util.ArrayList;
import java.util.List;

/** 识别结果：原始 JSON 与逐行文字 */
public class GeneralResult {
    private String jsonRes;
    private final List<WordSimple> wordList = new ArrayList<>();

    public String getJsonRes() {
        return jsonRes;
    }

    public void setJsonRes(String jsonRes) {
        this.jsonRes = jsonRes;
    }

    public List<? extends WordSimple> getWordList() {
        return wordList;
    }
}
