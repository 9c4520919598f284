/*
 * Drives the photo grid of an album picker. It requests media permission, loads images of the
 * chosen album into a grid adapter page by page, lets the user toggle images in the shared
 * config's checkedImages list, and returns the final choice to the hosting BCAlbumSelectActivity.
 * The scroll listener, the album pop-up and the preview fragment's load-more callback share the
 * paging state: PAGE_INDEX, COUNT_NUM, images and albumId. Page results that arrive late are
 * dropped by comparing the album id and page captured when each request was made. The camera cell
 * opens a masked, filter or system camera, and each photo passes through optional crop, edit,
 * multi-edit and preview steps before it is delivered. Finishing either uploads the files behind a
 * progress dialog or builds thumbnails and compressed copies on a HandlerThread, and mHandler
 * carries start, result, error and album-list messages back to its own thread.
 */
package com.ctrip.basecomponents.pic.album.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ctrip.basecomponents.pic.album.core.AlbumCutConfig;
import com.ctrip.basecomponents.pic.album.core.AlbumFilterConfig;
import com.ctrip.basecomponents.pic.album.core.BCAlbumConfig;
import com.ctrip.basecomponents.pic.album.filter.FilterCapability;
import com.ctrip.basecomponents.pic.album.model.TakePhotoResultInfo;
import com.ctrip.basecomponents.pic.album.ui.adapter.BCAlbumImageAdapter;
import com.ctrip.basecomponents.pic.album.utils.CustomGridLayoutManager;
import com.ctrip.basecomponents.pic.album.utils.SpaceItemDecoration;
import com.ctrip.basecomponents.pic.edit.CTImageEditActivity;
import com.ctrip.basecomponents.pic.edit.CTImageEditLauncher;
import com.ctrip.basecomponents.pic.edit.ImageEditOptions;
import com.ctrip.basecomponents.pic.edit.config.CTImageEditClipConfig;
import com.ctrip.basecomponents.pic.edit.data.CTImageEditImageModel;
import com.ctrip.basecomponents.pic.edit.imagesedit.model.MultipleImagesEditImageModel;
import com.ctrip.basecomponents.pic.picupload.BCFileUploader;
import com.ctrip.basecomponents.pic.picupload.ImagePicker;
import com.ctrip.basecomponents.pic.support.AlbumInfo;
import com.ctrip.basecomponents.pic.support.ImageInfo;
import com.ctrip.basecomponents.utils.BaseCompLanguage;
import com.ctrip.basecomponents.utils.BaseCompLog;
import com.ctrip.basecomponents.utils.BaseCompPermissionsUtil;
import com.ctrip.basecomponents.utils.BaseCompToast;
import com.ctrip.basecomponents.utils.BaseCompUbt;
import com.ctrip.basecomponents.utils.CallbackAdapter;
import com.ctrip.basecomponents.widget.BaseCompToolbar;
import com.ctrip.ibu.utility.permissions.FragmentPermissions;
import com.ctrip.ibu.utility.permissions.IBUPermissions;
import com.ctrip.ibu.utility.permissions.MediaPermissionTip;
import com.ctrip.ibu.utility.permissions.RequestPermissionsResult;
import com.eltatro.train.R;

import ctrip.android.basebusiness.camera.CtripCameraActivity;
import ctrip.android.basebusiness.env.Env;
import ctrip.android.basebusiness.fragment.CtripFragmentExchangeController;
import ctrip.android.service.mobileconfig.CtripMobileConfigManager;
import ctrip.android.view.h5.util.CheckDoubleClick;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.foundation.util.UBTLogUtil;
import ctrip.foundation.util.threadUtils.ThreadUtils;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import album.AlbumSession;
import album.CameraLauncher;
import album.ui.AlbumUbtLogger;
import app.media.query.AlbumListListener;
import app.media.query.ImageListListener;
import app.media2.MediaUtils;
import app.picker.ImageTaskLauncher;
import app.picker.TakePhotoCallbackAdapter;

import com.ctrip.basecomponents.pic.compress.ImageCompressUtil;
import com.ctrip.basecomponents.pic.album.utils.ImThumbnailUtil;
import com.ctrip.basecomponents.pic.album.utils.UploadProgressDialog;

public class BCAlbumSelectImageFragment extends BCAlbumBaseFragment {
    private static final String TAG = "SelectImageFragment";
    private RecyclerView pic_select_image_recycler;
    private BCAlbumImageAdapter gridAdapter; // Recycler view adapter

    /**
     * Directory taken from the activity where thumbnail_ and scaled_ copies are written, each
     * named after its source file.
     */
    private String tempFolder;
    private RelativeLayout pic_select_choose_album; // Album selection button
    private LinearLayout pic_select_next; // Finish button
    private TextView pic_select_next_text;
    private TextView pic_select_next_text_num;

    private TextView pic_select_album_name;// Album name
    private View pic_select_album_arrow; // Album arrow
    /**
     * Images loaded so far for the current album, appended page by page. When the camera cell is
     * shown, grid positions are one higher than these indices (see getRelPositionInPicPreView).
     * The preview fragment reads this same list object.
     */
    protected ArrayList<ImageInfo> images = new ArrayList<>(); // all photos
    private UploadProgressDialog mBCAlbumUploadDialog;
    /**
     * Read once in onCreateView. It decides whether grid position 0 is the camera cell or the
     * first image.
     */
    private boolean isHideTakePhoto;
    private BCAlbumPopWindow mAlbumPopWindow;
    /**
     * Id of the album being listed; 0 is the default listing that loadPicData(null) selects.
     * loadData captures it per request so that results for a different album are discarded.
     */
    private int albumId = 0;
    /**
     * Index of the next page to request. It advances only when a page result is accepted in
     * loadData.
     */
    private int PAGE_INDEX = 0;
    /**
     * Total image count reported by the last accepted page. loadData uses it as the stop
     * condition, and the preview uses it as its total.
     */
    protected int COUNT_NUM = 0;
    /**
     * Page size. It is used only in the stop test at the top of loadData.
     */
    private int PAGE_NUM = 50;
    /**
     * Number of files uploaded successfully in the current batch. It is compared with the result
     * count when the batch completes and is reset afterwards.
     */
    private int completeCount = 0;
    /**
     * Message codes for mHandler. Any other code, such as the -1 sent throughout this class, falls
     * to the default branch, which only removes the progress view.
     */
    private static final int WHAT_MSG_START = 0;
    private static final int WHAT_MSG_RESULT = 1;
    private static final int WHAT_MSG_EXCEPTION = 3;
    private static final int WHAT_MSG_INIT_PUP = 4;
    private static final int WHAT_MSG_GO_EDIT_PREVIEW = 5;
    private String image_filter_st_cer = "image_filter_st_cer";
    /**
     * Filled by configCallBack below; both start as off and empty.
     */
    private boolean isUseFilter = false;
    private String cer = "";

    private BCAlbumSelectActivity selectActivity;
    private String mAlbumDisplayName;

    /**
     * ToolBar
     */
    private BaseCompToolbar mTitleBar;
    /**
     * Last visible adapter position, updated whenever the scroll state changes.
     */
    private int mLastVisibleItemPosition;
    /**
     * A new thread is created for each selectResultHandler call, and selectResult quits it.
     */
    private HandlerThread thread;
    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {

                case WHAT_MSG_START:
                    if (getActivity() != null) {
                        showProcessView();
                    }
                    break;
                case WHAT_MSG_RESULT:
                    ArrayList<ImagePicker.ImageInfo> picList = new ArrayList<>();
                    // The result message carries the list built by selectResult. The list is
                    // handed to the activity, and then the activity is finished.
                    picList = (ArrayList<ImagePicker.ImageInfo>) msg.obj;
                    selectActivity.imageSelected(picList);

                    selectActivity.finish();
                    break;
                // Sent by preloadAlbumList once the album list arrives. Until this runs, the
                // pop-up stays uninitialised and showPopWindow returns early.
                case WHAT_MSG_INIT_PUP:
                    if (mAlbumPopWindow != null) {
                        if (mAlbumInfos != null) {
                            mAlbumPopWindow.init(mAlbumInfos);
                        }

                    }
                    break;
                case WHAT_MSG_EXCEPTION:
                    // Sent for an empty selection, a denied media permission, a failed camera
                    // compression or a failure in selectResult; each shows the fetch-failed toast.
                    removeProcessView();
                    BaseCompToast.showToastRes(R.string.key_image_select_toast_fetch_fail);
                    break;
                default:
                    removeProcessView();
                    break;
            }
            super.handleMessage(msg);
        }
    };
    private MediaPermissionTip mediaPermissionTip;
    /**
     * Album list from the last preload. Pop-up positions index into this list.
     */
    private LinkedList<AlbumInfo> mAlbumInfos;

    /**
     * Media permissions requested in initView, also passed to the permission logger.
     */
    public String[] mPickerPermission;

    private boolean isLoading = false;

    /**
     * Parses the remote config JSON into isUseFilter and cer. A null model leaves both fields
     * unchanged, while null content or malformed JSON resets them to false and empty.
     */
    CtripMobileConfigManager.AsyncCtripMobileConfigCallBack configCallBack = new CtripMobileConfigManager.AsyncCtripMobileConfigCallBack() {
        @Override
        public void getCtripMobileConfigModel(
                CtripMobileConfigManager.CtripMobileConfigModel ctripMobileConfigModel) {
            if (ctripMobileConfigModel == null) {
                return;
            }
            LogUtil.e(TAG, " configContent =" + ctripMobileConfigModel.configContent);
            if (ctripMobileConfigModel.configContent != null) {
                try {
                    JSONObject jsonObject = new JSONObject(ctripMobileConfigModel.configContent);
                    LogUtil.e(TAG, " loadConfig =" + jsonObject);
                    isUseFilter = jsonObject.optBoolean("isUseFilter");
                    cer = jsonObject.optString("cer");
                } catch (JSONException e) {
                    isUseFilter = false;
                    cer = "";
                    BaseCompLog.logException(TAG, e);
                }
            } else {
                isUseFilter = false;
                cer = "";
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.bc_album_select_image_fragment, null);
        // Read before initView and initEvents, so the position mapping matches the config from the
        // first tap.
        isHideTakePhoto = getAlbumConfig().isHideTakePhoto();
        initView(rootView);
        initEvents();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // When mediaPermissionTip.onResume() returns true, the tip is anchored below the toolbar
        // (pic_select_choose) and the grid is reloaded from scratch.
        if (mediaPermissionTip != null && mediaPermissionTip.onResume()) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mediaPermissionTip.getLayoutParams();

            if (params != null) {
                params.addRule(RelativeLayout.BELOW, R.id.pic_select_choose);
                mediaPermissionTip.setLayoutParams(params);
            }
            loadingImage();
        }
    }

    private BCAlbumConfig getAlbumConfig() {
        // Without an attached activity, each call returns a new default BCAlbumConfig, so anything
        // written to it is not seen by later calls.
        if (getActivity() != null) {
            return ((BCAlbumSelectActivity) getActivity()).getAlbumConfig();
        }
        return new BCAlbumConfig();
    }

    /**
     * Load Image
     */
    private void loadingImage() {
        // Prevents overlapping full reloads. The flag is cleared in loadData's result callback
        // once a page is accepted.
        if (isLoading) {
            return;
        }
        isLoading = true;
        mHandler.sendEmptyMessage(WHAT_MSG_START);
        // Runs 200 ms later on the UI thread: clears paging state, loads the first page of the
        // default listing, and fetches the album list for the pop-up.
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                resetPageIndex();
                loadPicData(null);//load pic
                preloadAlbumList();
            }
        }, 200);
    }

    /**
     * Image Selected
     */
    private void selectPic(int index) {
        // Taps that CheckDoubleClick treats as too fast are ignored, so one gesture cannot toggle
        // an image twice.
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }

        // index is the adapter position and realPos is the index into images. With the camera cell
        // shown, tapping position 5 selects images.get(4).
        int  realPos = getRelPositionInPicPreView(index);
        LogUtil.e(TAG, "selectPic position==" + index);
        LogUtil.e(TAG, "selectPic realPos==" + realPos);
        ImageInfo imageInfo = images.get(realPos);
        // The adapter position is stored on the image so that reFreshSelectData can later notify
        // exactly that cell. The album name is stored for the preview.
        imageInfo.position = index;
        imageInfo.index = realPos;


        imageInfo.album = getCurrentSelectedAlbumName();
        if (realPos < images.size() && !ImagePicker.isValidImagePath(imageInfo.allPath)) {
            BaseCompToast.showToastRes(R.string.key_image_select_toast_unspport_image);
            return;
        }
        // select check
        // multiple 2, is Selected realPos + 1 > 1;
        // single, realPos + 1 =1
        if (getAlbumConfig().hasContains(imageInfo) == true) {
            // An image that is already checked is removed on a second tap, and its cell is
            // rebound.
            getAlbumConfig().removeImage(imageInfo);
            gridAdapter.notifyItemChanged(index);
        } else if (getAlbumConfig().hasContains(imageInfo) == false) {
            // Adding is refused with a toast once checkedImages holds getMaxCount() images. With a
            // limit of 9, the tenth tap only shows the message.
            if (getAlbumConfig().checkedImages.size() >= getAlbumConfig().getMaxCount()) {
                BaseCompToast.showToastRes(R.string.key_image_select_toast_max_num, String.valueOf(getAlbumConfig().getMaxCount()));
                return;
            }
            // Appended in tap order, so the list keeps the order of selection; each add is logged
            // as a click event.
            getAlbumConfig().checkedImages.add(imageInfo);
            HashMap<String, Object> map = new HashMap<>();
            map.put("biztype", getAlbumConfig().getBuChannel());
            map.put("mode", "picture");
            BaseCompUbt.logCode("c_album_choose", map);
        }
        // Both branches end here so that the finish button and the affected cells are updated.
        reFreshSelectData(getAlbumConfig().checkedImages);
    }

    /**
     * to go complete
     */
    private void nextStep() {


        if (selectActivity != null) {
            // The whole chosen set is logged before any branch runs.
            selectActivity.logAllSelected(getAlbumConfig().checkedImages);
        }

        // Precedence is fixed. First comes the v2 multi-image editor, if its launcher accepts the
        // config. Next is the older multi-image editor, whose result returns as request 530. Then
        // comes forced upload, and last, local processing.
        if (ImageEditLauncher.launchMultiEdit(
                getActivity(),
                getAlbumConfig().getMultipleImagesEditConfigV2(),
                getAlbumConfig().checkedImages,
                selectActivity.getAlbumCallback())) {
            return;
        }

        if (getAlbumConfig().getMultipleImagesEditConfig() != null) {
            AlbumSession.openImageEditor(
                    this,
                    getAlbumConfig().getMultipleImagesEditConfig(),
                    getAlbumConfig().checkedImages,
                    530,
                    false);
            return;
        }


        // isForceUpload() is an int. A value of 1 uploads the files at each allPath; any other
        // value builds thumbnails and compressed copies locally.
        if (getAlbumConfig().isForceUpload() == 1) {
            // The progress view is shown before the empty check, so the error message sent next
            // also removes it.
            mHandler.sendEmptyMessage(WHAT_MSG_START);
            if (getAlbumConfig().checkedImages == null || getAlbumConfig().checkedImages.size() <= 0) {
                mHandler.sendEmptyMessage(WHAT_MSG_EXCEPTION);
                return;
            }
            ArrayList<String> images = new ArrayList<>();

            for (ImageInfo info : getAlbumConfig().checkedImages) {
                images.add(info.allPath);
            }
            uploadImage(images, getAlbumConfig().getBuChannel(), getAlbumConfig().isPublic(),
                    getAlbumConfig().isNeedPicInfo());
        } else {
            LogUtil.e(TAG, "获取图片==");
            selectResultHandler();
        }
    }

    /**
     * head title back event
     */
    private void onBackEvents() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("biztype", getAlbumConfig().getBuChannel());
        map.put("mode", "picture");
        BaseCompUbt.logCode("c_album_back", map);
        // The activity is told the pick was cancelled before it is closed.
        selectActivity.imageSelectedCancel();
        finishCurrentActivity();
    }

    @SuppressLint("CheckResult")
    private void initEvents() {

        // back
        mTitleBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackEvents();
            }
        });
        // change album
        pic_select_choose_album.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                LogUtil.e(TAG, "initEvents pic_select_choose_album==");
                showPopWindow();
            }
        });

        // change page
        pic_select_next.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (CheckDoubleClick.isFastDoubleClick()) {
                    return;
                }

                // With nothing checked, a prompt is shown and nextStep is not called.
                if (getAlbumConfig().checkedImages.size() <= 0) {
                    BaseCompToast.showToastRes(R.string.key_image_select_toast_please);
                    return;
                }

                nextStep();
            }
        });

        // The adapter reports three kinds of tap. A tap on an image opens the preview, the camera
        // cell opens the camera after a permission check, and the select mark toggles the image.
        gridAdapter.setItemClickListener(new BCAlbumImageAdapter.ItemClickListener() {

            @Override
            public void onImageClick(int position, View view) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("biztype", getAlbumConfig().getBuChannel());
                map.put("mode", "picture");
                BaseCompUbt.logCode("c_img_click", map);
                // Only one preview fragment is added. If one tagged PicPreViewFragment is already
                // attached, the tap does nothing. The preview receives the images index, not the
                // adapter position.
                BCAlbumPreviewFragment preViewFragment = getPreviewFragment();
                if (preViewFragment == null) {
                    preViewFragment = getPicPreViewFragment(getRelPositionInPicPreView(position), view);
                    CtripFragmentExchangeController.addFragment(selectActivity.getSupportFragmentManager(), preViewFragment,
                            "PicPreViewFragment");
                }
            }

            @Override
            public void doCamera(int position, View view) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("biztype", getAlbumConfig().getBuChannel());
                map.put("mode", "picture");
                BaseCompUbt.logCode("c_album_photo", map);
                if (getActivity() == null) {
                    return;
                }

                String permissionExplain = BaseCompLanguage.getString(R.string.key_platform_image_toast_open_camera_permission_explain);
                String[] permissions = BaseCompPermissionsUtil.getCameraPermissions();
                // startCamera runs only after the camera permissions are granted; a denial does
                // nothing more here.
                IBUPermissions.newInstance(getActivity()).request(null, permissionExplain, permissions)
                        .subscribe(new Consumer<RequestPermissionsResult>() {
                            @Override public void accept(RequestPermissionsResult result) {
                                if (result.isGranted()) {
                                    startCamera();
                                }
                            }
                        });
            }

            @Override
            public void select(int position, View view) {
                selectPic(position);
            }
        });
    }

    /**
     * init view
     */

    private void initView(View rootView) {
        mTitleBar = (BaseCompToolbar) rootView.findViewById(R.id.pic_select_choose);
        // The host is cast to BCAlbumSelectActivity, and its temp folder is kept for the thumbnail
        // and scaled copies made later.
        selectActivity = (BCAlbumSelectActivity) getActivity();
        tempFolder = selectActivity.getTempFolderPath();
        pic_select_album_name = (TextView) rootView.findViewById(R.id.pic_select_album_name);
        pic_select_album_name.setText(BaseCompLanguage.getString(R.string.key_image_select_text_all_images));
        pic_select_album_arrow = rootView.findViewById(R.id.pic_select_album_arrow);

        pic_select_choose_album =
                (RelativeLayout) rootView.findViewById(R.id.pic_select_choose_album);
        pic_select_next = (LinearLayout) rootView.findViewById(R.id.pic_select_next);
        pic_select_next_text = (TextView) rootView.findViewById(R.id.pic_select_next_text);
        pic_select_next_text_num = (TextView) rootView.findViewById(R.id.pic_select_next_text_num);
        mAlbumPopWindow = (BCAlbumPopWindow) rootView.findViewById(R.id.pic_album_popView);
        mAlbumPopWindow.setVisibility(View.GONE);
        setPicSelectwNextText(0);
        // With a single-image limit the finish button is hidden. Otherwise its state and count
        // reflect any images already checked when this screen opened.
        if (getAlbumConfig().getMaxCount() == 1) {
            pic_select_next.setVisibility(View.GONE);
        } else {
            if (getAlbumConfig().checkedImages.size() > 0) {
                ((View) pic_select_next).setClickable(true);
                ((View) pic_select_next).setBackgroundResource(R.drawable.bc_album_title_next_btn);
                setPicSelectwNextText(getAlbumConfig().checkedImages.size());
            } else {
                ((View) pic_select_next).setBackgroundResource(R.drawable.bc_album_title_next_forbidden_btn);
            }
        }

        pic_select_image_recycler =
                (RecyclerView) rootView.findViewById(R.id.pic_select_image_recycler);
        // Stays invisible until loadData delivers the first accepted page.
        pic_select_image_recycler.setVisibility(View.INVISIBLE);
        gridAdapter = new BCAlbumImageAdapter(selectActivity, getAlbumConfig());
        // With no item animator, notifyItemChanged rebinds a cell without a change animation.
        pic_select_image_recycler.setItemAnimator(null);
        pic_select_image_recycler.setHasFixedSize(true);

        // Four columns, with SpaceItemDecoration adding the gaps between cells.
        CustomGridLayoutManager layoutManager = new CustomGridLayoutManager(selectActivity, 4, GridLayoutManager.VERTICAL, false);

        pic_select_image_recycler.setLayoutManager(layoutManager);

        pic_select_image_recycler.setAdapter(gridAdapter);
        pic_select_image_recycler.addItemDecoration(new SpaceItemDecoration(selectActivity, 1));
        pic_select_image_recycler.addOnScrollListener(monScrollListener);

        mediaPermissionTip = (MediaPermissionTip) rootView.findViewById(R.id.media_permission);
        mediaPermissionTip.setLogMap(getLogBaseMap());
        // A trace is logged only when the limited-permission tip is visible at creation.
        if (mediaPermissionTip.getVisibility() == View.VISIBLE) {
            BaseCompUbt.logTrace("o_asset_selected_permission_limt", getLogBaseMap());
        }

        mPickerPermission = BaseCompPermissionsUtil.getMediaPermissions();
        AlbumUbtLogger.logSelectedPermission(selectActivity.getLogBaseMap(), mPickerPermission);
        // Loading starts from this permission result or from onResume. A denial sends
        // WHAT_MSG_EXCEPTION, which shows the fetch-failed toast.
        FragmentPermissions.newInstance(getActivity(), this).requestMediaPermission("", BaseCompPermissionsUtil.getMediaPermissionDesc(), true, mPickerPermission).<RequestPermissionsResult>subscribe(result -> {
            if (result.isGranted()) {
                loadingImage();
            } else {
                mHandler.sendEmptyMessage(WHAT_MSG_EXCEPTION);
            }
        });
    }

    /**
     * Requests the next page when scrolling stops with the last adapter item visible. For example,
     * if getItemCount() is 51 and the last visible position is 50, loadData(PAGE_INDEX) runs, and
     * loadData itself decides whether any pages remain.
     */
    private RecyclerView.OnScrollListener monScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof GridLayoutManager) {
                mLastVisibleItemPosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
            }
            LogUtil.e(TAG, "请求获取更多数据 mLastVisibleItemPosition==" + mLastVisibleItemPosition);
            LogUtil.e(TAG, "请求获取更多数据 gridAdapter==" + String.valueOf(gridAdapter));
            if (gridAdapter != null && newState == recyclerView.SCROLL_STATE_IDLE && (mLastVisibleItemPosition + 1) == gridAdapter.getItemCount()) {
                LogUtil.e(TAG, "请求获取更多数据");
                loadData(PAGE_INDEX, null);
            }
        }
    };

    public Map<String, Object> getLogBaseMap() {
        // Returns an empty map when the host activity is not known.
        if (selectActivity != null) {
            return selectActivity.getLogBaseMap();
        } else {
            return new HashMap<>();
        }
    }

    /**
     * successful after the events handle
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        LogUtil.e("Fragment onActivityResult", "resultCode==" + resultCode);
        LogUtil.e("Fragment onActivityResult", "requestCode==" + requestCode);

        // Only RESULT_OK results are routed by request code, and each code matches a launch site
        // in this class.
        if (resultCode == Activity.RESULT_OK) {
            LogUtil.e("Fragment onActivityResult", "RESULT_OK==");
            // Code 1111 comes from the masked camera started in startCamera. A returned path is
            // delivered and an empty one counts as a cancel; the activity closes either way.
            if (requestCode == 1111) {
                String path = data.getStringExtra("image-path");
                if (!StringUtil.emptyOrNull(path)) {
                    selectActivity.onImagePickerSelected(path);
                } else {
                    selectActivity.imageSelectedCancel();
                }
                selectActivity.finish();
            } else if (requestCode == 9999) {
                // Code 9999 is set on the filter config in startCamera. A result without a filter
                // name goes through cameraCallBack as a plain photo with isEdit true, so the
                // preview step can apply. Otherwise the filtered and original paths go to
                // cameraFilterCallBack.
                TakePhotoResultInfo infoData = (TakePhotoResultInfo) data.getSerializableExtra("TakePhotoResultInfo_key");
                if (infoData != null) {
                    String filterImagePath = infoData.getCameraImagePath();
                    String originalImagePath = infoData.getOriginalImagePath();
                    String filterName = infoData.getFilterName();
                    String filterCategory = infoData.getFilterCategory();
                    String filterTag = infoData.getFilterModelName();
                    int strength = infoData.getFilterStrength();
                    LogUtil.e("Fragment onActivityResult", "REQUEST_FILTER_CAMERA==");
                    if (TextUtils.isEmpty(infoData.getFilterName())) {
                        cameraCallBack(filterImagePath, true);
                    } else {
                        cameraFilterCallBack(filterImagePath, originalImagePath, filterName, strength, filterCategory, filterTag);
                    }
                } else {
                    // With no result info, only the progress view is removed.
                    mHandler.sendEmptyMessage(-1);
                }

            } else if (requestCode == 305) {
                // Code 305 is the index set by cropImage. The first edited path is delivered, or a
                // cancel if there is none, and the activity closes.
                LogUtil.e("Fragment onActivityResult", "REQUEST_CODE_CROP_IMAGE==");
                List<CTImageEditImageModel> editImages = data.getParcelableArrayListExtra("imageEditResult");
                String editPath = null;
                if (editImages != null && editImages.size() > 0) {
                    editPath = editImages.get(0).getEditImagePath();
                }
                if (TextUtils.isEmpty(editPath)) {
                    selectActivity.imageSelectedCancel();
                } else {
                    selectActivity.onImagePickerSelected(editPath);
                }
                selectActivity.finish();
            } else if (requestCode == 295) {
                // Code 295 is passed to BCAlbumPreviewFragment.editImage by cameraCallEditImage.
                // The edited path wins and the original path is the fallback; with neither, the
                // pick is cancelled.
                List<CTImageEditImageModel> models = data.getParcelableArrayListExtra("imageEditResult");
                CTImageEditImageModel imageEditResult = null;
                if (models != null && models.size() != 0) {
                    imageEditResult = models.get(0);
                }
                if (imageEditResult != null) {
                    String editPath = imageEditResult.getEditImagePath();
                    String orgPath = imageEditResult.getOrgImagePath();
                    if (StringUtil.isNotEmpty(editPath) || StringUtil.isNotEmpty(orgPath)) {
                        selectActivity.onImagePickerSelected(TextUtils.isEmpty(editPath) ? orgPath : editPath);
                    } else {
                        selectActivity.imageSelectedCancel();
                    }
                } else {
                    selectActivity.imageSelectedCancel();
                }
                selectActivity.finish();

            } else if (requestCode == 272) {
                // Code 272 returns from the preview activity started in toTakePhotoPreview. The
                // flags are checked in order: retake reopens the camera, next delivers the path,
                // and edit opens the single-image editor. With no flag set, nothing happens.
                boolean isReCamera = data.getBooleanExtra("isReCamera", false);
                boolean isNext = data.getBooleanExtra("isNext", false);
                boolean isEdit = data.getBooleanExtra("isEdit", false);
                String path = data.getStringExtra("image-path");
                if (isReCamera ) {
                    startCamera();
                } else if (isNext) {
                    TakePhotoResultInfo infoData = new TakePhotoResultInfo();
                    infoData.setCameraImagePath(path);
                    selectActivity.logAllSelected(infoData);
                    if (TextUtils.isEmpty(path)) {
                        selectActivity.imageSelectedCancel();
                    } else {
                        selectActivity.onImagePickerSelected(path);
                    }
                    selectActivity.finish();
                } else if (isEdit) {
                    ImageInfo temp = new ImageInfo();
                    temp.allPath = path;
                    cameraCallEditImage(temp);
                }
            } else if (requestCode == 530) {
                // Code 530 comes from the multi-image editor opened by nextStep or cameraCallBack.
                // Each checked image whose id equals a result's picture id takes that result's
                // edit path; an empty edit path leaves the image's editPath unchanged.
                List<MultipleImagesEditImageModel> multipleImagesEditResult = (List<MultipleImagesEditImageModel>) data.getSerializableExtra("multiple_images_edit_result");

                if (multipleImagesEditResult != null) {
                    for (ImageInfo info: getAlbumConfig().checkedImages) {
                        for (MultipleImagesEditImageModel single : multipleImagesEditResult) {
                            if (info.id == single.getPicId() && StringUtil.isNotEmpty(single.getEditPath())) {
                                info.editPath = single.getEditPath();
                            }
                        }
                    }
                }

                // If the first result came from the camera, only its edited path is processed as a
                // camera photo. Otherwise the checked images, now carrying their edit paths, go to
                // selectResultHandler.
                if (multipleImagesEditResult != null && multipleImagesEditResult.size() > 0 && multipleImagesEditResult.get(0).isFromCamera()) {
                    cameraCallBackData(multipleImagesEditResult.get(0).getEditPath());
                } else {
                    selectResultHandler();
                }
            }
        } else if (resultCode == CTImageEditActivity.CAMERA_PHOTO_CLIP_CANCLE_RESULT_CODE) {
            // The editor's clip-cancel result code reopens the camera so the user can take the
            // photo again.
            startCamera();
        } else {
            LogUtil.e("Fragment onActivityResult", "RESULT_CANCELED==");
        }
    }

    private void cameraCallEditImage(final ImageInfo info) {
        // Opens the single-image editor with request code 295, whose result is handled in
        // onActivityResult, and removes the progress view.
        BCAlbumPreviewFragment.editImage(this, info, 295, true);
        mHandler.sendEmptyMessage(-1);
    }

    private void cameraCallBackData(final String imagePath) {
        // Builds one result for a camera photo. For /x/IMG_1.jpg the copies become
        // tempFolder/thumbnail_IMG_1.jpg and tempFolder/scaled_IMG_1.jpg.
        ArrayList<ImagePicker.ImageInfo> picList = new ArrayList<>();
        String thumbnailPath;
        String scaledPath;
        ImagePicker.ImageInfo tempInfo = new ImagePicker.ImageInfo();
        tempInfo.originImagePath = imagePath;
        String allPath = tempInfo.originImagePath;
        String fileName = MediaUtils.getFileName(allPath);
        thumbnailPath = tempFolder + File.separator + "thumbnail_" + fileName;
        scaledPath = tempFolder + File.separator + "scaled_" + fileName;
        // In mode 0, compression errors are swallowed and the item is still delivered with
        // whatever fields were set. In mode 1, an error sends WHAT_MSG_EXCEPTION instead; on
        // success only the scaled copy is uploaded. Other values do nothing.
        if (getAlbumConfig().isForceUpload() == 0) {
            try {
                tempInfo.thumbnailPath = ImageCompressUtil.createThumbnail(tempInfo.originImagePath, thumbnailPath, 100);
                tempInfo.imagePath = ImageCompressUtil.compressImage(tempInfo.originImagePath, scaledPath, getAlbumConfig().getMaxImageFileSize(), false);
                tempInfo.isFromCamera = true;
            } catch (Throwable e) {

            }
            picList.add(tempInfo);

            mHandler.sendEmptyMessage(-1);
            selectActivity.imageSelected(picList);
            selectActivity.finish();
        } else if (getAlbumConfig().isForceUpload() == 1) {
            try {
                tempInfo.thumbnailPath = ImageCompressUtil.createThumbnail(tempInfo.originImagePath, thumbnailPath, 100);
                tempInfo.imagePath = ImageCompressUtil.compressImage(tempInfo.originImagePath, scaledPath, getAlbumConfig().getMaxImageFileSize(), false);
                tempInfo.isFromCamera = true;
            } catch (Throwable e) {
                mHandler.sendEmptyMessage(WHAT_MSG_EXCEPTION);
                return;
            }
            picList.add(tempInfo);

            mHandler.sendEmptyMessage(-1);

            ArrayList<String> images = new ArrayList<>();

            images.add(picList.get(0).imagePath);

            uploadImage(images, getAlbumConfig().getBuChannel(), getAlbumConfig().isPublic(),
                    getAlbumConfig().isNeedPicInfo());
        }
    }

    /**
     * Opens the image editor in crop mode for a single image
     */
    public static void cropImage(Fragment fragment, String imagePath, boolean isFromCamera, AlbumCutConfig cutConfig) {
        // Without a cut config no editor is launched.
        if (cutConfig == null) {
            return;
        }
        CTImageEditImageModel imageModel = new CTImageEditImageModel();
        imageModel.setOrgImagePath(imagePath);
        List<CTImageEditImageModel> imageModels = new ArrayList<>();
        imageModels.add(imageModel);
        ImageEditOptions.Builder builder = new ImageEditOptions.Builder();
        builder.setImages(imageModels);
        builder.setPreview(isFromCamera);
        // 305 matches the crop branch in onActivityResult.
        builder.setIndex(305);
        CTImageEditClipConfig clipConfig = new CTImageEditClipConfig();
        clipConfig.setShowGuidelines(false);
        // Only the 1:1 and 4:3 scale types set a ratio type, while the config's aspect ratio is
        // applied in every case.
        if (cutConfig.getScaleType() == AlbumCutConfig.SCALE_TYPE.RATIO_1_1) {
            clipConfig.setRatioType(CTImageEditClipConfig.ImageClipRatioType.RATIO_1_1);
        }
        if (cutConfig.getScaleType() == AlbumCutConfig.SCALE_TYPE.RATIO_4_3) {
            clipConfig.setRatioType(CTImageEditClipConfig.ImageClipRatioType.RATIO_4_3);
        }
        clipConfig.setAspectRatio(cutConfig.getRatio());
        builder.setClipConfig(clipConfig);
        CTImageEditLauncher.launch(fragment, builder.build());
    }

    private BCAlbumPreviewFragment getPreviewFragment() {
        // Returns the attached preview fragment found under the tag used in onImageClick. It
        // returns null when detached, when none is found, or when the fragment is of another type.
        if (selectActivity == null || getActivity() == null || selectActivity.getSupportFragmentManager() == null) {
            return null;
        }

        Fragment preViewFragment = selectActivity.getSupportFragmentManager()
                .findFragmentByTag("PicPreViewFragment");
        if (preViewFragment != null && preViewFragment instanceof BCAlbumPreviewFragment) {
            return (BCAlbumPreviewFragment) preViewFragment;
        }else {
            return null;
        }
    }

    /**
     * Camera callback
     *
     * @param path
     */
    public void cameraCallBack(final String path, boolean isEdit) {

        // The branches are tried in order and the first that applies wins: crop (305), single edit
        // (295) unless a preview is due, the v2 multi editor, the older multi editor (530), the
        // take-photo preview (272), and finally direct delivery.
        TakePhotoResultInfo resultInfo = new TakePhotoResultInfo();
        resultInfo.setCameraImagePath(path);

        if (getAlbumConfig().getCutConfig() != null) {
            cropImage(this, path, true , getAlbumConfig().getCutConfig());

            selectActivity.logAllSelected(resultInfo);
            return;
        }

        // A preview happens only when a preview config exists and the caller passed isEdit true.
        // The system-camera callback passes false and the 9999 result passes true.
        int isPre = getAlbumConfig().getImageTakePreConfig() != null && isEdit ? 1 : 0;

        if (getAlbumConfig().isCanEditImage() && !StringUtil.emptyOrNull(path) && isPre == 0) {
            ImageInfo temp = new ImageInfo();
            temp.allPath = path;
            cameraCallEditImage(temp);

            selectActivity.logAllSelected(resultInfo);
            return;
        }

        // The v2 launcher receives the current checkedImages list and the activity's album
        // callback.
        if (ImageEditLauncher.launchMultiEdit(
                getActivity(),
                getAlbumConfig().getMultipleImagesEditConfigV2(),
                getAlbumConfig().checkedImages,
                selectActivity.getAlbumCallback())) {
            return;
        }

        if (getAlbumConfig().getMultipleImagesEditConfig() != null) {
            // The older editor gets a one-item list holding only the camera path, with the
            // from-camera flag set, so its 530 result is routed to cameraCallBackData.
            ArrayList<ImageInfo> images = new ArrayList<>();
            ImageInfo tempInfo = new ImageInfo();
            tempInfo.allPath = path;
            images.add(tempInfo);
            AlbumSession.openImageEditor(
                    this,
                    getAlbumConfig().getMultipleImagesEditConfig(),
                    images,
                    530,
                    true);
            return;
        }

        if (isPre != 0) {
            toTakePhotoPreview(path);
        } else {
            selectActivity.logAllSelected(resultInfo);
            cameraCallBackData(path);
        }
    }

    private void toTakePhotoPreview(final String path) {
        // Passes the photo path, the preview config and the edit permission to the preview
        // activity. Its answer returns as request 272.
        Intent mIntent = new Intent(selectActivity, BCCameraPreviewActivity.class);
        mIntent.putExtra("image-path", path);
        mIntent.putExtra("ImageTakePreConfig", getAlbumConfig().getImageTakePreConfig());
        mIntent.putExtra("isCanEditImage", getAlbumConfig().isCanEditImage());
        startActivityForResult(mIntent, 272);
        mHandler.sendEmptyMessage(-1);
    }


    public void cameraFilterCallBack(String cameraImagePath, String originalImagePath, String filterNameCn, int strength, String category, String tag) {
        // Removes the progress view, passes the filtered and original paths with the filter
        // details to the activity, then closes it.
        mHandler.sendEmptyMessage(-1);
        selectActivity.onImageFilterSelected(originalImagePath, cameraImagePath, filterNameCn, strength, category, tag);
        selectActivity.finish();
    }

    /**
     * set numbers
     */

    private void setPicSelectwNextText(int checkedCount) {
        // The count is shown in brackets only when positive: 3 gives "(3)" and 0 gives an empty
        // suffix.
        String num = "";
        if (checkedCount > 0) {
            num = "(" + checkedCount + ")";
        }
        pic_select_next_text.setText(getAlbumConfig().getNextText());
        pic_select_next_text_num.setText(num);
    }

    /**
     * Pop Window
     */
    private void showPopWindow() {
        long startTime = System.currentTimeMillis();
        // Returns early until the album list has initialised the pop-up. The arrow sits at 0
        // degrees while the list is open and at 180 degrees when it is closed.
        if (!mAlbumPopWindow.isInit()) {
            return;
        }
        if (mAlbumPopWindow.getVisibility() == View.VISIBLE) {
            pic_select_album_arrow.setRotation(180f);
            mAlbumPopWindow.setVisibility(View.GONE);
            return;
        }
        mAlbumPopWindow.setVisibility(View.VISIBLE);
        pic_select_album_arrow.setRotation(0f);
        mAlbumPopWindow.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View view, int position, long arg3) {
                // position indexes mAlbumInfos, the list the pop-up was initialised with. Picking
                // the album already shown does not reload.
                AlbumInfo item = mAlbumInfos.get(position);
                pic_select_album_arrow.setRotation(180f);
                pic_select_album_name.setText(item.displayName);
                if (albumId !=item.id) {

                    loadPicData(item);
                    pic_select_album_name.setTag(item.id);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                pic_select_album_arrow.setRotation(180f);
            }
        });

        // The logged time covers only this method's own work of toggling the pop-up and wiring the
        // listener.
        long loadingtime = System.currentTimeMillis() - startTime;
        HashMap<String, Object> ubtMap = new HashMap<>();
        ubtMap.put("biztype", getAlbumConfig().getBuChannel());
        ubtMap.put("mode", "picture");
        ubtMap.put("loadingtime", loadingtime);
        BaseCompUbt.logCode("c_album_change", ubtMap);
    }

    private void preloadAlbumList(){
        // Fetches the album list. The result is stored, and mHandler initialises the pop-up
        // through WHAT_MSG_INIT_PUP.
        ImageTaskLauncher.getInstance().launchAlbum(selectActivity, false, new AlbumListListener() {
            @Override
            public void postAlbumList(@Nullable LinkedList<AlbumInfo> albums) {
                LogUtil.e(TAG, "loadData page==" + albums.size());
                mAlbumInfos = albums;
                mHandler.sendEmptyMessage(WHAT_MSG_INIT_PUP);
            }
        });
    }

    /**
     * Album Callback
     */
    private void loadPicData(AlbumInfo item) {
        // Switching albums first clears the paging state and images, so loadData starts at page 0.
        // A null item selects the default listing with id 0 and the fallback name.
        resetPageIndex();
        if (item == null) {
            albumId = 0;
            mAlbumDisplayName = null;
        } else {
            albumId = item.id;
            mAlbumDisplayName = item.displayName;
            LogUtil.e(TAG, "Album getDisplayName " + item.displayName);
        }

        loadData(PAGE_INDEX, null);
    }

    /**
     * reset picture list
     */
    private void resetPageIndex() {
        // Clears the list in place, so the adapter and the preview, which share it, see it empty
        // until the next page arrives.
        PAGE_INDEX = 0;
        COUNT_NUM = 0;
        images.clear();
    }

    private int getRelPositionInPicPreView(int originPostion) {
        // With the camera cell shown, grid position 0 is the camera, so position n maps to images
        // index n - 1.
        if (this.isHideTakePhoto) {
            return originPostion; // camera hidden, do not select camera position
        } else {
            return originPostion - 1; // camera needed, need camera position
        }
    }
    /**
     * request Data
     */

    private void loadData(int page, final CallbackAdapter resultCallback) {

        LogUtil.e(TAG, "loadData page==" + page);

        // Paging stops when the pages already accepted cover the reported total. With COUNT_NUM
        // 120 and PAGE_NUM 50, pages 0, 1 and 2 load, then 3 × 50 = 150 > 120 ends paging. Before
        // the first result both values are 0, and 0 > 0 is false, so the first page always loads.
        if (PAGE_INDEX * PAGE_NUM > COUNT_NUM) {
            mHandler.sendEmptyMessage(-1);
            return;
        }
        final long startTime = System.currentTimeMillis();
        // Snapshot of the album id. Together with page, it lets the callback ignore a result that
        // arrives after the user switched albums or after another request advanced PAGE_INDEX.
        final int requestAlbumId = albumId;
        ImageTaskLauncher.getInstance().launchCamera(selectActivity, page,albumId, new ImageListListener() {
            @Override
            public void postMedia(@Nullable ArrayList<ImageInfo> medias, int count) {
                LogUtil.e(TAG, "postMedia list.medias==" + medias.size());
                LogUtil.e(TAG, "postMedia count==" + count);
                // Drops pages for another album or a page that has already been added.
                if (requestAlbumId != albumId || page != PAGE_INDEX) {
                    return;
                }

                // Each loaded item passes through the config's transCheckedImageInfo before it
                // joins the list.
                for (ImageInfo info : medias) {
                    getAlbumConfig().transCheckedImageInfo(info);
                }
                // Load time in seconds is logged only for the first page of a listing.
                if (PAGE_INDEX == 0){
                    double loadingtime = (System.currentTimeMillis() - startTime) / (double)1000;
                    HashMap<String, Object> loadingTimeTag = new HashMap<>();
                    loadingTimeTag.put("biztype", getAlbumConfig().getBuChannel());
                    loadingTimeTag.put("mode", "picture");
                    loadingTimeTag.put("loadingtime", String.valueOf(loadingtime));
                    BaseCompUbt.logCode("o_img_call", loadingTimeTag);
                }

                removeProcessView();
                // The total and the next page index come from this accepted result. New items are
                // appended, then the preview fragment (if attached) and the grid are refreshed
                // from the same list.
                COUNT_NUM = count;
                PAGE_INDEX++;
                images.addAll(medias);
                refreshPreviewmages();
                gridAdapter.notifyData(images);
                pic_select_image_recycler.setVisibility(View.VISIBLE);

                if (resultCallback != null) {
                    resultCallback.onResult();
                }
                mHandler.sendEmptyMessage(-1);
                // Clearing the flag here lets loadingImage start another full reload.
                isLoading = false;
            }

            @Override
            public boolean needFilter(String path) {
                return false;
            }
        });
    }

    private void refreshPreviewmages() {
        // Keeps an open preview in step with newly loaded pages.
        BCAlbumPreviewFragment previewFragment = getPreviewFragment();
        if (previewFragment != null) {
            previewFragment.refreshImages();
        }
    }

    private void loadMCDConfig() {
        // Requests the remote config category named in image_filter_st_cer; configCallBack parses
        // the answer.
        LogUtil.e(TAG, " loadConfig");
        CtripMobileConfigManager.getMobileConfigModelByCategoryWhenReady(image_filter_st_cer, configCallBack);
    }

    /**
     * start camera
     */

    public void startCamera() {
        // A mask image URL takes priority: the masked camera opens with request code 1111.
        if (!StringUtil.emptyOrNull(getAlbumConfig().getMaskImageUrl())) {
            Intent intent = new Intent(getActivity(), CtripCameraActivity.class);
            intent.putExtra("portrait_url", getAlbumConfig().getMaskImageUrl());
            startActivityForResult(intent, 1111);
        } else {
            // Judge whether Capability is supported or not
            try {
                // The system camera is used when there is no filter config, filtering is disabled
                // or the device is not supported. Its photo returns through the callback with
                // isEdit false.
                if (getAlbumConfig().getFilterConfig() == null || !FilterCapability.isFilterEnabled() || !FilterCapability.isDeviceSupported(getActivity())) {
                    AlbumFilterConfig config = new AlbumFilterConfig();
                    config.setSystemCamera(true);
                    CameraLauncher.openCamera(this, config, new TakePhotoCallbackAdapter() {
                        @Override
                        public void onTakePhotoResult(TakePhotoResultInfo resultData) {
                            super.onTakePhotoResult(resultData);
                            BCAlbumSelectImageFragment.this.cameraCallBack(resultData.getCameraImagePath(), false);
                        }
                    });
                    logSystemCameraPageCode();
                } else {
                    // Otherwise the filter camera starts with request code 9999. The biz type
                    // falls back to the bu channel when the static one is empty.
                    getAlbumConfig().getFilterConfig().setStartRequestCode(9999);
                    if (StringUtil.isEmpty(AlbumFilterConfig.getBizType())) {
                        getAlbumConfig().getFilterConfig().setBizType(getAlbumConfig().getBuChannel());
                    }
                    CameraLauncher.openCamera(BCAlbumSelectImageFragment.this, getAlbumConfig().getFilterConfig(), null);

                    HashMap<String, Object> ubt = new HashMap<>();
                    ubt.put("biztype", AlbumFilterConfig.getBizType());
                    BaseCompUbt.logCode("o_camera_call", ubt);
                }
            } catch (Throwable e) {
                // Any failure to launch shows a toast and logs the exception text and class.
                BaseCompToast.showToastRes(R.string.key_image_select_toast_camera_launch_fail);
                Map<String, Object> map = new HashMap<>();
                map.put("errorMsg", e.toString());
                map.put("e_class", e.getClass());
                UBTLogUtil.logDevTrace("o_open_system_camera_fail",map);
            }
        }
    }

    private void logSystemCameraPageCode(){
        Map<String, Object> map = new HashMap<>();
        map.put("type", "system");
        LogUtil.logPage("widget_img_take", map);
    }

    /**
     * upload image
     *
     * @param images
     * @param channel
     * @param isPublic
     * @param needExif
     */
    void uploadImage(ArrayList<String> images, String channel, boolean isPublic , boolean needExif) {

        // Each call creates a new dialog and uploader. The dialog's cancel stops every upload of
        // this uploader and resets the success count.
        mBCAlbumUploadDialog = new UploadProgressDialog();

        final BCFileUploader uploader = new BCFileUploader();

        mBCAlbumUploadDialog.setDialogListener(new UploadProgressDialog.UploadDialogListener() {
            @Override
            public void onShow() {
                BCAlbumSelectImageFragment.this.clearCompleteCount();
            }

            @Override
            public void onCancel() {
                mHandler.sendEmptyMessage(-1);
                mBCAlbumUploadDialog.dismiss();
                uploader.cancelAll();
                BCAlbumSelectImageFragment.this.clearCompleteCount();
            }

            @Override
            public void onFinish() {
                selectActivity.finish();
                BCAlbumSelectImageFragment.this.clearCompleteCount();
            }
        });
        // The dialog starts in status 1, with the batch size as its total.
        mBCAlbumUploadDialog.show(selectActivity, 1,
                images.size());

        ArrayList<BCFileUploader.ImageUploadOption> imageUploadOptions =
                new ArrayList<BCFileUploader.ImageUploadOption>();
        // One option per path, all sharing the channel, size limit, visibility and EXIF flag.
        for (String image : images) {
            BCFileUploader.ImageUploadOption imageUploadOption = new BCFileUploader.ImageUploadOption();
            imageUploadOption.channel = channel;
            imageUploadOption.maxSize = getAlbumConfig().getMaxImageFileSize();
            imageUploadOption.isPublic = isPublic;
            imageUploadOption.needExif = needExif;
            imageUploadOption.filePath = image;
            imageUploadOptions.add(imageUploadOption);
        }

        BCFileUploader.ExtraConfig extraConfig = new BCFileUploader.ExtraConfig();
        extraConfig.ubtMap.put("biztype", getAlbumConfig().getBuChannel());
        extraConfig.ubtMap.put("mode", "picture");

        // Concurrent uploads are turned on only in the test environment.
        if (Env.isTestEnv()) {
            extraConfig.isConcurrent = true;
        }
        uploader.uploadImages(imageUploadOptions, extraConfig,
                new BCFileUploader.UploadResultListener() {
                    @Override
                    public void onFileResult(BCFileUploader.UploadResultInfo result) {
                        // Only successful files advance the counter and the dialog's progress.
                        if (result != null && result.uploadResult) {
                            BCAlbumSelectImageFragment.this.completeCount++;
                            mBCAlbumUploadDialog.updateStatus(1,
                                    BCAlbumSelectImageFragment.this.completeCount);
                            Env.isTestEnv();
                        }
                    }

                    @Override
                    public void complete(ArrayList<BCFileUploader.UploadResultInfo> list) {
                        // Results are mapped, in list order, to local path, remote path and remote
                        // file name.
                        ArrayList<ImagePicker.ImageInfo> images = new ArrayList<ImagePicker.ImageInfo>();
                        for (int i = 0; i < list.size(); i++) {
                            ImagePicker.ImageInfo imageInfotemp = new ImagePicker.ImageInfo();
                            imageInfotemp.nativePath = list.get(i).localFilePath;
                            imageInfotemp.servicePath = list.get(i).remoteFilePath;
                            imageInfotemp.uploadedFileName = list.get(i).remoteFileName;

                            images.add(imageInfotemp);
                        }

                        // The batch counts as done only if every file succeeded. With 3 results
                        // and completeCount 3, the images go to the activity under status 2. With
                        // completeCount 2, the progress view is removed and status 3 is shown. The
                        // counter is reset either way.
                        if (BCAlbumSelectImageFragment.this.completeCount == list.size()) {
                            mBCAlbumUploadDialog.updateStatus(2, 0);
                            selectActivity.imageSelected(images);
                        } else {
                            mHandler.sendEmptyMessage(-1);
                            mBCAlbumUploadDialog.updateStatus(3, 0);
                        }
                        BCAlbumSelectImageFragment.this.completeCount = 0;

                    }
                });
    }

    /**
     * upload complete clear count
     */
    public void clearCompleteCount() {
        completeCount = 0;
    }

    /**
     * select result handle
     */
    private void selectResultHandler() {
        // Shows the progress view, then runs selectResult on a new HandlerThread named pic, so
        // thumbnail and compression work stays off mHandler's thread.
        mHandler.sendEmptyMessage(WHAT_MSG_START);
        thread = new HandlerThread("pic");
        thread.start();
        final Handler handler = new Handler(thread.getLooper()); // 新建HandlerThread后需要使用其Looper创建Handler
        handler.post(new Runnable() {
            @Override
            public void run() {
                selectResult();
            }
        });
    }

    /**
     * select result
     */

    private void selectResult() {
        // Builds one result per checked image, in selection order.
        ArrayList<ImagePicker.ImageInfo> images = new ArrayList<ImagePicker.ImageInfo>();
        try {
            for (ImageInfo imageInfo : getAlbumConfig().checkedImages) {
                ImagePicker.ImageInfo tempInfo = new ImagePicker.ImageInfo();
                tempInfo.originImagePath = imageInfo.allPath;
                String fileName = MediaUtils.getFileName(imageInfo.allPath);
                String thumbnailPath = tempFolder + "/thumbnail_" + fileName;
                String scaledPath = tempFolder + "/scaled_" + fileName;
                try {
                    // The im channel uses its own thumbnail helper; every other channel uses
                    // ImageCompressUtil with a size argument of 100.
                    if (!StringUtil.emptyOrNull(getAlbumConfig().getBuChannel()) && getAlbumConfig().getBuChannel().equals("im")) {
                        tempInfo.thumbnailPath = ImThumbnailUtil.createThumbnail(tempInfo.originImagePath, thumbnailPath);
                    } else {
                        tempInfo.thumbnailPath = ImageCompressUtil.createThumbnail(tempInfo.originImagePath, thumbnailPath, 100);
                    }
                    // An image edited in the multi editor keeps its edited file as the result and
                    // is not compressed again.
                    if (StringUtil.isNotEmpty(imageInfo.editPath)) {
                        tempInfo.imagePath = imageInfo.editPath;
                    } else {
                        tempInfo.imagePath = ImageCompressUtil.compressImage(tempInfo.originImagePath, scaledPath, getAlbumConfig().getMaxImageFileSize(), false);
                    }
                    tempInfo.localIdentifier = imageInfo.getLocalIdentifier();
                } catch (Throwable e) {

                }

                // A failure for one image is swallowed, and the item is still added with the
                // fields set before the error.
                images.add(tempInfo);

            }
            mHandler.sendEmptyMessage(-1);
            BaseCompLog.logInfo(TAG, "获取图片==回调" + images.size());

            // A single image with a cut config goes to the crop editor (305) instead of being
            // delivered. Otherwise the list is posted to mHandler as WHAT_MSG_RESULT.
            if (getAlbumConfig().getCutConfig() != null && images.size() == 1) {
                cropImage(this, images.get(0).originImagePath, false, getAlbumConfig().getCutConfig());
            } else {
                Message message = new Message();
                message.what = WHAT_MSG_RESULT;
                message.obj = images;
                mHandler.sendMessage(message);
            }

        } catch (Throwable e) {
            LogUtil.e(TAG, "获取图片==获取缩略图完成");
            LogUtil.e(TAG, "获取图片==获取缩略图完成" + e);
            mHandler.sendEmptyMessage(WHAT_MSG_EXCEPTION);
        } finally {
            // The thread is quit whether or not processing succeeded.
            thread.quit();
        }
    }

    String getCurrentSelectedAlbumName() {
        // With no album selected, a fixed label for the default listing is returned.
        return mAlbumDisplayName == null ? "所有照片" : mAlbumDisplayName;
    }

    int getImageCount() {
        // Counts only the images loaded so far, not the total in COUNT_NUM.
        return images.size();
    }

    public BCAlbumPreviewFragment getPicPreViewFragment(
            final int position, final View view) {
        // Wires a preview fragment to this grid. The preview reads the same images list and total,
        // asks this fragment for more pages, and reports check changes so the grid cell and finish
        // button update. position is an images index and view is the tapped cell.
        BCAlbumPreviewFragment picPreViewFragment = new BCAlbumPreviewFragment();

        picPreViewFragment.setPicPreViewListener(new AlbumViewCallback() {
            @Override
            public void itemClick(int docsId) {
                if (gridAdapter != null) {
                    LogUtil.e("PicSelectActivity", "itemClick==" + docsId);
                    // docsId is used directly as an adapter position for the rebind.
                    gridAdapter.notifyItemChanged(docsId);
                    reFreshSelectData(getAlbumConfig().checkedImages);
                }
            }

            @Override
            public void reloadListItemImage(int docsId) {
                if (gridAdapter != null) {
                    LogUtil.e("PicSelectActivity", "reloadListItemImage==" + docsId);
                    gridAdapter.notifyItemChanged(docsId);
                }
            }

            @Override
            public void onLoadMore() {
                // Uses the same paging state as the grid's scroll listener, with a callback that
                // does nothing.
                loadData(PAGE_INDEX,new CallbackAdapter() {
                    @Override
                    public void onResult() {
                    }
                });
            }

            @Override
            public int getImageCount() {
                // The total reported by the media query, which can be larger than the number of
                // images loaded so far.
                return COUNT_NUM;
            }

            @Override
            public int getImagePosition() {
                return position;
            }

            @Override
            public ArrayList<ImageInfo> getImages() {
                return images;
            }

            @Override
            public View getSelectView() {
                return view;
            }

            @Override
            public String getAlbumName() {
                return getCurrentSelectedAlbumName();
            }
        });

        return picPreViewFragment;
    }

    @Override
    public boolean onBack() {
        LogUtil.e("PicSelectActivity", "onBack==SelectImageFragment");
        // Back is always consumed: it logs, cancels the pick and closes the activity.
        onBackEvents();
        return true;
    }

    @Override
    public void onSaveInstanceState(Bundle info) {
        super.onSaveInstanceState(info);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (gridAdapter != null) {
            // Cell size is recomputed and every cell rebound after a configuration change.
            gridAdapter.resetCellSize();
            gridAdapter.notifyDataSetChanged();
        }
    }

    /**
     * refresh select data
     *
     * @param checkImages
     */
    public void reFreshSelectData(ArrayList<ImageInfo> checkImages) {
        // The finish button is clickable and shows the count only while something is checked.
        if (getAlbumConfig().checkedImages.size() > 0) {
            ((View) pic_select_next).setClickable(true);
            ((View) pic_select_next).setBackgroundResource(R.drawable.bc_album_title_next_btn);
            setPicSelectwNextText(getAlbumConfig().checkedImages.size());
        } else {
            ((View) pic_select_next).setClickable(false);
            ((View) pic_select_next).setBackgroundResource(R.drawable.bc_album_title_next_forbidden_btn);
            setPicSelectwNextText(0);
        }

        // Below one less than the limit, only the cells of checked images are rebound, using the
        // adapter position saved by selectPic; a position of -1 is skipped. At or above that
        // count, every visible cell is rebound. With a limit of 9, counts 0 to 7 take the first
        // path and 8 or 9 the second; with a limit of 1, the second path is always taken.
        if (getAlbumConfig().checkedImages.size() < getAlbumConfig().getMaxCount() - 1) {
            if (checkImages != null) {
                for (ImageInfo imageInfo : checkImages) {
                    LogUtil.e(TAG, "imageInfo.position=" + "reFreshSelectData=" + imageInfo.position);
                    LogUtil.e(TAG, "imageInfo.position=" + "reFreshSelectData AlbumConfig.getSelectorNumber(info)=" + getAlbumConfig().getSelectorNumber(imageInfo));
                    if (imageInfo.position != -1) {
                        gridAdapter.notifyItemChanged(imageInfo.position);
                    }
                }
            }
        } else {
            refreshSelection();
        }
    }

    /**
     * refresh select
     */
    public void refreshSelection() {
        GridLayoutManager gridLayoutManager = (GridLayoutManager) pic_select_image_recycler.getLayoutManager();
        // Rebinds each cell from the first to the last visible position inclusive. Nothing happens
        // when either position is NO_POSITION, as with an empty grid.
        int firstVisibleItemPosition = gridLayoutManager.findFirstVisibleItemPosition();
        int lastVisibleItemPosition = gridLayoutManager.findLastVisibleItemPosition();
        if (firstVisibleItemPosition != RecyclerView.NO_POSITION
                && lastVisibleItemPosition != RecyclerView.NO_POSITION) {

            for (int i = firstVisibleItemPosition; i <= lastVisibleItemPosition; i++) {
                gridAdapter.notifyItemChanged(i);
            }
        }
    }

}
