/*
 * Gathers the inputs a local payment may use into one object: addition, business, exchange,
 * extension, store, bus, price, GarvoRia and wallet models, a place response, an inbound and an
 * outbound journey, and a multiple-tickets flag. Nothing here decides which of these must be
 * present. Each field stays null, or false for the flag, until its own setter runs, so readers
 * must handle whatever a given flow leaves unset. Both TPLocalPayment3DSModel and
 * TPLocalPaymentCompletedModel hold a reference to an instance of this class.
 */
package com.eltatro.base.model.payment.local;

import com.eltatro.base.model.business.TrainPalBaseModel;
import com.eltatro.base.model.payment.business.TPPaymentAdditionModel;
import com.eltatro.base.model.payment.business.TPPaymentBusinessModel;
import com.eltatro.base.model.payment.business.TPPaymentExchangeModel;
import com.eltatro.base.model.payment.business.TPPaymentJourneyModel;
import com.eltatro.base.model.payment.business.TPPaymentPalStoreModel;
import com.eltatro.base.model.payment.business.TPPaymentPlaceResponseModel;
import com.eltatro.base.model.payment.business.TPPaymentPlusBusModel;
import com.eltatro.base.model.payment.business.TPPaymentPriceModel;
import com.eltatro.base.model.payment.business.TPPaymentGarvoRiaModel;
import com.eltatro.base.model.payment.business.TPPaymentWalletModel;
import com.eltatro.base.model.payment.common.TPPaymentExtensionModel;

public class TPLocalPaymentParamModel extends TrainPalBaseModel {

    private TPPaymentAdditionModel paymentAdditionModel;
    private TPPaymentBusinessModel paymentBusinessModel;
    private TPPaymentExchangeModel paymentExchangeModel;
    /**
     * This is the same TPPaymentExtensionModel type that the helper models hold, so a single
     * extension object can be shared between a helper and these parameters.
     */
    private TPPaymentExtensionModel paymentExtensionModel;
    private TPPaymentPalStoreModel paymentPalStoreModel;
    private TPPaymentPlusBusModel paymentPlusBusModel;
    private TPPaymentPriceModel paymentPriceModel;
    private TPPaymentGarvoRiaModel paymentGarvoRiaModel;
    private TPPaymentWalletModel paymentWalletModel;
    private TPPaymentPlaceResponseModel placeResponseModel;
    /**
     * A primitive, so it reads false rather than null when never set. The accessors are
     * isMultipleTickets and setMultipleTickets, which makes the bean property name multipleTickets
     * while the field keeps the "is" prefix. Binding by field name and binding by accessor
     * therefore see different names.
     */
    private boolean isMultipleTickets;
    /**
     * The inbound and outbound journeys share one type but are set separately. Code must not
     * assume outJourneyModel is filled just because inJourneyModel is, or the reverse.
     */
    private TPPaymentJourneyModel inJourneyModel;
    private TPPaymentJourneyModel outJourneyModel;

    public TPPaymentJourneyModel getInJourneyModel() {
        return inJourneyModel;
    }

    public TPPaymentJourneyModel getOutJourneyModel() {
        return outJourneyModel;
    }

    public TPPaymentAdditionModel getPaymentAdditionModel() {
        return paymentAdditionModel;
    }

    public TPPaymentBusinessModel getPaymentBusinessModel() {
        return paymentBusinessModel;
    }

    public TPPaymentExchangeModel getPaymentExchangeModel() {
        return paymentExchangeModel;
    }

    public TPPaymentExtensionModel getPaymentExtensionModel() {
        return paymentExtensionModel;
    }

    public TPPaymentPalStoreModel getPaymentPalStoreModel() {
        return paymentPalStoreModel;
    }

    public TPPaymentPlusBusModel getPaymentPlusBusModel() {
        return paymentPlusBusModel;
    }

    public TPPaymentPriceModel getPaymentPriceModel() {
        return paymentPriceModel;
    }

    public TPPaymentGarvoRiaModel getPaymentGarvoRiaModel() {
        return paymentGarvoRiaModel;
    }

    public TPPaymentWalletModel getPaymentWalletModel() {
        return paymentWalletModel;
    }

    public TPPaymentPlaceResponseModel getPlaceResponseModel() {
        return placeResponseModel;
    }

    public boolean isMultipleTickets() {
        return isMultipleTickets;
    }

    public void setInJourneyModel(TPPaymentJourneyModel inJourneyModel) {
        this.inJourneyModel = inJourneyModel;
    }

    public void setMultipleTickets(boolean multipleTickets) {
        // Assigns without "this." because the parameter name multipleTickets differs from the
        // field name and does not shadow it.
        isMultipleTickets = multipleTickets;
    }

    public void setOutJourneyModel(TPPaymentJourneyModel outJourneyModel) {
        this.outJourneyModel = outJourneyModel;
    }

    public void setPaymentAdditionModel(TPPaymentAdditionModel paymentAdditionModel) {
        this.paymentAdditionModel = paymentAdditionModel;
    }

    public void setPaymentBusinessModel(TPPaymentBusinessModel paymentBusinessModel) {
        this.paymentBusinessModel = paymentBusinessModel;
    }

    public void setPaymentExchangeModel(TPPaymentExchangeModel paymentExchangeModel) {
        this.paymentExchangeModel = paymentExchangeModel;
    }

    public void setPaymentExtensionModel(TPPaymentExtensionModel paymentExtensionModel) {
        this.paymentExtensionModel = paymentExtensionModel;
    }

    public void setPaymentPalStoreModel(TPPaymentPalStoreModel paymentPalStoreModel) {
        this.paymentPalStoreModel = paymentPalStoreModel;
    }

    public void setPaymentPlusBusModel(TPPaymentPlusBusModel paymentPlusBusModel) {
        this.paymentPlusBusModel = paymentPlusBusModel;
    }

    public void setPaymentPriceModel(TPPaymentPriceModel paymentPriceModel) {
        this.paymentPriceModel = paymentPriceModel;
    }

    public void setPaymentGarvoRiaModel(TPPaymentGarvoRiaModel paymentGarvoRiaModel) {
        this.paymentGarvoRiaModel = paymentGarvoRiaModel;
    }

    public void setPaymentWalletModel(TPPaymentWalletModel paymentWalletModel) {
        this.paymentWalletModel = paymentWalletModel;
    }

    public void setPlaceResponseModel(TPPaymentPlaceResponseModel placeResponseModel) {
        this.placeResponseModel = placeResponseModel;
    }
}
