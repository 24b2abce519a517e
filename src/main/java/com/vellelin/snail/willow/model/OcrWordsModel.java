/*
 * Holds one recognized line of text as a read-only String.
 */
package com.vellelin.snail.willow.model;

/**
 * 百度 OCR 识别的一行文字
 */
public class OcrWordsModel {

    private String words;

    public String getWords() {
        return words;
    }
}
