/*
 * Describes one permission tip: a type, a title, body text and an icon resource, all fixed at
 * construction and read through getters by the dialog. Both constructors map the type to a title
 * and icon with the same switch and then append a fixed suffix to any non-empty title. The
 * one-argument form also supplies built-in body text, while the two-argument form takes the body
 * from the caller. INVALID is the only type without a case, so it keeps an empty title, gets no
 * suffix, and is skipped by the dialog.
 */
package ctrip.android.basebusiness.permission.dialog;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.train.R;

public class CTPermissionTipInfoMode {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 权限类型
     */
    public enum PermissionTypeEnum {
        /**
         * 无效，默认
         */
        INVALID,
        /**
         * 存储
         */
        STORAGE,
        /**
         * 麦克风录音
         */
        RECORD_AUDIO,
        /**
         * 日历
         */
        CALENDAR,
        /**
         * 相机
         */
        CAMERA,
        /**
         * 电话
         */
        CALL_PHONE,
        /**
         * 定位
         */
        LOCATION,
        /**
         * 设备信息
         */
        DEVICE_INFO,
        /**
         * 图片位置信息
         */
        MEDIA_LOCATION;

        public static ChangeQuickRedirect changeQuickRedirect;
    }

    /**
     * Starts empty, so a type that reaches default keeps "" and the suffix step below is skipped.
     */
    private String title = "";
    /**
     * The one-argument constructor sets either built-in text or "", while the two-argument
     * constructor stores the caller's value, which may be null.
     */
    private String content;
    /**
     * Remains 0 when the type reaches default, since no case assigns it.
     */
    private int iconRes;
    private PermissionTypeEnum permissionType;

    /**
     * Switching on a null type throws NullPointerException, so permissionType must be non-null
     * here and in the other constructor.
     */
    public CTPermissionTipInfoMode(final PermissionTypeEnum permissionType) {
        this.permissionType = permissionType;
        content = "";
        switch (permissionType) {
            // Several types share icons: MEDIA_LOCATION reuses the storage icon, and DEVICE_INFO
            // and CALL_PHONE both use the phone icon.
            case MEDIA_LOCATION:
                title = "图片位置信息";
                content = "丰富点评和足迹内容、发送社区动态、客服咨询及图片识别";
                iconRes = R.drawable.common_permission_tip_storage_icon;
                break;
            case CALENDAR:
                title = "日历";
                content = "写入日历实现出行或抢票前的提醒";
                iconRes = R.drawable.common_permission_tip_calendar_icon;
                break;
            case STORAGE:
                title = "存储";
                content = "添加存储的图片或视频来丰富点评内容、发送社区动态、客服咨询、图片识别等";
                iconRes = R.drawable.common_permission_tip_storage_icon;
                break;
            case DEVICE_INFO:
                title = "设备信息";
                content = "实现信息推送，保障账户和交易安全";
                iconRes = R.drawable.common_permission_tip_phone_icon;
                break;
            case CAMERA:
                title = "相机";
                content = "实现拍摄、扫码、扫描证件等功能";
                iconRes = R.drawable.common_permission_tip_camera_icon;
                break;
            case RECORD_AUDIO:
                title = "麦克风";
                content = "录制音频及发送语音";
                iconRes = R.drawable.common_permission_tip_microphone_icon;
                break;
            case CALL_PHONE:
                title = "拨打电话";
                content = "直接拨打电话，方便联系客服";
                iconRes = R.drawable.common_permission_tip_phone_icon;
                break;
            case LOCATION:
                title = "位置信息";
                content = "推荐附近的优质旅游资源";
                iconRes = R.drawable.common_permission_tip_location_icon;
                break;
            // Only INVALID reaches this branch, leaving title "", content "" and iconRes 0.
            default:
                this.permissionType = PermissionTypeEnum.INVALID;
                break;
        }
        // Example: for CAMERA the title becomes the camera label followed by the suffix; for
        // INVALID the title stays "" and nothing is appended.
        if (!TextUtils.isEmpty(title)) {
            title += "权限使用说明";
        }
    }

    /**
     * The body text comes from the caller and is stored as given, null included. Types without
     * a case here fall to default and become INVALID, and the dialog will not show them.
     */
    public CTPermissionTipInfoMode(final PermissionTypeEnum permissionType, String content) {
        // The switch below sets only title and icon, so the body shown is exactly the caller's
        // content.
        this.permissionType = permissionType;
        this.content = content;
        switch (permissionType) {
            case MEDIA_LOCATION:
                title = "图片位置信息";
                iconRes = R.drawable.common_permission_tip_storage_icon;
                break;
            case CALENDAR:
                title = "日历";
                iconRes = R.drawable.common_permission_tip_calendar_icon;
                break;
            case STORAGE:
                title = "存储";
                iconRes = R.drawable.common_permission_tip_storage_icon;
                break;
            case DEVICE_INFO:
                title = "设备信息";
                iconRes = R.drawable.common_permission_tip_phone_icon;
                break;
            case CAMERA:
                title = "相机";
                iconRes = R.drawable.common_permission_tip_camera_icon;
                break;
            case RECORD_AUDIO:
                title = "麦克风";
                iconRes = R.drawable.common_permission_tip_microphone_icon;
                break;
            case CALL_PHONE:
                title = "拨打电话";
                iconRes = R.drawable.common_permission_tip_phone_icon;
                break;
            case LOCATION:
                title = "位置信息";
                iconRes = R.drawable.common_permission_tip_location_icon;
                break;
            default:
                this.permissionType = PermissionTypeEnum.INVALID;
                break;
        }
        // Same suffix rule as the one-argument constructor: only a non-empty title is extended.
        if (!TextUtils.isEmpty(title)) {
            title += "权限使用说明";
        }
    }

    public String getContent() {
        return content;
    }

    public int getIconRes() {
        return iconRes;
    }

    /**
     * Returns INVALID for any tip that fell to default, which the dialog uses to drop it.
     */
    public PermissionTypeEnum getPermissionType() {
        return permissionType;
    }

    public String getTitle() {
        return title;
    }
}
