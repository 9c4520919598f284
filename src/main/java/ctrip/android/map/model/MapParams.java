/*
 * Serializable bean filled from the JSON extra through its setters. The nested Coordinate,
 * Annotation and Navigate types mirror the nested JSON objects. The only logic is the default each
 * field starts with.
 */
package ctrip.android.map.model;

import java.io.Serializable;
import java.util.List;

import ctrip.android.map.CtripMapMarkerModel;

/**
 * What the full-screen map page shows, given as JSON in its "map_params" extra: the annotations
 * (the first one centers the map and is the navigation destination), the starting zoom, the
 * tool bar items and whether navigation is offered.
 */
public class MapParams implements Serializable {
    private String bizType;
    /**
     * Stays -1 when the JSON gives no starting zoom, so readers can tell an omitted value from a
     * real one.
     */
    private double initZoomLevel = -1;
    /**
     * Null when the JSON has no annotations. Order matters because positions are what
     * calloutOnIndex refers to.
     */
    private List<Annotation> annotationlist;
    private List<String> mapActionItem;
    private Navigate navigate;

    public String getBizType() {
        return bizType;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public double getInitZoomLevel() {
        return initZoomLevel;
    }

    public void setInitZoomLevel(double initZoomLevel) {
        this.initZoomLevel = initZoomLevel;
    }

    public List<Annotation> getAnnotationlist() {
        return annotationlist;
    }

    public void setAnnotationlist(List<Annotation> annotationlist) {
        this.annotationlist = annotationlist;
    }

    public List<String> getMapActionItem() {
        return mapActionItem;
    }

    public void setMapActionItem(List<String> mapActionItem) {
        this.mapActionItem = mapActionItem;
    }

    public Navigate getNavigate() {
        return navigate;
    }

    public void setNavigate(Navigate navigate) {
        this.navigate = navigate;
    }

    /**
     * A point exactly as the JSON gives it. Latitude and longitude are stored unconverted, and the
     * type string names the frame they are in.
     */
    public static class Coordinate implements Serializable {
        /** "WGS84", "GCJ02" or "BD09". */
        private String type;
        private double latitude;
        private double longitude;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public double getLatitude() {
            return latitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }
    }

    /**
     * One marker or card on the map. type decides which one it is, and calloutOnIndex ties a card
     * to another annotation by its position in annotationlist.
     */
    public static class Annotation implements Serializable {
        /** "icon" for an icon marker, anything else for a card. */
        private String type;
        /**
         * The three enum fields start at DEFAULT, so an annotation whose JSON leaves out a card
         * type, icon type or icon style still holds a non-null value.
         */
        private CtripMapMarkerModel.MarkerCardType cardtype = CtripMapMarkerModel.MarkerCardType.DEFAULT;
        private CtripMapMarkerModel.MarkerIconType icontype = CtripMapMarkerModel.MarkerIconType.DEFAULT;
        private CtripMapMarkerModel.MarkerIconStyle iconstyle = CtripMapMarkerModel.MarkerIconStyle.DEFAULT;
        private String title;
        private String subtitle;
        private Coordinate coordinate;
        /** Index of the annotation whose marker this card is the bubble of, or -1. */
        private int calloutOnIndex = -1;
        /**
         * Being transient keeps this flag out of Java serialization, so a deserialized annotation
         * reads false. It changes only at run time, through setHasAdded.
         */
        private transient boolean added;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public CtripMapMarkerModel.MarkerCardType getCardtype() {
            return cardtype;
        }

        public void setCardtype(CtripMapMarkerModel.MarkerCardType cardtype) {
            this.cardtype = cardtype;
        }

        public CtripMapMarkerModel.MarkerIconType getIcontype() {
            return icontype;
        }

        public void setIcontype(CtripMapMarkerModel.MarkerIconType icontype) {
            this.icontype = icontype;
        }

        public CtripMapMarkerModel.MarkerIconStyle getIconstyle() {
            return iconstyle;
        }

        public void setIconstyle(CtripMapMarkerModel.MarkerIconStyle iconstyle) {
            this.iconstyle = iconstyle;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public Coordinate getCoordinate() {
            return coordinate;
        }

        public void setCoordinate(Coordinate coordinate) {
            this.coordinate = coordinate;
        }

        public int getCalloutOnIndex() {
            return calloutOnIndex;
        }

        public void setCalloutOnIndex(int calloutOnIndex) {
            this.calloutOnIndex = calloutOnIndex;
        }

        /**
         * Reports the run-time flag, which is false until setHasAdded(true) is called on this
         * instance.
         */
        public boolean hasAdded() {
            return added;
        }

        public void setHasAdded(boolean added) {
            this.added = added;
        }
    }

    /**
     * Both values are kept as plain strings. Anything other than the documented values is stored
     * as given, with no rejection here.
     */
    public static class Navigate implements Serializable {
        /** "yes" to offer navigation. */
        private String show;
        /** "driving", "walking" or "transit". */
        private String mode;

        public String getShow() {
            return show;
        }

        public void setShow(String show) {
            this.show = show;
        }

        public String getMode() {
            return mode;
        }

        public void setMode(String mode) {
            this.mode = mode;
        }
    }
}
