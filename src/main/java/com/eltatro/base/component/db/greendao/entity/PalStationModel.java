package com.eltatro.base.component.db.greendao.entity;

import android.text.TextUtils;

import com.eltatro.base.component.db.greendao.gen.PalStationModelDao;
import com.eltatro.base.component.db.model.TrainPalStationModel;
import com.eltatro.base.util.time.TPTimeFormatter;

import app.db.session.PalDaoSession;
import app.station.country.LocationCodeFilter;
import app.timezone.CountryTimeZones;

import java.io.Serializable;
import java.time.ZoneId;
import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Transient;

@Entity
public class PalStationModel implements Serializable {

  @Id
  private String locationCode;
  private String locationName;
  private int locationType;
  private String countryCode;
  private String officialCode;
  private Boolean isAirline;
  private String longitude;
  private String latitude;
  @Transient
  private String translatedName;
  @Transient
  private List<PalStationLangModel> translations;
  /** Used for active entity operations. */
  @Generated(hash = 1421424106)
  private transient PalStationModelDao myDao;

  private static final long serialVersionUID = 536871008L;

  @Generated(hash = 817544758)
  public PalStationModel(String locationCode, String locationName, int locationType,
      String countryCode, String officialCode, Boolean isAirline, String longitude,
      String latitude) {
    this.locationCode = locationCode;
    this.locationName = locationName;
    this.locationType = locationType;
    this.countryCode = countryCode;
    this.officialCode = officialCode;
    this.isAirline = isAirline;
    this.longitude = longitude;
    this.latitude = latitude;
  }

  @Generated(hash = 476773692)
  public PalStationModel() {
    locationName = "";
  }

  public String getCountryCode() {
    return countryCode;
  }

  public Boolean getAirline() {
    return isAirline;
  }

  public Boolean getIsAirline() {
    return isAirline;
  }

  public String getLatitude() {
    return latitude;
  }

  public String getLocationCode() {
    return locationCode;
  }

  public String getLocationName() {
    return locationName == null ? "" : locationName;
  }

  public int getLocationType() {
    return locationType;
  }

  public String getLongitude() {
    return longitude;
  }

  public String getOfficialCode() {
    return officialCode;
  }

  public String getShowName(){
    return TextUtils.isEmpty(translatedName)?locationName:translatedName;
  }

  public String getTranslatedName() {
    return translatedName;
  }

  public List<PalStationLangModel> getTranslations() {
    if (this.translations == null) {
      final PalDaoSession daoSession = this.daoSession;
      if (daoSession == null) {
        throw new DaoException("Entity is detached from DAO context");
      }
      List<PalStationLangModel> translationsNew =
          daoSession.getPalStationLangModelDao().findByLocationCode(locationCode);
      synchronized (this) {
        if (translations == null) {
          translations = translationsNew;
        }
      }
    }
    return translations;
  }

  public ZoneId getZoneId(){
    return TPTimeFormatter.zoneOf(CountryTimeZones.getTimeZoneByCountry(countryCode));
  }

  public boolean isATStation(){
    return "AT".equals(countryCode);
  }

  public boolean isDEStation(){
    return "DE".equals(countryCode);
  }

  public boolean isESStation(){
    return "ES".equals(countryCode);
  }

  public boolean isEuroStarStation(){
    return LocationCodeFilter.containsCode(locationCode);
  }

  public boolean isEUStation(){
    return !isUKStation();
  }

  public boolean isFRStation(){
    return "FR".equals(countryCode);
  }

  public boolean isITStation(){
    return "IT".equals(countryCode);
  }

  public boolean isJPStation(){
    return "JP".equals(countryCode);
  }

  public boolean isKRStation(){
    return "KR".equals(countryCode);
  }

  public boolean isUKStation(){
    return "GB".equals(countryCode) || TextUtils.isEmpty(countryCode);
  }

  public void setAirline(Boolean airline) {
    isAirline = airline;
  }

  public void setCountryCode(String countryCode) {
    this.countryCode = countryCode;
  }

  public void setIsAirline(Boolean airline) {
    isAirline = airline;
  }

  public void setLatitude(String latitude) {
    this.latitude = latitude;
  }

  public void setLocationCode(String locationCode) {
    this.locationCode = locationCode;
  }

  public void setLocationName(String locationName) {
    this.locationName = locationName == null ? "" : locationName;
  }

  public void setLocationType(int locationType) {
    this.locationType = locationType;
  }

  public void setLongitude(String longitude) {
    this.longitude = longitude;
  }

  public void setOfficialCode(String officialCode) {
    this.officialCode = officialCode;
  }

  public void setTranslatedName(String translatedName) {
    this.translatedName = translatedName;
  }

  public TrainPalStationModel toOldStation(){
    TrainPalStationModel s = new TrainPalStationModel();
    s.setLocationCode(locationCode);
    s.setLocalName(locationName);
    s.setEname(locationName);
    s.setCountryCode(countryCode);
    s.setLocationType(String.valueOf(locationType));
    s.setTranslatedName(getShowName());
    s.setLongitude(longitude);
    s.setLatitude(latitude);
    s.setDisplayCountryCode(countryCode);
    s.setFlightCityCode(officialCode);
    s.setHasAirline(isAirline);
    if (translations != null || daoSession != null) {
      s.setTranslations(getTranslations());
    }
    return s;
  }

  /** Used to resolve relations */
  @Generated(hash = 2040040024)
  private transient PalDaoSession daoSession;

  /**
   * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
   * Entity must attached to an entity context.
   */
  @Generated(hash = 128553479)
  public void delete() {
    if (myDao == null) {
      throw new DaoException("Entity is detached from DAO context");
    }
    myDao.delete(this);
  }

  /**
   * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
   * Entity must attached to an entity context.
   */
  @Generated(hash = 1942392019)
  public void refresh() {
    if (myDao == null) {
      throw new DaoException("Entity is detached from DAO context");
    }
    myDao.refresh(this);
  }

  /**
   * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
   * Entity must attached to an entity context.
   */
  @Generated(hash = 713229351)
  public void update() {
    if (myDao == null) {
      throw new DaoException("Entity is detached from DAO context");
    }
    myDao.update(this);
  }

  /** called by internal mechanisms, do not call yourself. */
  @Generated(hash = 1752761524)
  public void __setDaoSession(PalDaoSession daoSession) {
    this.daoSession = daoSession;
    myDao = daoSession != null ? daoSession.getPalStationModelDao() : null;
  }

  public synchronized void resetTranslations() {
    translations = null;
  }

  public boolean isDaoSessionEnabled(){
    return daoSession != null;
  }
}
