/*
 * Banner image loader that builds the ImageView for each banner page and loads its picture through
 * Glide. The setters configure rounding and a default placeholder, and return this so they can be
 * chained before the loader is handed to the banner. createImageView reads the rounding settings
 * and displayImage reads the placeholder, so a setting changed later only affects pages created or
 * loaded after the change.
 */
package com.eltatro.base.util.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.view.RoundImageView;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.youth.banner.loader.ImageLoader;

//  图片加载类
public class BannerImageLoader extends ImageLoader {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final Context context;
    private final String countryCode;
    /**
     * Zero means no default was set, in which case displayImage uses its own fixed placeholder.
     */
    private int bannerResId;
    private boolean isRound = false;
    /**
     * Corner radius in dp, passed through DisplayUtils.dp2px with the given context each time a
     * rounded view is created.
     */
    private int bannerRound = 8;

    public BannerImageLoader(Context context, String countryCode) {
        this.context = context;
        this.countryCode = countryCode;
    }

    /**
     * 设置是否圆角
     */
    public BannerImageLoader setBannerRound(boolean round) {
        isRound = round;
        return this;
    }

    /**
     * 设置圆角弧度
     */
    public BannerImageLoader setBannerRoundSize(int roundSize) {
        bannerRound = roundSize;
        return this;
    }

    public BannerImageLoader setDefaultImageResId(int resId) {
        this.bannerResId = resId;
        return this;
    }

    @Override
    public ImageView createImageView(Context context) {
        AppMethodBeat.i(69896);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 8777, new Class[]{Context.class}, ImageView.class);
        if (proxyResult.isSupported) {
            ImageView imageView = (ImageView) proxyResult.result;
            AppMethodBeat.o(69896);
            return imageView;
        }
        ImageView imageView;
        // Rounded corners need the RoundImageView subclass built with the converted radius;
        // otherwise a plain ImageView is returned.
        if (isRound) {
            imageView = new RoundImageView(context, DisplayUtils.dp2px(context, bannerRound));
        } else {
            imageView = new ImageView(context);
        }
        AppMethodBeat.o(69896);
        return imageView;
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        AppMethodBeat.i(69895);
        if (PatchProxy.proxy(new Object[]{context, path, imageView}, this, changeQuickRedirect, false, 8776, new Class[]{Context.class, Object.class, ImageView.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(69895);
            return;
        }
        // Uses the context passed here, not the one given to the constructor. The chosen
        // placeholder shows until the load finishes, then the image fades in. SOURCE caches the
        // original downloaded data on disk rather than resized results.
        Glide.with(context)
                .load(path)
                .animate(android.R.anim.fade_in)
                .placeholder(bannerResId != 0 ? bannerResId : 2131166254)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE) //设置缓存
                .into(imageView);
        AppMethodBeat.o(69895);
    }


}
