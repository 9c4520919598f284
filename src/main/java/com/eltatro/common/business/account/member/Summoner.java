/*
 * Base of a chain over member grades: each link tests the model, then either renders its own card
 * or hands the model to next.
 */
package com.eltatro.common.business.account.member;

import android.content.Context;
import android.view.View;

import com.eltatro.base.db.greendao.entity.TPMemberModel;

public abstract class Summoner {

    protected Summoner next;

    public final View handleRank(Context context, TPMemberModel model) {
        if (check(model)) {
            limit(model);
            return rank(context, model);
        } else {
            if (next != null) {
                return next.handleRank(context, model);
            } else {
                // No link matched and the chain has ended, so a new Bronze renders the card and an
                // unknown level still gets a bronze view.
                return new Bronze().rank(context, model);
            }
        }
    }

    public abstract boolean check(TPMemberModel integral);

    public abstract int limit(TPMemberModel limit);

    public abstract View rank(Context context, TPMemberModel model);

}
