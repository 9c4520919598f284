/*
 * createV2 builds the address from the service's JSON, and toJSONObjectForHybrid writes it back
 * under the same key names. Nearby places are held as CTNearbyPOI entries, each with its own parse
 * and write steps. The coordinate may stay null when the JSON lacks lat or lng. clone copies the
 * place list but shares its entries and the coordinate.
 */
package ctrip.android.location;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The address of a coordinate as the location service resolved it, with nearby places.
 */
public class CTGeoAddress implements Cloneable {
    /**
     * Null unless both lat and lng were present in the parsed JSON.
     */
    public CTCoordinate2D coordinate;
    public String formattedAddress = "";
    public String country = "";
    public String countryShortName = "";
    public String province = "";
    public String city = "";
    public String district = "";
    public String street = "";
    public String source = "";
    public ArrayList<CTNearbyPOI> pois = new ArrayList<>();

    public static class CTNearbyPOI implements Cloneable {
        public String name = "";
        public String address = "";
        public double latitude;
        public double longitude;

        static CTNearbyPOI create(JSONObject json) {
            CTNearbyPOI poi = new CTNearbyPOI();
            poi.name = json.optString("name");
            poi.address = json.optString("address");
            // Reads lat, else latitude, else 0, and longitude the same way from lng or longitude.
            // For example, {"latitude": 31.2} gives latitude 31.2 and longitude 0.
            poi.latitude = json.optDouble("lat", json.optDouble("latitude", 0));
            poi.longitude = json.optDouble("lng", json.optDouble("longitude", 0));
            return poi;
        }

        JSONObject toJSONObject() throws JSONException {
            JSONObject json = new JSONObject();
            json.put("name", name);
            json.put("address", address);
            // Always written back under the short keys, whichever key the value was read from.
            json.put("lat", latitude);
            json.put("lng", longitude);
            return json;
        }
    }

    /**
     * The address from the service's pOIInfo section; null without one.
     */
    public static CTGeoAddress createV2(JSONObject json) {
        if (json == null) {
            return null;
        }
        CTGeoAddress address = new CTGeoAddress();
        address.formattedAddress = json.optString("formattedAddress");
        address.country = json.optString("country");
        address.countryShortName = json.optString("countryShortName");
        address.province = json.optString("province");
        address.city = json.optString("city");
        address.district = json.optString("district");
        address.street = json.optString("street");
        // Both keys are required. With only one present the coordinate stays null, and the hybrid
        // JSON then omits lat and lng.
        if (json.has("lat") && json.has("lng")) {
            address.coordinate = new CTCoordinate2D(json.optDouble("lng"), json.optDouble("lat"));
        }
        JSONArray pois = json.optJSONArray("pois");
        // Entries in pois that aren't objects are skipped, and a missing array leaves the list
        // empty.
        for (int i = 0; pois != null && i < pois.length(); i++) {
            JSONObject poi = pois.optJSONObject(i);
            if (poi != null) {
                address.pois.add(CTNearbyPOI.create(poi));
            }
        }
        return address;
    }

    /**
     * The address as hybrid and RN pages read it.
     */
    public JSONObject toJSONObjectForHybrid() {
        JSONObject json = new JSONObject();
        try {
            json.put("formattedAddress", formattedAddress);
            json.put("country", country);
            json.put("countryShortName", countryShortName);
            json.put("province", province);
            json.put("city", city);
            json.put("district", district);
            json.put("street", street);
            // lat and lng are written only when a coordinate exists.
            if (coordinate != null) {
                json.put("lat", coordinate.latitude);
                json.put("lng", coordinate.longitude);
            }
            JSONArray array = new JSONArray();
            for (CTNearbyPOI poi : pois) {
                array.put(poi.toJSONObject());
            }
            json.put("pois", array);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    @Override
    public CTGeoAddress clone() {
        try {
            CTGeoAddress copy = (CTGeoAddress) super.clone();
            // A new list, so adding or removing places on the copy spares the original. The
            // CTNearbyPOI objects and the coordinate are still shared.
            copy.pois = new ArrayList<>(pois);
            return copy;
        } catch (CloneNotSupportedException e) {
            // Object.clone throws this only for classes that don't implement Cloneable, so this
            // null return isn't reached.
            return null;
        }
    }

    @Override
    public String toString() {
        // Shows only the formatted address, the city and the country.
        return "CTGeoAddress{" + formattedAddress + ", " + city + ", " + country + "}";
    }
}
