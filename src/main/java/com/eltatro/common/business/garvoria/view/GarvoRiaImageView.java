/*
 * Shows a card's name and up to two holder photos. Nothing is bound at construction:
 * setTPGarvoRiaLocalModel stores the two models and runs bindViews, which looks up the children
 * and calls refreshContent. refreshContent sets the name and loads the first photo. It shows and
 * loads the second photo only when isIs2ndCardHolder is true. A photo comes from a local file when
 * one exists, otherwise Glide loads it from the user picture URL, and exceptions are caught and
 * logged so the rest of the view still gets filled.
 */
package com.eltatro.common.business.garvoria.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.component.ubt.UbtUtil;
import com.eltatro.base.model.garvoria.TPGarvoRiaLocalModel;
import com.eltatro.base.model.garvoria.TPUserOrderGarvoRiaDetailModel;
import com.eltatro.base.model.garvoria.TPUserOrderGarvoRiaInfoModel;
import app.util2.BitmapUtil2;
import app.util2.FileUtils2;
import com.eltatro.train.R;

import ctrip.foundation.util.UBTLogUtil;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import app.garvoria.GarvoRiaPhotoUtil;

/**
 * 火车卡详情列表数据视图组件
 */

public class GarvoRiaImageView extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Used by getLocalImagePath to find the photo directories and by Glide to bind each load.
     */
    private final Context context;
    /**
     * Null until setTPGarvoRiaLocalModel; refreshContent and both card loaders dereference
     * localModel and detailModel.
     */
    private TPGarvoRiaLocalModel localModel;
    private TPUserOrderGarvoRiaDetailModel detailModel;

    private TextView nameText;
    private ImageView titleImageView;
    private ImageView onePhotoImageView;
    private ImageView twoPhotoImageView;
    private RelativeLayout photoLayout;

    public GarvoRiaImageView(Context context) {
        this(context, null);
    }

    public GarvoRiaImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GarvoRiaImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView(context);
    }

    /**
     * Resolves the local file for one holder's photo and returns null only when no file name can
     * be found. The name is localPhotosUrl, or, when that is empty, one built from the user
     * picture URL.
     */
    private String getLocalImagePath(TPUserOrderGarvoRiaInfoModel userInfoModel) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{userInfoModel}, this, changeQuickRedirect, false, 30321, new Class[]{TPUserOrderGarvoRiaInfoModel.class});
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        String localPhotoUrl = userInfoModel.getLocalPhotosUrl();
        if (TextUtils.isEmpty(localPhotoUrl)) {
            localPhotoUrl = GarvoRiaPhotoUtil.buildFileName(userInfoModel.getUserPicUrl());
            UbtUtil.logTrace("TPGarvoRiaDetailActivity_Image_Exception", "localPhotosUrl is null，use getUserPicUrl,new localPhotosUrl is " 
														+ localPhotoUrl);
        }
        if (TextUtils.isEmpty(localPhotoUrl)) {
            UbtUtil.logTrace("TPGarvoRiaDetailActivity_Image_Exception", "localPhotosUrl always null");
            return null;
        }

        String filePath = GarvoRiaPhotoUtil.getDownloadDir(context) + File.separator + localPhotoUrl;
        String tmpPath = GarvoRiaPhotoUtil.getImagesDir(context) + File.separator + localPhotoUrl;
        // The download directory is preferred, and the images directory is used only when the
        // download path is missing and the images path exists. For a name x.jpg that exists only
        // under the images directory, the images path is returned. When neither file exists, the
        // download path is still returned, so callers must check that the file exists.
        if (!FileUtils2.fileExists(filePath) && FileUtils2.fileExists(tmpPath)) {
            filePath = tmpPath;
        }


        UbtUtil.logTrace("TPGarvoRiaDetailActivity_Image_Exception", "localimage path is " + filePath);

        return filePath;
    }

    /**
     * 初始化视图
     */
    private void initView(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 30316, new Class[]{Context.class}).isSupported) {
            return;
        }
        // Only inflates here; the children are looked up in bindViews, after the models have
        // arrived.
        LayoutInflater.from(context).inflate(R.layout.garvoria_image_view_layout, this);
    }

    private void bindViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30317, new Class[0]).isSupported) {
            return;
        }
        nameText = (TextView) findViewById(R.id.garvoriaName);
        titleImageView = (ImageView) findViewById(R.id.garvoria1617Name);
        onePhotoImageView = (ImageView) findViewById(R.id.onePhotoView);
        twoPhotoImageView = (ImageView) findViewById(R.id.twoPhotoView);
        photoLayout = (RelativeLayout) findViewById(R.id.photoLayout);

        // refreshContent needs both the looked-up views and the stored models, so it runs only at
        // the end of binding.
        refreshContent();
    }


    private void refreshContent() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30318, new Class[0]).isSupported) {
            return;
        }
        // Whether this name text stays visible is decided later, in the finally block of
        // updateFirstCard.
        nameText.setText(detailModel.getGarvoRiaName());
        updateFirstCard();

        // GONE removes the second photo from layout entirely, and updateSecondCard, which needs a
        // second user entry, is skipped.
        if (localModel.isIs2ndCardHolder()) {
            twoPhotoImageView.setVisibility(View.VISIBLE);
            updateSecondCard();
        } else {
            twoPhotoImageView.setVisibility(View.GONE);
        }
    }


    private void updateFirstCard() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30319, new Class[0]).isSupported) {
            return;
        }
        try {
            // get(0) throws when the user list is empty. The catch then logs the error, the first
            // photo is left unset, and finally still applies the title styling.
            TPUserOrderGarvoRiaInfoModel firstUserInfoModel = detailModel.getGarvoriaUserInfo().get(0);

            String imagePath = getLocalImagePath(firstUserInfoModel);
            // The path from getLocalImagePath may point to a file that does not exist, so
            // existence is checked again before decoding.
            if (!TextUtils.isEmpty(imagePath) && FileUtils2.fileExists(imagePath)) {
                // The local file is read and decoded on the calling thread. The remote URL is
                // tried when no local file could be found.
                Bitmap bitmap = BitmapUtil2.decodeFile(imagePath);
                onePhotoImageView.setImageBitmap(bitmap);
            } else {
                //使用glide进行加载
                String userPicUrl = firstUserInfoModel.getUserPicUrl();
                if (!TextUtils.isEmpty(userPicUrl)) {
                    // DiskCacheStrategy.DATA keeps the downloaded original in Glide's disk
                    // cache.
                    Glide.with(context).load(userPicUrl).diskCacheStrategy(DiskCacheStrategy.DATA).into(onePhotoImageView);
                    UbtUtil.logTrace("TPGarvoRiaDetailActivity_Image_Exception", "use glide load userPicUrl ");
                } else {
                    UbtUtil.logTrace("TPGarvoRiaDetailActivity_Image_Exception", "userPicUrl is null,cannot load image");
                }
            }
        } catch (Exception e) {
            // The error message is sent to the trace log and also as a dev trace under the key
            // error.
            UbtUtil.logTrace("TPGarvoRiaDetailActivity_Image_Exception", e.getMessage());

            Map<String, Object> map = new HashMap<>();
            map.put("error", e.getMessage());
            UBTLogUtil.logDevTrace("o_error_garvoria_image", map);

            e.printStackTrace();
        } finally {
            // Placed in finally so the title and name switch happens whether or not the photo
            // loaded. When isIs1617Save is true, the title image replaces the name text and the
            // photo area gets its own background; otherwise only visibility is set.
            if (localModel.isIs1617Save()) {
                titleImageView.setVisibility(View.VISIBLE);
                nameText.setVisibility(View.GONE);
                photoLayout.setBackground(getResources().getDrawable(R.drawable.ic_16_17_save_bg));
                titleImageView.setBackgroundResource(R.drawable.ic_16_17_title);
            } else {
                titleImageView.setVisibility(View.GONE);
                nameText.setVisibility(View.VISIBLE);
            }
        }
    }


    private void updateSecondCard() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30320, new Class[0]).isSupported) {
            return;
        }
        try {
            // get(1) needs at least two user entries. refreshContent calls this only when
            // isIs2ndCardHolder is true, and a shorter list ends up in the catch, which, unlike
            // the first card's, only logs the trace and stack.
            TPUserOrderGarvoRiaInfoModel secondUserInfoModel = detailModel.getGarvoriaUserInfo().get(1);
            String imagePath = getLocalImagePath(secondUserInfoModel);
            if (!TextUtils.isEmpty(imagePath) && FileUtils2.fileExists(imagePath)) {
                Bitmap bitmap = BitmapUtil2.decodeFile(imagePath);
                twoPhotoImageView.setImageBitmap(bitmap);
            } else {
                //使用glide进行加载
                String userPicUrl = secondUserInfoModel.getUserPicUrl();
                if (!TextUtils.isEmpty(userPicUrl)) {
                    Glide.with(context).load(userPicUrl).diskCacheStrategy(DiskCacheStrategy.DATA).into(twoPhotoImageView);
                    UbtUtil.logTrace("TPGarvoRiaDetailActivity_Image_Exception", "use glide load userPicUrl ");
                } else {
                    UbtUtil.logTrace("TPGarvoRiaDetailActivity_Image_Exception", "userPicUrl is null,cannot load image");
                }
            }
        } catch (Exception e) {
            UbtUtil.logTrace("TPGarvoRiaDetailActivity_Image_Exception", e.getMessage());
            e.printStackTrace();
        }

    }


    /**
     * Stores both models, which must be non-null, and binds the views. Each call repeats the
     * lookup and reloads both photos. Returns this for chaining, or the patch's result when
     * PatchProxy handles the call.
     */
    public GarvoRiaImageView setTPGarvoRiaLocalModel(TPGarvoRiaLocalModel model, TPUserOrderGarvoRiaDetailModel detailModel) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{model, detailModel}, this, changeQuickRedirect, false, 30315, new Class[]{TPGarvoRiaLocalModel.class, TPUserOrderGarvoRiaDetailModel.class});
        if (proxyResult.isSupported) {
            return (GarvoRiaImageView) proxyResult.result;
        }
        this.localModel = model;
        this.detailModel = detailModel;
        bindViews();
        return this;
    }
}
