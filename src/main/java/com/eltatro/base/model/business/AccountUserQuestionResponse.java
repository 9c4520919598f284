/*
 * Extends the base network response with one nested FlagMap that groups ten account values,
 * including a questionnaire title. The response object only holds the map. Every value in FlagMap
 * is kept as a String, so callers must do any numeric or boolean reading themselves.
 */
package com.eltatro.base.model.business;

import com.eltatro.base.component.network.model.TPBaseResponse;

import java.io.Serializable;

/******************************************************
 * 类描述： 账户调查问卷接口返回参数
 ******************************************************/
public class AccountUserQuestionResponse extends TPBaseResponse {

    /**
     * Null until setFlagMap is called. getFlagMap returns it unchecked, so callers must test for
     * null before reading any value from it.
     */
    private FlagMap flagMap;

    public FlagMap getFlagMap() {
        return flagMap;
    }

    public void setFlagMap(FlagMap flagMap) {
        this.flagMap = flagMap;
    }

    /**
     * Because it is static, it can be built without an outer response instance. Implementing
     * Serializable lets Java serialization write it out, which requires its fields to be
     * serializable as well; every field is a String, which meets that requirement.
     */
    public static class FlagMap implements Serializable{
        private String carnetNumber;
        private String freeUpgradePlus;
        private String isNewPaidUser;
        private String palWallet;
        private String promoCodeNumber;
        private String questionnaireTitle;
        private String garvoRiaNumber;
        /**
         * Stored as a String rather than a boolean, so any yes/no test on it becomes a string
         * comparison that must also handle null.
         */
        private String showQuestionnaire;
        private String specialDeals;
        private String trainpalCardNumber;

        public String getCarnetNumber() {
            return carnetNumber;
        }

        public String getFreeUpgradePlus() {
            return freeUpgradePlus;
        }

        public String getIsNewPaidUser() {
            return isNewPaidUser;
        }

        public String getPalWallet() {
            return palWallet;
        }

        public String getPromoCodeNumber() {
            return promoCodeNumber;
        }

        public String getQuestionnaireTitle() {
            return questionnaireTitle;
        }

        public String getGarvoRiaNumber() {
            return garvoRiaNumber;
        }

        public String getShowQuestionnaire() {
            return showQuestionnaire;
        }

        public String getSpecialDeals() {
            return specialDeals;
        }

        public String getTrainpalCardNumber() {
            return trainpalCardNumber;
        }

        public void setCarnetNumber(String carnetNumber) {
            this.carnetNumber = carnetNumber;
        }

        public void setFreeUpgradePlus(String freeUpgradePlus) {
            this.freeUpgradePlus = freeUpgradePlus;
        }

        public void setIsNewPaidUser(String isNewPaidUser) {
            this.isNewPaidUser = isNewPaidUser;
        }

        public void setPalWallet(String palWallet) {
            this.palWallet = palWallet;
        }

        public void setPromoCodeNumber(String promoCodeNumber) {
            this.promoCodeNumber = promoCodeNumber;
        }

        public void setQuestionnaireTitle(String questionnaireTitle) {
            this.questionnaireTitle = questionnaireTitle;
        }

        public void setGarvoRiaNumber(String garvoRiaNumber) {
            this.garvoRiaNumber = garvoRiaNumber;
        }

        public void setShowQuestionnaire(String showQuestionnaire) {
            this.showQuestionnaire = showQuestionnaire;
        }

        public void setSpecialDeals(String specialDeals) {
            this.specialDeals = specialDeals;
        }

        public void setTrainpalCardNumber(String trainpalCardNumber) {
            this.trainpalCardNumber = trainpalCardNumber;
        }
    }
}
