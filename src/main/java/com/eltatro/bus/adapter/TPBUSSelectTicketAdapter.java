/*
 * Lists ticket options with name, price, a selection mark and a badge on the first row, and opens
 * a restrictions page when the question area is tapped. convert casts each item and passes it
 * through bindTicket to setData. The tap handler calls openTicketRestriction, which builds up to
 * two key/value entries through getTicketRestrictionList and getTicketRestrictionModel and passes
 * them to TPBUSRouterHelper. Each method first offers the call to an ASMUtils handler for its key
 * and index and skips its own body when one is returned.
 */
package com.eltatro.bus.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.bus.model.common.TPBUSTicketModel;
import com.eltatro.bus.model.common.TPBUSTicketRestrictionModel;
import com.eltatro.bus.model.local.TPBUSLocalTicketRestrictionModel;
import com.eltatro.bus.router.TPBUSRouterHelper;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.train.utils.CommonUtils;
import com.eltatro.train.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class TPBUSSelectTicketAdapter extends BaseQuickAdapter {
    private List<TPBUSTicketModel> tickets;


    public TPBUSSelectTicketAdapter(int layoutResId, List tickets) {
        super(layoutResId, tickets);
        this.tickets = tickets;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindTicket(helper, (TPBUSTicketModel) item);
    }

    protected void bindTicket(BaseViewHolder helper, TPBUSTicketModel item) {
        if (ASMUtils.getInterface("e2016c6423488247b6ea17a8d1d33223", 1) != null) {
            ASMUtils.getInterface("e2016c6423488247b6ea17a8d1d33223", 1).accessFunc(1, new Object[]{helper, item}, this);
            return;
        }
        setData(helper, item);
    }

    private void setData(BaseViewHolder helper, final TPBUSTicketModel tickModel) {
        if (ASMUtils.getInterface("e2016c6423488247b6ea17a8d1d33223", 2) != null) {
            ASMUtils.getInterface("e2016c6423488247b6ea17a8d1d33223", 2).accessFunc(2, new Object[]{helper, tickModel}, this);
            return;
        }
        ImageView iv_checkbox = helper.getView(R.id.iv_checkbox);
        TextView tv_ticketType = helper.getView(R.id.tv_ticketType);
        TextView tv_ticket_restrictions_text = helper.getView(R.id.tv_ticket_restrictions_text);
        RelativeLayout layout_question = helper.getView(R.id.layout_question);
        TextView tv_price = helper.getView(R.id.tv_price);
        TextView tv_cheapest = helper.getView(R.id.tv_cheapest);

        tv_ticketType.setText(tickModel.getTicketName());
        // Every row gets the same localized label.
        tv_ticket_restrictions_text.setText(TPI18nUtil.getString(R.string.key_train_ticket_restrictions));
        tv_price.setText(StringUtil.doubleWeiPriceUK(tickModel.getPrice()));
        // Only the row at layout position 0 gets the cheapest badge. No prices are compared here,
        // so the badge depends on the order of the list.
        tv_cheapest.setVisibility(helper.getLayoutPosition() == 0 ? View.VISIBLE : View.GONE);
        // The mark comes from the model's selected flag, so a change in selection shows only after
        // the row is bound again.
        iv_checkbox.setBackgroundResource(tickModel.isSelected() ? R.drawable.point_select : R.drawable.point_unselect);

        // The listener captures this row's final model, so a tap opens the restrictions for the
        // ticket bound at that time.
        layout_question.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ASMUtils.getInterface("16c5af8bd69e2e21ff18f3bdd9748495", 1) != null) {
                    ASMUtils.getInterface("16c5af8bd69e2e21ff18f3bdd9748495", 1).accessFunc(1, new Object[]{v}, this);
                    return;
                }
                openTicketRestriction(tickModel);
            }
        });
    }

    private void openTicketRestriction(final TPBUSTicketModel tickModel) {
        if (ASMUtils.getInterface("e2016c6423488247b6ea17a8d1d33223", 3) != null) {
            ASMUtils.getInterface("e2016c6423488247b6ea17a8d1d33223", 3).accessFunc(3, new Object[]{tickModel}, this);
            return;
        }
        // The list is wrapped in a local restriction model, and that model is what the router
        // receives.
        TPBUSLocalTicketRestrictionModel restrictionModel = new TPBUSLocalTicketRestrictionModel();
        restrictionModel.setTicketRestriction(getTicketRestrictionList(tickModel));
        TPBUSRouterHelper.GOTO_BUS_TICKET_RESTRICTION(restrictionModel);
    }

    private List<TPBUSTicketRestrictionModel> getTicketRestrictionList(TPBUSTicketModel tickModel) {
        if (ASMUtils.getInterface("e2016c6423488247b6ea17a8d1d33223", 4) != null) {
            return (List<TPBUSTicketRestrictionModel>) ASMUtils.getInterface("e2016c6423488247b6ea17a8d1d33223", 4).accessFunc(4, new Object[]{tickModel}, this);
        }
        // Only the first refund policy string is used, and a null or empty list leaves it as "".
        List<String> refundPolicy = tickModel.getRefundPolicy();
        String refundPolicyStr = "";
        List<TPBUSTicketRestrictionModel> list = new ArrayList<>();
        if (!CommonUtils.isEmptyOrNull(refundPolicy)) {
            refundPolicyStr = refundPolicy.get(0);
        }
        // The ticket name and the refund text each become an entry only when they are non-empty.
        // For example, a ticket named Standard with no refund policy gives a one-entry list, and
        // when both are empty an empty list is still passed on.
        TPBUSTicketRestrictionModel model1 = getTicketRestrictionModel(TPI18nUtil.getString(R.string.key_train_eu_ticket_type), tickModel.getTicketName());
        TPBUSTicketRestrictionModel model2 = getTicketRestrictionModel(TPI18nUtil.getString(R.string.key_train_eu_refund_rule), refundPolicyStr);

        if (model1 != null) {
            list.add(model1);
        }
        if (model2 != null) {
            list.add(model2);
        }
        return list;
    }

    private TPBUSTicketRestrictionModel getTicketRestrictionModel(String key, String refundPolicy) {
        if (ASMUtils.getInterface("e2016c6423488247b6ea17a8d1d33223", 5) != null) {
            return (TPBUSTicketRestrictionModel) ASMUtils.getInterface("e2016c6423488247b6ea17a8d1d33223", 5).accessFunc(5, new Object[]{key, refundPolicy}, this);
        }
        // Returns null for a null or empty value so that the caller drops the entry.
        if (!CommonUtils.isEmptyOrNull(refundPolicy)) {
            TPBUSTicketRestrictionModel tpBUSTicketRestrictionModel = new TPBUSTicketRestrictionModel();
            tpBUSTicketRestrictionModel.setKey(key);
            tpBUSTicketRestrictionModel.setValue(refundPolicy);
            return tpBUSTicketRestrictionModel;
        }
        return null;
    }
}
