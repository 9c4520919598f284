/*
 * Builds theme models for a live tracker view from a transport-type string, in three variants that
 * share one lookup scheme. Each public method first asks PatchProxy whether a patch replaces it
 * and returns the patched model if so. Otherwise it maps the string to an integer group index,
 * maps that index to resources, and fills a new TPLiveTrackerThemeModel. The methods share no
 * state beyond the static changeQuickRedirect field, and each can be called on its own in any
 * order.
 */
package com.eltatro.base.util.util;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.model.others.TPLiveTrackerThemeModel;
import com.tencent.matrix.trace.core.AppMethodBeat;

/**
 * Stateless holder of static factory methods; every call returns a newly created model and nothing
 * is cached between calls.
 */
public class TPLiveTrackerThemeUtils {
    /**
     * Left null unless a patch is installed; PatchProxy.proxy reads it in each method to decide
     * whether a patched body should run instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Returns a model with a per-type transport image plus the two shared base colours.
     * transportType must be non-null, because a Java switch on a null String throws
     * NullPointerException.
     */
    public static TPLiveTrackerThemeModel getNormalTheme(Context context, String transportType) {
        AppMethodBeat.i(70851);
        // The numeric method id and the Class arrays identify this exact signature to the patch
        // system; the parameter types and return type passed here must match the real signature.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, transportType}, (Object) null, changeQuickRedirect, true, 9720, new Class[]{Context.class, String.class}, TPLiveTrackerThemeModel.class);
        // When a patch handled the call its result is returned as is, and the AppMethodBeat.o call
        // before it keeps the entry/exit markers paired on this early-return path.
        if (proxyResult.isSupported) {
            TPLiveTrackerThemeModel patchedModel = (TPLiveTrackerThemeModel) proxyResult.result;
            AppMethodBeat.o(70851);
            return patchedModel;
        } else {
            int typeIndex;
            // Matching is exact and case-sensitive, so "bus" or " BUS" falls to the default.
            // "HOVERCRAF" is the literal key as written, so the full word would not match it.
            switch(transportType) {
                case "TRANSFER":
                    typeIndex = 14;
                    break;
                case "METRO":
                    typeIndex = 3;
                    break;
                case "UNDERGROUND":
                    typeIndex = 1;
                    break;
                case "TAXI":
                    typeIndex = 8;
                    break;
                case "WALK":
                    typeIndex = 5;
                    break;
                case "COACH":
                    typeIndex = 7;
                    break;
                case "TRAIN":
                    typeIndex = 0;
                    break;
                case "TUBE":
                    typeIndex = 2;
                    break;
                case "TRAMLINK":
                    typeIndex = 10;
                    break;
                case "HOVERCRAF":
                    typeIndex = 13;
                    break;
                case "FLIGHT":
                    typeIndex = 4;
                    break;
                case "TRAM":
                    typeIndex = 9;
                    break;
                case "SHIP":
                    typeIndex = 11;
                    break;
                case "FERRY":
                    typeIndex = 12;
                    break;
                case "BUS":
                    typeIndex = 6;
                    break;
                // Unknown strings get -1, which the next switch handles through its default
                // branch.
                default:
                    typeIndex = -1;
            }

            int imageResId;
            // Several indexes share one image. For example "TUBE" gives 2, and 1, 2 and 3 all
            // select the same resource, so TUBE, UNDERGROUND and METRO look alike here.
            switch(typeIndex) {
                case 0:
                    imageResId = 2131166433;
                    break;
                // The case groups here must stay in step with the index values set in the first
                // switch; renumbering one switch without the other silently changes which image a
                // type gets.
                case 1:
                case 2:
                case 3:
                    imageResId = 2131166441;
                    break;
                case 4:
                    imageResId = 2131166233;
                    break;
                case 5:
                    imageResId = 2131166446;
                    break;
                case 6:
                case 7:
                    imageResId = 2131166217;
                    break;
                case 8:
                    imageResId = 2131166391;
                    break;
                case 9:
                case 10:
                    imageResId = 2131166435;
                    break;
                case 11:
                case 12:
                case 13:
                    imageResId = 2131166281;
                    break;
                // Reached both by -1 for unknown strings and by 14 for "TRANSFER", because no case
                // lists 14. TRANSFER therefore shares its image with unrecognised types.
                default:
                    imageResId = 2131166437;
            }

            // These two colours do not depend on transportType; every variant in this class reads
            // the same two colour resources for the base theme and alpha colours.
            int themeColor = context.getResources().getColor(2131034231);
            int alphaColor = context.getResources().getColor(2131034233);
            // Only the image resource and the two base colours are set here, so any other fields
            // of the model keep whatever defaults the model class gives them.
            TPLiveTrackerThemeModel model = new TPLiveTrackerThemeModel();
            model.setTransportImageResID(imageResId);
            model.setBaseThemeColor(themeColor);
            model.setBaseAlphaColor(alphaColor);
            // The exit marker uses the same id as the entry marker, so tracing pairs the two.
            AppMethodBeat.o(70851);
            return model;
        }
    }

    /**
     * Same structure as getNormalTheme, with the same string-to-index mapping and index grouping,
     * but it picks from a separate set of image resources. Callers choose between the two by which
     * one they call, not through a flag.
     */
    public static TPLiveTrackerThemeModel getBusReplaceTheme(Context context, String transportType) {
        AppMethodBeat.i(70852);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, transportType}, (Object) null, changeQuickRedirect, true, 9721, new Class[]{Context.class, String.class}, TPLiveTrackerThemeModel.class);
        if (proxyResult.isSupported) {
            TPLiveTrackerThemeModel patchedModel = (TPLiveTrackerThemeModel) proxyResult.result;
            AppMethodBeat.o(70852);
            return patchedModel;
        } else {
            int typeIndex;
            // This mapping is a copy of the one in getNormalTheme; a new transport type has to be
            // added to each copy, or it will fall through to the default in that method.
            switch(transportType) {
                case "TRANSFER":
                    typeIndex = 14;
                    break;
                case "METRO":
                    typeIndex = 3;
                    break;
                case "UNDERGROUND":
                    typeIndex = 1;
                    break;
                case "TAXI":
                    typeIndex = 8;
                    break;
                case "WALK":
                    typeIndex = 5;
                    break;
                case "COACH":
                    typeIndex = 7;
                    break;
                case "TRAIN":
                    typeIndex = 0;
                    break;
                case "TUBE":
                    typeIndex = 2;
                    break;
                case "TRAMLINK":
                    typeIndex = 10;
                    break;
                case "HOVERCRAF":
                    typeIndex = 13;
                    break;
                case "FLIGHT":
                    typeIndex = 4;
                    break;
                case "TRAM":
                    typeIndex = 9;
                    break;
                case "SHIP":
                    typeIndex = 11;
                    break;
                case "FERRY":
                    typeIndex = 12;
                    break;
                case "BUS":
                    typeIndex = 6;
                    break;
                default:
                    typeIndex = -1;
            }

            int imageResId;
            // The groupings match getNormalTheme case for case: 1 to 3, 6 and 7, 9 and 10, and 11
            // to 13 share a resource, and 14 and -1 reach the default.
            switch(typeIndex) {
                case 0:
                    imageResId = 2131166434;
                    break;
                case 1:
                case 2:
                case 3:
                    imageResId = 2131166442;
                    break;
                case 4:
                    imageResId = 2131166234;
                    break;
                case 5:
                    imageResId = 2131166447;
                    break;
                case 6:
                case 7:
                    imageResId = 2131166218;
                    break;
                case 8:
                    imageResId = 2131166392;
                    break;
                case 9:
                case 10:
                    imageResId = 2131166436;
                    break;
                case 11:
                case 12:
                case 13:
                    imageResId = 2131166282;
                    break;
                default:
                    imageResId = 2131166438;
            }

            // The base colours are the same ones the normal theme uses, so only the image tells
            // the two variants apart.
            int themeColor = context.getResources().getColor(2131034231);
            int alphaColor = context.getResources().getColor(2131034233);
            TPLiveTrackerThemeModel model = new TPLiveTrackerThemeModel();
            model.setTransportImageResID(imageResId);
            model.setBaseThemeColor(themeColor);
            model.setBaseAlphaColor(alphaColor);
            AppMethodBeat.o(70852);
            return model;
        }
    }

    /**
     * Unlike the other two methods it sets no transport image. It returns the two base colours
     * plus a segment colour, and none of the three varies with transportType in the model it
     * returns.
     */
    public static TPLiveTrackerThemeModel getBusReplaceCallingPointsTheme(Context context, String transportType) {
        AppMethodBeat.i(70853);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, transportType}, (Object) null, changeQuickRedirect, true, 9722, new Class[]{Context.class, String.class}, TPLiveTrackerThemeModel.class);
        if (proxyResult.isSupported) {
            TPLiveTrackerThemeModel patchedModel = (TPLiveTrackerThemeModel) proxyResult.result;
            AppMethodBeat.o(70853);
            return patchedModel;
        } else {
            int typeIndex;
            // A null transportType still throws here before any colour is read, even though the
            // returned values do not depend on it.
            switch(transportType) {
                case "TRANSFER":
                    typeIndex = 14;
                    break;
                case "METRO":
                    typeIndex = 3;
                    break;
                case "UNDERGROUND":
                    typeIndex = 1;
                    break;
                case "TAXI":
                    typeIndex = 8;
                    break;
                case "WALK":
                    typeIndex = 5;
                    break;
                case "COACH":
                    typeIndex = 7;
                    break;
                case "TRAIN":
                    typeIndex = 0;
                    break;
                case "TUBE":
                    typeIndex = 2;
                    break;
                case "TRAMLINK":
                    typeIndex = 10;
                    break;
                case "HOVERCRAF":
                    typeIndex = 13;
                    break;
                case "FLIGHT":
                    typeIndex = 4;
                    break;
                case "TRAM":
                    typeIndex = 9;
                    break;
                case "SHIP":
                    typeIndex = 11;
                    break;
                case "FERRY":
                    typeIndex = 12;
                    break;
                case "BUS":
                    typeIndex = 6;
                    break;
                default:
                    typeIndex = -1;
            }

            // Per-type colours are resolved but the model below uses fixed colours
            switch(typeIndex) {
                case 0:
                    context.getResources().getColor(2131034335);
                    context.getResources().getColor(2131034336);
                    context.getResources().getColor(2131034338);
                    break;
                case 1:
                case 2:
                case 3:
                    context.getResources().getColor(2131034345);
                    context.getResources().getColor(2131034346);
                    context.getResources().getColor(2131034347);
                    break;
                case 4:
                    context.getResources().getColor(2131034320);
                    context.getResources().getColor(2131034321);
                    context.getResources().getColor(2131034322);
                    break;
                case 5:
                    context.getResources().getColor(2131034348);
                    context.getResources().getColor(2131034349);
                    context.getResources().getColor(2131034350);
                    break;
                case 6:
                case 7:
                    context.getResources().getColor(2131034317);
                    context.getResources().getColor(2131034318);
                    context.getResources().getColor(2131034319);
                    break;
                case 8:
                    context.getResources().getColor(2131034329);
                    context.getResources().getColor(2131034330);
                    context.getResources().getColor(2131034331);
                    break;
                case 9:
                case 10:
                    context.getResources().getColor(2131034339);
                    context.getResources().getColor(2131034340);
                    context.getResources().getColor(2131034341);
                    break;
                case 11:
                case 12:
                case 13:
                    context.getResources().getColor(2131034326);
                    context.getResources().getColor(2131034327);
                    context.getResources().getColor(2131034328);
                    break;
                default:
                    context.getResources().getColor(2131034342);
                    context.getResources().getColor(2131034343);
                    context.getResources().getColor(2131034344);
            }

            // Every input, including unknown strings and the early throw case aside, gets these
            // same fixed colours.
            int themeColor = context.getResources().getColor(2131034231);
            int alphaColor = context.getResources().getColor(2131034233);
            // The segment colour always comes from the same resource id that the index-0 case in
            // the switch above reads third.
            int segmentColor = context.getResources().getColor(2131034338);
            TPLiveTrackerThemeModel model = new TPLiveTrackerThemeModel();
            model.setBaseThemeColor(themeColor);
            model.setBaseAlphaColor(alphaColor);
            // This is the only method here that sets the segment colour; models from the other two
            // methods leave it at the model's default.
            model.setBaseSegmentColor(segmentColor);
            // Paired with the entry marker for this method's id before the single normal return.
            AppMethodBeat.o(70853);
            return model;
        }
    }
}
