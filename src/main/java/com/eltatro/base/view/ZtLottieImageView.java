/*
 * A Lottie animation view that loads content from a string and chooses the loader from it: network
 * JSON through Lottie, a .gif through Glide, and anything else as a Glide bitmap. Bundled assets
 * load through setAnimationFromUrlCustom into mLoadedListener. A play request made before that
 * listener has delivered a composition is remembered in stickyPlayAnimation. The listener then
 * sets the composition, replays it if asked, and records success or failure in the lottie_disable
 * view tag. The one- and three-argument constructors build the same listener, and the two-argument
 * constructor delegates with style 0.
 */
package com.eltatro.base.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.OnCompositionLoadedListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.request.target.Target;

import com.bumptech.glide.Glide;

public class ZtLottieImageView extends LottieAnimationView {
    public static ChangeQuickRedirect changeQuickRedirect;
    private LoadedListener mOnLoadedListener;
    /**
     * Set by playAnimation while no asset composition has loaded; read by mLoadedListener to start
     * playback once one arrives.
     */
    private boolean stickyPlayAnimation;
    /**
     * Set only by mLoadedListener, which serves the asset path; loading JSON from the network does
     * not change it.
     */
    private boolean hasLoadedComposition;
    /**
     * Receives the result of the asset load started in setAnimationFromUrlCustom.
     */
    OnCompositionLoadedListener mLoadedListener;

    public interface LoadedListener {
    }

    public void setOnLoadedListener(LoadedListener loadedListener) {
    }

    public ZtLottieImageView(Context context) {
        super(context);
        AppMethodBeat.i(6562);
        this.hasLoadedComposition = false;
        this.mLoadedListener = new OnCompositionLoadedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onCompositionLoaded(@Nullable LottieComposition lottieComposition) {
                AppMethodBeat.i(6561);
                if (PatchProxy.proxy(new Object[]{lottieComposition}, this, changeQuickRedirect, false, 25805, new Class[]{LottieComposition.class}).isSupported) {
                    AppMethodBeat.o(6561);
                    return;
                }
                // A null composition means the asset could not be loaded, and the tag records that
                // failure.
                if (lottieComposition != null) {
                    ZtLottieImageView.this.hasLoadedComposition = true;
                    ZtLottieImageView.this.setComposition(lottieComposition);
                    if (ZtLottieImageView.this.stickyPlayAnimation) {
                        // Calls the base playAnimation directly, bypassing this class's override
                        // and its sticky-flag logic.
                        ZtLottieImageView.super.playAnimation();
                    }
                    ZtLottieImageView.this.setTag(R.id.lottie_disable, false);
                } else {
                    ZtLottieImageView.this.setTag(R.id.lottie_disable, true);
                }
                AppMethodBeat.o(6561);
            }
        };
        AppMethodBeat.o(6562);
    }

    public ZtLottieImageView(Context context, AttributeSet attributeSet) {
        // Delegates with style 0, so the listener is built by the three-argument constructor.
        this(context, attributeSet, 0);
    }

    public ZtLottieImageView(Context context, @Nullable AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        AppMethodBeat.i(6563);
        this.hasLoadedComposition = false;
        this.mLoadedListener = new OnCompositionLoadedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onCompositionLoaded(@Nullable LottieComposition lottieComposition) {
                AppMethodBeat.i(6561);
                if (PatchProxy.proxy(new Object[]{lottieComposition}, this, changeQuickRedirect, false, 25805, new Class[]{LottieComposition.class}).isSupported) {
                    AppMethodBeat.o(6561);
                    return;
                }
                if (lottieComposition != null) {
                    ZtLottieImageView.this.hasLoadedComposition = true;
                    ZtLottieImageView.this.setComposition(lottieComposition);
                    if (ZtLottieImageView.this.stickyPlayAnimation) {
                        ZtLottieImageView.super.playAnimation();
                    }
                    ZtLottieImageView.this.setTag(R.id.lottie_disable, false);
                } else {
                    ZtLottieImageView.this.setTag(R.id.lottie_disable, true);
                }
                AppMethodBeat.o(6561);
            }
        };
        AppMethodBeat.o(6563);
    }

    @Override
    public void playAnimation() {
        AppMethodBeat.i(6566);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25799, new Class[0]).isSupported) {
            AppMethodBeat.o(6566);
            return;
        }
        // Example: playAnimation before the asset finishes loading sets the flag and still asks
        // the base to play. When mLoadedListener later receives the composition, it plays again.
        if (!this.hasLoadedComposition) {
            this.stickyPlayAnimation = true;
        }
        super.playAnimation();
        AppMethodBeat.o(6566);
    }

    public void playNetUrl(String str) {
        AppMethodBeat.i(6565);
        if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 25798, new Class[]{String.class}).isSupported) {
            AppMethodBeat.o(6565);
            return;
        }
        // The suffix check is case-sensitive: "a.json" loads through Lottie, but "a.JSON" or
        // "b.GIF" fall through to the bitmap branch.
        if (!TextUtils.isEmpty(str) && str.endsWith(".json")) {
            final ZtLottieImageView ztLottieImageView = this;
            // When the composition arrives, onNetCompositionLoaded sets it on this view and plays
            // it.
            LottieCompositionFactory.fromUrl(getContext(), str).addListener(lottieComposition -> ztLottieImageView.onNetCompositionLoaded(lottieComposition));
        } else if (!TextUtils.isEmpty(str) && str.endsWith(".gif")) {
            // Glide decodes the animated GIF and puts it straight into this view.
            Glide.with(getContext()).asGif().load(str).into(this);
        } else {
            // Everything that is not a lowercase .json or .gif comes here, including an empty or
            // null string.
            Glide.with(getContext()).asBitmap().load(str).listener(new RequestListener<Bitmap>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public boolean onLoadFailed(GlideException exc, Object str2, Target<Bitmap> imageTarget, boolean z) {
                    // The boolean travels to the proxy boxed as a Byte, 1 for true and 0 for
                    // false.
                    Object[] objArr = {exc, str2, imageTarget, new Byte(z ? (byte) 1 : (byte) 0)};
                    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                    Class cls = Boolean.TYPE;
                    PatchProxyResult proxyResult = PatchProxy.proxy(objArr, this, changeQuickRedirect2, false, 25804, new Class[]{Exception.class, Object.class, Target.class, cls});
                    // With no patch, handleFailure returns false, so Glide applies its normal
                    // failure handling to the target.
                    return proxyResult.isSupported ? ((Boolean) proxyResult.result).booleanValue() : handleFailure(exc, str2, imageTarget, z);
                }

                @Override
                public boolean onResourceReady(Bitmap bitmap, Object str2, Target<Bitmap> imageTarget, DataSource dataSource, boolean z2) {
                    // This flag is true only when Glide served the bitmap from its memory cache;
                    // handleReady ignores both flags.
                    boolean z = dataSource == DataSource.MEMORY_CACHE;
                    Object[] objArr = {bitmap, str2, imageTarget, new Byte(z ? (byte) 1 : (byte) 0), new Byte(z2 ? (byte) 1 : (byte) 0)};
                    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                    Class cls = Boolean.TYPE;
                    PatchProxyResult proxyResult = PatchProxy.proxy(objArr, this, changeQuickRedirect2, false, 25803, new Class[]{Object.class, Object.class, Target.class, cls, cls});
                    return proxyResult.isSupported ? ((Boolean) proxyResult.result).booleanValue() : handleReady(bitmap, str2, imageTarget, z, z2);
                }

                public boolean handleFailure(Exception exc, Object str2, Target<Bitmap> imageTarget, boolean z) {
                    return false;
                }

                public boolean handleReady(Bitmap bitmap, Object str2, Target<Bitmap> imageTarget, boolean z, boolean z2) {
                    AppMethodBeat.i(6560);
                    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{bitmap, str2, imageTarget, new Byte(z ? (byte) 1 : (byte) 0), new Byte(z2 ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 25802, new Class[]{Bitmap.class, String.class, Target.class, Boolean.TYPE, Boolean.TYPE});
                    if (proxyResult.isSupported) {
                        boolean booleanValue = ((Boolean) proxyResult.result).booleanValue();
                        AppMethodBeat.o(6560);
                        return booleanValue;
                    }
                    // The bitmap is set here, and returning true tells Glide the resource was
                    // handled, so Glide does not also set it on the target.
                    ZtLottieImageView.this.setImageBitmap(bitmap);
                    AppMethodBeat.o(6560);
                    return true;
                }
            }).into(this);
        }
        AppMethodBeat.o(6565);
    }

    private void onNetCompositionLoaded(LottieComposition lottieComposition) {
        if (PatchProxy.proxy(new Object[]{lottieComposition}, this, changeQuickRedirect, false, 25800, new Class[]{LottieComposition.class}).isSupported) {
            return;
        }
        setComposition(lottieComposition);
        // This goes through the override; because hasLoadedComposition stays false on this path,
        // it also sets stickyPlayAnimation.
        playAnimation();
    }

    public void setAnimationFromUrlCustom(String str) {
        AppMethodBeat.i(6564);
        if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 25797, new Class[]{String.class}).isSupported) {
            AppMethodBeat.o(6564);
            return;
        }
        if (str.startsWith("local://")) {
            LottieComposition.Factory.fromAssetFileName(getContext(), str.replace("local://", ""), this.mLoadedListener);
        }
        AppMethodBeat.o(6564);
    }
}
