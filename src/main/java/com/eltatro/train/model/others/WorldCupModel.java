/*
 * Holds a city name and an image-data string on top of TrainPalBaseModel. Each getter and setter
 * first hands the call to a handler from ASMUtils.getInterface under this class's own key, using
 * indices 1 to 4 in the order getCity, setCity, getImgData, setImgData, and uses the fields only
 * when no handler is returned.
 */
package com.eltatro.train.model.others;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseModel;

public class WorldCupModel extends TrainPalBaseModel {

    private String city;
    private String ImgData;

    public String getCity() {
        if (ASMUtils.getInterface("b26eff0077c86993fdd66b02275f1ebe", 1) != null) {
            return (String) ASMUtils.getInterface("b26eff0077c86993fdd66b02275f1ebe", 1).accessFunc(1, new Object[0], this);
        }
        return city;
    }

    public void setCity(String city) {
        if (ASMUtils.getInterface("b26eff0077c86993fdd66b02275f1ebe", 2) != null) {
            ASMUtils.getInterface("b26eff0077c86993fdd66b02275f1ebe", 2).accessFunc(2, new Object[]{city}, this);
            return;
        }
        // The this prefix is needed because the parameter shadows the field city; setImgData needs
        // none because its parameter is spelled imgData.
        this.city = city;
    }

    public String getImgData() {
        if (ASMUtils.getInterface("b26eff0077c86993fdd66b02275f1ebe", 3) != null) {
            return (String) ASMUtils.getInterface("b26eff0077c86993fdd66b02275f1ebe", 3).accessFunc(3, new Object[0], this);
        }
        return ImgData;
    }

    public void setImgData(String imgData) {
        if (ASMUtils.getInterface("b26eff0077c86993fdd66b02275f1ebe", 4) != null) {
            ASMUtils.getInterface("b26eff0077c86993fdd66b02275f1ebe", 4).accessFunc(4, new Object[]{imgData}, this);
            return;
        }
        ImgData = imgData;
    }
}
