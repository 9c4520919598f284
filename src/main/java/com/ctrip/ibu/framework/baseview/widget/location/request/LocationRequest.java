/*
 * Builds the two location service calls. Each call copies the shared IbuLocationRequest base, sets
 * a business key, sets LocationInfoPayLoad as the response type and adds a payload. It then
 * attaches a cache policy that reads and writes results for one day. The cache key is an MD5 of
 * the service code, the business key and the payload fields joined as text. List fields therefore
 * contribute through their elements' toString, which KeyDetailInfo and KeyInfo override, so
 * payloads holding equal values share a cache entry.
 */
package com.ctrip.ibu.framework.baseview.widget.location.request;

import com.ctrip.ibu.framework.common.communiaction.helper.IbuHeadHelper;
import com.ctrip.ibu.network.cache.IbuCachePolicy;
import com.ctrip.ibu.network.request.IbuRequest;
import com.ctrip.ibu.network.request.IbuRequestHead;
import com.ctrip.ibu.network.request.IbuRequestPayload;
import com.ctrip.ibu.utility.MD5Util;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LocationRequest {

    /**
     * The payload fields are read once here to build the key, so changing them after this call
     * does not update it.
     */
    public static IbuRequest getLocationInfoByParent(GetLocationInfoByParentPayLoad payLoad) {
        IbuRequest request = IbuLocationRequest.LONCATION_REQUEST.newBuilder()
                .businessKey("getLocationInfoByParent")
                .responseClass(LocationInfoPayLoad.class)
                .payload(payLoad)
                .build();

        IbuCachePolicy ibuCachePolicy = new IbuCachePolicy();
        // For a payload built with (5, 10000) the hashed text is
        // 13373getLocationInfoByParent10000[KeyDetailInfo{key='administrative', value='2'},
        // KeyDetailInfo{key='valid', value='1'}]base5.
        ibuCachePolicy.setCacheKey(MD5Util.getMD5(
                IbuLocationRequest.SERVICE_CODE + "getLocationInfoByParent" + payLoad.parentgeocategoryid + payLoad.parameterList + payLoad.type + payLoad.parentgeoid));
        ibuCachePolicy.setCanRead(true);
        // The 1L makes the product long: 24 * 60 * 60 * 1000 = 86,400,000 ms, one day.
        ibuCachePolicy.setCacheValidTimeMillis(1L * 24 * 60 * 60 * 1000);
        ibuCachePolicy.setCanWrite(true);
        request.setCachePolicy(ibuCachePolicy);

        return request;
    }

    public static IbuRequest getLocationInfos(GetLocationInfosPayLoad payLoad) {
        IbuRequest request = IbuLocationRequest.LONCATION_REQUEST.newBuilder()
                .businessKey("getLocationInfos")
                .responseClass(LocationInfoPayLoad.class)
                .payload(payLoad)
                .build();

        IbuCachePolicy ibuCachePolicy = new IbuCachePolicy();
        // Only keys and locale enter the key; a null keys list adds the text "null".
        ibuCachePolicy.setCacheKey(MD5Util.getMD5(IbuLocationRequest.SERVICE_CODE + "getLocationInfos" + payLoad.keys + payLoad.locale));
        ibuCachePolicy.setCanRead(true);
        ibuCachePolicy.setCacheValidTimeMillis(1L * 24 * 60 * 60 * 1000);
        ibuCachePolicy.setCanWrite(true);
        request.setCachePolicy(ibuCachePolicy);

        return request;
    }

    /**
     * With the no-arg constructor, parentgeoid and parentgeocategoryid stay 0, parameterList stays
     * null and type defaults to base.
     */
    public static class GetLocationInfoByParentPayLoad extends IbuRequestPayload<IbuRequestHead> {
        @Expose
        @SerializedName("parentgeocategoryid")
        public int parentgeocategoryid;

        @Expose
        @SerializedName("parentgeoid")
        public long parentgeoid;

        @Expose
        @SerializedName("type")
        public String type = "base";

        @Expose
        @SerializedName("parameterList")
        public List<KeyDetailInfo> parameterList;

        public GetLocationInfoByParentPayLoad() {
            // Each payload starts with a head from IbuHeadHelper.create().
            super(IbuHeadHelper.create());
        }

        public GetLocationInfoByParentPayLoad(long parentgeoid, int parentgeocategoryid) {
            // this() runs first so the head exists before the fields are set.
            this();
            this.parentgeoid = parentgeoid;
            this.parentgeocategoryid = parentgeocategoryid;
            this.type = "base";
            List<KeyDetailInfo> list = new ArrayList<>();
            // "administrative" is "2" for a parent of category 10000, otherwise "1"
            list.add(new KeyDetailInfo("administrative", parentgeocategoryid == 10000 ? "2" : "1"));
            // The valid entry is "1" whatever the parent.
            list.add(new KeyDetailInfo("valid", "1"));
            this.parameterList = list;
        }

        /**
         * One key/value filter in parameterList; its toString feeds the cache key.
         */
        public static class KeyDetailInfo implements Serializable {
            @Expose
            @SerializedName("key")
            public String key;

            @Expose
            @SerializedName("value")
            public String value;

            public KeyDetailInfo(String key, String value) {
                this.key = key;
                this.value = value;
            }

            @Override
            public String toString() {
                return "KeyDetailInfo{" +
                        "key='" + key + '\'' +
                        ", value='" + value + '\'' +
                        '}';
            }
        }
    }

    public static class GetLocationInfosPayLoad extends IbuRequestPayload<IbuRequestHead> {
        @Expose
        @SerializedName("locale")
        public String locale = "en-US";

        @Expose
        @SerializedName("keys")
        public List<KeyInfo> keys;

        public GetLocationInfosPayLoad() {
            super(IbuHeadHelper.create());
            // The default keys are globalids 1 through 7, each with geocategoryid 10000 and type
            // base.
            List<KeyInfo> list = new ArrayList<>();
            list.add(new KeyInfo(1, 10000, "base"));
            list.add(new KeyInfo(2, 10000, "base"));
            list.add(new KeyInfo(3, 10000, "base"));
            list.add(new KeyInfo(4, 10000, "base"));
            list.add(new KeyInfo(5, 10000, "base"));
            list.add(new KeyInfo(6, 10000, "base"));
            list.add(new KeyInfo(7, 10000, "base"));
            this.keys = list;
        }

        public GetLocationInfosPayLoad(List<KeyInfo> keys) {
            // this() sets the head and the seven default keys, which the given list then replaces;
            // passing null leaves keys null.
            this();
            this.keys = keys;
        }

        /**
         * Names one location by globalid and geocategoryid, the pair that LocationModel.equals
         * compares.
         */
        public static class KeyInfo implements Serializable {
            @Expose
            @SerializedName("globalid")
            public long globalid;

            @Expose
            @SerializedName("geocategoryid")
            public int geocategoryid;

            @Expose
            @SerializedName("type")
            public String type;

            public KeyInfo(long globalid, int geocategoryid, String type) {
                this.globalid = globalid;
                this.geocategoryid = geocategoryid;
                this.type = type;
            }

            @Override
            public String toString() {
                return "KeyInfo{" +
                        "globalid=" + globalid +
                        ", geocategoryid=" + geocategoryid +
                        ", type='" + type + '\'' +
                        '}';
            }
        }
    }

}
