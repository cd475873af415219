/*
 * Sets up the application process: it keeps the application context in a static field, calls
 * Bridge, initialises Realm, and installs a default configuration for the wayumd.realm file at
 * schema version 5, with MigrationRealm upgrading older files.
 */
package com.mimefen.patient;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.welvelix.Bridge;

import io.realm.Realm;
import io.realm.RealmConfiguration;

public class PatientApp extends Application {
	
	public static final String APP_NAME = "WayuMD";
	
	/**
	 * Set the current schema version.
	 */
	public static int SCHEMA_VERSION = 5;
	
	public static final String XMPP_IDENTITY_NAME = "wayumd";
	public static final String XMPP_IDENTITY_TYPE = "phone";
	
	@SuppressLint("StaticFieldLeak")
    private static Context mContext;
	
	@Override
	public void onCreate() {
		super.onCreate();
		Log.i("Application", "onCreate");
		mContext = getApplicationContext();
		Bridge.getInstance().plugWith(this);
		// Realm must be initialised before the configuration builder is used.
		Realm.init(this);
		RealmConfiguration config = new RealmConfiguration.Builder()
				.name("wayumd.realm")
				.schemaVersion(SCHEMA_VERSION)
				.migration(new MigrationRealm())
				.build();
		Realm.setDefaultConfiguration(config);
	}
	
	public static Context getAppContext() {
		// Null until onCreate has run.
		return mContext;
	}
	
}
