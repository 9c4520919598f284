/*
 * Exposes a React Native module named TextMeasureModule that measures text synchronously for JS
 * and returns width and height in dp. getTextSize picks one of two paths. Without a boundingSize
 * key it takes the tight glyph bounds from a shared Paint. With one it measures a new TextView
 * limited by the given width and height, falling back to the Paint path when no Activity is found.
 * getTextSizeArray applies getTextSize to each element and returns the results in the same order.
 */
package com.ctrip.ibu.crnplugin;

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
     * Reused by every Paint-path measurement, so its typeface and text size carry over from one
     * call to the next.
     */
    private final Paint paint;

    public IBUTextMeasureModule(@NonNull ReactApplicationContext reactContext) {
        super(reactContext);
        paint = new Paint();
    }

    @NonNull
    @Override
    public String getName() {
        return "TextMeasureModule";
    }


    /**
     * Marked as a blocking synchronous method, so JS gets the map as a direct return value rather
     * than through a promise or callback.
     */
    @ReactMethod(isBlockingSynchronousMethod = true)
    public WritableMap getTextSize(ReadableMap map) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{map}, this, changeQuickRedirect, false, 389,
                new Class[]{ReadableMap.class});
        if (result.isSupported) {
            return (WritableMap) result.result;
        }
        if (!map.hasKey("boundingSize")) {
            return getTextSizeWithoutBoundingSize(map);
        }
        return getTextSizeWithBoundingSize(map);
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    public WritableArray getTextSizeArray(ReadableArray textArray) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{textArray}, this, changeQuickRedirect, false, 390,
                new Class[]{ReadableArray.class});
        if (result.isSupported) {
            return (WritableArray) result.result;
        }
        WritableArray textSizes = new WritableNativeArray();
        for (int i = 0; i < textArray.size(); i++) {
            ReadableMap textMap = textArray.getMap(i);
            WritableMap textSize = getTextSize(textMap);
            textSizes.pushMap(textSize);
        }
        return textSizes;
    }

    /**
     * Measures the ink bounds of the text. fontSize in dp is scaled by display density to pixels,
     * getTextBounds fills rect, and the result is divided back by density; fontSize 14 at density
     * 3 sets 42px, and a 90px-wide rect reports width 30. Weights 0, 1 and 2 map to sans-serif
     * normal, medium and medium bold; any other value keeps the typeface from the previous call.
     */
    private WritableMap getTextSizeWithoutBoundingSize(ReadableMap map) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{map}, this, changeQuickRedirect, false, 391,
                new Class[]{ReadableMap.class});
        if (result.isSupported) {
            return (WritableMap) result.result;
        }
        String text = map.getString("text");
        int fontSize = map.getInt("fontSize");
        int fontWeight = 0;
        if (map.hasKey("fontWeight")) {
            fontWeight = map.getInt("fontWeight");
        }

        if (fontWeight == 0) {
            paint.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
        } else if (fontWeight == 1) {
            paint.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
        } else if (fontWeight == 2) {
            paint.setTypeface(Typeface.create("sans-serif-medium", Typeface.BOLD));
        }
        float density = ContextHolder.sContext.getResources().getDisplayMetrics().density;
        paint.setTextSize(fontSize * density);
        Rect rect = new Rect();
        paint.getTextBounds(text, 0, text != null ? text.length() : 0, rect);
        WritableMap textSize = new WritableNativeMap();
        textSize.putDouble("width", rect.width() / density);
        textSize.putDouble("height", rect.height() / density);
        return textSize;
    }

    /**
     * Measures the text as a wrap_content TextView would lay it out within the bounding box.
     * Building the TextView needs an Activity, taken from the module first and from
     * ActivityStack's top activity second.
     */
    private WritableMap getTextSizeWithBoundingSize(ReadableMap map) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{map}, this, changeQuickRedirect, false, 392,
                new Class[]{ReadableMap.class});
        if (result.isSupported) {
            return (WritableMap) result.result;
        }
        String text = map.getString("text");
        int fontSize = map.getInt("fontSize");
        int fontWeight = 0;
        if (map.hasKey("fontWeight")) {
            fontWeight = map.getInt("fontWeight");
        }
        Activity currentActivity = getCurrentActivity();
        if (currentActivity == null) {
            currentActivity = ActivityStack.getTopActivity();
        }
        if (currentActivity == null) {
            return getTextSizeWithoutBoundingSize(map);
        }
        TextView textView = new TextView(currentActivity);
        float density = textView.getContext().getResources().getDisplayMetrics().density;
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(layoutParams);
        if (fontWeight == 0) {
            textView.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
        } else if (fontWeight == 1) {
            textView.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
        } else if (fontWeight == 2) {
            textView.setTypeface(Typeface.create("sans-serif-medium", Typeface.BOLD));
        }
        textView.setText(text);
        // The one-argument setTextSize takes scaled pixels (sp), while the bounds and results
        // below use density.
        textView.setTextSize(fontSize);
        ReadableMap boundingSizeMap = map.getMap("boundingSize");
        // (1 << 30) - 1 = 1073741823 is the largest size a MeasureSpec can hold and stands in for
        // no limit when a side is absent. A given side is converted from dp, for example width 200
        // at density 2.5 gives 500px, and AT_MOST lets the view come out smaller.
        int widthSpec = (1 << 30) - 1;
        if (boundingSizeMap != null && boundingSizeMap.hasKey("width")) {
            widthSpec = (int) (boundingSizeMap.getInt("width") * density);
        }
        widthSpec = View.MeasureSpec.makeMeasureSpec(widthSpec, View.MeasureSpec.AT_MOST);

        int heightSpec = (1 << 30) - 1;
        if (boundingSizeMap != null && boundingSizeMap.hasKey("height")) {
            heightSpec = (int) (boundingSizeMap.getInt("height") * density);
        }
        heightSpec = View.MeasureSpec.makeMeasureSpec(heightSpec, View.MeasureSpec.AT_MOST);

        textView.measure(widthSpec, heightSpec);
        WritableMap textSize = new WritableNativeMap();
        // Measured pixel sizes are divided by density so JS receives dp.
        textSize.putDouble("width", textView.getMeasuredWidth() / density);
        textSize.putDouble("height", textView.getMeasuredHeight() / density);
        return textSize;
    }
}
