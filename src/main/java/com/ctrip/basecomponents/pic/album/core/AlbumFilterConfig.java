/*
 * Carries filter and camera options for the album flow as a serializable bean, with chainable
 * setters for filters, ratio states, origin-image return and the filter switch, and plain setters
 * for the camera fields. It can point back to a BCAlbumConfig through imageSelectedConfigs, while
 * BCAlbumConfig.setFilterConfig clears this object's ImageTakePreConfig when it is attached. The
 * business type is static, so one value is shared by every instance.
 */
package com.ctrip.basecomponents.pic.album.core;

import java.io.Serializable;
import java.util.ArrayList;

public class AlbumFilterConfig implements Serializable {

  /**
   * Static, so Java serialization skips it and every instance sees the last value passed to
   * setBizType.
   */
  private static String bizType = "";

  private boolean showFilter = false;
  /**
   * The lists start empty, but the setters store whatever reference is passed, including null, and
   * the getters hand back that same list.
   */
  private ArrayList<RATIO_STATE> states = new ArrayList<>();
  private ArrayList<String> needFilters = new ArrayList<>();

  private boolean isOriginImage = false;
  private BCAlbumConfig imageSelectedConfigs;

  private boolean isSystemCamera;
  private ImageTakePreConfig imageTakePreConfig;
  private String cameraMaskCRNUrl;
  private String cameraMaskImageUrl;
  private Integer startRequestCode;

  public enum RATIO_STATE{
    RATIO_3_4, RATIO_16_9
  }

  public static String getBizType() {
    // Maps a null stored by setBizType to an empty string, so callers never receive null.
    if(null == bizType){
      bizType = "";
    }
    return bizType;
  }

  public String getCameraMaskCRNUrl() {
    return cameraMaskCRNUrl;
  }

  public String getCameraMaskImageUrl() {
    return cameraMaskImageUrl;
  }

  public ArrayList<String> getFilters() {
    return needFilters;
  }

  public BCAlbumConfig getImageSelectedConfigs() {
    return imageSelectedConfigs;
  }

  public ImageTakePreConfig getImageTakePreConfig() {
    return imageTakePreConfig;
  }

  public ArrayList<RATIO_STATE> getRatioStates() {
    return states;
  }

  public Integer getStartRequestCode() {
    return startRequestCode;
  }

  public boolean isReturnOriginImage() {
    return isOriginImage;
  }

  public boolean isShowFilter() {
    return showFilter;
  }

  public boolean isSystemCamera() {
    return isSystemCamera;
  }

  public AlbumFilterConfig setBizType(String bizType) {
    // Writes the shared static field through this instance, which changes it for all instances.
    this.bizType = bizType;
    return this;
  }

  public void setCameraMaskCRNUrl(String cameraMaskCRNUrl) {
    this.cameraMaskCRNUrl = cameraMaskCRNUrl;
  }

  public void setCameraMaskImageUrl(String cameraMaskImageUrl) {
    this.cameraMaskImageUrl = cameraMaskImageUrl;
  }

  public AlbumFilterConfig setFilters(ArrayList<String> needFilters) {
    this.needFilters = needFilters;
    return this;
  }

  public void setImageSelectedConfigs(
      BCAlbumConfig imageSelectedConfigs) {
    this.imageSelectedConfigs = imageSelectedConfigs;
  }

  public void setImageTakePreConfig(ImageTakePreConfig imageTakePreConfig) {
    this.imageTakePreConfig = imageTakePreConfig;
  }

  public AlbumFilterConfig setRatioState(ArrayList<RATIO_STATE> states) {
    this.states = states;
    return this;
  }

  /**
   * One-way flag: no setter in this class turns origin-image return off again.
   */
  public AlbumFilterConfig setReturnOrigin() {
    isOriginImage = true;
    return this;
  }

  public void setStartRequestCode(Integer startRequestCode) {
    this.startRequestCode = startRequestCode;
  }

  public void setSystemCamera(boolean systemCamera) {
    isSystemCamera = systemCamera;
  }

  public AlbumFilterConfig showFilter() {
    showFilter = true;
    return this;
  }

}
