/*
 * Holds the city result as plain public fields. createV2 builds it from the service's JSON
 * sections, and toJSONObject and toJSONObjectForHybrid turn it back into JSON. The nested
 * CityEntity carries one city or district, and the same helpers parse and write the lists of them
 * for the main list and the two circle recommendation lists. Only the main fields are written
 * back, so source and the recommendation lists never reach the JSON. clone copies the entity list
 * but shares its entries.
 */
package ctrip.android.location;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The app's city (and destination) for a located coordinate, as the location service answers it.
 * Field names follow the service's JSON; fastjson also stores it as such.
 */
public class CTCtripCity implements Cloneable, Serializable {
    /**
     * Never null after createV2, which always sets a list, empty when the section has no
     * CityEntities.
     */
    public ArrayList<CityEntity> CityEntities = new ArrayList<>();
    public String CountryName = "";
    public String ProvinceName = "";
    public String DestinationID = "";
    public String DestinationName = "";
    public String LBSType = "";
    public String source = "";
    /**
     * Set by the caller through setTimeFromUpdate, and written only into the hybrid JSON.
     */
    public long timeFromUpdate;
    /**
     * These stay null unless the section has the matching key. In that case they hold the parsed
     * list, which may be empty.
     */
    private ArrayList<CityEntity> circleRecommendList;
    private ArrayList<CityEntity> circleRecommendMapList;

    public static class CityEntity implements Cloneable, Serializable {
        public String CityName;
        public String CityID;
        public String DistrictName;
        public String DistrictID;
        public String CityLocalName;
        public String CityEName;
        public String CityCode;

        /**
         * Missing keys become "" through optString, so no field is left null after create.
         */
        static CityEntity create(JSONObject json) {
            CityEntity entity = new CityEntity();
            entity.CityName = json.optString("CityName");
            entity.CityID = json.optString("CityID");
            entity.DistrictName = json.optString("DistrictName");
            entity.DistrictID = json.optString("DistrictID");
            entity.CityLocalName = json.optString("CityLocalName");
            entity.CityEName = json.optString("CityEName");
            entity.CityCode = json.optString("CityCode");
            return entity;
        }

        /**
         * Null fields are left out, since JSONObject.put with a null value removes the key.
         */
        JSONObject toJSONObject() throws JSONException {
            JSONObject json = new JSONObject();
            json.put("CityName", CityName);
            json.put("CityID", CityID);
            json.put("DistrictName", DistrictName);
            json.put("DistrictID", DistrictID);
            json.put("CityLocalName", CityLocalName);
            json.put("CityEName", CityEName);
            json.put("CityCode", CityCode);
            return json;
        }
    }

    private static ArrayList<CityEntity> parseEntities(JSONArray array) {
        ArrayList<CityEntity> list = new ArrayList<>();
        // A null array gives an empty list, and items that aren't JSON objects are skipped.
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            if (item != null) {
                list.add(CityEntity.create(item));
            }
        }
        return list;
    }

    /**
     * The city from the service's ctripPOIInfo section; the destination comes from gsCurrentCity
     * and, lacking that, from htlCurrentCity. Null without a ctripPOIInfo section.
     */
    public static CTCtripCity createV2(JSONObject ctripPOIInfo, JSONObject htlCurrentCity, JSONObject gsCurrentCity) {
        if (ctripPOIInfo == null) {
            return null;
        }
        CTCtripCity city = new CTCtripCity();
        city.CityEntities = parseEntities(ctripPOIInfo.optJSONArray("CityEntities"));
        city.CountryName = ctripPOIInfo.optString("CountryName");
        city.ProvinceName = ctripPOIInfo.optString("ProvinceName");
        city.LBSType = ctripPOIInfo.optString("LBSType");
        // has is checked first, so a missing key leaves the list null while a present non-array
        // value gives an empty list.
        if (ctripPOIInfo.has("CircleRecommendList")) {
            city.circleRecommendList = parseEntities(ctripPOIInfo.optJSONArray("CircleRecommendList"));
        }
        if (ctripPOIInfo.has("CircleRecommendMapList")) {
            city.circleRecommendMapList = parseEntities(ctripPOIInfo.optJSONArray("CircleRecommendMapList"));
        }
        // gsCurrentCity wins whenever it is given, even if it lacks the ID and name keys.
        // htlCurrentCity is read only when gsCurrentCity is null.
        JSONObject destination = gsCurrentCity != null ? gsCurrentCity : htlCurrentCity;
        if (destination != null) {
            // Each field falls back to the CityID or CityName key, then to "". For example,
            // {"CityID":"2"} gives DestinationID "2". With neither section given, both fields stay
            // "".
            city.DestinationID = destination.optString("DestinationID", destination.optString("CityID"));
            city.DestinationName = destination.optString("DestinationName", destination.optString("CityName"));
        }
        return city;
    }

    public ArrayList<CityEntity> getCircleRecommendList() {
        return circleRecommendList;
    }

    public ArrayList<CityEntity> getCircleRecommendMapList() {
        return circleRecommendMapList;
    }

    /**
     * Each entity is written by its own toJSONObject, and a null list gives an empty array. A
     * JSONException stops the loop and keeps the entries already added.
     */
    public JSONArray getCircleCityJSONArray(ArrayList<CityEntity> list) {
        JSONArray array = new JSONArray();
        try {
            for (int i = 0; list != null && i < list.size(); i++) {
                array.put(list.get(i).toJSONObject());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return array;
    }

    public void setTimeFromUpdate(long timeFromUpdate) {
        this.timeFromUpdate = timeFromUpdate;
    }

    /**
     * The entity list is written under CityEntities through getCircleCityJSONArray, and null
     * string fields are left out of the object.
     */
    public JSONObject toJSONObject() {
        JSONObject json = new JSONObject();
        try {
            json.put("CityEntities", getCircleCityJSONArray(CityEntities));
            json.put("CountryName", CountryName);
            json.put("ProvinceName", ProvinceName);
            json.put("DestinationID", DestinationID);
            json.put("DestinationName", DestinationName);
            json.put("LBSType", LBSType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * As hybrid and RN pages read it: the JSON above with the age of the fix in seconds.
     */
    public JSONObject toJSONObjectForHybrid() {
        JSONObject json = toJSONObject();
        try {
            // Added on top of the base JSON, so the hybrid form differs only by this key.
            json.put("timeFromUpdate", timeFromUpdate);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    @Override
    public CTCtripCity clone() {
        try {
            CTCtripCity copy = (CTCtripCity) super.clone();
            // The list is copied, so adding or removing entities on the copy leaves the original's
            // list alone. The CityEntity objects and the two recommendation lists are still
            // shared.
            copy.CityEntities = CityEntities != null ? new ArrayList<>(CityEntities) : null;
            return copy;
        } catch (CloneNotSupportedException e) {
            // Object.clone throws this only for classes that don't implement Cloneable, so this
            // null return isn't reached.
            return null;
        }
    }

    @Override
    public String toString() {
        // Prints only the entity count, the country and the LBS type.
        return "CTCtripCity{" + (CityEntities == null ? 0 : CityEntities.size()) + " cities, " + CountryName + ", " + LBSType + "}";
    }
}
