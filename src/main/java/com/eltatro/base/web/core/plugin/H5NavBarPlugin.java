/*
 * Drives the native title bar around an H5 page: JavaScript calls arrive with a command URL, whose
 * JSON arguments are parsed into NavBarItem lists and applied on mHandler's thread to views that
 * checkNavbarItems looks up once. updateImagesByTagName completes parsed items, which are drawn as
 * icon-font glyphs, bundled or file images, or remote bitmaps, colored for the current
 * H5TitleBarEnum. The items bound to each slot live in fields that clickListener reads to report
 * taps back by tag name through callBackToH5. Left and right image buttons have a normal and a
 * transparent copy, and isTransparentTitleBar, set during refresh, picks which copy is filled.
 */
package com.eltatro.base.web.core.plugin;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.util.util.DeviceInfoUtil;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.basebusiness.iconfont.IconFontView;
import ctrip.android.basebusiness.ui.button.CtripTitleGroupButton;
import ctrip.android.basebusiness.utils.CtripSpannableUtil;
import ctrip.android.basebusiness.utils.CtripStatusBarUtil;
import ctrip.android.bus.Bus;
import ctrip.android.pkg.PackageFilePath;
import ctrip.android.view.h5.url.H5URL;
import ctrip.android.view.h5.view.CtripH5GroupButton;
import ctrip.android.view.h5v2.plugin.H5Plugin;
import ctrip.android.view.h5v2.plugin.H5URLCommand;
import ctrip.android.view.h5v2.plugin.interfaces.event.H5NavEventListener;
import ctrip.android.view.h5v2.view.H5Fragment;
import ctrip.android.view.h5v2.view.H5TitleBarEnum;
import ctrip.android.view.h5v2.view.H5WebView;
import ctrip.base.ui.sidetoolbox.CTSideToolBox;
import ctrip.business.imageloader.CtripImageLoader;
import ctrip.business.imageloader.listener.ImageLoadListener;
import ctrip.business.imageloader.view.CtripImageInfo;
import ctrip.business.messagecenter.messageview.CtripMessageBox;
import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.FoundationLibConfig;
import ctrip.foundation.collect.UbtCollectUtils;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.foundation.util.UBTLogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * init registers this instance with the web view as its nav event listener. The JavaScript entry
 * points below run off the UI thread, so those that touch views post their work to mHandler.
 */
public class H5NavBarPlugin extends H5Plugin implements H5NavEventListener {

    /**
     * Consulted by the PatchProxy.proxy calls in this class and its anonymous listeners; when the
     * proxy reports isSupported, the method body is skipped and the proxy's result, if any, is
     * returned instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Right slot 1 image button in the normal bar. mRightTransparentButton1 is the copy inside
     * mTransparentTitleView, found with the same view id, so both share one key in paddingRecord.
     */
    public ImageView mRightButton1;
    public ImageView mRightTransparentButton1;
    /**
     * Right slot 2 image button. A single right item is placed in this slot, and
     * refreshRightNavbarItem anchors other views to the left of this view's id.
     */
    public ImageView mRightButton2;
    public ImageView mRightTransparentButton2;
    /**
     * Message boxes of the normal and transparent bars. They start invisible when looked up, and
     * refreshRightNavbarItem may re-anchor them beside right slot 2.
     */
    public CtripMessageBox mCtripMessageBox;
    public CtripMessageBox mTransparentCtripMessageBox;
    /**
     * Text fallbacks for right slots 1 and 2, used only in the normal bar when an item renders
     * neither an icon font nor an image but has a title.
     */
    public TextView mRightTxtBtn1;
    public TextView mRightTxtBtn2;
    /**
     * Container of the transparent bar's copies. initTransparentTitlebar finds it in the fragment
     * view and sets it GONE each time it runs.
     */
    public ViewGroup mTransparentTitleView;
    public ViewGroup mTitleView;
    public ImageView mCenterImageView;
    /**
     * Two center tab widgets: mCenterGroupTab shows centerSegments and mCenterTitleGroupTab shows
     * centerTabButtons, each only when its list has at least two entries.
     */
    public CtripH5GroupButton mCenterGroupTab;
    public CtripTitleGroupButton mCenterTitleGroupTab;
    /**
     * Icon-font counterparts of the image buttons. showIconFontWithItem either shows one of these,
     * or hides it and falls back to the paired ImageView.
     */
    protected IconFontView mRightButton1Iconfont;
    protected IconFontView mRightTransparentButton1Iconfont;
    protected IconFontView mRightButton2Iconfont;
    protected IconFontView mRightTransparentButton2Iconfont;
    protected ImageView mCommonTitleviewBtnLeft;
    protected ImageView mCommonTransparentTitleviewBtnLeft;
    protected IconFontView mCommonTitleviewBtnLeftIconfont;
    protected IconFontView mCommonTransparentTitleviewBtnLeftIconfont;
    /**
     * One listener shared by every bar button. It identifies the tapped view by reference and
     * looks up the item bound to that slot.
     */
    protected View.OnClickListener clickListener;
    /**
     * Separate back-arrow glyph. refreshLeftNavbarItem hides it once a custom left icon, image or
     * title is shown in the normal bar.
     */
    protected IconFontView mLeftBtnBackArrow;
    /**
     * Left text button. It is cleared for back items, filled from a left item's title, or given a
     * fixed close caption by setLeftBtnToClose.
     */
    protected TextView mLeftTitle;
    /**
     * Badge text views indexed by right slot position: 0 for slot 1 and 1 for slot 2. The normal
     * bar uses mbadgeNums and the transparent bar uses mTransparentBadgeNums.
     */
    protected TextView[] mbadgeNums;
    protected TextView[] mTransparentBadgeNums;
    /**
     * Side tool box view. checkNavbarItems finds it invisible, and it is hidden again at the start
     * of every refresh.
     */
    public CTSideToolBox mCTSideToolBox;
    /**
     * Items bound to each slot by the last refresh. refresh nulls them first, and a slot is filled
     * only when its item actually rendered, so clickListener sees null for a slot left empty.
     */
    public NavBarItem rightTxtBtnItem1 = null;
    public NavBarItem rightTxtBtnItem2 = null;
    public NavBarItem rightImgBtn1Item = null;
    public NavBarItem rightImgBtn2Item = null;
    public NavBarItem centerBtnItem = null;
    /**
     * Tag names sent by the page. Most comparisons ignore case, but the two menu filters use
     * case-sensitive equals.
     */
    protected static final String kMorePhoneTagName = "more_phone";
    protected static final String kMoreMyOrderTagName = "more_my_order";
    protected static final String kMoreShareTagName = "more_share";
    protected static final String kMoreMyFavoriteTagName = "more_my_favorite";
    private static final String kMoreTagName = "more";
    private static final String kMoreTextTagName = "more_text";
    protected static final String kMoreMessageCenterTagName = "more_message_center";
    private static final String kFavoriteTagName = "favorite";
    private static final String kFavoriteTextTagName = "favorite_text";
    private static final String kFavoritedTagName = "favorited";
    private static final String kFavoritedTextTagName = "favorited_text";
    private static final String kCustomServiceTagName = "customer_service";
    private static final String kCustomServiceTextTagName = "customer_service_text";
    private static final String kSideToolBoxTagName = "sidetoolbox";
    private static final String kCityLocation = "city_location";
    private static final String kPhoneTagName = "phone";
    private static final String kPhoneTextTagName = "phone_text";
    private static final String kShareTagName = "share";
    private static final String kShareTextTagName = "share_text";
    private static final String kBackTagName = "back";
    private static final String kMessageCenter = "message_center";
    private static final String kShowHomeItem = "isShowHomeItem";
    /**
     * Item bound to the left slot. Unlike the right slots, refresh does not clear it, so a left
     * array that parses to nothing keeps the previous item.
     */
    private NavBarItem leftBtnItem = null;
    /**
     * Set from the command's isHyPlugin argument and true only when optString reads it as true,
     * whether it was sent as a boolean or as a string. While it is set, clickListener reports taps
     * as c_global_onNavigatorClick events instead of acting on the tag.
     */
    private Boolean isHyplugin = false;
    /**
     * Reset to false at the start of each posted refresh and set only when navBarStyle equals
     * transparent, ignoring case. The right, left and back handlers check it to choose the
     * transparent copies.
     */
    private boolean isTransparentTitleBar = false;
    /**
     * From the showRoundelForTransparent argument, default false. When it is true in transparent
     * mode, the roundel behind each filled left or right slot is made visible.
     */
    private boolean showRoundelForTransparent = false;
    /**
     * Roundel views behind the transparent bar's buttons. initTransparentTitlebar hides them on
     * every refresh before any is shown again.
     */
    private View mLeftRoundelForTransparent;
    private View mRight1RoundelForTransparent;
    private View mRight2RoundelForTransparent;

    //favorite動畫
    private LottieAnimationView mRight1FavoriteLottieAnimView;
    private LottieAnimationView mRight2FavoriteLottieAnimView;
    private LottieAnimationView mRight1TransparentFavoriteLottieAnimView;
    private LottieAnimationView mRight2TransparentFavoriteLottieAnimView;
    public static String TAG = "NavBar_a";

    /**
     * Creates clickListener and paddingRecord. The listener is attached to views later, as
     * checkNavbarItems, initTransparentTitlebar and the refresh helpers find or fill them.
     */
    public H5NavBarPlugin() {
        AppMethodBeat.i(72951);
        clickListener = new View.OnClickListener() {

            public void onClick(View v) {
                AppMethodBeat.i(72935);
                // Even when PatchProxy takes over, the click is still reported to collectClick
                // before returning.
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 11609,
                        new Class[]{View.class}, Void.TYPE).isSupported) {
                    UbtCollectUtils.collectClick(v);
                    AppMethodBeat.o(72935);
                    return;
                }
                // The tapped view is matched by identity against both the normal and the
                // transparent copies, so either copy maps to the same bound item and the same log
                // call.
                NavBarItem sender = null;
                String tag = null;
                if (v == mRightButton1 || v == mRightButton1Iconfont || v == mRightTransparentButton1 || v == mRightTransparentButton1Iconfont) {
                    sender = rightImgBtn1Item;
                    if (sender != null) {
                        tag = sender.tagName;
                    }
                    rightViewInvokeLog("2");
                } else if (v == mRightButton2 || v == mRightButton2Iconfont || v == mRightTransparentButton2 || v == mRightTransparentButton2Iconfont) {
                    sender = rightImgBtn2Item;
                    if (sender != null) {
                        tag = sender.tagName;
                    }
                    rightViewInvokeLog("1");
                } else if (v == mRightTxtBtn1) {
                    sender = rightTxtBtnItem1;
                    if (sender != null) {
                        tag = sender.tagName;
                    }
                    rightViewInvokeLog("1");
                } else if (v == mRightTxtBtn2) {
                    sender = rightTxtBtnItem2;
                    if (sender != null) {
                        tag = sender.tagName;
                    }
                    rightViewInvokeLog("2");
                } else if (v == mCenterImageView || (h5Fragment != null && v == h5Fragment.mCenterTitle)) {
                    sender = centerBtnItem;
                    if (sender != null) {
                        tag = sender.tagName;
                    }
                    centerViewInvokeLog("maintitle");
                } else if (v == mCommonTitleviewBtnLeft || v == mCommonTitleviewBtnLeftIconfont || v == mLeftTitle || v == mCommonTransparentTitleviewBtnLeft || v == mCommonTransparentTitleviewBtnLeftIconfont) {
                    if (leftBtnItem != null) {
                        tag = leftBtnItem.tagName;
                        sender = leftBtnItem;
                    }
                    leftBackViewInvokeLog();
                }
                // With isHyplugin set, the page receives one generic event that carries the tag
                // and the fixed call_from value, and none of the native actions below run.
                // JSONObject.put removes a key when given null, so param is never present and
                // tagname is absent when tag is null.
                if (isHyplugin) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("tagname", tag);
                        jsonObject.put("call_from", "refresh_nav_bar");
                        jsonObject.put("param", null);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    callBackToH5("c_global_onNavigatorClick", jsonObject);
                    UbtCollectUtils.collectClick(v);
                    AppMethodBeat.o(72935);
                    return;
                }
                // The back tag replays a KEYCODE_BACK key-down on the activity, so it goes through
                // the activity's own back handling. Nothing happens unless the activity is the
                // base activity type tested here.
                if (H5NavBarPlugin.kBackTagName.equalsIgnoreCase(tag)) {
                    if (h5Fragment != null && h5Fragment.getActivity() instanceof CtripBaseActivity) {
                        KeyEvent keyEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
                        h5Fragment.getActivity().onKeyDown(KeyEvent.KEYCODE_BACK, keyEvent);
                    }
                } else if ("call".equalsIgnoreCase(tag) || "call_text".equalsIgnoreCase(tag)) {
                    String title = null;
                    String businessCode = null;
                    String pageId = null;
                    if (sender != null) {
                        title = sender.title;
                        businessCode = sender.businessCode;
                        pageId = sender.pageId;
                    }
                    if (h5Activity != null) {
                        Bus.callData(h5Activity, "call/goCall", h5Activity, title, businessCode, pageId);
                    }
                } else {
                    // Any other tag, including null for an unbound slot, is echoed back to the
                    // page as a callback named by that tag, with no payload.
                    callBackToH5(tag, null);
                }
                UbtCollectUtils.collectClick(v);
                AppMethodBeat.o(72935);
            }
        };
        paddingRecord = new HashMap<Integer, Boolean>();
        AppMethodBeat.o(72951);
    }

    /**
     * Logs the c_finish action with the given action code. The key is spelled plantform, like in
     * the other log helpers here, and changing it would change what the logs record.
     */
    private void rightViewInvokeLog(String index) {
        AppMethodBeat.i(73000);
        if (PatchProxy.proxy(new Object[]{index}, this, changeQuickRedirect, false, 11592,
                new Class[]{String.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(73000);
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("plantform", "Hybrid");
        map.put("action", index);
        UBTLogUtil.logAction("c_finish", map);
        AppMethodBeat.o(73000);
    }

    /**
     * Logs a center tap as c_titlebar_main with the given type; clickListener passes maintitle.
     */
    private void centerViewInvokeLog(String main) {
        AppMethodBeat.i(73002);
        if (PatchProxy.proxy(new Object[]{main}, this, changeQuickRedirect, false, 11594,
                new Class[]{String.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(73002);
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("plantform", "Hybrid");
        map.put("type", main);
        UBTLogUtil.logAction("c_titlebar_main", map);
        AppMethodBeat.o(73002);
    }

    /**
     * Logs a left-button tap as c_back. It is called for every left-slot tap, whether or not an
     * item is bound.
     */
    private void leftBackViewInvokeLog() {
        AppMethodBeat.i(73001);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11593,
                new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(73001);
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("plantform", "Hybrid");
        UBTLogUtil.logAction("c_back", map);
        AppMethodBeat.o(73001);
    }

    /**
     * Unlike the tap loggers, this records a trace rather than an action, naming which center
     * layout refresh built: tab, maintitle or main_sub_title.
     */
    private void titleViewInvokeLog(String title) {
        AppMethodBeat.i(73003);
        if (PatchProxy.proxy(new Object[]{title}, this, changeQuickRedirect, false, 11595,
                new Class[]{String.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(73003);
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("plantform", "Hybrid");
        map.put("main", title);
        UBTLogUtil.logTrace("o_titlebar_call", map);
        AppMethodBeat.o(73003);
    }

    /**
     * Normalizes a page-supplied button color for the bar theme. Empty input or a null theme gives
     * an empty string, and a color equal to the bar background is returned unchanged. Otherwise
     * blue bars force #ffffff, while gray and white bars keep #099dfe and turn anything else into
     * #333333. Any other theme gives an empty string. Example: on a gray bar, #ff0000 gives
     * #333333 and #099dfe stays #099dfe.
     */
    private static String checkButtonColor(H5TitleBarEnum title, String colorStr) {
        AppMethodBeat.i(72985);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{title, colorStr}, null, changeQuickRedirect, true, 11577, new Class[]{H5TitleBarEnum.class, String.class}, String.class);
        if (proxyResult.isSupported) {
            String str = (String) proxyResult.result;
            AppMethodBeat.o(72985);
            return str;
        }
        String color = "";
        if (!StringUtil.isEmpty(colorStr)) {
            if (title == null) {
                AppMethodBeat.o(72985);
                return "";
            }
            // This pass-through lets refreshBackBtn recognize a color equal to the background and
            // make the back glyph transparent.
            if (title.getBackgroundColor() == H5NavBarPlugin.parseColor(colorStr)) {
                AppMethodBeat.o(72985);
                return colorStr;
            }
            if (title == H5TitleBarEnum.BLUE_TITLE_BAR) {
                color = "#ffffff";
            } else if (title == H5TitleBarEnum.GRAY_TITLE_BAR) {
                color = StringUtil.equals(colorStr, "#099dfe") ? colorStr : "#333333";
            } else if (title == H5TitleBarEnum.WHITE_TITLE_BAR) {
                color = StringUtil.equals(colorStr, "#099dfe") ? colorStr : "#333333";
            }
        }
        AppMethodBeat.o(72985);
        return color;
    }

    /**
     * Picks the glyph color for an icon-font button. On white or gray bars the result is #0086F6
     * when the item color is #099dfe or #0086F6, and #333333 otherwise. Blue bars get opaque
     * white, and any other theme, including null, keeps currentColor. Example: on a gray bar, an
     * item color of #099dfe is kept by checkButtonColor, so the glyph is drawn in #0086F6.
     */
    private int formatIconColor(H5TitleBarEnum title, NavBarItem item, int currentColor) {
        AppMethodBeat.i(72969);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{title, item, new Integer(currentColor)}, this, changeQuickRedirect, false, 11561, new Class[]{H5TitleBarEnum.class, NavBarItem.class, int.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            int intValue = ((Integer) proxyResult.result).intValue();
            AppMethodBeat.o(72969);
            return intValue;
        }
        int tempColor = currentColor;
        boolean isHighLight = false;
        if (item != null && (StringUtil.equals("#099dfe", item.color) || StringUtil.equals("#0086F6", item.color))) {
            isHighLight = true;
        }
        if (title == H5TitleBarEnum.WHITE_TITLE_BAR || title == H5TitleBarEnum.GRAY_TITLE_BAR) {
            tempColor = isHighLight ? H5NavBarPlugin.parseColor("#0086F6") : H5NavBarPlugin.parseColor("#333333");
        } else if (title == H5TitleBarEnum.BLUE_TITLE_BAR) {
            tempColor = 0xffffffff;
        }
        AppMethodBeat.o(72969);
        return tempColor;
    }

    /**
     * One button as described by the page. getNavItemListFromJsonArray fills most fields from
     * JSON, and updateImagesByTagName adds image ids and icon-font data for known tags. The left
     * and right renderers then try the icon font first, then the image resource, then the local
     * file, then the remote URL.
     */
    public static class NavBarItem {

        public static ChangeQuickRedirect changeQuickRedirect;
        public int conversation;
        public boolean isDisable;
        public String imagePath;
        public String pressedImagePath;
        public String tagName;
        public String title;
        /**
         * Drawable resource id, or -1 or 0 when no resource was found. The renderers treat any
         * value not above 0 as no image.
         */
        public int imageResId;
        public int pressedImageId;
        /**
         * Already normalized by checkButtonColor, so it holds an empty string, the page's value or
         * a theme default. It is used for tinting, for text color and for the highlight test.
         */
        public String color;
        public int imageTintColor = -1;
        public String iconfontFamily;
        public String iconfontCode;
        public int iconfontTextSize;
        /**
         * Caption drawn under the glyph. The tag table gives it a leading newline, which
         * showIconFontWithItem uses to split the glyph size from the caption size.
         */
        public String iconfontText;
        public String subtitle;
        public String highlightColor;
        /**
         * From badgeNumber, default 0. It is shown as the number for 1 to 99, as ... from 100 up,
         * and hidden otherwise.
         */
        public int badgeNum;
        public String pageId;
        public String businessCode;
        public String param;
        public String httpImageUrl;
        /**
         * When set to 1, a remote-only image gets 5dp padding on all sides once it has loaded.
         */
        public String alignSideBox;

        /**
         * Resolves a page-relative image name by plain concatenation onto the web app root that
         * H5URL.getHybridWebappAbsolutePath gives for that name. Null or empty names give null.
         */
        public String imageAbsolutePath(String imageName) {
            AppMethodBeat.i(72950);
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{imageName}, this, changeQuickRedirect, false, 11624, new Class[]{String.class}, String.class);
            if (proxyResult.isSupported) {
                String str = (String) proxyResult.result;
                AppMethodBeat.o(72950);
                return str;
            }
            if (StringUtil.emptyOrNull(imageName)) {
                AppMethodBeat.o(72950);
                return null;
            }
            String rootPath = H5URL.getHybridWebappAbsolutePath(imageName);
            String imagePath = rootPath + imageName;
            AppMethodBeat.o(72950);
            return imagePath;
        }
    }

    @Override
    public void init(H5WebView webView) {
        AppMethodBeat.i(72952);
        if (PatchProxy.proxy(new Object[]{webView}, this, changeQuickRedirect, false, 11544, new Class[]{H5WebView.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(72952);
            return;
        }
        // Only the listener is registered here; views are looked up lazily on the first refresh.
        webView.setNavEventListener(this);
        AppMethodBeat.o(72952);
    }

    /**
     * Maps a drawable name to its resource id in the app package. Empty names give -1, and names
     * not found give 0 from getIdentifier. Each non-empty lookup is also logged as a dev trace
     * with its name and the caller label shown. FoundationContextHolder.context must be set.
     */
    public static int getResourceIdByName(String imgName) {
        AppMethodBeat.i(72962);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{imgName}, null, changeQuickRedirect, true, 11554, new Class[]{String.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            int intValue = ((Integer) proxyResult.result).intValue();
            AppMethodBeat.o(72962);
            return intValue;
        }
        if (StringUtil.emptyOrNull(imgName)) {
            AppMethodBeat.o(72962);
            return -1;
        }
        Context context = FoundationContextHolder.context;
        if (imgName != null) {
            Map<String, Object> traceMap = new HashMap<String, Object>();
            traceMap.put("name", imgName);
            traceMap.put("from", "H5NavBarPluginV2_getResourceIdByName");
            UBTLogUtil.logDevTrace("base_rn_call_method", traceMap);
        }
        int identifier = context.getResources().getIdentifier(imgName, "drawable", context.getPackageName());
        AppMethodBeat.o(72962);
        return identifier;
    }


    /**
     * Returns the Color.parseColor result, or 0 for empty text and for text it rejects, such as an
     * unknown name. Callers treat 0 as no color, so a valid fully transparent value such as
     * #00000000 cannot be told apart from none.
     */
    private static int parseColor(String colorStr) {
        AppMethodBeat.i(72972);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{colorStr}, null, changeQuickRedirect, true, 11564, new Class[]{String.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            int intValue = ((Integer) proxyResult.result).intValue();
            AppMethodBeat.o(72972);
            return intValue;
        }
        int color = 0;
        if (!StringUtil.isEmpty(colorStr)) {
            try {
                color = Color.parseColor(colorStr);
            } catch (Exception e) {
            }
        }
        AppMethodBeat.o(72972);
        return color;
    }


    /**
     * Only the style name black produces a color, #333333. Anything else, including an empty
     * string, gives 0, which is still passed on as the tab indicator line color.
     */
    private static int parseCenterTabsLineColor(String colorStr) {
        AppMethodBeat.i(72999);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{colorStr}, null, changeQuickRedirect, true, 11591, new Class[]{String.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            int intValue = ((Integer) proxyResult.result).intValue();
            AppMethodBeat.o(72999);
            return intValue;
        }
        int color = 0;
        if (!StringUtil.isEmpty(colorStr)) {
            try {
                if ("black".equals(colorStr)) {
                    color = Color.parseColor("#333333");
                }
            } catch (Exception e) {
            }
        }
        AppMethodBeat.o(72999);
        return color;
    }

    /**
     * Builds title and subtitle text sized with plain integers through the spannable helper.
     * Without mContext it returns an empty builder.
     */
    private SpannableStringBuilder getSpannableString(String string, String subString, int size, int subSize) {
        AppMethodBeat.i(72963);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{string, subString, new Integer(size), new Integer(subSize)}, this, changeQuickRedirect, false, 11555, new Class[]{String.class, String.class, Integer.TYPE, Integer.TYPE}, SpannableStringBuilder.class);
        if (proxyResult.isSupported) {
            SpannableStringBuilder spannableStringBuilder = (SpannableStringBuilder) proxyResult.result;
            AppMethodBeat.o(72963);
            return spannableStringBuilder;
        }
        if (mContext != null) {
            CtripSpannableUtil h5SpannableUtil = new CtripSpannableUtil(mContext);
            SpannableStringBuilder spannableStringBuilder = h5SpannableUtil.getSpannableString(string, subString, size, subSize);
            AppMethodBeat.o(72963);
            return spannableStringBuilder;
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("");
        AppMethodBeat.o(72963);
        return spannableStringBuilder;
    }

    /**
     * Map-driven variant: keys such as titleColor, subTitleColor, titleSize and subTitleSize are
     * passed through, and a resourceId entry switches to the helper's image-aware builder. Without
     * mContext it returns an empty builder, which would leave the title blank.
     */
    private SpannableStringBuilder getSpannableString(String string, String subString, Map<String, Integer> textAttr) {
        AppMethodBeat.i(72964);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{string, subString, textAttr}, this, changeQuickRedirect, false, 11556, new Class[]{String.class, String.class, Map.class}, SpannableStringBuilder.class);
        if (proxyResult.isSupported) {
            SpannableStringBuilder spannableStringBuilder = (SpannableStringBuilder) proxyResult.result;
            AppMethodBeat.o(72964);
            return spannableStringBuilder;
        }
        if (mContext != null) {
            CtripSpannableUtil h5SpannableUtil = new CtripSpannableUtil(mContext);
            if (textAttr != null && textAttr.get("resourceId") != null) {
                SpannableStringBuilder spannableStringBuilder = h5SpannableUtil.getSpannableStringWithImage(string, textAttr.get("resourceId").intValue(), subString, textAttr);
                AppMethodBeat.o(72964);
                return spannableStringBuilder;
            }
            SpannableStringBuilder spannableStringBuilder = h5SpannableUtil.getSpannableString(string, subString, textAttr);
            AppMethodBeat.o(72964);
            return spannableStringBuilder;
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("");
        AppMethodBeat.o(72964);
        return spannableStringBuilder;
    }

    /**
     * Before measuring, the view is set to 18sp unless its pixel text size already equals 18
     * converted from dip, so the paint measures at that size and the view keeps it afterwards. The
     * two units agree only at the default font scale. Returns true when the measured width reaches
     * maxWidth.
     */
    private boolean isOverTextView(String string, TextView textview, int maxWidth) {
        AppMethodBeat.i(72958);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{string, textview, new Integer(maxWidth)}, this, changeQuickRedirect, false, 11550, new Class[]{String.class, TextView.class, Integer.TYPE}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            boolean booleanValue = ((Boolean) proxyResult.result).booleanValue();
            AppMethodBeat.o(72958);
            return booleanValue;
        }
        if (textview.getTextSize() != DeviceUtil.getPixelFromDip(18.0f)) {
            textview.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        }
        int textWidth = (int) textview.getPaint().measureText(string);
        boolean flags = textWidth >= maxWidth;
        AppMethodBeat.o(72958);
        return flags;
    }

    /**
     * Sets a one-line title and picks its size by width. The available width is the screen width
     * minus two 70dp side columns: on a 1080px screen at density 3 that is 1080 - 2 x 210 = 660px.
     * A title measuring 660px or more at 18sp gets 14sp, and a shorter one gets 18sp. A null title
     * changes nothing, and mContext must be set.
     */
    private void setTitleText(CharSequence title) {
        AppMethodBeat.i(72961);
        if (PatchProxy.proxy(new Object[]{title}, this, changeQuickRedirect, false, 11553, new Class[]{CharSequence.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(72961);
            return;
        }
        if (title == null) {
            AppMethodBeat.o(72961);
            return;
        }
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        int realLeftButtonWidth = 70;
        int currentWidth = dm.widthPixels - DeviceInfoUtil.getPixelFromDip(dm, realLeftButtonWidth) * 2;
        TextView titleTextView = null;
        if (h5Fragment != null) {
            titleTextView = h5Fragment.mCenterTitle;
        }
        if (titleTextView != null) {
            // Text size is left unchanged in aging accessible mode
            if (!FoundationLibConfig.getBaseInfoProvider().getAgingAccessibleMode()) {
                if (isOverTextView(title.toString(), titleTextView, currentWidth)) {
                    titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                } else {
                    titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                }
            }
            // Gravity, text and the theme title color are applied in aging mode too; only the size
            // choice is skipped there.
            titleTextView.setGravity(Gravity.CENTER);
            titleTextView.setText(title);
            if (h5Fragment != null) {
                titleTextView.setTextColor(h5Fragment.getH5TitleBarEnum().getTitleColor());
            }
        }
        AppMethodBeat.o(72961);
    }

    /**
     * Draws a title and subtitle on two lines, starting from title size 17 and subtitle size 14 in
     * the map. Nothing happens without a fragment theme, and mContext must be set.
     */
    public void setTextTitleSize(String title, String subTitle) {
        AppMethodBeat.i(72959);
        if (PatchProxy.proxy(new Object[]{title, subTitle}, this, changeQuickRedirect, false, 11551, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(72959);
            return;
        }
        H5TitleBarEnum settingTitleBar = null;
        if (h5Fragment != null) {
            settingTitleBar = h5Fragment.getH5TitleBarEnum();
        }
        if (settingTitleBar != null) {
            int titleColor = settingTitleBar.getTitleColor();
            int subTitleColor = settingTitleBar.getSubTitleColor();
            Map<String, Integer> map = new HashMap<String, Integer>();
            map.put("titleColor", titleColor);
            map.put("subTitleColor", subTitleColor);
            map.put("titleSize", 17);
            map.put("subTitleSize", 14);
            SpannableStringBuilder sb = getSpannableString(title + "\n", subTitle, map);
            DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
            int realLeftButtonWidth = 70;
            int currentWidth = dm.widthPixels - DeviceInfoUtil.getPixelFromDip(dm, realLeftButtonWidth) * 2;
            TextView titleTextView = null;
            if (h5Fragment != null) {
                titleTextView = h5Fragment.mCenterTitle;
            }
            // titleTextView comes from h5Fragment, which is non-null on this path. The plain text
            // is measured with the view's current paint, newline and subtitle included, before the
            // view's size is set below.
            float textWidth = titleTextView.getPaint().measureText(sb.toString());
            if (textWidth > currentWidth) {
                titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                titleTextView.setTextColor(titleColor);
                // Ratio thresholds are checked largest first: above 2 gives title 15 and subtitle
                // 11, above 1.5 gives subtitle 12, above 1.3 gives subtitle 13, and otherwise the
                // starting sizes stay. Example: a width of 660px and text of 900px give 1.36, so
                // only the subtitle shrinks to 13; text of 1400px gives 2.12, so both shrink.
                if (textWidth / currentWidth - 2 > 0) {
                    map.put("titleSize", 15);
                    map.put("subTitleSize", 11);
                    sb = getSpannableString(title + "\n", subTitle, map);
                } else if (textWidth / currentWidth - 1.5 > 0) {
                    map.put("subTitleSize", 12);
                    sb = getSpannableString(title + "\n", subTitle, map);
                } else if (textWidth / currentWidth - 1.3 > 0) {
                    map.put("subTitleSize", 13);
                    sb = getSpannableString(title + "\n", subTitle, map);
                }
            } else {
                titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                titleTextView.setTextColor(titleColor);
            }
            titleTextView.setGravity(Gravity.CENTER);
            titleTextView.setText(sb);
        }
        AppMethodBeat.o(72959);
    }

    /**
     * Uses the same sizing as setTextTitleSize, but with an image resource spanned into the title.
     * The title is followed by two spaces, and the newline is carried at the start of the subtitle
     * part instead.
     */
    public void setTextTitleSizeWithImage(String title, String subTitle, int imageId, String imageIconColor) {
        AppMethodBeat.i(72960);
        if (PatchProxy.proxy(new Object[]{title, subTitle, new Integer(imageId), imageIconColor}, this, changeQuickRedirect, false, 11552, new Class[]{String.class, String.class, Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(72960);
            return;
        }
        H5TitleBarEnum settingTitleBar = null;
        if (h5Fragment != null) {
            settingTitleBar = h5Fragment.getH5TitleBarEnum();
        }
        if (settingTitleBar != null) {
            int titleColor = settingTitleBar.getTitleColor();
            int subTitleColor = settingTitleBar.getSubTitleColor();
            Map<String, Integer> map = new HashMap<String, Integer>();
            map.put("titleColor", titleColor);
            map.put("subTitleColor", subTitleColor);
            map.put("titleSize", 17);
            map.put("subTitleSize", 14);
            map.put("resourceId", imageId);
            // The image tint comes from imageIconColor. Empty or unparsable text gives 0, and 0
            // falls back to the theme title color. Example: a null color on a blue bar uses the
            // blue bar's title color.
            int imagecolor = StringUtil.emptyOrNull(imageIconColor) ? 0 : H5NavBarPlugin.parseColor(imageIconColor);
            map.put("resourceIconColor", imagecolor == 0 ? settingTitleBar.getTitleColor() : imagecolor);
            SpannableStringBuilder sb = getSpannableString(title + "  ", "\n" + subTitle, map);
            DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
            int realLeftButtonWidth = 70;
            int currentWidth = dm.widthPixels - DeviceInfoUtil.getPixelFromDip(dm, realLeftButtonWidth) * 2;
            TextView titleTextView = null;
            if (h5Fragment != null) {
                titleTextView = h5Fragment.mCenterTitle;
            }
            float textWidth = titleTextView.getPaint().measureText(sb.toString());
            if (textWidth > currentWidth) {
                titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                titleTextView.setTextColor(titleColor);
                if (textWidth / currentWidth - 2 > 0) {
                    map.put("titleSize", 15);
                    map.put("subTitleSize", 11);
                    sb = getSpannableString(title + "  ", "\n" + subTitle, map);
                } else if (textWidth / currentWidth - 1.5 > 0) {
                    map.put("subTitleSize", 12);
                    sb = getSpannableString(title + "  ", "\n" + subTitle, map);
                } else if (textWidth / currentWidth - 1.3 > 0) {
                    map.put("subTitleSize", 13);
                    sb = getSpannableString(title + "  ", "\n" + subTitle, map);
                }
            } else {
                titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                titleTextView.setTextColor(titleColor);
            }
            titleTextView.setGravity(Gravity.CENTER);
            titleTextView.setText(sb);
        }
        AppMethodBeat.o(72960);
    }

    /**
     * Sets width and height in dp on the view's existing layout params, which must already exist.
     * A null view is ignored.
     */
    private void setIconSize(View view, int width, int height) {
        AppMethodBeat.i(72967);
        if (PatchProxy.proxy(new Object[]{view, new Integer(width), new Integer(height)}, this, changeQuickRedirect, false, 11559, new Class[]{View.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(72967);
            return;
        }
        if (view != null) {
            view.getLayoutParams().width = DeviceInfoUtil.getPixelFromDip(width);
            view.getLayoutParams().height = DeviceInfoUtil.getPixelFromDip(height);
            view.setLayoutParams(view.getLayoutParams());
        }
        AppMethodBeat.o(72967);
    }

    /**
     * Shows an item as an icon-font glyph when the item and the icon-font view both exist and the
     * item has an iconfontCode; the result is then true. Otherwise the icon-font view is set GONE,
     * and the result is whatever showImageButtonWithItem returns for the paired ImageView.
     */
    private boolean showIconFontWithItem(NavBarItem item, ImageView imgView, IconFontView iconfontView) {
        AppMethodBeat.i(72968);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{item, imgView, iconfontView}, this, changeQuickRedirect, false, 11560, new Class[]{NavBarItem.class, ImageView.class, IconFontView.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            boolean booleanValue = ((Boolean) proxyResult.result).booleanValue();
            AppMethodBeat.o(72968);
            return booleanValue;
        }
        boolean isImageBtn = true;
        if (item != null && iconfontView != null && !StringUtil.emptyOrNull(item.iconfontCode)) {
            iconfontView.setVisibility(View.VISIBLE);
            // Icon with a caption line below it
            if (!StringUtil.emptyOrNull(item.iconfontText)) {
                // Captioned glyphs get 6dp padding. Example: a one-character code plus a caption
                // starting with a newline puts the newline at index 1, so index 0 to 1 is drawn at
                // 20dp and index 2 to the end at 10dp; the newline itself has no size span.
                int padding = DeviceInfoUtil.getPixelFromDip(6);
                iconfontView.setPadding(padding, padding, padding, padding);
                String txtString = item.iconfontCode + item.iconfontText;
                int lineIndex = txtString.indexOf("\n");
                SpannableStringBuilder spannableStr = new SpannableStringBuilder(txtString);
                spannableStr.setSpan(new AbsoluteSizeSpan(DeviceUtil.getPixelFromDip(20)), 0, lineIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableStr.setSpan(new AbsoluteSizeSpan(DeviceUtil.getPixelFromDip(10)), lineIndex + 1, txtString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                iconfontView.setText(spannableStr);
                iconfontView.setLineSpacing(2, 1);
            } else {
                // Without a caption, the view's own setCode draws the glyph.
                iconfontView.setCode(item.iconfontCode);
            }
            // The glyph color starts from the theme's icon color and is then adjusted by
            // formatIconColor. Without a fragment, the view keeps its previous color.
            if (h5Fragment != null) {
                iconfontView.setTextColor(formatIconColor(h5Fragment.getH5TitleBarEnum(), item, h5Fragment.getH5TitleBarEnum().getIconColor()));
            }
        } else {
            if (iconfontView != null) {
                iconfontView.setVisibility(View.GONE);
            }
            isImageBtn = showImageButtonWithItem(item, imgView);
        }
        AppMethodBeat.o(72968);
        return isImageBtn;
    }

    /**
     * Fills an ImageView from the first usable source: a drawable resource id above 0, then a
     * local file under the web app root, then a remote URL. Returns true once a source is chosen,
     * even for a remote image still loading. Returns false when the item or view is null or no
     * source applies. A local file that cannot be decoded, with no URL to fall back on, leaves the
     * view INVISIBLE.
     */
    private boolean showImageButtonWithItem(final NavBarItem item, final ImageView imgView) {
        AppMethodBeat.i(72970);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{item, imgView}, this, changeQuickRedirect, false, 11562, new Class[]{NavBarItem.class, ImageView.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            boolean booleanValue = ((Boolean) proxyResult.result).booleanValue();
            AppMethodBeat.o(72970);
            return booleanValue;
        }
        if (item != null && imgView != null) {
            boolean isSetImgView = false;
            if (item.imageResId > 0) {
                imgView.setVisibility(View.VISIBLE);
                BitmapDrawable normalBitmapDrawable = null;
                BitmapDrawable pressedBitmapDrawable = null;
                StateListDrawable stateListDrawable = new StateListDrawable();
                if (item.pressedImageId > 0) {
                    // Resources are cast to BitmapDrawable, so they must be bitmap drawables;
                    // getBitmap is read from the normal image below.
                    pressedBitmapDrawable = (BitmapDrawable) mContext.getResources().getDrawable(item.pressedImageId);
                }
                if (item.imageResId > 0) {
                    normalBitmapDrawable = (BitmapDrawable) mContext.getResources().getDrawable(item.imageResId);
                    // For the two right image slots only, this condition reduces to: paddingRecord
                    // does not hold true for this view id. Example: with left padding 8px and a 40
                    // x 32 bitmap, the larger side 40 is at most 44, so padding becomes 16px on
                    // all sides and the id is recorded. A later 48px image is left alone and
                    // records nothing.
                    if ((imgView.getId() == 2131231334 || imgView.getId() == 2131231337) && (paddingRecord.size() == 0 || (paddingRecord.size() > 0 && (paddingRecord.get(imgView.getId()) != null && !paddingRecord.get(imgView.getId()).booleanValue() || paddingRecord.get(imgView.getId()) == null)))) {
                        // The larger bitmap side, in pixels, is what is compared with the limit of
                        // 44.
                        int imgHeight = Math.max(normalBitmapDrawable.getBitmap().getHeight(), normalBitmapDrawable.getBitmap().getWidth());
                        LogUtil.d("WW", "hybrid Drawable " + item.imagePath + " height = " + imgHeight);
                        LogUtil.d("WW", "native imgView height = " + imgView.getHeight() + " native imgView.getPaddingLeft() = " + imgView.getPaddingLeft());
                        if (imgHeight <= 44) {
                            // Small images get doubled padding, once per view
                            int paddingLef = imgView.getPaddingLeft() * 2;
                            imgView.setPadding(paddingLef, paddingLef, paddingLef, paddingLef);
                            paddingRecord.put(imgView.getId(), true);
                        }
                    }
                }
                // The pressed state must be added before the empty default state, because a
                // StateListDrawable uses the first entry that matches and an empty state set
                // matches everything.
                if (pressedBitmapDrawable != null) {
                    stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, pressedBitmapDrawable);
                }
                if (normalBitmapDrawable != null) {
                    stateListDrawable.addState(new int[]{}, normalBitmapDrawable);
                }
                // Resource and file images are tinted here; remote bitmaps set in the load
                // callbacks below are not.
                showDrawableWithTintColorIfNeed(item, stateListDrawable, imgView);
                isSetImgView = true;
            } else if (!StringUtil.emptyOrNull(item.imagePath)) {
                imgView.setVisibility(View.VISIBLE);
                BitmapDrawable normalBitmapDrawable = null;
                BitmapDrawable pressedBitmapDrawable = null;
                StateListDrawable stateListDrawable = new StateListDrawable();
                if (!StringUtil.emptyOrNull(item.pressedImagePath)) {
                    // Local paths are resolved with imageAbsolutePath and decoded synchronously on
                    // the UI thread. A missing or undecodable file yields null.
                    pressedBitmapDrawable = (BitmapDrawable) Drawable.createFromPath(item.imageAbsolutePath(item.pressedImagePath));
                }
                if (!StringUtil.emptyOrNull(item.imagePath)) {
                    normalBitmapDrawable = (BitmapDrawable) Drawable.createFromPath(item.imageAbsolutePath(item.imagePath));
                    if (normalBitmapDrawable != null && (imgView.getId() == 2131231334 || imgView.getId() == 2131231337) && (paddingRecord.size() == 0 || (paddingRecord.size() > 0 && (paddingRecord.get(imgView.getId()) != null && !paddingRecord.get(imgView.getId()).booleanValue() || paddingRecord.get(imgView.getId()) == null)))) {
                        int imgHeight = Math.max(normalBitmapDrawable.getBitmap().getHeight(), normalBitmapDrawable.getBitmap().getWidth());
                        LogUtil.d("WW", "hybrid Drawable " + item.imagePath + " height = " + imgHeight + "  imageView.getPaddingLeft() = " + imgView.getPaddingLeft());
                        if (imgHeight <= 44) {
                            // Small images get doubled padding, once per view
                            int paddingLef = imgView.getPaddingLeft() * 2;
                            // When left padding is 0, double the right padding is used instead. If
                            // both are 0, the padding stays 0 while the id is still recorded.
                            paddingLef = paddingLef == 0 ? (int) (imgView.getPaddingRight() * 2) : paddingLef;
                            imgView.setPadding(paddingLef, paddingLef, paddingLef, paddingLef);
                            paddingRecord.put(imgView.getId(), true);
                        }
                    }
                }
                // Only a decoded normal image is shown. A pressed image on its own is ignored, and
                // the remote URL is tried next.
                if (normalBitmapDrawable != null) {
                    if (pressedBitmapDrawable != null) {
                        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, pressedBitmapDrawable);
                    }
                    if (normalBitmapDrawable != null) {
                        stateListDrawable.addState(new int[]{}, normalBitmapDrawable);
                    }
                    showDrawableWithTintColorIfNeed(item, stateListDrawable, imgView);
                    isSetImgView = true;
                } else if (!StringUtil.emptyOrNull(item.httpImageUrl)) {
                    // Only completion has an effect here: the view becomes visible and shows the
                    // bitmap when one arrives, while a failed load changes nothing.
                    CtripImageLoader.getInstance().loadBitmap(item.httpImageUrl, new ImageLoadListener() {
                        @Override
                        public void onLoadingStarted(String uri, ImageView view) {
                        }

                        @Override
                        public void onLoadingFailed(String uri, ImageView view, Throwable e) {

                        }

                        @Override
                        public void onLoadingComplete(String uri, ImageView view, Bitmap bitmap) {
                            AppMethodBeat.i(72942);
                            if (PatchProxy.proxy(new Object[]{uri, view, bitmap}, this, changeQuickRedirect, false, 11616, new Class[]{String.class, ImageView.class, Bitmap.class}, Void.TYPE).isSupported) {
                                AppMethodBeat.o(72942);
                                return;
                            }
                            imgView.setVisibility(View.VISIBLE);
                            CtripImageInfo ctripImageInfo = new CtripImageInfo();
                            if (bitmap != null) {
                                imgView.setImageBitmap(bitmap);
                                ctripImageInfo.setHeight(bitmap.getHeight());
                                ctripImageInfo.setWidth(bitmap.getWidth());
                            }
                            AppMethodBeat.o(72942);
                        }
                    });
                    isSetImgView = true;
                } else {
                    imgView.setVisibility(View.INVISIBLE);
                }
            } else if (!StringUtil.emptyOrNull(item.httpImageUrl)) {
                // Remote-only source: the callback is the same as the one above, plus the
                // alignSideBox padding.
                CtripImageLoader.getInstance().loadBitmap(item.httpImageUrl, new ImageLoadListener() {
                    @Override
                    public void onLoadingStarted(String uri, ImageView view) {
                    }

                    @Override
                    public void onLoadingFailed(String uri, ImageView view, Throwable e) {

                    }

                    @Override
                    public void onLoadingComplete(String uri, ImageView view, Bitmap bitmap) {
                        AppMethodBeat.i(72943);
                        if (PatchProxy.proxy(new Object[]{uri, view, bitmap}, this, changeQuickRedirect, false, 11617, new Class[]{String.class, ImageView.class, Bitmap.class}, Void.TYPE).isSupported) {
                            AppMethodBeat.o(72943);
                            return;
                        }
                        imgView.setVisibility(View.VISIBLE);
                        CtripImageInfo ctripImageInfo = new CtripImageInfo();
                        if (bitmap != null) {
                            imgView.setImageBitmap(bitmap);
                            ctripImageInfo.setHeight(bitmap.getHeight());
                            ctripImageInfo.setWidth(bitmap.getWidth());
                        }

                        // With alignSideBox set to 1, the view gets a uniform 5dp padding after
                        // the bitmap is set, replacing whatever padding it had.
                        if ("1".equalsIgnoreCase(item.alignSideBox) && imgView != null) {

                            int paddingLeft = imgView.getPaddingLeft();

                            int paddingTop = imgView.getPaddingTop();
                            int padding = DeviceUtil.getPixelFromDip(5);
                            imgView.setPadding(padding, padding, padding, padding);

                        }

                        AppMethodBeat.o(72943);
                    }
                });
                isSetImgView = true;
            }
            AppMethodBeat.o(72970);
            return isSetImgView;
        }
        AppMethodBeat.o(72970);
        return false;
    }

    /**
     * Maps a view id to true once the small-image padding for that view has been doubled. Entries
     * are only ever added, so the doubling happens at most once per id for the plugin's lifetime.
     * Because each normal and transparent right button share an id, whichever is padded first
     * stops the other from being padded.
     */
    Map<Integer, Boolean> paddingRecord;


    /**
     * Applies a MULTIPLY color filter, which scales each channel of the image by the color: white
     * icon pixels become exactly the filter color, and darker pixels become darker still. The item
     * color wins when it parses to a nonzero value; otherwise the theme icon color is used.
     * Without a fragment, no filter is set. The view is then fit-centered and given the drawable.
     */
    private void showDrawableWithTintColorIfNeed(NavBarItem item, Drawable drawable, ImageView imgView) {
        AppMethodBeat.i(72971);
        if (PatchProxy.proxy(new Object[]{item, drawable, imgView}, this, changeQuickRedirect, false, 11563, new Class[]{NavBarItem.class, Drawable.class, ImageView.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(72971);
            return;
        }
        int tintColor = 0;
        if (item != null && !StringUtil.isEmpty(item.color)) {
            tintColor = H5NavBarPlugin.parseColor(item.color);
        }

        if (h5Fragment != null) {
            drawable.setColorFilter(new PorterDuffColorFilter(tintColor == 0 ? h5Fragment.getH5TitleBarEnum().getIconColor() : tintColor, PorterDuff.Mode.MULTIPLY));
        }

        imgView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imgView.setImageDrawable(drawable);
        AppMethodBeat.o(72971);
    }

    /**
     * Writes the badge for one slot; position indexes badgeNums and is 0 or 1. Example: 7 shows 7,
     * 100 or more shows ..., and 0 or a negative count hides the badge. item must not be null.
     */
    private void showRightBadgeNum(NavBarItem item, TextView[] badgeNums, int position) {
        AppMethodBeat.i(72973);
        if (PatchProxy.proxy(new Object[]{item, badgeNums, new Integer(position)}, this, changeQuickRedirect, false, 11565, new Class[]{NavBarItem.class, TextView[].class, Integer.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(72973);
            return;
        }
        if (item.badgeNum > 0) {
            badgeNums[position].setVisibility(View.VISIBLE);
            int num = item.badgeNum;
            if (num >= 100) {
                badgeNums[position].setText("...");
            } else {
                badgeNums[position].setText(String.valueOf(item.badgeNum));
            }
        } else {
            badgeNums[position].setVisibility(View.GONE);
        }
        AppMethodBeat.o(72973);
    }

    /**
     * Fills in image and icon-font data for known tag names, compared ignoring case. Each known
     * tag sets a drawable name and a glyph code, and the _text variants also set a caption that
     * starts with a newline, with caption size 10. Fields are written only when a value was
     * chosen, so unknown tags leave the item as parsed, while known tags replace the resource id
     * that came from a_icon.
     */
    public static void updateImagesByTagName(NavBarItem item) {
        AppMethodBeat.i(72953);
        if (PatchProxy.proxy(new Object[]{item}, null, changeQuickRedirect, true, 11545, new Class[]{NavBarItem.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(72953);
            return;
        }
        String imageName = "";
        String pressedImageName = "";
        String iconfontTextStr = "";
        String iconfontCode = "";
        int iconfontTextSize = 0;
        String tagName = item.tagName;
        // An empty or null tag leaves the item untouched. item itself must not be null.
        if (StringUtil.emptyOrNull(tagName)) {
            AppMethodBeat.o(72953);
            return;
        }
        if (tagName.equalsIgnoreCase("call") || tagName.equalsIgnoreCase("phone")) {
            imageName = "common_icon_phone";
            pressedImageName = "";
            iconfontCode = "\ue016";
        } else if (tagName.equalsIgnoreCase("call_text") || tagName.equalsIgnoreCase("phone_text")) {
            imageName = "common_icon_phone_text";
            pressedImageName = "";
            iconfontTextStr = "\n电话";
            iconfontCode = "\ue016";
            iconfontTextSize = 10;
        } else if (tagName.equalsIgnoreCase("home")) {
            imageName = "common_icon_home";
            pressedImageName = "";
            iconfontCode = "\ue01a";
        } else if (tagName.equalsIgnoreCase("home_text")) {
            imageName = "common_icon_home_text";
            pressedImageName = "";
            iconfontTextStr = "\n首页";
            iconfontCode = "\ue01a";
            iconfontTextSize = 10;
        } else if (tagName.equalsIgnoreCase("favorited")) {
            imageName = "common_icon_hybrid_favorite";
            pressedImageName = "";
            iconfontCode = "\ue019";
        } else if (tagName.equalsIgnoreCase("favorited_text")) {
            imageName = "common_icon_hybrid_favorite_text";
            pressedImageName = "";
            iconfontTextStr = "\n已收藏";
            iconfontCode = "\ue019";
            iconfontTextSize = 10;
        } else if (tagName.equalsIgnoreCase("favorite")) {
            imageName = "common_icon_hybrid_unfavorite";
            pressedImageName = "";
            iconfontCode = "\ue017";
        } else if (tagName.equalsIgnoreCase("favorite_text")) {
            imageName = "common_icon_hybrid_unfavorite_text";
            pressedImageName = "";
            iconfontTextStr = "\n收藏";
            iconfontCode = "\ue017";
            iconfontTextSize = 10;
        } else if (tagName.equalsIgnoreCase("share")) {
            imageName = "common_icon_hybrid_share";
            pressedImageName = "";
            iconfontCode = "\ue020";
        } else if (tagName.equalsIgnoreCase("share_text")) {
            imageName = "common_icon_hybrid_share_text";
            pressedImageName = "";
            iconfontTextStr = "\n分享";
            iconfontCode = "\ue020";
            iconfontTextSize = 10;
        } else if (tagName.equalsIgnoreCase("customer_service")) {
            imageName = "common_icon_customer_service";
            pressedImageName = "";
            iconfontCode = "\ue01f";
        } else if (tagName.equalsIgnoreCase("customer_service_text")) {
            imageName = "common_icon_customer_service_text";
            pressedImageName = "";
            iconfontTextStr = "\n咨询";
            iconfontCode = "\ue01f";
            iconfontTextSize = 10;
        } else if (tagName.equalsIgnoreCase(kMoreMyOrderTagName)) {
            imageName = "common_ico_sidebar_order";
            pressedImageName = "";
            iconfontCode = "\ue01c";
        } else if (tagName.equalsIgnoreCase(kMoreMessageCenterTagName)) {
            imageName = "common_ico_sidebar_message";
            pressedImageName = "";
            iconfontCode = "\ue0c3";
        } else if (tagName.equalsIgnoreCase("more_home")) {
            imageName = "common_ico_sidebar_home";
            pressedImageName = "";
            iconfontCode = "\ue01a";
        } else if (tagName.equalsIgnoreCase("more_my_favorite")) {
            imageName = "common_ico_sidebar_favourite";
            pressedImageName = "";
            iconfontCode = "\ue017";
        } else if (tagName.equalsIgnoreCase(kMoreTagName)) {
            imageName = "common_iconmorenormal";
            pressedImageName = "";
            iconfontCode = "\ue01b";
        } else if (tagName.equalsIgnoreCase(kMoreTextTagName)) {
            imageName = "common_iconmorenormal_text";
            pressedImageName = "";
            iconfontTextStr = "\n更多";
            iconfontCode = "\ue01b";
            iconfontTextSize = 10;
        } else if (tagName.equalsIgnoreCase("search")) {
            imageName = "common_iconzoomnormal";
            pressedImageName = "";
            iconfontCode = "\ue01e";
        } else if (tagName.equalsIgnoreCase("search_text")) {
            imageName = "common_iconzoomnormal_text";
            pressedImageName = "";
            iconfontTextStr = "\n搜索";
            iconfontCode = "\ue01e";
            iconfontTextSize = 10;
        } else if (tagName.equalsIgnoreCase(kMoreShareTagName)) {
            imageName = "common_ico_sidebar_share";
            pressedImageName = "";
            iconfontCode = "\ue020";
        } else if (tagName.equalsIgnoreCase(kMorePhoneTagName)) {
            imageName = "common_ico_sidebar_contact";
            pressedImageName = "";
            iconfontCode = "\ue016";
        } else if (tagName.equalsIgnoreCase("back")) {
            imageName = "common_btn_back_arrow";
            pressedImageName = "";
            iconfontCode = "\ue015";
        } else if (tagName.equalsIgnoreCase(kCityLocation)) {
            imageName = "change_salecity";
            pressedImageName = "";
            iconfontCode = "\ue00a";
        }
        // getResourceIdByName returns 0 when the name is not bundled, so a mapped tag can end with
        // imageResId 0, which the renderers treat as no image; the icon font then decides.
        if (!StringUtil.emptyOrNull(imageName)) {
            item.imageResId = H5NavBarPlugin.getResourceIdByName(imageName);
        }
        if (!StringUtil.emptyOrNull(pressedImageName)) {
            item.pressedImageId = H5NavBarPlugin.getResourceIdByName(pressedImageName);
        }
        // Every branch of the table sets a glyph code, so any recognized tag renders as an icon
        // font wherever an icon-font view is supplied.
        if (!StringUtil.emptyOrNull(iconfontCode)) {
            item.iconfontCode = iconfontCode;
        }
        if (!StringUtil.emptyOrNull(iconfontTextStr)) {
            item.iconfontText = iconfontTextStr;
        }
        if (iconfontTextSize > 0) {
            item.iconfontTextSize = iconfontTextSize;
        }
        AppMethodBeat.o(72953);
    }

    /**
     * Null-tolerant visibility helpers: showView makes the view VISIBLE, hideView keeps its layout
     * space with INVISIBLE, and goneView releases that space with GONE.
     */
    private void showView(View view) {
        AppMethodBeat.i(72955);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 11547,
                new Class[]{View.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(72955);
            return;
        }
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
        AppMethodBeat.o(72955);
    }

    private void hideView(View view) {
        AppMethodBeat.i(72956);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 11548,
                new Class[]{View.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(72956);
            return;
        }
        if (view != null) {
            view.setVisibility(View.INVISIBLE);
        }
        AppMethodBeat.o(72956);
    }

    private void goneView(View view) {
        AppMethodBeat.i(72957);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 11549,
                new Class[]{View.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(72957);
            return;
        }
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        AppMethodBeat.o(72957);
    }

    /**
     * Entry point for the page's navbar refresh. It logs the command and returns without a
     * callback when the activity is finishing. It reads isHyPlugin on the calling thread, posts
     * the view work to mHandler, and answers the page immediately with an empty callback, so the
     * reply can arrive before the bar has changed.
     */
    @JavascriptInterface
    @Override
    public void refresh(String url) {
        AppMethodBeat.i(72979);
        if (PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 11571, new Class[]{String.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(72979);
            return;
        }
        writeLog(url);
        if (h5Activity != null && h5Activity.isFinishing()) {
            AppMethodBeat.o(72979);
            return;
        }
        // H5URLCommand parses the URL into an arguments object and a callback tag; argumentsDict
        // may be null.
        final H5URLCommand command = new H5URLCommand(url);
        final JSONObject argumentsDict = command.getArgumentsDict();
        isHyplugin = argumentsDict != null && argumentsDict.optString("isHyPlugin").equals("true");
        mHandler.post(new Runnable() {
            public void run() {
                AppMethodBeat.i(72945);
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11619,
                        new Class[0], Void.TYPE).isSupported) {
                    AppMethodBeat.o(72945);
                    return;
                }
                // Views are looked up first so that the resets below have targets. Then every slot
                // item is cleared and the right and center buttons are hidden, so nothing from the
                // previous refresh survives unless this refresh sets it again.
                checkNavbarItems();
                isTransparentTitleBar = false;
                try {
                    centerBtnItem = null;
                    rightTxtBtnItem1 = null;
                    rightTxtBtnItem2 = null;
                    rightImgBtn1Item = null;
                    rightImgBtn2Item = null;
                    hideView(mRightButton1);
                    hideView(mRightButton2);
                    hideView(mRightTxtBtn1);
                    hideView(mRightTxtBtn2);
                    goneView(mCenterImageView);
                    goneView(mRightButton1Iconfont);
                    goneView(mRightButton2Iconfont);
                    hideView(mCenterGroupTab);
                    hideView(mCenterTitleGroupTab);
                    hideView(mCtripMessageBox);
                    hideView(mCTSideToolBox);
                    hideView(mRightTransparentButton1);
                    hideView(mRightTransparentButton2);
                    goneView(mRightTransparentButton1Iconfont);
                    goneView(mRightTransparentButton2Iconfont);
                    // The click listeners on the center image and title are removed here;
                    // refreshCenterButton adds them back.
                    mCenterImageView.setOnClickListener(null);
                    if (h5Fragment != null) {
                        h5Fragment.mCenterTitle.setOnClickListener(null);
                    }

                    // An empty navBarStyle leaves the fragment's style alone and the bar
                    // non-transparent. Any non-empty style is passed to the fragment, and only
                    // transparent, ignoring case, sets isTransparentTitleBar.
                    String navBarStyle = argumentsDict.optString("navBarStyle");
                    showRoundelForTransparent = argumentsDict.optBoolean("showRoundelForTransparent", false);
                    if (!StringUtil.isEmpty(navBarStyle)) {
                        isTransparentTitleBar = "transparent".equalsIgnoreCase(navBarStyle);
                        if (h5Fragment != null) {
                            h5Fragment.setNavBarStyle(navBarStyle, true, false);
                        }
                    }

                    // Both the line and the shadow default to shown. A missing or unparsable
                    // shadowBackground passes 0.
                    boolean showLine = argumentsDict.optBoolean("showLine", true);
                    boolean showShadowLine = argumentsDict.optBoolean("showShadow", true);
                    int shadowColor = parseColor(argumentsDict.optString("shadowBackground"));
                    if (h5Fragment != null) {
                        h5Fragment.setNavBarLineAndShadow(showLine, showShadowLine, shadowColor);
                    }

                    // Center content is chosen in priority order: the first centerButtons item,
                    // else centerTabButtons with at least two entries, else centerSegments with at
                    // least two, else the center array. Example: one tab button together with two
                    // segments shows the segments.
                    String title = null;
                    JSONArray center = argumentsDict.optJSONArray("centerButtons");
                    ArrayList<NavBarItem> centerItemList = getNavItemListFromJsonArray(center);
                    if (null != centerItemList && centerItemList.size() > 0) {
                        refreshCenterButton(centerItemList.get(0));
                    } else {
                        center = argumentsDict.optJSONArray("center");
                        JSONArray centerSegments = argumentsDict.optJSONArray("centerSegments");
                        JSONArray centerTabButtons = argumentsDict.optJSONArray("centerTabButtons");
                        String centerTabLineColorStyle = argumentsDict.optString("centerTabLineColorStyle", "");
                        ArrayList<NavBarItem> segmentsArray = getNavItemListFromJsonArray(centerSegments);
                        ArrayList<NavBarItem> segmentsTabArray = getNavItemListFromJsonArray(centerTabButtons);
                        //tab2
                        if (segmentsTabArray != null && segmentsTabArray.size() >= 2) {
                            ArrayList<String> tabItemArray = new ArrayList<String>();
                            ArrayList<String> tagNameList = new ArrayList<String>();
                            for (int i = 0; i < segmentsTabArray.size(); i++) {
                                tabItemArray.add(segmentsTabArray.get(i).title);
                                tagNameList.add(segmentsTabArray.get(i).tagName);
                            }
                            // The plain center title is hidden while a tab widget is shown.
                            if (h5Fragment != null) {
                                h5Fragment.mCenterTitle.setVisibility(View.INVISIBLE);
                            }
                            // The tab theme follows the bar. Gray and white bars get the matching
                            // theme and a line color from centerTabLineColorStyle, while any other
                            // bar, including none, uses the blue theme with line color 0.
                            CtripTitleGroupButton.TitleGroupColorEnum groupColor = CtripTitleGroupButton.TitleGroupColorEnum.BLUE_TITLE_BAR;
                            H5TitleBarEnum title1 = getSettingH5TitleBarEnum();
                            int lineColor = 0;
                            if (H5TitleBarEnum.GRAY_TITLE_BAR == title1) {
                                groupColor = CtripTitleGroupButton.TitleGroupColorEnum.GRAY_TITLE_BAR;
                                lineColor = parseCenterTabsLineColor(centerTabLineColorStyle);
                            } else if (H5TitleBarEnum.WHITE_TITLE_BAR == title1) {
                                groupColor = CtripTitleGroupButton.TitleGroupColorEnum.WHITE_TITLE_BAR;
                                lineColor = parseCenterTabsLineColor(centerTabLineColorStyle);
                            }
                            mCenterTitleGroupTab.setTheme(groupColor);
                            mCenterTitleGroupTab.setIndicatorLineColor(lineColor);
                            mCenterTitleGroupTab.setTabItemArrayText(tabItemArray);
                            mCenterTitleGroupTab.setTagNameList(tagNameList);
                            mCenterTitleGroupTab.setVisibility(View.VISIBLE);
                            titleViewInvokeLog("tab");
                        } else if (segmentsArray != null && segmentsArray.size() >= 2) {
                            ArrayList<String> tabItemArray = new ArrayList<String>();
                            ArrayList<String> tagNameList = new ArrayList<String>();
                            for (int i = 0; i < segmentsArray.size(); i++) {
                                tabItemArray.add(segmentsArray.get(i).title);
                                tagNameList.add(segmentsArray.get(i).tagName);
                            }
                            if (h5Fragment != null) {
                                h5Fragment.mCenterTitle.setVisibility(View.INVISIBLE);
                            }
                            mCenterGroupTab.setTabItemArrayText(tabItemArray);
                            mCenterGroupTab.setTagNameList(tagNameList);
                            mCenterGroupTab.setVisibility(View.VISIBLE);
                            titleViewInvokeLog("tab");
                        } else if (center != null) {
                            // A single center entry gives a plain title. With more entries, only a
                            // second entry tagged subtitle, ignoring case, builds the two-line
                            // title; any other second entry leaves the title text as it was.
                            int length = center.length();
                            JSONObject itemJSONObj = center.optJSONObject(0);
                            if (itemJSONObj != null) {
                                String value = itemJSONObj.optString("value", "");
                                if (length == 1) {
                                    title = value;
                                    setTitleText(title);
                                    if (h5Fragment != null) {
                                        h5Fragment.mCenterTitle.setVisibility(View.VISIBLE);
                                    }
                                    titleViewInvokeLog("maintitle");
                                } else if (length > 1) {
                                    JSONObject subItemJSON = center.optJSONObject(1);
                                    String tagname = subItemJSON.optString("tagname", "");
                                    if ("subtitle".equalsIgnoreCase(tagname)) {
                                        String sub = subItemJSON.optString("value", "");
                                        setTextTitleSize(value, sub);
                                        if (h5Fragment != null) {
                                            h5Fragment.mCenterTitle.setVisibility(View.VISIBLE);
                                        }
                                        titleViewInvokeLog("main_sub_title");
                                    }
                                }
                            }
                        }
                    }

                    // The theme title color is reapplied after any center layout, replacing the
                    // view-level color set by the title helpers.
                    if (h5Fragment != null) {
                        h5Fragment.mCenterTitle.setTextColor(h5Fragment.getH5TitleBarEnum().getTitleColor());
                    }

                    JSONArray rightButtonArray = argumentsDict.optJSONArray("right");
                    ArrayList<NavBarItem> rightButtonList = getNavItemListFromJsonArray(rightButtonArray);
                    // At most two right buttons are shown. Extra entries are dropped, and the
                    // first two keep their order.
                    if (rightButtonList != null && rightButtonList.size() > 2) {
                        rightButtonList = new ArrayList<NavBarItem>(rightButtonList.subList(0, 2));
                    }
                    if (rightButtonList != null) {
                        for (int index = 0; index < rightButtonList.size(); index++) {
                            NavBarItem item = rightButtonList.get(index);
                            if (item != null && !StringUtil.emptyOrNull(item.tagName) && (item.tagName.equalsIgnoreCase(kSideToolBoxTagName) || item.tagName.equalsIgnoreCase("more"))) {
                                break;
                            }
                        }
                    }
                    refreshRightNavbarItem(rightButtonList);
                    JSONArray leftBtnArray = argumentsDict.optJSONArray("left");
                    ArrayList<NavBarItem> leftButtonList = null;

                    // A missing left array defaults to a single back item, while an empty array
                    // parses to null and leaves the left slot unchanged.
                    if (leftBtnArray == null) {
                        leftButtonList = new ArrayList<NavBarItem>();
                        NavBarItem item = new NavBarItem();
                        item.tagName = "back";
                        leftButtonList.add(item);
                    } else {
                        leftButtonList = getNavItemListFromJsonArray(leftBtnArray);
                    }

                    refreshLeftNavbarItem(leftButtonList);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Focus returns to the web view after every posted refresh, including one that
                // stopped partway.
                if (h5Fragment != null && h5Fragment.mWebView != null) {
                    h5Fragment.mWebView.requestFocus();
                }
                AppMethodBeat.o(72945);
            }
        });
        // The page is answered right after posting, with no payload, whether or not the posted
        // work later succeeds.
        callBackToH5(command.getCallbackTagName(), null);
        AppMethodBeat.o(72979);
    }

    /**
     * Decides whether a home entry should show. The default is true, and the first item tagged
     * more_home, ignoring case, decides through its isDisable flag. Example: a list holding a
     * disabled more_home gives false, while an empty or null list gives true.
     */
    public static boolean checkShowHomeNavItem(ArrayList<NavBarItem> leftButtonList) {
        AppMethodBeat.i(72981);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{leftButtonList}, null, changeQuickRedirect, true, 11573, new Class[]{ArrayList.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            boolean booleanValue = ((Boolean) proxyResult.result).booleanValue();
            AppMethodBeat.o(72981);
            return booleanValue;
        }
        boolean isShowHome = true;
        if (null != leftButtonList) {
            for (int index = 0; index < leftButtonList.size(); index++) {
                NavBarItem item = leftButtonList.get(index);
                if (item != null && "more_home".equalsIgnoreCase(item.tagName)) {
                    isShowHome = !item.isDisable;
                    break;
                }
            }
        }
        AppMethodBeat.o(72981);
        return isShowHome;
    }

    /**
     * Returns a new list without more_home, more_message_center and disabled items, comparing tags
     * case-sensitively. A null input gives an empty list, and the input list is left as it was.
     */
    public static ArrayList<NavBarItem> filterHomeAndMessageCenterMenu(ArrayList<NavBarItem> itemList) {
        AppMethodBeat.i(72980);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{itemList}, null, changeQuickRedirect, true, 11572, new Class[]{ArrayList.class}, ArrayList.class);
        if (proxyResult.isSupported) {
            ArrayList<NavBarItem> filterList = (ArrayList) proxyResult.result;
            AppMethodBeat.o(72980);
            return filterList;
        }
        ArrayList<NavBarItem> filterList = new ArrayList<NavBarItem>();
        if (itemList != null) {
            for (NavBarItem item : itemList) {
                if (!"more_home".equals(item.tagName) && !kMoreMessageCenterTagName.equals(item.tagName) && !item.isDisable) {
                    filterList.add(item);
                }
            }
        }
        AppMethodBeat.o(72980);
        return filterList;
    }

    /**
     * In-place counterpart of filterHomeAndMessageCenterMenu. It removes the same items through
     * the iterator, which allows removal during traversal. Afterwards, if the active bar's message
     * box exists, right slot 2 of that bar is hidden.
     */
    private void refreshLeftMoreNavbarItem(ArrayList<NavBarItem> moreList, boolean isShowHome, NavBarItem moreItem) {
        AppMethodBeat.i(72986);
        if (PatchProxy.proxy(new Object[]{moreList, new Byte(isShowHome ? (byte) 1 : (byte) 0), moreItem}, this, changeQuickRedirect,
                false, 11578, new Class[]{ArrayList.class, Boolean.TYPE, NavBarItem.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(72986);
            return;
        }
        if (moreList != null) {
            Iterator<NavBarItem> iterator = moreList.iterator();
            while (iterator.hasNext()) {
                NavBarItem item = iterator.next();
                if ("more_home".equals(item.tagName) || kMoreMessageCenterTagName.equals(item.tagName) || item.isDisable) {
                    iterator.remove();
                }
            }
        }
        if (isTransparentTitleBar) {
            if (mTransparentCtripMessageBox != null) {
                hideView(mRightTransparentButton2);
                hideView(mRightTransparentButton2Iconfont);
            }
        } else if (mCtripMessageBox != null) {
            hideView(mRightButton2);
            hideView(mRightButton2Iconfont);
        }
        AppMethodBeat.o(72986);
    }


    /**
     * Places up to two right items. With none, the listed right views are hidden. A single item
     * goes to slot 2 with badge index 1, and two items go to slots 1 and 2 in order. A
     * message_center item fills no button, only its roundel in transparent mode. Other items try
     * the icon font or image, and in the normal bar fall back to a text button when they have a
     * title.
     */
    private void refreshRightNavbarItem(ArrayList<NavBarItem> rightButtonList) {
        AppMethodBeat.i(72974);
        if (PatchProxy.proxy(new Object[]{rightButtonList}, this, changeQuickRedirect, false, 11566,
                new Class[]{ArrayList.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(72974);
            return;
        }
        if (rightButtonList == null || rightButtonList.size() == 0) {
            hideView(mRightTxtBtn1);
            hideView(mRightTxtBtn2);
            hideView(mRightButton1);
            hideView(mRightButton2);
            hideView(mCtripMessageBox);
            hideView(mCTSideToolBox);
            hideView(mRightButton1Iconfont);
            hideView(mRightButton2Iconfont);
            hideView(mRightTransparentButton1);
            hideView(mRightTransparentButton2);
            AppMethodBeat.o(72974);
            return;
        }

        int size = rightButtonList.size();

        if (size == 1) {
            NavBarItem item = rightButtonList.get(0);
            if (rightButtonList.get(0) != null && kMessageCenter.equalsIgnoreCase(rightButtonList.get(0).tagName)) {
                // Roundels appear only in transparent mode with showRoundelForTransparent. For
                // other items they appear even when the icon failed to render.
                if (isTransparentTitleBar && showRoundelForTransparent) {
                    mRight2RoundelForTransparent.setVisibility(View.VISIBLE);
                }
            } else {
                if (isTransparentTitleBar) {
                    if (showIconFontWithItem(item, mRightTransparentButton2, mRightTransparentButton2Iconfont)) {
                        rightImgBtn2Item = item;
                    }
                    if (showRoundelForTransparent) {
                        mRight2RoundelForTransparent.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Text fallback: the theme's text-button color is applied first, and a
                    // non-empty item color overrides it.
                    if (showIconFontWithItem(item, mRightButton2, mRightButton2Iconfont)) {
                        rightImgBtn2Item = item;
                    } else if (!StringUtil.emptyOrNull(item.title)) {
                        mRightTxtBtn2.setVisibility(View.VISIBLE);
                        mRightTxtBtn2.setText(item.title);
                        if (h5Fragment != null) {
                            mRightTxtBtn2.setTextColor(h5Fragment.getH5TitleBarEnum().getTextButtonColor());
                        }

                        if (!StringUtil.isEmpty(item.color)) {
                            mRightTxtBtn2.setTextColor(H5NavBarPlugin.parseColor(item.color));
                        }
                        rightTxtBtnItem2 = item;
                    }
                }
            }
            // The badge goes to the active bar's array at index 1, the same slot the single item
            // used.
            if (isTransparentTitleBar) {
                showRightBadgeNum(item, mTransparentBadgeNums, 1);
            } else {
                showRightBadgeNum(item, mbadgeNums, 1);
            }
        } else if (size == 2) {
            NavBarItem item1 = rightButtonList.get(0);
            NavBarItem item2 = rightButtonList.get(1);
            // isShowLeftBtn and isShowRightBtn record whether slots 1 and 2 hold an icon, an image
            // or a message-center entry; text fallbacks do not count. isRelayout marks a
            // message-center item in slot 1.
            boolean isRelayout = false;
            boolean isShowLeftBtn = false;
            boolean isShowRightBtn = false;
            if (item1 != null && kMessageCenter.equalsIgnoreCase(item1.tagName)) {
                if (isTransparentTitleBar && showRoundelForTransparent) {
                    mRight1RoundelForTransparent.setVisibility(View.VISIBLE);
                }
                isShowLeftBtn = true;
                isRelayout = true;
            } else {
                if (isTransparentTitleBar) {
                    isShowLeftBtn = showIconFontWithItem(item1, mRightTransparentButton1, mRightTransparentButton1Iconfont);
                    if (isShowLeftBtn) {
                        rightImgBtn1Item = item1;
                    }
                    if (showRoundelForTransparent) {
                        mRight1RoundelForTransparent.setVisibility(View.VISIBLE);
                    }
                } else {
                    isShowLeftBtn = showIconFontWithItem(item1, mRightButton1, mRightButton1Iconfont);
                    if (isShowLeftBtn) {
                        rightImgBtn1Item = item1;
                    } else if (!StringUtil.emptyOrNull(item1.title)) {
                        mRightTxtBtn1.setVisibility(View.VISIBLE);
                        mRightTxtBtn1.setText(item1.title);
                        if (h5Fragment != null) {
                            mRightTxtBtn1.setTextColor(h5Fragment.getH5TitleBarEnum().getTextButtonColor());
                            // Slot 1's text colors are applied to both text buttons; slot 2's text
                            // path below sets its own button's color afterwards.
                            mRightTxtBtn2.setTextColor(h5Fragment.getH5TitleBarEnum().getTextButtonColor());
                        }
                        if (!StringUtil.isEmpty(item1.color)) {
                            mRightTxtBtn1.setTextColor(H5NavBarPlugin.parseColor(item1.color));
                            mRightTxtBtn2.setTextColor(H5NavBarPlugin.parseColor(item1.color));
                        }
                        rightTxtBtnItem1 = item1;
                    }
                }
            }
            if (item2 != null && kMessageCenter.equalsIgnoreCase(item2.tagName)) {
                if (isTransparentTitleBar && showRoundelForTransparent) {
                    mRight2RoundelForTransparent.setVisibility(View.VISIBLE);
                }
                // A message-center item in slot 2 cancels the relayout for slot 1, so the message
                // box keeps its position when both slots are message-center entries.
                if (isRelayout) {
                    isRelayout = false;
                }
                isShowRightBtn = true;
            } else {
                if (isTransparentTitleBar) {
                    if (showIconFontWithItem(item2, mRightTransparentButton2, mRightTransparentButton2Iconfont)) {
                        rightImgBtn2Item = item2;
                    }
                    if (showRoundelForTransparent) {
                        mRight2RoundelForTransparent.setVisibility(View.VISIBLE);
                    }
                    // In the transparent bar, slot 2 never counts as shown, so the relayouts below
                    // are skipped there.
                    isShowRightBtn = false;
                } else {
                    isShowRightBtn = showIconFontWithItem(item2, mRightButton2, mRightButton2Iconfont);
                    if (isShowRightBtn) {
                        rightImgBtn2Item = item2;
                    } else if (!StringUtil.emptyOrNull(item2.title)) {
                        mRightTxtBtn2.setVisibility(View.VISIBLE);
                        mRightTxtBtn2.setText(item2.title);
                        if (h5Fragment != null) {
                            mRightTxtBtn2.setTextColor(h5Fragment.getH5TitleBarEnum().getTextButtonColor());
                        }
                        if (!StringUtil.isEmpty(item2.color)) {
                            mRightTxtBtn2.setTextColor(H5NavBarPlugin.parseColor(item2.color));
                        }
                        rightTxtBtnItem2 = item2;
                    }
                }
            }
            //重新布局
            if (isRelayout && isShowRightBtn) {
                // When slot 1 is a message-center entry and slot 2 rendered, the message box is
                // anchored left of the id that checkNavbarItems resolves as mRightButton2 and
                // centered vertically. This replaces its previous layout params.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.LEFT_OF, 2131231337);
                params.addRule(RelativeLayout.CENTER_VERTICAL);
                if (isTransparentTitleBar) {
                    mTransparentCtripMessageBox.setLayoutParams(params);
                } else {
                    mCtripMessageBox.setLayoutParams(params);
                }


            } else if (isShowRightBtn && !isShowLeftBtn) {
                // When slot 2 rendered but slot 1 did not, text button 1 is anchored left of that
                // same id. Example: slot 1 with the value Edit and no icon, plus slot 2 tagged
                // share, places the Edit text just left of right slot 2.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.LEFT_OF, 2131231337);
                params.addRule(RelativeLayout.CENTER_VERTICAL);
                mRightTxtBtn1.setLayoutParams(params);
            }
            // Badges follow list order, index 0 for slot 1 and index 1 for slot 2, on the active
            // bar's badge views.
            if (isTransparentTitleBar) {
                for (int i = 0; i < size; i++) {
                    NavBarItem item = rightButtonList.get(i);
                    showRightBadgeNum(item, mTransparentBadgeNums, i);
                }
            } else {
                for (int i = 0; i < size; i++) {
                    NavBarItem item = rightButtonList.get(i);
                    showRightBadgeNum(item, mbadgeNums, i);
                }
            }
        }
        AppMethodBeat.o(72974);
    }

    /**
     * Without a subtitle, the title is plain text with an optional image, and the image gets the
     * click listener only if an image source was chosen for it. With a subtitle, imageResId and color are drawn
     * inline. In both cases the center title becomes clickable and the segment tabs are hidden. A
     * null item changes nothing.
     */
    private void refreshCenterButton(NavBarItem item) {
        AppMethodBeat.i(72978);
        if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 11570,
                new Class[]{NavBarItem.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(72978);
            return;
        }
        if (item == null) {
            AppMethodBeat.o(72978);
            return;
        }
        if (StringUtil.emptyOrNull(item.subtitle)) {
            setTitleText(item.title);

            if (showImageButtonWithItem(item, mCenterImageView)) {
                mCenterImageView.setOnClickListener(clickListener);
            }

        } else {
            setTextTitleSizeWithImage(item.title, item.subtitle, item.imageResId, item.color);
        }
        // clickListener reads centerBtnItem when the center image or title is tapped.
        centerBtnItem = item;
        // Only the segment widget is hidden here; refresh has already hidden both tab widgets
        // before this call.
        mCenterGroupTab.setVisibility(View.INVISIBLE);
        H5Fragment h5Fragment = this.h5Fragment;
        if (h5Fragment != null) {
            h5Fragment.mCenterTitle.setVisibility(View.VISIBLE);
            h5Fragment.mCenterTitle.setOnClickListener(clickListener);
        }
        AppMethodBeat.o(72978);
    }

    /**
     * Looks up the transparent bar's copies inside mTransparentTitleView the first time each is
     * null, using the same ids as the normal bar so that each field gets its own copy, and
     * attaches clickListener to the buttons. Because checkNavbarItems calls it on every refresh,
     * it also sets the container GONE and hides the three roundels before navBarStyle is applied.
     * h5Fragment and its view must exist.
     */
    private void initTransparentTitlebar() {
        AppMethodBeat.i(72965);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11557,
                new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(72965);
            return;
        }
        if (mTransparentTitleView == null) {
            mTransparentTitleView = (ViewGroup) h5Fragment.getView().findViewById(2131231932);
        }
        goneView(mTransparentTitleView);
        if (mTransparentCtripMessageBox == null) {
            mTransparentCtripMessageBox = (CtripMessageBox) mTransparentTitleView.findViewById(2131231425);
            mTransparentCtripMessageBox.setVisibility(View.INVISIBLE);
            mTransparentCtripMessageBox.setOnClickListener(clickListener);
        }

        if (mCommonTransparentTitleviewBtnLeft == null) {
            mCommonTransparentTitleviewBtnLeft = (ImageView) mTransparentTitleView.findViewById(2131231332);
            mCommonTransparentTitleviewBtnLeft.setOnClickListener(clickListener);
        }

        if (mCommonTransparentTitleviewBtnLeftIconfont == null) {
            mCommonTransparentTitleviewBtnLeftIconfont = (IconFontView) mTransparentTitleView.findViewById(2131231333);
            mCommonTransparentTitleviewBtnLeftIconfont.setOnClickListener(clickListener);
        }

        if (mRightTransparentButton1 == null) {
            mRightTransparentButton1 = (ImageView) mTransparentTitleView.findViewById(2131231334);
            mRightTransparentButton1.setOnClickListener(clickListener);
        }

        if (mRightTransparentButton2 == null) {
            mRightTransparentButton2 = (ImageView) mTransparentTitleView.findViewById(2131231337);
            mRightTransparentButton2.setVisibility(View.INVISIBLE);
            mRightTransparentButton2.setOnClickListener(clickListener);
        }
        if (mRightTransparentButton1Iconfont == null) {
            mRightTransparentButton1Iconfont = (IconFontView) mTransparentTitleView.findViewById(2131231336);
            mRightTransparentButton1Iconfont.setOnClickListener(clickListener);
        }
        if (mRightTransparentButton2Iconfont == null) {
            mRightTransparentButton2Iconfont = (IconFontView) mTransparentTitleView.findViewById(2131231339);
            mRightTransparentButton2Iconfont.setOnClickListener(clickListener);
        }

        if (mLeftRoundelForTransparent == null) {
            mLeftRoundelForTransparent = mTransparentTitleView.findViewById(2131232457);
        }
        hideView(mLeftRoundelForTransparent);

        if (mRight1RoundelForTransparent == null) {
            mRight1RoundelForTransparent = mTransparentTitleView.findViewById(2131233299);
        }
        hideView(mRight1RoundelForTransparent);

        if (mRight2RoundelForTransparent == null) {
            mRight2RoundelForTransparent = mTransparentTitleView.findViewById(2131233300);
        }
        hideView(mRight2RoundelForTransparent);

        // Badge views for the transparent bar, found with the same two ids as mbadgeNums.
        if (mTransparentBadgeNums == null) {
            mTransparentBadgeNums = new TextView[2];
            mTransparentBadgeNums[0] = (TextView) mTransparentTitleView.findViewById(2131231973);
            mTransparentBadgeNums[1] = (TextView) mTransparentTitleView.findViewById(2131231974);
        }
        AppMethodBeat.o(72965);
    }

    /**
     * Resolves the normal bar's views from the fragment view the first time each one is null,
     * starting most buttons invisible and attaching clickListener. It does nothing until the
     * fragment has a view. The left image button and its icon-font view get no listener here;
     * refreshLeftNavbarItem attaches it for items other than back.
     */
    public void checkNavbarItems() {
        AppMethodBeat.i(72966);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11558,
                new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(72966);
            return;
        }
        if (h5Fragment == null || h5Fragment.getView() == null) {
            AppMethodBeat.o(72966);
            return;
        }
        if (mCtripMessageBox == null) {
            mCtripMessageBox = (CtripMessageBox) h5Fragment.getView().findViewById(2131231425);
            mCtripMessageBox.setVisibility(View.INVISIBLE);
            mCtripMessageBox.setOnClickListener(clickListener);
        }
        if (mCTSideToolBox == null) {
            mCTSideToolBox = (CTSideToolBox) h5Fragment.getView().findViewById(2131231426);
            mCTSideToolBox.setVisibility(View.INVISIBLE);
        }
        if (mRightButton1 == null) {
            mRightButton1 = (ImageView) h5Fragment.getView().findViewById(2131231334);
            mRightButton1.setVisibility(View.INVISIBLE);
            mRightButton1.setOnClickListener(clickListener);
        }

        if (mRightButton2 == null) {
            mRightButton2 = (ImageView) h5Fragment.getView().findViewById(2131231337);
            mRightButton2.setVisibility(View.INVISIBLE);
            mRightButton2.setOnClickListener(clickListener);
        }

        if (mCenterImageView == null) {
            mCenterImageView = (ImageView) h5Fragment.getView().findViewById(2131231342);
            mCenterImageView.setOnClickListener(clickListener);
        }

        if (mCenterGroupTab == null) {
            mCenterGroupTab = (CtripH5GroupButton) h5Fragment.getView().findViewById(2131231329);
            // The tab listeners are installed right after lookup, because they dereference the tab
            // fields.
            initRadioGroup();
        }
        if (mCenterTitleGroupTab == null) {
            mCenterTitleGroupTab = (CtripTitleGroupButton) h5Fragment.getView().findViewById(2131231330);
            initTitleGroup();
        }

        if (mRightTxtBtn1 == null) {
            mRightTxtBtn1 = (TextView) h5Fragment.getView().findViewById(2131231327);
            mRightTxtBtn1.setOnClickListener(clickListener);
        }

        if (mRightTxtBtn2 == null) {
            mRightTxtBtn2 = (TextView) h5Fragment.getView().findViewById(2131231328);
            mRightTxtBtn2.setOnClickListener(clickListener);
        }

        if (mCommonTitleviewBtnLeft == null) {
            mCommonTitleviewBtnLeft = (ImageView) h5Fragment.getView().findViewById(2131231332);
        }

        if (mCommonTitleviewBtnLeftIconfont == null) {
            mCommonTitleviewBtnLeftIconfont = (IconFontView) h5Fragment.getView().findViewById(2131231333);
        }

        if (mLeftBtnBackArrow == null) {
            mLeftBtnBackArrow = (IconFontView) h5Fragment.getView().findViewById(2131232452);
        }

        if (mRightButton1Iconfont == null) {
            mRightButton1Iconfont = (IconFontView) h5Fragment.getView().findViewById(2131231336);
            mRightButton1Iconfont.setOnClickListener(clickListener);
        }

        if (mRightButton2Iconfont == null) {
            mRightButton2Iconfont = (IconFontView) h5Fragment.getView().findViewById(2131231339);
            mRightButton2Iconfont.setOnClickListener(clickListener);
        }

        // The transparent copies are resolved here too, so every refresh also resets the
        // transparent container and roundels.
        initTransparentTitlebar();

        if (mLeftTitle == null) {
            mLeftTitle = (TextView) h5Fragment.getView().findViewById(2131232461);
        }

        if (mbadgeNums == null) {
            mbadgeNums = new TextView[2];
            mbadgeNums[0] = (TextView) h5Fragment.getView().findViewById(2131231973);
            mbadgeNums[1] = (TextView) h5Fragment.getView().findViewById(2131231974);
        }
        AppMethodBeat.o(72966);
    }

    /**
     * Installs the segment tab listener. A tap on a tab other than the current index sends its tag
     * to the page, then posts setSelectedButton so that the new selection is applied after the
     * current click has been handled. Tapping the current tab does nothing.
     */
    public void initRadioGroup() {
        AppMethodBeat.i(72996);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11588, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(72996);
            return;
        }
        mCenterGroupTab.setOnTabItemSelectedListener(new CtripH5GroupButton.TabItemClickListener() {

            @Override
            public void onTabItemClicked(final int index, String tagname) {
                AppMethodBeat.i(72940);
                if (PatchProxy.proxy(new Object[]{index, tagname}, this, changeQuickRedirect, false, 11613, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(72940);
                    return;
                }
                if (mCenterGroupTab.getIndex() != index) {
                    performTabButtonClick(tagname);

                    mCenterGroupTab.post(new Runnable() {
                        @Override
                        public void run() {
                            AppMethodBeat.i(72939);
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11614, new Class[0], Void.TYPE).isSupported) {
                                AppMethodBeat.o(72939);
                                return;
                            }
                            mCenterGroupTab.setSelectedButton(index);
                            AppMethodBeat.o(72939);
                        }
                    });
                }
                AppMethodBeat.o(72940);
            }
        });
        AppMethodBeat.o(72996);
    }

    /**
     * Same as initRadioGroup, but for the title tab widget and without setting the selection
     * afterwards.
     */
    public void initTitleGroup() {
        AppMethodBeat.i(72997);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11589, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(72997);
            return;
        }
        mCenterTitleGroupTab.setOnTabItemSelectedListener(new CtripTitleGroupButton.OnTabItemSelectedListener() {

            @Override
            public void onTabItemClicked(final int index, String tagname) {
                AppMethodBeat.i(72941);
                if (PatchProxy.proxy(new Object[]{index, tagname}, this, changeQuickRedirect, false, 11615, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(72941);
                    return;
                }
                if (mCenterTitleGroupTab.getIndex() != index) {
                    performTabButtonClick(tagname);
                }
                AppMethodBeat.o(72941);
            }
        });
        AppMethodBeat.o(72997);
    }

    /**
     * Sends the tab's tag name to the page as a callback with no payload.
     */
    private void performTabButtonClick(String tagName) {
        AppMethodBeat.i(72998);
        if (PatchProxy.proxy(new Object[]{tagName}, this, changeQuickRedirect, false, 11590, new Class[]{String.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(72998);
            return;
        }
        callBackToH5(tagName, null);
        AppMethodBeat.o(72998);
    }

    /**
     * Applies only the first left item and binds it as leftBtnItem. A back item styles the back
     * glyph and clears the left title. Any other item makes the left button clickable and tries
     * the icon font or image. In the normal bar a failed render falls back to the item's title as
     * text, and an item with neither leaves the bar as it was.
     */
    private void refreshLeftNavbarItem(ArrayList<NavBarItem> leftButtonList) {
        AppMethodBeat.i(72976);
        if (PatchProxy.proxy(new Object[]{leftButtonList}, this, changeQuickRedirect, false, 11568,
                new Class[]{ArrayList.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(72976);
            return;
        }
        if (leftButtonList == null || leftButtonList.size() == 0) {
            AppMethodBeat.o(72976);
            return;
        }

        NavBarItem leftItem = leftButtonList.get(0);
        leftBtnItem = leftItem;

        if (kBackTagName.equalsIgnoreCase(leftItem.tagName)) {
            refreshBackBtn(leftItem);
            mLeftTitle.setText("");
        } else {
            mCommonTitleviewBtnLeft.setOnClickListener(clickListener);
            mCommonTitleviewBtnLeftIconfont.setOnClickListener(clickListener);
            if (isTransparentTitleBar) {
                if (showRoundelForTransparent) {
                    mLeftRoundelForTransparent.setVisibility(View.VISIBLE);
                }
                // In the transparent bar the render result is ignored, and there is no title
                // fallback.
                showIconFontWithItem(leftItem, mCommonTransparentTitleviewBtnLeft, mCommonTransparentTitleviewBtnLeftIconfont);

            } else if (showIconFontWithItem(leftItem, mCommonTitleviewBtnLeft, mCommonTitleviewBtnLeftIconfont)) {
                mLeftBtnBackArrow.setVisibility(View.GONE);
                mLeftTitle.setText("");
            } else {
                if (!TextUtils.isEmpty(leftItem.title)) {
                    mLeftTitle.setText(leftItem.title);
                    // Same highlight test as formatIconColor: #099dfe or #0086F6 gives #0086F6
                    // text on white or gray bars, and anything else gives #333333. Blue bars use
                    // opaque white, and other themes keep the current text color.
                    boolean isHighLight = false;
                    if (leftItem != null && (StringUtil.equals("#099dfe", leftItem.color) || StringUtil.equals("#0086F6", leftItem.color))) {
                        isHighLight = true;
                    }
                    if (h5Fragment != null) {
                        if (h5Fragment.getH5TitleBarEnum() == H5TitleBarEnum.WHITE_TITLE_BAR) {
                            mLeftTitle.setTextColor(isHighLight ? H5NavBarPlugin.parseColor("#0086F6") : H5NavBarPlugin.parseColor("#333333"));

                        } else if (h5Fragment.getH5TitleBarEnum() == H5TitleBarEnum.GRAY_TITLE_BAR) {
                            mLeftTitle.setTextColor(isHighLight ? H5NavBarPlugin.parseColor("#0086F6") : H5NavBarPlugin.parseColor("#333333"));
                        } else if (h5Fragment.getH5TitleBarEnum() == H5TitleBarEnum.BLUE_TITLE_BAR) {
                            mLeftTitle.setTextColor(0xffffffff);
                        }
                    }
                    mLeftBtnBackArrow.setVisibility(View.GONE);
                    mCommonTitleviewBtnLeftIconfont.setVisibility(View.GONE);
                    // While the title text is shown, the left image is switched to a fixed
                    // drawable resource.
                    mCommonTitleviewBtnLeft.setImageResource(2131165431);

                    mLeftTitle.setOnClickListener(clickListener);
                }
            }
        }
        AppMethodBeat.o(72976);
    }

    /**
     * Turns the left slot into a text button that finishes the activity. The three left views are
     * looked up if they are still null, then the image and icon are hidden and a fixed caption is
     * shown in the theme color. The new listener replaces clickListener on the title, so
     * left-title taps stop reaching the page until refreshLeftNavbarItem reattaches clickListener
     * for a titled item.
     */
    @Override
    public void setLeftBtnToClose() {
        AppMethodBeat.i(72975);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11567,
                new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(72975);
            return;
        }

        if (mLeftTitle == null && h5Fragment != null) {
            View view = h5Fragment.getView();
            if (view != null) {
                mLeftTitle = (TextView) view.findViewById(2131232461);
            }

        }
        if (mCommonTitleviewBtnLeft == null && h5Fragment != null) {
            View view = h5Fragment.getView();
            if (view != null) {
                mCommonTitleviewBtnLeft = (ImageView) view.findViewById(2131231332);
            }
        }
        if (mCommonTitleviewBtnLeftIconfont == null && h5Fragment != null) {
            View view = h5Fragment.getView();
            if (view != null) {
                mCommonTitleviewBtnLeftIconfont = (IconFontView) view.findViewById(2131231333);
            }
        }
        // Precondition: either a fragment with a view exists, or checkNavbarItems has already set
        // these three fields.
        mLeftTitle.setText("关闭");
        mCommonTitleviewBtnLeft.setVisibility(View.GONE);
        mCommonTitleviewBtnLeftIconfont.setVisibility(View.GONE);
        if (h5Fragment != null) {
            if (h5Fragment.getH5TitleBarEnum() == H5TitleBarEnum.WHITE_TITLE_BAR) {
                mLeftTitle.setTextColor(H5NavBarPlugin.parseColor("#333333"));
            } else if (h5Fragment.getH5TitleBarEnum() == H5TitleBarEnum.GRAY_TITLE_BAR) {
                mLeftTitle.setTextColor(H5NavBarPlugin.parseColor("#333333"));
            } else if (h5Fragment.getH5TitleBarEnum() == H5TitleBarEnum.BLUE_TITLE_BAR) {
                mLeftTitle.setTextColor(0xffffffff);
            }
            mLeftTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppMethodBeat.i(72944);
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 11618, new Class[]{View.class}, Void.TYPE).isSupported) {
                        UbtCollectUtils.collectClick(v);
                        AppMethodBeat.o(72944);
                        return;
                    }
                    if (h5Fragment != null && h5Fragment.getActivity() != null) {
                        h5Fragment.getActivity().finish();
                    }
                    UbtCollectUtils.collectClick(v);
                    AppMethodBeat.o(72944);
                }
            });
        }
        AppMethodBeat.o(72975);
    }

    /**
     * Returns the current theme from the fragment, or null without one; a null theme makes
     * checkButtonColor return empty colors.
     */
    public H5TitleBarEnum getSettingH5TitleBarEnum() {
        AppMethodBeat.i(72982);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11574, new Class[0], H5TitleBarEnum.class);
        if (proxyResult.isSupported) {
            H5TitleBarEnum htbe = (H5TitleBarEnum) proxyResult.result;
            AppMethodBeat.o(72982);
            return htbe;

        }
        H5TitleBarEnum htbe = h5Fragment != null ? h5Fragment.getH5TitleBarEnum() : null;
        AppMethodBeat.o(72982);
        return htbe;
    }

    /**
     * Parses with the current theme, so that colors are normalized for the bar in use.
     */
    public ArrayList<NavBarItem> getNavItemListFromJsonArray(JSONArray items) {
        AppMethodBeat.i(72983);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{items}, this, changeQuickRedirect, false, 11575, new Class[]{JSONArray.class}, ArrayList.class);
        if (proxyResult.isSupported) {
            ArrayList<NavBarItem> navArrayList = (ArrayList) proxyResult.result;
            AppMethodBeat.o(72983);
            return navArrayList;
        }
        ArrayList<NavBarItem> navArrayList = getNavItemListFromJsonArray(items, getSettingH5TitleBarEnum());
        AppMethodBeat.o(72983);
        return navArrayList;
    }

    /**
     * Turns each JSON object into a NavBarItem. A null or empty array gives null rather than an
     * empty list. Missing string keys become empty strings, and badgeNumber defaults to 0. If an
     * element is not an object, getJSONObject throws and the items parsed so far are returned.
     */
    public static ArrayList<NavBarItem> getNavItemListFromJsonArray(JSONArray items, H5TitleBarEnum htbe) {
        AppMethodBeat.i(72984);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{items, htbe}, null, changeQuickRedirect, true, 11576, new Class[]{JSONArray.class, H5TitleBarEnum.class}, ArrayList.class);
        if (proxyResult.isSupported) {
            ArrayList<NavBarItem> navArrayList = (ArrayList) proxyResult.result;
            AppMethodBeat.o(72984);
            return navArrayList;
        }
        if (items == null || items.length() == 0) {
            AppMethodBeat.o(72984);
            return null;
        }
        ArrayList<NavBarItem> navArrayList = new ArrayList<NavBarItem>();
        try {
            for (int i = 0; i < items.length(); i++) {
                JSONObject itemJSONObj = items.getJSONObject(i);
                NavBarItem item = new NavBarItem();
                item.isDisable = itemJSONObj.optBoolean("isDisable", false);
                item.imagePath = itemJSONObj.optString("imagePath", "");
                item.pressedImagePath = itemJSONObj.optString("pressedImagePath", "");
                item.tagName = itemJSONObj.optString("tagname", "");
                // a_icon names a bundled drawable. Its id is looked up below and may then be
                // replaced by updateImagesByTagName.
                String key = itemJSONObj.optString("a_icon", "");
                item.title = itemJSONObj.optString("value", "");
                item.badgeNum = itemJSONObj.optInt("badgeNumber");
                item.pageId = itemJSONObj.optString("pageId", "");
                item.businessCode = itemJSONObj.optString("businessCode", "");
                item.httpImageUrl = itemJSONObj.optString("httpImageUrl", "");
                // The color is normalized against the theme at parse time through
                // checkButtonColor.
                item.color = checkButtonColor(htbe, itemJSONObj.optString("color", ""));
                item.highlightColor = itemJSONObj.optString("highlightColor", "");
                item.param = itemJSONObj.optString("param", "");
                item.alignSideBox = itemJSONObj.optString("alignSideBox", "");
                // The subtitle is read from a nested object's value field, so a plain string under
                // subtitle is ignored.
                JSONObject subtitleNavItem = itemJSONObj.optJSONObject("subtitle");
                if (subtitleNavItem != null) {
                    item.subtitle = subtitleNavItem.optString("value", "");
                }
                // Two arrow names share one drawable, with a white variant on blue bars. Example:
                // icon_arrowx2 on a blue bar resolves common_icon_arrowx3_white.
                if ("icon_arrowx".equalsIgnoreCase(key) || "icon_arrowx2".equalsIgnoreCase(key)) {
                    key = "common_icon_arrowx3";
                    if (H5TitleBarEnum.BLUE_TITLE_BAR == htbe) {
                        key = "common_icon_arrowx3_white";
                    }
                }
                // An empty a_icon gives -1. updateImagesByTagName runs afterwards, so a known tag
                // overrides this id.
                item.imageResId = H5NavBarPlugin.getResourceIdByName(key);
                updateImagesByTagName(item);
                navArrayList.add(item);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(72984);
        return navArrayList;
    }

    /**
     * Styles the back glyph for the theme. White and gray bars get #0086F6 when highlighted and
     * #333333 otherwise, and blue bars get white. On the transparent theme, the transparent copy
     * is made white instead and the normal glyph's color is left alone. Does nothing without a
     * fragment.
     */
    private void refreshBackBtn(NavBarItem leftBackItem) {
        AppMethodBeat.i(72977);
        if (PatchProxy.proxy(new Object[]{leftBackItem}, this, changeQuickRedirect, false, 11569,
                new Class[]{NavBarItem.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(72977);
            return;
        }
        if (h5Fragment != null) {
            boolean isHighLight = false;
            if (leftBackItem != null && (StringUtil.equals("#099dfe", leftBackItem.color) || StringUtil.equals("#0086F6", leftBackItem.color))) {
                isHighLight = true;
            }
            if (h5Fragment.getH5TitleBarEnum() == H5TitleBarEnum.WHITE_TITLE_BAR) {
                mCommonTitleviewBtnLeftIconfont.setTextColor(isHighLight ? H5NavBarPlugin.parseColor("#0086F6") : H5NavBarPlugin.parseColor("#333333"));

            } else if (h5Fragment.getH5TitleBarEnum() == H5TitleBarEnum.GRAY_TITLE_BAR) {
                mCommonTitleviewBtnLeftIconfont.setTextColor(isHighLight ? H5NavBarPlugin.parseColor("#0086F6") : H5NavBarPlugin.parseColor("#333333"));

            } else if (h5Fragment.getH5TitleBarEnum() == H5TitleBarEnum.TRANSPARENT_TITLE_BAR) {
                mCommonTransparentTitleviewBtnLeftIconfont.setTextColor(0xffffffff);

            } else if (h5Fragment.getH5TitleBarEnum() == H5TitleBarEnum.BLUE_TITLE_BAR) {
                mCommonTitleviewBtnLeftIconfont.setTextColor(0xffffffff);
            }

            // A back color equal to the bar background was passed through unchanged by
            // checkButtonColor; here it makes the normal glyph fully transparent, so it keeps its
            // place in the layout but cannot be seen. The default back item has a null color,
            // which parses to 0.
            if ((leftBackItem != null && h5Fragment.getH5TitleBarEnum().getBackgroundColor() == H5NavBarPlugin.parseColor(leftBackItem.color))) {
                mCommonTitleviewBtnLeftIconfont.setTextColor(Color.TRANSPARENT);
            }
            // The normal glyph is made visible for every theme; the transparent copy and its
            // roundel only in transparent mode.
            mCommonTitleviewBtnLeftIconfont.setVisibility(View.VISIBLE);
            if (isTransparentTitleBar) {
                mCommonTransparentTitleviewBtnLeftIconfont.setVisibility(View.VISIBLE);
                if (showRoundelForTransparent) {
                    mLeftRoundelForTransparent.setVisibility(View.VISIBLE);
                }
            }
        }
        AppMethodBeat.o(72977);
    }

    /**
     * Hides or shows the whole title view. isHidden defaults to true, so arguments without it hide
     * the bar. With null arguments nothing is posted and no callback is sent; otherwise the page
     * is answered right after posting.
     */
    @JavascriptInterface
    public void setNavBarHidden(String url) {
        AppMethodBeat.i(72988);
        if (PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 11580,
                new Class[]{String.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(72988);
            return;
        }
        writeLog(url);
        final H5URLCommand command = new H5URLCommand(url);
        final JSONObject argumentsDict = command.getArgumentsDict();
        if (argumentsDict != null) {
            final boolean isHidden = argumentsDict.optBoolean("isHidden", true);
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    AppMethodBeat.i(72946);
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11620, new Class[0], Void.TYPE).isSupported) {
                        AppMethodBeat.o(72946);
                        return;
                    }
                    if (isHidden) {
                        if (h5Fragment != null) {
                            h5Fragment.mTitleView.setVisibility(View.GONE);
                        }
                    } else {
                        if (h5Fragment != null) {
                            h5Fragment.mTitleView.setVisibility(View.VISIBLE);
                        }
                    }
                    AppMethodBeat.o(72946);
                }

            });
            callBackToH5(command.getCallbackTagName(), null);
        }
        AppMethodBeat.o(72988);
    }

    @JavascriptInterface
    public void setToolBarHidden(String url) {
        AppMethodBeat.i(72987);
        if (PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 11579,
                new Class[]{String.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(72987);
            return;
        }
        writeLog(url);
        AppMethodBeat.o(72987);
    }

    /**
     * Sets the status bar color and text mode from the arguments, with defaults of color
     * #FFFFFFFF, alpha 0, mode light and keepFullScreen false. Color parsing happens inside the
     * posted try, so an invalid color silently skips the color and mode calls after pre-rendering
     * has been flagged. Modes other than light and dark leave the text mode alone, and no callback
     * is sent.
     */
    @JavascriptInterface
    public void setStatusBarColor(String url) {
        AppMethodBeat.i(72989);
        if (PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 11581,
                new Class[]{String.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(72989);
            return;
        }
        writeLog(url);
        final H5URLCommand command = new H5URLCommand(url);

        JSONObject argumentsDict = command.getArgumentsDict();
        if (argumentsDict != null) {
            final String color = argumentsDict.optString("color", "#FFFFFFFF");
            final int alpha = argumentsDict.optInt("alpha", 0);
            final String mode = argumentsDict.optString("mode", "light");
            final boolean keepFullScreen = argumentsDict.optBoolean("keepFullScreen", false);

            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    AppMethodBeat.i(72947);
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11621, new Class[0], Void.TYPE).isSupported) {
                        AppMethodBeat.o(72947);
                        return;
                    }
                    try {
                        if (h5Fragment != null) {
                            // Pre-rendering is flagged before any status bar change, even when the
                            // color then fails to parse.
                            h5Fragment.setPreRendering(true);
                        }
                        CtripStatusBarUtil.setStatusBarColor(h5Activity, Color.parseColor(color), alpha, keepFullScreen);
                        if ("light".equals(mode)) {
                            CtripStatusBarUtil.setStatusBarLightMode(h5Activity, true);
                        } else if ("dark".equals(mode)) {
                            CtripStatusBarUtil.setStatusBarLightMode(h5Activity, false);
                        }
                    } catch (Exception e) {
                    }
                    AppMethodBeat.o(72947);
                }
            });
        }
        AppMethodBeat.o(72989);
    }

    /**
     * Passes isDark, default false, straight to the light-mode setter after flagging
     * pre-rendering. The arguments must be non-null, and no callback is sent.
     */
    @JavascriptInterface
    public void setLightStatusBar(String url) {
        AppMethodBeat.i(72992);
        if (PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 11584,
                new Class[]{String.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(72992);
            return;
        }
        writeLog(url);
        final H5URLCommand command = new H5URLCommand(url);

        JSONObject argumentsDict = command.getArgumentsDict();
        if (argumentsDict != null) {
            final boolean isDark = argumentsDict.optBoolean("isDark", false);
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    AppMethodBeat.i(72936);
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11610, new Class[0], Void.TYPE).isSupported) {
                        AppMethodBeat.o(72936);
                        return;
                    }
                    if (h5Fragment != null) {
                        h5Fragment.setPreRendering(true);
                    }
                    CtripStatusBarUtil.setStatusBarLightMode(h5Activity, isDark);
                    AppMethodBeat.o(72936);
                }
            });
        }
        AppMethodBeat.o(72992);
    }

    /**
     * Asks the status bar utility to make the window translucent, passing 0 and no view. The
     * arguments are not read, and no callback is sent.
     */
    @JavascriptInterface
    public void setTransparentForWindow(String url) {
        AppMethodBeat.i(72990);
        if (PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 11582,
                new Class[]{String.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(72990);
            return;
        }
        writeLog(url);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                AppMethodBeat.i(72948);
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11622, new Class[0], Void.TYPE).isSupported) {
                    AppMethodBeat.o(72948);
                    return;
                }
                if (h5Fragment != null) {
                    h5Fragment.setPreRendering(true);
                }
                CtripStatusBarUtil.setTranslucentForImageView(h5Activity, 0, null);
                AppMethodBeat.o(72948);
            }
        });
        AppMethodBeat.o(72990);
    }

    /**
     * Answers from inside the posted runnable, so the reply carries the status bar height read on
     * the UI thread. The arguments are not checked.
     */
    @JavascriptInterface
    public void getStatusBarHeight(String url) {
        AppMethodBeat.i(72991);
        if (PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 11583,
                new Class[]{String.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(72991);
            return;
        }
        writeLog(url);
        final H5URLCommand command = new H5URLCommand(url);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                AppMethodBeat.i(72949);
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11623, new Class[0], Void.TYPE).isSupported) {
                    AppMethodBeat.o(72949);
                    return;
                }
                callBackToH5(command.getCallbackTagName(), CtripStatusBarUtil.getStatusBarHeight(h5Activity));
                AppMethodBeat.o(72949);
            }
        });
        AppMethodBeat.o(72991);
    }

    /**
     * Replies with the status bar color as an eight-digit uppercase ARGB hex string, and with
     * isDark_android as 1 or 0. Example: 0xFF2196F3 formats as #FF2196F3; %X prints a negative int
     * as its unsigned 32-bit value. Nothing is posted when the arguments are null.
     */
    @JavascriptInterface
    public void getStatusBarColor(String url) {
        AppMethodBeat.i(72993);
        if (PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 11585,
                new Class[]{String.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(72993);
            return;
        }
        writeLog(url);
        final H5URLCommand command = new H5URLCommand(url);
        if (command.getArgumentsDict() != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    AppMethodBeat.i(72937);
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11611, new Class[0], Void.TYPE).isSupported) {
                        AppMethodBeat.o(72937);
                        return;
                    }
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("color_android", String.format("#%08X", CtripStatusBarUtil.getStatusBarBackgroundColor(h5Activity)));
                        jsonObject.put("isDark_android", CtripStatusBarUtil.getStatusBarTextColorIsDark() ? "1" : "0");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    callBackToH5(command.getCallbackTagName(), jsonObject);
                    AppMethodBeat.o(72937);
                }
            });
        }
        AppMethodBeat.o(72993);
    }

    /**
     * Asks the fragment on the UI thread to drop its full-screen listener. The arguments must be
     * non-null, and no callback is sent.
     */
    @JavascriptInterface
    public void removeStatusBarListeners(String url) {
        AppMethodBeat.i(72994);
        if (PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 11586,
                new Class[]{String.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(72994);
            return;
        }
        writeLog(url);
        final H5URLCommand command = new H5URLCommand(url);
        if (command.getArgumentsDict() != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    AppMethodBeat.i(72938);
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11612, new Class[0], Void.TYPE).isSupported) {
                        AppMethodBeat.o(72938);
                        return;
                    }
                    if (h5Fragment != null) {
                        h5Fragment.removeFullScreenSetListener();
                    }
                    AppMethodBeat.o(72938);
                }
            });
        }
        AppMethodBeat.o(72994);
    }

    /**
     * Builds log parameters from the fragment's loaded URL. moduleName and the relative pageInfo
     * are added only when PackageFilePath finds a sandbox name, and platform hybrid is always
     * added. Without a fragment, the URL is an empty string.
     */
    private Map<String, Object> getSidebarLogParams() {
        AppMethodBeat.i(72954);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11546, new Class[0], Map.class);
        if (proxyResult.isSupported) {
            Map<String, Object> map = (Map<String, Object>) proxyResult.result;
            AppMethodBeat.o(72954);
            return map;
        }
        Map<String, Object> loadParams = new HashMap<String, Object>();
        String pageInfo = h5Fragment != null ? h5Fragment.getLoadURL() : "";
        String moduleName = PackageFilePath.getSandboxNameByPageURL(pageInfo);
        if (!StringUtil.emptyOrNull(moduleName)) {
            loadParams.put("moduleName", moduleName);
            loadParams.put("pageInfo", PackageFilePath.getRelativeFilePath(pageInfo));
        }
        loadParams.put("platform", "hybrid");
        AppMethodBeat.o(72954);
        return loadParams;
    }

    /**
     * Reports a side tool box entry to the page by sending an object whose entranceName is the
     * callback value under the given tag name. Empty tags are skipped entirely.
     */
    private void sideToolBoxCallback(String tagName, String callback) {
        AppMethodBeat.i(72995);
        if (PatchProxy.proxy(new Object[]{tagName, callback}, this, changeQuickRedirect, false, 11587,
                new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(72995);
            return;
        }

        if (!TextUtils.isEmpty(tagName)) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("entranceName", callback);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            callBackToH5(tagName, jsonObject);
        }

        AppMethodBeat.o(72995);
    }
}
