/*
 * Base fragment for the IM kit pages: it adds and removes fragments through
 * FragmentExChangeManager, or through a host activity that implements BackHandlerInterface, and it
 * shows or hides a lazily created loading dialog from any thread. On each start it registers
 * itself with such a host as the current fragment. On resume and pause it toggles the static
 * ShowPushConfig.isInIMPage flag. On resume it also logs a page view and reapplies the status bar.
 * Subclasses override generatePageCode and generatePageInfo to give those logs a page code and
 * page data.
 */
package ctrip.android.imkit.fragment;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ctrip.ibu.utility.ActivityStack;
import ctrip.android.imdomain.utils.LogUtil;
import ctrip.android.imkit.contract.BackHandlerInterface;
import ctrip.android.imkit.dependent.ChatStatusBarUtil;
import ctrip.android.imkit.dependent.ChatThemeUtil;
import ctrip.android.imkit.manager.FragmentExChangeManager;
import ctrip.android.imkit.mbconfig.ShowPushConfig;
import ctrip.android.imkit.utils.DensityUtils;
import ctrip.android.imkit.utils.Utils;
import ctrip.android.imkit.widget.LoadingDialogFragment;
import ctrip.android.imlib.sdk.ubt.IMActionLogUtil;
import ctrip.android.imlib.sdk.utils.ThreadUtils;

import java.util.Map;

public class BaseFragment extends Fragment {

    /**
     * Stays null until refreshLoadingDialog(true) is first called, so a hide request made before
     * any show hands a null dialog to LoadingDialogFragment.refreshDialog.
     */
    protected LoadingDialogFragment mLoadingDialog;

    /**
     * 获取view
     * @param parent 父view
     * @param id viewId
     * @return 泛型化View
     */
    public <T extends View> T $(View parent, @IdRes int id){
        // A null parent gives null instead of throwing; the result is an unchecked generic cast,
        // so asking for the wrong view type fails with ClassCastException where the caller uses
        // it.
        if (parent == null) {
            return null;
        }
        return parent.findViewById(id);
    }

    /**
     * 添加fragment
     * @param fragment
     */
    public void addFragment(BaseFragment fragment){
        // This fragment is the anchor; getActivity() must be non-null, so call this only while
        // attached.
        FragmentExChangeManager.addFragment(getActivity().getSupportFragmentManager(),fragment,this, true);
    }

    /**
     * 添加fragment到anchor所在位置
     * @param fragment 被添加的fragment
     * @param anchorFragment 锚点
     */
    public void addFragment(BaseFragment fragment, BaseFragment anchorFragment){
        FragmentExChangeManager.addFragment(getActivity().getSupportFragmentManager(),fragment,anchorFragment, true);
    }

    public void dismissSelf() {
        // A host implementing BackHandlerInterface owns the removal; any other host falls back to
        // removing through this fragment's own manager.
        if (getActivity() instanceof BackHandlerInterface) {
            ((BackHandlerInterface) getActivity()).removeCurrentFragment(this, true);
        } else {
            FragmentExChangeManager.removeFragment(getFragmentManager(), this);
        }
    }

    /**
     * Every instance of one class shares this default tag unless a subclass overrides it.
     */
    public String generateTag() {
        return getClass().getName();
    }

    public void refreshLoadingDialog(final boolean show) {
        // Creation happens only on a show request, so repeated shows reuse one dialog.
        if (show && mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialogFragment(getContext());
        }
        // Off the main thread the update is posted; the runnable reads mLoadingDialog when it
        // runs, not when it was posted.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            LoadingDialogFragment.refreshDialog(getContext(), mLoadingDialog, show);
        } else {
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LoadingDialogFragment.refreshDialog(getContext(), mLoadingDialog, show);
                }
            });
        }
    }
    /**
     * 跳转用户信息详情页
     *
     * @param conversationId
     * @param partnerId
     */
    public void gotoPersonDetailPage(String conversationId, String partnerId, String source) {
        // Returns without opening the page when Utils.checkClickValidate() rejects the click.
        if (!Utils.checkClickValidate()) {
            return;
        }
        PersonDetailFragment fragment = PersonDetailFragment.newInstance(conversationId, partnerId, source);
        addFragment(fragment, null);
    }

    public boolean onBackPressed() {
        return false;
    }

    public void registerAndUnregisterActivityInStack(boolean register, String activityId) {
        FragmentActivity activity = getActivity();
        // Does nothing unless the host is an ActivityStack.ActivityProxy; register assigns
        // activityId, otherwise the activity is removed from the stack.
        if (activity instanceof ActivityStack.ActivityProxy) {
            if (register) {
                ActivityStack.setActivityID(((ActivityStack.ActivityProxy) activity), activityId);
            } else {
                ActivityStack.removeActivity(((ActivityStack.ActivityProxy) activity));
            }
        }
    }

    /**
     * Default null info and the empty code from generatePageCode are what onResume logs unless a
     * subclass overrides them.
     */
    public Map<String, Object> generatePageInfo() {
        return null;
    }

    public String generatePageCode() {
        return "";
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Refreshes the screen width held by DensityUtils after rotation or resizing.
        DensityUtils.forceUpdateScreenWidth();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Runs on every start, so a fragment that becomes visible again becomes the host's current
        // fragment again.
        if (getActivity() instanceof BackHandlerInterface) {
            ((BackHandlerInterface) getActivity()).setCurrentFragment(this);
        }
    }

    @Override
    public void onResume() {
        // Set before super.onResume and cleared in onPause; the flag is static and shared by all
        // IM pages.
        ShowPushConfig.isInIMPage = true;
        super.onResume();
        LogUtil.d("IMKitPage", generatePageCode() + " onResume");
        IMActionLogUtil.logPage(generatePageCode(), generatePageInfo());
        resumeStatusBar();
    }

    @Override
    public void onPause() {
        ShowPushConfig.isInIMPage = false;
        super.onPause();
        LogUtil.d("IMKitPage", generatePageCode() + " onPause");
    }

    /**
     * 沉浸式状态栏
     */
    public void resumeStatusBar() {
        // getView() is null if the view is not yet created or already destroyed.
        ChatStatusBarUtil.setStatusBarTransparent(getActivity(), ChatThemeUtil.getMaskDarkMode(),true, false, getView());
    }

    public void sendUpdateBroadCast(int unReadMessageCount) {
        // A detached fragment has no context, so it sends nothing.
        if (getActivity() == null) {
            return;
        }
        // Receivers must use this exact action and the "unReadCount" extra key;
        // LocalBroadcastManager delivers only inside this app process.
        Intent intent = new Intent("com.ctrip.messagebox.update");
        intent.putExtra("unReadCount", unReadMessageCount);
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
    }

}
