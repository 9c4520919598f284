/*
 * Holds one station's descriptive data as string fields plus an id, an airline flag and a lazily
 * worked-out EuroStar flag, and can produce a deep copy of itself. clone() hands off to clone_2(),
 * which serializes the object into a byte array and reads it straight back, so the copy shares no
 * field objects with the original. isEuroStarStation() fills the IsEuroStarStation cache from the
 * location code on first use and returns the cached value afterwards, while setEuroStarStation
 * overrides it directly. Each method with logic first consults PatchProxy and returns the proxy's
 * result when the call is supported.
 */
package com.eltatro.base.db.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.util.train.EuroStarUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class TrainPalStationModel implements Serializable, Cloneable {

    /**
     * Static, so it is left out of the serialized form that clone_2 copies.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private String OfficialCode;
    private String LocalName;
    private String Ename;
    private String LocationCode;
    private String ParentCode;
    private String LocationType;
    private String CountryCode;
    private String Latitude;
    /**
     * Coordinates are kept as strings; this class never parses them.
     */
    private String Longitude;
    private String FlightCityCode;
    private String AliasListStr;
    private String CreateTime;
    private String TODAvailable;
    private String TranslatedName;
    private String DataChange_LastTime;
    private String ModifyType;
    /**
     * Primitive fields default to 0 and false until set, while the string fields stay null.
     */
    private int ID;

    private boolean HasAirline;

    /**
     * Boxed so null can mean not yet worked out; isEuroStarStation checks for null to decide
     * whether to ask EuroStarUtils.
     */
    private Boolean IsEuroStarStation;

    public Object clone() throws CloneNotSupportedException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,6208,new Class[0],Object.class);
        if(proxyResult.isSupported){
            return proxyResult.result;
        }
        // Declared to throw CloneNotSupportedException, but this path does not throw it; a failed
        // copy comes back as null from clone_2 instead.
        return clone_2();
    }

    public String getAliasListStr() {
        return AliasListStr;
    }

    public String getCountryCode() {
        return CountryCode;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public String getDataChange_LastTime() {
        return DataChange_LastTime;
    }

    public String getEname() {
        return Ename;
    }

    public String getFlightCityCode() {
        return FlightCityCode;
    }

    public int getID() {
        return ID;
    }

    public String getLatitude() {
        return Latitude;
    }

    public String getLocalName() {
        return LocalName;
    }

    public String getLocationCode() {
        return LocationCode;
    }

    public String getLocationType() {
        return LocationType;
    }

    public String getLongitude() {
        return Longitude;
    }

    public String getModifyType() {
        return ModifyType;
    }

    public String getOfficialCode() {
        return OfficialCode;
    }

    public String getParentCode() {
        return ParentCode;
    }

    public String getTranslatedName() {
        return TranslatedName;
    }

    public String getTODAvailable() {
        return TODAvailable;
    }

    public boolean isHasAirline() {
        return HasAirline;
    }

    public void setAliasListStr(String aliasListStr) {
        this.AliasListStr = aliasListStr;
    }

    public void setCountryCode(String countryCode) {
        this.CountryCode = countryCode;
    }

    public void setCreateTime(String createTime) {
        this.CreateTime = createTime;
    }

    public void setDataChange_LastTime(String dataChange_LastTime) {
        this.DataChange_LastTime = dataChange_LastTime;
    }

    public void setEname(String ename) {
        this.Ename = ename;
    }

    public void setFlightCityCode(String flightCityCode) {
        this.FlightCityCode = flightCityCode;
    }

    public void setHasAirline(boolean hasAirline) {
        this.HasAirline = hasAirline;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setLatitude(String latitude) {
        this.Latitude = latitude;
    }

    public void setLocalName(String localName) {
        this.LocalName = localName;
    }

    public void setLocationCode(String locationCode) {
        this.LocationCode = locationCode;
    }

    public void setLocationType(String locationType) {
        this.LocationType = locationType;
    }

    public void setLongitude(String longitude) {
        this.Longitude = longitude;
    }

    public void setModifyType(String modifyType) {
        this.ModifyType = modifyType;
    }

    public void setOfficialCode(String officialCode) {
        this.OfficialCode = officialCode;
    }

    public void setParentCode(String parentCode) {
        this.ParentCode = parentCode;
    }

    public void setTranslatedName(String translatedName) {
        this.TranslatedName = translatedName;
    }

    public void setTODAvailable(String TODAvailable) {
        this.TODAvailable = TODAvailable;
    }

    public boolean isEuroStarStation() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,6205,new Class[0],boolean.class);
        if(proxyResult.isSupported){
            return (Boolean) proxyResult.result;
        }
        // Computed once from the location code; later changes to LocationCode do not refresh it
        // unless setEuroStarStation is called. Example: a first call with a code EuroStarUtils
        // accepts stores true, and every later call returns true without asking again.
        if(IsEuroStarStation==null)IsEuroStarStation=EuroStarUtils.isEuroStarStation(getLocationCode());
        return IsEuroStarStation;
    }

    public void setEuroStarStation(boolean euroStarStation) {
        // The boolean is boxed as a Byte of 1 or 0 when handed to the proxy.
        if(PatchProxy.proxy(new Object[]{new Byte(euroStarStation ? (byte) 1 : (byte) 0)},this,changeQuickRedirect,false,6206,new Class[]{boolean.class},void.class).isSupported){
            return;
        }
        // Stores a non-null value, so isEuroStarStation returns it without consulting
        // EuroStarUtils.
        IsEuroStarStation = euroStarStation;
    }

    public TrainPalStationModel clone_2() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,6207,new Class[0],TrainPalStationModel.class);
        if(proxyResult.isSupported){
            return (TrainPalStationModel) proxyResult.result;
        }
        TrainPalStationModel station = null;
        try {
            // Write the object out to a byte array
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // Every instance field, including a cached IsEuroStarStation, goes into the stream;
            // they are all strings, an int, a boolean or a Boolean, so each can be serialized.
            ObjectOutputStream out = new ObjectOutputStream(bos);
            out.writeObject(this);
            // Make an input stream from the byte array and read
            // a copy of the object back in.
            ByteArrayInputStream bis = new ByteArrayInputStream(bos.toByteArray());
            ObjectInputStream in = new ObjectInputStream(bis);
            // Reading back builds a new TrainPalStationModel with fresh copies of each field
            // value.
            station = (TrainPalStationModel) in.readObject();
        } catch (IOException e) {
            // Either failure is only printed, leaving station null.
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        // Callers of clone() receive this same null when copying failed, so a null check is needed
        // before use.
        return station;
    }
}
