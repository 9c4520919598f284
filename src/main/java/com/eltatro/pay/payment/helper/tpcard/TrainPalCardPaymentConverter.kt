/*
 * Maps a TrainPalCardPaymentHelperModel into the TPLocalPaymentParamModel that the card consumer
 * hands to RouterHelper.goToPayment. convert fills five parts: business type, prices, store
 * product, order placement response and extension data. Each part is built from the helper model
 * alone, so none reads another's output and their order does not matter. Every method first offers
 * the call to PatchProxy and returns a patched result when one is supported. Each method wraps its
 * work in AppMethodBeat entry and exit marks that every return path keeps paired.
 */
package com.eltatro.pay.payment.helper.tpcard

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.payment.model.business.TPBusinessType
import com.eltatro.base.model.payment.business.TPPaymentBusinessModel
import com.eltatro.base.model.payment.business.TPPaymentPalStoreModel
import com.eltatro.base.model.payment.business.TPPaymentPlaceResponseModel
import com.eltatro.base.model.payment.business.TPPaymentPriceModel
import com.eltatro.base.model.payment.common.TPPaymentExtensionModel
import com.eltatro.base.model.payment.helper.TrainPalCardPaymentHelperModel
import com.eltatro.base.model.payment.local.TPLocalPaymentParamModel
import com.eltatro.base.util.util.CommonUtils
import com.tencent.matrix.trace.core.AppMethodBeat

/**
 * Holds one helper model; no method here writes to it, so convert can run repeatedly and builds a
 * new TPLocalPaymentParamModel each time.
 */
class TrainPalCardPaymentConverter(private val helperPaymentModel: TrainPalCardPaymentHelperModel) {
    init {
        AppMethodBeat.i(77492)
        AppMethodBeat.o(77492)
    }

    /**
     * Returns a new model with only businessType set. A helper type equal to
     * TP_RCPLUS.businessType gives TP_RCPLUS, and a TP_CARD match or any unmatched string gives
     * TP_CARD.
     */
    private fun getPaymentBusinessModel(helperPaymentModel: TrainPalCardPaymentHelperModel): TPPaymentBusinessModel {
        AppMethodBeat.i(77494)
        val result = PatchProxy.proxy(arrayOf<Any>(helperPaymentModel), this, changeQuickRedirect, false, 15922, arrayOf<Class<*>>(TrainPalCardPaymentHelperModel::class.java), TPPaymentBusinessModel::class.java)
        if (result.isSupported) {
            val result1 = result.result as TPPaymentBusinessModel
            AppMethodBeat.o(77494)
            return result1
        }
        val model = TPPaymentBusinessModel()
        val type = CommonUtils.getNotNullString(helperPaymentModel.businessType)
        // Falls back to TP_CARD unless the type is TP_RCPLUS
        var businessType = TPBusinessType.TP_CARD
        if (type != TPBusinessType.TP_CARD.businessType && type == TPBusinessType.TP_RCPLUS.businessType) {
            businessType = TPBusinessType.TP_RCPLUS
        }
        model.businessType = businessType
        AppMethodBeat.o(77494)
        return model
    }

    /**
     * Passes the helper's extension model through unchanged; it may be null, and convert stores a
     * null without checking it.
     */
    private fun getPaymentExtensionModel(helperPaymentModel: TrainPalCardPaymentHelperModel): TPPaymentExtensionModel? {
        AppMethodBeat.i(77498)
        val result = PatchProxy.proxy(arrayOf<Any>(helperPaymentModel), this, changeQuickRedirect, false, 15926, arrayOf<Class<*>>(TrainPalCardPaymentHelperModel::class.java), TPPaymentExtensionModel::class.java)
        if (result.isSupported) {
            val result1 = result.result as TPPaymentExtensionModel?
            AppMethodBeat.o(77498)
            return result1
        }
        val extensionModel = helperPaymentModel.extensionModel
        AppMethodBeat.o(77498)
        return extensionModel
    }

    /**
     * Wraps the helper's palStoreProductModel in a new TPPaymentPalStoreModel, even when that
     * product is null; getPaymentPriceModel reads the same product for its currency.
     */
    private fun getPaymentPalStoreModel(helperPaymentModel: TrainPalCardPaymentHelperModel): TPPaymentPalStoreModel {
        AppMethodBeat.i(77497)
        val result = PatchProxy.proxy(arrayOf<Any>(helperPaymentModel), this, changeQuickRedirect, false, 15925, arrayOf<Class<*>>(TrainPalCardPaymentHelperModel::class.java), TPPaymentPalStoreModel::class.java)
        if (result.isSupported) {
            val result1 = result.result as TPPaymentPalStoreModel
            AppMethodBeat.o(77497)
            return result1
        }
        val model = TPPaymentPalStoreModel()
        model.productModel = helperPaymentModel.palStoreProductModel
        AppMethodBeat.o(77497)
        return model
    }

    /**
     * Copies order fields from createOrderResponseModel.data into a new
     * TPPaymentPlaceResponseModel. The response, its data and its responseStatus are dereferenced
     * without null checks, so all three must be set before convert runs.
     */
    private fun getPaymentPlaceResponseModel(helperPaymentModel: TrainPalCardPaymentHelperModel): TPPaymentPlaceResponseModel {
        AppMethodBeat.i(77496)
        val result = PatchProxy.proxy(arrayOf<Any>(helperPaymentModel), this, changeQuickRedirect, false, 15924, arrayOf<Class<*>>(TrainPalCardPaymentHelperModel::class.java), TPPaymentPlaceResponseModel::class.java)
        if (result.isSupported) {
            val result1 = result.result as TPPaymentPlaceResponseModel
            AppMethodBeat.o(77496)
            return result1
        }
        val trainPalCreateOrderResponseModel = helperPaymentModel.createOrderResponseModel
        val trainPalCreateOrderResponseDataModel = trainPalCreateOrderResponseModel.data
        val model = TPPaymentPlaceResponseModel()
        model.payToken = trainPalCreateOrderResponseDataModel.payToken
        // placeID and orderID (set further down) both receive data.orderID.
        model.placeID = trainPalCreateOrderResponseDataModel.orderID
        model.orderStatusName = trainPalCreateOrderResponseDataModel.orderStatusName
        model.isPayable = trainPalCreateOrderResponseDataModel.isPayable
        model.isCancelable = trainPalCreateOrderResponseDataModel.isCancelable
        model.payExpirationDateTime = trainPalCreateOrderResponseDataModel.payExpirationDateTime
        model.timeLeftToPayExpiration = trainPalCreateOrderResponseDataModel.timeLeftToPayExpiration
        model.operator = trainPalCreateOrderResponseDataModel.operator
        model.orderPrice = trainPalCreateOrderResponseDataModel.orderPrice
        model.policyInfoList = trainPalCreateOrderResponseDataModel.policyInfoList
        // timestamp is the only field taken from responseStatus rather than data.
        model.timestamp = trainPalCreateOrderResponseModel.responseStatus.timestamp
        model.retMessage = trainPalCreateOrderResponseDataModel.retMessage
        model.orderID = trainPalCreateOrderResponseDataModel.orderID
        model.groupId = trainPalCreateOrderResponseDataModel.groupId
        AppMethodBeat.o(77496)
        return model
    }

    /**
     * Takes orderPrice from the create-order response data and the ticket, service, booking and
     * coupon amounts from trainBookPriceModel. trainBookPriceModel's serviceFee and bookingPrice
     * feed serviceFeePrice and bookingFeePrice.
     */
    private fun getPaymentPriceModel(helperPaymentModel: TrainPalCardPaymentHelperModel): TPPaymentPriceModel {
        AppMethodBeat.i(77495)
        val result = PatchProxy.proxy(arrayOf<Any>(helperPaymentModel), this, changeQuickRedirect, false, 15923, arrayOf<Class<*>>(TrainPalCardPaymentHelperModel::class.java), TPPaymentPriceModel::class.java)
        if (result.isSupported) {
            val result1 = result.result as TPPaymentPriceModel
            AppMethodBeat.o(77495)
            return result1
        }
        val priceModel = helperPaymentModel.trainBookPriceModel
        val model = TPPaymentPriceModel()
        model.orderPrice = helperPaymentModel.createOrderResponseModel.data.orderPrice
        model.ticketPrice = priceModel.ticketPrice
        model.serviceFeePrice = priceModel.serviceFee
        model.bookingFeePrice = priceModel.bookingPrice
        model.couponPrice = priceModel.couponPrice
        // With no x product model the x price is 0.0; otherwise it is that model's totalPrice. For
        // example, a booking without one contributes 0.0 rather than leaving the price unset.
        model.setXPrice(if (priceModel.getxProductModel() == null) 0.0 else priceModel.getxProductModel().totalPrice)
        // Defaults to pound sterling when the product has no currency
        model.currency = if (helperPaymentModel.palStoreProductModel != null && !CommonUtils.isEmptyOrNull(helperPaymentModel.palStoreProductModel.currency)) helperPaymentModel.palStoreProductModel.currency else "\u00a3"
        AppMethodBeat.o(77495)
        return model
    }

    /**
     * A patched convert replaces all five builders at once; otherwise each builder runs exactly
     * once per call, and its result goes into a fresh param model.
     */
    fun convert(): TPLocalPaymentParamModel {
        AppMethodBeat.i(77493)
        val result = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 15921, arrayOfNulls(0), TPLocalPaymentParamModel::class.java)
        if (result.isSupported) {
            val result1 = result.result as TPLocalPaymentParamModel
            AppMethodBeat.o(77493)
            return result1
        }
        val paramModel = TPLocalPaymentParamModel()
        paramModel.paymentBusinessModel = getPaymentBusinessModel(helperPaymentModel)
        paramModel.paymentPriceModel = getPaymentPriceModel(helperPaymentModel)
        paramModel.paymentPalStoreModel = getPaymentPalStoreModel(helperPaymentModel)
        paramModel.placeResponseModel = getPaymentPlaceResponseModel(helperPaymentModel)
        paramModel.paymentExtensionModel = getPaymentExtensionModel(helperPaymentModel)
        AppMethodBeat.o(77493)
        return paramModel
    }

    /**
     * PatchProxy reads this shared field on every call in the class; while it holds no patch for a
     * method, that method's own body runs.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
