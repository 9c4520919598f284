/*
 * Launches activities for a result and hands each result to a ResultListener, so the caller does
 * not override onActivityResult. Every launch path ends on the UI thread with the same steps. It
 * finds or adds one headless MiddleResultFragment on the FragmentActivity, takes a fresh request
 * code from a shared counter, registers the listener under that code, and starts the activity from
 * the fragment so the result comes back there. The Fragment and Class overloads narrow to the
 * Activity-plus-Intent overload, while the route variant builds its Intent from an ARouter path.
 * Each method first lets PatchProxy take the call and returns early when it reports isSupported.
 */
package com.eltatro.base.route.result;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.foundation.util.threadUtils.ThreadUtils;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 类描述：activity for result 管理
 */
public class ActivityResultManager {
    /**
     * Shared by every PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Starts at 999, so incrementAndGet hands out 1000, then 1001, and so on. AtomicInteger keeps
     * the codes distinct even if they are drawn from several threads.
     */
    private static final AtomicInteger mRequestCodeGenerator;
    /**
     * Tag under which the single result fragment is stored and looked up, so repeated launches
     * from one activity reuse the same fragment.
     */
    private static final String TAG_MIDDLE_RESULT_FRAGMENT = "middle_result_fragment";

    static {
        // AppMethodBeat.i and AppMethodBeat.o mark entry to and exit from each method body. Every
        // return path calls o with the same id as its i, so any new early return must do the same.
        AppMethodBeat.i(69152);
        mRequestCodeGenerator = new AtomicInteger(999);
        AppMethodBeat.o(69152);
    }

    // 用于接收结果回调
    public static MiddleResultFragment buildMiddleResultFragment(Activity activity) {
        AppMethodBeat.i(69148);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 8076,
                new Class[]{Activity.class}, MiddleResultFragment.class);
        if (proxyResult.isSupported) {
            MiddleResultFragment patched = (MiddleResultFragment) proxyResult.result;
            AppMethodBeat.o(69148);
            return patched;
        }
        // The cast needs a FragmentActivity; both launch paths check instanceof before calling
        // here, because any other Activity would throw ClassCastException.
        FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
        MiddleResultFragment fragment = (MiddleResultFragment) fragmentManager.findFragmentByTag(TAG_MIDDLE_RESULT_FRAGMENT);
        if (fragment == null) {
            fragment = new MiddleResultFragment();
            // commitNowAllowingStateLoss attaches the fragment synchronously, so it can start an
            // activity at once and the next findFragmentByTag finds it. Allowing state loss keeps
            // the commit from throwing after onSaveInstanceState.
            fragmentManager.beginTransaction().add(fragment, TAG_MIDDLE_RESULT_FRAGMENT)
                    .commitNowAllowingStateLoss();
        }
        AppMethodBeat.o(69148);
        return fragment;
    }

    /**
     * 跳转路由页面并获取回调结果
     * @param activity 跳转发起页面
     * @param routePath 路由路径
     * @param param 传递参数
     * @param resultCallback 结果回调
     */
    @Deprecated
    public static void aRouterForResult(final Activity activity, final String routePath, final String param, final ResultListener resultCallback) {
        AppMethodBeat.i(69147);
        // All work is posted to the UI thread, where fragment transactions and activity launches
        // must run. The method itself may return before the launch happens.
        ThreadUtils.runOnUiThread(() -> {
            AppMethodBeat.i(69150);
            if (PatchProxy.proxy(new Object[]{activity, resultCallback, routePath, param}, null, changeQuickRedirect, true, 8078,
                    new Class[]{Activity.class, ResultListener.class, String.class, String.class}, void.class).isSupported) {
                AppMethodBeat.o(69150);
                return;
            }
            if (!(activity instanceof FragmentActivity)) {
                AppMethodBeat.o(69150);
                return;
            }
            if (activity.isDestroyed() || activity.isFinishing()) {
                AppMethodBeat.o(69150);
                return;
            }
            MiddleResultFragment fragment = buildMiddleResultFragment(activity);
            int requestCode = getRequestCode();
            // The listener is registered before the launch so its code is already mapped when a
            // result arrives.
            fragment.addResultListener(requestCode, resultCallback);
            // The param string travels as the script_data extra. completion resolves the route
            // path to its destination class, and the Intent then targets that class explicitly so
            // the launch goes through the fragment and the result returns to it.
            Postcard postcard = ARouter.getInstance().build(routePath).withString("script_data", param);
            LogisticsCenter.completion(postcard);
            Intent intent = new Intent(fragment.getContext(), postcard.getDestination());
            intent.putExtras(postcard.getExtras());
            fragment.startActivityForResult(intent, requestCode);
            AppMethodBeat.o(69150);
        });
        AppMethodBeat.o(69147);
    }

    private static int getRequestCode() {
        AppMethodBeat.i(69149);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 8077, new Class[0],
                int.class);
        if (proxyResult.isSupported) {
            int patched = ((Integer) proxyResult.result).intValue();
            AppMethodBeat.o(69149);
            return patched;
        }
        int requestCode = mRequestCodeGenerator.incrementAndGet();
        AppMethodBeat.o(69149);
        return requestCode;
    }

    public static void startForResult(Fragment fragmentFrom,
                                      Intent intent,
                                      ResultListener resultCallback) {
        AppMethodBeat.i(69144);
        if (PatchProxy.proxy(new Object[]{fragmentFrom, intent, resultCallback}, null, changeQuickRedirect, true, 8073,
                new Class[]{Fragment.class, Intent.class, ResultListener.class}, void.class).isSupported) {
            AppMethodBeat.o(69144);
            return;
        }
        // A null fragment is dropped here. A detached fragment passes a null activity, which the
        // instanceof check in the Activity overload then rejects.
        if (fragmentFrom == null) {
            AppMethodBeat.o(69144);
            return;
        }
        startForResult(fragmentFrom.getActivity(), intent, resultCallback);
        AppMethodBeat.o(69144);
    }

    public static void startForResult(Activity activityFrom,
                                      Intent intent,
                                      ResultListener resultCallback) {
        AppMethodBeat.i(69145);
        if (PatchProxy.proxy(new Object[]{activityFrom, intent, resultCallback}, null, changeQuickRedirect, true, 8074,
                new Class[]{Activity.class, Intent.class, ResultListener.class}, void.class).isSupported) {
            AppMethodBeat.o(69145);
            return;
        }
        ThreadUtils.runOnUiThread(() -> {
            AppMethodBeat.i(69151);
            // Checked again inside the posted task under its own id, separately from the outer
            // check.
            if (PatchProxy.proxy(new Object[]{activityFrom, intent, resultCallback}, null, changeQuickRedirect, true, 8079,
                    new Class[]{Activity.class, Intent.class, ResultListener.class}, void.class).isSupported) {
                AppMethodBeat.o(69151);
                return;
            }
            if (!(activityFrom instanceof FragmentActivity)) {
                AppMethodBeat.o(69151);
                return;
            }

            if (intent == null) {
                AppMethodBeat.o(69151);
                return;
            }
            // A destroyed or finishing activity cannot host a new transaction or launch, so the
            // request is dropped and resultCallback is never called.
            if (activityFrom.isDestroyed() || activityFrom.isFinishing()) {
                AppMethodBeat.o(69151);
                return;
            }
            MiddleResultFragment fragment = buildMiddleResultFragment(activityFrom);
            int requestCode = getRequestCode();
            fragment.addResultListener(requestCode, resultCallback);
            fragment.startActivityForResult(intent, requestCode);
            AppMethodBeat.o(69151);
        });
        AppMethodBeat.o(69145);
    }

    public static void startForResult(Activity activityFrom,
                                      Class<? extends FragmentActivity> activityTo,
                                      ResultListener resultCallback) {
        AppMethodBeat.i(69146);
        if (PatchProxy.proxy(new Object[]{activityFrom, activityTo, resultCallback}, null, changeQuickRedirect, true, 8075,
                new Class[]{Activity.class, Class.class, ResultListener.class}, void.class).isSupported) {
            AppMethodBeat.o(69146);
            return;
        }
        if (activityFrom == null || activityTo == null) {
            AppMethodBeat.o(69146);
            return;
        }

        // Builds an explicit Intent toward activityTo with no extras.
        startForResult(activityFrom, new Intent(activityFrom, activityTo), resultCallback);
        AppMethodBeat.o(69146);
    }
}
