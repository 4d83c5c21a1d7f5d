/*
 * Unchecked exception with an optional message; callers need not declare it.
 */
package com.zaltaza.wisdom.network.exception;

public class GetDataFailedException extends RuntimeException {

  public GetDataFailedException() {
  }

  public GetDataFailedException(String s) {
    super(s);
  }
}
