package com.eltatro.train.model.business;


import java.util.List;

/**
 * Bundles three parts: message settings, check-user data and profile data. Each is null until set,
 * and none depends on another.
 */
public class TPGetUserInfoModel extends TrainPalBaseModel {
    private TouchMessageConfigDTO touchMessageConfig;
    private TpCheckUserResponseDataDTO tpCheckUserResponseData;
    private TPGetUserInfoResponseDataModel userInfoData;

    public TouchMessageConfigDTO getTouchMessageConfig() {
        return touchMessageConfig;
    }

    public TpCheckUserResponseDataDTO getTpCheckUserResponseData() {
        return tpCheckUserResponseData;
    }

    public TPGetUserInfoResponseDataModel getUserInfoData() {
        return userInfoData;
    }

    public void setTouchMessageConfig(TouchMessageConfigDTO touchMessageConfig) {
        this.touchMessageConfig = touchMessageConfig;
    }

    public void setTpCheckUserResponseData(TpCheckUserResponseDataDTO tpCheckUserResponseData) {
        this.tpCheckUserResponseData = tpCheckUserResponseData;
    }

    public void setUserInfoData(TPGetUserInfoResponseDataModel userInfoData) {
        this.userInfoData = userInfoData;
    }

    /**
     * Message settings holding a single switch.
     */
    public static class TouchMessageConfigDTO extends TrainPalBaseModel{
        /**
         * Boxed Boolean, so it can be null, true or false; unboxing a null value throws
         * NullPointerException.
         */
        private Boolean surveyEDMSwitch;

        /**
         * Returns the boxed value as stored; test it for null before using it in an if.
         */
        public Boolean isSurveyEDMSwitch() {
            return surveyEDMSwitch;
        }

        public void setSurveyEDMSwitch(Boolean surveyEDMSwitch) {
            this.surveyEDMSwitch = surveyEDMSwitch;
        }
    }

    /**
     * Check-user data; every flag here is a boxed Boolean, and each may be null when never set.
     */
    public static class TpCheckUserResponseDataDTO extends TrainPalBaseModel{
        private List<AccountCardInfosDTO> accountCardInfos;
        private String auth;
        private String birthDate;
        private String email;
        private String firstName;
        private Boolean getNewUserCoupon;
        private String inviteCode;
        private Boolean isRegist;
        private Boolean isSubscribe;
        private Boolean isTempTripUser;
        private String lastName;
        private String tripToken;
        private String tripUid;
        private Boolean _noticePushSwitch;

        public List<AccountCardInfosDTO> getAccountCardInfos() {
            return accountCardInfos;
        }

        public String getAuth() {
            return auth;
        }

        public String getBirthDate() {
            return birthDate;
        }

        public String getEmail() {
            return email;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getInviteCode() {
            return inviteCode;
        }

        public String getLastName() {
            return lastName;
        }

        public String getTripToken() {
            return tripToken;
        }

        public String getTripUid() {
            return tripUid;
        }

        /**
         * The field name itself starts with get, so its getter reads isGetNewUserCoupon.
         */
        public Boolean isGetNewUserCoupon() {
            return getNewUserCoupon;
        }

        /**
         * Accessors keep the field's is prefix, giving isIsRegist, isIsSubscribe and
         * isIsTempTripUser. Renaming a field or accessor breaks code that calls it by this name.
         */
        public Boolean isIsRegist() {
            return isRegist;
        }

        public Boolean isIsSubscribe() {
            return isSubscribe;
        }

        public Boolean isIsTempTripUser() {
            return isTempTripUser;
        }

        /**
         * The leading underscore of the field is kept in both accessor names.
         */
        public Boolean is_noticePushSwitch() {
            return _noticePushSwitch;
        }

        /**
         * Stores the list as given, not a copy; it may be null or empty, so handle both before
         * iterating.
         */
        public void setAccountCardInfos(
                List<AccountCardInfosDTO> accountCardInfos) {
            this.accountCardInfos = accountCardInfos;
        }

        public void setAuth(String auth) {
            this.auth = auth;
        }

        public void setBirthDate(String birthDate) {
            this.birthDate = birthDate;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setFirstName(String firstName) {
            this.firstName = firstName;
        }

        public void setGetNewUserCoupon(Boolean getNewUserCoupon) {
            this.getNewUserCoupon = getNewUserCoupon;
        }

        public void setInviteCode(String inviteCode) {
            this.inviteCode = inviteCode;
        }

        public void setIsRegist(Boolean isRegist) {
            this.isRegist = isRegist;
        }

        public void setIsSubscribe(Boolean isSubscribe) {
            this.isSubscribe = isSubscribe;
        }

        public void setIsTempTripUser(Boolean isTempTripUser) {
            this.isTempTripUser = isTempTripUser;
        }

        public void setLastName(String lastName) {
            this.lastName = lastName;
        }

        public void setTripToken(String tripToken) {
            this.tripToken = tripToken;
        }

        public void setTripUid(String tripUid) {
            this.tripUid = tripUid;
        }

        public void set_noticePushSwitch(Boolean _noticePushSwitch) {
            this._noticePushSwitch = _noticePushSwitch;
        }

        /**
         * One stored card. Expiry month and year are strings, and the two statuses and the
         * fast-pay flag are boxed, so each may be null.
         */
        public static class AccountCardInfosDTO extends TrainPalBaseModel{
            private String cardHolder;
            private String cardID;
            private String cardNum;
            private String cardType;
            private String expiryMonth;
            private Integer expiryStatus;
            private String expiryYear;
            private Boolean canFastPay;
            private String postCode;
            private Integer fastPayStatus;

            public String getCardHolder() {
                return cardHolder;
            }

            public String getCardID() {
                return cardID;
            }

            public String getCardNum() {
                return cardNum;
            }

            public String getCardType() {
                return cardType;
            }

            public String getExpiryMonth() {
                return expiryMonth;
            }

            /**
             * Integer, not int; assigning a null value to an int throws NullPointerException.
             */
            public Integer getExpiryStatus() {
                return expiryStatus;
            }

            public String getExpiryYear() {
                return expiryYear;
            }

            public Integer getFastPayStatus() {
                return fastPayStatus;
            }

            public String getPostCode() {
                return postCode;
            }

            public Boolean isCanFastPay() {
                return canFastPay;
            }

            public void setCanFastPay(Boolean canFastPay) {
                this.canFastPay = canFastPay;
            }

            public void setCardHolder(String cardHolder) {
                this.cardHolder = cardHolder;
            }

            public void setCardID(String cardID) {
                this.cardID = cardID;
            }

            public void setCardNum(String cardNum) {
                this.cardNum = cardNum;
            }

            public void setCardType(String cardType) {
                this.cardType = cardType;
            }

            public void setExpiryMonth(String expiryMonth) {
                this.expiryMonth = expiryMonth;
            }

            public void setExpiryStatus(Integer expiryStatus) {
                this.expiryStatus = expiryStatus;
            }

            public void setExpiryYear(String expiryYear) {
                this.expiryYear = expiryYear;
            }

            public void setFastPayStatus(Integer fastPayStatus) {
                this.fastPayStatus = fastPayStatus;
            }

            public void setPostCode(String postCode) {
                this.postCode = postCode;
            }
        }
    }
}
