/*
 * Holds static view helpers: widening a view's touch area, measuring views outside layout, drawing
 * a QR code into a bitmap, detecting a screen notch, colouring one substring of a label, reading
 * the dark-theme flag and setting slide transitions between activities. The measuring helpers
 * share measureView, and hasNotch chains the private notch checks. Every method first passes its
 * arguments to PatchProxy with changeQuickRedirect, and when that reports the call as supported
 * the method returns early, handing back the proxy's result where it has one.
 */
package com.ctrip.ibu.flight.tools.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.TouchDelegate;
import android.view.View;
import android.widget.TextView;

import com.ctrip.ibu.framework.common.darkmode.IBUThemeManager;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import ctrip.foundation.FoundationContextHolder;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class FlightViewUtil {

    /**
     * Passed to every PatchProxy.proxy call in this class, along with each method's own arguments
     * and an integer id.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 扩大点击区域
     *
     * @param view 点击View
     * @param rect 向外扩张处理
     */
    public static void addTouchDelegate(final View view, final Rect rect) {
        if (PatchProxy.proxy(new Object[]{view, rect}, null, changeQuickRedirect, true, 4797, new Class[]{View.class, Rect.class}).isSupported) {
            return;
        }
        // With no parent there is no view to hold the delegate, so nothing is done.
        if (view == null || view.getParent() == null) {
            return;
        }
        View parentView = (View) view.getParent();
        // Posting to the parent defers the work until the view has been laid out; before that
        // getHitRect would give an empty or stale rectangle.
        parentView.post(new Runnable() {
            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[]{view, rect}, null, changeQuickRedirect, true, 4809, new Class[]{View.class, Rect.class}).isSupported) {
                    return;
                }
                Rect touchRect = new Rect();
                view.setEnabled(true);
                view.getHitRect(touchRect);
                // Each field of rect is how far to push that edge outward, e.g. hit rect
                // (10,10,50,50) and rect (5,5,5,5) give a touch area of (5,5,55,55).
                touchRect.top -= rect.top;
                touchRect.bottom += rect.bottom;
                touchRect.left -= rect.left;
                touchRect.right += rect.right;
                TouchDelegate touchDelegate = new TouchDelegate(touchRect, view);
                // A parent holds only one TouchDelegate, so this replaces any delegate set earlier
                // on the same parent, for example for a sibling view.
                if (view.getParent() instanceof View) {
                    ((View) view.getParent()).setTouchDelegate(touchDelegate);
                }
            }
        });
    }

    /**
     * measure view first(view may not be with parent) then get the view measured height;
     *
     * @param view view
     * @return height
     */
    public static int getMeasureHeight(View view) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 4793, new Class[]{View.class});
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Uses the largest size with AT_MOST, so the view takes its wrap-content size; it is
        // measured even with no parent.
        measureView(view, View.MeasureSpec.AT_MOST, View.MeasureSpec.AT_MOST);
        return view.getMeasuredHeight();
    }

    /**
     * measure view first(view may not be with parent) then get the view measured width;
     *
     * @param childView view
     * @return width
     */
    public static int getMeasureWidth(View childView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{childView}, null, changeQuickRedirect, true, 4794, new Class[]{View.class});
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Same measurement as getMeasureHeight, returning the width instead; both results are only
        // valid until the view is next measured.
        measureView(childView, View.MeasureSpec.AT_MOST, View.MeasureSpec.AT_MOST);
        return childView.getMeasuredWidth();
    }

    public static int measureTextViewHeight(TextView view, int parentWidth) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view, new Integer(parentWidth)}, null, changeQuickRedirect, true, 4795, new Class[]{TextView.class, Integer.TYPE});
        if (result.isSupported) {
            return (Integer) result.result;
        }
        //parentWidth 是父 view 的宽度
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.AT_MOST);
        // UNSPECIFIED puts no limit on height, so the text wraps at parentWidth and the height
        // grows with the number of lines.
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(widthMeasureSpec, heightMeasureSpec);
        return view.getMeasuredHeight();
    }

    private static void measureView(View view, int width, int height) {
        if (PatchProxy.proxy(new Object[]{view, new Integer(width), new Integer(height)}, null, changeQuickRedirect, true, 4796, new Class[]{View.class, Integer.TYPE, Integer.TYPE}).isSupported) {
            return;
        }
        View childView = view;
        // (1 << 30) - 1 is the largest size that fits the 30-bit size field of a MeasureSpec, so
        // the limit is in practice unbounded; width and height are the mode constants, not sizes.
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec((1 << 30) - 1, width);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec((1 << 30) - 1, height);
        childView.measure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * createQrCode by px.
     *
     * @throws WriterException
     */
    public static Bitmap createQrCodeWithDimenPX(String stringText, int width, int height) throws WriterException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{stringText, new Integer(width), new Integer(height)}, null, changeQuickRedirect, true, 4800, new Class[]{String.class, Integer.TYPE, Integer.TYPE});
        if (result.isSupported) {
            return (Bitmap) result.result;
        }
        Map<EncodeHintType, Integer> hints = new HashMap<>();
        // A margin of 0 removes the quiet zone, so the code fills the whole bitmap edge to edge.
        hints.put(EncodeHintType.MARGIN, 0);
        // The size is a request; the encoder scales the modules to fit the given width and height,
        // and the loops below read every cell of the returned matrix.
        BitMatrix matrix = new MultiFormatWriter().encode(stringText, BarcodeFormat.QR_CODE, width, height, hints);
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (matrix.get(x, y)) {
                    // Pixels are stored row by row, so cell (x=3, y=2) in a 200-wide code goes to
                    // index 2*200+3 = 403; set cells are opaque black, the rest opaque white.
                    pixels[y * width + x] = 0xff000000;
                } else {
                    pixels[y * width + x] = 0xffffffff;
                }

            }
        }
        // RGB_565 has no alpha channel, which the opaque black and white pixels do not need.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    public static boolean hasNotch() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 4801, new Class[0]);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Evaluation stops at the first check that returns true, so later checks run only when
        // every earlier one returned false.
        return hasNotchAtHuawei()
                || hasNotchAtVivo()
                || hasNotchAtOPPO()
                || hasNotchAtXiaomi()
                || hasDisplayCutout();
    }

    /**
     * 检测是否 刘海屏
     */
    private static boolean hasNotchAtHuawei() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 4802, new Class[0]);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        boolean ret = false;
        try {
            // The class and method are found by reflection, and any failure, such as the class not
            // existing, leaves ret false.
            ClassLoader classLoader = FoundationContextHolder.getContext().getClassLoader();
            Class HwNotchSizeUtil = classLoader.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("hasNotchInScreen");
            ret = (boolean) get.invoke(HwNotchSizeUtil);
        } catch (Exception e) {
        }
        return ret;
    }

    /**
     * 判断是否是vivo 官方刘海屏
     */
    @SuppressLint("PrivateApi")
    private static boolean hasNotchAtVivo() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 4803, new Class[0]);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        boolean ret = false;
        try {
            ClassLoader classLoader = FoundationContextHolder.getContext().getClassLoader();
            Class FtFeature = classLoader.loadClass("android.util.FtFeature");
            Method get = FtFeature.getMethod("isFeatureSupport", int.class);
            // Invoked on the class object because the method is static; any reflection error keeps
            // the default false.
            ret = (boolean) get.invoke(FtFeature, 0x00000020);
        } catch (Exception e) {
        }
        return ret;
    }

    /**
     * 判断是否是oppo 官方刘海屏
     */
    private static boolean hasNotchAtOPPO() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 4804, new Class[0]);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Unlike the other checks this one is not wrapped in a try block; it asks the package
        // manager whether the system declares the named feature.
        return FoundationContextHolder.getContext().getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
    }

    /**
     * 判断小米刘海屏
     */
    @SuppressLint("PrivateApi")
    private static boolean hasNotchAtXiaomi() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 4805, new Class[0]);
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        int ret = 0;
        try {
            ClassLoader classLoader = FoundationContextHolder.getContext().getClassLoader();
            Class SystemProperties = classLoader.loadClass("android.os.SystemProperties");
            Method getInt = SystemProperties.getMethod("getInt",
                    String.class, int.class);
            // The system property is read through a hidden static method by reflection, with 0 as
            // the default when it is unset.
            ret = (int) getInt.invoke(SystemProperties, "ro.miui.notch", 0);
        } catch (Exception e) {
        }
        // Only a value of exactly 1 counts as a notch; a failed lookup leaves ret at 0 and gives
        // false.
        return ret == 1;
    }

    /**
     * 检测是否 刘海屏
     * 系统官方刘海屏配置
     */
    @SuppressLint("PrivateApi")
    private static boolean hasDisplayCutout() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 4806, new Class[0]);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        String config = null;
        try {
            Resources resources = FoundationContextHolder.getContext().getResources();
            // getIdentifier returns 0 when the framework has no such string resource, so config
            // stays null.
            int resourceId = resources.getIdentifier("config_mainBuiltInDisplayCutout",
                    "string", "android");

            if (resourceId > 0) {
                config = resources.getString(resourceId);
            }
        } catch (Exception ignore) {
        }
        // A notch is reported only when the framework's built-in cutout string exists and is not
        // empty.
        return config != null && !TextUtils.isEmpty(config);
    }

    public static void setTextViewWithDifferentColor(TextView textView, String originText, String resultText, int normalColor, boolean setBlodAndSize) {
        if (PatchProxy.proxy(new Object[]{textView, originText, resultText, new Integer(normalColor), new Byte(setBlodAndSize ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 4807, new Class[]{TextView.class, String.class, String.class, Integer.TYPE, Boolean.TYPE}).isSupported) {
            return;
        }
        // A null source text clears the view instead of leaving the old text shown.
        if (originText == null) {
            textView.setText(null);
            return;
        }
        if (TextUtils.isEmpty(resultText)) {
            textView.setText(originText);
            return;
        }
        // Only the first occurrence is styled, e.g. "Total 120" with "120" gives start 6 and
        // colours the range 6 to 9; if there is no match the plain text is shown.
        int startIndex = originText.indexOf(resultText);
        if (startIndex < 0) {
            textView.setText(originText);
            return;
        }
        SpannableString spanString = new SpannableString(originText);
        //颜色
        ForegroundColorSpan span = new ForegroundColorSpan(normalColor);
        // EXCLUSIVE_EXCLUSIVE means text later inserted at either edge of the range does not take
        // on the style.
        spanString.setSpan(span, startIndex, startIndex + resultText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (setBlodAndSize) {
            StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);//加粗
            spanString.setSpan(styleSpan, startIndex, startIndex + resultText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The true flag makes 20 a size in density-independent pixels rather than raw pixels.
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(20, true);//字体
            spanString.setSpan(sizeSpan, startIndex, startIndex + resultText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(spanString);
    }

    /**
     * 是否是深色模式
     */
    public static boolean isDarkMode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 4808, new Class[0]);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // equals is called on the literal, so a null current theme gives false instead of
        // throwing.
        return "IBUThemeDark".equals(IBUThemeManager.getInstance().getCurrentTheme());
    }

    public static void activityTransitionToBottom(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 4798, new Class[]{Activity.class}).isSupported) return;
        if (activity == null) return;
        // overridePendingTransition only takes effect when called right after startActivity or
        // finish; 0 means the incoming activity gets no animation, and the outgoing one uses
        // flight_out_to_bottom.
        activity.overridePendingTransition(0, R.anim.flight_out_to_bottom);
    }

    public static void activityTransitionFromBottom(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 4799, new Class[]{Activity.class}).isSupported) return;
        if (activity == null) return;
        // Sets both enter and exit animations for the switch, so it has to follow startActivity or
        // finish just as activityTransitionToBottom does.
        activity.overridePendingTransition(R.anim.flight_in_from_bottom, R.anim.flight_in_from_bottom_exit);
    }
}
