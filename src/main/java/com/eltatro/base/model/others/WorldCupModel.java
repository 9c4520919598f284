/*
 * Pairs a city name with image data held as a string. Both values are stored and returned
 * unchanged, with no decoding or size check here, and each stays null until its setter runs.
 */
package com.eltatro.base.model.others;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;

public class WorldCupModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String ImgData;
    private String city;

    public String getCity() {
        return this.city;
    }

    public String getImgData() {
        return this.ImgData;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setImgData(String imgData) {
        this.ImgData = imgData;
    }
}
