package com.eltatro.app;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.eltatro.train";
  public static final String PRE_INSTALL_PACKAGE = "";
  public static final boolean APP_DYNAMIC_BUILD = false;
  public static final String VERSION_NAME = "3.71.0";
  public static final String CTRIP_INNER_VERSION = "883.710";
  public static final String BUILD_TYPE = "release";
  public static final String APP_SHARK_ENV = "PROD";
  public static final String APP_TP_ENV = "";
  public static final String APP_TP_SUB_ENV = "";
  public static final int VERSION_CODE = 3710;
}
