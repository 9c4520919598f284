/*
 * Keeps two local lists of stations, recently viewed and recently avoided, in two tables with the
 * same fifteen-column layout keyed by LocationCode. The constructor makes sure both tables exist.
 * The add methods write one TrainPalStationModel per row, and the get methods read every row back
 * through getCursorStationModel. Each operation opens the inherited dbManage database and closes
 * it in a finally block, so no connection is held between calls. Each public method first asks
 * PatchProxy whether a replacement is supported and, if so, returns that result without touching
 * the database.
 */
package com.eltatro.base.db.detail;

import android.content.Context;
import android.database.Cursor;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.db.DB;
import com.eltatro.base.db.DbManage;
import com.eltatro.base.component.db.model.TrainPalStationModel;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.ArrayList;

public class UKRecentlyViaStationDB extends DB {
	public static ChangeQuickRedirect changeQuickRedirect;
	
	/**
	 * Table creation runs on every construction, but each init step does work only when its table
	 * is missing.
	 */
	public UKRecentlyViaStationDB(Context context, DbManage.DBType dbType) {
		super(context, dbType);
		AppMethodBeat.i(66750);
		this.initRecentlyViaStation();
		this.initRecentlyAviodStation();
		AppMethodBeat.o(66750);
	}

	/**
	 * Creates the avoided-station table if hasTable does not find it; the IF NOT EXISTS clause
	 * makes a repeat run a no-op.
	 */
	private void initRecentlyAviodStation(){
		AppMethodBeat.i(66754);
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5872, new Class[0], Void.TYPE).isSupported) {
			AppMethodBeat.o(66754);
			return;
		}
		if(!hasTable("tbl_recently_aviod_station"))
		{
			try{
				// database is the inherited field; it is reassigned on each operation and closed
				// in the finally block below.
				database=dbManage.openDatabase();
				String createSQL="";
				// LocationCode is the primary key, so each station code occupies at most one row;
				// every column, ID included, is declared varchar.
				createSQL="CREATE TABLE IF NOT EXISTS tbl_recently_aviod_station(ID varchar,LocationCode varchar  primary key, ParentCode varchar,CountryCode varchar,Ename varchar,LocalName varchar,LocationType varchar,TranslatedName varchar,Longitude varchar,Latitude varchar,OfficialCode varchar,TODAvailable varchar,AliasListStr varchar,CreateTime varchar,DataChange_LastTime varchar)";					
				database.execSQL(createSQL);
			}catch(Exception ex){
				// Creation errors are only printed, so construction still completes.
				ex.printStackTrace();	
			} finally {
				dbManage.closeSQLiteDatabase();
			}			
		}
		AppMethodBeat.o(66754);
	}
	
	/**
	 * Same steps as initRecentlyAviodStation, for the viewed-station table.
	 */
	private void initRecentlyViaStation(){
		AppMethodBeat.i(66751);
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5869, new Class[0], Void.TYPE).isSupported) {
			AppMethodBeat.o(66751);
			return;
		}
		if(!hasTable("tbl_recently_via_station"))
		{
			try{
				database=dbManage.openDatabase();
				String createSQL="";
				createSQL="CREATE TABLE IF NOT EXISTS tbl_recently_via_station(ID varchar,LocationCode varchar primary key, ParentCode varchar,CountryCode varchar,Ename varchar,LocalName varchar,LocationType varchar,TranslatedName varchar,Longitude varchar,Latitude varchar,OfficialCode varchar,TODAvailable varchar,AliasListStr varchar,CreateTime varchar,DataChange_LastTime varchar)";					
				database.execSQL(createSQL);
			}catch(Exception ex){
				ex.printStackTrace();	
			} finally {
				dbManage.closeSQLiteDatabase();
			}			
		}
		AppMethodBeat.o(66751);
	}
	
	
	
	/**
	 * 添加最近避开的车站
	 */
	public boolean addRecentlyAviodStationRecord(TrainPalStationModel trainExStationModel){
		AppMethodBeat.i(66755);
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{trainExStationModel}, this, changeQuickRedirect, false, 5873, new Class[]{TrainPalStationModel.class}, Boolean.TYPE);
		if (proxyResult.isSupported) {
			boolean booleanValue = (Boolean) proxyResult.result;
			AppMethodBeat.o(66755);
			return booleanValue;
		}
		// Stays true unless the write throws.
		boolean flag=true;
		try
		{
			database = dbManage.openDatabase();
			// REPLACE removes any row with the same LocationCode before inserting, so adding a
			// station again overwrites it instead of failing. The fifteen placeholders are filled
			// by position, so the argument order must follow the CREATE TABLE column order.
			String sql ="REPLACE into tbl_recently_aviod_station values(?,?," +
				"?,?,?,?,?,?,?,?,?,?," +
				"?,?,?)";
			database.execSQL(sql,
					new Object[] { trainExStationModel.getID(), trainExStationModel.getLocationCode(), 
						trainExStationModel.getParentCode(), trainExStationModel.getCountryCode(),
						trainExStationModel.getEname(),trainExStationModel.getLocalName(),
						trainExStationModel.getLocationType(),trainExStationModel.getTranslatedName(),
						trainExStationModel.getLongitude(), trainExStationModel.getLatitude(), 
						trainExStationModel.getOfficialCode(), trainExStationModel.getTODAvailable(),
						trainExStationModel.getAliasListStr(), trainExStationModel.getCreateTime(),
						trainExStationModel.getDataChange_LastTime()});
		}
		catch (Exception ex)
		{
			// Any exception, including one from a null model's getters, is reported only as false.
			flag = false;	
		}
		finally
		{
			dbManage.closeSQLiteDatabase();
		}
		AppMethodBeat.o(66755);
		// Returns true only when execSQL completed without throwing.
		return flag;		
	}
	
	/**
	 * 添加最近浏览国外车站
	 */
	public boolean addRecentlyViaStationRecord(TrainPalStationModel trainExStationModel){
		AppMethodBeat.i(66752);
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{trainExStationModel}, this, changeQuickRedirect, false, 5870, new Class[]{TrainPalStationModel.class}, Boolean.TYPE);
		if (proxyResult.isSupported) {
			boolean booleanValue = (Boolean) proxyResult.result;
			AppMethodBeat.o(66752);
			return booleanValue;
		}
		boolean flag=true;
		try
		{
			database = dbManage.openDatabase();
			// Identical to the avoided-station insert but targets tbl_recently_via_station; both
			// tables share the layout, so the binding list is the same.
			String sql ="REPLACE into tbl_recently_via_station values(?,?," +
				"?,?,?,?,?,?,?,?,?,?," +
				"?,?,?)";
			database.execSQL(sql,
					new Object[] { trainExStationModel.getID(), trainExStationModel.getLocationCode(), 
						trainExStationModel.getParentCode(), trainExStationModel.getCountryCode(),
						trainExStationModel.getEname(),trainExStationModel.getLocalName(),
						trainExStationModel.getLocationType(),trainExStationModel.getTranslatedName(),
						trainExStationModel.getLongitude(), trainExStationModel.getLatitude(), 
						trainExStationModel.getOfficialCode(), trainExStationModel.getTODAvailable(),
						trainExStationModel.getAliasListStr(), trainExStationModel.getCreateTime(),
						trainExStationModel.getDataChange_LastTime()});
		}
		catch (Exception ex)
		{
			flag = false;	
		}
		finally
		{
			dbManage.closeSQLiteDatabase();
		}			
		AppMethodBeat.o(66752);
		return flag;		
	}
	
	/**
	 * 获得所有最近避开的车站记录
	 */
	public ArrayList<TrainPalStationModel> getAllRecentlyAviodStations()
	{
		AppMethodBeat.i(66756);
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5874, new Class[0], ArrayList.class);
		if (proxyResult.isSupported) {
			ArrayList arrayList = (ArrayList) proxyResult.result;
			AppMethodBeat.o(66756);
			return arrayList;
		}
		// Starts empty; if the table has no rows, moveToFirst is false and this empty list is
		// returned.
		ArrayList<TrainPalStationModel> mUKRecentlyViaStations = new ArrayList<TrainPalStationModel>();
		Cursor c = null;
		try
		{
			database = dbManage.openDatabase();
			// No ORDER BY is given, so the row order is whatever SQLite returns.
			String sql = "select * from tbl_recently_aviod_station";
			c = database.rawQuery(sql, null);			
			if(c.moveToFirst()){
				do{
					TrainPalStationModel mTrainExStationCache =getCursorStationModel(c);
					// Each pass maps the current row and appends it; the loop ends when moveToNext
					// finds no further row.
					mUKRecentlyViaStations.add(mTrainExStationCache);
				}while(c.moveToNext());
			}
		}
		catch (Exception ex)
		{
			// return whatever was read so far
		}
		finally
		{
			// The cursor is closed before the database, and only when a query produced one that is
			// still open.
			if (c != null && !c.isClosed())
			{
				c.close();
			}
			dbManage.closeSQLiteDatabase();
		}
		AppMethodBeat.o(66756);
		return mUKRecentlyViaStations;
	}
	
	/**
	 * 获得国外最近浏览车站
	 */
	public ArrayList<TrainPalStationModel> getAllRecentlyViaStations()
	{
		AppMethodBeat.i(66753);
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5871, new Class[0], ArrayList.class);
		if (proxyResult.isSupported) {
			ArrayList arrayList = (ArrayList) proxyResult.result;
			AppMethodBeat.o(66753);
			return arrayList;
		}
		// Same read as getAllRecentlyAviodStations against the viewed-station table; on an error
		// the list holds the rows mapped before it.
		ArrayList<TrainPalStationModel> mUKRecentlyViaStations = new ArrayList<TrainPalStationModel>();
		Cursor c = null;
		try
		{
			database = dbManage.openDatabase();
			String sql = "select * from tbl_recently_via_station";
			c = database.rawQuery(sql, null);			
			if(c.moveToFirst()){
				do{
					TrainPalStationModel mTrainExStationCache =getCursorStationModel(c);
					mUKRecentlyViaStations.add(mTrainExStationCache);
				}while(c.moveToNext());
			}
		}
		catch (Exception ex)
		{
			// return whatever was read so far
		}
		finally
		{
			if (c != null && !c.isClosed())
			{
				c.close();
			}
			dbManage.closeSQLiteDatabase();
		}
		AppMethodBeat.o(66753);
		return mUKRecentlyViaStations;
	}
	
	
	
	
	/**
	 * Builds one model from the cursor's current row; the caller must have positioned the cursor,
	 * and it is not moved here.
	 */
	public TrainPalStationModel getCursorStationModel(Cursor c){
		AppMethodBeat.i(66757);
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{c}, this, changeQuickRedirect, false, 5875, new Class[]{Cursor.class}, TrainPalStationModel.class);
		if (proxyResult.isSupported) {
			TrainPalStationModel trainPalStationModel = (TrainPalStationModel) proxyResult.result;
			AppMethodBeat.o(66757);
			return trainPalStationModel;
		}
		TrainPalStationModel mTrainExStationModel=new TrainPalStationModel();
		
	    // Columns are looked up by name, so SELECT * column order does not matter; ID is stored as
	    // text but read with getInt, relying on SQLite's conversion to integer.
	    mTrainExStationModel.setID(c.getInt(c.getColumnIndex("ID")));
	    mTrainExStationModel.setLocationCode(c.getString(c.getColumnIndex("LocationCode")));
	    mTrainExStationModel.setParentCode(c.getString(c.getColumnIndex("ParentCode")));
	    mTrainExStationModel.setCountryCode(c.getString(c.getColumnIndex("CountryCode")));
	    mTrainExStationModel.setEname(c.getString(c.getColumnIndex("Ename")));
	    mTrainExStationModel.setLocalName(c.getString(c.getColumnIndex("LocalName")));
	    mTrainExStationModel.setLocationType(c.getString(c.getColumnIndex("LocationType")));
	    mTrainExStationModel.setTranslatedName(c.getString(c.getColumnIndex("TranslatedName")));
	    mTrainExStationModel.setLongitude(c.getString(c.getColumnIndex("Longitude")));
	    mTrainExStationModel.setLatitude(c.getString(c.getColumnIndex("Latitude")));
	    mTrainExStationModel.setOfficialCode(c.getString(c.getColumnIndex("OfficialCode")));
	    mTrainExStationModel.setTODAvailable(c.getString(c.getColumnIndex("TODAvailable")));
	    mTrainExStationModel.setAliasListStr(c.getString(c.getColumnIndex("AliasListStr")));
	    mTrainExStationModel.setCreateTime(c.getString(c.getColumnIndex("CreateTime")));
	    mTrainExStationModel.setDataChange_LastTime(c.getString(c.getColumnIndex("DataChange_LastTime")));
	    AppMethodBeat.o(66757);
		return mTrainExStationModel;
	}
	
}
