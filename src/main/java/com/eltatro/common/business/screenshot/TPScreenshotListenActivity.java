/*
 * Shows one screenshot passed in by intent and offers three actions on it: feedback, close and
 * share. initData reads a LocalScreenshotModel and takes the image URI from it. onClick sends that
 * URI either to the system share helper or to CRNFeedback, which copies the bytes into a private
 * images folder and hands the copy's path to TrainCRNRouter.gotoCRNFeedbackPage. initView must run
 * before initData, because initData writes into the ImageView found there.
 */
package com.eltatro.common.business.screenshot;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.base.BaseActivity;
import com.eltatro.base.crn.Base.TrainCRNRouter;
import com.eltatro.train.model.local.LocalScreenshotModel;
import com.eltatro.base.share.SystemShareHelper;
import com.eltatro.base.util.util.BusinessUtils;
import com.eltatro.base.util.util.ServiceInfoUtil;
import com.eltatro.base.util.util.StatusBarUtils;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

@Route(path ="/common/TPScreenshotListenActivity")
public class TPScreenshotListenActivity extends BaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Stays null when the intent has no extras or no model under the key, and imageUri then stays
     * null too.
     */
    private LocalScreenshotModel localScreenshotModel;
    private Uri imageUri;
    private ImageView screenshotImage;

    @Override
    public void init() {
        AppMethodBeat.i(75426);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13952, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(75426);
            return;
        }
        setContentView(R.layout.activity_screenshot_listen);
        ServiceInfoUtil.pushPageInfo("TPScreenshotListenActivity");
        StatusBarUtils.setColor(this, getResources().getColor(R.color.white));
        AppMethodBeat.o(75426);
    }

    @Override
    public void initView() {
        AppMethodBeat.i(75427);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13953, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(75427);
            return;
        }
        screenshotImage=findViewById(R.id.screenshot_image);
        AppMethodBeat.o(75427);
    }

    @Override
    public void initListener() {
        AppMethodBeat.i(75428);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13954, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(75428);
            return;
        }
        // The activity itself handles all three clicks and tells them apart by view id in onClick.
        findViewById(R.id.iv_feedback).setOnClickListener(this);
        findViewById(R.id.iv_close).setOnClickListener(this);
        findViewById(R.id.iv_share).setOnClickListener(this);
        AppMethodBeat.o(75428);
    }

    @Override
    public void initData() {
        AppMethodBeat.i(75429);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13955, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(75429);
            return;
        }
        Bundle extras=getIntent().getExtras();
        if(extras!=null){
            // The key must match the one the sender used; a missing key yields null rather than an
            // error.
            localScreenshotModel=(LocalScreenshotModel)extras.getSerializable("localScreenshotModel");
        }

        if(localScreenshotModel!=null) {
            imageUri = Uri.parse(localScreenshotModel.getUri());
            screenshotImage.setImageURI(imageUri);
        }
        AppMethodBeat.o(75429);
    }

    @Override
    public void onClick(View v) {
        AppMethodBeat.i(75430);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 13956, new Class[]{View.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(75430);
            return;
        }
        int id = v.getId();
        // Feedback finishes the screen once CRNFeedback returns, whether or not the copy
        // succeeded.
        if (id == R.id.iv_feedback) {
            CRNFeedback();
            finish();
        } else if (id == R.id.iv_close) {
            finish();
        } else if (id == R.id.iv_share) {
            SystemShareHelper.systemShareImageForReceive(this,imageUri);
        }
        AppMethodBeat.o(75430);
    }

    /**
     * 将截屏反馈转入指定路径下
     */
    private void CRNFeedback() {
        AppMethodBeat.i(75432);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13958, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(75432);
            return;
        }
        InputStream inputStream=null;
        FileOutputStream fileOutputStream=null;
        try {
            ContentResolver contentResolver = getContentResolver();
            if (contentResolver != null) {
                inputStream = contentResolver.openInputStream(imageUri);
            }
            // With no stream there is nothing to copy, so no feedback page opens. The finally
            // block still runs and records the method exit.
            if (inputStream == null) {
                return;
            }

            // Copies go to an images folder in internal storage, created on first use.
            File dirFile = new File(this.getFilesDir(), "images");
            if (!dirFile.exists()) {
                dirFile.mkdirs();
            }
            String path=localScreenshotModel.getPath();
            // Keeps only the last path segment as the file name, so a path ending in
            // /Screenshots/s1.png gives images/s1.png. A path without a separator is used whole,
            // since lastIndexOf returns -1 and the substring starts at 0. An existing file with
            // the same name is overwritten.
            File file = new File(dirFile, path.substring(path.lastIndexOf(File.separator) + 1));
            byte[] buffer = new byte[1024];
            int len = 0;
            fileOutputStream = new FileOutputStream(file);
            while (-1 != (len = inputStream.read(buffer))) {
                fileOutputStream.write(buffer, 0, len);
            }

            // Reached only after the whole copy succeeds; any exception skips the feedback page
            // and is only printed.
            TrainCRNRouter.gotoCRNFeedbackPage(file.getPath(), BusinessUtils.getStorageEmail(), "Screenshot");
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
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
            // Placed in finally so the early return and the exception path also record the method
            // exit.
            AppMethodBeat.o(75432);
        }
    }

    @Override
    public void finish() {
        AppMethodBeat.i(75431);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13957, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(75431);
            return;
        }
        super.finish();
        // Passing 0 for both animations removes the closing transition. Every finish call in this
        // screen, including those from onClick, goes through here.
        overridePendingTransition(0,0);
        AppMethodBeat.o(75431);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        AppMethodBeat.at(this, hasFocus);
    }
}
