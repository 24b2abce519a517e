/*
 * Serializable bean for one letter record, holding its text, open and send days as strings, and a
 * ready flag read from JSON through Gson.
 */
package com.vellelin.snail.willow.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TimeLetterSelfModel implements Serializable {

    private int id;
    private String letter;
    /**
     * Days stay raw strings; nothing here parses or checks their format.
     */
    private String openDay;
    /**
     * Without this, Gson would use the field's own name isReady rather than the JSON key ready.
     */
    @SerializedName("ready")
    private boolean isReady;
    private String sendDay;

    public int getId() {
        return id;
    }

    public String getLetter() {
        return letter;
    }

    public String getOpenDay() {
        return openDay;
    }

    public String getSendDay() {
        return sendDay;
    }

    public boolean isReady() {
        return isReady;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public void setOpenDay(String openDay) {
        this.openDay = openDay;
    }

    public void setReady(boolean ready) {
        isReady = ready;
    }

    public void setSendDay(String sendDay) {
        this.sendDay = sendDay;
    }

}
