/*
 * Shows a screenshot described by a LocalScreenshotModel extra and offers share, cancel and
 * feedback. initEvents reads the model and sets imageUri and the image. Share hands imageUri to
 * the system share helper. Feedback copies the image into the app's files/images folder and opens
 * the CRN feedback page with that copy's path, the stored email and the tag "Screenshot". Both
 * cancel and feedback close the screen through finish, which turns off the exit animation.
 */
package com.eltatro.train.activity;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.common.crn.Base.TrainCRNRouter;
import com.eltatro.train.R;
import com.eltatro.train.base.BaseActivity;
import com.eltatro.train.model.local.LocalScreenshotModel;
import com.eltatro.train.third_praty.systemshare.SystemShareHelper;
import com.eltatro.train.utils.BusinessUtils;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.StatusBarUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * ARouter registers this activity under this path so it can be opened by route.
 */
@Route(path = "/app/TPScreenshotListenActivity")
public class TPScreenshotListenActivity extends BaseActivity {

	private LocalScreenshotModel localScreenshotModel;

	/**
	 * Stays null when no model was passed; share and feedback both use it as it stands.
	 */
	private Uri imageUri;

	// 控件声明
	@BindView(R.id.iv_screenshot)
	ImageView screenshotImage;

	@Override
	protected void initViews() {
		if(ASMUtils.getInterface("e0d90a79534a41ed2b9c365928fbc08a",1)!=null){
			ASMUtils.getInterface("e0d90a79534a41ed2b9c365928fbc08a",1).accessFunc(1,new Object[0],this);
			return;
		}
		setContentView(R.layout.activity_screenshot_listen);

		ServiceInfoUtil.pushPageInfo("TPScreenshotListenActivity");
		StatusBarUtils.setColor(this,getResources().getColor(R.color.color_fourth_text));

	}

	@Override
	protected void initListeners() {
		if(ASMUtils.getInterface("e0d90a79534a41ed2b9c365928fbc08a",2)!=null){
			ASMUtils.getInterface("e0d90a79534a41ed2b9c365928fbc08a",2).accessFunc(2,new Object[0],this);
			return;
		}

	}

	@Override
	protected void initData() {
		if(ASMUtils.getInterface("e0d90a79534a41ed2b9c365928fbc08a",3)!=null){
			ASMUtils.getInterface("e0d90a79534a41ed2b9c365928fbc08a",3).accessFunc(3,new Object[0],this);
			return;
		}

	}

	@Override
	protected void initEvents() {
		if(ASMUtils.getInterface("e0d90a79534a41ed2b9c365928fbc08a",4)!=null){
			ASMUtils.getInterface("e0d90a79534a41ed2b9c365928fbc08a",4).accessFunc(4,new Object[0],this);
			return;
		}
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			localScreenshotModel = (LocalScreenshotModel) bundle.getSerializable("localScreenshotModel");
		}

		if (localScreenshotModel != null) {
			imageUri = Uri.parse(localScreenshotModel.getUri());
			screenshotImage.setImageURI(imageUri);
		}
	}

	@Override
	public void onClick(View view) {
		if(ASMUtils.getInterface("e0d90a79534a41ed2b9c365928fbc08a",5)!=null){
			ASMUtils.getInterface("e0d90a79534a41ed2b9c365928fbc08a",5).accessFunc(5,new Object[]{view},this);
			return;
		}

	}

	@Override
	public void finish() {
		if(ASMUtils.getInterface("e0d90a79534a41ed2b9c365928fbc08a",6)!=null){
			ASMUtils.getInterface("e0d90a79534a41ed2b9c365928fbc08a",6).accessFunc(6,new Object[0],this);
			return;
		}
		super.finish();
		// Passing 0 and 0 after super.finish removes the exit animation for every close, including
		// cancel and feedback.
		overridePendingTransition(0, 0);
	}

	@OnClick({R.id.tv_share, R.id.tv_cancel, R.id.tv_feedback})
	public void onViewClicked(View view) {
		if(ASMUtils.getInterface("e0d90a79534a41ed2b9c365928fbc08a",7)!=null){
			ASMUtils.getInterface("e0d90a79534a41ed2b9c365928fbc08a",7).accessFunc(7,new Object[]{view},this);
			return;
		}
		switch (view.getId()) {
			case R.id.tv_share:
				SystemShareHelper.systemShareImageForReceive(this, imageUri);
				break;
			case R.id.tv_cancel:
				finish();
				break;
			case R.id.tv_feedback:
				CRNFeedback();
				// finish runs after CRNFeedback returns, even when it returned early or caught an
				// error without opening the page.
				finish();
				break;
		}
	}

	private void CRNFeedback() {
		if(ASMUtils.getInterface("e0d90a79534a41ed2b9c365928fbc08a",8)!=null){
			ASMUtils.getInterface("e0d90a79534a41ed2b9c365928fbc08a",8).accessFunc(8,new Object[0],this);
			return;
		}
		InputStream inputStream = null;
		FileOutputStream fileOutputStream = null;
		try {
			ContentResolver contentResolver = getContentResolver();
			if (contentResolver != null) {
				inputStream = contentResolver.openInputStream(imageUri);
			}
			// A null resolver or a null stream from openInputStream ends here with no file written
			// and no page opened; the finally block still runs.
			if (inputStream == null) {
				return;
			}
			File imageFilePath = new File(getFilesDir(), "images");
			if (!imageFilePath.exists()) {
				imageFilePath.mkdirs();
			}
			// The copy is named after the last segment of the model's path: "/a/b/shot.png" gives
			// "shot.png", and a path with no separator gives index -1 + 1 = 0, which is the whole
			// string. FileOutputStream overwrites any earlier file of that name.
			File imageFile = new File(imageFilePath, localScreenshotModel.getPath().substring(localScreenshotModel.getPath().lastIndexOf(File.separator) + 1));
			byte[] file = new byte[1024];
			fileOutputStream = new FileOutputStream(imageFile);

			int length;
			// Copies in 1024-byte chunks, writing only the count read each time, until read
			// returns -1 at the end of the stream.
			while ((length = inputStream.read(file)) != -1) {
				fileOutputStream.write(file, 0, length);
			}
			// Reached only after the full copy; any exception before it is printed and the page is
			// not opened.
			TrainCRNRouter.gotoCRNFeedbackPage(imageFile.getPath(), BusinessUtils.getStorageEmail(), "Screenshot");
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Both streams are closed here on every path out of the try, including the early
			// return.
			try {
				if (inputStream != null) {
					inputStream.close();
				}

				if (fileOutputStream != null) {
					fileOutputStream.close();
				}

			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
