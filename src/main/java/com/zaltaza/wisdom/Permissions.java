/*
 * Holds the permission string used for push messages, nested by provider.
 */
package com.zaltaza.wisdom;

public final class Permissions {
  public static final class JPushPermission {
    public static final String JPUSH_MESSAGE = "com.ycedu.wisdom.permission.JPUSH_MESSAGE";
  }
}
