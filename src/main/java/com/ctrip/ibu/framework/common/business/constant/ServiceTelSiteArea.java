/*
 * Lists site-area codes as String constants, each equal to its own field name and grouped by a
 * two-letter prefix. Every group has a _CN member; the others use ALL, SEA, TW or the prefix
 * itself. The nested Enum annotation has no members.
 */
package com.ctrip.ibu.framework.common.business.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ServiceTelSiteArea {
  /**
   * SOURCE retention drops the annotation at compile time, so it is absent from class files and
   * cannot be read by reflection at runtime.
   */
  @Retention(RetentionPolicy.SOURCE)
  public @interface Enum {
  }

  public static final String KR_KR = "KR_KR";
  public static final String KR_ALL = "KR_ALL";
  public static final String KR_CN = "KR_CN";

  public static final String HK_HK = "HK_HK";
  public static final String HK_TW = "HK_TW";
  public static final String HK_CN = "HK_CN";

  public static final String JP_JP = "JP_JP";
  public static final String JP_ALL = "JP_ALL";
  public static final String JP_CN = "JP_CN";

  public static final String EN_ALL = "EN_ALL";
  public static final String EN_CN = "EN_CN";

  public static final String MY_SEA = "MY_SEA";
  public static final String MY_ALL = "MY_ALL";
  public static final String MY_CN = "MY_CN";

  public static final String SG_SEA = "SG_SEA";
  public static final String SG_ALL = "SG_ALL";
  public static final String SG_CN = "SG_CN";

  public static final String TH_SEA = "TH_SEA";
  public static final String TH_ALL = "TH_ALL";
  public static final String TH_CN = "TH_CN";

  public static final String ID_SEA = "ID_SEA";
  public static final String ID_ALL = "ID_ALL";
  public static final String ID_CN = "ID_CN";

  public static final String ES_ALL = "ES_ALL";
  public static final String ES_CN = "ES_CN";

  public static final String DE_ALL = "DE_ALL";
  public static final String DE_CN = "DE_CN";

  public static final String FR_ALL = "FR_ALL";
  public static final String FR_CN = "FR_CN";

  public static final String RU_ALL = "RU_ALL";
  public static final String RU_CN = "RU_CN";
}
