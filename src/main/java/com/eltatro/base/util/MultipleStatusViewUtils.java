/*
 * Builds the state views (empty, error, loading) that a MultipleStatusView shows in place of a
 * screen's content, and switches that view between those states. Each create method inflates a
 * fresh layout from the application context, fills its image and message, and shows, hides or
 * wires the retry button depending on whether a listener and text were given. The show methods
 * pair one of these views with full-size layout params and hand both to the status view; a null
 * status view makes them do nothing. The change-list empty view also builds a tappable styled
 * phrase through setSpan.
 */
package com.eltatro.base.util;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.classic.common.MultipleStatusView;
import com.eltatro.base.application.PalApplication;
import com.eltatro.base.shark.utils.TPI18nUtil;
import com.eltatro.base.shark.view.TPI18nTextView;
import com.eltatro.base.util.util.AnimationUtils;
import com.eltatro.base.util.util.CommonUtils;
import com.eltatro.base.util.util.NoUnderLineSpan;
import com.eltatro.base.view.TPReminderView;

public class MultipleStatusViewUtils {

    /**
     * Read once when the class is first loaded, so PalApplication.getInstance() must already
     * return the running application before any method here is called; every view below is
     * inflated with this context.
     */
    private static final Context mContext = PalApplication.getInstance().getApplicationContext();

    /**
     * A new params object on each call, so no two state views ever share one; it makes the state
     * view fill the whole status view.
     */
    public static RelativeLayout.LayoutParams getLayoutParams() {
        return new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
    }

    /**********************************************************************************************
            ↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓ view加载 ↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓
     *********************************************************************************************/

    public static LinearLayout createCustomEmptyView(int drawable, String msg) {
        // Empty state without a retry button: the caller supplies the image resource and the
        // message text.
        LinearLayout emptyView = (LinearLayout) View.inflate(mContext, R.layout.pub_pat_multiple_item_page_empty_view, null);
        ImageView img = emptyView.findViewById(R.id.iv_multiple_empty_img);
        TextView message = emptyView.findViewById(R.id.tv_multiple_empty_message);
        Button tryagain = emptyView.findViewById(R.id.btn_multiple_empty_tryagain);
        img.setImageResource(drawable);
        message.setText(msg);
        // The shared empty layout also has a retry button, so it is hidden here; createCustomView
        // is the variant that can show it.
        tryagain.setVisibility(View.GONE);
        return emptyView;
    }

    public static LinearLayout createCustomErrorView(int drawable) {
        LinearLayout errorView = (LinearLayout) View.inflate(mContext, R.layout.pub_pat_multiple_item_center_error_view, null);
        ImageView img = errorView.findViewById(R.id.iv_multiple_error_img);
        TextView message = errorView.findViewById(R.id.tv_multiple_error_message);
        Button tryagain = errorView.findViewById(R.id.btn_multiple_error_tryagain);
        img.setImageResource(drawable);
        // The one-argument variant always shows the localised generic 'something went wrong' text
        // instead of a caller message.
        message.setText(TPI18nUtil.getString(R.string.key_base_something_wrong_try_again));
        tryagain.setVisibility(View.GONE);
        return errorView;
    }

    public static LinearLayout createCustomErrorView(int drawable, String msg) {
        LinearLayout errorView = (LinearLayout) View.inflate(mContext, R.layout.pub_pat_multiple_item_center_error_view, null);
        ImageView img = errorView.findViewById(R.id.iv_multiple_error_img);
        TextView message = errorView.findViewById(R.id.tv_multiple_error_message);
        Button tryagain = errorView.findViewById(R.id.btn_multiple_error_tryagain);
        img.setImageResource(drawable);
        message.setText(msg);
        tryagain.setVisibility(View.GONE);
        return errorView;
    }

    /**
     * Uses the same layout as createCustomEmptyView, but can also show the button.
     */
    public static LinearLayout createCustomView(int drawable, String msg, String buttonText, final View.OnClickListener listener) {
        LinearLayout empty = (LinearLayout) View.inflate(mContext, R.layout.pub_pat_multiple_item_page_empty_view, null);
        ImageView iv_multiple_empty_img = empty.findViewById(R.id.iv_multiple_empty_img);
        TextView tv_multiple_empty_message = empty.findViewById(R.id.tv_multiple_empty_message);
        Button btn_multiple_empty_tryagain = empty.findViewById(R.id.btn_multiple_empty_tryagain);
        iv_multiple_empty_img.setImageResource(drawable);
        tv_multiple_empty_message.setText(msg);
        // The button appears only when both a listener and non-empty text are given; a listener
        // with null or empty text still leaves it hidden, so the view is never tappable with a
        // blank label.
        if (listener != null && !CommonUtils.isEmptyOrNull(buttonText)) {
            btn_multiple_empty_tryagain.setVisibility(View.VISIBLE);
            btn_multiple_empty_tryagain.setText(buttonText);
            btn_multiple_empty_tryagain.setOnClickListener(listener);
        } else {
            btn_multiple_empty_tryagain.setVisibility(View.GONE);
        }
        return empty;
    }

    public static View createCustomLoadingView(String loadingMsg) {
        View loading = View.inflate(mContext, R.layout.pub_pat_item_loading_page, null);
        ImageView iv_loading_img = loading.findViewById(R.id.iv_loading_img);
        TextView tv_loading_msg = loading.findViewById(R.id.tv_loading_msg);
        tv_loading_msg.setText("    " + TPI18nUtil.getString(R.string.key_base_loading));
        // Starts a continuous rotation of the loading drawable on the image, so the spinner turns
        // while this view is on screen.
        AnimationUtils.set360Rotate(iv_loading_img, R.drawable.pub_pat_ic_loading);

        // With a null or empty loadingMsg the text view is removed from layout and only the
        // spinning image shows.
        if (!CommonUtils.isEmptyOrNull(loadingMsg)) {
            tv_loading_msg.setVisibility(View.VISIBLE);
            tv_loading_msg.setText(loadingMsg);
        } else {
            tv_loading_msg.setVisibility(View.GONE);
        }
        return loading;
    }

    /**
     * 呼吸加载
     */
    public static View createCustomBreathLoadingView(int breathLoadingLayoutRes) {
        // No children are filled or animated here; the given layout must carry its own content,
        // and any animation is up to that layout.
        return View.inflate(mContext, breathLoadingLayoutRes, null);
    }

    public static LinearLayout createOrderListErrorView(int drawable, String msg, String buttonText, final View.OnClickListener listener) {
        // This order-list layout reuses the empty-view ids for its image, message and button, so
        // the lookups below use those ids although the view reports an error.
        LinearLayout order_list_error_view = (LinearLayout) View.inflate(mContext, R.layout.pub_pat_order_list_item_center_error_view, null);
        ImageView iv_multiple_error_img = order_list_error_view.findViewById(R.id.iv_multiple_empty_img);
        TextView tv_multiple_error_message = order_list_error_view.findViewById(R.id.tv_multiple_empty_message);
        Button btn_multiple_error_tryagain = order_list_error_view.findViewById(R.id.btn_multiple_empty_tryagain);
        iv_multiple_error_img.setImageResource(drawable);
        tv_multiple_error_message.setText(msg);
        // Same button rule as createCustomView: a null listener or empty buttonText hides the
        // button.
        if (listener != null && !CommonUtils.isEmptyOrNull(buttonText)) {
            btn_multiple_error_tryagain.setVisibility(View.VISIBLE);
            btn_multiple_error_tryagain.setText(buttonText);
            btn_multiple_error_tryagain.setOnClickListener(listener);
        } else {
            btn_multiple_error_tryagain.setVisibility(View.GONE);
        }
        return order_list_error_view;
    }

    public static LinearLayout createListErrorView(String msg, final View.OnClickListener listener) {
        LinearLayout list_error_view = (LinearLayout) View.inflate(mContext, R.layout.pub_pat_item_list_error_view, null);
        TextView list_error_tv = list_error_view.findViewById(R.id.list_error_tv);
        list_error_tv.setText(msg);

        TextView haveTryTv = list_error_view.findViewById(R.id.list_error_try_tv);
        // The tap target is the 'try' text view, not a Button; the listener is passed as given
        // without checking for null.
        haveTryTv.setOnClickListener(listener);

        return list_error_view;
    }

    public static RelativeLayout createTrainListErrorView(String msg, final View.OnClickListener listener) {
        RelativeLayout trainListErrorView = (RelativeLayout) View.inflate(mContext, R.layout.pub_pat_item_train_list_error_view, null);

        TextView tvErrorMsg = trainListErrorView.findViewById(R.id.list_error_tv);
        TextView tvTryAgain = trainListErrorView.findViewById(R.id.list_error_try_tv);

        tvErrorMsg.setText(msg);
        // Unlike createListErrorView, the root of this layout is a RelativeLayout, so the cast
        // above depends on the layout keeping that root type.
        tvTryAgain.setOnClickListener(listener);

        return trainListErrorView;
    }


    //spans
    private static void setSpan(TPI18nTextView tv, Object span) {
        // Builds key2 + key3 + key5 and styles only key3, the middle phrase; key2 carries a
        // trailing space and key5 a leading ". ", so the parts join into one sentence.
        String key2 = TPI18nUtil.getString(R.string.key_flight_list_fareguard_4) + " ";
        String key3 = TPI18nUtil.getString(R.string.key_flight_list_fareguard_4_1);
        String key5 = ". " + TPI18nUtil.getString(R.string.key_flight_list_fareguard_5);
        String content = key2 + key3 + key5;

        // start and end bracket key3 exactly. Example: if key2 with its space is 10 characters and
        // key3 is 8, the spans cover indices 10 to 18 of content.
        int start = key2.length();
        int end = key2.length() + key3.length();

        SpannableString spannableString = new SpannableString(content);

        // Three spans share the same range: the deep-water colour style, the caller's span, and
        // NoUnderLineSpan. NoUnderLineSpan is added last, so on that range it comes after the
        // caller's span.
        spannableString.setSpan(new TextAppearanceSpan(mContext, R.style.TripPalTypography_ForegroundColor_DeepWater), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // span is whatever object the caller passes. INCLUSIVE_EXCLUSIVE only affects text
        // inserted at the range edges, which a fixed SpannableString does not receive.
        spannableString.setSpan(span, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new NoUnderLineSpan(key3), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        tv.setText(spannableString, TextView.BufferType.SPANNABLE);
        // Without LinkMovementMethod a clickable span in the text would not respond to taps.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * EU车次列表无结果: the message (a null or empty one falls back to the list-empty text) and a
     * button that runs listener; the coach and flight shortcuts and the reminder start hidden for
     * the list page to fill.
     */
    public static RelativeLayout createEUTrainListEmptyView(String msg, final View.OnClickListener listener) {
        // The message sits under tv_multiple_empty_message in this layout; createListEmptyView
        // takes the id for that reason.
        return createListEmptyView(R.layout.pub_pat_item_eu_train_list_empty_view, R.id.tv_multiple_empty_message, msg, R.string.key_train_search_list_empty, listener);
    }

    /**
     * 汽车列表无结果: the message (a null or empty one falls back to the no-coach text), a button that
     * runs listener, and the link to the train tab (trainListener), hidden until the list page knows
     * the train list has journeys.
     */
    public static RelativeLayout createBusListEmptyView(String msg, final View.OnClickListener listener, final View.OnClickListener trainListener) {
        // In the coach layout the message view has a different id, error_message_view, and a
        // different fallback string.
        RelativeLayout emptyView = createListEmptyView(R.layout.pub_pat_item_bus_list_empty_view, R.id.error_message_view, msg, R.string.key_train_bus_empty_outward, listener);
        // A null trainListener is passed through as is, leaving the bottom text without a click
        // handler.
        emptyView.findViewById(R.id.tv_bottom_text).setOnClickListener(trainListener);
        return emptyView;
    }

    // the list pages' empty view: failure image, msg (fallback when null or empty), a button running listener
    private static RelativeLayout createListEmptyView(int layout, int messageId, String msg, int fallback, View.OnClickListener listener) {
        // The layout's root must be a RelativeLayout and must contain the failure image, the view
        // with messageId and a TPI18nTextView retry control, or the cast or the calls below fail.
        RelativeLayout emptyView = (RelativeLayout) View.inflate(mContext, layout, null);
        ImageView ivEmptyImg = emptyView.findViewById(R.id.iv_multiple_empty_img);
        TextView tvEmptyMessage = emptyView.findViewById(messageId);
        TPI18nTextView btnModify = emptyView.findViewById(R.id.btn_multiple_empty_tryagain);
        // The image is always the download-failed drawable; callers cannot change it.
        ivEmptyImg.setImageResource(R.drawable.img_download_failed);
        // Example: msg "" or null gives TPI18nUtil.getString(fallback); msg "No trains" is shown
        // unchanged.
        tvEmptyMessage.setText(CommonUtils.isEmptyOrNull(msg) ? TPI18nUtil.getString(fallback) : msg);
        btnModify.setOnClickListener(listener);
        return emptyView;
    }

    public static RelativeLayout createChangeListEmptyView(String msg, final View.OnClickListener listener, Object span) {
        RelativeLayout change_list_empty_view = (RelativeLayout) View.inflate(mContext, R.layout.pub_pat_item_change_list_empty_view, null);
        ImageView iv_multiple_empty_img = change_list_empty_view.findViewById(R.id.iv_multiple_empty_img);
        TextView tv_multiple_empty_message = change_list_empty_view.findViewById(R.id.tv_multiple_empty_message);
        TPI18nTextView btn_multiple_empty_tryagain = change_list_empty_view.findViewById(R.id.btn_multiple_empty_tryagain);
        TPI18nTextView tv_multi_focus = change_list_empty_view.findViewById(R.id.tv_multi_focus);
        iv_multiple_empty_img.setImageResource(R.drawable.img_download_failed);
        // Null or empty msg falls back to the generic 'something went wrong' text.
        tv_multiple_empty_message.setText(CommonUtils.isEmptyOrNull(msg) ? TPI18nUtil.getString(R.string.key_base_something_wrong_try_again) : msg);
        // The button label is fixed to the localised 'try again now' text, unlike the list empty
        // views, which keep the label from their layout.
        btn_multiple_empty_tryagain.setText(TPI18nUtil.getString(R.string.key_base_try_again_now));
        btn_multiple_empty_tryagain.setOnClickListener(listener);

        // Fills tv_multi_focus with the three-part sentence, with span attached to its middle
        // phrase.
        setSpan(tv_multi_focus, span);

        return change_list_empty_view;
    }

    /**
     * Only the message is set here; the listener argument is never attached to any view.
     */
    public static LinearLayout createFavouriteListErrorView(String msg, final View.OnClickListener listener) {
        LinearLayout favouriteListErrorView = (LinearLayout) View.inflate(mContext, R.layout.pub_pat_item_favourite_list_error_view, null);

        TextView tvErrorMsg = favouriteListErrorView.findViewById(R.id.list_error_tv);

        tvErrorMsg.setText(msg);

        return favouriteListErrorView;
    }

    /**********************************************************************************************
                                   ↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑ view加载 ↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑
     *********************************************************************************************/

    public static LinearLayout createTopTipErrorView(String msg, String tipMsg) {
        // Reuses the centre error layout, which also holds a TPReminderView (id tpr) above or
        // beside the error content; the image is fixed to pub_pat_icon_24.
        LinearLayout errorView = (LinearLayout) View.inflate(mContext, R.layout.pub_pat_multiple_item_center_error_view, null);
        ImageView img = errorView.findViewById(R.id.iv_multiple_error_img);
        TextView message = errorView.findViewById(R.id.tv_multiple_error_message);
        Button tryagain = errorView.findViewById(R.id.btn_multiple_error_tryagain);
        TPReminderView tpReminderView = errorView.findViewById(R.id.tpr);
        img.setImageResource(R.drawable.pub_pat_icon_24);
        message.setText(msg);
        tryagain.setVisibility(View.GONE);
        // The reminder is shown with tipMsg only when tipMsg is non-empty; otherwise it is removed
        // from layout, leaving a plain error view.
        if (!CommonUtils.isEmptyOrNull(tipMsg)) {
            tpReminderView.setVisibility(View.VISIBLE);
            tpReminderView.setText(tipMsg);
        } else {
            tpReminderView.setVisibility(View.GONE);
        }
        return errorView;
    }

    /**********************************************************************************************
            ↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓ 状态切换设置 ↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓
     *********************************************************************************************/

    public static void showEmpty(MultipleStatusView multipleStatusView, int drawable, String msg) {
        // A null status view is silently ignored, so callers can call this after their view is
        // gone; each call inflates a new empty view.
        if (multipleStatusView == null) {
            return;
        }
        multipleStatusView.showEmpty(createCustomEmptyView(drawable, msg), getLayoutParams());
    }

    public static void showEmpty(MultipleStatusView multipleStatusView, String msg) {
        if (multipleStatusView == null) {
            return;
        }
        // Same as the three-argument overload with pub_pat_icon_24 as the image.
        multipleStatusView.showEmpty(createCustomEmptyView(R.drawable.pub_pat_icon_24, msg), getLayoutParams());
    }

    public static void showError(MultipleStatusView multipleStatusView, int drawable, String msg) {
        if (multipleStatusView == null) {
            return;
        }
        multipleStatusView.showError(createCustomErrorView(drawable, msg), getLayoutParams());
    }

    public static void showError(MultipleStatusView multipleStatusView, String msg) {
        if (multipleStatusView == null) {
            return;
        }
        // Same as the three-argument overload with pub_pat_icon_24 as the image.
        multipleStatusView.showError(createCustomErrorView(R.drawable.pub_pat_icon_24, msg), getLayoutParams());
    }

    public static void showTopTipError(MultipleStatusView multipleStatusView, String msg, String tipMsg) {
        if (multipleStatusView == null) {
            return;
        }
        // Shown through showError, so the tip-bearing view takes the status view's error slot.
        multipleStatusView.showError(createTopTipErrorView(msg, tipMsg), getLayoutParams());
    }

    public static void showLoading(MultipleStatusView multipleStatusView, String loadingMsg) {
        if (multipleStatusView == null) {
            return;
        }
        multipleStatusView.showLoading(createCustomLoadingView(loadingMsg), getLayoutParams());
    }

    public static void showBreathLoading(MultipleStatusView multipleStatusView, int breathLoadingLayoutRes) {
        if (multipleStatusView == null) {
            return;
        }
        // The breath layout is shown in the loading slot, the same slot showLoading uses.
        multipleStatusView.showLoading(createCustomBreathLoadingView(breathLoadingLayoutRes), getLayoutParams());
    }

    public static void showContent(MultipleStatusView multipleStatusView) {
        if (multipleStatusView == null) {
            return;
        }
        // Returns to the caller's own content; no state view is built.
        multipleStatusView.showContent();
    }

}
