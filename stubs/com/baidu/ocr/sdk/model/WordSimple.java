// Stand-in for Baidu OCR SDK (com.baidu.ocr.sdk), not served on Maven Central: only the members this project calls.
package com.baidu.ocr.sdk.model;

public class WordSimple {
    private String words;

    public String getWords() {
        return words;
    }

    public void setWords(String words) {
        this.words = words;
    }
}
