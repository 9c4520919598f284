/*
 * Builds a rounded, translucent dark row of text items for a message's actions, wraps it in a
 * focusable PopupWindow and centers it on the anchor. The manager keeps the actions, the listener
 * and the current page as shared state. This lets the arrow items rebuild the same row in place
 * for another page, while a tap on any other item closes the window and hands that action to the
 * listener. A new show, or dismissCurrent, closes the window held before.
 */
package ctrip.android.imkit.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import ctrip.android.imkit.manager.ChatMessageManager.PopActions;
import ctrip.android.imkit.utils.DensityUtils;

/**
 * The long-press menu of a chat message: its actions in one dark row over the message. More than
 * {@link #PAGE_SIZE} actions are paged, with LAST / NEXT arrows at the row's ends.
 */
public class IMMsgPopupManager {

    public interface PopClickListener {
        void onClick(View v, PopActions action);
    }

    /**
     * Example with 12 actions: page 0 shows items 0 to 4 and NEXT, page 1 shows LAST, items 5 to 9
     * and NEXT, and page 2 shows LAST and items 10 and 11.
     */
    private static final int PAGE_SIZE = 5;

    private PopupWindow popupWindow;
    private LinearLayout row;
    private List<PopActions> actions;
    private PopClickListener listener;
    private int page;

    /** Shows actions in a row above anchor (below it when there is no room above). */
    public void showOperationWindowH(View anchor, List<PopActions> actions, PopClickListener listener) {
        if (anchor == null || actions == null || actions.isEmpty()) {
            return;
        }
        dismissCurrent();
        Context context = anchor.getContext();
        // A copy, so later changes to the caller's list cannot shift the pages while the menu is
        // open.
        this.actions = new ArrayList<>(actions);
        this.listener = listener;
        this.page = 0;

        row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#E6333333"));
        bg.setCornerRadius(DensityUtils.dp2px(context, 6));
        row.setBackground(bg);
        fillPage(context);

        popupWindow = new PopupWindow(row, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);

        // The row is measured unbounded so its width and height are known before the window is
        // shown, as the placement below needs them.
        row.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // Centers the row over the anchor. Example: anchor at x 100 with width 300 and a row 200
        // wide gives x 150. A row wider than its anchor can give a negative x, which is clamped to
        // 0 when shown.
        int x = location[0] + (anchor.getWidth() - row.getMeasuredWidth()) / 2;
        int y = location[1] - row.getMeasuredHeight() - DensityUtils.dp2px(context, 4);
        // No room above the anchor: the row goes below it with the same 4dp gap.
        if (y < 0) {
            y = location[1] + anchor.getHeight() + DensityUtils.dp2px(context, 4);
        }
        popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, Math.max(0, x), y);
    }

    private void fillPage(Context context) {
        row.removeAllViews();
        // Rounds up: 5 actions make 1 page, 6 make 2.
        int pages = (actions.size() + PAGE_SIZE - 1) / PAGE_SIZE;
        if (page > 0) {
            row.addView(item(context, PopActions.LAST, true));
        }
        int end = Math.min(actions.size(), (page + 1) * PAGE_SIZE);
        for (int i = page * PAGE_SIZE; i < end; i++) {
            row.addView(item(context, actions.get(i), false));
        }
        if (page < pages - 1) {
            row.addView(item(context, PopActions.NEXT, true));
        }
    }

    private View item(final Context context, final PopActions action, boolean arrow) {
        TextView view = arrow ? new IMKitFontView(context) : new TextView(context);
        view.setText(action.getActionName());
        view.setTextColor(Color.WHITE);
        view.setTextSize(14);
        view.setGravity(Gravity.CENTER);
        int h = DensityUtils.dp2px(context, 12);
        int v = DensityUtils.dp2px(context, 9);
        view.setPadding(h, v, h, v);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {
                // Arrows only change the page and refill the row inside the open window; the
                // window stays where it was placed.
                if (action == PopActions.LAST) {
                    page--;
                    fillPage(context);
                } else if (action == PopActions.NEXT) {
                    page++;
                    fillPage(context);
                } else {
                    // The window is closed before the listener runs.
                    dismissCurrent();
                    if (listener != null) {
                        listener.onClick(clicked, action);
                    }
                }
            }
        });
        return view;
    }

    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    /**
     * The field is cleared even when the window was not showing, so isShowing reports false
     * afterwards.
     */
    public void dismissCurrent() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        popupWindow = null;
    }
}
