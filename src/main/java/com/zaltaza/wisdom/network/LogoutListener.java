/*
 * Single-method callback; ApiClient implements it and passes itself to TokenProxy and
 * RetryTokenProxy.
 */
package com.zaltaza.wisdom.network;

public interface LogoutListener {
    void logout();
}
