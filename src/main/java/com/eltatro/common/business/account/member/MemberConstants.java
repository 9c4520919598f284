/*
 * Points caps per grade; silver's Integer.MAX_VALUE leaves that grade with no practical cap.
 */
package com.eltatro.common.business.account.member;

public class MemberConstants {

    public static class Limit {
        public static int MEMBER_INTEGRAL_BRONZE_LIMIT = 3500;
        public static int MEMBER_INTEGRAL_SILVER_LIMIT = Integer.MAX_VALUE;
    }
}
