/*
 * Static entry points that start a payment flow for one route each. Every pay overload wraps its
 * route's helper model in that route's producer, calls produce(), and then calls consume() on what
 * produce() returns, all on the calling thread. Java picks the overload at compile time from the
 * declared type of the model. No state is kept between calls.
 */
package com.eltatro.payment.helper;

import com.eltatro.payment.helper.eutrain.TPEUPaymentHelperModel;
import com.eltatro.payment.helper.eutrain.TPEUPaymentProducer;
import com.eltatro.payment.helper.palstore.TPPalStorePaymentHelperModel;
import com.eltatro.payment.helper.palstore.TPPalStorePaymentProducer;
import com.eltatro.payment.helper.garvoria.TPGarvoRiaPaymentHelperModel;
import com.eltatro.payment.helper.garvoria.TPGarvoRiaPaymentProducer;
import com.eltatro.payment.helper.ukbus.TPBUSPaymentHelperModel;
import com.eltatro.payment.helper.ukbus.TPBUSPaymentProducer;
import com.eltatro.payment.helper.uksplit.TPUKSplitPaymentHelperModel;
import com.eltatro.payment.helper.uksplit.TPUKSplitPaymentProducer;
import com.eltatro.payment.helper.uktrain.TPUKPaymentHelperModel;
import com.eltatro.payment.helper.uktrain.TPUKPaymentProducer;

public class TPPaymentManager {

    public static void pay(TPGarvoRiaPaymentHelperModel model){
        // The producer is built fresh for each call and this class never stores it, so produce()
        // and consume() are both driven from this one line.
        new TPGarvoRiaPaymentProducer(model).produce().consume();
    }

    public static void pay(TPPalStorePaymentHelperModel model) {
        new TPPalStorePaymentProducer(model).produce().consume();
    }

    public static void pay(TPUKPaymentHelperModel model) {
        new TPUKPaymentProducer(model).produce().consume();
    }


    public static void pay(TPUKSplitPaymentHelperModel model) {
        new TPUKSplitPaymentProducer(model).produce().consume();
    }

    public static void pay(TPBUSPaymentHelperModel model) {
        new TPBUSPaymentProducer(model).produce().consume();
    }

    public static void pay(TPEUPaymentHelperModel model) {
        new TPEUPaymentProducer(model).produce().consume();
    }



}
