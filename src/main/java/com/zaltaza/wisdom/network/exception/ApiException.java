package com.zaltaza.wisdom.network.exception;

/**
 * Unchecked, so methods can throw it without declaring it; carries the reply's message, which
 * the screens' error handlers show.
 */
public class ApiException extends RuntimeException {

    public ApiException(String s) {
        super(s);
    }
}
