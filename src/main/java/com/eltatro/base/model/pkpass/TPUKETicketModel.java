/*
 * Describes one electronic ticket for a passenger: journey, passenger and ticket types, a
 * passenger id and four URL strings, PkPassUrl, GooglePassUrl, AllGooglePassUrl and PDFUrl.
 * TPLocalPkPassModel keeps a list of these under eTickets.
 */
package com.eltatro.base.model.pkpass;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;

public class TPUKETicketModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String JourneyType;
    /**
     * A primitive long, so an unset id reads 0 rather than null, and 0 cannot be told apart from
     * an id that was never set.
     */
    private long PassengerID;
    private String PassengerType;
    private String TicketType;

    /**
     * The four URLs are plain strings with no format check and no link to one another; each is
     * null until its setter runs.
     */
    private String PkPassUrl;
    private String GooglePassUrl;
    /**
     * Distinct from GooglePassUrl; setting one leaves the other unchanged.
     */
    private String AllGooglePassUrl;
    private String PDFUrl;

    public String getAllGooglePassUrl() {
        return AllGooglePassUrl;
    }

    public String getGooglePassUrl() {
        return GooglePassUrl;
    }

    public String getJourneyType() {
        return JourneyType;
    }

    public String getPDFUrl() {
        return PDFUrl;
    }

    public long getPassengerID() {
        return PassengerID;
    }

    public String getPassengerType() {
        return PassengerType;
    }

    public String getPkPassUrl() {
        return PkPassUrl;
    }

    public String getTicketType() {
        return TicketType;
    }

    public void setAllGooglePassUrl(String AllGooglePassUrl) {
        this.AllGooglePassUrl = AllGooglePassUrl;
    }

    public void setGooglePassUrl(String GooglePassUrl) {
        this.GooglePassUrl = GooglePassUrl;
    }

    public void setJourneyType(String JourneyType) {
        this.JourneyType = JourneyType;
    }

    public void setPDFUrl(String PDFUrl) {
        this.PDFUrl = PDFUrl;
    }

    public void setPassengerID(long PassengerID) {
        this.PassengerID = PassengerID;
    }

    public void setPassengerType(String PassengerType) {
        this.PassengerType = PassengerType;
    }

    public void setPkPassUrl(String PkPassUrl) {
        this.PkPassUrl = PkPassUrl;
    }

    public void setTicketType(String TicketType) {
        this.TicketType = TicketType;
    }
}
