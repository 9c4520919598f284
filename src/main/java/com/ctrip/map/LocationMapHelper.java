/*
 * Connects the chat module's map requests to this app's screens. showLocation copies a MapModel
 * into intent extras and opens LocShowActivity. chooseLocation keeps the callback and opens
 * LocChooseActivity, and the picked place comes back later as a LocationParamsHolder event on the
 * event bus, which onEvent turns into a MapModel for that callback. The constructor registers the
 * helper on the bus and, once per process, the receiver for location-success broadcasts.
 */
package com.ctrip.map;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.eltatro.train.R;

import ctrip.android.basebusiness.eventbus.CtripEventBus;
import ctrip.android.imbridge.callback.CTIMMapCallback;
import ctrip.android.imbridge.helper.CTIMMapHelper;
import ctrip.android.imbridge.model.ErrorCode;
import ctrip.android.imbridge.model.map.CTIMLatLng;
import ctrip.android.imbridge.model.map.MapModel;
import ctrip.android.imdomain.utils.LogUtil;
import ctrip.android.imlib.sdk.utils.ReceiverUtil;
import ctrip.android.location.CTCoordinate2D;
import ctrip.android.location.CTLocationUtil;

import org.greenrobot.eventbus.Subscribe;

public class LocationMapHelper extends CTIMMapHelper {

    private CTIMMapCallback callback;

    @Override
    public boolean supportLocationMessage() {
        return true;
    }
    /**
     * Static, so only the first successful registration happens across all helper instances; if
     * registering throws it stays false and a later call retries.
     */
    private static boolean registered = false;

    public LocationMapHelper(Context context) {
        CtripEventBus.register(this);
        registerReceivers(context);
    }

    public static void registerReceivers(Context context) {
        if (registered) {
            return;
        }
        try {
            LogUtil.d("Imkit Receivers Registered!");
            LocationSuccessReceiver receiver = new LocationSuccessReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("ctrip.location.coordinate.success");
            ReceiverUtil.registerIMReceiver(context, receiver,
                    intentFilter);
            registered = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void showLocation(Context context, MapModel locationMessageContent) {
        if (context == null || locationMessageContent == null || locationMessageContent.position == null) {
            return;
        }
        Intent intent = new Intent(context,LocShowActivity.class);
        intent.putExtra(LocShowActivity.LATITUDE,locationMessageContent.position.latitude);
        intent.putExtra(LocShowActivity.LONGITUDE,locationMessageContent.position.longitude);
        String address = locationMessageContent.address;
        // A non-empty POI name replaces the address as the marker title.
        if (!TextUtils.isEmpty(locationMessageContent.poiName)){
            address = locationMessageContent.poiName;
        }
        intent.putExtra(LocShowActivity.ADDRESS,address);
        // The type string is what LocShowActivity compares against GCJ02 to pick the coordinate
        // system.
        intent.putExtra(LocShowActivity.COOTYPE,locationMessageContent.position.mLatLngType.getType());
        intent.putExtra(LocShowActivity.COUNTRY,locationMessageContent.country);
        context.startActivity(intent);

        // The slide transition is applied only when the caller is an Activity.
        if (context instanceof  Activity){
            ((Activity) context).overridePendingTransition(R.anim.common_anim_splash_in, R.anim.common_anim_splash_out);
        }
    }

    @Override
    public void chooseLocation(Context context, CTIMMapCallback callback) {
        if (context == null) {
            return;
        }
        // A second call before a result replaces this callback, so the earlier caller is never
        // answered.
        this.callback = callback;

        Intent intent = new Intent(context,LocChooseActivity.class);
        context.startActivity(intent);
        if (context instanceof  Activity){
            ((Activity) context).overridePendingTransition(R.anim.common_anim_splash_in, R.anim.common_anim_splash_out);
        }
    }

    @Subscribe
    public void onEvent(LocationParamsHolder holder){
        // Success needs the holder, its params and a pending callback; otherwise a pending
        // callback gets FAILED with null.
        if(holder != null && holder.locationParams != null && callback != null){
            MapModel mapModel = new MapModel();

            // CTCoordinate2D takes longitude first; domestic points are tagged GCJ02 and all
            // others WGS84.
            boolean isDomestic = CTLocationUtil.isDemosticLocation(new CTCoordinate2D(holder.locationParams.lng,holder.locationParams.lat));
            mapModel.position = new CTIMLatLng(holder.locationParams.lat, holder.locationParams.lng, isDomestic ? CTIMLatLng.LatLngType.GCJ02 : CTIMLatLng.LatLngType.WGS84);

            mapModel.country = holder.locationParams.country;
            mapModel.imageUrl = holder.locationParams.thumburl;
            mapModel.address = holder.locationParams.address;
            mapModel.city = holder.locationParams.city;
            mapModel.poiName = holder.locationParams.poiname;
            callback.onResult(ErrorCode.SUCCESS,mapModel);
        }else{
            if (callback!=null) {
                callback.onResult(ErrorCode.FAILED, null);
            }
        }
        // Clearing it makes each choose request answered at most once; later events with no
        // pending request do nothing.
        callback = null;
    }



}
