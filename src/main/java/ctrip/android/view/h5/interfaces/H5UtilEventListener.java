package ctrip.android.view.h5.interfaces;

import ctrip.android.view.h5v2.plugin.H5URLCommand;
import ctrip.android.view.h5v2.plugin.interfaces.JavaScriptExecuteResultListener;

/**
 * The page's "Util" calls that wait on a permission, and script runs with a result.
 */
public interface H5UtilEventListener {
    H5URLCommand getUrlCommand();

    void callPhoneAfterPermission(H5URLCommand command);

    void startScanQRCode(H5URLCommand command);

    void startLiveNessFromCallback(H5URLCommand command, boolean granted);

    void asyncExecuteJS(String js, JavaScriptExecuteResultListener listener);
}
