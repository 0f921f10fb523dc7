package com.talrolio.owner;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.talrolio.owner";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "ZS_360";
  public static final int VERSION_CODE = 412;
  public static final String VERSION_NAME = "2.2.2";
  // Fields from default config.
  public static final boolean LOG_DEBUG = Boolean.parseBoolean("false");
}
