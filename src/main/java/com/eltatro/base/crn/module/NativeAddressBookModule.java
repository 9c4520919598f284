/*
 * Backs the React Native module named AddressBook, built on the generated NativeAddressBookSpec.
 * Each instance registers itself with the app's event bus when constructed, so its onEvent
 * subscriber receives OnChooseContactEvent posts on the main thread. It unregisters when the
 * catalyst instance is destroyed, so events stop reaching a module whose bridge is gone.
 */
package com.eltatro.base.crn.module;

import androidx.annotation.NonNull;

import com.facebook.fbreact.specs.NativeAddressBookSpec;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.module.annotations.ReactModule;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.android.basebusiness.eventbus.CtripEventBus;
import ctrip.android.reactnative.events.OnChooseContactEvent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@ReactModule(name = NativeAddressBookModule.NAME)
public class NativeAddressBookModule extends NativeAddressBookSpec {

    public static final String NAME = "AddressBook";
    public static ChangeQuickRedirect changeQuickRedirect;
    private final Map<String, Callback> readContactCallbacks;

    public NativeAddressBookModule(ReactApplicationContext reactContext) {
        super(reactContext);
        AppMethodBeat.i(2668);
        readContactCallbacks = new HashMap<>();
        CtripEventBus.register(this);
        AppMethodBeat.o(2668);
    }

    @Override
    @NonNull
    public String getName() {
        return NAME;
    }

    @Override
    public void onCatalystInstanceDestroy() {
        AppMethodBeat.i(2669);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21617, new Class[0]).isSupported) {
            AppMethodBeat.o(2669);
            return;
        }
        super.onCatalystInstanceDestroy();
        // Skipped when PatchProxy reports the call handled, and in that case the module stays
        // registered with the event bus.
        CtripEventBus.unregister(this);
        AppMethodBeat.o(2669);
    }

    @Override
    public void selectContact(Callback callback) {
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OnChooseContactEvent contactEvent) {
    }
}
