/*
 * Shows a split-ticket train trip as RecyclerView cards, one per direction: position 0 is the
 * outward card and position 1 the return card. onBindViewHolder tags each item view with its
 * position and hands off to setData, which sorts the card's journeys and inflates one row per
 * journey. Normal rows come from setLayout and open-return rows from setOpenLayout, with
 * setChangeInfo, setOpenChangeInfo and setValidDescription filling parts of those rows. The stops
 * link builds a live-tracker request from the parameters stored by setData(model), so that call
 * must come before a tap, and any exception there ends in an error dialog. Each method other than
 * the constructors first asks ASMUtils.getInterface for its key and index; when that returns an
 * object, the arguments go to accessFunc and the body below is skipped.
 */
package com.eltatro.train.adapter.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.train.comparator.TrainSplitJourneyComparator;
import com.eltatro.train.material.basedialog.TPDialogHelper;
import com.eltatro.train.model.buiness.base.TrainPalJourneysModel;
import com.eltatro.train.model.buiness.base.TrainPalTicketsModel;
import com.eltatro.train.model.buiness.base.TrainSplitTransferInfoModel;
import com.eltatro.train.model.business.split.TrainPalSplitStopInfoRequestDataModel;
import com.eltatro.train.model.business.split.TrainPalSplitStopInfoRequestModel;
import com.eltatro.train.model.business.split.TrainSplitJourneyModeJourneyModel;
import com.eltatro.train.model.business.split.TrainSplitJourneyModeModel;
import com.eltatro.train.model.business.split.TrainSplitRealJourneyModeJourneyModel;
import com.eltatro.train.model.local.TPLocalLiveTrackerParamModel;
import com.eltatro.train.model.local.TrainPalLocalSplitStopInfoModel;
import com.eltatro.train.utils.CommonUtils;
import com.eltatro.train.utils.DateUtil;
import com.eltatro.train.utils.MyDateUtils;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.UKUtils;
import com.eltatro.train_v2.router.RouterHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Adapter whose rows are TrainSplitRealJourneyModeJourneyModel entries; a row may be null after
 * addItem, and each bound row can hold any number of inflated journey sub-rows.
 */
public class RVSplitJourneyModeAdapter extends RecyclerView.Adapter<RVSplitJourneyModeAdapter.ViewHolder> {
    /**
     * Kept by reference from the constructor, so addItem and removeItem also change the caller's
     * list.
     */
    private List<TrainSplitRealJourneyModeJourneyModel> datas = null;
    private TrainSplitJourneyModeJourneyModel journey = null;
    private TrainSplitJourneyModeModel journeyMode;
    private Context context;
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    /**
     * Public as well as settable through setOnViewStopsListener; it is read only when the stops
     * link is tapped, and a null value is skipped.
     */
    public OnViewStopsListener viewStopsListener;
    /**
     * Null until setData(model) is called; the stops click handler reads it, and while it is null
     * that handler throws and ends in the error dialog.
     */
    private TrainPalLocalSplitStopInfoModel localSplitParameters;

    public RVSplitJourneyModeAdapter(Context mContext, List<TrainSplitRealJourneyModeJourneyModel> datas, TrainSplitJourneyModeModel journeyMode) {
        this.context = mContext;
        this.datas = datas;
        this.journeyMode = journeyMode;
    }

    /**
     * Receives the journey taken from the card's list at the card's adapter position, together
     * with that position.
     */
    public interface OnViewStopsListener{
        void onViewStops(TrainPalJourneysModel mTrainPalJourneysModel,int index);
    }

    /**
     * Both callbacks receive the position read back from the item view's tag, which
     * onBindViewHolder sets.
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    /**
     * Only stores the parameters; no rebind is requested, and they are read later when the stops
     * link is tapped.
     */
    public void setData(TrainPalLocalSplitStopInfoModel localSplitParameters) {
        if (ASMUtils.getInterface("52aba4a85068024e1c2569eaed71dbb5", 1) != null) {
            ASMUtils.getInterface("52aba4a85068024e1c2569eaed71dbb5", 1).accessFunc(1, new Object[]{localSplitParameters}, this);
            return;
        }
        this.localSplitParameters = localSplitParameters;

    }

    @Override
    public int getItemCount() {
        if (ASMUtils.getInterface("52aba4a85068024e1c2569eaed71dbb5", 2) != null) {
            return (int) ASMUtils.getInterface("52aba4a85068024e1c2569eaed71dbb5", 2).accessFunc(2, new Object[0], this);
        }
        return datas.size();
    }

    /**
     * Click listeners are attached once per created holder, not per bind, so they read the
     * position from the view tag rather than capturing it.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (ASMUtils.getInterface("52aba4a85068024e1c2569eaed71dbb5", 3) != null) {
            return (ViewHolder) ASMUtils.getInterface("52aba4a85068024e1c2569eaed71dbb5", 3).accessFunc(3, new Object[]{parent, new Integer(viewType)}, this);
        }
        // Inflating with attachToRoot false lets the parent supply layout params while
        // RecyclerView itself adds the view.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_cardview_split_details_journeymode, parent, false);
        ViewHolder vh = new ViewHolder(v);
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ASMUtils.getInterface("42dded5fb13fd0827ac400d5540a3b7f", 1) != null) {
                    ASMUtils.getInterface("42dded5fb13fd0827ac400d5540a3b7f", 1).accessFunc(1, new Object[]{v}, this);
                    return;
                }
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, (int) v.getTag());
                }
            }
        });
        v.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (ASMUtils.getInterface("e9b83a2f9801aa6595435f636b9657cd", 1) != null) {
                    return (boolean) ASMUtils.getInterface("e9b83a2f9801aa6595435f636b9657cd", 1).accessFunc(1, new Object[]{v}, this);
                }
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemLongClick(v, (int) v.getTag());
                }
                // Returning false leaves the long press unconsumed even after the listener has
                // run.
                return false;
            }
        });
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        if (ASMUtils.getInterface("52aba4a85068024e1c2569eaed71dbb5", 4) != null) {
            ASMUtils.getInterface("52aba4a85068024e1c2569eaed71dbb5", 4).accessFunc(4, new Object[]{holder, new Integer(position)}, this);
            return;
        }
        // Refreshed on every bind so a recycled view reports its current position to the click
        // listeners.
        holder.itemView.setTag(position);
        setData(holder, position);
    }

    /**
     * Fills one card: sets the direction icon, the date or open-return label, the stops link and
     * its handler, then rebuilds the journey rows.
     */
    private void setData(ViewHolder holder, int position) {
        if (ASMUtils.getInterface("52aba4a85068024e1c2569eaed71dbb5", 5) != null) {
            ASMUtils.getInterface("52aba4a85068024e1c2569eaed71dbb5", 5).accessFunc(5, new Object[]{holder, new Integer(position)}, this);
            return;
        }
        final TrainSplitRealJourneyModeJourneyModel mSplitJourney = datas.get(position);
        // A row added by addItem has no journey yet and is drawn empty.
        if (mSplitJourney == null) {
            holder.dateText.setText("");
            holder.view_stops.setVisibility(View.INVISIBLE);
            holder.layout_journeyList.removeAllViews();
            return;
        }
        // Only the first two positions set an icon; a card at position 2 or later keeps whatever
        // image its view already had.
        if (position == 0) {
            holder.sglImage.setImageResource(R.drawable.image_out);
        } else if (position == 1) {
            holder.sglImage.setImageResource(R.drawable.image_rtn);
        }
        // The departure date string is turned into milliseconds before CommonUtils builds the link
        // text from it.
        String stopText = CommonUtils.getStopTextDescription(MyDateUtils.getMillsByDateStr(mSplitJourney.getDepartureDate()), true);
        holder.view_stops.setText(stopText);
        holder.view_stops.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ASMUtils.getInterface("e5d4190e69e2d7226ded3a38abdd782d", 1) != null) {
                    ASMUtils.getInterface("e5d4190e69e2d7226ded3a38abdd782d", 1).accessFunc(1, new Object[]{v}, this);
                    return;
                }
                // Everything in the handler sits inside one try, so a failure at any step shows
                // the common error dialog instead of crashing; the listener call may already have
                // run before a later step throws.
                try {
                    ServiceInfoUtil.pushActionControl("RVSplitJourneyModeAdapter","click_view_stops");
                    // Indexes the card's journey list by the card's adapter position, so the
                    // outward card takes element 0 and the return card element 1.
                    TrainPalJourneysModel mTrainPalJourneysModel = mSplitJourney.getRealJourneyModeModels().get(position);
                    if(viewStopsListener!= null){
                        viewStopsListener.onViewStops(mTrainPalJourneysModel,position);
                    }
                    // Data source type 2 selects the live branch (enter type 5, list, search and
                    // cache IDs); any other value uses enter type 4 with the apply ID and solution
                    // type.
                    boolean isLive = localSplitParameters.getDataSourceType() == 2;
                    boolean isOutway = position == 0;
                    TPLocalLiveTrackerParamModel mParamModel = new TPLocalLiveTrackerParamModel();
                    TrainPalSplitStopInfoRequestModel mPalSplitStopInfoRequestModel = new TrainPalSplitStopInfoRequestModel();
                    TrainPalSplitStopInfoRequestDataModel mSplitStopInfoRequestDataModel = new TrainPalSplitStopInfoRequestDataModel();
                    if (isLive) {
                        mParamModel.setEnterType(5);
                        mSplitStopInfoRequestDataModel.setListID(localSplitParameters.getListID());
                        mSplitStopInfoRequestDataModel.setSplitSearchID(localSplitParameters.getSplitSearchID());
                        mSplitStopInfoRequestDataModel.setSolutionCacheID(localSplitParameters.getSolutionCacheID());
                    } else {
                        mParamModel.setEnterType(4);
                        mSplitStopInfoRequestDataModel.setSplitApplyID(localSplitParameters.getSplitApplyID());
                        mSplitStopInfoRequestDataModel.setSolutionType(localSplitParameters.getSolutionType());
                    }
                    // Position 0 sends "OUT"; every other position sends "RTN".
                    mSplitStopInfoRequestDataModel.setJourneyType(isOutway ? "OUT" : "RTN");
                    mSplitStopInfoRequestDataModel.setSolutionID(localSplitParameters.getSolutionID());
                    mSplitStopInfoRequestDataModel.setNeedLive(true);
                    mPalSplitStopInfoRequestModel.setData(mSplitStopInfoRequestDataModel);
                    mParamModel.setTrainPalSplitStopInfoRequestModel(mPalSplitStopInfoRequestModel);
                    mParamModel.setRealJourneyModeJourneyModel(mSplitJourney);

                    // The outward card takes the outward duration and change info, other cards the
                    // return ones, joined with ", " into the tracker's duration text.
                    String duration = isOutway ? localSplitParameters.getDuration() : localSplitParameters.getReturnDuration();
                    String changeInfo = isOutway ? localSplitParameters.getChangeInfo() : localSplitParameters.getReturnChangeInfo();
                    String durationText = CommonUtils.getSymbolConcatString(", ", duration, changeInfo);

                    mParamModel.setDurationText(durationText);
                    RouterHelper.gotoLiveTracker(mParamModel);
                } catch (Exception e) {
                    showDialog();
                }
            }
        });

        // An open return has no fixed date, so the card shows the open-return label and hides the
        // stops link instead of a date.
        if (isOpenInward(mSplitJourney, position)) {
            holder.dateText.setText(TPI18nUtil.getString(R.string.key_train_open_return));
            holder.view_stops.setVisibility(View.INVISIBLE);
        } else {
            holder.dateText.setText(DateUtil.getUKDate(mSplitJourney.getDepartureDate()));
            holder.view_stops.setVisibility(View.VISIBLE);
        }

        List<TrainPalJourneysModel> mTrainPalJourneysModels = mSplitJourney.getRealJourneyModeModels();
        if (mTrainPalJourneysModels != null) {
            // Collections.sort reorders the returned list in place, so the model's order changes
            // too whenever the getter returns its own list.
            Collections.sort(mTrainPalJourneysModels, new TrainSplitJourneyComparator("ASC"));
        }
        // a recycled holder still holds the rows of its previous binding
        holder.layout_journeyList.removeAllViews();
        View view;
        if (mTrainPalJourneysModels != null && mTrainPalJourneysModels.size() > 0) {
            for (int i = 0; i < mTrainPalJourneysModels.size(); i++) {
                // For the open-return card, the sorted list is reversed and nulls are dropped
                // before row i is built; reverse runs again on every loop pass.
                if (isOpenInward(mSplitJourney, position)) {
                    view = setOpenLayout(reverse(mTrainPalJourneysModels), i);
                } else {
                    view = setLayout(mTrainPalJourneysModels, i);
                }
                holder.layout_journeyList.addView(view);
            }
        }
    }

    /**
     * 错误弹框提示
     *
     */
    private void showDialog() {
        if (ASMUtils.getInterface("52aba4a85068024e1c2569eaed71dbb5", 6) != null) {
            ASMUtils.getInterface("52aba4a85068024e1c2569eaed71dbb5", 6).accessFunc(6, new Object[0], this);
            return;
        }
        TPDialogHelper.showConfirmAlertDialog(context, TPI18nUtil.getString(R.string.key_train_error_common));
    }

    /**
     * Builds a new list from the last element to the first, skipping nulls; for example [a, null,
     * b] becomes [b, a] and the input list is left unchanged.
     */
    private List<TrainPalJourneysModel> reverse(List<TrainPalJourneysModel> job) {
        if (ASMUtils.getInterface("52aba4a85068024e1c2569eaed71dbb5", 7) != null) {
            return (List) ASMUtils.getInterface("52aba4a85068024e1c2569eaed71dbb5", 7).accessFunc(7, new Object[]{job}, this);
        }
        List<TrainPalJourneysModel> mTrainPalJourneysModels = new ArrayList<>();
        for (int i = job.size() - 1; i >= 0; i--) {
            TrainPalJourneysModel mIntJourney = job.get(i);
            if (mIntJourney != null) {
                mTrainPalJourneysModels.add(mIntJourney);
            }
        }
        return mTrainPalJourneysModels;
    }

    /**
     * True only for the second card of a journey marked open; an open journey at position 0 is
     * still drawn as a normal dated card.
     */
    private boolean isOpenInward(TrainSplitRealJourneyModeJourneyModel mSplitJourney, int position) {
        if (ASMUtils.getInterface("52aba4a85068024e1c2569eaed71dbb5", 8) != null) {
            return (boolean) ASMUtils.getInterface("52aba4a85068024e1c2569eaed71dbb5", 8).accessFunc(8, new Object[]{mSplitJourney, new Integer(position)}, this);
        }
        boolean isOpenInward = mSplitJourney.isOpen() && position == 1;
        return isOpenInward;
    }

    /**
     * Open-return rows show no times, and the station labels are swapped, origin shown as "to" and
     * destination as "from". For sorted legs [A→B, B→C], reversing gives [B→C, A→B], so the rows
     * read "C to B" and then "B to A".
     */
    private View setOpenLayout(List<TrainPalJourneysModel> mTrainPalJourneysModels, int i) {
        if (ASMUtils.getInterface("52aba4a85068024e1c2569eaed71dbb5", 9) != null) {
            return (View) ASMUtils.getInterface("52aba4a85068024e1c2569eaed71dbb5", 9).accessFunc(9, new Object[]{mTrainPalJourneysModels, new Integer(i)}, this);
        }
        View view = View.inflate(context, R.layout.split_details_journey_layout_openreturn, null);
        RelativeLayout outLayout = view.findViewById(R.id.outLayout);
        TextView fromStationText = view.findViewById(R.id.fromStationText);
        TextView toStationText = view.findViewById(R.id.toStationText);
        TrainPalJourneysModel mPalJourneysModel = mTrainPalJourneysModels.get(i);
        fromStationText.setText(mPalJourneysModel.getDestination());
        toStationText.setText(mPalJourneysModel.getOrigin());
        String duration = mPalJourneysModel.getDuration();
        String changeInfo = mPalJourneysModel.getChangeInfo();
        setOpenChangeInfo(view, mTrainPalJourneysModels, i);
        setValidDescription(view, mTrainPalJourneysModels, i);
        return view;
    }

    /**
     * Validity band driven by the first ticket of the journey; the journey must have at least one
     * ticket. An empty or null period hides the band.
     */
    private void setValidDescription(View layout, List<TrainPalJourneysModel> mTrainPalJourneysModels, int i) {
        if (ASMUtils.getInterface("52aba4a85068024e1c2569eaed71dbb5", 10) != null) {
            ASMUtils.getInterface("52aba4a85068024e1c2569eaed71dbb5", 10).accessFunc(10, new Object[]{layout, mTrainPalJourneysModels, new Integer(i)}, this);
            return;
        }
        TextView tv_duration = layout.findViewById(R.id.tv_duration);
        LinearLayout layout_description = layout.findViewById(R.id.layout_description);
        TextView tv_description = layout.findViewById(R.id.tv_description);
        ImageView iv_clock = layout.findViewById(R.id.iv_clock);
        TrainPalJourneysModel journey = mTrainPalJourneysModels.get(i);
        TrainPalTicketsModel tickets = journey.getTickets().get(0);
        String validPeriod = tickets.getValidPeriod();
        if (CommonUtils.isEmptyOrNull(validPeriod)) {
            layout_description.setVisibility(View.GONE);
        } else {
            layout_description.setVisibility(View.VISIBLE);
            // A period that is not a day return gets the light-orange band with a red clock and a
            // valid-until date one month after the journey's departure date; a day return gets the
            // orange band with a white clock and the one-day text.
            if (!UKUtils.isDayReturnByPeriod(validPeriod)) {
                layout_description.setBackgroundColor(CommonUtils.getResColor(R.color.color_orange_light));
                iv_clock.setImageResource(R.drawable.icon_clock_red);
                tv_description.setTextColor(CommonUtils.getResColor(R.color.color_orange));
                tv_description.setText(TPI18nUtil.getString(R.string.key_train_return_within_one_month_low_case));
                tv_duration.setText(TPI18nUtil.getString(R.string.key_train_xliff_valid_until_1s, MyDateUtils.getUKDate(MyDateUtils.getOneMonthLaterDateStr(journey.getDepartureDate()))));
            } else {
                layout_description.setBackgroundColor(CommonUtils.getResColor(R.color.color_orange));
                iv_clock.setImageResource(R.drawable.icon_clock_white);
                tv_description.setTextColor(CommonUtils.getResColor(R.color.color_white));
                tv_description.setText(TPI18nUtil.getString(R.string.key_train_return_same_day_hint));
                tv_duration.setText(TPI18nUtil.getString(R.string.key_train_valid_for_one_day_hint));
            }
        }
    }

    /**
     * Builds a normal journey row with times and stations, writes its duration and change info
     * joined by ", ", and lets setChangeInfo fill the change strip below it.
     */
    private View setLayout(List<TrainPalJourneysModel> mTrainPalJourneysModels, int i) {
        if (ASMUtils.getInterface("52aba4a85068024e1c2569eaed71dbb5", 11) != null) {
            return (View) ASMUtils.getInterface("52aba4a85068024e1c2569eaed71dbb5", 11).accessFunc(11, new Object[]{mTrainPalJourneysModels, new Integer(i)}, this);
        }
        View view = View.inflate(context, R.layout.split_details_journey_layout_out, null);
        RelativeLayout outLayout = view.findViewById(R.id.outLayout);
        TextView fromTimeText = view.findViewById(R.id.fromTimeText);
        TextView toTimeText = view.findViewById(R.id.toTimeText);
        TextView fromStationText = view.findViewById(R.id.fromStationText);
        TextView toStationText = view.findViewById(R.id.toStationText);
        TextView tv_duration = view.findViewById(R.id.tv_duration);
        TrainPalJourneysModel mPalJourneysModel = mTrainPalJourneysModels.get(i);
        fromTimeText.setText(mPalJourneysModel.getDepartureTime());
        toTimeText.setText(mPalJourneysModel.getArrivalTime());
        fromStationText.setText(mPalJourneysModel.getOrigin());
        toStationText.setText(mPalJourneysModel.getDestination());
        String duration = mPalJourneysModel.getDuration();
        String changeInfo = mPalJourneysModel.getChangeInfo();
        // Plain string concatenation, so a null duration or change info appears as the text
        // "null".
        String descriptionText = duration + ", " + changeInfo;
        tv_duration.setText(descriptionText);
        setChangeInfo(view, mTrainPalJourneysModels, i);
        return view;
    }

    private void setOpenChangeInfo(View layout, List<TrainPalJourneysModel> mTrainPalJourneysModels, int i) {
        if (ASMUtils.getInterface("52aba4a85068024e1c2569eaed71dbb5", 12) != null) {
            ASMUtils.getInterface("52aba4a85068024e1c2569eaed71dbb5", 12).accessFunc(12, new Object[]{layout, mTrainPalJourneysModels, new Integer(i)}, this);
            return;
        }
        View v_line_divide = layout.findViewById(R.id.layout_diver);
        // The divider separates open-return rows, so it is hidden after the final row.
        boolean isLast = i == mTrainPalJourneysModels.size() - 1;
        v_line_divide.setVisibility(isLast ? View.GONE : View.VISIBLE);
    }

    /**
     * Fills the strip between a journey row and the next one; the last row has no following
     * change, so its strip is hidden.
     */
    private void setChangeInfo(View layout, List<TrainPalJourneysModel> mTrainPalJourneysModels, int i) {
        if (ASMUtils.getInterface("52aba4a85068024e1c2569eaed71dbb5", 13) != null) {
            ASMUtils.getInterface("52aba4a85068024e1c2569eaed71dbb5", 13).accessFunc(13, new Object[]{layout, mTrainPalJourneysModels, new Integer(i)}, this);
            return;
        }
        LinearLayout layout_change = layout.findViewById(R.id.layout_change);
        TextView tv_change = layout.findViewById(R.id.tv_change);
        View v_line_change_info = layout.findViewById(R.id.v_line_change_info);
        LinearLayout layout_change_info = layout.findViewById(R.id.layout_change_info);
        TrainPalJourneysModel journey = mTrainPalJourneysModels.get(i);
        boolean isLast = i == mTrainPalJourneysModels.size() - 1;
        if (isLast) {
            layout_change.setVisibility(View.GONE);
        } else {
            layout_change.setVisibility(View.VISIBLE);
            TrainSplitTransferInfoModel mPalTransferInfoModel = journey.getTransferStationInfo();
            if (mPalTransferInfoModel != null) {
                // Transfer type 1 shows a plain white strip with the summary, or the no-change
                // text when the summary is empty.
                if (1 == mPalTransferInfoModel.getTransferType()) {
                    layout_change_info.setBackgroundColor(CommonUtils.getResColor(R.color.white));
                    v_line_change_info.setVisibility(View.GONE);
                    tv_change.setTextColor(CommonUtils.getResColor(R.color.color_second_text));
                    String transferSummary = mPalTransferInfoModel.getTransferSummary();
                    if (CommonUtils.isEmptyOrNull(transferSummary)) {
                        transferSummary = TPI18nUtil.getString(R.string.key_train_no_need_to_change);
                    }
                    tv_change.setText(transferSummary);
                } else if (2 == mPalTransferInfoModel.getTransferType()) {
                    layout_change_info.setBackgroundColor(CommonUtils.getResColor(R.color.white));
                    v_line_change_info.setVisibility(View.GONE);
                    tv_change.setTextColor(CommonUtils.getResColor(R.color.color_second_text));
                    String transferDuration = mPalTransferInfoModel.getTransferDuration();
                    if (!CommonUtils.isEmptyOrNull(transferDuration)) {
                        transferDuration += " ";
                    }
                    String transferSummary = mPalTransferInfoModel.getTransferSummary();
                    if (CommonUtils.isEmptyOrNull(transferSummary)) {
                        transferSummary = TPI18nUtil.getString(R.string.key_train_space_change_at_hint) + " " + journey.getDestination();
                    } else {
                        transferSummary += " " + TPI18nUtil.getString(R.string.key_train_app_com_at) + " " + journey.getDestination();
                    }
                    tv_change.setText(transferSummary);
                } else if (3 == mPalTransferInfoModel.getTransferType()) {
                    layout_change_info.setBackgroundColor(CommonUtils.getResColor(R.color.color_bg_hint_red));
                    v_line_change_info.setVisibility(View.VISIBLE);
                    tv_change.setTextColor(CommonUtils.getResColor(R.color.color_group_save_red));
                    String transferDuration = mPalTransferInfoModel.getTransferDuration();
                    if (!CommonUtils.isEmptyOrNull(transferDuration)) {
                        transferDuration += " ";
                    }
                    String transferSummary = mPalTransferInfoModel.getTransferSummary();
                    if (CommonUtils.isEmptyOrNull(transferSummary)) {
                        transferSummary = TPI18nUtil.getString(R.string.key_train_space_change_at_hint) + " " + journey.getDestination();
                    } else {
                        transferSummary += " " + TPI18nUtil.getString(R.string.key_train_app_com_at) + " " + journey.getDestination();
                    }
                    tv_change.setText(transferSummary);
                } else {
                    tv_change.setText(TPI18nUtil.getString(R.string.key_train_space_change_at_hint) + " " + journey.getDestination());
                }
            } else {
                tv_change.setText(TPI18nUtil.getString(R.string.key_train_space_change_at_hint) + " " + journey.getDestination());
            }
        }
    }

    /**
     * Chooses a label from the list size and also writes the default journey into the parameters.
     * With one card it returns "OUT" with default "OUT"; with two cards, position 0 gives "RTN"
     * with default "OUT" and position 1 gives "RTN" with default "IN". Any other size returns ""
     * and changes nothing.
     */
    private String setJourneyType(final TrainPalLocalSplitStopInfoModel localSplitParams, int position) {
        if (ASMUtils.getInterface("52aba4a85068024e1c2569eaed71dbb5", 14) != null) {
            return (String) ASMUtils.getInterface("52aba4a85068024e1c2569eaed71dbb5", 14).accessFunc(14, new Object[]{localSplitParams, new Integer(position)}, this);
        }
        String journeyText = "";
        if (datas.size() == 1) {
            journeyText = "OUT";
            localSplitParams.setDefaultJourney("OUT");
        } else if (datas.size() == 2) {
            if (position == 0) {
                journeyText = "RTN";
                localSplitParams.setDefaultJourney("OUT");
            } else if (position == 1) {
                journeyText = "RTN";
                localSplitParams.setDefaultJourney("IN");
            }
        }

        return journeyText;
    }

    /**
     * Inserts an empty row, drawn blank by setData. With 3 rows, addItem(1) makes 4, and the range
     * change rebinds positions 1 to 3 so their view tags match their new positions.
     */
    public void addItem(int position) {
        if (ASMUtils.getInterface("52aba4a85068024e1c2569eaed71dbb5", 15) != null) {
            ASMUtils.getInterface("52aba4a85068024e1c2569eaed71dbb5", 15).accessFunc(15, new Object[]{new Integer(position)}, this);
            return;
        }
        datas.add(position, null);
        notifyItemInserted(position);
        // Later rows shift by one, and only rebinding them refreshes the position tags that the
        // click listeners read.
        notifyItemRangeChanged(position, datas.size() - position);
    }

    /**
     * With 4 rows, removeItem(1) leaves 3, and the range change rebinds positions 1 and 2 so their
     * tags drop by one.
     */
    public void removeItem(int position) {
        if (ASMUtils.getInterface("52aba4a85068024e1c2569eaed71dbb5", 16) != null) {
            ASMUtils.getInterface("52aba4a85068024e1c2569eaed71dbb5", 16).accessFunc(16, new Object[]{new Integer(position)}, this);
            return;
        }
        datas.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, datas.size() - position);
    }

    /**
     * Caches the card's views once per inflated layout so binding does no lookups;
     * layout_journeyList is cleared and refilled on every bind.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView mTextView;
        private ImageView sglImage;
        private TextView dateText;
        private TextView view_stops;
        private LinearLayout layout_journeyList;

        public ViewHolder(View v) {
            super(v);
            mTextView = (TextView) v.findViewById(R.id.text);
            dateText = (TextView) v.findViewById(R.id.tv_date);
            sglImage = v.findViewById(R.id.iv_image);
            view_stops = v.findViewById(R.id.view_stops);
            layout_journeyList = v.findViewById(R.id.layout_journeyList);
        }
    }

    /**
     * Replaces any earlier listener; passing null turns item click and long-click reporting off.
     */
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        if (ASMUtils.getInterface("52aba4a85068024e1c2569eaed71dbb5", 17) != null) {
            ASMUtils.getInterface("52aba4a85068024e1c2569eaed71dbb5", 17).accessFunc(17, new Object[]{listener}, this);
            return;
        }
        this.mOnItemClickListener = listener;
    }

    /**
     * Assigns the same public field that the stops click handler checks before calling out.
     */
    public void setOnViewStopsListener(OnViewStopsListener listener) {
        if (ASMUtils.getInterface("52aba4a85068024e1c2569eaed71dbb5", 18) != null) {
            ASMUtils.getInterface("52aba4a85068024e1c2569eaed71dbb5", 18).accessFunc(18, new Object[]{listener}, this);
            return;
        }
        this.viewStopsListener = listener;
    }
}
