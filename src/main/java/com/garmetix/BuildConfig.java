package com.garmetix;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");

  public static final String APPLICATION_ID = "com.garmetix.app";

  public static final String BUILD_TYPE = "Direct";

  public static final int VERSION_CODE = 11;

  public static final String VERSION_NAME = "0.1.1";

  public static final Boolean ANALYTICS_ENABLED = true;
}
