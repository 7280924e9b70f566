/*
 * Queries the device-token content provider for eleven named columns and returns the "dum" value
 * from the last row, or "0" when there is no cursor, no rows, a failure, or a null or empty value.
 */
package com.lordalia.xiaoy.moduler.Utils;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

public class DeviceTokenReader {
	public static String readDeviceToken(ContentResolver contentResolver){
		String[] strings = new String[11];
		DeviceTokenKeys.getInstance();
		strings[0] = "activeflag";
		DeviceTokenKeys.getInstance();
		strings[1] = "loginflag";
		DeviceTokenKeys.getInstance();
		strings[2] = "deviceid";
		DeviceTokenKeys.getInstance();
		strings[3] = "dum";
		DeviceTokenKeys.getInstance();
		strings[4] = "devicemodel";
		DeviceTokenKeys.getInstance();
		strings[5] = "activekey";
		DeviceTokenKeys.getInstance();
		strings[6] = "didtoken";
		DeviceTokenKeys.getInstance();
		strings[7] = "token";
		DeviceTokenKeys.getInstance();
		strings[8] = "huanid";
		DeviceTokenKeys.getInstance();
		strings[9] = "license_type";
		DeviceTokenKeys.getInstance();
		strings[10] = "license_data";
		String ret = "0";
		String uriNetPath = "content://com.tcl.xian.StartandroidService.MyContentProvider/devicetoken";
		try{
		// Exceptions from the query or the cursor are swallowed, leaving ret at "0" or at the last
		// value read.
		Cursor cur = contentResolver.query(Uri.parse(uriNetPath), strings, null, null, null);
		
		if(cur == null){
			
		}else {
			   
				 if(cur.moveToFirst()){
					
				// Every row is visited, so when there are several rows the last one's value wins.
				while(true){
					DeviceTokenKeys.getInstance();
					ret=cur.getString(cur.getColumnIndex("dum"));
					if(!cur.moveToNext()){
						break;
					}
				}
			}
			cur.close();
		}
		}catch(Exception e){
		
		
		}
		if(ret==null||ret.equals("")){
			return "0";
			}
			else
			{
			return ret;
			}
	}
}
