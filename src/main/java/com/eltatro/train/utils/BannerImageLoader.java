/*
 * Supplies the pages of a banner carousel. onCreateHolder builds one full-size, center-cropped
 * ImageView per page through createImageView, and onBindView passes each page's path to
 * displayImage, which loads it with Glide using a fade-in and a placeholder drawable. The
 * placeholder comes from getDefaultBannerResId, which prefers a drawable picked from the country
 * code given at construction and otherwise uses the resource set through setDefaultImageResId. The
 * fluent setters return this and belong before pages are created, since isRound and bannerRound
 * are read only when a view is built.
 */
package com.eltatro.train.utils;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.R;
import com.eltatro.train.view.RoundImageView;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.ArrayList;

/**
 *
 * 轮播图加载图片库
 *
 * The page adapter of a banner (banner 2.x): its pages are the image paths handed to
 * Banner.setDatas, each shown in an ImageView from createImageView through displayImage.
 */
public class BannerImageLoader extends BannerImageAdapter<Object> {

    private final Context                           context;
    private final String                            countryCode;
    /**
     * Fallback placeholder kept when the country code selects no dedicated drawable; it stays 0
     * until setDefaultImageResId is called.
     */
    private       int                               bannerResId;
    private       boolean                           isRound     = false;
    /**
     * Corner radius in dp, converted to pixels in createImageView and read only when isRound is
     * true.
     */
    private       int                               bannerRound = 8;

    public BannerImageLoader(Context context, String countryCode) {
        // The adapter starts with an empty list; the page paths are supplied to it later as banner
        // data.
        super(new ArrayList<Object>());
        this.context = context;
        this.countryCode = countryCode;
    }

    public BannerImageLoader setDefaultImageResId(int bannerResId) {
        // Each method first asks ASMUtils for a handler keyed by its own index; when one exists,
        // the arguments are boxed into an Object array, the call goes to accessFunc with this as
        // target, and its result replaces the local body.
        if (ASMUtils.getInterface("", 1) != null) {
            return (BannerImageLoader) ASMUtils.getInterface("", 1).accessFunc(1, new Object[]{new Integer(bannerResId)}, this);
        }
        this.bannerResId = bannerResId;
        return this;
    }

    public BannerImageLoader setBannerRound(boolean isRound) {
        if (ASMUtils.getInterface("", 2) != null) {
            return (BannerImageLoader) ASMUtils.getInterface("", 2).accessFunc(2, new Object[]{new Byte(isRound ? (byte) 1 : (byte) 0)}, this);
        }
        this.isRound = isRound;
        return this;
    }

    public BannerImageLoader setBannerRoundSize(int bannerRound) {
        if (ASMUtils.getInterface("", 3) != null) {
            return (BannerImageLoader) ASMUtils.getInterface("", 3).accessFunc(3, new Object[]{new Integer(bannerRound)}, this);
        }
        this.bannerRound = bannerRound;
        return this;
    }

    @Override
    public BannerImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        // MATCH_PARENT in both directions plus CENTER_CROP makes each image fill its page,
        // cropping whatever overflows.
        ImageView imageView = createImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerImageHolder(imageView);
    }

    @Override
    public void onBindView(BannerImageHolder holder, Object path, int position, int size) {
        // The view's own context is used for loading, so Glide ties the request to the hosting
        // screen.
        displayImage(holder.imageView.getContext(), path, holder.imageView);
    }

    public void displayImage(Context context, Object path, ImageView imageView) {
        if (ASMUtils.getInterface("", 4) != null) {
            ASMUtils.getInterface("", 4).accessFunc(4, new Object[]{context, path, imageView}, this);
            return;
        }
        // DiskCacheStrategy.DATA caches the fetched source data rather than resized results, and
        // the placeholder shows until the load completes.
        Glide.with(context)
                .load(path)
                .transition(GenericTransitionOptions.with(android.R.anim.fade_in))
                .placeholder(getDefaultBannerResId())
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(imageView);
    }

    private int getDefaultBannerResId() {
        if (ASMUtils.getInterface("", 5) != null) {
            return ((Integer) ASMUtils.getInterface("", 5).accessFunc(5, new Object[0], this)).intValue();
        }
        // Starting from the configured fallback means any unmatched country code returns
        // bannerResId unchanged.
        int defaultBannerResId = bannerResId;
        // map the country code to the index of its default banner
        int index;
        // Two-step lookup: the hash picks a candidate case, then equals must confirm it, otherwise
        // index becomes -1; countryCode must be non-null here because hashCode is called on it.
        switch (countryCode.hashCode()) {
            case 2267:
                index = countryCode.equals("") ? 0 : -1;
                break;
            case 2347:
                index = countryCode.equals("") ? 1 : -1;
                break;
            case 2177:
                index = countryCode.equals("") ? 2 : -1;
                break;
            case 2222:
                index = countryCode.equals("") ? 3 : -1;
                break;
            case 2252:
                index = countryCode.equals("") ? 4 : -1;
                break;
            default:
                index = -1;
                break;
        }
        // Indexes 0 to 4 each select one dedicated drawable, while -1 leaves the fallback in
        // place.
        switch (index) {
            case 0:
                defaultBannerResId = R.drawable.icon_banner_default;
                break;
            case 1:
                defaultBannerResId = R.drawable.icon_banner_default_eu_it;
                break;
            case 2:
                defaultBannerResId = R.drawable.icon_banner_default_eu_de;
                break;
            case 3:
                defaultBannerResId = R.drawable.icon_banner_default_eu_es;
                break;
            case 4:
                defaultBannerResId = R.drawable.icon_banner_default_eu_fr;
                break;
            default:
                break;
        }
        return defaultBannerResId;
    }

    public ImageView createImageView(Context context) {
        if (ASMUtils.getInterface("", 6) != null) {
            return (ImageView) ASMUtils.getInterface("", 6).accessFunc(6, new Object[]{context}, this);
        }
        // With the default radius of 8 dp, dp2px scales that value to the screen density before
        // RoundImageView receives it.
        return isRound ? new RoundImageView(context, DisplayUtils.dp2px(context, bannerRound)) : new ImageView(context);
    }

}
