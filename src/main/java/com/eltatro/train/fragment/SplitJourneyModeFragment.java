/*
 * Shows the outward leg of a split-ticket journey, plus the inward leg when there is one, in a
 * vertical RecyclerView. The model passed to the two-argument constructor supplies a list of
 * ticket modes and a journey mode. initData turns each leg's tagged journey IDs into the matching
 * journey objects found in the ticket modes. It then gives the resulting rows and a reworked
 * journey mode to RVSplitJourneyModeAdapter. With the no-argument constructor the model stays null
 * and initData fills nothing.
 */
package com.eltatro.train.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eltatro.train.R;
import com.eltatro.train.adapter.recyclerview.RVSplitJourneyModeAdapter;
import com.eltatro.train.base.BaseFragment;
import com.eltatro.train.model.buiness.base.TrainPalJourneysModel;
import com.eltatro.train.model.business.split.TrainSplitJourneyModeJourneyModel;
import com.eltatro.train.model.business.split.TrainSplitJourneyModeJourneyTagModel;
import com.eltatro.train.model.business.split.TrainSplitJourneyModeModel;
import com.eltatro.train.model.business.split.TrainSplitRealJourneyModeJourneyModel;
import com.eltatro.train.model.business.split.TrainSplitRealJourneyModeModel;
import com.eltatro.train.model.business.split.TrainSplitTicketDataModel;
import com.eltatro.train.model.business.split.TrainSplitTicketModeModel;
import com.eltatro.train.utils.ServiceInfoUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressLint("ValidFragment")
public class SplitJourneyModeFragment extends BaseFragment implements View.OnClickListener {


    private TextView mTvEmpty;
    private TextView mTvTopText;
    private RecyclerView recyclerView;
    private LinearLayout contentLayout;
    private LinearLayoutManager mLayoutManager;
    /**
     * Replaced in initData by the model's ticket modes; getTickModelJourneyByID searches this
     * list.
     */
    private List<TrainSplitTicketModeModel> ticketModeList = new ArrayList<>();
    /**
     * Set only by the two-argument constructor, and used for the layout manager and the adapter in
     * place of the fragment's own context.
     */
    private Context context;
    private TrainSplitTicketDataModel trainSplitTicketDataModel;

    public SplitJourneyModeFragment() {
    }

    @SuppressLint("ValidFragment")
    public SplitJourneyModeFragment(Context context, TrainSplitTicketDataModel model) {
        this.context = context;
        this.trainSplitTicketDataModel = model;
    }

    @Override
    protected int initXML() {
        return R.layout.fragment_journey_mode;
    }

    @Override
    protected void init() {
        ServiceInfoUtil.pushPageInfo("SplitJourneyModeFragment");
    }

    @Override
    protected void initView() {
        mTvEmpty = (TextView) mView.findViewById(R.id.tv_empty);
        mTvTopText = (TextView) mView.findViewById(R.id.tv_topText);
        recyclerView = (RecyclerView) mView.findViewById(R.id.recycler_view);
        contentLayout = (LinearLayout) mView.findViewById(R.id.content);
    }

    @Override
    protected void initData() {
        // Without a model, the list and the empty text keep the visibility the layout gives them.
        if (trainSplitTicketDataModel != null) {
            // Must be stored before setJourneyList runs, because its ID lookups read
            // ticketModeList.
            ticketModeList = trainSplitTicketDataModel.getTicketMode();
            TrainSplitJourneyModeModel model = trainSplitTicketDataModel.getJourneyMode();

            List<TrainSplitRealJourneyModeJourneyModel> list = setJourneyList(model);
            if (list != null && list.size() > 0) {
                recyclerView.setVisibility(View.VISIBLE);
                mTvEmpty.setVisibility(View.GONE);
                setRecyclerView(list, model);
            } else {

                recyclerView.setVisibility(View.GONE);
                mTvEmpty.setVisibility(View.VISIBLE);

                mTvEmpty.setText(getResources().getString(R.string.error_common));
            }
        }

    }


    @NonNull
    private List<TrainSplitRealJourneyModeJourneyModel> setJourneyList(TrainSplitJourneyModeModel model) {
        TrainSplitJourneyModeJourneyModel trainSplitJourneyModeJourneyModel = model.getOutwardJourneys();
        TrainSplitJourneyModeJourneyModel outModel = model.getInwardJourneys();
        List<TrainPalJourneysModel> outlist = setRealModelList(trainSplitJourneyModeJourneyModel, "Outward");
        TrainSplitRealJourneyModeJourneyModel outRealModel = new TrainSplitRealJourneyModeJourneyModel();
        outRealModel.setRealJourneyModeModels(outlist);
        outRealModel.setOpen(trainSplitJourneyModeJourneyModel.isOpen());
        outRealModel.setDepartureDate(trainSplitJourneyModeJourneyModel.getDepartureDate());
        outRealModel.setDepartureTime(trainSplitJourneyModeJourneyModel.getDepartureTime());

        TrainSplitRealJourneyModeModel realModel = new TrainSplitRealJourneyModeModel();
        realModel.setOutwardJourneys(outRealModel);
        List<TrainSplitRealJourneyModeJourneyModel> list = new ArrayList<>();
        list.add(outRealModel);
        if (outModel != null) {
            List<TrainPalJourneysModel> inlist = setRealModelList(outModel, "Inward");
            TrainSplitRealJourneyModeJourneyModel inRealModel = new TrainSplitRealJourneyModeJourneyModel();
            inRealModel.setRealJourneyModeModels(inlist);
            inRealModel.setOpen(outModel.isOpen());
            inRealModel.setDepartureDate(outModel.getDepartureDate());
            inRealModel.setDepartureTime(outModel.getDepartureTime());
            realModel.setInwardJourneys(inRealModel);
            list.add(inRealModel);
        }
        return list;
    }

    private List<TrainPalJourneysModel> setRealModelList(TrainSplitJourneyModeJourneyModel model, String type) {
        List<TrainPalJourneysModel> journeysModelList = new ArrayList<>();
        // A tag of OUT uses the outward journey ID and a tag of IN uses the inward one, compared
        // ignoring case; any other tag is skipped. An ID that matches no ticket mode still adds a
        // null entry.
        for (int i = 0; i < model.getJourneyIDs().size(); i++) {
            TrainSplitJourneyModeJourneyTagModel trainSplitJourneyModeJourneyTagModel = model.getJourneyIDs().get(i);
            if ("OUT".equalsIgnoreCase(trainSplitJourneyModeJourneyTagModel.getJourneyTag())) {
                TrainPalJourneysModel journeys = getTickModelJourneyByID(trainSplitJourneyModeJourneyTagModel.getOutwardJourneyID(), trainSplitJourneyModeJourneyTagModel.getJourneyTag());
                journeysModelList.add(journeys);
            } else if ("IN".equalsIgnoreCase(trainSplitJourneyModeJourneyTagModel.getJourneyTag())) {
                TrainPalJourneysModel journeys = getTickModelJourneyByID(trainSplitJourneyModeJourneyTagModel.getInwardJourneyID(), trainSplitJourneyModeJourneyTagModel.getJourneyTag());
                journeysModelList.add(journeys);
            }
        }
        // Inward results are reversed in place, so tags [A, B, C] yield journeys [C, B, A];
        // Outward and any other type keep tag order.
        if ("Outward".equalsIgnoreCase(type)) {
            return journeysModelList;
        } else if ("Inward".equalsIgnoreCase(type)) {
            Collections.reverse(journeysModelList);
            return journeysModelList;
        }
        return journeysModelList;
    }

    private TrainPalJourneysModel getTickModelJourneyByID(String journeyID, String journeyTag) {
        // Returns the first ticket mode journey, outward or inward as the tag chooses, whose ID
        // equals journeyID ignoring case. Returns null when the list is null or empty, when
        // nothing matches, or when the tag is neither OUT nor IN. journeyID must not be null.
        if (ticketModeList != null && ticketModeList.size() > 0) {
            for (int i = 0; i < ticketModeList.size(); i++) {
                TrainSplitTicketModeModel model = ticketModeList.get(i);
                if ("OUT".equalsIgnoreCase(journeyTag)) {
                    if (journeyID.equalsIgnoreCase(model.getOutwardJourney().getID())) {
                        return model.getOutwardJourney();
                    }
                } else if ("IN".equalsIgnoreCase(journeyTag)) {
                    if (journeyID.equalsIgnoreCase(model.getInwardJourney().getID())) {
                        return model.getInwardJourney();
                    }
                }
            }
        }
        return null;
    }

    private void setRecyclerView(List<TrainSplitRealJourneyModeJourneyModel> list, TrainSplitJourneyModeModel journeyMode) {
        mLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(mLayoutManager);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setHasFixedSize(true);

        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter receives the rows together with a journey mode whose inward tags have been
        // reversed, so both follow the same inward order.
        RVSplitJourneyModeAdapter adapter = new RVSplitJourneyModeAdapter(context, list, setRealJourneyMode(journeyMode));
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    private TrainSplitJourneyModeModel setRealJourneyMode(TrainSplitJourneyModeModel model){
        // Builds a fresh mode for the adapter. The outward leg is passed on as the same object.
        // The inward leg is rebuilt with its open flag, departure time and date, and a reversed
        // tag list.
        TrainSplitJourneyModeModel journeyModeModel = new TrainSplitJourneyModeModel();

        journeyModeModel.setOutwardJourneys(model.getOutwardJourneys());
        if(model.getInwardJourneys() != null){
            TrainSplitJourneyModeJourneyModel journeyModeJourneyModel = new TrainSplitJourneyModeJourneyModel();
            TrainSplitJourneyModeJourneyModel inModel =  model.getInwardJourneys();
            journeyModeJourneyModel.setOpen(inModel.isOpen());
            journeyModeJourneyModel.setDepartureTime(inModel.getDepartureTime());
            journeyModeJourneyModel.setDepartureDate(inModel.getDepartureDate());
            List<TrainSplitJourneyModeJourneyTagModel> tagModels = inModel.getJourneyIDs();
            // The list returned by getJourneyIDs is reversed in place, so tags [A, B, C] become
            // [C, B, A], the same order as the inward rows from setRealModelList.
            Collections.reverse(tagModels);
            journeyModeJourneyModel.setJourneyIDs(tagModels);
            journeyModeModel.setInwardJourneys(journeyModeJourneyModel);
        }
        return journeyModeModel;
    }

    @Override
    protected void initListener() {
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Stops the parent views from intercepting this touch sequence, so they cannot
                // take the gesture from the list; returning false still lets RecyclerView handle
                // the event itself.
                recyclerView.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });

    }

    @Override
    public void onClick(View v) {
    }
}
