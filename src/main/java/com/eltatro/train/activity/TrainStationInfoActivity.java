/*
 * Shows facility and service details for one train station, named by the "stationName" intent
 * extra, over a map centred on that station. The name is looked up in the local station database.
 * The resulting model drives both the map marker and the remote station-services request. The
 * request's outcome switches the page between loading, content and empty layouts through
 * setLoadStatus, and fills the sliding panel with the results grouped by tag. The lifecycle hooks
 * depend on each other's fields: initListeners binds the status views, and initViews sets
 * stationModel and upAndDownView, which the request, map and callbacks read.
 */
package com.eltatro.train.activity;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.train.base.BaseActivity;
import com.eltatro.train.db.TrainDBUtil;
import com.eltatro.train.db.model.TrainPalStationModel;
import com.eltatro.train.engine.PalCallBack;
import com.eltatro.train.engine.TrainService;
import com.eltatro.train.model.others.TrainStationInfoModel;
import com.eltatro.train.model.others.TrainStationInfoRequestDataModel;
import com.eltatro.train.model.others.TrainStationInfoRequestModel;
import com.eltatro.train.model.others.TrainStationInfoResponseModel;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.StatusBarUtils;
import com.eltatro.base.view.ScrollLayout.ScrollUtils;
import com.eltatro.train.view.ScrollLayout.UpAndDownListener;
import com.eltatro.train.view.ScrollLayout.UpAndDownView;

import java.util.ArrayList;
import java.util.List;

/**
 * description：車站設施（Train station facility）
 */
public class TrainStationInfoActivity extends BaseActivity implements OnMapReadyCallback {

    /**
     * Status containers and their children, bound in initListeners. setLoadStatus toggles between
     * them, so it must not run before they are bound.
     */
    private RelativeLayout mLayoutContent, mLayoutEmpty;
    private LinearLayout mLayoutLoading;
    private ImageView mIvLoading, mIvEmpty;
    private TextView mTvEmpty;
    private Button mBtnEmpty;

    private List<TrainStationInfoModel> stationInfoList;
    private SupportMapFragment mGoogleMap;//Google Map
    private UpAndDownView upAndDownView;
    private boolean isExpand = false;//Whether the station info panel is expanded

    /**
     * Local record for stationName, or null when the database has no match. A null value sends the
     * map to its fallback view and the request path straight to the empty state.
     */
    private TrainPalStationModel stationModel;
    /**
     * Read once from the launching intent. It is used both as the database lookup key and as the
     * first part of the panel title.
     */
    private String stationName;


    /**
     * Builds the page and resolves the station. stationModel is set here before the map and panel
     * start, because onMapReady and getStationService both read it.
     */
    @Override
    protected void initViews() {
       // Every method here begins with this check. When ASMUtils returns an interface for this
       // method's slot, the call and its arguments go to accessFunc with this activity, and the
       // rest of the body is skipped.
       if (ASMUtils.getInterface("ae042e338f124f697276721c40c2fd0e", 1) != null) {
         ASMUtils.getInterface("ae042e338f124f697276721c40c2fd0e", 1).accessFunc(1, new Object[0], this);
         return;
       }

        setContentView(R.layout.activity_station_info);
        setTitle(TPI18nUtil.getString(R.string.key_train_station_details));
        ServiceInfoUtil.pushPageInfo("TrainStationInfoActivity");
        StatusBarUtils.setColor(this, getResources().getColor(R.color.color_statusbar));

        // Must run before the database lookup on the next line, since the lookup is keyed by
        // stationName.
        getExtras();
        stationModel = TrainDBUtil.getStationModelByName(stationName);
        initGoogleMap();
        initUpAndDownView();
    }

    /**
     * Get station information from Page jump
     */
    private void getExtras() {
       if (ASMUtils.getInterface("ae042e338f124f697276721c40c2fd0e", 2) != null) {
         ASMUtils.getInterface("ae042e338f124f697276721c40c2fd0e", 2).accessFunc(2, new Object[0], this);
         return;
       }

    // The name is taken from the intent's extras bundle under the key "stationName".
    stationName = getIntent().getExtras().getString("stationName");
    }
    /**
     * Binds the loading, content and empty views that setLoadStatus later shows and hides, then
     * starts the spinner.
     */
    @Override
    protected void initListeners() {
       if (ASMUtils.getInterface("ae042e338f124f697276721c40c2fd0e", 3) != null) {
         ASMUtils.getInterface("ae042e338f124f697276721c40c2fd0e", 3).accessFunc(3, new Object[0], this);
         return;
       }

        mLayoutContent = findViewById(R.id.layout_content);
        mLayoutEmpty = findViewById(R.id.layout_empty);
        mLayoutLoading = findViewById(R.id.layout_loading);
        mIvLoading = findViewById(R.id.iv_loading);
        mIvEmpty = findViewById(R.id.iv_empty);
        mTvEmpty = findViewById(R.id.tv_empty);
        mBtnEmpty = findViewById(R.id.btn_empty);

        initLoadingView();
    }

    //init Loading Animation
    private void initLoadingView() {
       if (ASMUtils.getInterface("ae042e338f124f697276721c40c2fd0e", 4) != null) {
         ASMUtils.getInterface("ae042e338f124f697276721c40c2fd0e", 4).accessFunc(4, new Object[0], this);
         return;
       }

        // Sets the spinner image first, so that the animation below rotates that drawable.
        mIvLoading.setImageResource(R.drawable.icon_loading_2);

        // The loading animation is given a LinearInterpolator, so it runs at a constant rate
        // rather than easing in and out.
        Animation operatingAnim = AnimationUtils.loadAnimation(mContext, R.anim.loading);
        LinearInterpolator lin = new LinearInterpolator();
        operatingAnim.setInterpolator(lin);

        mIvLoading.startAnimation(operatingAnim);
    }

    /**
     * Initialize map
     */
    private void initGoogleMap() {
       if (ASMUtils.getInterface("ae042e338f124f697276721c40c2fd0e", 5) != null) {
         ASMUtils.getInterface("ae042e338f124f697276721c40c2fd0e", 5).accessFunc(5, new Object[0], this);
         return;
       }

        // The map fragment comes from the inflated layout, so this relies on setContentView having
        // already run in initViews.
        mGoogleMap = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.fm_google_map);
        // Loading is asynchronous, and the map is only set up later when onMapReady is called on
        // this activity.
        mGoogleMap.getMapAsync(this);
    }

    // initilization StationInforView(車站設施view)
    private void initUpAndDownView() {
       if (ASMUtils.getInterface("ae042e338f124f697276721c40c2fd0e", 6) != null) {
         ASMUtils.getInterface("ae042e338f124f697276721c40c2fd0e", 6).accessFunc(6, new Object[0], this);
         return;
       }

        // Binds the panel field that initData, setData and the show and hide methods all use, then
        // shows it at its default size.
        upAndDownView = findViewById(R.id.up_down_view);
        showUpDownView();
    }

    /**
     * Centres the map once it is ready. Both coordinates are stored as strings on the station
     * model and must be present to place the station.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
       if (ASMUtils.getInterface("ae042e338f124f697276721c40c2fd0e", 7) != null) {
         ASMUtils.getInterface("ae042e338f124f697276721c40c2fd0e", 7).accessFunc(7, new Object[]{googleMap}, this);
         return;
       }

        if (stationModel != null && stationModel.getLongitude() != null && stationModel.getLatitude() != null) {
            // set Latitude and Longitude
            double longitude = Double.parseDouble(stationModel.getLongitude());
            // LatLng takes latitude first, so the two parsed values are passed in the reverse
            // order from how they were read.
            double latitude = Double.parseDouble(stationModel.getLatitude());
            LatLng googleMapMiddle = new LatLng(latitude, longitude);
            // Map zoom situation
            googleMap.addMarker(new MarkerOptions().position(googleMapMiddle));
            // Drops a marker on the station and moves the camera to street-level zoom 16 without
            // animating.
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(googleMapMiddle, 16));
        } else {
            // When there is no station or no coordinates, a dialog tells the user, and the camera
            // falls back to the LONDON point at a much wider zoom of 5.
            showEnsureDialog(TPI18nUtil.getString(R.string.key_train_no_such_station));
            LatLng LONDON = new LatLng(51.510757, -0.131782);
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(LONDON, 5f));
        }
    }


    /**
     * show upDownView(車站設施 view）
     */
    public void showUpDownView() {
       if (ASMUtils.getInterface("ae042e338f124f697276721c40c2fd0e", 8) != null) {
         ASMUtils.getInterface("ae042e338f124f697276721c40c2fd0e", 8).accessFunc(8, new Object[0], this);
         return;
       }

        // Resizes the panel through its existing RelativeLayout params. The cast requires the
        // panel's parent in the layout to be a RelativeLayout.
        RelativeLayout.LayoutParams viewLayoutParams = (RelativeLayout.LayoutParams) upAndDownView.getLayoutParams();
        upAndDownView.setDefaultShowHeight(250);
        // The height is given as 250 dp and converted to pixels for the screen density, matching
        // the 250 passed to setDefaultShowHeight just above.
        viewLayoutParams.height = ScrollUtils.dp2Px(mContext, 250);
        // getDimension returns pixels as a float, and adding 0.5 before the int cast rounds to the
        // nearest pixel. For example, 9.6 becomes 10.1 and then 10.
        viewLayoutParams.topMargin = (int) (getResources().getDimension(R.dimen.common_3) + 0.5);
        viewLayoutParams.leftMargin = (int) (getResources().getDimension(R.dimen.common_10) + 0.5);
        viewLayoutParams.rightMargin = (int) (getResources().getDimension(R.dimen.common_10) + 0.5);
        upAndDownView.setLayoutParams(viewLayoutParams);
        upAndDownView.setVisibility(View.VISIBLE);
    }

    /**
     * hide upDownView(車站設施 view）If don't have stationInfor Information, hide the view by the way
     */
    public void hideUpDownView() {
       if (ASMUtils.getInterface("ae042e338f124f697276721c40c2fd0e", 9) != null) {
         ASMUtils.getInterface("ae042e338f124f697276721c40c2fd0e", 9).accessFunc(9, new Object[0], this);
         return;
       }

        // GONE rather than INVISIBLE, so the panel also stops taking up layout space.
        upAndDownView.setVisibility(View.GONE);
    }

    /**
     * Attaches the panel's title click handler and its open and close listener. upAndDownView must
     * already be bound by initViews.
     */
    @Override
    protected void initData() {
       if (ASMUtils.getInterface("ae042e338f124f697276721c40c2fd0e", 10) != null) {
         ASMUtils.getInterface("ae042e338f124f697276721c40c2fd0e", 10).accessFunc(10, new Object[0], this);
         return;
       }


        //UpAndDown Button listener
        upAndDownView.findViewById(R.id.rl_title).setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
             if (ASMUtils.getInterface("6ca1c95b9442684002126ff4d4127164", 1) != null) {
               ASMUtils.getInterface("6ca1c95b9442684002126ff4d4127164", 1).accessFunc(1, new Object[]{v}, this);
               return;
             }


            }
        });

        // The panel reports its open and close changes here. isExpand mirrors the panel's state,
        // set true by onOpen and false by onClose.
        upAndDownView.setUpDownListener(new UpAndDownListener() {
            @Override
            public void onClose() {
               if (ASMUtils.getInterface("aac676c58421939a16340b5a441eabdb", 1) != null) {
                 ASMUtils.getInterface("aac676c58421939a16340b5a441eabdb", 1).accessFunc(1, new Object[0], this);
                 return;
               }


                isExpand = false;
            }

            @Override
            public void onOpen() {
               if (ASMUtils.getInterface("aac676c58421939a16340b5a441eabdb", 2) != null) {
                 ASMUtils.getInterface("aac676c58421939a16340b5a441eabdb", 2).accessFunc(2, new Object[0], this);
                 return;
               }


                isExpand = true;
            }

            @Override
            public void onAssignHeight(int height) {
               if (ASMUtils.getInterface("aac676c58421939a16340b5a441eabdb", 3) != null) {
                 ASMUtils.getInterface("aac676c58421939a16340b5a441eabdb", 3).accessFunc(3, new Object[]{new Integer(height)}, this);
                 return;
               }


            }
        });
    }

    /**
     * Starts the station-services request.
     */
    @Override
    protected void initEvents() {
       if (ASMUtils.getInterface("ae042e338f124f697276721c40c2fd0e", 11) != null) {
         ASMUtils.getInterface("ae042e338f124f697276721c40c2fd0e", 11).accessFunc(11, new Object[0], this);
         return;
       }

        getStationService();
    }

    /**
     * Initilization Data for stationInfor
     */
    private void getStationService() {
       // Builds and sends the facilities request for the resolved station. The result comes back
       // on the PalCallBack, and each branch there ends in exactly one setLoadStatus state.
       if (ASMUtils.getInterface("ae042e338f124f697276721c40c2fd0e", 12) != null) {
         ASMUtils.getInterface("ae042e338f124f697276721c40c2fd0e", 12).accessFunc(12, new Object[0], this);
         return;
       }

        // the station was not found locally, so there is no code to request with
        if (stationModel == null) {
            setLoadStatus(3, TPI18nUtil.getString(R.string.key_train_empty_common));
            return;
        }

        TrainStationInfoRequestDataModel requestDataModel = new TrainStationInfoRequestDataModel();
        // The request is keyed by the station's official code, sent as the CRS code field.
        requestDataModel.setCRSCode(stationModel.getOfficialCode());

        TrainStationInfoRequestModel requestModel = new TrainStationInfoRequestModel();
        requestModel.setData(requestDataModel);

        // The loading layout is shown before the request goes out, so the spinner stays visible
        // until one of the callbacks replaces it.
        setLoadStatus(0, TPI18nUtil.getString(R.string.key_train_loading_hint));
        TrainService.getInstance().requestStationService(mContext, "uk/api/v1/Location/StationServices", requestModel,
                new PalCallBack<TrainStationInfoResponseModel>() {

                    @Override
                    public void onSuccess(String Id, TrainStationInfoResponseModel responseModel) {
                       if (ASMUtils.getInterface("13d07e853c34028b63448f2b14817d1d", 1) != null) {
                         ASMUtils.getInterface("13d07e853c34028b63448f2b14817d1d", 1).accessFunc(1, new Object[]{Id, responseModel}, this);
                         return;
                       }


                        // A missing response or missing data block is treated as an error (state
                        // 2), not as an empty result.
                        if (responseModel == null || responseModel.getData() == null) {
                            TrainStationInfoActivity.this.setLoadStatus(2, TPI18nUtil.getString(R.string.key_train_error_common));
                            return;
                        }
                        List<TrainStationInfoModel> list = responseModel.getData().getList();
                        // A non-empty list shows the content and fills the panel. A null or empty
                        // list shows the empty state (3) with the common empty message.
                        if (list != null && list.size() > 0) {
                            TrainStationInfoActivity.this.setLoadStatus(1, null);
                            TrainStationInfoActivity.this.setData(list);
                        }else{
                            TrainStationInfoActivity.this.setLoadStatus(3, TPI18nUtil.getString(R.string.key_train_empty_common));
                        }
                    }

                    @Override
                    public void onFail(int errCode, String Msg) {
                       if (ASMUtils.getInterface("13d07e853c34028b63448f2b14817d1d", 2) != null) {
                         ASMUtils.getInterface("13d07e853c34028b63448f2b14817d1d", 2).accessFunc(2, new Object[]{new Integer(errCode), Msg}, this);
                         return;
                       }


                        // Any failure code shows the same error text as a malformed response.
                        // Neither errCode nor Msg reaches the screen.
                        TrainStationInfoActivity.this.setLoadStatus(2, TPI18nUtil.getString(R.string.key_train_error_common));
                    }
                });
    }

    /**
     * Splits the response into a facilities group and a service group, and passes both to the
     * panel. The title joins the name and code. For example, stationName "Leeds" with code "LDS"
     * gives "Leeds(LDS)".
     */
    private void setData(List<TrainStationInfoModel> list) {
       if (ASMUtils.getInterface("ae042e338f124f697276721c40c2fd0e", 13) != null) {
         ASMUtils.getInterface("ae042e338f124f697276721c40c2fd0e", 13).accessFunc(13, new Object[]{list}, this);
         return;
       }

        // An empty list hides the panel entirely instead of showing it with no rows.
        if (list == null || list.size() <= 0) {
            hideUpDownView();
            return;
        }

        // Facility
        List<TrainStationInfoModel> facility = getList(list, "Facilities");
        // Channel service
        List<TrainStationInfoModel> serviceList = getList(list, "Service");
        // set Data
        upAndDownView.setData(stationName + "(" + stationModel.getOfficialCode() + ")", facility, serviceList);
    }

    /**
     * Returns a new list of the entries whose group tag equals name, ignoring case, so
     * "facilities" and "FACILITIES" both match "Facilities". Input order is kept.
     */
    private List<TrainStationInfoModel> getList(List<TrainStationInfoModel> list, String name) {
     if (ASMUtils.getInterface("ae042e338f124f697276721c40c2fd0e", 14) != null) {
       return (List<TrainStationInfoModel>) ASMUtils.getInterface("ae042e338f124f697276721c40c2fd0e", 14).accessFunc(14, new Object[]{list, name}, this);
     }

      List<TrainStationInfoModel> facility = new ArrayList<TrainStationInfoModel>();
        for (int i = 0; i < list.size(); i++) {
            TrainStationInfoModel model = list.get(i);
            // Calling equalsIgnoreCase on name means an entry with a null group tag simply does
            // not match. Entries whose tag is neither group appear in no list.
            if (name.equalsIgnoreCase(model.getGroupTag())) {
                facility.add(model);
            }
        }
        return facility;
    }


    /**
     * Beyond the dispatch check, this handler does nothing for any view.
     */
    @Override
    public void onClick(View v) {
       if (ASMUtils.getInterface("ae042e338f124f697276721c40c2fd0e", 15) != null) {
         ASMUtils.getInterface("ae042e338f124f697276721c40c2fd0e", 15).accessFunc(15, new Object[]{v}, this);
         return;
       }
    }


    /**
     * show different layout according to different the status of loading.(Loadtype)
     *
     * @param loadType :0=Loading, 1=Success, 2=failure, 3=Empty
     */

    private void setLoadStatus(int loadType, String remark) {
       if (ASMUtils.getInterface("ae042e338f124f697276721c40c2fd0e", 16) != null) {
         ASMUtils.getInterface("ae042e338f124f697276721c40c2fd0e", 16).accessFunc(16, new Object[]{new Integer(loadType), remark}, this);
         return;
       }

        // Only one of the three containers is visible after each state. States 2 and 3 produce the
        // same layout and differ only in the remark text. Any other loadType leaves the layout
        // unchanged.
        switch (loadType) {
            case 0:
                mLayoutContent.setVisibility(View.GONE);
                mLayoutEmpty.setVisibility(View.GONE);
                mLayoutLoading.setVisibility(View.VISIBLE);
                break;
            case 1:
                mLayoutContent.setVisibility(View.VISIBLE);
                mLayoutEmpty.setVisibility(View.GONE);
                mLayoutLoading.setVisibility(View.GONE);
                break;
            // The retry button is hidden in both the error and empty states, so leaving the page
            // is the only way on from them.
            case 2:
                mLayoutContent.setVisibility(View.GONE);
                mLayoutLoading.setVisibility(View.GONE);
                mLayoutEmpty.setVisibility(View.VISIBLE);

                mTvEmpty.setText(remark);
                mBtnEmpty.setVisibility(View.GONE);
                break;
            case 3:
                mLayoutContent.setVisibility(View.GONE);
                mLayoutLoading.setVisibility(View.GONE);
                mLayoutEmpty.setVisibility(View.VISIBLE);

                mTvEmpty.setText(remark);
                mBtnEmpty.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Closes the page and records a back-press action under this page's name.
     */
    @Override
    public void onBackPressed() {
       if (ASMUtils.getInterface("ae042e338f124f697276721c40c2fd0e", 17) != null) {
         ASMUtils.getInterface("ae042e338f124f697276721c40c2fd0e", 17).accessFunc(17, new Object[0], this);
         return;
       }

        // The default back handling runs before the action is recorded.
        super.onBackPressed();
        ServiceInfoUtil.pushActionControl("TrainStationInfoActivity", "back_press");
    }
}
