package com.solderio.guo.shu;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes single boolean, int, String and long values in the private preference file
 * named data. The file is opened by name on every call, so no state is held between calls. Each
 * setter commits synchronously and ignores the success flag that commit returns; each getter
 * returns the given default when the key is absent.
 */
public class SettingsValus {
	
	public static void setValusBoolean(Context context,String athStr,boolean isSave){//用于存储boolean
		SharedPreferences read=context.getSharedPreferences("data",Context.MODE_PRIVATE);
		SharedPreferences.Editor mEditor = read.edit();
		mEditor.putBoolean(athStr, isSave);
		mEditor.commit();}
	
	/**
	 * Reading a key that was stored through a different setter type throws ClassCastException from
	 * SharedPreferences rather than returning the default.
	 */
	public static boolean getValusBoolean(Context context,String athStr,boolean defvaue){//用于获取boolean
	    SharedPreferences read=context.getSharedPreferences("data",Context.MODE_PRIVATE);
	    boolean isSave=read.getBoolean(athStr,defvaue);
	    return isSave;}
	
	public static void setValusInt(Context context,String athStr,int isSave){//用于存储int
		SharedPreferences read=context.getSharedPreferences("data",Context.MODE_PRIVATE);
		SharedPreferences.Editor mEditor = read.edit();
		mEditor.putInt(athStr, isSave);
		mEditor.commit();}
	
	public static int getValusInt(Context context,String athStr,int defvaue){//用于获取int
	    SharedPreferences read=context.getSharedPreferences("data",Context.MODE_PRIVATE);
	    int isSave=read.getInt(athStr,defvaue);
	    return isSave;}        
	    

	public static void setValusString(Context context,String athStr,String isSave){//用于存储string
		SharedPreferences read=context.getSharedPreferences("data",Context.MODE_PRIVATE);
		SharedPreferences.Editor mEditor = read.edit();
		mEditor.putString(athStr, isSave);
		mEditor.commit();}

	/**
	 * Saving null through setValusString removes the key, so a later read returns the default
	 * instead of null.
	 */
	public static String getValusString(Context context,String athStr,String defvaue){//用于获取string
	    SharedPreferences read=context.getSharedPreferences("data",Context.MODE_PRIVATE);
	    String isSave=read.getString(athStr,defvaue);
	    return isSave;}  
	    

	public static void setValusLong(Context context,String athStr,long isSave){//用于存储long
		SharedPreferences read=context.getSharedPreferences("data",Context.MODE_PRIVATE);
		SharedPreferences.Editor mEditor = read.edit();
		mEditor.putLong(athStr, isSave);
		mEditor.commit();}

	
	public static long getValusLong(Context context,String athStr,long defvaue){//用于获取long
	    SharedPreferences read=context.getSharedPreferences("data",Context.MODE_PRIVATE);
	    long isSave=read.getLong(athStr,defvaue);
	    return isSave;} 

}
