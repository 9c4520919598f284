/*
 * Holds the data for one Mapbox polyline and turns it into an annotation on demand. A Builder
 * collects the manager, points, color and width, and build makes a CMapboxLine, which gets a
 * random key. createPolyline then asks the manager to create the annotation, storing that key in
 * the annotation's JSON data under line_id.
 */
package ctrip.android.map.mapbox;

import com.google.gson.JsonObject;
import com.mapbox.geojson.Point;
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotation;
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotationManager;
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotationOptions;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;
import java.util.UUID;

public class CMapboxLine {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Property name under which the line key is stored in the annotation's JSON data.
     */
    public static final String LINE_ID = "line_id";
    private PolylineAnnotationManager lineManager;
    private String lineKey;
    private int lineWidth;
    private int lineColor;
    private List<Point> points;
    public CMapboxLine(PolylineAnnotationManager polylineAnnotationManager, List<Point> points, int lineColor, int lineWidth) {
        this.lineManager = polylineAnnotationManager;
        this.points = points;
        this.lineColor = lineColor;
        this.lineWidth = lineWidth;
        // A fresh UUID for each instance, so two lines with equal points and style still carry
        // different keys.
        this.lineKey = UUID.randomUUID().toString();
    }

    public PolylineAnnotation createPolyline() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44308, new Class[0]);
        if (result.isSupported) {
            return (PolylineAnnotation) result.result;
        } else if (this.lineManager == null || this.points == null || this.points.size() <= 0) {
            return null;
        } else {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty(LINE_ID, this.lineKey);
            // The color is converted to an rgba string, and the integer width becomes a float, so
            // width 3 becomes 3.0f.
            return this.lineManager.create(new PolylineAnnotationOptions().withData(jsonObject).withPoints(this.points).withLineColor(CMapboxUtil.colorToRgbaString(this.lineColor)).withLineWidth(this.lineWidth * 1.0f));
        }
    }

    public String getLineKey() {
        return this.lineKey;
    }

    /**
     * Fields that are not set default to null or 0, so a build without setLineManager or setPoints
     * gives a line whose createPolyline returns null.
     */
    public static class Builder {
        public static ChangeQuickRedirect changeQuickRedirect;
        private List<Point> points;
        private int lineWidth;
        private int lineColor;
        private PolylineAnnotationManager lineManager;

        public CMapboxLine build() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44309, new Class[0]);
            if (result.isSupported) {
                return (CMapboxLine) result.result;
            }
            return new CMapboxLine(this.lineManager, this.points, this.lineColor, this.lineWidth);
        }

        public Builder setLineColor(int lineColor) {
            this.lineColor = lineColor;
            return this;
        }

        public Builder setLineManager(PolylineAnnotationManager polylineAnnotationManager) {
            this.lineManager = polylineAnnotationManager;
            return this;
        }

        public Builder setLineWidth(int lineWidth) {
            this.lineWidth = lineWidth;
            return this;
        }

        public Builder setPoints(List<Point> points) {
            this.points = points;
            return this;
        }
    }
}
