/*
 * Declares six private static, non-final string fields whose values are short channel labels such
 * as "uk_bus"; the class has no methods.
 */
package com.eltatro.train.web;

public class IMChannel {

    private static String  DB_TRAIN              = "db_train";

    private static String  FR_TRAIN              = "FR_train";

    private static String  UK_TRAIN              = "uk_train";

    private static String  IT_TRAIN              = "it_train";

    private static String  ES_TRAIN              = "es_train";

    private static String  UK_BUS                = "uk_bus";

}
