/*
 * Builds the empty, error and loading views shown by a MultipleStatusView, and switches that view
 * between these states and its content. Each show method builds a fresh view from a layout, fills
 * in its image and text, and passes it along with full-screen layout params. A null status view
 * makes each show method return without doing anything. Views are inflated with the application
 * context held in a static field.
 */
package com.eltatro.base.util;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.classic.common.MultipleStatusView;
import com.eltatro.train.R;

import ctrip.foundation.FoundationContextHolder;
import app.localization.StringResources;
import app.util2.StringUtils;
import app.util2.ViewAnimHelper;

public class MultipleStatusUtil {
    /**
     * Read once, when the class is first loaded, so the holder must already have the application
     * by then; views inflated with it take the application's theme, not an activity's.
     */
    private static final Context appContext = FoundationContextHolder.getApplication();

    public static LinearLayout createEmptyView(int bannerId, String message) {
        LinearLayout emptyView = (LinearLayout) View.inflate(appContext, R.layout.custom_empty, null);
        ImageView ivEmpty = (ImageView) emptyView.findViewById(R.ViewIds.iv_empty);
        TextView tvEmpty = (TextView) emptyView.findViewById(R.ViewIds.tv_empty);
        Button btnEmpty = (Button) emptyView.findViewById(R.ViewIds.btn_empty);

        ivEmpty.setImageResource(bannerId);
        tvEmpty.setText(message);
        // The layout's button is always hidden here, so the empty view shows only its image and
        // text.
        btnEmpty.setVisibility(View.GONE);

        return emptyView;
    }

    public static LinearLayout createErrorView(int bannerId, String message) {
        LinearLayout errorView = (LinearLayout) View.inflate(appContext, R.layout.custom_error, null);
        ImageView ivError = (ImageView) errorView.findViewById(R.ViewIds.iv_error);
        TextView tvError = (TextView) errorView.findViewById(R.ViewIds.tv_error);
        Button btnError = (Button) errorView.findViewById(R.ViewIds.btn_error);

        ivError.setImageResource(bannerId);
        tvError.setText(message);
        // As in the empty view, the button stays hidden, and the message is set exactly as given,
        // even when null or empty.
        btnError.setVisibility(View.GONE);
        return errorView;
    }

    public static View createLoadingView(String message) {
        View loadingView = View.inflate(appContext, R.layout.custom_loading, null);
        ImageView ivLoading = (ImageView) loadingView.findViewById(R.ViewIds.iv_loading);
        TextView tvLoading = (TextView) loadingView.findViewById(R.ViewIds.tv_loading);
        // The default hint, padded with four leading spaces, never shows: a non-empty message
        // replaces it, and otherwise the text view is hidden.
        tvLoading.setText("    " + StringResources.getString(R.string.key_train_loading_hint));
        // 开启动画
        ViewAnimHelper.startLoadingAnimation(ivLoading, R.drawable.icon_loading_2);
        if (!StringUtils.isEmpty(message)) {
            tvLoading.setVisibility(View.VISIBLE);
            tvLoading.setText(message);
        } else {
            tvLoading.setVisibility(View.GONE);
        }
        return loadingView;
    }

    public static RelativeLayout.LayoutParams createFullScreenLayoutParams() {
        return new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
    }

    public static void showEmptyState(MultipleStatusView multipleStatusView, String message) {
        if (null == multipleStatusView) {
            return;
        }

        multipleStatusView.showEmpty(createEmptyView(R.drawable.icon_empty, message), createFullScreenLayoutParams());
    }

    public static void showErrorState(MultipleStatusView multipleStatusView, String message) {
        if (null == multipleStatusView) {
            return;
        }
        // The empty and error states use the same drawable, so they differ only in layout and
        // message.
        multipleStatusView.showError(createErrorView(R.drawable.icon_empty, message), createFullScreenLayoutParams());
    }

    public static void showLoadingState(MultipleStatusView multipleStatusView, String message) {
        if (null == multipleStatusView) {
            return;
        }
        multipleStatusView.showLoading(createLoadingView(message), createFullScreenLayoutParams());
    }

    public static void showContent(MultipleStatusView multipleStatusView) {
        if (null == multipleStatusView) {
            return;
        }
        multipleStatusView.showContent();
    }
}
