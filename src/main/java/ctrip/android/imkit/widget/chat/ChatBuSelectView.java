/*
 * Builds the whole card in code: the constructor stacks a title, a vertical row container and a
 * centred "more" text. setBuData fills them from BuSelectData on each bind, rebuilding the rows
 * from scratch. createItemView makes each row with its list index; a tap stores that index as the
 * data's select position and passes it to onClickBu. The more text reports the last bound data
 * through onClickMore. The data's enable flag decides whether the rows and more react to taps and
 * how faded the unchosen rows look.
 */
package ctrip.android.imkit.widget.chat;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import java.util.List;

import ctrip.android.imdomain.IMFontStyle;
import ctrip.android.imkit.utils.DensityUtils;
import ctrip.android.imkit.viewmodel.ChatQADecorate;
import ctrip.android.imkit.widget.IMKitFontView;
import ctrip.android.kit.widget.IMTextView;

/**
 * An AI card that asks which business line the question is about: its text, one row per business
 * line (icon and name), and a "more" button (the first of the card's buttons). A tap on a row
 * marks it chosen and reports it; while the card is disabled the rows take no taps.
 */
public class ChatBuSelectView extends LinearLayout {

    public interface OnBuSelectViewClickListener {
        /**
         * index is the item's position in the data's item list, counting any null entries that
         * were skipped when the rows were built.
         */
        void onClickBu(View view, int index, @Nullable ChatQADecorate.BuSelectData data);

        void onClickMore(@Nullable ChatQADecorate.BuSelectData data);
    }

    private final IMTextView titleView;
    private final LinearLayout itemsLayout;
    private final IMTextView moreView;
    private OnBuSelectViewClickListener listener;
    /**
     * The data from the last setBuData call, read when more is tapped; it may be null.
     */
    private ChatQADecorate.BuSelectData data;

    public ChatBuSelectView(Context context) {
        this(context, null);
    }

    public ChatBuSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // 12dp inner padding, reused as the gap above the more text.
        int padding = DensityUtils.dp2px(context, 12.0d);
        setPadding(padding, padding, padding, padding);
        titleView = new IMTextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        itemsLayout = new LinearLayout(context);
        itemsLayout.setOrientation(VERTICAL);
        addView(itemsLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        moreView = new IMTextView(context);
        moreView.setGravity(Gravity.CENTER);
        moreView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        moreView.setPadding(0, padding, 0, 0);
        // Reads listener and data at tap time, so later setBuData and setBuSelectViewClickListener
        // calls take effect without rebinding the click.
        moreView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClickMore(data);
            }
        });
        addView(moreView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setBuSelectViewClickListener(OnBuSelectViewClickListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the card; title is the text of the answer part it stands in.
     */
    public void setBuData(@Nullable ChatQADecorate.BuSelectData buSelectData, String title) {
        this.data = buSelectData;
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
        itemsLayout.removeAllViews();
        // Null when either the data or its inner data is missing; the card then shows only the
        // title, plus more if a button exists.
        List<ChatQADecorate.BuItemData> items = buSelectData != null && buSelectData.data != null ? buSelectData.data.items : null;
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                ChatQADecorate.BuItemData item = items.get(i);
                // A null item gets no row but still uses up its index, so items [A, null, C] give
                // rows with index 0 and 2.
                if (item != null) {
                    itemsLayout.addView(createItemView(item, i, buSelectData));
                }
            }
        }
        List<ChatQADecorate.RobotCardBtn> btns = buSelectData != null ? buSelectData.btns : null;
        // Only the first button serves as more, and more hides when there is no button or its text
        // is empty. A non-null more implies buSelectData is non-null, so getEnable below can be
        // called; a disabled view ignores clicks.
        ChatQADecorate.RobotCardBtn more = btns != null && !btns.isEmpty() ? btns.get(0) : null;
        if (more != null && !TextUtils.isEmpty(more.txt)) {
            moreView.setText(more.txt);
            moreView.setVisibility(VISIBLE);
            moreView.setEnabled(buSelectData.getEnable());
        } else {
            moreView.setVisibility(GONE);
        }
    }

    private View createItemView(ChatQADecorate.BuItemData item, final int index, final ChatQADecorate.BuSelectData buSelectData) {
        Context context = getContext();
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        int vertical = DensityUtils.dp2px(context, 10.0d);
        row.setPadding(0, vertical, 0, vertical);
        if (!TextUtils.isEmpty(item.iconCode)) {
            IMKitFontView icon = new IMKitFontView(context);
            icon.setCode(item.iconCode);
            icon.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            LayoutParams iconParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            iconParams.setMarginEnd(DensityUtils.dp2px(context, 8.0d));
            row.addView(icon, iconParams);
        }
        IMTextView name = new IMTextView(context);
        name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        name.setText(item.txt);
        // A row counts as chosen when the data's select position equals its index; it then gets
        // bold text and the selected state.
        boolean selected = buSelectData.getSelectPosition() == index;
        if (selected) {
            name.setTextBold(IMFontStyle.BOLD);
        }
        row.addView(name, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0f));
        row.setSelected(selected);
        boolean enable = buSelectData.getEnable();
        row.setEnabled(enable);
        // On a disabled card, the chosen row keeps full opacity and the others fade to half. For
        // example, with select position 1 and the card disabled, row 1 is drawn at 1.0 and rows 0
        // and 2 at 0.5.
        row.setAlpha(enable || selected ? 1.0f : 0.5f);
        row.setOnClickListener(v -> {
            // Checks the flag again at tap time, on top of setEnabled. Nothing is redrawn here:
            // the bold text and fading follow the new selection only on the next setBuData.
            if (!buSelectData.getEnable()) {
                return;
            }
            buSelectData.setSelectPosition(index);
            if (listener != null) {
                listener.onClickBu(v, index, buSelectData);
            }
        });
        return row;
    }
}
