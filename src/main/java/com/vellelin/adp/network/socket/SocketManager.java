/*
 * Declares a public class with no fields or methods.
 */
package com.vellelin.adp.network.socket;

public class SocketManager {

}
