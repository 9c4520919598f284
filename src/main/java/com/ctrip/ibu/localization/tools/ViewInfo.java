/*
 * Holds one view, its screen rect, the rects that cover it and a link to its parent's entry, all
 * used by ViewCanaryUtil's occlusion pass.
 */
package com.ctrip.ibu.localization.tools;

import android.graphics.Rect;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.ArrayList;

/**
 * Description 需要遍历出一个没有遮挡的view列表
 *
 *             1. rect保存view的位置
 *             2. 需要利用buildViewTree方法的结果，再调用updateViewTreeInfo去修正inVisibleRectList来做遮挡
 */
public class ViewInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    public View view;
    public Rect rect; //当前view位置
    /**
     * Filled only by updateViewTreeInfo, with the rects of later-index visible siblings; it is
     * created empty so entries can be added without a null check.
     */
    public ArrayList<Rect> inVisibleRectList; //保存兄弟view的位置
    /**
     * Stays null until updateViewTreeInfo links it, and stays null for direct children of the
     * walk's root.
     */
    public ViewInfo parentViewInfo;

    public ViewInfo() {
        AppMethodBeat.i(25572);
        inVisibleRectList = new ArrayList<>();
        AppMethodBeat.o(25572);
    }

    @Override
    public String toString() {
        AppMethodBeat.i(25573);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4175, new Class[0], String.class);
        if (proxy.isSupported) {
            String str = (String) proxy.result;
            AppMethodBeat.o(25573);
            return str;
        }
        // Expects view to be set, since this reads its content description.
        String viewStr = "ViewInfo{" +
                "view=" + view.getContentDescription() +
                ", rect=" + rect +
                '}';
        AppMethodBeat.o(25573);
        return viewStr;
    }
}
