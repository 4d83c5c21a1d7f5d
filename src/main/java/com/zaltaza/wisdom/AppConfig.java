/*
 * Build-time constants for the release build: debug off, its application id, channel and version
 * code and name.
 */
package com.zaltaza.wisdom;

public final class AppConfig {
  public static final boolean debug = Boolean.parseBoolean("false");
  public static final String applicationId = "com.ycedu.wisdom";
  public static final String buildType = "release";
  public static final String channel = "ycedu";
  public static final int versionCode = 25;
  public static final String versionName = "2.0.5";
}
