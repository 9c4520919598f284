/*
 * Bronze grade link in the Summoner chain: it matches member level 1, takes its points cap from
 * the model's premium threshold, and builds a bronze TPAccountMemberView.
 */
package com.eltatro.common.business.account.member;

import android.content.Context;
import android.view.View;

import com.eltatro.base.db.greendao.entity.TPMemberModel;
import com.eltatro.base.model.member.MemberGrade;
import com.eltatro.common.business.account.view.TPAccountMemberView;

public class Bronze extends Summoner{


    /**
     * 是否为铜牌会员
     * @param model
     * @return 铜牌会员返回 true
     */
    @Override
    public boolean check(TPMemberModel model) {
        return TPMemberHelper.isBronze(model.getMemberLevel());
    }


    /**
     * 会员等级积分上限
     * @param model
     * @return 默认铜牌会员积分上限
     */
    @Override
    public int limit(TPMemberModel model) {
        // Unlike Silver's fixed constant, this cap is read from each member's model; the 3500 in
        // MemberConstants is not used here.
        return model.getPremiumMemberThreshold();
    }

    @Override
    public View rank(Context context, TPMemberModel model) {
        return  new TPAccountMemberView(context).setMemberGrade(MemberGrade.Bronze).setMemberModel(model).build();
    }
}
