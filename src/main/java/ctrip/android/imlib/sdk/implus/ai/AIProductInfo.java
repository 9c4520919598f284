/*
 * Holds one product card entry, a favorite or history item as marked by infoType, and formats its
 * comment scores as display text. getScore always returns null, and getContentForCBZ06 returns
 * only the title, ignoring its argument.
 */
package ctrip.android.imlib.sdk.implus.ai;

import android.text.Spannable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 商品卡
 */
public class AIProductInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String supplierId;
    public String productId;
    public String productBizType;
    public String browseBizType;
    public String favoriteBizType;
    public String favoriteProductType;
    public String urlForOnline; // 线上跳转
    public String urlForH5;
    public String urlForApp;
    public String title;
    public String picUrl;
    public String zone; // 区域
    public int commentCount;

    public double commentFullScore;
    public double commentScore;
    public String infoType; // fav his
    public String authorNickName;
    public String authorAvatar;

    public Spannable getScore() {
        return null;
    }

    public String getCommentScoreStr() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42313, new Class[0]);
        // When the Robust PatchProxy reports this call as supported, its result is returned
        // instead of running the body below.
        if (result.isSupported) {
            return (String) result.result;
        }
        // Rounds to one decimal place: 4.56 scales to 45.6, rounds to 46, then divides back to
        // 4.6. A whole score such as 4 prints as 4.0. Zero or negative scores give an empty
        // string.
        return commentScore <= 0 ? "" : String.valueOf(Math.round(commentScore * 10) / 10.0);
    }

    public String getCommentFullScoreStr() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42314, new Class[0]);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Math.round returns a long, so 5.0 prints as 5 with no decimal part. Zero or negative
        // values give an empty string.
        return commentFullScore <= 0 ? "" : String.valueOf(Math.round(commentFullScore));
    }

    public String getContentForCBZ06(String tag) {
        return title;
    }
}
