// Stand-in for Google Pay's com.google.android.gms.wallet.Wallet (play-services-wallet is not served).
package com.google.android.gms.wallet;

import android.content.Context;

public final class Wallet {
    /**
     * This stub ignores the context and options; Google Pay's client uses the options'
     * environment.
     */
    public static PaymentsClient getPaymentsClient(Context context, WalletOptions options) {
        return new PaymentsClient();
    }

    public static final class WalletOptions {
        final int environment;

        WalletOptions(int environment) {
            this.environment = environment;
        }

        public static final class Builder {
            private int environment = WalletConstants.ENVIRONMENT_PRODUCTION;

            public Builder setEnvironment(int environment) {
                this.environment = environment;
                return this;
            }

            public WalletOptions build() {
                return new WalletOptions(environment);
            }
        }
    }
}
