/*
 * Holds one language choice: a locale code, the two display names and a selected flag. Setting the
 * locale code also splits it into separate language and country parts.
 */
package com.eltatro.language.model;

import com.eltatro.train.model.business.TrainPalBaseModel;
import com.eltatro.train.utils.StringUtil;

public class TPSelectLanModel extends TrainPalBaseModel {

    private String localLan;

    private String localLanText;

    private String tranLanText;

    /**
     * Starts false, so a new model is unselected until LanguageUtils.setSelectLan or a caller sets
     * it.
     */
    private boolean isSelectLan = false;


    private String tpLan;

    private String tpCour;

    public boolean isSelectLan() {
        return isSelectLan;
    }

    public TPSelectLanModel() {
    }

    public void setSelectLan(boolean selectLan) {
        isSelectLan = selectLan;
    }

    public String getLocalLanText() {
        return localLanText;
    }

    public void setLocalLanText(String localLanText) {
        this.localLanText = localLanText;
    }

    public String getTranLanText() {
        return tranLanText;
    }

    public void setTranLanText(String tranLanText) {
        this.tranLanText = tranLanText;
    }

    public String getLocalLan() {
        return localLan;
    }

    /**
     * Overwrites tpLan and tpCour on every call, so any earlier setTpLan or setTpCour values are
     * replaced. For example, "fr_FR" gives "fr" and "FR". A null, empty or underscore-free value
     * gives "en" and "GB".
     */
    public void setLocalLan(String localLan) {
        this.localLan = localLan;

        if (StringUtil.emptyOrNull(localLan) || !localLan.contains("_")) {
            tpLan = "en";
            tpCour = "GB";
            return;
        }

        String[] lanArray = localLan.split("_");
        // Only an exact two-part split is used. "a_b_c" gives three parts and falls back to en/GB.
        // "fr_" also falls back, because split drops the trailing empty part and leaves one
        // element.
        if (lanArray != null && lanArray.length == 2) {
            tpLan = lanArray[0];
            tpCour = lanArray[1];
        } else {
            tpLan = "en";
            tpCour = "GB";
        }

    }

    public String getTpLan() {
        return tpLan;
    }

    public void setTpLan(String tpLan) {
        this.tpLan = tpLan;
    }

    public String getTpCour() {
        return tpCour;
    }

    public void setTpCour(String tpCour) {
        this.tpCour = tpCour;
    }
}
