/*
 * Decorates a configurations delegate, forwarding every call unchanged except currentLocale. That
 * method first checks with LocaleUtil that the locale is midline style and throws
 * IllegalArgumentException otherwise.
 */
package com.ctrip.ibu.cargo.delegate;

import androidx.annotation.NonNull;

import com.ctrip.ibu.cargo.CargoEnvironment;
import com.ctrip.ibu.cargo.utilities.LocaleUtil;

public class CargoConfigurationsDelegateWrapper implements CargoConfigurationsDelegate {
    private CargoConfigurationsDelegate configurationsDelegate;

    /**
     * Package-private, so only code in this package, such as CargoCompleteDelegate.Builder.build,
     * creates wrappers.
     */
    CargoConfigurationsDelegateWrapper(CargoConfigurationsDelegate delegate) {
        this.configurationsDelegate = delegate;
    }

    @NonNull
    @Override
    public String baseAppId() {
        return configurationsDelegate.baseAppId();
    }

    @NonNull
    @Override
    public String currentLocale() {
        // The wrapped delegate's currentLocale is read once for this check and again for the
        // returned value.
        if (!LocaleUtil.isMidlineStyle(configurationsDelegate.currentLocale())) {
            throw new IllegalArgumentException("The locale of cargo must be midline.");
        }
        return configurationsDelegate.currentLocale();
    }

    @NonNull
    @Override
    public String clientId() {
        return configurationsDelegate.clientId();
    }

    @NonNull
    @Override
    public String uid() {
        return configurationsDelegate.uid();
    }

    @NonNull
    @Override
    public CargoEnvironment environment() {
        return configurationsDelegate.environment();
    }
}
