/*
 * Lists the fares built from the advance models given to the constructor and returns the fare the
 * user taps to the hosting activity. init creates the adapter and initView looks up the views in
 * mView. initData builds standarList and then either binds it or shows a localized empty message.
 * initListener sends row taps to onSelectTicket, which sets the activity result and finishes the
 * activity. The adapter and views are assigned only in init and initView, so both must have run
 * before initData and initListener use them.
 */
package com.eltatro.train.business.uk.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.train.base.BaseFragment;
import com.eltatro.base.model.business.TrainPalSearchDetailResponseModel;
import com.eltatro.base.model.business.TrainPalTicketsModel;
import com.eltatro.base.model.others.TrainUkLocalAdvanceModel;
import com.eltatro.base.shark.utils.TPI18nUtil;
import com.eltatro.base.util.util.PubFun;
import com.eltatro.base.util.util.ServiceInfoUtil;
import com.eltatro.train.R;
import com.eltatro.train.business.uk.adapter.TicketTypeAdapter;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.foundation.collect.UbtCollectUtils;

import java.util.ArrayList;

@SuppressLint("ValidFragment")
public class HighDeliveryStandardFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Static hook passed to every PatchProxy.proxy call below. When a call reports isSupported,
     * the method returns at once after closing its AppMethodBeat bracket and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private LinearLayout standarLayout;
    private LayoutInflater mTransferInflater = null;
    private TrainPalSearchDetailResponseModel trainUkSearchDetailResponseModel;
    private ArrayList<TrainUkLocalAdvanceModel> trainUkLocalAdvanceModelArrayList;
    /**
     * addStandarTicket clears and refills this list, so each initData call lists the rows once.
     */
    private final ArrayList<TrainPalTicketsModel> standarList = new ArrayList<>();
    private String ticketId;
    private TicketTypeAdapter adapter;
    private ListView listView;
    private TextView mTvEmptyStandard;
    private Context context;
    private double originalPrice;
    private String currency = "";

    @SuppressLint("ValidFragment")
    public HighDeliveryStandardFragment(Context context, TrainPalSearchDetailResponseModel trainUkSearchDetailResponseModel, ArrayList<TrainUkLocalAdvanceModel> trainUkLocalAdvanceModelArrayList, String ticketId, double originalPrice, String currency) {
        super();
        AppMethodBeat.i(79729);
        this.context = context;
        this.trainUkSearchDetailResponseModel = trainUkSearchDetailResponseModel;
        this.trainUkLocalAdvanceModelArrayList = trainUkLocalAdvanceModelArrayList;
        this.ticketId = ticketId;
        this.originalPrice = originalPrice;
        this.currency = currency;
        AppMethodBeat.o(79729);
    }


    /**
     * Leaves the advance list and ticketId null. initData then finds no rows and shows the empty
     * message.
     */
    public HighDeliveryStandardFragment() {
        super();
        AppMethodBeat.i(79728);
        AppMethodBeat.o(79728);
    }
    @Override
    public int initXML() {
        return R.layout.fragment_highdelivery_standar;
    }

    @Override
    public void init() {
        AppMethodBeat.i(79730);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18067, new Class[0], void.class).isSupported) {
            AppMethodBeat.o(79730);
            return;
        }
        // Created here with the activity as context, and used later by initData and the row click
        // listener.
        adapter = new TicketTypeAdapter(getActivity());
        AppMethodBeat.o(79730);
    }

    @Override
    public void initView() {
        AppMethodBeat.i(79731);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18068, new Class[0], void.class).isSupported) {
            AppMethodBeat.o(79731);
            return;
        }

        standarLayout = (LinearLayout) mView.findViewById(R.id.standar_layout);
        // Needs an attached activity, because getActivity() is dereferenced directly.
        mTransferInflater = (LayoutInflater) getActivity().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        mTvEmptyStandard = (TextView) mView.findViewById(R.id.tv_empty_standard);
        listView = (ListView) mView.findViewById(R.id.lv_ticket_type);

        AppMethodBeat.o(79731);
    }

    /**
     * Builds the ticket list from the advance models, joining outbound and inbound fares for return journeys.
     */
    private void addStandarTicket() {
        AppMethodBeat.i(79734);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18071, new Class[0], void.class).isSupported) {
            AppMethodBeat.o(79734);
            return;
        }
        standarList.clear();
        if (trainUkLocalAdvanceModelArrayList != null
                && trainUkLocalAdvanceModelArrayList.size() > 0) {

            // Each advance model adds at most one row. A model whose outbound info is null is
            // skipped even if it has inbound info.
            for (int i = 0; i < trainUkLocalAdvanceModelArrayList.size(); i++) {

                // Both directions present gives one combined return row. Only outbound present
                // gives a single row.
                if (trainUkLocalAdvanceModelArrayList.get(i)
                        .getOutInfoModel() != null
                        && trainUkLocalAdvanceModelArrayList.get(i)
                        .getInInfoModel() != null) {
                    TrainPalTicketsModel model = new TrainPalTicketsModel();
                    // Joins the outbound and inbound fare IDs with "+", so "A" and "B" become
                    // "A+B". Ticket names are joined the same way, and descriptions are joined
                    // with a newline.
                    model.setFareID(trainUkLocalAdvanceModelArrayList.get(i).getOutInfoModel().getFareID() + "+" + trainUkLocalAdvanceModelArrayList.get(i).getInInfoModel().getFareID());
                    model.setTicketName(trainUkLocalAdvanceModelArrayList.get(i).getOutInfoModel().getTicketName() + "+" + trainUkLocalAdvanceModelArrayList.get(i).getInInfoModel().getTicketName());
                    model.setDescription(trainUkLocalAdvanceModelArrayList.get(i).getOutInfoModel().getDescription() + "\n" + trainUkLocalAdvanceModelArrayList.get(i).getInInfoModel().getDescription());
                    // The two prices are added before PubFun.doubleWei is applied. For example,
                    // 12.5 and 8.25 go in as 20.75.
                    model.setPrice(PubFun.doubleWei(trainUkLocalAdvanceModelArrayList.get(i).getOutInfoModel().getPrice() + trainUkLocalAdvanceModelArrayList.get(i).getInInfoModel().getPrice()));
                    // Only the outbound fare source is kept for a combined row.
                    model.setFareSrc(trainUkLocalAdvanceModelArrayList.get(i).getOutInfoModel().getFareSrc());
                    // The two validity codes are joined with the separator "@+@".
                    model.setValidityCode(trainUkLocalAdvanceModelArrayList.get(i).getOutInfoModel().getValidityCode() + "@+@" + trainUkLocalAdvanceModelArrayList.get(i).getInInfoModel().getValidityCode());
                    standarList.add(model);
                } else if (trainUkLocalAdvanceModelArrayList.get(i).getOutInfoModel() != null) {
                    TrainPalTicketsModel model = new TrainPalTicketsModel();
                    model.setFareID(trainUkLocalAdvanceModelArrayList.get(i).getOutInfoModel().getFareID());
                    model.setTicketName(trainUkLocalAdvanceModelArrayList.get(i).getOutInfoModel().getTicketName());
                    model.setDescription(trainUkLocalAdvanceModelArrayList.get(i).getOutInfoModel().getDescription());
                    // The outbound price is copied as is, without going through PubFun.doubleWei.
                    model.setPrice(trainUkLocalAdvanceModelArrayList.get(i).getOutInfoModel().getPrice());
                    model.setFareSrc(trainUkLocalAdvanceModelArrayList.get(i).getOutInfoModel().getFareSrc());
                    model.setValidityCode(trainUkLocalAdvanceModelArrayList.get(i).getOutInfoModel().getValidityCode());
                    standarList.add(model);
                }

            }

        }

        AppMethodBeat.o(79734);
    }

    @Override
    public void initData() {
        AppMethodBeat.i(79732);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18069, new Class[0], void.class).isSupported) {
            AppMethodBeat.o(79732);
            return;
        }
        addStandarTicket();
        // With rows, the list is shown and the adapter gets the rows, the preselected ticketId and
        // the currency before being bound. Without rows, the list is hidden and the empty message
        // is shown.
        if (standarList != null && standarList.size() > 0) {

            listView.setVisibility(View.VISIBLE);
            mTvEmptyStandard.setVisibility(View.GONE);
            adapter.setmodels(standarList);
            adapter.setTicketId(ticketId);
            adapter.setCurrency(currency);
            listView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } else {
            listView.setVisibility(View.GONE);
            mTvEmptyStandard.setVisibility(View.VISIBLE);
            mTvEmptyStandard.setText(TPI18nUtil.getString(R.string.key_highspeed_delivery003));
        }

        AppMethodBeat.o(79732);
    }

    @Override
    public void initListener() {
        AppMethodBeat.i(79733);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18070, new Class[0], void.class).isSupported) {
            AppMethodBeat.o(79733);
            return;
        }
        // The tapped position is used directly as an index into standarList to find the fare.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                AppMethodBeat.i(79727);
                if (PatchProxy.proxy(new Object[]{parent, view, position, id}, this, changeQuickRedirect, false, 18073,
                        new Class[]{AdapterView.class, View.class, int.class, long.class}, void.class).isSupported) {
                    AppMethodBeat.o(79727);
                    return;
                }

                // Records the tapped fare ID as an action under the given page and action names.
                ServiceInfoUtil.pushActionControl("TrainDeliveryChooseActivity", "stander",  standarList.get(position).getFareID());

                // Marks the tapped row in the adapter before onSelectTicket finishes the activity.
                adapter.setClickPosition(position);
                // isCheapest is true only for the first row (position 0).
                onSelectTicket(standarList.get(position).getFareID(), position == 0);

                AppMethodBeat.o(79727);
            }
        });
        AppMethodBeat.o(79733);
    }

    @Override
    public void onClick(View v) {
        AppMethodBeat.i(79736);
        // Only hands the view to click collection and does nothing else.
        UbtCollectUtils.collectClick(v);
        AppMethodBeat.o(79736);
    }
    /**
     * Puts the chosen fare ID under "ticketId" and the flag under "isCheapest" in the result
     * extras, then sets RESULT_OK and finishes the hosting activity. The activity must still be
     * attached when this runs.
     */
    public void onSelectTicket(String ticketId, boolean isCheapest) {
        AppMethodBeat.i(79735);
        // The boolean is passed to the patch as a Byte, 1 for true and 0 for false.
        if (PatchProxy.proxy(new Object[]{ticketId, Byte.valueOf(isCheapest ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false,
                18072, new Class[]{String.class, boolean.class}, void.class).isSupported) {
            AppMethodBeat.o(79735);
            return;
        }
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("ticketId", ticketId);
        bundle.putBoolean("isCheapest", isCheapest);
        intent.putExtras(bundle);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
        AppMethodBeat.o(79735);
    }
}
