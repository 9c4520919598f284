/*
 * Holds a certificate's country, number and int type code as a plain bean with no validation.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TPCertInfoModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String CertCountry;
    private String CertNumber;
    /**
     * CertType is an int that defaults to 0 when unset; the meaning of each code is not defined in
     * this class.
     */
    private int CertType;

    public String getCertCountry() {
        return this.CertCountry;
    }

    public String getCertNumber() {
        return this.CertNumber;
    }

    public int getCertType() {
        return this.CertType;
    }

    public void setCertCountry(String str) {
        this.CertCountry = str;
    }

    public void setCertNumber(String str) {
        this.CertNumber = str;
    }

    public void setCertType(int i) {
        this.CertType = i;
    }

}
