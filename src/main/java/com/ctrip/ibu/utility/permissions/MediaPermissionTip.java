/*
 * Banner that appears only when the app holds partial, user-selected media access instead of full
 * read access, and that opens the app's system settings when tapped. handlePermission packs the
 * current image, video and partial grants into a small decimal code, and init shows and builds the
 * banner or hides it. onResume compares that code with the stored permissionStatus to spot a
 * change and re-runs init through refresh. An application-wide lifecycle callback, registered in
 * init and removed on detach, sets hasStop when the host activity stops, so a hidden banner is
 * rebuilt after the user returns from settings. The type (all, image or video) decides which
 * grants count.
 */
package com.ctrip.ibu.utility.permissions;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.ctrip.ibu.framework.baseview.widget.IbuFontUtils;
import com.ctrip.ibu.framework.common.trace.ubt.UbtUtil;
import com.ctrip.ibu.framework.util.DimenUtil;
import com.ctrip.ibu.localization.Shark;
import com.ctrip.ibu.localization.site.IBULocaleManager;
import com.ctrip.ibu.utility.ContextHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.eltatro.train.R.ViewIds;

import java.util.HashMap;
import java.util.Map;

/**
 * 媒体读取权限管理时部分资源可访问提示控件,会自动监听整体权限
 */
public class MediaPermissionTip extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 当前状态
     */
    private int status = 0;
    /**
     * 类型
     * all image video
     */
    private String type = "all";

    /**
     * 是否前往过设置
     */
    private boolean hasJumpToSetting = false;
    /**
     * 权限数值
     * 用于判断权限变化
     * 个位为局部权限 0,未授权 1,限制授权
     * 十位为视频权限(版本号13+) 0,未授权 1,已授权
     * 百位为图片权限(版本号13+) 0,未授权 1,已授权
     */
    private int permissionStatus = -1;
    /**
     * 是否调用过onStop
     */
    private boolean hasStop = false;

    /**
     * Optional extra fields sent with the click trace; when null, only the dev trace is logged.
     */
    private Map<String, Object> logMap;

    /**
     * Activity life cycle observer
     */
    private Application.ActivityLifecycleCallbacks callback;

    /**
     * 判断局部授权后读取权限是否授权
     * @return int[]
     * [是否授权(仅限局部权限 1 表示以授权局部权限),当前权限]
     */
    private int[] handlePermission() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18551, new Class[0]);
        if (proxyResult.isSupported) {
            return (int[]) proxyResult.result;
        }
        // Decimal code of the grants: hundreds digit 1 if images are granted, tens digit 1 if
        // videos are granted, units digit 1 only when partial access stands in for the needed full
        // grants.
        int flag = 0,imageHasPermission=0,videoHasPermission=0,partialPermission=0;
        boolean imageAllPermission = false;
        boolean videoAllPermission = false;
        boolean noReadPermission;

        // The type selects which full grants are checked; any value other than image or video
        // falls into the combined default case.
        switch (type) {
            case "image":
                //判断图片权限
                if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_DENIED) {
                    imageAllPermission = true;
                }
                // The variables named AllPermission are true when the permission is denied, so a
                // denied image grant adds 0 and a granted one adds 100.
                imageHasPermission=(imageAllPermission?0:1)*100;
                noReadPermission = imageAllPermission;
                break;
            case "video":
                //判断视频权限
                if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_MEDIA_VIDEO) == PackageManager.PERMISSION_DENIED) {
                    videoAllPermission = true;
                }
                videoHasPermission=(videoAllPermission?0:1)*10;
                noReadPermission = videoAllPermission;
                break;
            default:
                //判断图片权限
                if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_DENIED) {
                    imageAllPermission = true;
                }
                //判断视频权限
                if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_MEDIA_VIDEO) == PackageManager.PERMISSION_DENIED) {
                    videoAllPermission = true;
                }
                videoHasPermission=(videoAllPermission?0:1)*10;
                imageHasPermission=(imageAllPermission?0:1)*100;
                // For the combined type, full access is treated as missing only when both images
                // and videos are denied; either one granted keeps flag at 0.
                noReadPermission = imageAllPermission && videoAllPermission;
                break;
        }
        // Partial access is counted from READ_MEDIA_VISUAL_USER_SELECTED, checked for every type.
        partialPermission=ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED) == PackageManager.PERMISSION_GRANTED ?1:0;
        //仅在所需读取权限均未授权且已授予局部权限时视为局部授权
        if (partialPermission == 1 && noReadPermission){
            flag=1;
        }


        // Example: type all, images and videos denied, partial granted gives flag 1 and code 1;
        // images granted, videos denied gives flag 0 and code 100, so the banner stays hidden.
        return new int[]{flag,flag+videoHasPermission+imageHasPermission};
    }

    public MediaPermissionTip(Context context) {
        super(context);
        init();
    }

    public MediaPermissionTip(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Only this constructor reads the type, from the first styleable attribute; the others keep
     * all. init runs before the read, so the first check uses all, and refresh or setType apply
     * the read value.
     */
    public MediaPermissionTip(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
        TypedArray attributes = context.obtainStyledAttributes(attrs, com.ctrip.ibu.tripuikit.R.styleable.MediaPermissionTip);
        type = attributes.getString(0);
    }

    private void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18549, new Class[0]).isSupported) {
            return;
        }
        // Index 0 decides visibility; index 1 is saved as the baseline that onResume compares
        // against.
        boolean b = handlePermission()[0] == 1;
        permissionStatus = handlePermission()[1];
        // Registers the lifecycle callback at most once per instance, even though init runs again
        // on each refresh.
        initActivityStatusListener();
        // Hidden: status returns to 0, so the next time partial access is seen the banner is built
        // again.
        if (!b) {
            setVisibility(GONE);
            status = 0;
        } else if (status == 0) {
            setVisibility(VISIBLE);
            status = 1;

            // Exposure trace carrying the current type, sent once each time the banner changes
            // from hidden to shown.
            HashMap<String, Object> map = new HashMap<>(1);
            map.put("type", type);
            UbtUtil.logDevTrace("trip_permission_exposure", map);

            setBackgroundColor(getContext().getColor(R.color.color_FFF3EB));
            setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // 12dp of padding on every side of the banner.
            setPadding(DimenUtil.dp2px(getContext(), 12), DimenUtil.dp2px(getContext(), 12), DimenUtil.dp2px(getContext(), 12), DimenUtil.dp2px(getContext(), 12));

            // Settings button: 13dp text in a rounded, 1dp outlined box with 12dp by 7dp inner
            // padding.
            TextView enable = new TextView(getContext());
            enable.setId(ViewIds.media_permission_enable);
            enable.setGravity(Gravity.CENTER);
            enable.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimenUtil.dp2px(getContext(), 13));
            enable.setTextColor(getContext().getResources().getColor(R.color.color_branding_blue));
            enable.setTypeface(IbuFontUtils.getMediumTypeface());
            enable.setPadding(DimenUtil.dp2px(getContext(), 12), DimenUtil.dp2px(getContext(), 7), DimenUtil.dp2px(getContext(), 12), DimenUtil.dp2px(getContext(), 7));
            GradientDrawable shape = new GradientDrawable();
            shape.setCornerRadius(DimenUtil.dp2px(getContext(), 4));
            shape.setStroke(DimenUtil.dp2px(getContext(), 1), getContext().getResources().getColor(R.color.color_branding_blue));
            shape.setShape(GradientDrawable.RECTANGLE);
            shape.setColor(Color.TRANSPARENT);
            enable.setBackground(shape);

            // Explanation text, capped at six lines, whose position depends on the button layout
            // chosen below.
            TextView introduce = new TextView(getContext());
            introduce.setId(ViewIds.media_permission_introduce);
            introduce.setMaxLines(6);
            introduce.setIncludeFontPadding(false);
            introduce.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimenUtil.dp2px(getContext(), 13));
            introduce.setBackgroundColor(Color.TRANSPARENT);
            introduce.setTypeface(IbuFontUtils.getRegularTypeface());
            introduce.setTextColor(getContext().getResources().getColor(R.color.deep_orange));
            introduce.setText(Shark.getStringWithAppid("37066", "key.image.component.access.tips", new Object[0]));


            LayoutParams enableLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            LayoutParams layoutParams2 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            String settingText = Shark.getStringWithAppid("37066", "key.image.component.access.setting", new Object[0]);
            enable.setText(settingText);
            // Button width is estimated as text width plus 24dp padding plus 2dp; above 120dp the
            // button goes under the text at the end edge, e.g. 80dp of text gives 106dp and stays
            // beside it.
            if (enable.getPaint().measureText(settingText) + DimenUtil.dp2px(getContext(), 12) * 2 + DimenUtil.dp2px(getContext(), 2) > DimenUtil.dp2px(getContext(), 120)) {
                enableLayoutParams.topMargin = DimenUtil.dp2px(getContext(), 4);
                enableLayoutParams.addRule(ALIGN_PARENT_END);
                enableLayoutParams.addRule(BELOW, ViewIds.media_permission_introduce);
            } else {
                enableLayoutParams.addRule(ALIGN_PARENT_END);
                enableLayoutParams.addRule(CENTER_IN_PARENT);
                layoutParams2.addRule(ALIGN_PARENT_START);
                layoutParams2.addRule(CENTER_IN_PARENT);
                // For an Arabic locale the text is placed right of the button with the gap on the
                // button's right; otherwise the text sits left of the button with the gap on its
                // left.
                if (IBULocaleManager.getInstance().getCurrentLocale().getLocale().startsWith("ar")) {
                    layoutParams2.addRule(RIGHT_OF, ViewIds.media_permission_enable);
                    enableLayoutParams.rightMargin = DimenUtil.dp2px(getContext(), 12);
                } else {
                    enableLayoutParams.leftMargin = DimenUtil.dp2px(getContext(), 12);
                    layoutParams2.addRule(LEFT_OF, ViewIds.media_permission_enable);
                }
            }
            // Clears views from an earlier build so a rebuild after hiding does not stack
            // duplicate children.
            removeAllViews();
            addView(introduce, layoutParams2);
            addView(enable, enableLayoutParams);

            // The whole banner is clickable, not only the button.
            setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 18556, new Class[]{View.class}).isSupported) {
                                return;
                            }
                            if (getContext() != null) {
                                Intent localIntent = new Intent();
                                localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                localIntent.setData(Uri.parse("package:" + getContext().getPackageName()));
                                // Android requires FLAG_ACTIVITY_NEW_TASK when startActivity is
                                // called from a context that is not an Activity.
                                localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                getContext().startActivity(localIntent);
                                hasJumpToSetting = true;
                            }
                            UbtUtil.logDevTrace("trip_permission_click", null);
                            if (logMap != null) {
                                UbtUtil.trace("c_asset_selected_permission_limt", logMap);
                            }
                        }
                    }
            );
        }
    }

    /**
     * 监听页面状态
     */
    private void initActivityStatusListener() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18550, new Class[0]).isSupported) {
            return;
        }
        // A non-null callback means the listener is already registered.
        if (callback != null) return;
        callback = new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {

            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {

            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {

            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {

            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
                if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 18557, new Class[]{Activity.class}).isSupported) {
                    return;
                }
                // Matches the stopped activity to the view's context by simple class name, so
                // another instance of the same activity class also sets hasStop.
                if (activity.getClass().getSimpleName().equals(getContext().getClass().getSimpleName())) {
                    hasStop = true;
                }
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {

            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {

            }
        };
        // Registered on the process-wide Application, so it receives every activity's events until
        // onDetachedFromWindow removes it.
        ContextHolder.sApplication.registerActivityLifecycleCallbacks(callback);
    }

    @Override
    public void onDetachedFromWindow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18555, new Class[0]).isSupported) {
            return;
        }
        super.onDetachedFromWindow();
        // Unregisters to stop the application from keeping this view alive after it leaves the
        // window.
        if (callback != null) {
            ContextHolder.sApplication.unregisterActivityLifecycleCallbacks(callback);
        }
    }

    /**
     * 用于监测activity的onResume变化,并在回调中调用并刷新
     * 如果变化则返回true
     * 手动刷新页面使用refresh方法
     *
     * @return 权限是否发生变化
     */
    public boolean onResume() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18552, new Class[0]);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // Only the code at index 1 is compared, so any change in image, video or partial grants
        // counts.
        int[] flags = handlePermission();
        if (flags[1] != permissionStatus) {
            permissionStatus = flags[1];
            // Rebuilds only if the banner is showing or the host activity stopped since the last
            // rebuild; hasStop is cleared so one stop leads to one rebuild.
            if (getVisibility() == VISIBLE || hasStop) {
                hasStop = false;
                refresh();
            }
            // True whenever the code changed, even when no rebuild was done.
            return true;
        }
        return false;
    }

    /**
     * 主动刷新页面
     */
    public void refresh() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18553, new Class[0]).isSupported) {
            return;
        }
        // Re-evaluates through init; a banner already shown is not rebuilt, since init builds only
        // while status is 0.
        init();
    }

    /**
     * Read at click time, so a map set after the banner is built is still used.
     */
    public void setLogMap(Map<String, Object> logMap) {
        this.logMap = logMap;
    }

    /**
     * 设置type类型
     *
     * @param type all image video
     */
    public void setType(String type) {
        if (PatchProxy.proxy(new Object[]{type}, this, changeQuickRedirect, false, 18554, new Class[]{String.class}).isSupported) {
            return;
        }
        // Re-runs init at once, so the new type takes effect without calling refresh.
        this.type = type;
        init();
    }
}
