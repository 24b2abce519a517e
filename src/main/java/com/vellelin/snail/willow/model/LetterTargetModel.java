/*
 * Read-only recipient option made of a label and a selected flag that defaults to false.
 */
package com.vellelin.snail.willow.model;

/**
 * 信件收件对象选项
 */
public class LetterTargetModel {

    private String label;
    private boolean selected;

    public String getLabel() {
        return label;
    }

    public boolean isSelected() {
        return selected;
    }
}
