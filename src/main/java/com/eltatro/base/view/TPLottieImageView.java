package com.eltatro.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.OnCompositionLoadedListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.base.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

import com.bumptech.glide.request.transition.Transition;

import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.Glide;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import android.graphics.drawable.Drawable;

public class TPLottieImageView extends LottieAnimationView {
    public static ChangeQuickRedirect changeQuickRedirect;
    private OnLoadedListener mOnLoadedListener;
    /**
     * Becomes true on the first non-null composition and is never cleared in this class.
     */
    private boolean hasLoadedComposition = false;
    /**
     * Set by playAnimation when no composition has loaded yet. mLoadedListener reads it to start
     * playback once one arrives.
     */
    private boolean stickyPlayAnimation;
    private boolean mAutoPlay = false;

    public TPLottieImageView(Context context) {
        this(context, null);
    }

    public TPLottieImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TPLottieImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        AppMethodBeat.i(6530);

        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.LottieAnimationView, defStyleAttr, 0);
        // Reads index 0 of the LottieAnimationView styleable, defaulting to false. The value is
        // checked only when a composition finishes loading, so a later setAutoPlay call still
        // affects loads that are still pending.
        mAutoPlay = ta.getBoolean(0, false);
        // A TypedArray must be recycled once its values are read.
        ta.recycle();

        initLottie();
        AppMethodBeat.o(6530);
    }

    private void initLottie() {
        AppMethodBeat.i(6531);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25761, new Class[0]).isSupported) {
            AppMethodBeat.o(6531);
            return;
        }
        // 忽略加载失败
        setFailureListener(throwable -> {
            if (PatchProxy.proxy(new Object[]{throwable}, null, changeQuickRedirect, true, 25767, new Class[]{Throwable.class}).isSupported)
                return;
        });
        AppMethodBeat.o(6531);
    }

    /**
     * 根据地址类型加载本地动画、网络 json 动画、gif 或普通图片
     */
    public void playNetUrl(String url) {
        AppMethodBeat.i(6533);
        if (PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 25763, new Class[]{String.class}).isSupported) {
            AppMethodBeat.o(6533);
            return;
        }
        // TextUtils.isEmpty is true for both null and "", so neither loads anything.
        if (TextUtils.isEmpty(url)) {
            AppMethodBeat.o(6533);
            return;
        }
        if (url.startsWith("local://")) {
            setAnimationFromUrlCustom(url);
        } else if (url.endsWith(".json")) {
            // The composition is fetched asynchronously. The listener routes it through
            // mLoadedListener, then starts playback when mAutoPlay is set.
            LottieCompositionFactory.fromUrl(getContext(), url).addListener(composition -> {
                if (PatchProxy.proxy(new Object[]{composition}, this, changeQuickRedirect, false, 25765, new Class[]{LottieComposition.class}).isSupported)
                    return;
                mLoadedListener.onCompositionLoaded(composition);
                if (mAutoPlay) {
                    playAnimation();
                }
            });
        } else if (url.endsWith(".gif")) {
            // GIFs and other images are shown as plain drawables through Glide, not as
            // Lottie compositions.
            Glide.with(getContext()).asGif().load(url).into(new SimpleTarget<GifDrawable>() {
                @Override
                public void onResourceReady(GifDrawable resource, Transition<? super GifDrawable> tansition) {
                    AppMethodBeat.i(6527);
                    if (PatchProxy.proxy(new Object[]{resource, tansition}, this, changeQuickRedirect, false, 25769, new Class[]{GifDrawable.class, Transition.class}).isSupported) {
                        AppMethodBeat.o(6527);
                        return;
                    }
                    setImageDrawable(resource);
                    // A GifDrawable does not animate until it is started.
                    resource.start();
                    AppMethodBeat.o(6527);
                }
            });
        } else {
            // Any other address goes to Glide as a static drawable, and autoplay has no effect on
            // it.
            Glide.with(getContext()).load(url).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    AppMethodBeat.i(6528);
                    if (PatchProxy.proxy(new Object[]{resource, transition}, this, changeQuickRedirect, false, 25771, new Class[]{Drawable.class, Transition.class}).isSupported) {
                        AppMethodBeat.o(6528);
                        return;
                    }
                    setImageDrawable(resource);
                    AppMethodBeat.o(6528);
                }
            });
        }
        AppMethodBeat.o(6533);
    }

    public void setAnimationFromUrlCustom(String url) {
        AppMethodBeat.i(6532);
        if (PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 25762, new Class[]{String.class}).isSupported) {
            AppMethodBeat.o(6532);
            return;
        }
        // Unlike playNetUrl, this method has no empty check. Addresses without the prefix do
        // nothing, and a null url throws because startsWith is called on it.
        if (url.startsWith("local://")) {
            LottieCompositionFactory.fromAsset(getContext(), url.replace("local://", "")).addListener(composition -> {
                if (PatchProxy.proxy(new Object[]{composition}, this, changeQuickRedirect, false, 25766, new Class[]{LottieComposition.class}).isSupported)
                    return;
                mLoadedListener.onCompositionLoaded(composition);
                if (mAutoPlay) {
                    playAnimation();
                }
            });
        }
        AppMethodBeat.o(6532);
    }

    public void setOnLoadedListener(OnLoadedListener listener) {
    }

    public void setAutoPlay(boolean autoPlay) {
        mAutoPlay = autoPlay;
    }

    public interface OnLoadedListener {
    }

    @Override
    public void playAnimation() {
        AppMethodBeat.i(6534);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25764, new Class[0]).isSupported) {
            AppMethodBeat.o(6534);
            return;
        }
        // Records the request so mLoadedListener can start playback once a composition arrives.
        // The superclass call still runs now.
        if (!hasLoadedComposition) {
            stickyPlayAnimation = true;
        }
        super.playAnimation();
        AppMethodBeat.o(6534);
    }


    /**
     * Shared by the asset and network load paths. It is assigned as an instance initializer, so it
     * exists before any load is started.
     */
    OnCompositionLoadedListener mLoadedListener = new OnCompositionLoadedListener() {
        @Override
        public void onCompositionLoaded(@Nullable LottieComposition composition) {
            AppMethodBeat.i(6529);
            if (PatchProxy.proxy(new Object[]{composition}, this, changeQuickRedirect, false, 25773, new Class[]{LottieComposition.class}).isSupported) {
                AppMethodBeat.o(6529);
                return;
            }
            if (composition != null) {
                hasLoadedComposition = true;
                setComposition(composition);
                if (TPLottieImageView.this.stickyPlayAnimation) {
                    // Calls the superclass directly so the playAnimation override above is not run
                    // again.
                    TPLottieImageView.super.playAnimation();
                }
                // The tag records whether the last load produced a composition: false on success,
                // true when the composition is null.
                setTag(com.eltatro.train.R.id.lottie_disable, false);
            } else {
                setTag(com.eltatro.train.R.id.lottie_disable, true);
            }
            AppMethodBeat.o(6529);
        }
    };
}
