/*
 * Silver grade link of the Summoner chain: it matches member level 2 and builds a silver
 * TPAccountMemberView from the model.
 */
package com.eltatro.common.business.account.member;

import android.content.Context;
import android.view.View;

import com.eltatro.base.db.greendao.entity.TPMemberModel;
import com.eltatro.base.model.member.MemberGrade;
import com.eltatro.common.business.account.view.TPAccountMemberView;

public class Silver extends Summoner {


    @Override
    public boolean check(TPMemberModel model) {
        return TPMemberHelper.isSilver(model.getMemberLevel());
    }

    @Override
    public int limit(TPMemberModel model) {
        // A fixed cap of Integer.MAX_VALUE, whereas Bronze reads a per-member threshold from the
        // model.
        return MemberConstants.Limit.MEMBER_INTEGRAL_SILVER_LIMIT;
    }

    @Override
    public View rank(Context context, TPMemberModel model) {
        return new TPAccountMemberView(context).setMemberGrade(MemberGrade.Silver).setMemberModel(model).build();
    }
}
