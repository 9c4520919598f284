/*
 * Represents one station or location record: codes, names in several forms, coordinates, country
 * and flags, with lookup logic on top of plain accessors. getTranslation picks a display name for
 * a locale. For AppLocale.EN_GB it uses TranslatedName or LocalName, and for other locales it uses
 * the translations list. getZoneId derives a time zone from CountryCode, isEuroStarStation
 * computes a flag once and caches it, and toPalStationModel copies a subset of the fields into a
 * PalStationModel entity. clone and deepClone copy the whole object by Java serialization. Each
 * non-trivial method first offers the call to PatchProxy and brackets its body with
 * AppMethodBeat.i and AppMethodBeat.o calls that share one id on every return path.
 */
package com.eltatro.base.component.db.model;

import android.text.TextUtils;

import com.ctrip.ibu.localization.site.model.IBULocale;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.common.contract.AppLocale;
import com.eltatro.base.component.db.greendao.entity.PalStationLangModel;
import com.eltatro.base.component.db.greendao.entity.PalStationModel;
import com.eltatro.base.util.time.TPTimeFormatter;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.time.ZoneId;
import java.util.List;

import app.timezone.CountryTimeZones;

import app.station.country.LocationCodeFilter;

public class TrainPalStationModel implements Serializable, Cloneable {

  /**
   * Static hook passed to every PatchProxy.proxy call below. When the proxy reports a call as
   * supported, the method returns proxy.result instead of running its own body.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  private int ID;

  private String LocationCode;

  private String LocationType;

  private String LocalName;
  private String TranslatedName;
  private String Ename;

  private String CountryCode;

  private String Latitude;

  private String Longitude;

  private String TODAvailable;

  private String DataChange_LastTime;

  private String AliasListStr;

  /**
   * Written only by getTranslation, which overwrites it on each call for a locale other than
   * EN_GB. It is not transient, so clone and deepClone copy whatever value it last held.
   */
  private String translation;
  private List<PalStationLangModel> translations;

  private String OfficialCode;

  private String CreateTime;

  private String ModifyType;

  private String ParentCode;

  private String FlightCityCode;
  /**
   * 是否有机场,站点
   */
  private boolean HasAirline;
  /**
   * Boxed so that null can mean not yet computed. isEuroStarStation fills it on its first call,
   * and setEuroStarStation overwrites it.
   */
  private Boolean IsEuroStarStation;

  private String showDistance;

  private String displayCountryCode;

  @Override
  public Object clone() throws CloneNotSupportedException {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20062, new Class[0]);
    if (proxy.isSupported) {
      return proxy.result;
    }
    // Never calls super.clone; the copy comes from deepClone. So clone returns null instead of
    // throwing when serialization fails, and this body never throws the declared
    // CloneNotSupportedException.
    return deepClone();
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

  public String getDisplayCountryCode() { return displayCountryCode; }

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

  public String getShowDistance() {
    return showDistance;
  }

  public String getTODAvailable() {
    return TODAvailable;
  }

  public String getTranslatedName() {
    return TranslatedName;
  }

  public String getTranslation(IBULocale iBULocale) {
      AppMethodBeat.i(1235);
      PatchProxyResult proxy = PatchProxy.proxy(new Object[]{iBULocale}, this, changeQuickRedirect, false, 20060, new Class[]{IBULocale.class});
      if (proxy.isSupported) {
          String result = (String) proxy.result;
          AppMethodBeat.o(1235);
          return result;
      }
      // iBULocale must be non-null, because getLocale() is called on it. For EN_GB the
      // translations list is never read. For example, TranslatedName "" with LocalName "X" returns
      // "X", and a null TranslatedName also falls back to LocalName.
      if (AppLocale.EN_GB.getCode().equals(iBULocale.getLocale())) {
          if(!TextUtils.isEmpty(TranslatedName)){
              AppMethodBeat.o(1235);
              return TranslatedName;
          }else {
              AppMethodBeat.o(1235);
              return LocalName;
          }
      }
    // The list is searched on every call, and the match for the requested locale is kept in
    // translation.
    this.translation = null;
    // Keeps the first entry whose locale is exactly equal to the requested one, so any later
    // duplicate is ignored. With no match, or a null list, the result is null, with no fallback to
    // LocalName.
    if (translations != null) {
      for (PalStationLangModel temp : translations) {
        if (iBULocale.getLocale().equals(temp.getLocale())) {
          this.translation = temp.getTranslation();
          break;
        }
      }
    }
    AppMethodBeat.o(1235);
    return translation;
  }

  public List<PalStationLangModel> getTranslations() {
    return translations;
  }

  /**
   * 根据国家code-获取时区
   */
  public ZoneId getZoneId() {
    AppMethodBeat.i(1233);
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20058, new Class[0]);
    if (proxy.isSupported) {
      ZoneId result = (ZoneId) proxy.result;
      AppMethodBeat.o(1233);
      return result;
    }
    // Computed again on every call, not cached. What a null or unknown CountryCode yields depends
    // on CountryTimeZones and TPTimeFormatter.zoneOf.
    ZoneId zoneId = TPTimeFormatter.zoneOf(CountryTimeZones.getTimeZoneByCountry(CountryCode));
    AppMethodBeat.o(1233);
    return zoneId;
  }

  public boolean isEuroStarStation() {
    AppMethodBeat.i(1231);
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20056, new Class[0]);
    if (proxy.isSupported) {
      boolean result = (Boolean) proxy.result;
      AppMethodBeat.o(1231);
      return result;
    }
    // The LocationCodeFilter check runs at most once per instance. Later calls return the cached
    // value, and a serialized copy carries that cached value with it.
    if (IsEuroStarStation == null){
      IsEuroStarStation = LocationCodeFilter.isInCodeList(this);
    }
    boolean result = IsEuroStarStation;
    AppMethodBeat.o(1231);
    return result;
  }

  public boolean isHasAirline() {
    return HasAirline;
  }

  public boolean isITStation() {
    AppMethodBeat.i(1230);
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20055, new Class[0]);
    if (proxy.isSupported) {
      boolean result = (Boolean) proxy.result;
      AppMethodBeat.o(1230);
      return result;
    }
    // The constant is on the left, so a null CountryCode gives false instead of throwing. The
    // match is exact and case-sensitive, so "it" also gives false.
    boolean result = "IT".equals(CountryCode);
    AppMethodBeat.o(1230);
    return result;
  }

  public boolean isUKStation() {
    AppMethodBeat.i(1229);
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20054, new Class[0]);
    if (proxy.isSupported) {
      boolean result = (Boolean) proxy.result;
      AppMethodBeat.o(1229);
      return result;
    }
    // Follows the same rule as isITStation, so a code such as "UK" or "gb" gives false.
    boolean result = "GB".equals(CountryCode);
    AppMethodBeat.o(1229);
    return result;
  }

  public void setAliasListStr(String aliasListStr) {
    AliasListStr = aliasListStr;
  }

  public void setCountryCode(String countryCode) {
    CountryCode = countryCode;
  }

  public void setCreateTime(String createTime) {
    CreateTime = createTime;
  }

  public void setDataChange_LastTime(String dataChange_LastTime) {
    DataChange_LastTime = dataChange_LastTime;
  }

  public void setDisplayCountryCode(String displayCountryCode) { this.displayCountryCode = displayCountryCode; }

  public void setEname(String ename) {
    Ename = ename;
  }

  public void setEuroStarStation(boolean euroStarStation) {
    AppMethodBeat.i(1232);
    // The boolean is passed to the proxy as a Byte, 1 for true and 0 for false.
    if (PatchProxy.proxy(new Object[]{new Byte(euroStarStation ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 20057, new Class[]{Boolean.TYPE}).isSupported) {
      AppMethodBeat.o(1232);
      return;
    }
    // Sets the cache directly, so later isEuroStarStation calls return this value without ever
    // running LocationCodeFilter.
    IsEuroStarStation = euroStarStation;
    AppMethodBeat.o(1232);
  }

  public void setFlightCityCode(String flightCityCode) {
    FlightCityCode = flightCityCode;
  }

  public void setHasAirline(boolean hasAirline) {
    HasAirline = hasAirline;
  }

  public void setID(int ID) {
    this.ID = ID;
  }

  public void setLatitude(String latitude) {
    Latitude = latitude;
  }

  public void setLocalName(String localName) {
    LocalName = localName;
  }

  public void setLocationCode(String locationCode) {
    LocationCode = locationCode;
  }

  public void setLocationType(String locationType) {
    LocationType = locationType;
  }

  public void setLongitude(String longitude) {
    Longitude = longitude;
  }

  public void setModifyType(String modifyType) {
    ModifyType = modifyType;
  }

  public void setOfficialCode(String officialCode) {
    OfficialCode = officialCode;
  }

  public void setParentCode(String parentCode) {
    ParentCode = parentCode;
  }

  public void setShowDistance(String showDistance) {
    this.showDistance = showDistance;
  }

  public void setTODAvailable(String tODAvailable) {
    TODAvailable = tODAvailable;
  }

  public void setTranslatedName(String translatedName) {
    TranslatedName = translatedName;
  }

  public void setTranslations(List<PalStationLangModel> translations) {
    this.translations = translations;
  }

  public PalStationModel toPalStationModel() {
    AppMethodBeat.i(1236);
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20061, new Class[0]);
    if (proxy.isSupported) {
      PalStationModel proxied = (PalStationModel) proxy.result;
      AppMethodBeat.o(1236);
      return proxied;
    }
    PalStationModel result = new PalStationModel();
    result.setLocationCode(this.LocationCode);
    // A non-empty Ename wins. If Ename is null or "", LocalName is used even when it is empty too.
    if(!TextUtils.isEmpty(Ename)){
      result.setLocationName(this.Ename);
    }else {
      result.setLocationName(this.LocalName);
    }
    result.setTranslatedName(this.TranslatedName);
    // LocationType must parse as a decimal int: "2" becomes 2, while null, "" or "2a" throws
    // NumberFormatException out of this method.
    result.setLocationType(Integer.parseInt(this.LocationType));
    result.setIsAirline(this.HasAirline);
    result.setCountryCode(this.CountryCode);
    // Only the fields set here reach the entity. ID, aliases, translations, timestamps and the
    // cached flag keep PalStationModel's defaults, and the entity's official code comes from
    // FlightCityCode.
    result.setOfficialCode(this.FlightCityCode);
    result.setLongitude(this.Longitude);
    result.setLatitude(this.Latitude);
    AppMethodBeat.o(1236);
    return result;
  }

  /**
   * Deep copy through Java serialization; returns null if it fails.
   */
  public TrainPalStationModel deepClone() {
    AppMethodBeat.i(1234);
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20059, new Class[0]);
    if (proxy.isSupported) {
      TrainPalStationModel proxied = (TrainPalStationModel) proxy.result;
      AppMethodBeat.o(1234);
      return proxied;
    }
    TrainPalStationModel newdata = null;
    try {
      // Writes this object to an in-memory byte array and reads it back. Every reachable object,
      // including each PalStationLangModel in translations, must be Serializable; otherwise
      // writeObject throws NotSerializableException, an IOException caught below. The copy gets
      // its own list and elements, and the static changeQuickRedirect is not part of the stream.
      ByteArrayOutputStream bos = new ByteArrayOutputStream();
      ObjectOutputStream oos = new ObjectOutputStream(bos);
      oos.writeObject(this);

      ByteArrayInputStream bis = new ByteArrayInputStream(bos.toByteArray());
      ObjectInputStream ois = new ObjectInputStream(bis);
      TrainPalStationModel trainPalStructureModel = (TrainPalStationModel) ois.readObject();
      newdata = trainPalStructureModel;
    } catch (IOException e) {
      e.printStackTrace();
    } catch (ClassNotFoundException e) {
      e.printStackTrace();
    }
    AppMethodBeat.o(1234);
    return newdata;
  }
}
