/*
 * Provides a React Native module named "TextMeasureModule" whose synchronous methods return the
 * width and height of a text, in density-independent units. getTextSize chooses a path by whether
 * "boundingSize" is present. Without it, the glyph bounds are measured with a shared Paint. With
 * it, a detached TextView is laid out under at-most size limits, falling back to the Paint path
 * when no activity is available. getTextSizeArray runs every entry through getTextSize, so each
 * entry chooses its own path.
 */
package com.ctrip.ibu.framework.baseview.widget.crnplugin;

import android.app.Activity;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ctrip.ibu.utility.ActivityStack;
import com.ctrip.ibu.utility.ContextHolder;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.bridge.WritableNativeMap;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class IBUTextMeasureModule extends ReactContextBaseJavaModule {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * A single Paint is reused across calls. Text size is reset on every call, but the typeface
     * only changes for fontWeight 0 to 2, so any other weight keeps the previous call's typeface.
     */
    private final Paint paint = new Paint();

    public IBUTextMeasureModule(@NonNull ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @NonNull
    @Override
    public String getName() {
        return "TextMeasureModule";
    }

    /**
     * {
     * "text": "测试",
     * "fontSize": 15,  // fontSize 单位 sp
     * "fontWeight": 0, //0=Normal；1=Medium；2=Strong
     * }
     */
    @ReactMethod(isBlockingSynchronousMethod = true)
    public WritableMap getTextSize(ReadableMap textParams) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{textParams}, this, changeQuickRedirect, false, 8066, new Class[]{ReadableMap.class});
        if (result.isSupported) {
            return (WritableMap) result.result;
        }
        // The key's presence alone decides the path. An explicit null "boundingSize" still takes
        // the TextView path, and there a null map means no limits.
        if (!textParams.hasKey("boundingSize")) {
            return getTextSizeWithoutBoundingSize(textParams);
        } else {
            return getTextSizeWithBoundingSize(textParams);
        }
    }

    /**
     * Returns one size map per input entry, in the same order as the input.
     */
    @ReactMethod(isBlockingSynchronousMethod = true)
    public WritableArray getTextSizeArray(ReadableArray textParamsArray) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{textParamsArray}, this, changeQuickRedirect, false, 8067, new Class[]{ReadableArray.class});
        if (result.isSupported) {
            return (WritableArray) result.result;
        }
        WritableArray resultArray = new WritableNativeArray();
        for (int i = 0; i < textParamsArray.size(); i++) {
            WritableMap textSize = getTextSize(textParamsArray.getMap(i));
            resultArray.pushMap(textSize);
        }
        return resultArray;
    }

    /**
     * The result is based on the tight ink bounds of the glyphs, so the height is that of the
     * drawn characters and not a full line height.
     */
    private WritableMap getTextSizeWithoutBoundingSize(ReadableMap textParams) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{textParams}, this, changeQuickRedirect, false, 8068, new Class[]{ReadableMap.class});
        if (result.isSupported) {
            return (WritableMap) result.result;
        }
        String text = textParams.getString("text");
        int fontSize = textParams.getInt("fontSize");
        // A missing fontWeight is treated as 0, which gives the regular sans-serif face.
        int fontWeight = textParams.hasKey("fontWeight") ? textParams.getInt("fontWeight") : 0;
        if (fontWeight == 0) {
            paint.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
        } else if (fontWeight == 1) {
            paint.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
        } else if (fontWeight == 2) {
            paint.setTypeface(Typeface.create("sans-serif-medium", Typeface.BOLD));
        }

        // fontSize is multiplied by the plain density, so the system font scale is not applied on
        // this path. Example: fontSize 15 at density 3 gives 45 px, and a 90 px wide bound is
        // reported as width 30.
        float density = ContextHolder.sContext.getResources().getDisplayMetrics().density;
        float textSize = fontSize * density;
        paint.setTextSize(textSize);
        Rect rect = new Rect();
        paint.getTextBounds(text, 0, text != null ? text.length() : 0, rect);
        WritableMap sizeMap = new WritableNativeMap();
        // Pixel bounds are divided by the density, so the caller receives values in the same units
        // it sent.
        sizeMap.putDouble("width", rect.width() / density);
        sizeMap.putDouble("height", rect.height() / density);
        return sizeMap;
    }

    /**
     * Measures the text as a wrapping TextView would lay it out, including padding and line
     * height, within an optional width and height limit.
     */
    private WritableMap getTextSizeWithBoundingSize(ReadableMap textParams) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{textParams}, this, changeQuickRedirect, false, 8069, new Class[]{ReadableMap.class});
        if (result.isSupported) {
            return (WritableMap) result.result;
        }
        String text = textParams.getString("text");
        int fontSize = textParams.getInt("fontSize");
        int fontWeight = textParams.hasKey("fontWeight") ? textParams.getInt("fontWeight") : 0;

        // The module's current activity is preferred, then the top of the activity stack. A
        // TextView cannot be built without one.
        Activity activity = getCurrentActivity();
        if (activity == null) {
            activity = ActivityStack.getTopActivity();
        }
        if (activity == null) {
            return getTextSizeWithoutBoundingSize(textParams);
        }
        // The view is never attached to a window. It exists only to run measure.
        TextView textView = new TextView(activity);
        float density = textView.getContext().getResources().getDisplayMetrics().density;

        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(lp);

        if (fontWeight == 0) {
            textView.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
        } else if (fontWeight == 1) {
            textView.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
        } else if (fontWeight == 2) {
            textView.setTypeface(Typeface.create("sans-serif-medium", Typeface.BOLD));
        }

        textView.setText(text);
        // TextView.setTextSize takes sp, so unlike the Paint path the user's font scale does
        // affect this result.
        textView.setTextSize(fontSize);

        //有宽高限制
        ReadableMap sizeMap = textParams.getMap("boundingSize");
        // A limit given in dp is converted to pixels and truncated to an int. Example: width 100
        // at density 2.75 gives 275. A missing key uses (1 << 30) - 1, the largest size a
        // MeasureSpec can hold, which in practice means no limit.
        int widthMeasureSpec = (sizeMap != null && sizeMap.hasKey("width")) ? (int) (sizeMap.getInt("width") * density) : (1 << 30) - 1;
        int heightMeasureSpec = (sizeMap != null && sizeMap.hasKey("height")) ? (int) (sizeMap.getInt("height") * density) : (1 << 30) - 1;
        // AT_MOST lets the text wrap at the limit while still reporting a smaller size for short
        // text.
        int wSpec = View.MeasureSpec.makeMeasureSpec(widthMeasureSpec, View.MeasureSpec.AT_MOST);
        int hSpec = View.MeasureSpec.makeMeasureSpec(heightMeasureSpec, View.MeasureSpec.AT_MOST);
        textView.measure(wSpec, hSpec);

        WritableMap resultMap = new WritableNativeMap();
        // Measured pixels are converted back to dp with the same density used for the limits.
        resultMap.putDouble("width", textView.getMeasuredWidth() / density);
        resultMap.putDouble("height", textView.getMeasuredHeight() / density);
        return resultMap;
    }

}
