/*
 * Checks a phone number by length alone: exactly 11 characters; null throws.
 */
package com.vellelin.adp.utils;

public class VerifyUtil {

    private static final int PHONE_NUM_LENGTH = 11;

    public static boolean isValidPhoneNum(String phoneNum) {

        return phoneNum.length() == PHONE_NUM_LENGTH;
    }
}
