/*
 * Holds the app's page timeouts: single timers for the list, booking check and X product pages,
 * plus a map of timers keyed by caller-chosen event names. All of them tick every second on the
 * main looper, so their finish events fire on the main thread. Each getter builds its timer once,
 * using double-checked locking on the volatile field, and the timer keeps the duration it was
 * built with. The cancel methods only stop timers and leave them in place for a later start.
 */
package com.ctrip.ibu.flight.support.cttimer;

import android.os.Looper;

import app.common.ServerEnvConfig;

import com.ctrip.ibu.flight.module.debug.FlightDebugManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.Map;

public class CTTimerManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static volatile CTTimerClock listTimer;
    private static volatile CTTimerClock checkTimer;
    private static volatile Map<String, CTTimerClock> uniqueKeyTimerList;
    private static volatile CTTimerClock xProductTimer;

    private static final int INTERVAL = 1000;//unit: ms
    /**
     * Release builds use 20 minutes, 1000 * 20 * 60 = 1,200,000 ms; debug builds use the debug
     * manager's main timeout, given in seconds. Both values are read only when a timer is built,
     * so a later change reaches only timers not yet built.
     */
    private static int LIST_TIME = ServerEnvConfig.isDebug() ? FlightDebugManager.get().getMainTimeoutTime() * 1000 : 1000 * 20 * 60;//unit: ms
    private static int CHECK_TIME = ServerEnvConfig.isDebug() ? FlightDebugManager.get().getMainTimeoutTime() * 1000 : 1000 * 20 * 60;// unit: ms

    public static void initValue() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 4199, new Class[0]).isSupported) {
            return;
        }

        LIST_TIME = ServerEnvConfig.isDebug() ? FlightDebugManager.get().getMainTimeoutTime() * 1000 : 1000 * 20 * 60;
        CHECK_TIME = ServerEnvConfig.isDebug() ? FlightDebugManager.get().getMainTimeoutTime() * 1000 : 1000 * 20 * 60;

        // In debug builds the list and check timers are dropped, so the next getter rebuilds them
        // with the fresh durations.
        if (ServerEnvConfig.isDebug()) {
            cancelListTimer();
            cancelCheckTimer();
            listTimer = null;
            checkTimer = null;
        }
    }

    public static void setValue(int defaultTime) {
        if (PatchProxy.proxy(new Object[]{defaultTime}, null, changeQuickRedirect, true, 4200, new Class[]{int.class}).isSupported) {
            return;
        }

        // defaultTime is in minutes: 15 gives 15 * 60 * 1000 = 900,000 ms. Timers already built
        // keep their old duration.
        LIST_TIME = ServerEnvConfig.isDebug() ? FlightDebugManager.get().getMainTimeoutTime() * 1000 : defaultTime * 60 * 1000;
        CHECK_TIME = ServerEnvConfig.isDebug() ? FlightDebugManager.get().getMainTimeoutTime() * 1000 : defaultTime * 60 * 1000;
    }

    /**
     * Builds the shared list timer on first use, with LIST_TIME as read at that moment.
     */
    private static CTTimerClock getListTimer() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 4198, new Class[0]);
        if (result.isSupported) {
            return (CTTimerClock) result.result;
        }

        if (listTimer == null) {
            synchronized (CTTimerManager.class) {
                if (listTimer == null) {
                    listTimer = new CTTimerClock(LIST_TIME, INTERVAL, Looper.getMainLooper(), EPageType.TYPE_LIST);
                }
            }
        }
        return listTimer;
    }

    private static CTTimerClock getCheckTimer() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 4202, new Class[0]);
        if (result.isSupported) {
            return (CTTimerClock) result.result;
        }

        if (checkTimer == null) {
            synchronized (CTTimerManager.class) {
                if (checkTimer == null) {
                    checkTimer = new CTTimerClock(CHECK_TIME, INTERVAL, Looper.getMainLooper(), EPageType.TYPE_BOOK);
                }
            }
        }
        return checkTimer;
    }

    private static CTTimerClock getXProductTimer(int defaultTime) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{defaultTime}, null, changeQuickRedirect, true, 4203, new Class[]{int.class});
        if (result.isSupported) {
            return (CTTimerClock) result.result;
        }

        // Unlike setValue, defaultTime is used as milliseconds as given, and only when the timer
        // is first built; later calls ignore it.
        int debugTime = FlightDebugManager.get().getMainTimeoutTime() * 1000;
        if (xProductTimer == null) {
            synchronized (CTTimerManager.class) {
                if (xProductTimer == null) {
                    xProductTimer = new CTTimerClock(ServerEnvConfig.isDebug() ? debugTime : defaultTime, INTERVAL, Looper.getMainLooper(), EPageType.TYPE_X_PRODUCT);
                }
            }
        }
        return xProductTimer;
    }

    public static void startListTimer() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 4204, new Class[0]).isSupported) {
            return;
        }

        // Calling start on a running timer restarts it from its full duration.
        getListTimer().start();
    }

    public static void startCheckTimer() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 4206, new Class[0]).isSupported) {
            return;
        }

        getCheckTimer().start();
    }

    public static void cancelListTimer() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 4205, new Class[0]).isSupported) {
            return;
        }

        if (listTimer != null && !listTimer.isCancelled()) {
            listTimer.cancel();
        }
    }

    public static void cancelCheckTimer() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 4207, new Class[0]).isSupported) {
            return;
        }

        if (checkTimer != null && !checkTimer.isCancelled()) {
            checkTimer.cancel();
        }
    }

    public static void startUniqueKeyTimer(String uniqueKey, int time) {
        if (PatchProxy.proxy(new Object[]{uniqueKey, time}, null, changeQuickRedirect, true, 4201, new Class[]{String.class, int.class}).isSupported) {
            return;
        }

        if (uniqueKeyTimerList == null) {
            uniqueKeyTimerList = new HashMap<>();
        }

        synchronized (CTTimerManager.class) {
            // time is in seconds, and multiplying by 1000L keeps the product in long arithmetic,
            // so 90 gives 90,000 ms. Every call builds a fresh timer and replaces any map entry
            // under the same key.
            CTTimerClock timerClock = new CTTimerClock(time * 1000L, INTERVAL, Looper.getMainLooper(), uniqueKey);
            uniqueKeyTimerList.put(uniqueKey, timerClock);
            timerClock.start();
        }
    }

    public static void cancelUniqueKeyTimer(String uniqueKey) {
        if (PatchProxy.proxy(new Object[]{uniqueKey}, null, changeQuickRedirect, true, 4208, new Class[]{String.class}).isSupported) {
            return;
        }

        if (uniqueKeyTimerList != null) {
            if (uniqueKeyTimerList.containsKey(uniqueKey)) {
                CTTimerClock countDownTimer = uniqueKeyTimerList.get(uniqueKey);
                // Timers already cancelled are skipped, and the entry stays in the map.
                if (countDownTimer != null && !countDownTimer.isCancelled()) {
                    countDownTimer.cancel();
                }
            }
        }
    }

    public static void cancelAllUniqueKeyTimer() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 4209, new Class[0]).isSupported) {
            return;
        }

        // Cancels each keyed timer through cancelUniqueKeyTimer; no entry is removed.
        if (uniqueKeyTimerList != null && uniqueKeyTimerList.size() > 0) {
            for (Map.Entry<String, CTTimerClock> entry : uniqueKeyTimerList.entrySet()) {
                cancelUniqueKeyTimer(entry.getKey());
            }
        }
    }

    public static void startXProductTimer(int defaultTime) {
        if (PatchProxy.proxy(new Object[]{defaultTime}, null, changeQuickRedirect, true, 4210, new Class[]{int.class}).isSupported) {
            return;
        }

        getXProductTimer(defaultTime).start();
    }

    public static void cancelXProductTimer() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 4211, new Class[0]).isSupported) {
            return;
        }

        if (xProductTimer != null && !xProductTimer.isCancelled()) {
            xProductTimer.cancel();
        }
    }

    /**
     * Stops the list, check and keyed timers; the X product timer is stopped only by
     * cancelXProductTimer.
     */
    public static void cancelAllTimer() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 4212, new Class[0]).isSupported) {
            return;
        }

        cancelListTimer();
        cancelCheckTimer();
        cancelAllUniqueKeyTimer();
    }
}
