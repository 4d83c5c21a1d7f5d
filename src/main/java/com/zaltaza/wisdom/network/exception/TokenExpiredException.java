/*
 * Unchecked exception with an optional message, so callers need not declare or catch it.
 */
package com.zaltaza.wisdom.network.exception;

/**
 * token 超时
 */

public class TokenExpiredException extends RuntimeException {

  public TokenExpiredException() {
  }

  public TokenExpiredException(String s) {
    super(s);
  }
}
