/*
 * Thrown by ParseFactory when the response body is null or empty.
 */
package com.valrevan.ebao.network.exception;

/**
 * 服务器返回空Json
 */
public class ServerReturnNullException extends Exception {
    public ServerReturnNullException() {
        super("Server Return data is null");
    }
}
