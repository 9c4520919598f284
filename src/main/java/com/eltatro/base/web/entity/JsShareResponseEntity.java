/*
 * Holds the data for one share: title, URL, image and source strings, banner and top images,
 * decoration texts, a check option, a file path and story data. Images are set as Bitmaps and
 * encoded with BitmapUtils at once. They are decoded back to Bitmaps each time they are read, so
 * only the Base64 text is stored. getBanners returns an empty list rather than null, and it may
 * return fewer images than were set.
 */
package com.eltatro.base.web.entity;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.eltatro.base.model.local.TPStoryImageBase64Model;
import com.eltatro.base.util.util.BitmapUtils;

import java.util.ArrayList;
import java.util.List;

public class JsShareResponseEntity {

    private String source;
    private String shareTitle;
    private String shareUrl;
    private String shareBase64;
    private String shareImg;
    private List<String> bannerBase64s;
    private List<String> sortList;
    private String topImageBase64;
    /**
     * These defaults keep the text fields non-null before any setter runs; checkTextStr starts
     * with a fixed default label.
     */
    private String titleStr = "";//装饰区标题名称
    private String subTitleStr = "";//装饰区副标题名称
    private String checkTextStr = "可配置选项";
    private String filePath;
    private boolean isChecked = false;
    private boolean isOpenStory;
    private TPStoryImageBase64Model shareStoryData;//分享给story的数据
    public String getSource() {
        return source;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getShareImg() {
        return shareImg;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setShareImg(String shareImg) {
        this.shareImg = shareImg;
    }

    public String getShareBase64() {
        return shareBase64;
    }

    public void setShareBase64(String shareBase64) {
        this.shareBase64 = shareBase64;
    }

    /**
     * Entries are decoded in order; empty entries and ones whose decode returns null are dropped.
     * For example, three strings where the second fails to decode give a two-item list.
     */
    public List<Bitmap> getBanners(){
        List<Bitmap> bitmaps = new ArrayList<>();
        if (bannerBase64s == null) return bitmaps;
        for (String base64:bannerBase64s){
            if(TextUtils.isEmpty(base64)) continue;
            Bitmap bitmap = BitmapUtils.base64toBitmap(base64);
            if(bitmap == null) continue;
            bitmaps.add(bitmap);
        }
        return bitmaps;
    }

    public Bitmap getTopImageBitmap(){
        // Null when no top image is stored; otherwise whatever base64toBitmap returns, which may
        // itself be null.
        if(TextUtils.isEmpty(topImageBase64)) return null;
        Bitmap bitmap = BitmapUtils.base64toBitmap(topImageBase64);
        return bitmap;
    }

    /**
     * Replaces the whole banner list. bitmaps must be non-null, and every entry is encoded without
     * filtering; filtering happens only later, in getBanners.
     */
    public void setBannerBase64(List<Bitmap> bitmaps){
        List<String > bitmapStrs = new ArrayList<>();
        for (Bitmap bitmap : bitmaps){
            bitmapStrs.add(BitmapUtils.bitmapToBase64(bitmap));
        }

        bannerBase64s = bitmapStrs;
    }

    public List<String> getSortList() {
        return sortList;
    }

    public void setSortList(List<String> sortList) {
        this.sortList = sortList;
    }

    public void setTopImageBase64(Bitmap bitmap){
        topImageBase64 = BitmapUtils.bitmapToBase64(bitmap);
    }

    public String getCheckTextStr() {
        return checkTextStr;
    }

    public void setCheckTextStr(String checkTextStr) {
        this.checkTextStr = checkTextStr;
    }

    public String getTitleStr() {
        return titleStr;
    }

    public void setTitleStr(String titleStr) {
        this.titleStr = titleStr;
    }

    public String getSubTitleStr() {
        return subTitleStr;
    }

    public void setSubTitleStr(String subTitleStr) {
        this.subTitleStr = subTitleStr;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public boolean isOpenStory() {
        return isOpenStory;
    }

    public void setOpenStory(boolean openStory) {
        isOpenStory = openStory;
    }

    public TPStoryImageBase64Model getShareStoryData() {
        return shareStoryData;
    }

    public void setShareStoryData(TPStoryImageBase64Model shareStoryData) {
        this.shareStoryData = shareStoryData;
    }
}
