/*
 * Holds one panel entry that Gson can serialize: a header flag plus a nested font item carrying a
 * color string, text and an integer type, all exposed through plain getters and setters.
 */
package com.vellelin.snail.diary.model;

import com.google.gson.annotations.SerializedName;

public class PanelFontModel {

    /**
     * Gson maps this field to the JSON key "object", so renaming the Java field leaves the JSON
     * format unchanged.
     */
    @SerializedName("object")
    private FontItem fontItem;
    /**
     * With no annotation, Gson matches this field by its own name, isHeader.
     */
    private boolean isHeader;

    public FontItem getFontItem() {
        return fontItem;
    }

    public boolean isHeader() {
        return isHeader;
    }

    public void setFontItem(FontItem fontItem) {
        this.fontItem = fontItem;
    }

    public void setHeader(boolean header) {
        isHeader = header;
    }

    public static class FontItem {
        private String color;
        private String text;
        private int type;

        public String getColor() {
            return color;
        }

        public String getText() {
            return text;
        }

        public int getType() {
            return type;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
