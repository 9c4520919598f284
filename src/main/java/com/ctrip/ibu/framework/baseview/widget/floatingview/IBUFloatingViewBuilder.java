/*
 * Factory methods build an IBUFloatingView around one of three contents: a caller's own view, a
 * title-and-text view, or a web view for a URL. For the built-in contents, the builder links the
 * inner view's events back to the dialog. Scrolling away from the top raises the toolbar shadow,
 * and returning to the top flattens it. Tapping the text content closes the dialog.
 */
package com.ctrip.ibu.framework.baseview.widget.floatingview;

import android.content.Context;
import android.view.View;

public class IBUFloatingViewBuilder {

    /**
     * No listeners are added, so the caller's view gets no scroll-linked elevation; only the close
     * icon and a root tap dismiss it.
     */
    public static IBUFloatingView build(Context context, View contentView) {
        return new IBUFloatingView(context, contentView);
    }

    public static IBUFloatingView build(Context context, CharSequence title, CharSequence content) {
        final IBUFloatingStandardView floatingStandardView = new IBUFloatingStandardView(context, title, content);
        // The standard view is created first because the dialog constructor places it into its
        // content container.
        final IBUFloatingView floatingView = new IBUFloatingView(context, floatingStandardView);

        floatingStandardView.setOnClickContentListener(new IBUFloatingStandardView.OnClickContentListener() {
            @Override
            public void OnClickContent() {
                floatingView.dismiss();
            }
        });

        floatingStandardView.setOnScrollListener(new IBUFloatingStandardView.OnScrollListener() {
            @Override
            public void onScrollChanged(int scrollY) {
                // A scrollY of 0 gives elevation 0, while any positive offset, such as 1, gives
                // the raised value.
                floatingView.showElevation(scrollY > 0);
            }
        });

        return floatingView;
    }

    /**
     * A call with two String arguments binds here rather than to the CharSequence overload, as the
     * more specific match; the wiring is the same.
     */
    public static IBUFloatingView build(Context context, String title, String content) {
        final IBUFloatingStandardView floatingStandardView = new IBUFloatingStandardView(context, title, content);
        final IBUFloatingView floatingView = new IBUFloatingView(context, floatingStandardView);

        floatingStandardView.setOnClickContentListener(new IBUFloatingStandardView.OnClickContentListener() {
            @Override
            public void OnClickContent() {
                floatingView.dismiss();
            }
        });

        floatingStandardView.setOnScrollListener(new IBUFloatingStandardView.OnScrollListener() {
            @Override
            public void onScrollChanged(int scrollY) {
                floatingView.showElevation(scrollY > 0);
            }
        });

        return floatingView;
    }

    public static IBUFloatingView build(Context context, final String url) {
        final IBUFloatingWebView floatingWebView = new IBUFloatingWebView(context);
        final IBUFloatingView floatingView = new IBUFloatingView(context, floatingWebView);

        // The page is only loaded once the dialog is actually shown
        floatingView.setOnDialogShownListener(new IBUFloatingView.OnDialogShownListener() {
            @Override
            public void onDialogShown() {
                floatingWebView.loadUrl(url);
            }
        });

        // Only the vertical offset decides the elevation; scrollX is ignored.
        floatingWebView.setOnScrollChangedListener(new IBUFloatingWebView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int scrollX, int scrollY) {
                floatingView.showElevation(scrollY > 0);
            }
        });

        return floatingView;
    }
}
