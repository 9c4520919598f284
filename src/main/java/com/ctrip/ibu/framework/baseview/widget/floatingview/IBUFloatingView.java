/*
 * Wraps an AlertDialog whose layout holds a toolbar with a close icon and a container for
 * caller-supplied content. The constructor creates the dialog, applies the window animation style
 * and wires the views. show then displays the dialog and notifies an optional listener. dismiss,
 * the close icon and taps on the root layout all close it. Toolbar elevation starts at zero, and
 * callers switch it.
 */
package com.ctrip.ibu.framework.baseview.widget.floatingview;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.ctrip.ibu.utility.ViewUtil;
import com.eltatro.train.R;

public class IBUFloatingView {

    private AlertDialog alertDialog;

    private Toolbar toolbar;

    @Nullable
    private OnDialogShownListener onDialogShownListener;

    public IBUFloatingView(Context context, View contentView) {
        final View root = View.inflate(context, R.layout.ibu_baseview_view_floating, null);
        // The builder only creates the dialog; it appears on screen only when show is called.
        alertDialog = new AlertDialog.Builder(context, R.style.IbuBaseViewFloatingViewTheme)
                .setView(root)
                .create();

        // Runs before initViews, while the toolbar is still null; only the dialog window's
        // attributes are touched here.
        setAnimation(R.style.IbuBaseViewFloatingViewAnimation);

        initViews(root, contentView);
    }

    private void initViews(View root, View contentView) {

        final FrameLayout flContentContainer = root.findViewById(R.id.fl_content_container);
        // The container is cleared first so that it holds only the supplied view; a null
        // contentView leaves it empty.
        flContentContainer.removeAllViews();
        if (contentView != null) {
            flContentContainer.addView(contentView);
        }

        final RelativeLayout rlRoot = root.findViewById(R.id.rl_root);
        rlRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        this.toolbar = root.findViewById(R.id.toolbar);
        // Starts flat so that the toolbar shows no shadow until a caller raises it.
        showElevation(false);
        toolbar.setNavigationIcon(R.drawable.ibu_baseview_toolbar_close);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void dismiss() {
        alertDialog.dismiss();
    }

    public void setAnimation(@StyleRes int windowAnimations) {
        if (alertDialog.getWindow() != null) {
            alertDialog.getWindow().getAttributes().windowAnimations = windowAnimations;
        }
    }

    public void setOnDialogShownListener(@Nullable OnDialogShownListener onDialogShownListener) {
        this.onDialogShownListener = onDialogShownListener;
    }

    public void show() {
        // The listener runs right after show returns, on the same thread, so anything it starts
        // happens while the dialog is visible.
        alertDialog.show();
        if (onDialogShownListener != null) {
            onDialogShownListener.onDialogShown();
        }
    }

    public void showElevation(boolean isElevate) {
        // A null toolbar, as before initViews runs, makes this do nothing; otherwise the value 2
        // or 0 goes through ViewUtil.dp2px before it is set as the elevation.
        if (toolbar != null) {
            toolbar.setElevation(ViewUtil.dp2px(toolbar.getContext(), isElevate ? 2f : 0f));
        }
    }

    public interface OnDialogShownListener {
        void onDialogShown();
    }
}
