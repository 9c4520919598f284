/*
 * Shows or hides a promotional tag image on the home search area, driven by locally stored search
 * tags. getSearchTag filters the stored tags down to those of one business type. setSearchTag
 * takes the first match for the current business type and hides the ImageView when there is none,
 * when it is flagged not to show or when it has no icon URL; otherwise it loads the icon with
 * Glide. When the bitmap arrives, the view gets a fixed 22dp height with its width kept in the
 * image's aspect ratio, the image is set and an exposure trace is logged.
 */
package com.eltatro.common.business.home.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.target.SimpleTarget;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.helper.train.TPIndexHelper;
import com.eltatro.base.model.common.TPHomeSearchTagModel;
import com.eltatro.base.ubt.PageInfo;
import com.eltatro.base.ubt.uk.helper.UKTraceBase;
import com.eltatro.base.util.util.CommonUtils;
import com.eltatro.base.util.util.DisplayUtils;
import com.eltatro.base.util.util.LocalStoreUtils;

import java.util.ArrayList;
import java.util.List;

public class TPConfigHelper {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 从本地保存的首页搜索标签中筛选出指定业务类型的标签
     *
     * @param businessType 业务类型
     * @return 匹配的标签列表；业务类型或本地标签为空时返回null
     */
    private static List<TPHomeSearchTagModel> getSearchTag(String businessType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{businessType}, null, changeQuickRedirect, true, 12803, new Class[]{String.class}, List.class);
        if (result.isSupported) {
            return (List<TPHomeSearchTagModel>) result.result;
        }

        List<TPHomeSearchTagModel> searchTags = LocalStoreUtils.getHomeSearchTags();
        // A non-null result may still be an empty list when no stored tag matches.
        if (!CommonUtils.isEmptyOrNull(businessType) && !CommonUtils.isEmptyOrNull(searchTags)) {
            List<TPHomeSearchTagModel> searchTagModels = new ArrayList<>();
            for (int i = 0; i < searchTags.size(); i++) {
                TPHomeSearchTagModel searchTagModel = searchTags.get(i);
                // Null entries are skipped, and the business type must match exactly with equals.
                if (null != searchTagModel && businessType.equals(searchTagModel.getBusinessType())) {
                    searchTagModels.add(searchTagModel);
                }
            }
            return searchTagModels;
        }

        return null;
    }


    /**
     * Changes the ImageView's visibility directly, so it must run on the main thread like any
     * Android view update.
     */
    public static void setSearchTag(final Context context, final ImageView triPalTagIv) {
        if (PatchProxy.proxy(new Object[]{context, triPalTagIv}, null, changeQuickRedirect, true, 12802, new Class[]{Context.class, ImageView.class}, Void.TYPE).isSupported) {
            return;
        }
        List<TPHomeSearchTagModel> searchTags = getSearchTag(TPIndexHelper.getBusinessType());

        // A null list, an empty list and a null first entry all hide the tag; only the first
        // matching tag is ever shown.
        if (CommonUtils.isEmptyOrNull(searchTags) || null == searchTags.get(0)) {
            triPalTagIv.setVisibility(View.GONE);
        } else {
            triPalTagIv.setVisibility(View.VISIBLE);
            TPHomeSearchTagModel searchTagModel = searchTags.get(0);
            String iconUrl = searchTagModel.getIconUrl();
            if (!searchTagModel.isShow() || CommonUtils.isEmptyOrNull(iconUrl)) {
                triPalTagIv.setVisibility(View.GONE);
            } else {
                // Loading is asynchronous, so the view is already visible before the bitmap
                // arrives and is sized in the callback.
                Glide.with(context).asBitmap().load(iconUrl).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition glideAnimation) {
                        int imageWidth = bitmap.getWidth();
                        int imageHeight = bitmap.getHeight();
                        //修改图片宽度
                        ViewGroup.LayoutParams params = triPalTagIv.getLayoutParams();
                        if (null != params) {
                            // Integer math multiplies before dividing: at a density where 22dp is
                            // 66px, a 120x40 bitmap gives 120 * 66 / 40 = 198px wide.
                            params.width = imageWidth * DisplayUtils.dp2px(context, 22) / imageHeight;
                            params.height = DisplayUtils.dp2px(context, 22);
                            triPalTagIv.setLayoutParams(params);
                        }
                        triPalTagIv.setImageBitmap(bitmap);

                        // Exposure is logged only after an image is actually set.
                        UKTraceBase.logTrace("TPATThomePage_greatBritishsale_exposure", PageInfo.TP_UK_MAIN_PAGE);
                    }
                });
            }
        }
    }
}
