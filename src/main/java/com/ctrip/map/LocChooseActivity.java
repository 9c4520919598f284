/*
 * Lets the user pick a place on a map and send it as a chat location. onCreate checks the network,
 * then initMapData takes a start point from the cached coordinate, the last known location or a
 * live fix, and only then builds the views and the map. After the map reports it has loaded, each
 * center move or keyword change schedules a debounced nearby search through mainHandler, which
 * fills either the POI list or the search list. Send reads the real map center, builds a JSON
 * location with a static map thumbnail, broadcasts it within the app package, posts it on the
 * event bus and finishes.
 */
package com.ctrip.map;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.eltatro.train.R;

import ctrip.android.imbridge.CTIMHelperHolder;
import ctrip.android.imdomain.utils.IMTextUtil;
import ctrip.android.imdomain.utils.IconFontUtil;
import ctrip.android.imdomain.utils.InputMethodUtils;
import ctrip.android.imdomain.utils.LogUtil;
import ctrip.android.imkit.BaseActivity;
import ctrip.android.imkit.dependent.ChatCommonUtil;
import ctrip.android.imkit.dependent.ChatStatusBarUtil;
import ctrip.android.imkit.dependent.ChatThemeUtil;
import ctrip.android.imkit.manager.IMLoadingManager;
import ctrip.android.imkit.utils.IMPermissionUtils;
import ctrip.android.imkit.utils.Utils;
import ctrip.android.imkit.widget.FixedLinearLayoutManager;
import ctrip.android.imkit.widget.IMKitFontView;
import ctrip.android.imkit.widget.LoadingDialogFragment;
import ctrip.android.imkit.widget.RecyclerViewDecoration;
import ctrip.android.imlib.sdk.callback.IMResultCallBack;
import ctrip.android.imlib.sdk.communication.http.IMHttpClientManager;
import ctrip.android.imlib.sdk.manager.EventBusManager;
import ctrip.android.imlib.sdk.ubt.IMActionLogUtil;
import ctrip.android.imlib.sdk.utils.BaseContextUtil;
import ctrip.android.imlib.sdk.utils.IMLocaleUtil;
import ctrip.android.imlib.sdk.utils.JsonUtil;
import ctrip.android.imlib.sdk.utils.ThreadUtils;
import ctrip.android.kit.utils.IMDialogUtil;
import ctrip.android.kit.widget.IMEditText;
import ctrip.android.kit.widget.IMTextView;
import ctrip.android.location.CTCoordinate2D;
import ctrip.android.location.CTCountryType;
import ctrip.android.location.CTCtripCity;
import ctrip.android.location.CTLocation;
import ctrip.android.location.CTLocationListener;
import ctrip.android.location.CTLocationManager;
import ctrip.android.location.CTLocationUtil;
import ctrip.android.map.CMapProps;
import ctrip.android.map.CMapView;
import ctrip.android.map.CtripMapLatLng;
import ctrip.android.map.CtripMapMarkerModel;
import ctrip.android.map.CtripMapNavBarView;
import ctrip.android.map.CtripMapToolBarView;
import ctrip.android.map.model.CMapProperty;
import ctrip.geo.convert.GeoType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LocChooseActivity extends BaseActivity implements View.OnClickListener, CMapView.OnMapLoadedCallBack, CMapView.OnMapCenterChange, View.OnTouchListener, TextWatcher {

    /**
     * Public static paging state, shared by every instance of this class; initMapData resets it
     * through setServiceTag each time the screen opens.
     */
    public static String KEY_WORD = "";
    public static boolean HAS_NEXT_PAGE = true;
    public static int BAIDU_PAGE_NO = 0;
    public static String GOOGLE_TOKEN = "";
    /**
     * Cleared by a POI list tap so that the map move it causes does not start a new nearby search
     * that would replace the list; onMapCenterChange sets it back to true after skipping one move.
     */
    public boolean needRefresh = true;

    /**
     * Debounce time in milliseconds for both delayed refresh messages below.
     */
    private static final int DEFAULT_DELAY = 100;
    /**
     * Message codes for mainHandler; removing a pending code before posting it again means only
     * the last request in a burst runs.
     */
    private static final int DELAY_REFRESH_SEARCH_LIST = 0;
    private static final int DELAY_REFRESH_POI_LIST = 1;
    /**
     * Dialog tags compared in the dialog callbacks to choose the follow-up action.
     */
    private static final String TAG_NO_DETAIL = "imkit_location_noDetail";
    private static final String TAG_LOCATION_FAIL = "imkit_location_fail";
    private RelativeLayout mapContainer;
    private CMapView mMapview;
    private CtripMapNavBarView mMapNavBarView;
    private CtripMapToolBarView mMapToolBarView;
    private IMKitFontView back;
    private RecyclerView poiList;
    private RecyclerView searchList;
    private IMTextView poiResult;
    private IMTextView searchResult;
    private View titleView;
    private View send;
    private POIListAdapter poiListAdapter;
    private View cancel;
    private View searchLayout;
    private View searchTip;
    private IMEditText searchInput;
    private POIListAdapter searchListAdapter;
    /**
     * City name from the cached city or the location callback, passed to the keyword search; it
     * stays null if neither source gives one.
     */
    private String currentCity;
    /**
     * Last known center: set from the location fix, then updated on every reported map move;
     * getMapRealCenter returns it when no map view exists.
     */
    private CtripMapLatLng currentCenter;
    /**
     * Stays false until the map reports a successful load, so center changes during map setup are
     * ignored.
     */
    private boolean onMapLoaded;

    /**
     * Tags of the in-flight requests, used to cancel the previous search before a new one starts.
     */
    private String searchRequestTag;
    private String poiRequestTag;
    /**
     * Logged with the send action. It becomes selectposition or searchposition after a list tap
     * and slideposition after the user drags the map.
     */
    private String sendPositionType = "defaultposition";

    @SuppressLint("HandlerLeak")
    private Handler mainHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DELAY_REFRESH_SEARCH_LIST:
                    refreshSearchList();
                    break;
                case DELAY_REFRESH_POI_LIST:
                    refreshPoiList(null, "", "");
                    break;
            }
            super.handleMessage(msg);
        }
    };
    private LoadingDialogFragment loadingDialog;

    /**
     * Receives the map center asynchronously; the value can be null when the map gives no center.
     */
    public interface MapCenterCallback {
        void onCenterResult(CtripMapLatLng mapCenter);
    }

    /**
     * Without fine location permission the screen simply closes; no permission request is made
     * here.
     */
    private void checkPermissionResult() {
        if (!IMPermissionUtils.hasSelfPermissions(this,
                Manifest.permission.ACCESS_FINE_LOCATION)) {
            finish();
            return;
        }
        startLocating();
    }

    /**
     * Empties the keyword results and hides the no-result tip. The semi-transparent black
     * background lets the map show through while the search box is empty.
     */
    private void clearSearchList() {
        searchListAdapter.clearData();
        searchResult.setVisibility(View.GONE);
        searchList.setBackgroundColor(0x50000000);
    }

    /**
     * Asks the map view for its current properties; the callback runs later, so callers must do
     * their work inside it. The result is null if the property or its center is missing. With no
     * map view, the cached currentCenter is returned as is, without conversion.
     */
    private void getMapRealCenter(final MapCenterCallback callback) {
        if (mMapview != null) {
            mMapview.getMapProperty(new CMapView.OnCMapPropertyCallback() {
                @Override
                public void onCMapPropertyCallback(CMapProperty property) {
                    CtripMapLatLng mapCenter = null;
                    if (property != null) {
                        mapCenter = property.getCenterLatLng();
                        if (mapCenter != null) {
                            CTCoordinate2D coordinate2D = new CTCoordinate2D(mapCenter.getLongitude(), mapCenter.getLatitude());
                            // The coordinate is built from the center so its country type can be
                            // checked; WGS84 points outside the domestic area keep their type, and
                            // that type later selects the overseas static map and the abroad
                            // labels.
                            if (coordinate2D.countryType == CTCountryType.Domestic || mapCenter.getCoordinateType() != GeoType.WGS84) {
                                // 国内或非WGS84坐标转成GCJ02
                                mapCenter.convertGCJ02LatLng();
                            }
                        }
                    }
                    if (callback != null) {
                        callback.onCenterResult(mapCenter);
                    }
                }
            });
        } else {
            if (callback != null) {
                callback.onCenterResult(currentCenter);
            }
        }
    }

    /**
     * Shows the loading dialog until the static map request returns. WGS84 points use the roadmap
     * style query with latitude first; all other points use the width/height query with longitude
     * first. For example, lat 31.2 and lng 121.5 give center=121.5,31.2 on the first path and
     * center=31.2,121.5 on the second.
     */
    private void getStaticMap(CtripMapLatLng mapCenter, final IMResultCallBack<String> result) {
        refreshDialog(true);
        int type = 1;
        boolean isWGS84 = false;
        if (mapCenter.getCoordinateType() == GeoType.WGS84) {
            isWGS84 = true;
        }
        // Any type other than GCJ02 is labelled bd09ll, and that includes WGS84, but the WGS84
        // case takes the other query, so the label goes unused there.
        String mapType = mapCenter.getCoordinateType() == GeoType.GCJ02 ? "gcj02ll" : "bd09ll";
        double lat = mapCenter.getLatitude();
        double lng = mapCenter.getLongitude();

        String path_baidu =
                "width=400&height=240&coordtype=" + mapType + "&center=" + lng
                        + "," + lat + "&markers=" + lng + "," + lat
                        + "&zoom=16&markerStyles=-1,http://pic.cdn.example/platform/h5/service/map_address3.png";
        String path_google =
                "/maps/api/staticmap?size=400x240&maptype=roadmap&center="
                        + lat
                        + ","
                        + lng
                        + "&zoom=16&format=png"
                        + "&markers=icon:http://pic.cdn.example/platform/h5/service/map_address3.png|"
                        + lat + "," + lng + "&language="
                        + IMLocaleUtil.getLocaleHyphen();
        String params = isWGS84 ? path_google : path_baidu;
        // The second and third arguments also depend on the coordinate type: BASEBIZ_B and 2 for
        // WGS84, null and 1 otherwise.
        MapSearchApi.fetchStaticMap(params, isWGS84 ? "BASEBIZ_B" : null, isWGS84 ? 2 : type, new IMResultCallBack<String>() {
            @Override
            public void onResult(ErrorCode errCode, String result2, Exception exception) {
                refreshDialog(false);
                // An empty reply is replaced by a fixed image URL, and the caller always gets
                // SUCCESS, so sending goes on even when the thumbnail request fails.
                String mapUrl = TextUtils.isEmpty(result2) ? "https://images.cdn.example/images/0AS31120009p1jufwFD3A.png" : result2;
                if (result != null)
                    result.onResult(ErrorCode.SUCCESS, mapUrl, exception);
            }
        });
    }

    /**
     * Needs currentCenter to be set first, because it becomes the initial map position. The map
     * starts at zoom 16, with zoom limited to levels 3 through 20.
     */
    private void initMap() {
        // 设置地图属性
        CMapProps cMapProps = new CMapProps();
        // 初始化经纬度
        cMapProps.setMapLatLng(currentCenter);
        cMapProps.setInitalZoomLevel(16);
        // 设置最大缩放等级
        cMapProps.setMaxZoomLevel(20);
        // 设置最小缩放等级
        cMapProps.setMinZoomLevel(3);
        cMapProps.setClearMode(true);
        cMapProps.setBizType("im");

        ArrayList<String> googleTokens = CTIMHelperHolder.getValetConfigHelper().getGoogleKeys();
        // Keys are set only when the config returns a non-empty list; otherwise the map keeps its
        // own default.
        if (googleTokens != null && !googleTokens.isEmpty()) {
            cMapProps.setGoogleKeys(CTIMHelperHolder.getValetConfigHelper().getGoogleKeys());//传入google的token列表
        }
        // 初始化地图并加载
        mMapview = new CMapView(this);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Index 0 puts the map under the other children of the container, so the overlays in the
        // layout stay on top of it.
        mapContainer.addView(mMapview, 0, layoutParams);
        // Passes this activity as the load callback, so onMapLoaded fires once loading ends.
        mMapview.initMap(cMapProps, savedInstanceState, this);
        CMapView.registerBizType("im");

        setupMapListeners();
    }

    /**
     * The start point comes from the cached coordinate, converted through LocationSuccessReceiver,
     * and falls back to LocationSuccessReceiver.lastLocation. The city is the first entry of the
     * cached city, if there is one.
     */
    private void initMapData() {
        CTCoordinate2D coordinate2D = CTLocationUtil.getCachedCoordinate();
        LogUtil.d("nativeLocation", "getCached - "
                + (coordinate2D != null ? coordinate2D.longitude + "," + coordinate2D.latitude : ""));
        if (coordinate2D != null) {
            currentCenter = LocationSuccessReceiver.convertLocation(coordinate2D.latitude, coordinate2D.longitude);
        } else {
            currentCenter = LocationSuccessReceiver.lastLocation;
        }

        CTCtripCity ctripCity = CTLocationUtil.getCachedCtripCity();// 获取缓存中的城市
        if (ctripCity != null) {
            if (ctripCity.CityEntities != null && ctripCity.CityEntities.size() > 0) {
                if (ctripCity.CityEntities.get(0) != null) {
                    currentCity = ctripCity.CityEntities.get(0).CityName;
                }
            }
        }
        // Views and map are built only once a center exists. With no center, they are built later
        // in the location success callback, or the screen closes if permission is missing.
        if (currentCenter == null) {
            checkPermissionResult();
        } else {
            initViews();
            initMap();
        }

        // Resets the shared paging state to an empty keyword, page 0 and no token, with more pages
        // available.
        setServiceTag("", 0, "", true);
    }

    /**
     * Both lists use the same adapter type, but their clicks differ. A nearby POI tap selects the
     * item and moves the map. A keyword result tap searches nearby around the chosen item and
     * leaves search mode.
     */
    private void initViews() {
        back = (IMKitFontView) findViewById(R.id.chat_back);
        back.setCode(IconFontUtil.icon_back);
        back.setOnClickListener(this);
        poiListAdapter = new POIListAdapter(this);
        poiList = (RecyclerView) findViewById(R.id.location_pois);
        poiList.setLayoutManager(new FixedLinearLayoutManager(this));
        RecyclerViewDecoration decoration = new RecyclerViewDecoration();
        decoration.setSize(1);
        decoration.setColor(this.getResources().getColor(R.color.chat_color_dddddd));
        poiList.addItemDecoration(decoration);
        poiList.setAdapter(poiListAdapter);
        poiListAdapter.setPoiClickListener(new POIListAdapter.OnPoiClickListener() {
            @Override
            public void onPoiClick(PlaceItem item, boolean searchMode) {
                if (item == null) {
                    return;
                }
                // needRefresh is cleared before the map moves, so the next center change keeps
                // this selection instead of reloading the list.
                poiListAdapter.updateSelection(item);
                needRefresh = false;
                setMapCenter(new CtripMapLatLng(item.coordinateType, item.latitude, item.longitude));
                sendPositionType = searchMode ? "searchposition" : "selectposition";
            }
        });

        searchListAdapter = new POIListAdapter(this);
        searchList = (RecyclerView) findViewById(R.id.location_search_result);
        searchList.setLayoutManager(new FixedLinearLayoutManager(this));
        decoration = new RecyclerViewDecoration();
        decoration.setSize(1);
        decoration.setColor(this.getResources().getColor(R.color.chat_color_dddddd));
        searchList.addItemDecoration(decoration);
        searchList.setAdapter(searchListAdapter);
        searchListAdapter.setPoiClickListener(new POIListAdapter.OnPoiClickListener() {
            @Override
            public void onPoiClick(PlaceItem item, boolean searchMode) {
                if (item == null) {
                    return;
                }
                CtripMapLatLng mapLatLng = new CtripMapLatLng(item.coordinateType, item.latitude, item.longitude);
                // The item's own coordinates, name and address go to refreshPoiList, so the new
                // nearby list is built around the chosen place and keeps it selected.
                refreshPoiList(mapLatLng, item.name, item.address);
                processCancelClick();
            }
        });

        titleView = findViewById(R.id.location_title);
        send = findViewById(R.id.right_text);
        cancel = findViewById(R.id.location_search_cancel);
        searchLayout = findViewById(R.id.location_search);
        searchTip = findViewById(R.id.location_search_hint);
        searchInput = (IMEditText) findViewById(R.id.location_search_input);
        poiResult = (IMTextView) findViewById(R.id.poi_no_result);
        searchResult = (IMTextView) findViewById(R.id.search_no_result);


        send.setOnClickListener(this);
        cancel.setOnClickListener(this);
        searchLayout.setOnClickListener(this);
        // The touch listener lets a tap on the empty overlay close search mode; see onTouch.
        searchList.setOnTouchListener(this);
        searchInput.addTextChangedListener(this);

        ((IMTextView) findViewById(R.id.chat_title)).setText(IMTextUtil.getString(R.string.key_commons_main_label_message_center_location));
    }

    /**
     * Leaves search mode: shows the title, clears and hides the input with its keyboard, and hides
     * the result list. Clearing the text also fires afterTextChanged, which empties the search
     * list. Each view is null-checked because initViews runs only after a center is known.
     */
    private void processCancelClick() {
        if (titleView != null) {
            titleView.setVisibility(View.VISIBLE);
        }
        if (searchInput != null) {
            searchInput.setText(null);
            searchInput.setVisibility(View.GONE);
            InputMethodUtils.hideSoftKeyboard(searchInput);
        }
        if (searchTip != null) {
            searchTip.setVisibility(View.VISIBLE);
        }
        if (cancel != null) {
            cancel.setVisibility(View.GONE);
        }
        if (searchLayout != null) {
            searchLayout.setBackgroundColor(getResources().getColor(R.color.imkit_background_middle_ffffff));
        }
        if (searchList != null) {
            searchList.setVisibility(View.GONE);
        }
    }

    /**
     * Enters search mode, the reverse of processCancelClick: hides the title, shows and focuses
     * the input, and opens the keyboard.
     */
    private void processSearchClick() {
        if (titleView != null) {
            titleView.setVisibility(View.GONE);
        }
        if (searchInput != null) {
            searchInput.setVisibility(View.VISIBLE);
            searchInput.requestFocus();
            InputMethodUtils.showSoftKeyboard(searchInput);
        }
        if (searchTip != null) {
            searchTip.setVisibility(View.GONE);
        }
        if (cancel != null) {
            cancel.setVisibility(View.VISIBLE);
        }
        if (searchLayout != null) {
            searchLayout.setBackgroundColor(getResources().getColor(R.color.imkit_background_middle_ffffff));
        }
        if (searchList != null) {
            searchList.setVisibility(View.VISIBLE);
        }
    }

    /**
     * isUserClick is true for the Send button, which needs a selected POI. With none selected, a
     * confirm dialog appears, and confirming calls this method again with false, which sends
     * placeholder name and address text. The resulting JSON has the shape {location:{lng, lat,
     * poiname, address, country, thumburl}}.
     */
    private void processSendClick(final boolean isUserClick) {
        getMapRealCenter(new MapCenterCallback() {
            @Override
            public void onCenterResult(final CtripMapLatLng mapCenter) {
                try {
                    final JSONObject result = new JSONObject();
                    final JSONObject locationJson = new JSONObject();
                    // Returns early with a toast when the map has no center; nothing is sent and
                    // the screen stays open.
                    if (mapCenter == null) {
                        LogUtil.d("nativeLocation", "processSendClick mapCenter is null");
                        ChatCommonUtil.showToast(R.string.key_common_mapkit_locateFail);
                        return;
                    }

                    locationJson.put("lng", mapCenter.getLongitude());
                    locationJson.put("lat", mapCenter.getLatitude());

                    if (isUserClick) {
                        if (poiListAdapter == null || poiListAdapter.currentSelected == null) {
                            LogUtil.d("nativeLocation", "processSendClick currentSelected is null");
                            showDoubleDialog(TAG_NO_DETAIL, IMTextUtil.getString(R.string.key_im_servicechat_location_poinoinfo));
                            return;
                        }
                        locationJson.put("poiname", poiListAdapter.currentSelected.name);
                        locationJson.put("address", poiListAdapter.currentSelected.address);
                    } else {
                        locationJson.put("poiname", String.format("[%s]", IMTextUtil.getString(R.string.key_commons_main_label_message_center_location)));
                        locationJson.put("address", String.format("[%s]", IMTextUtil.getString(R.string.key_commons_main_label_message_center_location)));
                    }
                    // The country value follows only the coordinate type: WGS84 is marked abroad,
                    // every other type China.
                    locationJson.put("country", mapCenter.getCoordinateType() == GeoType.WGS84 ? "国外" : "中国");
                    // The result is delivered only in this callback, after the thumbnail is known;
                    // the screen closes after both the broadcast and the event-bus post.
                    getStaticMap(mapCenter, new IMResultCallBack<String>() {
                        @Override
                        public void onResult(ErrorCode errCode, String thumbUrl, Exception exception) {
                            try {
                                locationJson.put("thumburl", thumbUrl);
                                result.put("location", locationJson);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            Intent intent = new Intent();
                            intent.setAction("CHAT_ACTION_LOCATION_INFO");
                            // Setting the package keeps the broadcast inside this application.
                            intent.setPackage(BaseContextUtil.getApplicationContext().getPackageName());
                            intent.putExtra("location_info", result.toString());
                            BaseContextUtil.getApplicationContext().sendBroadcast(intent);
                            IMLocationParams params = JsonUtil.parse(locationJson.toString(), IMLocationParams.class);
                            EventBusManager.postOnUiThread(new LocationParamsHolder(params));
                            finish();
                        }
                    });
                    // The action log is written as soon as the thumbnail request starts, so it
                    // does not wait for the send to finish.
                    Map<String, Object> map = new HashMap<>();
                    map.put("location", mapCenter.getCoordinateType() == GeoType.WGS84 ? "abroad" : "domestic");
                    map.put("type", sendPositionType);
                    IMActionLogUtil.logCode("im_sendlocation", map);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Runs 100 ms after the last keystroke. It clears the list and shows the loading tip, then
     * cancels the previous keyword request, so only the newest keyword's result fills the list.
     */
    private void refreshSearchList() {
        getMapRealCenter(new MapCenterCallback() {
            @Override
            public void onCenterResult(CtripMapLatLng mapCenter) {
                if (mapCenter == null) {
                    return;
                }
                searchListAdapter.setData(null, -1, true, false);
                setRefreshTip(null, null, searchResult);
                IMHttpClientManager.instance().cancelRequest(searchRequestTag);
                searchRequestTag = MapSearchApi.searchNearbyPoi(mapCenter, searchInput.getText().toString(), currentCity, "", "", new IMResultCallBack<List<PlaceItem>>() {
                    @Override
                    public void onResult(final ErrorCode resultCode, final List<PlaceItem> result, Exception exception) {
                        // A reply that arrives after the user has cleared the input is dropped, so
                        // it cannot refill a list that clearSearchList just emptied.
                        if (searchInput.getText().length() == 0) {
                            LogUtil.d("nativeLocation", "refreshSearchList result with input no text");
                            return;
                        }
                        // Posting to the view runs the adapter update on the UI thread, whatever
                        // thread the callback came on.
                        searchList.post(new Runnable() {
                            @Override
                            public void run() {
                                searchListAdapter.setData(result, -1, true, false);
                                setRefreshTip(result, resultCode, searchResult);
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * The map moves without animation. This also triggers onMapCenterChange, which either
     * refreshes or skips the list depending on needRefresh.
     */
    private void setMapCenter(CtripMapLatLng center) {
        if (mMapview != null) {
            mMapview.moveToPosition(center, false);
        }
    }

    /**
     * A null errorCode means loading and shows the loading text. A non-empty list hides the tip.
     * An empty or null list shows the no-result text for SUCCESS and the network error text for
     * any other code, for example an empty list with a failed request.
     */
    private void setRefreshTip(List<PlaceItem> list, IMResultCallBack.ErrorCode errorCode, IMTextView textView) {
        if (errorCode == null) {
            textView.setText(IMTextUtil.getString(R.string.key_common_tip_hotelchat_loading));
            textView.setVisibility(View.VISIBLE);
        } else {
            if (list != null && list.size() != 0) {
                textView.setVisibility(View.GONE);
            } else {
                String text = IMTextUtil.getString(R.string.key_common_network_error_try_later);
                if (errorCode == IMResultCallBack.ErrorCode.SUCCESS) {
                    text = IMTextUtil.getString(R.string.key_im_servicechat_location_noresult);
                }
                textView.setText(text);
                textView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * When hasNextPage is false, the page number and token are reset whatever was passed in. For
     * example, ("cafe", 3, "t", false) leaves KEY_WORD "cafe", BAIDU_PAGE_NO 0 and GOOGLE_TOKEN
     * "".
     */
    public static void setServiceTag(String key, int baiduNo, String googlePageToken, boolean hasNextPage) {
        KEY_WORD = key;
        HAS_NEXT_PAGE = hasNextPage;
        if (hasNextPage) {
            BAIDU_PAGE_NO = baiduNo;
            GOOGLE_TOKEN = googlePageToken;
        } else {
            BAIDU_PAGE_NO = 0;
            GOOGLE_TOKEN = "";
        }
    }

    private void setupMapListeners() {

        mMapview.setOnMapCenterChange(this);


    }

    /**
     * Only the right button acts: for TAG_NO_DETAIL it sends the center without a POI name.
     */
    private void showDoubleDialog(final String tag, String content) {
        IMDialogUtil.showCommonConfirmDialog(this, content, null,
                IMTextUtil.getString(R.string.key_im_servicechat_confirm), IMTextUtil.getString(R.string.key_common_tip_hotelchat_cancel), new IMDialogUtil.MultiDialogCallback() {
                    @Override
                    public void onLeftClick() {

                    }

                    @Override
                    public void onRightClick() {
                        if (TAG_NO_DETAIL.equals(tag)) {
                            processSendClick(false);
                        }
                    }
                }
        );
    }

    /**
     * A single-button notice; for TAG_LOCATION_FAIL, dismissing it closes the screen, because
     * there is no center to show.
     */
    private void showSingleDialog(final String tag, String content) {
        IMDialogUtil.showNotifyDialog(this, content,
                new IMDialogUtil.NotifyDialogCallback() {
                    @Override
                    public void onClick() {
                        if (TAG_LOCATION_FAIL.equals(tag)) {
                            finish();
                        }
                    }
                }, false);
    }

    /**
     * A live fix is used only when no cached center exists. The views and the map are built from
     * the first successful coordinate, and the loading dialog covers the wait.
     */
    private void startLocating() {
        refreshDialog(true);
        CTLocationManager.getInstance(this).startLocating("IBU_IM", new CTLocationListener() {
            @Override
            public void onCoordinateSuccess(CTCoordinate2D coordinate2D) {
                refreshDialog(false);
                super.onCoordinateSuccess(coordinate2D);
                currentCenter = LocationSuccessReceiver.convertLocation(coordinate2D.latitude, coordinate2D.longitude);
                initViews();
                initMap();
            }

            @Override
            public void onLocationFail(CTLocation.CTLocationFailType failType) {
                super.onLocationFail(failType);
                refreshDialog(false);
                // Coordinate failures and disabled location always end the screen through the
                // dialog. A timeout does so only when no center was found yet. Other failure types
                // just hide the loading dialog.
                if (failType == CTLocation.CTLocationFailType.CTLocationFailTypeCoordinate ||
                        failType == CTLocation.CTLocationFailType.CTLocationFailTypeNotEnabled || (failType == CTLocation.CTLocationFailType.CTLocationFailTypeTimeout && currentCenter == null)) {
                    showSingleDialog(TAG_LOCATION_FAIL, IMTextUtil.getString(R.string.key_common_mapkit_locateFail));
                }
            }

            @Override
            public void onLocationCtripCity(CTCtripCity ctCtripCity) {
                super.onLocationCtripCity(ctCtripCity);
                if (ctCtripCity != null) {
                    if (ctCtripCity.CityEntities != null && ctCtripCity.CityEntities.size() > 0) {
                        if (ctCtripCity.CityEntities.get(0) != null) {
                            currentCity = ctCtripCity.CityEntities.get(0).CityName;
                        }
                    }
                }
            }

        });
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Removing the pending message before posting a new one makes fast typing start a single
        // search 100 ms after the last change. For example, typing three letters 50 ms apart
        // searches once.
        mainHandler.removeMessages(DELAY_REFRESH_SEARCH_LIST);
        if (s != null && s.length() > 0) {
            searchList.setBackgroundColor(getResources().getColor(R.color.imkit_background_middle_ffffff));
            mainHandler.sendEmptyMessageDelayed(DELAY_REFRESH_SEARCH_LIST, DEFAULT_DELAY);
        } else {
            clearSearchList();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.imkit_anim_pop_show, R.anim.imkit_anim_pop_hide);
    }

    /**
     * 生成页面编码
     *
     * @return page tag string
     */
    @Override
    public String generatePageCode() {
        return "IM_SelectLocation";
    }

    @Override
    public void onClick(View v) {
        if (v == null) {
            return;
        }
        int id = v.getId();
        // Clicks are routed by view id; tapping the result list itself also leaves search mode.
        if (id == R.id.chat_back) {
            onBackPressed();
        } else if (id == R.id.right_text) {
            this.processSendClick(true);
        } else if (id == R.id.location_search) {
            processSearchClick();
        } else if (id == R.id.location_search_cancel) {
            processCancelClick();
        } else if (id == R.id.location_search_result) {
            processCancelClick();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.imkit_activity_loc_choose);
        ChatStatusBarUtil.setStatusBarTransparent(this, ChatThemeUtil.getMaskDarkMode());
        mapContainer = (RelativeLayout) findViewById(R.id.location_map);
        // With no network, initMapData is skipped, so no views or map are created and the dialog
        // closes the screen.
        if (!Utils.isNetAvailable()) {
            showSingleDialog(TAG_LOCATION_FAIL, IMTextUtil.getString(R.string.key_common_network_error_try_later));
            return;
        }
        initMapData();
    }

    @Override
    public void onDestroy() {
        // The lifecycle methods pass events to the map view only once initMap has created it.
        super.onDestroy();
        if (mMapview != null) {
            mMapview.onDestroy();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first leaves search mode, when the result list is showing, and consumes the key;
        // otherwise the activity handles it normally.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (searchList != null && searchList.getVisibility() == View.VISIBLE) {
                processCancelClick();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onMapCenterChange(CtripMapLatLng mapLatLng) {
        if (!onMapLoaded) {
            return;
        }
        mainHandler.removeMessages(DELAY_REFRESH_POI_LIST);
        currentCenter = mapLatLng;
        if (!needRefresh) {
            needRefresh = true;
            LogUtil.d("nativeLocation", "onMapStatusChangeFinish : there's no need to refresh");
        } else {
            LogUtil.d("nativeLocation", "onMapStatusChangeFinish - "
                    + (currentCenter != null ? currentCenter.getLongitude() + "," + currentCenter.getLatitude() : ""));
            mainHandler.sendEmptyMessageDelayed(DELAY_REFRESH_POI_LIST, DEFAULT_DELAY);
            sendPositionType = "slideposition";
        }
    }

    @Override
    public void onMapLoaded(boolean isSuccess) {
        if (!isSuccess) {
            return;
        }
        // init map status
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                onMapLoaded = true;
                LogUtil.d("nativeLocation", "onMapLoaded - "
                        + (currentCenter != null ? currentCenter.getLongitude() + "," + currentCenter.getLatitude() : ""));
                setMapCenter(currentCenter);

                // add marker
                CtripMapMarkerModel markerModel = new CtripMapMarkerModel();
                markerModel.mCoordinate = currentCenter;
                markerModel.mType = CtripMapMarkerModel.MarkerType.ICON;
                markerModel.mIconType = CtripMapMarkerModel.MarkerIconType.CURRENT_POS;
                markerModel.mIconStyle = CtripMapMarkerModel.MarkerIconStyle.DEFAULT;
                mMapview.addMarker(markerModel);

                // The first POI search is sent without a delay and uses the real map center.
                mainHandler.sendEmptyMessage(DELAY_REFRESH_POI_LIST);
            }
        }, 500);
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
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (view.getId() == R.id.location_search_result) {
            if (searchInput != null && searchInput.getText() != null && searchInput.getText().length() > 0) {
                return false;
            }
            processCancelClick();
            return true;
        }
        return false;
    }

    /**
     * Shows or hides the shared loading dialog owned by IMLoadingManager.
     */
    public void refreshDialog(boolean show) {
        IMLoadingManager.instance().refreshLoadingDialog(this, show, true, false);
    }

    /**
     * If center and a non-empty name are given, the search runs around that point, sends the name
     * and address, and keeps the selection in the new list. Otherwise it searches around the real
     * map center, as the handler does with (null, "", ""). If no point can be found, nothing is
     * requested.
     */
    public void refreshPoiList(final CtripMapLatLng center, final String name, final String address) {
        getMapRealCenter(new MapCenterCallback() {
            @Override
            public void onCenterResult(CtripMapLatLng mapCenter) {
                final boolean keepSelection = center != null && !TextUtils.isEmpty(name);
                CtripMapLatLng mapLatLng = keepSelection ? center : null;
                final String poiName = keepSelection ? name : null;
                final String poiAddress = keepSelection ? address : null;

                if (mapLatLng == null) {
                    mapLatLng = mapCenter;
                }
                if (mapLatLng == null) {
                    return;
                }
                poiListAdapter.setData(null, -1, true, false);
                setRefreshTip(null, null, poiResult);
                // Cancels the previous POI request before storing the new tag, so a slower earlier
                // reply does not replace newer results.
                IMHttpClientManager.instance().cancelRequest(poiRequestTag);
                poiRequestTag = MapSearchApi.searchNearbyPoi(mapLatLng, "", "", poiName, poiAddress, new IMResultCallBack<List<PlaceItem>>() {
                    @Override
                    public void onResult(final ErrorCode resultCode, final List<PlaceItem> result, Exception exception) {
                        poiList.post(new Runnable() {
                            @Override
                            public void run() {
                                poiListAdapter.setData(result, 0, true, keepSelection);
                                setRefreshTip(result, resultCode, poiResult);
                            }
                        });
                    }
                });
            }
        });
    }

}
