/*
 * Thrown by ParseFactory when a response cannot be parsed into its target type.
 */
package com.valrevan.ebao.network.exception;

/**
 * 服务器返回非法JSON
 */
public class IllegalDataException extends Exception {

    public IllegalDataException() {
        super("Server return data is illegal");
    }

}
