package com.ctrip.ibu.crnplugin.lottie;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.OnCompositionLoadedListener;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.common.MapBuilder;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.pkg.util.PackageUtil;
import ctrip.foundation.util.threadUtils.ThreadUtils;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Field;
import java.util.Map;

/**
 * Controls the lottie animation.
 */
public class LottieAnimationManager extends SimpleViewManager<LottieAnimationView> {

    /**
     * Patch redirect passed to every PatchProxy.proxy call in this class; each anonymous class
     * below declares its own field of the same name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Exported to JavaScript as the "VERSION" constant by getExportedViewConstants.
     */
    private static final int VERSION = 1;

    /**
     * These ids must match both the name-to-id map in getCommandsMap and the cases in
     * receiveCommand.
     */
    private static final int COMMAND_PLAY = 1;
    private static final int COMMAND_RESET = 2;
    private static final int COMMAND_PAUSE = 3;
    private static final int COMMAND_RESUME = 4;
    /**
     * JavaScript looks up this manager by this name through getName.
     */
    private static final String REACT_CLASS = "LottieAnimationView";

    @Override
    public String getName() {
        return REACT_CLASS;
    }

    @Override
    public Map<String, Object> getExportedViewConstants() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 920, new Class[0]);
        if (result.isSupported) {
            return (Map) result.result;
        }
        // One constant, VERSION = 1.
        return MapBuilder.<String, Object>builder()
                .put("VERSION", VERSION)
                .build();
    }

    @Override
    public LottieAnimationView createViewInstance(ThemedReactContext themedReactContext) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{themedReactContext}, this, changeQuickRedirect, false, 921, new Class[]{ThemedReactContext.class});
        if (result.isSupported) {
            return (LottieAnimationView) result.result;
        }
        // Each call returns a new view bound to the given themed context; no views are cached
        // here.
        return new LottieAnimationView(themedReactContext);
    }

    @Override
    public Map<String, Integer> getCommandsMap() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 922, new Class[0]);
        if (result.isSupported) {
            return (Map) result.result;
        }
        // For example, the JavaScript command "pause" maps to id 3, which receiveCommand handles
        // as COMMAND_PAUSE.
        return MapBuilder.of("play", COMMAND_PLAY, "reset", COMMAND_RESET, "pause", COMMAND_PAUSE, "resume", COMMAND_RESUME);
    }

    @ReactProp(name = "sourceName")
    public void setSourceName(final LottieAnimationView view, String fileName) {
        if (PatchProxy.proxy(new Object[]{view, fileName}, this, changeQuickRedirect, false, 924, new Class[]{LottieAnimationView.class, String.class}).isSupported) {
            return;
        }
        try {
            if (fileName != null && fileName.startsWith("cwebapp://")) {
                fileName = fileName.replace("cwebapp://", PackageUtil.getHybridWebappAbsolutePath());
                File file = new File(fileName);
                // If the file is missing, nothing is loaded and the view keeps any animation it
                // already had.
                if (file.exists()) {
                    FileInputStream fis = new FileInputStream(file);
                    // The composition is parsed from the stream and given to the listener, which
                    // then sets it on the view.
                    LottieComposition.Factory.fromInputStream(fis,
                            new OnCompositionLoadedListener() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public void onCompositionLoaded(@Nullable LottieComposition composition) {
                                    if (PatchProxy.proxy(new Object[]{composition}, this, changeQuickRedirect, false, 937, new Class[]{LottieComposition.class}).isSupported) {
                                        return;
                                    }
                                    view.setComposition(composition);
                                }
                            });
                }
            } else {
                // A non-cwebapp name is passed to setAnimation as is; a null or empty name is
                // ignored.
                if (!TextUtils.isEmpty(fileName)) {
                    view.setAnimation(fileName);
                }
            }
        } catch (Exception e) {
            // Any error while loading, such as the file vanishing between the exists check and the
            // open, is printed and not passed to the bridge.
            e.printStackTrace();
        }

    }

    /**
     * 设置json源数据
     *
     * @param view     视图
     * @param jsonData 数据
     */
    @ReactProp(name = "sourceJson")
    public void setSourceJson(final LottieAnimationView view, String jsonData) {
        if (PatchProxy.proxy(new Object[]{view, jsonData}, this, changeQuickRedirect, false, 925, new Class[]{LottieAnimationView.class, String.class}).isSupported) {
            return;
        }
        try {
            // Malformed JSON surfaces as an exception that is printed below, leaving the view
            // unchanged.
            view.setAnimationFromJson(jsonData, null);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @ReactProp(name = "speed")
    public void setSpeed(LottieAnimationView view, final double speed) {
    }

    @ReactProp(name = "progress")
    public void setProgress(LottieAnimationView view, float progress) {
        if (PatchProxy.proxy(new Object[]{view, new Float(progress)}, this, changeQuickRedirect, false, 926, new Class[]{LottieAnimationView.class, Float.TYPE}).isSupported) {
            return;
        }
        // Lottie's progress runs from 0 (first frame) to 1 (last frame).
        view.setProgress(progress);
    }

    @ReactProp(name = "loop")
    public void setLoop(LottieAnimationView view, boolean loop) {
        // The boolean is boxed as a Byte of 1 or 0 for the proxy argument array, while the
        // declared parameter type stays Boolean.TYPE.
        if (PatchProxy.proxy(new Object[]{view, new Byte(loop ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 927, new Class[]{LottieAnimationView.class, Boolean.TYPE}).isSupported) {
            return;
        }
        view.loop(loop);
    }

    @ReactProp(name = "imageAssetsFolder")
    public void setImageAssetsFolder(LottieAnimationView view, String imageAssetsFolder) {
        if (PatchProxy.proxy(new Object[]{view, imageAssetsFolder}, this, changeQuickRedirect, false, 928, new Class[]{LottieAnimationView.class, String.class}).isSupported) {
            return;
        }
        view.setImageAssetsFolder(imageAssetsFolder);
    }

    @ReactProp(name = "enableMergePathsAndroidForKitKatAndAbove")
    public void setEnableMergePaths(LottieAnimationView view, boolean enable) {
        //Merge Paths are only available on KitKat and above.
        if (PatchProxy.proxy(new Object[]{view, new Byte(enable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 929, new Class[]{LottieAnimationView.class, Boolean.TYPE}).isSupported) {
            return;
        }
        view.enableMergePathsForKitKatAndAbove(enable);
    }

    @ReactProp(name = "nativeAutoPlay")
    public void setNativeAutoPlay(LottieAnimationView view, boolean enable) {
        if (PatchProxy.proxy(new Object[]{view, new Byte(enable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 930, new Class[]{LottieAnimationView.class, Boolean.TYPE}).isSupported) {
            return;
        }
        // A null view is ignored rather than failing in the reflection below.
        if (view == null) {
            return;
        }
        try {
            // set the view's private autoPlay field through reflection
            Field autoPlayField = view.getClass().getDeclaredField("autoPlay");
            if (autoPlayField != null) {
                autoPlayField.setAccessible(true);
                autoPlayField.set(view, enable);
            }
        } catch (Throwable t) {
        }
    }

    @Override
    public void receiveCommand(final LottieAnimationView view, int commandId, ReadableArray args) {
        if (PatchProxy.proxy(new Object[]{view, new Integer(commandId), args}, this, changeQuickRedirect, false, 923, new Class[]{LottieAnimationView.class, Integer.TYPE, ReadableArray.class}).isSupported) {
            return;
        }
        // An id not listed in getCommandsMap matches no case and is ignored.
        switch (commandId) {
            case COMMAND_PLAY:
                // The action is deferred through ThreadUtils, and the attachment check runs only
                // when the runnable executes, so a view detached in the meantime is left alone.
                ThreadUtils.post(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void run() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 933, new Class[0]).isSupported) {
                            return;
                        }
                        if (ViewCompat.isAttachedToWindow(view)) {
                            // Rewinding first makes play start from the beginning, so a view
                            // paused at progress 0.6 restarts at 0 rather than continuing.
                            view.setProgress(0);
                            view.playAnimation();
                        }
                    }
                });
                break;
            case COMMAND_RESET:
                ThreadUtils.post(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void run() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 934, new Class[0]).isSupported) {
                            return;
                        }
                        if (ViewCompat.isAttachedToWindow(view)) {
                            // Cancelling before the rewind stops playback and leaves the view
                            // showing its first frame.
                            view.cancelAnimation();
                            view.setProgress(0);
                        }
                    }
                });
                break;
            case COMMAND_PAUSE:
                // Pause and resume are posted through a Handler on the main looper.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void run() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 935, new Class[0]).isSupported) {
                            return;
                        }
                        if (ViewCompat.isAttachedToWindow(view)) {
                            // Pausing keeps the current progress, so COMMAND_RESUME continues from
                            // the same frame, unlike COMMAND_PLAY, which rewinds to 0.
                            view.pauseAnimation();
                        }
                    }
                });
                break;
            case COMMAND_RESUME:
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void run() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 936, new Class[0]).isSupported) {
                            return;
                        }
                        if (ViewCompat.isAttachedToWindow(view)) {
                            // If the view was detached when this runs, nothing resumes and the
                            // animation stays paused.
                            view.resumeAnimation();
                        }
                    }
                });
                break;
        }
    }
}
