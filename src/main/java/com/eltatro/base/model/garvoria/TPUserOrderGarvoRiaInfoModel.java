/*
 * Stores one holder's details for a garvoria order as eight independent Strings: first and last
 * name, photo and picture locations, a QR code URL and OrginSeeds. Getters return exactly what the
 * matching setter stored, with no trimming, checks or fallbacks between fields.
 */
package com.eltatro.base.model.garvoria;

import com.eltatro.base.model.business.TrainPalBaseModel;

/**
 * One holder of a garvoria order, with name, photo and QR code fields. All of them start null.
 */
public class TPUserOrderGarvoRiaInfoModel extends TrainPalBaseModel {

    private String FirstName;
    private String LastName;
    private String LocalPhotosUrl;

    /**
     * These two lowercase fields are kept apart from LocalPhotosUrl and UserPicUrl, and nothing
     * here updates one when another changes. Callers must set each one they need.
     */
    private String localPhotoUploadPath;
    private String localPhotoDownloadPath;

    /**
     * The accessors keep this spelling, so callers must use getOrginSeeds and setOrginSeeds as
     * written.
     */
    private String OrginSeeds;
    private String QrCodeUrl;
    private String UserPicUrl;

    public String getFirstName() {
        return FirstName;
    }

    public String getLastName() {
        return LastName;
    }

    public String getLocalPhotoDownloadPath() {
        return localPhotoDownloadPath;
    }

    public String getLocalPhotoUploadPath() {
        return localPhotoUploadPath;
    }

    public String getLocalPhotosUrl() {
        return LocalPhotosUrl;
    }

    public String getOrginSeeds() {
        return OrginSeeds;
    }

    public String getQrCodeUrl() {
        return QrCodeUrl;
    }

    public String getUserPicUrl() {
        return UserPicUrl;
    }

    public void setFirstName(String firstName) {
        FirstName = firstName;
    }

    public void setLastName(String lastName) {
        LastName = lastName;
    }

    public void setLocalPhotoDownloadPath(String localPhotoDownloadPath) {
        this.localPhotoDownloadPath = localPhotoDownloadPath;
    }

    public void setLocalPhotoUploadPath(String localPhotoUploadPath) {
        this.localPhotoUploadPath = localPhotoUploadPath;
    }

    public void setLocalPhotosUrl(String localPhotosUrl) {
        LocalPhotosUrl = localPhotosUrl;
    }

    public void setOrginSeeds(String orginSeeds) {
        OrginSeeds = orginSeeds;
    }

    public void setQrCodeUrl(String qrCodeUrl) {
        QrCodeUrl = qrCodeUrl;
    }

    public void setUserPicUrl(String userPicUrl) {
        UserPicUrl = userPicUrl;
    }
}
