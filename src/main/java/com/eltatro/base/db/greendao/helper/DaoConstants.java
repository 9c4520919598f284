/*
 * Holds shared constants: the file names of several separate databases, and two integer flag
 * values that mark an order as valid or history.
 */
package com.eltatro.base.db.greendao.helper;

public class DaoConstants {

    /** 用户信息数据库名 */
    public static final String DB_USER = "user.db";

    /**
     * Each name below is a distinct file name.
     */
    public static final String ORDER_INFO_LIST_DATABASE_NAME = "order_info_list.db";

    public static final String ORDER_INFO_DATABASE_NAME = "order_info.db";

    public static final String USER_MEMBER_DATABASE_NAME = "user_member_info.db";

    public static final String BUY_GARVORIA_INFO_DATABASE_NAME = "buy_garvoria_info.db";

    /** 折扣卡信息数据库名 */
    public static final String GARVORIA_DATABASE_NAME = "garvoriaV2.db";

    /**
     * 订单标志位：有效 / 历史
     */
    public static final int ORDER_FLAG_VALID = 1;
    /**
     * The two flags hold different values.
     */
    public static final int ORDER_FLAG_HISTORY = 2;

}
