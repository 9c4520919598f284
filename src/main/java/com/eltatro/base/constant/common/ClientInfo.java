/*
 * Holds one sales-channel client ID, the fixed string "5086".
 */
package com.eltatro.base.constant.common;

public class ClientInfo {

    //销售渠道
    public static final String CtripClientID = "5086";

}
