/*
 * Finds the views in a hierarchy that no visible sibling, or sibling of an ancestor, covers on
 * screen. buildViewTree walks the tree breadth-first and groups each ViewGroup's children, in
 * child-index order, with their screen rects. updateViewTreeInfo must run next: it records, for
 * each child, the rects of later visible siblings and links each entry to its parent's entry.
 * getAllVisibleViewInfo then keeps the entries whose own rect meets none of the rects recorded on
 * itself or any ancestor. The three calls share state only through the nested list passed between
 * them.
 */
package com.ctrip.ibu.localization.tools;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Queue;

/**
 * 遍历View树，找出没有被遮挡的view
 */
public class ViewCanaryUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * @return 储存所有根节点的View;ViewInfo保存的当前节点的孩子节点;对于ViewInfo的inVisibleRectList，需要调用updateViewTreeInfo来最终确定
     */
    public static ArrayList<ArrayList<ViewInfo>> buildViewTree(ViewGroup viewGroup) {
        AppMethodBeat.i(25568);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{viewGroup}, null, changeQuickRedirect, true, 4171, new Class[]{ViewGroup.class}, ArrayList.class);
        if (proxy.isSupported) {
            ArrayList<ArrayList<ViewInfo>> arrayList = (ArrayList) proxy.result;
            AppMethodBeat.o(25568);
            return arrayList;
        }
        // Each inner list holds the children of one ViewGroup; the root passed in gets no entry of
        // its own, so its direct children end up with no parentViewInfo.
        ArrayList<ArrayList<ViewInfo>> rootViewInfoList = new ArrayList<>();
        Queue<View> viewQueue = new LinkedList<>();
        // The queue drives a breadth-first walk, so shallower sibling groups come before deeper
        // ones in the result.
        viewQueue.add(viewGroup);
        while (!viewQueue.isEmpty()) {
            View temp = viewQueue.poll();
            if (temp instanceof ViewGroup) {
                ArrayList<ViewInfo> viewInfoList = new ArrayList<>();
                ViewGroup tempViewGroup = (ViewGroup) temp;
                for (int i = 0; i < tempViewGroup.getChildCount(); i++) {
                    ViewInfo tempViewInfo = new ViewInfo();
                    tempViewInfo.view = tempViewGroup.getChildAt(i);
                    tempViewInfo.rect = new Rect();
                    getViewRect(tempViewInfo.view, tempViewInfo.rect);
                    viewInfoList.add(tempViewInfo);
                    if (tempViewInfo.view instanceof ViewGroup) {
                        viewQueue.add(tempViewInfo.view);
                    }
                }
                // A ViewGroup with no children adds no empty list.
                if (viewInfoList.size() > 0) {
                    rootViewInfoList.add(viewInfoList);
                }
            } else {
                ArrayList<ViewInfo> viewInfoList = new ArrayList<>();
                ViewInfo tempViewInfo = new ViewInfo();
                tempViewInfo.view = temp;
                tempViewInfo.rect = new Rect();
                getViewRect(tempViewInfo.view, tempViewInfo.rect);
                viewInfoList.add(tempViewInfo);
                rootViewInfoList.add(viewInfoList);
            }
        }
        AppMethodBeat.o(25568);
        return rootViewInfoList;
    }

    /**
     * 填充每个ViewInfo的inVisibleRectList和parentViewInfo
     */
    public static void updateViewTreeInfo(ArrayList<ArrayList<ViewInfo>> rootViewInfoList) {
        AppMethodBeat.i(25569);
        if (PatchProxy.proxy(new Object[]{rootViewInfoList}, null, changeQuickRedirect, true, 4172, new Class[]{ArrayList.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(25569);
            return;
        }
        /////找出所有节点view的InVisibleRectList
        ArrayList<ViewInfo> allViewInfoList = new ArrayList<>();
        for (int i = 0; i < rootViewInfoList.size(); i++) {
            allViewInfoList.addAll(rootViewInfoList.get(i));
            // Child order stands for stacking order: each visible sibling at index j adds its rect
            // to every earlier sibling k < j. With visible siblings [A, B, C], A gets the rects of
            // B and C, B gets the rect of C, and C gets none.
            for (int j = 1; j < rootViewInfoList.get(i).size(); j++) {
                for (int k = j - 1; k >= 0; k--) {
                    ViewInfo tempViewInfo = rootViewInfoList.get(i).get(j);
                    // A sibling only blocks others if isShown is true for it and its ancestors and
                    // its alpha is nonzero.
                    boolean tempVisible = tempViewInfo.view.isShown() && (tempViewInfo.view.getAlpha() != 0);
                    if (tempVisible) {
                        ViewInfo viewB = rootViewInfoList.get(i).get(k);
                        viewB.inVisibleRectList.add(tempViewInfo.rect);
                    }
                }
            }
        }
        // Parents are found by comparing every pair of entries, which is quadratic in the entry
        // count; an entry whose parent has no ViewInfo keeps null.
        for (int i = 0; i < allViewInfoList.size(); i++) {
            ViewInfo child = allViewInfoList.get(i);
            for (int j = 0; j < allViewInfoList.size(); j++) {
                ViewInfo parent = allViewInfoList.get(j);
                if (child.view.getParent() == parent.view) {
                    child.parentViewInfo = parent;
                }
            }
        }
        AppMethodBeat.o(25569);
    }

    /**
     * @return 毫无遮挡的visibleViewInfo
     */
    public static ArrayList<ViewInfo> getAllVisibleViewInfo(ArrayList<ArrayList<ViewInfo>> rootViewInfoList) {
        AppMethodBeat.i(25570);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootViewInfoList}, null, changeQuickRedirect, true, 4173, new Class[]{ArrayList.class}, ArrayList.class);
        if (proxy.isSupported) {
            ArrayList<ViewInfo> arrayList = (ArrayList) proxy.result;
            AppMethodBeat.o(25570);
            return arrayList;
        }
        //汇总所有ViewInfo
        ArrayList<ViewInfo> allViewInfoList = new ArrayList<>();
        for (int i = 0; i < rootViewInfoList.size(); i++) {
            allViewInfoList.addAll(rootViewInfoList.get(i));
        }
        ArrayList<ViewInfo> visibleViewInfoList = new ArrayList<>();
        // If updateViewTreeInfo has not run, every list is empty and every parent is null, so
        // every entry is returned. A candidate's own visibility is not checked here, only whether
        // others cover it.
        for (int i = 0; i < allViewInfoList.size(); i++) {
            boolean isVisible = true;
            ViewInfo viewB = allViewInfoList.get(i);
            Rect rectA = viewB.rect;
            ViewInfo tempA = viewB;
            // 依次检查自身及所有祖先节点的遮挡区域
            while (tempA != null) {
                for (int k = 0; k < tempA.inVisibleRectList.size(); k++) {
                    // Only the candidate's own rect is tested, including against ancestors'
                    // occluders. If A (0,0,100,100) is covered by later sibling C (50,50,150,150),
                    // A is dropped, but A's child at (0,0,40,40) misses C and stays.
                    if (isRectangleOverlap(rectA, tempA.inVisibleRectList.get(k))) {
                        isVisible = false;
                    }
                }
                if (!isVisible) {
                    break;
                }
                tempA = tempA.parentViewInfo;
            }
            if (isVisible) {
                visibleViewInfoList.add(allViewInfoList.get(i));
            }
        }
        AppMethodBeat.o(25570);
        return visibleViewInfoList;
    }

    private static void getViewRect(View view, Rect bounds) {
        AppMethodBeat.i(25571);
        if (PatchProxy.proxy(new Object[]{view, bounds}, null, changeQuickRedirect, true, 4174, new Class[]{View.class, Rect.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(25571);
            return;
        }
        // Left and top come from the on-screen location; right and bottom add the laid-out width
        // and height, which are zero before layout.
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        bounds.left = location[0];
        bounds.top = location[1];
        bounds.bottom = bounds.top + view.getHeight();
        bounds.right = bounds.left + view.getWidth();
        AppMethodBeat.o(25571);
    }

    /**
     * This is a strict test: rects that only share an edge do not overlap, so a.right 100 and
     * b.left 100 gives false.
     */
    public static boolean isRectangleOverlap(Rect a, Rect b) {
        if (a.right <= b.left || b.right <= a.left || a.bottom <= b.top || b.bottom <= a.top) {
            return false;
        } else {
            return true;
        }
    }
}
