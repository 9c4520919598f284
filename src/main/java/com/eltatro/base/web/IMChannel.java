/*
 * Groups private string constants labelling several train channels and one bus channel, by region
 * prefix.
 */
package com.eltatro.base.web;

public class IMChannel {
  private static final String UK_TRAIN = "uk_train";
  private static final String IT_TRAIN = "it_train";
  private static final String ES_TRAIN = "es_train";
  private static final String FR_TRAIN = "FR_train";
  private static final String DB_TRAIN = "db_train";
  private static final String UK_BUS = "uk_bus";
}
