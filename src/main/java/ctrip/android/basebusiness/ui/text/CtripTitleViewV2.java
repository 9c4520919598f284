/*
 * Builds a title bar from an inflated layout with a left back button, a clickable centre title and
 * up to three right buttons, each shown as either an image or an icon-font glyph. The constructors
 * first inflate and wire the child views, then read XML attributes that pick each button's
 * content, the title text and a style name. setNavBarStyle maps that name to an H5TitleBarEnum,
 * recolours the bar and adjusts the host Activity's status bar. One shared click listener routes
 * every tap by view id, logs it through UBTLogUtil and forwards it to the listener registered for
 * that slot, with the left button falling back to a simulated Back key.
 */
package ctrip.android.basebusiness.ui.text;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eltatro.train.R;

import ctrip.android.basebusiness.iconfont.IconFontView;
import ctrip.android.view.h5v2.view.H5TitleBarEnum;
import ctrip.android.basebusiness.utils.CtripStatusBarUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.foundation.util.UBTLogUtil;

import java.util.HashMap;
import java.util.Map;

public class CtripTitleViewV2 extends RelativeLayout {
    /**
     * Style name from the XML attributes, defaulting to "blue"; it chooses the bar colours and is
     * attached to every logged event.
     */
    private String style;
    private RelativeLayout contentView;
    private String title;
    private String subTitle;
    private TextView titleView;
    private ImageView leftImageView, right1ImageView, right2ImageView, right3ImageView, titleImageView;
    private Drawable leftDrawable, right1Drawable, right2Drawable, right3Drawable;
    private IconFontView leftIconFont, right1IconFont, right2IconFont, right3IconFont;
    private String leftIconText, right1Text, right2Text, right3Text;
    private OnTitleViewClickListener leftListener, right1Listener, right2Listener, right3Listener, centerListener;
    /**
     * When true, showIfTransparent reveals the round backdrop views behind buttons while
     * attributes are parsed.
     */
    private boolean showTransparentBgRoundShape = false;

    private TextView badgeRight2;
    private TextView badgeRight1;
    /**
     * Round backdrops exist for the left, right2 and right3 buttons only; right1 has none, so it
     * never gets a backdrop.
     */
    private View leftRoundelView;
    private View right2RoundelView;
    private View right3RoundelView;

    /**
     * Colour scheme chosen by setNavBarStyle; it stays null until that method runs.
     */
    private H5TitleBarEnum navBarEnum;
    /**
     * Spacer that is hidden at inflation and only shown, sized to the status bar height, for the
     * transparent style.
     */
    private View transparentPaddingView;

    /**
     * Every clickable child shares this listener, and each view has one id, so at most one branch
     * runs per tap; the image and icon-font variants of a slot share that slot's handler.
     */
    private OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // The back action is always logged; with no left listener registered, the tap is
            // turned into a Back key press on the window.
            if (R.id.common_titleview_btn_left == v.getId() || R.id.common_titleview_btn_left_iconfont == v.getId()) {
                UBTLogUtil.logAction("c_back", null);
                if (null == leftListener) {
                    dispatchBackKey();
                } else {
                    leftListener.onClick();
                }
            }
            // The centre listener is optional, and the click is logged either way.
            if (R.id.common_titleview_text == v.getId() || R.id.common_titleview_imageView == v.getId()) {
                logMainTitleClick("maintitle");
                if (null != centerListener) {
                    centerListener.onClick();
                }
            }
            // Slots map to action numbers as right3 logs "1", right2 logs "2" and right1 logs "3".
            if (R.id.common_titleview_btn_right3 == v.getId() || R.id.common_titleview_btn_right3_iconfont == v.getId()) {
                logFinishClick("1");
                if (null != right3Listener) {
                    right3Listener.onClick();
                }
            }
            if (R.id.common_titleview_btn_right2 == v.getId() || R.id.common_titleview_btn_right2_iconfont == v.getId()) {
                logFinishClick("2");
                if (null != right2Listener) {
                    right2Listener.onClick();
                }
            }
            if (R.id.common_titleview_btn_right1 == v.getId() || R.id.common_titleview_btn_right1_iconfont == v.getId()) {
                logFinishClick("3");
                if (null != right1Listener) {
                    right1Listener.onClick();
                }
            }
        }
    };

    /**
     * Sends a c_titlebar_main action tagged with the current style and the given type.
     */
    private void logMainTitleClick(String type) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantform", "Native");
        map.put("style", style);
        map.put("type", type);
        UBTLogUtil.logAction("c_titlebar_main", map);
    }

    public CtripTitleViewV2(Context context) {
        this(context, null);
    }

    public CtripTitleViewV2(Context context, AttributeSet attrs) {
        super(context, attrs);
        // initViews must run before initAttributes, because attribute parsing writes straight into
        // the child views that initViews looks up.
        initViews();
        initAttributes(context, attrs);
    }

    /**
     * Reads the styleable values by index and applies them to the child views, then sets the bar
     * style and logs the bar's creation; with no attributes, only the default style is applied.
     */
    private void initAttributes(final Context context, final AttributeSet attrs) {
        if (null != attrs) {
            final TypedArray arr = context.obtainStyledAttributes(attrs, ctrip.android.basebusinessui.R.styleable.CtripTitleViewV2);
            this.style = arr.getString(11);
            this.title = arr.getString(10);
            this.subTitle = arr.getString(0);
            this.showTransparentBgRoundShape = arr.getBoolean(9, false);
            this.leftDrawable = arr.getDrawable(1);
            this.right1Drawable = arr.getDrawable(3);
            this.right2Drawable = arr.getDrawable(5);
            this.right3Drawable = arr.getDrawable(7);
            this.leftIconText = arr.getString(2);
            this.right1Text = arr.getString(4);
            this.right2Text = arr.getString(6);
            this.right3Text = arr.getString(8);
            // The TypedArray is recycled as soon as its values are copied into fields, so every
            // later step works from those fields.
            arr.recycle();
            if (TextUtils.isEmpty(style)) {
                style = "blue";
            }
            // Glyph text takes priority over a drawable: with text, the icon font shows it; with
            // only a drawable, the icon font is hidden and the image shown; with neither, the
            // layout's defaults stay.
            if (TextUtils.isEmpty(leftIconText)) {
                if (null != leftDrawable) {
                    leftIconFont.setVisibility(View.GONE);
                    leftImageView.setVisibility(View.VISIBLE);
                    leftImageView.setImageDrawable(leftDrawable);
                }
            } else {
                leftIconFont.setText(leftIconText);
            }
            // The left backdrop is shown whenever the flag is on, whatever the left button
            // displays, while right3 and right2 get theirs only when they have text or a drawable.
            showIfTransparent(leftRoundelView);

            // For the right slots the image is made visible, but the icon font's visibility is
            // left as the layout set it, unlike the left slot, which hides it explicitly.
            if (TextUtils.isEmpty(right3Text)) {
                if (null != right3Drawable) {
                    right3ImageView.setVisibility(View.VISIBLE);
                    right3ImageView.setImageDrawable(right3Drawable);
                    showIfTransparent(right3RoundelView);
                }
            } else {
                right3IconFont.setText(right3Text);
                right3IconFont.setVisibility(VISIBLE);
                showIfTransparent(right3RoundelView);
            }
            if (TextUtils.isEmpty(right2Text)) {
                if (null != right2Drawable) {
                    right2ImageView.setVisibility(View.VISIBLE);
                    right2ImageView.setImageDrawable(right2Drawable);
                    showIfTransparent(right2RoundelView);
                }
            } else {
                right2IconFont.setText(right2Text);
                right2IconFont.setVisibility(VISIBLE);
                showIfTransparent(right2RoundelView);
            }

            if (TextUtils.isEmpty(right1Text)) {
                if (null != right1Drawable) {
                    right1ImageView.setVisibility(View.VISIBLE);
                    right1ImageView.setImageDrawable(right1Drawable);
                }
            } else {
                right1IconFont.setText(right1Text);
                right1IconFont.setVisibility(VISIBLE);
            }

            // An empty title leaves the layout's text in place.
            if (!TextUtils.isEmpty(title)) {
                titleView.setText(title);
            }

        } else {
            // Without attributes every content field stays null, so only the default style is
            // applied.
            style = "blue";
        }

        // Runs after the content is set, so the icon and title colours from setThemeStyleColor
        // override any colours from the layout.
        setNavBarStyle(style, context);
        logTitleBarCall();
    }

    /**
     * Sends a c_finish action carrying the slot number chosen in the click listener.
     */
    private void logFinishClick(String action) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantform", "Native");
        map.put("style", style);
        map.put("action", action);
        UBTLogUtil.logAction("c_finish", map);
    }

    /**
     * Sends a Back key down and then up to the decor view, so the Activity reacts as it would to a
     * Back press; in a non-Activity context nothing happens beyond the log.
     */
    private void dispatchBackKey() {
        Context context = getContext();
        if (context instanceof Activity) {
            KeyEvent keyEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
            ((Activity) context).getWindow().getDecorView().dispatchKeyEvent(keyEvent);
            ((Activity) context).getWindow().getDecorView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        }
    }

    private void initViews() {
        // Attaching to this view makes the layout's children children of this RelativeLayout,
        // which is where the findViewById calls below look.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.common_ctrip_title_view_v2, this, true);
        contentView = view.findViewById(R.id.common_ctrip_titleviewv2_content);
        transparentPaddingView = view.findViewById(R.id.common_ctrip_titleviewv2_transparent_padding_view);
        // Stays hidden until setNavBarStyle picks the transparent style.
        transparentPaddingView.setVisibility(GONE);

        titleView = view.findViewById(R.id.common_titleview_text);
        titleImageView = view.findViewById(R.id.common_titleview_imageView);
        titleView.setOnClickListener(clickListener);
        titleView.setVisibility(View.VISIBLE);
        titleImageView.setOnClickListener(clickListener);

        leftImageView = view.findViewById(R.id.common_titleview_btn_left);
        leftRoundelView = view.findViewById(R.id.left_roundel_for_transparent);
        leftIconFont = view.findViewById(R.id.common_titleview_btn_left_iconfont);
        leftImageView.setOnClickListener(clickListener);
        leftIconFont.setOnClickListener(clickListener);

        right3ImageView = view.findViewById(R.id.common_titleview_btn_right3);
        right3RoundelView = view.findViewById(R.id.right3_roundel_for_transparent);
        right3IconFont = view.findViewById(R.id.common_titleview_btn_right3_iconfont);
        right3ImageView.setOnClickListener(clickListener);
        right3IconFont.setOnClickListener(clickListener);

        right2ImageView = view.findViewById(R.id.common_titleview_btn_right2);
        right2RoundelView = view.findViewById(R.id.right2_roundel_for_transparent);
        right2IconFont = view.findViewById(R.id.common_titleview_btn_right2_iconfont);
        right2ImageView.setOnClickListener(clickListener);
        right2IconFont.setOnClickListener(clickListener);

        right1ImageView = view.findViewById(R.id.common_titleview_btn_right1);
        right1IconFont = view.findViewById(R.id.common_titleview_btn_right1_iconfont);
        right1ImageView.setOnClickListener(clickListener);
        right1IconFont.setOnClickListener(clickListener);
        badgeRight2 = view.findViewById(R.id.ibadge_img_right2);
        badgeRight1 = view.findViewById(R.id.ibadge_img_right1);
    }

    /**
     * Does nothing unless showTransparentBgRoundShape is set, and a null view is tolerated.
     */
    private void showIfTransparent(View view) {
        if (showTransparentBgRoundShape) {
            if (null != view) {
                view.setVisibility(VISIBLE);
            }
        }
    }

    private void logTitleBarCall() {
        Map map = new HashMap();
        map.put("plantform", "Native");
        map.put("style", style);
        // Example: style "transparent" gives "transparent" whatever the subtitle; style "white"
        // with a subtitle of "x" gives "main_sub_title"; with an empty subtitle it gives
        // "maintitle".
        map.put("main", ("transparent".equalsIgnoreCase(style)) ? "transparent" : (!TextUtils.isEmpty(subTitle) ? "main_sub_title" : "maintitle"));
        UBTLogUtil.logTrace("o_titlebar_call", map);
    }

    /**
     * Matches barStyle case-insensitively against the white, gray and transparent enum names, and
     * anything else, including null or "blue", falls back to the blue bar. Bar colours are always
     * applied, but the status bar only changes when the context is an Activity.
     */
    public void setNavBarStyle(final String barStyle, final Context context) {
        if (StringUtil.equalsIgnoreCase(H5TitleBarEnum.WHITE_TITLE_BAR.getName(), barStyle)) {
            navBarEnum = H5TitleBarEnum.WHITE_TITLE_BAR;
            setThemeStyleColor(navBarEnum);
            if (context instanceof Activity) {
                CtripStatusBarUtil.setStatusBarForWhiteTitleBar((Activity) context);
            }
        } else if (StringUtil.equalsIgnoreCase(H5TitleBarEnum.GRAY_TITLE_BAR.getName(), barStyle)) {
            navBarEnum = H5TitleBarEnum.GRAY_TITLE_BAR;
            setThemeStyleColor(navBarEnum);
            if (context instanceof Activity) {
                CtripStatusBarUtil.setStatusBarForH5GrayThemeTitleBar((Activity) context);
            }
        } else if (StringUtil.equalsIgnoreCase(H5TitleBarEnum.TRANSPARENT_TITLE_BAR.getName(), barStyle)) {
            navBarEnum = H5TitleBarEnum.TRANSPARENT_TITLE_BAR;
            setThemeStyleColor(navBarEnum);
            if (context instanceof Activity) {
                // The spacer is sized to the status bar height and given a transparent background
                // before the window is made transparent, so the bar's content starts below the
                // status bar area.
                ViewGroup.LayoutParams lp = transparentPaddingView.getLayoutParams();
                lp.height = CtripStatusBarUtil.getStatusBarHeight((Activity) context);
                transparentPaddingView.setLayoutParams(lp);
                transparentPaddingView.setBackgroundColor(android.graphics.Color.TRANSPARENT);
                transparentPaddingView.setVisibility(VISIBLE);
                CtripStatusBarUtil.setTransparentForWindow((Activity) context);
            }
        } else {
            navBarEnum = H5TitleBarEnum.BLUE_TITLE_BAR;
            setThemeStyleColor(navBarEnum);
            if (context instanceof Activity) {
                CtripStatusBarUtil.setStatusBarForBlueTitleBar((Activity) context);
            }
        }
    }

    /**
     * Applies the enum's background, icon and title colours; image-view buttons keep their
     * drawables' own colours.
     */
    private void setThemeStyleColor(final H5TitleBarEnum ntbe) {
        contentView.setBackgroundColor(ntbe.getBackgroundColor());
        leftIconFont.setTextColor(ntbe.getIconColor());
        right1IconFont.setTextColor(ntbe.getIconColor());
        right2IconFont.setTextColor(ntbe.getIconColor());
        right3IconFont.setTextColor(ntbe.getIconColor());
        titleView.setTextColor(ntbe.getTitleColor());
    }

    /**
     * Hides whichever of the three backdrops are currently visible.
     */
    public void setAllTransparentBgRoundShapeInvisible() {
        if (null != leftRoundelView && leftRoundelView.getVisibility() == VISIBLE) {
            leftRoundelView.setVisibility(GONE);
        }
        if (null != right3RoundelView && right3RoundelView.getVisibility() == VISIBLE) {
            right3RoundelView.setVisibility(GONE);
        }
        if (null != right2RoundelView && right2RoundelView.getVisibility() == VISIBLE) {
            right2RoundelView.setVisibility(GONE);
        }
    }

    /**
     * A null listener is ignored, so a centre listener cannot be cleared through this method; the
     * four button setters below behave the same way.
     */
    public void setCenterTitleClickListener(OnTitleViewClickListener listener) {
        if (listener != null) {
            centerListener = listener;
        }
    }

    /**
     * Sets the accessibility text for the left icon-font button.
     */
    public void setLeftIconfontDescription(CharSequence contentDescription) {
        leftIconFont.setContentDescription(contentDescription);
    }

    public void setLeftIconfontTextColor(final int textColor) {
        if (null != leftIconFont) {
            leftIconFont.setTextColor(textColor);
        }
    }

    public void setLeftImgClickListener(OnTitleViewClickListener onTitleViewClickListener) {
        if (onTitleViewClickListener != null) {
            leftListener = onTitleViewClickListener;
        }
    }

    public void setRight1ImgClickListener(OnTitleViewClickListener onTitleViewClickListener) {
        if (onTitleViewClickListener != null) {
            right1Listener = onTitleViewClickListener;
        }
    }

    public void setRight2ImgClickListener(OnTitleViewClickListener onTitleViewClickListener) {
        if (onTitleViewClickListener != null) {
            right2Listener = onTitleViewClickListener;
        }
    }

    public void setRight3ImgClickListener(OnTitleViewClickListener onTitleViewClickListener) {
        if (onTitleViewClickListener != null) {
            right3Listener = onTitleViewClickListener;
        }
    }

    /**
     * Only changes the flag; the backdrops are shown by showIfTransparent, which runs during
     * attribute parsing in the constructor.
     */
    public void setShowTransparentBgRoundShape(boolean showTransparentBgRoundShape) {
        this.showTransparentBgRoundShape = showTransparentBgRoundShape;
    }
    /**
     * Empty or null text is ignored and the current title stays.
     */
    public void setTitleText(String titleText) {
        if (TextUtils.isEmpty(titleText)) {
            return;
        }
        this.title = titleText;
        titleView.setText(titleText);
    }

    /**
     * The callback takes no arguments, so the slot is known only from which setter registered it.
     */
    public interface OnTitleViewClickListener {
        void onClick();
    }
}
