/*
 * Holds one city or airport entry, or a group of cities, read from JSON through Gson and stored by
 * ORMLite in the TopFlightCity table. The type field picks between a single city and a group, and
 * getShownName uses it to return either CityName or the joined names from getCityGroupName.
 * getCode, getAllAirportName and getSubtitle prefer airport data and fall back to city or country
 * data when AirportCode is empty. Each method that calls PatchProxy checks it first: when it
 * reports the call as supported, its result is returned and the body is skipped.
 */
package com.ctrip.ibu.flight.business.model;

import android.text.TextUtils;

import com.ctrip.ibu.flight.tools.utils.FlightI18nUtil;
import com.ctrip.ibu.framework.common.business.support.IAPINullCheck;
import com.ctrip.ibu.framework.common.view.viewmodel.ITitle;
import com.ctrip.ibu.utility.ListUtil;
import com.ctrip.ibu.utility.NullCheckUtil;
import com.ctrip.ibu.utility.StringUtil;
import com.ctrip.ibu.utility.TransferUtil;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import java.io.Serializable;
import java.util.List;

import com.j256.ormlite.field.DatabaseField;

import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "TopFlightCity")
public class FlightCity implements ITitle, Serializable, IAPINullCheck {

    /**
     * Values for type. A new instance has type 0, so it counts as a single city until type is set
     * to something else.
     */
    public static final int TYPE_CITY = 0;//非城市分组
    public static final int TYPE_CITY_GROUP = 1;//城市分组
    static final long serialVersionUID = 1565126599745820168L;
    public static ChangeQuickRedirect changeQuickRedirect;

    @Expose
    @SerializedName("AirportName")
    @DatabaseField
    public String AirportName;
    @Expose
    @SerializedName("CityId")
    @DatabaseField
    public int CityId;
    @Expose
    @SerializedName("CityName")
    @DatabaseField
    public String CityName;
    @Expose
    @SerializedName("CityCode")
    @DatabaseField
    public String CityCode;
    @Expose
    @SerializedName("TimeZone")
    @DatabaseField
    public int timeZone;
    @Expose
    @SerializedName("AirportCode")
    @DatabaseField
    public String AirportCode;
    @Expose
    @SerializedName("CountryName")
    @DatabaseField
    public String CountryName;
    /**
     * Kept as an int. isInternational converts it through TransferUtil.intToBool, and the boolean
     * setter writes 1 for true and 0 for false.
     */
    @Expose
    @SerializedName("IsInternational")
    @DatabaseField
    public int IsInternational;//是否是国际城市。
    /**
     * ORMLite stores this field, but it carries no Gson annotations, unlike the fields above.
     */
    @DatabaseField
    public String Language;
    /**
     * Has neither Gson nor ORMLite annotations, so it lives only on the object in memory.
     */
    public String virtualRegionCode;//虚拟城市的code
    /**
     * Primary key that ORMLite generates on insert. It has no SerializedName, so it is not read
     * from the JSON.
     */
    @DatabaseField(generatedId = true)
    public int Id;
    @DatabaseField
    public int TopTo;
    @DatabaseField
    public int TopFrom;
    public int isCanSelect = 0;
    @Expose()
    @SerializedName("refAirportCode")
    public String refAirportCode;
    /**
     * Members of a city group. getCityGroupName joins their CityName values, and falls back to
     * mainCityName when ListUtil.hasItems reports no items.
     */
    public List<FlightCity> childCities;
    public String mainCityCode;
    public String mainCityName;
    //TYPE_CITY 或 TYPE_CITY_GROUP
    public int type;

    public FlightCity() {
    }

    /**
     * The single name serves as both CityName and CityCode.
     */
    public FlightCity(String cityName) {
        this.CityName = cityName;
        this.CityCode = cityName;
    }

    public FlightCity(String cityCode, String cityName) {
        this.CityName = cityName;
        this.CityCode = cityCode;
    }

    public FlightCity(String cityCode, String cityName, int timezone) {
        this.CityName = cityName;
        this.CityCode = cityCode;
        this.timeZone = timezone;
    }

    /**
     * With a non-empty AirportCode set here, getCode returns it instead of cityCode.
     */
    public FlightCity(String cityCode, String cityName, String AirportCode) {
        this.CityName = cityName;
        this.CityCode = cityCode;
        this.AirportCode = AirportCode;
    }

    /**
     * 显示使用的名字：城市取城市名，城市分组取组内城市名
     */
    public String getShownName() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1881, new Class[0]);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Any type other than TYPE_CITY goes to the group name, not just TYPE_CITY_GROUP.
        if (type == TYPE_CITY) {
            return CityName;
        }
        return getCityGroupName();
    }

    /**
     * 城市分组的名字，以", "分割
     */
    public String getCityGroupName() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1882, new Class[0]);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return getCityGroupName(", ");
    }

    public String getCityGroupName(String delimiter) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{delimiter}, this, changeQuickRedirect, false, 1883, new Class[]{String.class});
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        StringBuilder builder = new StringBuilder();
        // When StringUtil.emptyOrNull accepts the delimiter, the same ", " default as
        // getCityGroupName() is used.
        if (StringUtil.emptyOrNull(delimiter)) {
            delimiter = ", ";
        }
        if (ListUtil.hasItems(this.childCities)) {
            // The delimiter goes only between entries. For example, children A, B and C with ", "
            // give "A, B, C" with no trailing separator, and a single child gives just its name.
            for (int i = 0; i < this.childCities.size(); i++) {
                builder.append(this.childCities.get(i).CityName);
                if (i != (this.childCities.size() - 1)) {
                    builder.append(delimiter);
                }
            }
        } else {
            // Without children, the group shows mainCityName alone.
            builder.append(this.mainCityName);
        }
        return builder.toString();
    }

    public String getCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1885, new Class[0]);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // TextUtils.isEmpty is true for both null and "". So an entry with AirportCode "PVG"
        // returns "PVG", and one with AirportCode "" or null returns CityCode.
        return TextUtils.isEmpty(AirportCode) ? CityCode : AirportCode;
    }

    public boolean isInternational() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1884, new Class[0]);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        return TransferUtil.intToBool(IsInternational);
    }

    public void setIsInternational(int international) {
        IsInternational = international;
    }

    public void setIsInternational(boolean international) {
        if (PatchProxy.proxy(new Object[]{new Byte(international ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 1888, new Class[]{Boolean.TYPE}).isSupported) {
            return;
        }
        setIsInternational(international ? 1 : 0);
    }

    /**
     * 有机场名时返回机场名，否则返回"所有机场"文案
     */
    public String getAllAirportName() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1886, new Class[0]);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Null fields become "" before the checks. The localized all-airports text is returned
        // unless both AirportCode and AirportName are non-empty, in which case the name is
        // returned.
        String temprefAirportCode = this.AirportCode != null ? this.AirportCode : "";
        String temprefAirportName = this.AirportName != null ? this.AirportName : "";
        if (!TextUtils.isEmpty(temprefAirportCode)) {
            if (TextUtils.isEmpty(temprefAirportName)) {
                return FlightI18nUtil.getString(R.string.key_flight_search_main_all_airport_local);
            }
            return temprefAirportName;
        } else {
            return FlightI18nUtil.getString(R.string.key_flight_search_main_all_airport_local);
        }
    }

    @Override public boolean subtitleHidden() {
        return false;
    }

    /**
     * Title and subtitle come straight from fields, so both resource IDs stay 0.
     */
    @Override public int getTitleResID() {
        return 0;
    }

    @Override public String getTitle() {
        return CityName;
    }

    @Override public int getSubtitleResID() {
        return 0;
    }

    @Override public String getSubtitle() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1887, new Class[0]);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        StringBuilder sb = new StringBuilder();
        String countries = this.CountryName;
        //机场code为null、""或者为字符串"null"时不显示机场名
        boolean dependBusinessScope = (!TextUtils.isEmpty(AirportCode) && !"null".equalsIgnoreCase(AirportCode.trim()));
        // For example, AirportName "X" and CountryName "Y" give "X,Y" with no space. A missing or
        // "null" airport code gives just "Y", and neither gives "".
        if (dependBusinessScope) {
            sb.append(this.AirportName);
        }
        if (!TextUtils.isEmpty(countries)) {
            if (dependBusinessScope) {
                sb.append(",");
                sb.append(countries);
            } else {
                sb.append(countries);
            }
        }
        return sb.toString();
    }

    @Override public boolean passNullCheck() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1889, new Class[0]);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        // Only CityCode is checked, through NullCheckUtil.containNull; every other field may be
        // unset and the check still passes.
        return !NullCheckUtil.containNull(CityCode);
    }
}
