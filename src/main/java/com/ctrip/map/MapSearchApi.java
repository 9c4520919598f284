/*
 * Sends nearby-place and static-map requests through the shared IM HTTP client and turns the JSON
 * replies into results for an IMResultCallBack. searchNearbyPoi posts the coordinates, keyword and
 * paging values. It then builds a list of PlaceItem entries, with an optional current-address
 * entry first, followed by each usable entry of poiList. fetchStaticMap posts the map parameters
 * and reports the image URL only when the reply's status code is 0. Both methods return before the
 * reply arrives, report later through the callback, and accept a null callback.
 */
package com.ctrip.map;

import android.text.TextUtils;

import ctrip.android.imlib.sdk.callback.IMResultCallBack;
import ctrip.android.imlib.sdk.communication.http.IMHttpClientManager;
import ctrip.android.imlib.sdk.config.IMUrlConfig;
import ctrip.android.imlib.sdk.utils.IMLocaleUtil;
import ctrip.android.map.CtripMapLatLng;
import ctrip.geo.convert.GeoType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 地图、地点搜索接口
 */
public class MapSearchApi {
    /**
     * 搜索附近地点
     *
     * @param location        经纬度
     * @param keyword         关键字
     * @param cityName        城市
     * @param name            名称
     * @param address         地址
     * @param callback        回调
     */
    public static String searchNearbyPoi(final CtripMapLatLng location, String keyword, String cityName,
                                         final String name, final String address,
                                         final IMResultCallBack<List<PlaceItem>> callback) {
        // A missing location ends the call with null before any request is made, so the callback
        // is never invoked in that case.
        if (location == null) {
            return null;
        }

        // An unknown coordinate type also returns null without a callback, because the type field
        // below is derived from the coordinate type.
        if (location.getCoordinateType() == GeoType.UNKNOWN) {
            return null;
        }

        String requestUrl = IMUrlConfig.getNearbyPOIUrl();

        HashMap<String, Object> requestBody = new HashMap<>();
        requestBody.put("latitude", location.getLatitude());
        requestBody.put("longitude", location.getLongitude());
        requestBody.put("cityName", cityName);
        // WGS84 coordinates are sent as type 2 and every other known type as 1. For example, a
        // location whose getCoordinateType() is WGS84 sends type 2.
        requestBody.put("type", location.getCoordinateType() == GeoType.WGS84 ? 2 : 1);
        requestBody.put("radius", 4000);
        requestBody.put("keyword", keyword);
        // Paging values come from static fields of LocChooseActivity rather than from parameters,
        // so every caller shares the same paging state.
        requestBody.put("baiduPageNo", LocChooseActivity.BAIDU_PAGE_NO);
        requestBody.put("gooleNextPageToken", LocChooseActivity.GOOGLE_TOKEN);
        requestBody.put("language", IMLocaleUtil.getLocaleHyphen());
        requestBody.put("buName", "basebiz");

        // Returns whatever asyncPostRequest returns; the result list is delivered later through
        // the callback.
        return IMHttpClientManager.instance().asyncPostRequest(requestUrl, requestBody,
                new IMResultCallBack<JSONObject>() {
                    @Override
                    public void onResult(ErrorCode errorCode, JSONObject response, Exception exception) {
                        // A reply counts as usable only when the client reports SUCCESS and a body
                        // is present. Anything else goes to the FAILED branch along with the
                        // client's exception.
                        if (errorCode == ErrorCode.SUCCESS && response != null) {
                            List<PlaceItem> placeItems = new ArrayList<>();

                            PlaceItem currentAddressItem = new PlaceItem();
                            currentAddressItem.coordinateType = location.getCoordinateType();

                            // The caller's name and address take precedence only when both are
                            // non-empty, and then the entry uses the request coordinates. If
                            // either is empty, for example name set and address empty, the reply's
                            // currentAddress is used instead, with formattedAddress as the name
                            // and no address set.
                            if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(address)) {
                                currentAddressItem.latitude = location.getLatitude();
                                currentAddressItem.longitude = location.getLongitude();
                                currentAddressItem.name = name;
                                currentAddressItem.address = address;
                            } else {
                                JSONObject currentAddressObj = response.optJSONObject("currentAddress");
                                if (currentAddressObj != null) {
                                    // For missing keys, optDouble yields NaN and optString yields
                                    // an empty string, so absent fields leave NaN coordinates or
                                    // empty text rather than failing.
                                    currentAddressItem.latitude = currentAddressObj.optDouble("lat");
                                    currentAddressItem.longitude = currentAddressObj.optDouble("lon");
                                    currentAddressItem.placeId = currentAddressObj.optString("placeId");
                                    currentAddressItem.name = currentAddressObj.optString("formattedAddress");
                                    currentAddressItem.vicinity = currentAddressObj.optString("vicinity");
                                }
                            }

                            //名称为空的当前地址不展示
                            if (!TextUtils.isEmpty(currentAddressItem.name)) {
                                placeItems.add(currentAddressItem);
                            }

                            JSONArray poiList = response.optJSONArray("poiList");
                            if (poiList != null && poiList.length() > 0) {
                                // Each non-null object in poiList becomes one entry in reply
                                // order, after the current address. Null elements are skipped, and
                                // the coordinate type is copied from the request location because
                                // it is not read from the reply.
                                for (int i = 0; i < poiList.length(); i++) {
                                    JSONObject item = poiList.optJSONObject(i);
                                    if (item != null) {
                                        PlaceItem placeItem = new PlaceItem();
                                        placeItem.latitude = item.optDouble("lat");
                                        placeItem.longitude = item.optDouble("lon");
                                        placeItem.placeId = item.optString("placeId");
                                        placeItem.name = item.optString("name");
                                        placeItem.address = item.optString("formattedAddress");
                                        placeItem.url = item.optString("url");
                                        placeItem.vicinity = item.optString("vicinity");
                                        placeItem.coordinateType = location.getCoordinateType();
                                        placeItems.add(placeItem);
                                    }
                                }
                            }

                            boolean haveNextPage = response.optBoolean("haveNextPage");
                            response.optInt("baiduPageNo");
                            String googleNextPageToken = response.optString("googleNextPageToken");

                            if (!haveNextPage) {
                                TextUtils.isEmpty(googleNextPageToken);
                            }

                            // On success the list may be empty, for example when currentAddress
                            // has no name and poiList is missing.
                            if (callback != null) {
                                callback.onResult(ErrorCode.SUCCESS, placeItems, null);
                            }
                        } else {
                            if (callback != null) {
                                callback.onResult(ErrorCode.FAILED, null, exception);
                            }
                        }
                    }
                },
                15000);
    }

    /**
     * Posts type, channel and info to the static map endpoint. Nothing is returned; the image URL
     * is reported asynchronously through the callback.
     */
    public static void fetchStaticMap(String info, String channel, int type,
                                      final IMResultCallBack<String> callback) {
        String requestUrl = IMUrlConfig.getStaticMapUrl();
        HashMap<String, Object> requestBody = new HashMap<>();
        requestBody.put("type", type);
        requestBody.put("channel", channel);
        requestBody.put("info", info);
        IMHttpClientManager.instance().asyncPostRequest(requestUrl, requestBody,
                new IMResultCallBack<JSONObject>() {

                    @Override
                    public void onResult(ErrorCode errorCode, JSONObject response, Exception exception) {
                        if (errorCode == ErrorCode.SUCCESS && response != null) {
                            JSONObject status = response.optJSONObject("status");
                            // Success needs status.code equal to 0. A missing status object, or a
                            // missing code (which defaults to -1), falls through to the failure
                            // report below.
                            if (status != null && status.optInt("code", -1) == 0) {
                                String imageUrl = response.optString("url");
                                // Even with code 0, an empty url turns the result into FAILED, and
                                // the empty string is passed rather than null.
                                errorCode = TextUtils.isEmpty(imageUrl) ? ErrorCode.FAILED : ErrorCode.SUCCESS;
                                if (callback != null) {
                                    callback.onResult(errorCode, imageUrl, null);
                                }
                                // Returning here keeps the failure callback below from firing a
                                // second time.
                                return;
                            }
                        }

                        if (callback != null) {
                            callback.onResult(ErrorCode.FAILED, null, exception);
                        }

                    }
                }, 15000);
    }
}
