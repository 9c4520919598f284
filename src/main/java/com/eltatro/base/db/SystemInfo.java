/*
 * Holds database file names and builds absolute paths for them under the app's databases
 * directory. getInstance creates one shared instance on first use and fills the path fields by
 * calling setFielPath, so the paths are set only on instances obtained that way.
 */
package com.eltatro.base.db;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.application.PalApplication;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.io.File;

public class SystemInfo {
	public static ChangeQuickRedirect changeQuickRedirect;

	/**
	 * 数据文件所在包名
	 * */
	public String PACKNAME="com.eltatro.train";
	/**
	 * 国外数据文件名
	 */
	public String EUROPTRAINDB="PallocalExV10.db";
	
	/**
	 * 国外车站数据文件名
	 */
	public String EUROPSTIONS="PallocalExV10.db";
	
	
	/**
	 * 用户信息文件名
	 */
	public String USERINFO="UserInfo.db";
	
	
	/**
	 * 订单信息文件名
	 */
	public String ORDEINFO="OrderInfo.db";
	
	/**
	 * 国外车次数据库文件路径
	 * */
	public String EUROPTRAINDB_DATABASE_FILEPATH = "";
	
	/**
	 * 国外车站数据库文件路径
	 */
	public String EUROPESTION_DATABASE_FILEPATH = "";
	
	
	/**
	 * 用户信息库文件路径
	 */
	public String USERINFO_DATABASE_FILEPATH = "";
	

	private static SystemInfo systemInfo=null;
	
	/**
	 * 单列模式
	 * */
	public static SystemInfo getInstance(){
		AppMethodBeat.i(66637);
		// When PatchProxy reports support for this method, its result replaces the normal body;
		// every exit still calls AppMethodBeat.o.
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5758, new Class[0], SystemInfo.class);
		if (proxyResult.isSupported) {
			SystemInfo systemInfo2 = (SystemInfo) proxyResult.result;
			AppMethodBeat.o(66637);
			return systemInfo2;
		}
		// Lazy creation: the instance and its paths are built on the first call and reused
		// afterwards.
		if(systemInfo==null){
			systemInfo=new SystemInfo();
			systemInfo.setFielPath();
		}
		SystemInfo systemInfo3 = systemInfo;
		AppMethodBeat.o(66637);
		return systemInfo3;
	}
	
	/**
	 * 设置数据库文件路径
	 * */
	private void setFielPath()
	{
		AppMethodBeat.i(66638);
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5759, new Class[0], Void.TYPE).isSupported) {
			AppMethodBeat.o(66638);
			return;
		}
		String RootPath = "/data/data/" + PACKNAME + "/databases";
		try {
			RootPath = PalApplication.getInstance().getDatabasePath(EUROPSTIONS).getAbsolutePath();
			// Stripping the separator and file name turns the file path into its directory, e.g.
			// /data/data/com.eltatro.train/databases/PallocalExV10.db becomes
			// /data/data/com.eltatro.train/databases.
			RootPath = RootPath.replace(File.separator + EUROPSTIONS, "");
		} catch (Exception e) {
			// If the application or the path lookup throws, a fixed directory is used instead.
			RootPath = "/data/data/com.eltatro.train/databases";
		}
		DATABASE_PATH = RootPath;
		EUROPESTION_DATABASE_FILEPATH = RootPath + File.separator + EUROPSTIONS;
		// EUROPSTIONS and EUROPTRAINDB hold the same name, so these two paths are equal.
		EUROPTRAINDB_DATABASE_FILEPATH = RootPath + File.separator + EUROPTRAINDB;
		USERINFO_DATABASE_FILEPATH=RootPath+File.separator+USERINFO;
		AppMethodBeat.o(66638);
	}
	
	/**
	 * 根目录
	 * */
	public String DATABASE_PATH = "";
	
}
