/*
 * Tracks, per page, which bound views are on screen, and starts or finishes each view's
 * ExposureViewInfo as that changes. initialize creates a map from page id to watch-id maps, with a
 * default entry; switchPage renames that entry on first use. Afterwards it suspends the current
 * page's running exposures, points currentExposure at the new page's map and restarts that page's
 * paused ones. bindExposureView keeps its state in view tags and attaches pre-draw, scroll and
 * attach-state listeners once per view; these compare old and new visibility. pauseExposure,
 * resumeExposure and endExposure act on the current page's entries.
 */
package ctrip.android.service.exposure;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.foundation.util.LogUtil;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * ClassName：ExposurePageBullet
 * 用处：独立页面曝光处理单元
 */
public class ExposurePageBullet {
    /**
     * Robust redirect that PatchProxy.proxy consults at the top of every method and listener here;
     * when it supports a call, its result replaces the body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Key of the page map that initialize creates before any page id is known; the first
     * switchPage moves that same map under the real id.
     */
    private static final String defaultPagePageId = "_default_page_";

    /**
     * Tag set to true once the pre-draw listener first sees the view visible; until then the
     * scroll listener returns at once, so the first start always comes from pre-draw.
     */
    private static final int DELEGATE_TAG_OLD_VISIBILITY = 86862392;
    /**
     * Tag holding the view's latest watch id.
     */
    private static final int DELEGATE_TAG_ID = 86862393;
    /**
     * Tag holding the scroll listener; a non-null value means the three listeners are already
     * attached to this view.
     */
    private static final int DELEGATE_TAG_PRE_DRAW = 86862394;
    /**
     * Tag holding the set of ExposureVisibleInfo entries, one for each binding that the scroll
     * listener has not yet retired.
     */
    private static final int DELEGATE_TAG_VIEW_INFO = 86862395;
    /**
     * Tag holding the entry from the most recent binding, which is the only one the listeners
     * start; entries from earlier bindings are only finished.
     */
    private static final int DELEGATE_TAG_VIEW_INFO_LASTEDT = 86862396;

    /**
     * Maps page id to that page's map of watch id to ExposureViewInfo; entries persist across page
     * switches, so returning to a page finds its paused infos.
     */
    private Map<String, Map<String, ExposureViewInfo>> targetExposureWithPageId;
    /**
     * Handed to every ExposureViewInfo created in bindExposureView.
     */
    private ViewExposureWeapon.ViewExposureListener viewExposureListener;

    /**
     * The active page's map, the same object stored in targetExposureWithPageId; bindExposureView
     * inserts into it, and pause, resume and end iterate it.
     */
    private Map<String, ExposureViewInfo> currentExposure;

    /**
     * Stays empty until the first switchPage, which is how switchPage tells its first call from
     * later ones.
     */
    private String currentPageId;
    private boolean initialized;

    /**
     * The maps are built lazily by initialize, which switchPage calls; bindExposureView reads
     * currentExposure directly, so one of them must run first.
     */
    public ExposurePageBullet(ViewExposureWeapon.ViewExposureListener viewExposureListener) {
        this.viewExposureListener = viewExposureListener;
    }

    /**
     * Joins the view's hashCode and the exposure id; for example, hashCode 12345 with "banner"
     * gives "12345_banner". So the same id on two views gets two entries, while rebinding one view
     * with the same id hits the existing entry. A null view yields the exposure id unchanged.
     */
    private String generateWatchId(View targetExposureView, String exposureId) {
        AppMethodBeat.i(91338);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{targetExposureView, exposureId}, this, changeQuickRedirect, false, 26412, new Class[]{View.class, String.class}, String.class);
        if (proxyResult.isSupported) {
            String patchedResult = (String) proxyResult.result;
            AppMethodBeat.o(91338);
            return patchedResult;
        }
        if (targetExposureView != null) {
            String watchId = targetExposureView.hashCode() + "_" + exposureId;
            AppMethodBeat.o(91338);
            return watchId;
        } else {
            AppMethodBeat.o(91338);
            return exposureId;
        }
    }

    /**
     * Counts the view as visible only if its own visibility is VISIBLE, it has a parent, and
     * getGlobalVisibleRect finds some part of it on screen, so a partly clipped view counts as
     * visible.
     */
    private boolean visible(View targetView) {
        AppMethodBeat.i(91343);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{targetView}, this, changeQuickRedirect, false, 26417, new Class[]{View.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            boolean patchedResult = (Boolean) proxyResult.result;
            AppMethodBeat.o(91343);
            return patchedResult;
        }
        if (targetView.getVisibility() != View.VISIBLE) {
            AppMethodBeat.o(91343);
            return false;
        } else if (targetView.getParent() == null) {
            AppMethodBeat.o(91343);
            return false;
        } else {
            Rect frame = new Rect();
            boolean globalVisible = targetView.getGlobalVisibleRect(frame);
            AppMethodBeat.o(91343);
            return globalVisible;
        }
    }

    /**
     * Registers the view under its watch id in the current page and marks this binding as the
     * view's latest; the first binding of a view also attaches the listeners that start and finish
     * exposure as visibility changes.
     */
    void bindExposureView(final View targetView, String exposureId, Map<String, String> exposureInfo) {
        AppMethodBeat.i(91339);
        if (PatchProxy.proxy(new Object[]{targetView, exposureId, exposureInfo}, this, changeQuickRedirect, false, 26413, new Class[]{View.class, String.class, Map.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(91339);
            return;
        }
        String watchId = generateWatchId(targetView, exposureId);
        targetView.setTag(DELEGATE_TAG_ID, watchId);

        // An existing info with the same watch id is kept, so rebinding reuses its state and the
        // new exposureInfo is not applied to it.
        if (!currentExposure.containsKey(watchId)) {
            ExposureViewInfo exposureViewInfo = new ExposureViewInfo(watchId, targetView, exposureInfo, viewExposureListener);
            currentExposure.put(watchId, exposureViewInfo);
        }
        ExposureViewInfo exposureViewInfo = currentExposure.get(watchId);
        // A CopyOnWriteArraySet lets the scroll listener remove entries while it iterates the set.
        Set<ExposureVisibleInfo> visibleInfos = (Set<ExposureVisibleInfo>) targetView.getTag(DELEGATE_TAG_VIEW_INFO);
        if (visibleInfos == null) {
            visibleInfos = new CopyOnWriteArraySet<ExposureVisibleInfo>();
            targetView.setTag(DELEGATE_TAG_VIEW_INFO, visibleInfos);
        }
        // Each binding gets a fresh entry with oldVisible false, so the first visible state
        // observed for it counts as a change.
        ExposureVisibleInfo visibleInfo = new ExposureVisibleInfo(false, exposureViewInfo);
        // Removing before adding replaces any entry already in the set that is equal by
        // ExposureVisibleInfo's own equality with this fresh one.
        visibleInfos.remove(visibleInfo);
        visibleInfos.add(visibleInfo);
        // Earlier entries stay in the set; the next scroll event finishes them if they are still
        // exposing, then drops them.
        targetView.setTag(DELEGATE_TAG_VIEW_INFO_LASTEDT, visibleInfo);
        // Listeners are registered only once per view
        if (targetView.getTag(DELEGATE_TAG_PRE_DRAW) == null) {
            ViewTreeObserver.OnScrollChangedListener onScrollChangedListener = new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    AppMethodBeat.i(91331);
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26419, new Class[0], Void.TYPE).isSupported) {
                        AppMethodBeat.o(91331);
                        return;
                    }
                    // Ignores scrolls until pre-draw has recorded the first visible frame, so the
                    // two listeners do not both start the same exposure.
                    if (targetView.getTag(DELEGATE_TAG_OLD_VISIBILITY) == null) {
                        AppMethodBeat.o(91331);
                        return;
                    }
                    Set<ExposureVisibleInfo> visibleInfos = (Set<ExposureVisibleInfo>) targetView.getTag(DELEGATE_TAG_VIEW_INFO);
                    ExposureVisibleInfo visibleInfoEd = (ExposureVisibleInfo) targetView.getTag(DELEGATE_TAG_VIEW_INFO_LASTEDT);
                    // Every entry is checked against the same current visibility; oldVisible is
                    // updated before branching, so repeated events with no change do nothing.
                    for (final ExposureVisibleInfo visibleInfo : visibleInfos) {
                        final boolean oldVisibility = visibleInfo.oldVisible;
                        final boolean newVisibility = visible(targetView);
                        visibleInfo.oldVisible = newVisibility;
                        // For the latest entry only transitions act: visible to hidden finishes
                        // and hidden to visible starts; for example, old true and new false calls
                        // finishExposure.
                        if (visibleInfoEd == visibleInfo) {
                            if (oldVisibility && !newVisibility) {
                                ExposureUtils.runWhenLogEnabled(new Runnable() {
                                    @Override
                                    public void run() {
                                        AppMethodBeat.i(91328);
                                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26420, new Class[0], Void.TYPE).isSupported) {
                                            AppMethodBeat.o(91328);
                                            return;
                                        }
                                        LogUtil.e("VISIABLE_CHAGE-用户看不见了", visibleInfo.exposureViewInfo.watchId + "  OLD:" + oldVisibility + ", NEW:" + newVisibility);
                                        AppMethodBeat.o(91328);
                                    }
                                });
                                visibleInfo.exposureViewInfo.finishExposure();
                            } else if (!oldVisibility && newVisibility) {
                                ExposureUtils.runWhenLogEnabled(new Runnable() {
                                    @Override
                                    public void run() {
                                        AppMethodBeat.i(91329);
                                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26421, new Class[0], Void.TYPE).isSupported) {
                                            AppMethodBeat.o(91329);
                                            return;
                                        }
                                        LogUtil.e("VISIABLE_CHAGE-用户曝光了", visibleInfo.exposureViewInfo.watchId + "  OLD:" + oldVisibility + ", NEW:" + newVisibility);
                                        AppMethodBeat.o(91329);
                                    }
                                });
                                visibleInfo.exposureViewInfo.startExposure();
                            }
                        } else {
                            // An older entry belongs to a replaced binding, so it is finished if
                            // still running and then removed; it is handled on one scroll event
                            // only.
                            if (visibleInfo.exposureViewInfo.isExposing()) {
                                ExposureUtils.runWhenLogEnabled(new Runnable() {
                                    @Override
                                    public void run() {
                                        AppMethodBeat.i(91330);
                                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26422, new Class[0], Void.TYPE).isSupported) {
                                            AppMethodBeat.o(91330);
                                            return;
                                        }
                                        LogUtil.e("VISIABLE_CHAGE-用户看不见了 old", visibleInfo.exposureViewInfo.watchId + "  OLD:" + oldVisibility + ", NEW:" + newVisibility);
                                        AppMethodBeat.o(91330);
                                    }
                                });
                                visibleInfo.exposureViewInfo.finishExposure();
                            }
                            visibleInfos.remove(visibleInfo);
                        }
                    }
                    AppMethodBeat.o(91331);
                }
            };
            // Storing the listener both marks the view as wired and keeps the reference that the
            // attach-state listener adds and removes.
            targetView.setTag(DELEGATE_TAG_PRE_DRAW, onScrollChangedListener);
            targetView.getViewTreeObserver().addOnScrollChangedListener(onScrollChangedListener);
            // Before each draw, checks the latest entry; once the view is seen visible, it starts
            // exposure, removes itself and sets the flag that lets scroll events take over. It
            // stays registered through hidden frames. Because this block runs once per view, later
            // bindings are started by scroll events.
            targetView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    AppMethodBeat.i(91333);
                    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26423, new Class[0], Boolean.TYPE);
                    if (proxyResult.isSupported) {
                        boolean patchedResult = (Boolean) proxyResult.result;
                        AppMethodBeat.o(91333);
                        return patchedResult;
                    }
                    // Read at draw time, so a rebinding made before the first visible frame is the
                    // entry that gets started.
                    final ExposureVisibleInfo visibleInfo = (ExposureVisibleInfo) targetView.getTag(DELEGATE_TAG_VIEW_INFO_LASTEDT);
                    final boolean visibleNow = visible(targetView);
                    // Recording true here means the next scroll sees no change, rather than
                    // starting the exposure a second time.
                    visibleInfo.oldVisible = visibleNow;
                    if (visibleNow) {
                        ExposureUtils.runWhenLogEnabled(new Runnable() {
                            @Override
                            public void run() {
                                AppMethodBeat.i(91332);
                                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26424, new Class[0], Void.TYPE).isSupported) {
                                    AppMethodBeat.o(91332);
                                    return;
                                }
                                LogUtil.e("VISIABLE_CHAGE-用户曝光了", visibleInfo.exposureViewInfo.watchId + "  OLD:" + false + ", NEW:" + visibleNow);
                                AppMethodBeat.o(91332);
                            }
                        });
                        ExposureViewInfo exposureViewInfo = visibleInfo.exposureViewInfo;
                        if (exposureViewInfo != null) {
                            exposureViewInfo.startExposure();
                        }
                        targetView.getViewTreeObserver().removeOnPreDrawListener(this);
                        targetView.setTag(DELEGATE_TAG_OLD_VISIBILITY, true);
                    }
                    AppMethodBeat.o(91333);
                    // Returning true lets the frame draw in every case.
                    return true;
                }
            });
            // On detach the latest entry is finished if running and the scroll listener is
            // removed; on attach the scroll listener is added again.
            targetView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    // Removing first keeps a repeated attach from registering the listener twice,
                    // and re-adding hooks it to the view tree observer now in effect.
                    targetView.getViewTreeObserver().removeOnScrollChangedListener(onScrollChangedListener);
                    targetView.getViewTreeObserver().addOnScrollChangedListener(onScrollChangedListener);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    AppMethodBeat.i(91335);
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 26425, new Class[]{View.class}, Void.TYPE).isSupported) {
                        AppMethodBeat.o(91335);
                        return;
                    }
                    // Only the latest entry is finished here; older entries wait for a scroll
                    // event.
                    final ExposureVisibleInfo visibleInfoEd = (ExposureVisibleInfo) targetView.getTag(DELEGATE_TAG_VIEW_INFO_LASTEDT);
                    if (visibleInfoEd != null && visibleInfoEd.exposureViewInfo != null) {
                        if (visibleInfoEd.exposureViewInfo.isExposing()) {
                            ExposureUtils.runWhenLogEnabled(new Runnable() {
                                @Override
                                public void run() {
                                    AppMethodBeat.i(91334);
                                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26426, new Class[0], Void.TYPE).isSupported) {
                                        AppMethodBeat.o(91334);
                                        return;
                                    }
                                    LogUtil.e("VISIABLE_CHAGE-用户看不见了 onViewDetachedFromWindow:", visibleInfoEd.exposureViewInfo.watchId);
                                    AppMethodBeat.o(91334);
                                }
                            });
                            visibleInfoEd.exposureViewInfo.finishExposure();
                        }
                        // Resetting to false makes the first scroll after reattach that finds the
                        // view visible count as a change and restart exposure.
                        visibleInfoEd.oldVisible = false;
                    }
                    // A detached view gets no scroll callbacks until onViewAttachedToWindow adds
                    // the listener again.
                    targetView.getViewTreeObserver().removeOnScrollChangedListener(onScrollChangedListener);
                    AppMethodBeat.o(91335);
                }
            });
        }
        AppMethodBeat.o(91339);
    }

    /**
     * Makes pageId the current page. The first call re-keys the default map under pageId, keeping
     * views bound before any page was set. Later calls suspend the old page's running exposures,
     * get or create the new page's map and restart its paused entries. For example,
     * switchPage("A"), a bind, then switchPage("B") pauses A and switches to an empty map;
     * switchPage("A") then resumes A's infos.
     */
    void switchPage(String pageId) {
        AppMethodBeat.i(91336);
        if (PatchProxy.proxy(new Object[]{pageId}, this, changeQuickRedirect, false, 26410, new Class[]{String.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(91336);
            return;
        }
        initialize();
        if (TextUtils.isEmpty(currentPageId)) {
            currentPageId = pageId;
            // The default map is the same object as currentExposure, so only its key changes.
            targetExposureWithPageId.remove(defaultPagePageId);
            targetExposureWithPageId.put(currentPageId, currentExposure);
        } else {
            pauseExposure();
            this.currentPageId = pageId;
            Map<String, ExposureViewInfo> exposureViewInfos = targetExposureWithPageId.get(this.currentPageId);
            if (exposureViewInfos == null) {
                exposureViewInfos = new ConcurrentHashMap<String, ExposureViewInfo>();
                targetExposureWithPageId.put(this.currentPageId, exposureViewInfos);
            }
            currentExposure = exposureViewInfos;
            resumeExposure();
        }
        AppMethodBeat.o(91336);
    }

    /**
     * Runs once; later calls return at once, so repeated switchPage calls keep the existing maps.
     */
    void initialize() {
        AppMethodBeat.i(91337);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26411, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(91337);
            return;
        }
        if (initialized) {
            AppMethodBeat.o(91337);
            return;
        }
        initialized = true;
        targetExposureWithPageId = new ConcurrentHashMap<String, Map<String, ExposureViewInfo>>();
        currentExposure = new ConcurrentHashMap<String, ExposureViewInfo>();
        targetExposureWithPageId.put(defaultPagePageId, currentExposure);
        AppMethodBeat.o(91337);
    }

    /**
     * 暂停当前页面的所有曝光
     */
    void pauseExposure() {
        AppMethodBeat.i(91340);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26414, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(91340);
            return;
        }
        if (currentExposure != null) {
            for (Map.Entry<String, ExposureViewInfo> exposureViewInfoEntry : currentExposure.entrySet()) {
                if (exposureViewInfoEntry.getValue().isExposing()) {
                    LogUtil.e("VISIABLE_CHAGE_E-暂停曝光", exposureViewInfoEntry.getKey());
                    exposureViewInfoEntry.getValue().suspendExposure();
                }
            }
        }
        AppMethodBeat.o(91340);
    }

    /**
     * 恢复当前页面的所有曝光
     */
    void resumeExposure() {
        AppMethodBeat.i(91341);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26415, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(91341);
            return;
        }
        if (currentExposure != null) {
            for (Map.Entry<String, ExposureViewInfo> exposureViewInfoEntry : currentExposure.entrySet()) {
                if (exposureViewInfoEntry.getValue().isExposurePaused()) {
                    LogUtil.e("VISIABLE_CHAGE_E-恢复曝光", exposureViewInfoEntry.getKey());
                    exposureViewInfoEntry.getValue().startExposure();
                }
            }
        }
        AppMethodBeat.o(91341);
    }

    /**
     * 在当前页面结束所有的曝光
     */
    void endExposure() {
        AppMethodBeat.i(91342);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26416, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(91342);
            return;
        }
        if (currentExposure != null) {
            for (Map.Entry<String, ExposureViewInfo> exposureViewInfoEntry : currentExposure.entrySet()) {
                if (exposureViewInfoEntry.getValue().isExposing()) {
                    LogUtil.e("VISIABLE_CHAGE_E-结束曝光", exposureViewInfoEntry.getKey());
                    exposureViewInfoEntry.getValue().finishExposure();
                }
            }
        }
        AppMethodBeat.o(91342);
    }
}
