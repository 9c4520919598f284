/*
 * Sends a payment request to the producer that matches the type of helper model passed in, with
 * one static pay overload per model type. Each overload first gives the Robust PatchProxy a chance
 * to intercept the call, and returns at once when a patch reports it handles it. Otherwise the
 * overload wraps the model in a new producer, calls produce(), and calls consume() on what that
 * returns, all in one synchronous chain with nothing returned to the caller. AppMethodBeat.i and
 * AppMethodBeat.o bracket every overload on both exit paths. The only shared state is the static
 * changeQuickRedirect field that each call hands to the proxy.
 */
package com.eltatro.pay.payment.helper;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.base.model.payment.helper.TPBUSPaymentHelperModel;
import com.eltatro.base.model.payment.helper.TPEUPaymentHelperModel;
import com.eltatro.base.model.payment.helper.TPPalStorePaymentHelperModel;
import com.eltatro.base.model.payment.helper.TPGarvoRiaPaymentHelperModel;
import com.eltatro.base.model.payment.helper.TPUKPaymentHelperModel;
import com.eltatro.base.model.payment.helper.TPUKSplitPaymentHelperModel;
import com.eltatro.base.model.payment.helper.TPWalletPaymentHelperModel;
import com.eltatro.base.model.payment.helper.TrainPalCardPaymentHelperModel;
import com.eltatro.pay.payment.helper.eutrain.TPEUPaymentProducer;
import com.eltatro.pay.payment.helper.palstore.TPPalStorePaymentProducer;
import com.eltatro.pay.payment.helper.garvoria.TPGarvoRiaPaymentProducer;
import com.eltatro.pay.payment.helper.tpcard.TrainPalCardPaymentProducer;
import com.eltatro.pay.payment.helper.ukbus.TPBUSPaymentProducer;
import com.eltatro.pay.payment.helper.uksplit.TPUKSplitPaymentProducer;
import com.eltatro.pay.payment.helper.uktrain.TPUKPaymentProducer;
import com.eltatro.pay.payment.helper.wallet.TPWalletPaymentProducer;
import com.tencent.matrix.trace.core.AppMethodBeat;

/**
 * All entry points are static and there is no instance field, so callers pass a model straight to
 * pay without holding a manager.
 */
public class TPPaymentManager {
    /**
     * Public and static so it can be assigned from outside this class; every pay overload passes
     * it to PatchProxy as the redirect to consult.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Overloads are chosen at compile time by the argument's declared type, so the model class a
     * caller holds decides which producer runs. The proxy call passes null as the receiver with
     * the static flag set to true, and its Class array must match this overload's single parameter
     * for the proxy to identify it.
     */
    public static void pay(TPGarvoRiaPaymentHelperModel garvoRiaPaymentModel) {
        AppMethodBeat.i(77447);
        // The exit trace is recorded before the early return so that the entry and exit calls stay
        // paired. Each overload uses its own method index and trace id, distinct from every other
        // overload here.
        if (PatchProxy.proxy(new Object[]{garvoRiaPaymentModel}, null, changeQuickRedirect, true, 15883, new Class[]{TPGarvoRiaPaymentHelperModel.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(77447);
            return;
        }
        // The producer is created fresh on each call and not kept, and consume() is only reached
        // after produce() has returned.
        new TPGarvoRiaPaymentProducer(garvoRiaPaymentModel).produce().consume();
        AppMethodBeat.o(77447);
    }

    public static void pay(TrainPalCardPaymentHelperModel trainPalCardPaymentModel) {
        AppMethodBeat.i(77448);
        if (PatchProxy.proxy(new Object[]{trainPalCardPaymentModel}, null, changeQuickRedirect, true, 15884, new Class[]{TrainPalCardPaymentHelperModel.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(77448);
            return;
        }
        new TrainPalCardPaymentProducer(trainPalCardPaymentModel).produce().consume();
        AppMethodBeat.o(77448);
    }

    public static void pay(TPPalStorePaymentHelperModel palStorePaymentModel) {
        AppMethodBeat.i(77449);
        if (PatchProxy.proxy(new Object[]{palStorePaymentModel}, null, changeQuickRedirect, true, 15885, new Class[]{TPPalStorePaymentHelperModel.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(77449);
            return;
        }
        new TPPalStorePaymentProducer(palStorePaymentModel).produce().consume();
        AppMethodBeat.o(77449);
    }

    public static void pay(TPUKPaymentHelperModel ukPaymentModel) {
        AppMethodBeat.i(77450);
        if (PatchProxy.proxy(new Object[]{ukPaymentModel}, null, changeQuickRedirect, true, 15886, new Class[]{TPUKPaymentHelperModel.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(77450);
            return;
        }
        new TPUKPaymentProducer(ukPaymentModel).produce().consume();
        AppMethodBeat.o(77450);
    }

    /**
     * Split-ticket UK models reach a producer of their own, separate from the plain UK overload
     * above, so the model type the caller builds selects between the two UK paths.
     */
    public static void pay(TPUKSplitPaymentHelperModel ukSplitPaymentModel) {
        AppMethodBeat.i(77451);
        if (PatchProxy.proxy(new Object[]{ukSplitPaymentModel}, null, changeQuickRedirect, true, 15887, new Class[]{TPUKSplitPaymentHelperModel.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(77451);
            return;
        }
        new TPUKSplitPaymentProducer(ukSplitPaymentModel).produce().consume();
        AppMethodBeat.o(77451);
    }

    public static void pay(TPBUSPaymentHelperModel ukBUSPaymentModel) {
        AppMethodBeat.i(77452);
        if (PatchProxy.proxy(new Object[]{ukBUSPaymentModel}, null, changeQuickRedirect, true, 15888, new Class[]{TPBUSPaymentHelperModel.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(77452);
            return;
        }
        new TPBUSPaymentProducer(ukBUSPaymentModel).produce().consume();
        AppMethodBeat.o(77452);
    }

    public static void pay(TPEUPaymentHelperModel euPaymentModel) {
        AppMethodBeat.i(77453);
        if (PatchProxy.proxy(new Object[]{euPaymentModel}, null, changeQuickRedirect, true, 15889, new Class[]{TPEUPaymentHelperModel.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(77453);
            return;
        }
        new TPEUPaymentProducer(euPaymentModel).produce().consume();
        AppMethodBeat.o(77453);
    }

    /**
     * Wallet payments follow the same patch check and produce-then-consume chain as the other
     * seven overloads.
     */
    public static void pay(TPWalletPaymentHelperModel walletPaymentModel) {
        AppMethodBeat.i(77454);
        if (PatchProxy.proxy(new Object[]{walletPaymentModel}, null, changeQuickRedirect, true, 15890, new Class[]{TPWalletPaymentHelperModel.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(77454);
            return;
        }
        new TPWalletPaymentProducer(walletPaymentModel).produce().consume();
        AppMethodBeat.o(77454);
    }
}
