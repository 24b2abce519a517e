/*
 * Carries three reading totals as strings. Each starts at "0", so a model whose setters are never
 * called still reports zero rather than null.
 */
package com.vellelin.snail.willow.model;

public class BookDataModel {
    private String bookNum = "0";
    private String noteNum = "0";
    private String textNum = "0";

    public String getBookNum() {
        return bookNum;
    }

    public String getNoteNum() {
        return noteNum;
    }

    public String getTextNum() {
        return textNum;
    }

    public void setBookNum(String bookNum) {
        this.bookNum = bookNum;
    }

    public void setNoteNum(String noteNum) {
        this.noteNum = noteNum;
    }

    public void setTextNum(String textNum) {
        this.textNum = textNum;
    }
}
