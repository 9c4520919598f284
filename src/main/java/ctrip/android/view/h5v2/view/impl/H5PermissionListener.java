/*
 * Turns runtime permission results into the pending H5 actions on the web view. The request code
 * tells which plugin asked, and each granted or denied permission is matched by name to re-run
 * that plugin's stored URL command. The fragment is weakly held: it serves as a liveness check in
 * every callback and, after a rationale, as the target of the repeated request. The web view is
 * held directly, and the listeners fetched from it are null-checked before they are called.
 */
package ctrip.android.view.h5v2.view.impl;

import android.Manifest;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.basebusiness.permission.PermissionListener;
import ctrip.android.basebusiness.permission.PermissionsDispatcher;
import ctrip.android.view.h5v2.plugin.interfaces.event.H5CalendarEventListener;
import ctrip.android.view.h5v2.plugin.interfaces.event.H5LocateEventListener;
import ctrip.android.view.h5v2.plugin.interfaces.hy.H5HyGeoLocationEventListener;
import ctrip.android.view.h5v2.view.H5Fragment;
import ctrip.android.view.h5v2.view.H5WebView;

import java.lang.ref.WeakReference;

public class H5PermissionListener implements PermissionListener
{
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Weakly referenced so that permission callbacks do not keep a closed page alive.
     */
    private WeakReference<H5Fragment> fragmentRef = null;
    private H5WebView webView;

    public H5PermissionListener(H5Fragment fragment , H5WebView webView) {
        this.fragmentRef = new WeakReference<H5Fragment>(fragment);
        this.webView = webView;
    }

    // 拒绝权限的回调
    @Override
    public void onPermissionsDenied(int requestCode, int[] grantResults, String... _permissions) {
         PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(requestCode), grantResults, _permissions}, this, changeQuickRedirect, false, 52738, new Class[]{Integer.TYPE, int[].class, String[].class});
        if (proxyResult.isSupported) {
            return;
        }
        // Returning when the fragment is gone stops permission results from acting on a destroyed
        // page.
        H5Fragment h5Fragment = fragmentRef.get();
        if (h5Fragment == null) {
            return;
        }
        // Only a denied CAMERA permission with request code 18 has any effect: the liveness flow
        // is resumed with false. All other denials are ignored.
        if (_permissions != null && _permissions.length > 0) {
            for (int i = 0; i < _permissions.length; i++) {
                if (Manifest.permission.CAMERA.equalsIgnoreCase(_permissions[i])) {
                    if(webView != null && webView.getUtilEventListener() != null ){
                        if (requestCode == 18) {
                            webView.getUtilEventListener().startLiveNessFromCallback(
                                    webView.getUtilEventListener().getUrlCommand(),
                                    false);
                        }
                    }
                }
            }
        }
    }

    /**
     * Permission errors get no handling here.
     */
    @Override
    public void onPermissionsError(int i, int[] ints, String s, String... strings) {

    }

    // 接受权限的回调
    @Override
    public void onPermissionsGranted(int requestCode, int[] grantResults, String... _permissions) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(requestCode), grantResults, _permissions}, this, changeQuickRedirect, false, 52737, new Class[]{Integer.TYPE, int[].class, String[].class});
        if (proxyResult.isSupported) {
            return;
        }
        H5Fragment h5Fragment = fragmentRef.get();
        if (h5Fragment == null) {
            return;
        }
        // Each granted name is tested against every branch below in turn, so one callback can
        // start several actions when several permissions are granted together.
        if (_permissions != null && _permissions.length > 0) {
            for (int i = 0; i < _permissions.length; i++) {

                // For location, code 1 starts the standard locate listener and code 17 starts the
                // Hy geolocation listener. Each is given its own stored URL command.
                if (Manifest.permission.ACCESS_FINE_LOCATION.equalsIgnoreCase(_permissions[i])) {
                    if (requestCode == 1) {
                        if(webView != null) {
                            H5LocateEventListener locateEventListener = webView.getLocateEventListener();
                            if (locateEventListener != null) {
                                locateEventListener.startLocate(locateEventListener.getUrlCommand());
                            }
                        }
                    }else if(requestCode == 17){
                        if(webView != null) {
                            H5HyGeoLocationEventListener hyGeoLocationEventListener = webView.getHyGeoLocationEventListener();
                            if (hyGeoLocationEventListener != null) {
                                hyGeoLocationEventListener.startLocate(hyGeoLocationEventListener.getUrlCommand());
                            }
                        }
                    }
                }

                // For camera, code 2 scans with the util listener, code 8 with the Hy business
                // listener, and code 18 resumes liveness with true. Code 8 also needs the util
                // listener to be non-null, because that check wraps all three.
                if (Manifest.permission.CAMERA.equalsIgnoreCase(_permissions[i])) {
                    if(webView != null && webView.getUtilEventListener() != null ) {
                        if (requestCode == 2) {
                            webView.getUtilEventListener().startScanQRCode(webView.getUtilEventListener().getUrlCommand());
                        } else if (requestCode == 8) {
                            if(webView.getHyBusinessEventListener() != null) {
                                webView.getHyBusinessEventListener().startScanQRCode(webView.getHyBusinessEventListener().getUrlCommand());
                            }
                        } else if (requestCode == 18) {
                            webView.getUtilEventListener().startLiveNessFromCallback(
                                    webView.getUtilEventListener().getUrlCommand(),
                                    true);
                        }
                    }
                }

                // CALL_PHONE ignores the request code, so any grant places the call from the util
                // listener's stored command.
                if(Manifest.permission.CALL_PHONE.equalsIgnoreCase(_permissions[i])) {
                    if(webView != null  && webView.getUtilEventListener() != null) {
                        webView.getUtilEventListener().callPhoneAfterPermission(webView.getUtilEventListener().getUrlCommand());
                    }
                }

                // For contacts, code 5 reads through the business listener and code 9 through the
                // Hy tool listener. Other codes do nothing.
                if (Manifest.permission.READ_CONTACTS.equalsIgnoreCase(_permissions[i])) {
                    if (requestCode == 5) {
                        if(webView != null && webView.getBusinessEventListener() != null) {
                            webView.getBusinessEventListener().readContact();
                        }
                    }else if(requestCode == 9){
                        if(webView != null && webView.getHyToolEventListener() != null) {
                            webView.getHyToolEventListener().readContact();
                        }
                    }
                }
                // WRITE_CALENDAR also ignores the request code and adds the pending calendar event
                // from its stored command.
                if (Manifest.permission.WRITE_CALENDAR.equalsIgnoreCase(_permissions[i])) {
                    if(webView != null) {
                        H5CalendarEventListener calendarEventListener = webView.getCalendarEventListener();
                        if (calendarEventListener != null) {
                            calendarEventListener.addCalendarAfterPermission(calendarEventListener.getUrlCommand());
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onShowRequestPermissionRationale(int requestCode, boolean retry, String... _permissions) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(requestCode), new Byte(retry ? (byte) 1 : (byte) 0), _permissions}, this, changeQuickRedirect, false, 52739, new Class[]{Integer.TYPE, Boolean.TYPE, String[].class});
        if (proxyResult.isSupported) {
            return;
        }
        H5Fragment h5Fragment = fragmentRef.get();
        if (h5Fragment == null) {
            return;
        }
        // The same permissions are requested again through the fragment with the original request
        // code. The retry flag is not consulted.
        if (_permissions != null && _permissions.length > 0) {
            PermissionsDispatcher.requestPermissionsByFragment(h5Fragment, requestCode, _permissions);
        }

    }

}
