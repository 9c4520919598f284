/*
 * Builds preset DisplayImageOptions for the image loader. Each static method starts a fresh
 * Builder and uses a single drawable as the placeholder for loading, failure and empty URI. It
 * turns on memory and disk caching, turns off tap to retry and returns a new instance on every
 * call. The methods share no state, so they can be called in any order. Presets differ only in the
 * drawable, whether RoundParams are applied, and whether setCacheHierarchy(false) is called.
 */
package app.util;

import androidx.annotation.DrawableRes;

import com.eltatro.train.R;

import ctrip.business.imageloader.DisplayImageOptions;
import ctrip.business.imageloader.RoundParams;

public class DisplayOptionsFactory {

    /**
     * Uses the common item background for all three placeholder states, applies the caller's
     * rounding and turns cache hierarchy off. The resulting settings are identical to
     * roundedItemOptions.
     */
    public static DisplayImageOptions roundedOptions(RoundParams roundParams) {

        DisplayImageOptions options = new DisplayImageOptions
                .Builder()
                .showImageOnLoading(R.drawable.common_vg_default_item_background)
                .showImageOnFail(R.drawable.common_vg_default_item_background)
                .showImageForEmptyUri(R.drawable.common_vg_default_item_background)
                .setRoundParams(roundParams)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .setTapToRetryEnabled(false)
                .setCacheHierarchy(false)
                .build();

        return options;
    }

    /**
     * A separate builder chain that repeats roundedOptions setting for setting, so editing one
     * preset leaves the other unchanged.
     */
    public static DisplayImageOptions roundedItemOptions(RoundParams roundParams) {

        DisplayImageOptions options = new DisplayImageOptions
                .Builder()
                .showImageOnLoading(R.drawable.common_vg_default_item_background)
                .showImageOnFail(R.drawable.common_vg_default_item_background)
                .showImageForEmptyUri(R.drawable.common_vg_default_item_background)
                .setRoundParams(roundParams)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .setTapToRetryEnabled(false)
                .setCacheHierarchy(false)
                .build();

        return options;
    }

    /**
     * Shows the POI icon for every placeholder state with no rounding. setCacheHierarchy is never
     * called, so that flag stays at the builder's default.
     */
    public static DisplayImageOptions poiOptions() {

        DisplayImageOptions options = new DisplayImageOptions
                .Builder()
                .showImageOnLoading(R.drawable.common_vg_icon_good_poi)
                .showImageOnFail(R.drawable.common_vg_icon_good_poi)
                .showImageForEmptyUri(R.drawable.common_vg_icon_good_poi)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .setTapToRetryEnabled(false)
                .build();

        return options;
    }

    /**
     * Shows the player pick image for every placeholder state, with no rounding and the default
     * cache hierarchy setting.
     */
    public static DisplayImageOptions playerPickOptions() {

        DisplayImageOptions options = new DisplayImageOptions
                .Builder()
                .showImageOnLoading(R.drawable.video_goods_image_player_default_pick)
                .showImageOnFail(R.drawable.video_goods_image_player_default_pick)
                .showImageForEmptyUri(R.drawable.video_goods_image_player_default_pick)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .setTapToRetryEnabled(false)
                .build();

        return options;
    }

    /**
     * Differs from defaultPicOptions only by setCacheHierarchy(false), so pick between the two by
     * whether that flag must be off.
     */
    public static DisplayImageOptions defaultPicWithoutHierarchy() {

        DisplayImageOptions options = new DisplayImageOptions
                .Builder()
                .showImageOnLoading(R.drawable.video_goods_default_pic)
                .showImageOnFail(R.drawable.video_goods_default_pic)
                .showImageForEmptyUri(R.drawable.video_goods_default_pic)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .setTapToRetryEnabled(false)
                .setCacheHierarchy(false)
                .build();

        return options;
    }

    /**
     * Shows the recommend item POI icon in all three states, with no rounding and the default
     * cache hierarchy.
     */
    public static DisplayImageOptions recommendPoiOptions() {

        DisplayImageOptions options = new DisplayImageOptions
                .Builder()
                .showImageOnLoading(R.drawable.common_video_goods_icon_recommend_item_poi)
                .showImageOnFail(R.drawable.common_video_goods_icon_recommend_item_poi)
                .showImageForEmptyUri(R.drawable.common_video_goods_icon_recommend_item_poi)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .setTapToRetryEnabled(false)
                .build();

        return options;
    }

    /**
     * Shows the position icon in all three states, with no rounding and the default cache
     * hierarchy.
     */
    public static DisplayImageOptions positionOptions() {

        DisplayImageOptions options = new DisplayImageOptions
                .Builder()
                .showImageOnLoading(R.drawable.common_video_goods_icon_position)
                .showImageOnFail(R.drawable.common_video_goods_icon_position)
                .showImageForEmptyUri(R.drawable.common_video_goods_icon_position)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .setTapToRetryEnabled(false)
                .build();

        return options;
    }

    /**
     * General form of the rounded presets: the caller's drawable resource id fills all three
     * placeholder states and roundParams is applied, while cache hierarchy is left at its default.
     * For example, passing R.drawable.video_goods_default_pic gives defaultPicOptions plus
     * rounding.
     */
    public static DisplayImageOptions createOptions(RoundParams roundParams, @DrawableRes int drawable){
        DisplayImageOptions options = new DisplayImageOptions
                .Builder()
                .showImageOnLoading(drawable)
                .showImageOnFail(drawable)
                .showImageForEmptyUri(drawable)
                .setRoundParams(roundParams)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .setTapToRetryEnabled(false)
                .build();

        return options;
    }

    /**
     * Shows the default goods picture in all three states, without rounding or any cache hierarchy
     * call.
     */
    public static DisplayImageOptions defaultPicOptions() {
        DisplayImageOptions options = new DisplayImageOptions
                .Builder()
                .showImageOnLoading(R.drawable.video_goods_default_pic)
                .showImageOnFail(R.drawable.video_goods_default_pic)
                .showImageForEmptyUri(R.drawable.video_goods_default_pic)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .setTapToRetryEnabled(false)
                .build();

        return options;
    }

}
