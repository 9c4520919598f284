/*
 * Runs a photo picker screen that lists device albums in a three-column grid and sends the chosen
 * image paths back through a static OnCRNActivityCallBack as a WritableNativeMap. init reads a
 * TPLocalPhotoModel from the intent and asks for storage permission; a grant starts an AlbumModel
 * query whose callback runs initTest on the UI thread, which binds views, fills photoList and
 * builds both adapters. Taps come back through onPhotoClick, onAlbumItemClick and onClick, and
 * lead to preview, crop, camera capture or finishing. onActivityResult then routes crop, capture
 * and preview results by request code, using the filePath and fileUri that the capture step
 * stored.
 */
package com.eltatro.common.business.garvoria.activity;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.alibaba.fastjson.JSONObject;
import com.ctrip.apm.uiwatch.CTUIWatch;
import com.ctrip.apm.uiwatch.CTUIWatchCustomInterface;
import com.ctrip.apm.uiwatch.UiWatchHelper;
import com.facebook.react.bridge.WritableNativeMap;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.BaseActivity;
import com.eltatro.base.component.ubt.UbtUtil;
import com.eltatro.base.crn.OnCRNActivityCallBack;
import com.eltatro.base.model.photo.TPLocalPhotoModel;
import com.eltatro.base.model.photo.TPLocalPhotoPreviewModel;
import com.eltatro.base.util.util.BitmapFileUtil;
import com.eltatro.base.util.util.StorageUtil;
import com.eltatro.base.util.util.StatusBarUtils;
import com.eltatro.base.photo.Photo;
import com.eltatro.base.shark.utils.TPI18nUtil;
import com.eltatro.base.util.util.FileUtils;
import com.eltatro.common.business.garvoria.adapter.AlbumItemsAdapter;
import com.eltatro.common.business.garvoria.adapter.PhotosAdapter;
import com.eltatro.common.helper.CRNPhotoUtil;
import com.eltatro.common.helper.TPCommonRouteHelper;
import com.eltatro.train.R;

import ctrip.foundation.collect.UbtCollectUtils;
import ctrip.foundation.util.threadUtils.ThreadUtils;

import com.eltatro.train.photo.AlbumItem;
import com.eltatro.train.photo.AlbumModel;
import com.eltatro.train.photo.Result;
import com.eltatro.train.photo.Setting;
import com.eltatro.train.photo.UCrop;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import app.permission.PermissionCallback2;
import app.task.PermissionRequester;

import constants.PageIdConstants;
import accessibility.AccessibilityContextHelper;

/**
 * Receives photo taps from PhotosAdapter and album taps from AlbumItemsAdapter, and answers the
 * UI-watch queries near the end of the class.
 */
public class TPSelectImageActivity extends BaseActivity
        implements PhotosAdapter.PhotoClickListener, AlbumItemsAdapter.AlbumItemClickListener, CTUIWatchCustomInterface {
    /**
     * Passed to the PatchProxy check that opens most methods here; when that check reports the
     * call as supported, the method skips its own body (or returns the proxied result).
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null only from the end of init until onDestroy has run super.onDestroy.
     */
    public static TPSelectImageActivity instance;
    /**
     * Shared by reference with PhotosAdapter, so edits here must be followed by a notify or change
     * call. Holds Photo objects, but updatePhotos can also insert Setting.photosAdView and a null
     * slot, which is why the element type is Object.
     */
    private final LinkedList<Object> photoList = new LinkedList<>();
    /**
     * Album entries from AlbumModel plus an optional Setting.albumItemsAdView, in the order
     * AlbumItemsAdapter shows them.
     */
    private final ArrayList<Object> albumItemList = new ArrayList<>();
    /**
     * Final and true, so every condition that tests it depends only on its other terms.
     */
    private final boolean isShow = true;
    private boolean isWithCrop;
    /**
     * True while photoList index 0 holds the camera tile. onPhotoClick relies on it to send index
     * 0 to the camera; updatePhotos sets it false, so after an album switch index 0 is handled
     * like any other item.
     */
    private boolean isCamera = true;
    private TPLocalPhotoModel localPhotoModel;
    /**
     * Stays 1 when the intent carries no extras; otherwise copied from the model and passed to
     * both the adapter and the preview model.
     */
    private int maxImagesCount = 1;
    private ArrayList<String> path = new ArrayList<>();
    /**
     * Paths of earlier selections; initTest matches them case-insensitively against photo paths to
     * pre-select those photos.
     */
    private ArrayList<String> oldPaths = new ArrayList<>();
    private PhotosAdapter photosAdapter;
    private GridLayoutManager gridLayoutManager;
    private AlbumModel albumModel;
    /**
     * Starts at 0, so the first load shows the first album AlbumModel returns.
     */
    private int currAlbumItemIndex = 0;
    private RecyclerView rvAlbumItems, rvPhotos;
    private AlbumItemsAdapter albumItemsAdapter;
    private RelativeLayout bottomSheet, rvAllAlbumItems;
    /**
     * Built on the first album-list toggle, not in init, so the slide distance uses bottomSheet's
     * top as measured at that moment.
     */
    private AnimatorSet setShow, setHide;
    private ImageView previewImage;
    private TextView totalTitle;
    private boolean isShowCamera = true;
    private boolean isSingleChoose = false;
    private PermissionRequester cameraPermission, storagePermission;
    private Button payBtn;
    private static final int MY_PERMISSION_REQUEST_CODE = 0;
    /**
     * Matches the literal 1 that goCameraActivity passes to startActivityForResult and that
     * onActivityResult checks.
     */
    private static final int REQUEST_CODE_TAKE_PICTURE = 1;
    /**
     * Stage name to wall-clock milliseconds (initTime, startQueryImageTime, finishQueryImageTime,
     * then loadFinishTime or exceptionTime); setPhotoList reports all entries together in one JSON
     * object.
     */
    private final Map<String, Long> timestamps = new HashMap<String, Long>();

    /**
     * Left empty because the views only exist in a usable state after the album query, when
     * initTest binds them.
     */
    @Override
    public void initView() {

    }

    /**
     * The layout must be set before anything reads views. Without extras the defaults stay: one
     * image, no crop, camera tile shown, multi-select.
     */
    @Override
    public void init() {
        // When the patch proxy reports the call as supported, the rest of init is skipped; the
        // same guard, sometimes negated so the body sits inside the if, opens the other methods.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30247, new Class[0]).isSupported) {
            return;
        }
        setContentView(R.layout.activity_select_image);
        setTitle(TPI18nUtil.getString(R.string.key_train_selector_folder_video_easy_photos));
        PageID = PageIdConstants.SELECT_IMAGE;
        timestamps.put("initTime", Calendar.getInstance().getTimeInMillis());
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            localPhotoModel = (TPLocalPhotoModel) bundle.getSerializable("localPhotoModel");
            maxImagesCount = localPhotoModel.getMaxImagesCount();
            path = localPhotoModel.getPaths();
            oldPaths = localPhotoModel.getOldPaths();
            isWithCrop = localPhotoModel.isWithCrop();
            isShowCamera = localPhotoModel.isShowCamera();
            isSingleChoose = localPhotoModel.isSingleChoose();
        }
        // Because enableAutoUIWatch returns false, the page reports the end of its UI watch
        // itself, posted through ThreadUtils rather than called inline.
        ThreadUtils.post(
                () -> CTUIWatch.getInstance().customWatchEnd(this, true, null)
        );

        // Nothing loads until the storage grant arrives; on denial the grid and album list stay
        // unbound and no loading indicator is shown.
        setStoragePermission();
        instance = this;
        StatusBarUtils.setColor(this, getResources().getColor(R.color.color_statusbar));
    }

    /**
     * Keeps the requester in storagePermission so onRequestPermissionsResult can hand it the
     * system result; only onGranted does anything, by starting the album query.
     */
    private void setStoragePermission() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30251, new Class[0]).isSupported) {
            return;
        }
        storagePermission = new PermissionRequester(this);
        storagePermission.loadPermissions();
        storagePermission.start(new PermissionCallback2() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onGranted() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30280, new Class[0]).isSupported) {
                    return;
                }
                hasPermissions();
            }

            @Override
            public void onDenied() {
            }
        });
    }

    /**
     * Runs each time the camera tile is tapped and replaces cameraPermission with a new requester,
     * so permission results go to the latest one; a grant opens the camera and a denial does
     * nothing.
     */
    private void setCameraPermission() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30252, new Class[0]).isSupported) {
            return;
        }
        ArrayList<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.CAMERA);
        cameraPermission = new PermissionRequester(this);
        cameraPermission.setPermissions(permissions);
        cameraPermission.start(new PermissionCallback2() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onGranted() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30281, new Class[0]).isSupported) {
                    return;
                }
                goCameraActivity();
            }

            @Override
            public void onDenied() {
            }
        });
    }

    /**
     * Shows the loading indicator, stamps the query start and asks the shared AlbumModel for
     * albums. The completion callback hops onto the UI thread with runOnUiThread before initTest
     * touches any views, and stamps finishQueryImageTime first.
     */
    private void hasPermissions() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30253, new Class[0]).isSupported) {
            return;
        }
        StartLoading(TPI18nUtil.getString(R.string.key_train_loading_hint));
        AlbumModel.CallBack loadCallback = new AlbumModel.CallBack() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAlbumWorkedCallBack() {
                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30282, new Class[0]).isSupported) {
                    runOnUiThread(new Runnable() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void run() {
                            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30283, new Class[0]).isSupported) {
                                timestamps.put("finishQueryImageTime",
                                        Calendar.getInstance().getTimeInMillis());
                                initTest();
                            }
                        }
                    });
                }
            }
        };
        timestamps.put("startQueryImageTime", Calendar.getInstance().getTimeInMillis());
        // albumModel stays null until permission is granted; onDestroy checks for that before
        // stopping the query.
        albumModel = AlbumModel.getInstance();
        albumModel.query(this, loadCallback);
    }

    /**
     * Runs at the end of initTest, after the photo grid is set up, and fills the album list shown
     * in the bottom sheet.
     */
    private void initAlbumItems() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30254, new Class[0]).isSupported) {
            rvAlbumItems = findViewById(R.id.rv_album_items);
            albumItemList.clear();
            albumItemList.addAll(albumModel.getAlbumItems());

            if (Setting.hasAlbumItemsAd()) {
                // The extra album goes third once there are at least three albums (5 albums gives
                // index 2). With fewer it goes just before the last one (2 albums gives index 1, 1
                // album or none gives index 0).
                int position = albumItemList.size() < 3 ? Math.max(albumItemList.size() - 1, 0) : 2;
                albumItemList.add(position, Setting.albumItemsAdView);
            }

            albumItemsAdapter = new AlbumItemsAdapter(this, albumItemList, 0, this);
            rvAlbumItems.setLayoutManager(new LinearLayoutManager(this));
            rvAlbumItems.setAdapter(albumItemsAdapter);
        }
    }

    /**
     * The toolbar back arrow only traces the click and finishes, so the caller receives no result
     * callback.
     */
    @Override
    public void initListener() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30255, new Class[0]).isSupported) {
            getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View view) {
                    // Here the click is collected even on the early-return path, so tracking
                    // happens either way.
                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 30284, new Class[]{View.class}).isSupported) {
                        UbtCollectUtils.collectClick(view);
                        return;
                    }
                    UbtUtil.traceClickValue("SelectImageActivity_Back_Click", "toolbar_back");
                    finish();
                    UbtCollectUtils.collectClick(view);
                }
            });
        }
    }

    /**
     * Like the toolbar arrow, the back key closes the page without calling onCRNActivityCallBack.
     */
    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30256, new Class[0]).isSupported) {
            return;
        }
        UbtUtil.traceClickValue("SelectImageActivity_Back_Click", "backPress_back");
        super.onBackPressed();
    }

    /**
     * Handles the three views that initTest registers: the done button sends the selection, the
     * bottom title toggles the album list, and a tap on the dimmed backdrop closes it.
     */
    @Override
    public void onClick(View v) {
        if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 30257, new Class[]{View.class}).isSupported) {
            if (v.getId() == R.id.payBtn) {
                UbtUtil.traceClickKey("SelectImageActivity_Done_Click");
                onDone();
            } else if (v.getId() == R.id.totalTitle) {
                UbtUtil.traceClickValue("SelectImageActivity_Album_Click", "bottom");
                // Opens the list when it is GONE and closes it otherwise. Because setHide sets
                // GONE only when its animation ends, a tap during the hide animation starts
                // another hide.
                onSelectImage(rvAllAlbumItems.getVisibility() == View.GONE);
            } else if (v.getId() == R.id.rv_all_album_items) {
                UbtUtil.traceClickValue("SelectImageActivity_Album_Click", "list");
                onSelectImage(false);
            }
        }
    }

    /**
     * Stops the album query only if one was started, then clears the static instance after the
     * superclass teardown.
     */
    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30248, new Class[0]).isSupported) {
            return;
        }
        if (albumModel != null) {
            albumModel.stopQuery();
        }
        super.onDestroy();
        instance = null;
    }

    /**
     * Returns a single cropped image. Both keys get the same one-element JSON array of the Uri's
     * path, so a Uri with path /a/b.jpg gives ["/a/b.jpg"] for paths and oldPaths. With no
     * callback set, the result is dropped but the page still finishes.
     */
    private void onDone(Uri uri) {
        if (PatchProxy.proxy(new Object[]{uri}, this, changeQuickRedirect, false, 30259, new Class[]{Uri.class}).isSupported) {
            return;
        }
        WritableNativeMap writableNativeMap = new WritableNativeMap();
        writableNativeMap.putString("paths", new Gson().toJson(new String[]{uri.getPath()}));
        writableNativeMap.putString("oldPaths", new Gson().toJson(new String[]{uri.getPath()}));
        if (!(onCRNActivityCallBack == null)) {
            onCRNActivityCallBack.onCRNCallBack(writableNativeMap);
        }
        finish();
    }

    /**
     * Sends the current selection as built by CRNPhotoUtil.buildResultMap. A WritableNativeMap
     * needs React Native's native library; an UnsatisfiedLinkError is printed instead of thrown,
     * and the finally block closes the page whether or not the callback ran.
     */
    private void onDone() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30258, new Class[0]).isSupported) {
            try {
                WritableNativeMap writableNativeMap = CRNPhotoUtil.buildResultMap(this);
                if (!(onCRNActivityCallBack == null)) {
                    onCRNActivityCallBack.onCRNCallBack(writableNativeMap);
                }
            } catch (UnsatisfiedLinkError e) {
                e.printStackTrace();
            } finally {
                finish();
            }
        }
    }

    /**
     * Opening makes the backdrop visible before setShow runs, so its fade-in can be seen. Closing
     * leaves it visible until setHide's end listener hides it. The arrow icon points down while
     * open and up while closed.
     */
    private void onSelectImage(boolean show) {
        if (!PatchProxy.proxy(new Object[]{new Byte(show ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 30261, new Class[]{Boolean.TYPE}).isSupported) {
            // newAnimators creates both sets together, so a null setShow also means setHide has
            // not been built.
            if (setShow == null) {
                newAnimators();
            }
            if (show) {
                rvAllAlbumItems.setVisibility(View.VISIBLE);
                previewImage.setBackground(getResources().getDrawable(R.drawable.ic_select_down));
                setShow.start();
            } else {
                previewImage.setBackground(getResources().getDrawable(R.drawable.ic_select_up));
                setHide.start();
            }
        }
    }

    /**
     * from indexes photoList. With the camera tile shown, from 0 requests the camera permission;
     * any other index (for example 3) goes to cropping when isWithCrop is set, otherwise to the
     * preview screen with photoList.get(3). The preview reuses the static callback so it can
     * answer the caller directly.
     */
    @Override
    public void onPhotoClick(int from, int to) {
        if (!PatchProxy.proxy(new Object[]{new Integer(from), new Integer(to)}, this, changeQuickRedirect, false, 30262, new Class[]{Integer.TYPE, Integer.TYPE}).isSupported) {
            UbtUtil.traceClickValue("SelectImageActivity_Item_Click", "photo");
            if (from != 0 || !isCamera) {
                if (isWithCrop) {
                    goUCropActivity(from, to);
                    return;
                }
                TPLocalPhotoPreviewModel localPhotoPreviewModel = new TPLocalPhotoPreviewModel();
                localPhotoPreviewModel.setSelect(true);
                localPhotoPreviewModel.setPosition(from);
                localPhotoPreviewModel.setMaxImagesCount(maxImagesCount);
                localPhotoPreviewModel.setSingleChoose(isSingleChoose);
                TPCommonRouteHelper.showPreviewImage(this,
                        (Photo) photoList.get(from),
                        localPhotoPreviewModel, onCRNActivityCallBack);
            } else {
                setCameraPermission();
            }
        }
    }

    /**
     * Decodes the full picked image from its content Uri, saves it again through BitmapFileUtil
     * and wraps that file in a FileProvider Uri for the cropper. The crop output goes into the
     * app's files/images folder. Any failure is printed and no crop starts.
     */
    private void goUCropActivity(int section, int position) {
        if (!PatchProxy.proxy(new Object[]{new Integer(section), new Integer(position)}, this, changeQuickRedirect, false, 30266, new Class[]{Integer.TYPE, Integer.TYPE}).isSupported) {
            UbtUtil.traceClickValue("SelectImageActivity_Goto_Crop", "from_album");
            String str = StorageUtil.getFileNamePrefix() + "SampleCropImage.jpg";
            Photo photo = (Photo) photoList.get(section);
            Uri uri = photo.uri;
            try {
                Bitmap bitmap;
                // try-with-resources closes the source stream before the decoded bitmap is saved
                // again.
                try (InputStream inputStream = getContentResolver().openInputStream(uri)) {
                    bitmap = BitmapFactory.decodeStream(inputStream);
                }
                // The authority string must match the FileProvider declared for the app, or
                // getUriForFile throws and the catch below swallows it.
                Uri uriForFile = FileProvider.getUriForFile(this, "com.eltatro.train.fileprovider", BitmapFileUtil.saveBitmap(StorageUtil.getFileNamePrefix() + "", bitmap, this, 100));
                File file = new File(getFilesDir(), "images");
                if (!file.exists()) {
                    file.mkdirs();
                }
                Uri outputUri = Uri.fromFile(new File(file.getPath(), str));
                UCrop cropper = UCrop.of(uriForFile, outputUri);
                advancedConfig(cropper, uriForFile);
                cropper.start(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Empty; camera taps reach the camera through onPhotoClick and setCameraPermission instead.
     */
    public void onCameraClick() {
    }

    /**
     * Set by goCameraActivity and read later by onActivityResult and the no-argument
     * goUCropActivity, so they must survive until the capture result arrives.
     */
    private Uri fileUri;
    private String filePath;

    /**
     * Creates a target file first and passes its FileProvider Uri as the "output" extra, so the
     * camera app writes the full image there instead of returning a thumbnail. If no file can be
     * created, nothing is launched.
     */
    private void goCameraActivity() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30264, new Class[0]).isSupported) {
            UbtUtil.traceClickValue("SelectImageActivity_Item_Click", "camera");
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            File imageFile = createImageFile();
            if (imageFile != null) {
                filePath = imageFile.getAbsolutePath();
                Uri uriForFile = FileProvider.getUriForFile(this, "com.eltatro.train.fileprovider", imageFile);
                fileUri = uriForFile;
                intent.putExtra("output", uriForFile);
                startActivityForResult(intent, 1);
            }
        }
    }

    /**
     * Crops the photo just captured, reading fileUri and writing to the same files/images output
     * name as the album crop.
     */
    private void goUCropActivity() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30265, new Class[0]).isSupported) {
            UbtUtil.traceClickValue("SelectImageActivity_Goto_Crop", "from_camera");
            String str = StorageUtil.getFileNamePrefix() + "SampleCropImage.jpg";
            File file = new File(getFilesDir(), "images");
            if (!file.exists()) {
                file.mkdirs();
            }
            UCrop cropper = UCrop.of(fileUri, Uri.fromFile(new File(file.getPath(), str)));
            advancedConfig(cropper, fileUri);
            cropper.start(this);
        }
    }

    /**
     * Ignores its argument and always answers ".jpg".
     */
    private String getImageType(String str) {
        return ".jpg";
    }

    /**
     * Sets JPEG compression on the cropper's options. Callers ignore the returned UCrop and start
     * the instance they passed in.
     */
    private UCrop advancedConfig(@NonNull UCrop imageCropper, Uri uri) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{imageCropper, uri}, this, changeQuickRedirect, false, 30267, new Class[]{UCrop.class, Uri.class});
        if (result.isSupported) {
            return (UCrop) result.result;
        }
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        return imageCropper.withOptions(options);
    }

    /**
     * Only a result code of -1 (Activity.RESULT_OK) is handled; cancelled or failed results are
     * ignored. Request code 13 updates one grid item, 69 returns a crop and 1 handles a camera
     * capture.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        if (!PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), intent}, this, changeQuickRedirect, false, 30268, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}).isSupported && resultCode == -1) {
            // The code-13 path reads a position and a selection flag, applies the flag to that
            // photo and redraws the grid. It only runs while the page is alive. Missing extras, a
            // bad index or an unbuilt adapter are all swallowed by the empty catch.
            if (13 != requestCode) {
                if (69 == requestCode) {
                    // A camera capture sent through the cropper has a leftover source file at
                    // filePath; it is deleted because the crop wrote its own output. The output
                    // Uri is then read from the extras.
                    String cameraFilePath = filePath;
                    if (cameraFilePath != null && !cameraFilePath.isEmpty()) {
                        FileUtils.deleteFile(filePath);
                    }
                    onDone((Uri) intent.getExtras().getParcelable("com.eltatro.train.OutputUri"));
                } else if (1 != requestCode) {
                } else {
                    // Without cropping, the captured file becomes a Photo added to Result, and the
                    // no-argument onDone sends the whole selection. A null filePath means no
                    // capture file was made, so nothing happens.
                    if (isWithCrop) {
                        goUCropActivity();
                    } else if (filePath != null) {
                        Uri uri = Uri.fromFile(new File(filePath));
                        Result.addPhoto(new Photo("cameraimage", uri, uri.getPath(), System.currentTimeMillis(), 0, 0, 0, 10, null));
                        onDone();
                    }
                }
            } else if (!isFinishing() && !isDestroyed()) {

                try {
                    Bundle extras = intent.getExtras();
                    int position = extras.getInt("position");
                    boolean isSelect = extras.getBoolean("isSelect");
                    ((Photo) photoList.get(position)).selected = isSelect;
                    photosAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Holds the last temporary file path that createImageFile made.
     */
    String currentPhotoPath;

    /**
     * Uses the current millisecond count (a 13-digit string) as the prefix, and createTempFile
     * adds random digits and the .jpg suffix, so names do not clash. If getExternalFilesDir
     * returns null, createTempFile falls back to the default temp directory. Any exception gives
     * null, which goCameraActivity treats as nothing to launch.
     */
    private File createImageFile() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30263, new Class[0]);
        if (result.isSupported) {
            return (File) result.result;
        }
        String str = "" + System.currentTimeMillis();
        File externalFilesDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        try {
            File tempFile = File.createTempFile(str, ".jpg", externalFilesDir);
            currentPhotoPath = tempFile.getAbsolutePath();
            return tempFile;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Copies the content at uri into files/images and returns the new path, or "" when the
     * resolver, the stream or the copy fails.
     */
    private String copyImage(Uri uri, String str) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{uri, str}, this, changeQuickRedirect, false, 30260, new Class[]{Uri.class, String.class});
        if (result.isSupported) {
            return (String) result.result;
        }
        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            ContentResolver contentResolver = getContentResolver();
            if (contentResolver == null) {
                return "";
            }
            inputStream = contentResolver.openInputStream(uri);
            if (inputStream == null) {
                return "";
            }
            File file = new File(getFilesDir(), "images");
            if (!file.exists()) {
                file.mkdirs();
            }
            // The copy keeps the last path segment of str as its name, in a folder named by a hash
            // of the full path, so sources sharing a file name do not overwrite one another.
            File targetDir = new File(file, Integer.toHexString(str.hashCode()));
            if (!targetDir.exists()) {
                targetDir.mkdirs();
            }
            // Without a separator, lastIndexOf gives -1, so the substring starts at 0 and the
            // whole of str becomes the file name.
            File targetFile = new File(targetDir, str.substring(str.lastIndexOf(File.separator) + 1));
            // Copies in 1024-byte chunks until read returns -1 at end of stream.
            byte[] buffer = new byte[1024];
            fileOutputStream = new FileOutputStream(targetFile);
            int length;
            while ((length = inputStream.read(buffer)) != -1) {
                fileOutputStream.write(buffer, 0, length);
            }
            return targetFile.getPath();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Both sets read bottomSheet.getTop(), so they must be built after layout, which the lazy call
     * in onSelectImage ensures.
     */
    private void newAnimators() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30269, new Class[0]).isSupported) {
            newHideAnim();
            newShowAnim();
        }
    }

    /**
     * Slides the album list up from an offset equal to the bottom sheet's top (a top of 1600 px
     * starts it 1600 px down) to 0 over 300 ms, while the backdrop fades in at the animator's
     * default duration.
     */
    private void newShowAnim() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30270, new Class[0]).isSupported) {
            ObjectAnimator translationAnimator = ObjectAnimator.ofFloat(rvAlbumItems, "translationY", new float[]{(float) bottomSheet.getTop(), 0.0f});
            ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(rvAllAlbumItems, "alpha", new float[]{0.0f, 1.0f});
            translationAnimator.setDuration(300);
            setShow = new AnimatorSet();
            setShow.setInterpolator(new AccelerateDecelerateInterpolator());
            setShow.play(translationAnimator).with(alphaAnimator);
        }
    }

    /**
     * Slides the list back down over 200 ms and fades out the backdrop. Only when the set ends
     * does the listener set the backdrop GONE, which the GONE test in onClick relies on.
     */
    private void newHideAnim() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30271, new Class[0]).isSupported) {
            ObjectAnimator translationAnimator = ObjectAnimator.ofFloat(rvAlbumItems, "translationY", new float[]{0.0f, (float) bottomSheet.getTop()});
            ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(rvAllAlbumItems, "alpha", new float[]{1.0f, 0.0f});
            translationAnimator.setDuration(200);
            setHide = new AnimatorSet();
            setHide.addListener(new AnimatorListenerAdapter() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onAnimationEnd(Animator animator) {
                    if (!PatchProxy.proxy(new Object[]{animator}, this, changeQuickRedirect, false, 30285, new Class[]{Animator.class}).isSupported) {
                        super.onAnimationEnd(animator);
                        rvAllAlbumItems.setVisibility(View.GONE);
                    }
                }
            });
            setHide.setInterpolator(new AccelerateInterpolator());
            setHide.play(translationAnimator).with(alphaAnimator);
        }
    }

    /**
     * albumIndex indexes AlbumModel's albums without the extra entry, while position is the row in
     * albumItemList, so the title and photos use albumIndex.
     */
    @Override
    public void onAlbumItemClick(int position, int albumIndex) {
        if (!PatchProxy.proxy(new Object[]{new Integer(position), new Integer(albumIndex)}, this, changeQuickRedirect, false, 30272, new Class[]{Integer.TYPE, Integer.TYPE}).isSupported) {
            updatePhotos(albumIndex);
            onSelectImage(false);
            totalTitle.setText(((AlbumItem) albumModel.getAlbumItems().get(albumIndex)).name);
        }
    }

    /**
     * Rebuilds photoList for the chosen album. With both an ad and a top camera slot it becomes
     * [ad, null, photos...]; with only the slot it becomes [null, photos...]. No getCameraPhoto
     * tile is added here, so isCamera is cleared.
     */
    private void updatePhotos(int currAlbumItemIndex) {
        if (!PatchProxy.proxy(new Object[]{new Integer(currAlbumItemIndex)}, this, changeQuickRedirect, false, 30273, new Class[]{Integer.TYPE}).isSupported) {
            this.currAlbumItemIndex = currAlbumItemIndex;
            isCamera = false;
            photoList.clear();
            photoList.addAll(albumModel.getCurrAlbumItemPhotos(currAlbumItemIndex));
            if (Setting.hasPhotosAd()) {
                photoList.add(0, Setting.photosAdView);
            }
            // empty slot placed right after the extra photo, if any
            if (isShow && Setting.isShowCamera && !Setting.isBottomRightCamera()) {
                photoList.add(Setting.hasPhotosAd() ? 1 : 0, null);
            }
            // The query callback can land after the page closed, so the adapter is touched only
            // while the page is alive.
            if (!isFinishing() && !isDestroyed()) {
                photosAdapter.change();
                rvPhotos.scrollToPosition(0);
            }
        }
    }

    /**
     * Empty; data arrives through the permission and album-query chain started in init.
     */
    @Override
    public void initData() {
    }


    /**
     * Runs once per album query, on the UI thread. setPhotoList has to run before the camera tile
     * is added, because it clears photoList. Pre-selection then runs over the full list, and the
     * adapters are built last, which makes photosAdapter null until then.
     */
    private void initTest() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30249, new Class[0]).isSupported) {
            rvPhotos = findViewById(R.id.rv_photos);
            rvAlbumItems = findViewById(R.id.rv_album_items);
            bottomSheet = findViewById(R.id.bottom_sheet);
            totalTitle = findViewById(R.id.totalTitle);
            payBtn = findViewById(R.id.payBtn);
            rvAllAlbumItems = findViewById(R.id.rv_all_album_items);
            previewImage = findViewById(R.id.previewImage);
            payBtn.setVisibility(isWithCrop ? View.GONE : View.VISIBLE);
            // This second call decides: the done button shows only for multi-select without
            // cropping.
            payBtn.setVisibility(!isSingleChoose && !isWithCrop ? View.VISIBLE : View.GONE);
            totalTitle.setOnClickListener(this);
            payBtn.setOnClickListener(this);
            rvAllAlbumItems.setOnClickListener(this);
            ((SimpleItemAnimator) rvPhotos.getItemAnimator()).setSupportsChangeAnimations(false);
            setPhotoList();
            isCamera = false;
            if (isShow && isShowCamera) {
                try {
                    photoList.add(0, getCameraPhoto());
                    isCamera = true;
                } catch (IllegalArgumentException e) {
                    UbtUtil.traceClick("SelectImageActivity_Load_Error", e.getMessage());
                }
            }
            // mark photos that were selected before
            if (oldPaths != null && oldPaths.size() != 0) {
                // The nested loop compares each entry's path with every old path, skipping null
                // entries and null paths. A photo matching two entries of oldPaths is added to
                // Result twice.
                for (int i = 0; i < photoList.size(); i++) {
                    for (int j = 0; j < oldPaths.size(); j++) {
                        if (photoList.get(i) != null && ((Photo) photoList.get(i)).path != null
                                && ((Photo) photoList.get(i)).path.equalsIgnoreCase(oldPaths.get(j))) {
                            ((Photo) photoList.get(i)).selected = true;
                            Result.addPhoto((Photo) photoList.get(i));
                        }
                    }
                }
            }
            if (!isFinishing() && !isDestroyed()) {
                photosAdapter = new PhotosAdapter(this, photoList, this, maxImagesCount, isWithCrop, isSingleChoose);
                photosAdapter.setShowCamera(isShowCamera);
                // Three columns, and getSpanSize gives every item one cell.
                gridLayoutManager = new GridLayoutManager(this, 3);
                gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public int getSpanSize(int position) {
                        return 1;
                    }
                });
                rvPhotos.setLayoutManager(gridLayoutManager);
                rvPhotos.setAdapter(photosAdapter);
                // Albums are bound after the grid; StopLoading comes last so the indicator covers
                // all setup.
                initAlbumItems();
                previewImage.setBackground(getResources().getDrawable(R.drawable.ic_select_up));
                StopLoading();
            }
        }
    }

    /**
     * Loads the current album into photoList and reports its size with all timestamps, for example
     * {"size":42,"timestamps":{...}}. On an exception, exceptionTime is stamped and the same shape
     * is sent as a load error.
     */
    private void setPhotoList() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30250, new Class[0]).isSupported) {
            photoList.clear();
            LinkedList<Photo> photos = albumModel.getCurrAlbumItemPhotos(currAlbumItemIndex);
            Map map = new HashMap();
            map.put("size", photos.size());
            UbtUtil.traceClickMap("SelectImageActivity_Item_Size", map);
            try {
                Collections.synchronizedList(photoList).addAll(photos);
                timestamps.put("loadFinishTime", Calendar.getInstance().getTimeInMillis());
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("size", photos.size());
                JSONObject jsonObject1 = new JSONObject();
                for (String key : timestamps.keySet()) {
                    jsonObject1.put(key, timestamps.get(key));
                }
                jsonObject.put("timestamps", jsonObject1);
                UbtUtil.traceClickValue("SelectImageActivity_Load_Finish", jsonObject.toJSONString());
            } catch (Exception e) {
                timestamps.put("exceptionTime", Calendar.getInstance().getTimeInMillis());
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("size", photos.size());
                JSONObject jsonObject1 = new JSONObject();
                for (String key : timestamps.keySet()) {
                    jsonObject1.put(key, timestamps.get(key));
                }
                jsonObject.put("timestamps", jsonObject1);
                UbtUtil.traceClickValue("SelectImageActivity_Load_Error", jsonObject.toJSONString());
            }
        }
    }

    /**
     * Routes the system result by its first permission name: CAMERA goes to cameraPermission, and
     * anything else, including an empty array, goes to storagePermission.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (!PatchProxy.proxy(new Object[]{new Integer(requestCode), permissions, grantResults}, this, changeQuickRedirect, false, 30274, new Class[]{Integer.TYPE, String[].class, int[].class}).isSupported) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if (permissions.length <= 0 || !permissions[0].equalsIgnoreCase(Manifest.permission.CAMERA)) {
                PermissionRequester storageCallback = this.storagePermission;
                if (storageCallback != null) {
                    storageCallback.onRequestPermissionsResult(requestCode, permissions, grantResults);
                }
            } else {
                PermissionRequester cameraCallback = this.cameraPermission;
                if (cameraCallback != null) {
                    cameraCallback.onRequestPermissionsResult(requestCode, permissions, grantResults);
                }
            }
        }
    }

    /**
     * Turns the ic_camera drawable into a saved file wrapped in a FileProvider Uri so it can sit
     * in the grid as a Photo. A null save result throws IllegalArgumentException, which initTest
     * catches.
     */
    private Photo getCameraPhoto() throws IllegalArgumentException {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30275, new Class[0]);
        if (result.isSupported) {
            return (Photo) result.result;
        }
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_camera);
        File file = BitmapFileUtil.saveBitmap("camera", bitmap, this, 100);
        if (file != null) {
            Uri uriForFile = FileProvider.getUriForFile(this, "com.eltatro.train.fileprovider", file);
            String path = uriForFile.getPath();
            return new Photo("camera", uriForFile, path, (long) bitmap.getWidth(), bitmap.getHeight(), 1000, 2233433, 100, "jpg");
        }
        throw new IllegalArgumentException("file is null");
    }

    public void onSelectorChanged() {
    }

    public void onSelectorOutOfMax(@Nullable Integer num) {
    }

    /**
     * False, so init reports the watch end itself instead of the base class doing it.
     */
    @Override
    public boolean enableAutoUIWatch() {
        return false;
    }

    @Override
    public boolean ignoreCRNPageDisappearUIWatchCancel() {
        return super.ignoreCRNPageDisappearUIWatchCancel();
    }

    /**
     * Both this and uiWatchPageType delegate to UiWatchHelper with this activity.
     */
    @Override
    public boolean isDeepLinkMiddlePage() {
        return UiWatchHelper.isDeepLinkMiddlePage(this);
    }

    @Override
    public String uiWatchPageType() {
        return UiWatchHelper.uiWatchPageType(this);
    }

    /**
     * Wraps the base context through AccessibilityContextHelper before the activity attaches it.
     */
    @Override
    public Context createAccessibleContextWithBase(Context context) {
        return AccessibilityContextHelper.createAccessibleContextWithBase(this, context);
    }

    /**
     * Static, so it outlives each instance: set by the caller before launch, never cleared here,
     * and read by both onDone methods and the preview route.
     */
    private static OnCRNActivityCallBack onCRNActivityCallBack;

    public static OnCRNActivityCallBack getOnCRNActivityCallBack() {
        return onCRNActivityCallBack;
    }

    /**
     * Must be set before the page finishes; otherwise results are dropped.
     */
    public static void setOnCRNActivityCallBack(OnCRNActivityCallBack setOnCRNActivityCallBack) {
        onCRNActivityCallBack = setOnCRNActivityCallBack;
    }
}
