/*
 * Application subclass that records startup timestamps and publishes itself as a static instance
 * in onCreate. It tracks foreground and background by counting started activities. On each 0↔1
 * transition it updates AppStatusLiveData, notifies the H5 layer and adds to the total foreground
 * time. It also holds helpers that finish entries of activityList, and it caches one greenDAO
 * session per database name.
 */
package com.eltatro.base.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.eltatro.base.common.livedata.AppStatus;
import com.eltatro.base.common.livedata.AppStatusLiveData;

import com.eltatro.base.db.greendao.gen.DaoMaster;
import com.eltatro.base.db.greendao.gen.DaoSession;
import app.startup2.AppStartupProxy;

import ctrip.android.reactnative.CRNBaseActivity;
import ctrip.android.reactnative.preloadv2.CRNBaseActivityV2;
import ctrip.android.view.h5v2.invoke.H5JsInvoke;
import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.SimpleActivityLifecycleCallbacks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.database.Database;

public class PalApplication extends Application {
    public final static String TAG = "PalApplication";

    public final static String PROCESS = "com.eltatro.train";

    public final static String MAIN_PROCESS_SUFFIX = "com.eltatro.train-main-";

    /**
     * Activities started but not yet pre-stopped; zero is treated as background by isAppBackground
     * and the callbacks below.
     */
    private static long startedActivityCount = 0;

    // 前台累计使用时长
    private static long foregroundTime = 0L;

	public static long startCount;

	/**
	 * Set at construction, then reset on each 0→1 transition, so it marks the start of the current
	 * foreground stretch rather than the process start.
	 */
	public static long APP_BOOT_TIMESTAMP;

	public static volatile int TRIM_MEMORY_COUNT = 0;

    static long incrementStartedActivityCount() {
        // Returns the value before the increment; callers ignore it and read the field afterwards.
        return startedActivityCount++;
    }
    static long decrementStartedActivityCount() {
        return startedActivityCount--;
    }
    public static boolean isAppBackground() {
        return startedActivityCount == 0L;
    }

    private static PalApplication instance;
    private Context appContext; // 应用程序的 context
    public List<Activity> activityList = new ArrayList<>();
    private final Map<String, DaoSession> daoSessions = new HashMap<>();

    public final long APP_BIRTH_TIME = System.currentTimeMillis();

    public PalApplication() {
        APP_BOOT_TIMESTAMP = System.currentTimeMillis();
    }

    public final static String AF_DEV_KEY = "YOUR_APPSFLYER_DEV_KEY";

    @Override
    public void attachBaseContext(Context base) {
        // Taken before super.attachBaseContext, so it is the earliest timestamp the application
        // records.
        startCount = System.currentTimeMillis();
        super.attachBaseContext(base);
        // Startup runs in two phases: the context is handed over here, before onCreate, and
        // startApp runs only after onCreate has set instance.
        AppStartupProxy.INSTANCE.initContext(this, new HashMap<>());
    }

	@Override
	public void onCreate() {
		super.onCreate();
        // Until this runs, getInstance returns null.
        instance = this;
        appContext = getApplicationContext();
		registerLifecycleCallbacks();
		// Application.ActivityLifecycleCallbacks
		registerActivityLifecycleCallbacks(new ActivityLifecycleTracker(this));
		AppStartupProxy.INSTANCE.startApp(this, new HashMap<>());
	}

	@Deprecated
	public static PalApplication getInstance() {
		return instance;
	}

    /*
     * 监听应用在前台和后台的状态
     */
    private void registerLifecycleCallbacks() {
        this.registerActivityLifecycleCallbacks(new SimpleActivityLifecycleCallbacks() {
            @Override
            public void onActivityPreStopped(@NonNull Activity avt) {
                SimpleActivityLifecycleCallbacks.super.onActivityPreStopped(avt);
                // Example: activities A and B started gives a count of 2. Pre-stopping B gives 1,
                // with no event. Pre-stopping A gives 0, which fires the background notifications.
                // If the stretch began at 1000 ms and ends at 61000 ms, 60000 is added to
                // foregroundTime.
                decrementStartedActivityCount();
                if (startedActivityCount == 0L) {
                     AppStatusLiveData.INSTANCE.setValue(AppStatus.BACKGROUND); // notify observers when app is background
                     H5JsInvoke.notifyAppActiveStatus("onAppDidEnterBackground");
                    foregroundTime += System.currentTimeMillis() - APP_BOOT_TIMESTAMP;
                }
            }

            @Override
            public void onActivityStarted(Activity avt) {
                incrementStartedActivityCount();
                // Only the 0→1 transition counts as entering the foreground; starting a second
                // activity changes nothing but the counter.
                if(startedActivityCount == 1L) {
                    APP_BOOT_TIMESTAMP = System.currentTimeMillis();
                    AppStatusLiveData.INSTANCE.setValue(AppStatus.FOREGROUND); // notify observers when app is foreground
                    H5JsInvoke.notifyAppActiveStatus("app_become_active");
                }
            }
        });
    }

    // 获取应用程序在前台累计使用时长
    public static long getAppForegroundUsageTimes() {
        // Example: with 60000 ms banked and 5000 ms spent in the current foreground stretch, this
        // returns 65000. In background, only the banked total is returned.
        if (FoundationContextHolder.isAppOnForeground()) {
            return foregroundTime + System.currentTimeMillis() - APP_BOOT_TIMESTAMP;
        }
        return foregroundTime;
    }

    // 得到应用程序的 context
    @Deprecated
    public static Context getContext() {
        return instance.getApplicationContext();
    }

    @Override
	public void onTerminate() {
		super.onTerminate();
		ARouter.getInstance().destroy();
	}

    // 关闭退出应用程序
    public void exit() {
        finishAllActivities();
    }

	// finish所有的activity
	public void finishAllActivities() {
		// finish所有的activity
		if (null != activityList && activityList.size() > 0) {
			// Finishes each tracked activity and then empties the list; an empty list is left
			// untouched.
			for (Activity activity : activityList) {
				activity.finish();
			}
			activityList.clear();
		}
	}

    public void finishActivityTo(Class<?> aClass, final boolean contained) {
        finishActivityTo(aClass.getName(), contained);
    }

    public void finishActivityTo(String className, final boolean contained) {
        try {
            // Walks from the newest entry downward and finishes each activity until one whose
            // class name matches case-insensitively. That match is finished only when contained is
            // true. Exact class names are compared, so subclasses do not match. Any exception is
            // printed and stops the walk.
            for (int i = activityList.size() - 1; i > 0; i--) {
                Activity activity = activityList.get(i);
                if (className.equalsIgnoreCase(activity.getClass().getName())) {
                    if (contained && !activity.isFinishing()) {
                        activity.finish();
                    }
                    break;
                } else if (!activity.isFinishing())
                    activity.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void finishToCRNActivity() {
        for (int i = activityList.size() - 1; i > 0; i--) {
            Activity activity = activityList.get(i);
            // Finishes from the newest entry downward, stopping at the first React Native base
            // activity of either version and leaving it and everything beneath it open.
            if(CRNBaseActivity.class.getName().equals(activity.getClass().getName()))break;
            if(CRNBaseActivityV2.class.getName().equals(activity.getClass().getName()))break;
            if (!activity.isFinishing())
                activity.finish();
        }
    }


    @Deprecated
    public Activity getCurrentActivity() {
        if (activityList.isEmpty())
            return null;
        // The last list entry is taken as the current activity; null when the list is empty.
        return activityList.get(activityList.size() - 1);
    }

	@Override
	public void onTrimMemory(int level) {
		super.onTrimMemory(level);
		TRIM_MEMORY_COUNT++;
		AppStartupProxy.INSTANCE.onTrimMemory(level);
	}

	/**
	 * session 是按照数据库的名称存储的数据
	 */
	@Deprecated
    public DaoSession getDaoSession(String name) {
        // A session is created once per database name and then returned from the cache. The first
        // call for a name opens a writable database through DevOpenHelper, and later calls reuse
        // that session.
        if(this.daoSessions.containsKey(name)) {
            return daoSessions.get(name);
        }
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, name);
        Database db = helper.getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession session = (DaoSession) daoMaster.newSession();
        this.daoSessions.put(name, session);
        return session;
    }
}
