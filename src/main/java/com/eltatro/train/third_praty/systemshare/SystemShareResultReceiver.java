/*
 * Handles the broadcast that the ForReceive choosers of SystemShareHelper send once a target is
 * picked. On API 22 and later it takes the package of EXTRA_CHOSEN_COMPONENT, looks up that app's
 * label, and hands both to onSystemShareChoose. That method reports them through
 * ServiceInfoUtil.pushActionControl. Both methods first forward to an ASMUtils handler when one
 * exists, and then skip their own body.
 */
package com.eltatro.train.third_praty.systemshare;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.utils.ServiceInfoUtil;

public class SystemShareResultReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if(ASMUtils.getInterface("a1def151791ba75af9079dc0b77e2e1d",1)!=null){
             ASMUtils.getInterface("a1def151791ba75af9079dc0b77e2e1d",1).accessFunc(1,new Object[]{context,intent},this);
return;}
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            ComponentName componentName = intent.getParcelableExtra(Intent.EXTRA_CHOSEN_COMPONENT);
            // Only the package of the chosen component is kept, and that package is what
            // onSystemShareChoose receives as componentName.
            String topActivityClassName = componentName.getPackageName();
            // Stays empty when the label lookup throws NameNotFoundException, and the report is
            // still sent with the empty label.
            String appName = "";
            try {
                PackageManager packageManager = context.getPackageManager();
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(topActivityClassName, PackageManager.GET_META_DATA);
                appName = String.valueOf(packageManager.getApplicationLabel(applicationInfo));
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            onSystemShareChoose(topActivityClassName, appName);
        }
    }

    private void onSystemShareChoose(String componentName, String appName){
        if(ASMUtils.getInterface("a1def151791ba75af9079dc0b77e2e1d",2)!=null){
             ASMUtils.getInterface("a1def151791ba75af9079dc0b77e2e1d",2).accessFunc(2,new Object[]{componentName,appName},this);
return;}
        // The two fixed strings tag the event as this receiver's onChoose, followed by the chosen
        // package and its label.
        ServiceInfoUtil.pushActionControl("SystemShareResultReceiver", "onChoose", componentName, appName);
    }


}
