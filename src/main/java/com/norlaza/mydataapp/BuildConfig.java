package com.norlaza.mydataapp;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");

  public static final String APPLICATION_ID = "com.norlaza.mydataapp";

  public static final String BUILD_TYPE = "debug";

  public static final String VERSION_NAME = "1.0.11";

  public static final int VERSION_CODE = 11;

  public static final boolean DEBUG_MODE = true;
}
