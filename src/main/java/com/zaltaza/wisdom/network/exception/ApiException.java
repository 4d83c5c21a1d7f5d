package com.zaltaza.wisdom.network.exception;

/**
 * Unchecked, so methods can throw it without declaring it.
 */
public class ApiException extends RuntimeException {
}
