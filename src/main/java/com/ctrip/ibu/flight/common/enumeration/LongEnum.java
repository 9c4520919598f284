/*
 * Defines single-bit long flags that are combined with | into one mask and tested with &. For
 * example, FLAG_FAST_TICKET | FLAG_LOW_REFUND is 8 | 32 = 40, and 40 & FLAG_LOW_REFUND is nonzero.
 * Declaration order does not follow bit order. The plain decimal literals are also powers of two,
 * from 16384 at bit 14 to 524288 at bit 19. Bits 0 to 25, 27, 29 and 30 are taken.
 */
package com.ctrip.ibu.flight.common.enumeration;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface LongEnum {

    public static final long FLAG_ALL_SHARE = 1 << 0;

    // 回程顶层
    public static final long FLAG_RETURN_FLIGHT_TOPMOST = 1 << 1;

    // 回程关联首段
    public static final long FLAG_RETURN_FLIGHT_MATCH_FIRSTFLIGHT = 1 << 2;

    // 特快票
    public static final long FLAG_FAST_TICKET = 1 << 3;

    // 慢票
    public static final long FLAG_SLOW_TICKET = 1 << 4;

    // 低退
    public static final long FLAG_LOW_REFUND = 1 << 5;

    // 高退
    public static final long FLAG_HIGH_REFUND = 1 << 6;

    // 限时-免退
    public static final long FLAG_LIMITTIME_FREEREFUND = 1 << 9;

    // 特殊退票
    public static final long FLAG_SPECIAL_REFUND = 1 << 8;

    // 年龄限制
    public static final long FLAG_AGE_LIMIT = 1 << 20;

    // 人数要求
    public static final long FLAG_PASSENGER_LIMIT = 1L << 23;


    /**
     * Source retention means the compiler discards this annotation, so it cannot be read by
     * reflection at runtime. It has no members.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ExtensionFlag {
    }


    /**
     * Bit 7, value 128, is declared apart from its neighbours, so check the whole interface before
     * reusing a bit.
     */
    public static final long FLAG_LOW_STOCK = 1 << 7;

    /**
     * 免费行李直挂
     */
    public static final long FLAG_LUGGAGE_DIRECT = 16384L;

    /**
     * 行李直挂(无免费额度)
     */
    public static final long FLAG_NOLUGGAGE_DIRECT = 32768L;

    /**
     * 包机砍价
     */
    public static final long FLAG_CHARTER_CUTTING = 131072L;


    /**
     * 行李额领取
     */
    public static final long FLAG_TFWS_BAGGAGE = 65536L;

    /**
     * 多次经停
     */
    public static final long FLAG_MULTPU = 262144L;

    /**
     * 组合产品
     */
    public static final long FLAG_COMBINED_PRODUCT = 524288L;


    /**
     * 国籍限制(不包含)
     */
    public static final long FLAG_NATIONALITY_EXCLUDE = 1L << 21;

    /**
     * 国籍限制(包含)
     */
    public static final long FLAG_NATIONALITY_INCLUDE = 1L << 22;

    /**
     * 绑银行卡优惠
     */
    public static final long FLAG_KOREA_PAYDISCOUNT = 1L << 24;

    /**
     * 廉航
     */
    public static final long FLAG_LCC = 1L << 25;

    /**
     * 经济舱类型
     */
    public static final long FLAG_ECONOMY = 1 << 10;

    /**
     * 高端经济
     */
    public static final long FLAG_PREMIUM = 1 << 11;

    /**
     * 商务舱
     */
    public static final long FLAG_BUSINESS = 1 << 12;

    /**
     * 优惠券标签
     */
    public static final long FLAG_DISCOUNT = 1L << 29;

    /**
     * 会员标签
     */
    public static final long FLAG_MEMBER = 1L << 27;

    /**
     * This is the highest bit in use. Shifts written as 1 << n are int shifts widened to long,
     * which only works up to n = 30. 1 << 31 would be negative and sign-extend, so any new flag at
     * bit 31 or above needs 1L.
     */
    public static final long FLAG_BRAND_FARE = 1L << 30;


    // 头等舱
    public static final long FLAG_FIRST = 1 << 13;


}
