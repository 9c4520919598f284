/*
 * Drives the media-permission flow for a SelectMediaListFragment. It reads the status of the
 * picker permission set, requests permissions when needed, and passes the resulting status to
 * onMediaPermissionResultFilter, which updates the add-more button, then the permission tip, then
 * the fragment itself. initRequestPermission starts the flow. onResume re-checks the status and
 * re-runs the filter when it differs from mLastPermissionStatus, or when the user came back from
 * the settings dialog still with NO_PERMISSION. mLastPermissionStatus and
 * isBackFromDialogGoSettingPermissions are shared by the request callbacks, the settings dialog
 * and onResume.
 */
package ctrip.business.pic.album.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import ctrip.base.ui.mediatools.language.MediaToolsLanguageData;
import ctrip.base.ui.mediatools.language.MediaToolsLanguageManager;
import ctrip.base.ui.mediatools.styleimpl.permission.MediaToolsPermissionsManager;
import ctrip.base.ui.mediatools.styleimpl.permission.OnRequestPermissionsCallback;
import ctrip.base.ui.mediatools.styleimpl.permission.RequestPermissionsParam;
import ctrip.base.ui.mediatools.util.CTMediaToolsPermissionsUtilV2;
import ctrip.base.ui.mediatools.util.CTMediaToolsTargetSDKAdapterUtil;
import ctrip.base.ui.mediatools.widget.CTMediaPermissionTip;
import ctrip.business.pic.album.utils.PicSelectLogUtil;
import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.util.threadUtils.ThreadUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 媒体权限相关实现
 */
public class SelectMediaPermissionsHelper {

    /**
     * Passed to every PatchProxy.proxy call. When the result reports isSupported, the method
     * returns at once (with the proxied result where it has one) and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Permission names for PickerType.ALL, fixed in the constructor. The public entry points and
     * the add-more button logic return early while it is null.
     */
    private final String[] mPickerPermission;
    /**
     * Read from the fragment when the helper is built. It serves as the dialog context, the
     * permanent-refusal check and the target for opening settings.
     */
    private final Activity mActivity;
    /**
     * The helper holds only one dialog at a time. It is dismissed before a new one is built, and
     * again in onResume once the status has query permission.
     */
    private AlertDialog mCustomPermissionDialog;
    /**
     * Stays null until initRequestPermission or onResume assigns it. onResume compares each fresh
     * status against it to detect a change.
     */
    private CTMediaToolsPermissionsUtilV2.PermissionStatus mLastPermissionStatus = null;
    private final SelectMediaListFragment mMediaListFragment;
    /**
     * Set only by the dialog's positive button. The next onResume reads it and then clears it.
     */
    private boolean isBackFromDialogGoSettingPermissions; //从弹框去设置返回

    /**
     * getActivity is read here, once, so the fragment should already be attached when the helper
     * is created.
     */
    public SelectMediaPermissionsHelper(SelectMediaListFragment fragment) {
        mMediaListFragment = fragment;
        mActivity = fragment.getActivity();
        mPickerPermission = CTMediaToolsPermissionsUtilV2.getOpenMediaPickerImagePermissions(CTMediaToolsPermissionsUtilV2.PickerType.ALL);
    }

    /**
     * 隐藏自定义弹窗
     */
    private void dismissCustomPermissionDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 62863, new Class[0]).isSupported) {
            return;
        }
        // The isShowing check ensures that only a visible dialog is dismissed. A null field means
        // no dialog has been built yet.
        if (mCustomPermissionDialog != null && mCustomPermissionDialog.isShowing()) {
            mCustomPermissionDialog.dismiss();
        }
    }

    /**
     * 获取应用名称
     *
     * @return 当前应用名称
     */
    private static String getCurrentAppName() {
        // This method is static, so the proxy receives a null target and true as the static flag.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 62868, new Class[0]);
        if (result.isSupported) {
            return (String) result.result;
        }
        String appName = null;
        try {
            // The label comes from the application info of the current package. Any Throwable
            // during the lookup is swallowed, and appName stays null.
            CharSequence label = FoundationContextHolder.context.getPackageManager().getApplicationInfo(FoundationContextHolder.context.getPackageName(), PackageManager.GET_META_DATA).loadLabel(FoundationContextHolder.context.getPackageManager());
            if (label != null) {
                appName = label.toString();
            }
        } catch (Throwable ignored) {
        }
        // The result is never null, because it falls back to an empty string. That matters because
        // it is used as a String.format argument in the dialog title.
        return appName == null ? "" : appName;
    }

    /**
     * 获取日志公共参数
     */
    private Map<String, Object> getLogBaseMap() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 62869, new Class[0]);
        if (result.isSupported) {
            return (Map) result.result;
        }
        // Without a fragment, a new empty map is returned, so the logging calls always receive a
        // map.
        if (mMediaListFragment != null) {
            return mMediaListFragment.getLogBaseMap();
        }
        return new HashMap();
    }

    /**
     * 根据权限状态做相应的资源处理及列表刷新
     */
    private void onMediaPermissionResultFilter(CTMediaToolsPermissionsUtilV2.PermissionStatus permissionResult) {
        if (PatchProxy.proxy(new Object[]{permissionResult}, this, changeQuickRedirect, false, 62864, new Class[]{CTMediaToolsPermissionsUtilV2.PermissionStatus.class}).isSupported) {
            return;
        }
        if (mMediaListFragment == null) {
            return;
        }
        // The order is fixed: the button and the tip are updated for the status before the
        // fragment reacts to it.
        showAddMoreButtonWidgetIfNeed(permissionResult);
        showMediaPermissionTipIfNeed(permissionResult);
        mMediaListFragment.onMediaPermissionResult(permissionResult);
    }

    /**
     * 添加/更多 按钮控件
     */
    private void showAddMoreButtonWidgetIfNeed(CTMediaToolsPermissionsUtilV2.PermissionStatus permissionStatus) {
        if (PatchProxy.proxy(new Object[]{permissionStatus}, this, changeQuickRedirect, false, 62866, new Class[]{CTMediaToolsPermissionsUtilV2.PermissionStatus.class}).isSupported) {
            return;
        }
        if (mPickerPermission == null || mMediaListFragment == null) {
            return;
        }
        //所选媒体权限拿不到的时候显示
        View picSelectAddMoreButtonWidget = mMediaListFragment.getPicSelectAddMoreButtonWidget();
        if (picSelectAddMoreButtonWidget == null) {
            return;
        }
        // The button appears only for PART_AGREE. Every other status hides it and removes the
        // extra list margin.
        if (permissionStatus == CTMediaToolsPermissionsUtilV2.PermissionStatus.PART_AGREE) {
            picSelectAddMoreButtonWidget.setOnClickListener(new View.OnClickListener() {

                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 62878, new Class[]{View.class}).isSupported) {
                        return;
                    }
                    // A click logs the event and requests the same permission set again. The
                    // callback re-checks the status and re-runs the filter, so the button hides if
                    // the status is no longer PART_AGREE.
                    PicSelectLogUtil.logClickAddPhotoBtn(getLogBaseMap());
                    MediaToolsPermissionsManager.requestPermissions(mMediaListFragment, new RequestPermissionsParam(mPickerPermission, null, false, true), new OnRequestPermissionsCallback() {

                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onRequestPermissionsResult() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 62879, new Class[0]).isSupported) {
                                return;
                            }
                            // Setting this static flag lets initRequestPermission later skip the
                            // request when the status already has query permission.
                            CTMediaPermissionTip.hasShowSystemPermissionDialog = true;
                            mLastPermissionStatus = CTMediaToolsPermissionsUtilV2.checkMediaPermissionStatus(mPickerPermission);
                            onMediaPermissionResultFilter(mLastPermissionStatus);
                        }
                    });
                }
            });
            picSelectAddMoreButtonWidget.setVisibility(View.VISIBLE);
            PicSelectLogUtil.logShowAddPhotoBtn(getLogBaseMap());
            // The margin is the bottom margin plus the button height, so the list ends above the
            // button. For example, dimensions of 16px and 48px give 64px.
            int listBottomMargin = picSelectAddMoreButtonWidget.getContext().getResources().getDimensionPixelOffset(R.dimen.common_pic_select_add_more_margin_bottom)
                    + picSelectAddMoreButtonWidget.getContext().getResources().getDimensionPixelOffset(R.dimen.common_pic_select_add_more_height);
            mMediaListFragment.setListContentMarginBottom(listBottomMargin);
        } else {
            picSelectAddMoreButtonWidget.setVisibility(View.GONE);
            // Resetting the margin to 0 keeps a hidden button from leaving an empty gap under the
            // list.
            mMediaListFragment.setListContentMarginBottom(0);
        }
    }

    /**
     * 媒体权限提示
     */
    private void showMediaPermissionTipIfNeed(CTMediaToolsPermissionsUtilV2.PermissionStatus permissionStatus) {
        if (PatchProxy.proxy(new Object[]{permissionStatus}, this, changeQuickRedirect, false, 62867, new Class[]{CTMediaToolsPermissionsUtilV2.PermissionStatus.class}).isSupported) {
            return;
        }
        if (mMediaListFragment == null) {
            return;
        }
        // The tip is updated only when isSDKAndTargetSdkVersionAbove34 is true and the fragment
        // exposes a tip view.
        if (CTMediaToolsTargetSDKAdapterUtil.isSDKAndTargetSdkVersionAbove34() && mMediaListFragment.getMediaPermissionTip() != null) {
            mMediaListFragment.getMediaPermissionTip().checkPermissionsStatus(permissionStatus, getLogBaseMap());
        }
    }

    /**
     * Returns the field itself, so callers share the array built in the constructor.
     */
    public String[] getPickerPermission() {
        return mPickerPermission;
    }

    /**
     * 设备相册权限申请
     */
    public void initRequestPermission() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 62862, new Class[0]).isSupported) {
            return;
        }
        if (mPickerPermission == null || mMediaListFragment == null) {
            return;
        }
        mLastPermissionStatus = CTMediaToolsPermissionsUtilV2.checkMediaPermissionStatus(mPickerPermission);
        PicSelectLogUtil.logInitPermissionInfo(getLogBaseMap(), mPickerPermission);
        // No request is made when the status is ALL_AGREE, or when isSDKAndTargetSdkVersionAbove34
        // is true, the status has query permission and the system dialog has already been shown.
        // In those cases the current status is applied directly.
        if ((CTMediaToolsTargetSDKAdapterUtil.isSDKAndTargetSdkVersionAbove34() && CTMediaToolsPermissionsUtilV2.hasQueryPermission(mLastPermissionStatus) && CTMediaPermissionTip.hasShowSystemPermissionDialog)
                || mLastPermissionStatus == CTMediaToolsPermissionsUtilV2.PermissionStatus.ALL_AGREE) {
            onMediaPermissionResultFilter(mLastPermissionStatus);
        } else {
            MediaToolsPermissionsManager.requestPermissions(mMediaListFragment, new RequestPermissionsParam(mPickerPermission, null, false, true), new OnRequestPermissionsCallback() {

                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onRequestPermissionsResult() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 62874, new Class[0]).isSupported) {
                        return;
                    }
                    CTMediaPermissionTip.hasShowSystemPermissionDialog = true;
                    mLastPermissionStatus = CTMediaToolsPermissionsUtilV2.checkMediaPermissionStatus(mPickerPermission);
                    // The settings dialog appears only for NO_PERMISSION combined with a permanent
                    // refusal. Any other status, including a fresh NO_PERMISSION, goes straight to
                    // the filter.
                    if (mLastPermissionStatus == CTMediaToolsPermissionsUtilV2.PermissionStatus.NO_PERMISSION
                            && CTMediaToolsPermissionsUtilV2.checkMediaPermissionPermanentRefusal(mActivity, mPickerPermission)) {
                        //显示去设置权限弹框
                        ThreadUtils.runOnUiThread(new Runnable() {

                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void run() {
                                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 62875, new Class[0]).isSupported) {
                                    return;
                                }
                                // With a null activity, no dialog is shown and the filter is not
                                // run for this result.
                                if (mActivity != null) {
                                    dismissCustomPermissionDialog();
                                    //展示弹窗
                                    mCustomPermissionDialog = new AlertDialog.Builder(mActivity).setTitle(String.format(MediaToolsLanguageManager.getLanguageText(MediaToolsLanguageData.getUseAlbumTipsTitleTextData()), getCurrentAppName())).setMessage(MediaToolsLanguageManager.getLanguageText(CTMediaToolsTargetSDKAdapterUtil.isSDKAndTargetSdkVersionAbove34() ? MediaToolsLanguageData.getUseAlbumImagevideoTipsTitleMessageData() : MediaToolsLanguageData.getUseAlbumStorageTipsTitleMessageData())).setPositiveButton(MediaToolsLanguageManager.getLanguageText(MediaToolsLanguageData.getGoSettingTextData()), new DialogInterface.OnClickListener() {

                                        public static ChangeQuickRedirect changeQuickRedirect;

                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            if (PatchProxy.proxy(new Object[]{dialog, Integer.valueOf(which)}, this, changeQuickRedirect, false, 62877, new Class[]{DialogInterface.class, Integer.TYPE}).isSupported) {
                                                return;
                                            }
                                            // The positive button opens settings and sets the
                                            // flag, but does not run the filter. onResume applies
                                            // the new status when the user returns.
                                            CTMediaToolsPermissionsUtilV2.goSettingPermissions(mActivity);
                                            isBackFromDialogGoSettingPermissions = true;
                                        }
                                    }).setNegativeButton(MediaToolsLanguageManager.getLanguageText(MediaToolsLanguageData.getKnowTextData()), new DialogInterface.OnClickListener() {

                                        public static ChangeQuickRedirect changeQuickRedirect;

                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            if (PatchProxy.proxy(new Object[]{dialog, Integer.valueOf(which)}, this, changeQuickRedirect, false, 62876, new Class[]{DialogInterface.class, Integer.TYPE}).isSupported) {
                                                return;
                                            }
                                            // The negative button applies the stored NO_PERMISSION
                                            // status as it is.
                                            onMediaPermissionResultFilter(mLastPermissionStatus);
                                        }
                                    }).setCancelable(false).create();
                                    mCustomPermissionDialog.show();
                                }
                            }
                        });
                    } else {
                        onMediaPermissionResultFilter(mLastPermissionStatus);
                    }
                }
            });
        }
    }

    /**
     * Re-checks the permission status each time the fragment resumes. The filter runs only for a
     * change or a return from settings, so unchanged resumes do not reload the list.
     */
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 62865, new Class[0]).isSupported) {
            return;
        }
        if (mPickerPermission == null || mMediaListFragment == null) {
            return;
        }
        CTMediaToolsPermissionsUtilV2.PermissionStatus permissionStatus = CTMediaToolsPermissionsUtilV2.checkMediaPermissionStatus(mPickerPermission);
        // Example: the dialog led to settings and the status is still NO_PERMISSION.
        // mLastPermissionStatus is equal, but this flag forces the filter to run so the empty
        // state appears.
        boolean isShowAllPermissionEmptyWidget = isBackFromDialogGoSettingPermissions && permissionStatus == CTMediaToolsPermissionsUtilV2.PermissionStatus.NO_PERMISSION;
        //已显示权限空态控件时不再重复处理
        if (isShowAllPermissionEmptyWidget && mMediaListFragment.isShowingEmptyStateWidget()) {
            isShowAllPermissionEmptyWidget = false;
        }
        // The flag is cleared on every resume, so only the first resume after the dialog counts.
        isBackFromDialogGoSettingPermissions = false;
        //权限发生变化，通知重新加载资源列表
        if (mLastPermissionStatus != permissionStatus || isShowAllPermissionEmptyWidget) {
            //获取新的状态
            mLastPermissionStatus = permissionStatus;
            // The status is stored before filtering, so the next resume compares against it.
            onMediaPermissionResultFilter(permissionStatus);
        }
        // Once permission has been granted (for example in settings), any settings dialog still
        // open is closed.
        if (CTMediaToolsPermissionsUtilV2.hasQueryPermission(mLastPermissionStatus)) {
            dismissCustomPermissionDialog();
        }
    }
}
