/*
 * Lists the ticket options for one leg of a journey, each drawn by a TPTicketChildView using the
 * currency given through setCurrency. Before rows are tapped, the caller supplies journey state
 * through setBookLocalData, setInboundLocalData, or both. A tap on a row's instruction control
 * logs the action and shows the ticket restrictions. For suppliers that pass isFR this is a web
 * page; otherwise it is a native screen built from the ticket's policy lists. A tap on book logs
 * the action and, through jumpInto, stores the ticket in the journey state and routes to either
 * the inbound list or the booking screen.
 */
package com.eltatro.eu.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.base.model.train.eu.common.TPEUTicketRestrictionModel;
import com.eltatro.eu.model.local.TPEULocalBookModel;
import com.eltatro.eu.model.local.TPEULocalInboundModel;
import com.eltatro.eu.model.local.TPEULocalTicketRestrictionModel;
import com.eltatro.eu.router.TPEURouterHelper;
import com.eltatro.eu.utils.TPEUCommonUtils;
import com.eltatro.eu.view.TPTicketChildView;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.train.common.WebUrlHelper;
import com.eltatro.train.help.ActivityPalHelper;
import com.eltatro.train.model.buiness.base.TrainPalTicketsModel;
import com.eltatro.train.utils.CommonUtils;
import com.eltatro.train.utils.ServiceInfoUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class TPEUTicketChildAdapter extends BaseQuickAdapter {

    /**
     * This is the same list given to the base adapter. Its size decides which row counts as the
     * last.
     */
    private List<TrainPalTicketsModel> ticketsModels;
    private String currency;
    /**
     * This journey state is used by jumpInto when localInboundModel is null. It also receives the
     * chosen ticket and currency before booking.
     */
    private TPEULocalBookModel localBookModel;
    /**
     * When this is set, the return type is read from it, and a round-trip choice leads to the
     * inbound list instead of booking.
     */
    private TPEULocalInboundModel localInboundModel;

    public TPEUTicketChildAdapter(int layoutResId, List data) {
        super(layoutResId, data);
        this.ticketsModels = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindTicket(helper, (TrainPalTicketsModel) item);
    }

    /**
     * This and each following method first look for an ASMUtils handler for this key and index. If
     * one exists, it gets the arguments, or supplies the return value, and the local code is
     * skipped.
     */
    public void setCurrency(String currency) {
        if (ASMUtils.getInterface("77542c0871e4456fb395389136f17d13", 1) != null) {
            ASMUtils.getInterface("77542c0871e4456fb395389136f17d13", 1).accessFunc(1, new Object[] { currency },
                    this);
            return;
        }
        this.currency = currency;
    }

    public void setInboundLocalData(TPEULocalInboundModel localInboundModel) {
        if (ASMUtils.getInterface("77542c0871e4456fb395389136f17d13", 2) != null) {
            ASMUtils.getInterface("77542c0871e4456fb395389136f17d13", 2).accessFunc(2,
                    new Object[] { localInboundModel }, this);
            return;
        }
        this.localInboundModel = localInboundModel;
    }

    public void setBookLocalData(TPEULocalBookModel localBookModel) {
        if (ASMUtils.getInterface("77542c0871e4456fb395389136f17d13", 3) != null) {
            ASMUtils.getInterface("77542c0871e4456fb395389136f17d13", 3).accessFunc(3, new Object[] { localBookModel },
                    this);
            return;
        }
        this.localBookModel = localBookModel;
    }

    protected void bindTicket(BaseViewHolder helper, TrainPalTicketsModel item) {
        if (ASMUtils.getInterface("77542c0871e4456fb395389136f17d13", 4) != null) {
            ASMUtils.getInterface("77542c0871e4456fb395389136f17d13", 4).accessFunc(4, new Object[] { helper, item },
                    this);
            return;
        }

        // The divider is hidden only on the final row. With three tickets, rows 0 and 1 show it
        // and row 2 does not.
        helper.setVisible(R.id.v_line, helper.getLayoutPosition() != ticketsModels.size()-1);

        setChildView(helper, item);
    }

    private void setChildView(BaseViewHolder helper, final TrainPalTicketsModel ticket) {
        if (ASMUtils.getInterface("77542c0871e4456fb395389136f17d13", 5) != null) {
            ASMUtils.getInterface("77542c0871e4456fb395389136f17d13", 5).accessFunc(5, new Object[] { helper, ticket },
                    this);
            return;
        }
        // Only layout position 0 passes true to setCheapestVisibility, so that flag appears on the
        // first row alone.
        int position = helper.getLayoutPosition();
        TPTicketChildView childView = helper.getView(R.id.child_view);
        childView.setTicket(currency, ticket).setCheapestVisibility(position == 0).setOnInstructionClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ASMUtils.getInterface("e96ee942b7bcf58f3810f480de25e436", 1) != null) {
                    ASMUtils.getInterface("e96ee942b7bcf58f3810f480de25e436", 1).accessFunc(1, new Object[] { v }, this);
                    return;
                }
                // The tap is logged before the restriction screen opens.
                ServiceInfoUtil.pushActionControl("TPEUOutboundActivity","child","iv_instruction");
                openTicketRestriction(ticket);
            }
        }).setOnBookClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ASMUtils.getInterface("115de0e5e15300a18beafc0fac1131b7", 1) != null) {
                    ASMUtils.getInterface("115de0e5e15300a18beafc0fac1131b7", 1).accessFunc(1, new Object[] { v }, this);
                    return;
                }
                ServiceInfoUtil.pushActionControl("TPEUOutboundActivity","child","btn_book");
                jumpInto(ticket);
            }
        });
    }

    private void openTicketRestriction(TrainPalTicketsModel ticket) {
        if (ASMUtils.getInterface("77542c0871e4456fb395389136f17d13", 6) != null) {
            ASMUtils.getInterface("77542c0871e4456fb395389136f17d13", 6).accessFunc(6, new Object[] { ticket }, this);
            return;
        }
        if(TPEUCommonUtils.isFR(ticket.getSupplierCode())){
            try {
                // URLEncoder turns spaces into '+', and the replace rewrites them as '%20'. For
                // example, a fare id of 'A B' becomes 'A+B' and then 'A%20B' before it is put into
                // the URL.
                String fareID = URLEncoder.encode(ticket.getFareID(), "UTF-8").replaceAll("\\+", "%20");
                String url = WebUrlHelper.getFrenchRestrictionsUrl(fareID);
                ActivityPalHelper.showJsCommonActivity(mContext, url);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }else {
            // Suppliers that do not pass isFR get the native restriction screen, fed with the rows
            // built by getTicketRestrictionList.
            TPEULocalTicketRestrictionModel trModel = new TPEULocalTicketRestrictionModel();
            trModel.setTicketRestriction(getTicketRestrictionList(ticket));
            TPEURouterHelper.GOTO_EU_TICKET_RESTRICTION(trModel);
        }
    }

    /**
     * Builds up to four label/value rows in a fixed order: ticket type, refund rule, exchange
     * rule, and access to other trains. A row is dropped when its value is null or empty. For
     * example, a ticket with a name, no refund policies and one change policy yields two rows:
     * type and exchange.
     */
    private List<TPEUTicketRestrictionModel> getTicketRestrictionList(TrainPalTicketsModel ticket) {
        if (ASMUtils.getInterface("77542c0871e4456fb395389136f17d13", 7) != null) {
            return (List<TPEUTicketRestrictionModel>) ASMUtils.getInterface("77542c0871e4456fb395389136f17d13", 7).accessFunc(7, new Object[] { ticket }, this);
        }

        List<String> fareRefundPolicyList = ticket.getFareRefundPolicyList();
        List<String> fareChangePolicyList = ticket.getFareChangePolicyList();
        List<String> ticketPolicyList = ticket.getTicketPolicyList();

        List<TPEUTicketRestrictionModel> list = new ArrayList<>();
        String fareRefundPolicy = "";
        String fareChangePolicy = "";
        String ticketPolicy = "";

        // Only the first entry of each policy list is used. A null or empty list leaves the empty
        // string, which getTicketRestrictionModel then rejects.
        if (!CommonUtils.isEmptyOrNull(fareRefundPolicyList)) {
            fareRefundPolicy = fareRefundPolicyList.get(0);
        }

        if (!CommonUtils.isEmptyOrNull(fareChangePolicyList)) {
            fareChangePolicy = fareChangePolicyList.get(0);
        }

        if (!CommonUtils.isEmptyOrNull(ticketPolicyList)) {
            ticketPolicy = ticketPolicyList.get(0);
        }

        TPEUTicketRestrictionModel typeModel = getTicketRestrictionModel(TPI18nUtil.getString(R.string.key_train_eu_ticket_type), ticket.getTicketName());
        TPEUTicketRestrictionModel refundModel = getTicketRestrictionModel(TPI18nUtil.getString(R.string.key_train_eu_refund_rule), fareRefundPolicy);
        TPEUTicketRestrictionModel exchangeModel = getTicketRestrictionModel(TPI18nUtil.getString(R.string.key_train_eu_exchange_rule), fareChangePolicy);
        TPEUTicketRestrictionModel unrestrictedModel = getTicketRestrictionModel(TPI18nUtil.getString(R.string.key_train_eu_access_other_trains), ticketPolicy);

        // Null models come from missing values, and skipping them keeps the remaining rows in
        // their fixed order.
        if (typeModel != null) {
            list.add(typeModel);
        }

        if (refundModel != null) {
            list.add(refundModel);
        }

        if (exchangeModel != null) {
            list.add(exchangeModel);
        }

        if (unrestrictedModel != null) {
            list.add(unrestrictedModel);
        }

        return list;
    }

    /**
     * Returns null for a null or empty value so the caller can leave the row out. Otherwise it
     * returns a new model pairing the localized label with the value.
     */
    private TPEUTicketRestrictionModel getTicketRestrictionModel(String key, String value) {
        if (ASMUtils.getInterface("77542c0871e4456fb395389136f17d13", 8) != null) {
            return (TPEUTicketRestrictionModel) ASMUtils.getInterface("77542c0871e4456fb395389136f17d13", 8).accessFunc(8, new Object[] { key ,value}, this);
        }

        if (!CommonUtils.isEmptyOrNull(value)) {
            TPEUTicketRestrictionModel model = new TPEUTicketRestrictionModel();
            model.setKey(key);
            model.setValue(value);
            return model;
        }

        return null;
    }

    /**
     * Stores the chosen ticket in whichever journey state applies and opens the next screen. The
     * route depends on the return type and on whether inbound state was set.
     */
    private void jumpInto(TrainPalTicketsModel ticket) {
        if (ASMUtils.getInterface("77542c0871e4456fb395389136f17d13", 9) != null) {
            ASMUtils.getInterface("77542c0871e4456fb395389136f17d13", 9).accessFunc(9, new Object[] { ticket },
                    this);
            return;
        }
        // The return type comes from the inbound state when it is present, and from the book state
        // otherwise. This relies on at least one of them having been set.
        if (TPEUCommonUtils.isReturn(localInboundModel != null?
                localInboundModel.getListRequestDataModel().getReturnType() :
                localBookModel.getOutboundRequestDataModel().getReturnType())) {
            // For a round trip with inbound state, the ticket becomes the outbound choice and the
            // inbound list opens next. With only book state, it becomes the inbound ticket and
            // booking opens.
            if (localInboundModel != null) {
                localInboundModel.setOutTicket(ticket);
                TPEURouterHelper.GOTO_EU_INBOUND_LIST(localInboundModel);
            } else if (localBookModel != null) {
                localBookModel.setInTicket(ticket);
                localBookModel.setCurrency(currency);
                TPEURouterHelper.GOTO_EU_BOOK(localBookModel);
            }
        } else {
            // For a trip that isReturn rejects, the ticket is stored as the outbound ticket and
            // booking opens directly, with the current currency copied onto the book state.
            localBookModel.setOutTicket(ticket);
            localBookModel.setCurrency(currency);
            TPEURouterHelper.GOTO_EU_BOOK(localBookModel);
        }
    }
}
