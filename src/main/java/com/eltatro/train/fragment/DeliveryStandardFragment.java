/*
 * Builds standard-class ticket entries from advance-fare rows, using the outbound and inbound
 * standard fares, and shows them in a ListView or an empty-state message. On a tap, it returns the
 * fare ID to the hosting activity together with a cheapest flag. init makes the adapter and
 * initView looks up the views that initData and initListener later use, so those two need the
 * first pair to have run. Each method first checks ASMUtils for a dispatcher under this class's
 * key and its own index; if one exists, the call is forwarded with the arguments and this, and the
 * local body is skipped.
 */
package com.eltatro.train.fragment;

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

import com.miderel.patchdispatcher.ASMUtils;
import com.miderel.patchdispatcher.IChangeDispatcher;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.train.adapter.TicketTypeAdapter;
import com.eltatro.train.base.BaseFragment;
import com.eltatro.train.model.buiness.base.TrainPalTicketsModel;
import com.eltatro.train.model.business.TrainPalSearchDetailResponseModel;
import com.eltatro.train.model.others.TrainUkLocalAdvanceModel;
import com.eltatro.train.utils.PubFun;
import com.eltatro.train.utils.ServiceInfoUtil;

import java.util.ArrayList;

@SuppressLint("ValidFragment")
public class DeliveryStandardFragment extends BaseFragment implements
        View.OnClickListener {

    private ListView listView;
    /**
     * Final and reused: addStandarTicket clears and refills this same object, so the adapter given
     * it in initData and the click handler always see one list.
     */
    private final ArrayList<TrainPalTicketsModel> standarList = new ArrayList<TrainPalTicketsModel>();
    private TicketTypeAdapter adapter;
    private TextView mTvEmptyStandard;
    private LayoutInflater mTransferInflater = null;
    private Context context;
    private TrainPalSearchDetailResponseModel trainUkSearchDetailResponseModel;
    private ArrayList<TrainUkLocalAdvanceModel> trainUkLocalAdvanceModelArrayList;
    private String ticketId;
    private LinearLayout standarLayout;

    public DeliveryStandardFragment() {
        super();
    }

    /**
     * Only this constructor supplies the models and ticketId; a framework recreation through the
     * no-argument constructor leaves them null, which ends in the empty-standard message.
     */
    @SuppressLint("ValidFragment")
    public DeliveryStandardFragment(
            Context context,
            TrainPalSearchDetailResponseModel trainUkSearchDetailResponseModel,
            ArrayList<TrainUkLocalAdvanceModel> trainUkLocalAdvanceModelArrayList,
            String ticketId) {
        super();
        this.context = context;
        this.trainUkSearchDetailResponseModel = trainUkSearchDetailResponseModel;
        this.trainUkLocalAdvanceModelArrayList = trainUkLocalAdvanceModelArrayList;
        this.ticketId = ticketId;
    }

    @Override
    protected void init() {
        if (ASMUtils.getInterface("150b311f049ea211fccea63af306bbc5", 2) != null) {
            ASMUtils.getInterface("150b311f049ea211fccea63af306bbc5", 2).accessFunc(2, new Object[0], this);
            return;
        }
        ServiceInfoUtil.pushPageInfo("DeliveryStandardFragment");
        // The adapter needs the attached activity; it is bound to the list in initData and told
        // the tapped position in the click handler.
        adapter = new TicketTypeAdapter(getActivity());
    }

    @Override
    protected void initView() {
        if (ASMUtils.getInterface("150b311f049ea211fccea63af306bbc5", 3) != null) {
            ASMUtils.getInterface("150b311f049ea211fccea63af306bbc5", 3).accessFunc(3, new Object[0], this);
            return;
        }
        standarLayout = (LinearLayout) mView.findViewById(R.id.standarLayout);
        mTransferInflater = (LayoutInflater) getActivity().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        mTvEmptyStandard = (TextView) mView.findViewById(R.id.empty_standard);
        // listView and mTvEmptyStandard are the two views initData toggles; one is VISIBLE and the
        // other GONE, depending on whether any ticket was built.
        listView = (ListView) mView.findViewById(R.id.listview);
    }

    @Override
    protected void initData() {
        if (ASMUtils.getInterface("150b311f049ea211fccea63af306bbc5", 4) != null) {
            ASMUtils.getInterface("150b311f049ea211fccea63af306bbc5", 4).accessFunc(4, new Object[0], this);
            return;
        }
        // The list is rebuilt before it is checked, so a second initData call shows the current
        // rows rather than adding to old ones.
        addStandarTicket();
        if (standarList != null && standarList.size() > 0) {
            listView.setVisibility(View.VISIBLE);
            mTvEmptyStandard.setVisibility(View.GONE);
            adapter.setmodels(standarList);
            // The adapter receives the ticketId from the constructor, while the fare returned on a
            // tap comes from the tapped row.
            adapter.setTicketId(ticketId);
            listView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } else {
            listView.setVisibility(View.GONE);
            mTvEmptyStandard.setVisibility(View.VISIBLE);
            mTvEmptyStandard.setText(TPI18nUtil.getString(R.string.key_train_empty_empty_standrdard));
        }

    }

    @Override
    protected void initListener() {
        if (ASMUtils.getInterface("150b311f049ea211fccea63af306bbc5", 5) != null) {
            ASMUtils.getInterface("150b311f049ea211fccea63af306bbc5", 5).accessFunc(5, new Object[0], this);
            return;
        }
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                if (ASMUtils.getInterface("29e812140d745c96bab0c039d08181e3", 1) != null) {
                    ASMUtils.getInterface("29e812140d745c96bab0c039d08181e3", 1)
                            .accessFunc(1, new Object[]{parent, view, position, id}, this);
                    return;
                }
                // Logs the tap with the tab label "stander" and the fare ID, before the selection
                // is returned.
                ServiceInfoUtil.pushActionControl("TrainDeliveryChooseActivity",
                        "stander",
                        standarList.get(position).getFareID());
                // The tap position indexes standarList, so rows in the adapter must keep list
                // order.
                adapter.setClickPosition(position);
                // the first entry is treated as the cheapest ticket
                onSelectTicket(
                        standarList.get(position).getFareID(), position == 0);
            }

        });

    }

    /**
     * Clears standarList and fills it again, so each call rebuilds the rows once. A row with both
     * outbound and inbound fares becomes one combined ticket. A row with
     * only an outbound fare becomes a single ticket. A row with no outbound fare is skipped.
     */
    private void addStandarTicket() {
        IChangeDispatcher dispatcher = ASMUtils.getInterface("150b311f049ea211fccea63af306bbc5", 6);
        if (dispatcher != null) {
            ASMUtils.getInterface("150b311f049ea211fccea63af306bbc5", 6).accessFunc(6, new Object[0], this);
            return;
        }
        standarList.clear();
        if (trainUkLocalAdvanceModelArrayList != null
                && trainUkLocalAdvanceModelArrayList.size() > 0) {
            for (int j = 0; j < trainUkLocalAdvanceModelArrayList.size(); j++) {
                // Uses the standard fare pair, getOutInfoModel and getInInfoModel, where the
                // first-class fragment uses the first-class pair.
                if (trainUkLocalAdvanceModelArrayList.get(j).getOutInfoModel() != null
                        && trainUkLocalAdvanceModelArrayList.get(j)
                        .getInInfoModel() != null) {
                    // return journey: outbound and inbound fares joined into one ticket
                    TrainPalTicketsModel model = new TrainPalTicketsModel();
                    // IDs are joined with a plus, e.g. outbound S1 and inbound S2 give S1+S2, the
                    // string later returned as ticketId.
                    model.setFareID(trainUkLocalAdvanceModelArrayList.get(j)
                            .getOutInfoModel().getFareID()
                            + "+"
                            + trainUkLocalAdvanceModelArrayList.get(j)
                            .getInInfoModel().getFareID());
                    model.setTicketName(trainUkLocalAdvanceModelArrayList
                            .get(j).getOutInfoModel().getTicketName()
                            + "+"
                            + trainUkLocalAdvanceModelArrayList.get(j)
                            .getInInfoModel().getTicketName());
                    // Descriptions are joined on a line break, so the outbound text comes first
                    // and the inbound text follows on its own line.
                    model.setDescription(trainUkLocalAdvanceModelArrayList
                            .get(j).getOutInfoModel().getDescription()
                            + "\n"
                            + trainUkLocalAdvanceModelArrayList.get(j)
                            .getInInfoModel().getDescription());
                    // Prices are summed first, e.g. 20.00 plus 18.50 gives 38.50, and the sum
                    // passes through PubFun.doubleWei before storing.
                    model.setPrice(PubFun.doubleWei(trainUkLocalAdvanceModelArrayList
                            .get(j).getOutInfoModel().getPrice()
                            + trainUkLocalAdvanceModelArrayList.get(j)
                            .getInInfoModel().getPrice()));
                    // Only the outbound fare source is kept for a combined entry.
                    model.setFareSrc(trainUkLocalAdvanceModelArrayList.get(j)
                            .getOutInfoModel().getFareSrc());
                    // Validity codes use the separator @+@ rather than the plain plus used for IDs
                    // and names.
                    model.setValidityCode(trainUkLocalAdvanceModelArrayList
                            .get(j).getOutInfoModel().getValidityCode()
                            + "@+@"
                            + trainUkLocalAdvanceModelArrayList.get(j)
                            .getInInfoModel().getValidityCode());
                    standarList.add(model);
                } else if (trainUkLocalAdvanceModelArrayList.get(j)
                        .getOutInfoModel() != null) {
                    // One-way entry: the outbound fare's values are copied unchanged, with the
                    // price stored without the doubleWei step.
                    TrainPalTicketsModel model = new TrainPalTicketsModel();
                    model.setFareID(trainUkLocalAdvanceModelArrayList.get(j)
                            .getOutInfoModel().getFareID());
                    model.setTicketName(trainUkLocalAdvanceModelArrayList
                            .get(j).getOutInfoModel().getTicketName());
                    model.setDescription(trainUkLocalAdvanceModelArrayList
                            .get(j).getOutInfoModel().getDescription());
                    model.setPrice(trainUkLocalAdvanceModelArrayList.get(j)
                            .getOutInfoModel().getPrice());
                    model.setFareSrc(trainUkLocalAdvanceModelArrayList.get(j)
                            .getOutInfoModel().getFareSrc());

                    model.setValidityCode(trainUkLocalAdvanceModelArrayList
                            .get(j).getOutInfoModel().getValidityCode());
                    standarList.add(model);
                }

            }
        }
    }

    /**
     * Sends the fare ID and cheapest flag back as the activity's OK result, then finishes it; the
     * result is set before finish so the caller gets it.
     */
    public void onSelectTicket(String fareId, boolean isCheapest) {
        if (ASMUtils.getInterface("150b311f049ea211fccea63af306bbc5", 7) != null) {
            ASMUtils.getInterface("150b311f049ea211fccea63af306bbc5", 7)
                    .accessFunc(7, new Object[]{fareId, new Byte(isCheapest ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        Intent intent = new Intent();
        Bundle mBundle = new Bundle();
        mBundle.putString("ticketId", fareId);
        // True only when the first row was tapped, as decided in the click handler.
        mBundle.putBoolean("isCheapest", isCheapest);
        intent.putExtras(mBundle);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    @Override
    protected int initXML() {
        if (ASMUtils.getInterface("150b311f049ea211fccea63af306bbc5", 1) != null) {
            // The dispatcher's result is cast to Integer and used as the layout ID, so it must
            // return one.
            return (Integer) ASMUtils.getInterface("150b311f049ea211fccea63af306bbc5", 1)
                    .accessFunc(1, new Object[0], this);
        }
        return R.layout.fragment_standard;
    }

    @Override
    public void onClick(View v) {
        if (ASMUtils.getInterface("150b311f049ea211fccea63af306bbc5", 8) != null) {
            ASMUtils.getInterface("150b311f049ea211fccea63af306bbc5", 8).accessFunc(8, new Object[]{v}, this);
            return;
        }
    }

}
