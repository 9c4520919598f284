/*
 * Shows one local photo full screen and lets the user pick it, in either single or multiple choice
 * mode. init reads the Photo and a TPLocalPhotoPreviewModel from the launching extras, and
 * initView loads the photo's path with Glide. In multiple choice mode the toolbar icon flips a
 * pending isSelect flag, and the button writes it to the shared Result and returns position and
 * isSelect as RESULT_OK. In single choice mode no menu appears, and the button adds the photo,
 * sends a map built by CRNPhotoUtil to the static callback, and closes both the picker and this
 * screen.
 */
package com.eltatro.common.business.garvoria.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import accessibility.AccessibilityContextHelper;

import com.ctrip.apm.uiwatch.UiWatchHelper;
import com.facebook.react.bridge.WritableNativeMap;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.BaseActivity;
import com.eltatro.base.crn.OnCRNActivityCallBack;
import com.eltatro.base.model.photo.TPLocalPhotoPreviewModel;
import com.eltatro.base.util.util.StatusBarUtils;
import com.eltatro.base.photo.Photo;
import com.eltatro.base.shark.utils.TPI18nUtil;
import com.eltatro.common.helper.CRNPhotoUtil;
import com.eltatro.train.photo.Result;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

import com.bumptech.glide.Glide;

import app.util2.ActivityStack2;


import app.toast.ToastUtil2;

public class TPPreviewActivity extends BaseActivity {
    /**
     * Each method first passes its arguments to PatchProxy.proxy with this field; if the result is
     * supported, the method returns at once, and the menu methods return the proxy's boolean
     * instead of running their body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private String path;

    private TPLocalPhotoPreviewModel localPhotoPreviewModel;
    /**
     * Starts from photo.selected and is flipped by the toolbar icon; in multiple choice mode it
     * only reaches Result when the button is pressed.
     */
    private boolean isSelect = false;//是否选中预览状态
    private boolean isSingleChoose = false;
    private Photo photo;
    private int position;
    private Button payBtn;
    private ImageView previewImage;
    /**
     * Static and read only in single choice mode; it is skipped when null, so the photo is still
     * added and the screens still close.
     */
    public static OnCRNActivityCallBack onCRNActivityCallBack;
    private int maxImagesCount;


    @Override
    public void init() {
        // AppMethodBeat.i and o bracket every method, and each early return calls o first so the
        // pair stays matched.
        AppMethodBeat.i(9148);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30213, new Class[0]).isSupported) {
            AppMethodBeat.o(9148);
            return;
        }
        setContentView(R.layout.activity_preview_photos);

        getToolbar().setBackgroundColor(getResources().getColor(R.color.color_second_text_222222));

        // With no extras, photo stays null and isSingleChoose and maxImagesCount keep false and 0;
        // when extras exist, both photo and localPhotoPreviewModel are read without null checks,
        // so both must be supplied.
        Bundle b = getIntent().getExtras();
        if (b != null) {
            photo = b.getParcelable("photo");
            localPhotoPreviewModel = (TPLocalPhotoPreviewModel) b.getSerializable("localPhotoPreviewModel");
            isSelect = photo.selected;
            position = localPhotoPreviewModel.getPosition();
            maxImagesCount = localPhotoPreviewModel.getMaxImagesCount();
            isSingleChoose = localPhotoPreviewModel.isSingleChoose();
        }
        payBtn = findViewById(R.id.payBtn);
        previewImage = findViewById(R.id.previewImage);
        payBtn.setOnClickListener(this);

        StatusBarUtils.setColor(this, getResources().getColor(R.color.color_second_text_222222));

        AppMethodBeat.o(9148);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initView() {
        AppMethodBeat.i(9151);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30216, new Class[0]).isSupported) {
            AppMethodBeat.o(9151);
            return;
        }
        // A null photo leaves the image view empty rather than loading anything.
        previewImage = findViewById(R.id.previewImage);
        if (null != photo) {
            Glide.with(this).load(photo.path).into(previewImage);
        }
        AppMethodBeat.o(9151);
    }

    @Override
    public void onClick(View v) {
        AppMethodBeat.i(9152);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 30217, new Class[]{View.class}).isSupported) {
            AppMethodBeat.o(9152);
            return;
        }
        int viewId = v.getId();
        if (viewId == R.id.payBtn) {
            onSelectImage();
        }
        AppMethodBeat.o(9152);
    }

    // 选中图片按钮事件
    private void onSelectImage() {
        AppMethodBeat.i(9153);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30218, new Class[0]).isSupported) {
            AppMethodBeat.o(9153);
            return;
        }
        if (isSingleChoose) {
            onSingleChoice();
        } else {
            onMultipleChoice();
        }
        AppMethodBeat.o(9153);
    }

    //单选操作
    private void onSingleChoice() {
        AppMethodBeat.i(9154);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30219, new Class[0]).isSupported) {
            AppMethodBeat.o(9154);
            return;
        }
        // Selection here ignores isSelect: pressing the button always adds this photo, even when
        // the menu was never shown.
        photo.selected = true;
        Result.addPhoto(photo);
        WritableNativeMap map = CRNPhotoUtil.buildResultMap(this);
        if (onCRNActivityCallBack != null) onCRNActivityCallBack.onCRNCallBack(map);
        // The picker is finished through its static instance only while ActivityStack2 still holds
        // it, so both screens close and the result is delivered once through the callback.
        if (ActivityStack2.getInstance().containsActivity(TPSelectImageActivity.instance)) {
            TPSelectImageActivity.instance.finish();
        }
        finish();
        AppMethodBeat.o(9154);
    }

    //多选操作
    private void onMultipleChoice() {
        AppMethodBeat.i(9155);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30220, new Class[0]).isSupported) {
            AppMethodBeat.o(9155);
            return;
        }
        // The pending flag is applied only now, so backing out without the button leaves Result
        // and photo.selected as they were.
        if (isSelect) {
            photo.selected = true;
            Result.addPhoto(photo);
        } else {
            photo.selected = false;
            Result.removePhoto(photo);
        }
        Intent intent = new Intent();
        Bundle b = new Bundle();
        // The caller can use position together with isSelect to update the matching item in its
        // own list.
        b.putInt("position", position);
        b.putBoolean("isSelect", isSelect);
        intent.putExtras(b);
        setResult(RESULT_OK, intent);
        finish();
        AppMethodBeat.o(9155);
    }

    //创建menu
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        AppMethodBeat.i(9149);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{menu}, this, changeQuickRedirect, false, 30214, new Class[]{Menu.class});
        if (proxyResult.isSupported) {
            boolean booleanValue = ((Boolean) proxyResult.result).booleanValue();
            AppMethodBeat.o(9149);
            return booleanValue;
        }
        // Single choice shows no toolbar icon; in multiple choice the icon mirrors isSelect when
        // the menu is built.
        if (!isSingleChoose) {
            getMenuInflater().inflate(R.menu.menu_toolbar_base, menu);
            int menuIcon;
            if (isSelect) {
                menuIcon = R.drawable.ic_select_photo;
            } else {
                menuIcon = R.drawable.photos_un_select_pr_pe;
            }
            menu.findItem(R.id.menu_toolbar_right).setIcon(menuIcon);
        }
        AppMethodBeat.o(9149);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        AppMethodBeat.i(9150);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 30215, new Class[]{MenuItem.class});
        if (proxyResult.isSupported) {
            boolean booleanValue = ((Boolean) proxyResult.result).booleanValue();
            AppMethodBeat.o(9150);
            return booleanValue;
        }
        if (item.getItemId() == R.id.menu_toolbar_right) {

            // The size check divides by 1024 twice, so a size of 10,485,760 gives 10 and blocks
            // the toggle with a toast, whether selecting or deselecting.
            if (null != photo && photo.size/1024/1024 >= 10) {
                ToastUtil2.show(TPI18nUtil.getString(R.string.key_train_max_photo_size));
                AppMethodBeat.o(9150);
                return true;
            }
            // With maxImagesCount 9 and Result.count() at 9, an unselected photo cannot be
            // switched on, but a selected one can still be switched off.
            if (Result.count() >= maxImagesCount && !isSelect) {
                AppMethodBeat.o(9150);
                return true;
            }
            isSelect = !isSelect;
            int menuIcon;
            if (isSelect) {
                menuIcon = R.drawable.ic_select_photo;
            } else {
                menuIcon = R.drawable.photos_un_select_pr_pe;
            }
            item.setIcon(menuIcon);
        }
        AppMethodBeat.o(9150);
        // Returns true for every item, including ones other than the right toolbar icon.
        return true;
    }

    @Override
    public Context createAccessibleContextWithBase(Context base) {
        // Builds the accessibility context from this activity and the given base.
        return AccessibilityContextHelper.createAccessibleContextWithBase(this, base);
    }

    @Override
    public String uiWatchPageType() {
        return UiWatchHelper.uiWatchPageType(this);
    }

    @Override
    public boolean isDeepLinkMiddlePage() {
        return UiWatchHelper.isDeepLinkMiddlePage(this);
    }
}
