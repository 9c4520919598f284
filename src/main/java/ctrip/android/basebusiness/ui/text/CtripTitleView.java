/*
 * Builds a title bar as a RelativeLayout with a centered title and subtitle column, an optional
 * left button, an optional right button or pair of image buttons, an optional bottom line and an
 * optional centered tab group. Each constructor runs readAttributes before setupChildViews,
 * because setupChildViews reads only the fields that readAttributes fills from XML attributes or
 * from code defaults. The bar listens to its own buttons and routes clicks by view id in onClick
 * to an OnTitleClickListener or an OnRightInnerButtonClickListener. The left button can also
 * replay a back key press on the host Activity. Later, the public setters replace, restyle or hide
 * children through the shared fields rightButtonView, leftButtonContainer, titleView and
 * subTitleView, and most methods first offer the call to PatchProxy and return early when it
 * reports the call handled.
 */
package ctrip.android.basebusiness.ui.text;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import ctrip.android.basebusiness.iconfont.IconFontView;
import ctrip.android.basebusiness.ui.button.CtripTitleGroupButton;
import ctrip.android.basebusiness.utils.CtripStatusBarUtil;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.foundation.util.UBTLogUtil;

import java.util.List;
import java.util.Map;

/**
 * Children use fixed ids: 4097 for the left button, 4098 for the title column and 4099 for the
 * right button. onClick dispatches on these ids, so any replacement view must take the same id to
 * reach the listener.
 */
public class CtripTitleView extends RelativeLayout implements View.OnClickListener {
    /**
     * The code writes button widths as the literal 55dp, the same number as these constants; at
     * density 2.0 that is 110 px.
     */
    public static final int BTN_DEFAULT_HEIGHT = 55;
    public static final int BTN_DEFAULT_WIDTH = 55;
    /**
     * The title column leaves this many dp free on each side, the same literal 70 used in
     * setupChildViews to derive titleMaxWidth.
     */
    public static final int PADDING_TITLE = 70;
    /**
     * Normal and small text appearances for a text right button. setTitleButtonText switches to
     * the small one when the text, measured in the normal one, reaches the button width.
     */
    private static final int TITLE_BUTTON_STYLE = R.style.CtripTitleViewButtonStyle;
    private static final int TITLE_BUTTON_STYLE_SMALL = R.style.CtripTitleViewButtonStyleSmall;
    public static final int SUB_TITLE_TEXT_DEFAULT_STYLE = R.style.CtripTitleViewSubTitleStyle;
    /**
     * Fallback title styles used when no title or compact style was given (-1). setTitleText picks
     * the small one for text at least titleMaxWidth wide.
     */
    public static final int TITLE_TEXT_DEFAULT_STYLE = R.style.CtripTitleViewTitleStyleNormal;
    public static final int TITLE_TEXT_DEFAULT_STYLE_SMALL = R.style.CtripTitleViewTitleStyleSmall;
    /**
     * Both default backgrounds point to the same selector drawable, so left and right buttons
     * share one default look unless a background is set.
     */
    private static final int LEFT_BUTTON_BG_RES = R.drawable.common_btn_title_left_bg_selector;
    private static final int BUTTON_BG_RES = R.drawable.common_btn_title_left_bg_selector;
    /**
     * Passed to PatchProxy.proxy at the start of most methods. When the proxy result is supported,
     * the method returns early, handing back that result in non-void methods.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private boolean hasBottomLine;
    private boolean hasCenterGroup;
    private String leftButtonText;
    private Drawable leftButtonIcon;
    private int leftIconWidth;
    private int leftIconHeight;
    private Drawable leftButtonBackground;
    /**
     * Width in px that the title text may take before setTitleText falls back to the compact
     * style. It is set once in setupChildViews from the screen width.
     */
    private int titleMaxWidth;
    private String rightButtonText;
    private Drawable rightButtonBackground;
    private String titleText;
    private String subTitleText;
    /**
     * In every style field, -1 means no style was given, and the setters then use the matching
     * default constant.
     */
    private int subTitleStyleRes;
    private int titleStyleRes;
    private int titleCompactStyleRes;
    /**
     * Right button size in px, or a LayoutParams constant such as WRAP_CONTENT or MATCH_PARENT.
     * The text and wrapped paths overwrite it with 55dp wide by MATCH_PARENT high.
     */
    private int rightButtonWidth;
    private int rightButtonHeight;
    private int rightButtonPadding;
    private Drawable rightButtonDrawable;
    private TextView titleView;
    private TextView subTitleView;
    private IconFontView leftIconFontView;
    private Drawable titleBackgroundDrawable;
    /**
     * The view added as the left button: a TextView for a text button, or a FrameLayout wrapping
     * an icon. It is null when the bar has no left button.
     */
    private View leftButtonContainer;
    /**
     * The single right button that the title-button setters act on. It may be a TextView, a plain
     * View, a FrameLayout wrapper or a caller-supplied view, so several setters check its type
     * before acting.
     */
    private View rightButtonView;
    private OnTitleClickListener titleListener;
    private OnRightInnerButtonClickListener rightInnerListener;
    private int titleButtonStyleRes;
    private boolean hasLeftButton;
    private boolean rightButtonWrapped;
    /**
     * When true, a left-button click also replays a back key press on the host Activity after the
     * listener has run.
     */
    private boolean leftButtonBack;
    private boolean leftButtonShown;
    private Drawable rightInnerIcon;
    private CtripTitleGroupButton centerGroupButton;

    /**
     * Passes null attributes, so the code defaults from readAttributes apply and hasLeftButton
     * stays false, which means no left button is built.
     */
    public CtripTitleView(Context context) {
        this(context, null);
    }


    /**
     * super reads the standard View attributes first, so background and visibility are already set
     * when readAttributes inspects them for the status bar.
     */
    public CtripTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        setupChildViews(context);
    }

    /**
     * hasLeftButton and leftButtonBack are set before readAttributes, and with null attributes it
     * leaves both untouched. So here they decide whether a back-arrow left button is built and
     * whether it acts as back.
     */
    public CtripTitleView(Context context, boolean hasLeftButton) {
        super(context);
        this.hasLeftButton = hasLeftButton;
        this.leftButtonBack = hasLeftButton;
        readAttributes(context, null);
        setupChildViews(context);
    }


    /**
     * Wraps the glyph view in a FrameLayout that carries the left background, centered in a 24dp
     * square, and stores the wrapper in leftButtonContainer. It returns 55dp in px, the width the
     * caller uses for its layout params.
     */
    private int createIconLeftButton(){
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34359, new Class[0]);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        if (this.leftIconFontView != null) {
            // Glyph, white color and size are fixed here. Use setLeftButtonIconfontColor to change
            // the color later.
            this.leftIconFontView.setText("\ue015");
            this.leftIconFontView.setTextColor(Color.WHITE);
            this.leftIconFontView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22.0f);
            int contentWidth = DeviceUtil.getPixelFromDip(getResources().getDisplayMetrics(), 24.0f);
            FrameLayout buttonWrapper = new FrameLayout(getContext());
            if (this.leftButtonBackground == null) {
                this.leftButtonBackground = getResources().getDrawable(LEFT_BUTTON_BG_RES);
            }
            buttonWrapper.setBackgroundDrawable(this.leftButtonBackground);
            // The glyph box is 24dp square and centered, inside a button that is 55dp wide and as
            // tall as the bar.
            FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(contentWidth, contentWidth);
            flp.gravity = Gravity.CENTER;
            buttonWrapper.addView(this.leftIconFontView, flp);
            this.leftButtonContainer = buttonWrapper;
        }
        return DeviceUtil.getPixelFromDip(getResources().getDisplayMetrics(), 55.0f);
    }

    /**
     * Fills the configuration fields from the CtripTitleView styleable attributes, or sets code
     * defaults when attrs is null. In the attribute case it also sets the host Activity's status
     * bar style to match the bar background.
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        if (PatchProxy.proxy(new Object[]{context, attrs}, this, changeQuickRedirect, false, 34345, new Class[]{Context.class, AttributeSet.class}).isSupported) {
            return;
        }
        // When attrs is null, the defaults below are used: no texts, default title style, no left
        // button shown, and WRAP_CONTENT for the right button size.
        if (attrs != null) {
            // The integers passed to the getters are styleable indices, and each must match the
            // attribute's position in the generated styleable array.
            TypedArray a = context.obtainStyledAttributes(attrs, ctrip.android.basebusinessui.R.styleable.CtripTitleView);
            this.titleText = a.getString(24);
            this.subTitleText = a.getString(0);
            this.titleStyleRes = a.getResourceId(25, -1);
            this.subTitleStyleRes = a.getResourceId(1, -1);
            this.titleCompactStyleRes = a.getResourceId(26, -1);
            // Left-button attributes are read only when a left button is wanted, and XML defaults
            // to wanting one.
            this.hasLeftButton = a.getBoolean(21, true);
            if (this.hasLeftButton) {
                this.leftButtonText = a.getString(10);
                this.leftIconWidth = a.getDimensionPixelSize(11, 0);
                this.leftIconHeight = a.getDimensionPixelSize(9, 0);
                this.leftButtonIcon = a.getDrawable(8);
                // With no icon attribute, the glyph path is prepared. setupChildViews then sees a
                // non-null leftIconFontView and builds the glyph button instead of a drawable one.
                if (this.leftButtonIcon == null) {
                    this.leftIconFontView = new IconFontView(context);
                    this.leftButtonIcon = getResources().getDrawable(R.drawable.common_btn_back_arrow);
                }
                this.leftButtonBackground = getResources().getDrawable(LEFT_BUTTON_BG_RES);
            }
            this.rightButtonWrapped = a.getBoolean(23, false);
            this.rightButtonText = a.getString(14);
            this.rightButtonDrawable = a.getDrawable(5);
            // Without width or height attributes, the right icon defaults to 24dp square, for
            // example 72 px at density 3.0.
            int defaultButtonSize = DeviceUtil.getPixelFromDip(context.getResources().getDisplayMetrics(), 24.0f);
            this.rightButtonWidth = a.getDimensionPixelSize(17, defaultButtonSize);
            this.rightButtonHeight = a.getDimensionPixelSize(6, defaultButtonSize);
            this.rightButtonPadding = a.getDimensionPixelSize(16, 0);
            this.titleButtonStyleRes = a.getResourceId(15, -1);
            this.rightButtonBackground = a.getDrawable(4);
            this.leftButtonShown = a.getBoolean(3, true);
            this.hasBottomLine = a.getBoolean(2, false);
            this.leftButtonBack = a.getBoolean(20, true);
            this.hasCenterGroup = a.getBoolean(19, false);
            this.titleBackgroundDrawable = a.getDrawable(13);
            this.rightInnerIcon = a.getDrawable(12);
            // When this attribute is true, a non-null background skips the color check below.
            boolean titleViewAlign = a.getBoolean(18, false);
            a.recycle();
            // No background in XML gives the default title bar picture and the status bar style
            // for the blue bar.
            if (getBackground() == null) {
                setBackgroundResource(R.drawable.common_pic_titlebar);
                if (context instanceof Activity) {
                    CtripStatusBarUtil.setStatusBarForBlueTitleBar((Activity) context);
                }
            } else if (!titleViewAlign) {
                try {
                    // This cast throws for backgrounds that are not a ColorDrawable. The catch
                    // below logs the error and leaves the status bar unchanged.
                    int background = ((ColorDrawable) getBackground().mutate()).getColor();
                    // Only exact white or the single gray value matches. Any other color leaves
                    // the status bar as it is.
                    if (background == Color.WHITE && (context instanceof Activity)) {
                        CtripStatusBarUtil.setStatusBarForWhiteTitleBar((Activity) context);
                    } else if (background == Color.parseColor("#f7f7f7") && (context instanceof Activity)) {
                        CtripStatusBarUtil.setStatusBarForH5GrayThemeTitleBar((Activity) context);
                    }
                } catch (Exception e) {
                    LogUtil.e("CtripTitleView", "set status bar error.");
                    e.printStackTrace();
                }
            }
            // A bar declared GONE or INVISIBLE resets the status bar to its default color.
            if ((getVisibility() == View.GONE || getVisibility() == View.INVISIBLE) && (context instanceof Activity)) {
                CtripStatusBarUtil.setDefaultStatusBarColor((Activity) context);
                return;
            }
            return;
        }
        // Code defaults for bars created without attributes. Fields not set here keep their Java
        // defaults (null, false, 0) or the values the boolean constructor set.
        this.leftButtonShown = false;
        setBackgroundResource(R.drawable.common_pic_titlebar);
        this.titleText = null;
        this.titleStyleRes = TITLE_TEXT_DEFAULT_STYLE;
        this.subTitleStyleRes = -1;
        this.titleCompactStyleRes = -1;
        this.leftButtonText = null;
        this.leftButtonBackground = getResources().getDrawable(LEFT_BUTTON_BG_RES);
        this.rightButtonText = null;
        this.rightButtonBackground = getResources().getDrawable(BUTTON_BG_RES);
        // WRAP_CONTENT here means a right button added later by setTitleButtonIfRightBtnNull takes
        // its content width.
        this.rightButtonWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
        this.rightButtonHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        this.titleButtonStyleRes = -1;
    }

    /**
     * Builds the left button from leftButtonIcon, or from the back arrow when it is null, as a
     * 24dp background view inside a FrameLayout with the left background. The wrapper is stored in
     * leftButtonContainer, and the method returns 55dp in px for the caller's layout.
     */
    private int createDrawableLeftButton() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34358, new Class[0]);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        View leftImageView = new View(getContext());
        if (this.leftButtonIcon == null) {
            this.leftButtonIcon = getResources().getDrawable(R.drawable.common_btn_back_arrow);
        }
        leftImageView.setBackgroundDrawable(this.leftButtonIcon);
        leftImageView.setId(257);
        int contentWidth = DeviceUtil.getPixelFromDip(getResources().getDisplayMetrics(), 24.0f);
        FrameLayout buttonWrapper = new FrameLayout(getContext());
        if (this.leftButtonBackground == null) {
            this.leftButtonBackground = getResources().getDrawable(LEFT_BUTTON_BG_RES);
        }
        buttonWrapper.setBackgroundDrawable(this.leftButtonBackground);
        FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(contentWidth, contentWidth);
        flp.gravity = Gravity.CENTER;
        buttonWrapper.addView(leftImageView, flp);
        this.leftButtonContainer = buttonWrapper;
        return DeviceUtil.getPixelFromDip(getResources().getDisplayMetrics(), 55.0f);
    }

    /**
     * Measures the text with the view's current paint, so the result depends on the text
     * appearance applied last. Reaching the limit counts as too wide: a 660 px measure against a
     * 660 px limit returns true.
     */
    private boolean isTextTooWide(String text, TextView textView, int maxWidth) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{text, textView, new Integer(maxWidth)}, this, changeQuickRedirect, false, 34382, new Class[]{String.class, TextView.class, Integer.TYPE});
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        int textWidth = (int) textView.getPaint().measureText(text.toString());
        return textWidth >= maxWidth;
    }

    /**
     * Sets the drawable on the current right button: as the left compound drawable of a TextView,
     * or as the image of an ImageView. Other view types and a null rightButtonView are left
     * unchanged, and an ImageView keeps any background it already has.
     */
    private void setTitleButtonDrawable(Drawable drw) {
        if (PatchProxy.proxy(new Object[]{drw}, this, changeQuickRedirect, false, 34368, new Class[]{Drawable.class}).isSupported) {
            return;
        }
        if (this.rightButtonView instanceof TextView) {
            TextView btn = (TextView) this.rightButtonView;
            btn.setCompoundDrawablesWithIntrinsicBounds(drw, (Drawable) null, (Drawable) null, (Drawable) null);
            if (this.rightButtonBackground != null) {
                btn.setBackgroundDrawable(this.rightButtonBackground);
            }
        } else if (this.rightButtonView instanceof ImageView) {
            ImageView btn2 = (ImageView) this.rightButtonView;
            btn2.setImageDrawable(drw);
            if (this.rightButtonBackground != null && btn2.getBackground() == null) {
                btn2.setBackgroundDrawable(this.rightButtonBackground);
            }
        }
    }

    /**
     * Sends a full BACK press, down then up, to the window's decor view, so the Activity handles
     * it as it would the hardware back key.
     */
    private void simulateBackKey() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34349, new Class[0]).isSupported) {
            return;
        }
        Context context = getContext();
        if (context instanceof Activity) {
            // Both events are dispatched to the host Activity's decor view. Nothing happens when
            // the context is not an Activity.
            KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
            ((Activity) context).getWindow().getDecorView().dispatchKeyEvent(event);
            ((Activity) context).getWindow().getDecorView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        }
    }

    /**
     * Builds the children in a fixed order from the fields readAttributes filled: optional bottom
     * line, centered title column, left button, optional tab group, then either the pair of image
     * buttons or the single right button. Children added later draw over earlier ones.
     */
    private void setupChildViews(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 34346, new Class[]{Context.class}).isSupported) {
            return;
        }
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        if (this.hasBottomLine) {
            // A 1px line aligned to the parent bottom. It is added first, so later children draw
            // over it.
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
            lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            View line = new View(context);
            line.setBackgroundColor(Color.parseColor("#d2d2d2"));
            addView(line, lp);
        }
        // The title column, with id 4098, is centered in the bar and holds the title with the
        // subtitle below it.
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setId(4098);
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setClickable(false);
        TextView titleTextView = new TextView(context);
        titleTextView.setGravity(Gravity.CENTER);
        titleTextView.setEllipsize(TextUtils.TruncateAt.END);
        titleTextView.setClickable(false);
        // Leaves 70dp on each side for the buttons. On a 1080 px wide screen at density 3.0 this
        // gives 1080 - 2 * 210 = 660 px.
        this.titleMaxWidth = dm.widthPixels - (DeviceUtil.getPixelFromDip(dm, 70.0f) * 2);
        LinearLayout.LayoutParams titleLp = new LinearLayout.LayoutParams(this.titleMaxWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayout.addView(titleTextView, titleLp);
        TextView subtitleTextView = new TextView(context);
        subtitleTextView.setGravity(Gravity.CENTER);
        titleTextView.setSingleLine(true);
        linearLayout.addView(subtitleTextView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp2.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        addView(linearLayout, lp2);
        // These fields must be set before setTitleText and setSubTitleText run, since both act on
        // them.
        this.titleView = titleTextView;
        this.subTitleView = subtitleTextView;
        if (!StringUtil.emptyOrNull(this.titleText)) {
            setTitleText(this.titleText);
        }
        // Called even for null text, so the subtitle row is hidden when no subtitle is given.
        setSubTitleText(this.subTitleText);
        // -2 is WRAP_CONTENT, and every branch that builds a left button replaces it with 55dp.
        int leftButtonWidth = -2;
        if (!this.hasLeftButton) {
            this.leftButtonContainer = null;
        } else if (TextUtils.isEmpty(this.leftButtonText)) {
            if (this.leftIconFontView != null) {
                leftButtonWidth = createIconLeftButton();
            } else {
                leftButtonWidth = createDrawableLeftButton();
            }
        } else {
            int leftButtonWidth2 = DeviceUtil.getPixelFromDip(dm, 55.0f);
            TextView leftButtonTextView = new TextView(context);
            leftButtonTextView.setId(4097);
            leftButtonTextView.setGravity(Gravity.CENTER);
            leftButtonTextView.setSingleLine(true);
            leftButtonTextView.setEllipsize(TextUtils.TruncateAt.END);
            leftButtonTextView.setText(this.leftButtonText);
            // A button style given in XML takes precedence over the default button style.
            if (this.titleButtonStyleRes != -1) {
                leftButtonTextView.setTextAppearance(context, this.titleButtonStyleRes);
            } else {
                leftButtonTextView.setTextAppearance(context, TITLE_BUTTON_STYLE);
            }
            if (this.leftButtonBackground == null) {
                this.leftButtonBackground = context.getResources().getDrawable(LEFT_BUTTON_BG_RES);
            }
            leftButtonTextView.setBackgroundDrawable(this.leftButtonBackground);
            this.leftButtonContainer = leftButtonTextView;
            leftButtonWidth = leftButtonWidth2;
        }
        // Whatever kind of left button was built gets id 4097 and this view as its listener, so
        // onClick treats all kinds alike. It spans the full bar height at the left edge.
        if (this.leftButtonContainer != null) {
            this.leftButtonContainer.setId(4097);
            this.leftButtonContainer.setClickable(true);
            this.leftButtonContainer.setOnClickListener(this);
            RelativeLayout.LayoutParams lp3 = new RelativeLayout.LayoutParams(leftButtonWidth, ViewGroup.LayoutParams.MATCH_PARENT);
            lp3.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
            lp3.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
            addView(this.leftButtonContainer, lp3);
        }
        // The tab group takes the center of the bar and the title column is set to GONE, so only
        // one of the two is shown.
        if (this.hasCenterGroup) {
            FrameLayout gpFrameLayout = new FrameLayout(context);
            this.centerGroupButton = new CtripTitleGroupButton(context);
            // The group is 180dp wide; at density 2.0 that is 360 px.
            int tabItemWidth = DeviceUtil.getPixelFromDip(dm, 180.0f);
            this.centerGroupButton.setTheme(CtripTitleGroupButton.TitleGroupColorEnum.BLUE_TITLE_BAR);
            this.centerGroupButton.setGravity(Gravity.CENTER_HORIZONTAL);
            FrameLayout.LayoutParams lpCenterGpBtn = new FrameLayout.LayoutParams(tabItemWidth, ViewGroup.LayoutParams.MATCH_PARENT);
            lpCenterGpBtn.bottomMargin = 0;
            lpCenterGpBtn.topMargin = DeviceUtil.getPixelFromDip(dm, 8.0f);
            lpCenterGpBtn.gravity = Gravity.CENTER_HORIZONTAL;
            gpFrameLayout.addView(this.centerGroupButton, lpCenterGpBtn);
            RelativeLayout.LayoutParams grouPram = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            grouPram.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            grouPram.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            addView(gpFrameLayout, grouPram);
            linearLayout.setVisibility(View.GONE);
        }
        // With an inner icon, two image buttons are added inside their own layout. The inner one
        // sits left of the right one. rightButtonView stays null in this branch, so the
        // title-button setters that check rightButtonView do not reach these views.
        if (this.rightInnerIcon != null) {
            RelativeLayout doubleBtnLayout = new RelativeLayout(context);
            int padding = DeviceUtil.getPixelFromDip(dm, 2.0f);
            ImageView rightInnerButton = new ImageView(context);
            // The inner image gets this resource id and the outer image gets 4099, so onClick
            // routes the two to different listeners.
            rightInnerButton.setId(R.id.title_right_inner_button);
            rightInnerButton.setImageDrawable(this.rightInnerIcon);
            rightInnerButton.setClickable(true);
            rightInnerButton.setOnClickListener(this);
            rightInnerButton.setScaleType(ImageView.ScaleType.FIT_CENTER);
            rightInnerButton.setPadding(padding, padding, padding, padding);
            ImageView rightButton = new ImageView(context);
            rightButton.setId(4099);
            rightButton.setClickable(true);
            rightButton.setOnClickListener(this);
            rightButton.setImageDrawable(this.rightButtonDrawable);
            rightButton.setScaleType(ImageView.ScaleType.FIT_CENTER);
            rightButton.setPadding(padding, padding, padding, padding);
            RelativeLayout.LayoutParams rightBtnLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // 3dp on each side of each icon spaces the two images apart from each other and from
            // the bar edge.
            rightBtnLp.rightMargin = DeviceUtil.getPixelFromDip(dm, 3.0f);
            rightBtnLp.leftMargin = DeviceUtil.getPixelFromDip(dm, 3.0f);
            rightBtnLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
            rightBtnLp.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
            rightButton.setLayoutParams(rightBtnLp);
            doubleBtnLayout.addView(rightButton, rightBtnLp);
            RelativeLayout.LayoutParams rightInnerLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            rightInnerLp.rightMargin = DeviceUtil.getPixelFromDip(dm, 3.0f);
            rightInnerLp.leftMargin = DeviceUtil.getPixelFromDip(dm, 3.0f);
            rightInnerLp.addRule(RelativeLayout.LEFT_OF, rightButton.getId());
            rightInnerLp.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
            rightInnerButton.setLayoutParams(rightInnerLp);
            doubleBtnLayout.addView(rightInnerButton, rightInnerLp);
            RelativeLayout.LayoutParams dbiLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dbiLp.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
            dbiLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
            addView(doubleBtnLayout, dbiLp);
        } else {
            int marginRight = 0;
            // A drawable with no text makes an icon button. Text takes precedence and goes through
            // setTitleButtonText.
            if (TextUtils.isEmpty(this.rightButtonText) && this.rightButtonDrawable != null) {
                View rightImageView = new View(context);
                rightImageView.setBackgroundDrawable(this.rightButtonDrawable);
                // When wrapped, the icon keeps its configured size (24dp by default) inside a 55dp
                // wide, full-height frame with the button background. For example, at density 2.0
                // a 48 x 48 px icon sits centered in a 110 px wide frame.
                if (this.rightButtonWrapped) {
                    int pixelContentSize = this.rightButtonHeight;
                    int pixelWidth = this.rightButtonWidth;
                    FrameLayout buttonWrapper = new FrameLayout(context);
                    if (this.rightButtonBackground == null) {
                        this.rightButtonBackground = getResources().getDrawable(BUTTON_BG_RES);
                    }
                    buttonWrapper.setBackgroundDrawable(this.rightButtonBackground);
                    FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(pixelWidth, pixelContentSize);
                    flp.gravity = Gravity.CENTER;
                    buttonWrapper.addView(rightImageView, flp);
                    this.rightButtonWidth = DeviceUtil.getPixelFromDip(dm, 55.0f);
                    this.rightButtonHeight = -1;
                    this.rightButtonView = buttonWrapper;
                } else {
                    // When not wrapped, the icon view itself is the button, at its configured size
                    // and 15dp from the right edge.
                    marginRight = DeviceUtil.getPixelFromDip(dm, 15.0f);
                    this.rightButtonView = rightImageView;
                }
            } else if (!TextUtils.isEmpty(this.rightButtonText)) {
                // This path adds rightButtonView by itself, so the parent check below skips adding
                // it again. Off the main thread it does nothing, and no text button is created.
                setTitleButtonText(this.rightButtonText);
            }
            // Adds only a view not yet attached, which here means one built in this method.
            if (this.rightButtonView != null && this.rightButtonView.getParent() == null) {
                this.rightButtonView.setId(4099);
                this.rightButtonView.setClickable(true);
                this.rightButtonView.setOnClickListener(this);
                RelativeLayout.LayoutParams lp32 = new RelativeLayout.LayoutParams(this.rightButtonWidth, this.rightButtonHeight);
                lp32.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
                lp32.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
                lp32.rightMargin = marginRight;
                addView(this.rightButtonView, lp32);
            }
        }
        // Logs one trace event for each bar built.
        UBTLogUtil.logTrace("o_titlebar_call", null);
    }

    /**
     * Sets the tab labels and theme on the center group. It does nothing for a bar built without a
     * group, since centerGroupButton is created only with one. A null or empty list and a null
     * color each leave the existing value.
     */
    public void initCenterGroupButton(List<String> tabItemArr, CtripTitleGroupButton.TitleGroupColorEnum color) {
        if (PatchProxy.proxy(new Object[]{tabItemArr, color}, this, changeQuickRedirect, false, 34347, new Class[]{List.class, CtripTitleGroupButton.TitleGroupColorEnum.class}).isSupported) {
            return;
        }
        if (this.hasCenterGroup) {
            if (tabItemArr != null && tabItemArr.size() > 0) {
                this.centerGroupButton.setTabItemArrayText(tabItemArr);
            }
            if (color != null) {
                this.centerGroupButton.setTheme(color);
            }
        }
    }

    public boolean isLeftButtonBack() {
        return this.leftButtonBack;
    }

    @Override
    public void onClick(View v) {
        if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 34348, new Class[]{View.class}).isSupported) {
            // The inner button's id is a resource id, not one of the fixed ids, so it is checked
            // before the switch. It logs nothing and reaches only rightInnerListener.
            if (R.id.title_right_inner_button == v.getId()) {
                if (this.rightInnerListener != null) {
                    this.rightInnerListener.onClick();
                }
                return;
            }
            switch (v.getId()) {
                // Left button: logs the back action, tells the listener, and then replays BACK if
                // leftButtonBack is set. The listener runs first, even when the back press will
                // close the screen.
                case 4097:
                    UBTLogUtil.logAction("c_back", (Map<String, Object>) null);
                    if (this.titleListener != null) {
                        this.titleListener.onLogoClick(v);
                    }
                    if (this.leftButtonBack) {
                        simulateBackKey();
                        return;
                    }
                    return;
                // 4098 is the title column's id; a click arrives here only from a view with that
                // id that has this listener.
                case 4098:
                    if (this.titleListener != null) {
                        this.titleListener.onTitleClick(v);
                        return;
                    }
                    return;
                // Right button: logs the action and forwards it to onButtonClick. Without a
                // listener, only the log happens.
                case 4099:
                    UBTLogUtil.logAction("c_finish", (Map<String, Object>) null);
                    if (this.titleListener != null) {
                        this.titleListener.onButtonClick(v);
                        return;
                    }
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * Replaces whatever left button exists with a drawable button, including a text or glyph
     * button, and a null drawable gives the back arrow. The new button is re-added at 55dp wide
     * with id 4097 and this listener, so onClick keeps working.
     */
    public void setBtnLeftDrawable(Drawable leftButtonIcon2) {
        if (!PatchProxy.proxy(new Object[]{leftButtonIcon2}, this, changeQuickRedirect, false, 34357, new Class[]{Drawable.class}).isSupported) {
            this.leftButtonIcon = leftButtonIcon2;
            if (this.leftButtonContainer != null) {
                removeView(this.leftButtonContainer);
            }
            createDrawableLeftButton();
            if (this.leftButtonContainer != null) {
                this.leftButtonContainer.setId(4097);
                this.leftButtonContainer.setClickable(true);
                this.leftButtonContainer.setOnClickListener(this);
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(DeviceUtil.getPixelFromDip(getResources().getDisplayMetrics(), 55.0f), ViewGroup.LayoutParams.MATCH_PARENT);
                lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
                lp.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
                addView(this.leftButtonContainer, lp);
            }
        }
    }

    /**
     * Applies the selector color resource only when the right button is a TextView.
     */
    public void setBtnRightTextColor() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34366, new Class[0]).isSupported && this.rightButtonView != null && (this.rightButtonView instanceof TextView)) {
            ((TextView) this.rightButtonView).setTextColor(getResources().getColor(R.color.common_title_right_btn_comm_text_selector));
        }
    }

    public void setLeftButtonBack(boolean leftButtonBack2) {
        this.leftButtonBack = leftButtonBack2;
    }

    public void setLeftButtonContentDescription(String contentDesc) {
        if (!PatchProxy.proxy(new Object[]{contentDesc}, this, changeQuickRedirect, false, 34363, new Class[]{String.class}).isSupported) {
            this.leftButtonContainer.setContentDescription(contentDesc);
        }
    }

    /**
     * Affects only the glyph. When no IconFontView was prepared, this does nothing.
     */
    public void setLeftButtonIconfontColor(int colorInt) {
        if (!PatchProxy.proxy(new Object[]{new Integer(colorInt)}, this, changeQuickRedirect, false, 34360, new Class[]{Integer.TYPE}).isSupported && this.leftIconFontView != null) {
            this.leftIconFontView.setTextColor(colorInt);
        }
    }

    public void setLeftButtonVisible(int visibility) {
        if (!PatchProxy.proxy(new Object[]{new Integer(visibility)}, this, changeQuickRedirect, false, 34375, new Class[]{Integer.TYPE}).isSupported && this.leftButtonContainer != null) {
            this.leftButtonContainer.setVisibility(visibility);
        }
    }

    public void setOnCenterTabItemClickListener(CtripTitleGroupButton.OnTabItemSelectedListener tabItemListener) {
        if (!PatchProxy.proxy(new Object[]{tabItemListener}, this, changeQuickRedirect, false, 34350, new Class[]{CtripTitleGroupButton.OnTabItemSelectedListener.class}).isSupported && this.hasCenterGroup) {
            this.centerGroupButton.setOnTabItemSelectedListener(tabItemListener);
        }
    }

    public void setOnRightInnerButtonClickListener(OnRightInnerButtonClickListener titleListener2) {
        this.rightInnerListener = titleListener2;
    }

    public void setOnTitleClickListener(OnTitleClickListener titleListener2) {
        this.titleListener = titleListener2;
    }

    /**
     * Null or empty text hides the subtitle row with GONE, so the column shrinks to the title
     * alone. Otherwise the row is shown with the configured subtitle style or the default one.
     */
    public void setSubTitleText(String text) {
        if (!PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 34354, new Class[]{String.class}).isSupported && this.subTitleView != null) {
            if (StringUtil.emptyOrNull(text)) {
                this.subTitleView.setVisibility(View.GONE);
                return;
            }
            this.subTitleView.setVisibility(View.VISIBLE);
            TextView textView = this.subTitleView;
            Context context = getContext();
            int i = this.subTitleStyleRes;
            if (i == -1) {
                i = SUB_TITLE_TEXT_DEFAULT_STYLE;
            }
            textView.setTextAppearance(context, i);
            this.subTitleView.setText(text);
        }
    }

    /**
     * Passes 0 for both dimensions to the three-argument overload.
     */
    public void setTitleBtnView(View rightView) {
        if (!PatchProxy.proxy(new Object[]{rightView}, this, changeQuickRedirect, false, 34377, new Class[]{View.class}).isSupported) {
            setTitleBtnView(rightView, 0.0f, 0.0f);
        }
    }

    /**
     * Shows or hides the existing right button. With no right button, nothing happens.
     */
    public void setTitleBtnVisibleIfNull(boolean visible) {
        if (!PatchProxy.proxy(new Object[]{Byte.valueOf(visible ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 34379, new Class[]{Boolean.TYPE}).isSupported && this.rightButtonView != null) {
            if (visible) {
                this.rightButtonView.setVisibility(View.VISIBLE);
            } else {
                this.rightButtonView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 0 means no resource, and the Drawable overload then clears the background.
     */
    public void setTitleButtonBackground(int backgroundRes) {
        if (!PatchProxy.proxy(new Object[]{new Integer(backgroundRes)}, this, changeQuickRedirect, false, 34369, new Class[]{Integer.TYPE}).isSupported) {
            if (backgroundRes != 0) {
                setTitleButtonBackground(getResources().getDrawable(backgroundRes));
            } else {
                setTitleButtonBackground((Drawable) null);
            }
        }
    }

    /**
     * 0 clears the icon, since the Drawable overload receives null.
     */
    public void setTitleButtonDrawable(int drawableRes) {
        if (!PatchProxy.proxy(new Object[]{new Integer(drawableRes)}, this, changeQuickRedirect, false, 34365, new Class[]{Integer.TYPE}).isSupported) {
            if (drawableRes != 0) {
                setTitleButtonDrawable(getResources().getDrawable(drawableRes));
            } else {
                setTitleButtonDrawable((Drawable) null);
            }
        }
    }

    public void setTitleButtonEnable(boolean enabled) {
        if (!PatchProxy.proxy(new Object[]{Byte.valueOf(enabled ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 34371, new Class[]{Boolean.TYPE}).isSupported) {
            this.rightButtonView.setEnabled(enabled);
        }
    }

    /**
     * Builds a new TextView right button when none exists or the current one is detached, then
     * sets the drawable as its left compound drawable. An attached right button that is not a
     * TextView is kept and left unchanged.
     */
    public void setTitleButtonIfRightBtnNull(int drawableRes) {
        if (!PatchProxy.proxy(new Object[]{new Integer(drawableRes)}, this, changeQuickRedirect, false, 34380, new Class[]{Integer.TYPE}).isSupported) {
            if (this.rightButtonView == null || this.rightButtonView.getParent() == null) {
                this.rightButtonView = new TextView(getContext());
                this.rightButtonView.setId(4099);
                this.rightButtonView.setClickable(true);
                this.rightButtonView.setOnClickListener(this);
                // The width comes from rightButtonWidth, which may be a px size or the
                // WRAP_CONTENT set by the no-attribute defaults.
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(this.rightButtonWidth, ViewGroup.LayoutParams.MATCH_PARENT);
                lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
                lp.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
                addView(this.rightButtonView, lp);
            }
            if (this.rightButtonView instanceof TextView) {
                ((TextView) this.rightButtonView).setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(drawableRes), (Drawable) null, (Drawable) null, (Drawable) null);
                if (this.rightButtonBackground != null) {
                    ((TextView) this.rightButtonView).setBackgroundDrawable(this.rightButtonBackground);
                }
            }
        }
    }

    /**
     * 0 maps to null, which setTitleButtonText(CharSequence) ignores, so the current text stays.
     */
    public void setTitleButtonText(int stringRes) {
        if (!PatchProxy.proxy(new Object[]{new Integer(stringRes)}, this, changeQuickRedirect, false, 34362, new Class[]{Integer.TYPE}).isSupported) {
            if (stringRes != 0) {
                setTitleButtonText(getResources().getString(stringRes));
            } else {
                setTitleButtonText((CharSequence) null);
            }
        }
    }

    /**
     * A null list, or a right button that is not a TextView, leaves the color unchanged.
     */
    public void setTitleButtonTextColor(ColorStateList colorStateList) {
        if (!PatchProxy.proxy(new Object[]{colorStateList}, this, changeQuickRedirect, false, 34372, new Class[]{ColorStateList.class}).isSupported && colorStateList != null && (this.rightButtonView instanceof TextView)) {
            ((TextView) this.rightButtonView).setTextColor(colorStateList);
        }
    }

    public void setTitleButtonVisibility(int visibility) {
        if (!PatchProxy.proxy(new Object[]{new Integer(visibility)}, this, changeQuickRedirect, false, 34373, new Class[]{Integer.TYPE}).isSupported && this.rightButtonView != null) {
            this.rightButtonView.setVisibility(visibility);
        }
    }

    /**
     * Same as the two-argument form without animation.
     */
    public void setTitleButtonVisible(boolean visible) {
        if (!PatchProxy.proxy(new Object[]{Byte.valueOf(visible ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 34374, new Class[]{Boolean.TYPE}).isSupported) {
            setTitleButtonVisible(visible, false);
        }
    }

    /**
     * 0 maps to null, which blanks the text button and removes its listener and background.
     */
    public void setTitleLeftButtonText(int stringRes) {
        if (!PatchProxy.proxy(new Object[]{new Integer(stringRes)}, this, changeQuickRedirect, false, 34356, new Class[]{Integer.TYPE}).isSupported) {
            if (stringRes != 0) {
                setTitleLeftButtonText(getResources().getString(stringRes));
            } else {
                setTitleLeftButtonText((CharSequence) null);
            }
        }
    }

    /**
     * 0 maps to null, which setTitleText ignores, so the current title stays.
     */
    public void setTitleText(int stringRes) {
        if (!PatchProxy.proxy(new Object[]{new Integer(stringRes)}, this, changeQuickRedirect, false, 34351, new Class[]{Integer.TYPE}).isSupported) {
            if (stringRes != 0) {
                setTitleText(getResources().getString(stringRes));
            } else {
                setTitleText((CharSequence) null);
            }
        }
    }

    /**
     * Sets the style directly; a later setTitleText call applies its own style again and replaces
     * this one.
     */
    public void setTitleTextAppearance(int resId) {
        if (!PatchProxy.proxy(new Object[]{new Integer(resId)}, this, changeQuickRedirect, false, 34353, new Class[]{Integer.TYPE}).isSupported) {
            this.titleView.setTextAppearance(getContext(), resId);
        }
    }

    /**
     * Values below 1 are ignored and 1 returns to a single line. Larger values allow that many
     * lines: for example, 2 wraps once and then ends in an ellipsis.
     */
    public void setTitleTextMultiLine(int Line) {
        if (!PatchProxy.proxy(new Object[]{new Integer(Line)}, this, changeQuickRedirect, false, 34355, new Class[]{Integer.TYPE}).isSupported && Line > 0 && this.titleView != null) {
            if (Line > 1) {
                this.titleView.setSingleLine(false);
                this.titleView.setMaxLines(Line);
            } else {
                this.titleView.setSingleLine(true);
            }
            this.titleView.setEllipsize(TextUtils.TruncateAt.END);
        }
    }

    /**
     * Adds the given view centered in the bar, over the existing title column, which stays in
     * place. The view gets no id or listener here.
     */
    public void setTitleView(View titleView2) {
        if (!PatchProxy.proxy(new Object[]{titleView2}, this, changeQuickRedirect, false, 34381, new Class[]{View.class}).isSupported) {
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
            lp.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
            addView(titleView2, lp);
        }
    }

    /**
     * Replaces the right button. The old one loses this listener and is removed, then the new view
     * is added at the right edge with the given size, id 4099 and this listener. A null view only
     * removes the old button, after which the title-button setters find no right button.
     */
    public void setTitleBtnView(View rightView, float width, float height) {
        if (!PatchProxy.proxy(new Object[]{rightView, new Float(width), new Float(height)}, this, changeQuickRedirect, false, 34378, new Class[]{View.class, Float.TYPE, Float.TYPE}).isSupported) {
            if (this.rightButtonView != null) {
                this.rightButtonView.setOnClickListener((View.OnClickListener) null);
                removeView(this.rightButtonView);
                this.rightButtonView = null;
            }
            if (rightView != null) {
                // Width and height arrive in dp and are converted to px here.
                int right = DeviceUtil.getPixelFromDip(getResources().getDisplayMetrics(), width);
                int left = DeviceUtil.getPixelFromDip(getResources().getDisplayMetrics(), height);
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(right, left);
                lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
                lp.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
                addView(rightView, lp);
                rightView.setId(4099);
                rightView.setOnClickListener(this);
                this.rightButtonView = rightView;
            }
        }
    }

    /**
     * Fades only when the visibility actually changes; showing a visible button or hiding a hidden
     * one skips the animation. Hiding uses GONE, so the button gives up its space.
     */
    public void setTitleButtonVisible(boolean visible, boolean animation) {
        if (!PatchProxy.proxy(new Object[]{Byte.valueOf(visible ? (byte) 1 : 0), Byte.valueOf(animation ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 34376, new Class[]{Boolean.TYPE, Boolean.TYPE}).isSupported && this.rightButtonView != null) {
            if (visible) {
                if (this.rightButtonView.getVisibility() != View.VISIBLE && animation) {
                    this.rightButtonView.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.common_fade_in));
                }
                this.rightButtonView.setVisibility(View.VISIBLE);
                return;
            }
            if (this.rightButtonView.getVisibility() == View.VISIBLE && animation) {
                this.rightButtonView.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.common_fade_out));
            }
            this.rightButtonView.setVisibility(View.GONE);
        }
    }

    /**
     * Ignores null or empty text and calls made off the main thread. When no right button exists,
     * a TextView is built as a 55dp wide, full-height button at the right edge. The text style and
     * background are then applied to any TextView right button.
     */
    public void setTitleButtonText(CharSequence text) {
        if (!PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 34364, new Class[]{CharSequence.class}).isSupported && text != null && text.length() != 0 && Looper.myLooper() == Looper.getMainLooper()) {
            DisplayMetrics dm = getResources().getDisplayMetrics();
            if (this.rightButtonView == null) {
                TextView rightTextView = new TextView(getContext());
                rightTextView.setGravity(Gravity.CENTER);
                rightTextView.setPadding(this.rightButtonPadding, 0, this.rightButtonPadding, 0);
                rightTextView.setSingleLine(true);
                rightTextView.setEllipsize(TextUtils.TruncateAt.END);
                rightTextView.setId(4099);
                rightTextView.setTextColor(getResources().getColorStateList(R.color.common_title_btn_comm_text_selector));
                rightTextView.setClickable(true);
                this.rightButtonView = rightTextView;
                this.rightButtonWidth = DeviceUtil.getPixelFromDip(dm, 55.0f);
                this.rightButtonHeight = -1;
                this.rightButtonView.setOnClickListener(this);
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(this.rightButtonWidth, this.rightButtonHeight);
                lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
                lp.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
                addView(this.rightButtonView, lp);
            }
            if (this.rightButtonView instanceof TextView) {
                TextView btn = (TextView) this.rightButtonView;
                btn.setIncludeFontPadding(false);
                if (this.titleButtonStyleRes == -1) {
                    btn.setTextAppearance(getContext(), TITLE_BUTTON_STYLE);
                    // Applies the normal style first, then measures. For example, with the button
                    // 110 px wide, text measuring 130 px switches to the small style; a custom
                    // style skips this check.
                    if (isTextTooWide(text.toString(), btn, this.rightButtonWidth)) {
                        btn.setTextAppearance(getContext(), TITLE_BUTTON_STYLE_SMALL);
                    }
                } else {
                    btn.setTextAppearance(getContext(), this.titleButtonStyleRes);
                }
                btn.setText(text);
                // Dropping and re-setting the listener leaves this view as the only listener.
                // Clearing the background before setting it again replaces any earlier one.
                btn.setOnClickListener((View.OnClickListener) null);
                btn.setBackgroundDrawable((Drawable) null);
                btn.setOnClickListener(this);
                // The first time no background is known, the default is used and the view is
                // forced to 55dp wide by MATCH_PARENT high, whatever size it had before.
                if (this.rightButtonBackground == null) {
                    this.rightButtonBackground = getResources().getDrawable(BUTTON_BG_RES);
                    this.rightButtonWidth = DeviceUtil.getPixelFromDip(dm, 55.0f);
                    this.rightButtonHeight = ViewGroup.LayoutParams.MATCH_PARENT;
                    // The cast needs the button's layout params to be RelativeLayout ones, which
                    // holds for a button added to this bar.
                    RelativeLayout.LayoutParams lp2 = (RelativeLayout.LayoutParams) btn.getLayoutParams();
                    lp2.width = this.rightButtonWidth;
                    lp2.height = this.rightButtonHeight;
                    btn.setLayoutParams(lp2);
                }
                btn.setBackgroundDrawable(this.rightButtonBackground);
                // A right drawable given in XML replaces the background just set.
                if (this.rightButtonDrawable != null) {
                    btn.setBackgroundDrawable(this.rightButtonDrawable);
                }
            }
        }
    }

    /**
     * Acts only when the left button is a text button. Non-empty text keeps it clickable and gives
     * it rightButtonBackground when one is set. Null or empty text leaves it with no listener and
     * no background, so it stops responding.
     */
    public void setTitleLeftButtonText(CharSequence text) {
        if (!PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 34361, new Class[]{CharSequence.class}).isSupported) {
            if (this.leftButtonContainer instanceof TextView) {
                TextView leftButtonTextView = (TextView) this.leftButtonContainer;
                leftButtonTextView.setText(text);
                if (text != null && text.length() != 0) {
                    leftButtonTextView.setOnClickListener(this);
                    if (this.rightButtonBackground != null) {
                        leftButtonTextView.setBackgroundDrawable(this.rightButtonBackground);
                        return;
                    }
                    return;
                }
                leftButtonTextView.setOnClickListener((View.OnClickListener) null);
                leftButtonTextView.setBackgroundDrawable((Drawable) null);
            }
        }
    }

    /**
     * Null is ignored and the current title stays. Otherwise the text is measured with the current
     * paint against titleMaxWidth: below it, the normal style and centered gravity; at or above
     * it, the compact style and a second measure to choose gravity. For example, with a 660 px
     * limit a 700 px title gets the compact style and is measured again.
     */
    public void setTitleText(CharSequence text) {
        if (!PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 34352, new Class[]{CharSequence.class}).isSupported) {
            if (text != null) {
                if (!isTextTooWide(text.toString(), this.titleView, this.titleMaxWidth)) {
                    if (this.titleStyleRes != -1) {
                        this.titleView.setTextAppearance(getContext(), this.titleStyleRes);
                    } else {
                        this.titleView.setTextAppearance(getContext(), TITLE_TEXT_DEFAULT_STYLE);
                    }
                    this.titleView.setGravity(Gravity.CENTER);
                } else {
                    TextView textView = this.titleView;
                    Context context = getContext();
                    int i = this.titleCompactStyleRes;
                    if (i == -1) {
                        i = TITLE_TEXT_DEFAULT_STYLE_SMALL;
                    }
                    textView.setTextAppearance(context, i);
                    // If the text is still too wide in the compact style, left gravity keeps the
                    // start of the text visible, with END ellipsis cutting the tail.
                    if (isTextTooWide(text.toString(), this.titleView, this.titleMaxWidth)) {
                        this.titleView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                    } else {
                        this.titleView.setGravity(Gravity.CENTER);
                    }
                }
                this.titleView.setText(text);
            } else {
                return;
            }
        }
    }

    /**
     * color is a color resource id resolved through getResources, not an ARGB value. Right buttons
     * that are not a TextView are left unchanged.
     */
    public void setBtnRightTextColor(int color) {
        if (!PatchProxy.proxy(new Object[]{new Integer(color)}, this, changeQuickRedirect, false, 34367, new Class[]{Integer.TYPE}).isSupported && this.rightButtonView != null && (this.rightButtonView instanceof TextView)) {
            ((TextView) this.rightButtonView).setTextColor(getResources().getColor(color));
        }
    }

    /**
     * No-op implementation, so a caller can override only the callbacks it needs.
     */
    public static class SimpleTitleClickListener implements OnTitleClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        public void onTitleClick(View view) {
        }

        public void onButtonClick(View view) {
        }

        public void onLogoClick(View view) {
        }
    }

    /**
     * onLogoClick serves the left button (id 4097), onButtonClick the right button (4099), and
     * onTitleClick id 4098.
     */
    public interface OnTitleClickListener {
        void onButtonClick(View view);

        void onLogoClick(View view);

        void onTitleClick(View view);
    }

    /**
     * Called only for the inner image button, which exists only when an inner icon is configured.
     */
    public interface OnRightInnerButtonClickListener {
        void onClick();
    }

    /**
     * Works only when the right button is a TextView or an ImageView; wrappers and plain views
     * keep their background. The old drawable's callback is cleared so it stops invalidating the
     * button. Once the button has been measured, its width is pinned to that measure (110 px stays
     * 110 px), so the new background cannot resize it. A null drawable leaves the size unchanged.
     */
    public void setTitleButtonBackground(Drawable drawable) {
        if (!PatchProxy.proxy(new Object[]{drawable}, this, changeQuickRedirect, false, 34370, new Class[]{Drawable.class}).isSupported && ((this.rightButtonView instanceof TextView) || (this.rightButtonView instanceof ImageView))) {
            if (this.rightButtonBackground != null) {
                this.rightButtonBackground.setCallback((Drawable.Callback) null);
                this.rightButtonBackground = null;
            }
            this.rightButtonBackground = drawable;
            this.rightButtonView.setBackgroundDrawable(drawable);
            if (drawable != null) {
                int bw = this.rightButtonView.getMeasuredWidth();
                if (bw > 0) {
                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) this.rightButtonView.getLayoutParams();
                    lp.width = bw;
                    this.rightButtonView.setLayoutParams(lp);
                }
            }
        }
    }
}
