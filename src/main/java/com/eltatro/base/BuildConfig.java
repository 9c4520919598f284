package com.eltatro.base;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.eltatro.base";
  public static final String BUILD_TYPE = "release";
  public static final String APP_SHARK_ENV = "PROD";
  public static final String VERSION_NAME = "3.72.0";
  public static final int VERSION_CODE = 3720;
  public static final String CTRIP_INNER_VERSION = "883.720";
  public static final String PRE_INSTALL_PACKAGE = "";
}
