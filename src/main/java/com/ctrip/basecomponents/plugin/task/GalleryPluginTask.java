/*
 * Bridges gallery requests from the CRN or Hybrid layers to native gallery screens.
 * openGalleryDetailPager converts CRNImageItem entries into ImageItem objects and opens the detail
 * pager with a GalleryDetailConfig; openGalleryPager maps CRNGalleryParams and its items onto a
 * GalleryOption.Builder and opens the list screen. Both open their screen through GalleryNavigator
 * inside a Runnable posted with ThreadUtils.runOnUiThread, and transImageItem holds the field
 * copying shared by the list items.
 */
package com.ctrip.basecomponents.plugin.task;

import android.app.Activity;

import com.ctrip.basecomponents.gallery.model.GalleryImageItem;
import com.ctrip.basecomponents.gallery.model.GalleryOption;
import com.ctrip.basecomponents.gallerydetail.model.GalleryDetailConfig;
import com.ctrip.basecomponents.gallerydetail.model.ImageItem;
import com.ctrip.basecomponents.plugin.model.CRNGalleryDetailParams;
import com.ctrip.basecomponents.plugin.model.CRNGalleryImageItem;
import com.ctrip.basecomponents.plugin.model.CRNGalleryParams;
import com.ctrip.basecomponents.plugin.model.CRNImageItem;
import com.ctrip.basecomponents.utils.GalleryNavigator;

import ctrip.foundation.ProguardKeep;
import ctrip.foundation.util.threadUtils.ThreadUtils;

import java.util.ArrayList;
import java.util.List;

@ProguardKeep
public class GalleryPluginTask {

    /**
     * A null params returns without opening anything; fromCRNOrHybrid is only forwarded into the
     * config.
     */
    public static void openGalleryDetailPager(final Activity activity, final CRNGalleryDetailParams params, final boolean fromCRNOrHybrid) {

        if (params == null) {
            return;
        }

        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Defaults used when meta is null: empty business code, null page id, rotation on,
                // and both the save button and the index indicator not hidden.
                String businessCode = "";
                String pageId = null;
                boolean hideIndexIndicator = false;
                boolean hideSaveImageButton = false;
                boolean shouldRotate = true;
                if (params.meta != null) {
                    businessCode = params.meta.businessCode;
                    hideSaveImageButton = params.meta.hideSaveImageButton;
                    pageId = params.meta.pageId;
                    shouldRotate = params.meta.shouldRotate;
                    hideIndexIndicator = params.meta.hideIndexIndicator;

                }
                // transToImageItemListForDetail never returns null, so an absent photoList opens
                // an empty pager; the result is wrapped in a new ArrayList for the builder, and
                // showPhotoIndex is passed without a range check.
                GalleryDetailConfig config =
                        new GalleryDetailConfig.GalleryDetailConfigBuilder()
                        .setArrayList2(new ArrayList<>(transToImageItemListForDetail(params.photoList)))
                        .setBuName2(businessCode)
                        .setPageId2(pageId)
                        .setPosition2(params.showPhotoIndex)
                        .setShowLeftBackButton2(true)
                        .setHideDowloadBtn2(hideSaveImageButton)
                        .setFromCRNOrHybrid2(fromCRNOrHybrid)
                        .setShouldRotate(shouldRotate)
                        .setHideIndexIndicator(hideIndexIndicator)
                        .build();


                GalleryNavigator.openGalleryDetail(activity,
                       config);
            }
        });
    }

    /**
     * params must be non-null, since its fields are read before any check; unlike the detail
     * pager, the options are gathered on the calling thread and only build() and the navigation
     * run on the UI thread.
     */
    public static void openGalleryPager(final Activity activity, CRNGalleryParams params) {

        final GalleryOption.Builder builder = new GalleryOption.Builder();

        if (params.items != null) {
            builder.items(transList(params.items));
        }
        if (params.galleryTitle != null) {
            builder.galleryTitle(params.galleryTitle);
        }
        if (params.buChanel != null) {
            builder.buChanel(params.buChanel);
        }
        // Example: aspectRatio "2" selects TypeR6, while "3" matches neither branch and the
        // builder keeps its default.
        if (params.aspectRatio != null) {

           if ("1".equals(params.aspectRatio)) {
               builder.aspectRatio(GalleryOption.ImageAspectRatioType.Type43);
           } else if ("2".equals(params.aspectRatio)) {
               builder.aspectRatio(GalleryOption.ImageAspectRatioType.TypeR6);
           }
        }

        // The Boolean wrappers are forwarded only when set, so an absent flag keeps the builder
        // default instead of becoming false.
        if (params.isShowFirstNumber != null) {
            builder.showFirstNumber(params.isShowFirstNumber);
        }
        if (params.isShowSecondNumber != null) {
            builder.showSecondNumber(params.isShowSecondNumber);
        }
        if (params.isShowSecond != null) {
            builder.showSecond(params.isShowSecond);
        }
        if (params.isShowSpecial != null) {
            builder.showSpecial(params.isShowSpecial);
        }

        if (params.bottomInfoUrl != null) {
            builder.bottomInfoUrl(params.bottomInfoUrl);
        }

        if (params.bottomInfo != null) {
            builder.bottomInfo(params.bottomInfo);
        }

        if (params.allKey != null) {
            builder.allKey(params.allKey);
        }
        if (params.otherKey != null) {
            builder.otherKey(params.otherKey);
        }
        if (params.specialKey != null) {
            builder.specialKey(params.specialKey);
        }

        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GalleryNavigator.openGalleryList(activity, builder.build());
            }
        });

    }

    /**
     * Copies the fields shared by list and detail items; strings are set only when non-null, while
     * the three int group fields are always copied, so a missing value arrives as 0.
     */
    private static void transImageItem(CRNGalleryImageItem crnItem, ImageItem item) {


        if (crnItem.url != null) {
            item.setUrl(crnItem.url);
        }

        if (crnItem.thumbnailURL != null) {
            item.setThumbnailURL(crnItem.thumbnailURL);
        }

        if (crnItem.name != null) {
            item.setName(crnItem.name);
        }

        if (crnItem.imageDescription != null) {
            item.setImageDescription(crnItem.imageDescription);
        }

        if (crnItem.titleJumpUrl != null) {
            item.setTitleJumpUrl(crnItem.titleJumpUrl);
        }

        item.setGroupCount(crnItem.groupCount);
        item.setGroupId(crnItem.groupId);
        item.setItemIdInGroup(crnItem.itemIdInGroup);

    }

    /**
     * Returns null for a null list, otherwise one GalleryImageItem per entry in input order; the
     * entries themselves must be non-null.
     */
    private static ArrayList<GalleryImageItem> transList(List<CRNGalleryImageItem> crnItems) {

        if (crnItems == null) {
            return null;
        }

        ArrayList<GalleryImageItem> retList = new ArrayList<>();

        for (CRNGalleryImageItem crnItem : crnItems) {

            GalleryImageItem item = new GalleryImageItem();

            if (crnItem.classA != null) {
                item.setClassA(crnItem.classA);
            }
            if (crnItem.classB != null) {
                item.setClassB(crnItem.classB);
            }
            if (crnItem.classS != null) {
                item.setClassS(crnItem.classS);
            }
            if (crnItem.copyright != null) {
                item.setCopyright(crnItem.copyright);
            }

            if (crnItem.isSpecial != null) {
                item.setSpecial(crnItem.isSpecial);
            }

            // Example: "1" gives TYPE_VIDEO and "3" gives TYPE_VR, while "0" or any other value
            // leaves the default type.
            if (crnItem.imageType != null) {
                if ("1".equals(crnItem.imageType)) {
                    item.setImageType(GalleryImageItem.GalleryImageType.TYPE_VIDEO);
                } else if ("2".equals(crnItem.imageType)) {
                    item.setImageType(GalleryImageItem.GalleryImageType.TYPE_360);
                } else if ("3".equals(crnItem.imageType)) {
                    item.setImageType(GalleryImageItem.GalleryImageType.TYPE_VR);
                }
            }

            // A GalleryImageItem can be passed here because it is an ImageItem, so the shared
            // fields land on the same object.
            transImageItem(crnItem, item);
            retList.add(item);

        }
        return retList;
    }

    /**
     * Unlike transList, returns an empty list rather than null for null input, and copies every
     * field without null checks, so null strings overwrite ImageItem defaults.
     */
    public static List<ImageItem> transToImageItemListForDetail(List<CRNImageItem> crnImageItems) {
        List<ImageItem> retList = new ArrayList<>();

        if (crnImageItems == null) {
            return retList;
        }

        for (CRNImageItem crnImageItem : crnImageItems) {
            ImageItem imageItem = new ImageItem();
            imageItem.setUrl(crnImageItem.imageUrl);
            imageItem.setName(crnImageItem.imageTitle);
            imageItem.setThumbnailURL(crnImageItem.imageThumbnailUrl);
            imageItem.setImageDescription(crnImageItem.imageDescription);
            imageItem.setTitleJumpUrl(crnImageItem.titleJumpUrl);
            // itemCountInGroup is stored as groupCount, since the field names differ between the
            // two models.
            imageItem.setGroupCount(crnImageItem.itemCountInGroup);
            imageItem.setGroupId(crnImageItem.groupId);
            imageItem.setItemIdInGroup(crnImageItem.itemIdInGroup);
            imageItem.setVideoPlayerModelParams(crnImageItem.videoPlayerModel);
            retList.add(imageItem);
        }
        return retList;
    }

}
