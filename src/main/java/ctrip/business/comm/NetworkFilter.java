/*
 * Keeps a cellular Network with internet capability for callers that route traffic over mobile
 * data. getFilteredNetwork returns the cached network; when none is cached, it calls
 * filterMobileDataNetwork, which registers one ConnectivityManager.requestNetwork callback. That
 * callback stores the network in onAvailable and clears it, together with hasRequest, when the
 * network is lost, unavailable or blocked, so the next getFilteredNetwork call issues a fresh
 * request. Delivery is asynchronous, so the call that triggers a request usually returns null and
 * only a later call sees the network. setCloseNetworkFilter makes getFilteredNetwork return null
 * without touching the request or the cache.
 */
package ctrip.business.comm;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Build;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.foundation.FoundationContextHolder;

public class NetworkFilter {

    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String tag = "NetworkFilter";
    /**
     * Volatile because it is written on the system callback thread and read by callers on other
     * threads.
     */
    private static volatile Network filteredNetwork;
    /**
     * True while a request is outstanding. It blocks a second requestNetwork until a callback
     * resets it to false.
     */
    private static volatile boolean hasRequest = false;
    /**
     * Callback of the latest request, kept so it can be unregistered before the next request is
     * made.
     */
    private static ConnectivityManager.NetworkCallback networkCallback;
    private static boolean closeNetworkFilter = false;


    /**
     * Synchronized so that concurrent callers who all see a null network register at most one
     * request between resets of hasRequest.
     */
    private static synchronized void filterMobileDataNetwork() {
        AppMethodBeat.i(100041);
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 34493, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(100041);
            return;
        }
        try {
            Context context = FoundationContextHolder.getContext();
            if (context == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                AppMethodBeat.o(100041);
                return;
            }
            if (hasRequest) {
                AppMethodBeat.o(100041);
                return;
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ConnectivityManager manager_net = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkRequest.Builder builder = new NetworkRequest.Builder();
                builder.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
                builder.addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);

                // Drops the previous request, if any, so only one cellular request stays
                // registered with the system.
                unregisterNetworkCallback(manager_net, networkCallback);
                networkCallback = null;
                ConnectivityManager.NetworkCallback callback = new ConnectivityManager.NetworkCallback() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onAvailable(Network network) {
                        AppMethodBeat.i(100036);
                        if (PatchProxy.proxy(new Object[]{network}, this, changeQuickRedirect, false, 34495, new Class[]{Network.class}, Void.TYPE).isSupported) {
                            AppMethodBeat.o(100036);
                            return;
                        }
                        NetworkFilter.filteredNetwork = network;
                        CommLogUtil.e("NetworkFilter", "onAvailable network:" + (network == null ? "" : network.hashCode()));
                        AppMethodBeat.o(100036);
                    }

                    @Override
                    public void onLost(@NonNull Network network) {
                        AppMethodBeat.i(100037);
                        if (PatchProxy.proxy(new Object[]{network}, this, changeQuickRedirect, false, 34496, new Class[]{Network.class}, Void.TYPE).isSupported) {
                            AppMethodBeat.o(100037);
                            return;
                        }
                        NetworkFilter.filteredNetwork = null;
                        NetworkFilter.hasRequest = false;
                        CommLogUtil.e("NetworkFilter", "onLost network:" + (network == null ? "" : network.hashCode()));
                        AppMethodBeat.o(100037);
                    }

                    @Override
                    public void onUnavailable() {
                        AppMethodBeat.i(100038);
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34497, new Class[0], Void.TYPE).isSupported) {
                            AppMethodBeat.o(100038);
                            return;
                        }
                        NetworkFilter.filteredNetwork = null;
                        NetworkFilter.hasRequest = false;
                        CommLogUtil.e("NetworkFilter", "onUnavailable");
                        AppMethodBeat.o(100038);
                    }

                    @Override
                    public void onBlockedStatusChanged(@NonNull Network network, boolean blocked) {
                        AppMethodBeat.i(100039);
                        if (PatchProxy.proxy(new Object[]{network, new Byte(blocked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 34498, new Class[]{Network.class, Boolean.TYPE}, Void.TYPE).isSupported) {
                            AppMethodBeat.o(100039);
                            return;
                        }
                        // Only a block clears the network. An unblock merely logs, and the network
                        // comes back only through a later onAvailable.
                        if (blocked) {
                            NetworkFilter.filteredNetwork = null;
                            NetworkFilter.hasRequest = false;
                        }
                        CommLogUtil.e("NetworkFilter", "onBlockedStatusChanged network:" + (network == null ? "" : network.hashCode()) + ";blocked:" + blocked);
                        AppMethodBeat.o(100039);
                    }
                };
                manager_net.requestNetwork(builder.build(), callback);
                networkCallback = callback;
                // hasRequest is set only after requestNetwork returns. If the request throws, the
                // catch below logs it and the next call tries again.
                hasRequest = true;
            }
        } catch (Throwable e) {
            // Catching Throwable keeps any failure of the request from reaching the caller, who
            // then simply gets no filtered network.
            CommLogUtil.e("NetworkFilter", "filterMobileDataNetwork exception.");
        }

        AppMethodBeat.o(100041);
    }

    public static Network getFilteredNetwork() {
        AppMethodBeat.i(100040);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 34492, new Class[0], Network.class);
        if (proxyResult.isSupported) {
            Network result = (Network) proxyResult.result;
            AppMethodBeat.o(100040);
            return result;
        }
        // When the filter is closed, nothing is requested and null is returned, even if a network
        // is still cached.
        if (closeNetworkFilter) {
            AppMethodBeat.o(100040);
            return null;
        }
        if (filteredNetwork == null) {
            filterMobileDataNetwork();
        }
        Network res = filteredNetwork;
        AppMethodBeat.o(100040);
        return res;
    }

    /**
     * True only after onAvailable has delivered a network that no loss, unavailability or block
     * has since cleared. closeNetworkFilter does not affect this result.
     */
    public static boolean networkFilterIsOpen() {
        return filteredNetwork != null;
    }

    public static void setCloseNetworkFilter(boolean closeNetworkFilter) {
        NetworkFilter.closeNetworkFilter = closeNetworkFilter;
    }

    private static void unregisterNetworkCallback(ConnectivityManager connectivityManager, ConnectivityManager.NetworkCallback networkCallback) {
        AppMethodBeat.i(100042);
        if (PatchProxy.proxy(new Object[]{connectivityManager, networkCallback}, null, changeQuickRedirect, true, 34494, new Class[]{ConnectivityManager.class, ConnectivityManager.NetworkCallback.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(100042);
            return;
        }
        // Null arguments are skipped, which covers the first request, when no callback exists yet.
        // Any exception from unregistering is logged and swallowed.
        if (connectivityManager != null && networkCallback != null) {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    connectivityManager.unregisterNetworkCallback(networkCallback);
                }
            } catch (Exception e) {
                CommLogUtil.e("NetworkFilter", "unregisterNetworkCallback exception.");
            }
        }
        AppMethodBeat.o(100042);
    }
}
