/*
 * Collects animation settings for one LottieAnimationView and pushes them to it in a batch. Each
 * setter only stores a value, and a null boxed field or a false hasPendingAnimation means nothing
 * is pending for that setting. apply() sends each pending value to the view and clears it, so a
 * later apply() resends only what changed since. The view is held weakly, and once it has been
 * collected apply() does nothing and leaves the pending values stored.
 */
package com.eltatro.base.crn.manager.lottie;

import android.graphics.Color;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.RenderMode;
import com.airbnb.lottie.SimpleColorFilter;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.value.LottieValueCallback;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.lang.ref.WeakReference;
import java.util.regex.Pattern;

public class LottieViewProps {

    /**
     * Passed to PatchProxy.proxy by apply() and by the boolean and float setters. When the
     * returned result reports isSupported, the method returns at once and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Weak so these props don't keep the view alive; apply() reads the reference again on each
     * call.
     */
    private final WeakReference<LottieAnimationView> viewRef;
    private String animationName;
    private Boolean repeatLoop;
    private Float speed;
    private ImageView.ScaleType scaleType;
    private RenderMode renderMode;
    private String imageAssetsFolder;
    private Boolean mergePaths;
    private String animationJson;
    private Float progress;
    private ReadableArray colorFilters;

    /**
     * Tracks a pending name apart from animationName, which keeps its value after apply(), so
     * calling setAnimationName again with the same name still triggers setAnimation.
     */
    private boolean hasPendingAnimation;

    public LottieViewProps(LottieAnimationView view) {
        // AppMethodBeat.i and .o bracket each traced method, and every early return calls .o first
        // so the pair stays matched.
        AppMethodBeat.i(2661);
        viewRef = new WeakReference<>(view);
        AppMethodBeat.o(2661);
    }

    // Pushes the pending properties to the view, clearing each one once applied.
    public void apply() {
        AppMethodBeat.i(2665);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21615, new Class[0]).isSupported) {
            AppMethodBeat.o(2665);
            return;
        }
        LottieAnimationView view = viewRef.get();
        // The view is gone, so every pending value stays stored and nothing is applied.
        if (view == null) {
            AppMethodBeat.o(2665);
            return;
        }

        // The cache key is the JSON string's hashCode, so equal JSON strings share one key. JSON
        // is applied before animationName, so if both are pending, the named animation is the one
        // left on the view.
        if (animationJson != null) {
            view.setAnimationFromJson(animationJson, Integer.toString(animationJson.hashCode()));
            animationJson = null;
        }

        if (hasPendingAnimation) {
            view.setAnimation(animationName);
            hasPendingAnimation = false;
        }
        if (progress != null) {
            view.setProgress(progress);
            progress = null;
        }

        if (repeatLoop != null) {
            // -1 repeats forever, 0 plays once
            view.setRepeatCount(repeatLoop ? -1 : 0);
            repeatLoop = null;
        }

        if (speed != null) {
            view.setSpeed(speed);
            speed = null;
        }

        if (scaleType != null) {
            view.setScaleType(scaleType);
            scaleType = null;
        }

        if (renderMode != null) {
            view.setRenderMode(renderMode);
            renderMode = null;
        }

        if (imageAssetsFolder != null) {
            view.setImageAssetsFolder(imageAssetsFolder);
            imageAssetsFolder = null;
        }

        if (mergePaths != null) {
            view.enableMergePathsForKitKatAndAbove(mergePaths);
            mergePaths = null;
        }

        // Each entry must hold the string keys color and keypath. Color.parseColor throws
        // IllegalArgumentException on a string it can't parse, which ends the loop and the rest of
        // apply(). colorFilters is not cleared afterwards, so each later apply() adds its
        // callbacks again.
        if (colorFilters != null && colorFilters.size() > 0) {
            for (int i = 0; i < colorFilters.size(); i++) {
                ReadableMap map = colorFilters.getMap(i);
                String color = map.getString("color");
                String keyPath = map.getString("keypath");
                SimpleColorFilter filter = new SimpleColorFilter(Color.parseColor(color));
                // The trailing "**" matches everything below the given key path
                String[] temp = (keyPath + ".**").split(Pattern.quote("."));
                KeyPath path = new KeyPath(temp);
                LottieValueCallback callback = new LottieValueCallback<>(filter);
                view.addValueCallback(path, LottieProperty.COLOR_FILTER, callback);
            }
        }
        AppMethodBeat.o(2665);
    }

    /**
     * Passing null cancels a JSON animation that is still pending.
     */
    public void setAnimationJson(String animationJson) {
        this.animationJson = animationJson;
    }

    // Set on the view by the next apply() call.
    public void setAnimationName(String animationName) {
        this.animationName = animationName;
        hasPendingAnimation = true;
    }

    public void setColorFilters(ReadableArray colorFilters) {
        this.colorFilters = colorFilters;
    }

    public void setMergePaths(boolean mergePaths) {
        AppMethodBeat.i(2664);
        if (PatchProxy.proxy(new Object[]{new Byte(mergePaths ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 21614, new Class[]{boolean.class}).isSupported) {
            AppMethodBeat.o(2664);
            return;
        }
        this.mergePaths = mergePaths;
        AppMethodBeat.o(2664);
    }

    public void setImageAssetsFolder(String assetFolder) {
        this.imageAssetsFolder = assetFolder;
    }

    public void setRepeatLoop(boolean repeatLoop) {
        AppMethodBeat.i(2663);
        if (PatchProxy.proxy(new Object[]{new Byte(repeatLoop ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 21613, new Class[]{boolean.class}).isSupported) {
            AppMethodBeat.o(2663);
            return;
        }
        this.repeatLoop = repeatLoop;
        AppMethodBeat.o(2663);
    }

    /**
     * A null progress cancels any pending value, so apply() leaves the view's progress as it is.
     */
    public void setProgress(Float progress) {
        this.progress = progress;
    }

    public void setRenderMode(RenderMode renderMode) {
        this.renderMode = renderMode;
    }

    public void setScaleType(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    public void setSpeed(float speed) {
        AppMethodBeat.i(2662);
        if (PatchProxy.proxy(new Object[]{new Float(speed)}, this, changeQuickRedirect, false, 21612, new Class[]{float.class}).isSupported) {
            AppMethodBeat.o(2662);
            return;
        }
        this.speed = speed;
        AppMethodBeat.o(2662);
    }
}
