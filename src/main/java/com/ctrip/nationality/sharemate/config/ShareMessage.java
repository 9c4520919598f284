package com.ctrip.nationality.sharemate.config;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import com.ctrip.ibu.framework.common.trace.ubt.UbtUtil;
import com.ctrip.ibu.utility.StringUtil;
import com.ctrip.nationality.sharemate.PdfShareHelper;
import com.ctrip.nationality.sharemate.ShareImageUtil;
import com.ctrip.nationality.sharemate.platform.Platform;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.io.File;
import java.io.Serializable;
import java.net.URISyntaxException;

/**
 * Some meta data for sharing.
 */
public class ShareMessage implements Serializable {
    /**
     * getShareMIMEType falls back to MIME_TXT; setImageUrl sets MIME_IMG and setFileUrl sets
     * MIME_PDF.
     */
    public static final String MIME_IMG = "image/*";
    public static final String MIME_TXT = "text/plain";
    public static final String MIME_PDF = "application/pdf";

    private String shareMIMEType;
    /**
     * Share actions compare against these: PRIORITY_IMAGE makes email attach the image and
     * Facebook share a photo, while other values send text or a link.
     */
    public static final int PRIORITY_TEXT = 0;
    public static final int PRIORITY_IMAGE = 1;
    public static final int PRIORITY_FILE = 2;
    @Expose
    @SerializedName("sharePriority")
    private int sharePriority = PRIORITY_TEXT;
    /**
     * title for share
     */
    @Expose
    @SerializedName("shareTitle")
    private String shareTitle;
    /**
     * main content for share
     */
    @Expose
    @SerializedName("shareContent")
    private String shareContent;
    /**
     * url of image for share
     */
    @Expose
    @SerializedName("imageUrl")
    private String imageUrl;

    /**
     * web url for share
     */
    @Expose
    @SerializedName("shareUrl")
    private String shareUrl;

    @Expose
    @SerializedName("downloadUrl")
    private String downloadUrl;

    /**
     * File url for pdf.
     */
    @Expose
    @SerializedName("fileUrl")
    private String fileUrl;

    @Expose
    @SerializedName("platform")
    private Platform platform;

    /**
     * Set true when a fill step uses a substitute image, such as the cached logo or a fallback
     * reported by ShareImageUtil.
     */
    private boolean useDefaultImage = false;

    public ShareMessage() {
    }

    public ShareMessage(String shareTitle, String shareContent, String imageUrl, String shareUrl,
                        Platform platform) {
        this.shareTitle = shareTitle;
        this.shareContent = shareContent;
        this.imageUrl = imageUrl;
        this.shareUrl = shareUrl;
        this.platform = platform;
    }

    /**
     * A null or empty stored type reads as MIME_TXT, so a fresh message counts as text.
     */
    public String getShareMIMEType() {
        return TextUtils.isEmpty(shareMIMEType) ? MIME_TXT : shareMIMEType;
    }

    public void setShareMIMEType(String shareMIMEType) {
        this.shareMIMEType = shareMIMEType;
    }

    public int getSharePriority() {
        return sharePriority;
    }

    public void setSharePriority(int sharePriority) {
        this.sharePriority = sharePriority;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        if (StringUtil.stringIsEmpty(imageUrl)) return;
        if (imageUrl.startsWith("/storage")) {
            this.imageUrl = "file://" + imageUrl;
        } else {
            this.imageUrl = imageUrl;
        }
        setShareMIMEType(ShareMessage.MIME_IMG);
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        if (StringUtil.stringIsEmpty(fileUrl)) return;
        if (fileUrl.startsWith("/storage")) {
            this.fileUrl = "file://" + fileUrl;
        } else {
            this.fileUrl = fileUrl;
        }
        setShareMIMEType(ShareMessage.MIME_PDF);
    }

    public Platform getPlatform() {
        return platform;
    }

    public void setPlatform(Platform platform) {
        this.platform = platform;
    }

    public boolean isUseDefaultImage() {
        return useDefaultImage;
    }

    public void setUseDefaultImage(boolean useDefaultImage) {
        this.useDefaultImage = useDefaultImage;
    }

    /**
     * Chooses one case. The saveimage platform with a download URL fetches that image; an empty
     * image URL is traced and passed through; http(s) URLs are downloaded to a file; file URLs are
     * converted, except for Email; other schemes pass through. Every branch emits this same
     * instance.
     */
    public Observable<ShareMessage> fillImageWithImage(final Activity activity) throws Throwable {
        // This branch takes precedence over imageUrl and writes its result into downloadUrl,
        // leaving imageUrl untouched.
        if (getPlatform() != null && "saveimage".equals(getPlatform().getKey()) && !TextUtils.isEmpty(getDownloadUrl())){
            return ShareImageUtil.fetchShareImage(activity, getDownloadUrl())
                    .flatMap(new Function<ShareImageUtil.ShareImageResult, ObservableSource<? extends ShareMessage>>() {
                        @Override
                        public ObservableSource<? extends ShareMessage> apply(ShareImageUtil.ShareImageResult shareImageResult) throws Exception {
                            Uri uri = Uri.fromFile(new File(shareImageResult.getPath()));
                            uri = ShareImageUtil.toShareUri(activity, uri);
                            ShareMessage.this.setDownloadUrl(uri.toString());
                            // Copies the fallback flag from the fetch result, so a substitute
                            // image is marked as default.
                            ShareMessage.this.setUseDefaultImage(shareImageResult.getFallback());
                            return Observable.just(ShareMessage.this);
                        }
                    });
        } else if (StringUtil.emptyOrNull(imageUrl)) {
            UbtUtil.trace("ibu_component_share_image_url_empty", null);
            return Observable.just(this);
        } else {
            Uri uri = Uri.parse(imageUrl);
            // If parsing yields null, the logo saved to the cache stands in and the message is
            // flagged as using the default image.
            if (uri == null) {
                UbtUtil.trace("ibu_component_share_image_url_empty", null);
                String logoPath = ShareImageUtil.saveLogoToCache(activity);
                uri = Uri.fromFile(new File(logoPath));
                uri = ShareImageUtil.toShareUri(activity, uri);
                // setImageUrl also sets the MIME type to MIME_IMG.
                setImageUrl(uri.toString());
                setUseDefaultImage(true);
                return Observable.just(ShareMessage.this);
            }
            String scheme = uri.getScheme();
            if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
                return ShareImageUtil.fetchShareImageFile(activity, uri.toString()).flatMap(new Function<ShareImageUtil.ShareImageResult, ObservableSource<? extends ShareMessage>>() {
                    @Override
                    public ObservableSource<? extends ShareMessage> apply(@NonNull ShareImageUtil.ShareImageResult shareImageResult) throws Exception{
                        Uri uri = Uri.fromFile(new File(shareImageResult.getPath()));
                        uri = ShareImageUtil.toShareUri(activity, uri);
                        // The downloaded file's share URI replaces the http(s) URL, so later
                        // actions attach the local copy.
                        ShareMessage.this.setImageUrl(uri.toString());
                        ShareMessage.this.setUseDefaultImage(shareImageResult.getFallback());
                        return Observable.just(ShareMessage.this);
                    }
                });
            } else if ("file".equalsIgnoreCase(scheme)) {
                if (platform == Platform.Email) {
                    return Observable.just(this);
                }
                uri = ShareImageUtil.toShareUri(activity, uri);
                setImageUrl(uri.toString());
                return Observable.just(this);
            } else {
                // Schemes other than http, https and file are left unchanged.
                return Observable.just(this);
            }
        }
    }

    /**
     * PDF counterpart of fillImageWithImage: http(s) files are downloaded, file URIs are converted
     * with PdfShareHelper.getShareUri, and anything else passes through. A null share URI or an
     * empty download path errors the Observable instead of emitting.
     */
    public Observable<ShareMessage> fillPDFWithPDF(final Activity activity) throws URISyntaxException {
        if (StringUtil.emptyOrNull(fileUrl))
            return Observable.just(this);
        Uri uri = Uri.parse(fileUrl);
        if (uri == null) {
            return Observable.just(this);
        }

        String scheme = uri.getScheme();
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            // Example: the path "/docs/booking.pdf" gives lastSlash 5 and fileName "booking.pdf",
            // which becomes the download title; a path ending in "/" gives an empty name, so
            // shareTitle is kept.
            int lastSlash = uri.getPath().lastIndexOf("/");
            String fileName = null;
            if (lastSlash != -1) {
                fileName = uri.getPath().substring(lastSlash + 1);
            }
            String title = shareTitle;
            if (!TextUtils.isEmpty(fileName))
                title = fileName;
            return PdfShareHelper.downloadPdfObservable(activity, uri.toString(), title)
                    .flatMap(new Function<String, ObservableSource<ShareMessage>>() {
                        @Override
                        public ObservableSource<ShareMessage> apply(@NonNull String filePath) throws Exception {
                            // An empty path from the download errors the stream rather than
                            // emitting a message with no file.
                            if (TextUtils.isEmpty(filePath))
                                return Observable.error(new Throwable("file path is empty!"));
                            Uri pdfUri = Uri.fromFile(new File(filePath));
                            Uri shareUri = PdfShareHelper.getShareUri(activity, pdfUri);
                            if (shareUri != null) {
                                // setFileUrl keeps the type MIME_PDF and, since the URI string is
                                // non-empty, always replaces fileUrl.
                                setFileUrl(shareUri.toString());
                                return Observable.just(ShareMessage.this);
                            } else {
                                return Observable.error(new Throwable("Uri is null"));
                            }

                        }
                    });
        } else if ("file".equalsIgnoreCase(scheme)) {
            Uri shareUri = PdfShareHelper.getShareUri(activity, uri);
            if (shareUri != null) {
                setFileUrl(shareUri.toString());
                return Observable.just(this);
            } else {
                return Observable.error(new Throwable("Uri is null"));
            }
        } else {
            return Observable.just(this);
        }
    }

}
