/*
 * Displays one shared location on a map with a titled marker. onCreate sets up the title bar, then
 * getData reads the intent extras into the coordinate fields and currentCenter, and only after
 * that initMap builds the CMapView centred on it, since the props read currentCenter. When the map
 * reports a successful load, onMapLoaded recentres and adds an icon marker plus a bubble showing
 * the address. Pause, resume and destroy are forwarded to the map view.
 */
package com.ctrip.map;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.eltatro.train.R;

import ctrip.android.imbridge.CTIMHelperHolder;
import ctrip.android.imbridge.model.map.CTIMLatLng;
import ctrip.android.imdomain.utils.IMTextUtil;
import ctrip.android.imdomain.utils.IconFontUtil;
import ctrip.android.imdomain.utils.LogUtil;
import ctrip.android.imkit.BaseActivity;
import ctrip.android.imkit.dependent.ChatStatusBarUtil;
import ctrip.android.imkit.dependent.ChatThemeUtil;
import ctrip.android.imkit.widget.IMKitFontView;
import ctrip.android.imlib.sdk.utils.ThreadUtils;
import ctrip.android.kit.widget.IMTextView;
import ctrip.android.map.CMapProps;
import ctrip.android.map.CMapView;
import ctrip.android.map.CtripMapLatLng;
import ctrip.android.map.CtripMapMarkerModel;
import ctrip.android.map.CtripMapNavBarView;
import ctrip.android.map.CtripMapToolBarView;
import ctrip.geo.convert.GeoType;

import java.util.ArrayList;

public class LocShowActivity extends BaseActivity implements View.OnClickListener, CMapView.OnMapLoadedCallBack {

	private double longitude;
	private double latitude;
	private String address;
	private RelativeLayout mapContainer;

	private IMKitFontView back;

	private CtripMapLatLng currentCenter;

	private CMapView mMapview;
	private CtripMapNavBarView mMapNavBarView;
	private CtripMapToolBarView mMapToolBarView;



	/**
	 * Intent extra keys; LocationMapHelper.showLocation fills them with the values read in
	 * getData.
	 */
	public static final String ADDRESS = "Address";
	public static final String LATITUDE = "Latitude";
	public static final String LONGITUDE = "Longitude";
	public static final String COUNTRY = "Country";
	public static final String COOTYPE = "CooType";

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.imkit_activity_loc_show);
		ChatStatusBarUtil.setStatusBarTransparent(this, ChatThemeUtil.getMaskDarkMode());


		mapContainer = findViewById(R.id.map_view);

		back = findViewById(R.id.chat_back);
		back.setCode(IconFontUtil.icon_back);
		back.setOnClickListener(this);
		IMTextView titleView = findViewById(R.id.chat_title);
		titleView.setText(IMTextUtil.getString(R.string.key_commons_main_label_message_center_location));

		View rightView = findViewById(R.id.right_text);
		rightView.setVisibility(View.GONE);

		getData();

		initMap();
	}

	private void getData(){
		Intent intent = getIntent();
		if (intent!=null){
			// Missing coordinates default to 0, and a null intent leaves currentCenter null.
			longitude = intent.getDoubleExtra(LONGITUDE, 0);
			latitude = intent.getDoubleExtra(LATITUDE,0);
			address = intent.getStringExtra(ADDRESS);
			intent.getStringExtra(COUNTRY);
			String coordinateType = intent.getStringExtra(COOTYPE);

			// Case-insensitive match on the GCJ02 type string; a missing or other CooType, e.g.
			// null, falls to the WGS84 branch, since equalsIgnoreCase(null) is false.
			if (CTIMLatLng.LatLngType.GCJ02.getType().equalsIgnoreCase(coordinateType)){
				currentCenter = new CtripMapLatLng(GeoType.GCJ02, latitude, longitude);
				currentCenter.convertWGS84LatLngForMapbox();
			}else {
				currentCenter = new CtripMapLatLng(GeoType.WGS84, latitude, longitude);
			}
		}
	}

	private void initMap(){
		CMapProps props = new CMapProps();
		props.setMapLatLng(currentCenter);
		// Opens at zoom 16, and the user can zoom between 3 and 20.
		props.setInitalZoomLevel(16);
		props.setMaxZoomLevel(20);
		props.setMinZoomLevel(3);
		props.setBizType("im");

		ArrayList<String> googleKeys = CTIMHelperHolder.getValetConfigHelper().getGoogleKeys();
		// Google keys are set only when the config returns a non-empty list.
		if (googleKeys != null && !googleKeys.isEmpty()) {
			props.setGoogleKeys(CTIMHelperHolder.getValetConfigHelper().getGoogleKeys());
		}

		mMapview = new CMapView(this);

		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
		// Index 0 puts the map first among the container's children, so it draws beneath any other
		// children of the container.
		mapContainer.addView(mMapview,0,layoutParams);

		// This activity is the load callback, so onMapLoaded runs after initialisation.
		mMapview.initMap(props, savedInstanceState, this);

		setupMapListeners();
	}

	private void setupMapListeners() {

	}

	private void setMapCenter(CtripMapLatLng location) {
		// Does nothing before initMap has created the view.
		if (mMapview != null) {
			mMapview.setMapCenter(location);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		if (mMapview != null) {
			mMapview.onPause();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (mMapview != null) {
			mMapview.onResume();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (mMapview != null) {
			mMapview.onDestroy();
		}
	}


	@Override
	public void finish(){
		super.finish();
		// Runs after every finish, including the back button path via onBackPressed, so closing
		// always uses the pop animation.
		overridePendingTransition(R.anim.imkit_anim_pop_show,R.anim.imkit_anim_pop_hide);
	}

	@Override
	public void onClick(View view) {
		if(view == null) {
			return;
		}

		int id = view.getId();
		// Only the back icon is handled; other clicks are ignored.
		if(id == R.id.chat_back) {
			onBackPressed();
		}
	}

	@Override
	public void onMapLoaded(boolean isSuccess) {
		// A failed load leaves the map without markers or recentring.
		if (!isSuccess) {
			return;
		}
		ThreadUtils.runOnUiThread(new Runnable() {
			@Override
			public void run() {


				LogUtil.d("nativeLocation", "onMapLoaded - " + (currentCenter != null ? currentCenter.getLongitude() + "," + currentCenter.getLatitude() : ""));

				setMapCenter(currentCenter);
				// Two markers share the centre: an icon for the position and a card bubble titled
				// with the address, which showBubble opens at once.
				CtripMapMarkerModel marker = new CtripMapMarkerModel();
				marker.mCoordinate = currentCenter;
				marker.mType = CtripMapMarkerModel.MarkerType.ICON;
				marker.mIconType = CtripMapMarkerModel.MarkerIconType.CURRENT_POS;
				marker.mIconStyle = CtripMapMarkerModel.MarkerIconStyle.DEFAULT;
				CtripMapMarkerModel markerBubble = new CtripMapMarkerModel();
				markerBubble.mCoordinate = currentCenter;
				markerBubble.mType = CtripMapMarkerModel.MarkerType.CARD;
				markerBubble.mCardType = CtripMapMarkerModel.MarkerCardType.DEFAULT;
				markerBubble.mMakerColorType = CtripMapMarkerModel.MarkerColorType.NORMAL;
				markerBubble.mTitle = address;
				mMapview.addMarkerWithBubble(marker, markerBubble).showBubble();

			}
		}, 500);
	}

	@Override
	public String generatePageCode() {
		// Fixed page code naming this screen.
		return "IM_ViewLocation";
	}
}
