package com.eltetor.app;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.eltetor.app";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "name16";
  public static final boolean USE_CANARY = Boolean.parseBoolean("false");
  public static final int VERSION_CODE = 64;
  public static final String VERSION_NAME = "1.7.3";
  public static final boolean LOG_DEBUG = false;
  public static final Boolean ENVIRONMENT = false;
}
