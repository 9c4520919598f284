/*
 * Read-only lookups on a Station table with columns id, name, stationcode and isgroup. It offers
 * keyword searches with and without group rows, a plain first-N list, and single-row fetches by
 * name or by code. Every query opens the inherited database, maps rows through
 * getCursorStationModel and swallows exceptions. As a result, list methods return empty or partly
 * filled lists, and single fetches return a blank model rather than null. In the finally blocks
 * the database is closed together with the cursor, so a failure before a cursor exists leaves no
 * close call here.
 */
package com.eltatro.base.db.detail;

import android.content.Context;
import android.database.Cursor;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.db.DB;
import com.eltatro.base.db.DbManage;
import com.eltatro.base.model.others.TrainUkStationModel;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.ArrayList;

public class UKStationDB extends DB{
	public static ChangeQuickRedirect changeQuickRedirect;
	
	public UKStationDB(Context context, DbManage.DBType dbType) {
		super(context, dbType);		
	}
	
	
	
	/**
	 * Returns up to count stations whose code or name contains the keyword, sorted by name.
	 */
	public ArrayList<TrainUkStationModel> findNameStationList(String keyword , int count){
		AppMethodBeat.i(66758);
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{keyword, new Integer(count)}, this, changeQuickRedirect, false, 5876, new Class[]{String.class, Integer.TYPE}, ArrayList.class);
		if (proxyResult.isSupported) {
			ArrayList arrayList = (ArrayList) proxyResult.result;
			AppMethodBeat.o(66758);
			return arrayList;
		}
		ArrayList<TrainUkStationModel> result = new ArrayList<TrainUkStationModel>();
		Cursor c = null;
		try
		{
	
			database = dbManage.openDatabase();
			// Spaces become wildcards so words may match with anything between them; e.g. keyword
			// "king cross" gives pattern %king%cross%, which matches a name such as Kings Cross
			// since SQLite LIKE ignores ASCII case.
			keyword=keyword.replace(" ","%");
			String pattern = "%" + keyword + "%";
			// The keyword is bound as a parameter, while count is concatenated into the SQL; in
			// SQLite a negative LIMIT means no limit.
			String sql = "select * from Station where stationcode like ? or  name like ?  order by name limit " + count;
			c = database.rawQuery(sql, new String[]{pattern, pattern});				
			if(c.moveToFirst()){
				do{
					TrainUkStationModel mTrainStationModel =getCursorStationModel(c);
					result.add(mTrainStationModel);
				}while(c.moveToNext());
			
			}
		
	
		}
		catch (Exception e)
		{				
		}
		finally
		{
			// Closing the database sits inside the cursor check, so it runs only when a cursor was
			// obtained and is still open.
			if (c != null && !c.isClosed())
			{
				c.close();
				dbManage.closeSQLiteDatabase();
			}
		}
		AppMethodBeat.o(66758);
		return result;
	}
	
	
		/**
		 * Returns the first count rows of Station with no filter or ordering, so which rows come
		 * back is up to SQLite.
		 */
		public ArrayList<TrainUkStationModel> findNameStationListDefault(int count){
			AppMethodBeat.i(66760);
			PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(count)}, this, changeQuickRedirect, false, 5878, new Class[]{Integer.TYPE}, ArrayList.class);
			if (proxyResult.isSupported) {
				ArrayList arrayList = (ArrayList) proxyResult.result;
				AppMethodBeat.o(66760);
				return arrayList;
			}
			ArrayList<TrainUkStationModel> result = new ArrayList<TrainUkStationModel>();
			Cursor c = null;
			try
			{
		
				database = dbManage.openDatabase();
				String sql = "select * from Station  limit " + count;
				c = database.rawQuery(sql, null);				
				if(c.moveToFirst()){
					do{
						TrainUkStationModel mTrainStationModel =getCursorStationModel(c);
						result.add(mTrainStationModel);
					}while(c.moveToNext());
				
				}
			
		
			}
			catch (Exception e)
			{				
			}
			finally
			{
				if (c != null && !c.isClosed())
				{
					c.close();
					dbManage.closeSQLiteDatabase();
				}
			}
			AppMethodBeat.o(66760);
			return result;
		}
		

	/**
	 * Like findNameStationList, but rows whose isgroup is not 0 are left out.
	 */
	public ArrayList<TrainUkStationModel> findNameStationListWhitoutGroup(String keyword , int count){
		AppMethodBeat.i(66759);
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{keyword, new Integer(count)}, this, changeQuickRedirect, false, 5877, new Class[]{String.class, Integer.TYPE}, ArrayList.class);
		if (proxyResult.isSupported) {
			ArrayList arrayList = (ArrayList) proxyResult.result;
			AppMethodBeat.o(66759);
			return arrayList;
		}
		ArrayList<TrainUkStationModel> result = new ArrayList<TrainUkStationModel>();
		Cursor c = null;
		try
		{
	
			database = dbManage.openDatabase();
			keyword=keyword.replace(" ","%");
			String pattern = "%" + keyword + "%";
			// The OR is bracketed so isgroup=0 applies to both the stationcode and the name match.
			String sql = "select * from Station where (stationcode like ? or  name like ?) and isgroup=0 order by name limit " + count;
			// The same pattern fills both placeholders, one for stationcode and one for name.
			c = database.rawQuery(sql, new String[]{pattern, pattern});				
			if(c.moveToFirst()){
				do{
					TrainUkStationModel mTrainStationModel =getCursorStationModel(c);
					result.add(mTrainStationModel);
				}while(c.moveToNext());
			
			}
		
	
		}
		catch (Exception e)
		{				
		}
		finally
		{
			if (c != null && !c.isClosed())
			{
				c.close();
				dbManage.closeSQLiteDatabase();
			}
		}
		AppMethodBeat.o(66759);
		return result;
	}
	
	
	
	

	/**
	 * Looks up the first station whose name equals stationName exactly; no wildcards are applied
	 * here.
	 */
	public TrainUkStationModel getStationModelByStation(String stationName){
		AppMethodBeat.i(66761);
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{stationName}, this, changeQuickRedirect, false, 5879, new Class[]{String.class}, TrainUkStationModel.class);
		if (proxyResult.isSupported) {
			TrainUkStationModel trainUkStationModel = (TrainUkStationModel) proxyResult.result;
			AppMethodBeat.o(66761);
			return trainUkStationModel;
		}
		// This empty model is returned when nothing matches or the query fails, so a miss yields
		// an empty model rather than null.
		TrainUkStationModel mTrainUkStationModel=new TrainUkStationModel();
		Cursor c = null;
		try
		{

				
				database = dbManage.openDatabase();
				// limit 1 keeps only the first row if several stations share the name.
				String sql ="select * from Station where name=? limit 1";		
				c = database.rawQuery(sql, new String[]{stationName});
				if (c.moveToFirst()){
					mTrainUkStationModel =getCursorStationModel(c);
			}
			
		}
		catch (Exception e)
		{
		
		}
		finally
		{				
			if (c != null && !c.isClosed())
			{
				c.close();
				dbManage.closeSQLiteDatabase();
			}
		}
		AppMethodBeat.o(66761);
		return mTrainUkStationModel;
	}
	
	
	/**
	 * Same as getStationModelByStation, matching stationcode instead of name.
	 */
	public TrainUkStationModel getStationModelById(String stationCode){
		AppMethodBeat.i(66762);
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{stationCode}, this, changeQuickRedirect, false, 5880, new Class[]{String.class}, TrainUkStationModel.class);
		if (proxyResult.isSupported) {
			TrainUkStationModel trainUkStationModel = (TrainUkStationModel) proxyResult.result;
			AppMethodBeat.o(66762);
			return trainUkStationModel;
		}
		TrainUkStationModel mTrainUkStationModel=new TrainUkStationModel();
		Cursor c = null;
		try
		{

				
				database = dbManage.openDatabase();
				String sql ="select * from Station where stationcode=? limit 1";		
				c = database.rawQuery(sql, new String[]{stationCode});
				if (c.moveToFirst()){
					mTrainUkStationModel =getCursorStationModel(c);
			}
			
		}
		catch (Exception e)
		{
		
		}
		finally
		{				
			if (c != null && !c.isClosed())
			{
				c.close();
				dbManage.closeSQLiteDatabase();
			}
		}
		AppMethodBeat.o(66762);
		return mTrainUkStationModel;
	}
	

	
	/**
	 * Maps the cursor's current row without moving it; columns are found by name.
	 */
	public TrainUkStationModel getCursorStationModel(Cursor c){
		AppMethodBeat.i(66763);
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{c}, this, changeQuickRedirect, false, 5881, new Class[]{Cursor.class}, TrainUkStationModel.class);
		if (proxyResult.isSupported) {
			TrainUkStationModel trainUkStationModel = (TrainUkStationModel) proxyResult.result;
			AppMethodBeat.o(66763);
			return trainUkStationModel;
		}
		TrainUkStationModel mTrainStationModel=new TrainUkStationModel();
		mTrainStationModel.setId(c.getString(c.getColumnIndex("id")));
		mTrainStationModel.setName(c.getString(c.getColumnIndex("name")));
		mTrainStationModel.setStationcode(c.getString(c.getColumnIndex("stationcode")));
		// isgroup equal to 1 becomes true; any other value, 0 included, becomes false.
		mTrainStationModel.setIsgroup(c.getInt(c.getColumnIndex("isgroup"))==1?true:false);
		AppMethodBeat.o(66763);
		return mTrainStationModel;
	}
	
	
}
