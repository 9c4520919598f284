/*
 * Chooses icons for AI chat messages and buttons. getType turns a server icon code into an enum
 * constant, and getDrawable(Context, IMAIIconType) then loads that constant's drawable resource.
 * getDrawable(Context, String, boolean) and getIcon instead take an IMAIBtnType code and return a
 * tinted drawable or an icon-font glyph string. Both pick a different look in chat dark mode.
 * Unknown or empty input gives null from the drawable and type methods, and an empty string from
 * getIcon.
 */
package ctrip.android.imkit.commonview.model;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import ctrip.android.imdomain.utils.IconFontUtil;
import ctrip.android.imdomain.utils.ResourceUtil;

/**
 * <p>
 * Description: AI 消息图标获取类型
 * </p>
 */
public enum IMAIIconType {
    REMIND, // 提醒
    COMMON_YES, // 通用有
    COMMON_NO, // 通用没有
    TRAFFIC, // 出行
    SPOT, // 景点
    FOOD, // 美食
    SHOPPING, // 购物
    HOTEL, // 酒店
    LOCATION, // 定位
    DID, // 电话外呼
    TEL, // 电话外呼
    VOIP, // voip外呼
    URL;

    public static ChangeQuickRedirect changeQuickRedirect;

    public static IMAIIconType getType(String value) {
        // Hot-patch hook: a supported patch result replaces the whole lookup.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, null, changeQuickRedirect, true, 37695, new Class[]{String.class});
        if (result.isSupported) {
            return (IMAIIconType) result.result;
        }
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        // Exact, case-sensitive matches only, so "yes" or "7" fall to default and return null. No
        // code here yields DID, TEL, VOIP or URL; those constants come only from direct enum use.
        switch (value) {
            case "BULD":
                return REMIND;
            case "YES":
                return COMMON_YES;
            case "NO":
                return COMMON_NO;
            case "1":
                return LOCATION;
            case "2":
                return TRAFFIC;
            case "3":
                return SPOT;
            case "4":
                return FOOD;
            case "5":
                return SHOPPING;
            case "6":
                return HOTEL;
            default:
                return null;
        }
    }

    public static Drawable getDrawable(Context context, IMAIIconType type) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, type}, null, changeQuickRedirect, true, 37696, new Class[]{Context.class, IMAIIconType.class});
        if (result.isSupported) {
            return (Drawable) result.result;
        }
        // Null context or type gives null rather than throwing, so a null from getType can be
        // passed straight in.
        if (context == null || type == null) {
            return null;
        }
        switch (type) {
            case REMIND:
                return ResourceUtil.getDrawable(context, R.drawable.imkit_chat_qa_tip_icon);
            case COMMON_YES:
                return ResourceUtil.getDrawable(context, R.drawable.imkit_chat_qa_have);
            case COMMON_NO:
                return ResourceUtil.getDrawable(context, R.drawable.imkit_chat_qa_no);
            case TRAFFIC:
                return ResourceUtil.getDrawable(context, R.drawable.imkit_chat_qa_traffic_icon);
            case SPOT:
                return ResourceUtil.getDrawable(context, R.drawable.imkit_chat_qa_spot_icon);
            case FOOD:
                return ResourceUtil.getDrawable(context, R.drawable.imkit_chat_qa_food_icon);
            case SHOPPING:
                return ResourceUtil.getDrawable(context, R.drawable.imkit_chat_qa_shopping_icon);
            case HOTEL:
                return ResourceUtil.getDrawable(context, R.drawable.imkit_chat_qa_hotel_icon);
            case LOCATION:
                return ResourceUtil.getDrawable(context, R.drawable.imkit_chat_qa_location_icon);
            // TEL and DID share the phone icon; URL reaches default and gets null.
            case TEL:
            case DID:
                return ResourceUtil.getDrawable(context, R.drawable.imkit_chat_qa_tel_icon);
            case VOIP:
                return ResourceUtil.getDrawable(context, R.drawable.imkit_chat_qa_voip_icon);
            default:
                return null;
        }
    }

    public static Drawable getDrawable(Context context, String btnCode, boolean isChatDarkMode) {
        // The boolean is boxed as a Byte of 1 or 0 to fit the proxy's argument array.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, btnCode, new Byte(isChatDarkMode ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect,
                true, 37697, new Class[]{Context.class, String.class, boolean.class});
        if (result.isSupported) {
            return (Drawable) result.result;
        }
        if (context == null) {
            return null;
        }
        if (TextUtils.isEmpty(btnCode)) {
            return null;
        }
        // Compared against IMAIBtnType codes, so only exact "did", "tel" or "multiTel" give a
        // drawable; "MAIL" and all others give null.
        if (TextUtils.equals(btnCode, IMAIBtnType.DID.getCode())) {
            Drawable drawable = ResourceUtil.getDrawable(context, R.drawable.imkit_chat_qa_tel_icon);
            // SRC_ATOP paints every opaque pixel with the tint, white in dark mode or the main
            // blue otherwise, keeping the icon's shape.
            drawable.setColorFilter(ResourceUtil.getColor(context, isChatDarkMode ? R.color.chat_color_ffffff : R.color.imkit_new_msg_main_blue), PorterDuff.Mode.SRC_ATOP);
            return drawable;
        } else if (TextUtils.equals(btnCode, IMAIBtnType.TEL.getCode())) {
            Drawable drawable = ResourceUtil.getDrawable(context, R.drawable.imkit_chat_qa_tel_icon);
            drawable.setColorFilter(ResourceUtil.getColor(context, isChatDarkMode ? R.color.chat_color_ffffff : R.color.imkit_new_msg_main_blue), PorterDuff.Mode.SRC_ATOP);
            return drawable;
        }else if (TextUtils.equals(btnCode, IMAIBtnType.MULTITEL.getCode())) {
            // multiTel uses the VoIP image with the same tint rule as the phone codes.
            Drawable drawable = ResourceUtil.getDrawable(context, R.drawable.imkit_chat_qa_voip_icon);
            drawable.setColorFilter(ResourceUtil.getColor(context, isChatDarkMode ? R.color.chat_color_ffffff : R.color.imkit_new_msg_main_blue), PorterDuff.Mode.SRC_ATOP);
            return drawable;
        }
        return null;
    }

    // 获取icon字
    public static String getIcon(String btnCode, boolean isChatDarkMode){
        PatchProxyResult result = PatchProxy.proxy(new Object[]{btnCode, new Byte(isChatDarkMode ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect,true,37698,new Class[]{String.class, boolean.class});
        if (result.isSupported){
            return (String) result.result;
        }
        // Empty input and unknown codes both give an empty string, never null.
        if (TextUtils.isEmpty(btnCode)) {
            return "";
        }
        if (TextUtils.equals(btnCode, IMAIBtnType.DID.getCode())) {
            // Dark mode uses the new call glyph, so ("did", true) gives icon_btn_new_call and
            // ("did", false) gives icon_ai_btn_call_tel.
            return isChatDarkMode ? IconFontUtil.icon_btn_new_call : IconFontUtil.icon_ai_btn_call_tel;
        }else if (TextUtils.equals(btnCode, IMAIBtnType.TEL.getCode())) {
            return isChatDarkMode ? IconFontUtil.icon_btn_new_call : IconFontUtil.icon_ai_btn_call_tel;
        }
        else if (TextUtils.equals(btnCode, IMAIBtnType.MULTITEL.getCode())) {
            return isChatDarkMode ? IconFontUtil.icon_btn_new_voip : IconFontUtil.icon_ai_btn_call_voip;
        } else if (TextUtils.equals(btnCode, IMAIBtnType.MAIL.getCode())) {
            // Mail has one glyph in both modes, and it matches only the upper-case code "MAIL".
            return IconFontUtil.icon_btn_new_mail;
        }
        return "";
    }
}
