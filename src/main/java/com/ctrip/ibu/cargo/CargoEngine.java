/*
 * Fluent query over configuration values. withAppId, withKey and withLocale pass each setting to
 * the wrapped CargoEngineSource and return this engine, and the CargoContract methods appId, key
 * and locale forward to them. getValue asks the source for a pair of data description and raw
 * string and converts only the string with the ResultConverter, so T is whatever that converter
 * yields. Every method first gives the Robust PatchProxy a chance to supply the result.
 */
package com.ctrip.ibu.cargo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ctrip.ibu.cargo.contract.CargoContract;
import com.ctrip.ibu.cargo.converter.ResultConverter;
import com.ctrip.ibu.cargo.data.CargoDataDescription;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import kotlin.Pair;

public final class CargoEngine<T> implements CargoContract {
    public static ChangeQuickRedirect changeQuickRedirect;
    private CargoEngineSource engineSource;
    private ResultConverter<T> converter;

    /**
     * Package-private; Cargo.engine() builds it with a new source and StringConverter, giving a
     * CargoEngine of String.
     */
    CargoEngine(@NonNull CargoEngineSource engineSource, @NonNull ResultConverter<T> converter) {
        this.engineSource = engineSource;
        this.converter = converter;
    }

    @NonNull public CargoEngine<T> withAppId(@NonNull String appId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{appId}, this, changeQuickRedirect, false, 15,
                new Class[]{String.class});
        if (result.isSupported) {
            return (CargoEngine) result.result;
        }

        engineSource.appId(appId);
        // Returning this allows chains such as
        // Cargo.engine().withAppId(a).withKey(k).withLocale(l).getValue().
        return this;
    }

    @NonNull public CargoEngine<T> withKey(@NonNull String key) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 16,
                new Class[]{String.class});
        if (result.isSupported) {
            return (CargoEngine) result.result;
        }

        engineSource.key(key);
        return this;
    }

    @NonNull public CargoEngine<T> withLocale(@NonNull String locale) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{locale}, this, changeQuickRedirect, false, 17,
                new Class[]{String.class});
        if (result.isSupported) {
            return (CargoEngine) result.result;
        }

        engineSource.locale(locale);
        return this;
    }

    @Nullable @Override public T getValue() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18, new Class[0]);
        if (result.isSupported) {
            return (T) result.result;
        }

        // The description half of the pair is not used here.
        final Pair<CargoDataDescription, String> pair = engineSource.getValue();
        return converter.convert(pair.getSecond());
    }

    @Override @NonNull public CargoContract locale(@NonNull String locale) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{locale}, this, changeQuickRedirect, false, 19,
                new Class[]{String.class});
        if (result.isSupported) {
            return (CargoContract) result.result;
        }

        // Returns this same engine, typed as the contract, so chains through the interface keep
        // working.
        return withLocale(locale);
    }

    @Override @NonNull public CargoContract key(@NonNull String key) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 20,
                new Class[]{String.class});
        if (result.isSupported) {
            return (CargoContract) result.result;
        }

        return withKey(key);
    }

    @Override @NonNull public CargoContract appId(@NonNull String appId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{appId}, this, changeQuickRedirect, false, 21,
                new Class[]{String.class});
        if (result.isSupported) {
            return (CargoContract) result.result;
        }

        return withAppId(appId);
    }
}
