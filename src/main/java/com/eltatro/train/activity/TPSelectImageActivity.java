/*
 * Runs a photo picker. Once the storage permission succeeds, it loads albums in the background
 * through the AlbumModel singleton. Then, on the UI thread, it fills a three-column photo grid
 * that starts with a camera tile, plus a slide-up album list. Selections are kept in the shared
 * Result store, which is seeded from the oldPaths extra. The done button copies each selected
 * image into app-private storage and sends the copied and original paths as JSON arrays to the
 * static OnCRNActivityCallBack, then finishes. In crop mode the done button is hidden: a tapped
 * photo or a new camera shot opens UCrop, and its output URI is sent back the same way.
 */
package com.eltatro.train.activity;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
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
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.facebook.react.bridge.WritableNativeMap;
import com.google.gson.Gson;
import com.eltatro.common.crn.OnCRNActivityCallBack;
import com.eltatro.permission.TPReuqestPermission;
import com.eltatro.permission.callback.OnPermissionListener;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.common.business.garvoria.adapter.AlbumItemsAdapter;
import com.eltatro.common.business.garvoria.adapter.PhotosAdapter;
import com.eltatro.train.base.BaseActivity;
import com.eltatro.train.help.ActivityPalHelper;
import com.eltatro.train.photo.AlbumItem;
import com.eltatro.train.photo.AlbumModel;
import com.eltatro.base.photo.Photo;
import com.eltatro.train.photo.Result;
import com.eltatro.train.photo.Setting;
import com.eltatro.train.photo.UCrop;
import com.eltatro.train.utils.DateUtil;
import com.eltatro.train.utils.PubFun;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class TPSelectImageActivity extends BaseActivity implements AlbumItemsAdapter.AlbumItemClickListener, PhotosAdapter.PhotoClickListener {
    /**
     * Must match the case in onRequestPermissionsResult; the result for this code is handed to
     * both permission helpers.
     */
    private static final int MY_PERMISSION_REQUEST_CODE = 0;
    /**
     * Code for the camera capture; onActivityResult answers it by opening the crop screen for the
     * captured file.
     */
    private static final int REQUEST_CODE_TAKE_PICTURE = 1;
    private PhotosAdapter photosAdapter;
    private GridLayoutManager gridLayoutManager;
    private com.eltatro.train.photo.AlbumModel albumModel;
    /**
     * Holds Photo entries, ad view objects and null camera placeholders mixed together, so every
     * read must cast or check the type.
     */
    private LinkedList<Object> photoList = new LinkedList<>();//所有图片
    private ArrayList<Object> albumItemList = new ArrayList<>();//所有相簿
    private AlbumItemsAdapter albumItemsAdapter;
    /**
     * Index into the model's album list; 0 is the album shown first by initTest.
     */
    private int currAlbumItemIndex = 0;//第几个相簿的标记
    private boolean isShow = true;
    private RecyclerView rvPhotos, rvAlbumItems;
    private TextView totalTitle;
    private RelativeLayout bottomSheet, rvAllAlbumItems;
    private ImageView previewImage;
    private Button payBtn;
    private AnimatorSet setShow, setHide;
    /**
     * Stays 1 only when the intent has no extras at all; with extras but no maxImagesCount key,
     * Bundle.getInt gives 0.
     */
    private int maxImagesCount = 1;
    private ArrayList<String> path = new ArrayList<>();
    /**
     * Paths picked in an earlier session. initTest marks these photos selected and puts them back
     * into Result. May become null when the extras lack the key.
     */
    private ArrayList<String> oldPaths = new ArrayList<>();
    private TPReuqestPermission storagePermission, cameraPermission;
    /**
     * isCamera stays true until the user picks an album, so position 0 counts as the camera tile
     * only in the first grid.
     */
    private boolean isCamera = true, isWithCrop;
    /**
     * Static, so it is shared by every instance and outlives each activity. It must be set through
     * the setter before a result is produced, or onDone finishes without reporting anything.
     */
    private static OnCRNActivityCallBack onCRNActivityCallBack = null;
    /**
     * The camera's output URI, kept from goCameraActivity until the capture result comes back,
     * when goUCropActivity crops it.
     */
    private Uri fileUri;
    String cameraImagePath;

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_select_image);
        setTitle(TPI18nUtil.getString(R.string.key_train_selector_folder_video_easy_photos));

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Bundle.getStringArrayList returns null for a missing key, which is why initTest
            // null-checks oldPaths.
            maxImagesCount = bundle.getInt("maxImagesCount");
            path = bundle.getStringArrayList("path");
            oldPaths = bundle.getStringArrayList("oldPaths");
            isWithCrop = bundle.getBoolean("isWithCrop");
        }
        // Nothing else is built here; the views are bound later by initTest, after the permission
        // succeeds and the album query calls back.
        setStoragePermission();
    }

    /**
     * Must run only after the album query has finished, because it reads albumModel right away.
     * hasPermissions calls it on the UI thread for that reason.
     */
    private void initTest() {
        rvPhotos = (RecyclerView) this.findViewById(R.id.rv_photos);
        rvAlbumItems = (RecyclerView) this.findViewById(R.id.rv_album_items);
        bottomSheet = (RelativeLayout) this.findViewById(R.id.bottom_sheet);
        totalTitle = (TextView) this.findViewById(R.id.totalTitle);
        payBtn = (Button) this.findViewById(R.id.payBtn);
        rvAllAlbumItems = (RelativeLayout) this.findViewById(R.id.rv_all_album_items);
        previewImage = (ImageView) this.findViewById(R.id.previewImage);
        payBtn.setVisibility(isWithCrop?View.GONE:View.VISIBLE);
        totalTitle.setOnClickListener(this);
        payBtn.setOnClickListener(this);
        rvAllAlbumItems.setOnClickListener(this);
        // Turning off change animations stops the grid from flashing a cross-fade each time a
        // tile's selection state changes.
        SimpleItemAnimator animator = (SimpleItemAnimator) rvPhotos.getItemAnimator();
        animator.setSupportsChangeAnimations(false);
        photoList.clear();
        photoList.addAll(albumModel.getCurrAlbumItemPhotos(currAlbumItemIndex));
        // The camera tile goes in at index 0, which is the position onPhotoClick tests for in crop
        // mode.
        photoList.add(0, getCameraPhoto());
        // Matching ignores case and also scans the camera tile. A path listed twice in oldPaths
        // leads to two addPhoto calls for the same photo.
        if (null != oldPaths && oldPaths.size() != 0) {
            for (int i = 0; i < photoList.size(); i++) {
                for (int j = 0; j < oldPaths.size(); j++) {
                    if (((Photo) photoList.get(i)).path.equalsIgnoreCase(oldPaths.get(j))) {
                        ((Photo) photoList.get(i)).selected = true;
                        Result.addPhoto((Photo) photoList.get(i));
                    }
                }
            }
        }
        photosAdapter = new PhotosAdapter(this, photoList, this, maxImagesCount, isWithCrop, false);
        gridLayoutManager = new GridLayoutManager(this, 3);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Every item takes one of the three columns, so the grid fills in plain rows of
                // three.
                return 1;
            }

        });
        rvPhotos.setLayoutManager(gridLayoutManager);
        rvPhotos.setAdapter(photosAdapter);
        initAlbumItems();
        previewImage.setBackground(getResources().getDrawable(R.drawable.ic_select_up));
    }


    private void setStoragePermission() {
        List<String> storagePermissions = new ArrayList<>();
        storagePermissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        // The cast works only because the list was created as an ArrayList just above.
        storagePermission = new TPReuqestPermission((ArrayList<String>) storagePermissions, this);
        storagePermission.setPermissions(new OnPermissionListener() {
            @Override
            public void onPermissionSuc() {
                // Each successful grant starts a new album query; the failure branch leaves the
                // screen empty.
                hasPermissions();
            }

            @Override
            public void onPermissionFail() {

            }
        });
    }

    private void setCameraPermission() {
        List<String> cameraPermissions = new ArrayList<>();
        cameraPermissions.add(Manifest.permission.CAMERA);
        cameraPermission = new TPReuqestPermission((ArrayList<String>) cameraPermissions, this);
        cameraPermission.setPermissions(new OnPermissionListener() {
            @Override
            public void onPermissionSuc() {
                // The camera intent is built only after this grant, because it needs the CAMERA
                // permission.
                goCameraActivity();
            }

            @Override
            public void onPermissionFail() {
            }
        });
    }

    private void hasPermissions() {
        AlbumModel.CallBack callBack = new AlbumModel.CallBack() {
            @Override
            public void onAlbumWorkedCallBack() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        initTest();
                    }
                });
            }
        };

        albumModel = com.eltatro.train.photo.AlbumModel.getInstance();
        albumModel.query(this, callBack);
    }


    private void initAlbumItems() {
        rvAlbumItems = (RecyclerView) this.findViewById(R.id.rv_album_items);
        albumItemList.clear();
        // Copied from the model so an ad entry can be inserted without changing the model's own
        // list.
        albumItemList.addAll(albumModel.getAlbumItems());
        if (Setting.hasAlbumItemsAd()) {
            // The ad entry goes in at position 2, or before the last album when there are fewer
            // than three. For example, 5 albums gives index 2, 2 albums gives index 1 and no
            // albums gives index 0.
            int index = albumItemList.size() < 3 ? Math.max(albumItemList.size() - 1, 0) : 2;
            albumItemList.add(index, Setting.albumItemsAdView);
        }
        // The third argument marks album 0 as the one shown, matching the initial
        // currAlbumItemIndex.
        albumItemsAdapter = new AlbumItemsAdapter(this, albumItemList, 0, this);
        rvAlbumItems.setLayoutManager(new LinearLayoutManager(this));
        rvAlbumItems.setAdapter(albumItemsAdapter);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvents() {

    }

    public void onSelectorChanged() {
    }

    public void onSelectorOutOfMax(@Nullable Integer maxImagesCount) {
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.payBtn) {
            onDone();
        } else if (v.getId() == R.id.totalTitle) {
            // Tapping the title toggles the list: it opens when the list is GONE, otherwise it
            // closes.
            onSelectImage(rvAllAlbumItems.getVisibility() == View.GONE);
        } else if (v.getId() == R.id.rv_all_album_items) {
            // Tapping the dimmed backdrop behind the album list closes it.
            onSelectImage(false);
        }
    }

    public void onCameraClick() {
    }

    private void onDone() {
        WritableNativeMap map = new WritableNativeMap();
        // With nothing selected, both keys are sent as empty strings instead of empty JSON arrays.
        if (Result.count() != 0) {
            String[] paths = new String[Result.count()];
            String[] oldPaths = new String[Result.count()];
            // Indexes line up: paths[i] is the private copy of oldPaths[i]. If a copy fails,
            // paths[i] is an empty string while oldPaths[i] still holds the source path.
            for (int i = 0; i < Result.count(); i++) {
                paths[i] = copyImage(Result.getPhotoUri(i), Result.getPhotoPath(i));
                oldPaths[i] = Result.getPhotoPath(i);
            }
            map.putString("paths", new Gson().toJson(paths));
            map.putString("oldPaths", new Gson().toJson(oldPaths));
        } else {
            map.putString("paths", "");
            map.putString("oldPaths", "");
        }
        if (onCRNActivityCallBack != null) {
            onCRNActivityCallBack.onCRNCallBack(map);
        }
        finish();
    }


    private void onDone(Uri resultUri) {
        WritableNativeMap map = new WritableNativeMap();
        String[] paths = new String[1];
        String[] oldPaths = new String[1];
        // The crop output is already a private file, so the same path fills both arrays and
        // nothing is copied.
        paths[0] = resultUri.getPath();
        oldPaths[0] = resultUri.getPath();
        map.putString("paths",
                new Gson().toJson(paths));
        map.putString("oldPaths",
                new Gson().toJson(oldPaths));
        if (onCRNActivityCallBack != null) {
            onCRNActivityCallBack.onCRNCallBack(map);
        }
        finish();
    }

    /**
     * Streams the content URI into files/images/<hash>/<name> in 1 KB chunks and returns the
     * copy's path. It returns an empty string if there is no resolver, no stream, or any
     * exception. Both streams are closed in finally.
     */
    private String copyImage(Uri from, String fromPath) {
        InputStream inputStream = null;
        FileOutputStream fs = null;
        try {
            ContentResolver contentResolver = getContentResolver();
            if (contentResolver == null) return "";
            inputStream = contentResolver.openInputStream(from);
            if (null != inputStream) {
                File parentPath = new File(getFilesDir(), "images");
                if (!parentPath.exists()) parentPath.mkdirs();
                // The copy keeps the last segment of fromPath as its name, in a folder named by a
                // hash of the full path, so sources with the same file name in different folders
                // do not overwrite each other.
                File copiedDir = new File(parentPath, Integer.toHexString(fromPath.hashCode()));
                if (!copiedDir.exists()) copiedDir.mkdirs();
                // For a fromPath of /a/b/IMG_1.jpg, the name after the last separator is
                // IMG_1.jpg; a path with no separator is used whole.
                File copiedFile = new File(copiedDir, fromPath.substring(fromPath.lastIndexOf(File.separator) + 1));
                int byteread = 0;
                byte[] buffer = new byte[1024];
                fs = new FileOutputStream(copiedFile);
                while ((byteread = inputStream.read(buffer)) != -1) {
                    fs.write(buffer, 0, byteread);
                }
                return copiedFile.getPath();
            } else {
                return "";
            }
        } catch (Exception e) {
            //拷贝失败返回空字符串
            e.printStackTrace();
            return "";
        } finally {
            try {
                if (null != inputStream) inputStream.close();
                if (null != fs) fs.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The album list's visibility is set so that clicks line up with the animation: it becomes
     * VISIBLE before the show animation, and the hide animator's end listener sets it to GONE.
     */
    private void
    onSelectImage(boolean isShow) {
        // Animators are built on first use, not in initTest, because they read
        // bottomSheet.getTop(), which is known only after layout.
        if (setShow == null) newAnimators();
        if (isShow) {
            rvAllAlbumItems.setVisibility(View.VISIBLE);
            previewImage.setBackground(getResources().getDrawable(R.drawable.ic_select_down));
            setShow.start();
        } else {
            previewImage.setBackground(getResources().getDrawable(R.drawable.ic_select_up));
            setHide.start();
        }
    }


    @Override
    public void onPhotoClick(int currentPosition, int position) {
        if (isWithCrop) {
            if (currentPosition == 0 && isCamera) {
                setCameraPermission();
                return;
            }
            goUCropActivity(currentPosition, position);
            return;
        }
        ActivityPalHelper.showPreviewImage(this, (Photo) photoList.get(currentPosition), true, currentPosition, maxImagesCount);
    }

    /**
     * Creates an empty, uniquely named .jpg in the app's external Pictures folder for the camera
     * to write into. It returns null on any failure, and goCameraActivity then stops.
     */
    private File createImageFile() {
        String imageName = System.currentTimeMillis() + "";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = null;
        try {
            image = File.createTempFile(
                    imageName,
                    ".jpg",
                    storageDir
            );
            // The absolute path is kept alongside the content URI stored in fileUri by
            // goCameraActivity.
            cameraImagePath = image.getAbsolutePath();
        } catch (Exception e) {

        }
        return image;
    }

    private void goCameraActivity() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File saveFile = createImageFile();
        if (null == saveFile) return;
        // The camera app gets a FileProvider content URI rather than a file path. The authority
        // string must match the provider declared for the app.
        fileUri = FileProvider.getUriForFile(this, "com.eltatro.train.fileProvider", saveFile);
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
        startActivityForResult(takePictureIntent, REQUEST_CODE_TAKE_PICTURE);
    }

    /**
     * Crops the camera capture: fileUri is the source, and the destination is a timestamp-prefixed
     * file under files/images.
     */
    private void goUCropActivity() {
        String destinationFileName = DateUtil.getCurrentTime() + "SampleCropImage.jpg";
        File dir = new File(getFilesDir(), "images");
        if (!dir.exists()) dir.mkdirs();
        Uri sourceUri = fileUri;
        Uri destinationUri = Uri.fromFile(new File(dir.getPath(), destinationFileName));
        UCrop uCrop = UCrop.of(sourceUri, destinationUri);
        advancedConfig(uCrop, fileUri);
        uCrop.start(TPSelectImageActivity.this);
    }

    /**
     * Copies the tapped photo into a new file through a decoded bitmap and PubFun.saveBitmap, then
     * crops that copy through its own FileProvider URI. The position argument is not used.
     */
    private void goUCropActivity(int currentPosition, int position) {
        String destinationFileName = DateUtil.getCurrentTime() + "SampleCropImage.jpg";
        Uri saveFileUri = ((Photo) photoList.get(currentPosition)).uri;
        // Any failure here is logged and no crop screen opens.
        try {
            Bitmap camera;
            // try-with-resources closes the stream even if decoding throws.
            try (InputStream bitmap = getContentResolver().openInputStream(saveFileUri)) {
                camera = BitmapFactory.decodeStream(bitmap);
            }
            File tempFile = PubFun.saveBitmap(DateUtil.getCurrentTime() + "", camera, this, 100);
            Uri sourceUri = FileProvider.getUriForFile(this, "com.eltatro.train.fileProvider", tempFile);
            File dir = new File(getFilesDir(), "images");
            if (!dir.exists()) dir.mkdirs();
            Uri destinationUri = Uri.fromFile(new File(dir.getPath(), destinationFileName));
            UCrop uCrop = UCrop.of(sourceUri, destinationUri);
            advancedConfig(uCrop, sourceUri);
            uCrop.start(TPSelectImageActivity.this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private UCrop advancedConfig(@NonNull UCrop uCrop, Uri sourceUri) {
        UCrop.Options options = new UCrop.Options();
        // Only the JPEG output format is set; the sourceUri argument does not change the options.
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        return uCrop.withOptions(options);
    }

    /**
     * Returns .jpg whatever the url is.
     */
    private String getImageType(String url) {
        return ".jpg";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable final Intent data) {
        // Cancelled or failed results are ignored for every request code, so the selection stays
        // as it was.
        if (resultCode == Activity.RESULT_OK) {
            if (13 == requestCode) {
                // result of the image preview
                Bundle bundle = data.getExtras();
                // The preview screen reports which grid position it showed and whether that photo
                // ended up selected; the whole grid is then redrawn.
                int currentPosition = bundle.getInt("position");
                boolean isSelect = bundle.getBoolean("isSelect");
                ((Photo) photoList.get(currentPosition)).selected = isSelect;
                photosAdapter.notifyDataSetChanged();
            } else if (69 == requestCode) {
                // result of the crop screen
                Bundle bundle = data.getExtras();
                // The crop screen puts its output location in the extras under this key, and that
                // single URI ends the screen through onDone.
                final Uri resultUri = bundle.getParcelable("com.yalantis.ucrop.OutputUri");
                onDone(resultUri);
            } else if (REQUEST_CODE_TAKE_PICTURE == requestCode) {
                // The captured image is in the file behind fileUri, so the crop starts from there.
                goUCropActivity();
            }
        }
    }

    // Animator
    private void newAnimators() {
        newHideAnim();
        newShowAnim();
    }

    private void newShowAnim() {
        // Slides the album list up from the sheet's top edge to its resting place over 300 ms
        // while the backdrop fades in.
        ObjectAnimator despAnimator = ObjectAnimator.ofFloat(
                rvAlbumItems,
                "translationY",
                new float[]{bottomSheet.getTop(), 0});
        ObjectAnimator alphaAni = ObjectAnimator.ofFloat(rvAllAlbumItems, "alpha", new float[]{0, 1});
        despAnimator.setDuration(300);
        setShow = new AnimatorSet();
        setShow.setInterpolator(new AccelerateDecelerateInterpolator());
        setShow.play(despAnimator).with(alphaAni);
    }

    /**
     * Reverse of the show animation over 200 ms, accelerating out.
     */
    private void newHideAnim() {
        ObjectAnimator despAnimator = ObjectAnimator.ofFloat(
                rvAlbumItems,
                "translationY",
                new float[]{0, bottomSheet.getTop()});

        ObjectAnimator alphaAni = ObjectAnimator.ofFloat(rvAllAlbumItems, "alpha", new float[]{1, 0});
        despAnimator.setDuration(200);

        setHide = new AnimatorSet();
        setHide.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // GONE is set only once the fade ends, so the list stays visible while it slides
                // away. After that the backdrop no longer takes clicks.
                rvAllAlbumItems.setVisibility(View.GONE);
            }
        });
        setHide.setInterpolator(new AccelerateInterpolator());
        setHide.play(despAnimator).with(alphaAni);
    }

    @Override
    public void onAlbumItemClick(int groupPosition, int position) {
        updatePhotos(position);
        onSelectImage(false);
        // The title is read from the model's list at the adapter position.
        totalTitle.setText(((AlbumItem) albumModel.getAlbumItems().get(position)).name);
    }

    /**
     * Builds the camera tile as a Photo backed by the camera icon saved to a file. Duration, size,
     * date and type are fixed values, not image data.
     */
    private Photo getCameraPhoto() {
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_camera);
        File uri = PubFun.saveBitmap("camera", bitmap, this, 100);
        // saveBitmap returns null when the write fails; the tile then points at the missing file.
        Uri uri1 = FileProvider.getUriForFile(this, "com.eltatro.train.fileProvider", uri != null ? uri : new File(new File(getFilesDir(), "images"), "camera.jpg"));
        String path = uri1.getPath();
        // Width is widened to long, matching the parameter type it is passed as.
        long width = bitmap.getWidth();
        int height = bitmap.getHeight();
        String name = "camera";
        int duration = 1000;
        long size = 2233433;
        String type = "jpg";
        long date = 100;
        return new Photo(name, uri1, path, width, height, duration, size, date, type);
    }

    /**
     * Rebuilds the grid for the chosen album. Ads take index 0 when enabled, and the camera
     * placeholder is a null entry at index 1 with an ad, or 0 without one. For example, with an ad
     * and a top camera the list becomes [ad, null, photo1, ...].
     */
    private void updatePhotos(int position) {
        currAlbumItemIndex = position;
        // From here on, position 0 in crop mode is treated as an ordinary photo rather than the
        // camera tile.
        isCamera = false;
        photoList.clear();
        photoList.addAll(albumModel.getCurrAlbumItemPhotos(currAlbumItemIndex));
        if (Setting.hasPhotosAd()) {
            photoList.add(0, Setting.photosAdView);
        }
        if (Setting.isShowCamera) {
            if (!Setting.isBottomRightCamera()) {
                int cameraIndex = Setting.hasPhotosAd() ? 1 : 0;
                photoList.add(cameraIndex, null);
            }
        }
        photosAdapter.change();
        // Jumps back to the top so the new album starts at its first row.
        rvPhotos.scrollToPosition(0);
    }

    public static OnCRNActivityCallBack getOnCRNActivityCallBack() {
        return onCRNActivityCallBack;
    }

    /**
     * Call before starting the activity. The value is static, so a later call replaces the
     * callback for every instance.
     */
    public static void setOnCRNActivityCallBack(OnCRNActivityCallBack onCRNActivityCallBack) {
        TPSelectImageActivity.onCRNActivityCallBack = onCRNActivityCallBack;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case MY_PERMISSION_REQUEST_CODE: {
                // Starts as true, so an empty grantResults array also counts as granted.
                boolean hasCheckSelfPermission = true;
                for (int result :
                        grantResults) {
                    //没有权限
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        hasCheckSelfPermission = false;
                        break;
                    }
                }
                if (hasCheckSelfPermission) {
                    // When everything is granted, the album query runs again and the switch exits;
                    // the permission helpers are not called on this path.
                    hasPermissions();
                    break;
                }
                // The rationale check always uses the storage permission. When the system will not
                // show a rationale, the user is sent to the settings dialog instead.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    PubFun.showSettingDialog(this);
                } else {
                    showEnsureDialog(TPI18nUtil.getString(R.string.key_train_permission_is_not_granted));
                }
                // The refusal is forwarded to the helper whose permission appears first in the
                // request.
                if (permissions[0].equalsIgnoreCase(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    storagePermission.onRequestPermissionsResult(requestCode, permissions, grantResults);
                } else if (permissions[0].equalsIgnoreCase(Manifest.permission.CAMERA)) {
                    cameraPermission.onRequestPermissionsResult(requestCode, permissions, grantResults);
                }
                break;
            }
        }

    }

}
