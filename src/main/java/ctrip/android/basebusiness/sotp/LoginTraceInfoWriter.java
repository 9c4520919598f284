/*
 * Appends login trace lines to text files under FileUtil.FOLDER. The two writeLoginTrace overloads
 * write only for tokens containing sendLogin. A single lazily created instance, obtained through
 * the synchronized getInstence, sends every write to the four-argument writeWithContent, which is
 * synchronized so writes from different threads are serialized. Each line is the current date, the
 * token and the content joined by "|", and a dashed line follows it when that line contains the
 * given separator text. Nothing is written unless external storage is mounted and the file exists
 * or can be created.
 */
package ctrip.android.basebusiness.sotp;

import android.os.Environment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.FileUtil;

import java.io.File;

public class LoginTraceInfoWriter {

	public static ChangeQuickRedirect changeQuickRedirect;
	
	private static LoginTraceInfoWriter instence;
	
	/**
	 * Label used as trace content and also as the separator text for loginTraceInfo.txt.
	 */
	private static final String LOGINSERVICEBLOCKQUEUE = "login service blockQueue";
	
	/**
	 * Separator text for AutoLoginTraceInfo.txt.
	 */
	private static final String AUTOLOGINSERVICEBLOCKQUEUE = "AutoLoginServiceBlockQueue";
	
	private LoginTraceInfoWriter(){}
	
	/**
	 * Synchronized on the class, so concurrent first calls still create only one instance.
	 */
	public synchronized static LoginTraceInfoWriter getInstence(){
		PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 33416, new Class[0]);
		if (result.isSupported) {
			return (LoginTraceInfoWriter) result.result;
		}
			if (instence == null){
				instence = new LoginTraceInfoWriter();
			}
			return instence;
	}
	
	/***
	 * 写入logintrace信息
	 * @param token
	 */
	public void writeLoginTrace(String token){
		// The token must be non-null because contains is called on it; the content written here
		// never contains the separator label, so no dashed line follows it.
		if (!PatchProxy.proxy(new Object[]{token}, this, changeQuickRedirect, false, 33417, new Class[]{String.class}).isSupported) {
						    if (token.contains("sendLogin")) {
								String content = "put login service in blockQueue";
								writeWithContent(content, token);
							}
		}
	}
	/**
	 * 写入logintrace信息
	 * @param isTimeOut
	 * @param token
	 */
	public void writeLoginTrace(boolean isTimeOut, String token){
		if (!PatchProxy.proxy(new Object[]{new Byte(isTimeOut ? (byte) 1 : (byte) 0), token}, this, changeQuickRedirect, false, 33418, new Class[]{boolean.class, String.class}).isSupported) {
						    if (token.contains("sendLogin")) {
								// Example: isTimeOut true gives "login service blockQueue
								// timeout", which contains the label, so the dashed line is
								// written after it.
								String content = LOGINSERVICEBLOCKQUEUE;
								if (isTimeOut) {
									content += " timeout";
								} else {
									content += " wakeup";
								}
								writeWithContent(content, token);
							}
		}
	}
	
	/**
	 * 写入LoginTraceInfo信息到文本
	 * @param content
	 * @param token
	 */
	public void writeWithContent(String content, String token){
		if (!PatchProxy.proxy(new Object[]{content, token}, this, changeQuickRedirect, false, 33419, new Class[]{String.class, String.class}).isSupported) {
						    // Routes to loginTraceInfo.txt with the login label as separator.
						    this.writeWithContent(content, token, "loginTraceInfo.txt", LOGINSERVICEBLOCKQUEUE);
		}
	}
	
	/**
	 * 写入AutoLoginTraceInfo信息到文本
	 * @param content
	 * @param token
	 */
	public void writeAutoLoginTraceWithContent(String content, String token){
		if (!PatchProxy.proxy(new Object[]{content, token}, this, changeQuickRedirect, false, 33420, new Class[]{String.class, String.class}).isSupported) {
						    // Routes to AutoLoginTraceInfo.txt; a dashed line follows only when
						    // the content or token contains AutoLoginServiceBlockQueue.
						    this.writeWithContent(content, token, "AutoLoginTraceInfo.txt", AUTOLOGINSERVICEBLOCKQUEUE);
		}
	}
	
	/**
	 * 写入登录追踪信息到指定文件
	 * @param content
	 * @param token
	 * @param fileName
	 * @param lineSeperator
	 */
	public synchronized void writeWithContent(String content, String token, String fileName, String lineSeperator){
		if (PatchProxy.proxy(new Object[]{content, token, fileName, lineSeperator}, this, changeQuickRedirect, false, 33421, new Class[]{String.class, String.class, String.class, String.class}).isSupported) {
						    return;
		}
		// When storage is not usable the write is silently skipped.
		if (!checkFileExists(fileName)) return;
		String date = DateUtil.getCalendarStrBySimpleDateFormat(
				DateUtil.getCurrentCalendar(), 1);
		StringBuilder builder = new StringBuilder();
		builder.append(date).append("|").append(token).append("|")
				.append(content);
		String writeLog = builder.toString();
		String ctripPath = FileUtil.FOLDER + fileName;
		FileUtil.writeToFile(writeLog,ctripPath);
		// The separator is matched against the whole line, including the date and token, not just
		// the content.
		if (writeLog.contains(lineSeperator)) {
			String line = "-----------------------------------";
			FileUtil.writeToFile(line, ctripPath);				
		}
	}
	
	/**
	 * Returns false when external storage is not mounted or any exception occurs while creating
	 * the folder or file. Otherwise it returns true after making sure the folder and file are
	 * there, creating each only when absent.
	 */
	private boolean checkFileExists(String fileName) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{fileName}, this, changeQuickRedirect, false, 33422, new Class[]{String.class});
		if (result.isSupported) {
			return (Boolean) result.result;
		}
		boolean isExists = false;
		boolean sdCardExist = Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);
		if (!sdCardExist)
			return isExists;
		try {
			File catch_ = new File(FileUtil.FOLDER);
			if (!catch_.exists()) {
				catch_.mkdir();
			}

			File catchName = new File(FileUtil.FOLDER + fileName);
			if (!catchName.exists()) {
				catchName.createNewFile();
			}
			isExists = true;
		} catch (Exception e) {
		}

		return isExists;
	}
}
