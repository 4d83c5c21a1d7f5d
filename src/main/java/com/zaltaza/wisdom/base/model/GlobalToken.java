/*
 * Holds one process-wide token, account and password in static fields, each null until its update
 * method is called.
 */
package com.zaltaza.wisdom.base.model;

public class GlobalToken {

    private static String sToken = null;
    private static String sAccount = null;
    private static String sPassword = null;

    /**
     * Every getter and setter locks the class, so a read sees the latest finished write, but two
     * separate calls are not atomic together.
     */
    public synchronized static void updateToken(String token) {
        sToken = token;
    }

    public synchronized static void updateAccount(String account) {
        sAccount = account;
    }

    public synchronized static void updatePassword(String password) {
        sPassword = password;
    }

    public synchronized static String getToken() {
        return sToken;
    }

    public synchronized static String getAccount(){
        return sAccount;
    }

    public synchronized static String getPassword(){
        return sPassword;
    }

}
