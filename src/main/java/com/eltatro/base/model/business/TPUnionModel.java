package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Holds seven independent string values with plain getters and setters. Every field starts null,
 * and each setter overwrites its field without checks, so an empty or null value is passed on as
 * is.
 */
public class TPUnionModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String AllianceId;

    /**
     * The setters for OUID and SID assign through this because each parameter has the same name as
     * its field; the other setters use a lower-case parameter instead.
     */
    private String OUID;
    private String PageId;
    private String PpcId;
    private String SID;

    private String Source;
    /**
     * The only field named in lower case; its getter and setter follow that name directly.
     */
    private String utmSource;

    public String getAllianceId() {
        return AllianceId;
    }

    public String getOUID() {
        return OUID;
    }

    public String getPageId() {
        return PageId;
    }

    public String getPpcId() {
        return PpcId;
    }

    public String getSID() {
        return SID;
    }

    public String getSource() {
        return Source;
    }

    public String getUtmSource() {
        return utmSource;
    }

    public void setAllianceId(String allianceId) {
        AllianceId = allianceId;
    }

    public void setOUID(String OUID) {
        this.OUID = OUID;
    }

    public void setPageId(String pageId) {
        PageId = pageId;
    }

    public void setPpcId(String ppcId) {
        PpcId = ppcId;
    }

    public void setSID(String SID) {
        this.SID = SID;
    }

    public void setSource(String source) {
        Source = source;
    }

    public void setUtmSource(String utmSource) {
        this.utmSource = utmSource;
    }
}
