/*
 * Builds the map-app chooser and launches the chosen app with a view intent. Both public entry
 * points check their inputs and then share showMapDialog. It fetches the list of installed maps
 * and shows a toast and stops when that list is empty; otherwise it posts an AlertDialog to the
 * main thread. A tap saves the choice, tells the optional listener, then passes the map type to a
 * callback that calls openNavigation or openPoi. Those build a provider-specific URI string; a map
 * with no case gets the not-supported toast and an error log, and every other map is started
 * through startMapApp.
 */
package ctrip.android.map.navigation;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import java.util.List;

import ctrip.android.map.navigation.externalapi.CTNavigationExternalApiProvider;
import ctrip.android.map.navigation.language.CTNavigationLanguageData;
import ctrip.android.map.navigation.language.CTNavigationLanguageManager;
import ctrip.android.map.navigation.model.CTMapNavigationLatLng;
import ctrip.android.map.navigation.model.CTMapNavigationModel;
import ctrip.android.map.navigation.model.CTMapPoiMarkerModel;
import ctrip.android.map.navigation.type.CTMapNavigationBehaviorType;
import ctrip.android.map.navigation.type.NavigationMapType;
import ctrip.android.map.navigation.util.CTMapNavigationLogUtil;
import ctrip.android.map.navigation.widget.NavigationMapItemModel;

/**
 * Hands a route (or one place) to another map app: lists the installed map apps (in the order
 * the user last chose them), and opens the chosen one with the route in its own URI scheme.
 */
public class CTMapNavigationManager {

    /**
     * Where the current request came from; set by the caller before popping the dialog.
     */
    public static CTMapNavigationCallPlatform currentCallPlatform = CTMapNavigationCallPlatform.NATIVE;

    /**
     * Optional listener. onSelectMap runs before the chosen app is opened, and onCancel runs only
     * from the negative button, not when the dialog is dismissed some other way.
     */
    public interface OnMapNavigationListener {
        void onSelectMap(NavigationMapType mapType);

        void onCancel();
    }

    /**
     * Shows the list of map apps for the route; with none installed, a toast says so.
     */
    public static void popMapNavigationDialog(final Activity activity, final CTMapNavigationModel model,
                                              final OnMapNavigationListener listener) {
        // Returns silently, with no toast and no listener call, when the activity is missing or
        // finishing or there is no destination. buildNavigationUri dereferences the destination
        // without a null check.
        if (activity == null || activity.isFinishing() || model == null || model.getToLatLng() == null) {
            return;
        }
        // The anonymous OnMapChosen captures activity and model, so the dialog's tap can open the
        // route later.
        showMapDialog(activity, CTMapNavigationBehaviorType.NAVIGATE, model, listener, new OnMapChosen() {
            @Override
            public void onChosen(NavigationMapType mapType) {
                openNavigation(activity, mapType, model);
            }
        });
    }

    /**
     * Shows the list of map apps to show one place in; with none installed, a toast says so.
     */
    public static void popMapPoiDialog(final Activity activity, final CTMapPoiMarkerModel model,
                                       final OnMapNavigationListener listener) {
        // Same guard as popMapNavigationDialog, applied to the place's single coordinate, which
        // buildPoiUri dereferences.
        if (activity == null || activity.isFinishing() || model == null || model.getLatLng() == null) {
            return;
        }
        showMapDialog(activity, CTMapNavigationBehaviorType.POIMARKER, model, listener, new OnMapChosen() {
            @Override
            public void onChosen(NavigationMapType mapType) {
                openPoi(activity, mapType, model);
            }
        });
    }

    /**
     * Lets showMapDialog stay shared between routes and places: each entry point passes in what to
     * open once a map is chosen.
     */
    private interface OnMapChosen {
        void onChosen(NavigationMapType mapType);
    }

    private static void showMapDialog(final Activity activity, CTMapNavigationBehaviorType behaviorType, Object params,
                                      final OnMapNavigationListener listener, final OnMapChosen onChosen) {
        // The list and the empty-list toast are produced on the calling thread. Only the dialog
        // itself is posted to the main thread.
        final List<NavigationMapItemModel> items = NavigationMapListDataUtil.getShowMapDialogDataList(behaviorType, params);
        if (items.isEmpty()) {
            CTNavigationExternalApiProvider.showToast(CTNavigationLanguageManager.getLanguageText(CTNavigationLanguageData.getNoMapToastData()));
            return;
        }
        // Titles are copied in list order, so the index the dialog reports maps straight back into
        // items.
        final String[] titles = new String[items.size()];
        for (int i = 0; i < items.size(); i++) {
            titles[i] = items.get(i).title;
        }
        NavigationUtil.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                new AlertDialog.Builder(activity)
                        .setTitle(CTNavigationLanguageManager.getLanguageText(CTNavigationLanguageData.getDialogTitleData()))
                        .setItems(titles, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // which is the position of the tapped row in titles, and therefore
                                // in items.
                                NavigationMapType mapType = items.get(which).mapType;
                                // The choice is saved before the app is opened, so it is recorded
                                // even if the launch that follows fails.
                                NavigationMapListDataUtil.saveCurrentSelectedMap(items, mapType);
                                if (listener != null) {
                                    listener.onSelectMap(mapType);
                                }
                                // Runs after the listener, so listener code sees the selection
                                // before the map app is started.
                                onChosen.onChosen(mapType);
                            }
                        })
                        .setNegativeButton(CTNavigationLanguageManager.getLanguageText(CTNavigationLanguageData.getCancelData()),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (listener != null) {
                                            listener.onCancel();
                                        }
                                    }
                                })
                        .show();
            }
        });
    }

    /**
     * Opens the map app on the place; a map whose scheme is not known here gets the
     * not-supported toast.
     */
    static void openPoi(Activity activity, NavigationMapType mapType, CTMapPoiMarkerModel model) {
        CTMapNavigationBehaviorType behaviorType = CTMapNavigationBehaviorType.POIMARKER;
        String uri = buildPoiUri(activity, mapType, model);
        // A null URI means buildPoiUri has no case for this map type. The user gets a toast and
        // the event is logged, and nothing is launched.
        if (uri == null) {
            CTNavigationExternalApiProvider.showToast(CTNavigationLanguageManager.getLanguageText(CTNavigationLanguageData.getNotSupportToastData()));
            CTMapNavigationLogUtil.logNavigateError(behaviorType, "openPoi", mapType, "no uri scheme", null);
            return;
        }
        startMapApp(activity, mapType, uri, behaviorType);
    }

    private static void startMapApp(Activity activity, NavigationMapType mapType, String uri, CTMapNavigationBehaviorType behaviorType) {
        // setPackage limits the view intent to the chosen app's package. NEW_TASK starts that app
        // in a task of its own.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.setPackage(mapType.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The launch is logged before it is attempted, so the log entry exists even when the start
        // fails.
        CTMapNavigationLogUtil.logNavigate(behaviorType, mapType);
        NavigationUtil.startThirdMapActivity(activity, intent, uri, mapType, behaviorType);
    }

    private static String buildPoiUri(Activity activity, NavigationMapType mapType, CTMapPoiMarkerModel model) {
        CTMapNavigationLatLng latLng = model.getLatLng();
        String title = NavigationUtil.transAddressTitle(model.getTitle(), false);
        // A missing address becomes an empty string before encoding, so the Baidu and Tencent URIs
        // still carry an empty content or addr field.
        String address = NavigationUtil.URLEncodeWithMCDConfig(model.getAddress() != null ? model.getAddress() : "");
        String source = activity.getPackageName();
        switch (mapType) {
            case GOOGLE:
                // Example: a point at 31.2, 121.5 whose transformed title is T gives
                // geo:31.2,121.5?q=31.2,121.5(T).
                return "geo:" + latLng(latLng) + "?q=" + latLng(latLng) + "(" + title + ")";
            case GAODE:
                // dev is 1 only when the point's type is WGS84, compared case-insensitively. Any
                // other type, including null, sends 0.
                return "androidamap://viewMap?sourceApplication=" + source + "&poiname=" + title
                        + "&lat=" + latLng.getLatitude() + "&lon=" + latLng.getLongitude()
                        + "&dev=" + ("WGS84".equalsIgnoreCase(latLng.getCoordinateType()) ? 1 : 0);
            case BAIDU:
                // Baidu receives the point's coordinate type in its own naming, through
                // convertBaiduCooType.
                return "baidumap://map/marker?location=" + latLng(latLng) + "&title=" + title + "&content=" + address
                        + "&coord_type=" + NavigationUtil.convertBaiduCooType(latLng.getCoordinateType()) + "&src=" + source;
            case TENCENT:
                return "qqmap://map/marker?marker=coord:" + latLng(latLng) + ";title:" + title + ";addr:" + address
                        + "&referer=" + source;
            // Any other map type has no scheme here and yields null, which the caller reports.
            default:
                return null;
        }
    }

    /**
     * Opens the map app with the route; a map whose scheme is not known here gets the
     * not-supported toast.
     */
    static void openNavigation(Activity activity, NavigationMapType mapType, CTMapNavigationModel model) {
        CTMapNavigationBehaviorType behaviorType = CTMapNavigationBehaviorType.NAVIGATE;
        String uri = buildNavigationUri(activity, mapType, model);
        if (uri == null) {
            CTNavigationExternalApiProvider.showToast(CTNavigationLanguageManager.getLanguageText(CTNavigationLanguageData.getNotSupportToastData()));
            CTMapNavigationLogUtil.logNavigateError(behaviorType, "openNavigation", mapType, "no uri scheme", null);
            return;
        }
        startMapApp(activity, mapType, uri, behaviorType);
    }

    private static String buildNavigationUri(Activity activity, NavigationMapType mapType, CTMapNavigationModel model) {
        CTMapNavigationLatLng to = model.getToLatLng();
        // When the model says to navigate from the user's location, the origin is treated as
        // absent and every branch below leaves out its origin parameters.
        CTMapNavigationLatLng from = model.isNavigateFromUserLocation() ? null : model.getFromLatLng();
        String mode = model.getNavigateMode();
        String toTitle = NavigationUtil.transAddressTitle(model.getToAddressTitle(), false);
        // The origin title is transformed with true and the destination title with false.
        String fromTitle = NavigationUtil.transAddressTitle(model.getFromAddressTitle(), true);
        String source = activity.getPackageName();
        StringBuilder uri = new StringBuilder();
        switch (mapType) {
            case GOOGLE:
                // Google gets an https directions URL rather than an app scheme. Example: from 1,2
                // to 3,4 it becomes ...?api=1&origin=1.0,2.0&destination=3.0,4.0&travelmode=
                // followed by the converted mode.
                uri.append("https://www.google.com/maps/dir/?api=1");
                if (from != null) {
                    uri.append("&origin=").append(latLng(from));
                }
                uri.append("&destination=").append(latLng(to));
                uri.append("&travelmode=").append(NavigationUtil.convertGoogleNavigationMode(mode));
                return uri.toString();
            case GAODE:
                uri.append("amapuri://route/plan/?sourceApplication=").append(source);
                if (from != null) {
                    uri.append("&slat=").append(from.getLatitude()).append("&slon=").append(from.getLongitude())
                            .append("&sname=").append(fromTitle);
                }
                uri.append("&dlat=").append(to.getLatitude()).append("&dlon=").append(to.getLongitude())
                        .append("&dname=").append(toTitle);
                // dev=1 asks Amap to convert from WGS84 itself.
                uri.append("&dev=").append("WGS84".equalsIgnoreCase(to.getCoordinateType()) ? 1 : 0);
                // t carries the travel mode in Amap's own code, as returned by
                // convertGaodeNavigationMode.
                uri.append("&t=").append(NavigationUtil.convertGaodeNavigationMode(mode));
                return uri.toString();
            case BAIDU:
                uri.append("baidumap://map/direction?");
                if (from != null) {
                    // The origin clause ends with & so the destination can follow it. Without an
                    // origin the URI reads direction?destination=... directly.
                    uri.append("origin=latlng:").append(latLng(from)).append("|name:").append(fromTitle).append("&");
                }
                uri.append("destination=latlng:").append(latLng(to)).append("|name:").append(toTitle);
                // coord_type comes from the destination's type alone and applies to both points in
                // the URI.
                uri.append("&coord_type=").append(NavigationUtil.convertBaiduCooType(to.getCoordinateType()));
                uri.append("&mode=").append(NavigationUtil.convertBaiduNavigationMode(mode));
                uri.append("&src=").append(source);
                return uri.toString();
            case TENCENT:
                // Tencent's mode goes first, as type, so every later parameter can simply start
                // with &.
                uri.append("qqmap://map/routeplan?type=").append(NavigationUtil.convertTencentNavigationMode(mode));
                if (from != null) {
                    uri.append("&from=").append(fromTitle).append("&fromcoord=").append(latLng(from));
                }
                uri.append("&to=").append(toTitle).append("&tocoord=").append(latLng(to));
                uri.append("&referer=").append(source);
                return uri.toString();
            // Map types without a case yield null, which openNavigation reports with the
            // not-supported toast.
            default:
                return null;
        }
    }

    /**
     * Joins latitude then longitude with a comma using Java's default double formatting. Example:
     * 31.2 and 121.5 give "31.2,121.5".
     */
    private static String latLng(CTMapNavigationLatLng latLng) {
        return latLng.getLatitude() + "," + latLng.getLongitude();
    }
}
