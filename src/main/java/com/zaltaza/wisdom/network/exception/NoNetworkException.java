/*
 * Unchecked exception with an optional message; callers need not declare or catch it.
 */
package com.zaltaza.wisdom.network.exception;

public class NoNetworkException extends RuntimeException {

  public NoNetworkException() {
  }

  public NoNetworkException(String s) {
    super(s);
  }
}
