/*
 * Holds one garvoria holder's personal and image data as a plain bean: each field is read and
 * written only through its own getter and setter, and none of them checks or converts the value it
 * gets.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Garvoria holder details: names, birth date, certificate info and image URLs. BirthDate is kept
 * as an unparsed string.
 */
public class TPGarvoriaUserInfoModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String BirthDate;
    /**
     * Nested certificate model; it stays null until setCertInfo is called, so callers must
     * null-check it before reading its parts.
     */
    private TPCertInfoModel CertInfo;
    private String FirstName;
    private String LastName;
    /**
     * Spelled OrginSeeds; a serializer keyed on field names would use this spelling as the key, so
     * renaming the field changes that key.
     */
    private String OrginSeeds;
    private String QrCodeUrl;
    private String UserPicUrl;

    public String getBirthDate() {
        return this.BirthDate;
    }

    public TPCertInfoModel getCertInfo() {
        return this.CertInfo;
    }

    public String getFirstName() {
        return this.FirstName;
    }

    public String getLastName() {
        return this.LastName;
    }

    public String getOrginSeeds() {
        return this.OrginSeeds;
    }

    public String getQrCodeUrl() {
        return this.QrCodeUrl;
    }

    public String getUserPicUrl() {
        return this.UserPicUrl;
    }

    public void setBirthDate(String str) {
        this.BirthDate = str;
    }

    public void setCertInfo(TPCertInfoModel certInfoModel) {
        this.CertInfo = certInfoModel;
    }

    public void setFirstName(String str) {
        this.FirstName = str;
    }

    public void setLastName(String str) {
        this.LastName = str;
    }

    public void setOrginSeeds(String str) {
        this.OrginSeeds = str;
    }

    public void setQrCodeUrl(String str) {
        this.QrCodeUrl = str;
    }

    public void setUserPicUrl(String str) {
        this.UserPicUrl = str;
    }
}
