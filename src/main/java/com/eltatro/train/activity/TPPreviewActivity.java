/*
 * Previews one Photo from the launch extras and lets the user toggle its selection with the
 * toolbar icon, then confirm with payBtn. The toggle only changes isSelect and the icon.
 * onSelectImage commits it by setting photo.selected and adding the photo to or removing it from
 * the shared Result, then returns position and isSelect to the caller with RESULT_OK. Selecting is
 * refused when the photo is 10 MB or more, or when Result already holds maxImagesCount photos.
 */
package com.eltatro.train.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.train.base.BaseActivity;
import com.eltatro.train.material.view.MaterialToast;
import com.eltatro.base.photo.Photo;
import com.eltatro.train.photo.Result;

public class TPPreviewActivity extends BaseActivity {

    private Photo photo;
    private int position;
    /**
     * Pending choice, seeded from photo.selected; the menu flips it freely, and only onSelectImage
     * writes it back to photo and Result.
     */
    private boolean isSelect = false;
    /**
     * getInt gives 0 when the extra is absent, and then an unselected photo can never be selected
     * because Result.count() < 0 never holds.
     */
    private int maxImagesCount;
    private ImageView previewImage;
    private String path;
    private Button payBtn;

    @Override
    protected void initViews() {
        if(ASMUtils.getInterface("929543141b513c3235b9a9ca41d5a371",1)!=null){
            ASMUtils.getInterface("929543141b513c3235b9a9ca41d5a371",1).accessFunc(1,new Object[0],this);
            return;
        }
        setContentView(R.layout.activity_preview_photos);
        getToolbar().setBackgroundColor(getResources().getColor(R.color.color_second_text_222222));

        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            photo = (Photo) bundle.getParcelable("photo");
            isSelect = photo.selected;
            // position is not used here except to be echoed back in the result, so the caller
            // knows which item changed.
            position = bundle.getInt("position");
            maxImagesCount = bundle.getInt("maxImagesCount");
        }

        payBtn = (Button) findViewById(R.id.payBtn);
        previewImage = (ImageView) findViewById(R.id.previewImage);

        // onClick receives payBtn taps and routes them to onSelectImage.
        payBtn.setOnClickListener(this);
    }

    @Override
    protected void initListeners() {
        if(ASMUtils.getInterface("929543141b513c3235b9a9ca41d5a371",4)!=null){
            ASMUtils.getInterface("929543141b513c3235b9a9ca41d5a371",4).accessFunc(4,new Object[0],this);
            return;
        }
        previewImage = (ImageView) findViewById(R.id.previewImage);

        // Glide loads photo.uri asynchronously into the image view found just above.
        Glide.with(this)
                .load(photo.uri)
                .into(previewImage);
    }

    @Override
    protected void initData() {
        if(ASMUtils.getInterface("929543141b513c3235b9a9ca41d5a371",5)!=null){
            ASMUtils.getInterface("929543141b513c3235b9a9ca41d5a371",5).accessFunc(5,new Object[0],this);
            return;
        }

    }

    @Override
    protected void initEvents() {
        if(ASMUtils.getInterface("929543141b513c3235b9a9ca41d5a371",6)!=null){
            ASMUtils.getInterface("929543141b513c3235b9a9ca41d5a371",6).accessFunc(6,new Object[0],this);
            return;
        }

    }

    @Override
    public void onClick(View view) {
        if(ASMUtils.getInterface("929543141b513c3235b9a9ca41d5a371",7)!=null){
            ASMUtils.getInterface("929543141b513c3235b9a9ca41d5a371",7).accessFunc(7,new Object[]{view},this);
            return;
        }

        switch (view.getId()) {
            case R.id.payBtn:
                onSelectImage();
                break;
        }
    }

    private void onSelectImage() {
        if(ASMUtils.getInterface("929543141b513c3235b9a9ca41d5a371",8)!=null){
            ASMUtils.getInterface("929543141b513c3235b9a9ca41d5a371",8).accessFunc(8,new Object[0],this);
            return;
        }

        if (isSelect) {
            //如果之前是选中 添加图片 到 result
            photo.selected = true;
            Result.addPhoto(photo);
        } else {
            //不选中从result里面移除
            photo.selected = false;
            Result.removePhoto(photo);
        }

        // RESULT_OK is set on every confirm, whether the photo ended up selected or not; the
        // caller reads isSelect to tell which.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putBoolean("isSelect", isSelect);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);

        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if(ASMUtils.getInterface("929543141b513c3235b9a9ca41d5a371",2)!=null){
            return (boolean) ASMUtils.getInterface("929543141b513c3235b9a9ca41d5a371",2).accessFunc(2,new Object[]{menu},this);
        }
        getMenuInflater().inflate(R.menu.menu_toolbar_base, menu);
        MenuItem item = menu.findItem(R.id.menu_toolbar_right);
        item.setIcon(isSelect ? R.drawable.ic_select_photo : R.drawable.photos_un_select_pr_pe);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(ASMUtils.getInterface("929543141b513c3235b9a9ca41d5a371",3)!=null){
            return (boolean) ASMUtils.getInterface("929543141b513c3235b9a9ca41d5a371",3).accessFunc(3,new Object[]{item},this);
        }
        int id = item.getItemId();
        if (id == R.id.menu_toolbar_right) {
            // Integer division by 1048576 gives whole megabytes: 10485760 bytes gives 10 and shows
            // the size toast, while 10485759 gives 9 and passes. This check comes before the
            // toggle, so a photo at or above the limit cannot be deselected here either.
            if (photo != null && (photo.size / (1024 * 1024)) >= 10) {
                MaterialToast.showToast(TPI18nUtil.getString(R.string.key_train_max_photo_size, new Object[0]));
                return true;
            }
            // Result.count() holds committed photos only. With maxImagesCount 9 and count 9, an
            // unselected photo stays unselected, while a selected one can still be turned off.
            if (Result.count() < maxImagesCount
                    || isSelect == true) {
                //根据结果选中 是否选中
                isSelect = !isSelect;
                item.setIcon(isSelect ? R.drawable.ic_select_photo : R.drawable.photos_un_select_pr_pe);
            }
        }
        return true;
    }
}
