/*
 * Maps raw member level numbers to grades: 1 is bronze, 2 is silver.
 */
package com.eltatro.common.business.account.member;

public class TPMemberHelper {

    public static boolean isBronze(int level) {
        return level == 1;
    }

    public static boolean isSilver(int level) {
        return level == 2;
    }
}
