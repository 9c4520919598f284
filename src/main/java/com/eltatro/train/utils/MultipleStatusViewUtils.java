/*
 * Builds the placeholder views (empty, error, loading, tip-error and list-error) that a
 * MultipleStatusView displays instead of its content, and switches that view between its states.
 * Each create method inflates a layout with the application context captured at class load, fills
 * its icon and text, and decides whether its button or tip is visible. Each show method pairs one
 * of these views with full-size RelativeLayout params and hands both to the matching
 * MultipleStatusView call. Every public method first asks ASMUtils for a handler under its own
 * index from 1 to 17; when one is returned, the call goes entirely through that handler and the
 * local body is skipped.
 */
package com.eltatro.train.utils;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.classic.common.MultipleStatusView;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.train.application.PalApplication;
import com.eltatro.train.view.uiview.TPReminderView;

/**
 * 多种状态view的辅助类
 */
public class MultipleStatusViewUtils {

    /**
     * Application-wide context shared by every inflate call here; no Activity is held, so the
     * returned views carry the application's theme rather than a screen's.
     */
    private static Context mContext;

    static {
        // Runs once when the class is loaded, so PalApplication.getInstance() must already return
        // a live instance before any method here is first touched, or loading the class fails.
        mContext = PalApplication.getInstance().getApplicationContext();
    }

    /**
     * 获得LayoutParams
     */
    public static RelativeLayout.LayoutParams getLayoutParams() {
        // When getInterface returns a non-null handler for index 1, accessFunc receives that same
        // index and an argument array (empty here), and its result is cast and returned in place
        // of the code below. The other methods follow the same pattern with their own index and
        // their arguments boxed in order.
        if (ASMUtils.getInterface("d2d4750dcd69889df1c39499d13f93d4", 1) != null) {
            return (RelativeLayout.LayoutParams) ASMUtils.getInterface("d2d4750dcd69889df1c39499d13f93d4", 1).accessFunc(1, new Object[0], null);
        }
        // The placeholders are inflated with a null parent, so their root layout attributes are
        // dropped; these MATCH_PARENT params make the placeholder fill the whole status view
        // instead.
        return new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
    }

    /**
     * 生成空数据 View.
     */
    public static LinearLayout createCustomEmptyView(int iconId, String title) {
        if (ASMUtils.getInterface("d2d4750dcd69889df1c39499d13f93d4", 2) != null) {
            return (LinearLayout) ASMUtils.getInterface("d2d4750dcd69889df1c39499d13f93d4", 2).accessFunc(2, new Object[]{new Integer(iconId), title}, null);
        }
        // custom_empty must contain iv_empty, tv_empty and btn_empty; a missing id gives null and
        // the setters below throw.
        LinearLayout empty = (LinearLayout) View.inflate(mContext, R.layout.custom_empty, null);
        ImageView iv_empty = (ImageView) empty.findViewById(R.id.iv_empty);
        TextView tv_empty = (TextView) empty.findViewById(R.id.tv_empty);
        Button btn_empty = (Button) empty.findViewById(R.id.btn_empty);
        iv_empty.setImageResource(iconId);
        tv_empty.setText(title);
        // Empty views built here never offer an action; use createCustomView when a button is
        // wanted.
        btn_empty.setVisibility(View.GONE);
        return empty;
    }

    /**
     * 生成错误数据 View.
     */
    public static LinearLayout createCustomErrorView(int drawableId) {
        if (ASMUtils.getInterface("d2d4750dcd69889df1c39499d13f93d4", 3) != null) {
            return (LinearLayout) ASMUtils.getInterface("d2d4750dcd69889df1c39499d13f93d4", 3).accessFunc(3, new Object[]{new Integer(drawableId)}, null);
        }
        LinearLayout error = (LinearLayout) View.inflate(mContext, R.layout.custom_error, null);
        ImageView iv_error = (ImageView) error.findViewById(R.id.iv_error);
        TextView tv_error = (TextView) error.findViewById(R.id.tv_error);
        Button btn_error = (Button) error.findViewById(R.id.btn_error);
        iv_error.setImageResource(drawableId);
        // The message always comes from the shared i18n key, so callers of this overload cannot
        // choose the error text.
        tv_error.setText(TPI18nUtil.getString(R.string.key_train_error_common));
        btn_error.setVisibility(View.GONE);

        return error;
    }

    /**
     * 生成错误数据 View
     */
    public static LinearLayout createCustomErrorView(int drawableId, String message) {
        if (ASMUtils.getInterface("d2d4750dcd69889df1c39499d13f93d4", 4) != null) {
            return (LinearLayout) ASMUtils.getInterface("d2d4750dcd69889df1c39499d13f93d4", 4).accessFunc(4, new Object[]{new Integer(drawableId), message}, null);
        }
        LinearLayout error = (LinearLayout) View.inflate(mContext, R.layout.custom_error, null);
        ImageView iv_error = (ImageView) error.findViewById(R.id.iv_error);
        TextView tv_error = (TextView) error.findViewById(R.id.tv_error);
        Button btn_error = (Button) error.findViewById(R.id.btn_error);
        iv_error.setImageResource(drawableId);
        // Same as the one-argument overload, except the caller's message replaces the default i18n
        // text.
        tv_error.setText(message);
        btn_error.setVisibility(View.GONE);
        return error;
    }

    /**
     * 生成自定义 View，按钮仅在有点击监听和按钮文字时显示
     */
    public static LinearLayout createCustomView(int drawableId, String title, String errorBtn, View.OnClickListener listener) {
        if (ASMUtils.getInterface("d2d4750dcd69889df1c39499d13f93d4", 5) != null) {
            return (LinearLayout) ASMUtils.getInterface("d2d4750dcd69889df1c39499d13f93d4", 5).accessFunc(5, new Object[]{new Integer(drawableId), title, errorBtn, listener}, null);
        }
        // Reuses the custom_empty layout and its iv_empty, tv_empty and btn_empty ids, even though
        // the local names say error.
        LinearLayout error = (LinearLayout) View.inflate(mContext, R.layout.custom_empty, null);
        ImageView iv_error = (ImageView) error.findViewById(R.id.iv_empty);
        TextView tv_error = (TextView) error.findViewById(R.id.tv_empty);
        Button btn_error = (Button) error.findViewById(R.id.btn_empty);
        iv_error.setImageResource(drawableId);
        tv_error.setText(title);
        // Both conditions must hold for the button to show. For example, a listener with errorBtn
        // "" hides it, and text "Retry" with a null listener also hides it, so a visible button
        // always has a click handler.
        if (null != listener && !CommonUtils.isEmptyOrNull(errorBtn)) {
            btn_error.setVisibility(View.VISIBLE);
            btn_error.setText(errorBtn);
            btn_error.setOnClickListener(listener);
        } else {
            btn_error.setVisibility(View.GONE);
        }
        return error;
    }

    /**
     * 生成加载数据 View.
     */
    public static View createCustomLoadingView(String title) {
        if (ASMUtils.getInterface("d2d4750dcd69889df1c39499d13f93d4", 6) != null) {
            return (View) ASMUtils.getInterface("d2d4750dcd69889df1c39499d13f93d4", 6).accessFunc(6, new Object[]{title}, null);
        }
        View loading = View.inflate(mContext, R.layout.custom_loading, null);

        ImageView imageView = (ImageView) loading.findViewById(R.id.iv_loading);
        TextView tv_loading = (TextView) loading.findViewById(R.id.tv_loading);
        tv_loading.setText("    " + TPI18nUtil.getString(R.string.key_train_loading_hint));
        // The spinning icon is started at creation time, so the animation is already running when
        // MultipleStatusView attaches the view.
        AnimationUtils.set360Rotate(imageView, R.drawable.icon_loading_2);
        // An empty or null title hides the text line completely, leaving only the rotating icon.
        if (CommonUtils.isEmptyOrNull(title)) {
            tv_loading.setVisibility(View.GONE);
        } else {
            tv_loading.setVisibility(View.VISIBLE);
            tv_loading.setText(title);
        }
        return loading;
    }

    /**
     * 生成加载数据 View.
     */
    public static View createCustomBreathLoadingView(int customLoadingView) {
        if (ASMUtils.getInterface("d2d4750dcd69889df1c39499d13f93d4", 7) != null) {
            return (View) ASMUtils.getInterface("d2d4750dcd69889df1c39499d13f93d4", 7).accessFunc(7, new Object[]{new Integer(customLoadingView)}, null);
        }
        // The argument is a layout resource id and is inflated as-is; unlike the other builders,
        // no child views are looked up or filled.
        View loading = View.inflate(mContext, customLoadingView, null);
        return loading;
    }

    /**
     * 显示空
     */
    public static void showEmpty(MultipleStatusView multipleStatusView, String title) {
        if (ASMUtils.getInterface("d2d4750dcd69889df1c39499d13f93d4", 8) != null) {
            ASMUtils.getInterface("d2d4750dcd69889df1c39499d13f93d4", 8).accessFunc(8, new Object[]{multipleStatusView, title}, null);
            return;
        }
        // A null status view is ignored quietly. This check comes after the handler lookup, so a
        // handler also receives null views.
        if (null == multipleStatusView)
            return;
        // Uses the default icon_empty drawable; the overload below lets the caller pick the icon.
        multipleStatusView.showEmpty(createCustomEmptyView(R.drawable.icon_empty, title), getLayoutParams());
    }

    /**
     * 显示空
     */
    public static void showEmpty(MultipleStatusView multipleStatusView, int iconId, String title) {
        if (ASMUtils.getInterface("d2d4750dcd69889df1c39499d13f93d4", 9) != null) {
            ASMUtils.getInterface("d2d4750dcd69889df1c39499d13f93d4", 9).accessFunc(9, new Object[]{multipleStatusView, new Integer(iconId), title}, null);
            return;
        }
        if (null == multipleStatusView)
            return;
        multipleStatusView.showEmpty(createCustomEmptyView(iconId, title), getLayoutParams());
    }

    /**
     * 显示错误
     */
    public static void showError(MultipleStatusView multipleStatusView, String title) {
        if (ASMUtils.getInterface("d2d4750dcd69889df1c39499d13f93d4", 10) != null) {
            ASMUtils.getInterface("d2d4750dcd69889df1c39499d13f93d4", 10).accessFunc(10, new Object[]{multipleStatusView, title}, null);
            return;
        }
        if (null == multipleStatusView)
            return;
        // Uses icon_empty as the error image as well, together with the caller's text through the
        // two-argument createCustomErrorView.
        multipleStatusView.showError(createCustomErrorView(R.drawable.icon_empty, title), getLayoutParams());
    }


    public static void showError(MultipleStatusView multipleStatusView, int iconId, String title) {
        if (ASMUtils.getInterface("d2d4750dcd69889df1c39499d13f93d4", 11) != null) {
            ASMUtils.getInterface("d2d4750dcd69889df1c39499d13f93d4", 11).accessFunc(11, new Object[]{multipleStatusView, new Integer(iconId), title}, null);
            return;
        }
        if (null == multipleStatusView) {
            return;
        }
        // Goes through createCustomErrorView(int, String), so the caller's title replaces the
        // default error text.
        multipleStatusView.showError(createCustomErrorView(iconId, title), getLayoutParams());
    }

    /**
     * 显示加载数据中的状态
     */
    public static void showLoading(MultipleStatusView multipleStatusView, String title) {
        if (ASMUtils.getInterface("d2d4750dcd69889df1c39499d13f93d4", 12) != null) {
            ASMUtils.getInterface("d2d4750dcd69889df1c39499d13f93d4", 12).accessFunc(12, new Object[]{multipleStatusView, title}, null);
            return;
        }
        if (null == multipleStatusView)
            return;
        // A null or empty title gives a loading view that shows only the spinner; see
        // createCustomLoadingView.
        multipleStatusView.showLoading(createCustomLoadingView(title), getLayoutParams());
    }

    public static void showBreathLoading(MultipleStatusView multipleStatusView, int customLoadingView) {
        if (ASMUtils.getInterface("d2d4750dcd69889df1c39499d13f93d4", 13) != null) {
            ASMUtils.getInterface("d2d4750dcd69889df1c39499d13f93d4", 13).accessFunc(13, new Object[]{multipleStatusView, new Integer(customLoadingView)}, null);
            return;
        }
        if (null == multipleStatusView)
            return;
        // Shown through showLoading, so the caller's custom layout takes the place of the standard
        // loading view.
        multipleStatusView.showLoading(createCustomBreathLoadingView(customLoadingView), getLayoutParams());
    }

    /**
     * 显示原布局内容
     */
    public static void showContent(MultipleStatusView multipleStatusView) {
        if (ASMUtils.getInterface("d2d4750dcd69889df1c39499d13f93d4", 14) != null) {
            ASMUtils.getInterface("d2d4750dcd69889df1c39499d13f93d4", 14).accessFunc(14, new Object[]{multipleStatusView}, null);
            return;
        }
        if (null == multipleStatusView)
            return;
        // Removes whichever placeholder is showing and brings back the wrapped content.
        multipleStatusView.showContent();
    }

    /**
     * 生成带顶部提示的错误数据 View.
     */
    public static LinearLayout createTopTipErrorView(String errorTxt, String tipTxt) {
        if (ASMUtils.getInterface("d2d4750dcd69889df1c39499d13f93d4", 15) != null) {
            return (LinearLayout) ASMUtils.getInterface("d2d4750dcd69889df1c39499d13f93d4", 15).accessFunc(15, new Object[]{errorTxt, tipTxt}, null);
        }
        LinearLayout error = (LinearLayout) View.inflate(mContext, R.layout.custom_error, null);
        ImageView iv_error = (ImageView) error.findViewById(R.id.iv_error);
        TextView tv_error = (TextView) error.findViewById(R.id.tv_error);
        Button btn_error = (Button) error.findViewById(R.id.btn_error);
        // custom_error must also contain a TPReminderView with id reminder_View; the plain error
        // builders above leave it untouched.
        TPReminderView tp_error = (TPReminderView) error.findViewById(R.id.reminder_View);

        iv_error.setImageResource(R.drawable.icon_empty);
        tv_error.setText(errorTxt);
        btn_error.setVisibility(View.GONE);
        // The tip bar appears only for non-empty tipTxt; null or "" hides it and leaves just the
        // icon and errorTxt.
        if (!CommonUtils.isEmptyOrNull(tipTxt)) {
            tp_error.setVisibility(View.VISIBLE);
            tp_error.setText(tipTxt);
        } else {
            tp_error.setVisibility(View.GONE);
        }
        return error;
    }

    /**
     * 显示TopTipError
     */
    public static void showTopTipError(MultipleStatusView multipleStatusView, String errorTxt, String tipTxt) {
        if (ASMUtils.getInterface("d2d4750dcd69889df1c39499d13f93d4", 16) != null) {
            ASMUtils.getInterface("d2d4750dcd69889df1c39499d13f93d4", 16).accessFunc(16, new Object[]{multipleStatusView, errorTxt, tipTxt}, null);
            return;
        }
        if (null == multipleStatusView) {
            return;
        }
        // Goes into the error slot of MultipleStatusView, just like showError, so it replaces any
        // error view shown before.
        multipleStatusView.showError(createTopTipErrorView(errorTxt, tipTxt), getLayoutParams());
    }

    public static LinearLayout createListErrorView(String text, View.OnClickListener listener) {
        if (ASMUtils.getInterface("d2d4750dcd69889df1c39499d13f93d4", 17) != null) {
            return (LinearLayout) ASMUtils.getInterface("d2d4750dcd69889df1c39499d13f93d4", 17).accessFunc(17, new Object[]{text, listener}, null);
        }
        // Uses its own list-error layout rather than custom_error. Nothing is hidden here, and the
        // retry view keeps whatever visibility that layout gives it.
        LinearLayout error = (LinearLayout) View.inflate(mContext, R.layout.layout_train_list_error, null);
        TextView errorRemind = (TextView) error.findViewById(R.id.tv_list_error);
        TextView retry = (TextView) error.findViewById(R.id.btn_list_error);
        errorRemind.setText(text);
        // The retry control is a TextView; the caller's listener is attached as given, with no
        // check for null.
        retry.setOnClickListener(listener);
        return error;
    }
}
