/*
 * Base class for the app's fragments: it builds the content view once, keeps it, and reuses it
 * each time the view is recreated. On each view creation it binds ButterKnife, sets the Firebase
 * user id and calls init, initView and initListener; initData follows in onViewCreated after
 * xUtils injection. isVisible mirrors the user-visible hint, and onActivityCreated forces it to
 * true. The fragment also offers a shared loading dialog, a toast, activity launching and dialog
 * helpers. Every method first offers the call to an ASMUtils handler and runs its own body only
 * when none is returned.
 */
package com.eltatro.train.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.train.callback.RequestErrorCallBack;
import com.eltatro.train.material.basedialog.TPDialogConfig;
import com.eltatro.train.material.basedialog.TPDialogHelper;
import com.eltatro.train.material.basedialog.TPDialogInterface;
import com.eltatro.train.material.view.MaterialToast;
import com.eltatro.train.uc.LoadingDialog;
import com.eltatro.train.utils.CoreUtil;
import com.eltatro.train.utils.StringUtil;
import com.eltatro.train.view.dialog.CustomerDialog;
import com.eltatro.ubt.UbtUtil;

import org.xutils.x;

/**
 * Fragment 基类
 */
public abstract class BaseFragment extends Fragment {

    public Context mContext;
    /**
     * The inflated root view is kept for the life of the fragment instance, and onCreateView
     * returns this same view on every later call.
     */
    public View mView;
    /**
     * Null when no loading dialog is tracked. StopLoading clears it, so the next StartLoading
     * creates a new dialog.
     */
    public LoadingDialog.Builder builder = null;
    private CustomerDialog dialog;
    Unbinder unbinder;
    /**
     * 设置是否显示Fragment
     */
    public boolean isVisible = false;

    /**
     * Read in onAttach, so it must already be set when the fragment attaches, for example in a
     * field initializer or constructor.
     */
    public String PageID = null;//页面的pageID
    public FirebaseAnalytics mFirebaseAnalytics;

    /**
     * The page-start view is reported once per attach, whereas BaseActivityX reports on every
     * resume.
     */
    @Override
    public void onAttach(Context context) {
        // When ASMUtils returns a handler for this class's key and the method's index, the
        // arguments are passed to it in an Object array with this, and the method returns without
        // running its own body. Every method here uses the same guard with its own index.
        if(ASMUtils.getInterface("232c2b051be0f86ac985ea9f84d29775",1)!=null){
            ASMUtils.getInterface("232c2b051be0f86ac985ea9f84d29775",1).accessFunc(1,new Object[]{context},this);return;
        }        super.onAttach(context);
        if(!StringUtil.emptyOrNull(PageID))
            UbtUtil.sendPageStartView(PageID);
    }

    /**
     * 重写onCreateView，已创建过的View会被复用，先从原父布局中移除
     * @param savedInstanceState 保存的状态
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if(ASMUtils.getInterface("232c2b051be0f86ac985ea9f84d29775",2)!=null){
            return (View)ASMUtils.getInterface("232c2b051be0f86ac985ea9f84d29775",2).accessFunc(2,new Object[]{inflater,container,savedInstanceState},this);
        }        if(mView == null) {
            //如果这个fragment之前没有创建就给他创建一个View
            mView = inflater.inflate(initXML(),container,false);
        }else   {
            //如果已经创建就进行删除操作
        ViewGroup parent = (ViewGroup) mView.getParent();
            // A view can have only one parent. The reused view is detached from its old container
            // so the framework can add it to the new one without an IllegalStateException.
            if(parent!=null){
                parent.removeView(mView);
            }
        }
        // mContext is set here, so dialog helpers that use it need the view to have been created
        // first.
        mContext = getActivity();
        // ButterKnife binds on every call, including when the view is reused. onDestroyView
        // unbinds each time, so every binding is matched by a release.
        unbinder = ButterKnife.bind(this, mView);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
        mFirebaseAnalytics.setUserId(CoreUtil.getCIClicnetId(getActivity()));
        // These three hooks run on every view creation. initData runs later, in onViewCreated
        // after this method returns, which is the reverse of BaseActivityX, where initData runs
        // first.
        init();
        initView();
        initListener();
        return mView;
    }

    @Override
    public void onDestroyView() {
        if(ASMUtils.getInterface("232c2b051be0f86ac985ea9f84d29775",3)!=null){
            ASMUtils.getInterface("232c2b051be0f86ac985ea9f84d29775",3).accessFunc(3,new Object[0],this);return;
        }        super.onDestroyView();
        // unbinder is assigned in onCreateView, which the framework calls before onDestroyView.
        unbinder.unbind();
    }

    /**
     * 抽象方法 初始化布局文件
     */
    protected abstract int initXML();

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        if(ASMUtils.getInterface("232c2b051be0f86ac985ea9f84d29775",4)!=null){
            ASMUtils.getInterface("232c2b051be0f86ac985ea9f84d29775",4).accessFunc(4,new Object[]{savedInstanceState},this);return;
        }        setUserVisibleHint(true);
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if(ASMUtils.getInterface("232c2b051be0f86ac985ea9f84d29775",5)!=null){
            ASMUtils.getInterface("232c2b051be0f86ac985ea9f84d29775",5).accessFunc(5,new Object[]{view,savedInstanceState},this);return;
        }        x.view().inject(this, LayoutInflater.from(getActivity()), null); //此处是xUtils注入
        initData();
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * 抽象方法初始化
     */
    protected abstract void init();

    /**
     * 抽象方法 初始化数据
     */
    protected abstract void initData();

    /**
     * 抽象方法 初始化View
     */
    protected abstract void initView();

    /**
     * 抽象方法 初始化监听
     */
    protected abstract void initListener();

    /**
     * 检测是否已经显示
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if(ASMUtils.getInterface("232c2b051be0f86ac985ea9f84d29775",6)!=null){
            // The boolean argument is passed to the handler as a Byte, 1 for true and 0 for false.
            ASMUtils.getInterface("232c2b051be0f86ac985ea9f84d29775",6).accessFunc(6,new Object[]{new Byte(isVisibleToUser ? (byte) 1 : (byte) 0)},this);return;
        }        if(isVisibleToUser) {
            isVisible = true;
        } else {
            isVisible = false;
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * 显示loading界面
     */
    public void StartLoading(String text) {
        if(ASMUtils.getInterface("232c2b051be0f86ac985ea9f84d29775",7)!=null){
            ASMUtils.getInterface("232c2b051be0f86ac985ea9f84d29775",7).accessFunc(7,new Object[]{text},this);return;
        }        if (builder == null) {
            builder = new LoadingDialog.Builder(getActivity());
            builder.create().show();
        }
        builder.show();
        builder.setContent(text);
    }

    /**
     * 关闭loading界面
     */
    public void StopLoading() {
        if(ASMUtils.getInterface("232c2b051be0f86ac985ea9f84d29775",8)!=null){
            ASMUtils.getInterface("232c2b051be0f86ac985ea9f84d29775",8).accessFunc(8,new Object[0],this);return;
        }        if (builder == null) {
            return;
        }
        builder.setdismiss();
        builder = null;
    }

    /**
     * 显示一个带提示tip
     * @param tip 提示信息
     */
    public void showToast(String tip){
        if(ASMUtils.getInterface("232c2b051be0f86ac985ea9f84d29775",9)!=null){
            ASMUtils.getInterface("232c2b051be0f86ac985ea9f84d29775",9).accessFunc(9,new Object[]{tip},this);return;
        }        if(tip != null&&!tip.equals("")){
            MaterialToast.showToast(tip);
        }else{
            return;
        }
    }

    /**
     * 检测activity 是否是BaseActivity
     */
    protected boolean checkActivity() {
        if(ASMUtils.getInterface("232c2b051be0f86ac985ea9f84d29775",10)!=null){
            return (Boolean)ASMUtils.getInterface("232c2b051be0f86ac985ea9f84d29775",10).accessFunc(10,new Object[0],this);
        }        return getActivity() != null && getActivity() instanceof BaseActivity;
    }

    /**
     * 打开Activity
     */
    protected void openActivity(Class<?> cls) {
        if(ASMUtils.getInterface("232c2b051be0f86ac985ea9f84d29775",11)!=null){
            ASMUtils.getInterface("232c2b051be0f86ac985ea9f84d29775",11).accessFunc(11,new Object[]{cls},this);return;
        }        openActivity(cls, null);
    }

    /**
     * 打开activity
     */
    protected void openActivity(Class<?> cls, Bundle bundle) {
        if(ASMUtils.getInterface("232c2b051be0f86ac985ea9f84d29775",12)!=null){
            ASMUtils.getInterface("232c2b051be0f86ac985ea9f84d29775",12).accessFunc(12,new Object[]{cls,bundle},this);return;
        }        Intent intent = new Intent(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * 打开Activity
     */
    protected void openActivity(String acName) {
        if(ASMUtils.getInterface("232c2b051be0f86ac985ea9f84d29775",13)!=null){
            ASMUtils.getInterface("232c2b051be0f86ac985ea9f84d29775",13).accessFunc(13,new Object[]{acName},this);return;
        }        openActivity(acName, null);
    }

    /**
     * 打开activity
     */
    protected void openActivity(String acName, Bundle bundle) {
        if(ASMUtils.getInterface("232c2b051be0f86ac985ea9f84d29775",14)!=null){
            ASMUtils.getInterface("232c2b051be0f86ac985ea9f84d29775",14).accessFunc(14,new Object[]{acName,bundle},this);return;
        }        Intent intent = new Intent(acName);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void showEnsureDialog(String msg) {
        if(ASMUtils.getInterface("232c2b051be0f86ac985ea9f84d29775",15)!=null){
            ASMUtils.getInterface("232c2b051be0f86ac985ea9f84d29775",15).accessFunc(15,new Object[]{msg},this);return;
        }        TPDialogHelper.showConfirmAlertDialog(mContext, msg);
    }

    public void showEnsureDialog(int imgID, String msg) {
        if(ASMUtils.getInterface("232c2b051be0f86ac985ea9f84d29775",16)!=null){
            ASMUtils.getInterface("232c2b051be0f86ac985ea9f84d29775",16).accessFunc(16,new Object[]{imgID,msg},this);return;
        }        TPDialogHelper.showIconConfirmAlertDialog(mContext, imgID, msg, "");
    }


    /**
     * Builds a dialog with one positive button labelled with the localized OK text.
     */
    public void showNetOffDialog(String msg) {
        if(ASMUtils.getInterface("232c2b051be0f86ac985ea9f84d29775",17)!=null){
            ASMUtils.getInterface("232c2b051be0f86ac985ea9f84d29775",17).accessFunc(17,new Object[]{msg},this);return;
        }        TPDialogConfig config = new TPDialogConfig();
        config.setType("TYPE_TEXT_BOTTOM_HORIZONTAL")
                .setMessage(msg)
                .setTextPositive(TPI18nUtil.getString(R.string.key_train_common_ok))
                .setTextPositiveListener(new TPDialogInterface.TextOnClickListener() {
                    @Override
                    public void onClick() {
                        // Tapping OK finishes the whole host activity, not just this fragment.
                        if(ASMUtils.getInterface("4fb915e1f50a00c60ab320a8fe6164b3",1)!=null){
                            ASMUtils.getInterface("4fb915e1f50a00c60ab320a8fe6164b3",1).accessFunc(1,new Object[0],this);return;
                        }                        getActivity().finish();
                    }
                });
        TPDialogHelper.showTPDialogWithConfig(mContext, config);
    }

    public  void showWaringMessage(String message){
        if(ASMUtils.getInterface("232c2b051be0f86ac985ea9f84d29775",18)!=null){
            ASMUtils.getInterface("232c2b051be0f86ac985ea9f84d29775",18).accessFunc(18,new Object[]{message},this);return;
        }
    }

    public  void showWaringMessage(String message,RequestErrorCallBack callBack){
        if(ASMUtils.getInterface("232c2b051be0f86ac985ea9f84d29775",19)!=null){
            ASMUtils.getInterface("232c2b051be0f86ac985ea9f84d29775",19).accessFunc(19,new Object[]{message,callBack},this);return;
        }
    }



}
