/*
 * Emoji grid: a RecyclerView laid out in eight columns, with cells supplied by an EmojiAdapter.
 * init sets the padding and the left and right offsets of each cell, creates the adapter and sends
 * its item clicks to an OnEmoticonClickListener as Emoticon objects. setData gives a list to the
 * adapter, and a click is resolved by its position in that same adapter data. The two shorter
 * constructors chain to the three-argument one, so init runs exactly once per instance.
 */
package ctrip.base.ui.emoticonkeyboard.input.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.base.ui.emoticonkeyboard.EmoticonKeyboardUtils;
import ctrip.base.ui.emoticonkeyboard.emoticon.OnEmoticonClickListener;
import ctrip.base.ui.emoticonkeyboard.emoticon.bean.Emoticon;
import ctrip.base.ui.emoticonkeyboard.emoticon.emoji.ui.EmojiAdapter;

import java.util.List;

public class CTInputOutEmojiWidget extends RecyclerView {
    public static ChangeQuickRedirect changeQuickRedirect;

    private EmojiAdapter mAdapter;

    private OnEmoticonClickListener mOnEmoticonClickListener;

    private void init() {
        AppMethodBeat.i(92726);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30346, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(92726);
            return;
        }
        // Half of the scaled 26 size becomes the left and right offset of every cell, so two
        // neighbouring cells sit twice this value apart. Integer division drops an odd remainder;
        // for example, 27 gives 13.
        final int adapterPx = EmoticonKeyboardUtils.getAdapterPx(26) / 2;
        // Side padding is the scaled 28 minus that half-gap, so the padding plus the outer cell's
        // offset equals the scaled 28. With scaled values of 26 and 28, the half-gap is 13, the
        // padding is 15 and the outer margin is 15 + 13 = 28.
        int adapterPx2 = EmoticonKeyboardUtils.getAdapterPx(28) - adapterPx;
        setPadding(adapterPx2, 0, adapterPx2, EmoticonKeyboardUtils.dp2px(getContext(), 6));
        addItemDecoration(new RecyclerView.ItemDecoration() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void getItemOffsets(@NonNull Rect rect, @NonNull View view, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.State state) {
                AppMethodBeat.i(92723);
                if (PatchProxy.proxy(new Object[]{rect, view, recyclerView, state}, this, changeQuickRedirect, false, 30348, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(92723);
                    return;
                }
                // The default offsets are computed first, and then only left and right are
                // overwritten; top and bottom keep the values the superclass set.
                super.getItemOffsets(rect, view, recyclerView, state);
                rect.left = adapterPx;
                rect.right = adapterPx;
                AppMethodBeat.o(92723);
            }
        });
        // Eight columns per row; for example, 20 emoji fill two full rows and four cells of a
        // third row.
        setLayoutManager(new GridLayoutManager(getContext(), 8));
        this.mAdapter = new EmojiAdapter(getContext());
        this.mAdapter.setOnItemClickListener(new EmojiAdapter.OnItemClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(View view, int i) {
                AppMethodBeat.i(92724);
                if (PatchProxy.proxy(new Object[]{view, new Integer(i)}, this, changeQuickRedirect, false, 30349, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(92724);
                } else if (CTInputOutEmojiWidget.this.mOnEmoticonClickListener == null) {
                    AppMethodBeat.o(92724);
                } else {
                    // The clicked position indexes the adapter's current data list, and the
                    // element at that position is cast to Emoticon.
                    CTInputOutEmojiWidget.this.mOnEmoticonClickListener.onEmoticonClick((Emoticon) CTInputOutEmojiWidget.this.mAdapter.getData().get(i));
                    AppMethodBeat.o(92724);
                }
            }
        });
        setAdapter(this.mAdapter);
        AppMethodBeat.o(92726);
    }

    public void setData(List<Emoticon> list) {
        AppMethodBeat.i(92727);
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 30347, new Class[]{List.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(92727);
            return;
        }
        // The list goes straight to the adapter, and item clicks are later looked up by position
        // in this same list.
        this.mAdapter.setData(list);
        AppMethodBeat.o(92727);
    }

    public void setOnEmoticonClickListener(OnEmoticonClickListener onEmoticonClickListener) {
        this.mOnEmoticonClickListener = onEmoticonClickListener;
    }

    public CTInputOutEmojiWidget(@NonNull Context context) {
        // Passes a null AttributeSet, and then a default style of 0, down the constructor chain.
        this(context, null);
    }

    public CTInputOutEmojiWidget(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public CTInputOutEmojiWidget(@NonNull Context context, @Nullable AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        AppMethodBeat.i(92725);
        init();
        AppMethodBeat.o(92725);
    }
}
