/*
 * Gives a linear list a pixel scroll distance built from the measured heights of its rows.
 * onLayoutCompleted records the height of every attached child in heightMap, keyed by adapter
 * position. getVerticalScrollOffset later adds the recorded heights of all positions above the
 * first visible row to how far that row sits above the top edge. Rows never laid out count as
 * zero, so the offset is only complete once every row above has been laid out at least once.
 * computeVerticalScrollOffset does not use this map.
 */
package com.eltatro.base.view;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.HashMap;
import java.util.Map;

public class OffsetLinearLayoutManager extends LinearLayoutManager
{
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Child heights keyed by adapter position, filled in onLayoutCompleted. Positions not attached
     * in the latest layout keep older heights.
     */
    private final Map<Integer, Integer> heightMap;

    public OffsetLinearLayoutManager(Context context) {
        super(context);
        AppMethodBeat.i(71362);
        heightMap = new HashMap<>();
        AppMethodBeat.o(71362);
    }

    @Override
    public int computeVerticalScrollOffset(RecyclerView.State state)
    {
        AppMethodBeat.i(71364);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{state}, this, changeQuickRedirect, false, 10169, new Class[]{RecyclerView.State.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            int intValue = ((Integer) proxyResult.result).intValue();
            AppMethodBeat.o(71364);
            return intValue;
        }

            // The value here is the LinearLayoutManager result, independent of heightMap.
            int offset = super.computeVerticalScrollOffset(state);
            AppMethodBeat.o(71364);
            return offset;
    }

    /**
     * Example: first visible position 3, cached heights 100, 120 and 80 for positions 0 to 2, and
     * that row at y -30 give 30 + 300 = 330. Positions with no cached height add 0. Any exception,
     * such as no view being found for the position, yields 0.
     */
    public int getVerticalScrollOffset(RecyclerView.State state)
    {
        AppMethodBeat.i(71365);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{state}, this, changeQuickRedirect, false, 10170, new Class[]{RecyclerView.State.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            int intValue = ((Integer) proxyResult.result).intValue();
            AppMethodBeat.o(71365);
            return intValue;
        }
        if (this.getChildCount() == 0) {
            AppMethodBeat.o(71365);
            return 0;
        } else {
            try {
                int countDistance = findFirstVisibleItemPosition();
                // 可见的第一个item取真实位置，这里是负值
                View firstVisibleItem = findViewByPosition(countDistance);
                int result = -(int) firstVisibleItem.getY();

                // 之前所有缓存过的item高度相加
                for (int i = 0; i < countDistance; i++) {

                    result += heightMap.get(i) == null ? 0 : heightMap.get(i);

                }

                AppMethodBeat.o(71365);
                return result;
            }catch (Exception e){
                AppMethodBeat.o(71365);
                return 0;
            }

        }
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state)
    {
        AppMethodBeat.i(71363);
        if (PatchProxy.proxy(new Object[]{state}, this, changeQuickRedirect, false, 10168, new Class[]{RecyclerView.State.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(71363);
            return;
        }
        super.onLayoutCompleted(state);
        final int count = getChildCount();

        // Every attached child overwrites its position's entry, so a row whose height changed
        // keeps only its latest height.
        for (int i=0;i<count;i++){
            View mChildView = getChildAt(i);
            heightMap.put(getPosition(mChildView),mChildView.getHeight());

        }
        AppMethodBeat.o(71363);
    }
}
