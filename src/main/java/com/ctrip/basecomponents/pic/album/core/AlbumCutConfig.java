/*
 * Holds crop settings for an album pick as a serializable bean; the done-text and scale-type
 * getters fill in defaults on first read and keep them, so a later explicit setter still wins.
 */
package com.ctrip.basecomponents.pic.album.core;

import android.text.TextUtils;

import com.ctrip.basecomponents.utils.BaseCompLanguage;
import com.eltatro.train.R;

public class AlbumCutConfig implements java.io.Serializable {

  /**
   * Boxed so it can stay null when no ratio was set; no range is enforced here.
   */
  private Double ratio;

  private String placeholder = "";

  private FROM_TYPE fromType = null;

  private SCALE_TYPE scaleType = null;

  private String doneText = null;

  public enum FROM_TYPE{
    FROM_OTHER, FROM_PHOTO, FROM_CAMERA
  }

  public enum SCALE_TYPE{
    RATIO_1_1, RATIO_4_3
  }

  public AlbumCutConfig() {
  }

  public Double getRatio() {
    return ratio;
  }

  public String getDoneText() {
    // Null or empty both fall back to the localized done string, which is then cached in the
    // field.
    if(TextUtils.isEmpty(doneText)){
      doneText = BaseCompLanguage.getString(R.string.key_image_select_text_done);
    }
    return doneText;
  }

  public SCALE_TYPE getScaleType() {
    if(null == scaleType){
      scaleType = SCALE_TYPE.RATIO_1_1;
    }
    return scaleType;
  }

  public void setRatio(Double ratio) {
    this.ratio = ratio;
  }

  public AlbumCutConfig setDoneText(String doneText) {
    this.doneText = doneText;
    return this;
  }

  public AlbumCutConfig setScaleType(SCALE_TYPE scaleType) {
    this.scaleType = scaleType;
    return this;
  }
}
