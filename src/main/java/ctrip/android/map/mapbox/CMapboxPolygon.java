/*
 * Holds the points and colors for one Mapbox polygon and creates the fill annotation on demand
 * through a PolygonAnnotationManager. A Builder gathers the settings, and build passes them to the
 * constructor. createPolygonAnnotation converts the points and colors into
 * PolygonAnnotationOptions and uses the stroke color for the fill outline.
 */
package ctrip.android.map.mapbox;

import androidx.annotation.ColorInt;

import com.mapbox.maps.plugin.annotation.generated.PolygonAnnotation;
import com.mapbox.maps.plugin.annotation.generated.PolygonAnnotationManager;
import com.mapbox.maps.plugin.annotation.generated.PolygonAnnotationOptions;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.map.CtripMapLatLng;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

public class CMapboxPolygon {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int fillColor;
    private PolygonAnnotationManager polygonManager;
    private List<CtripMapLatLng> points;
    private int strokeColor;
    private int strokeWidth;

    /**
     * Splits an ARGB int into bytes and prints alpha as a fraction with up to three decimals. For
     * example, 0x80FF0000 gives alpha 128/255 = 0.50196, formatted as "rgba(255, 0, 0, 0.502)";
     * full alpha prints as "1".
     */
    private static String colorToRgbaString(@ColorInt int color) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(color)}, null, changeQuickRedirect, true, 44433, new Class[]{int.class});
        if (result.isSupported) {
            return (String) result.result;
        }
        // A US-locale format keeps the decimal separator a dot, which the rgba string needs in
        // locales that use a comma.
        DecimalFormat decimalFormat = (DecimalFormat) NumberFormat.getNumberInstance(Locale.US);
        decimalFormat.applyPattern("#.###");
        // Masking with 255 after the shift removes the sign bits that >> copies in when alpha is
        // 128 or more.
        String format = decimalFormat.format((double) (((float) ((color >> 24) & 255)) / 255.0f));
        return String.format(Locale.US, "rgba(%d, %d, %d, %s)", Integer.valueOf((color >> 16) & 255), Integer.valueOf((color >> 8) & 255), Integer.valueOf(color & 255), format);
    }

    public CMapboxPolygon(PolygonAnnotationManager polygonAnnotationManager, List<CtripMapLatLng> points, int strokeColor, int strokeWidth, int fillColor) {
        this.polygonManager = polygonAnnotationManager;
        this.points = points;
        this.strokeColor = strokeColor;
        this.strokeWidth = strokeWidth;
        this.fillColor = fillColor;
    }

    public PolygonAnnotation createPolygonAnnotation() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44432, new Class[0]);
        if (result.isSupported) {
            return (PolygonAnnotation) result.result;
        } else if (this.polygonManager == null || this.points == null || this.points.size() <= 0) {
            return null;
        } else {
            // CMapboxUtil converts the CtripMapLatLng list into the nested point list that
            // withPoints takes.
            return this.polygonManager.create(new PolygonAnnotationOptions().withPoints(CMapboxUtil.getMapboxPointListList(this.points)).withFillOutlineColor(CMapboxUtil.colorToRgbaString(this.strokeColor)).withFillColor(CMapboxUtil.colorToRgbaString(this.fillColor)));
        }
    }

    /**
     * Unset fields default to null or 0; without setPolygonManager or setPoints, the built
     * polygon's createPolygonAnnotation returns null.
     */
    public static class Builder {
        public static ChangeQuickRedirect changeQuickRedirect;
        private int fillColor;
        private List<CtripMapLatLng> points;
        private PolygonAnnotationManager polygonManager;
        private int strokeColor;
        private int strokeWidth;

        public CMapboxPolygon build() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44434, new Class[0]);
            if (result.isSupported) {
                return (CMapboxPolygon) result.result;
            }
            return new CMapboxPolygon(this.polygonManager, this.points, this.strokeColor, this.strokeWidth, this.fillColor);
        }

        public Builder setFillColor(int fillColor) {
            this.fillColor = fillColor;
            return this;
        }

        public Builder setPoints(List<CtripMapLatLng> points) {
            this.points = points;
            return this;
        }

        public Builder setPolygonManager(PolygonAnnotationManager polygonAnnotationManager) {
            this.polygonManager = polygonAnnotationManager;
            return this;
        }

        public Builder setStrokeColor(int strokeColor) {
            this.strokeColor = strokeColor;
            return this;
        }

        public Builder setStrokeWidth(int strokeWidth) {
            this.strokeWidth = strokeWidth;
            return this;
        }
    }
}
