/*
 * Base class for fragments that builds its root view once and reuses it. On the first onCreateView
 * the view comes from initViewBinding(), or from inflating initXML() when no binding is given, and
 * is kept in mView. Later calls detach that cached view from its old parent instead of building a
 * new one. Every onCreateView then runs init, initView and initListener in that order.
 * onViewCreated runs initData and attaches a focus observer that starts page tracking and forwards
 * exposure changes. The rest are helpers for loading dialogs, navigation, message dialogs and
 * toasts.
 */
package com.eltatro.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.eltatro.base.component.ubt.UbtUtil;
import com.eltatro.base.view.LoadingDialogHelper;
import com.eltatro.base.view.anim.material.basedialog.DialogHelper;
import com.eltatro.base.view.anim.material.basedialog.TPDialogButtonListener;
import com.eltatro.base.view.anim.material.basedialog.TPDialogConfig;
import com.eltatro.base.view.dialog.CouponDialog;
import com.eltatro.train.R;

import com.eltatro.base.model.callback.RequestErrorCallBack;
import app.localization.StringResources;

import ctrip.foundation.util.LogUtil;

import exposure.ViewFocusHelper;

import app.util2.StringUtil2;

import app.toast.ToastUtil2;

/**
 * 基础Fragment：复用视图绑定，并分发曝光状态
 */
public abstract class BaseFragment extends Fragment {
	public static final String TAG = "_BaseFragment";
	/**
	 * Null means no loading dialog is open. StartLoading creates it lazily, and StopLoading
	 * dismisses it and resets this to null, so the next StartLoading builds a fresh helper.
	 */
	public LoadingDialogHelper builder = null;
	public View mView;
	public Context mContext;
	public ViewBinding binding;// 视图绑定对象，跟布局文件绑定的子类获得
	public boolean isVisible = false;
	private CouponDialog dialog;
	/**
	 * When this is non-null and non-empty, UbtUtil.startPage receives it each time the view gains
	 * focus; a null or empty value skips tracking but still reports exposure.
	 */
	public String PageID = null;

	/**
	 * ---------------------以下为需要实现的抽象函数------------------------------
	 */
	public abstract void initView();

	public abstract void initData();

	public abstract void initListener();

	public abstract void init();

	/**
	 * A subclass that returns a binding has its root used as the fragment view. The default null
	 * makes onCreateView inflate initXML() instead.
	 */
	public ViewBinding initViewBinding() {
		return null;
	}

	/**
	 * Layout of a fragment that builds no view binding (initViewBinding returns null).
	 */
	protected int initXML() {
		return 0;
	}

	//在Fragment中展示Loading
	public void StartLoading(String msg){
		// A second StartLoading before StopLoading reuses the same helper and only shows it again
		// and replaces the message.
		if(builder == null)
		{
			builder = new LoadingDialogHelper(getActivity());
			builder.createDialog().show();
		}
		builder.show();
		builder.setMessage(msg);
	}


	//Loading结束
	public void StopLoading(){
		// StopLoading without an earlier StartLoading, or called twice, returns here with nothing
		// to dismiss.
		if(builder==null){
			return;
		}
		builder.dismiss();
		builder = null;
	}

	/**
	 * 接受用户可见状态变更通知
	 */
	public void onExposureChange(boolean visible) {}

	public void showWaringMessage(String message){
	}

	public void showWaringMessage(String warning_message,RequestErrorCallBack callback){
	}


	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		// Records the fragment as visible through the override below before the superclass
		// finishes activity creation.
		setUserVisibleHint(true);
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LogUtil.d(TAG, "onCreate:" + this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
		LogUtil.d(TAG, "onCreateView:" + this);
		// mView outlives onCreateView calls, for example when the fragment returns from the back
		// stack. The cached view may still be attached to its previous container, and Android
		// refuses to add a view that already has a parent, so it is detached first.
		if (mView == null) {
			binding = initViewBinding();
			mView = binding != null ? binding.getRoot() : inflater.inflate(initXML(), container, false);
		} else {
			ViewGroup group = (ViewGroup) mView.getParent();
			if (group != null) {
				group.removeView(mView);
			}
		}
		// Refreshed on every view creation, so it follows the activity the fragment is currently
		// attached to.
		mContext = getActivity();
		// These three run on every onCreateView, including when mView is reused, so subclass code
		// here must tolerate running more than once on the same views.
		init();
		initView();
		initListener();
		return mView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		LogUtil.d(TAG, "onDestroy:" + this);
	}

	@Override
	public void onPause() {
		super.onPause();
		LogUtil.d(TAG, "onPause:" + this);
	}

	@Override
	public void onResume() {
		super.onResume();
		LogUtil.d(TAG, "onResume:" + this);
	}

	@Override
	public void onStop() {
		super.onStop();
		LogUtil.d(TAG, "onStop:" + this);
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		LogUtil.d(TAG, "onViewCreated:" + this);
		// initData runs before super.onViewCreated and before the focus observer exists, so it
		// cannot rely on an exposure callback having fired.
		initData();
		super.onViewCreated(view, savedInstanceState);
		// The callback fires on both gaining and losing focus. Page tracking starts only on gain,
		// and onExposureChange always receives the new state.
		ViewFocusHelper.observe(view, (v, hasFocus) -> {
			if(hasFocus && !StringUtil2.isEmptyString(PageID)){
				UbtUtil.startPage(PageID);
			}
			onExposureChange(hasFocus);
		});
	}

	/**
	 * 当前Activity是否为BaseActivity
	 */
	public boolean checkActivity() {
		// Returns false when the fragment is detached, because getActivity() is then null.
		return getActivity() != null && getActivity() instanceof BaseActivity;
	}

	/**
	 * 实现跳转函数
	 */
	public void openActivity(Class<?> activity) {
		openActivity(activity, null);
	}

	/**
	 * 实现跳转函数
	 */
	public void openActivity(Class<?> activity, Bundle bundle) {
		// Explicit intent that targets the given class, optionally carrying the bundle's extras.
		Intent intent = new Intent(getActivity(), activity);
		if (bundle != null) {
			intent.putExtras(bundle);
		}
		startActivity(intent);
	}

	/**
	 * 跳转函数，通过Intent action跳转
	 */
	public void openActivity(String action) {
		openActivity(action, null);
	}

	/**
	 * 跳转函数，通过Intent action跳转
	 */
	public void openActivity(String action, Bundle bundle) {
		// Implicit intent that the system resolves by action; startActivity throws
		// ActivityNotFoundException when no activity matches.
		Intent intent = new Intent(action);
		if (bundle != null) {
			intent.putExtras(bundle);
		}
		startActivity(intent);
	}


	/**
	 * 记录Fragment的可见状态
	 */
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		// isVisible holds the hint passed to this call, before super stores the new value.
		isVisible = isVisibleToUser;
		super.setUserVisibleHint(isVisibleToUser);
	}

	/**
	 * 封装显示提醒对话框实现
	 */
	public void showEnsureDialog(String message) {
		DialogHelper.showMessageDialog(mContext, message);
	}

	/**
	 * A bottom text dialog with one confirm button that finishes the host activity, so dismissing
	 * the warning also leaves the screen.
	 */
	public void showNetOffDialog(String message) {
		TPDialogConfig config = new TPDialogConfig();
		config
			.setType("TYPE_TEXT_BOTTOM_VERTICAL")
			.setMessage(message)
			.setTextPositive(StringResources.getString(R.string.key_train_common_ok)).setTextPositiveListener(new TPDialogButtonListener() {
			@Override
			public void onClick() {
				BaseFragment.this.getActivity().finish();
			}
		});
		DialogHelper.showDialog(mContext, config);
	}

	/**
	 * 显示Toast提示
	 */
	public void showToast(String message) {
		// Null or empty messages show nothing.
		if (message == null || message.equals("")) {
			return;
		}
		ToastUtil2.show(message);
	}
}
