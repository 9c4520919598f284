// Stand-in for Google Play services' TensorFlow Lite client (com.google.android.gms:play-services-tflite-java,
// not served by Maven Central). Only getClient is called (by the language detector, to ask ModuleInstallClient
// whether the TFLite module is installed). The client names the module's feature; no Play services runs here,
// so the availability check fails and detection reports "not supported".
package com.google.android.gms.tflite.java;

import android.content.Context;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.OptionalModuleApi;

public final class TfLite {
    private TfLite() {
    }

    public static OptionalModuleApi getClient(Context context) {
        return new OptionalModuleApi() {
            @Override
            public Feature[] getOptionalFeatures() {
                return new Feature[]{new Feature("tflite_dynamite", 1L)};
            }
        };
    }
}
