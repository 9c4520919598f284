/*
 * Holds one optional finish-button text for the camera step; it is null until set and has no
 * default.
 */
package com.ctrip.basecomponents.pic.album.core;

import java.io.Serializable;

public class ImageTakePreConfig implements Serializable {

  private String finishText;

  public String getFinishText() {
    return finishText;
  }

  public void setFinishText(String finishText) {
    this.finishText = finishText;
  }
}
