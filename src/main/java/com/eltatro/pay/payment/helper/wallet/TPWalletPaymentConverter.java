/*
 * Turns a wallet-payment helper model into a TPLocalPaymentParamModel through the
 * IPaymentConverter contract. convert is the only public entry: it builds a new param model and
 * fills it from five private getters, each reading the helper given to the constructor. The
 * business part is fixed to wallet. Prices and place data come from the create-order response and
 * the booking price model. The extension and wallet product are carried over. Every method first
 * offers itself to the Robust patch proxy and wraps its work in Matrix AppMethodBeat entry and
 * exit calls.
 */
package com.eltatro.pay.payment.helper.wallet;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.model.business.TrainPalCreateOrderResponseDataModel;
import com.eltatro.base.model.business.TrainPalCreateOrderResponseModel;
import com.eltatro.base.model.others.TrainBookPriceModel;
import com.eltatro.payment.model.business.TPBusinessType;
import com.eltatro.base.model.payment.business.TPPaymentBusinessModel;
import com.eltatro.base.model.payment.business.TPPaymentPlaceResponseModel;
import com.eltatro.base.model.payment.business.TPPaymentPriceModel;
import com.eltatro.base.model.payment.business.TPPaymentWalletModel;
import com.eltatro.base.model.payment.common.TPPaymentExtensionModel;
import com.eltatro.base.model.payment.helper.TPWalletPaymentHelperModel;
import com.eltatro.base.model.payment.local.TPLocalPaymentParamModel;
import com.eltatro.base.util.util.CommonUtils;
import com.eltatro.pay.payment.base.IPaymentConverter;
import com.tencent.matrix.trace.core.AppMethodBeat;

/**
 * Converter for wallet payment helper model to local payment param model.
 */
public class TPWalletPaymentConverter implements IPaymentConverter {
    /**
     * Robust patch hook used by every method here; when PatchProxy.proxy reports isSupported, the
     * method returns the patched result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Sole input of the conversion and set only once, so repeated convert calls read the same
     * helper while each call returns a new param model.
     */
    private final TPWalletPaymentHelperModel helperPaymentModel;

    public TPWalletPaymentConverter(TPWalletPaymentHelperModel helperPaymentModel) {
        this.helperPaymentModel = helperPaymentModel;
    }

    @Override
    public TPLocalPaymentParamModel convert() {
        // Each AppMethodBeat.i must be matched by AppMethodBeat.o with the same id on every return
        // path, including the early patched return; keep that pairing when adding exits.
        AppMethodBeat.i(77548);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15968,
                new Class[0], TPLocalPaymentParamModel.class);
        if (proxyResult.isSupported) {
            TPLocalPaymentParamModel patchedModel = (TPLocalPaymentParamModel) proxyResult.result;
            AppMethodBeat.o(77548);
            return patchedModel;
        }

        TPLocalPaymentParamModel paymentModel = new TPLocalPaymentParamModel();

        // getPaymentBusinessModel ignores the helper, but the price and place getters both call
        // getCreateOrderResponseModel().getData() without a null check, so a helper lacking the
        // create-order response or its data throws NullPointerException in the next two steps.
        paymentModel.setPaymentBusinessModel(getPaymentBusinessModel(helperPaymentModel));
        paymentModel.setPaymentPriceModel(getPaymentPriceModel(helperPaymentModel));
        paymentModel.setPlaceResponseModel(getPaymentPlaceResponseModel(helperPaymentModel));
        paymentModel.setPaymentExtensionModel(getPaymentExtensionModel(helperPaymentModel));

        paymentModel.setPaymentWalletModel(getPaymentWalletModel(helperPaymentModel));

        AppMethodBeat.o(77548);
        return paymentModel;
    }

    private TPPaymentBusinessModel getPaymentBusinessModel(TPWalletPaymentHelperModel helperModel) {
        AppMethodBeat.i(77550);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{helperModel}, this, changeQuickRedirect, false, 15970,
                new Class[]{TPWalletPaymentHelperModel.class}, TPPaymentBusinessModel.class);
        if (proxyResult.isSupported) {
            TPPaymentBusinessModel patchedModel = (TPPaymentBusinessModel) proxyResult.result;
            AppMethodBeat.o(77550);
            return patchedModel;
        }

        TPPaymentBusinessModel paymentBusinessModel = new TPPaymentBusinessModel();
        // Always PAL_WALLET; nothing in the helper changes the business type.
        paymentBusinessModel.setBusinessType(TPBusinessType.PAL_WALLET);

        AppMethodBeat.o(77550);
        return paymentBusinessModel;
    }

    private TPPaymentPriceModel getPaymentPriceModel(TPWalletPaymentHelperModel helperModel) {
        AppMethodBeat.i(77551);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{helperModel}, this, changeQuickRedirect, false, 15971,
                new Class[]{TPWalletPaymentHelperModel.class}, TPPaymentPriceModel.class);
        if (proxyResult.isSupported) {
            TPPaymentPriceModel patchedModel = (TPPaymentPriceModel) proxyResult.result;
            AppMethodBeat.o(77551);
            return patchedModel;
        }

        // Must be non-null; only its x-product part is null-checked below.
        TrainBookPriceModel trainBookPriceModel = helperModel.getTrainBookPriceModel();

        TPPaymentPriceModel priceModel = new TPPaymentPriceModel();
        // The same getOrderPrice value also feeds setOrderPrice in getPaymentPlaceResponseModel,
        // so the price and place parts agree on the order price.
        priceModel.setOrderPrice(helperModel.getCreateOrderResponseModel().getData().getOrderPrice());

        priceModel.setTicketPrice(trainBookPriceModel.getTicketPrice());
        priceModel.setServiceFeePrice(trainBookPriceModel.getServiceFee());
        priceModel.setBookingFeePrice(trainBookPriceModel.getBookingPrice());
        priceModel.setCouponPrice(trainBookPriceModel.getCouponPrice());
        // X price is 0.0 when no x-product model is attached, otherwise that model's total price.
        priceModel.setXPrice(trainBookPriceModel.getxProductModel() == null ? 0.0 : trainBookPriceModel.getxProductModel().getTotalPrice());

        // Currency comes from the wallet product when that product exists and
        // CommonUtils.isEmptyOrNull returns false for its currency; otherwise it is "£". For
        // example, a product with currency "€" gives "€", while a missing product or an empty
        // currency gives "£".
        priceModel.setCurrency(helperModel.getWalletProductModel() != null && !CommonUtils.isEmptyOrNull(helperModel.getWalletProductModel().getCurrency()) ? helperModel.getWalletProductModel().getCurrency() : "£");

        AppMethodBeat.o(77551);
        return priceModel;
    }

    private TPPaymentPlaceResponseModel getPaymentPlaceResponseModel(TPWalletPaymentHelperModel helperModel) {
        AppMethodBeat.i(77552);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{helperModel}, this, changeQuickRedirect, false, 15972,
                new Class[]{TPWalletPaymentHelperModel.class}, TPPaymentPlaceResponseModel.class);
        if (proxyResult.isSupported) {
            TPPaymentPlaceResponseModel patchedModel = (TPPaymentPlaceResponseModel) proxyResult.result;
            AppMethodBeat.o(77552);
            return patchedModel;
        }

        TrainPalCreateOrderResponseModel createOrderResponseModel = helperModel.getCreateOrderResponseModel();
        // Field-by-field copy of the create-order data into the place response; only the timestamp
        // is read from elsewhere.
        TrainPalCreateOrderResponseDataModel placeResponseModel = createOrderResponseModel.getData();

        TPPaymentPlaceResponseModel placeResponse = new TPPaymentPlaceResponseModel();
        placeResponse.setPayToken(placeResponseModel.getPayToken());
        placeResponse.setPlaceID(placeResponseModel.getPlaceID());
        placeResponse.setOrderStatusName(placeResponseModel.getOrderStatusName());
        placeResponse.setPayable(placeResponseModel.isPayable());
        placeResponse.setCancelable(placeResponseModel.isCancelable());
        placeResponse.setPayExpirationDateTime(placeResponseModel.getPayExpirationDateTime());
        placeResponse.setTimeLeftToPayExpiration(placeResponseModel.getTimeLeftToPayExpiration());
        placeResponse.setOperator(placeResponseModel.getOperator());
        placeResponse.setOrderPrice(placeResponseModel.getOrderPrice());
        placeResponse.setPolicyInfoList(placeResponseModel.getPolicyInfoList());
        // Timestamp comes from the response status rather than the data block, so
        // getResponseStatus must also be non-null.
        placeResponse.setTimestamp(createOrderResponseModel.getResponseStatus().getTimestamp());
        placeResponse.setRetMessage(placeResponseModel.getRetMessage());

        AppMethodBeat.o(77552);
        return placeResponse;
    }

    private TPPaymentExtensionModel getPaymentExtensionModel(TPWalletPaymentHelperModel helperModel) {
        AppMethodBeat.i(77553);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{helperModel}, this, changeQuickRedirect, false, 15973,
                new Class[]{TPWalletPaymentHelperModel.class}, TPPaymentExtensionModel.class);
        if (proxyResult.isSupported) {
            TPPaymentExtensionModel patchedModel = (TPPaymentExtensionModel) proxyResult.result;
            AppMethodBeat.o(77553);
            return patchedModel;
        }

        // Passes on whatever getExtensionModel returns without building a new model, so a null
        // extension reaches the param model as null.
        TPPaymentExtensionModel extensionModel = helperModel.getExtensionModel();
        AppMethodBeat.o(77553);
        return extensionModel;
    }

    private TPPaymentWalletModel getPaymentWalletModel(TPWalletPaymentHelperModel helperModel) {
        AppMethodBeat.i(77549);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{helperModel}, this, changeQuickRedirect, false, 15969,
                new Class[]{TPWalletPaymentHelperModel.class}, TPPaymentWalletModel.class);
        if (proxyResult.isSupported) {
            TPPaymentWalletModel patchedModel = (TPPaymentWalletModel) proxyResult.result;
            AppMethodBeat.o(77549);
            return patchedModel;
        }

        TPPaymentWalletModel paymentWalletModel = new TPPaymentWalletModel();
        // Wraps the wallet product as is, with no null check, so the wallet model can hold a null
        // product.
        paymentWalletModel.setProductModel(helperModel.getWalletProductModel());

        AppMethodBeat.o(77549);
        return paymentWalletModel;
    }
}
