/*
 * Lets the user edit a first and last name and save them to an account endpoint. initViews sets
 * the layout, page id and title. initEvents sets the field hints, hands the refresh layout to
 * MaterialRefreshHelper and calls onPageLoadSuccess right away, so content shows without any prior
 * request. Tapping save trims both fields, wraps them in a TPUpdateUserInfoRequestModel and sends
 * it through TrainService. A confirmed reply stores the joined name with Login and closes the
 * page; any other outcome shows a dialog and keeps the form open. Each method first defers to an
 * ASMUtils.getInterface handler when one exists.
 */
package com.eltatro.train.activity;

import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.classic.common.MultipleStatusView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.train.base.BaseActivity;
import com.eltatro.train.callback.PageStatusListener;
import com.eltatro.train.common.Login;
import com.eltatro.train.engine.PalCallBack;
import com.eltatro.train.engine.TrainService;
import com.eltatro.train.material.utils.MaterialRefreshHelper;
import com.eltatro.train.material.view.MaterialToast;
import com.eltatro.train.model.business.TPUpdateUserInfoRequestDataModel;
import com.eltatro.train.model.business.TPUpdateUserInfoRequestModel;
import com.eltatro.train.model.business.TPUpdateUserInfoResponseModel;
import com.eltatro.train.utils.MultipleStatusViewUtils;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.StatusBarUtils;
import com.eltatro.ubt.PageInfo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

@Route(path = "/app/TPEditUserInfoActivity")
public class TPEditUserInfoActivity extends BaseActivity implements PageStatusListener{


	@BindView(R.id.m_SmartRefreshLayout)
	SmartRefreshLayout mSmartRefreshLayout;
	@BindView(R.id.m_multiple_status_view)
	MultipleStatusView mMultipleStatusView;
	@BindView(R.id.firstNameLayout)
	TextInputLayout firstNameLayout;
	@BindView(R.id.firstNameEdit)
	TextInputEditText firstNameEdit;
	@BindView(R.id.lastNameLayout)
	TextInputLayout lastNameLayout;
	@BindView(R.id.lastNameEdit)
	TextInputEditText lastNameEdit;
	@BindView(R.id.btn_save)
	Button btn_save;

	@Override
	protected void initViews() {
		if (ASMUtils.getInterface("001fdb82bba1be079add4f8fb80ae3bc", 1) != null) {
			ASMUtils.getInterface("001fdb82bba1be079add4f8fb80ae3bc", 1).accessFunc(1, new Object[0], this);
			return;
		}
		setContentView(R.layout.activity_user_info);
		// PageID is not declared here; it is an inherited field, set to this page's PageInfo
		// constant.
		PageID = PageInfo.TP_EDIT_USER_INFO_PAGE;
		setTitle(TPI18nUtil.getString(R.string.key_train_passenger_information_high_case));
		ServiceInfoUtil.pushPageInfo("TPEditUserInfoActivity");
		StatusBarUtils.setColor(this,getResources().getColor(R.color.color_statusbar));
	}

	@Override
	protected void initListeners() {
		if (ASMUtils.getInterface("001fdb82bba1be079add4f8fb80ae3bc", 2) != null) {
			ASMUtils.getInterface("001fdb82bba1be079add4f8fb80ae3bc", 2).accessFunc(2, new Object[0], this);
			return;
		}
	}

	@Override
	protected void initData() {
		if (ASMUtils.getInterface("001fdb82bba1be079add4f8fb80ae3bc", 3) != null) {
			ASMUtils.getInterface("001fdb82bba1be079add4f8fb80ae3bc", 3).accessFunc(3, new Object[0], this);
			return;
		}
	}

	@Override
	protected void initEvents() {
		if (ASMUtils.getInterface("001fdb82bba1be079add4f8fb80ae3bc", 4) != null) {
			ASMUtils.getInterface("001fdb82bba1be079add4f8fb80ae3bc", 4).accessFunc(4, new Object[0], this);
			return;
		}
		firstNameLayout.setHint(TPI18nUtil.getString(R.string.key_train_first_name));
		lastNameLayout.setHint(TPI18nUtil.getString(R.string.key_train_last_name));
		setRefresh();
		onPageLoadSuccess();
	}

	@OnClick(R.id.btn_save)
	public void onViewClicked(View view) {
		if (ASMUtils.getInterface("001fdb82bba1be079add4f8fb80ae3bc", 7) != null) {
			ASMUtils.getInterface("001fdb82bba1be079add4f8fb80ae3bc", 7).accessFunc(7, new Object[]{view}, this);
			return;
		}
		// Only btn_save reaches this method through @OnClick; any other id falls to the no-op
		// default.
		switch (view.getId()){
			case R.id.btn_save:
				ServiceInfoUtil.pushActionControl("TPEditUserInfoActivity","btn_save");
				updateUserInfo();
				break;
			default:
				break;
		}
	}

	/**
	 * 验证
	 */
	private boolean check(){
		// When a handler exists its Boolean result decides validation; otherwise the local body
		// returns true, so updateUserInfo goes on to send the request.
		if (ASMUtils.getInterface("001fdb82bba1be079add4f8fb80ae3bc", 5) != null) {
			return (Boolean)ASMUtils.getInterface("001fdb82bba1be079add4f8fb80ae3bc", 5).accessFunc(5, new Object[0], this);
		}
		return true;
	}

	private void updateUserInfo(){
		if (ASMUtils.getInterface("001fdb82bba1be079add4f8fb80ae3bc", 8) != null) {
			ASMUtils.getInterface("001fdb82bba1be079add4f8fb80ae3bc", 8).accessFunc(8, new Object[0], this);
			return;
		}
		if(!check()){
			return;
		}
		// Both trimmed strings are captured by the callback below, so they must stay effectively
		// final. A blank field is sent as an empty string.
		String firstStr = firstNameEdit.getText().toString().trim();
		String lastStr  = lastNameEdit.getText().toString().trim();

		TPUpdateUserInfoRequestDataModel data = new TPUpdateUserInfoRequestDataModel();
		TPUpdateUserInfoRequestModel model = new TPUpdateUserInfoRequestModel();
		data.setFirstName(firstStr);
		data.setLastName(lastStr);
		model.setData(data);

		// The second argument is the endpoint path passed to TrainService; the result comes back
		// through onSuccess or onFail below.
		TrainService.getInstance().requestUpdateUserInfo(mContext, "uk/api/v2/account/updateUserInfo",model, new PalCallBack<TPUpdateUserInfoResponseModel>() {
			@Override
			public void onSuccess(String requestJson, TPUpdateUserInfoResponseModel responseModel) {
				if (ASMUtils.getInterface("a89a6d95c367e2ba27a0a8f23f9eae0e", 1) != null) {
					ASMUtils.getInterface("a89a6d95c367e2ba27a0a8f23f9eae0e", 1).accessFunc(1, new Object[]{requestJson, responseModel}, this);
					return;
				}
				// Success requires a non-null reply whose isData() is true. A null reply or a
				// false flag shows the generic error dialog here, not through onFail.
				if(responseModel != null && responseModel.isData()) {
					// The name is joined with one space: first name A and last name B store "A B",
					// and two blank fields store a single space.
					String userName = firstStr + " " + lastStr;
					Login.setUserName(mContext, userName);
					MaterialToast.showToast(TPI18nUtil.getString(R.string.key_train_save_successfully));
					// finish runs only on this branch, so after any error the user stays on the
					// form and can try again.
					finish();
				}else{
					showEnsureDialog(TPI18nUtil.getString(R.string.key_train_error_common));
				}
			}

			/**
			 * 如果失败，不示直接弹框
			 */
			@Override
			public void onFail(int errorCode, String errorMessage) {
				if (ASMUtils.getInterface("a89a6d95c367e2ba27a0a8f23f9eae0e", 2) != null) {
					ASMUtils.getInterface("a89a6d95c367e2ba27a0a8f23f9eae0e", 2).accessFunc(2, new Object[]{errorCode, errorMessage}, this);
					return;
				}
				// Shows the service's errorMessage as passed; errorCode is not used in the local
				// body.
				showEnsureDialog(errorMessage);
			}
		});
	}


	@Override
	public void onClick(View v) {
		if (ASMUtils.getInterface("001fdb82bba1be079add4f8fb80ae3bc", 6) != null) {
			ASMUtils.getInterface("001fdb82bba1be079add4f8fb80ae3bc", 6).accessFunc(6, new Object[]{v}, this);
			return;
		}
	}

	private void setRefresh() {
		if (ASMUtils.getInterface("001fdb82bba1be079add4f8fb80ae3bc", 9) != null) {
			ASMUtils.getInterface("001fdb82bba1be079add4f8fb80ae3bc", 9).accessFunc(9, new Object[0], this);
			return;
		}
		MaterialRefreshHelper.setCommonMaterialRefresh(mSmartRefreshLayout);
	}

	/**
	 * The four PageStatusListener callbacks each pass straight through to MultipleStatusViewUtils
	 * for mMultipleStatusView.
	 */
	@Override
	public void onPageLoading(String msg) {
		if (ASMUtils.getInterface("001fdb82bba1be079add4f8fb80ae3bc", 10) != null) {
			ASMUtils.getInterface("001fdb82bba1be079add4f8fb80ae3bc", 10).accessFunc(10, new Object[]{msg}, this);
			return;
		}
		MultipleStatusViewUtils.showLoading(mMultipleStatusView, msg);
	}

	@Override
	public void onPageLoadSuccess() {
		if (ASMUtils.getInterface("001fdb82bba1be079add4f8fb80ae3bc", 11) != null) {
			ASMUtils.getInterface("001fdb82bba1be079add4f8fb80ae3bc", 11).accessFunc(11, new Object[0], this);
			return;
		}
		MultipleStatusViewUtils.showContent(mMultipleStatusView);
	}

	@Override
	public void onPageLoadEmpty(String msg) {
		if (ASMUtils.getInterface("001fdb82bba1be079add4f8fb80ae3bc", 12) != null) {
			ASMUtils.getInterface("001fdb82bba1be079add4f8fb80ae3bc", 12).accessFunc(12, new Object[]{msg}, this);
			return;
		}
		MultipleStatusViewUtils.showEmpty(mMultipleStatusView, msg);
	}

	@Override
	public void onPageLoadError(String msg) {
		if (ASMUtils.getInterface("001fdb82bba1be079add4f8fb80ae3bc", 13) != null) {
			ASMUtils.getInterface("001fdb82bba1be079add4f8fb80ae3bc", 13).accessFunc(13, new Object[]{msg}, this);
			return;
		}
		// An error reported while the activity is finishing leaves the status view unchanged.
		if (isFinishing()) {
			return;
		}
		MultipleStatusViewUtils.showError(mMultipleStatusView, msg);
	}
}
