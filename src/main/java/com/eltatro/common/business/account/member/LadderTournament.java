/*
 * Runs a member model through a new Bronze-then-Silver chain, built on each call, to get that
 * member's grade card view.
 */
package com.eltatro.common.business.account.member;

import android.content.Context;
import android.view.View;

import com.eltatro.base.db.greendao.entity.TPMemberModel;

/**
 * 会员阶梯排行榜设置
 */

public class LadderTournament {

    private static Bronze setGrade() {
        Bronze bronze = new Bronze();
        // Silver is the last link, so a level other than 1 or 2 falls back to a bronze card inside
        // Summoner.
        bronze.next = new Silver();
        return bronze;
    }
   public static View  applyRank(Context context, TPMemberModel model) {
        Summoner summoner = setGrade();
        return summoner.handleRank(context,model);
    }

}
