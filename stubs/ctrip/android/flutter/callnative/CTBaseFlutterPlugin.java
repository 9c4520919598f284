// Stand-in for the Flutter bridge's native plugin base (ctrip.android.flutter, built on the Flutter
// engine, which no registry serves): a plugin names itself and answers its Dart caller through the
// channel's result; no Dart side runs here, so no call arrives.
package ctrip.android.flutter.callnative;

import io.flutter.plugin.common.MethodChannel;

public abstract class CTBaseFlutterPlugin {

    public abstract String getPluginName();

    public void callbackSuccess(MethodChannel.Result result) {
        callbackSuccess(result, null);
    }

    public void callbackSuccess(MethodChannel.Result result, Object data) {
        if (result != null) {
            result.success(data);
        }
    }

    public void callbackFail(MethodChannel.Result result, String errorMessage, Object errorDetails) {
        callbackFail(result, null, errorMessage, errorDetails);
    }

    public void callbackFail(MethodChannel.Result result, String errorCode, String errorMessage, Throwable throwable) {
        callbackFail(result, errorCode, errorMessage, (Object) (throwable != null ? throwable.toString() : null));
    }

    private void callbackFail(MethodChannel.Result result, String errorCode, String errorMessage, Object errorDetails) {
        if (result != null) {
            result.error(errorCode, errorMessage, errorDetails);
        }
    }
}
