/*
 * Declares an empty public class that has no fields, methods or constructors.
 */
package com.vellelin.snail.diary;

public class DiaryManager {

}
