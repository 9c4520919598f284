/*
 * Bundles the four delegates the library depends on (configurations, network, statistics,
 * executor) plus a debug flag, exposed through getters. Instances come only from the nested
 * Builder, whose setters write straight into one object under construction. build checks that each
 * delegate was set and throws IllegalArgumentException naming the first one missing. It then wraps
 * the configurations delegate so locale reads are validated.
 */
package com.ctrip.ibu.cargo.delegate;

import androidx.annotation.NonNull;

public final class CargoCompleteDelegate {
    /**
     * Stays false unless the builder's debuggable setter is called with true.
     */
    private boolean debuggable = false;

    private CargoConfigurationsDelegate configurationsDelegate;

    private CargoNetworkDelegate networkDelegate;

    private CargoStatisticDelegate statisticDelegate;

    private CargoExecutorDelegate executorDelegate;

    /**
     * These non-null getters hold for instances returned by build, which rejects any missing
     * delegate.
     */
    @NonNull
    public CargoConfigurationsDelegate getConfigurationsDelegate() {
        return configurationsDelegate;
    }

    @NonNull
    public CargoExecutorDelegate getExecutorDelegate() {
        return executorDelegate;
    }

    @NonNull
    public CargoNetworkDelegate getNetworkDelegate() {
        return networkDelegate;
    }

    @NonNull
    public CargoStatisticDelegate getStatisticDelegate() {
        return statisticDelegate;
    }

    public boolean isDebuggable() {
        return debuggable;
    }

    /**
     * Private so that Builder is the only way to obtain an instance.
     */
    private CargoCompleteDelegate() {

    }

    public static final class Builder {
        @NonNull
        private CargoCompleteDelegate completeDelegate;

        public Builder() {
            completeDelegate = new CargoCompleteDelegate();
        }

        @NonNull
        public Builder debuggable(boolean debuggable) {
            completeDelegate.debuggable = debuggable;
            return this;
        }

        @NonNull
        public Builder configurationsDelegate(@NonNull CargoConfigurationsDelegate delegate) {
            completeDelegate.configurationsDelegate = delegate;
            return this;
        }

        @NonNull
        public Builder networkDelegate(@NonNull CargoNetworkDelegate delegate) {
            completeDelegate.networkDelegate = delegate;
            return this;
        }

        @NonNull
        public Builder statisticDelegate(@NonNull CargoStatisticDelegate delegate) {
            completeDelegate.statisticDelegate = delegate;
            return this;
        }

        @NonNull
        public Builder executorDelegate(@NonNull CargoExecutorDelegate delegate) {
            completeDelegate.executorDelegate = delegate;
            return this;
        }

        @NonNull
        public CargoCompleteDelegate build() {
            // Checks run in this order. For example, with both configurations and network missing,
            // the message names only the configurations delegate.
            if (completeDelegate.configurationsDelegate == null) {
                throw new IllegalArgumentException("CargoConfigurationsDelegate mustn't be null.");
            }

            if (completeDelegate.networkDelegate == null) {
                throw new IllegalArgumentException("CargoNetworkDelegate mustn't be null.");
            }

            if (completeDelegate.statisticDelegate == null) {
                throw new IllegalArgumentException("CargoStatisticDelegate mustn't be null.");
            }

            if (completeDelegate.executorDelegate == null) {
                throw new IllegalArgumentException("CargoExecutorDelegate mustn't be null.");
            }

            // Wrapping comes after the null checks, so the wrapper never holds null, and
            // getConfigurationsDelegate returns the wrapper rather than the caller's object.
            completeDelegate.configurationsDelegate = new CargoConfigurationsDelegateWrapper(completeDelegate.configurationsDelegate);
            return completeDelegate;
        }
    }
}
