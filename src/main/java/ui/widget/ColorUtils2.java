package ui.widget;

import android.graphics.Color;

import androidx.annotation.ColorInt;
import androidx.annotation.IntRange;

/**
 * 颜色工具类，提供颜色混合和透明度处理功能。
 */
public final class ColorUtils2 {

    // 每个线程一个 double[] 临时数组（本类中未使用）
    private static final ThreadLocal<double[]> tempHsl = new ThreadLocal<>();


    /**
     * 计算复合透明度。
     *
     * @param background 背景透明度
     * @param foreground 前景透明度
     * @return 复合后的透明度
     */
    private static int compositeAlpha(int background, int foreground) {
        // Union of two coverages. Example: foreground 128 over background 0 gives 255 −
        // 127·255/255 = 128, and any opaque side gives 255. Integer division truncates.
        return 0xFF - (((0xFF - foreground) * (0xFF - background)) / 0xFF);
    }

    /**
     * 混合两个颜色。
     *
     * @param background 背景颜色
     * @param foreground 前景颜色
     * @return 混合后的颜色
     */
    public static int blendColors(@ColorInt int background, @ColorInt int foreground) {
        final int foregroundAlpha = Color.alpha(foreground);
        final int backgroundAlpha = Color.alpha(background);
        final int compositeAlpha = compositeAlpha(backgroundAlpha, foregroundAlpha);
        final int red = blendChannel(Color.red(background), backgroundAlpha, Color.red(foreground), foregroundAlpha, compositeAlpha);
        final int green = blendChannel(Color.green(background), backgroundAlpha, Color.green(foreground), foregroundAlpha, compositeAlpha);
        final int blue = blendChannel(Color.blue(background), backgroundAlpha, Color.blue(foreground), foregroundAlpha, compositeAlpha);

        return Color.argb(compositeAlpha, red, green, blue);
    }

    /**
     * 混合单个颜色通道。
     *
     * @param backgroundChannel 背景颜色通道
     * @param backgroundAlpha 背景透明度
     * @param foregroundChannel 前景颜色通道
     * @param foregroundAlpha 前景透明度
     * @param compositeAlpha 复合透明度
     * @return 混合后的颜色通道
     */
    private static int blendChannel(int backgroundChannel, int backgroundAlpha, int foregroundChannel, int foregroundAlpha, int compositeAlpha) {

        // Both colours are fully transparent. Returning early avoids dividing by zero below.
        if (compositeAlpha == 0) {
            return 0;
        }

        // The largest possible value is 2·255³, about 33 million, well inside int range.
        final int value = (((0xFF * foregroundChannel) * foregroundAlpha) + ((backgroundChannel * backgroundAlpha) * (0xFF - foregroundAlpha)));
        return value / (compositeAlpha * 0xFF);
    }

    /**
     * 将颜色的透明度设置为指定值。
     *
     * @param color 原始颜色
     * @param alpha 透明度值，范围在 0 到 255 之间
     * @return 设置透明度后的颜色
     */
    @ColorInt
    public static int withAlpha(@ColorInt int color, @IntRange(from = 0, to = 255) int alpha) {

        if (alpha < 0 || alpha > 255) {
            throw new IllegalArgumentException("alpha must be between 0 and 255.");
        }

        // Clears the old alpha byte and puts the new one on top, so withAlpha(0xFF112233, 0x80)
        // gives 0x80112233. An alpha above 127 makes the int negative, which is still a valid
        // colour int.
        return (color & 0x00FFFFFF) | (alpha << 24);
    }

}
