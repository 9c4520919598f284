/*
 * Tracks, for one activity, how long tagged views stay on screen and moves each view's
 * ExposureItem through resume, pause and end. Items are grouped by page name: currentItems is the
 * active page's map and is also stored in pageItems, so switchPage pauses the old page's exposing
 * items and resumes the new page's paused ones. trackView stores the item key, a set of
 * ExposureState objects and the newest state as view tags, then registers pre-draw, scroll and
 * attach listeners once per view. Those listeners read the tags when they fire, so later trackView
 * calls change what they act on. ensureInitialized must run before trackView, which reads
 * currentItems.
 */
package ctrip.android.service.exposure;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.foundation.util.LogUtil;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

import exposure.ExposureState;

public class ExposureTracker {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Maps a page name to that page's items, which are keyed by makeKey output; ensureInitialized
     * creates it, and for the active page it holds the same map object as currentItems.
     */
    private Map<String, Map<String, ExposureItem>> pageItems;
    /**
     * Items of the active page only; trackView adds to this map, and pauseAll, resumeAll and
     * endAll walk only this map, leaving other pages' items untouched.
     */
    private Map<String, ExposureItem> currentItems;
    private boolean initialized;
    /**
     * Null until the first switchPage; while it is empty, items live under the "_default_page_"
     * entry.
     */
    private String currentPage;
    /**
     * Passed to every ExposureItem this tracker creates.
     */
    private ViewExposureWeapon.ExposureListener listener;

    public ExposureTracker(ViewExposureWeapon.ExposureListener listener) {
        this.listener = listener;
    }

    private String makeKey(View v, String pageName) {
        // Builds the item key from the view's hashCode and the caller's key, e.g. hashCode 12345
        // and key "banner" give "12345_banner"; a null view yields the key alone. When PatchProxy
        // reports a call as supported, its result replaces the method body, here and in every
        // method below.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{v, pageName}, this, changeQuickRedirect, false, 50980, new Class[]{View.class, String.class});
        if (result.isSupported) {
            return (String) result.result;
        }

        if (v == null) {
            return pageName;
        } else {
            return v.hashCode() + "_" + pageName;
        }
    }

    /**
     * A view counts as visible when its own flag is VISIBLE, it has a parent, and
     * getGlobalVisibleRect reports some part inside the window; the rectangle is filled but only
     * the boolean is used.
     */
    private boolean isViewVisible(View view) {

        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 50985, new Class[]{View.class});
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }

        // 未布局，返回不可见
        if (view.getParent() == null) {
            return false;
        }

        Rect rect = new Rect();
        boolean visible = view.getGlobalVisibleRect(rect);

        return visible;
    }

    /**
     * Registers view for exposure under viewKey; ensureInitialized must have run first. Calling it
     * again for the same view with another key makes the new state current, and on its next run
     * the scroll listener ends and drops the older states.
     */
    void trackView(final View view, String viewKey, Map<String, String> tripDics) {
        if (PatchProxy.proxy(new Object[]{view, viewKey, tripDics}, this, changeQuickRedirect, false, 50981, new Class[]{View.class, String.class, Map.class}).isSupported) {
            return;
        }
        String key = makeKey(view, viewKey);
        view.setTag(R.id.exposure_tag_key, key);
        // An existing item under the same key is reused, so the view and tripDics from the first
        // call stay with it.
        if (!currentItems.containsKey(key)) {
            ExposureItem item = new ExposureItem(key, view, tripDics, listener);
            currentItems.put(key, item);
        }

        ExposureItem item = currentItems.get(key);
        // The set holds one state for each key the view has been tracked with; a
        // CopyOnWriteArraySet lets the scroll listener remove entries while it iterates.
        Set<ExposureState> expItems = (Set<ExposureState>) view.getTag(R.id.exposure_tag_state_list);
        if (expItems == null) {
            expItems = new CopyOnWriteArraySet<>();
            view.setTag(R.id.exposure_tag_state_list, expItems);
        }

        // Each call makes a fresh state with visible false, so the listeners treat the item as not
        // yet seen and resume it at the next check that finds the view visible.
        final ExposureState state = new ExposureState(false, item);
        // CopyOnWriteArraySet.add ignores an element equal to one already present, so removing
        // first makes sure this new instance is the one stored.
        expItems.remove(state);
        expItems.add(state);
        // The newest state is also kept under its own tag; the listeners compare against it to
        // tell the current item from older ones.
        view.setTag(R.id.exposure_tag_state, state);

        // 每个 View 只注册一次监听
        if (view.getTag(R.id.exposure_tag_listener) == null) {
            // Does nothing until the pre-draw listener has set has_draw, so scrolling before the
            // view was first seen visible changes no item.
            ViewTreeObserver.OnScrollChangedListener scrollChangedListener = new ViewTreeObserver.OnScrollChangedListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onScrollChanged() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 50987, new Class[0]).isSupported) {
                        return;
                    }
                    if (view.getTag(R.id.exposure_tag_has_draw) == null) {
                        return;
                    }

                    Set<ExposureState> expItems = (Set<ExposureState>) view.getTag(R.id.exposure_tag_state_list);
                    ExposureState state = (ExposureState) view.getTag(R.id.exposure_tag_state);
                    // Visibility is rechecked for each state, but all states belong to this same
                    // view, so they all get the same result.
                    for (final ExposureState expState : expItems) {
                        // 根据视口计算新的可见度
                        boolean oldVisible = expState.visible;
                        boolean currVisible = isViewVisible(view);
                        expState.visible = currVisible;

                        // 曝光对象
                        if (state == expState) {
                            // 过去看到了，现在看不到了
                            if (oldVisible && !currVisible) {

                                LogGatedRunner.runIfLogEnabled(new Runnable() {
                                    public static ChangeQuickRedirect changeQuickRedirect;
                                    public void run() {
                                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 50988, new Class[0]).isSupported) {
                                            return;
                                        }
                                        LogUtil.e("VISIABLE_CHAGE-用户看不见了", expState.item.key + "  OLD:" + oldVisible + ", NEW:" + currVisible);
                                    }
                                });
                                // The item is ended rather than paused, and the branch below calls
                                // resume on the same item when it comes back; scrolling out and
                                // then in gives end, then resume.
                                expState.item.end();
                            } else if (!oldVisible && currVisible) {  // 过去看不到，现重新回到视野

                                LogGatedRunner.runIfLogEnabled(new Runnable() {
                                    public static ChangeQuickRedirect changeQuickRedirect;
                                    public void run() {
                                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 50989, new Class[0]).isSupported) {
                                            return;
                                        }
                                        LogUtil.e("VISIABLE_CHAGE-用户曝光了", expState.item.key + "  OLD:" + oldVisible + ", NEW:" + currVisible);
                                    }
                                });
                                expState.item.resume();
                            }
                        } else {  // 其他对象，当前状态非自己，则为不可见
                            // 非当前、正在计时的
                            if (expState.item.isExposing()) {


                                // A state that is no longer current is ended if it is still
                                // counting, whatever its visibility, and then removed from the
                                // set, so this listener ends each older state at most once.
                                LogGatedRunner.runIfLogEnabled(new Runnable() {
                                    public static ChangeQuickRedirect changeQuickRedirect;
                                    public void run() {
                                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 50990, new Class[0]).isSupported) {
                                            return;
                                        }
                                        LogUtil.e("VISIABLE_CHAGE-用户看不见了 old", expState.item.key + "  OLD:" + oldVisible + ", NEW:" + currVisible);
                                    }
                                });
                                expState.item.end();
                            }
                            expItems.remove(expState);
                        }
                    }
                }
            };
            // This tag is the once-per-view marker checked above; the attach callbacks use the
            // captured listener object directly.
            view.setTag(R.id.exposure_tag_listener, scrollChangedListener);
            view.getViewTreeObserver().addOnScrollChangedListener(scrollChangedListener);

            // 首次对元素进行准确测量
            view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public boolean onPreDraw() {
                    // Runs before every frame until the view is first found visible, then resumes
                    // the newest item, sets has_draw to open the scroll listener and unregisters
                    // itself; returning true lets the frame draw. It is not added again on
                    // reattach, so after a detach the item resumes only through a scroll event.
                    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 50991, new Class[0]);
                    if (result.isSupported) {
                        return (Boolean) result.result;
                    }
                    // The tag is read at draw time, so a trackView call made before the first
                    // visible frame decides which item gets resumed.
                    ExposureState state = (ExposureState) view.getTag(R.id.exposure_tag_state);
                    // 根据视口计算新的可见度
                    boolean currVisible = isViewVisible(view);
                    state.visible = currVisible;

                    if (currVisible) {

                        LogGatedRunner.runIfLogEnabled(new Runnable() {
                            public static ChangeQuickRedirect changeQuickRedirect;
                            public void run() {
                                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 50992, new Class[0]).isSupported) {
                                    return;
                                }
                                LogUtil.e("VISIABLE_CHAGE-用户曝光了", state.item.key + "  OLD:" + false + ", NEW:" + currVisible);
                            }
                        });
                        if (state.item != null) {
                            state.item.resume();
                        }
                        view.getViewTreeObserver().removeOnPreDrawListener(this); // 移除监听
                        view.setTag(R.id.exposure_tag_has_draw, true);
                    }
                    return true;
                }
            });

            // 元素从窗口移除时，结束
            // The scroll listener is removed on detach and added again on attach.
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onViewAttachedToWindow(View v) {
                    // Removing before adding keeps the listener registered only once, even if it
                    // is still present when the view attaches.
                    view.getViewTreeObserver().removeOnScrollChangedListener(scrollChangedListener);
                    view.getViewTreeObserver().addOnScrollChangedListener(scrollChangedListener);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 50993, new Class[]{View.class}).isSupported) {
                        return;
                    }

                    // Ends only the newest state's item, and only if it is exposing. The listener
                    // stays registered so every detach is handled.
                    final ExposureState state = (ExposureState) view.getTag(R.id.exposure_tag_state);
                    if (state != null && state.item != null && state.item.isExposing()) {


                        LogGatedRunner.runIfLogEnabled(new Runnable() {
                            public static ChangeQuickRedirect changeQuickRedirect;
                            public void run() {
                                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 50994, new Class[0]).isSupported) {
                                    return;
                                }
                                LogUtil.e("VISIABLE_CHAGE-用户看不见了 onViewDetachedFromWindow:", state.item.key);
                            }
                        });
                        state.item.end();
                    }
                    if (state != null) {
                        // Marking the state hidden lets a later check see a false-to-true change:
                        // a detach ends the item, and after reattaching, a scroll that finds the
                        // view visible calls resume.
                        state.visible = false;
                    }
                    view.getViewTreeObserver().removeOnScrollChangedListener(scrollChangedListener);
                }
            });
        }
    }

    /**
     * The first call names the default bucket: items tracked so far move under pageName and the
     * "_default_page_" entry is removed. Later calls pause the old page's exposing items, load or
     * create the new page's map, and resume its paused items. Switching to the current name pauses
     * and then resumes the same map.
     */
    void switchPage(String pageName) {
        if (PatchProxy.proxy(new Object[]{pageName}, this, changeQuickRedirect, false, 50978, new Class[]{String.class}).isSupported) {
            return;
        }
        ensureInitialized();
        if (TextUtils.isEmpty(currentPage)) {
            // 默认 page 时，加上才需要处理，否则，默认等加上
            currentPage = pageName;
            // Only the key changes; currentItems is the same map object that was stored under the
            // default key.
            pageItems.remove("_default_page_");
            pageItems.put(currentPage, currentItems);
        } else {
            // 切换
            this.pauseAll();
            currentPage = pageName;
            currentItems = pageItems.get(pageName);
            if (currentItems == null) {
                currentItems = new ConcurrentHashMap<>();
                pageItems.put(pageName, currentItems);
            }
            this.resumeAll();
        }
    }

    /**
     * Idempotent: the first call creates both maps and stores currentItems under the default page
     * name, and later calls return at once.
     */
    void ensureInitialized() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 50979, new Class[0]).isSupported) {
            return;
        }
        if (initialized) {
            return;
        }

        initialized = true;

        this.pageItems = new ConcurrentHashMap<>();
        this.currentItems = new ConcurrentHashMap<>();
        this.pageItems.put("_default_page_", this.currentItems);
    }

    /**
     * Pauses only items that report isExposing; ended or already paused items are left as they
     * are.
     */
    void pauseAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 50982, new Class[0]).isSupported) {
            return;
        }
        if (currentItems != null) {
            for (Map.Entry<String, ExposureItem> entry : currentItems.entrySet()) {
                if (entry.getValue().isExposing()) {

                    LogUtil.e("VISIABLE_CHAGE_E-暂停曝光", entry.getKey());
                    entry.getValue().pause();
                }
            }
        }
    }

    /**
     * Resumes only paused items, so ended items stay ended and items never exposed are left to the
     * visibility listeners.
     */
    void resumeAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 50983, new Class[0]).isSupported) {
            return;
        }
        if (currentItems != null) {
            for (Map.Entry<String, ExposureItem> entry : currentItems.entrySet()) {
                if (entry.getValue().isPaused()) {

                    LogUtil.e("VISIABLE_CHAGE_E-恢复曝光", entry.getKey());
                    entry.getValue().resume();
                }
            }
        }
    }

    /**
     * Ends only items that are exposing; paused items are not ended here.
     */
    void endAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 50984, new Class[0]).isSupported) {
            return;
        }
        if (currentItems != null) {
            for (Map.Entry<String, ExposureItem> entry : currentItems.entrySet()) {
                if (entry.getValue().isExposing()) {

                    LogUtil.e("VISIABLE_CHAGE_E-结束曝光", entry.getKey());
                    entry.getValue().end();
                }
            }
        }
    }
}
