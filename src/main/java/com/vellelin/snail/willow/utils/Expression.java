/*
 * Contract for types that build and return an expression string.
 */
package com.vellelin.snail.willow.utils;

public interface Expression {
    String createExpression();
}
