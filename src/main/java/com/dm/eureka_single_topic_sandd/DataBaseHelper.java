/*
 * Copies a prebuilt SQLite database from the app's assets to a fixed path on the device and
 * answers the app's lookups from it: topics and their content items, languages, syllabi, glossary
 * words, quizzes, purchasable learning objects, user logins, config values and server URLs.
 * createDataBase must run before any query, because openDataBase opens the file at DB_PATH +
 * DB_NAME directly and fails if it is not there. A typical read opens that file into the shared
 * myDataBase field, runs one SQL statement, copies each cursor row into a bean from the bean
 * package, then closes the cursor and the handle before returning. Most methods catch exceptions,
 * print them and return whatever they had built by then, usually an empty list, null or the bean
 * created up front. Writes go either through execute, which uses the framework's writable handle,
 * or through execSQL on myDataBase with bound arguments.
 */
package com.dm.eureka_single_topic_sandd;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.dm.eureka_single_topic_sandd.bean.AttributeDetailInfo;
import com.dm.eureka_single_topic_sandd.bean.KeytermInfo;
import com.dm.eureka_single_topic_sandd.bean.LanguageInfo;
import com.dm.eureka_single_topic_sandd.bean.SubjectInfo;
import com.dm.eureka_single_topic_sandd.bean.SyllabusInfo;
import com.dm.eureka_single_topic_sandd.bean.TabContentDetailInfo;
import com.dm.eureka_single_topic_sandd.bean.TabContentInfo;
import com.dm.eureka_single_topic_sandd.bean.TopicDetailInfo;
import com.dm.eureka_single_topic_sandd.bean.TopicMasterInfo;
import com.dm.eureka_single_topic_sandd.bean.TopicPrerequisitesInfo;
import com.dm.eureka_single_topic_sandd.bean.TopicQuizeInfo;
import com.dm.eureka_single_topic_sandd.bean.VariableBean;
import com.dm.eureka_single_topic_sandd.bean.VariableInfo;
import com.dm.eureka_single_topic_sandd.bean.WordDefinationImageInfo;
import com.dm.eureka_single_topic_sandd.bean.WordDefinationMasterInfo;
import com.dm.eureka_single_topic_sandd.bean.WordDefinationTopicInfo;
import com.dm.eureka_single_topic_sandd.bean.WordMasterInfo;
import com.dm.eureka_single_topic_sandd.utils.Const;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Uses SQLiteOpenHelper for its writable-database and close plumbing, while the schema and data
 * come from the copied asset file; that is why onCreate and onUpgrade do nothing and the version
 * passed to the superclass is 1.
 */
public class DataBaseHelper extends SQLiteOpenHelper {
	private TopicDetailInfo area;
	/**
	 * The full path DB_PATH + DB_NAME is the one file that checkDataBase tests for, copyDataBase
	 * writes and openDataBase opens, so these three stay consistent only while both parts are
	 * built the same way.
	 */
	private static String DB_PATH = "/data/data/" + Const.package_name
			+ "/databases/";

	/**
	 * Used as the asset name copied from, as the file name on disk and as the name handed to the
	 * framework helper, so one value keeps all three in step.
	 */
	private static String DB_NAME = Const.database_name;
	/**
	 * Shared handle that most methods reassign with a fresh open and close again before they
	 * return; it carries no state from one call to the next that a caller can rely on.
	 */
	private SQLiteDatabase myDataBase;
	/**
	 * Needed for the asset manager in copyDataBase and for the extra helper instances that
	 * insertRegistration and insertTopicDetail build.
	 */
	private Context myContext;
	/**
	 * Column names, projection and table of the image blob store used by insert and fetchSingle;
	 * PROJECTION_ALL brings back both columns so fetchSingle can find image_data by name.
	 */
	public static final String COL_ID = "_id";
	public static final String COL_DATA = "image_data";
	public static final String[] PROJECTION_ALL = { COL_ID, COL_DATA };
	public static final String TABLE_NAME = "tbl_image";

	/**
	 * Registers DB_NAME at version 1 with no cursor factory; nothing is opened or copied here, so
	 * the caller has to run createDataBase before the first query.
	 */
	@SuppressWarnings("deprecation")
	public DataBaseHelper(Context context) {
		super(context, DB_NAME, null, 1);

		this.myContext = context;
	}

	/**
	 * Copies the bundled database only when no file exists at DB_PATH + DB_NAME, so a file already
	 * on the device, including rows the app has written since, survives later launches. A failed
	 * copy is rethrown as an Error rather than as the declared IOException, which stops the app
	 * instead of letting it run on an empty file.
	 */
	public void createDataBase() throws IOException {

		boolean dbExist = checkDataBase();

		if (!dbExist) {
			// Opening through the framework first lets it create its database file for DB_NAME,
			// with the databases directory, before copyDataBase overwrites that file with the
			// asset bytes.
			this.getWritableDatabase();

			try {

				copyDataBase();

			} catch (IOException e) {
				e.printStackTrace();
				throw new Error("Error copying database");

			}
		}

	}

	/**
	 * Decides presence only from the file's existence and never opens it, so an empty or partly
	 * written file at that path counts as present and prevents a fresh copy.
	 */
	private boolean checkDataBase() {

		SQLiteDatabase checkDB = null;

		try {
			String myPath = DB_PATH + DB_NAME;
			File f = new File(myPath);

			if (f.exists()) {
				return true;
			} else {
				return false;
			}
		} catch (SQLiteException e) {
			e.printStackTrace();
		}

		return checkDB != null ? true : false;
	}

	/**
	 * Runs one statement on the framework's writable handle and closes that handle in finally
	 * whatever happens; SQL errors are printed and swallowed, so a caller has no return value or
	 * exception telling it the statement failed. InsertValue, UpdateValue, UpdateIconIndex,
	 * UpdateTabContentInfo and the delete and server helpers all send their SQL through here.
	 */
	public void execute(String Statment) {
		SQLiteDatabase db = this.getWritableDatabase();
		try {
			db.execSQL(Statment);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.close();
		}
	}

	/**
	 * Runs an arbitrary select and hands back its cursor; if rawQuery itself throws, the result is
	 * null, so callers must check before reading.
	 */
	public Cursor query(String Statment) {
		openDataBase();
		Cursor cur = null;
		try {

			cur = myDataBase.rawQuery(Statment, null);
			// Moving to position -1 puts the cursor before its first row, so a caller can start
			// iterating with moveToNext and still see row 0.
			cur.moveToPosition(-1);
			myDataBase.close();
			SQLiteDatabase.releaseMemory();

		} catch (Exception e) {
			e.printStackTrace();
			myDataBase.close();
			SQLiteDatabase.releaseMemory();
		}
		return cur;
	}

	/**
	 * Stores one image as a new tbl_image row with only image_data set; the table supplies _id,
	 * and fetchSingle needs that id to read the bytes back.
	 */
	public void insert(byte[] image) {
		openDataBase();
		myDataBase.insert(TABLE_NAME, null, createContentValues(image));

		myDataBase.close();
	}

	/**
	 * Walks every row whose tav_final is 1 and overwrites topicid each time, so the result is the
	 * topic id of the last row SQLite returns; with no matching row, or on any error, it stays 0.
	 */
	public int getTopic() {
		Cursor c = null;
		int topicid = 0;

		String select = "select tav_topic_id from topicattributevalue where tav_final=1";
		try {
			myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null,
					SQLiteDatabase.OPEN_READWRITE);
			c = myDataBase.rawQuery(select, null);
			for (int i = 0; i < c.getCount(); i++) {
				c.moveToNext();
				topicid = c.getInt(0);
			}
			myDataBase.close();
			c.close();
			SQLiteDatabase.releaseMemory();

		} catch (Exception e) {
			e.printStackTrace();
		}
		return topicid;
	}

	/**
	 * Looks up one image by id; the selection is built by appending the number, e.g. id 7 gives
	 * the clause _id = 7, and only the first matching row is read.
	 */
	public byte[] fetchSingle(int id) {

		byte[] image = null;

		openDataBase();

		Cursor queryCursor = myDataBase.query(TABLE_NAME, PROJECTION_ALL, COL_ID
				+ " = " + id, null, null, null, null);

		if (queryCursor != null) {
			image = null;
			// moveToFirst is false on an empty result, so an unknown id returns null rather than
			// throwing.
			if (queryCursor.moveToFirst()) {
				image = queryCursor.getBlob(queryCursor
						.getColumnIndexOrThrow(COL_DATA));
			}

			queryCursor.close();
			myDataBase.close();
		}
		return image;
	}

	private ContentValues createContentValues(byte[] image) {
		ContentValues cv = new ContentValues();
		cv.put(COL_DATA, image);

		return cv;

	}

	/**
	 * Lists the final content items of one topic in one language; each row becomes a VariableBean
	 * holding the content type id, the file path and td_final read as an int into index.
	 */
	public ArrayList<VariableBean> getObjectContent(String languageid,
			int topicid) {
		Cursor c = null;
		ArrayList<VariableBean> infolist = new ArrayList<VariableBean>();
		// The language id is compared as a quoted text literal, e.g. 101 is written into the SQL
		// as '101'; the same wrapping is used by most methods below.
		String s = "'" + languageid + "'";
		String select = "select td_ctm_id,td_filepath,td_final from topicdetail where td_tm_id ="
				+ topicid
				+ " and td_lang_id ="
				+ s
				+ "  and td_final='1'";
		try {
			myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null,
					SQLiteDatabase.OPEN_READWRITE);
			c = myDataBase.rawQuery(select, null);
			for (int i = 0; i < c.getCount(); i++) {
				c.moveToNext();
				VariableBean info = new VariableBean();
				info.ContentID = c.getString(0);
				info.newFilePath = c.getString(1);
				info.index = c.getInt(2);
				infolist.add(info);
			}
			myDataBase.close();
			c.close();
			SQLiteDatabase.releaseMemory();

		} catch (Exception e) {
			e.printStackTrace();
		}
		return infolist;
	}

	/**
	 * Returns file paths of the final child video rows for one topic, content type and language,
	 * ordered by td_index; getVideoSizeList uses the same filter and order, so the two lists line
	 * up entry by entry for the same arguments.
	 */
	public ArrayList<String> getVideoPathList(String languageId, String ctm_id,
			int topicid) {
		ArrayList<String> VideoPathList = new ArrayList<String>();
		openDataBase();
		Cursor c = null;

		String s = "'" + languageId + "'";
		String s1 = "'" + ctm_id + "'";

		String select = "select td_filepath from topicdetailchild where td_tm_id ="
				+ topicid
				+ " and td_ctm_id ="
				+ s1
				+ " and td_lang_id="
				+ s
				+ "and td_final = 1 order by td_index";

		try {
			c = myDataBase.rawQuery(select, null);

			for (int i = 0; i < c.getCount(); i++) {
				c.moveToNext();

				// Concatenating with an empty string turns a NULL column into the four-letter text
				// null instead of a Java null, so every list entry is non-null.
				String filepath = "" + c.getString(c.getColumnIndex("td_filepath"));

				VideoPathList.add(filepath);

			}
			myDataBase.close();
			c.close();

		} catch (Exception e) {
			e.printStackTrace();

		}
		return VideoPathList;
	}

	/**
	 * Same filter and ordering as getVideoPathList but returns td_video_resolution, so entry i
	 * here describes the video at entry i of the path list.
	 */
	public ArrayList<String> getVideoSizeList(String languageId, String ctm_id,
			int topicid) {
		ArrayList<String> VideoSizeList = new ArrayList<String>();
		openDataBase();
		Cursor c = null;

		String s = "'" + languageId + "'";
		String s1 = "'" + ctm_id + "'";

		String select = "select td_video_resolution from topicdetailchild where td_tm_id ="
				+ topicid
				+ " and td_ctm_id ="
				+ s1
				+ " and td_lang_id="
				+ s
				+ "and td_final = 1 order by td_index";

		try {
			c = myDataBase.rawQuery(select, null);

			for (int i = 0; i < c.getCount(); i++) {
				c.moveToNext();

				String filepath = ""
						+ c.getString(c.getColumnIndex("td_video_resolution"));

				VideoSizeList.add(filepath);

			}
			myDataBase.close();
			c.close();

		} catch (Exception e) {
			e.printStackTrace();

		}
		return VideoSizeList;
	}

	/**
	 * Inserts one feedback row with all nine values bound as arguments, so quotes or commas inside
	 * the name or comment need no escaping. The statement runs on the framework's writable handle;
	 * the handle openDataBase put in myDataBase takes no part in the insert and is only closed
	 * afterwards.
	 */
	public void InsertFeedback(String device_id, String date_time,
			String os_version, String topic_id, String name, String e_mail,
			String country, String occupation, String comment) {

		openDataBase();

		String select = " Insert into feedback(device_id,"
				+ " date_time, os_version,"
				+ " topic_id, name, e_mail, country, occupation, comment) values (?,?,?,?,?,?,?,?,?)";
		try {
			SQLiteDatabase db = this.getWritableDatabase();
			// The inner finally closes the writable handle even when execSQL throws, before the
			// outer catch prints the error.
			try {
				db.execSQL(select, new Object[] { device_id, date_time,
						os_version, topic_id, name, e_mail, country,
						occupation, comment });
			} finally {
				db.close();
			}

			myDataBase.close();
			SQLiteDatabase.releaseMemory();
		} catch (Exception e) {
			e.printStackTrace();
			myDataBase.close();

		}

	}

	/**
	 * Streams the asset named DB_NAME to DB_PATH + DB_NAME through a 10 MB buffer, writing each
	 * chunk as it is read; FileOutputStream truncates any existing file at that path, so the
	 * result is a byte-for-byte copy of the asset.
	 */
	private void copyDataBase() throws IOException {

		// Open your local db as the input stream

		InputStream myInput = myContext.getAssets().open(DB_NAME);

		// Path to the just created empty db

		String outFileName = DB_PATH + DB_NAME;

		// Open the empty db as the output stream

		OutputStream myOutput = new FileOutputStream(outFileName);

		// transfer bytes from the inputfile to the outputfile

		byte[] buffer = new byte[1024 * 1024 * 10];

		int length;

		// read returns -1 at the end of the stream, which ends the loop; the number of bytes
		// actually read is passed to write so the last, shorter chunk is not padded.
		while ((length = myInput.read(buffer)) > 0) {

			myOutput.write(buffer, 0, length);

		}

		// Close the streams

		myOutput.flush();

		myOutput.close();

		myInput.close();

	}

	/**
	 * Opens the copied file read-write straight from its path, bypassing the helper's own open,
	 * and stores the handle in myDataBase; it throws if the file does not exist, which is why
	 * createDataBase has to run first.
	 */
	public void openDataBase() throws SQLException {

		// Open the database

		String myPath = DB_PATH + DB_NAME;

		myDataBase = SQLiteDatabase.openDatabase(myPath, null,
				SQLiteDatabase.OPEN_READWRITE);

	}

	/**
	 * Closes whatever handle the last call left in myDataBase and then the framework's cached
	 * handle, so both open paths used by this class are released.
	 */
	@Override
	public synchronized void close() {

		if (myDataBase != null)

			myDataBase.close();

		super.close();

	}

	/**
	 * The tables arrive with the asset file that createDataBase copies, so there is nothing to
	 * create here.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {

	}

	/**
	 * The helper is registered at version 1, so while that number stays the same there is no
	 * version change for the framework to report.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/**
	 * Reads cnt_path from every row of content_ip_add and returns the last one, or null when the
	 * table is empty or the query fails.
	 */
	public String GetPathName(String ipaddress) {
		openDataBase();
		String path = null;
		Cursor c = null;

		String select = "SELECT * FROM content_ip_add c";
		try {
			c = myDataBase.rawQuery(select, null);
			;
			for (int i = 0; i < c.getCount(); i++) {
				c.moveToNext();

				path = c.getString(c.getColumnIndex("cnt_path"));
			}
			myDataBase.close();
			c.close();
			SQLiteDatabase.releaseMemory();
			return path;
		} catch (Exception e) {
			e.printStackTrace();
			myDataBase.close();
		}
		return path;
	}

	/**
	 * Returns sly_coursepack_name from the last syllabus row with sly_final equal to 1; null when
	 * there is none or the query fails.
	 */
	public String GetCoursePackName() {
		openDataBase();
		Cursor c = null;
		String path = null;
		String select = "select sly_coursepack_name from syllabusmaster where sly_final=1";

		try {
			c = myDataBase.rawQuery(select, null);
			;
			for (int i = 0; i < c.getCount(); i++) {
				c.moveToNext();

				path = c.getString(c.getColumnIndex("sly_coursepack_name"));

			}
			myDataBase.close();
			c.close();
			SQLiteDatabase.releaseMemory();
			return path;
		} catch (Exception e) {
			e.printStackTrace();

		}
		return path;
	}

	/**
	 * Fills one TopicMasterInfo with the topic's name, detail and the file path of its 062 item in
	 * the given language; if several rows match, the last row's values win, and with none the
	 * returned object keeps its default fields.
	 */
	public TopicMasterInfo getTopicInfo(int topicid, String languageid) {
		Cursor c = null;
		TopicMasterInfo info = new TopicMasterInfo();
		String select = null;
		String s = "'" + languageid + "'";
		if (s.equalsIgnoreCase("'102'")) {
			select = "select t.tm_name,t.tm_detail,td.td_filepath from topicmaster as t,topicdetail as td where t.tm_id=td.td_tm_id and t.tm_lang_id=td.td_lang_id and  t.tm_lang_id="
					+ s
					+ " and t.tm_id="
					+ topicid
					+ " and td.td_ctm_id='062'";
		} else {
			 select = "select t.tm_name,t.tm_detail,td.td_filepath from topicmaster as t,topicdetail as td where t.tm_id=td.td_tm_id and t.tm_lang_id=td.td_lang_id and  t.tm_lang_id="
					+ s
					+ " and t.tm_id="
					+ topicid
					+ " and td.td_ctm_id='062'";
		}

		try {
			myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null,
					SQLiteDatabase.OPEN_READWRITE);
			c = myDataBase.rawQuery(select, null);
			for (int i = 0; i < c.getCount(); i++) {
				c.moveToNext();

				info.SetTopicName(c.getString(0));
				info.Settd_topicDetail(c.getString(1));
				info.Settd_filepath(c.getString(2));
			}
			myDataBase.close();
			c.close();
			SQLiteDatabase.releaseMemory();

		} catch (Exception e) {
			e.printStackTrace();
		}
		return info;
	}

	/**
	 * Looks for the topic in any language other than languageid and returns null when it exists in
	 * none, so a null result means no other language has it. For language 102 the joined item is
	 * the 061_t content type, for every other language it is 062. If the query throws, the caller
	 * gets the empty object created up front rather than null.
	 */
	public TopicMasterInfo CheckTopicInfo(int topicid, String languageid) {
		Cursor c = null;
		TopicMasterInfo info = new TopicMasterInfo();
		String select = null;
		String s = "'" + languageid + "'";
		if (s.equalsIgnoreCase("'102'")) {
			select = "select t.tm_name,t.tm_detail,td.td_filepath from topicmaster as t,topicdetail as td where t.tm_id=td.td_tm_id and t.tm_lang_id=td.td_lang_id and  t.tm_lang_id not in ( "
					+ s
					+ " )  and t.tm_id="
					+ topicid
					+ " and td.td_ctm_id='061_t'";
		} else {
			 select = "select t.tm_name,t.tm_detail,td.td_filepath from topicmaster as t,topicdetail as td where t.tm_id=td.td_tm_id and t.tm_lang_id=td.td_lang_id " +
			 		"and  t.tm_lang_id not in ( "
					+ s
					+ " ) and t.tm_id="
					+ topicid
					+ " and td.td_ctm_id='062'";
		}

		try {
			myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null,
					SQLiteDatabase.OPEN_READWRITE);
			c = myDataBase.rawQuery(select, null);
			// Only an empty result sets info to null; a topic found in several other languages
			// yields the values of the last row read.
			if (c.getCount() > 0) {
				for (int i = 0; i < c.getCount(); i++) {
					c.moveToNext();
					info.SetTopicName(c.getString(0));
					info.Settd_topicDetail(c.getString(1));
					info.Settd_filepath(c.getString(2));
				}
				myDataBase.close();
				c.close();
				SQLiteDatabase.releaseMemory();

			} else {
				info = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return info;
	}

	/**
	 * Lists the final topics of one syllabus in one language with id, name, detail and one file
	 * path each; the group by on topic id and name collapses the several attribute rows a topic
	 * may have into one entry.
	 */
	public ArrayList<TopicMasterInfo> getTopicListDetail(String languageid,
			int slyid) {
		Cursor c = null;
		ArrayList<TopicMasterInfo> infolist = new ArrayList<TopicMasterInfo>();
		String s = "'" + languageid + "'";
		String select = null;

		// Language 102 takes each topic's file path from its 061_t item, every other language from
		// its 062 item.
		if (s.equalsIgnoreCase("'102'")) {
			select = "SELECT td.tm_id,td.tm_name,tm_detail,tm.td_filepath  FROM topicattributevalue t,topicmaster td,topicdetail tm   where t.tav_sly_id="
					+ slyid
					+ " and  td.tm_lang_id="
					+ s
					+ "  and t.tav_topic_id=td.tm_id and t.tav_lang_id= td.tm_lang_id and td.tm_id=tm.td_tm_id and td.tm_lang_id=tm.td_lang_id and tm.td_ctm_id='061_t' and tav_final=1 and tm_final=1 group by t.tav_topic_id,td.tm_name";
		} else {
			 select = "SELECT td.tm_id,td.tm_name,tm_detail,tm.td_filepath  FROM topicattributevalue t,topicmaster td,topicdetail tm   where t.tav_sly_id="
					+ slyid
					+ " and  td.tm_lang_id="
					+ s
					+ "  and t.tav_topic_id=td.tm_id and t.tav_lang_id= td.tm_lang_id and td.tm_id=tm.td_tm_id and td.tm_lang_id=tm.td_lang_id and tm.td_ctm_id='062' and tav_final=1 and tm_final=1 group by t.tav_topic_id,td.tm_name";
		}
		try {
			myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null,
					SQLiteDatabase.OPEN_READWRITE);
			c = myDataBase.rawQuery(select, null);
			for (int i = 0; i < c.getCount(); i++) {
				c.moveToNext();
				TopicMasterInfo info = new TopicMasterInfo();
				info.SetTopicId(c.getInt(0));
				info.SetTopicName(c.getString(1));
				info.Settd_topicDetail(c.getString(2));
				info.Settd_filepath(c.getString(3));

				infolist.add(info);
			}
			myDataBase.close();
			c.close();
			SQLiteDatabase.releaseMemory();

		} catch (Exception e) {
			e.printStackTrace();
		}
		return infolist;
	}

	/**
	 * Collects the key terms linked to a topic in one language, one entry per word definition
	 * because of the group by. The where clause tests columns of the left-joined definition and
	 * word tables, so rows whose definition or word is missing in that language are dropped as
	 * they would be with inner joins, while wc_content_url is null for a word without a content
	 * row. wdm_ishypertex=0 keeps only definitions with that flag at zero.
	 */
	public ArrayList<KeytermInfo> getKeytermList(String languageid, int topicid) {
		Cursor c = null;
		ArrayList<KeytermInfo> infolist = new ArrayList<KeytermInfo>();
		String s = "'" + languageid + "'";
		String select = "select wm.wm_word_id,wm.wm_word_text, wdm.wdm_word_definition_tex,"
				+ "wdm.wdm_word_definition_id,w.wc_content_url from worddefinationtopicmaster as wdtm left join"
				+ " worddefinitionmaster wdm on wdm.wdm_word_definition_id=wdtm.wdtm_word_definition_id  and"
				+ " wdm.wdm_lang_id=wdtm.wdtm_lang_id  left join wordmaster wm on wm.wm_word_id=wdtm.wdtm_word_id"
				+ "   and wm.wm_lang_id=wdtm.wdtm_lang_id left join worddefinitioncontent w on w.wc_word_id=wm.wm_word_id and"
				+ " wm.wm_lang_id=w.wc_lang_id where wdtm.wdtm_topic_id="
				+ topicid
				+ " and wdm.wdm_lang_id="
				+ s
				+ " and wdtm.wdtm_lang_id="
				+ s
				+ " and wm.wm_lang_id="
				+ s
				+ " and wdm.wdm_ishypertex=0"
				+ " and wm.wm_final=1 and wdm.wdm_final=1 and wdtm.wdtm_final=1 group by wdm.wdm_word_definition_id";
		try {
			myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null,
					SQLiteDatabase.OPEN_READWRITE);
			c = myDataBase.rawQuery(select, null);
			for (int i = 0; i < c.getCount(); i++) {
				c.moveToNext();

				KeytermInfo info = new KeytermInfo();
				info.Setwm_word_id(c.getString(0));
				info.Setwm_word_text(c.getString(1));
				info.Setwdm_word_definition_tex(c.getString(2));
				info.Setwdm_word_definition_id(c.getString(3));
				info.Setwc_content_url(c.getString(4));
				infolist.add(info);

			}
			myDataBase.close();
			c.close();
			SQLiteDatabase.releaseMemory();

		}

		catch (Exception e) {

			e.printStackTrace();

		}
		return infolist;

	}
	/**
	 * Same query as getKeytermList with every language test turned into not in, so it returns the
	 * topic's key terms from all other languages; an empty list means the topic has none outside
	 * languageid.
	 */
	public ArrayList<KeytermInfo> CheckKeytermList(String languageid, int topicid) {

		Cursor c = null;
		ArrayList<KeytermInfo> infolist = new ArrayList<KeytermInfo>();
		 String s = "'" + languageid + "'";
		String select = "select wm.wm_word_id,wm.wm_word_text, wdm.wdm_word_definition_tex,"
				+ "wdm.wdm_word_definition_id,w.wc_content_url from worddefinationtopicmaster as wdtm left join"
				+ " worddefinitionmaster wdm on wdm.wdm_word_definition_id=wdtm.wdtm_word_definition_id  and"
				+ " wdm.wdm_lang_id=wdtm.wdtm_lang_id  left join wordmaster wm on wm.wm_word_id=wdtm.wdtm_word_id"
				+ "   and wm.wm_lang_id=wdtm.wdtm_lang_id left join worddefinitioncontent w on w.wc_word_id=wm.wm_word_id and"
				+ " wm.wm_lang_id=w.wc_lang_id where wdtm.wdtm_topic_id="
				+ topicid
				+ " and wdm.wdm_lang_id not in ( "
				+ s
				+ " )  and wdtm.wdtm_lang_id not in ( "
				+ s
				+ " ) and wm.wm_lang_id not in ( "
				+ s
				+ " ) and wdm.wdm_ishypertex=0"
				+ " and wm.wm_final=1 and wdm.wdm_final=1 and wdtm.wdtm_final=1 group by wdm.wdm_word_definition_id";

		try {
			myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null,
					SQLiteDatabase.OPEN_READWRITE);
			c = myDataBase.rawQuery(select, null);
			for (int i = 0; i < c.getCount(); i++) {
				c.moveToNext();

				KeytermInfo info = new KeytermInfo();
				info.Setwm_word_id(c.getString(0));
				info.Setwm_word_text(c.getString(1));
				info.Setwdm_word_definition_tex(c.getString(2));
				info.Setwdm_word_definition_id(c.getString(3));
				info.Setwc_content_url(c.getString(4));
				infolist.add(info);

			}
			myDataBase.close();
			c.close();
			SQLiteDatabase.releaseMemory();

		} catch (Exception e) {

			e.printStackTrace();

		}
		return infolist;

	}

	/**
	 * Reads syllabusmaster by column position, so the mapping relies on its column order: id,
	 * language, subject, user, final flag, then name; active is matched against sly_final, e.g. 1
	 * lists the syllabi flagged final.
	 */
	public ArrayList<SyllabusInfo> getSyllbus(String languageid, int active) {
		Cursor c = null;
		ArrayList<SyllabusInfo> slybuslist = new ArrayList<SyllabusInfo>();
		openDataBase();
		String s = "'" + languageid + "'";
		String select = "SELECT * FROM syllabusmaster s where sly_lang_id="
				+ s + " and sly_final=" + active;
		try {
			c = myDataBase.rawQuery(select, null);
			for (int i = 0; i < c.getCount(); i++) {
				c.moveToNext();
				SyllabusInfo area = new SyllabusInfo();
				area.SetSly_id(c.getInt(0));
				area.SetSyl_lan_id(c.getString(1));
				area.SetSyl_subject_id(c.getInt(2));
				area.SetSly_user_id(c.getInt(3));
				area.SetSyl_final(c.getInt(4));
				area.SetSyl_name(c.getString(5));
				slybuslist.add(area);

			}
			myDataBase.close();
			c.close();
			SQLiteDatabase.releaseMemory();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return slybuslist;
	}

	/**
	 * Lists the subjects of one language whose subject_final equals active, reading both columns
	 * by name so their position in the table does not matter.
	 */
	public ArrayList<SubjectInfo> getSubjects(String languageid, int active) {
		Cursor c = null;
		ArrayList<SubjectInfo> subjectlist = new ArrayList<SubjectInfo>();
		openDataBase();
		String s = "'" + languageid + "'";
		String select = "SELECT  subject_id , subject_name  FROM subjectmaster where subject_lang_id="
				+ s + " and subject_final=" + active;
		try {
			c = myDataBase.rawQuery(select, null);
			for (int i = 0; i < c.getCount(); i++) {
				c.moveToNext();

				SubjectInfo area = new SubjectInfo();

				area.Setsubject_id(c.getInt(c.getColumnIndex("subject_id")));
				area.Setsubject_name(c.getString(c
						.getColumnIndex("subject_name")));
				subjectlist.add(area);
			}

			myDataBase.close();
			c.close();
			SQLiteDatabase.releaseMemory();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return subjectlist;
	}

	/**
	 * Returns every language with lang_final 1 ordered by lang_index, reading languagemaster by
	 * position as id, code, name, index and final flag.
	 */
	public ArrayList<LanguageInfo> getLanguage() {
		ArrayList<LanguageInfo> Languagelist = new ArrayList<LanguageInfo>();
		Cursor c = null;
		openDataBase();
		try {
			String select = "SELECT * FROM languagemaster where lang_final=1 order by lang_index";
			c = myDataBase.rawQuery(select, null);
			for (int i = 0; i < c.getCount(); i++) {
				c.moveToNext();

				LanguageInfo area = new LanguageInfo();
				area.Setlanguage_id(c.getString(0));
				area.SetLanguage_code(c.getString(1));
				area.SetLanguage_name(c.getString(2));
				area.SetLanguage_index(c.getInt(3));
				area.SetLanguage_final(c.getInt(4));
				Languagelist.add(area);
			}
			myDataBase.close();
			c.close();
			SQLiteDatabase.releaseMemory();
			return Languagelist;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return Languagelist;

	}
	
	/**
	 * Same as getLanguage except the language at lang_index 1 is left out; getDefaultLanguage
	 * returns exactly that one, so the two together cover the full list.
	 */
	public ArrayList<LanguageInfo> getLanguagewithoutDefault() {
		ArrayList<LanguageInfo> Languagelist = new ArrayList<LanguageInfo>();
		Cursor c = null;
		openDataBase();
		try {
			String select = "SELECT * FROM languagemaster where lang_final=1 and lang_index not in (1) order by lang_index";
			c = myDataBase.rawQuery(select, null);
			for (int i = 0; i < c.getCount(); i++) {
				c.moveToNext();

				LanguageInfo area = new LanguageInfo();
				area.Setlanguage_id(c.getString(0));
				area.SetLanguage_code(c.getString(1));
				area.SetLanguage_name(c.getString(2));
				area.SetLanguage_index(c.getInt(3));
				area.SetLanguage_final(c.getInt(4));
				Languagelist.add(area);
			}
			myDataBase.close();
			c.close();
			SQLiteDatabase.releaseMemory();
			return Languagelist;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return Languagelist;

	}
	
	/**
	 * Treats the final language with lang_index 1 as the default; returns null when there is none,
	 * and if several rows share that index the last one read wins.
	 */
	public LanguageInfo getDefaultLanguage() {
		openDataBase();
		LanguageInfo area=null;
		String select = "SELECT * FROM languagemaster where lang_final=1 and lang_index  in (1) order by lang_index";
		Cursor c = null;
		try {
			c = myDataBase.rawQuery(select, null);
			for (int i = 0; i < c.getCount(); i++) {
				c.moveToNext();

				area = new LanguageInfo();
				area.Setlanguage_id(c.getString(0));
				area.SetLanguage_code(c.getString(1));
				area.SetLanguage_name(c.getString(2));
				area.SetLanguage_index(c.getInt(3));
				area.SetLanguage_final(c.getInt(4));
			}
			myDataBase.close();
			c.close();
			SQLiteDatabase.releaseMemory();
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		return area;

	}

	/**
	 * Languages that have topics, other than the given language; limited to
	 * the given topic when topicid is positive.
	 * @param languageid
	 * @param topicid
	 * @return
	 */
	 public ArrayList<LanguageInfo> getLanguagesWithoutDefault(String languageid,int topicid) {
	 
	 ArrayList<LanguageInfo> Languagelist = new ArrayList<LanguageInfo>();
	 Cursor c = null;
	 openDataBase();
	 	String s = "'" + languageid + "'";
		String select;
		// With a positive topicid only languages in which that topic has a final topicmaster row
		// qualify; with zero or a negative id any topicmaster row in another language is enough,
		// and tm_final is not checked.
		if (topicid > 0) {
			select = "select * from languagemaster where lang_final=1 and lang_id in (select DISTINCT(tm_lang_id) from topicmaster where tm_lang_id not in("
					+ s + ") and tm_id=" + topicid + " and tm_final=1) order by lang_index ";
		} else {
			select = "select * from languagemaster where lang_final=1 and lang_id in (select DISTINCT(tm_lang_id) from topicmaster where tm_lang_id not in("
					+ s + ")) order by lang_index ";
		}
	
	 try {
	 c = myDataBase.rawQuery(select, null);
	 for (int i = 0; i < c.getCount(); i++) {
	 c.moveToNext();
	 
	 LanguageInfo area = new LanguageInfo();
	 area.Setlanguage_id(c.getString(0));
	 area.SetLanguage_code(c.getString(1));
	 area.SetLanguage_name(c.getString(2));
	 area.SetLanguage_index(c.getInt(3));
	 area.SetLanguage_final(c.getInt(4));
	 Languagelist.add(area);
	 }
	 myDataBase.close();
	 c.close();
	 SQLiteDatabase.releaseMemory();
	 return Languagelist;
	 } catch (Exception e) {
	 e.printStackTrace();
	 }
	 return Languagelist;
	 
	 }
	 
	/**
	 * Reads languageselect instead of languagemaster, with the same positional order of id, code,
	 * name, index and final flag, so both tables must keep that column order.
	 */
	public ArrayList<LanguageInfo> getselectedLanguage() {
		ArrayList<LanguageInfo> Languagelist = new ArrayList<LanguageInfo>();
		Cursor c = null;
		openDataBase();
		try {
			String select = "SELECT * FROM languageselect where lang_final=1 order by lang_index";
			c = myDataBase.rawQuery(select, null);
			for (int i = 0; i < c.getCount(); i++) {
				c.moveToNext();

				LanguageInfo area = new LanguageInfo();
				area.Setlanguage_id(c.getString(0));
				area.SetLanguage_code(c.getString(1));
				area.SetLanguage_name(c.getString(2));
				area.SetLanguage_index(c.getInt(3));
				area.SetLanguage_final(c.getInt(4));
				Languagelist.add(area);
			}
			myDataBase.close();
			c.close();
			SQLiteDatabase.releaseMemory();
			return Languagelist;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return Languagelist;

	}

	/**
	 * Lists the topics of one syllabus whose first attribute equals attributeid, in one language;
	 * Active is compared with both tav_final and tm_final, and the group by keeps one entry per
	 * topic even when it has several attribute rows.
	 */
	public ArrayList<TopicMasterInfo> getTopicList(int slyid, int attributeid,
			String languageid, int Active) {

		Cursor c = null;
		ArrayList<TopicMasterInfo> topiclist = new ArrayList<TopicMasterInfo>();
		String s = "'" + languageid + "'";
		String select = "SELECT t.tav_topic_id,td.tm_name,tm_detail FROM topicattributevalue t,topicmaster td   where t.tav_sly_id="
				+ slyid
				+ " and t.tav_attribute_1="
				+ attributeid
				+ " and td.tm_lang_id="
				+ s
				+ " and t.tav_topic_id=td.tm_id and t.tav_lang_id= td.tm_lang_id and tav_final="
				+ Active + " and tm_final=" + Active + " group by t.tav_topic_id,td.tm_name";

		try {
			myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null,
					SQLiteDatabase.OPEN_READWRITE);
			c = myDataBase.rawQuery(select, null);
			for (int i = 0; i < c.getCount(); i++) {
				c.moveToNext();
				TopicMasterInfo area = new TopicMasterInfo();
				area.SetTopicId(c.getInt(0));
				area.SetTopicName(c.getString(1));
				area.Settd_topicDetail(c.getString(2));
				topiclist.add(area);

			}
			myDataBase.close();
			c.close();
			SQLiteDatabase.releaseMemory();
		} catch (Exception e) {
			e.printStackTrace();

		}
		return topiclist;
	}

	/**
	 * Returns a topic's final content items joined with their content-type names in the same
	 * language, one row per content-type index because of the group by and sorted by that index,
	 * so the order follows ctm_index as set by UpdateIconIndex.
	 */
	public ArrayList<TopicDetailInfo> TopicDetailList(int topicid,
			String languageId) {

		Cursor c = null;
		ArrayList<TopicDetailInfo> topicdetailList = new ArrayList<TopicDetailInfo>();
		openDataBase();
		String s = "'" + languageId + "'";

		String select = " SELECT td_tm_id,td_ctm_id,td_filepath,ctm_name FROM topicdetail t,contenttypemaster c where td_tm_id="
				+ topicid
				+ " and t.td_lang_id="
				+ s
				+ " and c.ctm_lang_id="
				+ s
				+ " and t.td_final=1 and t.td_ctm_id=c.ctm_id "
				+ " and ctm_final=1 " + " group by c.ctm_index order by c.ctm_index";
		try {

			c = myDataBase.rawQuery(select, null);
			for (int i = 0; i < c.getCount(); i++) {
				c.moveToNext();
				TopicDetailInfo area = new TopicDetailInfo();
				area.Settd_tm_id(c.getInt(c.getColumnIndex("td_tm_id")));
				area.Settd_ctm_id(c.getString(c.getColumnIndex("td_ctm_id")));
				area.Settd_filepath_id(c.getString(c
						.getColumnIndex("td_filepath")));
				area.Setctm_name(c.getString(c.getColumnIndex("ctm_name")));
				topicdetailList.add(area);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		myDataBase.close();
		c.close();

		return topicdetailList;

	}

	/**
	 * Builds the list of content-type ids a topic offers in one language. The select folds all of
	 * the topic's content rows into one row whose icons column concatenates, in a fixed order,
	 * each id that is present followed by a comma; quizzes, key terms and prerequisites show up as
	 * 041, 091 and 161 through extra contenttypemaster joins. The Java side splits that string
	 * into one TopicDetailInfo per id and appends 191 when the language has any glossary word.
	 */
	public ArrayList<TopicDetailInfo> TopicIcon(int topicid, String languageId) {

		Cursor c = null;
		Cursor c1 = null;
		ArrayList<TopicDetailInfo> topicdetailList = new ArrayList<TopicDetailInfo>();
		openDataBase();
		String glossary = "";
		String s = "'" + languageId + "'";
		String s1 = "'" + languageId + "'";
		 // Each max(case ...) gives either the id with a trailing comma or an empty string for the
		 // whole group, so each id appears at most once; e.g. a topic with 021, 011 and 061 items
		 // yields 021,011,061, with the final comma.
		 String select = "SELECT ( case when td.td_index==1 then td.td_tm_id else 'N.A.' end) as TopicId, "
				+ "max(case when td.td_ctm_id=='021' then td.td_ctm_id || ',' else '' end) " +
						"||  max(case when td.td_ctm_id=='011'then td.td_ctm_id || ',' else '' end) " +
						"|| max(case when td.td_ctm_id=='900'then td.td_ctm_id || ',' else '' end)   "
				+ "|| max(case when td.td_ctm_id=='151_s'then td.td_ctm_id || ',' else ''  end) " +
						"|| max(case when td.td_ctm_id=='151'then td.td_ctm_id || ',' else '' end) " +
						"|| max(case when td.td_ctm_id=='011_s'then td.td_ctm_id || ',' else '' end)   "
				+ "|| max(case when td.td_ctm_id=='051'then td.td_ctm_id || ',' else ''  end)  " +
						"|| max(case when cty2.ctm_id=='041'then '041'|| ',' else ''  end)  " +
						"|| max(case when td.td_ctm_id=='031'then td.td_ctm_id || ',' else ''  end)    " +
						"|| max(case when td.td_ctm_id=='061'then td.td_ctm_id || ',' else '' end)  " +
						"|| max(case when cty3.ctm_id=='091'then '091' || ',' else '' end)  " +
						"|| max(case when cty1.ctm_id=='161'then '161'|| ',' else '' end) "
				+ "as icons  from "
				+ "  topicmaster   "
				+ " left join topicquiz on tm_id=tq_tm_id and tm_lang_id=tq_lang_id  and tq_final=1 "
				+ "left join topicprerequisites on tm_id=tpre_topic_id and tm_lang_id=tpre_lang_id and tpre_final=1 "
				+ "left join worddefinationtopicmaster on tm_id=wdtm_topic_id and tm_lang_id=wdtm_lang_id and wdtm_final=1 "
				+ " left join topicdetail as td on tm_id=td.td_tm_id  and tm_lang_id=td.td_lang_id and td.td_final=1 "
				+ "left join topicdetail as td1 on tpre_ref_topic_id=td1.td_tm_id and tpre_lang_id=td1.td_lang_id and tpre_final=1 "
				+ "left join contenttypemaster as cty on td.td_ctm_id=cty.ctm_id and cty.ctm_lang_id=td.td_lang_id and cty.ctm_final=1 "
				+ " left join contenttypemaster as cty1 on cty1.ctm_id='161' and cty1.ctm_lang_id=td1.td_lang_id and td.td_index=1 and cty1.ctm_final=1 "
				+ " left join contenttypemaster as cty2 on cty2.ctm_id='041'  "
				+ " and cty2.ctm_lang_id=tq_lang_id and td.td_index=1 and tq_final=1 and cty2.ctm_final=1"
				+ " left join contenttypemaster as cty3 on cty3.ctm_id='091'  and cty3.ctm_lang_id=wdtm_lang_id and td.td_index=1 and cty3.ctm_final=1 "
				+ " where  tm_lang_id="+s
				+ " and cty.ctm_final=1  and td.td_tm_id="+topicid+" "
				+ " and tm_final=1  group by td.td_tm_id order by cty.ctm_index";
		 // Any word in this language, linked to this topic or not, is enough to add the glossary
		 // entry 191.
		 String select1 = "select * from wordmaster where wm_lang_id= "+s1;

		try {

			c = myDataBase.rawQuery(select, null);
			c1 = myDataBase.rawQuery(select1, null);
			if (c1.getCount() > 0) {
				glossary = "191";
			}
			for (int i = 0; i < c.getCount(); i++) {
				c.moveToNext();
				// split drops trailing empty strings, so the example 021,011,061, becomes exactly
				// three ids; an icons value with nothing in it splits into one empty string, which
				// is added as an entry with an empty id.
				String[] list = c.getString(1).split(",");
				if (list != null && list.length > 0) {
					for (int j = 0; j < list.length; j++) {
						TopicDetailInfo area = new TopicDetailInfo();
						area.Settd_ctm_id(list[j]);
						topicdetailList.add(area);
					}

				}
				// Added once per grouped row; the query is limited to one topic and grouped by it,
				// so it returns at most one row and 191 appears at most once.
				if (!glossary.equalsIgnoreCase("")) {
					TopicDetailInfo area = new TopicDetailInfo();
					area.Settd_ctm_id(glossary);
					topicdetailList.add(area);
				}

			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		myDataBase.close();
		c.close();
		c1.close();

		return topicdetailList;

	}
	
	/**
	 * Same as TopicDetailList but leaves out the 061_t item, whose path TopicThumbpath returns on
	 * its own.
	 */
	public ArrayList<TopicDetailInfo> TopicDetailListWithoutThumb(int topicid,
			String languageId) {

		Cursor c = null;
		ArrayList<TopicDetailInfo> topicdetailList = new ArrayList<TopicDetailInfo>();
		openDataBase();
		String s = "'" + languageId + "'";

		String select = " SELECT td_tm_id,td_ctm_id,td_filepath,ctm_name FROM topicdetail t,contenttypemaster c where td_tm_id="
				+ topicid
				+ " and t.td_lang_id="
				+ s
				+ " and c.ctm_lang_id="
				+ s
				+ " and t.td_final=1 and t.td_ctm_id=c.ctm_id and t.td_ctm_id !='061_t'"
				+ " and ctm_final=1 " + " group by c.ctm_index order by c.ctm_index";
		try {

			c = myDataBase.rawQuery(select, null);
			for (int i = 0; i < c.getCount(); i++) {
				c.moveToNext();
				TopicDetailInfo area = new TopicDetailInfo();
				area.Settd_tm_id(c.getInt(c.getColumnIndex("td_tm_id")));
				area.Settd_ctm_id(c.getString(c.getColumnIndex("td_ctm_id")));
				area.Settd_filepath_id(c.getString(c
						.getColumnIndex("td_filepath")));
				area.Setctm_name(c.getString(c.getColumnIndex("ctm_name")));
				topicdetailList.add(area);
			}
			myDataBase.close();
			c.close();

		} catch (Exception e) {
			e.printStackTrace();
			myDataBase.close();
		}
		return topicdetailList;

	}
	
	/**
	 * Returns the path of the topic's 061_t item in the given language, or an empty string when it
	 * has none or the query fails.
	 */
	public String TopicThumbpath(int topicid,
			String languageId) {
		String path="";
		Cursor c = null;
		openDataBase();
		String s = "'" + languageId + "'";

		String select = " SELECT td_filepath FROM topicdetail t,contenttypemaster c where td_tm_id="
				+ topicid
				+ " and t.td_lang_id="
				+ s
				+ " and c.ctm_lang_id="
				+ s
				+ " and t.td_final=1 and t.td_ctm_id=c.ctm_id and t.td_ctm_id =='061_t'"
				+ " and ctm_final=1 " + " group by c.ctm_index order by c.ctm_index";
		try {

			c = myDataBase.rawQuery(select, null);
			for (int i = 0; i < c.getCount(); i++) {
				c.moveToNext();
				area = new TopicDetailInfo();
				path=c.getString(c.getColumnIndex("td_filepath"));
			}
			myDataBase.close();
			c.close();
			return path;

		} catch (Exception e) {
			e.printStackTrace();
		}
		return path;

	}
	/**
	 * Asks whether the topic has quiz rows in the language with tq_final equal to active.
	 */
	public boolean ISQuestionContent(int topicId, String languageId,
			int active) {

		Cursor c = null;
		boolean Iscontain=false;
		openDataBase();
		String s = "'" + languageId + "'";

		String select = " SELECT count(tq_lang_id) FROM topicquiz t where tq_tm_id="
				+ topicId
				+ " and tq_lang_id="
				+ s
				+ " and tq_final=" + active;
		try {

			c = myDataBase.rawQuery(select, null);
			// count() returns exactly one row, so moveToFirst succeeds and the answer is whether
			// that count is above zero.
			if (c.moveToFirst() && c.getInt(0)>0){
				Iscontain=true;
			}
			else {
				Iscontain=false;
			}
			myDataBase.close();
			c.close();

		} catch (Exception e) {
			e.printStackTrace();
		}
		return Iscontain;

	}
	
	/**
	 * Returns the paths of the topic's final 061 items in one language; only the file path is set
	 * on each entry.
	 */
	public ArrayList<TopicDetailInfo> TopicDetailListForImage(int topicid,
			String languageId) {

		Cursor c = null;
		ArrayList<TopicDetailInfo> topicdetailList = new ArrayList<TopicDetailInfo>();
		openDataBase();
		String s = "'" + languageId + "'";

		String select = "SELECT td_filepath FROM topicdetail t,contenttypemaster c where td_tm_id="
				+ topicid
				+ " and t.td_lang_id="
				+ s
				+ " and c.ctm_lang_id="
				+ s
				+ " and t.td_ctm_id ='061' "
				+ "and t.td_final=1 and t.td_ctm_id=c.ctm_id order by c.ctm_index ";
		try {

			c = myDataBase.rawQuery(select, null);
			for (int i = 0; i < c.getCount(); i++) {
				c.moveToNext();
				TopicDetailInfo area = new TopicDetailInfo();
				
				area.Settd_filepath_id(c.getString(c
						.getColumnIndex("td_filepath")));
				
				topicdetailList.add(area);
			}
			myDataBase.close();
			c.close();

		} catch (Exception e) {
			e.printStackTrace();
		}
		return topicdetailList;

	}
	/**
	 * Language-inverted twin of TopicDetailListForImage: lists the topic's 061 paths from every
	 * language other than languageId.
	 */
	public ArrayList<TopicDetailInfo> CheckTopicDetailListForImage(int topicid,
			String languageId) {

		Cursor c = null;
		ArrayList<TopicDetailInfo> topicdetailList = new ArrayList<TopicDetailInfo>();
		openDataBase();
		String s = "'" + languageId + "'";

		String select = "SELECT td_filepath FROM topicdetail t,contenttypemaster c where td_tm_id="
				+ topicid
				+ " and t.td_lang_id not in ( "
				+ s
				+ " ) and c.ctm_lang_id not in ( "
				+ s
				+ " ) and t.td_ctm_id ='061' "
				+ "and t.td_final=1 and t.td_ctm_id=c.ctm_id order by c.ctm_index ";
		try {

			c = myDataBase.rawQuery(select, null);
			for (int i = 0; i < c.getCount(); i++) {
				c.moveToNext();
				TopicDetailInfo area = new TopicDetailInfo();
				
				area.Settd_filepath_id(c.getString(c
						.getColumnIndex("td_filepath")));
				
				topicdetailList.add(area);
			}
			myDataBase.close();
			c.close();

		} catch (Exception e) {
			e.printStackTrace();
		}
		return topicdetailList;

	}

	/**
	 * Returns the distinct first-attribute ids used by topics of a syllabus, each with its name in
	 * the language; because ad_lang_id and ad_final are tested in the where clause, a topic whose
	 * attribute has no matching detail row drops out despite the left join.
	 */
	public ArrayList<AttributeDetailInfo> getAttributeDetaillist(
			int slybusid, String languageId,int Active) {
		Cursor c1 = null;
		ArrayList<AttributeDetailInfo> attributeDetaillist = new ArrayList<AttributeDetailInfo>();
		openDataBase();
		String s = "'" + languageId + "'";
		String select = "select tav_attribute_1,ad_value  from topicattributevalue left join attributedetail on "
				+ "tav_attribute_1 = ad_id where tav_sly_id="
				+ slybusid
				+ " and tav_lang_id="
				+ s
				+ " and ad_lang_id="
				+ s
				+ " and tav_final="+Active+" and ad_final="+Active+" group by "
				+ "tav_attribute_1 ";
		try {
			c1 = myDataBase.rawQuery(select, null);
			for (int j = 0; j < c1.getCount(); j++) {
				c1.moveToNext();
				AttributeDetailInfo area = new AttributeDetailInfo();
				area.Setad_id(c1.getInt(0));
				area.Setad_value(c1.getString(1));
				attributeDetaillist.add(area);
			}

			myDataBase.close();
			c1.close();
			SQLiteDatabase.releaseMemory();
			return attributeDetaillist;
		} catch (Exception e) {
			e.printStackTrace();
			myDataBase.close();
		}
		return attributeDetaillist;
	}

	/**
	 * Returns a topic's quiz questions ordered by tq_index, reading every column by name, so
	 * unlike getQuizList it does not depend on column positions.
	 */
	public ArrayList<TopicQuizeInfo> GetTopicQuizes(int topicid,
			String languageid, int Active) {
		Cursor c = null;
		ArrayList<TopicQuizeInfo> topicquizelist = new ArrayList<TopicQuizeInfo>();
		openDataBase();
		String s = "'" + languageid + "'";

		String select = "SELECT * FROM topicquiz t where tq_tm_id="+topicid+" and  tq_lang_id="+s+" and tq_final="+Active+" order by tq_index";
		try {
			c = myDataBase.rawQuery(select, null);
			for (int i = 0; i < c.getCount(); i++) {
				c.moveToNext();
				TopicQuizeInfo area = new TopicQuizeInfo();

				area.Settq_lang_id(c.getString(c.getColumnIndex("tq_lang_id")));
				area.Settq_qst_text(c.getString(c
						.getColumnIndex("tq_qst_text")));
				area.Settq_ans1(c.getString(c.getColumnIndex("tq_ans1")));
				area.Settq_ans2(c.getString(c.getColumnIndex("tq_ans2")));
				area.Settq_ans3(c.getString(c.getColumnIndex("tq_ans3")));
				area.Settq_ans4(c.getString(c.getColumnIndex("tq_ans4")));
				area.Settq_reason(c.getString(c.getColumnIndex("tq_reason")));
				area.Settq_correct_ans(c.getInt(c
						.getColumnIndex("tq_correct_ans")));
				area.Settq_topicmaster_id(c.getInt(c.getColumnIndex("tq_tm_id")));
				area.Settq_qust_id(c.getInt(c.getColumnIndex("tq_qst_id")));
				topicquizelist.add(area);

			}
			myDataBase.close();
			c.close();
			SQLiteDatabase.releaseMemory();
			return topicquizelist;
		} catch (Exception e) {
			e.printStackTrace();
			myDataBase.close();
		}
		return topicquizelist;
	}
	
	
	/**
	 * Returns the final label entries named lbl.textvw or lbl.thumbnailvw for one language.
	 */
	public ArrayList<VariableInfo> getVariableName(String LanguageId) {
		Cursor c = null;
		ArrayList<VariableInfo> Variablelist = new ArrayList<VariableInfo>();
		openDataBase();
		String s = "'" + LanguageId + "'";
		String select = "SELECT * FROM variablelist v where lang_id="+s+"  and final=1 and (listname='lbl.textvw' or listname= 'lbl.thumbnailvw')";
		try {
			c = myDataBase.rawQuery(select, null);
			for (int i = 0; i < c.getCount(); i++) {
				c.moveToNext();
				VariableInfo area = new VariableInfo();
				
				area.Setlistname(c.getString(c.getColumnIndex("listname")));
				area.Setlistvalue(c.getString(c.getColumnIndex("listvalue")));
				area.Setlang_id(c.getString(c.getColumnIndex("lang_id")));
				area.SetisActive(c.getInt(c.getColumnIndex("final")));
				Variablelist.add(area);
				
			}
			myDataBase.close();
			c.close();
			SQLiteDatabase.releaseMemory();
			return Variablelist;
		} catch (Exception e) {
			e.printStackTrace();
			myDataBase.close();
		}
		return Variablelist;
	}
	
	/**
	 * Overload that returns the final entries for a single list name in one language.
	 */
	public ArrayList<VariableInfo> getVariableName(String LanguageId,String id) {
		Cursor c = null;
		ArrayList<VariableInfo> Variablelist = new ArrayList<VariableInfo>();
		openDataBase();
		String s = "'" + LanguageId + "'";
		String s1 = "'" + id + "'";
		String select = "SELECT * FROM variablelist v where lang_id="+s+"  and final=1 and listname="+s1;
		try {
			c = myDataBase.rawQuery(select, null);
			for (int i = 0; i < c.getCount(); i++) {
				c.moveToNext();
				VariableInfo area = new VariableInfo();
				
				area.Setlistname(c.getString(c.getColumnIndex("listname")));
				area.Setlistvalue(c.getString(c.getColumnIndex("listvalue")));
				area.Setlang_id(c.getString(c.getColumnIndex("lang_id")));
				area.SetisActive(c.getInt(c.getColumnIndex("final")));
				Variablelist.add(area);
				
			}
			myDataBase.close();
			c.close();
			SQLiteDatabase.releaseMemory();
			return Variablelist;
		} catch (Exception e) {
			e.printStackTrace();
			myDataBase.close();
		}
		return Variablelist;
	}

	public String getSlyllabusName(int slyid,String languageid) {
		Cursor c1 = null;
		String slyName = null;
		// Closes any handle a previous call left in myDataBase before reopening, then returns the
		// last matching sly_name or null.
		if (myDataBase != null)
			myDataBase.close();
		openDataBase();
		String s = "'" + languageid + "'";
		String select = "SELECT sly_name FROM syllabusmaster s where sly_id="+slyid+" and sly_lang_id="+s;
		try {
			c1 = myDataBase.rawQuery(select, null);
			for (int j = 0; j < c1.getCount(); j++) {
				c1.moveToNext();
				slyName = c1.getString(c1.getColumnIndex("sly_name"));
			}
			myDataBase.close();
			c1.close();
			SQLiteDatabase.releaseMemory();
			return slyName;
		} catch (Exception e) {
			e.printStackTrace();
			myDataBase.close();
		}
		return slyName;
	}

	/**
	 * Looks up listvalue for a list name and language with no test on the final column, so entries
	 * with any final value can match; the last match wins and null means none.
	 */
	public String getCategoryName(String listname,String languageid) {
		Cursor c1 = null;
		String slyName = null;
		openDataBase();
		String s = "'" + listname + "'";
		String s1 = "'" + languageid + "'";
		String select = "select listvalue from variablelist where lang_id="+s1+" and  listname="+s;
		try {
			c1 = myDataBase.rawQuery(select, null);
			for (int j = 0; j < c1.getCount(); j++) {
				c1.moveToNext();
				slyName = c1.getString(c1.getColumnIndex("listvalue"));
			}
			myDataBase.close();
			c1.close();
			SQLiteDatabase.releaseMemory();
			return slyName;
		} catch (Exception e) {
			e.printStackTrace();
			myDataBase.close();
		}
		return slyName;
	}

	/**
	 * Reads the name of an attribute id in a language, mapping any id of zero or below to 1 first,
	 * e.g. 0 and -3 both look up attribute 1 while 4 looks up attribute 4.
	 */
	public String getAttributeName(int ad_id,String languageid) {
		Cursor c1 = null;
		String slyName = null;
		openDataBase();
		int i;
		if(ad_id<=0){
			i=1;
		}
		else {
			i=ad_id;
		}
		String s = "'" + languageid + "'";
		String select = "select ad_value from attributedetail where ad_id="+i+" and ad_lang_id="+s;
		try {
			c1 = myDataBase.rawQuery(select, null);
			for (int j = 0; j < c1.getCount(); j++) {
				c1.moveToNext();
				slyName = c1.getString(c1.getColumnIndex("ad_value"));
			}
			myDataBase.close();
			c1.close();
			SQLiteDatabase.releaseMemory();
			return slyName;
		} catch (Exception e) {
			e.printStackTrace();
			myDataBase.close();
		}
		return slyName;
	}
	
	/**
	 * Returns lang_name for the id with no test on lang_final; null when the id is unknown.
	 */
	public String getLanguageName(String languageid) {
		Cursor c1 = null;
		String slyName = null;
		openDataBase();
		String s = "'" + languageid + "'";
		String select = "Select lang_name from languagemaster where lang_id="+s;
		try {
			c1 = myDataBase.rawQuery(select, null);
			for (int j = 0; j < c1.getCount(); j++) {
				c1.moveToNext();
				slyName = c1.getString(c1.getColumnIndex("lang_name"));
			}
			myDataBase.close();
			c1.close();
			SQLiteDatabase.releaseMemory();
			return slyName;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return slyName;
	}
	
	
	/**
	 * Same lookup as getCategoryName, also without a final test: list name first, language second,
	 * last match returned.
	 */
	public String GetVariableNameofLanguage(String listname,String langid) {
		Cursor c1 = null;
		String Name = null;
		openDataBase();
		String s = "'" + langid + "'";
		String s1 = "'" + listname + "'";
		String select = "SELECT listvalue FROM variablelist v where listname="+s1+" and lang_id="+s;
		try {
			c1 = myDataBase.rawQuery(select, null);
			for (int j = 0; j < c1.getCount(); j++) {
				c1.moveToNext();
				Name = c1.getString(c1.getColumnIndex("listvalue"));
			}
			myDataBase.close();
			c1.close();
			SQLiteDatabase.releaseMemory();
			return Name;
		} catch (Exception e) {
			e.printStackTrace();
			myDataBase.close();
		}
		return Name;
	}

	/**
	 * Builds the index letters for a subject's glossary: the distinct upper-cased first character
	 * of each word linked to that subject, with both the word and its subject link matching
	 * active, e.g. apple and Axis both give A. There is no order by, so the letters come in
	 * whatever order SQLite returns them.
	 */
	public ArrayList<String> GetAlphabats(int subjectid,String languageid,int active) {
		Cursor c1 = null;
		ArrayList<String> alphabats = new ArrayList<String>();

		openDataBase();
		String s = "'" + languageid + "'";

		String select = "SELECT distinct UPPER(SUBSTR(wm.wm_word_text,1,1)) "
				+ "  as checkstring "
				+ "  FROM wordmaster as wm,  worddefinitionsubject as wds where wds.wds_word_id=wm.wm_word_id and wds.wds_lang_id=wm.wm_lang_id "
				+ " and wm.wm_lang_id="+s+" and  wds.wds_lang_id="+s+" and wds.wds_final="+active+" and wm.wm_final="+active+" and  wds.wds_subject_id="+subjectid+" "
				+ " and wm.wm_word_text not  LIKE    '^[(,),{,},!,@,#,$,%,&,+,-,(]'";
		try {
			c1 = myDataBase.rawQuery(select, null);
			for (int i = 0; i < c1.getCount(); i++) {
				c1.moveToNext();
				alphabats.add(c1.getString(0));
			}
			myDataBase.close();
			c1.close();
			SQLiteDatabase.releaseMemory();
			return alphabats;
		} catch (Exception e) {
			e.printStackTrace();
			myDataBase.close();
		}
		return alphabats;
	}

	/**
	 * Lists a subject's words that start with the given text, e.g. B becomes the pattern B%;
	 * SQLite's LIKE ignores ASCII case by default, so words starting with b match too. The group
	 * by keeps one entry per word id, ordered by word text.
	 */
	public ArrayList<WordMasterInfo> getatozlistaction(String alphabates,int subjectId,String languageid,int active) {
		Cursor c = null;
		ArrayList<WordMasterInfo> wordmasterlist = new ArrayList<WordMasterInfo>();
		openDataBase();
		String s = "'" + languageid + "'";
		String select = "SELECT wm.wm_word_id,wm.wm_word_text FROM wordmaster as wm , worddefinitionsubject as wds where wm.wm_word_id=wds.wds_word_id and wm.wm_lang_id=wds.wds_lang_id and  "
				+ " wm.wm_word_text like '"
				+ alphabates
				+ "%' and wm.wm_lang_id="+s+" and wds.wds_lang_id="+s+" and wds.wds_subject_id="+subjectId+" and wm.wm_final="+active+" and wds.wds_final="+active+" group by wm.wm_word_id order by wm.wm_word_text";

		try {
			c = myDataBase.rawQuery(select, null);
			for (int i = 0; i < c.getCount(); i++) {
				c.moveToNext();
				WordMasterInfo area = new WordMasterInfo();

				area.Setwm_word_id(c.getString(c.getColumnIndex("wm_word_id")));
				area.Setwm_word_text(c.getString(c
						.getColumnIndex("wm_word_text")));
				wordmasterlist.add(area);
			}
			myDataBase.close();
			c.close();
			SQLiteDatabase.releaseMemory();
			return wordmasterlist;
		} catch (Exception e) {
			e.printStackTrace();
			myDataBase.close();
		}
		return wordmasterlist;
	}
	
	/**
	 * Overload without the subject join: every word of the language with that prefix and wm_final
	 * equal to active, ordered by text.
	 */
	public ArrayList<WordMasterInfo> getatozlistaction(String alphabates,String languageid,int active) {
		Cursor c = null;
		ArrayList<WordMasterInfo> wordmasterlist = new ArrayList<WordMasterInfo>();
		openDataBase();
		String s = "'" + languageid + "'";
		String select = "SELECT wm.wm_word_id, wm.wm_lang_id, wm.wm_word_text FROM wordmaster as wm "
				+ " where wm.wm_word_text like '"+ alphabates+"%' and wm.wm_lang_id="+s+" and wm.wm_final="+active+" order by wm.wm_word_text";

		try {
			c = myDataBase.rawQuery(select, null);
			for (int i = 0; i < c.getCount(); i++) {
				c.moveToNext();
				WordMasterInfo area = new WordMasterInfo();

				area.Setwm_word_id(c.getString(c.getColumnIndex("wm_word_id")));
				area.Setwm_word_text(c.getString(c
						.getColumnIndex("wm_word_text")));
				wordmasterlist.add(area);
			}
			myDataBase.close();
			c.close();
			SQLiteDatabase.releaseMemory();
			return wordmasterlist;
		} catch (Exception e) {
			e.printStackTrace();
			myDataBase.close();
		}
		return wordmasterlist;
	}

	/**
	 * Prefix search where the typed text is bound as the LIKE argument with % appended, e.g. ca
	 * matches cat and Camera; a % or _ typed by the user still works as a wildcard because it
	 * reaches LIKE unchanged.
	 */
	public ArrayList<WordMasterInfo> getGlossarySearchList(String searchtext,String languageid,int active,int subjectId) {
		Cursor c = null;
		ArrayList<WordMasterInfo> wordmasterlist = new ArrayList<WordMasterInfo>();
		openDataBase();
		String s = "'" + languageid + "'";
		String select = "SELECT wm.wm_word_id,wm.wm_word_text FROM wordmaster as wm , worddefinitionsubject as wds where  wm.wm_word_id=wds.wds_word_id " + 
				"and wm.wm_lang_id=wds.wds_lang_id and "
				+ " wm.wm_word_text LIKE ? and wm.wm_lang_id="+s+" and wds.wds_lang_id="+s+" and wds.wds_subject_id="+subjectId+" " +
						" and wm.wm_final="+active+" and wds.wds_final="+active+" group by wm.wm_word_id order by wm.wm_word_text";
		try {
			c = myDataBase.rawQuery(select, new String[] { searchtext + "%" });
			for (int i = 0; i < c.getCount(); i++) {
				c.moveToNext();
				WordMasterInfo area = new WordMasterInfo();

				area.Setwm_word_id(c.getString(c.getColumnIndex("wm_word_id")));
				area.Setwm_word_text(c.getString(c
						.getColumnIndex("wm_word_text")));
				wordmasterlist.add(area);
			}
			myDataBase.close();
			c.close();
			SQLiteDatabase.releaseMemory();
			return wordmasterlist;
		} catch (Exception e) {
			e.printStackTrace();
			myDataBase.close();
		}
		return wordmasterlist;
	}
	
	/**
	 * Same prefix search over the whole language, not limited to one subject.
	 */
	public ArrayList<WordMasterInfo> getGlossarySearchList(String searchtext,String languageid,int active) {
		Cursor c = null;
		ArrayList<WordMasterInfo> wordmasterlist = new ArrayList<WordMasterInfo>();
		openDataBase();
		String s = "'" + languageid + "'";
		String select = "SELECT wm.wm_word_id, wm.wm_lang_id, wm.wm_word_text FROM wordmaster as wm "
				+ " where wm.wm_word_text like ? and wm.wm_lang_id="+s+" and wm.wm_final="+active+" group" +
						" by wm.wm_word_id order by wm.wm_word_text";
		try {
			c = myDataBase.rawQuery(select, new String[] { searchtext + "%" });
			for (int i = 0; i < c.getCount(); i++) {
				c.moveToNext();
				WordMasterInfo area = new WordMasterInfo();

				area.Setwm_word_id(c.getString(c.getColumnIndex("wm_word_id")));
				area.Setwm_word_text(c.getString(c
						.getColumnIndex("wm_word_text")));
				wordmasterlist.add(area);
			}
			myDataBase.close();
			c.close();
			SQLiteDatabase.releaseMemory();
			return wordmasterlist;
		} catch (Exception e) {
			e.printStackTrace();
			myDataBase.close();
		}
		return wordmasterlist;

	}

	/**
	 * Returns every definition of one word in one language whose final flag equals active, joined
	 * with the word so only definitions whose word row also passes the active test are kept.
	 */
	public ArrayList<WordDefinationMasterInfo> getwordDefinationList(
			String wordId, String languageid,int active) {
		Cursor c = null;
		ArrayList<WordDefinationMasterInfo> WordDefinationMasterlist = new ArrayList<WordDefinationMasterInfo>();
		openDataBase();
		String s = "'" + languageid + "'";
		String s1 = "'" + wordId + "'";
		String select = "SELECT wm.wm_word_text, wdm.wdm_word_id,wdm.wdm_word_definition_id, wdm.wdm_word_definition_tex from "
				+ "wordmaster as  wm , worddefinitionmaster as wdm where wm.wm_word_id=wdm.wdm_word_id and wm.wm_lang_id=wdm.wdm_lang_id and wdm.wdm_lang_id="+s+" "
				+ "and wm.wm_final="+active+" and wdm.wdm_final="+active+" and wdm.wdm_word_id="+s1+" and wm.wm_lang_id="+s;
		try {
			c = myDataBase.rawQuery(select, null);
			for (int i = 0; i < c.getCount(); i++) {
				c.moveToNext();
				WordDefinationMasterInfo area = new WordDefinationMasterInfo();

				area.Setwdm_word_id(c
						.getString(c.getColumnIndex("wdm_word_id")));
				area.Setwdm_word_definition_id(c.getString(c
						.getColumnIndex("wdm_word_definition_id")));
				area.Setwdm_word_definition_tex(c.getString(c
						.getColumnIndex("wdm_word_definition_tex")));
				WordDefinationMasterlist.add(area);
			}
			myDataBase.close();
			c.close();
			SQLiteDatabase.releaseMemory();
			return WordDefinationMasterlist;
		} catch (Exception e) {
			e.printStackTrace();
			myDataBase.close();
		}
		return WordDefinationMasterlist;
	}

	/**
	 * Returns the media of one word definition ordered by wc_content_ser_no. The four placeholders
	 * are bound in the order language, definition id, word id, language, so the array must follow
	 * the order of the ? marks in the text.
	 */
	public ArrayList<WordDefinationImageInfo> getWordImages(String wordId,
			String wordefinationId,String languageid,int Active) {
		Cursor c = null;
		ArrayList<WordDefinationImageInfo> WordDefinationImagelist = new ArrayList<WordDefinationImageInfo>();
		openDataBase();
		try {
			String select = "\tSELECT wc.wc_content_url,wc_content_type_id  from wordmaster as wm  left join  worddefinitioncontent as wc on "
					+ "wm.wm_word_id=wc.wc_word_id and "
					+ "wc.wc_lang_id=wm.wm_lang_id   where wc.wc_lang_id=?  "
					+ "and "
					+ " wc.wc_word_definition_id=?  and  wm.wm_word_id=?  "
					+ "  and wm.wm_lang_id=?  and wc.wc_final="+Active+" and wm.wm_final="+Active+"  order by wc.wc_content_ser_no";
			c = myDataBase.rawQuery(select, new String[] { languageid, wordefinationId, wordId, languageid });
			for (int i = 0; i < c.getCount(); i++) {
				c.moveToNext();

				WordDefinationImageInfo area = new WordDefinationImageInfo();

				area.Setwc_content_type_id((c.getString(c
						.getColumnIndex("wc_content_type_id"))));
				area.Setwc_content_url(c.getString(c
						.getColumnIndex("wc_content_url")));
				WordDefinationImagelist.add(area);
			}
			myDataBase.close();
			c.close();
			SQLiteDatabase.releaseMemory();
			return WordDefinationImagelist;
		} catch (Exception e) {
			e.printStackTrace();
			myDataBase.close();
		}
		return WordDefinationImagelist;
	}

	/**
	 * Lists the topics in which a word definition appears, with each topic's 011 item path,
	 * ordered by topic id. Of the seven placeholders all but the second and third take languageid,
	 * so adding or moving a ? in the text means changing this array to match.
	 */
	public ArrayList<WordDefinationTopicInfo> getWordTopicDetails(
			String wordId, String wordefinationId,String languageid,int Active) {
		Cursor c = null;
		ArrayList<WordDefinationTopicInfo> WordDefinationTopiclist = new ArrayList<WordDefinationTopicInfo>();
		openDataBase();
		try {
			String select = "SELECT  tm.tm_id,tm.tm_name,tm.tm_player_type, td.td_filepath  from "
					+ "wordmaster as wm left join"
					+ "   worddefinationtopicmaster as wdtm on wm.wm_word_id=wdtm.wdtm_word_id "
					+ "and wm.wm_lang_id=wdtm.wdtm_lang_id  "
					+ "left join topicmaster as tm on "
					+ "tm.tm_id=wdtm.wdtm_topic_id and   tm.tm_lang_id=wdtm.wdtm_lang_id   "
					+ "  left join topicdetail as td on td.td_tm_id=wdtm.wdtm_topic_id and    "
					+ " td.td_lang_id=wdtm.wdtm_lang_id   where   wdtm.wdtm_lang_id=?  "
					+ "and wdtm.wdtm_word_definition_id=? and wm.wm_word_id=?  "
					+ "and wdtm.wdtm_lang_id=? and td.td_lang_id=?     "
					+ " and td.td_ctm_id='011'   and wm.wm_lang_id=? and "
					+ "tm.tm_final="+Active+" and td.td_final="+Active+" and wdtm.wdtm_final="+Active+" "
					+ "and wm.wm_final="+Active+" and tm.tm_lang_id=? order by tm.tm_id";
			c = myDataBase.rawQuery(select, new String[] { languageid, wordefinationId, wordId, languageid,
					languageid, languageid, languageid });

			for (int i = 0; i < c.getCount(); i++) {
				c.moveToNext();
				WordDefinationTopicInfo area = new WordDefinationTopicInfo();

				area.Settm_id((c.getInt(c.getColumnIndex("tm_id"))));
				area.Settm_name(c.getString(c.getColumnIndex("tm_name")));
				area.Settm_player_type(c.getString(c
						.getColumnIndex("tm_player_type")));
				area.Settd_filepath((c.getString(c
						.getColumnIndex("td_filepath"))));
				WordDefinationTopiclist.add(area);
			}
			myDataBase.close();
			c.close();
			SQLiteDatabase.releaseMemory();

			return WordDefinationTopiclist;
		} catch (Exception e) {
			e.printStackTrace();
			myDataBase.close();
		}

		return WordDefinationTopiclist;
	}

	/**
	 * True when at least one word-definition link for the topic exists in the language with
	 * wdtm_final equal to Active.
	 */
	public boolean IsKeytermAvail(int topicId, String languageId, int Active) {
		Cursor c = null;
		boolean IsActive = false;
		openDataBase();
		String s = "'" + languageId + "'";

		String select = " SELECT wdtm_word_id FROM `worddefinationtopicmaster` where wdtm_topic_id="
				+ topicId + " and wdtm_lang_id=" + s + " and wdtm_final=" + Active;
		try {
			c = myDataBase.rawQuery(select, null);
			if (c.getCount() > 0) {
				IsActive = true;
			}
			myDataBase.close();
			c.close();
			SQLiteDatabase.releaseMemory();
		} catch (Exception e) {
			e.printStackTrace();
			myDataBase.close();
		}

		return IsActive;
	}

	/**
	 * Returns a topic's prerequisite links ordered by tpre_index, each holding the topic id and
	 * the id of the topic it refers to.
	 */
	public ArrayList<TopicPrerequisitesInfo> GetTopicPrerequisite(int topicId,
			String languageId, int Active) {
		Cursor c = null;
		openDataBase();
		ArrayList<TopicPrerequisitesInfo> TopicPrerequisiteslist = new ArrayList<TopicPrerequisitesInfo>();

		String s = "'" + languageId + "'";
		String select = " select * from topicprerequisites where tpre_topic_id="
				+ topicId
				+ " and tpre_lang_id="
				+ s
				+ " and tpre_final="
				+ Active + " order by tpre_index";
		try {
			c = myDataBase.rawQuery(select, null);
			for (int i = 0; i < c.getCount(); i++) {
				c.moveToNext();
				TopicPrerequisitesInfo area = new TopicPrerequisitesInfo();
				area.Settpre_ref_topic_id(c.getInt(c
						.getColumnIndex("tpre_ref_topic_id")));
				area.Settpre_topic_id(c.getInt(c.getColumnIndex("tpre_topic_id")));
				TopicPrerequisiteslist.add(area);
			}
			myDataBase.close();
			c.close();
			SQLiteDatabase.releaseMemory();

		} catch (Exception e) {
			e.printStackTrace();
			myDataBase.close();
		}
		return TopicPrerequisiteslist;
	}

	/**
	 * Reads device from the first matching resolution row only; null when no row matches.
	 */
	public String GetResolution(String res) {
		openDataBase();
		Cursor c = null;
		String resolution = null;
		String s = "'" + res + "'";
		String select = "select device from resolution  where resolitionid="+s;
		try {
			c = myDataBase.rawQuery(select, null);
			if (c!=null){
				if (c.getCount() > 0) {
					c.moveToNext();
					resolution = c.getString(0);
				}
			}
			myDataBase.close();
			c.close();
			SQLiteDatabase.releaseMemory();
		} catch (Exception e) {
			e.printStackTrace();
			myDataBase.close();
		}

		return resolution;
	}
	/**
	 * True when a userlogin row matches both the name and the password exactly as stored, with
	 * both bound as arguments; any error counts as false.
	 */
	public boolean CheckUser(String UserName,String Password) {
		openDataBase();
		Cursor c = null;
		boolean IsActive;
		String select = "SELECT * FROM userlogin s where user_name=? and user_password=?";
		try {
			c = myDataBase.rawQuery(select, new String[] { UserName, Password });
			if (c.getCount()>0){
				IsActive=true;
			}
			else {
				IsActive=false;
			}
			myDataBase.close();
			c.close();
			SQLiteDatabase.releaseMemory();
		} catch (Exception e) {
			e.printStackTrace();
			myDataBase.close();
			IsActive=false;
		}
		
		return IsActive;
	}
	/**
	 * Same as CheckUser but matches on the name alone.
	 */
	public boolean CheckUsernameOnly(String UserName) {
		openDataBase();
		Cursor c = null;
		boolean IsActive;
		String select = "SELECT * FROM userlogin s where user_name=?";
		try {
			c = myDataBase.rawQuery(select, new String[] { UserName });
			if (c.getCount()>0){
				IsActive=true;
			}
			else {
				IsActive=false;
			}
			myDataBase.close();
			c.close();
			SQLiteDatabase.releaseMemory();
		} catch (Exception e) {
			e.printStackTrace();
			myDataBase.close();
			IsActive=false;
		}
		
		return IsActive;
	}

	/**
	 * Returns the stored user_password for the name, an empty string when no row matches, and the
	 * last one read when several do.
	 */
	public String GetPassword(String UserName) {
		String password = "";
		Cursor c = null;
		openDataBase();
		String select = "SELECT user_password FROM userlogin s where user_name=?";

		try {
			c = myDataBase.rawQuery(select, new String[] { UserName });
			;
			for (int i = 0; i < c.getCount(); i++) {
				c.moveToNext();
				password = ""
						+ c.getString(c.getColumnIndex("user_password"));
			}
			myDataBase.close();
			c.close();
			SQLiteDatabase.releaseMemory();

		} catch (Exception e) {
			e.printStackTrace();
			myDataBase.close();

		}
		return password;
	}

	/**
	 * Runs the given statement through a second helper built on the same context, so this
	 * instance's myDataBase field is left alone; execute closes that helper's handle itself.
	 */
	public void insertRegistration(String query) {
		try {

			DataBaseHelper DBHelper = new DataBaseHelper(myContext);
			DBHelper.execute(query);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Same path as insertRegistration: a fresh helper's execute runs the statement and closes its
	 * writable handle.
	 */
	public void insertTopicDetail(String query) {
		try {

			DataBaseHelper DBHelper = new DataBaseHelper(myContext);
			DBHelper.execute(query);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Counts userlogin rows with the given password for any user; Count(*) returns one row even
	 * when nothing matches, so there is always a value to read and the result is whether it is
	 * above zero.
	 */
	public boolean checkPassword(String Password) {
		boolean IsActive;
		openDataBase();
		Cursor c = null;
		String selectquary = "SELECT Count(*) FROM userlogin s where user_password=?";
		try {
			c = myDataBase.rawQuery(selectquary, new String[] { Password });
			c.moveToFirst();
			int temp = c.getInt(0);
			if (temp > 0) {
				IsActive = true;
			} else {
				IsActive = false;
			}

			myDataBase.close();
			c.close();
			SQLiteDatabase.releaseMemory();

		} catch (Exception e) {
			e.printStackTrace();
			IsActive=false;
			myDataBase.close();

		}
		return IsActive;
	}
	
	/**
	 * Returns each topic id that has attribute rows in the language, once per id because of the
	 * group by.
	 */
	public ArrayList<TopicMasterInfo> GetTopicList(String languageId) {
		openDataBase();
		Cursor c = null;
		ArrayList<TopicMasterInfo> TopicList = new ArrayList<TopicMasterInfo>();
		String s = "'" + languageId + "'";
		String select = " select tav_topic_id from topicattributevalue as tav,topicmaster as tm" +
				" where tav.tav_topic_id=tm.tm_id and tav.tav_lang_id="+s+" group by tav.tav_topic_id";
		try {
			c = myDataBase.rawQuery(select, null);
			for (int i = 0; i < c.getCount(); i++) {
				c.moveToNext();
				TopicMasterInfo area = new TopicMasterInfo();
				area.SetTopicId(c.getInt(c.getColumnIndex("tav_topic_id")));
				TopicList.add(area);
			}
			myDataBase.close();
			c.close();
			SQLiteDatabase.releaseMemory();

		} catch (Exception e) {
			e.printStackTrace();
			myDataBase.close();
		}
		return TopicList;
	}

	/**
	 * Appends one learning-object row to tabcontentdetail with status, date_of_payment and
	 * paymentid all set to the text Null; UpdateTabContentInfo later replaces those three when the
	 * object is bought. Text values are written between single quotes and numbers as they are.
	 */
	public void InsertValue(String date_of_relese, int l_o_id, String l_o_name,
			int subject, int level, int size, String filename, int price,
			String streamingpath, String lang_id,String subjectname,String levelname) {

		openDataBase();

		String select = " INSERT INTO tabcontentdetail(date_of_relese, "
				+ "l_o_id, l_o_name, subject, level, size,filename,"
				+ "price,streamingpath,lang_id,status,date_of_payment,paymentid,subjectname,levelname) "
				+ "VALUES(" + "'" + date_of_relese + "'," + l_o_id + ","
				+ "'" + l_o_name + "'," + subject + "," + level + "," + size
				+ ",'"+filename +"',"+ price + ",'" + streamingpath + "'," 
				+ "'" + lang_id + "','Null','Null','Null','" + subjectname + "'," +
				"'"+levelname+"')";
		try {
			execute(select);

			myDataBase.close();
			SQLiteDatabase.releaseMemory();
		} catch (Exception e) {
			e.printStackTrace();
			myDataBase.close();

		}

	}

	/**
	 * Sets ctm_final to active for every content type outside the listed core ids, in every
	 * language, e.g. 0 switches all those other types off and 1 switches them on; the listed ids
	 * keep whatever flag they had.
	 */
	public void UpdateValue(int active) {

		openDataBase();

		String select = " update  contenttypemaster set ctm_final="+active+" where " +
				"ctm_id not in ('011','021','031','041','051','061','091','151','161','191','061_t')";
		try {
			execute(select);

			myDataBase.close();
			SQLiteDatabase.releaseMemory();
		} catch (Exception e) {
			e.printStackTrace();
			myDataBase.close();

		}

	}

	/**
	 * Returns the content-type ids of one language whose ctm_final equals active.
	 */
	public ArrayList<String> GetCtm_Icon(String languageid,int active) {
		Cursor c = null;
		ArrayList<String> IconList = new ArrayList<String>();
		openDataBase();
		String s = "'" + languageid + "'";
		String select = "select ctm_id  from contenttypemaster where ctm_final="+active+" and ctm_lang_id="+s;
		try {
			c = myDataBase.rawQuery(select, null);
			for (int i = 0; i < c.getCount(); i++) {
				c.moveToNext();
				IconList.add(c.getString(0));
			}
			myDataBase.close();
			c.close();
			SQLiteDatabase.releaseMemory();
			return IconList;
		} catch (Exception e) {
			e.printStackTrace();
			myDataBase.close();
		}
		return IconList;
	}

	/**
	 * Writes a new display position for one content type in one language; TopicDetailList and the
	 * other reads that sort by ctm_index pick it up on their next call.
	 */
	public void UpdateIconIndex(String ctm_id,int index,String lang_id) {

		openDataBase();
		String s = "'" + lang_id + "'";
		String s1 = "'" + ctm_id + "'";
		String select = " update contenttypemaster set ctm_index="+index+" where ctm_lang_id="+s+" and ctm_id="+s1;
		try {
			execute(select);

			myDataBase.close();
			SQLiteDatabase.releaseMemory();
		} catch (Exception e) {
			e.printStackTrace();
			myDataBase.close();

		}

	}

	/**
	 * Returns each final content type of the language with its id and its ctm_index, the index
	 * stored in the td_index_id field.
	 */
	public ArrayList<TopicDetailInfo> getctmdetail(int active,String languageId) {
		Cursor c = null;
		ArrayList<TopicDetailInfo> topicdetailList = new ArrayList<TopicDetailInfo>();
		openDataBase();
		String s = "'" + languageId + "'";

		String select = "select * from contenttypemaster where ctm_lang_id="+s+ " and ctm_final=1 ";
		try {

			c = myDataBase.rawQuery(select, null);
			for (int i = 0; i < c.getCount(); i++) {
				c.moveToNext();
				TopicDetailInfo area = new TopicDetailInfo();
				area.Settd_index_id(c.getInt(c.getColumnIndex("ctm_index")));
				area.Settd_ctm_id(c.getString(c.getColumnIndex("ctm_id")));
				topicdetailList.add(area);
			}
			myDataBase.close();
			c.close();

		} catch (Exception e) {
			e.printStackTrace();
		}
		return topicdetailList;

	}

	/**
	 * Returns the path of the topic's item of one content type in one language, with no test on
	 * td_final; the last match wins, null means none, and a NULL column comes back as the text
	 * null.
	 */
	public String getfilepath(String languageId, String ctm_id, int topicid) {
		String filepath = null;

		Cursor c = null;

		openDataBase();
		String s = "'" + languageId + "'";
		String s1 = "'" + ctm_id + "'";

		String select = "select td_filepath from topicdetail where td_tm_id ="
				+ topicid + " and td_ctm_id =" + s1 + " and td_lang_id=" + s;

		try {
			c = myDataBase.rawQuery(select, null);

			for (int i = 0; i < c.getCount(); i++) {
				c.moveToNext();

				filepath = ""
						+ c.getString(c.getColumnIndex("td_filepath"));

			}
			myDataBase.close();
			c.close();

		} catch (Exception e) {
			e.printStackTrace();

		}
		return filepath;
	}
	/**
	 * Same lookup across every language except languageId; null when no other language has that
	 * item.
	 */
	public String Checkfilepath(String languageId, String ctm_id, int topicid) {
		String filepath = null;

		Cursor c = null;

		openDataBase();
		String s = "'" + languageId + "'";
		String s1 = "'" + ctm_id + "'";

		String select = "select td_filepath from topicdetail where td_tm_id ="
				+ topicid
				+ " and td_ctm_id ="
				+ s1
				+ " and td_lang_id not in (" + s + ")";

		try {
			c = myDataBase.rawQuery(select, null);

			for (int i = 0; i < c.getCount(); i++) {
				c.moveToNext();

				filepath = ""
						+ c.getString(c.getColumnIndex("td_filepath"));

			}
			myDataBase.close();
			c.close();

		} catch (Exception e) {
			e.printStackTrace();

		}
		return filepath;
	}
	/**
	 * Reads topicquiz by column position: 1 question, 2 to 5 the four answers, 6 reason, 7 correct
	 * answer, 8 index and 10 question id, skipping 0 language and 9 topic id. That is the value
	 * order InsertTopicQuiz writes, so the two have to change together if the table's columns
	 * move.
	 */
	public ArrayList<VariableBean> getQuizList(int topicid,String languageId) {
		Cursor c = null;
		ArrayList<VariableBean> QuizList = new ArrayList<VariableBean>();
		openDataBase();
		String s = "'" + languageId + "'";

		String select = "select * from topicquiz where tq_lang_id="+s+" and tq_tm_id="+topicid+" and tq_final=1 ";
		try {

			c = myDataBase.rawQuery(select, null);
			for (int i = 0; i < c.getCount(); i++) {
				c.moveToNext();
				VariableBean area = new VariableBean();
				area.question= c.getString(1);
				area.ansA= c.getString(2);
				area.ansB= c.getString(3);
				area.ansC= c.getString(4);
				area.ansD= c.getString(5);
				area.reason= c.getString(6);
				area.correctAns= c.getInt(7);
				area.questionIndex= c.getInt(8);
				area.questonID= c.getInt(10);
				QuizList.add(area);
			}
			myDataBase.close();
			c.close();

		} catch (Exception e) {
			e.printStackTrace();
		}
		return QuizList;

	}
	/**
	 * Same positional read as getQuizList over the topic's quiz rows from every other language.
	 */
	public ArrayList<VariableBean> CheckQuizList(int topicid,String languageId) {
		Cursor c = null;
		ArrayList<VariableBean> QuizList = new ArrayList<VariableBean>();
		openDataBase();
		String s = "'" + languageId + "'";

		String select = "select * from topicquiz where tq_lang_id not in ( "+s+" ) and tq_tm_id="+topicid+" and tq_final=1 ";
		try {

			c = myDataBase.rawQuery(select, null);
			for (int i = 0; i < c.getCount(); i++) {
				c.moveToNext();
				VariableBean area = new VariableBean();
				area.question= c.getString(1);
				area.ansA= c.getString(2);
				area.ansB= c.getString(3);
				area.ansC= c.getString(4);
				area.ansD= c.getString(5);
				area.reason= c.getString(6);
				area.correctAns= c.getInt(7);
				area.questionIndex= c.getInt(8);
				area.questonID= c.getInt(10);
				QuizList.add(area);
			}
			myDataBase.close();
			c.close();

			return QuizList;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return QuizList;

	}
	
	/**
	 * Returns the topic's name in the language as the last matching row, or null when there is
	 * none.
	 */
	public String getTopicName(String languageId,int topicid) {
		String topicname = null;

		Cursor c = null;

		openDataBase();
		String s = "'" + languageId + "'";

		String select = "select tm_name from topicmaster where tm_id="
				+ topicid+" and tm_lang_id="+s;

		try {
			c = myDataBase.rawQuery(select, null);

			for (int i = 0; i < c.getCount(); i++) {
				c.moveToNext();

			topicname = ""
						+ c.getString(c.getColumnIndex("tm_name"));

			}
			myDataBase.close();
			c.close();

		} catch (Exception e) {
			e.printStackTrace();

		}
		return topicname;
	}

	/**
	 * Returns the value stored under an id in config_master; the text null when the column is NULL
	 * and Java null when no row exists.
	 */
	public String GetConmfigValue(String id) {
		String filepath = null;

		Cursor c = null;

		openDataBase();
		String s = "'" + id + "'";

		String select = "select value from config_master where id="+s;

		try {
			c = myDataBase.rawQuery(select, null);

			for (int i = 0; i < c.getCount(); i++) {
				c.moveToNext();

			filepath = ""
						+ c.getString(c.getColumnIndex("value"));

			}
			myDataBase.close();
			c.close();

		} catch (Exception e) {
			e.printStackTrace();

		}
		return filepath;
	}

	/**
	 * Lists the paths of every final item of one content type in one language across all topics.
	 */
	public ArrayList<TopicDetailInfo> GetFrontImageList(String languageId,String ctmId) {

		Cursor c = null;
		ArrayList<TopicDetailInfo> topicdetailList = new ArrayList<TopicDetailInfo>();
		openDataBase();
		String s1 = "'" + languageId + "'";
		String s = "'" + ctmId + "'";

		String select = "select * from topicdetail where td_ctm_id="+s+" and td_lang_id="+s1+" and td_final=1";
		try {

			c = myDataBase.rawQuery(select, null);
			for (int i = 0; i < c.getCount(); i++) {
				c.moveToNext();
				TopicDetailInfo area = new TopicDetailInfo();
				area.Settd_filepath_id(c.getString(c.getColumnIndex("td_filepath")));
				topicdetailList.add(area);
			}
			myDataBase.close();
			c.close();

		} catch (Exception e) {
			e.printStackTrace();
		}
		return topicdetailList;

	
	}
	
	/**
	 * Same as GetFrontImageList but limited to one topic, and records the topic id on each entry
	 * as well.
	 */
	public ArrayList<TopicDetailInfo> GetPreviewImageList(String languageId,String ctmId,int topicid) {

		Cursor c = null;
		ArrayList<TopicDetailInfo> topicdetailList = new ArrayList<TopicDetailInfo>();
		openDataBase();
		String s1 = "'" + languageId + "'";
		String s = "'" + ctmId + "'";

		String select = "select * from topicdetail where td_ctm_id="+s+" and td_lang_id="+s1+" and td_tm_id="+topicid+" and td_final=1";
		try {

			c = myDataBase.rawQuery(select, null);
			for (int i = 0; i < c.getCount(); i++) {
				c.moveToNext();
				TopicDetailInfo area = new TopicDetailInfo();
				area.Settd_filepath_id(c.getString(c.getColumnIndex("td_filepath")));
				area.Settd_tm_id(c.getInt(c.getColumnIndex("td_tm_id")));
				topicdetailList.add(area);
			}
			myDataBase.close();
			c.close();

		} catch (Exception e) {
			e.printStackTrace();
		}
		return topicdetailList;

	
	}
	
	/**
	 * Lists a language's learning objects by release date, oldest first; when flag_for_l_o is true
	 * only rows with exactly the given status are kept. The sort compares date_of_relese as stored
	 * text, so it follows the calendar only if the stored format sorts that way. Parameters come
	 * as language, flag, status.
	 */
	public ArrayList<TabContentInfo> getTopicListWithDateascOrder(String languageid, boolean flag_for_l_o,String Status) {

		Cursor c = null;
		String select=null;
		ArrayList<TabContentInfo> list = new ArrayList<TabContentInfo>();
		openDataBase();
		String s = "'" + Status + "'"; 
		String s1 = "'" + languageid + "'";
		if (flag_for_l_o){
			select = "select * from tabcontentdetail"
					+ "  where status="+s+" and  lang_id="+s1+" ORDER BY date_of_relese  ASC";
		}
		else {
			select = "select * from tabcontentdetail where lang_id="+s1+" "
					+ "ORDER BY date_of_relese ASC";
		}
		try {
			c = myDataBase.rawQuery(select, null);
			for (int i = 0; i < c.getCount(); i++) {
				c.moveToNext();

				TabContentInfo area = new TabContentInfo();
				area.Setdate_of_payment(c.getString(c
						.getColumnIndex("date_of_payment")));
				area.Setdate_of_relese((c.getString(c
						.getColumnIndex("date_of_relese"))));
				area.Setfilename(c.getString(c.getColumnIndex("filename")));
				area.Setl_o_id(c.getInt(c.getColumnIndex("l_o_id")));
				area.Setl_o_name(c.getString(c.getColumnIndex("l_o_name")));
				area.Setlangid(c.getString(c.getColumnIndex("lang_id")));
				area.Setlevel(c.getInt(c.getColumnIndex("level")));
				area.Setpayment_id(c.getString(c.getColumnIndex("paymentid")));
				area.Setprice(c.getInt(c.getColumnIndex("price")));
				area.Setsize(c.getInt(c.getColumnIndex("size")));
				area.SetStatus(c.getString(c.getColumnIndex("status")));
				area.Setstreamingpath(c.getString(c
						.getColumnIndex("streamingpath")));
				area.Setsubject(c.getInt(c.getColumnIndex("subject")));
				area.Setsubjectname(c.getString(c
						.getColumnIndex("subjectname")));
				area.Setlevelname(c.getString(c.getColumnIndex("levelname")));
				list.add(area);
			}

			myDataBase.close();
			c.close();

			SQLiteDatabase.releaseMemory();
			return list;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}
	
	/**
	 * Binds status and language as arguments instead of splicing them into the text; its
	 * parameters come as language, status, flag, unlike the ascending version's language, flag,
	 * status.
	 */
	public ArrayList<TabContentInfo> getTopicListWithDatedescOrder(String languageid, String Status,boolean flag_for_l_o) {

		Cursor c = null;
		String select=null;
		ArrayList<TabContentInfo> list = new ArrayList<TabContentInfo>();
		openDataBase();
		if (flag_for_l_o){
			select = "select * from tabcontentdetail"
					+ "  where status=? and  lang_id=? ORDER BY date_of_relese DESC";
		}
		else {
			select = "select * from tabcontentdetail where lang_id=? ORDER BY date_of_relese DESC";
		}
		try {
			// The argument array has to match the chosen text: two values for the status branch,
			// one for the language-only branch.
			c = myDataBase.rawQuery(select, flag_for_l_o ? new String[] { Status, languageid } : new String[] { languageid });
			for (int i = 0; i < c.getCount(); i++) {
				c.moveToNext();

				TabContentInfo area = new TabContentInfo();
				area.Setdate_of_payment(c.getString(c
						.getColumnIndex("date_of_payment")));
				area.Setdate_of_relese((c.getString(c
						.getColumnIndex("date_of_relese"))));
				area.Setfilename(c.getString(c.getColumnIndex("filename")));
				area.Setl_o_id(c.getInt(c.getColumnIndex("l_o_id")));
				area.Setl_o_name(c.getString(c.getColumnIndex("l_o_name")));
				area.Setlangid(c.getString(c.getColumnIndex("lang_id")));
				area.Setlevel(c.getInt(c.getColumnIndex("level")));
				area.Setpayment_id(c.getString(c.getColumnIndex("paymentid")));
				area.Setprice(c.getInt(c.getColumnIndex("price")));
				area.Setsize(c.getInt(c.getColumnIndex("size")));
				area.SetStatus(c.getString(c.getColumnIndex("status")));
				area.Setstreamingpath(c.getString(c
						.getColumnIndex("streamingpath")));
				area.Setsubject(c.getInt(c.getColumnIndex("subject")));
				area.Setsubjectname(c.getString(c
						.getColumnIndex("subjectname")));
				area.Setlevelname(c.getString(c.getColumnIndex("levelname")));
				list.add(area);
			}

			myDataBase.close();
			c.close();

			SQLiteDatabase.releaseMemory();
			return list;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	
	}
	
	/**
	 * Sorts by subjectname A to Z, with the optional status filter; parameters are language,
	 * status, flag.
	 */
	public ArrayList<TabContentInfo> getTopicListWithSubjectascOrder(String languageid,String Status, boolean flag_for_l_o) {

		Cursor c = null;
		String select=null;
		ArrayList<TabContentInfo> list = new ArrayList<TabContentInfo>();
		openDataBase();
		String s = "'" + Status + "'";
		String s1 = "'" + languageid + "'";
		if (flag_for_l_o){
			select = "select * from tabcontentdetail"
					+ "  where status="+s+" and  lang_id="+s1+" ORDER BY subjectname ASC";
		}
		else {
			select = "select * from tabcontentdetail where lang_id="+s1+"" + "ORDER BY subjectname ASC";
		}
		try {
			c = myDataBase.rawQuery(select, null);
			for (int i = 0; i < c.getCount(); i++) {
				c.moveToNext();

				TabContentInfo area = new TabContentInfo();
				area.Setdate_of_payment(c.getString(c
						.getColumnIndex("date_of_payment")));
				area.Setdate_of_relese((c.getString(c
						.getColumnIndex("date_of_relese"))));
				area.Setfilename(c.getString(c.getColumnIndex("filename")));
				area.Setl_o_id(c.getInt(c.getColumnIndex("l_o_id")));
				area.Setl_o_name(c.getString(c.getColumnIndex("l_o_name")));
				area.Setlangid(c.getString(c.getColumnIndex("lang_id")));
				area.Setlevel(c.getInt(c.getColumnIndex("level")));
				area.Setpayment_id(c.getString(c.getColumnIndex("paymentid")));
				area.Setprice(c.getInt(c.getColumnIndex("price")));
				area.Setsize(c.getInt(c.getColumnIndex("size")));
				area.SetStatus(c.getString(c.getColumnIndex("status")));
				area.Setstreamingpath(c.getString(c
						.getColumnIndex("streamingpath")));
				area.Setsubject(c.getInt(c.getColumnIndex("subject")));
				area.Setsubjectname(c.getString(c
						.getColumnIndex("subjectname")));
				area.Setlevelname(c.getString(c.getColumnIndex("levelname")));
				list.add(area);
			}

			myDataBase.close();
			c.close();

			SQLiteDatabase.releaseMemory();
			return list;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	
	}
	
	/**
	 * Subject name Z to A, otherwise the same as getTopicListWithSubjectascOrder.
	 */
	public ArrayList<TabContentInfo> getTopicListWithSubjectdescOrder(String languageid,String Status, boolean flag_for_l_o) {

		Cursor c = null;
		String select=null;
		ArrayList<TabContentInfo> list = new ArrayList<TabContentInfo>();
		openDataBase();
		String s = "'" + Status + "'";
		String s1 = "'" + languageid + "'";
		if (flag_for_l_o){
			select = "select * from tabcontentdetail"
					+ "  where status="+s+" and  lang_id="+s1+" ORDER BY subjectname DESC";
		}
		else {
			select = "select * from tabcontentdetail where lang_id="+s1+" ORDER BY subjectname DESC";
		}
		try {
			c = myDataBase.rawQuery(select, null);
			for (int i = 0; i < c.getCount(); i++) {
				c.moveToNext();

				TabContentInfo area = new TabContentInfo();
				area.Setdate_of_payment(c.getString(c
						.getColumnIndex("date_of_payment")));
				area.Setdate_of_relese((c.getString(c
						.getColumnIndex("date_of_relese"))));
				area.Setfilename(c.getString(c.getColumnIndex("filename")));
				area.Setl_o_id(c.getInt(c.getColumnIndex("l_o_id")));
				area.Setl_o_name(c.getString(c.getColumnIndex("l_o_name")));
				area.Setlangid(c.getString(c.getColumnIndex("lang_id")));
				area.Setlevel(c.getInt(c.getColumnIndex("level")));
				area.Setpayment_id(c.getString(c.getColumnIndex("paymentid")));
				area.Setprice(c.getInt(c.getColumnIndex("price")));
				area.Setsize(c.getInt(c.getColumnIndex("size")));
				area.SetStatus(c.getString(c.getColumnIndex("status")));
				area.Setstreamingpath(c.getString(c
						.getColumnIndex("streamingpath")));
				area.Setsubject(c.getInt(c.getColumnIndex("subject")));
				area.Setsubjectname(c.getString(c
						.getColumnIndex("subjectname")));
				area.Setlevelname(c.getString(c.getColumnIndex("levelname")));
				list.add(area);
			}

			myDataBase.close();
			c.close();

			SQLiteDatabase.releaseMemory();
			return list;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	
	}
	
	/**
	 * Sorts by levelname A to Z, comparing the stored name text rather than the numeric level
	 * column.
	 */
	public ArrayList<TabContentInfo> getTopicListWithlevelascOrder(
			String languageid, String Status, boolean flag_for_l_o) {

		Cursor c = null;
		String select = null;
		ArrayList<TabContentInfo> list = new ArrayList<TabContentInfo>();
		openDataBase();
		String s = "'" + Status + "'";
		String s1 = "'" + languageid + "'";
		if (flag_for_l_o) {
			select = "select * from tabcontentdetail"
					+ "  where status=" + s + " and  lang_id=" + s1
					+ " ORDER BY levelname ASC";
		} else {
			select = "select * from tabcontentdetail where  lang_id="+s1+" " +
					"ORDER BY levelname ASC";
		}
		try {
			c = myDataBase.rawQuery(select, null);
			for (int i = 0; i < c.getCount(); i++) {
				c.moveToNext();

				TabContentInfo area = new TabContentInfo();
				area.Setdate_of_payment(c.getString(c
						.getColumnIndex("date_of_payment")));
				area.Setdate_of_relese((c.getString(c
						.getColumnIndex("date_of_relese"))));
				area.Setfilename(c.getString(c.getColumnIndex("filename")));
				area.Setl_o_id(c.getInt(c.getColumnIndex("l_o_id")));
				area.Setl_o_name(c.getString(c.getColumnIndex("l_o_name")));
				area.Setlangid(c.getString(c.getColumnIndex("lang_id")));
				area.Setlevel(c.getInt(c.getColumnIndex("level")));
				area.Setpayment_id(c.getString(c.getColumnIndex("paymentid")));
				area.Setprice(c.getInt(c.getColumnIndex("price")));
				area.Setsize(c.getInt(c.getColumnIndex("size")));
				area.SetStatus(c.getString(c.getColumnIndex("status")));
				area.Setstreamingpath(c.getString(c
						.getColumnIndex("streamingpath")));
				area.Setsubject(c.getInt(c.getColumnIndex("subject")));
				area.Setsubjectname(c.getString(c
						.getColumnIndex("subjectname")));
				area.Setlevelname(c.getString(c.getColumnIndex("levelname")));
				list.add(area);
			}

			myDataBase.close();
			c.close();

			SQLiteDatabase.releaseMemory();
			return list;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;

	}
	
	/**
	 * Level name Z to A, otherwise the same as getTopicListWithlevelascOrder.
	 */
	public ArrayList<TabContentInfo> getTopicListWithleveldescOrder(String languageid,String Status, boolean flag_for_l_o) {

		Cursor c = null;
		String select=null;
		ArrayList<TabContentInfo> list = new ArrayList<TabContentInfo>();
		openDataBase();
		String s = "'" + Status + "'";
		String s1 = "'" + languageid + "'";
		if (flag_for_l_o){
			select = "select * from tabcontentdetail"
					+ "  where status="+s+" and  lang_id="+s1+" ORDER BY levelname DESC";
		}
		else {
			select = "select * from tabcontentdetail where  lang_id="+s1+" ORDER BY levelname DESC";
		}
		try {
			c = myDataBase.rawQuery(select, null);
			for (int i = 0; i < c.getCount(); i++) {
				c.moveToNext();

				TabContentInfo area = new TabContentInfo();
				area.Setdate_of_payment(c.getString(c
						.getColumnIndex("date_of_payment")));
				area.Setdate_of_relese((c.getString(c
						.getColumnIndex("date_of_relese"))));
				area.Setfilename(c.getString(c.getColumnIndex("filename")));
				area.Setl_o_id(c.getInt(c.getColumnIndex("l_o_id")));
				area.Setl_o_name(c.getString(c.getColumnIndex("l_o_name")));
				area.Setlangid(c.getString(c.getColumnIndex("lang_id")));
				area.Setlevel(c.getInt(c.getColumnIndex("level")));
				area.Setpayment_id(c.getString(c.getColumnIndex("paymentid")));
				area.Setprice(c.getInt(c.getColumnIndex("price")));
				area.Setsize(c.getInt(c.getColumnIndex("size")));
				area.SetStatus(c.getString(c.getColumnIndex("status")));
				area.Setstreamingpath(c.getString(c
						.getColumnIndex("streamingpath")));
				area.Setsubject(c.getInt(c.getColumnIndex("subject")));
				area.Setsubjectname(c.getString(c
						.getColumnIndex("subjectname")));
				area.Setlevelname(c.getString(c.getColumnIndex("levelname")));
				list.add(area);
			}

			myDataBase.close();
			c.close();

			SQLiteDatabase.releaseMemory();
			return list;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	
	}
	
	/**
	 * Keeps only rows priced strictly above price, e.g. 0 drops items priced 0 and keeps
	 * everything dearer, then sorts cheapest first; parameters are language, flag, status,
	 * threshold.
	 */
	public ArrayList<TabContentInfo> getTopicListWithpriceascOrder(String languageid, boolean flag_for_l_o,String Status,int price) {

		Cursor c = null;
		String select = null;
		ArrayList<TabContentInfo> list = new ArrayList<TabContentInfo>();
		openDataBase();
		String s = "'" + Status + "'";
		String s1 = "'" + languageid + "'";
		if (flag_for_l_o){
			 select = "select * from tabcontentdetail " +
			 		" where status="+s+" and price > "+price+" and  lang_id="
					+s1+" ORDER BY price ASC";
		}
		else {
			select = "select * from tabcontentdetail  where  price > "+price+" and  " +
					"lang_id="+s1+" ORDER BY price ASC";
		}
		try {
			c = myDataBase.rawQuery(select, null);
			for (int i = 0; i < c.getCount(); i++) {
				c.moveToNext();
				TabContentInfo area = new TabContentInfo();
				area.Setdate_of_payment(c.getString(c.getColumnIndex("date_of_payment")));
				area.Setdate_of_relese((c.getString(c.getColumnIndex("date_of_relese"))));
				area.Setfilename(c.getString(c.getColumnIndex("filename")));
				area.Setl_o_id(c.getInt(c.getColumnIndex("l_o_id")));
				area.Setl_o_name(c.getString(c.getColumnIndex("l_o_name")));
				area.Setlangid(c.getString(c.getColumnIndex("lang_id")));
				area.Setlevel(c.getInt(c.getColumnIndex("level")));
				area.Setpayment_id(c.getString(c.getColumnIndex("paymentid")));
				area.Setprice(c.getInt(c.getColumnIndex("price")));
				area.Setsize(c.getInt(c.getColumnIndex("size")));
				area.SetStatus(c.getString(c.getColumnIndex("status")));
				area.Setstreamingpath(c.getString(c.getColumnIndex("streamingpath")));
				area.Setsubject(c.getInt(c.getColumnIndex("subject")));
				area.Setsubjectname(c.getString(c.getColumnIndex("subjectname")));
				area.Setlevelname(c.getString(c.getColumnIndex("levelname")));
				list.add(area);
			}

			myDataBase.close();
			c.close();

			SQLiteDatabase.releaseMemory();
			return list;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	
	}
	
	/**
	 * Same strict price threshold, dearest first.
	 */
	public ArrayList<TabContentInfo> getTopicListWithpricedescOrder(String languageid,boolean flag_for_l_o, String Status,int price) {

		Cursor c = null;
		String select = null;
		ArrayList<TabContentInfo> list = new ArrayList<TabContentInfo>();
		openDataBase();
		String s = "'" + Status + "'";
		String s1 = "'" + languageid + "'";
		if (flag_for_l_o){
			select = "select * from tabcontentdetail "
					+ " where status="+s+" and price > "+price+"  and  lang_id="+s1+" ORDER BY price DESC";
		}
		else {
			 select = "select * from tabcontentdetail  where  price > "+price+" and  lang_id="+s1+" ORDER BY price DESC";
		}
		try {
			c = myDataBase.rawQuery(select, null);
			for (int i = 0; i < c.getCount(); i++) {
				c.moveToNext();

				TabContentInfo area = new TabContentInfo();
				area.Setdate_of_payment(c.getString(c
						.getColumnIndex("date_of_payment")));
				area.Setdate_of_relese((c.getString(c
						.getColumnIndex("date_of_relese"))));
				area.Setfilename(c.getString(c.getColumnIndex("filename")));
				area.Setl_o_id(c.getInt(c.getColumnIndex("l_o_id")));
				area.Setl_o_name(c.getString(c.getColumnIndex("l_o_name")));
				area.Setlangid(c.getString(c.getColumnIndex("lang_id")));
				area.Setlevel(c.getInt(c.getColumnIndex("level")));
				area.Setpayment_id(c.getString(c.getColumnIndex("paymentid")));
				area.Setprice(c.getInt(c.getColumnIndex("price")));
				area.Setsize(c.getInt(c.getColumnIndex("size")));
				area.SetStatus(c.getString(c.getColumnIndex("status")));
				area.Setstreamingpath(c.getString(c
						.getColumnIndex("streamingpath")));
				area.Setsubject(c.getInt(c.getColumnIndex("subject")));
				area.Setsubjectname(c.getString(c
						.getColumnIndex("subjectname")));
				area.Setlevelname(c.getString(c.getColumnIndex("levelname")));
				list.add(area);
			}

			myDataBase.close();
			c.close();

			SQLiteDatabase.releaseMemory();
			return list;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	
	}
	
	/**
	 * Sorts by l_o_name Z to A with the optional status filter; parameters are language, flag,
	 * status.
	 */
	public ArrayList<TabContentInfo> getTopicListWithAlphabetdescOrder(String languageid,boolean flag_for_l_o,String Status) {

		Cursor c = null;
		String select=null;
		ArrayList<TabContentInfo> list = new ArrayList<TabContentInfo>();
		openDataBase();
		String s = "'" + Status + "'";
		String s1 = "'" + languageid + "'";
		if (flag_for_l_o){
			 select = "select * from tabcontentdetail where status="+s+" " +
					" and  lang_id="+s1+" ORDER BY l_o_name DESC ";
		}
		else {
			select = "select * from tabcontentdetail where lang_id="+s1+" ORDER BY l_o_name DESC";
		}
		try {
			c = myDataBase.rawQuery(select, null);
			for (int i = 0; i < c.getCount(); i++) {
				c.moveToNext();

				TabContentInfo area = new TabContentInfo();
				area.Setdate_of_payment(c.getString(c
						.getColumnIndex("date_of_payment")));
				area.Setdate_of_relese((c.getString(c
						.getColumnIndex("date_of_relese"))));
				area.Setfilename(c.getString(c.getColumnIndex("filename")));
				area.Setl_o_id(c.getInt(c.getColumnIndex("l_o_id")));
				area.Setl_o_name(c.getString(c.getColumnIndex("l_o_name")));
				area.Setlangid(c.getString(c.getColumnIndex("lang_id")));
				area.Setlevel(c.getInt(c.getColumnIndex("level")));
				area.Setpayment_id(c.getString(c.getColumnIndex("paymentid")));
				area.Setprice(c.getInt(c.getColumnIndex("price")));
				area.Setsize(c.getInt(c.getColumnIndex("size")));
				area.SetStatus(c.getString(c.getColumnIndex("status")));
				area.Setstreamingpath(c.getString(c
						.getColumnIndex("streamingpath")));
				area.Setsubject(c.getInt(c.getColumnIndex("subject")));
				area.Setsubjectname(c.getString(c
						.getColumnIndex("subjectname")));
				area.Setlevelname(c.getString(c.getColumnIndex("levelname")));
				list.add(area);
			}

			myDataBase.close();
			c.close();

			SQLiteDatabase.releaseMemory();
			return list;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	
	}
	
	/**
	 * Sorts by l_o_name A to Z, otherwise the same as the descending version.
	 */
	public ArrayList<TabContentInfo> getTopicListWithAlphabetascOrder(String languageid,boolean flag_for_l_o,String Status) {

		Cursor c = null;
		String select=null;
		ArrayList<TabContentInfo> list = new ArrayList<TabContentInfo>();
		openDataBase();
		String s = "'" + Status + "'";
		String s1 = "'" + languageid + "'";
		if (flag_for_l_o){
			select = "select * from tabcontentdetail "
					+ " where status="+s+" and  lang_id="+s1+" ORDER BY l_o_name ASC";
		}
		else {
			select = "select * from tabcontentdetail where  lang_id="+s1+" ORDER BY l_o_name ASC";
		}
		try {
			c = myDataBase.rawQuery(select, null);
			for (int i = 0; i < c.getCount(); i++) {
				c.moveToNext();

				TabContentInfo area = new TabContentInfo();
				area.Setdate_of_payment(c.getString(c
						.getColumnIndex("date_of_payment")));
				area.Setdate_of_relese((c.getString(c
						.getColumnIndex("date_of_relese"))));
				area.Setfilename(c.getString(c.getColumnIndex("filename")));
				area.Setl_o_id(c.getInt(c.getColumnIndex("l_o_id")));
				area.Setl_o_name(c.getString(c.getColumnIndex("l_o_name")));
				area.Setlangid(c.getString(c.getColumnIndex("lang_id")));
				area.Setlevel(c.getInt(c.getColumnIndex("level")));
				area.Setpayment_id(c.getString(c.getColumnIndex("paymentid")));
				area.Setprice(c.getInt(c.getColumnIndex("price")));
				area.Setsize(c.getInt(c.getColumnIndex("size")));
				area.SetStatus(c.getString(c.getColumnIndex("status")));
				area.Setstreamingpath(c.getString(c
						.getColumnIndex("streamingpath")));
				area.Setsubject(c.getInt(c.getColumnIndex("subject")));
				area.Setsubjectname(c.getString(c
						.getColumnIndex("subjectname")));
				area.Setlevelname(c.getString(c.getColumnIndex("levelname")));
				list.add(area);
			}

			myDataBase.close();
			c.close();

			SQLiteDatabase.releaseMemory();
			return list;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	
	}
	
	/**
	 * Keeps only rows whose size is strictly above size, e.g. 0 drops rows of size 0, then sorts
	 * smallest first.
	 */
	public ArrayList<TabContentInfo> getTopicListWithSizeascOrder(String languageid, boolean flag_for_l_o,String Status,int size) {

		Cursor c = null;
		String select=null;
		ArrayList<TabContentInfo> list = new ArrayList<TabContentInfo>();
		openDataBase();
		String s = "'" + Status + "'";
		String s1 = "'" + languageid + "'";
		if (flag_for_l_o){
			 select = "select * from tabcontentdetail  " +
			 		"where status="+s+" and size > "+size+" and  lang_id="+s1+"" +
					"  ORDER BY size ASC";
		}
		else {
			select = "select * from tabcontentdetail  where  size > "+size+" and  lang_id="+s1+" ORDER BY size ASC";
		}
		try {
			c = myDataBase.rawQuery(select, null);
			for (int i = 0; i < c.getCount(); i++) {
				c.moveToNext();

				TabContentInfo area = new TabContentInfo();
				area.Setdate_of_payment(c.getString(c
						.getColumnIndex("date_of_payment")));
				area.Setdate_of_relese((c.getString(c
						.getColumnIndex("date_of_relese"))));
				area.Setfilename(c.getString(c.getColumnIndex("filename")));
				area.Setl_o_id(c.getInt(c.getColumnIndex("l_o_id")));
				area.Setl_o_name(c.getString(c.getColumnIndex("l_o_name")));
				area.Setlangid(c.getString(c.getColumnIndex("lang_id")));
				area.Setlevel(c.getInt(c.getColumnIndex("level")));
				area.Setpayment_id(c.getString(c.getColumnIndex("paymentid")));
				area.Setprice(c.getInt(c.getColumnIndex("price")));
				area.Setsize(c.getInt(c.getColumnIndex("size")));
				area.SetStatus(c.getString(c.getColumnIndex("status")));
				area.Setstreamingpath(c.getString(c
						.getColumnIndex("streamingpath")));
				area.Setsubject(c.getInt(c.getColumnIndex("subject")));
				area.Setsubjectname(c.getString(c
						.getColumnIndex("subjectname")));
				area.Setlevelname(c.getString(c.getColumnIndex("levelname")));
				list.add(area);
			}

			myDataBase.close();
			c.close();

			SQLiteDatabase.releaseMemory();
			return list;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	
	}
	
	/**
	 * Same strict size threshold, largest first.
	 */
	public ArrayList<TabContentInfo> getTopicListWithSizedescOrder(String languageid, boolean flag_for_l_o,String Status,int size) {

		Cursor c = null;
		String select=null;
		ArrayList<TabContentInfo> list = new ArrayList<TabContentInfo>();
		openDataBase();
		String s = "'" + Status + "'";
		String s1 = "'" + languageid + "'";
		if (flag_for_l_o){
			 select = "select * from tabcontentdetail  where status="+s+" and size > "+size +" and  lang_id="+s1+" ORDER BY size DESC";
		}
		else {
			select = "select * from tabcontentdetail  where  size > "+size+" and  lang_id="+s1+" ORDER BY size DESC";
		}
		try {
			c = myDataBase.rawQuery(select, null);
			for (int i = 0; i < c.getCount(); i++) {
				c.moveToNext();

				TabContentInfo area = new TabContentInfo();
				area.Setdate_of_payment(c.getString(c
						.getColumnIndex("date_of_payment")));
				area.Setdate_of_relese((c.getString(c
						.getColumnIndex("date_of_relese"))));
				area.Setfilename(c.getString(c.getColumnIndex("filename")));
				area.Setl_o_id(c.getInt(c.getColumnIndex("l_o_id")));
				area.Setl_o_name(c.getString(c.getColumnIndex("l_o_name")));
				area.Setlangid(c.getString(c.getColumnIndex("lang_id")));
				area.Setlevel(c.getInt(c.getColumnIndex("level")));
				area.Setpayment_id(c.getString(c.getColumnIndex("paymentid")));
				area.Setprice(c.getInt(c.getColumnIndex("price")));
				area.Setsize(c.getInt(c.getColumnIndex("size")));
				area.SetStatus(c.getString(c.getColumnIndex("status")));
				area.Setstreamingpath(c.getString(c
						.getColumnIndex("streamingpath")));
				area.Setsubject(c.getInt(c.getColumnIndex("subject")));
				area.Setsubjectname(c.getString(c
						.getColumnIndex("subjectname")));
				area.Setlevelname(c.getString(c.getColumnIndex("levelname")));
				list.add(area);
			}

			myDataBase.close();
			c.close();

			SQLiteDatabase.releaseMemory();
			return list;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	
	}
	
	/**
	 * Returns a language's learning objects with exactly the given status, in the order SQLite
	 * returns them.
	 */
	public ArrayList<TabContentInfo> getMyLearningObjectList(String languageid, String Status) {

		Cursor c = null;
		String select=null;
		ArrayList<TabContentInfo> list = new ArrayList<TabContentInfo>();
		openDataBase();
		String s = "'" + Status + "'";
		String s1 = "'" + languageid + "'";
		 select = "SELECT * FROM tabcontentdetail where status="+s+" and" +
		 "  lang_id="+s1+"";
		try {
			c = myDataBase.rawQuery(select, null);
			for (int i = 0; i < c.getCount(); i++) {
				c.moveToNext();

				TabContentInfo area = new TabContentInfo();
				area.Setdate_of_payment(c.getString(c
						.getColumnIndex("date_of_payment")));
				area.Setdate_of_relese((c.getString(c
						.getColumnIndex("date_of_relese"))));
				area.Setfilename(c.getString(c.getColumnIndex("filename")));
				area.Setl_o_id(c.getInt(c.getColumnIndex("l_o_id")));
				area.Setl_o_name(c.getString(c.getColumnIndex("l_o_name")));
				area.Setlangid(c.getString(c.getColumnIndex("lang_id")));
				area.Setlevel(c.getInt(c.getColumnIndex("level")));
				area.Setpayment_id(c.getString(c.getColumnIndex("paymentid")));
				area.Setprice(c.getInt(c.getColumnIndex("price")));
				area.Setsize(c.getInt(c.getColumnIndex("size")));
				area.SetStatus(c.getString(c.getColumnIndex("status")));
				area.Setstreamingpath(c.getString(c
						.getColumnIndex("streamingpath")));
				area.Setsubject(c.getInt(c.getColumnIndex("subject")));
				area.Setsubjectname(c.getString(c
						.getColumnIndex("subjectname")));
				area.Setlevelname(c.getString(c.getColumnIndex("levelname")));
				list.add(area);
			}

			myDataBase.close();
			c.close();

			SQLiteDatabase.releaseMemory();
			return list;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	
	}

	/**
	 * Returns every learning object of a language, whatever its status, with no sort.
	 */
	public ArrayList<TabContentInfo> getTopicIndexList(String languageid) {
		Cursor c = null;
		ArrayList<TabContentInfo> list = new ArrayList<TabContentInfo>();
		openDataBase();
		String s = "'" + languageid + "'";
		String select = "SELECT * FROM tabcontentdetail where lang_id="+s;
		try {
			c = myDataBase.rawQuery(select, null);
			for (int i = 0; i < c.getCount(); i++) {
				c.moveToNext();

				TabContentInfo area = new TabContentInfo();
				area.Setdate_of_payment(c.getString(c
						.getColumnIndex("date_of_payment")));
				area.Setdate_of_relese((c.getString(c
						.getColumnIndex("date_of_relese"))));
				area.Setfilename(c.getString(c.getColumnIndex("filename")));
				area.Setl_o_id(c.getInt(c.getColumnIndex("l_o_id")));
				area.Setl_o_name(c.getString(c.getColumnIndex("l_o_name")));
				area.Setlangid(c.getString(c.getColumnIndex("lang_id")));
				area.Setlevel(c.getInt(c.getColumnIndex("level")));
				area.Setpayment_id(c.getString(c.getColumnIndex("paymentid")));
				area.Setprice(c.getInt(c.getColumnIndex("price")));
				area.Setsize(c.getInt(c.getColumnIndex("size")));
				area.SetStatus(c.getString(c.getColumnIndex("status")));
				area.Setstreamingpath(c.getString(c
						.getColumnIndex("streamingpath")));
				area.Setsubject(c.getInt(c.getColumnIndex("subject")));
				area.Setsubjectname(c.getString(c
						.getColumnIndex("subjectname")));
				area.Setlevelname(c.getString(c.getColumnIndex("levelname")));
				list.add(area);
			}

			myDataBase.close();
			c.close();

			SQLiteDatabase.releaseMemory();
			return list;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * Fills id, name and price of one learning object in one language; when nothing matches, or
	 * the query fails, the object keeps its default fields.
	 */
	public TabContentDetailInfo getPaymentInfo(String languageId,
			int topicid) {
		openDataBase();
		String s = "'" + languageId + "'";
		TabContentDetailInfo info = new TabContentDetailInfo();
		
		String select = "select l_o_id,l_o_name,price from tabContentdetail "
				+ "where l_o_id="+topicid+" and lang_id="+s;
		try {
			Cursor c = myDataBase.rawQuery(select, null);
			for (int i = 0; i < c.getCount(); i++) {
				c.moveToNext();

				info.Setl_o_id(c.getInt(c.getColumnIndex("l_o_id")));
				info.Setl_o_name(c.getString(c.getColumnIndex("l_o_name")));
				info.Setprice(c.getInt(c.getColumnIndex("price")));

			}
			myDataBase.close();
			c.close();

		} catch (Exception e) {

			e.printStackTrace();

		}
		return info;

	}

	/**
	 * Returns the raw cursor over every tabcontentdetail row for the caller to read and close;
	 * null if rawQuery throws.
	 */
	public Cursor getUpdateTopicList() {

		openDataBase();
		Cursor c = null;
		String select = "SELECT * FROM tabcontentdetail";
		try {
			c = myDataBase.rawQuery(select, null);
			myDataBase.close();
			SQLiteDatabase.releaseMemory();
		} catch (Exception e) {

			e.printStackTrace();

		}
		return c;

	}

	/**
	 * Records a purchase on one learning object in one language: payment date, payment id and new
	 * status replace the Null placeholders InsertValue wrote.
	 */
	public void UpdateTabContentInfo(String languageid, String Status,
			String dateofpay, String paymentid, int l_o_id) {

		openDataBase();
		String s = "'" + Status + "'";
		String s1 = "'" + languageid + "'";
		String s2 = "'" + dateofpay + "'";
		String s3 = "'" + paymentid + "'";

		String select = "Update tabcontentdetail set "
				+ "date_of_payment="+s2+" , paymentid="+s3+" ," +
				" status="+s+" where l_o_id="+l_o_id+" and lang_id="+s1;
		try {
			execute(select);

			myDataBase.close();
			SQLiteDatabase.releaseMemory();
		} catch (Exception e) {
			e.printStackTrace();
			myDataBase.close();

		}

	}

	/**
	 * Counts every tabcontentdetail row by loading them into a cursor; 0 when the table is empty
	 * or the query fails.
	 */
	public int GetTotalRecord() {

		openDataBase();
		int count = 0;

		String select = "Select * from tabcontentdetail";
		try {
			Cursor c = myDataBase.rawQuery(select, null);
			count = c.getCount();
			myDataBase.close();
			c.close();
			SQLiteDatabase.releaseMemory();
		} catch (Exception e) {
			count = 0;
			e.printStackTrace();

		}
		if (count > 0)
			return count;
		else
			return count;
	}

	/**
	 * True when the learning object already has a row in that language, false when it has none or
	 * the query fails.
	 */
	public boolean CheckData(int topicId, String languageid) {

		openDataBase();
		int count = 0;
		String s = "'" + languageid + "'";

		String select = "Select * from tabcontentdetail where l_o_id="+topicId+" and lang_id="+s;
		try {
			Cursor c = myDataBase.rawQuery(select, null);
			count = c.getCount();
			myDataBase.close();
			c.close();
			SQLiteDatabase.releaseMemory();
		} catch (Exception e) {
			count = 0;
			e.printStackTrace();

		}
		if (count > 0)
			return true;
		else
			return false;

	}
	
	/**
	 * Returns the subject's name in the language from the last matching row, or null.
	 */
	public String GetSubjectName(String languageid,int subjectid) {
		openDataBase();
		String path = null;
		Cursor c = null;
		String s = "'" + languageid + "'";
		String select = "select subject_name from subjectmaster where subject_id="+subjectid+" and subject_lang_id="+s;
		
		try {
			c = myDataBase.rawQuery(select, null);
			;
			for (int i = 0; i < c.getCount(); i++) {
				c.moveToNext();

				path = c.getString(c.getColumnIndex("subject_name"));
			}
			myDataBase.close();
			c.close();
			SQLiteDatabase.releaseMemory();
			return path;
		} catch (Exception e) {
			e.printStackTrace();
			
		}
		return path;
	}
	
	/**
	 * Returns the attribute name for adid in the language; unlike getAttributeName it does not
	 * remap ids of zero or below.
	 */
	public String GetLevelName(String languageid,int adid) {
		openDataBase();
		String path = null;
		Cursor c = null;
		String s = "'" + languageid + "'";
		String select = "select ad_value from attributedetail where ad_id="+adid+" and ad_lang_id="+s;
		
		try {
			c = myDataBase.rawQuery(select, null);
			;
			for (int i = 0; i < c.getCount(); i++) {
				c.moveToNext();

				path = c.getString(c.getColumnIndex("ad_value"));
			}
			myDataBase.close();
			c.close();
			SQLiteDatabase.releaseMemory();
			return path;
		} catch (Exception e) {
			e.printStackTrace();
			
		}
		return path;
	}
	
	/**
	 * Adds one topicdetail row at a fixed td_index of 1 with the given path and final flag,
	 * splicing the text values between quotes.
	 */
	public void InsertValue(int topicId,String ctm_id,int index,String lang_id,String path,int active) {

		openDataBase();

		String select = " INSERT INTO topicdetail(td_tm_id, td_ctm_id, td_index, td_lang_id, td_filepath," +
				" td_final,td_coursepack_name) VALUES("+topicId+",'"+ctm_id +"',1,"+
				"'"+lang_id+"','"+path+"',"+active+",'')";
		try {
			execute(select);

			myDataBase.close();
			SQLiteDatabase.releaseMemory();
		} catch (Exception e) {
			e.printStackTrace();
			myDataBase.close();

		}

	}
	
	/**
	 * Returns version_name for an API level from the AndroidVersion table, or null when the level
	 * is not listed.
	 */
	public String GetVersionName(int apilevel) {
		Cursor c1 = null;
		String Name = null;
		openDataBase();
		
		String select = "select version_name from AndroidVersion where api_level="+apilevel;
		try {
			c1 = myDataBase.rawQuery(select, null);
			for (int j = 0; j < c1.getCount(); j++) {
				c1.moveToNext();
				Name = c1.getString(c1.getColumnIndex("version_name"));
			}
			myDataBase.close();
			c1.close();
			SQLiteDatabase.releaseMemory();
			return Name;
		} catch (Exception e) {
			e.printStackTrace();
			myDataBase.close();
		}
		return Name;
	}
	
	/**
	 * Returns option from the last ContentOption row with final equal to 1, or null.
	 */
	public String GetContentOption(int val) {
		String Name = null;
		openDataBase();
		String select = "select option from ContentOption where final=1";
		try {
			Cursor c1 = myDataBase.rawQuery(select, null);
			for (int i = 0; i < c1.getCount(); i++) {
				c1.moveToNext();
				Name = c1.getString(c1.getColumnIndex("option"));
			}
			myDataBase.close();
			c1.close();
			SQLiteDatabase.releaseMemory();
			return Name;
		} catch (Exception e) {
			e.printStackTrace();
			myDataBase.close();
		}
		return Name;
	}
	
	/**
	 * Returns the ids of a language's topics whose tm_final equals val.
	 */
	public ArrayList<Integer> getTopicids(String languageid,int val) {
		Cursor c = null;
		ArrayList<Integer> list = new ArrayList<Integer>();
		openDataBase();
		String s = "'" + languageid + "'";
		String select = "select tm_id from topicmaster where tm_lang_id="+s+" and tm_final="+val;
		try {
			c = myDataBase.rawQuery(select, null);
			for (int i = 0; i < c.getCount(); i++) {
				c.moveToNext();
				list.add(c.getInt(c.getColumnIndex("tm_id")));
			}
			myDataBase.close();
			c.close();
			SQLiteDatabase.releaseMemory();
			return list;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}
	
	 /**
	  * Inserts without a column list, so the ten bound values must follow topicmaster's column
	  * order exactly; a column added to the table would make the statement fail.
	  */
	 public void InsertTopicMaser(int tm_id, String tm_lang_id, String tm_name,
		 String tm_detail, String tm_search_tag, String tm_version,
		 int tm_final, String tm_player_type, String tm_duration,
		 String tm_coursepack_name){
		 openDataBase();
		 
		 	String select = "INSERT INTO topicmaster VALUES(?,?,?,?,?,?,?,?,?,?)";
		 	try {
		 	 myDataBase.execSQL(select, new Object[] { tm_id, tm_lang_id, tm_name, tm_detail, tm_search_tag,
		 	 		tm_version, tm_final, tm_player_type, tm_duration, tm_coursepack_name });
		 	 
		 	 myDataBase.close();
		 	 SQLiteDatabase.releaseMemory();
		 	 } 
		 	catch (Exception e) {
		 		e.printStackTrace();
		 	 myDataBase.close();
		 	 
		 	 }        
		 	 
		 }
	 
	 
	 /**
	  * The column list fixes the order, so the sixteen bound values must line up with the names
	  * listed, not with the table's own column order.
	  */
	 public void InsertTopicAttributeValue(int tav_topic_id, String tav_lang_id, 
				   int tav_node_seq, int tav_attribute_1, 
				   int tav_att_index_1, int tav_att_seq_1, 
				   int tav_attribute_2, int tav_att_index_2, 
				   int tav_att_seq_2, int tav_attribute_3, 
				   int tav_att_index_3, int tav_att_seq_3,
				   int tav_sly_id, int tav_final, int tav_topic_index
				   ,String tav_coursepack_name){
		 	openDataBase();
		 	
		 	String select = "INSERT INTO topicattributevalue(tav_topic_id, tav_lang_id, "
		 			+ "tav_node_seq, tav_attribute_1, tav_att_index_1, tav_att_seq_1, "
		 			+ "tav_attribute_2, tav_att_index_2, tav_att_seq_2, tav_attribute_3, "
		 			+ "tav_att_index_3, tav_att_seq_3, tav_sly_id, tav_final, tav_topic_index" +
		 			",tav_coursepack_name) " +
		 			"VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
		 	try {
		 	 myDataBase.execSQL(select, new Object[] { tav_topic_id, tav_lang_id, tav_node_seq, tav_attribute_1,
		 	 		tav_att_index_1, tav_att_seq_1, tav_attribute_2, tav_att_index_2, tav_att_seq_2,
		 	 		tav_attribute_3, tav_att_index_3, tav_att_seq_3, tav_sly_id, tav_final,
		 	 		tav_topic_index, tav_coursepack_name });
		 	 
		 	 myDataBase.close();
		 	 SQLiteDatabase.releaseMemory();
		 	 }
		 	catch (Exception e) {
		 		e.printStackTrace();
		 	 myDataBase.close();
		 	 
		 	 }        
		 	 
	 }
	 
	 /**
	  * Inserts without a column list, so the seven values must follow topicdetail's column order:
	  * topic, content type, index, language, path, final flag, coursepack name.
	  */
	 public void InsertTopicDetail(int td_tm_id, String td_ctm_id,int td_index, String td_lang_id, 
				String td_filepath,int td_final,String td_coursepack_name
			 ){
			 openDataBase();
			 
			 	String select = "INSERT INTO topicdetail VALUES(?,?,?,?,?,?,?)";
			 	try {
			 	 myDataBase.execSQL(select, new Object[] { td_tm_id, td_ctm_id, td_index, td_lang_id, td_filepath,
			 	 		td_final, td_coursepack_name });
			 	 
			 	 myDataBase.close();
			 	 SQLiteDatabase.releaseMemory();
			 	 } 
			 	catch (Exception e) {
			 		e.printStackTrace();
			 	 myDataBase.close();
			 	 
			 	 }        
			 	 
		 }
	 /**
	  * Thirteen values in topicquiz column order; getQuizList reads this same order back by
	  * position.
	  */
	 public void InsertTopicQuiz(String tq_lang_id, String tq_qst_text, String tq_ans1,String tq_ans2,
			 		String tq_ans3, String tq_ans4, String tq_reason,int tq_correct_ans, int tq_index, 
			 		int tq_tm_id,int tq_qst_id, int tq_final,String tq_coursepack_name){
			 openDataBase();
			 
			 	String select = "INSERT INTO topicquiz VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?)";
			 	try {
			 	 myDataBase.execSQL(select, new Object[] { tq_lang_id, tq_qst_text, tq_ans1, tq_ans2, tq_ans3, tq_ans4,
			 	 		tq_reason, tq_correct_ans, tq_index, tq_tm_id, tq_qst_id, tq_final, tq_coursepack_name });
			 	 
			 	 myDataBase.close();
			 	 SQLiteDatabase.releaseMemory();
			 	 } 
			 	catch (Exception e) {
			 		e.printStackTrace();
			 	 myDataBase.close();
			 	 
			 	 }        
			 	 
		 }
	 /**
	  * Five values in wordmaster column order: word id, language, text, final flag, coursepack
	  * name.
	  */
	 public void Insertwordmaster(String wm_word_id, String wm_lang_id, String wm_word_text, 
		       int wm_final,String wm_coursepack_name){
			 openDataBase();
			 
			 	String select = "INSERT INTO wordmaster VALUES(?,?,?,?,?)";
			 	try {
			 	 myDataBase.execSQL(select, new Object[] { wm_word_id, wm_lang_id, wm_word_text, wm_final, wm_coursepack_name });
			 	 
			 	 myDataBase.close();
			 	 SQLiteDatabase.releaseMemory();
			 	 } 
			 	catch (Exception e) {
			 		e.printStackTrace();
			 	 myDataBase.close();
			 	 
			 	 }        
			 	 
		 }
	 
	 /**
	  * Six values in worddefinitionsubject column order, linking a word definition to a subject.
	  */
	 public void Insertworddefinitionsubject(String wds_word_id, String wds_word_definition_id, String wds_lang_id, 
		       int wds_subject_id, int wds_final,String wds_coursepack_name){
			 openDataBase();
			 
			 	String select = "INSERT INTO worddefinitionsubject VALUES(?,?,?,?,?,?)";
			 	try {
			 	 myDataBase.execSQL(select, new Object[] { wds_word_id, wds_word_definition_id, wds_lang_id,
			 	 		wds_subject_id, wds_final, wds_coursepack_name });
			 	 
			 	 myDataBase.close();
			 	 SQLiteDatabase.releaseMemory();
			 	 } 
			 	catch (Exception e) {
			 		e.printStackTrace();
			 	 myDataBase.close();
			 	 
			 	 }        
			 	 
		 }
	 
	 /**
	  * Seven values in worddefinitionmaster column order, including the hypertext flag that
	  * getKeytermList filters on.
	  */
	 public void Insertworddefinitionmaster(String wdm_word_id, String wdm_lang_id, String wdm_word_definition_id, 
				String wdm_word_definition_tex, int wdm_ishypertex, int wdm_final,
				String wdm_coursepack_name){
		 openDataBase();
		 	
		 	String select = "INSERT INTO worddefinitionmaster VALUES(?,?,?,?,?,?,?)";
		 	try {
		 	 myDataBase.execSQL(select, new Object[] { wdm_word_id, wdm_lang_id, wdm_word_definition_id,
		 	 		wdm_word_definition_tex, wdm_ishypertex, wdm_final, wdm_coursepack_name });
		 	 
		 	 myDataBase.close();
		 	 SQLiteDatabase.releaseMemory();
		 	 } 
		 	catch (Exception e) {
		 		e.printStackTrace();
		 	 myDataBase.close();
		 	 
		 	 }        
		 	 
	 }
	 
	 /**
	  * Eight values in worddefinitioncontent column order; wc_content_ser_no is what getWordImages
	  * sorts by.
	  */
	 public void Insertworddefinitioncontent(String wc_word_id, String wc_lang_id, String wc_word_definition_id, 
		       String wc_content_type_id, int wc_content_ser_no, String wc_content_url, int wc_final,String wdc_coursepack_name){
		 openDataBase();
		 	
		 	String select = "INSERT INTO worddefinitioncontent VALUES(?,?,?,?,?,?,?,?)";
		 	try {
		 	 myDataBase.execSQL(select, new Object[] { wc_word_id, wc_lang_id, wc_word_definition_id, wc_content_type_id,
		 	 		wc_content_ser_no, wc_content_url, wc_final, wdc_coursepack_name });
		 	 
		 	 myDataBase.close();
		 	 SQLiteDatabase.releaseMemory();
		 	 } 
		 	catch (Exception e) {
		 		e.printStackTrace();
		 	 myDataBase.close();
		 	 
		 	 }        
		 	 
	 }
	 
	 /**
	  * Eight values in worddefinationtopicmaster column order, including the start and end times
	  * of the word in the topic.
	  */
	 public void Insertworddefinationtopicmaster(String wdtm_word_id, String wdtm_lang_id, 
				String wdtm_word_definition_id, int wdtm_topic_id, int wdtm_starttime, int wdtm_endtime,
				int wdtm_final,String wdtm_coursepack_name){
		 openDataBase();
		 	
		 	String select = "INSERT INTO worddefinationtopicmaster VALUES(?,?,?,?,?,?,?,?)";
		 	try {
		 	 myDataBase.execSQL(select, new Object[] { wdtm_word_id, wdtm_lang_id, wdtm_word_definition_id, wdtm_topic_id,
		 	 		wdtm_starttime, wdtm_endtime, wdtm_final, wdtm_coursepack_name });
		 	 
		 	 myDataBase.close();
		 	 SQLiteDatabase.releaseMemory();
		 	 } 
		 	catch (Exception e) {
		 		e.printStackTrace();
		 	 myDataBase.close();
		 	 
		 	 }        
		 	 
	 }
	 /**
	  * Counts every row of the named table, whose name is spliced into the SQL unquoted; 0 when
	  * the table is empty or the query fails.
	  */
	 public int totalrecord(String tablename) {

			openDataBase();
			int count = 0;

			String select = "Select * from "+tablename;
			try {
				Cursor c = myDataBase.rawQuery(select, null);
				count = c.getCount();
				myDataBase.close();
				c.close();
				SQLiteDatabase.releaseMemory();
			} catch (Exception e) {
				count = 0;
				e.printStackTrace();

			}
			if (count > 0)
				return count;
			else
				return count;
		}
	 
	 /**
	  * Returns the coursepack name of one syllabus in one language, the last match or null.
	  */
	 public String getCoursepack(String languageid,int slyid) {
			String option = null;
			openDataBase();
			String s = "'" + languageid + "'";
			String select = "select sly_coursepack_name from syllabusmaster where sly_id="+slyid+" and sly_lang_id="+s;
			try {
				Cursor c1 = myDataBase.rawQuery(select, null);
				for (int i = 0; i < c1.getCount(); i++) {
					c1.moveToNext();
					option = c1.getString(c1.getColumnIndex("sly_coursepack_name"));
				}
				myDataBase.close();
				c1.close();
				SQLiteDatabase.releaseMemory();
				return option;
			} catch (Exception e) {
				e.printStackTrace();
				myDataBase.close();
			}
			return option;
		}
	 
	 /**
	  * Removes every row from the named table through execute, with the name wrapped in single
	  * quotes.
	  */
	 public void DeleteRecord(String tablename) {

			openDataBase();
			String s = "'" + tablename + "'"; 
			String select = "delete from "+s;
			try {
				execute(select);
				myDataBase.close();
				SQLiteDatabase.releaseMemory();
			} catch (Exception e) {
				e.printStackTrace();
				myDataBase.close();

			}
		}
	 
	 /**
	  * Picks the topic's child video whose resolution equals the filesize listed for a country
	  * code, joining topicdetailchild with country; the last match wins and null means the country
	  * or the video is missing.
	  */
	 public String getVideoFilePath(String languageid,int topicid,String Contry_code) {
		 String option = null;
		 openDataBase();
		 String s = "'" + languageid + "'";
		 
		 String s1 = "'" + Contry_code + "'";
		 String select = "select td.td_filepath from topicdetailchild td,country cn where td.td_video_resolution=cn.filesize " +
		 		"and cn.country_code="+s1+" and td.td_tm_id="+topicid+" and td.td_lang_id="+s;
		
		 try {
			 Cursor c1 = myDataBase.rawQuery(select, null);
			 for (int i = 0; i < c1.getCount(); i++) {
				 c1.moveToNext();
				 option = c1.getString(c1.getColumnIndex("td_filepath"));
					 }
			 myDataBase.close();
			 c1.close();
			 SQLiteDatabase.releaseMemory();
			 return option;
		 } catch (Exception e) {
			 e.printStackTrace();
			 myDataBase.close();
			 }
		 return option;
		 }
	 
	 
	 /**
	  * Returns app_name from the last commingsoon row with final equal to 1, or null.
	  */
	 public String ShowCommingSoonIcon() {
			String option = null;
			openDataBase();
			
			String select = "select app_name from commingsoon where final=1";
			try {
				Cursor c1 = myDataBase.rawQuery(select, null);
				for (int i = 0; i < c1.getCount(); i++) {
					c1.moveToNext();
					option = c1.getString(c1.getColumnIndex("app_name"));
				}
				myDataBase.close();
				c1.close();
				SQLiteDatabase.releaseMemory();
				return option;
			} catch (Exception e) {
				e.printStackTrace();
				myDataBase.close();
			}
			return option;
		}
	 
	 /**
	  * Deletes every server row of one url_type, so InsertServerValue can then write a fresh set
	  * for that type.
	  */
	 public void deleteserverdata(String url_type) {

			openDataBase();
			String s = "'" + url_type + "'"; 
			String select = "delete from server where url_type="+s;
			try {
				execute(select);
				myDataBase.close();
				SQLiteDatabase.releaseMemory();
			} catch (Exception e) {
				e.printStackTrace();
				myDataBase.close();

			}
		}
	 /**
	  * Adds one server URL with its final flag and type; getServiceList only returns rows whose
	  * final is 1.
	  */
	 public void InsertServerValue(String server_url,int val,String url_type) {

			openDataBase();

			String select = " INSERT INTO server(server_url,final,url_type) "
					+ "VALUES('" + server_url + "',"+ val+",'"+url_type+"')";
			try {
				execute(select);

				myDataBase.close();
				SQLiteDatabase.releaseMemory();
			} catch (Exception e) {
				e.printStackTrace();
				myDataBase.close();

			}

		}
	 
	 /**
	  * Returns the URLs of one type whose final is 1; a NULL URL comes back as the text null
	  * because of the empty-string prefix.
	  */
	 public ArrayList<String> getServiceList(String urltype) {
			Cursor c = null;
			ArrayList<String> Servicelist = new ArrayList<String>();
			openDataBase();
			String s = "'" + urltype + "'";
			String select = "select server_url from server where final=1 and url_type="+s;
			try {
				c = myDataBase.rawQuery(select, null);
				for (int i = 0; i < c.getCount(); i++) {
					c.moveToNext();
					Servicelist.add(""+ c.getString(c.getColumnIndex("server_url")));
				}
				myDataBase.close();
				c.close();
				return Servicelist;
			} catch (Exception e) {
				e.printStackTrace();
			}
			return Servicelist;
		}
}
