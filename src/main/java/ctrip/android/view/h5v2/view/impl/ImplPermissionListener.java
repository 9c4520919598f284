/*
 * Routes Android runtime-permission results for an H5 web view to the H5 event listener that asked
 * for them, so that the pending web action (locating, QR scanning, liveness check, phone call,
 * device info, contacts, calendar) can continue. The fragment is held weakly and the web view
 * strongly; the grant, deny and rationale callbacks all return early once the fragment has been
 * collected. Granted results are dispatched by permission name and request code. Denied results
 * answer only a camera request with code 18. Rationale callbacks request the same permissions
 * again through PermissionsDispatcher, and permission errors are ignored.
 */
package ctrip.android.view.h5v2.view.impl;

import android.Manifest;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.android.basebusiness.permission.PermissionListener;
import ctrip.android.basebusiness.permission.PermissionsDispatcher;
import ctrip.android.view.h5v2.plugin.interfaces.event.H5CalendarEventListener;
import ctrip.android.view.h5v2.plugin.interfaces.event.H5LocateEventListener;
import ctrip.android.view.h5v2.plugin.interfaces.hy.H5HyGeoLocationEventListener;
import ctrip.android.view.h5v2.view.H5Fragment;
import ctrip.android.view.h5v2.view.H5WebView;

import java.lang.ref.WeakReference;

public class ImplPermissionListener implements PermissionListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Weak, so this listener does not keep the fragment alive; it is used as a liveness check and
     * as the target for a repeated permission request.
     */
    private WeakReference<H5Fragment> mFragmentWeakReference = null;
    /**
     * Strong reference that supplies every listener below; each use is null-checked first.
     */
    private H5WebView mWebView;

    public ImplPermissionListener(H5Fragment fragmentWeakReference, H5WebView webView) {
        AppMethodBeat.i(93128);
        mFragmentWeakReference = new WeakReference(fragmentWeakReference);
        mWebView = webView;
        AppMethodBeat.o(93128);
    }

    @Override
    public void onPermissionsGranted(int requestCode, int[] grantResults, String... perms) {
        AppMethodBeat.i(93129);
        // When Robust's PatchProxy reports the call as supported, a patch has handled it and the
        // body is skipped; AppMethodBeat.o is called on every exit path so the trace enter and
        // exit stay paired.
        if (PatchProxy.proxy(new Object[]{requestCode, grantResults, perms}, this, changeQuickRedirect, false, 28116, new Class[]{int.class, int[].class, String[].class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(93129);
            return;
        }

        // A collected fragment means the page is gone, so no pending web action is resumed.
        if (mFragmentWeakReference.get() == null) {
            AppMethodBeat.o(93129);
            return;
        }
        if (perms == null || perms.length <= 0) {
            AppMethodBeat.o(93129);
            return;
        }
        // Each permission name is tested against every branch with separate ifs, not else-if, and
        // matching ignores case, so a grant that covers both CAMERA and CALL_PHONE runs both
        // actions.
        for (int i = 0; i < perms.length; i++) {

            //定位
            if (Manifest.permission.ACCESS_FINE_LOCATION.equalsIgnoreCase(perms[i])) {
                // callback
                if (requestCode == 1) {
                    // For fine location, request code 1 resumes the plain H5 locate listener and
                    // code 17 the Hy geolocation listener, each with its own stored URL command;
                    // any other code does nothing.
                    if (mWebView != null) {
                        H5LocateEventListener locateListener = mWebView.getLocateEventListener();
                        if (locateListener != null) {
                            locateListener.startLocate(locateListener.getUrlCommand());
                        }
                    }
                } else if (requestCode == 17) {
                    if (mWebView != null) {
                        H5HyGeoLocationEventListener hyGeoLocationListener = mWebView.getHyGeoLocationEventListener();
                        if (hyGeoLocationListener != null) {
                            hyGeoLocationListener.startLocate(hyGeoLocationListener.getUrlCommand());
                        }
                    }
                }
            }
            //扫一扫
            if (Manifest.permission.CAMERA.equalsIgnoreCase(perms[i])) {
                // The outer check on the util listener gates all three camera cases, including
                // code 8, which only uses the Hy business listener. Code 2 starts the util QR
                // scan, 8 the Hy business QR scan, and 18 the liveness check with true for a
                // granted camera.
                if (mWebView != null && mWebView.getUtilEventListener() != null) {
                    if (requestCode == 2) {
                        mWebView.getUtilEventListener().startScanQRCode(mWebView.getUtilEventListener().getUrlCommand());
                    } else if (requestCode == 8) {
                        if (mWebView.getHyBusinessEventListener() != null) {
                            mWebView.getHyBusinessEventListener().startScanQRCode(mWebView.getHyBusinessEventListener().getUrlCommand());
                        }
                    } else if (requestCode == 18) {
                        mWebView.getUtilEventListener().startLiveNessFromCallback(mWebView.getUtilEventListener().getUrlCommand(),
                                true);
                    }
                }
            }
            if (Manifest.permission.CALL_PHONE.equalsIgnoreCase(perms[i])) {
                if (mWebView != null && mWebView.getUtilEventListener() != null) {
                    // CALL_PHONE is resumed whatever the request code is.
                    mWebView.getUtilEventListener().callPhoneAfterPermission(mWebView.getUtilEventListener().getUrlCommand());
                }
            }
            if (Manifest.permission.READ_PHONE_STATE.equalsIgnoreCase(perms[i])) {
                if (requestCode == 3) {
                    // Code 3 resumes the business listener's device-info request with its URL
                    // command.
                    if (mWebView != null && mWebView.getBusinessEventListener() != null) {
                        mWebView.getBusinessEventListener().getDeviceInfoByFragment(mWebView.getBusinessEventListener()
                                .getUrlCommand());
                    }
                } else if (requestCode == 16) {
                    // Code 16 goes to the Hy app listener instead.
                    if (mWebView != null && mWebView.getHyAppEventListener() != null) {
                        // The Hy app listener keeps its own pending request and holds no URL command.
                        mWebView.getHyAppEventListener().getDeviceInfoByFragment(null);
                    }
                }
            }
            if (Manifest.permission.READ_CONTACTS.equalsIgnoreCase(perms[i])) {
                if (requestCode == 5) {
                    // Code 5 reads contacts through the business listener, and code 9 through the
                    // Hy tool listener.
                    if (mWebView != null && mWebView.getBusinessEventListener() != null) {
                        mWebView.getBusinessEventListener().readContact();
                    }
                } else if (requestCode == 9) {
                    if (mWebView != null && mWebView.getHyToolEventListener() != null) {
                        mWebView.getHyToolEventListener().readContact();
                    }
                }
            }
            if (Manifest.permission.WRITE_CALENDAR.equalsIgnoreCase(perms[i])) {
                // WRITE_CALENDAR is resumed whatever the request code is, using the calendar
                // listener's own URL command.
                if (mWebView != null) {
                    H5CalendarEventListener calendarListener = mWebView.getCalendarEventListener();
                    if (calendarListener != null) {
                        calendarListener.addCalendarAfterPermission(calendarListener.getUrlCommand());
                    }
                }
            }
        }
        AppMethodBeat.o(93129);
    }

    @Override
    public void onPermissionsDenied(int requestCode, int[] grantResults, String... perms) {
        AppMethodBeat.i(93130);
        if (PatchProxy.proxy(new Object[]{requestCode, grantResults, perms}, this, changeQuickRedirect, false, 28117, new Class[]{int.class, int[].class, String[].class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(93130);
            return;
        }
        if (mFragmentWeakReference.get() == null) {
            AppMethodBeat.o(93130);
            return;
        }
        if (perms == null || perms.length <= 0) {
            AppMethodBeat.o(93130);
            return;
        }
        // On denial, only CAMERA with code 18 gets an answer: the liveness flow is called with
        // false. Every other denied request gets no callback from here.
        for (int i = 0; i < perms.length; i++) {
            // 活体检测
            if (Manifest.permission.CAMERA.equalsIgnoreCase(perms[i])) {
                if (mWebView != null && mWebView.getUtilEventListener() != null) {
                    if (requestCode == 18) {
                        mWebView.getUtilEventListener().startLiveNessFromCallback(mWebView.getUtilEventListener().getUrlCommand(), false);
                    }
                }
            }
        }
        AppMethodBeat.o(93130);
    }

    /**
     * Errors are swallowed; no listener is notified.
     */
    @Override
    public void onPermissionsError(int requestCode, int[] grantResults, String errorMsg, String... perms) {

    }

    @Override
    public void onShowRequestPermissionRationale(int requestCode, boolean isShow, String... perms) {
        AppMethodBeat.i(93131);
        if (PatchProxy.proxy(new Object[]{requestCode, new Byte(isShow ? (byte)1 : (byte)0), perms}, this, changeQuickRedirect, false, 28118, new Class[]{int.class, boolean.class, String[].class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(93131);
            return;
        }
        // Here the fragment is needed as more than a liveness check, because the new request is
        // issued through it.
        H5Fragment h5Fragment = mFragmentWeakReference.get();
        if (h5Fragment == null) {
            AppMethodBeat.o(93131);
            return;
        }
        if (perms == null || perms.length <= 0) {
            AppMethodBeat.o(93131);
            return;
        }
        // The original request code is kept, and the grant and deny handlers above route on that
        // code.
        PermissionsDispatcher.requestPermissionsByFragment(h5Fragment, requestCode, perms);
        AppMethodBeat.o(93131);
    }
}
