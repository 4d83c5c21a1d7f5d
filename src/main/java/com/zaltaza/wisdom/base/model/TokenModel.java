/*
 * Getter-only holder of the refreshed token string, which is null until filled.
 */
package com.zaltaza.wisdom.base.model;

/**
 * The data of a token refresh answer (AuthApi).
 */
public class TokenModel {

    private String token;

    public String getToken() {
        return token;
    }
}
