/*
 * Shows an empty-state panel in one of two layouts: a vertical one with an image, a message and a
 * retry button, or a horizontal one with its own image, text and button. It reports retry clicks,
 * and the view becoming visible, to the UBT trace log. The constructor reads XML attributes,
 * inflates the layout, then applies the type, message, button text and background in that order,
 * since the later setters use the views and viewType. viewType decides which layout and which
 * button are shown, and setText and setClickText together rebuild the message with at most one
 * clickable span. Each method first calls PatchProxy.proxy and returns at once when the result
 * reports isSupported.
 */
package ctrip.android.basebusiness.ui.vacantstate;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import ctrip.android.basebusiness.ui.button.CtripButton;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.UBTLogUtil;

import java.util.HashMap;
import java.util.Map;

public class CtripVacantStateView extends LinearLayout {
    /**
     * Shared by every PatchProxy.proxy guard in this class, each guard passing its own method
     * number alongside it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Decides the vertical or horizontal layout, which retry button is shown and what a retry
     * click logs; set by setupCtripVacantStateView.
     */
    private VacantStateViewType viewType;
    /**
     * -1 when no attribute was given; resolveBackgroundColor decides what actually reaches the
     * root layout.
     */
    private int backgroundColor;
    private String showText;
    private String retryButtonText;
    /**
     * Substring of showText that becomes clickable; empty means no span is built.
     */
    private String clickText;
    /**
     * Sent as the type of the visibility trace; filled by setupCtripVacantStateView.
     */
    private String logType;
    private View verticalRootView, horizontalRootView, rootLayout, holderView;
    private ImageView verticalImageView, horizontalImageView;
    private TextView verticalTextView, horizontalTextView;
    private CtripButton verticalRetryButton, horizontalRetryButton;
    private FrameLayout frameRootView;
    /**
     * Called when the span over clickText is tapped; may be null.
     */
    private OnVacantStateViewClickListener spanClickListener;
    /**
     * Called when either retry button is tapped; may be null.
     */
    private OnVacantStateViewClickListener retryClickListener;

    /**
     * One handler serves both retry buttons. It maps the button id and the current viewType to a
     * log type, calls retryClickListener if set, then logs. Example: the vertical button with
     * viewType ERROR logs "error", while the vertical button with a horizontal viewType leaves the
     * type empty.
     */
    private View.OnClickListener retryClickHandler = new View.OnClickListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onClick(View v) {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 34445,
                    new Class[]{View.class}).isSupported)
                return;
            String type = "";
            if (R.id.vacant_vertical_retry_button == v.getId()) {
                if (viewType == VacantStateViewType.NO_NETWORK) {
                    type = "nonetwork";
                } else if (viewType == VacantStateViewType.ERROR) {
                    type = "error";
                } else if (viewType == VacantStateViewType.NO_RESULT) {
                    type = "noresult";
                }
            } else if (R.id.vacant_horizontal_retry_button == v.getId()) {
                if (viewType == VacantStateViewType.NO_RESULT_HORIZONTAL) {
                    type = "noresult_horizontal";
                } else {
                    type = "error_horizontal";
                }
            }
            // The listener runs before the trace, so an exception thrown from it skips the log.
            if (retryClickListener != null) {
                retryClickListener.onClick();
            }
            Map<String, String> map = new HashMap<>();
            map.put("type", type);
            UBTLogUtil.logTrace("c_platform_empty_state_retry", map);
        }
    };

    public CtripVacantStateView(Context context) {
        this(context, null);
    }

    public CtripVacantStateView(Context context, AttributeSet attrs) {
        super(context, attrs);

        viewType = VacantStateViewType.NO_RESULT;
        // Defaults for when attrs is null; the empty strings hide the retry button and show no
        // message.
        backgroundColor = -1;
        showText = "";
        retryButtonText = "";
        clickText = "";
        logType = "";
        // Views must exist before the setters below run, and the type must be set before
        // setRetryButtonText, which picks the button from viewType.
        readAttributes(context, attrs);
        inflateViews();
        setupCtripVacantStateView(viewType);
        setText(showText);
        setRetryButtonText(retryButtonText);
        setVacantStateViewBackground(backgroundColor);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        if (PatchProxy.proxy(new Object[]{context, attrs}, this, changeQuickRedirect, false, 34430,
                new Class[]{Context.class, AttributeSet.class}).isSupported)
            return;
        // Styleable entries are read by index: 2 is the message, 0 the button text, 3 the type
        // ordinal (default 0) and 1 the background (default -1). getString returns null for a
        // missing entry, and setText and setRetryButtonText turn that into an empty string.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs,
                    ctrip.android.basebusinessui.R.styleable.CtripVacantStateView);
            showText = a.getString(2);
            retryButtonText = a.getString(0);
            int typeIndex = a.getInt(3, 0);
            backgroundColor = a.getColor(1, -1);
            viewType = VacantStateViewType.fromOrdinal(typeIndex);
            // Releases the TypedArray; it must not be read after this.
            a.recycle();
        }
    }

    private void inflateViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34431, new Class[0]).isSupported)
            return;
        Context context = getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // With attachToRoot true, the layout is added as children of this LinearLayout and the
        // returned view is this one, so every lookup below searches those children.
        View contentView = inflater.inflate(R.layout.common_ctrip_vacant_state_view, this, true);
        rootLayout = contentView.findViewById(R.id.vacant_root_layout);
        frameRootView = (FrameLayout) contentView.findViewById(R.id.vacant_frame_root_view);
        verticalRootView = contentView.findViewById(R.id.vacant_vertical_root_view);
        horizontalRootView = contentView.findViewById(R.id.vacant_horizontal_root_view);
        verticalImageView = (ImageView) contentView.findViewById(R.id.vacant_vertical_imageView);
        verticalTextView = (TextView) contentView.findViewById(R.id.vacant_vertical_textView);
        verticalRetryButton = (CtripButton) contentView.findViewById(R.id.vacant_vertical_retry_button);
        verticalRetryButton.setOnClickListener(retryClickHandler);
        horizontalImageView = (ImageView) contentView.findViewById(R.id.vacant_horizontal_imageView);
        horizontalTextView = (TextView) contentView.findViewById(R.id.vacant_horizontal_textView);
        horizontalRetryButton = (CtripButton) contentView.findViewById(R.id.vacant_horizontal_retry_button);
        horizontalRetryButton.setOnClickListener(retryClickHandler);
        // The holder above the vertical content gets a quarter of the screen height, truncated, so
        // 2000 px gives 500 px. The cast assumes its parent is a LinearLayout.
        holderView = contentView.findViewById(R.id.vacant_vertical_holderview);
        LinearLayout.LayoutParams lp = (LayoutParams) (holderView.getLayoutParams());
        lp.height = (int) (DeviceUtil.getScreenHeight() * 0.25);
        holderView.setLayoutParams(lp);
    }

    public String getClickText() {
        return clickText;
    }

    public String getShowText() {
        return showText;
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        if (PatchProxy.proxy(new Object[]{changedView, new Integer(visibility)}, this, changeQuickRedirect, false,
                34441, new Class[]{View.class, int.class}).isSupported)
            return;
        super.onVisibilityChanged(changedView, visibility);
        // Only a change of this view itself to VISIBLE is logged, not changes of its ancestors;
        // logType comes from the last setupCtripVacantStateView call.
        if (this == changedView && visibility == View.VISIBLE) {
            Map<String, String> map = new HashMap<>();
            map.put("type", logType);
            UBTLogUtil.logTrace("o_platform_empty_state_call", map);
            LogUtil.d("CtripVacantStateView", "is visible");
        }
    }

    /**
     * Sets the holder to status when status is VISIBLE, GONE or INVISIBLE and ignores other
     * values, then recenters the vertical content in its frame. Any exception, such as layout
     * params of another class, is printed and swallowed.
     */
    public void relocateViewStatus(int status) {
        if (PatchProxy.proxy(new Object[]{status}, this, changeQuickRedirect, false, 34442,
                new Class[]{int.class}).isSupported)
            return;
        try {
            if (holderView != null) {
                if (status == VISIBLE) {
                    holderView.setVisibility(VISIBLE);
                } else if (status == GONE) {
                    holderView.setVisibility(GONE);
                } else if (status == INVISIBLE) {
                    holderView.setVisibility(INVISIBLE);
                }
            }
            if (verticalRootView != null) {
                FrameLayout.LayoutParams lpChild = (FrameLayout.LayoutParams) verticalRootView.getLayoutParams();
                lpChild.gravity = Gravity.CENTER;
                verticalRootView.setLayoutParams(lpChild);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void setClickText(String clickText) {
        if (PatchProxy.proxy(new Object[]{clickText}, this, changeQuickRedirect, false, 34435,
                new Class[]{String.class}).isSupported)
            return;
        // Same as the two-argument form with a null listener, so it also drops any earlier span
        // listener.
        setClickText(clickText, null);
    }

    /**
     * A null argument is ignored, so an earlier listener cannot be removed this way.
     */
    public void setRetryButtonClickListener(OnVacantStateViewClickListener onVacantStateViewClickListener) {
        if (onVacantStateViewClickListener != null)
            retryClickListener = onVacantStateViewClickListener;
    }

    public void setRetryButtonText(String buttonText) {
        if (PatchProxy.proxy(new Object[]{buttonText}, this, changeQuickRedirect, false, 34438,
                new Class[]{String.class}).isSupported)
            return;
        if (TextUtils.isEmpty(buttonText)) {
            buttonText = "";
        }
        retryButtonText = buttonText;
        // Empty text hides both buttons; otherwise only the current layout's button is shown. The
        // other layout's button keeps its previous visibility, so call this again after changing
        // the type.
        if (TextUtils.isEmpty(retryButtonText)) {
            horizontalRetryButton.setVisibility(GONE);
            verticalRetryButton.setVisibility(GONE);
        } else {
            if (viewType == VacantStateViewType.NO_RESULT_HORIZONTAL || viewType == VacantStateViewType.ERROR_HORIZONTAL) {
                horizontalRetryButton.setVisibility(VISIBLE);
                horizontalRetryButton.setText(retryButtonText);
            } else {
                verticalRetryButton.setVisibility(VISIBLE);
                verticalRetryButton.setText(retryButtonText);
            }
        }
    }

    public void setText(CharSequence text) {
        if (PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 34434,
                new Class[]{CharSequence.class}).isSupported)
            return;
        // Null becomes empty; the text is kept as a String, so any styling on the incoming
        // CharSequence is dropped.
        showText = text == null ? "" : text.toString();
        // Null unless clickText occurs in showText, in which case the fallback below builds an
        // unstyled copy.
        SpannableStringBuilder clickBuilder = buildShowTextSpannable();
        if (clickBuilder == null) {
            clickBuilder = new SpannableStringBuilder(showText);
        }
        // The same builder instance goes to both text views, so both layouts show identical spans.
        horizontalTextView.setText(clickBuilder);
        // LinkMovementMethod routes taps to the ClickableSpan; without it the span is drawn but
        // never receives clicks.
        horizontalTextView.setMovementMethod(LinkMovementMethod.getInstance());
        verticalTextView.setText(clickBuilder);
        verticalTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setVacantStateViewBackground(int color) {
        if (PatchProxy.proxy(new Object[]{color}, this, changeQuickRedirect, false, 34439,
                new Class[]{int.class}).isSupported)
            return;
        if (rootLayout != null) {
            rootLayout.setBackgroundColor(resolveBackgroundColor(color));
        }
    }

    /**
     * Records the type, switches the layout and image, and sets logType. A null type throws from
     * the switch. Button visibility and text are not changed here.
     */
    public void setupCtripVacantStateView(VacantStateViewType type) {
        if (PatchProxy.proxy(new Object[]{type}, this, changeQuickRedirect, false, 34432,
                new Class[]{VacantStateViewType.class}).isSupported)
            return;
        viewType = type;
        switch (type) {
            case NO_NETWORK:
                showRootViewByType(true);
                verticalImageView.setImageResource(R.drawable.common_vacant_state_nonetwork);
                logType = "nonetwork";
                break;
            case ERROR:
                showRootViewByType(true);
                verticalImageView.setImageResource(R.drawable.common_vacant_state_error);
                logType = "error";
                break;
            case NO_RESULT:
                showRootViewByType(true);
                verticalImageView.setImageResource(R.drawable.common_vacant_state_noresult);
                logType = "noresult";
                break;
            case NO_RESULT_HORIZONTAL:
                showRootViewByType(false);
                horizontalImageView.setImageResource(R.drawable.common_vacant_state_noresult);
                // Horizontal cases center the text; the cast assumes a LinearLayout parent.
                LinearLayout.LayoutParams lp = (LayoutParams) (horizontalTextView.getLayoutParams());
                lp.gravity = Gravity.CENTER;
                horizontalTextView.setLayoutParams(lp);
                logType = "noresult_horizontal";
                break;
            case ERROR_HORIZONTAL:
                showRootViewByType(false);
                horizontalImageView.setImageResource(R.drawable.common_vacant_state_error);
                LinearLayout.LayoutParams lp2 = (LayoutParams) (horizontalTextView.getLayoutParams());
                lp2.gravity = Gravity.CENTER;
                horizontalTextView.setLayoutParams(lp2);
                logType = "error_horizontal";
                break;
        }
    }

    /**
     * true shows the frame and the vertical root and hides the horizontal root; false does the
     * reverse.
     */
    public void showRootViewByType(boolean vertical) {
        if (PatchProxy.proxy(new Object[]{new Byte(vertical ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect,
                false, 34433, new Class[]{boolean.class}).isSupported)
            return;
        if (vertical) {
            frameRootView.setVisibility(VISIBLE);
            verticalRootView.setVisibility(VISIBLE);
            horizontalRootView.setVisibility(GONE);
        } else {
            frameRootView.setVisibility(GONE);
            verticalRootView.setVisibility(GONE);
            horizontalRootView.setVisibility(VISIBLE);
        }
    }

    /**
     * Puts one ClickableSpan over the first occurrence of clickText, or returns null when either
     * string is empty or clickText is absent. Example: showText "No results, retry search" with
     * clickText "retry" gives a span from 12 to 17.
     */
    private SpannableStringBuilder buildShowTextSpannable() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34437,
                new Class[0]);
        if (result.isSupported)
            return (SpannableStringBuilder) result.result;
        SpannableStringBuilder clickBuilder = null;
        if (!TextUtils.isEmpty(showText) && !TextUtils.isEmpty(clickText) && showText.indexOf(clickText) != -1) {
            clickBuilder = new SpannableStringBuilder(showText);
            clickBuilder.setSpan(new ClickableSpan() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(@NonNull View widget) {
                    if (PatchProxy.proxy(new Object[]{widget}, this, changeQuickRedirect, false, 34443,
                            new Class[]{View.class}).isSupported)
                        return;
                    // The field is read at tap time, so a listener set after the span was built
                    // still takes effect.
                    if (spanClickListener != null) {
                        spanClickListener.onClick();
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    if (PatchProxy.proxy(new Object[]{ds}, this, changeQuickRedirect, false, 34444,
                            new Class[]{TextPaint.class}).isSupported)
                        return;
                    super.updateDrawState(ds);
                    // Fixed link color and no underline, replacing the default link drawing.
                    ds.setColor(Color.parseColor("#0086F6"));
                    ds.setUnderlineText(false);
                }
            }, showText.indexOf(clickText), showText.indexOf(clickText) + clickText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        }
        return clickBuilder;
    }

    /**
     * Returns -1 unchanged and maps every other value to one fixed color parsed from a string, so
     * a color other than -1 passed to setVacantStateViewBackground is not applied as given.
     */
    private int resolveBackgroundColor(int color) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(color)}, this, changeQuickRedirect,
                false, 34440, new Class[]{int.class});
        if (result.isSupported)
            return (Integer) result.result;
        if (color == -1) {
            return color;
        }
        return Color.parseColor("#F8F8F8");
    }

    /**
     * Stores the text, null as empty, and the listener, then rebuilds the message only when the
     * text occurs in showText; otherwise the displayed message is left as it was.
     */
    public void setClickText(String clickText, OnVacantStateViewClickListener listener) {
        if (PatchProxy.proxy(new Object[]{clickText, listener}, this, changeQuickRedirect, false, 34436,
                new Class[]{String.class, OnVacantStateViewClickListener.class}).isSupported)
            return;
        this.clickText = clickText == null ? "" : clickText;
        this.spanClickListener = listener;
        if (!TextUtils.isEmpty(showText) && !TextUtils.isEmpty(clickText) && showText.indexOf(clickText) != -1) {
            setText(showText);
        }
    }

    /**
     * Callback with no arguments, used for both retry taps and span taps.
     */
    public interface OnVacantStateViewClickListener {
        void onClick();
    }
}
