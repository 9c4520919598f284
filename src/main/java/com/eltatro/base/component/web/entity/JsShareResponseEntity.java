/*
 * Serializable share payload that keeps images as Base64 strings, since Bitmap is not
 * Serializable, and converts at the edges: setBannerBase64 and setTopImageBase64 encode Bitmaps
 * through BitmapUtil2, while getBanners and getTopImageBitmap decode them again on each call.
 * Beside the images it carries title and subtitle text, a checkbox state with its label, source,
 * sort order, file path, and the landscape share title, URL and story data.
 */
package com.eltatro.base.component.web.entity;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.model.local.TPStoryImageBase64Model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.util2.BitmapUtil2;

public class JsShareResponseEntity implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Title and subtitle start as "" rather than null, so callers can use them before any setter
     * runs.
     */
    private String subTitleStr = "";
    private String titleStr = "";
    private String shareBase64;
    private String shareImg;
    private String source;
    private boolean isChecked = false;
    /**
     * Default checkbox label, kept until setCheckTextStr replaces it; isChecked starts false.
     */
    private String checkTextStr = "可配置选项";
    /**
     * Written in this class only by setBannerBase64, which replaces the whole list; getBanners
     * reads it.
     */
    private List<String> bannerBase64s;
    private List<String> sortList;
    private String topImageBase64;
    private String filePath;

    private String shareTitle;  // 横版(带故事地图)分享标题

    private String shareUrl;  //横版分享地址

    /**
     * Kept as a model object, so serializing this entity requires TPStoryImageBase64Model to be
     * serializable at runtime.
     */
    private TPStoryImageBase64Model shareStoryData;  // 横版(带故事地图)分享信息

    /**
     * @return 配置的banner
     */
    public List<Bitmap> getBanners() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21139, new Class[0]);
        if (proxyResult.isSupported) {
            return (List<Bitmap>) proxyResult.result;
        }
        // Decodes every entry afresh, keeping order but skipping empty strings and entries that
        // decode to null; e.g. three entries where one is empty and one fails to decode give a
        // one-item list. A null store yields an empty list, never null.
        List<Bitmap> banners = new ArrayList<>();
        if(bannerBase64s == null) return banners;
        for (String base64 : bannerBase64s) {
            if (TextUtils.isEmpty(base64)) continue;
            Bitmap bitmap = BitmapUtil2.decodeBase64(base64);
            if (bitmap == null) continue;
            banners.add(bitmap);
        }
        return banners;
    }

    /**
     * @param banners 要转为base64保存的banner
     */
    public void setBannerBase64(List<Bitmap> banners) {
        if (PatchProxy.proxy(new Object[]{banners}, this, changeQuickRedirect, false, 21140, new Class[]{List.class}).isSupported) {
            return;
        }
        List<String> banners64 = new ArrayList<>();

        // Each Bitmap is encoded in order; banners must be non-null, since the loop dereferences
        // it.
        for (Bitmap bitmap : banners) {
            banners64.add(BitmapUtil2.encodeToBase64(bitmap));
        }
        this.bannerBase64s = banners64;
    }


    public String getSubTitleStr() {
        return subTitleStr;
    }

    public String getTitleStr() {
        return titleStr;
    }

    public String getShareBase64() {
        return shareBase64;
    }

    public void setShareBase64(String shareBase64) {
        this.shareBase64 = shareBase64;
    }

    public String getShareImg() {
        return shareImg;
    }

    public void setShareImg(String shareImg) {
        this.shareImg = shareImg;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getCheckTextStr() {
        return checkTextStr;
    }

    public void setCheckTextStr(String checkTextStr) {
        this.checkTextStr = checkTextStr;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }


    /**
     * 是否打开分享故事页面
     */
    private boolean isOpenStory;

    public boolean isOpenStory() {
        return isOpenStory;
    }

    public void setOpenStory(boolean openStory) {
        isOpenStory = openStory;
    }

    public List<String> getSortList() {
        return sortList;
    }

    public void setSortList(List<String> sortList) {
        this.sortList = sortList;
    }

    public Bitmap getTopImageBitmap() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21137, new Class[0]);
        if (proxyResult.isSupported) {
            return (Bitmap) proxyResult.result;
        }
        // Null or empty means no top image; otherwise the result is whatever
        // BitmapUtil2.decodeBase64 returns.
        if (TextUtils.isEmpty(topImageBase64)) return null;
        return BitmapUtil2.decodeBase64(topImageBase64);
    }

    public void setSubTitleStr(String subTitleStr) {
        this.subTitleStr = subTitleStr;
    }

    public void setTitleStr(String titleStr) {
        this.titleStr = titleStr;
    }

    /**
     * Takes a Bitmap and stores its Base64 encoding in topImageBase64, the field getTopImageBitmap
     * decodes.
     */
    public void setTopImageBase64(Bitmap bitmap) {
        if (PatchProxy.proxy(new Object[]{bitmap}, this, changeQuickRedirect, false, 21138, new Class[]{Bitmap.class}).isSupported) {
            return;
        }
        this.topImageBase64 = BitmapUtil2.encodeToBase64(bitmap);
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFilePath() {
        return filePath;
    }


    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public TPStoryImageBase64Model getShareStoryData() {
        return shareStoryData;
    }

    public void setShareStoryData(TPStoryImageBase64Model shareStoryData) {
        this.shareStoryData = shareStoryData;
    }
}
