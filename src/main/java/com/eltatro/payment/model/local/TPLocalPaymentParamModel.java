/*
 * Aggregates nine sub-models for one payment: outbound and return journeys, price, place response,
 * business data, additions, exchange, store and rail-card data. The other payment models hold this
 * object as a single unit, alongside a message, a pay request or a pay result. Each of the
 * eighteen accessors first looks up a handler via ASMUtils.getInterface with this class's key and
 * its own index from 1 to 18. Only when none is found does it read or write the field. Nothing is
 * validated or defaulted, so any sub-model may be null.
 */
package com.eltatro.payment.model.local;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.payment.model.business.TPPaymentAdditionModel;
import com.eltatro.payment.model.business.TPPaymentBusinessModel;
import com.eltatro.payment.model.business.TPPaymentExchangeModel;
import com.eltatro.payment.model.business.TPPaymentJourneyModel;
import com.eltatro.payment.model.business.TPPaymentPalStoreModel;
import com.eltatro.payment.model.business.TPPaymentPlaceResponseModel;
import com.eltatro.payment.model.business.TPPaymentPriceModel;
import com.eltatro.payment.model.business.TPPaymentGarvoRiaModel;
import com.eltatro.train.model.business.TrainPalBaseModel;

public class TPLocalPaymentParamModel extends TrainPalBaseModel {

	/**
	 * 去程 Journey model
	 */
	private TPPaymentJourneyModel outJourneyModel;

	/**
	 * 返程 Journey model
	 */
	private TPPaymentJourneyModel inJourneyModel;

	/**
	 * 价格 model
	 */
	private TPPaymentPriceModel paymentPriceModel;

	/**
	 * 地点 model
	 */
	private TPPaymentPlaceResponseModel placeResponseModel;

	/**
	 * 业务 model
	 */
	private TPPaymentBusinessModel paymentBusinessModel;

	/**
	 * 附加 model
	 */
	private TPPaymentAdditionModel paymentAdditionModel;

	/**
	 * 交换单 model
	 */
	private TPPaymentExchangeModel paymentExchangeModel;

	/**
	 * Pal store model
	 */
	private TPPaymentPalStoreModel paymentPalStoreModel;

	/**
	 * Rail card model
	 */
	private TPPaymentGarvoRiaModel paymentGarvoRiaModel;

	/**
	 * Indices pair up as getter then setter: outbound journey is 1 and 2, return journey 3 and 4,
	 * and price 5 and 6.
	 */
	public TPPaymentJourneyModel getOutJourneyModel() {
		if (ASMUtils.getInterface("f59aaebef4392322db0fb86e3f8fd81f", 1) != null)
			return (TPPaymentJourneyModel) ASMUtils.getInterface("f59aaebef4392322db0fb86e3f8fd81f", 1).accessFunc(1, new Object[0], this);

		return outJourneyModel;
	}

	public void setOutJourneyModel(TPPaymentJourneyModel outJourneyModel) {
		if (ASMUtils.getInterface("f59aaebef4392322db0fb86e3f8fd81f", 2) != null) {
			ASMUtils.getInterface("f59aaebef4392322db0fb86e3f8fd81f", 2).accessFunc(2, new Object[]{outJourneyModel}, this);
			return;
		}

		this.outJourneyModel = outJourneyModel;
	}

	/**
	 * Outbound and return journeys share the type TPPaymentJourneyModel, so only the index tells a
	 * handler which of the two is being asked for; indices 1 and 3 must not be swapped.
	 */
	public TPPaymentJourneyModel getInJourneyModel() {
		if (ASMUtils.getInterface("f59aaebef4392322db0fb86e3f8fd81f", 3) != null)
			return (TPPaymentJourneyModel) ASMUtils.getInterface("f59aaebef4392322db0fb86e3f8fd81f", 3).accessFunc(3, new Object[0], this);

		return inJourneyModel;
	}

	/**
	 * A setter that finds a handler at its index returns right after forwarding, so inJourneyModel
	 * is not assigned and keeps whatever it held.
	 */
	public void setInJourneyModel(TPPaymentJourneyModel inJourneyModel) {
		if (ASMUtils.getInterface("f59aaebef4392322db0fb86e3f8fd81f", 4) != null) {
			ASMUtils.getInterface("f59aaebef4392322db0fb86e3f8fd81f", 4).accessFunc(4, new Object[]{inJourneyModel}, this);
			return;
		}

		this.inJourneyModel = inJourneyModel;
	}

	/**
	 * The price model is returned as stored, not copied, so changes made through the returned
	 * object are seen by every holder of this parameter model.
	 */
	public TPPaymentPriceModel getPaymentPriceModel() {
		if (ASMUtils.getInterface("f59aaebef4392322db0fb86e3f8fd81f", 5) != null)
			return (TPPaymentPriceModel) ASMUtils.getInterface("f59aaebef4392322db0fb86e3f8fd81f", 5).accessFunc(5, new Object[0], this);

		return paymentPriceModel;
	}

	public void setPaymentPriceModel(TPPaymentPriceModel paymentPriceModel) {
		if (ASMUtils.getInterface("f59aaebef4392322db0fb86e3f8fd81f", 6) != null) {
			ASMUtils.getInterface("f59aaebef4392322db0fb86e3f8fd81f", 6).accessFunc(6, new Object[]{paymentPriceModel}, this);
			return;
		}

		this.paymentPriceModel = paymentPriceModel;
	}

	/**
	 * The business pair takes 7 and 8 and the place-response pair takes 9 and 10. This is the
	 * reverse of the field order, since indices follow the order of the accessors.
	 */
	public TPPaymentBusinessModel getPaymentBusinessModel() {
		if (ASMUtils.getInterface("f59aaebef4392322db0fb86e3f8fd81f", 7) != null)
			return (TPPaymentBusinessModel) ASMUtils.getInterface("f59aaebef4392322db0fb86e3f8fd81f", 7).accessFunc(7, new Object[0], this);

		return paymentBusinessModel;
	}

	public void setPaymentBusinessModel(TPPaymentBusinessModel paymentBusinessModel) {
		if (ASMUtils.getInterface("f59aaebef4392322db0fb86e3f8fd81f", 8) != null) {
			ASMUtils.getInterface("f59aaebef4392322db0fb86e3f8fd81f", 8).accessFunc(8, new Object[]{paymentBusinessModel}, this);
			return;
		}

		this.paymentBusinessModel = paymentBusinessModel;
	}

	/**
	 * Index 9 belongs to this getter even though placeResponseModel is the fourth field declared.
	 * Renumbering to match the field order would send calls to the handler slot of a different
	 * accessor.
	 */
	public TPPaymentPlaceResponseModel getPlaceResponseModel() {
		if (ASMUtils.getInterface("f59aaebef4392322db0fb86e3f8fd81f", 9) != null)
			return (TPPaymentPlaceResponseModel) ASMUtils.getInterface("f59aaebef4392322db0fb86e3f8fd81f", 9).accessFunc(9, new Object[0], this);

		return placeResponseModel;
	}

	public void setPlaceResponseModel(TPPaymentPlaceResponseModel placeResponseModel) {
		if (ASMUtils.getInterface("f59aaebef4392322db0fb86e3f8fd81f", 10) != null) {
			ASMUtils.getInterface("f59aaebef4392322db0fb86e3f8fd81f", 10).accessFunc(10, new Object[]{placeResponseModel}, this);
			return;
		}

		this.placeResponseModel = placeResponseModel;
	}

	/**
	 * Additions use 11 and 12, exchange 13 and 14, store 15 and 16, and rail card 17 and 18, which
	 * ends the run at 18.
	 */
	public TPPaymentAdditionModel getPaymentAdditionModel() {
		if (ASMUtils.getInterface("f59aaebef4392322db0fb86e3f8fd81f", 11) != null)
			return (TPPaymentAdditionModel) ASMUtils.getInterface("f59aaebef4392322db0fb86e3f8fd81f", 11).accessFunc(11, new Object[0], this);

		return paymentAdditionModel;
	}

	public void setPaymentAdditionModel(TPPaymentAdditionModel paymentAdditionModel) {
		if (ASMUtils.getInterface("f59aaebef4392322db0fb86e3f8fd81f", 12) != null) {
			ASMUtils.getInterface("f59aaebef4392322db0fb86e3f8fd81f", 12).accessFunc(12, new Object[]{paymentAdditionModel}, this);
			return;
		}

		this.paymentAdditionModel = paymentAdditionModel;
	}

	/**
	 * The handler's return value is cast to TPPaymentExchangeModel; a value of any other type
	 * throws ClassCastException here.
	 */
	public TPPaymentExchangeModel getPaymentExchangeModel() {
		if (ASMUtils.getInterface("f59aaebef4392322db0fb86e3f8fd81f", 13) != null)
			return (TPPaymentExchangeModel) ASMUtils.getInterface("f59aaebef4392322db0fb86e3f8fd81f", 13).accessFunc(13, new Object[0], this);

		return paymentExchangeModel;
	}

	public void setPaymentExchangeModel(TPPaymentExchangeModel paymentExchangeModel) {
		if (ASMUtils.getInterface("f59aaebef4392322db0fb86e3f8fd81f", 14) != null) {
			ASMUtils.getInterface("f59aaebef4392322db0fb86e3f8fd81f", 14).accessFunc(14, new Object[]{paymentExchangeModel}, this);
			return;
		}

		this.paymentExchangeModel = paymentExchangeModel;
	}

	/**
	 * With no handler and no earlier setPaymentPalStoreModel call, this returns null.
	 */
	public TPPaymentPalStoreModel getPaymentPalStoreModel() {
		if (ASMUtils.getInterface("f59aaebef4392322db0fb86e3f8fd81f", 15) != null)
			return (TPPaymentPalStoreModel) ASMUtils.getInterface("f59aaebef4392322db0fb86e3f8fd81f", 15).accessFunc(15, new Object[0], this);

		return paymentPalStoreModel;
	}

	public void setPaymentPalStoreModel(TPPaymentPalStoreModel paymentPalStoreModel) {
		if (ASMUtils.getInterface("f59aaebef4392322db0fb86e3f8fd81f", 16) != null) {
			ASMUtils.getInterface("f59aaebef4392322db0fb86e3f8fd81f", 16).accessFunc(16, new Object[]{paymentPalStoreModel}, this);
			return;
		}

		this.paymentPalStoreModel = paymentPalStoreModel;
	}

	public TPPaymentGarvoRiaModel getPaymentGarvoRiaModel() {
		if (ASMUtils.getInterface("f59aaebef4392322db0fb86e3f8fd81f", 17) != null)
			return (TPPaymentGarvoRiaModel) ASMUtils.getInterface("f59aaebef4392322db0fb86e3f8fd81f", 17).accessFunc(17, new Object[0], this);

		return paymentGarvoRiaModel;
	}

	/**
	 * Like the other setters, this one accepts null and makes no check, so passing null clears the
	 * rail-card model when no handler is present.
	 */
	public void setPaymentGarvoRiaModel(TPPaymentGarvoRiaModel paymentGarvoRiaModel) {
		if (ASMUtils.getInterface("f59aaebef4392322db0fb86e3f8fd81f", 18) != null) {
			ASMUtils.getInterface("f59aaebef4392322db0fb86e3f8fd81f", 18).accessFunc(18, new Object[]{paymentGarvoRiaModel}, this);
			return;
		}

		this.paymentGarvoRiaModel = paymentGarvoRiaModel;
	}
}
