package com.eltatro.bus.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltatro.bus.adapter.TPBUSSelectTicketAdapter;
import com.eltatro.bus.model.common.TPBUSTicketModel;
import com.eltatro.bus.model.local.TPBUSLocalSelectTicketModel;
import com.eltatro.bus.router.TPBUSRouterHelper;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.train.utils.CommonUtils;
import com.eltatro.train.utils.ServiceInfoUtil;

import java.util.List;

/**
 * Coach fare picker, opened by TPBUSBookActivity with request code 200. It lists the tickets of
 * the local select-ticket model (the current fare flagged selected) and hands the tapped fare back
 * under "selectTicketModel" with RESULT_OK. The page, its views and states are those of
 * TPBUSTicketRestrictionActivity.
 */
@Route(path = TPBUSRouterHelper.ACTIVITY_APP_BUS_SELECT_TICKET)
public class TPBUSSelectTicketActivity extends TPBUSTicketRestrictionActivity {

    private TPBUSLocalSelectTicketModel localSelectTicketModel;

    @Override
    protected String getPageTitle() {
        return TPI18nUtil.getString(R.string.key_train_eu_ticket_type);
    }

    @Override
    protected void getExtras() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            localSelectTicketModel = (TPBUSLocalSelectTicketModel) bundle.getSerializable(TPBUSRouterHelper.BUNDLE_NAME_BUS_SELECT_TICKET);
        }
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        if (localSelectTicketModel == null || CommonUtils.isEmptyOrNull(localSelectTicketModel.getTickets())) {
            return null;
        }
        final List<TPBUSTicketModel> tickets = localSelectTicketModel.getTickets();
        TPBUSSelectTicketAdapter adapter = new TPBUSSelectTicketAdapter(R.layout.bus_item_select_ticket, tickets);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ServiceInfoUtil.pushActionControl("TPBUSSelectTicketActivity", "OnItemClick", tickets.get(position).getTicketName());
                onSelectTicket(tickets.get(position));
            }
        });
        return adapter;
    }

    /**
     * Hands the chosen fare back under "selectTicketModel" with RESULT_OK and closes the page.
     */
    public void onSelectTicket(TPBUSTicketModel ticketModel) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("selectTicketModel", ticketModel);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }
}
