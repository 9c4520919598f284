/*
 * A hidden-by-default banner view that appears only when the app holds partial media access, where
 * the user picked selected items instead of granting full image or video read permission. A caller
 * first calls checkPermissionsStatus with a media type and a log map. That call stores both,
 * evaluates the permissions, and either shows the tip (filling its text and click handler) or
 * hides it. Later, onResume re-runs the same check with the stored values and reports whether the
 * status changed. The visibility flag and the last status code are the state carried between these
 * calls.
 */
package ctrip.business.pic.album.widget;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import ctrip.base.commoncomponent.language.ComponentLanguageData;
import ctrip.base.commoncomponent.language.ComponentLanguageManager;
import ctrip.base.commoncomponent.util.CCLogUtil;
import ctrip.foundation.util.DeviceUtil;

import java.util.Map;

public class CTMediaPermissionTip extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Status codes stored in lastPermissionsStatus; UNKNOWN is held only until the first
     * checkPermissionsStatus, which always sets one of the other three.
     */
    private static final int PERMISSIONS_STATUS_UNKNOWN = 0;
    private static final int PERMISSIONS_STATUS_PART = 1;
    private static final int PERMISSIONS_STATUS_ALL = 2;
    private static final int PERMISSIONS_STATUS_REFUSE = 3;
    /**
     * Mirrors the visibility set by setSelfGone and setSelfVisibility, so a repeated
     * partial-access check does not re-show the tip or rebuild its views.
     */
    private boolean isShowing = false;
    private int lastPermissionsStatus= PERMISSIONS_STATUS_UNKNOWN;
    /**
     * Platform permission that is granted when the user allows access to only selected photos or
     * videos; it is kept as a literal string.
     */
    private static final String READ_MEDIA_VISUAL_USER_SELECTED="android.permission.READ_MEDIA_VISUAL_USER_SELECTED";
    public static boolean hasShowSystemPermissionDialog;
    private MediaType currentMediaType;
    /**
     * Passed unchanged to the exposure and click trace logs; it is whatever map the last
     * checkPermissionsStatus call supplied.
     */
    private Map<String,Object> mLogMap;
    public enum MediaType{
        IMAGE,VIDEO,ALL
    }
    /**
     *
     * 检测系统权限
     */
    private boolean checkHasPermission(String permission) {
        // When a Robust patch redirect supports this method, its boxed result is returned instead
        // of running the body below.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{permission},this,changeQuickRedirect,false,63468,new Class[]{String.class});
        if(result.isSupported){
            return (Boolean) result.result;
        }
        return ContextCompat.checkSelfPermission(getContext(),permission)
                == PackageManager.PERMISSION_GRANTED;
    }

    public CTMediaPermissionTip(Context context){
        super(context);
        init();
    }

    public CTMediaPermissionTip(Context context, @androidx.annotation.Nullable AttributeSet attrs){
        super(context, attrs);
        init();
    }

    public CTMediaPermissionTip(Context context, @androidx.annotation.Nullable AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        init();
    }
    private void init() {
        if(PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,63464,new Class[0]).isSupported){
            return;
        }
        // Inflates the tip layout with this view as its parent, then starts hidden with isShowing
        // false.
        View.inflate(getContext(), R.layout.common_select_media_premisson_tips_view,this);
        setSelfGone();
    }
    private void setSelfGone(){
        if(PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,63469,new Class[0]).isSupported){
            return;
        }
        setVisibility(GONE);
        isShowing=false;
    }

    private void setSelfVisibility(){
        if(PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,63470,new Class[0]).isSupported){
            return;
        }
        setVisibility(VISIBLE);
        isShowing=true;
        // The exposure trace fires on every transition to visible, not on every check.
        CCLogUtil.logTrace("o_asset_selected_permission_limt",mLogMap);
    }

    private void setViewData(){
        if(PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,63467,new Class[0]).isSupported){
            return;
        }
        // Both text views are looked up again on each call; setViewData only runs when the tip
        // goes from hidden to shown.
        TextView mPremissonTipsIntroduceTv=findViewById(R.id.premisson_tips_introduce_tv);
        TextView mPremissonTipsOpenTv=findViewById(R.id.premisson_tips_open_tv);
        mPremissonTipsIntroduceTv.setText(ComponentLanguageManager.getLanguageText(ComponentLanguageData.getMediaPermissionTip()));
        mPremissonTipsOpenTv.setText(ComponentLanguageManager.getLanguageText(ComponentLanguageData.getOpenMediaPermissionTextData()));
        //跳转添加背景色

        GradientDrawable gdPremissonTipsOpen=new GradientDrawable();
        // Corner radius of 4dp is converted to pixels, while the stroke width of 1 is passed as
        // raw pixels.
        gdPremissonTipsOpen.setCornerRadius(DeviceUtil.getPixelFromDip(4));
        gdPremissonTipsOpen.setStroke(1, Color.parseColor("#FF7700"));
        //透明
        gdPremissonTipsOpen.setShape(GradientDrawable.RECTANGLE);
        gdPremissonTipsOpen.setColor(Color.TRANSPARENT);
        mPremissonTipsOpenTv.setBackground(gdPremissonTipsOpen);

        // The listener is set on the whole tip, so a tap anywhere opens settings; each call
        // replaces the previous listener.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!(PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 63471, new Class[]{View.class}).isSupported)) {
                    if (getContext() != null) {
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // The "package:" URI with this app's package name opens this app's details
                        // page; NEW_TASK lets the start work from a non-Activity context.
                        intent.setData(Uri.parse("package:" + getContext().getPackageName()));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        getContext().startActivity(intent);
                    }
                    // The click trace is logged even when there is no context and no settings
                    // screen is opened.
                    CCLogUtil.logTrace("c_asset_selected_permission_limt", mLogMap);

                }

            }
        });

    }

    /**
     * Picks the status from two checks. For example, with VIDEO, READ_MEDIA_VIDEO denied and
     * user-selected granted, the status is PART and the tip is shown. The ALL type needs both the
     * image and video permissions for full access.
     */
    public void checkPermissionsStatus(MediaType mediaType,Map<String,Object> logMap){
        if(PatchProxy.proxy(new Object[]{mediaType,logMap},this,changeQuickRedirect,false,63465,new Class[]{MediaType.class,Map.class}).isSupported){
            return;
        }
        currentMediaType=mediaType;
        mLogMap = logMap;
        boolean hasPermission=false;
        switch (mediaType){
            case IMAGE:hasPermission=checkHasPermission(Manifest.permission.READ_MEDIA_IMAGES);break;
            case VIDEO:hasPermission = checkHasPermission(Manifest.permission.READ_MEDIA_VIDEO);break;
            default:hasPermission = (checkHasPermission(Manifest.permission.READ_MEDIA_IMAGES) && checkHasPermission(Manifest.permission.READ_MEDIA_VIDEO));
        }
        boolean selectSelected=checkHasPermission(READ_MEDIA_VISUAL_USER_SELECTED);
        //判断系统权限状态
        if (!hasPermission && selectSelected){
            //部分允许状态
            if(!isShowing){
                // The view is made visible before its text and click handler are set, inside the
                // same call.
                setSelfVisibility();
                setViewData();
            }

            lastPermissionsStatus=PERMISSIONS_STATUS_PART;
        }else if(hasPermission){
            //允许全部照片
            setSelfGone();
            // Full access wins even when the user-selected permission is also granted, so the tip
            // is hidden.
            lastPermissionsStatus=PERMISSIONS_STATUS_ALL;
        }else{
            //拒绝权限
            setSelfGone();
            // With neither full nor partial access, the status is REFUSE and the tip stays hidden.
            lastPermissionsStatus=PERMISSIONS_STATUS_REFUSE;
        }
    }

    /**
     * Returns false until checkPermissionsStatus has stored a media type. For example, if the last
     * status was PART and the user then granted full access in settings, the new status is ALL and
     * this returns true.
     */
    public boolean onResume(){
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 63466, new Class[0]);
        if(result.isSupported){
            return (Boolean) result.result;
        }
        boolean isStatusChange=false;
        if(currentMediaType!=null){
            // Snapshots the status first, because checkPermissionsStatus overwrites
            // lastPermissionsStatus.
            int lastStatus=lastPermissionsStatus;
            checkPermissionsStatus(currentMediaType, mLogMap);
            isStatusChange=(lastStatus!=lastPermissionsStatus);
        }
        return isStatusChange;
    }


}
