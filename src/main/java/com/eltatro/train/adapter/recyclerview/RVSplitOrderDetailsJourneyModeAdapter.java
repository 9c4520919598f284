/*
 * Shows the journeys of a split train order as RecyclerView cards, one card per entry of the given
 * list, with position 0 treated as the outward leg and position 1 as the return. onBindViewHolder
 * tags each card view with its position and hands off to setData, which sorts the card's journeys
 * ascending and adds one inflated row per journey to the card's journey list layout. The
 * open-return inward card gets reversed rows built by setOpenLayout and setValidDescription. All
 * other cards get rows from setLayout, whose click handlers open station information or the
 * stop-over screen. The adapter shares its data list with the caller and reads outward and inward
 * journey tags from the journey mode model passed in.
 */
package com.eltatro.train.adapter.recyclerview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eltatro.train.R;
import com.eltatro.train.activity.TrainSplitJourneyStopOverActivity;
import com.eltatro.train.activity.TrainStationInfoActivity;
import com.eltatro.train.comparator.TrainSplitOrderJourneyComparator;
import com.eltatro.train.model.buiness.base.TrainPalOrderJourneyModel;
import com.eltatro.train.model.business.split.TrainSplitJourneyModeJourneyModel;
import com.eltatro.train.model.business.split.TrainSplitJourneyModeJourneyTagModel;
import com.eltatro.train.model.business.split.TrainSplitJourneyModeModel;
import com.eltatro.train.model.business.split.TrainSplitOrderDetailsRealJourneyModeJourneyModel;
import com.eltatro.train.utils.CommonUtils;
import com.eltatro.train.utils.DateUtil;
import com.eltatro.train.utils.MyDateUtils;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.UKUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Split-order details
 */
public class RVSplitOrderDetailsJourneyModeAdapter extends RecyclerView.Adapter<RVSplitOrderDetailsJourneyModeAdapter.ViewHolder> {
	/**
	 * Used to inflate the journey rows and to start activities from the row click handlers.
	 */
	private Context context;
	/**
	 * Held by reference rather than copied, so addItem and removeItem change the caller's list;
	 * entries may be null, and setData draws those as empty cards.
	 */
	private List<TrainSplitOrderDetailsRealJourneyModeJourneyModel> datas = null;
	private OnRecyclerViewItemClickListener mOnItemClickListener = null;
	/**
	 * Supplies the outward and inward journey-ID lists that the stop-over click in setLayout reads
	 * its journey tag from.
	 */
	private TrainSplitJourneyModeModel journeyMode;
	/**
	 * Assigned only inside the row click handler in setLayout, to the outward or inward journeys
	 * of journeyMode, and read right after in that handler; it is scratch state for the click.
	 */
	private TrainSplitJourneyModeJourneyModel journey;

	/**
	 * Callbacks receive the card view whose tag holds the adapter position set in
	 * onBindViewHolder.
	 */
	public static interface OnRecyclerViewItemClickListener {
		void onItemClick(View view, int position);
		void onItemLongClick(View view , int position);
	}

	/**
	 * Caches the card's views once per holder so that each bind does not look them up again.
	 */
	public static class ViewHolder extends RecyclerView.ViewHolder {
		public TextView mTextView;
		private TextView dateText;
		private ImageView sglImage;
		private LinearLayout layout_journeyList;
		public ViewHolder(View v) {
			super(v);
			mTextView = (TextView) v.findViewById(R.id.text);
			dateText = (TextView) v.findViewById(R.id.tv_date);
			sglImage = (ImageView) v.findViewById(R.id.iv_image);
			layout_journeyList = (LinearLayout) v.findViewById(R.id.layout_journeyList);
			
		}
	}

	/**
	 * Inserts a null placeholder, then rebinds every later card so its position tag and
	 * outward/return image follow the shift. Example: inserting at 1 in a list of 3 gives 4 items
	 * and refreshes 4 - 1 = 3 cards, positions 1 to 3.
	 */
	public void addItem(int position) {
		datas.add(position, null);
		notifyItemInserted(position);
		notifyItemRangeChanged(position, datas.size() - position);
		
	}

	/**
	 * Later cards move up one place, and rebinding them from position onward keeps the position
	 * tags read by the click listeners correct. Example: removing position 0 from 3 items
	 * refreshes the 2 that remain.
	 */
	public void removeItem(int position) {  
	     datas.remove(position);  
	     notifyItemRemoved(position);  
	     notifyItemRangeChanged(position, datas.size() - position);  
	}
	

	public void setOnItemClickListener(
			OnRecyclerViewItemClickListener mOnItemClickListener) {
		this.mOnItemClickListener = mOnItemClickListener;
	}

	/**
	 * datas must not be null, because getItemCount calls size on it. journeyMode is dereferenced
	 * when a journey row is tapped.
	 */
	public RVSplitOrderDetailsJourneyModeAdapter(Context context,List<TrainSplitOrderDetailsRealJourneyModeJourneyModel> datas,TrainSplitJourneyModeModel journeyMode) {
		this.context = context;
		this.datas = datas;
		this.journeyMode = journeyMode;
	}

	@Override
	public int getItemCount() {
		return datas.size();
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
		// attachToRoot is false so RecyclerView adds the view itself, while the layout params
		// still come from the parent.
		View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_cardview_split_orderdetails_journeymode, viewGroup, false);
		ViewHolder holder = new ViewHolder(v);
		// Listeners are set once per holder and read the position from the view tag at click time,
		// so a recycled holder reports the position it is currently bound to.
		v.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(mOnItemClickListener != null){
					mOnItemClickListener.onItemClick(v, (int)v.getTag());
				}
			}
		});
		
		v.setOnLongClickListener(new View.OnLongClickListener() {
			
			@Override
			public boolean onLongClick(View v) {
				if(mOnItemClickListener != null){
					mOnItemClickListener.onItemLongClick(v, (int) v.getTag());
				}
				// Returning true consumes the long press, so the release does not also fire the
				// click listener and onItemClick. Without a listener it is left unconsumed.
				return mOnItemClickListener != null;
			}
		});
		return holder;
	}

	@Override
	public void onBindViewHolder(ViewHolder viewHolder, int i) {
		// The tag is refreshed on every bind because the click listeners created in
		// onCreateViewHolder read it.
		viewHolder.itemView.setTag(i);
		setData(viewHolder, i);
	}

	private void setData(ViewHolder viewHolder, int i) {
		TrainSplitOrderDetailsRealJourneyModeJourneyModel orderDetailsRealJourneyModel = datas.get(i);
		// A row added by addItem has no journey yet and is drawn empty.
		if (orderDetailsRealJourneyModel == null) {
			viewHolder.dateText.setText("");
			viewHolder.layout_journeyList.removeAllViews();
			return;
		}
		// The position decides the leg: 0 shows the outward icon and 1 the return icon.
		if (i==0) {
			viewHolder.sglImage.setImageResource(R.drawable.image_out);
		}else if (i==1) {
			viewHolder.sglImage.setImageResource(R.drawable.image_rtn);
		}
		boolean isOpenInward = isOpenInward(orderDetailsRealJourneyModel,i);
		if (isOpenInward) {
			viewHolder.dateText.setText("Open Return");
		}else{
			// Every card except the open-return inward one shows its departure date formatted by
			// DateUtil.getUKDate.
			viewHolder.dateText.setText(DateUtil.getUKDate(orderDetailsRealJourneyModel.getDepartureDate()));
		}
		List<TrainPalOrderJourneyModel> realJourneyModeModels = orderDetailsRealJourneyModel.getRealJourneyModeModels();
		if (realJourneyModeModels != null) {
			// Sorts the returned list ascending before the rows are built, so row index j here and
			// the journey-ID lookup in setLayout both use the sorted order.
			Collections.sort(realJourneyModeModels, new TrainSplitOrderJourneyComparator("ASC"));
		}
		// a recycled holder still carries the rows of its previous binding
		viewHolder.layout_journeyList.removeAllViews();
		if (realJourneyModeModels != null && realJourneyModeModels.size() > 0) {
			for (int j = 0; j < realJourneyModeModels.size(); j++) {
				View view = null;
				// Rows for the open-return inward card come from the reversed list, which also
				// drops null journeys. Row j therefore shows the j-th journey counted from the end
				// of the sorted list.
				if (isOpenInward) {
					List<TrainPalOrderJourneyModel> inwardList = reverse(realJourneyModeModels);
					view = setOpenLayout(inwardList,j);
				}else{
					// The card position i is passed on so that the row click can pick the outward
					// or inward journey IDs.
					view = setLayout(realJourneyModeModels, i,j);
				}
				viewHolder.layout_journeyList.addView(view);
			}
		}
		
	}
	
	
	
	
	/**
	 * Returns the non-null journeys of the list in reverse order.
	 */
	private List<TrainPalOrderJourneyModel> reverse(List<TrainPalOrderJourneyModel> list) {
		List<TrainPalOrderJourneyModel> List = new ArrayList<>();
		for (int i = list.size()-1; i >= 0; i--) {
			TrainPalOrderJourneyModel palOrderJourneyModel = list.get(i);
			if (palOrderJourneyModel != null) {
				List.add(palOrderJourneyModel);
			}
		}
		return List;
	}

	/**
	 * Whether the item at position i is the inward journey of an open return.
	 */
	private boolean isOpenInward(TrainSplitOrderDetailsRealJourneyModeJourneyModel orderDetailsRealJourneyModel, int i) {
		// Only the second card can count as open inward; an open flag on position 0 has no effect
		// here.
		return orderDetailsRealJourneyModel.isOpen() && i == 1;
	}

	/**
	 * Builds the row for an open-return journey, showing the stations swapped.
	 */
	private View setOpenLayout(List<TrainPalOrderJourneyModel> journeys, int j) {
		View view = View.inflate(context, R.layout.split_order_details_journey_layout_openreturn, null);
        RelativeLayout journeyLayout = (RelativeLayout) view.findViewById(R.id.outLayout);
        TextView textFrom = (TextView) view.findViewById(R.id.fromStationText);
        TextView textTo = (TextView) view.findViewById(R.id.toStationText);
        TextView durationTo = (TextView) view.findViewById(R.id.tv_duration);
        View line = view.findViewById(R.id.line);
        // The divider line is shown only between rows, never above the first row.
        line.setVisibility(j == 0 ? View.GONE : View.VISIBLE);

        final TrainPalOrderJourneyModel journey = journeys.get(j);
        textFrom.setText(journey.getDestination());
        textTo.setText(journey.getOrigin());
        // setValidDescription later replaces this text, because it writes to the same tv_duration
        // view.
        durationTo.setText(journey.getDuration()+", "+journey.getChangeInfo());
        //set changeInfo
        setOpenChangeInfo(view,journeys,j);
        //validDescription
        setValidDescription(view,journeys,j);
		return view;
	}
	
	
	
	
	private void setOpenChangeInfo(View openLayout, List<TrainPalOrderJourneyModel> journeys, int j) {
		
		
	}

	/**
	 * Shows how long the open-return ticket stays valid.
	 */
	private void setValidDescription(View openLayout, List<TrainPalOrderJourneyModel> journeys, int j) {
		 TextView durationTo = (TextView) openLayout.findViewById(R.id.tv_duration);
		 LinearLayout layout_description = (LinearLayout) openLayout.findViewById(R.id.layout_description);
		 TextView tv_description = (TextView) openLayout.findViewById(R.id.tv_description);
         ImageView iv_clock = (ImageView) openLayout.findViewById(R.id.iv_clock);
         
		final TrainPalOrderJourneyModel journey = journeys.get(j);
		// A ticket whose name is not a day return is shown as valid for one month from departure,
		// on a light orange background with a red clock. A day return gets the full orange
		// background, a white clock and a one-day validity.
		if (!UKUtils.isDayReturnByName(journey.getTicketName())) {
        	layout_description.setBackgroundColor(CommonUtils.getResColor(R.color.color_orange_light));
        	iv_clock.setImageResource(R.drawable.icon_clock_red);
        	tv_description.setTextColor(CommonUtils.getResColor(R.color.color_orange));
        	tv_description.setText("Return within 1 month");
        	String departureDate = journey.getDepartureDate();
        	// The valid-until date is the departure date string moved one month on by MyDateUtils
        	// and then formatted as a UK date.
        	durationTo.setText("Valid until " + MyDateUtils.getUKDate(MyDateUtils.getOneMonthLaterDateStr(departureDate)));
		}else{
			layout_description.setBackgroundColor(CommonUtils.getResColor(R.color.color_orange));
        	iv_clock.setImageResource(R.drawable.icon_clock_white);
        	tv_description.setTextColor(CommonUtils.getResColor(R.color.color_white));
        	tv_description.setText("Return same day");
        	durationTo.setText("Valid for one day");
		}
	}
	
	

	/**
	 * position is the card position (0 outward, 1 inward) and index is the row within the sorted
	 * journeys; the click handlers capture both.
	 */
	private View setLayout(final List<TrainPalOrderJourneyModel> journeys,final int position,final int index) {
		View view = View.inflate(context, R.layout.split_order_details_journey_layout_out, null);
        RelativeLayout outLayout = (RelativeLayout) view.findViewById(R.id.outLayout);
        TextView fromTimeText = (TextView) view.findViewById(R.id.fromTimeText);
        TextView toTimeText = (TextView) view.findViewById(R.id.toTimeText);
        TextView fromStationText = (TextView) view.findViewById(R.id.fromStationText);
        TextView toStationText = (TextView) view.findViewById(R.id.toStationText);
        TextView durationTo = (TextView) view.findViewById(R.id.tv_duration);
        TextView stopovers_text = (TextView) view.findViewById(R.id.view_text);
        View line = view.findViewById(R.id.line);
        line.setVisibility(index == 0 ? View.GONE : View.VISIBLE);

        final TrainPalOrderJourneyModel journey = journeys.get(index);
        fromTimeText.setText(journey.getDepartureTime());
        toTimeText.setText(journey.getArrivalTime());
        fromStationText.setText(journey.getOrigin());
        toStationText.setText(journey.getDestination());
        durationTo.setText(journey.getDuration()+", "+journey.getChangeInfo());
        stopovers_text.setText("Stops and seats");
        
        // Each station name logs the tap under to_StationService, then opens the station
        // information screen with that station's name.
        fromStationText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ServiceInfoUtil.pushActionControl("TrainSplitOrderDetailsActivity","to_StationService",journey.getOrigin());
                Intent intent = new Intent(context, TrainStationInfoActivity.class);
                intent.putExtra("stationName", journey.getOrigin());
                context.startActivity(intent);
            }
        });

        toStationText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ServiceInfoUtil.pushActionControl("TrainSplitOrderDetailsActivity","to_StationService",journey.getDestination());
                Intent intent = new Intent(context, TrainStationInfoActivity.class);
                intent.putExtra("stationName", journey.getDestination());
                context.startActivity(intent);
            }
        });

        outLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ServiceInfoUtil.pushActionControl("RVSplitOrderDetailsJourneyModeAdapter","journeyLayout");
                // Picks the outward or inward journeys of journeyMode by card position and stores
                // them in the adapter field. The qualified this is needed because the local
                // journey row model shadows that field inside this handler.
                if (position == 0) {
					RVSplitOrderDetailsJourneyModeAdapter.this.journey = journeyMode.getOutwardJourneys();
				}else if (position == 1) {
					RVSplitOrderDetailsJourneyModeAdapter.this.journey = journeyMode.getInwardJourneys();
				}
                List<TrainSplitJourneyModeJourneyTagModel> journeyIDs = RVSplitOrderDetailsJourneyModeAdapter.this.journey.getJourneyIDs();
                journeyIDs.get(index).getOutwardJourneyID();
				journeyIDs.get(index).getInwardJourneyID();
				// The tag sent is the one at the tapped row's index, so the journey-ID list is
				// indexed in step with the sorted rows.
				String journeyTag = journeyIDs.get(index).getJourneyTag();
				Intent intent = new Intent(context, TrainSplitJourneyStopOverActivity.class);
				Bundle bundle = new Bundle();
				// The stop-over screen gets the row's segment list cast to Serializable, the
				// journey tag, and this row's departure date, passenger counts and fare class.
				// Here journey is the local row model, not the field.
				bundle.putSerializable("segmentList", (Serializable)journeys.get(index).getSegmentList());
				bundle.putString("journeyTag", journeyTag);
				bundle.putString("departureDate", journey.getDepartureDate());
				bundle.putInt("adult", journeys.get(index).getAdultCount());
				bundle.putInt("child", journeys.get(index).getChildrenCount());
				bundle.putString("fareClass", journeys.get(index).getFareClass());
				intent.putExtras(bundle);
				context.startActivity(intent);
            }
        });
		
		return view;
	}

}
