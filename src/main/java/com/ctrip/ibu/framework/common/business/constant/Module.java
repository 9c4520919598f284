/*
 * Names application modules as public String constants with no behavior. Matching is by exact
 * value, and tripUIKit is the only mixed-case one, so its case must be kept.
 */
package com.ctrip.ibu.framework.common.business.constant;

/**
 * 模块标识。
 */
public class Module {

  /**
   * 模块名。
   */
  public static final String MODULE_BASE_VIEW = "baseview";
  public static final String MODULE_ACCOUNT = "account";
  public static final String MODULE_FLIGHT = "flight";
  public static final String MODULE_HOTEL = "hotel";
  public static final String MODULE_MYTRIP = "mytrip";
  public static final String MODULE_TRAIN = "train";
  public static final String MODULE_HOME = "home";
  public static final String MODULE_HYBRID = "hybrid";
  public static final String MODULE_USER = "user";
  public static final String MODULE_TRIP_UI_KIT = "tripUIKit";
  public static final String MODULE_DYNAMIC_BASE = "dynamicbase";
  public static final String MODULE_MARKET = "market";
  public static final String MODULE_VALET = "valet";
  public static final String MODULE_LOGINSERVICE = "loginservice";
  public static final String MODULE_SCHEDULE = "schedule";

  @Deprecated
  public static final String MODULE_MYCTRIP = "myctrip";
}
