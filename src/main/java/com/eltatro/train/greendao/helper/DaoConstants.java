/*
 * Names of the four database files that DaoHelper opens, and the two flag values getOrderList(int)
 * matches to return current or history orders.
 */
package com.eltatro.train.greendao.helper;

public class DaoConstants {

    public static final String GARVORIA_DATABASE_NAME = "garvoriaV2.db";
    public static final String ORDER_INFO_DATABASE_NAME = "order_info.db";
    public static final String ORDER_INFO_LIST_DATABASE_NAME = "order_info_list.db";
    public static final String BUY_GARVORIA_INFO_DATABASE_NAME = "buy_garvoria_info.db";

    public final static int ORDER_FLAG_VALID = 1;
    public final static int ORDER_FLAG_HISTORY = 2;

}
