/*
 * Keeps an event log in a local SQLite table and uploads it in batches. Each log call adds one row
 * whose info is a DCBean's JSON, optionally extended with string extras. onResume starts a timer
 * that calls upload every uploadPeriod milliseconds, and onPause or onDestroy stops it. init must
 * run first, or logging and the timer are skipped. Each upload sends up to uploadCount of the
 * oldest rows, signed with SGVar.signKey, and deletes them only on an OK answer, so a failed batch
 * is sent again on the next tick.
 */
package com.bririrex.sdk.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;

import com.bririrex.game.SGFrameDataJson;
import com.bririrex.game.config.SGConfig;
import com.bririrex.game.model.SGVar;
import com.bririrex.game.utils.SGLog;
import com.bririrex.sdk.model.DCBean;
import com.bririrex.sdk.net.SGHttpClient;
import com.bririrex.sdk.utils.SGUtils;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 事件日志：每个事件存为一条记录，页面活动期间定时批量上传，上传成功后删除
 */
public class SGDataCenter {

	private static final String TABLE = "dc_log";

	private static SGDataCenter instance = null;

	/**
	 * Synchronized so that two threads calling it first still share one instance.
	 */
	public static synchronized SGDataCenter getInstance() {
		if (instance == null) {
			instance = new SGDataCenter();
		}
		return instance;
	}

	private SGDataCenter() {
	}

	private Context context;
	private SQLiteOpenHelper helper;
	private int uploadCount;
	private long uploadPeriod;
	private Timer timer;

	/**
	 * uploadPeriod is in milliseconds, as Timer.schedule expects. Calling init again replaces the
	 * helper but does not touch a running timer.
	 */
	public void init(Context context, int uploadCount, long uploadPeriod) {
		this.context = context;
		this.uploadCount = uploadCount;
		this.uploadPeriod = uploadPeriod;
		// The database is version 1 with an empty onUpgrade, so the table is created only when the
		// file is first made.
		helper = new SQLiteOpenHelper(context, "sg_data_center.db", null, 1) {
			@Override
			public void onCreate(SQLiteDatabase db) {
				db.execSQL("CREATE TABLE " + TABLE
						+ " (id INTEGER PRIMARY KEY AUTOINCREMENT, timestamp TEXT, info TEXT)");
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			}
		};
	}

	public synchronized void onResume() {
		// Without init there is nothing to upload. An existing timer means a second resume adds no
		// second schedule.
		if (helper == null || timer != null) {
			return;
		}
		timer = new Timer();
		// The first run comes after one period and then repeats every period. upload runs on the
		// Timer's own thread, so its HTTP call never blocks the caller.
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				upload();
			}
		}, uploadPeriod, uploadPeriod);
	}

	/**
	 * Cancelling drops future ticks; an upload already running still finishes.
	 */
	public synchronized void onPause() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}

	public void onDestroy() {
		onPause();
	}

	public void logActive() {
		log("active", null);
	}

	public void initServer() {
		log("initServer", null);
	}

	public void logRoleCreate() {
		log("roleCreate", null);
	}

	public void logRoleUpgrade(String roleId, String roleName) {
		Bundle extra = new Bundle();
		extra.putString("roleId", roleId);
		extra.putString("roleName", roleName);
		log("roleUpgrade", extra);
	}

	public void errLog(String err) {
		Bundle extra = new Bundle();
		extra.putString("err", err);
		log("errLog", extra);
	}

	private void log(String func, Bundle extra) {
		// Before init, events are dropped silently.
		if (helper == null) {
			return;
		}
		DCBean bean = new DCBean(context, func);
		if (extra != null) {
			try {
				// Extras are merged into the bean's info JSON and overwrite keys of the same name;
				// only string values are read. If info is not valid JSON, the extras are dropped
				// but the row is still stored.
				JSONObject info = new JSONObject(bean.getInfo());
				for (String key : extra.keySet()) {
					info.put(key, extra.getString(key));
				}
				bean.setInfo(info.toString());
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		ContentValues values = new ContentValues();
		values.put("timestamp", bean.getTimestamp());
		values.put("info", bean.getInfo());
		helper.getWritableDatabase().insert(TABLE, null, values);
	}

	// 上传最多uploadCount条记录，服务器返回成功后删除
	private void upload() {
		SQLiteDatabase db = helper.getWritableDatabase();
		JSONArray records = new JSONArray();
		long lastId = 0;
		// Ordered by id and limited to uploadCount rows. For example, with uploadCount 50 and 120
		// rows stored, successful ticks send 50, then 50, then 20.
		Cursor cursor = db.query(TABLE, new String[] { "id", "info" }, null, null, null, null, "id",
				String.valueOf(uploadCount));
		try {
			while (cursor.moveToNext()) {
				// lastId ends as the highest id read. Rows inserted after the query get higher ids
				// under AUTOINCREMENT, so the later delete leaves them in place.
				lastId = cursor.getLong(0);
				records.put(new JSONObject(cursor.getString(1)));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} finally {
			cursor.close();
		}
		// With an empty table, no request is made.
		if (records.length() == 0) {
			return;
		}
		String data = records.toString();
		Bundle args = new Bundle();
		args.putString("data", data);
		// The signature is the MD5 of the exact JSON text followed by the sign key.
		args.putString("sign", SGUtils.md5(data + SGVar.signKey));
		// This is a synchronous POST, run on the timer thread.
		String body = new SGHttpClient().post(SGConfig.instance().getUploadLogURL(), args).bodyString();
		SGFrameDataJson result = new SGFrameDataJson().init(body, true);
		SGLog.i(SGLog.DATA_TAG, "upload " + records.length() + ": " + result.getCode());
		// On any other answer the rows stay and are sent again on the next tick; GameJobsTest
		// relies on this.
		if (result.isOK()) {
			db.delete(TABLE, "id <= ?", new String[] { String.valueOf(lastId) });
		}
	}
}
