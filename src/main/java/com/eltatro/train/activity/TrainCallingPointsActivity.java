/*
 * Shows the legs of one journey from a search-detail response passed in the intent extras. The
 * isSingle flag chooses the outward or the inward journey for every step. loadData turns each
 * segment into a two-point list holding departure then arrival with hour-and-minute times, then
 * addCalling inflates one row per segment showing mode, operator, duration, change info and a
 * HorizontalTimeView sized to its points, and fills the header with total duration and change
 * count. viewArrayList keeps the rows in segment order, so updateCalling can later replace one
 * row's points, choosing the row by requestPosition or index according to state.
 */
package com.eltatro.train.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.eltatro.train.R;
import com.eltatro.train.base.BaseActivity;
import com.eltatro.train.model.buiness.base.TrainPalJourneysModel;
import com.eltatro.train.model.buiness.base.TrainPalSegmentModel;
import com.eltatro.train.model.business.TrainPalSearchDetailResponseModel;
import com.eltatro.train.model.others.TrainUkCallingPointsResponseModel;
import com.eltatro.train.model.others.TrainUkCallingRequestDataModel;
import com.eltatro.train.utils.DateUtil;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.StatusBarUtils;
import com.eltatro.train.utils.StringUtil;
import com.eltatro.train.view.HorizontalTimeView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.train_calling_point_activity)
public class TrainCallingPointsActivity extends BaseActivity{
	private ScrollView scrollView;
	private LinearLayout standarLayout;
	private TrainPalSearchDetailResponseModel trainUkSearchDetailResponseModel;
	private LayoutInflater mInflater = null;
	/**
	 * One inner list per segment, in segment order, each holding exactly two points: departure
	 * then arrival.
	 */
	private ArrayList<ArrayList<TrainUkCallingPointsResponseModel>> trainUkCallingPointsResponseModelArrayList = null;
	private TextView standardTitle;
	@ViewInject(R.id.directText)
	private TextView directText;
	/**
	 * True shows the outward journey and false the inward one; it stays true only when no extras
	 * arrive at all.
	 */
	private boolean isSingle=true;
	/**
	 * Row that updateCalling targets once state is STATE_CLICK.
	 */
	private int index=0;
	/**
	 * Inflated rows in segment order, so position i always matches segment i and the outer points
	 * list's entry i.
	 */
	private ArrayList<View> viewArrayList =new ArrayList<View>();
	private  boolean isExpand=true;
	/**
	 * Segment position used by getRequestModel and, in STATE_INIT, by updateCalling.
	 */
	private int requestPosition=0;
	/**
	 * Segment count of the chosen journey.
	 */
	private int size=0;

	@Override
	protected void onDestroy() {
		requestPosition=0;
		super.onDestroy();
	}

	@Override
	protected void initViews() {
		standardTitle = (TextView)findViewById(R.id.standardTitle);
		scrollView = (ScrollView)findViewById(R.id.scrollView);
		standarLayout = (LinearLayout)findViewById(R.id.standarLayout);

		mInflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Needs the model that getIntentData, called from setupPage, reads from the extras; with
		// no model these calls throw NullPointerException.
		outwardJourney=trainUkSearchDetailResponseModel.getData().getOutwardJourney();
		inwardJourney=trainUkSearchDetailResponseModel.getData().getInwardJourney();
		size=isSingle?outwardJourney.getSegmentList().size():inwardJourney.getSegmentList().size();
		state = STATE_INIT;

	}

	@Override
	protected void initListeners() {
		
	}

	@Override
	protected void setupPage() {
		setTitle("Journey Info");
		ServiceInfoUtil.pushPageInfo("TrainCallingPointsActivity");
		StatusBarUtils.setColor( this,getResources().getColor(R.color.color_statusbar));

		getIntentData();
		
	}

	private void getIntentData(){
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			// Deserialized response model; stays null if the extra is absent, which makes loadData
			// skip all work.
			trainUkSearchDetailResponseModel = (TrainPalSearchDetailResponseModel) bundle.getSerializable("trainUkSearchDetailResponseModel");
			// Bundle.getBoolean gives false when the key is missing, which selects the inward
			// journey.
			isSingle = bundle.getBoolean("isSingle");
		}
	}
	
	@Override
	protected void loadData() {
		// A new list on every call, so running loadData again rebuilds the points instead of
		// adding to old ones.
		trainUkCallingPointsResponseModelArrayList = new ArrayList<ArrayList<TrainUkCallingPointsResponseModel>>();
		trainUkCallingPointsResponseModelArrayList.clear();
		if(trainUkSearchDetailResponseModel != null){

			if(isSingle){
				// Example: segments A to B and B to C give [[A 09:00, B 10:15], [B 10:40, C
				// 11:30]], with each full timestamp reduced to its HH:mm part.
				for(int i=0;i<outwardJourney.getSegmentList().size();i++){
					TrainPalSegmentModel  tempTrainUkJourneysSegmentResponseModel=outwardJourney.getSegmentList().get(i);
					TrainUkCallingPointsResponseModel bemodel = new TrainUkCallingPointsResponseModel();
					TrainUkCallingPointsResponseModel enmodel = new TrainUkCallingPointsResponseModel();
					bemodel.setStation(tempTrainUkJourneysSegmentResponseModel.getDeparture());
					bemodel.setTime(DateUtil.getNormalToNormal(tempTrainUkJourneysSegmentResponseModel.getOriginDepartureTime(),"yyyy-MM-dd HH:mm","HH:mm"));
					enmodel.setStation(tempTrainUkJourneysSegmentResponseModel.getArrival());
					enmodel.setTime(DateUtil.getNormalToNormal(tempTrainUkJourneysSegmentResponseModel.getDestinationArrivalTime(),"yyyy-MM-dd HH:mm","HH:mm"));
					ArrayList<TrainUkCallingPointsResponseModel> trainUkCallingPointsResponseModelArrayList_item = new ArrayList<TrainUkCallingPointsResponseModel>();
					trainUkCallingPointsResponseModelArrayList_item.add(bemodel);
					trainUkCallingPointsResponseModelArrayList_item.add(enmodel);
					trainUkCallingPointsResponseModelArrayList.add(trainUkCallingPointsResponseModelArrayList_item);
				}
			}else{
				for(int i=0;i<inwardJourney.getSegmentList().size();i++){
					TrainPalSegmentModel  tempTrainUkJourneysSegmentResponseModel=inwardJourney.getSegmentList().get(i);
					TrainUkCallingPointsResponseModel bemodel = new TrainUkCallingPointsResponseModel();
					TrainUkCallingPointsResponseModel enmodel = new TrainUkCallingPointsResponseModel();
					bemodel.setStation(tempTrainUkJourneysSegmentResponseModel.getDeparture());
					bemodel.setTime(DateUtil.getNormalToNormal(tempTrainUkJourneysSegmentResponseModel.getOriginDepartureTime(),"yyyy-MM-dd HH:mm","HH:mm"));
					enmodel.setStation(tempTrainUkJourneysSegmentResponseModel.getArrival());
					enmodel.setTime(DateUtil.getNormalToNormal(tempTrainUkJourneysSegmentResponseModel.getDestinationArrivalTime(),"yyyy-MM-dd HH:mm","HH:mm"));
					ArrayList<TrainUkCallingPointsResponseModel> trainUkCallingPointsResponseModelArrayList_item = new ArrayList<TrainUkCallingPointsResponseModel>();
					trainUkCallingPointsResponseModelArrayList_item.add(bemodel);
					trainUkCallingPointsResponseModelArrayList_item.add(enmodel);
					trainUkCallingPointsResponseModelArrayList.add(trainUkCallingPointsResponseModelArrayList_item);
				}
			}

			// Must run after the points list is built, since it makes one row per entry and reads
			// entry i for each row's timetable.
			addCalling();
			String standardString="";
			String directString="";
			if(isSingle){
				// Total door-to-door duration, parsed with a seconds pattern, unlike the
				// per-segment times.
				standardString=DateUtil.getDiffTimeCom(outwardJourney.getDepartureDate(),outwardJourney.getArrivalDate(),"yyyy-MM-dd HH:mm:ss");
				// Changes are segments minus one: 1 segment gives "Direct", 2 give "1 change", 3
				// give "2 changes".
				directString=outwardJourney.getSegmentList().size()==1?"Direct":(outwardJourney.getSegmentList().size()-1==1?outwardJourney.getSegmentList().size()-1+" change":outwardJourney.getSegmentList().size()-1+" changes");
			}else{
				standardString=DateUtil.getDiffTimeCom(inwardJourney.getDepartureDate(),inwardJourney.getArrivalDate(),"yyyy-MM-dd HH:mm:ss");
				directString=inwardJourney.getSegmentList().size()==1?"Direct":(inwardJourney.getSegmentList().size()-1==1?inwardJourney.getSegmentList().size()-1+" change":inwardJourney.getSegmentList().size()-1+" changes");
			}
			standardTitle.setText(standardString);
			directText.setText(directString);
		}

	}
	
	/**
	 * Clears old rows and the row list first so repeated calls do not stack duplicates, then
	 * builds one row per entry in the points list and reads segment i of the chosen journey for
	 * the same row.
	 */
	private void addCalling(){
		viewArrayList.clear();
		standarLayout.removeAllViews();
		for(int i=0;i<trainUkCallingPointsResponseModelArrayList.size();i++){
			View view=mInflater.inflate(R.layout.train_call_point_part,null);;
			ImageView outImage = (ImageView)view.findViewById(R.id.outImage);
			TextView advanceText = (TextView)view.findViewById(R.id.advanceText);
			TextView southText = (TextView)view.findViewById(R.id.southText);
			ImageView timeImage = (ImageView)view.findViewById(R.id.timeImage);
			TextView timeText = (TextView)view.findViewById(R.id.timeText);
			RelativeLayout change_layout = (RelativeLayout)view.findViewById(R.id.change_layout);
			TextView change_Text = (TextView)view.findViewById(R.id.change_Text);
			TextView change_durationText = (TextView)view.findViewById(R.id.change_durationText);
			TextView tvtrainTo= (TextView)view.findViewById(R.id.tv_train_to);
			HorizontalTimeView horzontalScroll = (HorizontalTimeView)view.findViewById(R.id.horzontalScroll);

			// Both are overwritten from the chosen journey before use.
			String mode="";
			List<TrainPalSegmentModel> segmentList=new ArrayList<>();

			if(isSingle){
				mode = outwardJourney.getSegmentList().get(i).getMode();
				segmentList=outwardJourney.getSegmentList();
				southText.setText(outwardJourney.getSegmentList().get(i).getOperatorCompany());
				timeText.setText(DateUtil.getDiffTimeCom(outwardJourney.getSegmentList().get(i).getOriginDepartureTime(), outwardJourney.getSegmentList().get(i).getDestinationArrivalTime(), "yyyy-MM-dd HH:mm"));
			}else{
				mode = inwardJourney.getSegmentList().get(i).getMode();
				segmentList=inwardJourney.getSegmentList();
				southText.setText(inwardJourney.getSegmentList().get(i).getOperatorCompany());
				timeText.setText(DateUtil.getDiffTimeCom(inwardJourney.getSegmentList().get(i).getOriginDepartureTime(), inwardJourney.getSegmentList().get(i).getDestinationArrivalTime(), "yyyy-MM-dd HH:mm"));
			}

			if (mode.equalsIgnoreCase("TRAIN")){
				// "Train to" is shown only for train legs whose destination text is non-empty;
				// every other mode hides it.
				if(segmentList==null||segmentList.size()==0||StringUtil.emptyOrNull(segmentList.get(i).getDestinationInstants())){
					tvtrainTo.setVisibility(View.GONE);
				}else {
					tvtrainTo.setVisibility(View.VISIBLE);
					tvtrainTo.setText("Train to "+segmentList.get(i).getDestinationInstants());
				}
			}else {
				tvtrainTo.setVisibility(View.GONE);
			}

			// The last row has no following leg, so its change panel is hidden; otherwise the wait
			// runs from this leg's arrival to the next leg's departure, such as 10:15 to 10:40,
			// with the change station being this leg's arrival.
			if(i==trainUkCallingPointsResponseModelArrayList.size()-1){
				change_layout.setVisibility(View.GONE);
			}else{
				change_layout.setVisibility(View.VISIBLE);
				change_durationText.setText(DateUtil.getDurationStr(segmentList.get(i).getDestinationArrivalTime(),segmentList.get(i+1).getOriginDepartureTime()));
				change_Text.setText("Change at "+segmentList.get(i).getArrival());
			}
			// Mode names match case-insensitively; BUS, Scheduled_bus and REPLACEMENT_BUS share
			// the bus label and icon, and TRANSFER reuses the train icon.
			if (mode.equalsIgnoreCase("TRAIN")){
				advanceText.setText("Train");
				outImage.setBackgroundResource(R.drawable.icon_train);
			}else if (mode.equalsIgnoreCase("WALK")){
				advanceText.setText("Walk");
				outImage.setBackgroundResource(R.drawable.icon_walk);
			}else if (mode.equalsIgnoreCase("Scheduled_bus")||mode.equalsIgnoreCase("BUS")){
				advanceText.setText("Bus");
				outImage.setBackgroundResource(R.drawable.icon_bus);
			}else if (mode.equalsIgnoreCase("REPLACEMENT_BUS")){
				advanceText.setText("Bus");
				outImage.setBackgroundResource(R.drawable.icon_bus);
			}else if (mode.equalsIgnoreCase("UNDERGROUND")){
				advanceText.setText("Underground");
				outImage.setBackgroundResource(R.drawable.icon_underground);
			}else if (mode.equalsIgnoreCase("TUBE")){
				advanceText.setText("Tube");
				outImage.setImageResource(R.drawable.icon_underground);
			}else if (mode.equalsIgnoreCase("TRANSFER")){
				advanceText.setText("Transfer");
				outImage.setBackgroundResource(R.drawable.icon_train);
			}else{
				// Unknown modes keep the first letter and lower-case the rest, so "FERRY" shows as
				// "Ferry" with the unknown icon.
				mode=mode.substring(0,1)+mode.substring(1,mode.length()).toLowerCase();
				advanceText.setText(mode);
				outImage.setBackgroundResource(R.drawable.icon_unknown);
			}

			// Height comes from the point count; each row has two points, so it is twice the
			// padding plus the marker width.
			horzontalScroll.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					(int) getTimeTableLength(trainUkCallingPointsResponseModelArrayList.get(i))));
			// The range starts at 0 and ends at the list's size, so every point is drawn.
			horzontalScroll.setOrder(0, trainUkCallingPointsResponseModelArrayList.get(i).size());
			horzontalScroll
					.setStationModel(trainUkCallingPointsResponseModelArrayList.get(i));
			horzontalScroll.setIsDown(true);

			// Non-train rows also lose any click listener on their row view.
			if (mode.equalsIgnoreCase("TRAIN")) {
				horzontalScroll.setArrDismiss(true);
			} else {
				horzontalScroll.setArrDismiss(true);
				view.setOnClickListener(null);
			}

			// Added to the list and the layout together so list positions keep matching the
			// visible rows.
			viewArrayList.add(view);
			standarLayout.addView(view);

		}
	}

	/**
	 * Replaces the points on one existing row, picking the row by requestPosition in STATE_INIT or
	 * by index otherwise, resizes its timetable to the new point count, and turns the timetable
	 * from its down state to its up state; a position outside the rows throws
	 * IndexOutOfBoundsException.
	 */
	private void updateCalling(ArrayList<TrainUkCallingPointsResponseModel> trainUkCallingPointsResponseModelArrayList_item){
		View view;
		int target = (state == STATE_INIT ? requestPosition:index);
		view=viewArrayList.get(target);
		HorizontalTimeView mTimeTable = (HorizontalTimeView) view.findViewById(R.id.horzontalScroll);
		mTimeTable
				.setLayoutParams(new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						(int) getTimeTableLength(trainUkCallingPointsResponseModelArrayList_item)));
		mTimeTable.setOrder(0, trainUkCallingPointsResponseModelArrayList_item.size());
		mTimeTable
				.setStationModel(trainUkCallingPointsResponseModelArrayList_item);
		mTimeTable.setIsDown(false);
		mTimeTable.setIsUp(true);

	}


	/**
	 * Returns count times (P + W), where P is the common_45 dimension in pixels and W is the width
	 * of the start marker bitmap; the loop adds P once per point, so two points give 2P + 2W and
	 * an empty list gives 0. The bitmap is decoded again on every call.
	 */
	private float getTimeTableLength(
			ArrayList<TrainUkCallingPointsResponseModel> trainUkCallingPointsResponseModelArrayList_item) {
		Bitmap downBt = BitmapFactory.decodeResource(getResources(),
				R.drawable.train_uk_start);
		int LAYOUT_PADDING_W = (int) getResources().getDimension(
				R.dimen.common_45);

		float lineLength = 0;
		float circleW = downBt.getWidth() + 0;
		int composeNum = trainUkCallingPointsResponseModelArrayList_item
				.size();
		for (int i = 0; i < composeNum; i++) {
			float length = LAYOUT_PADDING_W;
			lineLength += length;
		}
		lineLength += composeNum * circleW;
		return lineLength;
	}
	
	/**
	 * Segment at requestPosition within the journey chosen by isSingle.
	 */
	private TrainPalSegmentModel getRequestModel(){
        return isSingle? outwardJourney.getSegmentList().get(requestPosition):inwardJourney.getSegmentList().get(requestPosition);
    }
    
    /**
     * Copies the segment's times, origin and destination station codes and train ID into a request
     * model, and shows the loading indicator only when the search comes from a click rather than
     * from the initial load.
     */
    private void onSearchCallingPoint(TrainPalSegmentModel tempTrainUkJourneysSegmentResponseModel) {
        TrainUkCallingRequestDataModel requestDataModel = new TrainUkCallingRequestDataModel();
        requestDataModel.setArrivalTime(tempTrainUkJourneysSegmentResponseModel.getDestinationArrivalTime());
        requestDataModel.setDepartureTime(tempTrainUkJourneysSegmentResponseModel.getOriginDepartureTime());
        requestDataModel.setOriginStationCRS(tempTrainUkJourneysSegmentResponseModel.getDepartureCode());
        requestDataModel.setDestinationStationCRS(tempTrainUkJourneysSegmentResponseModel.getArrivalCode());
        requestDataModel.setTrainID(tempTrainUkJourneysSegmentResponseModel.getTrainID());
        if(state==STATE_CLICK){
        	StartLoading(getResources().getString(R.string.list_loading));
        }
    }

	/**
	 * STATE_INIT marks the first load and STATE_CLICK a user-triggered one; state decides which
	 * position updateCalling uses and whether a search shows loading.
	 */
	private static final int STATE_INIT=0;
	private static final int STATE_CLICK=1;
	private int state = STATE_INIT;
	@Override
	public void onClick(View v) {
		
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Reported after super, so the back action is logged even though the activity is already
		// finishing.
		ServiceInfoUtil.pushActionControl("TrainCallingPointsActivity","back_press");
	}
    
    private TrainPalJourneysModel outwardJourney;
    private TrainPalJourneysModel inwardJourney;
}
