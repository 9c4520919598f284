/*
 * Helpers for Android UI automation. They walk a view hierarchy, usually the top activity's decor
 * view, to collect clickable, editable, text, scrollable, container or typed views. They then
 * filter those views by visibility, look one up by content description or id, and tap it with the
 * shell input command. ActivityStack supplies the current activity, getDecorView feeds the
 * getCurrent* collectors, and VisibleUtil.isVisible is the shared visibility test. SystemUtil
 * checks the overlay-window permission and opens vendor settings screens, each guarded by
 * isIntentAvailable with a toast fallback. Every method except getCurrentAllClickViewsById first
 * calls PatchProxy.proxy with its class's changeQuickRedirect and returns that result instead of
 * running its body when isSupported is set.
 */
package com.ctrip.ibu.test;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Binder;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.ctrip.ibu.utility.ActivityStack;
import com.ctrip.ibu.utility.ListUtil;
import com.ctrip.ibu.localization.shark.sharkeditor.RomUtils;
import com.facebook.infer.annotation.SuppressLint;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class Util {

    /**
     * Static hook shared by every method of the outer class and passed to each PatchProxy.proxy
     * call. The nested classes each declare their own field of the same name, so setting this one
     * does not affect them.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * True when the view can still scroll in at least one direction on either axis. A TextView,
     * and so any subclass such as EditText, is rejected even when it can scroll. A list positioned
     * at its very top that can still scroll down counts, because canScrollVertically(1) alone is
     * enough.
     */
    @SuppressLint("infer")
    public static boolean canScroll(View view) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 18759,
                new Class[]{View.class});
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return (view.canScrollVertically(-1)
                || view.canScrollVertically(1)
                || view.canScrollHorizontally(-1)
                || view.canScrollHorizontally(1))
                && !(view instanceof TextView);//过滤掉 TextView 可滚动的情况
    }

    /**
     * 判断当前 lhsActivity 是否被 dialog 遮挡
     */
    @SuppressLint("infer")
    public static boolean dialogCovers(Activity lhsActivity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{lhsActivity}, null, changeQuickRedirect, true, 18760,
                new Class[]{Activity.class});
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // The answer rests only on window focus. Any loss of focus makes this return true,
        // whatever window took it.
        return !lhsActivity.hasWindowFocus();
    }

    /**
     * 获取所有可点击的 View
     *
     * @param lhsView  一般为 DecorView
     * @param rhsViews 用于收集结果的 View 列表
     */
    @SuppressLint("infer")
    public static void getAllClickViews(View lhsView, List<View> rhsViews) {
        if (PatchProxy.proxy(new Object[]{lhsView, rhsViews}, null, changeQuickRedirect, true, 18753,
                new Class[]{View.class, List.class}).isSupported) {
            return;
        }
        // Pre-order walk: a parent is added before its children, and children are visited in index
        // order. Visibility is not checked, so hidden or detached-looking views are collected as
        // well. The caller owns the list, and nothing is cleared, so repeated calls append
        // duplicates.
        if (lhsView instanceof ViewGroup) {
            if (lhsView.hasOnClickListeners()) rhsViews.add(lhsView);
            ViewGroup viewGroup = (ViewGroup) lhsView;
            int count = viewGroup.getChildCount();
            for (int i = 0; i < count; i++) {
                View view = viewGroup.getChildAt(i);
                getAllClickViews(view, rhsViews);
            }
        } else {
            if (lhsView.hasOnClickListeners()) rhsViews.add(lhsView);
        }
    }

    /**
     * Collects only leaf EditText views. A ViewGroup is never added itself; the walk only descends
     * into it.
     */
    @SuppressLint("infer")
    public static void getAllEditTextViews(View lhsView, List<EditText> rhsViews) {
        if (PatchProxy.proxy(new Object[]{lhsView, rhsViews}, null, changeQuickRedirect, true, 18754,
                new Class[]{View.class, List.class}).isSupported) {
            return;
        }
        if (lhsView instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) lhsView;
            int count = viewGroup.getChildCount();
            for (int i = 0; i < count; i++) {
                View view = viewGroup.getChildAt(i);
                getAllEditTextViews(view, rhsViews);
            }
        } else if (lhsView instanceof EditText) {
            rhsViews.add((EditText) lhsView);
        }
    }

    /**
     * Same walk as getAllEditTextViews, but any TextView leaf qualifies, which includes subclasses
     * such as EditText and Button.
     */
    public static void getAllTextViews(View lhsView, List<TextView> rhsViews) {
        if (PatchProxy.proxy(new Object[]{lhsView, rhsViews}, null, changeQuickRedirect, true, 18762,
                new Class[]{View.class, List.class}).isSupported) {
            return;
        }
        if (lhsView instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) lhsView;
            int count = viewGroup.getChildCount();
            for (int i = 0; i < count; i++) {
                View view = viewGroup.getChildAt(i);
                getAllTextViews(view, rhsViews);
            }
        } else if (lhsView instanceof TextView) {
            rhsViews.add((TextView) lhsView);
        }
    }

    /**
     * Adds every node in pre-order, the root first. A root with two leaf children yields [root,
     * child0, child1].
     */
    public static void getAllViews(View lhsView, List<View> rhsViews) {
        if (PatchProxy.proxy(new Object[]{lhsView, rhsViews}, null, changeQuickRedirect, true, 18763,
                new Class[]{View.class, List.class}).isSupported) {
            return;
        }
        if (lhsView instanceof ViewGroup) {
            rhsViews.add(lhsView);
            ViewGroup viewGroup = (ViewGroup) lhsView;
            int count = viewGroup.getChildCount();
            for (int i = 0; i < count; i++) {
                View view = viewGroup.getChildAt(i);
                getAllViews(view, rhsViews);
            }
        } else {
            rhsViews.add(lhsView);
        }
    }

    /**
     * Keeps only containers. Leaf views are neither added nor descended into, so a leaf root
     * leaves the list unchanged.
     */
    public static void getAllViewGroup(View lhsView, List<View> rhsViews) {
        if (PatchProxy.proxy(new Object[]{lhsView, rhsViews}, null, changeQuickRedirect, true, 18764,
                new Class[]{View.class, List.class}).isSupported) {
            return;
        }
        if (lhsView instanceof ViewGroup) {
            rhsViews.add(lhsView);
            ViewGroup viewGroup = (ViewGroup) lhsView;
            int count = viewGroup.getChildCount();
            for (int i = 0; i < count; i++) {
                View view = viewGroup.getChildAt(i);
                getAllViewGroup(view, rhsViews);
            }
        }
    }

    /**
     * A ViewGroup is added only when isVisible passes, yet its children are still walked even when
     * it fails. Leaf views are never added. Children come from excludeCoverView, so they are
     * visited from the top-most child down, and a child whose area is wholly inside an earlier,
     * higher sibling is skipped along with its whole subtree.
     */
    public static void getAllFocusableViewGroup(View lhsView, List<ViewGroup> rhsViews) {
        if (PatchProxy.proxy(new Object[]{lhsView, rhsViews}, null, changeQuickRedirect, true, 18765,
                new Class[]{View.class, List.class}).isSupported) {
            return;
        }
        if (lhsView instanceof ViewGroup) {
            if (VisibleUtil.isVisible(lhsView)) {
                rhsViews.add((ViewGroup) lhsView);
            }
            ViewGroup viewGroup = (ViewGroup) lhsView;
            List<Integer> coverViews = excludeCoverView(viewGroup);
            for (Integer index : coverViews) {
                View view = viewGroup.getChildAt(index);
                getAllFocusableViewGroup(view, rhsViews);
            }
        }
    }

    /**
     * 从最上层的子 View 开始，返回未被之前子 View 区域完全覆盖的子 View 下标
     */
    private static List<Integer> excludeCoverView(ViewGroup viewGroup) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{viewGroup}, null, changeQuickRedirect, true, 18766,
                new Class[]{ViewGroup.class});
        if (result.isSupported) {
            return (List<Integer>) result.result;
        }
        // Children are scanned from the highest index, the one drawn last and so on top, down to
        // index 0. Only children that stay uncovered add their rectangle to rectList, so coverage
        // is judged against uncovered siblings alone. Example: child 2 at (0,0,100,100), child 1
        // at (10,10,50,50) and child 0 at (0,0,200,50) give [2, 0], because child 1 lies inside
        // child 2 and child 0 extends past x=100.
        final int count = viewGroup.getChildCount();
        List<Integer> indexes = new ArrayList<>();
        List<Rect> rectList = new ArrayList<>();
        for (int i = count - 1; i >= 0; i--) {
            View view = viewGroup.getChildAt(i);
            Rect rect = new Rect();
            // The rectangle is in screen coordinates, so siblings are compared in one shared
            // space. The boolean return is ignored, and the rectangle is used as filled either
            // way.
            view.getGlobalVisibleRect(rect);

            boolean preCovered = false;
            for (Rect preRect : rectList) {
                if (preRect.contains(rect)) {
                    preCovered = true;
                    break;
                }
            }

            if (!preCovered) {
                rectList.add(rect);
                indexes.add(i);
            }
        }

        return indexes;
    }

    /**
     * Each node is tested with canScroll before its children are walked, so nested scrollable
     * views are all collected, outermost first.
     */
    @SuppressLint("infer")
    public static void getAllScrollViews(View lhsView, List<View> rhsViews) {
        if (PatchProxy.proxy(new Object[]{lhsView, rhsViews}, null, changeQuickRedirect, true, 18758,
                new Class[]{View.class, List.class}).isSupported) {
            return;
        }
        if (canScroll(lhsView)) rhsViews.add(lhsView);
        if (lhsView instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) lhsView;
            int count = viewGroup.getChildCount();
            for (int i = 0; i < count; i++) {
                View view = viewGroup.getChildAt(i);
                getAllScrollViews(view, rhsViews);
            }
        }
    }

    @SuppressLint("infer")
    public static void getAllViewsByType(View lhsView, List<View> rhsViews, Class aClazz) {
        if (PatchProxy.proxy(new Object[]{lhsView, rhsViews, aClazz}, null, changeQuickRedirect, true, 18756,
                new Class[]{View.class, List.class, Class.class}).isSupported) {
            return;
        }
        // Once a view matches aClazz, its subtree is not searched. A matching container therefore
        // hides any matching descendants. A match is found with isInstance, so subclasses of
        // aClazz also count.
        if (aClazz.isInstance(lhsView)) {
            rhsViews.add(lhsView);
        } else if (lhsView instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) lhsView;
            int count = viewGroup.getChildCount();
            for (int i = 0; i < count; i++) {
                View view = viewGroup.getChildAt(i);
                getAllViewsByType(view, rhsViews, aClazz);
            }
        }
    }

    /**
     * 获取当前最顶层的 Activity 名称
     */
    @SuppressLint("infer")
    public static String getCurrentActivityName() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 18744, new Class[0]);
        if (result.isSupported) {
            return (String) result.result;
        }
        Activity top = ActivityStack.getTopActivity();
        // With no top activity the result is an empty string rather than null.
        if (top == null) return "";
        return top.getComponentName().getClassName();
    }

    /**
     * 获取上一个页面的名称
     */
    @SuppressLint("infer")
    public static String getPreActivityName() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 18745, new Class[0]);
        if (result.isSupported) {
            return (String) result.result;
        }
        List<Activity> activities = ActivityStack.getActivities();
        if (ListUtil.isNullOrEmpty(activities)) return "";
        // With one activity the top activity's name is returned, so "previous" and "current" are
        // the same.
        if (activities.size() == 1) {
            return getCurrentActivityName();
        } else {
            // Otherwise this takes the second-to-last entry of ActivityStack.getActivities(). The
            // list is fetched again here rather than reusing the one already checked.
            Activity activity = ActivityStack.getActivities().get(ActivityStack.getActivities().size() - 2);
            return activity.getComponentName().getClassName();
        }
    }

    /**
     * 获取最上层的 Activity
     */
    @Nullable
    @SuppressLint("infer")
    public static Activity getCurrentActivity() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 18746, new Class[0]);
        if (result.isSupported) {
            return (Activity) result.result;
        }
        return ActivityStack.getTopActivity();
    }

    @SuppressLint("infer")
    public static View getDecorView() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 18747, new Class[0]);
        if (result.isSupported) {
            return (View) result.result;
        }
        Activity currentActivity = getCurrentActivity();
        // When there is no current activity this throws NullPointerException, which reaches every
        // getCurrent* collector built on getDecorView.
        Objects.requireNonNull(currentActivity);
        return currentActivity.getWindow().getDecorView();
    }

    /**
     * 获取当前页面的所有可点击的 View,可能包含隐藏的 View
     */
    @SuppressLint("infer")
    public static List<View> getCurrentAllClickViews() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 18751, new Class[0]);
        if (result.isSupported) {
            return (List<View>) result.result;
        }
        List<View> viewList = new ArrayList<>();
        // The result includes invisible views; getCurrentAllClickVisibleViews filters them.
        getAllClickViews(getDecorView(), viewList);
        return viewList;
    }

    /**
     * 获取当前页面所有的 EditText
     */
    @SuppressLint("infer")
    public static List<EditText> getCurrrentAllEditTextViews() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 18755, new Class[0]);
        if (result.isSupported) {
            return (List<EditText>) result.result;
        }
        List<EditText> editTextViewList = new ArrayList<>();
        getAllEditTextViews(getDecorView(), editTextViewList);
        return editTextViewList;
    }

    /**
     * 获取当前 view 列表中,可见的 view 列表
     */
    @SuppressLint("infer")
    public static List<View> getEnableView(List<View> viewList) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{viewList}, null, changeQuickRedirect, true, 18757,
                new Class[]{List.class});
        if (result.isSupported) {
            return (List<View>) result.result;
        }
        List<View> visibleViewList = new ArrayList<>();
        // Keeps list order and drops views that fail VisibleUtil.isVisible. It does the same as
        // VisibleUtil.getVisibleViews.
        for (View view : viewList) {
            if (VisibleUtil.isVisible(view)) {
                visibleViewList.add(view);
            }
        }
        return visibleViewList;
    }

    /**
     * 获取当前所有的可见的 ClickViews
     */
    @SuppressLint("infer")
    public static List<View> getCurrentAllClickVisibleViews() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 18752, new Class[0]);
        if (result.isSupported) {
            return (List<View>) result.result;
        }
        // Collects the click views first and then filters them, so a visible child of a hidden
        // parent still fails, because isShown is checked.
        List<View> viewList = getCurrentAllClickViews();
        List<View> visibleViewList = new ArrayList<>();
        for (View view : viewList) {
            if (VisibleUtil.isVisible(view)) {
                visibleViewList.add(view);
            }
        }
        return visibleViewList;
    }

    /**
     * 获取当前 view 列表中，指定标识的 view
     */
    @SuppressLint("infer")
    public static View getCurrentAllClickViewsByContentDesc(List<View> viewList, @NonNull String rhsIdentifier) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{viewList, rhsIdentifier}, null, changeQuickRedirect,
                true, 18749, new Class[]{List.class, String.class});
        if (result.isSupported) {
            return (View) result.result;
        }
        for (View view : viewList) {
            // Returns the first view, in list order, whose content description has the same
            // characters as rhsIdentifier. Views with no description are skipped, and null means
            // no match.
            if (view.getContentDescription() != null && rhsIdentifier.contentEquals(view.getContentDescription())) {
                return view;
            }
        }
        return null;
    }

    /**
     * 获取当前 editText 列表中，指定标识的 EditText
     */
    @SuppressLint("infer")
    public static View getCurrentAllEditViewsByContentDesc(List<EditText> viewList, @NonNull String rhsIdentifier) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{viewList, rhsIdentifier}, null, changeQuickRedirect,
                true, 18750, new Class[]{List.class, String.class});
        if (result.isSupported) {
            return (View) result.result;
        }
        for (View view : viewList) {
            // Same lookup as the click-view version but over an EditText list. The result is typed
            // as View, so callers must cast it back to EditText.
            if (view.getContentDescription() != null && rhsIdentifier.contentEquals(view.getContentDescription())) {
                return view;
            }
        }
        return null;
    }

    @SuppressLint("infer")
    public static View getCurrentAllClickViewsByContentDesc(@NonNull String rhsIdentifier) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rhsIdentifier}, null, changeQuickRedirect, true, 18748,
                new Class[]{String.class});
        if (result.isSupported) {
            return (View) result.result;
        }
        // Searches all click views, including hidden ones, because getCurrentAllClickViews does
        // not filter for visibility.
        return getCurrentAllClickViewsByContentDesc(getCurrentAllClickViews(), rhsIdentifier);
    }

    /**
     * Returns the first click view in pre-order whose id equals Id, or null. Passing View.NO_ID
     * matches the first click view that has no id.
     */
    @Deprecated
    @SuppressLint("infer")
    public static View getCurrentAllClickViewsById(int Id) {
        List<View> views = getCurrentAllClickViews();
        for (View v : views) {
            if (v.getId() == Id) {
                return v;
            }
        }
        return null;
    }

    static void performClickByPosition(int x, int y) throws Exception {
        if (PatchProxy.proxy(new Object[]{new Integer(x), new Integer(y)}, null, changeQuickRedirect, true, 18767,
                new Class[]{int.class, int.class}).isSupported) {
            return;
        }
        // Starts a separate "input tap" process at the given screen pixel coordinates and returns
        // without waiting for it to finish. exec failures surface as the declared Exception.
        Runtime.getRuntime().exec(String.format("input tap %s %s", x, y));
    }

    public static void performClickForView(View view) throws Exception {
        if (PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 18768,
                new Class[]{View.class}).isSupported) {
            return;
        }
        int[] position = new int[2];
        view.getLocationOnScreen(position);
        // The tap point is the centre of the view on screen. A view at (100, 200) that is 50 by 31
        // gives x = 125 and y = 215.5, and the int cast truncates y to 215.
        float x = position[0] + view.getWidth() * 0.5f;
        float y = position[1] + view.getHeight() * 0.5f;
        performClickByPosition((int) x, (int) y);
    }

    /**
     * 通过反射取得 WindowManagerGlobal 中最上层窗口的根 View
     */
    @SuppressLint("infer")
    public static View retrieveCoverDialog(Context context) throws NoSuchFieldException, IllegalAccessException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 18761,
                new Class[]{Context.class});
        if (result.isSupported) {
            return (View) result.result;
        }
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // getDeclaredField looks only at the manager's own runtime class. If that class has no
        // field named mGlobal, NoSuchFieldException is thrown to the caller.
        Field sGlobalField = manager.getClass().getDeclaredField("mGlobal");
        sGlobalField.setAccessible(true);
        Object sGlobal = sGlobalField.get(manager);

        // mRoots is read from the object stored in mGlobal. The local names say dialogs, but the
        // list holds the stored root objects, not dialog instances.
        Field mDialogsField = sGlobal.getClass().getDeclaredField("mRoots");
        mDialogsField.setAccessible(true);
        Object mDialogs = mDialogsField.get(sGlobal);

        if (mDialogs instanceof List) {
            List dialogs = (List) mDialogs;
            // The last element of mRoots is taken as the top-most window. An empty list makes
            // get(-1) throw IndexOutOfBoundsException.
            Object dialog = dialogs.get(dialogs.size() - 1);
            Class aClazz = dialog.getClass();
            Field mViewField = aClazz.getDeclaredField("mView");
            mViewField.setAccessible(true);
            View decorView = (View) mViewField.get(dialog);
            return decorView;
        }
        // Reached only when mRoots is not a List.
        return null;
    }

    public static class VisibleUtil {

        /**
         * The nested class's own hook, separate from the outer class's changeQuickRedirect.
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * 获取当前 view 列表中,可见的 view 列表
         */
        @SuppressLint("infer")
        public static List<View> getVisibleViews(List<View> viewList) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{viewList}, null, changeQuickRedirect, true, 18782,
                    new Class[]{List.class});
            if (result.isSupported) {
                return (List<View>) result.result;
            }
            List<View> visibleViewList = new ArrayList<>();
            for (View view : viewList) {
                if (VisibleUtil.isVisible(view)) {
                    visibleViewList.add(view);
                }
            }
            return visibleViewList;
        }

        @SuppressLint("infer")
        public static boolean isVisible(View view) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 18781,
                    new Class[]{View.class});
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            // All four must hold: VISIBLE itself, enabled, every ancestor shown, and some part of
            // the view on screen. Because of the isEnabled test, a disabled button counts as not
            // visible. getGlobalVisibleRect returns false when the view is clipped away entirely,
            // and the temporary Rect is discarded.
            return view.getVisibility() == View.VISIBLE && view.isEnabled()
                    && view.isShown()
                    && view.getGlobalVisibleRect(new Rect());
        }
    }

    public static class SystemUtil {

        /**
         * Hook for SystemUtil only; the outer class and VisibleUtil keep their own.
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * 检查ACTION_MANAGE_OVERLAY_PERMISSION权限
         */
        @SuppressLint("infer")
        public static boolean canDrawOverlays(Activity activity) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 18769,
                    new Class[]{Activity.class});
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            // At N and below this returns true without asking the system. On O exactly the AppOps
            // check is used; every later level uses Settings.canDrawOverlays.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
                    return checkDrawOverlayPermissionV26(activity);
                } else {
                    return Settings.canDrawOverlays(activity);
                }
            } else {
                return true;
            }
        }

        private static boolean checkDrawOverlayPermissionV26(Activity activity) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 18770,
                    new Class[]{Activity.class});
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            AppOpsManager manager = (AppOpsManager) activity.getSystemService(Context.APP_OPS_SERVICE);
            int mode = manager.checkOpNoThrow(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, android.os.Process.myUid(),
                    activity.getPackageName());
            // Only MODE_ALLOWED passes. MODE_DEFAULT, MODE_IGNORED and MODE_ERRORED all give
            // false.
            return mode == AppOpsManager.MODE_ALLOWED;
        }

        @SuppressLint("infer")
        @RequiresApi(api = Build.VERSION_CODES.KITKAT)
        public static boolean checkOps(Context context) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 18771,
                    new Class[]{Context.class});
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            try {
                Object object = context.getSystemService(Context.APP_OPS_SERVICE);
                if (object == null) {
                    return false;
                }
                Class localClass = object.getClass();
                Class[] arrayOfClass = new Class[3];
                arrayOfClass[0] = Integer.TYPE;
                arrayOfClass[1] = Integer.TYPE;
                arrayOfClass[2] = String.class;
                // checkOp is looked up by reflection with the signature (int, int, String). If it
                // is absent, NoSuchMethodException is caught below and false is returned.
                Method method = localClass.getMethod("checkOp", arrayOfClass);
                if (method == null) {
                    return false;
                }
                Object[] arrayOfObject1 = new Object[3];
                arrayOfObject1[0] = 24;
                // Outside an incoming binder call this gives the app's own uid.
                arrayOfObject1[1] = Binder.getCallingUid();
                arrayOfObject1[2] = context.getPackageName();
                int m = (Integer) method.invoke(object, arrayOfObject1);
                // Returns true when the op is allowed. It also returns true whatever the mode when
                // RomUtils.isDomesticSpecialRom() is false, so only on those ROMs does the mode
                // decide.
                return ((m == android.app.AppOpsManager.MODE_ALLOWED) || !RomUtils.isDomesticSpecialRom());
            } catch (Exception ex) {
                // Any failure, including an exception thrown by the reflected checkOp, counts as
                // not permitted.
                return false;
            }
        }

        /**
         * 360常规权限适配
         */
        @SuppressLint("infer")
        public static void apply360Permission(Context context) {
            if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 18773,
                    new Class[]{Context.class}).isSupported) {
                return;
            }
            Intent intent = new Intent();
            intent.setClassName("com.android.settings", "com.android.settings.Settings$OverlaySettingsActivity");
            // FLAG_ACTIVITY_NEW_TASK lets the intent start from a non-activity Context. The same
            // Intent object is reused for the second target below, keeping this flag.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (isIntentAvailable(intent, context)) {
                context.startActivity(intent);
                return;
            }
            // Reached only when the settings overlay screen cannot be resolved. This tries the
            // security app's entry screen, then falls back to a toast.
            intent.setClassName("com.qihoo360.mobilesafe", "com.qihoo360.mobilesafe.ui.index.AppEnterActivity");
            if (isIntentAvailable(intent, context)) context.startActivity(intent);
            else Toast.makeText(context, "Failed to enter the setting page, please set manually", Toast.LENGTH_LONG).show();
        }

        /**
         * Meizu常规权限适配
         */
        @SuppressLint("infer")
        public static void applyMeizuPermission(Context context) {
            if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 18774,
                    new Class[]{Context.class}).isSupported) {
                return;
            }
            // meizu
            Intent intent = new Intent("com.meizu.safe.security.SHOW_APPSEC");
            intent.setClassName("com.meizu.safe", "com.meizu.safe.security.AppSecActivity");
            // The package name is passed as an extra so the target screen can open on this app's
            // entry.
            intent.putExtra("packageName", context.getPackageName());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (isIntentAvailable(intent, context)) context.startActivity(intent);
            else
                Toast.makeText(context, "Failed to enter the setting page, please set manually", Toast.LENGTH_LONG).show();
        }

        /**
         * Huawei常规权限适配
         */
        @SuppressLint("infer")
        public static void applyHuaweiPermission(Context context) {
            if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 18775,
                    new Class[]{Context.class}).isSupported) {
                return;
            }
            // huawei
            try {
                Intent intent = new Intent();
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ComponentName comp = new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.addviewmonitor.AddViewMonitorActivity");
                intent.setComponent(comp);
                // If the first component is missing, the second is started without an availability
                // check. Errors from that start fall into the catch blocks below.
                if (isIntentAvailable(intent, context)) context.startActivity(intent);
                else {
                    comp = new ComponentName("com.huawei.systemmanager", "com.huawei.notificationmanager.ui.NotificationManagmentActivity");
                    intent.setComponent(comp);
                    context.startActivity(intent);
                }
            } catch (SecurityException e) {
                Intent intent = new Intent();
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ComponentName comp = new ComponentName("com.huawei.systemmanager", "com.huawei.permissionmanager.ui.MainActivity");//华为权限管理
                intent.setComponent(comp);
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Intent intent = new Intent();
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ComponentName comp = new ComponentName("com.android.settings", "com.android.settings.permission.TabItem");//权限管理页面
                intent.setComponent(comp);
                if (isIntentAvailable(intent, context)) context.startActivity(intent);
                else Toast.makeText(context, "Failed to enter the setting page, please set manually", Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                Toast.makeText(context, "Failed to enter the setting page, please set manually", Toast.LENGTH_LONG).show();
            }
        }

        /**
         * Vivo常规权限适配
         */
        @SuppressLint("infer")
        public static void applyVivoPermission(Context context) {
            if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 18779,
                    new Class[]{Context.class}).isSupported) {
                return;
            }
            try {
                // vivo
                Intent intent = new Intent();
                intent.setClassName("com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.FloatWindowManager");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Like the remaining apply* methods, this is a single explicit target, checked
                // first. A missing target and any exception during the start both end in the same
                // toast.
                if (isIntentAvailable(intent, context)) context.startActivity(intent);
                else {
                    Toast.makeText(context, "Failed to enter the setting page, please set manually", Toast.LENGTH_LONG).show();
                }
            } catch (Exception e) {
                Toast.makeText(context, "Failed to enter the setting page, please set manually", Toast.LENGTH_LONG).show();
            }
        }

        /**
         * Oppo特殊权限适配
         */
        @SuppressLint("infer")
        public static void applyOppoPermission(Context context) {
            if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 18780,
                    new Class[]{Context.class}).isSupported) {
                return;
            }
            // oppo
            try {
                Intent intent = new Intent();
                intent.setClassName("com.oppo.safe", "com.oppo.safe.permission.PermissionAppListActivity");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Same pattern: one component is tried, and the toast shows on absence or on any
                // exception.
                if (isIntentAvailable(intent, context)) context.startActivity(intent);
                else {
                    Toast.makeText(context, "Failed to enter the setting page, please set manually", Toast.LENGTH_LONG).show();
                }
            } catch (Exception e) {
                Toast.makeText(context, "Failed to enter the setting page, please set manually", Toast.LENGTH_LONG).show();
            }
        }

        /**
         * 乐视特殊权限适配
         */
        @SuppressLint("infer")
        public static void applyLetvPermission(Context context) {
            if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 18778,
                    new Class[]{Context.class}).isSupported) {
                return;
            }
            // letv
            try {
                Intent intent = new Intent();
                intent.setClassName("com.letv.android.letvsafe", "com.letv.android.letvsafe.AppActivity");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Same check-then-start pattern with a toast fallback.
                if (isIntentAvailable(intent, context)) context.startActivity(intent);
                else {
                    Toast.makeText(context, "Failed to enter the setting page, please set manually", Toast.LENGTH_LONG).show();
                }
            } catch (Exception e) {
                Toast.makeText(context, "Failed to enter the setting page, please set manually", Toast.LENGTH_LONG).show();
            }
        }

        /**
         * 酷派特殊权限适配
         */
        @SuppressLint("infer")
        public static void applyCoolpadPermission(Context context) {
            if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 18776,
                    new Class[]{Context.class}).isSupported) {
                return;
            }
            // coolpad
            try {
                Intent intent = new Intent();
                intent.setClassName("com.yulong.android.seccenter", "com.yulong.android.seccenter.dataprotection.ui.AppListActivity");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Same check-then-start pattern; the braces are the only difference from its
                // siblings.
                if (isIntentAvailable(intent, context)) {
                    context.startActivity(intent);
                } else {
                    Toast.makeText(context, "Failed to enter the setting page, please set manually", Toast.LENGTH_LONG).show();
                }
            } catch (Exception e) {
                Toast.makeText(context, "Failed to enter the setting page, please set manually", Toast.LENGTH_LONG).show();
            }
        }

        /**
         * 联想特殊权限适配
         */
        @SuppressLint("infer")
        public static void applyLenovoPermission(Context context) {
            if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 18777,
                    new Class[]{Context.class}).isSupported) {
                return;
            }
            // 联想
            try {
                Intent intent = new Intent();
                intent.setClassName("com.lenovo.safecenter", "com.lenovo.safecenter.MainTab.LeSafeMainActivity");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Same check-then-start pattern with a toast fallback.
                if (isIntentAvailable(intent, context)) context.startActivity(intent);
                else {
                    Toast.makeText(context, "Failed to enter the setting page, please set manually", Toast.LENGTH_LONG).show();
                }
            } catch (Exception e) {
                Toast.makeText(context, "Failed to enter the setting page, please set manually", Toast.LENGTH_LONG).show();
            }
        }

        /**
         * Intent 是否存在测试
         */
        @SuppressLint("infer")
        public static boolean isIntentAvailable(Intent intent, Context context) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{intent, context}, null, changeQuickRedirect, true,
                    18772, new Class[]{Intent.class, Context.class});
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            // A null intent gives false before the PackageManager is touched. Otherwise the result
            // is true when at least one activity matches the intent under the MATCH_DEFAULT_ONLY
            // flag. Callers rely on this to avoid ActivityNotFoundException from startActivity.
            return intent != null && context.getPackageManager().queryIntentActivities(intent,
                    PackageManager.MATCH_DEFAULT_ONLY).size() > 0;
        }
    }
}
