/*
 * Declares an empty public class with no fields or methods.
 */
package com.vellelin.adp.widget;

public class SnailWidget {}
