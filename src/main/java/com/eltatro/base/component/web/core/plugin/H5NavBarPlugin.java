/*
 * Drives the native title bar of a hybrid web page from JavaScript bridge calls. refresh parses a
 * command's JSON arguments into NavBarItem lists with getNavItemListFromJsonArray and resolves
 * each item's icon through updateImagesByTagName. It then, on mHandler, binds views lazily in
 * checkNavbarItems, resets every slot and fills the center, right and left areas in that order.
 * Taps come back through clickListener, which maps the tapped view to the item stored for that
 * slot and either acts natively or reports the item's tagname to the page. The item fields set
 * during a refresh (centerBtnItem, rightImgBtn1Item, leftBtnItem and the others) are the shared
 * state the click listener reads, so a click acts on what the latest refresh placed. The remaining
 * bridge methods show or hide the bar and read or set the status bar's color, light mode and
 * height.
 */
package com.eltatro.base.component.web.core.plugin;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.text.Spannable;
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
import com.eltatro.train.R;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.basebusiness.iconfont.IconFontView;
import ctrip.android.basebusiness.ui.button.CtripTitleGroupButton;
import ctrip.android.basebusiness.ui.button.CtripTitleGroupButton.TitleGroupColorEnum;
import ctrip.android.basebusiness.utils.CtripSpannableUtil;
import ctrip.android.basebusiness.utils.CtripStatusBarUtil;
import ctrip.android.bus.Bus;
import ctrip.android.pkg.PackageFilePath;
import ctrip.android.view.h5.url.H5URL;
import ctrip.android.view.h5.view.CtripH5GroupButton;
import ctrip.android.view.h5v2.plugin.H5Plugin;
import ctrip.android.view.h5v2.plugin.H5URLCommand;
import ctrip.android.view.h5v2.plugin.interfaces.event.H5NavEventListener;
import ctrip.android.view.h5v2.view.H5TitleBarEnum;
import ctrip.android.view.h5v2.view.H5WebView;
import ctrip.base.ui.sidetoolbox.CTSideToolBox;
import ctrip.business.imageloader.CtripImageLoader;
import ctrip.business.imageloader.listener.ImageLoadListener;
import ctrip.business.imageloader.view.CtripImageInfo;
import ctrip.business.messagecenter.messageview.CtripMessageBox;
import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.collect.UbtCollectUtils;
import ctrip.foundation.FoundationLibConfig;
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

public class H5NavBarPlugin extends H5Plugin implements H5NavEventListener {

    /**
     * Shared by every PatchProxy.proxy guard in this class: when a call's result reports
     * isSupported, a redirected implementation has already handled the call and the method returns
     * at once, passing on that result where it has a return type.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Tag names the page sends in an item's tagname. Comparisons against them ignore case, so
     * "Back" still matches kBackTagName.
     */
    private static final String kFavoriteTagName = "favorite";
    private static final String kFavoritedTagName = "favorited";
    private static final String kShareTagName = "share";
    private static final String kMoreTagName = "more";
    private static final String kCustomServiceTagName = "customer_service";
    private static final String kPhoneTagName = "phone";
    private static final String kBackTagName = "back";
    private static final String kCityLocation = "city_location";
    private static final String kSideToolBoxTagName = "sidetoolbox";
    private static final String kMessageCenter = "message_center";
    private static final String kFavoriteTextTagName = "favorite_text";
    private static final String kFavoritedTextTagName = "favorited_text";
    private static final String kShareTextTagName = "share_text";
    protected static final String kMorePhoneTagName = "more_phone";
    protected static final String kMoreMyOrderTagName = "more_my_order";
    protected static final String kMoreMyFavoriteTagName = "more_my_favorite";
    protected static final String kMoreShareTagName = "more_share";
    protected static final String kMoreMessageCenterTagName = "more_message_center";
    private static final String kPhoneTextTagName = "phone_text";
    private static final String kCustomServiceTextTagName = "customer_service_text";
    private static final String kMoreTextTagName = "more_text";

    private static final String kShowHomeItem = "isShowHomeItem";
    public static String TAG = "NavBar_a";

    /**
     * View references start null and are looked up once, in checkNavbarItems and
     * initTransparentTitlebar, from the fragment's view; code that touches them relies on a
     * refresh having run that lookup first.
     */
    public CtripTitleGroupButton mCenterTitleGroupTab;
    public CtripMessageBox mCtripMessageBox;
    public CTSideToolBox mCTSideToolBox;
    public ViewGroup mTitleView;
    public ViewGroup mTransparentTitleView;
    public CtripMessageBox mTransparentCtripMessageBox;
    /**
     * Items placed in each slot by the latest refresh. refresh clears them to null first, so a
     * slot the page leaves empty yields a null item, and clickListener then reports a null tagname
     * for a tap on it.
     */
    public NavBarItem rightTxtBtnItem1 = null;
    public NavBarItem rightTxtBtnItem2 = null;
    public NavBarItem rightImgBtn1Item = null;
    public NavBarItem rightImgBtn2Item = null;
    public NavBarItem centerBtnItem = null;
    /**
     * Set by refreshLeftNavbarItem and not cleared at the start of refresh; it is only replaced
     * when the left list has at least one item, including the back item refresh synthesizes when
     * the page sends no left array.
     */
    private NavBarItem leftBtnItem = null;
    /**
     * Decided per refresh call from the string argument isHyPlugin being exactly "true"; it
     * selects which of the two callback styles clickListener uses.
     */
    private Boolean isHyplugin = false;
    /**
     * Reset to false at the start of each posted refresh and set when navBarStyle is "transparent"
     * in any case; while true, right and left items go to the transparent bar's views instead of
     * the normal ones.
     */
    private boolean isTransparentTitleBar = false;
    /**
     * Read from the refresh arguments with a default of false; it is only consulted while
     * isTransparentTitleBar is set, to make the roundel view of each filled slot visible.
     */
    private boolean showRoundelForTransparent = false;
    public ImageView mRightButton1;
    public ImageView mRightButton2;
    public ImageView mCenterImageView;
    protected TextView mLeftTitle;
    protected IconFontView mRightButton1Iconfont;
    protected IconFontView mRightButton2Iconfont;
    protected ImageView mCommonTitleviewBtnLeft;
    protected IconFontView mCommonTitleviewBtnLeftIconfont;
    public TextView mRightTxtBtn1;
    public TextView mRightTxtBtn2;
    public CtripH5GroupButton mCenterGroupTab;
    protected IconFontView mLeftBtnBackArrow;
    protected ImageView mCommonTransparentTitleviewBtnLeft;
    protected IconFontView mCommonTransparentTitleviewBtnLeftIconfont;

    protected IconFontView mRightTransparentButton1Iconfont;
    protected IconFontView mRightTransparentButton2Iconfont;
    public ImageView mRightTransparentButton1;
    public ImageView mRightTransparentButton2;

    private View mLeftRoundelForTransparent;
    private View mRight1RoundelForTransparent;
    private View mRight2RoundelForTransparent;

    private LottieAnimationView mRight1FavoriteLottieAnimView;
    private LottieAnimationView mRight2FavoriteLottieAnimView;
    private LottieAnimationView mRight1TransparentFavoriteLottieAnimView;
    private LottieAnimationView mRight2TransparentFavoriteLottieAnimView;
    /**
     * Two badge views per bar, index 0 for the first right slot and index 1 for the second;
     * showRightBadgeNum indexes these arrays directly, so only 0 and 1 are valid indices.
     */
    protected TextView[] mbadgeNums;
    protected TextView[] mTransparentBadgeNums;

    // remembers which right buttons already got their padding enlarged for small icons
    Map<Integer, Boolean> paddingRecord = new HashMap<>();

    /**
     * Shared by every clickable title-bar view. It first works out which slot was tapped, takes
     * that slot's item and tagname and logs the tap, then either acts natively (back, call) or
     * sends the tagname to the page. A view tapped while its slot item is null is still logged and
     * then reports no tagname.
     */
    protected View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // When a redirected implementation handles the click, the tap is still passed to
            // UbtCollectUtils.collectClick before returning, as on both normal paths.
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 21037, new Class[]{View.class}).isSupported) {
                UbtCollectUtils.collectClick(v);
                return;
            }

            String tagName = null;
            NavBarItem item = null;
            String clickLocation = "";

            // The normal and transparent variants of a slot share one item, so either bar's button
            // resolves to the same rightImgBtn1Item. The location passed to rightViewInvokeLog is
            // "2" for image slot 1 and "1" for image slot 2, while the text buttons use "1" and
            // "2" in slot order.
            if (v == mRightButton1 || v == mRightButton1Iconfont || v == mRightTransparentButton1 || v == mRightTransparentButton1Iconfont) {
                item = rightImgBtn1Item;
                if (item != null) {
                    tagName = item.tagName;
                }
                clickLocation = "2";
                rightViewInvokeLog(clickLocation);
            } else if (v == mRightButton2 || v == mRightButton2Iconfont || v == mRightTransparentButton2 || v == mRightTransparentButton2Iconfont) {
                item = rightImgBtn2Item;
                if (item != null) {
                    tagName = item.tagName;
                }
                clickLocation = "1";
                rightViewInvokeLog(clickLocation);
            } else if (v == mRightTxtBtn1) {
                item = rightTxtBtnItem1;
                if (item != null) {
                    tagName = item.tagName;
                }
                clickLocation = "1";
                rightViewInvokeLog(clickLocation);
            } else if (v == mRightTxtBtn2) {
                item = rightTxtBtnItem2;
                if (item != null) {
                    tagName = item.tagName;
                }
                clickLocation = "2";
                rightViewInvokeLog(clickLocation);
            } else if (v == mCenterImageView || (h5Fragment != null && v == h5Fragment.mCenterTitle)) {
                item = centerBtnItem;
                if (item != null) {
                    tagName = item.tagName;
                }
                centerViewInvokeLog("maintitle");
            } else if (v == mCommonTitleviewBtnLeft || v == mCommonTitleviewBtnLeftIconfont || v == mLeftTitle || v == mCommonTransparentTitleviewBtnLeft || v == mCommonTransparentTitleviewBtnLeftIconfont) {
                if (leftBtnItem != null) {
                    tagName = leftBtnItem.tagName;
                    item = leftBtnItem;
                }
                leftBackViewInvokeLog();
            }

            // Outside a plugin page, a back tag becomes a synthetic KEYCODE_BACK down event
            // delivered to the hosting activity's onKeyDown, so the activity's own back handling
            // runs; it is only sent when that activity is a CtripBaseActivity.
            if (!isHyplugin) {
                if (kBackTagName.equalsIgnoreCase(tagName)) {
                    if (h5Fragment != null && h5Fragment.getActivity() instanceof CtripBaseActivity) {
                        KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
                        h5Fragment.getActivity().onKeyDown(KeyEvent.KEYCODE_BACK, event);
                    }
                } else if ("call".equalsIgnoreCase(tagName) || "call_text".equalsIgnoreCase(tagName)) {
                    String businessCode = null;
                    String pageId = null;
                    String callNumber = null;
                    if (item != null) {
                        callNumber = item.value;
                        businessCode = item.businessCode;
                        pageId = item.pageId;
                    }

                    if (h5Activity != null) {
                        Bus.callData(h5Activity, "call/goCall", h5Activity, callNumber, businessCode, pageId);
                    }
                } else {
                    callBackToH5(tagName, null);
                }
                UbtCollectUtils.collectClick(v);
                return;
            }

            // Plugin pages always get the fixed callback c_global_onNavigatorClick with the
            // tagname inside the payload. With org.json, putting a null value removes the key, so
            // param never appears and a null tagname is omitted as well.
            JSONObject params = new JSONObject();
            try {
                params.put("tagname", tagName);
                params.put("call_from", "refresh_nav_bar");
                params.put("param", null);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            callBackToH5("c_global_onNavigatorClick", params);
            UbtCollectUtils.collectClick(v);
        }
    };

    /**
     * Logs a c_finish action under the key plantform with the value Hybrid, plus the slot position
     * that clickListener passes as action.
     */
    private void rightViewInvokeLog(String location) {
        if (PatchProxy.proxy(new Object[]{location}, this, changeQuickRedirect, false, 21020, new Class[]{String.class}).isSupported) {
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("plantform", "Hybrid");
        map.put("action", location);

        UBTLogUtil.logAction("c_finish", map);
    }

    /**
     * Same shape as rightViewInvokeLog, but logs c_titlebar_main with the given value under type;
     * clickListener passes maintitle.
     */
    private void centerViewInvokeLog(String location) {
        if (PatchProxy.proxy(new Object[]{location}, this, changeQuickRedirect, false, 21022, new Class[]{String.class}).isSupported) {
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("plantform", "Hybrid");
        map.put("type", location);

        UBTLogUtil.logAction("c_titlebar_main", map);
    }

    /**
     * Logs c_back for a tap on any of the left-side views, whatever the left item's tag is.
     */
    private void leftBackViewInvokeLog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21021, new Class[0]).isSupported) {
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("plantform", "Hybrid");

        UBTLogUtil.logAction("c_back", map);
    }

    /**
     * Binds each view of the transparent bar once and attaches clickListener to its buttons and
     * message box. It dereferences h5Fragment.getView() without a check, so it relies on its
     * caller, checkNavbarItems, having confirmed that the fragment and its view exist.
     */
    private void initTransparentTitlebar() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20985, new Class[0]).isSupported) {
            return;
        }

        if (mTransparentTitleView == null) {
            mTransparentTitleView = (ViewGroup) h5Fragment.getView().findViewById(R.ViewIds.h5container_transparent_titleview);
        }
        // The transparent bar is set GONE on every call, not only on the first lookup, so each
        // refresh starts with it out of the layout before navBarStyle is applied later in the
        // posted work.
        goneView(mTransparentTitleView);
        if (mTransparentCtripMessageBox == null) {
            mTransparentCtripMessageBox = (CtripMessageBox) this.mTransparentTitleView.findViewById(R.ViewIds.ctrip_message_box);
            mTransparentCtripMessageBox.setVisibility(View.INVISIBLE);
            mTransparentCtripMessageBox.setOnClickListener(clickListener);
        }
        if (mCommonTransparentTitleviewBtnLeft == null) {
            mCommonTransparentTitleviewBtnLeft = (ImageView) this.mTransparentTitleView.findViewById(R.ViewIds.common_titleview_btn_left);
            mCommonTransparentTitleviewBtnLeft.setOnClickListener(clickListener);
        }

        if (mCommonTransparentTitleviewBtnLeftIconfont == null) {
            mCommonTransparentTitleviewBtnLeftIconfont = (IconFontView) this.mTransparentTitleView.findViewById(R.ViewIds.common_titleview_btn_left_iconfont);
            mCommonTransparentTitleviewBtnLeftIconfont.setOnClickListener(clickListener);
        }

        if (mRightTransparentButton1 == null) {
            mRightTransparentButton1 = (ImageView) this.mTransparentTitleView.findViewById(R.ViewIds.common_titleview_btn_right1);
            mRightTransparentButton1.setOnClickListener(clickListener);
        }

        if (mRightTransparentButton2 == null) {
            mRightTransparentButton2 = (ImageView) this.mTransparentTitleView.findViewById(R.ViewIds.common_titleview_btn_right2);
            mRightTransparentButton2.setVisibility(View.INVISIBLE);
            mRightTransparentButton2.setOnClickListener(clickListener);
        }

        if (mRightTransparentButton1Iconfont == null) {
            mRightTransparentButton1Iconfont = (IconFontView) this.mTransparentTitleView.findViewById(R.ViewIds.common_titleview_btn_right1_iconfont);
            mRightTransparentButton1Iconfont.setOnClickListener(clickListener);
        }

        if (mRightTransparentButton2Iconfont == null) {
            mRightTransparentButton2Iconfont = (IconFontView) this.mTransparentTitleView.findViewById(R.ViewIds.common_titleview_btn_right2_iconfont);
            mRightTransparentButton2Iconfont.setOnClickListener(clickListener);
        }

        // Roundels are hidden each time with INVISIBLE, which keeps their space; the right and
        // left refresh steps make them visible again only for filled slots while
        // showRoundelForTransparent is set.
        if (mLeftRoundelForTransparent == null) {
            mLeftRoundelForTransparent = this.mTransparentTitleView.findViewById(R.ViewIds.left_roundel_for_transparent);
        }
        hideView(mLeftRoundelForTransparent);
        if (mRight1RoundelForTransparent == null) {
            mRight1RoundelForTransparent = this.mTransparentTitleView.findViewById(R.ViewIds.right1_roundel_for_transparent);
        }
        hideView(mRight1RoundelForTransparent);
        if (mRight2RoundelForTransparent == null) {
            mRight2RoundelForTransparent = this.mTransparentTitleView.findViewById(R.ViewIds.right2_roundel_for_transparent);
        }
        hideView(mRight2RoundelForTransparent);

        if (mTransparentBadgeNums == null) {
            mTransparentBadgeNums = new TextView[2];
            mTransparentBadgeNums[0] = (TextView) mTransparentTitleView.findViewById(R.ViewIds.ibadge_img_right1);
            mTransparentBadgeNums[1] = (TextView) mTransparentTitleView.findViewById(R.ViewIds.ibadge_img_right2);
        }
    }

    /**
     * Registers this plugin as the nav event listener of the given web view.
     */
    @Override
    public void init(H5WebView inWebView) {
        if (PatchProxy.proxy(new Object[]{inWebView}, this, changeQuickRedirect, false, 20972, new Class[]{H5WebView.class}).isSupported) {
            return;
        }

        inWebView.setNavEventListener(this);
    }

    /**
     * Looks a name up among the app's drawable resources. A null or empty name returns -1 without
     * logging; otherwise a dev trace is written and getIdentifier's result is returned, which is 0
     * when no drawable has that name. Callers test imageResId > 0, so both -1 and 0 mean no
     * bundled image.
     */
    public static int getResourceIdByName(String name) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{name}, null, changeQuickRedirect, true, 20982, new Class[]{String.class});
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        if (StringUtil.emptyOrNull(name)) {
            return -1;
        }

        Context context = FoundationContextHolder.context;
        // name is already known to be non-empty at this point, so the trace is written for every
        // lookup that reaches the getIdentifier call.
        if (name != null) {
            Map<String, Object> traceMap = new HashMap<>();
            traceMap.put("name", name);
            traceMap.put("from", "H5NavBarPluginV2_getResourceIdByName");
            UBTLogUtil.logDevTrace("base_rn_call_method", traceMap);
        }
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());

    }

    /**
     * Maps a known tagname, ignoring case, to a bundled drawable name, an icon font code and, for
     * the *_text variants, a label on a second line with size 10. Fields are overwritten only when
     * a non-empty value was chosen, so an unknown tag leaves the item exactly as the caller set
     * it, including any imageResId from a_icon.
     */
    public static void updateImagesByTagName(NavBarItem navBarItem) {
        if (PatchProxy.proxy(new Object[]{navBarItem}, null, changeQuickRedirect, true, 20973, new Class[]{NavBarItem.class}).isSupported) {
            return;
        }

        // navBarItem must be non-null; an empty tagname returns before any field changes.
        String tagName = navBarItem.tagName;
        if (StringUtil.emptyOrNull(tagName)) {
            return;
        }

        String normalImg = "";
        String selectImg = "";
        String iconText = "";
        String iconString = "";
        int titleSize = -1;
        // Each branch pairs a drawable with a font glyph. For the left and right slots the glyph
        // takes precedence, because showIconFontWithItem uses iconFontCode before falling back to
        // the image; refreshCenterButton uses the image directly.
        if (tagName.equalsIgnoreCase("call") || tagName.equalsIgnoreCase("phone")) {
            normalImg = "common_icon_phone";
            iconString = "\ue016";
        } else if (tagName.equalsIgnoreCase("call_text") || tagName.equalsIgnoreCase("phone_text")) {
            normalImg = "common_icon_phone_text";
            iconString = "\ue016";
            // Every label here starts with a line break; showIconFontWithItem splits glyph and
            // label at the first line break in the combined text, so a label it renders needs that
            // break.
            iconText = "\n电话";
            titleSize = 10;
        } else if (tagName.equalsIgnoreCase("home")) {
            normalImg = "common_icon_home";
            iconString = "\ue01a";
        } else if (tagName.equalsIgnoreCase("home_text")) {
            normalImg = "common_icon_home_text";
            iconString = "\ue01a";
            iconText = "\n首页";
            titleSize = 10;
        } else if (tagName.equalsIgnoreCase("favorited")) {
            normalImg = "common_icon_hybrid_favorite";
            iconString = "\ue019";
        } else if (tagName.equalsIgnoreCase("favorited_text")) {
            normalImg = "common_icon_hybrid_favorite_text";
            iconString = "\ue019";
            iconText = "\n已收藏";
            titleSize = 10;
        } else if (tagName.equalsIgnoreCase("favorite")) {
            normalImg = "common_icon_hybrid_unfavorite";
            iconString = "\ue017";
        } else if (tagName.equalsIgnoreCase("favorite_text")) {
            normalImg = "common_icon_hybrid_unfavorite_text";
            iconString = "\ue017";
            iconText = "\n收藏";
            titleSize = 10;
        } else if (tagName.equalsIgnoreCase("share")) {
            normalImg = "common_icon_hybrid_share";
            iconString = "\ue020";
        } else if (tagName.equalsIgnoreCase("share_text")) {
            normalImg = "common_icon_hybrid_share_text";
            iconString = "\ue020";
            iconText = "\n分享";
            titleSize = 10;
        } else if (tagName.equalsIgnoreCase("customer_service")) {
            normalImg = "common_icon_customer_service";
            iconString = "\ue01f";
        } else if (tagName.equalsIgnoreCase("customer_service_text")) {
            normalImg = "common_icon_customer_service_text";
            iconString = "\ue01f";
            iconText = "\n咨询";
            titleSize = 10;
        } else if (tagName.equalsIgnoreCase("more_my_order")) {
            normalImg = "common_ico_sidebar_order";
            iconString = "\ue01c";
        } else if (tagName.equalsIgnoreCase("more_message_center")) {
            normalImg = "common_ico_sidebar_message";
            iconString = "\ue0c3";
        } else if (tagName.equalsIgnoreCase("more_home")) {
            normalImg = "common_ico_sidebar_home";
            iconString = "\ue01a";
        } else if (tagName.equalsIgnoreCase("more_my_favorite")) {
            normalImg = "common_ico_sidebar_favourite";
            iconString = "\ue017";
        } else if (tagName.equalsIgnoreCase("more")) {
            normalImg = "common_iconmorenormal";
            iconString = "\ue01b";
        } else if (tagName.equalsIgnoreCase("more_text")) {
            normalImg = "common_iconmorenormal_text";
            iconString = "\ue01b";
            iconText = "\n更多";
            titleSize = 10;
        } else if (tagName.equalsIgnoreCase("search")) {
            normalImg = "common_iconzoomnormal";
            iconString = "\ue01e";
        } else if (tagName.equalsIgnoreCase("search_text")) {
            normalImg = "common_iconzoomnormal_text";
            iconString = "\ue01e";
            iconText = "\n搜索";
            titleSize = 10;
        } else if (tagName.equalsIgnoreCase("more_share")) {
            normalImg = "common_ico_sidebar_share";
            iconString = "\ue020";
        } else if (tagName.equalsIgnoreCase("more_phone")) {
            normalImg = "common_ico_sidebar_contact";
            iconString = "\ue016";
        } else if (tagName.equalsIgnoreCase("back")) {
            normalImg = "common_btn_back_arrow";
            iconString = "\ue015";
        } else if (tagName.equalsIgnoreCase("city_location")) {
            normalImg = "change_salecity";
            iconString = "\ue00a";
        }

        // Example: tag "share" sets imageResId for common_icon_hybrid_share and a glyph code with
        // no label; tag "share_text" also sets iconText and iconTextSize 10.
        if (!StringUtil.emptyOrNull(normalImg)) {
            navBarItem.imageResId = getResourceIdByName(normalImg);
        }

        if (!StringUtil.emptyOrNull(selectImg)) {
            navBarItem.pressedImageResId = getResourceIdByName(selectImg);
        }

        if (!StringUtil.emptyOrNull(iconString)) {
            navBarItem.iconFontCode = iconString;
        }

        if (!StringUtil.emptyOrNull(iconText)) {
            navBarItem.iconText = iconText;
        }

        // titleSize stays -1 for tags without a label, so iconTextSize keeps its previous value.
        if (titleSize > 0) {
            navBarItem.iconTextSize = titleSize;
        }
    }

    /**
     * Returns a new list without more_home and more_message_center entries (exact case) and
     * without disabled entries; the input list is left as it is. A null input gives an empty list,
     * and elements must be non-null. Example: [more_home, more_share, disabled more_phone] gives
     * [more_share].
     */
    public static ArrayList<NavBarItem> filterHomeAndMessageCenterMenu(ArrayList<NavBarItem> items) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{items}, null, changeQuickRedirect, true, 21000, new Class[]{ArrayList.class});
        if (proxyResult.isSupported) {
            return (ArrayList) proxyResult.result;
        }
        ArrayList<NavBarItem> subMenus = new ArrayList<NavBarItem>();
        if (items != null) {
            for (NavBarItem item : items) {
                if (!"more_home".equals(item.tagName) && !"more_message_center".equals(item.tagName) && !item.isDisable) {
                    subMenus.add(item);
                }
            }
        }
        return subMenus;
    }

    /**
     * Decides whether a home entry should show: true for a null list or a list with no more_home
     * entry; otherwise the first more_home match, in any case, decides, shown unless it is
     * disabled. Null elements are skipped. Example: [more_share, disabled more_home] gives false.
     */
    public static boolean checkShowHomeNavItem(ArrayList<NavBarItem> navItemList) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{navItemList}, null, changeQuickRedirect, true, 21001, new Class[]{ArrayList.class});
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        if (navItemList == null) {
            return true;
        }

        for (int i = 0; i < navItemList.size(); i++) {
            NavBarItem item = navItemList.get(i);
            if (item != null && "more_home".equalsIgnoreCase(item.tagName)) {
                return !item.isDisable;
            }
        }

        return true;
    }

    /**
     * Builds log parameters for the side toolbox: moduleName and pageInfo are added only when the
     * current URL maps to a sandbox bundle name, and platform is always hybrid. Without a fragment
     * the URL used is empty.
     */
    private Map<String, Object> getSidebarLogParams() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20974, new Class[0]);
        if (proxyResult.isSupported) {
            return (Map) proxyResult.result;
        } else {
            Map<String, Object> params = new HashMap<>();
            String curUrl = h5Fragment != null ? h5Fragment.getLoadURL() : "";
            String bundleName = PackageFilePath.getSandboxNameByPageURL(curUrl);
            if (!StringUtil.emptyOrNull(bundleName)) {
                params.put("moduleName", bundleName);
                params.put("pageInfo", PackageFilePath.getRelativeFilePath(curUrl));
            }

            params.put("platform", "hybrid");
            return params;
        }
    }

    /**
     * Chooses the item color used on a given bar style. An empty input, or a null bar style, gives
     * an empty string. A color equal to the bar's background is kept, which refreshBackBtn later
     * uses to make the back glyph invisible. Otherwise blue bars force #ffffff, gray and white
     * bars keep #099dfe and turn anything else into #333333, and other styles give an empty
     * string. Example: "#ff0000" on a gray bar becomes "#333333".
     */
    private static String checkButtonColor(H5TitleBarEnum var, String buttonColor) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{var, buttonColor}, null, changeQuickRedirect, true, 21005, new Class[]{H5TitleBarEnum.class, String.class});
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        String navStringColor = "";
        if (!StringUtil.isEmpty(buttonColor)) {
            if (var == null) {
                return "";
            }

            int navIntColor = var.getBackgroundColor();
            // parseColor returns 0 for a string it cannot parse, so a bad color only matches a
            // background whose int value is 0.
            if (navIntColor == parseColor(buttonColor)) {
                return buttonColor;
            }

            if (var == H5TitleBarEnum.BLUE_TITLE_BAR) {
                navStringColor = "#ffffff";
            } else if (var == H5TitleBarEnum.GRAY_TITLE_BAR) {
                navStringColor = StringUtil.equals(buttonColor, "#099dfe") ? buttonColor : "#333333";
            } else if (var == H5TitleBarEnum.WHITE_TITLE_BAR) {
                navStringColor = StringUtil.equals(buttonColor, "#099dfe") ? buttonColor : "#333333";
            }
        }
        return navStringColor;
    }

    /**
     * Parses with Color.parseColor and maps an empty string or any parse failure to 0. Because 0
     * is also fully transparent black, callers that read 0 as no color also ignore an explicit
     * "#00000000".
     */
    private static int parseColor(String color) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{color}, null, changeQuickRedirect, true, 20992, new Class[]{String.class});
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        int res = 0;
        try {
            if (!StringUtil.isEmpty(color)) {
                res = Color.parseColor(color);
            }
        } catch (Exception ignored) {

        }
        return res;
    }

    private void showView(View inView) {
        if (PatchProxy.proxy(new Object[]{inView}, this, changeQuickRedirect, false, 20975, new Class[]{View.class}).isSupported) {
            return;
        }

        if (inView != null) {
            inView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * showView, hideView and goneView all tolerate null. hideView uses INVISIBLE, which keeps the
     * view's layout space, while goneView uses GONE, which removes it so neighbouring views can
     * move.
     */
    private void hideView(View inView) {
        if (PatchProxy.proxy(new Object[]{inView}, this, changeQuickRedirect, false, 20976, new Class[]{View.class}).isSupported) {
            return;
        }

        if (inView != null) {
            inView.setVisibility(View.INVISIBLE);
        }
    }

    private void goneView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 20977, new Class[]{View.class}).isSupported) {
            return;
        }

        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Measures text with the view's paint at 18 dip and reports whether it reaches maxWidth
     * pixels. The view is first reset to 18 dip if it has another size, so the result never
     * depends on an earlier shrink; this resize is a side effect on the view.
     */
    private boolean isOverTextView(String text, TextView textView, int maxWidth) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{text, textView, maxWidth}, this, changeQuickRedirect, false, 20978, new Class[]{String.class, TextView.class, Integer.TYPE});
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        if (textView.getTextSize() != DeviceUtil.getPixelFromDip(18f)) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f);
        }
        float textWidth = textView.getPaint().measureText(text);
        return (int) textWidth >= maxWidth;
    }

    /**
     * Converts width and height from dip to pixels and writes them into the view's existing layout
     * params, so the view must already have layout params; a null view is ignored.
     */
    private void setIconSize(View view, int width, int height) {
        if (PatchProxy.proxy(new Object[]{view, new Integer(width), new Integer(height)}, this, changeQuickRedirect, false, 20987, new Class[]{View.class, Integer.TYPE, Integer.TYPE}).isSupported) {
            return;
        }

        if (view != null) {
            view.getLayoutParams().width = DeviceInfoUtil.dipToPixel(width);
            view.getLayoutParams().height = DeviceInfoUtil.dipToPixel(height);
            view.setLayoutParams(view.getLayoutParams());
        }
    }

    /**
     * Only the style name black maps to a color (#333333); any other value, including an empty
     * one, gives 0, which refresh passes on as the indicator line color.
     */
    private static int parseCenterTabsLineColor(String color) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{color}, null, changeQuickRedirect, true, 21019, new Class[]{String.class});
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        int res = 0;
        try {
            if (!StringUtil.isEmpty(color)) {
                if ("black".equals(color)) {
                    res = Color.parseColor("#333333");
                }
            }
        } catch (Exception ignored) {

        }
        return res;
    }

    /**
     * Instance overload that uses the current fragment's bar style, or null without a fragment;
     * with null, checkButtonColor turns every non-empty item color into an empty string.
     */
    public ArrayList<NavBarItem> getNavItemListFromJsonArray(JSONArray jasonArray) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{jasonArray}, this, changeQuickRedirect, false, 21003, new Class[]{JSONArray.class});
        if (proxyResult.isSupported) {
            return (ArrayList) proxyResult.result;
        }
        H5TitleBarEnum navBarEnum = getSettingH5TitleBarEnum();
        return getNavItemListFromJsonArray(jasonArray, navBarEnum);
    }

    /**
     * Turns a JSON array of item objects into NavBarItems. A null or empty array returns null,
     * which refresh treats as no items. Missing keys get defaults: empty strings, false and a
     * badgeNumber of 0. If an element is not an object, the JSONException ends the loop and the
     * items parsed before it are returned.
     */
    public static ArrayList<NavBarItem> getNavItemListFromJsonArray(JSONArray jasonArray, H5TitleBarEnum navBarEnum) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{jasonArray, navBarEnum}, null, changeQuickRedirect, true, 21004, new Class[]{JSONArray.class, H5TitleBarEnum.class});
        if (proxyResult.isSupported) {
            return (ArrayList) proxyResult.result;
        }
        if (jasonArray == null || jasonArray.length() == 0) {
            return null;
        }

        ArrayList<NavBarItem> objcArray = new ArrayList<NavBarItem>();
        try {
            for (int index = 0; index < jasonArray.length(); index++) {
                JSONObject jasonObj = jasonArray.getJSONObject(index);
                NavBarItem item = new NavBarItem();
                item.isDisable = jasonObj.optBoolean("isDisable", false);
                item.imagePath = jasonObj.optString("imagePath", "");
                item.pressedImagePath = jasonObj.optString("pressedImagePath", "");
                item.tagName = jasonObj.optString("tagname", "");
                item.value = jasonObj.optString("value", "");
                item.badgeNumber = jasonObj.optInt("badgeNumber");
                item.pageId = jasonObj.optString("pageId", "");
                item.businessCode = jasonObj.optString("businessCode", "");
                item.httpImageUrl = jasonObj.optString("httpImageUrl", "");
                // The color is adjusted for the bar style at parse time, so every later step sees
                // the adjusted value, not the one the page sent.
                item.color = checkButtonColor(navBarEnum, jasonObj.optString("color", ""));
                item.highlightColor = jasonObj.optString("highlightColor", "");
                item.param = jasonObj.optString("param", "");
                item.alignSideBox = jasonObj.optString("alignSideBox", "");

                String imageName = jasonObj.optString("a_icon", "");
                JSONObject subTitleJson = jasonObj.optJSONObject("subtitle");
                if (subTitleJson != null) {
                    item.subtitle = subTitleJson.optString("value", "");
                }

                // Two arrow icon names are swapped for the bundled arrow, using its white variant
                // on blue bars.
                if ("icon_arrowx".equalsIgnoreCase(imageName) || "icon_arrowx2".equalsIgnoreCase(imageName)) {
                    imageName = "common_icon_arrowx3";
                    if (H5TitleBarEnum.BLUE_TITLE_BAR == navBarEnum) {
                        imageName = "common_icon_arrowx3_white";
                    }
                }

                // The a_icon lookup runs first and updateImagesByTagName after it, so a known
                // tagname replaces a_icon's image. Example: tagname "more" with a_icon
                // "icon_arrowx" ends with common_iconmorenormal, while an unknown tagname keeps
                // the arrow.
                item.imageResId = getResourceIdByName(imageName);
                updateImagesByTagName(item);

                objcArray.add(item);

            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        return objcArray;
    }

    @Override
    @JavascriptInterface
    public void refresh(String inParamString) {

        if (PatchProxy.proxy(new Object[]{inParamString}, this, changeQuickRedirect, false, 20999, new Class[]{String.class}).isSupported) {
            return;
        }

        writeLog(inParamString);

        if (h5Activity != null && h5Activity.isFinishing()) {
            return;
        }

        final H5URLCommand inCmd = new H5URLCommand(inParamString);
        final JSONObject argsDic = inCmd.getArgumentsDict();

        // With no argument dictionary isHyplugin becomes false here, and the posted work stops
        // inside its try block after the slots have been cleared.
        isHyplugin = argsDic != null && argsDic.optString("isHyPlugin").equals("true");

        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21047, new Class[0]).isSupported) {
                    return;
                }

                // Views are bound before the reset below touches them; isTransparentTitleBar goes
                // back to false so a page that omits navBarStyle gets the normal bar's views.
                checkNavbarItems();
                isTransparentTitleBar = false;

                try {
                    // Every slot item is cleared and every slot view hidden first, so anything the
                    // new arguments do not fill stays empty instead of showing the previous
                    // button. Icon font views are set GONE rather than INVISIBLE. The center image
                    // and title lose their listeners, so they only take taps again if
                    // refreshCenterButton restores them.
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
                    mCenterImageView.setOnClickListener(null);
                    if (h5Fragment != null) {
                        h5Fragment.mCenterTitle.setOnClickListener(null);
                    }
                    //透明标题栏
                    String navBarStyle = argsDic.optString("navBarStyle");
                    showRoundelForTransparent = argsDic.optBoolean("showRoundelForTransparent", false);
                    // An empty navBarStyle leaves the fragment's current style untouched.
                    if (!StringUtil.isEmpty(navBarStyle)) {
                        isTransparentTitleBar = "transparent".equalsIgnoreCase(navBarStyle);
                        if (h5Fragment != null) {
                            h5Fragment.setNavBarStyle(navBarStyle, true, false);
                        }
                    }

                    // showLine and showShadow default to true; a missing or unparseable
                    // shadowBackground becomes 0 through parseColor.
                    boolean showLine = argsDic.optBoolean("showLine", true);
                    boolean showShadow = argsDic.optBoolean("showShadow", true);
                    String backgroundColor = argsDic.optString("shadowBackground");
                    int finalShadowBackground = parseColor(backgroundColor);
                    if (h5Fragment != null) {
                        h5Fragment.setNavBarLineAndShadow(showLine, showShadow, finalShadowBackground);
                    }

                    //center buttons 自定义中间按钮
                    JSONArray centerGroup = argsDic.optJSONArray("centerButtons");
                    ArrayList<NavBarItem> centerButtons = getNavItemListFromJsonArray(centerGroup);
                    // Center precedence: the first centerButtons item wins and any others are
                    // ignored; otherwise centerTabButtons with at least two items, then
                    // centerSegments with at least two, then the center array.
                    if (centerButtons != null && centerButtons.size() > 0) {
                        refreshCenterButton(centerButtons.get(0));
                    } else {
                        //中间按钮
                        JSONArray centerArray = argsDic.optJSONArray("center");
                        JSONArray centerSegments = argsDic.optJSONArray("centerSegments");
                        JSONArray centerTabButtons = argsDic.optJSONArray("centerTabButtons");
                        String centerTabLineColorStyle = argsDic.optString("centerTabLineColorStyle", "");
                        ArrayList<NavBarItem> centerSegmentItems = getNavItemListFromJsonArray(centerSegments);
                        ArrayList<NavBarItem> centerTabItems = getNavItemListFromJsonArray(centerTabButtons);

                        // Tab labels come from each item's value and tag names from its tagname,
                        // added in the same order so index i maps to both.
                        if (centerTabItems != null && centerTabItems.size() >= 2) {
                            ArrayList<String> itemTextArray = new ArrayList<String>();
                            ArrayList<String> tagNameList = new ArrayList<String>();
                            for (int index = 0; index < centerTabItems.size(); index++) {
                                itemTextArray.add(centerTabItems.get(index).value);
                                tagNameList.add(centerTabItems.get(index).tagName);
                            }

                            if (h5Fragment != null) {
                                h5Fragment.mCenterTitle.setVisibility(View.INVISIBLE);
                            }

                            TitleGroupColorEnum titleGroupColorEnum = TitleGroupColorEnum.BLUE_TITLE_BAR;
                            // The indicator line color stays 0 on blue bars; on gray and white
                            // bars it comes from centerTabLineColorStyle.
                            int centerTabsLineColor = 0;

                            H5TitleBarEnum tempH5TitleBarEnum = getSettingH5TitleBarEnum();
                            if (H5TitleBarEnum.GRAY_TITLE_BAR == tempH5TitleBarEnum) {
                                titleGroupColorEnum = TitleGroupColorEnum.GRAY_TITLE_BAR;
                                centerTabsLineColor = parseCenterTabsLineColor(centerTabLineColorStyle);
                            } else if (H5TitleBarEnum.WHITE_TITLE_BAR == tempH5TitleBarEnum) {
                                titleGroupColorEnum = TitleGroupColorEnum.WHITE_TITLE_BAR;
                                centerTabsLineColor = parseCenterTabsLineColor(centerTabLineColorStyle);
                            }

                            mCenterTitleGroupTab.setTheme(titleGroupColorEnum);
                            mCenterTitleGroupTab.setIndicatorLineColor(centerTabsLineColor);
                            mCenterTitleGroupTab.setTabItemArrayText(itemTextArray);
                            mCenterTitleGroupTab.setTagNameList(tagNameList);
                            mCenterTitleGroupTab.setVisibility(View.VISIBLE);
                            titleViewInvokeLog("tab");
                        } else if (centerSegmentItems != null && centerSegmentItems.size() >= 2) {
                            ArrayList<String> itemTextArray = new ArrayList<String>();
                            ArrayList<String> tagNameList = new ArrayList<String>();
                            for (int index = 0; index < centerSegmentItems.size(); index++) {
                                itemTextArray.add(centerSegmentItems.get(index).value);
                                tagNameList.add(centerSegmentItems.get(index).tagName);
                            }

                            if (h5Fragment != null) {
                                h5Fragment.mCenterTitle.setVisibility(View.INVISIBLE);
                            }

                            mCenterGroupTab.setTabItemArrayText(itemTextArray);
                            mCenterGroupTab.setTagNameList(tagNameList);
                            mCenterGroupTab.setVisibility(View.VISIBLE);
                            titleViewInvokeLog("tab");
                        } else if (centerArray != null) {
                            int itemCount = centerArray.length();
                            JSONObject titleDic = centerArray.optJSONObject(0);
                            if (titleDic != null) {
                                String mainTitle = titleDic.optString("value", "");

                                if (itemCount == 1) {
                                    //主标题
                                    setTitleText(mainTitle);
                                    if (h5Fragment != null) {
                                        h5Fragment.mCenterTitle.setVisibility(View.VISIBLE);
                                    }
                                    titleViewInvokeLog("maintitle");
                                } else if (itemCount > 1) {
                                    JSONObject subTitleDic = centerArray.optJSONObject(1);
                                    String subTitleTagName = subTitleDic.optString("tagname", "");
                                    if ("subtitle".equalsIgnoreCase(subTitleTagName)) {
                                        String subTitle = subTitleDic.optString("value", "");
                                        setTextTitleSize(mainTitle, subTitle);
                                        if (h5Fragment != null) {
                                            h5Fragment.mCenterTitle.setVisibility(View.VISIBLE);
                                        }
                                        titleViewInvokeLog("main_sub_title");
                                    }
                                }
                            }
                        }
                    }

                    // The title color is applied again on every refresh, after any style change
                    // made through setNavBarStyle earlier in this run.
                    if (h5Fragment != null) {
                        h5Fragment.mCenterTitle.setTextColor(h5Fragment.getH5TitleBarEnum().getTitleColor());
                    }

                    JSONArray rightArray = argsDic.optJSONArray("right");
                    ArrayList<NavBarItem> navBarItems = getNavItemListFromJsonArray(rightArray);

                    // At most two right items are kept; the copy of the first two drops the rest.
                    // Example: three items leave only the first two.
                    if (navBarItems != null && navBarItems.size() > 2) {
                        navBarItems = new ArrayList<NavBarItem>(navBarItems.subList(0, 2));
                    }

                    if (navBarItems != null) {
                        for (int i = 0; i < navBarItems.size(); i++) {
                            NavBarItem navItem = navBarItems.get(i);
                            if (navItem == null || StringUtil.emptyOrNull(navItem.tagName)) {
                                continue;
                            }
                            if (navItem.tagName.equalsIgnoreCase("sidetoolbox") || navItem.tagName.equalsIgnoreCase("more")) {
                                break;
                            }
                        }
                    }

                    refreshRightNavbarItem(navBarItems);

                    // Without a left array a back item is synthesized, so the left side falls back
                    // to the back glyph. An empty left array parses to null, which
                    // refreshLeftNavbarItem ignores, so the previous left item and leftBtnItem
                    // stay in place.
                    JSONArray leftArray = argsDic.optJSONArray("left");
                    ArrayList<NavBarItem> leftItems;
                    if (leftArray == null) {
                        leftItems = new ArrayList<NavBarItem>();
                        NavBarItem leftItem = new NavBarItem();
                        leftItem.tagName = kBackTagName;
                        leftItems.add(leftItem);
                    } else {
                        leftItems = getNavItemListFromJsonArray(leftArray);
                    }
                    refreshLeftNavbarItem(leftItems);

                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                // Focus goes back to the web view once the bar has been rebuilt, and also after a
                // caught failure.
                if (h5Fragment != null && h5Fragment.mWebView != null) {
                    h5Fragment.mWebView.requestFocus();
                }
            }
        });

        callBackToH5(inCmd.getCallbackTagName(), null);
    }

    /**
     * Delegates to CtripSpannableUtil; a non-null resourceId entry in info selects the variant
     * that places an image with the title. Without a context it returns an empty builder.
     */
    private SpannableStringBuilder getSpannableString(String title, String subTitle, Map<String, Integer> info) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{title, subTitle, info}, this, changeQuickRedirect, false, 20984, new Class[]{String.class, String.class, Map.class});
        if (proxyResult.isSupported) {
            return (SpannableStringBuilder) proxyResult.result;
        }
        if (mContext != null) {
            CtripSpannableUtil spannabelUtil = new CtripSpannableUtil(mContext);
            if (info != null && info.get("resourceId") != null) {
                return spannabelUtil.getSpannableStringWithImage(title, info.get("resourceId").intValue(), subTitle, info);
            } else {
                return spannabelUtil.getSpannableString(title, subTitle, info);
            }
        }
        return new SpannableStringBuilder("");
    }

    /**
     * Overload taking explicit sizes; it also returns an empty builder without a context.
     */
    private SpannableStringBuilder getSpannableString(String title, String subTitle, int mNormalSize, int mSmallSize) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{title, subTitle, mNormalSize, mSmallSize}, this, changeQuickRedirect, false, 20983, new Class[]{String.class, String.class, Integer.TYPE, Integer.TYPE});
        if (proxyResult.isSupported) {
            return (SpannableStringBuilder) proxyResult.result;
        }
        if (mContext != null) {
            CtripSpannableUtil spannabelUtil = new CtripSpannableUtil(mContext);
            return spannabelUtil.getSpannableString(title, subTitle, mNormalSize, mSmallSize);
        }
        return new SpannableStringBuilder("");
    }

    /**
     * Sets the center title as plain text, shrinking to 14 dip when it would not fit in the screen
     * width minus 70 dip on each side, else 18 dip; the resize is skipped in aging accessible
     * mode. Example: 1080 px wide at density 3 leaves about 1080 − 2 × 210 = 660 px.
     */
    private void setTitleText(CharSequence title) {
        if (PatchProxy.proxy(new Object[]{title}, this, changeQuickRedirect, false, 20981, new Class[]{CharSequence.class}).isSupported) {
            return;
        }

        // A null title leaves the current title untouched; mContext must be set for the width
        // lookup.
        if (title == null) {
            return;
        }

        DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
        int maxTitleWidth = metrics.widthPixels - DeviceInfoUtil.dipToPixelByMetrics(metrics, 70.0f) * 2;

        TextView centerTitle = h5Fragment != null ? h5Fragment.mCenterTitle : null;
        if (centerTitle != null) {
            if (!FoundationLibConfig.getBaseInfoProvider().getAgingAccessibleMode()) {
                if (isOverTextView(title.toString(), centerTitle, maxTitleWidth)) {
                    centerTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f);
                } else {
                    centerTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f);
                }
            }
            centerTitle.setGravity(Gravity.CENTER);
            centerTitle.setText(title);
            if (h5Fragment != null) {
                centerTitle.setTextColor(h5Fragment.getH5TitleBarEnum().getTitleColor());
            }
        }
    }

    /**
     * Draws a main title and subtitle with sizes 17 and 14 in the bar's title and subtitle colors,
     * then shrinks them if the combined text is too wide; nothing happens without a fragment.
     */
    public void setTextTitleSize(String argument, String subTitle) {
        if (PatchProxy.proxy(new Object[]{argument, subTitle}, this, changeQuickRedirect, false, 20979, new Class[]{String.class, String.class}).isSupported) {
            return;
        }

        H5TitleBarEnum barEnum = h5Fragment != null ? h5Fragment.getH5TitleBarEnum() : null;
        if (barEnum != null) {
            int mainColor = barEnum.getTitleColor();
            int subColor = barEnum.getSubTitleColor();

            Map<String, Integer> info = new HashMap<String, Integer>();
            info.put("titleColor", mainColor);
            info.put("subTitleColor", subColor);
            info.put("titleSize", 17);
            info.put("subTitleSize", 14);
            // The trailing line break on the main title puts the subtitle on its own line.
            SpannableStringBuilder spannable = getSpannableString(argument + "\n", subTitle, info);
            DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
            int pagePadding = 70;
            int maxAppNameWidth = metrics.widthPixels - DeviceInfoUtil.dipToPixelByMetrics(metrics, pagePadding) * 2;

            TextView textView = h5Fragment != null ? h5Fragment.mCenterTitle : null;

            // The width is measured on the plain string with the view's current paint, ignoring
            // span sizes. times is that width over the available width: above 2 both sizes drop to
            // 15 and 11, above 1.5 the subtitle drops to 12, above 1.3 to 13, and up to 1.3 only
            // the view size becomes 14 dip. Example: 900 px over 660 px gives about 1.36, so the
            // subtitle becomes 13.
            float width = textView.getPaint().measureText(spannable.toString());
            if (width > maxAppNameWidth) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f);
                textView.setTextColor(mainColor);
                float times = width / (float) maxAppNameWidth;
                if (times - 2 > 0) {
                    info.put("titleSize", 15);
                    info.put("subTitleSize", 11);
                    spannable = getSpannableString(argument + "\n", subTitle, info);
                } else if (times - 1.5 > 0) {
                    info.put("subTitleSize", 12);
                    spannable = getSpannableString(argument + "\n", subTitle, info);
                } else if (times - 1.3 > 0) {
                    info.put("subTitleSize", 13);
                    spannable = getSpannableString(argument + "\n", subTitle, info);
                }
            } else {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18.0f);
                textView.setTextColor(mainColor);
            }

            textView.setGravity(Gravity.CENTER);
            textView.setText(spannable);
        }
    }

    /**
     * Shows an item in a slot that has both a glyph view and an image view. With an iconFontCode
     * the glyph view is shown, the image view is left alone, and true is returned; otherwise the
     * glyph view is set GONE and showImageButtonWithItem decides the result.
     */
    private boolean showIconFontWithItem(NavBarItem navBarItem, ImageView imgView, IconFontView iconFontView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{navBarItem, imgView, iconFontView}, this, changeQuickRedirect, false, 20988, new Class[]{NavBarItem.class, ImageView.class, IconFontView.class});
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }

        boolean showIconSuccess = false;
        if (navBarItem != null && iconFontView != null && !StringUtil.emptyOrNull(navBarItem.iconFontCode)) {
            iconFontView.setVisibility(View.VISIBLE);
            if (!StringUtil.emptyOrNull(navBarItem.iconText)) {
                // With a label, glyph and label become two lines: everything before the first line
                // break at 20 dip and everything after it at 10 dip, with 6 dip padding on all
                // sides. Example: a one-character glyph plus "\nabc" puts the break at index 1,
                // sizing [0,1) at 20 and [2,5) at 10.
                int padding = DeviceInfoUtil.dipToPixel(6); //将dp转为pixel
                iconFontView.setPadding(padding, padding, padding, padding);
                String tempSrtings = navBarItem.iconFontCode + navBarItem.iconText;
                int lineNums = tempSrtings.indexOf("\n");
                SpannableStringBuilder builder = new SpannableStringBuilder(tempSrtings);
                builder.setSpan(new AbsoluteSizeSpan(DeviceUtil.getPixelFromDip(20f)), 0, lineNums, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                builder.setSpan(new AbsoluteSizeSpan(DeviceUtil.getPixelFromDip(10f)), lineNums + 1, tempSrtings.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                iconFontView.setText(builder);
                iconFontView.setLineSpacing(2, 1.0f);
            } else {
                iconFontView.setCode(navBarItem.iconFontCode);
            }

            // The color comes from formatIconColor, which replaces the bar's icon color on white,
            // gray and blue bars.
            if (h5Fragment != null) {
                int tmpColor = h5Fragment.getH5TitleBarEnum().getIconColor();
                iconFontView.setTextColor(formatIconColor(h5Fragment.getH5TitleBarEnum(), navBarItem, tmpColor));
            }

            showIconSuccess = true;
        } else {
            if (iconFontView != null) {
                iconFontView.setVisibility(View.GONE);
            }
            showIconSuccess = showImageButtonWithItem(navBarItem, imgView);
        }

        return showIconSuccess;
    }

    /**
     * Fills an image view from an item, trying a bundled resource id first, then a local file
     * path, then a remote URL. Returns true when an image is shown or a remote load has started;
     * that true return does not wait for the load. Returns false for a null item or view, or when
     * no source applies.
     */
    private boolean showImageButtonWithItem(NavBarItem navItem, ImageView imgView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{navItem, imgView}, this, changeQuickRedirect, false, 20990, new Class[]{NavBarItem.class, ImageView.class});
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        if (navItem == null || imgView == null) {
            return false;
        }

        boolean isNeedBack = false;
        if (navItem.imageResId > 0) {//res资源形式的normal资源
            imgView.setVisibility(View.VISIBLE);
            StateListDrawable listDrawable = new StateListDrawable();

            BitmapDrawable nmlDrawable = null;
            BitmapDrawable higlDrawable = null;

            if (navItem.imageResId > 0) {
                // The drawable is cast to BitmapDrawable, so bundled images used here must be
                // bitmaps rather than vector or shape drawables.
                nmlDrawable = (BitmapDrawable) mContext.getResources().getDrawable(navItem.imageResId);
                if (imgView.getId() == R.ViewIds.common_titleview_btn_right1 || imgView.getId() == R.ViewIds.common_titleview_btn_right2) {
                    // For the two right buttons, padding is doubled once when the bitmap's longer
                    // side is at most 44 px, and paddingRecord marks the view id so later
                    // refreshes do not double it again. Example: left padding 8 px with a 40 × 40
                    // bitmap becomes 16 px on all sides; a 48 px bitmap leaves padding unchanged
                    // and unrecorded.
                    if (paddingRecord.size() == 0 || (paddingRecord.size() > 0 && ((paddingRecord.get(imgView.getId()) != null && !paddingRecord.get(imgView.getId())) || paddingRecord.get(imgView.getId()) == null))) {
                        int metaHeight = Math.max(nmlDrawable.getBitmap().getHeight(), nmlDrawable.getBitmap().getWidth());
                        LogUtil.d("WW", "hybrid Drawable " + navItem.imagePath + " height = " + metaHeight);
                        LogUtil.d("WW", "native imgView height = " + imgView.getHeight() + " native imgView.getPaddingLeft() = " + imgView.getPaddingLeft());
                        if (metaHeight <= 44) {
                            int second = imgView.getPaddingLeft() * 2;
                            imgView.setPadding(second, second, second, second);
                            paddingRecord.put(imgView.getId(), true);
                        }
                    }
                }
            }

            // The pressed drawable is added before the normal one because a StateListDrawable uses
            // the first matching state set, and the empty set added last matches every state.
            if (navItem.pressedImageResId > 0) {
                higlDrawable = (BitmapDrawable) mContext.getResources().getDrawable(navItem.pressedImageResId);
            }

            if (higlDrawable != null) {
                listDrawable.addState(new int[]{android.R.attr.state_pressed}, higlDrawable);
            }
            if (nmlDrawable != null) {
                listDrawable.addState(new int[]{}, nmlDrawable);
            }
            showDrawableWithTintColorIfNeed(navItem, listDrawable, imgView);
            isNeedBack = true;
        } else if (!StringUtil.emptyOrNull(navItem.imagePath)) {
            imgView.setVisibility(View.VISIBLE);
            StateListDrawable listDrawable = new StateListDrawable();
            BitmapDrawable nmlDrawable = null;
            BitmapDrawable higlDrawable = null;
            if (!StringUtil.emptyOrNull(navItem.imagePath)) {
                // The relative path is made absolute with getAbsolutePath and decoded from disk; a
                // failed decode gives null and moves on to the remote URL below.
                nmlDrawable = (BitmapDrawable) Drawable.createFromPath(navItem.getAbsolutePath(navItem.imagePath));
                if (nmlDrawable != null) {
                    if (imgView.getId() == R.ViewIds.common_titleview_btn_right2 || imgView.getId() == R.ViewIds.common_titleview_btn_right1) {
                        if (paddingRecord.size() == 0 || (paddingRecord.size() > 0 && ((paddingRecord.get(imgView.getId()) != null && !paddingRecord.get(imgView.getId())) || paddingRecord.get(imgView.getId()) == null))) {
                            int metaHeight = Math.max(nmlDrawable.getBitmap().getHeight(), nmlDrawable.getBitmap().getWidth());
                            LogUtil.d("WW", "hybrid Drawable " + navItem.imagePath + " height = " + metaHeight + "  imageView.getPaddingLeft() = " + imgView.getPaddingLeft());
                            if (metaHeight <= 44) {
                                int second = imgView.getPaddingLeft() * 2;
                                // When left padding is 0 the right padding is doubled instead, so
                                // a view padded only on the right still grows.
                                second = second == 0 ? imgView.getPaddingRight() * 2 : second;
                                imgView.setPadding(second, second, second, second);
                                paddingRecord.put(imgView.getId(), true);
                            }
                        }
                    }
                }
            }

            if (nmlDrawable != null) {
                if (!StringUtil.emptyOrNull(navItem.pressedImagePath)) {
                    higlDrawable = (BitmapDrawable) Drawable.createFromPath(navItem.getAbsolutePath(navItem.pressedImagePath));
                }

                if (higlDrawable != null) {
                    listDrawable.addState(new int[]{android.R.attr.state_pressed}, higlDrawable);
                }
                listDrawable.addState(new int[]{}, nmlDrawable);
                showDrawableWithTintColorIfNeed(navItem, listDrawable, imgView);
                isNeedBack = true;
            } else {
                // With no URL the view is made INVISIBLE and false is returned, which lets
                // right-slot callers fall back to a text button.
                if (StringUtil.emptyOrNull(navItem.httpImageUrl)) {
                    imgView.setVisibility(View.INVISIBLE);
                } else {
                    // The loader callback shows the view and sets the bitmap when it arrives;
                    // start and failure callbacks do nothing, so a failed load leaves the view as
                    // it was.
                    CtripImageLoader.getInstance().loadBitmap(navItem.httpImageUrl, new ImageLoadListener() {
                        @Override
                        public void onLoadingStarted(String imgUrl, ImageView paramImgView) {
                        }

                        @Override
                        public void onLoadingFailed(String imgUrl, ImageView paramImgView, Throwable paramT) {
                        }

                        @Override
                        public void onLoadingComplete(String imgUrl, ImageView paramImgView, Bitmap bitmap) {
                            if (PatchProxy.proxy(new Object[]{imgUrl, paramImgView, bitmap}, this, changeQuickRedirect, false, 21044, new Class[]{String.class, ImageView.class, Bitmap.class}).isSupported) {
                                return;
                            }

                            imgView.setVisibility(View.VISIBLE);

                            CtripImageInfo fileInfo = new CtripImageInfo();
                            if (bitmap != null) {
                                imgView.setImageBitmap(bitmap);
                                fileInfo.setHeight(bitmap.getHeight());
                                fileInfo.setWidth(bitmap.getWidth());
                            }
                        }
                    });
                    isNeedBack = true;
                }
            }

        } else if (!StringUtil.emptyOrNull(navItem.httpImageUrl)) {
            // Reached only with no resource id and no local path; the view's visibility is left to
            // the load callback, so it stays as the refresh reset left it until the image arrives.
            CtripImageLoader.getInstance().loadBitmap(navItem.httpImageUrl, new ImageLoadListener() {
                @Override
                public void onLoadingStarted(String imgUrl, ImageView paramImgView) {
                }

                @Override
                public void onLoadingFailed(String imgUrl, ImageView paramImgView, Throwable paramT) {
                }

                @Override
                public void onLoadingComplete(String imgUrl, ImageView paramImgView, Bitmap bitmap) {
                    if (PatchProxy.proxy(new Object[]{imgUrl, paramImgView, bitmap}, this, changeQuickRedirect, false, 21045, new Class[]{String.class, ImageView.class, Bitmap.class}).isSupported) {
                        return;
                    }

                    imgView.setVisibility(View.VISIBLE);
                    CtripImageInfo fileInfo = new CtripImageInfo();
                    if (bitmap != null) {
                        imgView.setImageBitmap(bitmap);
                        fileInfo.setHeight(bitmap.getHeight());
                        fileInfo.setWidth(bitmap.getWidth());
                    }

                    // For items with alignSideBox "1", padding becomes 5 dip on all sides once the
                    // remote image has loaded.
                    if ("1".equalsIgnoreCase(navItem.alignSideBox)) {
                        if (imgView != null) {
                            int left = imgView.getPaddingLeft();
                            int top = imgView.getPaddingTop();
                            int pading = DeviceUtil.getPixelFromDip(5f);
                            imgView.setPadding(pading, pading, pading, pading);
                        }
                    }

                }
            });

            isNeedBack = true;
        }
        return isNeedBack;
    }

    /**
     * Tints with the item's parsed color, or with the bar's icon color when the item has none or
     * it parses to 0, in MULTIPLY mode so the bitmap's shading shows under the color. Without a
     * fragment there is no tint; the drawable is set with FIT_CENTER either way.
     */
    private void showDrawableWithTintColorIfNeed(NavBarItem navItem, Drawable drawable, ImageView imgView) {
        if (PatchProxy.proxy(new Object[]{navItem, drawable, imgView}, this, changeQuickRedirect, false, 20991, new Class[]{NavBarItem.class, Drawable.class, ImageView.class}).isSupported) {
            return;
        }
        int tinterTargetColor = 0;
        if (navItem != null && !StringUtil.isEmpty(navItem.color)) {
            tinterTargetColor = parseColor(navItem.color);
        }
        if (h5Fragment != null) {
            tinterTargetColor = tinterTargetColor == 0 ? h5Fragment.getH5TitleBarEnum().getIconColor() : tinterTargetColor;
            drawable.setColorFilter(new PorterDuffColorFilter(tinterTargetColor, PorterDuff.Mode.MULTIPLY));
        }
        imgView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imgView.setImageDrawable(drawable);
    }

    /**
     * On white and gray bars, items colored #099dfe or #0086F6 get #0086F6 and all others #333333;
     * blue bars get white; any other style keeps originColor.
     */
    private int formatIconColor(H5TitleBarEnum navBarEnum, NavBarItem navBarItem, int originColor) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{navBarEnum, navBarItem, originColor}, this, changeQuickRedirect, false, 20989, new Class[]{H5TitleBarEnum.class, NavBarItem.class, Integer.TYPE});
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }

        boolean isHighlight = false;
        if (navBarItem != null && (StringUtil.equals("#099dfe", navBarItem.color) || StringUtil.equals("#0086F6", navBarItem.color))) {
            isHighlight = true;
        }

        int color = originColor;
        if (navBarEnum == H5TitleBarEnum.WHITE_TITLE_BAR || navBarEnum == H5TitleBarEnum.GRAY_TITLE_BAR) {
            color = isHighlight ? parseColor("#0086F6") : parseColor("#333333");
        } else if (navBarEnum == H5TitleBarEnum.BLUE_TITLE_BAR) {
            color = Color.WHITE;
        }

        return color;
    }

    /**
     * isHidden defaults to true, so a call with arguments but no isHidden hides the bar, using
     * GONE so it leaves the layout. The callback is sent only when arguments were present.
     */
    @JavascriptInterface
    public void setNavBarHidden(String inParamString) {
        if (PatchProxy.proxy(new Object[]{inParamString}, this, changeQuickRedirect, false, 21008, new Class[]{String.class}).isSupported) {
            return;
        }

        writeLog(inParamString);
        H5URLCommand inCmd = new H5URLCommand(inParamString);
        JSONObject argsDic = inCmd.getArgumentsDict();

        if (argsDic != null) {
            final boolean isHidden = argsDic.optBoolean("isHidden", true);
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21048, new Class[0]).isSupported) {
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
                }
            });

            callBackToH5(inCmd.getCallbackTagName(), null);
        }
    }

    /**
     * Records the call with writeLog and changes no views.
     */
    @JavascriptInterface
    public void setToolBarHidden(String inParamString) {
        if (PatchProxy.proxy(new Object[]{inParamString}, this, changeQuickRedirect, false, 21007, new Class[]{String.class}).isSupported) {
            return;
        }

        writeLog(inParamString);
    }

    /**
     * Defaults are color #FFFFFFFF, alpha 0, mode light and keepFullScreen false. The fragment is
     * marked pre-rendering before the color is applied. An unparseable color makes
     * Color.parseColor throw, and the empty catch then skips both the color and the mode change. A
     * mode other than light or dark leaves the text mode as it is, and no callback is sent.
     */
    @JavascriptInterface
    public void setStatusBarColor(String inParamString) {
        if (PatchProxy.proxy(new Object[]{inParamString}, this, changeQuickRedirect, false, 21009, new Class[]{String.class}).isSupported) {
            return;
        }

        writeLog(inParamString);
        H5URLCommand inCmd = new H5URLCommand(inParamString);
        JSONObject argsDic = inCmd.getArgumentsDict();
        if (argsDic != null) {
            final String frontColor = argsDic.optString("color", "#FFFFFFFF");
            final int alpha = argsDic.optInt("alpha", 0);
            final String mode = argsDic.optString("mode", "light");
            final boolean needExpandLayout = argsDic.optBoolean("keepFullScreen", false);
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21049, new Class[0]).isSupported) {
                        return;
                    }
                    try {
                        if (h5Fragment != null) {
                            h5Fragment.setPreRendering(true);
                        }

                        CtripStatusBarUtil.setStatusBarColor(h5Activity, Color.parseColor(frontColor), alpha, needExpandLayout);
                        if ("light".equals(mode)) {
                            CtripStatusBarUtil.setStatusBarLightMode(h5Activity, true);
                        } else if ("dark".equals(mode)) {
                            CtripStatusBarUtil.setStatusBarLightMode(h5Activity, false);
                        }
                    } catch (Exception ex) {
                    }
                }
            });
        }
    }

    /**
     * Marks pre-rendering, then makes the status bar translucent over the content with alpha 0 and
     * no offset view; the arguments are not read.
     */
    @JavascriptInterface
    public void setTransparentForWindow(String inParamString) {
        if (PatchProxy.proxy(new Object[]{inParamString}, this, changeQuickRedirect, false, 21010, new Class[]{String.class}).isSupported) {
            return;
        }

        writeLog(inParamString);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21050, new Class[0]).isSupported) {
                    return;
                }

                if (h5Fragment != null) {
                    h5Fragment.setPreRendering(true);
                }
                CtripStatusBarUtil.setTranslucentForImageView(h5Activity, 0, null);
            }
        });
    }

    /**
     * isDark defaults to false and goes straight to setStatusBarLightMode; a command without
     * arguments does nothing.
     */
    @JavascriptInterface
    public void setLightStatusBar(String inParamString) {
        if (PatchProxy.proxy(new Object[]{inParamString}, this, changeQuickRedirect, false, 21012, new Class[]{String.class}).isSupported) {
            return;
        }

        writeLog(inParamString);
        H5URLCommand inCmd = new H5URLCommand(inParamString);
        JSONObject argsDic = inCmd.getArgumentsDict();
        if (argsDic != null) {
            final boolean isDark = argsDic.optBoolean("isDark", false);
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21038, new Class[0]).isSupported) {
                        return;
                    }
                    if (h5Fragment != null) {
                        h5Fragment.setPreRendering(true);
                    }
                    CtripStatusBarUtil.setStatusBarLightMode(h5Activity, isDark);
                }
            });
        }
    }

    /**
     * Replies with the status bar color as an eight-digit ARGB hex string and isDark_android as
     * "1" or "0". %08X prints a negative int as unsigned hex, so Color.WHITE (-1) becomes
     * "#FFFFFFFF". No reply is sent when the command has no arguments.
     */
    @JavascriptInterface
    public void getStatusBarColor(String inParamString) {
        if (PatchProxy.proxy(new Object[]{inParamString}, this, changeQuickRedirect, false, 21013, new Class[]{String.class}).isSupported) {
            return;
        }

        writeLog(inParamString);
        final H5URLCommand inCmd = new H5URLCommand(inParamString);
        JSONObject argsDic = inCmd.getArgumentsDict();

        if (argsDic != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21039, new Class[0]).isSupported) {
                        return;
                    }
                    JSONObject colorMap = new JSONObject();
                    try {
                        String color = String.format("#%08X", CtripStatusBarUtil.getStatusBarBackgroundColor(h5Activity));
                        colorMap.put("color_android", color);
                        boolean isColorDark = CtripStatusBarUtil.getStatusBarTextColorIsDark();
                        colorMap.put("isDark_android", isColorDark ? "1" : "0");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    callBackToH5(inCmd.getCallbackTagName(), colorMap);
                }
            });
        }
    }

    /**
     * Replies on mHandler with the height from CtripStatusBarUtil as the callback payload; unlike
     * its neighbours it runs without checking for arguments.
     */
    @JavascriptInterface
    public void getStatusBarHeight(String inParamString) {
        if (PatchProxy.proxy(new Object[]{inParamString}, this, changeQuickRedirect, false, 21011, new Class[]{String.class}).isSupported) {
            return;
        }

        writeLog(inParamString);
        final H5URLCommand inCmd = new H5URLCommand(inParamString);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21051, new Class[0]).isSupported) {
                    return;
                }
                callBackToH5(inCmd.getCallbackTagName(), CtripStatusBarUtil.getStatusBarHeight(h5Activity));
            }
        });
    }

    /**
     * Asks the fragment to drop its full-screen listeners; the command must carry arguments,
     * though none are read.
     */
    @JavascriptInterface
    public void removeStatusBarListeners(String inParamString) {
        if (PatchProxy.proxy(new Object[]{inParamString}, this, changeQuickRedirect, false, 21014, new Class[]{String.class}).isSupported) {
            return;
        }

        writeLog(inParamString);
        H5URLCommand inCmd = new H5URLCommand(inParamString);
        JSONObject argsDic = inCmd.getArgumentsDict();
        if (argsDic != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21040, new Class[0]).isSupported) {
                        return;
                    }

                    if (h5Fragment != null) {
                        h5Fragment.removeFullScreenSetListener();
                    }
                }
            });
        }
    }

    /**
     * Writes the o_titlebar_call trace with the kind of center content shown: tab, maintitle or
     * main_sub_title.
     */
    private void titleViewInvokeLog(String titleType) {
        if (PatchProxy.proxy(new Object[]{titleType}, this, changeQuickRedirect, false, 21023, new Class[]{String.class}).isSupported) {
            return;
        }

        Map<String, Object> map = new HashMap<>();

        map.put("plantform", "Hybrid");
        map.put("main", titleType);

        UBTLogUtil.logTrace("o_titlebar_call", map);
    }

    /**
     * Current bar style from the fragment, or null while there is no fragment.
     */
    public H5TitleBarEnum getSettingH5TitleBarEnum() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21002, new Class[0]);
        if (proxyResult.isSupported) {
            return (H5TitleBarEnum) proxyResult.result;
        }
        return h5Fragment != null ? h5Fragment.getH5TitleBarEnum() : null;
    }

    /**
     * Wires the segment group. A tap on the index already selected does nothing; a new index first
     * sends hrefUrl to the page, then posts the selection change to the group so it runs after the
     * current tap has been handled.
     */
    public void initRadioGroup() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21016, new Class[0]).isSupported) {
            return;
        }

        mCenterGroupTab.setOnTabItemSelectedListener(new CtripH5GroupButton.TabItemClickListener() {
            @Override
            public void onTabItemClicked(final int index, String hrefUrl) {

                if (PatchProxy.proxy(new Object[]{new Integer(index), hrefUrl}, this, changeQuickRedirect, false, 21041, new Class[]{Integer.TYPE, String.class}).isSupported) {
                    return;
                }

                if (mCenterGroupTab.getIndex() != index) {
                    performTabButtonClick(hrefUrl);
                    mCenterGroupTab.post(new Runnable() {
                        @Override
                        public void run() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21042, new Class[0]).isSupported) {
                                return;
                            }
                            mCenterGroupTab.setSelectedButton(index);
                        }
                    });
                }
            }
        });
    }

    /**
     * Same as initRadioGroup for the tab group, except that no selection setter is called
     * afterwards.
     */
    public void initTitleGroup() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21017, new Class[0]).isSupported) {
            return;
        }

        mCenterTitleGroupTab.setOnTabItemSelectedListener(new CtripTitleGroupButton.OnTabItemSelectedListener() {
            @Override
            public void onTabItemClicked(final int index, String hrefUrl) {

                if (PatchProxy.proxy(new Object[]{new Integer(index), hrefUrl}, this, changeQuickRedirect, false, 21043, new Class[]{Integer.TYPE, String.class}).isSupported) {
                    return;
                }

                if (mCenterTitleGroupTab.getIndex() != index) {
                    performTabButtonClick(hrefUrl);

                }
            }
        });
    }

    /**
     * hrefUrl is used directly as the callback name, with no payload.
     */
    private void performTabButtonClick(String hrefUrl) {
        if (PatchProxy.proxy(new Object[]{hrefUrl}, this, changeQuickRedirect, false, 21018, new Class[]{String.class}).isSupported) {
            return;
        }

        callBackToH5(hrefUrl, null);
    }

    /**
     * Sends entranceName to the page under the given callback name; an empty callback name sends
     * nothing.
     */
    private void sideToolBoxCallback(String callbackTagName, String entranceName) {
        if (PatchProxy.proxy(new Object[]{callbackTagName, entranceName}, this, changeQuickRedirect, false, 21015, new Class[]{String.class, String.class}).isSupported) {
            return;
        }

        if (!TextUtils.isEmpty(callbackTagName)) {
            JSONObject params = new JSONObject();
            try {
                params.put("entranceName", entranceName);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            callBackToH5(callbackTagName, params);
        }
    }

    /**
     * Binds each normal-bar view the first time it is needed, hides the ones that start hidden and
     * attaches clickListener where taps are expected. It does nothing until the fragment and its
     * view exist, so a refresh before that leaves the fields null. Each lookup is guarded by a
     * null check, so later refreshes keep the same view objects.
     */
    public void checkNavbarItems() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20986, new Class[0]).isSupported) {
            return;
        }

        if (h5Fragment != null && h5Fragment.getView() != null) {
            if (mCtripMessageBox == null) {
                mCtripMessageBox = (CtripMessageBox) h5Fragment.getView().findViewById(R.ViewIds.ctrip_message_box);
                mCtripMessageBox.setVisibility(View.INVISIBLE);
                mCtripMessageBox.setOnClickListener(clickListener);
            }

            if (mCTSideToolBox == null) {
                mCTSideToolBox = (CTSideToolBox) h5Fragment.getView().findViewById(R.ViewIds.ctrip_sidetoolbox);
                mCTSideToolBox.setVisibility(View.INVISIBLE);
            }

            if (mRightButton1 == null) {
                mRightButton1 = (ImageView) h5Fragment.getView().findViewById(R.ViewIds.common_titleview_btn_right1);
                mRightButton1.setVisibility(View.INVISIBLE);
                mRightButton1.setOnClickListener(clickListener);
            }

            if (mRightButton2 == null) {
                mRightButton2 = (ImageView) h5Fragment.getView().findViewById(R.ViewIds.common_titleview_btn_right2);
                mRightButton2.setVisibility(View.INVISIBLE);
                mRightButton2.setOnClickListener(clickListener);
            }

            if (mCenterImageView == null) {
                mCenterImageView = (ImageView) h5Fragment.getView().findViewById(R.ViewIds.common_titleview_imageView);
                mCenterImageView.setOnClickListener(clickListener);
            }

            // The group listeners are installed right after each group view is found, so each view
            // gets its listener once.
            if (mCenterGroupTab == null) {
                mCenterGroupTab = (CtripH5GroupButton) h5Fragment.getView().findViewById(R.ViewIds.common_tab_group_button);
                initRadioGroup();
            }

            if (mCenterTitleGroupTab == null) {
                mCenterTitleGroupTab = (CtripTitleGroupButton) h5Fragment.getView().findViewById(R.ViewIds.common_tab_title_group);
                initTitleGroup();
            }

            if (mRightTxtBtn1 == null) {
                mRightTxtBtn1 = (TextView) h5Fragment.getView().findViewById(R.ViewIds.common_right_navbar_textview1);
                mRightTxtBtn1.setOnClickListener(clickListener);
            }

            if (mRightTxtBtn2 == null) {
                mRightTxtBtn2 = (TextView) h5Fragment.getView().findViewById(R.ViewIds.common_right_navbar_textview2);
                mRightTxtBtn2.setOnClickListener(clickListener);
            }

            // The left views are found here without a listener; refreshLeftNavbarItem attaches
            // clickListener only for items other than back.
            if (mCommonTitleviewBtnLeft == null) {
                mCommonTitleviewBtnLeft = (ImageView) h5Fragment.getView().findViewById(R.ViewIds.common_titleview_btn_left);
            }

            if (mCommonTitleviewBtnLeftIconfont == null) {
                mCommonTitleviewBtnLeftIconfont = (IconFontView) h5Fragment.getView().findViewById(R.ViewIds.common_titleview_btn_left_iconfont);
            }

            if (mLeftBtnBackArrow == null) {
                mLeftBtnBackArrow = (IconFontView) h5Fragment.getView().findViewById(R.ViewIds.left_btn_back_arrow);
            }

            if (mRightButton1Iconfont == null) {
                mRightButton1Iconfont = (IconFontView) h5Fragment.getView().findViewById(R.ViewIds.common_titleview_btn_right1_iconfont);
                mRightButton1Iconfont.setOnClickListener(clickListener);
            }

            if (mRightButton2Iconfont == null) {
                mRightButton2Iconfont = (IconFontView) h5Fragment.getView().findViewById(R.ViewIds.common_titleview_btn_right2_iconfont);
                mRightButton2Iconfont.setOnClickListener(clickListener);
            }

            // The transparent bar is bound after the normal one, inside the same fragment-view
            // check that initTransparentTitlebar relies on.
            initTransparentTitlebar();

            if (mLeftTitle == null) {
                mLeftTitle = (TextView) h5Fragment.getView().findViewById(R.ViewIds.left_title);
            }

            if (mbadgeNums == null) {
                mbadgeNums = new TextView[2];
                mbadgeNums[0] = (TextView) h5Fragment.getView().findViewById(R.ViewIds.ibadge_img_right1);
                mbadgeNums[1] = (TextView) h5Fragment.getView().findViewById(R.ViewIds.ibadge_img_right2);
            }
        }
    }

    /**
     * Holder for one parsed bar item with public fields, filled by getNavItemListFromJsonArray and
     * updateImagesByTagName. A fresh instance has resource ids and counts at 0, reservedValue at
     * -1 and strings at null until set.
     */
    public static class NavBarItem {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String value; //text
        public String tagName; //tagName
        public String imagePath; //imagePath
        public int imageResId; //int resource
        public int reservedValue = -1;  // 暂时不用
        public String pressedImagePath; //selected image path
        public int pressedImageResId; //selected resource -int resource
        public String httpImageUrl; //httpImage
        public String businessCode;  //businessCode
        public String pageId; //pageId
        public int badgeNumber; //Badgenumber
        public boolean isDisable;  //IsDisable
        public String color; //itemColor
        public String highlightColor;  //itemHighlightColor
        /**
         * Stays null unless the JSON item has a subtitle object; refreshCenterButton checks it for
         * emptiness to choose its layout.
         */
        public String subtitle; //subtitle
        public String iconFontCode; //thin-icon-name
        public String iconText; //thin-text
        public int iconTextSize;  //thin_bottom title font size
        public String param;  // extraJson
        public String alignSideBox; //align SideBox

        /**
         * Prefixes the relative path with the hybrid web app's absolute path for that path; null
         * or empty input gives null.
         */
        public String getAbsolutePath(String inRelPath) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inRelPath}, this, changeQuickRedirect, false, 21052, new Class[]{String.class});
            if (proxyResult.isSupported) {
                return (String) proxyResult.result;
            }
            if (StringUtil.emptyOrNull(inRelPath)) {
                return null;
            }
            String ret = H5URL.getHybridWebappAbsolutePath(inRelPath) + inRelPath;
            return ret;
        }

        public NavBarItem() {
        }
    }

    /**
     * Turns the left side into a text close button that finishes the hosting activity. Missing
     * view references are looked up first, since this can be called before any refresh has bound
     * them. The text color follows the bar style: #333333 on white and gray bars, white on blue.
     */
    @Override
    public void setLeftBtnToClose() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20995, new Class[0]).isSupported) {
            return;
        }

        if (mLeftTitle == null && h5Fragment != null && h5Fragment.getView() != null) {
            mLeftTitle = h5Fragment.getView().findViewById(R.ViewIds.left_title);
        }

        if (mCommonTitleviewBtnLeft == null && h5Fragment != null && h5Fragment.getView() != null) {
            mCommonTitleviewBtnLeft = h5Fragment.getView().findViewById(R.ViewIds.common_titleview_btn_left);
        }

        if (mCommonTitleviewBtnLeftIconfont == null && h5Fragment != null && h5Fragment.getView() != null) {
            mCommonTitleviewBtnLeftIconfont = h5Fragment.getView().findViewById(R.ViewIds.common_titleview_btn_left_iconfont);
        }

        mLeftTitle.setText("关闭");
        mCommonTitleviewBtnLeft.setVisibility(View.GONE);
        mCommonTitleviewBtnLeftIconfont.setVisibility(View.GONE);
        if (h5Fragment != null) {
            if (h5Fragment.getH5TitleBarEnum() == H5TitleBarEnum.WHITE_TITLE_BAR) {
                mLeftTitle.setTextColor(parseColor("#333333"));
            } else if (h5Fragment.getH5TitleBarEnum() == H5TitleBarEnum.GRAY_TITLE_BAR) {
                mLeftTitle.setTextColor(parseColor("#333333"));
            } else if (h5Fragment.getH5TitleBarEnum() == H5TitleBarEnum.BLUE_TITLE_BAR) {
                mLeftTitle.setTextColor(Color.WHITE);
            }

            // This listener replaces clickListener on mLeftTitle, so taps finish the activity
            // directly instead of reaching the page; a later refresh with a text left item sets
            // clickListener again.
            mLeftTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 21046, new Class[]{View.class}).isSupported) {
                        UbtCollectUtils.collectClick(view);
                        return;
                    }

                    if (h5Fragment != null && h5Fragment.getActivity() != null) {
                        h5Fragment.getActivity().finish();
                    }

                    UbtCollectUtils.collectClick(view);
                }
            });
        }
    }

    /**
     * Colors the back glyph for the bar style, highlighting #099dfe and #0086F6 items as #0086F6
     * on white and gray bars, and makes it visible. The transparent bar's glyph is white on the
     * transparent style and is only made visible while isTransparentTitleBar is set.
     */
    private void refreshBackBtn(NavBarItem navBarItem) {

        if (PatchProxy.proxy(new Object[]{navBarItem}, this, changeQuickRedirect, false, 20997, new Class[]{NavBarItem.class}).isSupported) {
            return;
        }

        if (h5Fragment != null) {
            boolean isHighlight = false;
            if (navBarItem != null && (StringUtil.equals("#099dfe", navBarItem.color) || StringUtil.equals("#0086F6", navBarItem.color))) {
                isHighlight = true;
            }
            if (h5Fragment.getH5TitleBarEnum() == H5TitleBarEnum.WHITE_TITLE_BAR) {
                mCommonTitleviewBtnLeftIconfont.setTextColor(isHighlight ? parseColor("#0086F6") : parseColor("#333333"));
            } else if (h5Fragment.getH5TitleBarEnum() == H5TitleBarEnum.GRAY_TITLE_BAR) {
                mCommonTitleviewBtnLeftIconfont.setTextColor(isHighlight ? parseColor("#0086F6") : parseColor("#333333"));
            } else if (h5Fragment.getH5TitleBarEnum() == H5TitleBarEnum.TRANSPARENT_TITLE_BAR) {
                mCommonTransparentTitleviewBtnLeftIconfont.setTextColor(Color.WHITE);
            } else if (h5Fragment.getH5TitleBarEnum() == H5TitleBarEnum.BLUE_TITLE_BAR) {
                mCommonTitleviewBtnLeftIconfont.setTextColor(Color.WHITE);
            }

            // A back color equal to the bar background makes the glyph fully transparent, so it
            // keeps its place and its taps but cannot be seen; checkButtonColor passes such a
            // color through unchanged.
            if (navBarItem != null) {
                if (h5Fragment.getH5TitleBarEnum().getBackgroundColor() == parseColor(navBarItem.color)) {
                    mCommonTitleviewBtnLeftIconfont.setTextColor(Color.TRANSPARENT);
                }
            }

            mCommonTitleviewBtnLeftIconfont.setVisibility(View.VISIBLE);
            if (isTransparentTitleBar) {
                mCommonTransparentTitleviewBtnLeftIconfont.setVisibility(View.VISIBLE);
                if (showRoundelForTransparent) {
                    mLeftRoundelForTransparent.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Without a subtitle, the item gives title text plus an optional center image, and the image
     * takes clicks only when an image source was chosen for it. With a subtitle, the item's image is drawn
     * inline in the title text. Either way the title view takes the clicks and the segment group
     * is hidden.
     */
    private void refreshCenterButton(NavBarItem navBarItem) {

        if (PatchProxy.proxy(new Object[]{navBarItem}, this, changeQuickRedirect, false, 20998, new Class[]{NavBarItem.class}).isSupported) {
            return;
        }
        if (navBarItem == null) {
            return;
        }
        if (StringUtil.emptyOrNull(navBarItem.subtitle)) {
            setTitleText(navBarItem.value);
            if (showImageButtonWithItem(navBarItem, mCenterImageView)) {
                mCenterImageView.setOnClickListener(clickListener);
            }
        } else {
            setTextTitleSizeWithImage(navBarItem.value, navBarItem.subtitle, navBarItem.imageResId, navBarItem.color);
        }
        // centerBtnItem is what clickListener reads for taps on both the center image and the
        // title view.
        centerBtnItem = navBarItem;
        mCenterGroupTab.setVisibility(View.INVISIBLE);
        if (h5Fragment != null) {

            h5Fragment.mCenterTitle.setVisibility(View.VISIBLE);
            h5Fragment.mCenterTitle.setOnClickListener(clickListener);
        }
    }

    /**
     * Like setTextTitleSize, but the spannable helper also gets the item's image id, with the
     * title followed by two spaces and the subtitle on the next line. The image is tinted with
     * imgColor, or with the bar's title color when that is empty or parses to 0. The same width
     * ratios pick the smaller sizes.
     */
    public void setTextTitleSizeWithImage(String title, String subTitle, int imgResId, String imgColor) {

        if (PatchProxy.proxy(new Object[]{title, subTitle, imgResId, imgColor}, this, changeQuickRedirect, false, 20980, new Class[]{String.class, String.class, Integer.TYPE, String.class}).isSupported) {
            return;
        }

        H5TitleBarEnum barEnum = h5Fragment != null ? h5Fragment.getH5TitleBarEnum() : null;
        if (barEnum != null) {
            int mainColor = barEnum.getTitleColor();
            int subColor = barEnum.getSubTitleColor();

            Map<String, Integer> info = new HashMap<String, Integer>();
            info.put("titleColor", mainColor);
            info.put("subTitleColor", subColor);
            info.put("titleSize", 17);
            info.put("subTitleSize", 14);
            info.put("resourceId", imgResId);
            int resourceIconColor = 0;
            if (!StringUtil.emptyOrNull(imgColor)) {
                resourceIconColor = parseColor(imgColor);
            }
            resourceIconColor = resourceIconColor == 0 ? barEnum.getTitleColor() : resourceIconColor;
            info.put("resourceIconColor", resourceIconColor);

            // The title gets two trailing spaces and the subtitle a leading line break, the
            // reverse of setTextTitleSize, which puts the break on the title.
            SpannableStringBuilder spannable = getSpannableString(title + "  ", "\n" + subTitle, info);
            DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
            int pagePadding = 70;
            int maxAppNameWidth = metrics.widthPixels - DeviceInfoUtil.dipToPixelByMetrics(metrics, pagePadding) * 2;

            TextView textView = h5Fragment != null ? h5Fragment.mCenterTitle : null;

            float width = textView.getPaint().measureText(spannable.toString());
            if (width > maxAppNameWidth) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f);
                textView.setTextColor(mainColor);
                float times = width / (float) maxAppNameWidth;
                if (times - 2 > 0) {
                    info.put("titleSize", 15);
                    info.put("subTitleSize", 11);
                    spannable = getSpannableString(title + "  ", "\n" + subTitle, info);
                } else if (times - 1.5 > 0) {
                    info.put("subTitleSize", 12);
                    spannable = getSpannableString(title + "  ", "\n" + subTitle, info);
                } else if (times - 1.3 > 0) {
                    info.put("subTitleSize", 13);
                    spannable = getSpannableString(title + "  ", "\n" + subTitle, info);
                }
            } else {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18.0f);
                textView.setTextColor(mainColor);
            }

            textView.setGravity(Gravity.CENTER);
            textView.setText(spannable);
        }
    }

    /**
     * Removes more_home, more_message_center and disabled entries from items in place, so the
     * caller's list changes. Then, when the message box of the active bar exists, it hides that
     * bar's second right button and its glyph view.
     */
    private void refreshLeftMoreNavbarItem(ArrayList<NavBarItem> items, boolean showMessageCenter, NavBarItem item) {
        if (PatchProxy.proxy(new Object[]{items, new Byte(showMessageCenter ? (byte) 1 : (byte) 0), item}, this, changeQuickRedirect, false, 21006, new Class[]{ArrayList.class, Boolean.TYPE, NavBarItem.class}).isSupported) {
            return;
        }

        if (items != null) {
            Iterator<NavBarItem> iterator = items.iterator();
            while (iterator.hasNext()) {
                NavBarItem tempItem = iterator.next();
                if ("more_home".equals(tempItem.tagName) || "more_message_center".equals(tempItem.tagName) || tempItem.isDisable) {
                    iterator.remove();
                }
            }
        }

        if (isTransparentTitleBar) {
            if (mTransparentCtripMessageBox != null) {
                hideView(mRightTransparentButton2);
                hideView(mRightTransparentButton2Iconfont);
            }
        } else {
            if (mCtripMessageBox != null) {
                hideView(mRightButton2);
                hideView(mRightButton2Iconfont);
            }
        }
    }

    /**
     * Places zero, one or two right items. A single item goes into the second slot and its badge
     * uses index 1. With two items, item 1 goes to slot 1 and item 2 to slot 2; on the normal bar
     * each falls back to a text button when no image shows and its value is non-empty.
     */
    private void refreshRightNavbarItem(ArrayList<NavBarItem> navBarItems) {

        if (PatchProxy.proxy(new Object[]{navBarItems}, this, changeQuickRedirect, false, 20994, new Class[]{ArrayList.class}).isSupported) {
            return;
        }

        //右边按钮
        if (navBarItems == null || navBarItems.size() == 0) {
            // Empty input hides everything on the right, including the message box and side
            // toolbox.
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
        } else if (navBarItems.size() == 1) {
            NavBarItem item1 = null;
            item1 = navBarItems.get(0);
            // A message_center item only gets a roundel on the transparent bar; no button, item
            // field or click route is set for it here.
            if (navBarItems.get(0) != null && kMessageCenter.equalsIgnoreCase(navBarItems.get(0).tagName)) {
                if (isTransparentTitleBar) {
                    if (showRoundelForTransparent) {
                        mRight2RoundelForTransparent.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                if (isTransparentTitleBar) {
                    // On the transparent bar there is no text fallback: an item that shows no
                    // image leaves the slot empty.
                    if (showIconFontWithItem(item1, mRightTransparentButton2, mRightTransparentButton2Iconfont)) {
                        rightImgBtn2Item = item1;
                    }
                    if (showRoundelForTransparent) {
                        mRight2RoundelForTransparent.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (showIconFontWithItem(item1, mRightButton2, mRightButton2Iconfont)) {
                        rightImgBtn2Item = item1;
                    } else {
                        // The text fallback first takes the bar's text button color and then, if
                        // the item has a color, that color; an unparseable item color becomes 0,
                        // which is transparent text.
                        if (!StringUtil.emptyOrNull(item1.value)) {
                            mRightTxtBtn2.setVisibility(View.VISIBLE);
                            mRightTxtBtn2.setText(item1.value);
                            if (h5Fragment != null) {
                                mRightTxtBtn2.setTextColor(h5Fragment.getH5TitleBarEnum().getTextButtonColor());
                            }

                            if (!StringUtil.isEmpty(item1.color)) {
                                mRightTxtBtn2.setTextColor(parseColor(item1.color));
                            }
                            rightTxtBtnItem2 = item1;
                        }
                    }
                }
            }
            if (isTransparentTitleBar) {
                showRightBadgeNum(item1, mTransparentBadgeNums, 1);
            } else {
                showRightBadgeNum(item1, mbadgeNums, 1);
            }
        } else if (navBarItems.size() == 2) {
            boolean isSecondIconShown = true;
            boolean isFirstMessageCenter;
            boolean isFirstIconShown;
            NavBarItem item1 = navBarItems.get(0);
            NavBarItem item2 = navBarItems.get(1);
            if (item1 != null && kMessageCenter.equalsIgnoreCase(item1.tagName)) {
                if (isTransparentTitleBar && showRoundelForTransparent) {
                    mRight1RoundelForTransparent.setVisibility(View.VISIBLE);
                }
                isFirstMessageCenter = true;
                isFirstIconShown = true;
            } else {
                if (isTransparentTitleBar) {
                    isFirstIconShown = showIconFontWithItem(item1, mRightTransparentButton1, mRightTransparentButton1Iconfont);
                    if (isFirstIconShown) {
                        rightImgBtn1Item = item1;
                    }
                    if (showRoundelForTransparent) {
                        mRight1RoundelForTransparent.setVisibility(View.VISIBLE);
                    }
                } else {
                    isFirstIconShown = showIconFontWithItem(item1, mRightButton1, mRightButton1Iconfont);
                    if (isFirstIconShown) {
                        rightImgBtn1Item = item1;
                    } else {
                        if (!StringUtil.emptyOrNull(item1.value)) {
                            mRightTxtBtn1.setVisibility(View.VISIBLE);
                            mRightTxtBtn1.setText(item1.value);
                            if (h5Fragment != null) {
                                mRightTxtBtn1.setTextColor(h5Fragment.getH5TitleBarEnum().getTextButtonColor());
                                // Both text buttons get item 1's color here; if item 2 later falls
                                // back to text, its own color settings overwrite mRightTxtBtn2.
                                mRightTxtBtn2.setTextColor(h5Fragment.getH5TitleBarEnum().getTextButtonColor());
                            }
                            if (!StringUtil.isEmpty(item1.color)) {
                                mRightTxtBtn1.setTextColor(parseColor(item1.color));
                                mRightTxtBtn2.setTextColor(parseColor(item1.color));
                            }
                            rightTxtBtnItem1 = item1;
                        }
                    }
                }
                isFirstMessageCenter = false;
            }
            if (item2 != null && kMessageCenter.equalsIgnoreCase(item2.tagName)) {
                if (isTransparentTitleBar && showRoundelForTransparent) {
                    mRight2RoundelForTransparent.setVisibility(View.VISIBLE);
                }

                if (isFirstMessageCenter) {
                    isFirstMessageCenter = false;
                }
            } else {
                if (isTransparentTitleBar) {
                    isFirstIconShown = showIconFontWithItem(item2, mRightTransparentButton2, mRightTransparentButton2Iconfont);
                    if (isFirstIconShown) {
                        rightImgBtn2Item = item2;
                    }
                    if (showRoundelForTransparent) {
                        mRight2RoundelForTransparent.setVisibility(View.VISIBLE);
                    }
                    isSecondIconShown = false;
                } else {
                    isSecondIconShown = showIconFontWithItem(item2, mRightButton2, mRightButton2Iconfont);
                    if (isSecondIconShown) {
                        rightImgBtn2Item = item2;
                    } else {
                        if (!StringUtil.emptyOrNull(item2.value)) {
                            mRightTxtBtn2.setVisibility(View.VISIBLE);
                            mRightTxtBtn2.setText(item2.value);
                            if (h5Fragment != null) {
                                mRightTxtBtn2.setTextColor(h5Fragment.getH5TitleBarEnum().getTextButtonColor());
                            }
                            if (!StringUtil.isEmpty(item2.color)) {
                                mRightTxtBtn2.setTextColor(parseColor(item2.color));
                            }
                            rightTxtBtnItem2 = item2;
                        }
                    }
                }

            }

            // When item 1 is the message center and item 2 shows as an image, the active bar's
            // message box is placed left of the second button; otherwise, when item 2 is an image
            // but item 1 is not, text button 1 is placed there.
            if (isFirstMessageCenter && isSecondIconShown) {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.LEFT_OF, R.ViewIds.common_titleview_btn_right2);
                params.addRule(RelativeLayout.CENTER_VERTICAL);
                if (isTransparentTitleBar) {
                    mTransparentCtripMessageBox.setLayoutParams(params);
                } else {
                    mCtripMessageBox.setLayoutParams(params);
                }

            } else if (isSecondIconShown && (!isFirstIconShown)) {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.LEFT_OF, R.ViewIds.common_titleview_btn_right2);
                params.addRule(RelativeLayout.CENTER_VERTICAL);
                mRightTxtBtn1.setLayoutParams(params);
            }
            // Badges follow item order: item i uses badge view i of the active bar.
            if (isTransparentTitleBar) {
                int count = navBarItems.size();
                for (int i = 0; i < count; i++) {
                    showRightBadgeNum(navBarItems.get(i), mTransparentBadgeNums, i);
                }
            } else {
                int count = navBarItems.size();
                for (int i = 0; i < count; i++) {
                    showRightBadgeNum(navBarItems.get(i), mbadgeNums, i);
                }
            }
        }
    }

    /**
     * Shows a badge for a positive count: 7 shows "7", and 100 or more shows "...". Zero or a
     * negative count hides the badge with GONE. navBarItem and badgeViews must be non-null and
     * index must be 0 or 1.
     */
    private void showRightBadgeNum(NavBarItem navBarItem, TextView[] badgeViews, int index) {
        if (PatchProxy.proxy(new Object[]{navBarItem, badgeViews, new Integer(index)}, this, changeQuickRedirect, false, 20993, new Class[]{NavBarItem.class, TextView[].class, Integer.TYPE}).isSupported) {
            return;
        }

        if (navBarItem.badgeNumber > 0) {
            badgeViews[index].setVisibility(View.VISIBLE);
            int badgeNumber = navBarItem.badgeNumber;
            if (badgeNumber >= 100) {
                badgeViews[index].setText("...");
            } else {
                badgeViews[index].setText(String.valueOf(badgeNumber));
            }
        } else {
            badgeViews[index].setVisibility(View.GONE);
        }
    }

    /**
     * Uses only the first left item and stores it in leftBtnItem for clickListener. A back item
     * only restyles the back glyph and clears the left title text. Any other item gets
     * clickListener on both left button views and then shows a glyph or image, or on the normal
     * bar falls back to its value as text.
     */
    private void refreshLeftNavbarItem(ArrayList<NavBarItem> navBarItems) {

        if (PatchProxy.proxy(new Object[]{navBarItems}, this, changeQuickRedirect, false, 20996, new Class[]{ArrayList.class}).isSupported) {
            return;
        }

        if (navBarItems == null || navBarItems.size() == 0) {
            return;
        }
        final NavBarItem leftItem = navBarItems.get(0);
        leftBtnItem = leftItem;
        if (kBackTagName.equalsIgnoreCase(leftItem.tagName)) {
            //返回
            refreshBackBtn(leftItem);

            // Clearing the left title removes any text left by a previous non-back item or by
            // setLeftBtnToClose.
            mLeftTitle.setText("");
            return;
        }

        // Listeners are attached before the views are filled, so even an item that ends up showing
        // nothing still routes taps to clickListener.
        mCommonTitleviewBtnLeft.setOnClickListener(clickListener);
        mCommonTitleviewBtnLeftIconfont.setOnClickListener(clickListener);
        if (isTransparentTitleBar) {
            if (showRoundelForTransparent) {
                mLeftRoundelForTransparent.setVisibility(View.VISIBLE);
            }
            // On the transparent bar the return value is ignored and there is no text fallback;
            // the back arrow and left title are not changed.
            showIconFontWithItem(leftItem, mCommonTransparentTitleviewBtnLeft, mCommonTransparentTitleviewBtnLeftIconfont);
        } else {
            if (showIconFontWithItem(leftItem, mCommonTitleviewBtnLeft, mCommonTitleviewBtnLeftIconfont)) {
                mLeftBtnBackArrow.setVisibility(View.GONE);
                mLeftTitle.setText("");
            } else if (!TextUtils.isEmpty(leftItem.value)) {
                mLeftTitle.setText(leftItem.value);

                boolean isHighlight = false;
                // Highlight colors are compared as whole strings; highlighted text is #0086F6 on
                // white and gray bars and other text #333333, while blue bars use white either
                // way.
                if (StringUtil.equals("#099dfe", leftItem.color) || StringUtil.equals("#0086F6", leftItem.color)) {
                    isHighlight = true;
                }

                if (h5Fragment != null) {
                    if (h5Fragment.getH5TitleBarEnum() == H5TitleBarEnum.WHITE_TITLE_BAR) {
                        mLeftTitle.setTextColor(isHighlight ? parseColor("#0086F6") : parseColor("#333333"));
                    } else if (h5Fragment.getH5TitleBarEnum() == H5TitleBarEnum.GRAY_TITLE_BAR) {
                        mLeftTitle.setTextColor(isHighlight ? parseColor("#0086F6") : parseColor("#333333"));
                    } else if (h5Fragment.getH5TitleBarEnum() == H5TitleBarEnum.BLUE_TITLE_BAR) {
                        mLeftTitle.setTextColor(Color.WHITE);
                    }
                }
                mLeftBtnBackArrow.setVisibility(View.GONE);
                mCommonTitleviewBtnLeftIconfont.setVisibility(View.GONE);
                // In text mode the glyph view and back arrow are hidden, the left image view's
                // image becomes the selector drawable, and mLeftTitle takes clicks through
                // clickListener.
                mCommonTitleviewBtnLeft.setImageResource(R.drawable.common_btn_title_left_bg_selector);
                mLeftTitle.setOnClickListener(clickListener);
            }
        }
    }
}
