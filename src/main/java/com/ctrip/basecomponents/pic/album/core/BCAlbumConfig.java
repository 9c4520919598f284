/*
 * Describes an album selection session as a serializable builder: flag methods and setters return
 * this for chaining, and getters supply defaults for an unset theme, view mode, texts, channel,
 * mask URL and limits. It also owns the running selection in checkedImages, whose order drives the
 * badge numbers from getSelectorNumber, the membership checks and the edit-path copying. Filter,
 * cut, camera pre-config and two multiple-edit configs are stored as nested objects, and attaching
 * a filter config strips that object's own camera pre-config.
 */
package com.ctrip.basecomponents.pic.album.core;

import com.ctrip.basecomponents.pic.support.ImageInfo;
import com.ctrip.basecomponents.utils.BaseCompLanguage;
import com.eltatro.train.R;

import ctrip.base.ui.imageeditor.multipleedit.model.CTMultipleImagesEditConfig;

import java.io.Serializable;
import java.util.ArrayList;

public class BCAlbumConfig implements Serializable {

  public static final String CORE_ID = "core_id";
  /**
   * Fallbacks for getMaxCount and getMaxImageFileSize; the size default works out to 204800.
   */
  public final int DEFAULT_SELECTED_COUNT = 9;
  public final int DEFAULT_MAX_FILE_SIZE = 200 * 1024;


  public enum AlbumTheme{
    BLUE, GREEN
  }

  public enum ViewMode{
    IMG, VIDEO, MULTI
  }
  private AlbumTheme mTheme = null;
  /**
   * Public and unvalidated; it stays null unless a caller assigns it.
   */
  public String fileProviderAuthority = null;
  //select result
  public ArrayList<ImageInfo> checkedImages = new ArrayList<>();

  //max selected count
  private int mMaxCount = DEFAULT_SELECTED_COUNT;
  private int maxImageFileSize = DEFAULT_MAX_FILE_SIZE;
  private boolean canEditImage = false;
  private boolean isShowCameraIcon = false;
  private boolean isShowWhite = false;
  /**
   * Null until showViewMode is called; getViewMode then defaults it to IMG and keeps that value.
   */
  private ViewMode mViewMode = null;

  private AlbumTheme albumTheme = null;
  private boolean isForceUpload = false;
  private boolean isPublicNet = false;
  private boolean isNeedPicInfo = false;
  private boolean isHideTakePhoto;
  private boolean isClickSelect = false;
  private String buChannel = "";

  private String cameraMaskImageUrl = "";
  private AlbumFilterConfig filterConfig;
  private String finishText = null;
  private AlbumCutConfig cutConfig;
  private com.ctrip.basecomponents.pic.edit.config.CTMultipleImagesEditConfig multipleImagesEditConfig;
  private ctrip.base.ui.imageeditor.multipleedit.model.CTMultipleImagesEditConfig mMultipleImagesEditConfigV2;
  private ImageTakePreConfig imageTakePreConfig;

  public BCAlbumConfig() {
  }

  //可多选时，点击白色空白区域即可选择
  public BCAlbumConfig canClickSelect() {
    isClickSelect = true;
    return this;
  }

  public BCAlbumConfig canEditImage() {
    canEditImage = true;
    return this;
  }

  public BCAlbumConfig forceUpload() {
    isForceUpload = true;
    return this;
  }

  public AlbumTheme getAlbumTheme(){
    if(albumTheme == null){
      albumTheme = AlbumTheme.BLUE;
    }
    return albumTheme;
  }

  public String getBuChannel() {
    if(buChannel == null){
      buChannel = "";
    }
    return buChannel;
  }

  public AlbumCutConfig getCutConfig() {
    return cutConfig;
  }

  public AlbumFilterConfig getFilterConfig() {
    return filterConfig;
  }

  public String getFinishText() {
    // Both null and empty fall back to the localized done string, which is cached so later calls
    // skip the lookup.
    if (finishText == null || "".equals(finishText)) {
      finishText = BaseCompLanguage.getString(R.string.key_image_select_text_done);
    }

    return finishText;
  }

  public ImageTakePreConfig getImageTakePreConfig() {
    return imageTakePreConfig;
  }

  public String getMaskImageUrl() {
    if(null == cameraMaskImageUrl){
      cameraMaskImageUrl = "";
    }
    return cameraMaskImageUrl;
  }

  public int getMaxCount() {
    return mMaxCount > 0 ? mMaxCount : DEFAULT_SELECTED_COUNT;
  }

  public int getMaxImageFileSize() {
    return maxImageFileSize > 0 ? maxImageFileSize : DEFAULT_MAX_FILE_SIZE;
  }

  public com.ctrip.basecomponents.pic.edit.config.CTMultipleImagesEditConfig getMultipleImagesEditConfig() {
    return multipleImagesEditConfig;
  }

  public CTMultipleImagesEditConfig getMultipleImagesEditConfigV2() {
    return mMultipleImagesEditConfigV2;
  }

  public String getNextText() {
    // Returns the same text as the finish button; setNextText writes the same field.
    return getFinishText();
  }

  public String getSelectorNumber(ImageInfo imageInfo){
    // The position is 1-based in selection order and is found through ImageInfo equality; e.g. the
    // third checked image gives "3", and an unchecked one gives "0".
    return String.valueOf(checkedImages.indexOf(imageInfo)+1);
  }

  public ViewMode getViewMode(){
    if(mViewMode==null){
      mViewMode = ViewMode.IMG;
    }
    return mViewMode;
  }

  public boolean hasContains(ImageInfo imageInfo){
    return checkedImages.indexOf(imageInfo)>=0;
  }

  public BCAlbumConfig hideTakePhoto(boolean isHideTakePhoto) {
    this.isHideTakePhoto = isHideTakePhoto;
    return this;
  }

  public boolean isCanEditImage() {
    return canEditImage;
  }

  public boolean isClickSelect() {
    //单选时不启用点击选择
    if (getMaxCount() == 1) {
      return false;
    }
    return isClickSelect;
  }

  /**
   * Returns 1 or 0 rather than a boolean.
   */
  public int isForceUpload() {

    if (isForceUpload) {
      return 1;
    }
    return 0;
  }

  public boolean isHideTakePhoto() {
    return isHideTakePhoto;
  }

  public boolean isNeedPicInfo() {
    return isNeedPicInfo;
  }

  public boolean isPublic() {
    return isPublicNet;
  }

  public boolean isShowCameraIcon() {
    return isShowCameraIcon;
  }

  public boolean isShowWhite() {
    return isShowWhite;
  }

  public BCAlbumConfig needPicInfo() {
    isNeedPicInfo = true;
    return this;
  }

  public void removeImage(ImageInfo imageInfo) {

    for (int i = 0; i < checkedImages.size(); i++) {
      // Matches by comparing the id field with == rather than by equality, and a null argument
      // leaves the list untouched.
      if (imageInfo!=null && imageInfo.id == checkedImages.get(i).id) {
        checkedImages.remove(checkedImages.get(i));
      }
    }

  }

  public BCAlbumConfig setAlbumTheme(AlbumTheme theme) {
    albumTheme = theme;
    return this;
  }

  public BCAlbumConfig setBUChannel(String bukey) {
    buChannel = bukey;
    return this;
  }

  public BCAlbumConfig setCutConfig(
      AlbumCutConfig cutConfig) {
    this.cutConfig = cutConfig;
    return this;
  }

  public BCAlbumConfig setFilterConfig(
      AlbumFilterConfig filterConfig) {

    // Clears the camera pre-config on the passed object itself, so the caller's instance changes
    // too; this album's own pre-config is kept separately through setImageTakePreConfig.
    if(null != filterConfig){
      filterConfig.setImageTakePreConfig(null);
    }

    this.filterConfig = filterConfig;
    return this;
  }

  public BCAlbumConfig setFinishText(String finishText) {
    this.finishText = finishText;
    return this;
  }

  public BCAlbumConfig setImageTakePreConfig(
      ImageTakePreConfig imageTakePreConfig) {
    this.imageTakePreConfig = imageTakePreConfig;
    return this;
  }

  public BCAlbumConfig setMaskImageUrl(String imgUrl){
    cameraMaskImageUrl = imgUrl;
    return this;
  }

  public BCAlbumConfig setMaxCount(int maxCount) {

    // Values below 1 are ignored and the previous count stays; e.g. setMaxCount(0) on a new config
    // keeps 9.
    if(maxCount < 1){
      return this;
    }
    mMaxCount = maxCount;
    return this;
  }

  public BCAlbumConfig setMaxImageFileSize(int size) {
    // Same rule as setMaxCount: a size below 1 keeps the current limit, which is 204800 by
    // default.
    if(size < 1){
      return this;
    }
    maxImageFileSize = size;

    return this;
  }

  public BCAlbumConfig setMultipleImagesEditConfig(
      com.ctrip.basecomponents.pic.edit.config.CTMultipleImagesEditConfig multipleImagesEditConfig) {
    this.multipleImagesEditConfig = multipleImagesEditConfig;
    return this;
  }

  /**
   * This overload takes the imported editor config type and fills the V2 field, which is separate
   * from the field the other overload sets.
   */
  public BCAlbumConfig setMultipleImagesEditConfig(CTMultipleImagesEditConfig config){
    mMultipleImagesEditConfigV2=config;
    return this;
  }

  /**
   * @deprecated 请使用 {@link #setFinishText(String)}
   */
  @Deprecated
  public BCAlbumConfig setNextText(String nextText) {
    // Writes the same field as setFinishText, so whichever of the two is called last wins.
    finishText = nextText;
    return this;
  }

  public BCAlbumConfig setPublicNet() {
    isPublicNet = true;
    return this;
  }

  public BCAlbumConfig showCameraIcon() {
    isShowCameraIcon = true;
    return this;
  }

  public BCAlbumConfig showViewMode(ViewMode viewMode){
    mViewMode = viewMode;
    return this;
  }

  public BCAlbumConfig showWhite() {
    isShowWhite = true;
    return this;
  }

  public void transCheckedImageInfo(ImageInfo imageInfo){

    // Looks the entry up by ImageInfo equality, then copies its edit path onto the argument; an
    // image that is not checked is left unchanged.
    int index = checkedImages.indexOf(imageInfo);
    if(index>=0){
      ImageInfo dest = checkedImages.get(index);
      imageInfo.editPath = dest.editPath;
    }
  }

}
