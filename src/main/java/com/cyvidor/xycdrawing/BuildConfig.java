package com.cyvidor.xycdrawing;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.cyvidor.xycdrawing";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "HW";
  public static final int VERSION_CODE = 4;
  public static final String VERSION_NAME = "V1.0.4";
}
