/*
 * Shows a chat file message's icon, name and size, and drives one button through four states:
 * start download, cancel while downloading, retry after failure, and open with another app once a
 * local copy exists. onCreate reads the message data from Intent extras, then loadFile picks the
 * starting state from the sender's own local path, a cached file at the download policy's path, or
 * the shared IMFileDownloader's status. downloadFile logs metrics, shows the loading state and
 * updates progress, filePath and the views from the downloader callbacks. onClick reads the
 * button's current label to decide what a tap does, so the state methods and the label strings
 * must stay in step.
 */
package ctrip.android.imkit;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.eltatro.train.R;

import ctrip.android.imdomain.utils.IMTextUtil;
import ctrip.android.imdomain.utils.IconFontUtil;
import ctrip.android.imdomain.utils.ResourceUtil;
import ctrip.android.imdomain.widget.base.IMButton;
import ctrip.android.imkit.dependent.ChatCommonUtil;
import ctrip.android.imkit.dependent.ChatStatusBarUtil;
import ctrip.android.imkit.dependent.ChatThemeUtil;
import ctrip.android.imkit.utils.Utils;
import ctrip.android.imkit.widget.IMKitFontView;
import ctrip.android.imkit.widget.chat.ChatUserFileMessageHolder;
import ctrip.android.imkit.widget.emoji.IMFileDownloader;
import ctrip.android.imkit.widget.emoji.IMFileDownloader.IMFilePolicy;
import ctrip.android.imlib.sdk.ubt.IMActionLogUtil;
import ctrip.android.imlib.sdk.utils.FileUtil;
import ctrip.android.imlib.sdk.utils.NetworkUtil;
import ctrip.android.kit.utils.IMDialogUtil;
import ctrip.android.kit.utils.IMDialogUtil.MultiDialogCallback;
import ctrip.android.kit.widget.IMTextView;
import ctrip.business.filedownloader.DownloadCallback;
import ctrip.business.filedownloader.DownloadException;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 
 * 文件预览页面
 */
public class FilePreviewActivity extends BaseActivity implements OnClickListener{
	
	/**
	 * Intent extra keys read in onCreate; callers launching this screen must put their values
	 * under these names.
	 */
	public static String FILE_URL = "imFileUrl";
	public static String FILE_NAME = "imFileName";
	public static String FILE_SIZE = "imFileSize";
	public static String FILE_PATH = "imFilePath";
	public static String MSG_ID = "msgId";
	public static String MSG_LOCAL_ID = "localId";
	public static String MSG_BIZ_TYPE = "bizType";
	public static String MSG_REC_TIME = "recTime";
	public static String SELF_MESSAGE = "imFileIsSelf";

	private RelativeLayout viewLayout;
	private ImageView fileImg;
	private IMTextView fileNameView;
	private IMTextView fileSizeView;
	private ProgressBar fileLoading;
	private IMButton fileOpen;

	private String fileUrl;
	private String fileName;
	private long fileSize;
	/**
	 * Local copy of the file, set from the extra, from the policy's cache path or from the
	 * finished download, and read by openFile.
	 */
	private String filePath;
	private String msgId;
	private String localId;
	private String bizType;
	private long msgRecTime;
	/**
	 * Stays false unless the extra says otherwise, since onCreate passes this field's initial
	 * value as the default.
	 */
	private boolean isSelf;

	@Override
	public void onCreate(final @Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		if (intent != null) {
			fileUrl = intent.getStringExtra(FILE_URL);
			fileName = intent.getStringExtra(FILE_NAME);
			// A missing size falls back to 1, and a missing receive time to -1, which turns off
			// the 30-day expiry check in onClick.
			fileSize = intent.getLongExtra(FILE_SIZE, 1);
			isSelf = intent.getBooleanExtra(SELF_MESSAGE, isSelf);
			filePath = intent.getStringExtra(FILE_PATH);
			msgId = intent.getStringExtra(MSG_ID);
			localId = intent.getStringExtra(MSG_LOCAL_ID);
			bizType = intent.getStringExtra(MSG_BIZ_TYPE);
			msgRecTime = intent.getLongExtra(MSG_REC_TIME, -1L);
		}
		setContentView(R.layout.chat_activity_file_preview);
		ChatStatusBarUtil.setStatusBarTransparent(this, ChatThemeUtil.getMaskDarkMode());
		findViewById(R.id.right_text).setVisibility(View.GONE);
		final IMTextView titleView = (IMTextView) findViewById(R.id.chat_title);
		titleView.setText(IMTextUtil.getString(this, R.string.key_im_servicechat_filepreview));
		IMKitFontView backView = (IMKitFontView) findViewById(R.id.chat_back);
		backView.setCode(IconFontUtil.icon_back);
		backView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				FilePreviewActivity.this.onBackPressed();
			}
		});
		viewLayout = (RelativeLayout) findViewById(R.id.file_preview_layout);
		fileImg = (ImageView) findViewById(R.id.file_img);
		fileNameView = (IMTextView) findViewById(R.id.file_name);
		fileSizeView = (IMTextView) findViewById(R.id.file_size);
		fileLoading = (ProgressBar) findViewById(R.id.file_loading);
		fileOpen = (IMButton) findViewById(R.id.file_open);
		fileOpen.setOnClickListener(this);
		// The icon is chosen from the file type derived from the file name, not from the URL.
		fileImg.setImageResource(ChatUserFileMessageHolder.generateImg(FileUtil.getFileType(fileName)));
		fileNameView.setText(fileName);
		// Runs only after every view is bound, because each state method writes to them.
		loadFile();
	}

	/**
	 * 加载文件状态
	 */
	private void loadFile(){
		IMFilePolicy policy = new IMFilePolicy(fileUrl, fileName);
		// The sender's own file is used in place only if its path is non-empty and still exists;
		// otherwise the cache path the policy derives from the URL is tried.
		if(isSelf && (!TextUtils.isEmpty(filePath) && new File(filePath).exists())){
			finishLoading();
		}else{
			String localPath = policy.generateFilePath(fileUrl);
			if(new File(localPath).exists()){
				filePath = localPath;
				finishLoading();
			}else{
				// With no local file and no URL there is nothing to fetch, so only a toast is
				// shown and the views keep their layout values.
				if(TextUtils.isEmpty(fileUrl)){
					ChatCommonUtil.showToast(R.string.key_im_servicechat_filepathwrong);
					return;
				}
				int status = IMFileDownloader.getInstance().getDownloadStatus(fileUrl);
				// A status of 1 from the shared downloader makes the screen call downloadFile at
				// once and show progress; any other status shows the start button.
				if(status==1) {
					downloadFile();
				}else{
					beforeLoading();
				}
			}
		}
	}
	
	/**
	 * 下载前状态
	 */
	private void beforeLoading(){
		fileSizeView.setText(FileUtil.formatFileSize(fileSize));
		fileLoading.setVisibility(View.GONE);
		fileOpen.setText(IMTextUtil.getString(this, R.string.key_im_servicechat_downloadstart));
		fileOpen.setBackgroundResource(R.drawable.imkit_new_common_button_solid);
		fileOpen.setTextColor(ResourceUtil.getColorStateList(this, R.color.imkit_new_common_button_solid_text));
	}
	
	/**
	 * 下载中状态
	 */
	private void startLoading(){
		fileLoading.setVisibility(View.VISIBLE);
		fileLoading.setProgress(0);
		fileSizeView.setText(String.format(IMTextUtil.getString(this,R.string.key_im_servicechat_downloading)));
		fileOpen.setText(IMTextUtil.getString(this, R.string.key_im_servicechat_downloadcancel));
		fileOpen.setBackgroundResource(R.drawable.chat_shape_button_ffffff);
		fileOpen.setTextColor(ResourceUtil.getColor(this, R.color.imkit_666666));
	}
	
	/**
	 * 下载完成状态
	 */
	private void finishLoading(){
		fileSizeView.setText(IMTextUtil.getString(this, R.string.key_im_servicechat_fileopenfailed));
		fileLoading.setVisibility(View.GONE);
		// This label is the one onClick matches to call openFile.
		fileOpen.setText(IMTextUtil.getString(this, R.string.key_im_servicechat_fileotherapp));
		fileOpen.setBackgroundResource(R.drawable.imkit_new_common_button_solid);
		fileOpen.setTextColor(ResourceUtil.getColorStateList(this, R.color.imkit_new_common_button_solid_text));
	}
	
	/**
	 * 加载失败状态
	 */
	private void errorLoading(){
		fileLoading.setVisibility(View.GONE);
		fileSizeView.setText(FileUtil.formatFileSize(fileSize));
		// The restart label sends the next tap back through the expiry and network checks and into
		// downloadFile.
		fileOpen.setText(IMTextUtil.getString(this, R.string.key_im_servicechat_downloadrestart));
		fileOpen.setBackgroundResource(R.drawable.imkit_new_common_button_solid);
		fileOpen.setTextColor(ResourceUtil.getColorStateList(this, R.color.imkit_new_common_button_solid_text));
		ChatCommonUtil.showToast(R.string.key_im_servicechat_downloadfailed);
	}
	
	/**
	 * 下载文件
	 */
	private void downloadFile(){
		// The same map is logged when the download starts and then extended and logged again by
		// whichever of onSuccess or onError fires, so each report carries the message identifiers.
		final Map<String,String> map =new HashMap<String,String>();
		map.put("fileUrl",fileUrl);
		//消息id
		map.put("msgId",msgId);
		//本地标识
		map.put("localId",localId);
		//文件业务类型
		map.put("bizType", bizType);
		//文件实际大小
		map.put("realSize",fileSize+"");
		//时间戳
		final long start = System.currentTimeMillis();
		IMActionLogUtil.logMetrics("o_im_file_download", 0.0, map);
		startLoading();
		IMFileDownloader.getInstance().downloadFile(fileUrl, fileName, fileSize, new DownloadCallback() {
			
			@Override
			public void onSuccess(String fpathname) {
				// Cost is the time since start, which was taken before the request was made.
				long cost = System.currentTimeMillis() - start;
				//下载大小
				map.put("dLoadSize",FileUtil.getFileSize(fpathname)+"");
				IMActionLogUtil.logMonitor("o_im_file_download_success", cost, map);
				// Storing the downloaded path before finishLoading lets the next open tap hand
				// this file to openFile.
				filePath = fpathname;
				finishLoading();
				// Asks the media scanner to index the new file so other apps can find it.
				update(fpathname);
			}
			
			@Override
			public void onProgress(long cur, long total) {
				// The percentage is computed in long before the int cast: 512 of 2048 bytes gives
				// 51200 / 2048 = 25.
				fileLoading.setProgress((int)(cur*100/total));
				fileSizeView.setText(String.format(IMTextUtil.getString(R.string.key_im_servicechat_downloading)+
						"（%s/%s）",FileUtil.formatFileSize(cur),FileUtil.formatFileSize(total)));
			}
			
			@Override
			public void onError(DownloadException ex) {
				long cost = System.currentTimeMillis() - start;
				// A null exception logs an empty reason; otherwise the message and cause are
				// joined with " & ".
				map.put("failReason",ex==null?"":(ex.getMessage()+" & "+ex.getCause()));
				IMActionLogUtil.logMonitor("o_im_file_download_fail", cost, map);
				errorLoading();
			}
		});
	}
	
	/**
	 * 取消下载
	 * @param fileUrl
	 */
	private void cancelDownload(String fileUrl){
		IMFileDownloader.getInstance().cancelFileDownload(fileUrl);
	}
	
	/**
	 * 刷新文件相册
	 * @param fileName
	 */
	private void update(String fileName) {
		// The completion listener is empty, so nothing on this screen waits for the scan.
		MediaScannerConnection.scanFile(this, new String[] { fileName }, null, new MediaScannerConnection.OnScanCompletedListener() {
					@Override
					public void onScanCompleted(String path, Uri uri) {
					}
				});
	}
	
	@Override
	public void onClick(View v) {
		if(v.getId() == R.id.file_open) {
			// The start and restart labels both lead to the same expiry and network checks before
			// downloading.
			if(TextUtils.equals(IMTextUtil.getString(R.string.key_im_servicechat_downloadstart), fileOpen.getText()) || 
					TextUtils.equals(IMTextUtil.getString(R.string.key_im_servicechat_downloadrestart), fileOpen.getText())) {
				// 超过30天的文件已过期
				if (msgRecTime != -1 && System.currentTimeMillis() - msgRecTime > 30 * 24 * 60 * 60 * 1000l) {
					// Thirty days is 30*24*60*60*1000 = 2,592,000,000 ms, more than the int
					// maximum, so the l suffix keeps the product in long; a receive time of -1
					// skips this check.
					ChatCommonUtil.showToast(R.string.key_im_servicechat_fileexpired);
					return;
				}
				// When a network is available and its class is not 1, the download waits for the
				// right button of a confirm dialog; otherwise, including when no network is
				// reported, it starts at once.
				if(Utils.isNetAvailable() && NetworkUtil.getNetworkClassByType(this) != 1) {
					IMDialogUtil.showNetConfirmDialog(this, IMTextUtil.getString(this, R.string.key_im_servicechat_cellulardatatips), new MultiDialogCallback() {
						@Override
						public void onRightClick() {
							downloadFile();
						}
						
						@Override
						public void onLeftClick() {
						}
					});
				}else {
					downloadFile();
				}
			}else if(TextUtils.equals(IMTextUtil.getString(R.string.key_im_servicechat_fileotherapp), fileOpen.getText())){
				try {
					// Any exception, such as FileProvider rejecting a path outside its configured
					// roots or a null filePath, ends in a toast instead of a crash.
					openFile(FilePreviewActivity.this);
				} catch (Exception e) {
					ChatCommonUtil.showToast(R.string.key_im_servicechat_filesthwrong);
					e.printStackTrace();
				}
			}else if(TextUtils.equals(IMTextUtil.getString(R.string.key_im_servicechat_downloadcancel), fileOpen.getText())){
				// The cancel label maps to stopping the download and going back to the start
				// state.
				cancelDownload(fileUrl);
				beforeLoading();
			}
		}
	}

	/**
	 * 选择appopen
	 * @param mContext
	 */
	@SuppressLint("WrongConstant")
	public void openFile(Context mContext) {
		File file = new File(filePath);
		final String TypeS = FileUtil.generateFileMediaType(FileUtil.getFileType(filePath));
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_VIEW);
		intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		// The authority is the app's package name plus ".imfileprovider", so a provider must be
		// declared under that name for the content URI to resolve.
		Uri uri= FileProvider.getUriForFile(mContext,mContext.getPackageName() + ".imfileprovider", file);
		intent.setDataAndType(uri, TypeS);
		Intent intentx = Intent.createChooser(intent, IMTextUtil.getString(R.string.key_im_servicechat_filechooseapp));
		PackageManager packageManager = getPackageManager();
		// The plain intent, not the chooser, is queried; the chooser is started only if at least
		// one activity can view this type.
		List<ResolveInfo> list = packageManager.queryIntentActivities(intent, 0);
		if (list != null && list.size() > 0) {
			startActivity(intentx);
		} else {
			ChatCommonUtil.showToast(R.string.key_im_servicechat_filenoapp);
		}
	}

}
