/*
 * Opens a Realm named temp.realm, separate from the default one, using the app's schema version
 * and migration; callers must close each instance.
 */
package com.mimefen;

import com.mimefen.patient.MigrationRealm;
import com.mimefen.patient.PatientApp;

import io.realm.Realm;
import io.realm.RealmConfiguration;

public class TRealm {
    public static Realm getTempRealm() {
        return Realm.getInstance(new RealmConfiguration.Builder()
                .name("temp.realm")
                .schemaVersion(PatientApp.SCHEMA_VERSION)
                .migration(new MigrationRealm())
                .deleteRealmIfMigrationNeeded()
                .build());
    }
}
