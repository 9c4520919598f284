/*
 * Shows a four-column grid of device images for picking, using the shared ImagePicker singleton
 * that holds the selection, folder list and config. onCreate resets that state and loads any
 * preselected images from the intent. It then requests media permission, and once permission is
 * granted, photo() loads folders off the main thread and fills the grid with the first folder. A
 * tap either opens ImagePreviewActivity (multi mode) or selects one image and returns it,
 * optionally through ImageCropActivity. Selection changes come back through onImageSelected to
 * update the footer buttons. onActivityResult handles the results of screens started here and of
 * the camera, usually finishing with result code 1004 and extra_result_items.
 */
package com.ctrip.ibu.framework.baseview.widget.imagepicker.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ctrip.apm.uiwatch.UIWatchIgnore;
import com.ctrip.ibu.framework.baseview.widget.imagepicker.adapter.ImageFolderAdapter;
import com.ctrip.ibu.framework.baseview.widget.imagepicker.adapter.ImageRecyclerAdapter;
import com.ctrip.ibu.framework.baseview.widget.imagepicker.bean.ImageFolder;
import com.ctrip.ibu.framework.baseview.widget.imagepicker.bean.ImageItem;
import com.ctrip.ibu.framework.baseview.widget.imagepicker.internal.DataHolder;
import com.ctrip.ibu.framework.baseview.widget.imagepicker.internal.ImagePicker;
import com.ctrip.ibu.framework.baseview.widget.imagepicker.util.ImageUtil;
import com.ctrip.ibu.framework.baseview.widget.imagepicker.util.Utils;
import com.ctrip.ibu.framework.baseview.widget.imagepicker.view.FolderPopUpWindow;
import com.ctrip.ibu.framework.baseview.widget.imagepicker.view.GridSpacingItemDecoration;
import com.ctrip.ibu.framework.common.util.Initializer;
import com.ctrip.ibu.framework.util.TripKitI18NUtil;
import com.ctrip.ibu.localization.shark.widget.I18nTextView;
import com.ctrip.ibu.utility.exceptionhelper.ExceptionData;
import com.ctrip.ibu.utility.exceptionhelper.GroupName;
import com.ctrip.ibu.utility.exceptionhelper.IbuExceptionHelper;
import com.ctrip.ibu.utility.permissions.IBUPermissions;
import com.ctrip.ibu.utility.permissions.MediaPermissionTip;
import com.ctrip.ibu.utility.permissions.PermissionsUtils;
import com.ctrip.ibu.utility.permissions.RequestPermissionsResult;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.train.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述：图片选择的主界面
 */
@UIWatchIgnore
public class ImageGridActivity extends ImageOriginalActivity implements ImageRecyclerAdapter.OnImageItemClickListener, ImagePicker.OnImageSelectedListener, View.OnClickListener {
    /**
     * Intent extra keys: IMAGES carries an ArrayList of preselected ImageItem, and TAKE is a
     * boolean that opens the camera at once when true. TAKE is also the key under which
     * directPhoto is kept in saved instance state.
     */
    public static final String EXTRAS_IMAGES = "IMAGES";
    public static final String EXTRAS_TAKE_PICKERS = "TAKE";

    public static final int REQUEST_PERMISSION_STORAGE = 0x01;
    public static final int REQUEST_PERMISSION_CAMERA = 0x02;

    /**
     * Read by every PatchProxy guard in this class; when a guard's result reports isSupported, the
     * method returns before running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Shared singleton from ImagePicker.get(); holds the selection, folder list, current folder
     * index and config used throughout this class.
     */
    private ImagePicker imagePicker;

    private RecyclerView mRecyclerView;
    private ImageRecyclerAdapter mRecyclerAdapter;
    private ImageFolderAdapter mImageFolderAdapter;    //图片文件夹的适配器
    private FolderPopUpWindow mFolderPopupWindow;  //ImageSet的PopupWindow
    /**
     * Stays null until the first fetch in photo() succeeds; the folder button ignores clicks while
     * it is null.
     */
    @Nullable
    private List<ImageFolder> mImageFolders;
    private Button mBtnOk;
    private TextView mBtnPre;
    /**
     * Whether original-size images were chosen; sent to ImagePreviewActivity and updated when it
     * returns result code 1005.
     */
    private boolean isOrigin = false;
    private View mFooterBar;
    private View mllDir;
    private TextView mtvDir;

    /**
     * True when launched with TAKE set; onActivityResult then finishes the screen if the camera
     * returns without a successful picture.
     */
    private boolean directPhoto = false;

    private MediaPermissionTip mediaPermissionTip;

    /**
     * Holds the image fetch subscriptions so onDestroy can dispose them and stop callbacks
     * reaching a destroyed activity.
     */
    private CompositeDisposable compositeDisposables = new CompositeDisposable();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 8196, new Class[]{Bundle.class}).isSupported) return;

        super.onCreate(savedInstanceState);
        setContentView(R.layout.ibu_baseview_activity_image_grid);

        imagePicker = ImagePicker.get();
        // The singleton is cleared before this launch's preselected images are applied, so
        // selection state from an earlier picker session does not carry over. The listener added
        // next is removed in onDestroy.
        imagePicker.clear();
        imagePicker.addOnImageSelectedListener(this);

        Intent data = getIntent();
        if (data != null && data.getExtras() != null) {
            directPhoto = data.getBooleanExtra(EXTRAS_TAKE_PICKERS, false);
            if (directPhoto) {
                // Camera-only launch: after storage permission succeeds, takePicture starts the
                // camera with request code 1001, which onActivityResult matches. A failed
                // permission does nothing here.
                PermissionsUtils.requestStoragePermission(new PermissionsUtils.PermissionCallBack() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void success() throws IOException {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8209, new Class[0]).isSupported)
                            return;

                        imagePicker.takePicture(ImageGridActivity.this, 1001);
                    }

                    @Override
                    public void fail() {
                    }
                });
            }
            // Unchecked cast; getSerializableExtra returns null when IMAGES is absent, and that
            // null is passed on as is.
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(EXTRAS_IMAGES);
            imagePicker.setSelectedImages(images);
        }

        mRecyclerView = findViewById(R.ViewIds.recycler);

        Toolbar mToolbar = findViewById(R.ViewIds.toolbar);
        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(TripKitI18NUtil.getString(R.string.key_imagepicker_photopicker_title));
            mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 8210, new Class[]{View.class}).isSupported)
                        return;

                    ImageGridActivity.this.onBackPressed();
                }
            });
        }
        mBtnOk = findViewById(R.ViewIds.btn_ok);
        mBtnOk.setOnClickListener(this);
        mBtnPre = findViewById(R.ViewIds.btn_preview);
        mBtnPre.setOnClickListener(this);
        mFooterBar = findViewById(R.ViewIds.footer_bar);
        mllDir = findViewById(R.ViewIds.ll_dir);
        mllDir.setOnClickListener(this);
        mtvDir = (I18nTextView) findViewById(R.ViewIds.tv_dir);
        // Single mode returns on the first tap, so the done and preview buttons and the whole
        // footer are hidden.
        if (imagePicker.getConfig().isMultiMode()) {
            mBtnOk.setVisibility(View.VISIBLE);
            mBtnPre.setVisibility(View.VISIBLE);
        } else {
            mBtnOk.setVisibility(View.GONE);
            mBtnPre.setVisibility(View.GONE);
            mFooterBar.setVisibility(View.GONE);
        }

        // Both adapters start without data; photo() and the folder popup fill them later.
        mImageFolderAdapter = new ImageFolderAdapter(this, null);
        mRecyclerAdapter = new ImageRecyclerAdapter(this, null);

        mediaPermissionTip = findViewById(R.ViewIds.media_permission);
        // Called with no item to set the footer buttons' initial text, colours and enabled state
        // from the current selection count; a null item refreshes no grid cell.
        onImageSelected(0, null, false);
        String privacy = TripKitI18NUtil.getString(R.string.key_image_component_storage);
        final String guide = TripKitI18NUtil.getString(R.string.key_image_component_storage_to_stay);
        // The grid is filled only when media permission is granted. After a denial it stays empty
        // unless onResume's check of mediaPermissionTip returns true.
        IBUPermissions.newInstance(this).requestMediaPermission(privacy, guide, true, IBUPermissions.Companion.getMediaImagePermission())
                .subscribe(new Consumer<RequestPermissionsResult>() {
                    @Override
                    public void accept(RequestPermissionsResult permissionRequest) {
                        if (PatchProxy.proxy(new Object[]{permissionRequest}, ImageGridActivity.this, ImageGridActivity.changeQuickRedirect, false, 8208, new Class[]{RequestPermissionsResult.class}).isSupported)
                            return;

                        if (permissionRequest.isGranted()) {
                            photo();
                        }
                    }
                });

    }

    /**
     * Sets up the grid and starts an image load. It can run more than once (after the permission
     * grant and from onResume), so it guards against adding a second spacing decoration.
     */
    private void photo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8197, new Class[0]).isSupported) return;

        mRecyclerAdapter.setOnImageItemClickListener(this);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        if (mRecyclerView.getItemDecorationCount() == 0) {
            // Four columns with 1 dp spacing; without the count check, each repeated call would
            // stack another decoration and widen the gaps.
            mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(4, Utils.dp2px(this, 1), false));
        }
        mRecyclerView.setAdapter(mRecyclerAdapter);


        // The image query runs on the io scheduler and delivers on the main thread, where views
        // and adapters can be touched.
        Disposable disposable = ImageUtil.INSTANCE.fetchImages(this, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(imageFolders -> {
                    if (PatchProxy.proxy(new Object[]{imageFolders}, this, changeQuickRedirect, false, 8207, new Class[]{List.class}).isSupported)
                        return;

                    mImageFolders = imageFolders;
                    imagePicker.setImageFolders(imageFolders);
                    // With no folders the grid is cleared; otherwise it shows the images of folder
                    // 0. The folder adapter gets the full list either way.
                    if (imageFolders.size() == 0)
                        mRecyclerAdapter.refreshData(null);
                    else
                        mRecyclerAdapter.refreshData(imageFolders.get(0).images);
                    mImageFolderAdapter.refreshData(imageFolders);
                }, e -> {
                    if (PatchProxy.proxy(new Object[]{e}, null, changeQuickRedirect, true, 8206, new Class[]{Throwable.class}).isSupported) return;

                    // Load failures are reported through IbuExceptionHelper, and the grid keeps
                    // whatever it already showed.
                    IbuExceptionHelper.boom(ExceptionData.createBuilder(GroupName.Public,"ImageGridActivity").addException(e).get());
                });
        compositeDisposables.add(disposable);
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8198, new Class[0]).isSupported) return;

        super.onResume();

        // When the permission tip's onResume returns true, the grid is loaded again; the null
        // check covers a layout without that view.
        if (mediaPermissionTip != null && mediaPermissionTip.onResume()) {
            photo();
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 8194, new Class[]{Bundle.class}).isSupported)
            return;

        super.onRestoreInstanceState(savedInstanceState);
        // Restores the camera-only flag, so a cancelled camera result that arrives after
        // recreation still finishes the activity.
        directPhoto = savedInstanceState.getBoolean(EXTRAS_TAKE_PICKERS, false);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (PatchProxy.proxy(new Object[]{outState}, this, changeQuickRedirect, false, 8195, new Class[]{Bundle.class}).isSupported)
            return;

        super.onSaveInstanceState(outState);
        outState.putBoolean(EXTRAS_TAKE_PICKERS, directPhoto);

    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8199, new Class[0]).isSupported) return;

        // Unregisters from the singleton so it keeps no reference to this destroyed activity, then
        // disposes any pending image loads.
        imagePicker.removeOnImageSelectedListener(this);
        compositeDisposables.dispose();
        super.onDestroy();
    }

    @Initializer
    private void createPopupFolderList() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8201, new Class[0]).isSupported)
            return;

        mFolderPopupWindow = new FolderPopUpWindow(this, mImageFolderAdapter);
        mFolderPopupWindow.setOnItemClickListener(new FolderPopUpWindow.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long j) {
                if (PatchProxy.proxy(new Object[]{adapterView, view, new Integer(position), new Long(j)}, this, changeQuickRedirect, false, 8211, new Class[]{AdapterView.class, View.class, int.class, long.class}).isSupported)
                    return;

                mImageFolderAdapter.setSelectIndex(position);
                imagePicker.setCurrentImageFolderPosition(position);
                mFolderPopupWindow.dismiss();
                ImageFolder imageFolder = (ImageFolder) adapterView.getAdapter().getItem(position);
                if (null != imageFolder) {
                    mRecyclerAdapter.refreshData(imageFolder.images);
                    mtvDir.setText(imageFolder.name);
                }

            }

        });
        mFolderPopupWindow.setMargin(mFooterBar.getHeight());
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 8200, new Class[]{View.class}).isSupported) return;

        int id = v.getId();
        // Done returns the whole current selection with result code 1004.
        if (id == R.ViewIds.btn_ok) {
            Intent intent = new Intent();
            intent.putExtra("extra_result_items", imagePicker.getSelectedImages());
            setResult(1004, intent);
            finish();
        } else if (id == R.ViewIds.ll_dir) {//点击文件夹按钮
            // Folders are not loaded yet (no permission, or the fetch is still pending), so there
            // is nothing to list.
            if (null == mImageFolders) {
                return;
            }
            createPopupFolderList();
            mImageFolderAdapter.refreshData(mImageFolders);  //刷新数据
            if (mFolderPopupWindow.isShowing()) {
                mFolderPopupWindow.dismiss();
            } else {
                mFolderPopupWindow.showAtLocation(mFooterBar, Gravity.NO_GRAVITY, 0, 0);
                //默认选择当前选择的上一个，当目录很多时，直接定位到已选中的条目
                int index = mImageFolderAdapter.getSelectIndex();
                // For example, a selected index of 0 stays 0, and an index of 5 becomes 4.
                index = index == 0 ? index : index - 1;
                mFolderPopupWindow.setSelection(index);
            }
        } else if (id == R.ViewIds.btn_preview) {
            // Previews the selection starting at item 0, with the result arriving as request 1003.
            // extra_from_items is set only on this path; a grid tap instead passes the folder
            // items through DataHolder.
            Intent intent = new Intent(ImageGridActivity.this, ImagePreviewActivity.class);
            intent.putExtra("selected_image_position", 0);
            intent.putExtra("extra_image_items", imagePicker.getSelectedImages());
            intent.putExtra("isOrigin", isOrigin);
            intent.putExtra("extra_from_items", true);
            startActivityForResult(intent, 1003);
        }
    }

    /**
     * Handles a grid tap. In multi mode it opens preview for the current folder; in single mode it
     * replaces the selection with the tapped image and either crops it or returns it at once.
     */
    @Override
    public void onImageItemClick(View view, ImageItem imageItem, int imgPosition) {
        if (PatchProxy.proxy(new Object[]{view, imageItem, new Integer(imgPosition)}, this, changeQuickRedirect, false, 8202, new Class[]{View.class, ImageItem.class, int.class}).isSupported)
            return;

        //根据是否有相机按钮确定位置
        int position = imagePicker.getConfig().isShowCamera() ? imgPosition - 1 : imgPosition;
        // position is already shifted past the camera tile: with the camera shown, adapter slot 3
        // is folder image 2.
        if (imagePicker.getConfig().isMultiMode()) {
            Intent intent = new Intent(ImageGridActivity.this, ImagePreviewActivity.class);
            intent.putExtra("selected_image_position", position);
            // The folder's image list is passed through DataHolder under
            // dh_current_image_folder_items rather than as an intent extra.
            DataHolder.getInstance().save("dh_current_image_folder_items", imagePicker.getCurrentImageFolderItems());
            intent.putExtra("isOrigin", isOrigin);
            startActivityForResult(intent, 1003);

        } else {
            // Single mode empties the selection first, so only the tapped image is selected.
            imagePicker.clearSelectedImages();
            imagePicker.addSelectedImageItem(position, imagePicker.getCurrentImageFolderItems().get(position), true);

            if (imagePicker.getConfig().isCrop()) {
                ImageCropActivity.crop(this, imagePicker.getConfig(), imagePicker.getSelectedImages());
            } else {
                Intent intent = new Intent();
                intent.putExtra("extra_result_items", imagePicker.getSelectedImages());
                setResult(1004, intent);
                finish();
            }
        }

    }

    /**
     * Selection-change callback from the singleton, also called once from onCreate. It refreshes
     * the footer buttons from the selection count and redraws the grid cell whose path matches the
     * changed item.
     */
    @SuppressLint("StringFormatMatches")
    @Override
    public void onImageSelected(int position, @Nullable ImageItem item, boolean isAdd) {
        if (PatchProxy.proxy(new Object[]{new Integer(position), item, new Byte(isAdd ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 8203, new Class[]{int.class, ImageItem.class, boolean.class}).isSupported)
            return;

        // With a selection, the done button shows the count (3 selected fills the done_format
        // string with "3") and both buttons are enabled in the branding colour. With no selection,
        // both buttons are disabled and greyed.
        if (imagePicker.getSelectImageCount() > 0) {
            mBtnOk.setText(TripKitI18NUtil.getString(R.string.key_imagepicker_photopicker_done_format, String.valueOf(imagePicker.getSelectImageCount())));
            mBtnOk.setEnabled(true);
            mBtnPre.setEnabled(true);
            mBtnPre.setText(TripKitI18NUtil.getString(R.string.key_imagepicker_photopicker_preview));
            mBtnPre.setTextColor(ContextCompat.getColor(this, R.color.color_branding_blue));
            mBtnOk.setBackground(ContextCompat.getDrawable(this, R.drawable.ibu_baseview_shap_448aff_corners_3));
        } else {
            mBtnOk.setText(TripKitI18NUtil.getString(R.string.key_imagepicker_photopicker_done));
            mBtnOk.setEnabled(false);
            mBtnPre.setEnabled(false);
            mBtnPre.setText(TripKitI18NUtil.getString(R.string.key_imagepicker_photopicker_preview));
            mBtnPre.setTextColor(ContextCompat.getColor(this, R.color.color_tertiary_black));

            mBtnOk.setBackground(ContextCompat.getDrawable(this, R.drawable.ibu_baseview_shap_cccccc_corners_3));
        }

        if (item != null) {
            // The scan starts at 1 when the camera tile occupies slot 0; only the first cell with
            // an equal path is notified before the method returns.
            for (int i = imagePicker.getConfig().isShowCamera() ? 1 : 0; i < mRecyclerAdapter.getItemCount(); i++) {
                ImageItem data = mRecyclerAdapter.getItem(i);
                if (data != null && data.path != null && data.path.equals(item.path)) {
                    mRecyclerAdapter.notifyItemChanged(i);
                    return;
                }
            }
        }
    }

    /**
     * Results with extras come from screens started here. Code 1005 only updates isOrigin and
     * redraws the grid. Any other code finishes the activity, forwarding the data as 1004 when it
     * carries extra_result_items. Results without extras are treated as camera returns.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 8204, new Class[]{int.class, int.class, Intent.class}).isSupported)
            return;

        super.onActivityResult(requestCode, resultCode, data);


        if (data != null && data.getExtras() != null) {
            if (resultCode == 1005) {
                isOrigin = data.getBooleanExtra("isOrigin", false);
                mRecyclerAdapter.notifyDataSetChanged();
                return;
            }

            if (data.getSerializableExtra("extra_result_items") != null) {
                setResult(1004, data);
            }

            finish();
        } else {
            // A successful capture for request 1001 is added to the gallery, becomes the only
            // selected item, and is then cropped or returned like a single-mode tap.
            if (resultCode == RESULT_OK && requestCode == 1001) {
                ImagePicker.galleryAddPic(this, imagePicker.getTakeImageFile());
                // Without a captured file there is nothing to return, and the activity stays open.
                if (imagePicker.getTakeImageFile() != null) {
                    String path = imagePicker.getTakeImageFile().getAbsolutePath();
                    ImageItem imageItem = new ImageItem();
                    imageItem.path = path;
                    imagePicker.clearSelectedImages();
                    imagePicker.addSelectedImageItem(0, imageItem, true);
                    if (imagePicker.getConfig().isCrop()) {
                        ImageCropActivity.crop(this, imagePicker.getConfig(), imagePicker.getSelectedImages());
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("extra_result_items", imagePicker.getSelectedImages());
                        setResult(1004, intent);
                        finish();
                    }
                }
            } else {
                // A camera-only launch finishes here when the capture did not succeed; a normal
                // launch keeps the grid open.
                if (directPhoto) {
                    finish();
                }
            }
        }
    }

    @Override
    public void finish() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8205, new Class[0]).isSupported) return;

        super.finish();
        // Every call to finish, including the result paths above, slides out with
        // baseview_out_to_bottom and no enter animation.
        this.overridePendingTransition(0, R.anim.baseview_out_to_bottom);
    }

}
