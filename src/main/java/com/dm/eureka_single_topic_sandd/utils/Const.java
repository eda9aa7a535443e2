/*
 * Process-wide static state shared by the app's screens and utilities: the application Context,
 * preference file name, screen measurements, text sizes, current language, category and topic
 * selections, UI flags and log locations. Header reads width and screenDensity and overwrites
 * reducevalue while it is built. Pref reads CONTEXT and PREF_FILE on every call, so CONTEXT must
 * be assigned before any preference is read or written.
 */
package com.dm.eureka_single_topic_sandd.utils;

import android.content.Context;
import android.os.Environment;

import com.dm.eureka_single_topic_sandd.bean.TabContentDetailInfo;
import com.dm.zoomimage.ImageViewTouch;

import java.util.ArrayList;

public class Const {

	/**
	 * Must be non-null before any Pref call, because Pref.openPref dereferences it each time.
	 */
	public static Context CONTEXT;

	/**
	 * Name of the private SharedPreferences file that Pref opens.
	 */
	public static final String PREF_FILE = "IWonder_PREF";
	public static boolean flag_for_topicIntro = false;
	public static String country_code;
	public static String package_name;
	/**
	 * Starts at 2 but Header.init replaces it with 8 for widths above 1024 and 0 otherwise, so
	 * this initial value only holds until the first Header is built.
	 */
	public static float reducevalue = 2;
	public static String service_ip;
	public static String service_port;
	public static String coursepack_name;
	public static String database_name;
	public static String sFilePath;
	public static String content_ip;
	public static String content_port;
	public static String sLangaugeName;
	public static String sLanguage;
	public static String sPrevLanguage;
	public static String sListName;
	public static int sCategoryId;
	public static int sAttributeId;
	public static String sAttributeName;
	protected static final int FAINTERVAL = 0;
	/**
	 * Values above 241 make Header subtract a flat 11 from its icon margins instead of
	 * reducevalue.
	 */
	public static int screenDensity;
	public static String sCategoryName;
	public static String service_url = "";
	public static String content_url = "";
	public static boolean flag_for_aboutus = false;
	/**
	 * Header compares this width against 1024 and 600 to size its icons, so it must be set before
	 * a Header is inflated.
	 */
	public static int height;
	public static int width;
	public static boolean flag_for_resume = false;
	public static String content_path;
	public static int ImageWidth;
	public static int multi;
	public static float smallText;
	public static float mediamText;
	public static float largeText;
	public static float xlargeText;
	public static long progress;
	public static boolean flag_for_UpdateTabcontentInfo = true;
	public static boolean flag_for_Intropage = false;
	public static String option = "";
	public static int swipeSize;
	public static ImageViewTouch.OnImageViewTouchSingleTapListener listner;
	public static String FolderName;
	public static  int noOFattemps=0;
	public static int video_position;
	public static int resolution;
	public static String ssyllbusName;
	public static int ssyllbusId;
	public static String ModelName;
	public static int TopicId;
	public static String otherLang;
	/**
	 * Compared as a string id, like the "226" and "201" checks in TextActivity.
	 */
	public static String engLang="102";  // eng ids..
	public static boolean lngButton=true;
	public static int flagforGlossary=0;
	public static boolean flag_for_eurekaActivity = false;
	public static int count = 0;
	public static ArrayList<TabContentDetailInfo> tabcontentdetaillist;
	/*for logs*/
	public static String APP_HOME = Environment.getExternalStorageDirectory().getPath()+ "/IWonder";
	public static String LOG_DIR = APP_HOME + "/Log";
	public static String LOG_ZIP = APP_HOME + "/IWonderLog.zip";
  
	
}
