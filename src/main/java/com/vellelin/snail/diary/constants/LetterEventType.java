/*
 * Holds two int event codes: 1 for back and 2 for next.
 */
package com.vellelin.snail.diary.constants;

public interface LetterEventType {

    /*返回键*/
    int LETTER_EVENT_BACK = 1;

    /*下一个*/
    int LETTER_NEXT = 2;

}
