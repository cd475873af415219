/*
 * Binds the VacModel model type to a Realm table so that objects of that type read and write a
 * stored row instead of plain Java fields. The nested column-info type resolves each of the 23
 * property names to a column index once per schema. The proxy accessors then use those indices on
 * the row held in proxyState. The static helpers move data in and out of the table: building the
 * expected schema, parsing JSON into managed objects, copying or updating unmanaged objects, bulk
 * insert through native setters, and making detached copies. Every site that creates a proxy first
 * fills the thread-local BaseRealm.objectContext and clears it afterwards, because the proxy takes
 * its Realm, row and column map from that context while it is being built.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class com_mimefen_vaccination_VacModelRealmProxy
        extends com.mimefen.vaccination.VacModel
        implements RealmObjectProxy, io.realm.com_mimefen_vaccination_VacModelRealmProxyInterface {

    /**
     * Maps each persisted property to its column index in this type's table, as reported by the
     * schema. Accessors and builders address columns only by these numbers, never by name. A copy
     * made through copy(boolean) carries the same indices and may differ only in mutability.
     */
    static final class VacModelColumnInfo extends ColumnInfo {
        /**
         * Index of the integer primary key column. Besides the id accessors, every row lookup by
         * id in this class (JSON update, copyOrUpdate, insert, insertOrUpdate) searches this
         * column.
         */
        long idIndex;
        /**
         * Each of the following indices is filled once by the schema constructor and then copied
         * verbatim by copy(src, dst); none is written anywhere else in this class.
         */
        long memIdIndex;
        long vp_idIndex;
        long vac_name_sortIndex;
        long vac_name_longIndex;
        long vac_mandatoryIndex;
        long vac_descIndex;
        long original_due_dateIndex;
        long current_due_dateIndex;
        long reminder_due_dateIndex;
        long actual_vac_dateIndex;
        long create_atIndex;
        long updated_atIndex;
        long dosagesIndex;
        long completedIndex;
        long vac_eventIndex;
        long max_allowed_delayIndex;
        long delayIndex;
        long imageUriIndex;
        long allergiesIndex;
        long barcodeIndex;
        long isCheckedIndex;
        long markFromIndex;
        /**
         * Highest column index in the table, read from the schema after all columns are
         * registered. It is passed to each OsObjectBuilder created in copy and update, alongside
         * the per-field indices.
         */
        long maxColumnIndexValue;

        /**
         * Builds the column map from live schema info. createColumnInfo calls this once for this
         * type with the OsSchemaInfo of the Realm being opened.
         */
        VacModelColumnInfo(OsSchemaInfo schemaInfo) {
            // 23 matches the number of addColumnDetails calls below. Adding a property means
            // raising this count, registering the column here, and adding a matching line in
            // copy(src, dst).
            super(23);
            // "VacModel" is the lookup key for this type's schema entry. It must stay identical to
            // the name given to the schema builder in createExpectedObjectSchemaInfo and to
            // getSimpleClassName.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("VacModel");
            // addColumnDetails takes the Java field name and the stored column name, which are the
            // same string for every property here, and returns the column index that the accessors
            // use.
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.memIdIndex = addColumnDetails("memId", "memId", objectSchemaInfo);
            this.vp_idIndex = addColumnDetails("vp_id", "vp_id", objectSchemaInfo);
            this.vac_name_sortIndex = addColumnDetails("vac_name_sort", "vac_name_sort", objectSchemaInfo);
            this.vac_name_longIndex = addColumnDetails("vac_name_long", "vac_name_long", objectSchemaInfo);
            this.vac_mandatoryIndex = addColumnDetails("vac_mandatory", "vac_mandatory", objectSchemaInfo);
            this.vac_descIndex = addColumnDetails("vac_desc", "vac_desc", objectSchemaInfo);
            this.original_due_dateIndex = addColumnDetails("original_due_date", "original_due_date", objectSchemaInfo);
            this.current_due_dateIndex = addColumnDetails("current_due_date", "current_due_date", objectSchemaInfo);
            this.reminder_due_dateIndex = addColumnDetails("reminder_due_date", "reminder_due_date", objectSchemaInfo);
            this.actual_vac_dateIndex = addColumnDetails("actual_vac_date", "actual_vac_date", objectSchemaInfo);
            this.create_atIndex = addColumnDetails("create_at", "create_at", objectSchemaInfo);
            this.updated_atIndex = addColumnDetails("updated_at", "updated_at", objectSchemaInfo);
            this.dosagesIndex = addColumnDetails("dosages", "dosages", objectSchemaInfo);
            this.completedIndex = addColumnDetails("completed", "completed", objectSchemaInfo);
            this.vac_eventIndex = addColumnDetails("vac_event", "vac_event", objectSchemaInfo);
            this.max_allowed_delayIndex = addColumnDetails("max_allowed_delay", "max_allowed_delay", objectSchemaInfo);
            this.delayIndex = addColumnDetails("delay", "delay", objectSchemaInfo);
            this.imageUriIndex = addColumnDetails("imageUri", "imageUri", objectSchemaInfo);
            this.allergiesIndex = addColumnDetails("allergies", "allergies", objectSchemaInfo);
            this.barcodeIndex = addColumnDetails("barcode", "barcode", objectSchemaInfo);
            this.isCheckedIndex = addColumnDetails("isChecked", "isChecked", objectSchemaInfo);
            this.markFromIndex = addColumnDetails("markFrom", "markFrom", objectSchemaInfo);
            // Read after registration so that it reflects the schema as loaded, not a count
            // derived from this list.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copy constructor used by copy(boolean). The base constructor handles the shared column
         * details and the mutability flag, then copy(src, this) transfers the per-field indices
         * that only this subclass holds.
         */
        VacModelColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Produces a copy of this column map with the requested mutability. The index values
         * themselves are carried over unchanged.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new VacModelColumnInfo(this, mutable);
        }

        /**
         * Copies every index field plus maxColumnIndexValue. A field left out here would keep
         * Java's default of 0 in the destination, so its accessor would quietly address column 0
         * instead of failing.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // The casts assume both arguments are VacModelColumnInfo. Passing another ColumnInfo
            // subclass throws ClassCastException before anything is copied.
            final VacModelColumnInfo src = (VacModelColumnInfo) rawSrc;
            final VacModelColumnInfo dst = (VacModelColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.memIdIndex = src.memIdIndex;
            dst.vp_idIndex = src.vp_idIndex;
            dst.vac_name_sortIndex = src.vac_name_sortIndex;
            dst.vac_name_longIndex = src.vac_name_longIndex;
            dst.vac_mandatoryIndex = src.vac_mandatoryIndex;
            dst.vac_descIndex = src.vac_descIndex;
            dst.original_due_dateIndex = src.original_due_dateIndex;
            dst.current_due_dateIndex = src.current_due_dateIndex;
            dst.reminder_due_dateIndex = src.reminder_due_dateIndex;
            dst.actual_vac_dateIndex = src.actual_vac_dateIndex;
            dst.create_atIndex = src.create_atIndex;
            dst.updated_atIndex = src.updated_atIndex;
            dst.dosagesIndex = src.dosagesIndex;
            dst.completedIndex = src.completedIndex;
            dst.vac_eventIndex = src.vac_eventIndex;
            dst.max_allowed_delayIndex = src.max_allowed_delayIndex;
            dst.delayIndex = src.delayIndex;
            dst.imageUriIndex = src.imageUriIndex;
            dst.allergiesIndex = src.allergiesIndex;
            dst.barcodeIndex = src.barcodeIndex;
            dst.isCheckedIndex = src.isCheckedIndex;
            dst.markFromIndex = src.markFromIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class loads and shared by all callers of getExpectedObjectSchemaInfo. It
     * describes the table shape this proxy expects: the same 23 properties, with the primary key
     * on id.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column map for the Realm this proxy belongs to. It is assigned from the object context in
     * realm$injectObjectContext, and every getter and setter dereferences it.
     */
    private VacModelColumnInfo columnInfo;
    /**
     * Holds the owning Realm, the bound row and the construction flags. It stays null until
     * realm$injectObjectContext runs; that null is how the method tells that the proxy is not yet
     * bound.
     */
    private ProxyState<com.mimefen.vaccination.VacModel> proxyState;

    /**
     * The body dereferences proxyState, so realm$injectObjectContext must already have run for
     * this instance by the time it executes. Ending construction here switches every setter from
     * the default-value path to the normal write path.
     */
    com_mimefen_vaccination_VacModelRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Binds this proxy to the Realm, row and column map stored in the thread-local
     * BaseRealm.objectContext. If proxyState is already set it returns at once, so a bound proxy
     * is never re-pointed at another row by a later call.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // The context values are captured now because each creation site clears the context as
        // soon as the constructor returns.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (VacModelColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.mimefen.vaccination.VacModel>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // The acceptDefaultValue flag controls whether setters called during construction write
        // the model's field defaults into the row. The exclude list from the context is stored
        // alongside it.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the primary key. The column is an INTEGER stored as a long, and the cast narrows it to
     * the int the model exposes.
     */
    @SuppressWarnings("cast")
    public int realmGet$id() {
        // checkIfValid fails fast when the owning Realm is closed or is accessed from a thread
        // other than the one that opened it. It runs before any row access, so a stale proxy never
        // reads native memory.
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.idIndex);
    }

    /**
     * The primary key of a managed object is fixed. During construction the call is ignored;
     * afterwards it always throws.
     */
    public void realmSet$id(int value) {
        // A default id coming from the model's field initializer would otherwise overwrite the key
        // the row was just created with, so it is dropped whatever acceptDefaultValue says.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }
        // The validity check comes before the exception, so calls on a closed or wrong-thread
        // Realm report that condition rather than the key rule.
        proxyState.getRealm$realm().checkIfValid();

        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    /**
     * memId is a nullable STRING column in the schema, so a null cell comes back as a Java null
     * rather than an empty string.
     */
    public String realmGet$memId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.memIdIndex);
    }

    /**
     * The setter has two modes. While the proxy is under construction, incoming values are the
     * model's field defaults. Otherwise it is an ordinary write to the bound row after a validity
     * check. In both modes null clears the cell, which the schema allows because the column is not
     * marked required.
     */
    public void realmSet$memId(String value) {
        if (proxyState.isUnderConstruction()) {
            // When acceptDefaultValue is false (for example in newProxyInstance), defaults are
            // discarded so they cannot overwrite values already stored in the row.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // During construction the write goes through the table with an explicit row index
            // instead of the Row setter. The final true marks the value as a default, unlike the
            // plain write further down.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.memIdIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.memIdIndex, row.getIndex(), value, true);
            return;
        }
        // Validity is checked only on the normal path. The construction path runs inside a
        // creation helper that already holds the Realm.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.memIdIndex);
            return;
        }
        // Non-null text is written as is; an empty string is stored as an empty string, not as
        // null.
        proxyState.getRow$realm().setString(columnInfo.memIdIndex, value);
    }

    /**
     * vp_id is a nullable STRING column, so the getter can return null. It follows the same
     * validity-then-read order as every other getter.
     */
    public String realmGet$vp_id() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.vp_idIndex);
    }

    /**
     * Same two-mode rule as memId. During construction the value counts as a default and is kept
     * only if acceptDefaultValue is set; afterwards it is written straight to the row, and null
     * clears the cell.
     */
    public void realmSet$vp_id(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.vp_idIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.vp_idIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.vp_idIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.vp_idIndex, value);
    }

    /**
     * Returns the stored text or null. The column has no index in the schema, so queries filtering
     * on it scan the table rather than use an index.
     */
    public String realmGet$vac_name_sort() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.vac_name_sortIndex);
    }

    /**
     * Defaults are written only when acceptDefaultValue is set. After construction, null maps to
     * setNull and any other value to setString on the same column index.
     */
    public void realmSet$vac_name_sort(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.vac_name_sortIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.vac_name_sortIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.vac_name_sortIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.vac_name_sortIndex, value);
    }

    /**
     * vac_name_long is stored as an unindexed nullable string and is read through the row without
     * caching, so each call goes to the native row.
     */
    public String realmGet$vac_name_long() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.vac_name_longIndex);
    }

    /**
     * Uses the construction check first so that a field initializer on the model cannot clobber an
     * existing row when acceptDefaultValue is false. Otherwise it writes or nulls the column
     * directly.
     */
    public void realmSet$vac_name_long(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.vac_name_longIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.vac_name_longIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.vac_name_longIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.vac_name_longIndex, value);
    }

    /**
     * vac_mandatory is a STRING column, not a BOOLEAN. Callers get back whatever text was stored,
     * or null, with no conversion.
     */
    public String realmGet$vac_mandatory() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.vac_mandatoryIndex);
    }

    /**
     * Accepts any text including null. No value check is made here, so the stored string is
     * exactly what the caller passed.
     */
    public void realmSet$vac_mandatory(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.vac_mandatoryIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.vac_mandatoryIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.vac_mandatoryIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.vac_mandatoryIndex, value);
    }

    /**
     * Returns the stored text or null after the validity check. Like the other string getters, it
     * never throws for a null cell.
     */
    public String realmGet$vac_desc() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.vac_descIndex);
    }

    /**
     * Same pattern: during construction it writes a default only when acceptDefaultValue is set,
     * with the default flag true; afterwards it checks validity and writes or clears the cell.
     */
    public void realmSet$vac_desc(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.vac_descIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.vac_descIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.vac_descIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.vac_descIndex, value);
    }

    /**
     * Due dates are stored as plain strings. Sorting or comparing this column in a query compares
     * text, not calendar dates, so the stored format decides the order.
     */
    public String realmGet$original_due_date() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.original_due_dateIndex);
    }

    /**
     * No parsing or format check is applied to the date text; null clears it. The
     * construction-time rule matches memId.
     */
    public void realmSet$original_due_date(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.original_due_dateIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.original_due_dateIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.original_due_dateIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.original_due_dateIndex, value);
    }

    /**
     * Returns the stored text exactly; like original_due_date, this column holds a string rather
     * than a date type.
     */
    public String realmGet$current_due_date() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.current_due_dateIndex);
    }

    /**
     * Writes text or null to this column. During construction the value counts as a default, and
     * it is kept only when the context allows defaults.
     */
    public void realmSet$current_due_date(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.current_due_dateIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.current_due_dateIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.current_due_dateIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.current_due_dateIndex, value);
    }

    /**
     * Returns the stored reminder text or null after checking the Realm is still valid for this
     * thread.
     */
    public String realmGet$reminder_due_date() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.reminder_due_dateIndex);
    }

    /**
     * Same two-mode write as the other string fields. It does not touch any other column, so
     * keeping related date fields in step is left to the caller.
     */
    public void realmSet$reminder_due_date(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.reminder_due_dateIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.reminder_due_dateIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.reminder_due_dateIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.reminder_due_dateIndex, value);
    }

    /**
     * Returns the stored text or null. A null here and an empty string are distinct stored values.
     */
    public String realmGet$actual_vac_date() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.actual_vac_dateIndex);
    }

    /**
     * During construction this writes with the default flag; afterwards it does a direct row
     * write. A null argument clears the column in both cases.
     */
    public void realmSet$actual_vac_date(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.actual_vac_dateIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.actual_vac_dateIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.actual_vac_dateIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.actual_vac_dateIndex, value);
    }

    /**
     * create_at is a nullable string column. Nothing in this class sets it automatically, so it
     * holds only what callers write.
     */
    public String realmGet$create_at() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.create_atIndex);
    }

    /**
     * Writes exactly the caller's text. As with every setter, calling it outside construction on
     * an invalid Realm fails at checkIfValid before any write.
     */
    public void realmSet$create_at(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.create_atIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.create_atIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.create_atIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.create_atIndex, value);
    }

    /**
     * Returns the stored text or null. This class has no logic tying updated_at to writes of other
     * fields.
     */
    public String realmGet$updated_at() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.updated_atIndex);
    }

    /**
     * The same construction check applies: with acceptDefaultValue false, a model default is
     * dropped rather than written.
     */
    public void realmSet$updated_at(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.updated_atIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.updated_atIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.updated_atIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.updated_atIndex, value);
    }

    /**
     * dosages is a STRING column. Any structure inside the text is opaque to this class and is
     * returned unchanged.
     */
    public String realmGet$dosages() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.dosagesIndex);
    }

    /**
     * Stores the text unchanged or clears the cell on null. The default-value rule during
     * construction matches the other string setters.
     */
    public void realmSet$dosages(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.dosagesIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.dosagesIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.dosagesIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.dosagesIndex, value);
    }

    /**
     * completed is stored as a nullable string, not as a boolean. Callers compare the returned
     * text themselves, and null is a possible result.
     */
    public String realmGet$completed() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.completedIndex);
    }

    /**
     * Writes any text, including values that are not boolean-like. Null clears the cell. During
     * construction the value is handled as a default.
     */
    public void realmSet$completed(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.completedIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.completedIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.completedIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.completedIndex, value);
    }

    /**
     * Returns the stored text or null. Every getter re-reads the row, so the value reflects the
     * latest state visible to this Realm instance.
     */
    public String realmGet$vac_event() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.vac_eventIndex);
    }

    /**
     * Two-mode write, as for memId. Null becomes a null cell rather than an empty string.
     */
    public void realmSet$vac_event(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.vac_eventIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.vac_eventIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.vac_eventIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.vac_eventIndex, value);
    }

    /**
     * Stored as text. Numeric comparisons against delay need parsing by the caller, because both
     * columns are strings.
     */
    public String realmGet$max_allowed_delay() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.max_allowed_delayIndex);
    }

    /**
     * No numeric check is made. A value such as "10" is stored as the two characters, and null
     * clears the cell.
     */
    public void realmSet$max_allowed_delay(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.max_allowed_delayIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.max_allowed_delayIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.max_allowed_delayIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.max_allowed_delayIndex, value);
    }

    /**
     * Returns the stored text or null. See max_allowed_delay for the string-typed storage that
     * applies here too.
     */
    public String realmGet$delay() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.delayIndex);
    }

    /**
     * Same default-value handling during construction, and direct row writes afterwards.
     */
    public void realmSet$delay(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.delayIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.delayIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.delayIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.delayIndex, value);
    }

    /**
     * imageUri is an unchecked nullable string; nothing here validates that it is a well-formed
     * URI.
     */
    public String realmGet$imageUri() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.imageUriIndex);
    }

    /**
     * Writes or clears the column. During construction it writes through the table with the
     * default flag set only when defaults are accepted.
     */
    public void realmSet$imageUri(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.imageUriIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.imageUriIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.imageUriIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.imageUriIndex, value);
    }

    /**
     * Returns the stored allergies text or null after the validity check.
     */
    public String realmGet$allergies() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.allergiesIndex);
    }

    /**
     * Stores the given text or a null cell. The construction-time rule is identical to the other
     * string setters.
     */
    public void realmSet$allergies(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.allergiesIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.allergiesIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.allergiesIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.allergiesIndex, value);
    }

    /**
     * Returns the stored barcode text or null. The column is neither indexed nor unique, so
     * several rows may hold the same barcode.
     */
    public String realmGet$barcode() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.barcodeIndex);
    }

    /**
     * No uniqueness is enforced here; only id is a primary key. Otherwise this is the same
     * two-mode write as memId.
     */
    public void realmSet$barcode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.barcodeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.barcodeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.barcodeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.barcodeIndex, value);
    }

    /**
     * isChecked has three states: null, true and false. The isNull check must come first, because
     * getBoolean alone cannot express the null state of this nullable BOOLEAN column.
     */
    public Boolean realmGet$isChecked() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.isCheckedIndex)) {
            return null;
        }
        // Reached only for a non-null cell. The primitive result is boxed back to Boolean on
        // return.
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isCheckedIndex);
    }

    /**
     * Takes a boxed Boolean so that null can clear the cell. Null is handled before setBoolean in
     * both branches, so the unboxing passed to setBoolean never meets a null.
     */
    public void realmSet$isChecked(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.isCheckedIndex, row.getIndex(), true);
                return;
            }
            // The construction-path write marks the value as a default, as the string setters do.
            row.getTable().setBoolean(columnInfo.isCheckedIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.isCheckedIndex);
            return;
        }
        proxyState.getRow$realm().setBoolean(columnInfo.isCheckedIndex, value);
    }

    /**
     * markFrom is the last column registered. Its getter follows the same validity-then-read
     * pattern as the other strings.
     */
    public String realmGet$markFrom() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.markFromIndex);
    }

    /**
     * Same two-mode write. Being last in schema order has no effect on how it is stored.
     */
    public void realmSet$markFrom(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.markFromIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.markFromIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.markFromIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.markFromIndex, value);
    }

    /**
     * Declares the table shape this proxy expects, in the same order as the column map. The
     * builder is sized for 23 persisted properties and no computed ones, matching the 23
     * properties added below.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("VacModel", 23, 0);
        // Flags: primary key, indexed, required.
        builder.addPersistedProperty("id", RealmFieldType.INTEGER, true, true, true);
        // Every property after id is not a primary key, not indexed and not required. That is why
        // each setter may store null and why the getters can return null.
        builder.addPersistedProperty("memId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("vp_id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("vac_name_sort", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("vac_name_long", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("vac_mandatory", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("vac_desc", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("original_due_date", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("current_due_date", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("reminder_due_date", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("actual_vac_date", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("create_at", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("updated_at", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("dosages", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("completed", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("vac_event", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("max_allowed_delay", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("delay", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("imageUri", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("allergies", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("barcode", RealmFieldType.STRING, false, false, false);
        // isChecked is the only BOOLEAN column. id is the only INTEGER, and the rest are STRING.
        // The accessor and builder types for each field must match these declarations.
        builder.addPersistedProperty("isChecked", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("markFrom", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the shared instance built at class load; callers receive the same object every time.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves this type's column indices against a concrete schema, using the schema constructor
     * of VacModelColumnInfo.
     */
    public static VacModelColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new VacModelColumnInfo(schemaInfo);
    }

    /**
     * This is the same name used as the schema key in VacModelColumnInfo and in the schema
     * builder.
     */
    public static String getSimpleClassName() {
        return "VacModel";
    }

    /**
     * Exposes the table class name as a compile-time constant, equal to getSimpleClassName.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "VacModel";
    }

    /**
     * Turns a JSON object into a managed VacModel. With update true, an existing row whose id
     * matches is reused; otherwise a new row is created with the JSON id. Then only the keys
     * present in the JSON are applied: a JSON null clears a field, and absent keys leave the field
     * as it is. For example, {"id":5,"memId":null} with an existing row 5 clears memId and keeps
     * every other column.
     */
    public static com.mimefen.vaccination.VacModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // No fields are excluded when a new object is created through createObjectInternal below.
        final List<String> excludeFields = Collections.<String> emptyList();
        com.mimefen.vaccination.VacModel obj = null;
        // Lookup happens only when update is requested. With update false, a new row is always
        // attempted, whatever rows already exist.
        if (update) {
            Table table = realm.getTable(com.mimefen.vaccination.VacModel.class);
            VacModelColumnInfo columnInfo = (VacModelColumnInfo) realm.getSchema().getColumnInfo(com.mimefen.vaccination.VacModel.class);
            long pkColumnIndex = columnInfo.idIndex;
            long rowIndex = Table.NO_MATCH;
            // A JSON null id skips the search, leaving rowIndex at NO_MATCH, so control falls
            // through to the create branch.
            if (!json.isNull("id")) {
                // findFirstLong returns the index of the first row whose id equals the value, or
                // NO_MATCH when there is none.
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // acceptDefaultValue is false, so the model's field defaults run during
                    // construction without touching the existing row's stored values.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(com.mimefen.vaccination.VacModel.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_mimefen_vaccination_VacModelRealmProxy();
                } finally {
                    // The context is cleared in finally, so a failed construction cannot leave
                    // this row in the thread-local context for the next proxy created on this
                    // thread.
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched. The id key must be present to choose
        // between the two create calls.
        if (obj == null) {
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (io.realm.com_mimefen_vaccination_VacModelRealmProxy) realm.createObjectInternal(com.mimefen.vaccination.VacModel.class, null, true, excludeFields);
                } else {
                    // The new row is created with the parsed id as its key, and defaults are
                    // accepted here (true), unlike the update branch.
                    obj = (io.realm.com_mimefen_vaccination_VacModelRealmProxy) realm.createObjectInternal(com.mimefen.vaccination.VacModel.class, json.getInt("id"), true, excludeFields);
                }
            } else {
                // Without an id key no row can be addressed or created, so parsing stops before
                // any field is written.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        // From here on, the same setters apply to either the found or the new object. Because the
        // object is managed and construction has finished, each call writes straight to the row.
        final io.realm.com_mimefen_vaccination_VacModelRealmProxyInterface objProxy = (io.realm.com_mimefen_vaccination_VacModelRealmProxyInterface) obj;
        if (json.has("memId")) {
            if (json.isNull("memId")) {
                objProxy.realmSet$memId(null);
            } else {
                // Only keys the JSON actually contains reach a setter. Omitting a key never clears
                // the stored value.
                objProxy.realmSet$memId((String) json.getString("memId"));
            }
        }
        if (json.has("vp_id")) {
            if (json.isNull("vp_id")) {
                objProxy.realmSet$vp_id(null);
            } else {
                objProxy.realmSet$vp_id((String) json.getString("vp_id"));
            }
        }
        if (json.has("vac_name_sort")) {
            if (json.isNull("vac_name_sort")) {
                objProxy.realmSet$vac_name_sort(null);
            } else {
                objProxy.realmSet$vac_name_sort((String) json.getString("vac_name_sort"));
            }
        }
        if (json.has("vac_name_long")) {
            if (json.isNull("vac_name_long")) {
                objProxy.realmSet$vac_name_long(null);
            } else {
                objProxy.realmSet$vac_name_long((String) json.getString("vac_name_long"));
            }
        }
        if (json.has("vac_mandatory")) {
            if (json.isNull("vac_mandatory")) {
                objProxy.realmSet$vac_mandatory(null);
            } else {
                objProxy.realmSet$vac_mandatory((String) json.getString("vac_mandatory"));
            }
        }
        if (json.has("vac_desc")) {
            if (json.isNull("vac_desc")) {
                objProxy.realmSet$vac_desc(null);
            } else {
                objProxy.realmSet$vac_desc((String) json.getString("vac_desc"));
            }
        }
        if (json.has("original_due_date")) {
            if (json.isNull("original_due_date")) {
                objProxy.realmSet$original_due_date(null);
            } else {
                objProxy.realmSet$original_due_date((String) json.getString("original_due_date"));
            }
        }
        if (json.has("current_due_date")) {
            if (json.isNull("current_due_date")) {
                objProxy.realmSet$current_due_date(null);
            } else {
                objProxy.realmSet$current_due_date((String) json.getString("current_due_date"));
            }
        }
        if (json.has("reminder_due_date")) {
            if (json.isNull("reminder_due_date")) {
                objProxy.realmSet$reminder_due_date(null);
            } else {
                objProxy.realmSet$reminder_due_date((String) json.getString("reminder_due_date"));
            }
        }
        if (json.has("actual_vac_date")) {
            if (json.isNull("actual_vac_date")) {
                objProxy.realmSet$actual_vac_date(null);
            } else {
                objProxy.realmSet$actual_vac_date((String) json.getString("actual_vac_date"));
            }
        }
        if (json.has("create_at")) {
            if (json.isNull("create_at")) {
                objProxy.realmSet$create_at(null);
            } else {
                objProxy.realmSet$create_at((String) json.getString("create_at"));
            }
        }
        if (json.has("updated_at")) {
            if (json.isNull("updated_at")) {
                objProxy.realmSet$updated_at(null);
            } else {
                objProxy.realmSet$updated_at((String) json.getString("updated_at"));
            }
        }
        if (json.has("dosages")) {
            if (json.isNull("dosages")) {
                objProxy.realmSet$dosages(null);
            } else {
                objProxy.realmSet$dosages((String) json.getString("dosages"));
            }
        }
        if (json.has("completed")) {
            if (json.isNull("completed")) {
                objProxy.realmSet$completed(null);
            } else {
                objProxy.realmSet$completed((String) json.getString("completed"));
            }
        }
        if (json.has("vac_event")) {
            if (json.isNull("vac_event")) {
                objProxy.realmSet$vac_event(null);
            } else {
                objProxy.realmSet$vac_event((String) json.getString("vac_event"));
            }
        }
        if (json.has("max_allowed_delay")) {
            if (json.isNull("max_allowed_delay")) {
                objProxy.realmSet$max_allowed_delay(null);
            } else {
                objProxy.realmSet$max_allowed_delay((String) json.getString("max_allowed_delay"));
            }
        }
        if (json.has("delay")) {
            if (json.isNull("delay")) {
                objProxy.realmSet$delay(null);
            } else {
                objProxy.realmSet$delay((String) json.getString("delay"));
            }
        }
        if (json.has("imageUri")) {
            if (json.isNull("imageUri")) {
                objProxy.realmSet$imageUri(null);
            } else {
                objProxy.realmSet$imageUri((String) json.getString("imageUri"));
            }
        }
        if (json.has("allergies")) {
            if (json.isNull("allergies")) {
                objProxy.realmSet$allergies(null);
            } else {
                objProxy.realmSet$allergies((String) json.getString("allergies"));
            }
        }
        if (json.has("barcode")) {
            if (json.isNull("barcode")) {
                objProxy.realmSet$barcode(null);
            } else {
                objProxy.realmSet$barcode((String) json.getString("barcode"));
            }
        }
        // The boolean is read with getBoolean and boxed by the setter. A JSON null maps to a null
        // cell, keeping the three-state column meaningful.
        if (json.has("isChecked")) {
            if (json.isNull("isChecked")) {
                objProxy.realmSet$isChecked(null);
            } else {
                objProxy.realmSet$isChecked((boolean) json.getBoolean("isChecked"));
            }
        }
        if (json.has("markFrom")) {
            if (json.isNull("markFrom")) {
                objProxy.realmSet$markFrom(null);
            } else {
                objProxy.realmSet$markFrom((String) json.getString("markFrom"));
            }
        }
        // The returned object is the managed proxy for the row, not the input JSON.
        return obj;
    }

    /**
     * Reads one JSON object from a stream into an unmanaged VacModel, then stores it with
     * copyToRealm. Keys may come in any order. Unknown keys are skipped. If a key appears twice,
     * the later value overwrites the earlier because the setter runs again.
     */
    @SuppressWarnings("cast")
    public static com.mimefen.vaccination.VacModel createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        boolean jsonHasPrimaryKey = false;
        // obj is a plain model instance, not this proxy, so its setters fill ordinary fields.
        // Nothing touches the Realm until copyToRealm at the end, so a parse error leaves the
        // Realm unchanged.
        final com.mimefen.vaccination.VacModel obj = new com.mimefen.vaccination.VacModel();
        final io.realm.com_mimefen_vaccination_VacModelRealmProxyInterface objProxy = (io.realm.com_mimefen_vaccination_VacModelRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // A null id is rejected: the null token is consumed first and then parsing stops
                // with an exception, because the key column is required.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    // This is the model's own setter, so the proxy rule that forbids changing the
                    // key does not apply. reader.nextInt fails if the value does not fit an int.
                    objProxy.realmSet$id((int) reader.nextInt());
                }
                // The flag is checked only after the whole object is read, so the key may appear
                // anywhere. For example, {"memId":"a","id":3} is accepted.
                jsonHasPrimaryKey = true;
            } else if (name.equals("memId")) {
                // For each nullable field, a JSON null is consumed with skipValue and then stored
                // as null, so the reader moves on to the next name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$memId(null);
                } else {
                    objProxy.realmSet$memId((String) reader.nextString());
                }
            } else if (name.equals("vp_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$vp_id(null);
                } else {
                    objProxy.realmSet$vp_id((String) reader.nextString());
                }
            } else if (name.equals("vac_name_sort")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$vac_name_sort(null);
                } else {
                    objProxy.realmSet$vac_name_sort((String) reader.nextString());
                }
            } else if (name.equals("vac_name_long")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$vac_name_long(null);
                } else {
                    objProxy.realmSet$vac_name_long((String) reader.nextString());
                }
            } else if (name.equals("vac_mandatory")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$vac_mandatory(null);
                } else {
                    objProxy.realmSet$vac_mandatory((String) reader.nextString());
                }
            } else if (name.equals("vac_desc")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$vac_desc(null);
                } else {
                    objProxy.realmSet$vac_desc((String) reader.nextString());
                }
            } else if (name.equals("original_due_date")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$original_due_date(null);
                } else {
                    objProxy.realmSet$original_due_date((String) reader.nextString());
                }
            } else if (name.equals("current_due_date")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$current_due_date(null);
                } else {
                    objProxy.realmSet$current_due_date((String) reader.nextString());
                }
            } else if (name.equals("reminder_due_date")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$reminder_due_date(null);
                } else {
                    objProxy.realmSet$reminder_due_date((String) reader.nextString());
                }
            } else if (name.equals("actual_vac_date")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$actual_vac_date(null);
                } else {
                    objProxy.realmSet$actual_vac_date((String) reader.nextString());
                }
            } else if (name.equals("create_at")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$create_at(null);
                } else {
                    objProxy.realmSet$create_at((String) reader.nextString());
                }
            } else if (name.equals("updated_at")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$updated_at(null);
                } else {
                    objProxy.realmSet$updated_at((String) reader.nextString());
                }
            } else if (name.equals("dosages")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$dosages(null);
                } else {
                    objProxy.realmSet$dosages((String) reader.nextString());
                }
            } else if (name.equals("completed")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$completed(null);
                } else {
                    objProxy.realmSet$completed((String) reader.nextString());
                }
            } else if (name.equals("vac_event")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$vac_event(null);
                } else {
                    objProxy.realmSet$vac_event((String) reader.nextString());
                }
            } else if (name.equals("max_allowed_delay")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$max_allowed_delay(null);
                } else {
                    objProxy.realmSet$max_allowed_delay((String) reader.nextString());
                }
            } else if (name.equals("delay")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$delay(null);
                } else {
                    objProxy.realmSet$delay((String) reader.nextString());
                }
            } else if (name.equals("imageUri")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$imageUri(null);
                } else {
                    objProxy.realmSet$imageUri((String) reader.nextString());
                }
            } else if (name.equals("allergies")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$allergies(null);
                } else {
                    objProxy.realmSet$allergies((String) reader.nextString());
                }
            } else if (name.equals("barcode")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$barcode(null);
                } else {
                    objProxy.realmSet$barcode((String) reader.nextString());
                }
            } else if (name.equals("isChecked")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$isChecked(null);
                } else {
                    // nextBoolean requires a JSON true or false literal. A quoted "true" is a
                    // string token and makes the reader throw.
                    objProxy.realmSet$isChecked((boolean) reader.nextBoolean());
                }
            } else if (name.equals("markFrom")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$markFrom(null);
                } else {
                    objProxy.realmSet$markFrom((String) reader.nextString());
                }
            } else {
                // Unknown names have their whole value skipped, including nested objects or
                // arrays, so the loop stays aligned on the next key.
                reader.skipValue();
            }
        }
        reader.endObject();
        // A missing id is detected only after the object is fully consumed, so the reader is left
        // past the object's end when this throws.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // copyToRealm stores the filled unmanaged object and returns the managed instance. The
        // unmanaged obj is not itself bound to the Realm.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a new proxy. The context is set just before construction and
     * cleared right after, so the constructor binds to exactly this row.
     */
    private static com_mimefen_vaccination_VacModelRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Passing false for acceptDefaultValue keeps the model's field initializers, run during
        // construction, from overwriting values that were just written into the row.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(com.mimefen.vaccination.VacModel.class), false, Collections.<String>emptyList());
        io.realm.com_mimefen_vaccination_VacModelRealmProxy obj = new io.realm.com_mimefen_vaccination_VacModelRealmProxy();
        // The context is cleared so no later proxy construction on this thread picks up this row.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed VacModel for object in this Realm. An object already managed by this Realm
     * is returned unchanged. Otherwise, with update true and a row holding the same id, that row
     * is bound and overwritten; in every other case a new row is created. The cache ensures one
     * source object maps to one managed result within a single operation.
     */
    public static com.mimefen.vaccination.VacModel copyOrUpdate(Realm realm, VacModelColumnInfo columnInfo, com.mimefen.vaccination.VacModel object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            // Only proxies carry a Realm. A plain unmanaged model skips this block and always goes
            // through the cache and copy or update steps.
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                // Objects bound to a Realm on another thread are rejected outright rather than
                // read across threads.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file path means the object is already stored in this Realm, so it is
                // returned as is. A proxy from a different Realm file on the same thread falls
                // through and is copied like an unmanaged object.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // An earlier step of the same operation may already have produced the managed object for
        // this source; returning it avoids a second row for the same object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.mimefen.vaccination.VacModel) cachedRealmObject;
        }

        com.mimefen.vaccination.VacModel realmObject = null;
        // canUpdate starts as the requested mode and drops to false when no row carries the
        // object's id, which sends the object to copy.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(com.mimefen.vaccination.VacModel.class);
            long pkColumnIndex = columnInfo.idIndex;
            // The lookup uses the source object's id value. For example, an object with id 12 and
            // a stored row 12 takes the update path.
            long rowIndex = table.findFirstLong(pkColumnIndex, ((io.realm.com_mimefen_vaccination_VacModelRealmProxyInterface) object).realmGet$id());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // acceptDefaultValue is false while binding an existing row, so construction
                    // cannot overwrite stored values before update writes the new ones.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_mimefen_vaccination_VacModelRealmProxy();
                    // The mapping is recorded before the fields are written, so the cache already
                    // holds the managed object for this source while update runs.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    // Cleared in finally for the same reason as in the JSON path: a failure must
                    // not leave this row in the thread-local context.
                    objectContext.clear();
                }
            }
        }

        // update overwrites the bound row with all of object's values, while copy creates a new
        // row. The update flag is forwarded to copy unchanged.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row holding all of newObject's values and returns a proxy bound to it. A
     * cached result for the same source is returned instead, so repeated references yield one row.
     */
    public static com.mimefen.vaccination.VacModel copy(Realm realm, VacModelColumnInfo columnInfo, com.mimefen.vaccination.VacModel newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.mimefen.vaccination.VacModel) cachedRealmObject;
        }

        Table table = realm.getTable(com.mimefen.vaccination.VacModel.class);
        // The builder collects one value per column index and creates the row in a single step, so
        // the new row never exists half-filled through this path.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.idIndex, ((io.realm.com_mimefen_vaccination_VacModelRealmProxyInterface) newObject).realmGet$id());
        // Getter results, including null, are passed straight to the builder for these nullable
        // columns.
        builder.addString(columnInfo.memIdIndex, ((io.realm.com_mimefen_vaccination_VacModelRealmProxyInterface) newObject).realmGet$memId());
        builder.addString(columnInfo.vp_idIndex, ((io.realm.com_mimefen_vaccination_VacModelRealmProxyInterface) newObject).realmGet$vp_id());
        builder.addString(columnInfo.vac_name_sortIndex, ((io.realm.com_mimefen_vaccination_VacModelRealmProxyInterface) newObject).realmGet$vac_name_sort());
        builder.addString(columnInfo.vac_name_longIndex, ((io.realm.com_mimefen_vaccination_VacModelRealmProxyInterface) newObject).realmGet$vac_name_long());
        builder.addString(columnInfo.vac_mandatoryIndex, ((io.realm.com_mimefen_vaccination_VacModelRealmProxyInterface) newObject).realmGet$vac_mandatory());
        builder.addString(columnInfo.vac_descIndex, ((io.realm.com_mimefen_vaccination_VacModelRealmProxyInterface) newObject).realmGet$vac_desc());
        builder.addString(columnInfo.original_due_dateIndex, ((io.realm.com_mimefen_vaccination_VacModelRealmProxyInterface) newObject).realmGet$original_due_date());
        builder.addString(columnInfo.current_due_dateIndex, ((io.realm.com_mimefen_vaccination_VacModelRealmProxyInterface) newObject).realmGet$current_due_date());
        builder.addString(columnInfo.reminder_due_dateIndex, ((io.realm.com_mimefen_vaccination_VacModelRealmProxyInterface) newObject).realmGet$reminder_due_date());
        builder.addString(columnInfo.actual_vac_dateIndex, ((io.realm.com_mimefen_vaccination_VacModelRealmProxyInterface) newObject).realmGet$actual_vac_date());
        builder.addString(columnInfo.create_atIndex, ((io.realm.com_mimefen_vaccination_VacModelRealmProxyInterface) newObject).realmGet$create_at());
        builder.addString(columnInfo.updated_atIndex, ((io.realm.com_mimefen_vaccination_VacModelRealmProxyInterface) newObject).realmGet$updated_at());
        builder.addString(columnInfo.dosagesIndex, ((io.realm.com_mimefen_vaccination_VacModelRealmProxyInterface) newObject).realmGet$dosages());
        builder.addString(columnInfo.completedIndex, ((io.realm.com_mimefen_vaccination_VacModelRealmProxyInterface) newObject).realmGet$completed());
        builder.addString(columnInfo.vac_eventIndex, ((io.realm.com_mimefen_vaccination_VacModelRealmProxyInterface) newObject).realmGet$vac_event());
        builder.addString(columnInfo.max_allowed_delayIndex, ((io.realm.com_mimefen_vaccination_VacModelRealmProxyInterface) newObject).realmGet$max_allowed_delay());
        builder.addString(columnInfo.delayIndex, ((io.realm.com_mimefen_vaccination_VacModelRealmProxyInterface) newObject).realmGet$delay());
        builder.addString(columnInfo.imageUriIndex, ((io.realm.com_mimefen_vaccination_VacModelRealmProxyInterface) newObject).realmGet$imageUri());
        builder.addString(columnInfo.allergiesIndex, ((io.realm.com_mimefen_vaccination_VacModelRealmProxyInterface) newObject).realmGet$allergies());
        builder.addString(columnInfo.barcodeIndex, ((io.realm.com_mimefen_vaccination_VacModelRealmProxyInterface) newObject).realmGet$barcode());
        // The boxed Boolean is passed as is, so a null isChecked stays a null cell and is not
        // turned into false.
        builder.addBoolean(columnInfo.isCheckedIndex, ((io.realm.com_mimefen_vaccination_VacModelRealmProxyInterface) newObject).realmGet$isChecked());
        builder.addString(columnInfo.markFromIndex, ((io.realm.com_mimefen_vaccination_VacModelRealmProxyInterface) newObject).realmGet$markFrom());

        // Create the underlying object and cache it.
        Row row = builder.createNewObject();
        // The proxy is bound without accepting defaults, so it reflects exactly what the builder
        // wrote.
        io.realm.com_mimefen_vaccination_VacModelRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Keyed by the unmanaged source object, so a later copy of the same source within this
        // operation returns this proxy.
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Writes one object straight into the table through native setters without creating a proxy,
     * and returns the row index. An id that already exists raises a duplicate-key exception
     * instead of an update. An object already managed by this Realm is not written again; its
     * existing row index is returned.
     */
    public static long insert(Realm realm, com.mimefen.vaccination.VacModel object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            // Matching file path means the object already lives here, so its current row index is
            // the result and no column is touched.
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return realmObjectProxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        final Table table = realm.getTable(com.mimefen.vaccination.VacModel.class);
        // The native pointer lets the static native setters below write columns by index directly.
        long tableNativePtr = table.getNativePtr();
        final VacModelColumnInfo columnInfo = (VacModelColumnInfo) realm.getSchema().getColumnInfo(com.mimefen.vaccination.VacModel.class);
        long pkColumnIndex = columnInfo.idIndex;
        com.mimefen.vaccination.VacModel object2 = (com.mimefen.vaccination.VacModel) object;
        // The int id is boxed so it can be passed to the duplicate-key exception. Boxing a
        // primitive never yields null.
        Integer primaryKeyValue = ((com_mimefen_vaccination_VacModelRealmProxyInterface) object2).realmGet$id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_mimefen_vaccination_VacModelRealmProxyInterface) object2).realmGet$id());
        }
        // No row with this id: a row is created with the key set. Otherwise the insert stops with
        // a duplicate-key exception, before any field is written. For example, inserting id 4 when
        // row 4 exists throws.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_mimefen_vaccination_VacModelRealmProxyInterface) object2).realmGet$id());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row index is cached for this object before its fields are written, keyed by the
        // source object.
        cache.put(object, rowIndex);
        // Null fields are skipped: the row was created just now, so there is no old value to
        // clear, unlike insertOrUpdate.
        String realmGet$memId = ((com_mimefen_vaccination_VacModelRealmProxyInterface) object2).realmGet$memId();
        if (realmGet$memId != null) {
            // The final false marks this as a real value rather than a default. It is the same
            // flag every native write in these insert helpers passes.
            Table.nativeSetString(tableNativePtr, columnInfo.memIdIndex, rowIndex, realmGet$memId, false);
        }
        String realmGet$vp_id = ((com_mimefen_vaccination_VacModelRealmProxyInterface) object2).realmGet$vp_id();
        if (realmGet$vp_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.vp_idIndex, rowIndex, realmGet$vp_id, false);
        }
        String realmGet$vac_name_sort = ((com_mimefen_vaccination_VacModelRealmProxyInterface) object2).realmGet$vac_name_sort();
        if (realmGet$vac_name_sort != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.vac_name_sortIndex, rowIndex, realmGet$vac_name_sort, false);
        }
        String realmGet$vac_name_long = ((com_mimefen_vaccination_VacModelRealmProxyInterface) object2).realmGet$vac_name_long();
        if (realmGet$vac_name_long != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.vac_name_longIndex, rowIndex, realmGet$vac_name_long, false);
        }
        String realmGet$vac_mandatory = ((com_mimefen_vaccination_VacModelRealmProxyInterface) object2).realmGet$vac_mandatory();
        if (realmGet$vac_mandatory != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.vac_mandatoryIndex, rowIndex, realmGet$vac_mandatory, false);
        }
        String realmGet$vac_desc = ((com_mimefen_vaccination_VacModelRealmProxyInterface) object2).realmGet$vac_desc();
        if (realmGet$vac_desc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.vac_descIndex, rowIndex, realmGet$vac_desc, false);
        }
        String realmGet$original_due_date = ((com_mimefen_vaccination_VacModelRealmProxyInterface) object2).realmGet$original_due_date();
        if (realmGet$original_due_date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.original_due_dateIndex, rowIndex, realmGet$original_due_date, false);
        }
        String realmGet$current_due_date = ((com_mimefen_vaccination_VacModelRealmProxyInterface) object2).realmGet$current_due_date();
        if (realmGet$current_due_date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.current_due_dateIndex, rowIndex, realmGet$current_due_date, false);
        }
        String realmGet$reminder_due_date = ((com_mimefen_vaccination_VacModelRealmProxyInterface) object2).realmGet$reminder_due_date();
        if (realmGet$reminder_due_date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.reminder_due_dateIndex, rowIndex, realmGet$reminder_due_date, false);
        }
        String realmGet$actual_vac_date = ((com_mimefen_vaccination_VacModelRealmProxyInterface) object2).realmGet$actual_vac_date();
        if (realmGet$actual_vac_date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.actual_vac_dateIndex, rowIndex, realmGet$actual_vac_date, false);
        }
        String realmGet$create_at = ((com_mimefen_vaccination_VacModelRealmProxyInterface) object2).realmGet$create_at();
        if (realmGet$create_at != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.create_atIndex, rowIndex, realmGet$create_at, false);
        }
        String realmGet$updated_at = ((com_mimefen_vaccination_VacModelRealmProxyInterface) object2).realmGet$updated_at();
        if (realmGet$updated_at != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.updated_atIndex, rowIndex, realmGet$updated_at, false);
        }
        String realmGet$dosages = ((com_mimefen_vaccination_VacModelRealmProxyInterface) object2).realmGet$dosages();
        if (realmGet$dosages != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dosagesIndex, rowIndex, realmGet$dosages, false);
        }
        String realmGet$completed = ((com_mimefen_vaccination_VacModelRealmProxyInterface) object2).realmGet$completed();
        if (realmGet$completed != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.completedIndex, rowIndex, realmGet$completed, false);
        }
        String realmGet$vac_event = ((com_mimefen_vaccination_VacModelRealmProxyInterface) object2).realmGet$vac_event();
        if (realmGet$vac_event != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.vac_eventIndex, rowIndex, realmGet$vac_event, false);
        }
        String realmGet$max_allowed_delay = ((com_mimefen_vaccination_VacModelRealmProxyInterface) object2).realmGet$max_allowed_delay();
        if (realmGet$max_allowed_delay != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.max_allowed_delayIndex, rowIndex, realmGet$max_allowed_delay, false);
        }
        String realmGet$delay = ((com_mimefen_vaccination_VacModelRealmProxyInterface) object2).realmGet$delay();
        if (realmGet$delay != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.delayIndex, rowIndex, realmGet$delay, false);
        }
        String realmGet$imageUri = ((com_mimefen_vaccination_VacModelRealmProxyInterface) object2).realmGet$imageUri();
        if (realmGet$imageUri != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imageUriIndex, rowIndex, realmGet$imageUri, false);
        }
        String realmGet$allergies = ((com_mimefen_vaccination_VacModelRealmProxyInterface) object2).realmGet$allergies();
        if (realmGet$allergies != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.allergiesIndex, rowIndex, realmGet$allergies, false);
        }
        String realmGet$barcode = ((com_mimefen_vaccination_VacModelRealmProxyInterface) object2).realmGet$barcode();
        if (realmGet$barcode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.barcodeIndex, rowIndex, realmGet$barcode, false);
        }
        Boolean realmGet$isChecked = ((com_mimefen_vaccination_VacModelRealmProxyInterface) object2).realmGet$isChecked();
        if (realmGet$isChecked != null) {
            // The boxed value is written only when non-null, matching the skip-null rule used for
            // the strings.
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isCheckedIndex, rowIndex, realmGet$isChecked, false);
        }
        String realmGet$markFrom = ((com_mimefen_vaccination_VacModelRealmProxyInterface) object2).realmGet$markFrom();
        if (realmGet$markFrom != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.markFromIndex, rowIndex, realmGet$markFrom, false);
        }
        // Callers receive the new row's index, which is the same value just stored in the cache.
        return rowIndex;
    }

    /**
     * Batch form of insert. The table, its native pointer and the column map are fetched once and
     * reused for every object. A duplicate id throws partway through, and rows written for earlier
     * objects in the batch stay written.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.mimefen.vaccination.VacModel.class);
        long tableNativePtr = table.getNativePtr();
        VacModelColumnInfo columnInfo = (VacModelColumnInfo) realm.getSchema().getColumnInfo(com.mimefen.vaccination.VacModel.class);
        long pkColumnIndex = columnInfo.idIndex;
        com.mimefen.vaccination.VacModel object = null;
        while (objects.hasNext()) {
            object = (com.mimefen.vaccination.VacModel) objects.next();
            // An object already handled in this batch or an earlier step is skipped, so the same
            // instance appearing twice is written only once.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy) {
                RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
                // An object already managed by this Realm contributes its existing row index to
                // the cache and is not rewritten.
                if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, realmObjectProxy.realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            // The id is boxed to Object so that it can be passed to the duplicate-key exception
            // below.
            Object primaryKeyValue = ((com_mimefen_vaccination_VacModelRealmProxyInterface) object).realmGet$id();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_mimefen_vaccination_VacModelRealmProxyInterface) object).realmGet$id());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_mimefen_vaccination_VacModelRealmProxyInterface) object).realmGet$id());
            } else {
                // This throws on the first object whose id already has a row, which may be a row
                // inserted earlier in the same batch.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            // Cached before the field writes, as in the single-object insert.
            cache.put(object, rowIndex);
            // The field writes follow the single-object insert exactly, skipping nulls because the
            // row is new.
            String realmGet$memId = ((com_mimefen_vaccination_VacModelRealmProxyInterface) object).realmGet$memId();
            if (realmGet$memId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.memIdIndex, rowIndex, realmGet$memId, false);
            }
            String realmGet$vp_id = ((com_mimefen_vaccination_VacModelRealmProxyInterface) object).realmGet$vp_id();
            if (realmGet$vp_id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.vp_idIndex, rowIndex, realmGet$vp_id, false);
            }
            String realmGet$vac_name_sort = ((com_mimefen_vaccination_VacModelRealmProxyInterface) object).realmGet$vac_name_sort();
            if (realmGet$vac_name_sort != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.vac_name_sortIndex, rowIndex, realmGet$vac_name_sort, false);
            }
            String realmGet$vac_name_long = ((com_mimefen_vaccination_VacModelRealmProxyInterface) object).realmGet$vac_name_long();
            if (realmGet$vac_name_long != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.vac_name_longIndex, rowIndex, realmGet$vac_name_long, false);
            }
            String realmGet$vac_mandatory = ((com_mimefen_vaccination_VacModelRealmProxyInterface) object).realmGet$vac_mandatory();
            if (realmGet$vac_mandatory != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.vac_mandatoryIndex, rowIndex, realmGet$vac_mandatory, false);
            }
            String realmGet$vac_desc = ((com_mimefen_vaccination_VacModelRealmProxyInterface) object).realmGet$vac_desc();
            if (realmGet$vac_desc != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.vac_descIndex, rowIndex, realmGet$vac_desc, false);
            }
            String realmGet$original_due_date = ((com_mimefen_vaccination_VacModelRealmProxyInterface) object).realmGet$original_due_date();
            if (realmGet$original_due_date != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.original_due_dateIndex, rowIndex, realmGet$original_due_date, false);
            }
            String realmGet$current_due_date = ((com_mimefen_vaccination_VacModelRealmProxyInterface) object).realmGet$current_due_date();
            if (realmGet$current_due_date != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.current_due_dateIndex, rowIndex, realmGet$current_due_date, false);
            }
            String realmGet$reminder_due_date = ((com_mimefen_vaccination_VacModelRealmProxyInterface) object).realmGet$reminder_due_date();
            if (realmGet$reminder_due_date != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.reminder_due_dateIndex, rowIndex, realmGet$reminder_due_date, false);
            }
            String realmGet$actual_vac_date = ((com_mimefen_vaccination_VacModelRealmProxyInterface) object).realmGet$actual_vac_date();
            if (realmGet$actual_vac_date != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.actual_vac_dateIndex, rowIndex, realmGet$actual_vac_date, false);
            }
            String realmGet$create_at = ((com_mimefen_vaccination_VacModelRealmProxyInterface) object).realmGet$create_at();
            if (realmGet$create_at != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.create_atIndex, rowIndex, realmGet$create_at, false);
            }
            String realmGet$updated_at = ((com_mimefen_vaccination_VacModelRealmProxyInterface) object).realmGet$updated_at();
            if (realmGet$updated_at != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.updated_atIndex, rowIndex, realmGet$updated_at, false);
            }
            String realmGet$dosages = ((com_mimefen_vaccination_VacModelRealmProxyInterface) object).realmGet$dosages();
            if (realmGet$dosages != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.dosagesIndex, rowIndex, realmGet$dosages, false);
            }
            String realmGet$completed = ((com_mimefen_vaccination_VacModelRealmProxyInterface) object).realmGet$completed();
            if (realmGet$completed != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.completedIndex, rowIndex, realmGet$completed, false);
            }
            String realmGet$vac_event = ((com_mimefen_vaccination_VacModelRealmProxyInterface) object).realmGet$vac_event();
            if (realmGet$vac_event != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.vac_eventIndex, rowIndex, realmGet$vac_event, false);
            }
            String realmGet$max_allowed_delay = ((com_mimefen_vaccination_VacModelRealmProxyInterface) object).realmGet$max_allowed_delay();
            if (realmGet$max_allowed_delay != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.max_allowed_delayIndex, rowIndex, realmGet$max_allowed_delay, false);
            }
            String realmGet$delay = ((com_mimefen_vaccination_VacModelRealmProxyInterface) object).realmGet$delay();
            if (realmGet$delay != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.delayIndex, rowIndex, realmGet$delay, false);
            }
            String realmGet$imageUri = ((com_mimefen_vaccination_VacModelRealmProxyInterface) object).realmGet$imageUri();
            if (realmGet$imageUri != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.imageUriIndex, rowIndex, realmGet$imageUri, false);
            }
            String realmGet$allergies = ((com_mimefen_vaccination_VacModelRealmProxyInterface) object).realmGet$allergies();
            if (realmGet$allergies != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.allergiesIndex, rowIndex, realmGet$allergies, false);
            }
            String realmGet$barcode = ((com_mimefen_vaccination_VacModelRealmProxyInterface) object).realmGet$barcode();
            if (realmGet$barcode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.barcodeIndex, rowIndex, realmGet$barcode, false);
            }
            Boolean realmGet$isChecked = ((com_mimefen_vaccination_VacModelRealmProxyInterface) object).realmGet$isChecked();
            if (realmGet$isChecked != null) {
                // The Boolean is unboxed only after the null check, so a null isChecked leaves the
                // new row's cell untouched.
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isCheckedIndex, rowIndex, realmGet$isChecked, false);
            }
            String realmGet$markFrom = ((com_mimefen_vaccination_VacModelRealmProxyInterface) object).realmGet$markFrom();
            if (realmGet$markFrom != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.markFromIndex, rowIndex, realmGet$markFrom, false);
            }
        }
    }

    /**
     * Writes one object straight into the table by primary key. It reuses the row with the same
     * id, or creates one if none exists, and then writes every column, nulls included. Unlike
     * insert, an existing id never throws.
     */
    public static long insertOrUpdate(Realm realm, com.mimefen.vaccination.VacModel object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            // As in insert, an object already managed by this Realm returns its row index with no
            // writes.
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return realmObjectProxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(com.mimefen.vaccination.VacModel.class);
        long tableNativePtr = table.getNativePtr();
        VacModelColumnInfo columnInfo = (VacModelColumnInfo) realm.getSchema().getColumnInfo(com.mimefen.vaccination.VacModel.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_mimefen_vaccination_VacModelRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_mimefen_vaccination_VacModelRealmProxyInterface) object).realmGet$id());
        }
        // A row is created only when no row carries this id. Otherwise the existing row is
        // overwritten below.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_mimefen_vaccination_VacModelRealmProxyInterface) object).realmGet$id());
        }
        // The object is mapped to the chosen row, whether that row is new or existing.
        cache.put(object, rowIndex);
        String realmGet$memId = ((com_mimefen_vaccination_VacModelRealmProxyInterface) object).realmGet$memId();
        if (realmGet$memId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.memIdIndex, rowIndex, realmGet$memId, false);
        } else {
            // Nulls are written explicitly here so that a field that is null on the object clears
            // the old value of an existing row. Without this, stale values would remain after an
            // update.
            Table.nativeSetNull(tableNativePtr, columnInfo.memIdIndex, rowIndex, false);
        }
        String realmGet$vp_id = ((com_mimefen_vaccination_VacModelRealmProxyInterface) object).realmGet$vp_id();
        if (realmGet$vp_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.vp_idIndex, rowIndex, realmGet$vp_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.vp_idIndex, rowIndex, false);
        }
        String realmGet$vac_name_sort = ((com_mimefen_vaccination_VacModelRealmProxyInterface) object).realmGet$vac_name_sort();
        if (realmGet$vac_name_sort != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.vac_name_sortIndex, rowIndex, realmGet$vac_name_sort, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.vac_name_sortIndex, rowIndex, false);
        }
        String realmGet$vac_name_long = ((com_mimefen_vaccination_VacModelRealmProxyInterface) object).realmGet$vac_name_long();
        if (realmGet$vac_name_long != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.vac_name_longIndex, rowIndex, realmGet$vac_name_long, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.vac_name_longIndex, rowIndex, false);
        }
        String realmGet$vac_mandatory = ((com_mimefen_vaccination_VacModelRealmProxyInterface) object).realmGet$vac_mandatory();
        if (realmGet$vac_mandatory != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.vac_mandatoryIndex, rowIndex, realmGet$vac_mandatory, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.vac_mandatoryIndex, rowIndex, false);
        }
        String realmGet$vac_desc = ((com_mimefen_vaccination_VacModelRealmProxyInterface) object).realmGet$vac_desc();
        if (realmGet$vac_desc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.vac_descIndex, rowIndex, realmGet$vac_desc, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.vac_descIndex, rowIndex, false);
        }
        String realmGet$original_due_date = ((com_mimefen_vaccination_VacModelRealmProxyInterface) object).realmGet$original_due_date();
        if (realmGet$original_due_date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.original_due_dateIndex, rowIndex, realmGet$original_due_date, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.original_due_dateIndex, rowIndex, false);
        }
        String realmGet$current_due_date = ((com_mimefen_vaccination_VacModelRealmProxyInterface) object).realmGet$current_due_date();
        if (realmGet$current_due_date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.current_due_dateIndex, rowIndex, realmGet$current_due_date, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.current_due_dateIndex, rowIndex, false);
        }
        String realmGet$reminder_due_date = ((com_mimefen_vaccination_VacModelRealmProxyInterface) object).realmGet$reminder_due_date();
        if (realmGet$reminder_due_date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.reminder_due_dateIndex, rowIndex, realmGet$reminder_due_date, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.reminder_due_dateIndex, rowIndex, false);
        }
        String realmGet$actual_vac_date = ((com_mimefen_vaccination_VacModelRealmProxyInterface) object).realmGet$actual_vac_date();
        if (realmGet$actual_vac_date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.actual_vac_dateIndex, rowIndex, realmGet$actual_vac_date, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.actual_vac_dateIndex, rowIndex, false);
        }
        String realmGet$create_at = ((com_mimefen_vaccination_VacModelRealmProxyInterface) object).realmGet$create_at();
        if (realmGet$create_at != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.create_atIndex, rowIndex, realmGet$create_at, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.create_atIndex, rowIndex, false);
        }
        String realmGet$updated_at = ((com_mimefen_vaccination_VacModelRealmProxyInterface) object).realmGet$updated_at();
        if (realmGet$updated_at != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.updated_atIndex, rowIndex, realmGet$updated_at, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.updated_atIndex, rowIndex, false);
        }
        String realmGet$dosages = ((com_mimefen_vaccination_VacModelRealmProxyInterface) object).realmGet$dosages();
        if (realmGet$dosages != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dosagesIndex, rowIndex, realmGet$dosages, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dosagesIndex, rowIndex, false);
        }
        String realmGet$completed = ((com_mimefen_vaccination_VacModelRealmProxyInterface) object).realmGet$completed();
        if (realmGet$completed != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.completedIndex, rowIndex, realmGet$completed, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.completedIndex, rowIndex, false);
        }
        String realmGet$vac_event = ((com_mimefen_vaccination_VacModelRealmProxyInterface) object).realmGet$vac_event();
        if (realmGet$vac_event != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.vac_eventIndex, rowIndex, realmGet$vac_event, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.vac_eventIndex, rowIndex, false);
        }
        String realmGet$max_allowed_delay = ((com_mimefen_vaccination_VacModelRealmProxyInterface) object).realmGet$max_allowed_delay();
        if (realmGet$max_allowed_delay != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.max_allowed_delayIndex, rowIndex, realmGet$max_allowed_delay, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.max_allowed_delayIndex, rowIndex, false);
        }
        String realmGet$delay = ((com_mimefen_vaccination_VacModelRealmProxyInterface) object).realmGet$delay();
        if (realmGet$delay != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.delayIndex, rowIndex, realmGet$delay, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.delayIndex, rowIndex, false);
        }
        String realmGet$imageUri = ((com_mimefen_vaccination_VacModelRealmProxyInterface) object).realmGet$imageUri();
        if (realmGet$imageUri != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imageUriIndex, rowIndex, realmGet$imageUri, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.imageUriIndex, rowIndex, false);
        }
        String realmGet$allergies = ((com_mimefen_vaccination_VacModelRealmProxyInterface) object).realmGet$allergies();
        if (realmGet$allergies != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.allergiesIndex, rowIndex, realmGet$allergies, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.allergiesIndex, rowIndex, false);
        }
        String realmGet$barcode = ((com_mimefen_vaccination_VacModelRealmProxyInterface) object).realmGet$barcode();
        if (realmGet$barcode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.barcodeIndex, rowIndex, realmGet$barcode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.barcodeIndex, rowIndex, false);
        }
        Boolean realmGet$isChecked = ((com_mimefen_vaccination_VacModelRealmProxyInterface) object).realmGet$isChecked();
        if (realmGet$isChecked != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isCheckedIndex, rowIndex, realmGet$isChecked, false);
        } else {
            // The same rule applies to the boolean column: null becomes a null cell rather than
            // keeping the previous true or false.
            Table.nativeSetNull(tableNativePtr, columnInfo.isCheckedIndex, rowIndex, false);
        }
        String realmGet$markFrom = ((com_mimefen_vaccination_VacModelRealmProxyInterface) object).realmGet$markFrom();
        if (realmGet$markFrom != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.markFromIndex, rowIndex, realmGet$markFrom, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.markFromIndex, rowIndex, false);
        }
        // The result is the same row index whether the row was found or created.
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. It shares the setup once, skips objects already seen or
     * already managed here, and upserts each remaining object by id. Existing ids are overwritten
     * column by column, including nulls, and never throw.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.mimefen.vaccination.VacModel.class);
        long tableNativePtr = table.getNativePtr();
        VacModelColumnInfo columnInfo = (VacModelColumnInfo) realm.getSchema().getColumnInfo(com.mimefen.vaccination.VacModel.class);
        long pkColumnIndex = columnInfo.idIndex;
        com.mimefen.vaccination.VacModel object = null;
        while (objects.hasNext()) {
            object = (com.mimefen.vaccination.VacModel) objects.next();
            // An object already in the cache is skipped, so an instance repeated in the iterator
            // is written only once.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy) {
                RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
                // An object already managed by this Realm contributes its row index to the cache
                // without being rewritten.
                if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, realmObjectProxy.realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((com_mimefen_vaccination_VacModelRealmProxyInterface) object).realmGet$id();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_mimefen_vaccination_VacModelRealmProxyInterface) object).realmGet$id());
            }
            // A missing id creates a row; an existing id reuses it with no exception, unlike the
            // batch insert.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_mimefen_vaccination_VacModelRealmProxyInterface) object).realmGet$id());
            }
            cache.put(object, rowIndex);
            // Each column is either set or explicitly nulled, so the stored row mirrors the object
            // exactly after this pass.
            String realmGet$memId = ((com_mimefen_vaccination_VacModelRealmProxyInterface) object).realmGet$memId();
            if (realmGet$memId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.memIdIndex, rowIndex, realmGet$memId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.memIdIndex, rowIndex, false);
            }
            String realmGet$vp_id = ((com_mimefen_vaccination_VacModelRealmProxyInterface) object).realmGet$vp_id();
            if (realmGet$vp_id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.vp_idIndex, rowIndex, realmGet$vp_id, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.vp_idIndex, rowIndex, false);
            }
            String realmGet$vac_name_sort = ((com_mimefen_vaccination_VacModelRealmProxyInterface) object).realmGet$vac_name_sort();
            if (realmGet$vac_name_sort != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.vac_name_sortIndex, rowIndex, realmGet$vac_name_sort, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.vac_name_sortIndex, rowIndex, false);
            }
            String realmGet$vac_name_long = ((com_mimefen_vaccination_VacModelRealmProxyInterface) object).realmGet$vac_name_long();
            if (realmGet$vac_name_long != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.vac_name_longIndex, rowIndex, realmGet$vac_name_long, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.vac_name_longIndex, rowIndex, false);
            }
            String realmGet$vac_mandatory = ((com_mimefen_vaccination_VacModelRealmProxyInterface) object).realmGet$vac_mandatory();
            if (realmGet$vac_mandatory != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.vac_mandatoryIndex, rowIndex, realmGet$vac_mandatory, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.vac_mandatoryIndex, rowIndex, false);
            }
            String realmGet$vac_desc = ((com_mimefen_vaccination_VacModelRealmProxyInterface) object).realmGet$vac_desc();
            if (realmGet$vac_desc != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.vac_descIndex, rowIndex, realmGet$vac_desc, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.vac_descIndex, rowIndex, false);
            }
            String realmGet$original_due_date = ((com_mimefen_vaccination_VacModelRealmProxyInterface) object).realmGet$original_due_date();
            if (realmGet$original_due_date != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.original_due_dateIndex, rowIndex, realmGet$original_due_date, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.original_due_dateIndex, rowIndex, false);
            }
            String realmGet$current_due_date = ((com_mimefen_vaccination_VacModelRealmProxyInterface) object).realmGet$current_due_date();
            if (realmGet$current_due_date != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.current_due_dateIndex, rowIndex, realmGet$current_due_date, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.current_due_dateIndex, rowIndex, false);
            }
            String realmGet$reminder_due_date = ((com_mimefen_vaccination_VacModelRealmProxyInterface) object).realmGet$reminder_due_date();
            if (realmGet$reminder_due_date != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.reminder_due_dateIndex, rowIndex, realmGet$reminder_due_date, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.reminder_due_dateIndex, rowIndex, false);
            }
            String realmGet$actual_vac_date = ((com_mimefen_vaccination_VacModelRealmProxyInterface) object).realmGet$actual_vac_date();
            if (realmGet$actual_vac_date != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.actual_vac_dateIndex, rowIndex, realmGet$actual_vac_date, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.actual_vac_dateIndex, rowIndex, false);
            }
            String realmGet$create_at = ((com_mimefen_vaccination_VacModelRealmProxyInterface) object).realmGet$create_at();
            if (realmGet$create_at != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.create_atIndex, rowIndex, realmGet$create_at, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.create_atIndex, rowIndex, false);
            }
            String realmGet$updated_at = ((com_mimefen_vaccination_VacModelRealmProxyInterface) object).realmGet$updated_at();
            if (realmGet$updated_at != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.updated_atIndex, rowIndex, realmGet$updated_at, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.updated_atIndex, rowIndex, false);
            }
            String realmGet$dosages = ((com_mimefen_vaccination_VacModelRealmProxyInterface) object).realmGet$dosages();
            if (realmGet$dosages != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.dosagesIndex, rowIndex, realmGet$dosages, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.dosagesIndex, rowIndex, false);
            }
            String realmGet$completed = ((com_mimefen_vaccination_VacModelRealmProxyInterface) object).realmGet$completed();
            if (realmGet$completed != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.completedIndex, rowIndex, realmGet$completed, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.completedIndex, rowIndex, false);
            }
            String realmGet$vac_event = ((com_mimefen_vaccination_VacModelRealmProxyInterface) object).realmGet$vac_event();
            if (realmGet$vac_event != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.vac_eventIndex, rowIndex, realmGet$vac_event, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.vac_eventIndex, rowIndex, false);
            }
            String realmGet$max_allowed_delay = ((com_mimefen_vaccination_VacModelRealmProxyInterface) object).realmGet$max_allowed_delay();
            if (realmGet$max_allowed_delay != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.max_allowed_delayIndex, rowIndex, realmGet$max_allowed_delay, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.max_allowed_delayIndex, rowIndex, false);
            }
            String realmGet$delay = ((com_mimefen_vaccination_VacModelRealmProxyInterface) object).realmGet$delay();
            if (realmGet$delay != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.delayIndex, rowIndex, realmGet$delay, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.delayIndex, rowIndex, false);
            }
            String realmGet$imageUri = ((com_mimefen_vaccination_VacModelRealmProxyInterface) object).realmGet$imageUri();
            if (realmGet$imageUri != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.imageUriIndex, rowIndex, realmGet$imageUri, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.imageUriIndex, rowIndex, false);
            }
            String realmGet$allergies = ((com_mimefen_vaccination_VacModelRealmProxyInterface) object).realmGet$allergies();
            if (realmGet$allergies != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.allergiesIndex, rowIndex, realmGet$allergies, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.allergiesIndex, rowIndex, false);
            }
            String realmGet$barcode = ((com_mimefen_vaccination_VacModelRealmProxyInterface) object).realmGet$barcode();
            if (realmGet$barcode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.barcodeIndex, rowIndex, realmGet$barcode, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.barcodeIndex, rowIndex, false);
            }
            Boolean realmGet$isChecked = ((com_mimefen_vaccination_VacModelRealmProxyInterface) object).realmGet$isChecked();
            if (realmGet$isChecked != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isCheckedIndex, rowIndex, realmGet$isChecked, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.isCheckedIndex, rowIndex, false);
            }
            String realmGet$markFrom = ((com_mimefen_vaccination_VacModelRealmProxyInterface) object).realmGet$markFrom();
            if (realmGet$markFrom != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.markFromIndex, rowIndex, realmGet$markFrom, false);
            } else {
                // After the last column the loop moves to the next object, reusing the same table
                // pointer and column map.
                Table.nativeSetNull(tableNativePtr, columnInfo.markFromIndex, rowIndex, false);
            }
        }
    }

    /**
     * Makes an unmanaged VacModel holding the managed object's current values, so it can be used
     * after the Realm closes. A depth beyond maxDepth or a null source yields null. The cache,
     * keyed by source, stores each copy with the smallest depth at which it was reached.
     */
    public static com.mimefen.vaccination.VacModel createDetachedCopy(com.mimefen.vaccination.VacModel realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // For example, with maxDepth 0 a call at depth 0 copies and a call at depth 1 returns
        // null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.mimefen.vaccination.VacModel unmanagedObject;
        // First time this source is seen: a new unmanaged instance is created and recorded with
        // the current depth.
        if (cachedObject == null) {
            unmanagedObject = new com.mimefen.vaccination.VacModel();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.mimefen.vaccination.VacModel) cachedObject.object;
            }
            // The existing instance is refilled in place, so any references already handed out see
            // the same object.
            unmanagedObject = (com.mimefen.vaccination.VacModel) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        io.realm.com_mimefen_vaccination_VacModelRealmProxyInterface unmanagedCopy = (io.realm.com_mimefen_vaccination_VacModelRealmProxyInterface) unmanagedObject;
        io.realm.com_mimefen_vaccination_VacModelRealmProxyInterface realmSource = (io.realm.com_mimefen_vaccination_VacModelRealmProxyInterface) realmObject;
        // The target is a plain model, so these are ordinary field writes, including the id. Each
        // value is read from the managed source at this moment.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$memId(realmSource.realmGet$memId());
        unmanagedCopy.realmSet$vp_id(realmSource.realmGet$vp_id());
        unmanagedCopy.realmSet$vac_name_sort(realmSource.realmGet$vac_name_sort());
        unmanagedCopy.realmSet$vac_name_long(realmSource.realmGet$vac_name_long());
        unmanagedCopy.realmSet$vac_mandatory(realmSource.realmGet$vac_mandatory());
        unmanagedCopy.realmSet$vac_desc(realmSource.realmGet$vac_desc());
        unmanagedCopy.realmSet$original_due_date(realmSource.realmGet$original_due_date());
        unmanagedCopy.realmSet$current_due_date(realmSource.realmGet$current_due_date());
        unmanagedCopy.realmSet$reminder_due_date(realmSource.realmGet$reminder_due_date());
        unmanagedCopy.realmSet$actual_vac_date(realmSource.realmGet$actual_vac_date());
        unmanagedCopy.realmSet$create_at(realmSource.realmGet$create_at());
        unmanagedCopy.realmSet$updated_at(realmSource.realmGet$updated_at());
        unmanagedCopy.realmSet$dosages(realmSource.realmGet$dosages());
        unmanagedCopy.realmSet$completed(realmSource.realmGet$completed());
        unmanagedCopy.realmSet$vac_event(realmSource.realmGet$vac_event());
        unmanagedCopy.realmSet$max_allowed_delay(realmSource.realmGet$max_allowed_delay());
        unmanagedCopy.realmSet$delay(realmSource.realmGet$delay());
        unmanagedCopy.realmSet$imageUri(realmSource.realmGet$imageUri());
        unmanagedCopy.realmSet$allergies(realmSource.realmGet$allergies());
        unmanagedCopy.realmSet$barcode(realmSource.realmGet$barcode());
        unmanagedCopy.realmSet$isChecked(realmSource.realmGet$isChecked());
        unmanagedCopy.realmSet$markFrom(realmSource.realmGet$markFrom());

        // The copy shares no state with the Realm, so later changes to the row do not reach it.
        return unmanagedObject;
    }

    /**
     * Overwrites the row already bound to realmObject with every value of newObject and returns
     * realmObject. It is called from copyOrUpdate only after a row with the same id was found.
     */
    static com.mimefen.vaccination.VacModel update(Realm realm, VacModelColumnInfo columnInfo, com.mimefen.vaccination.VacModel realmObject, com.mimefen.vaccination.VacModel newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        io.realm.com_mimefen_vaccination_VacModelRealmProxyInterface realmObjectSource = (io.realm.com_mimefen_vaccination_VacModelRealmProxyInterface) newObject;
        Table table = realm.getTable(com.mimefen.vaccination.VacModel.class);
        // A fresh builder collects all values by column index, as in copy, and is then used to
        // update rather than create.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.idIndex, realmObjectSource.realmGet$id());
        // Null values are passed through, so the update clears columns that are null on newObject.
        builder.addString(columnInfo.memIdIndex, realmObjectSource.realmGet$memId());
        builder.addString(columnInfo.vp_idIndex, realmObjectSource.realmGet$vp_id());
        builder.addString(columnInfo.vac_name_sortIndex, realmObjectSource.realmGet$vac_name_sort());
        builder.addString(columnInfo.vac_name_longIndex, realmObjectSource.realmGet$vac_name_long());
        builder.addString(columnInfo.vac_mandatoryIndex, realmObjectSource.realmGet$vac_mandatory());
        builder.addString(columnInfo.vac_descIndex, realmObjectSource.realmGet$vac_desc());
        builder.addString(columnInfo.original_due_dateIndex, realmObjectSource.realmGet$original_due_date());
        builder.addString(columnInfo.current_due_dateIndex, realmObjectSource.realmGet$current_due_date());
        builder.addString(columnInfo.reminder_due_dateIndex, realmObjectSource.realmGet$reminder_due_date());
        builder.addString(columnInfo.actual_vac_dateIndex, realmObjectSource.realmGet$actual_vac_date());
        builder.addString(columnInfo.create_atIndex, realmObjectSource.realmGet$create_at());
        builder.addString(columnInfo.updated_atIndex, realmObjectSource.realmGet$updated_at());
        builder.addString(columnInfo.dosagesIndex, realmObjectSource.realmGet$dosages());
        builder.addString(columnInfo.completedIndex, realmObjectSource.realmGet$completed());
        builder.addString(columnInfo.vac_eventIndex, realmObjectSource.realmGet$vac_event());
        builder.addString(columnInfo.max_allowed_delayIndex, realmObjectSource.realmGet$max_allowed_delay());
        builder.addString(columnInfo.delayIndex, realmObjectSource.realmGet$delay());
        builder.addString(columnInfo.imageUriIndex, realmObjectSource.realmGet$imageUri());
        builder.addString(columnInfo.allergiesIndex, realmObjectSource.realmGet$allergies());
        builder.addString(columnInfo.barcodeIndex, realmObjectSource.realmGet$barcode());
        builder.addBoolean(columnInfo.isCheckedIndex, realmObjectSource.realmGet$isChecked());
        builder.addString(columnInfo.markFromIndex, realmObjectSource.realmGet$markFrom());

        // The collected values are written into the stored row whose primary key matches the id
        // added above, replacing every column at once.
        builder.updateExistingObject();
        // The proxy passed in is returned; it was already bound to the updated row in
        // copyOrUpdate.
        return realmObject;
    }

    /**
     * Builds a one-line dump such as VacModel = proxy[{id:3},{memId:null},...,{markFrom:x}], with
     * every field in schema order and each null shown as the text null.
     */
    @Override
    public String toString() {
        // An invalid proxy (deleted row or closed Realm) returns fixed text instead of letting a
        // getter throw.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("VacModel = proxy[");
        stringBuilder.append("{id:");
        // id is a primitive int, so it needs no null check.
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{memId:");
        // Each nullable getter is called twice, once for the check and once for the value, so each
        // field is read from the row twice.
        stringBuilder.append(realmGet$memId() != null ? realmGet$memId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{vp_id:");
        stringBuilder.append(realmGet$vp_id() != null ? realmGet$vp_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{vac_name_sort:");
        stringBuilder.append(realmGet$vac_name_sort() != null ? realmGet$vac_name_sort() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{vac_name_long:");
        stringBuilder.append(realmGet$vac_name_long() != null ? realmGet$vac_name_long() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{vac_mandatory:");
        stringBuilder.append(realmGet$vac_mandatory() != null ? realmGet$vac_mandatory() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{vac_desc:");
        stringBuilder.append(realmGet$vac_desc() != null ? realmGet$vac_desc() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{original_due_date:");
        stringBuilder.append(realmGet$original_due_date() != null ? realmGet$original_due_date() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{current_due_date:");
        stringBuilder.append(realmGet$current_due_date() != null ? realmGet$current_due_date() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{reminder_due_date:");
        stringBuilder.append(realmGet$reminder_due_date() != null ? realmGet$reminder_due_date() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{actual_vac_date:");
        stringBuilder.append(realmGet$actual_vac_date() != null ? realmGet$actual_vac_date() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{create_at:");
        stringBuilder.append(realmGet$create_at() != null ? realmGet$create_at() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updated_at:");
        stringBuilder.append(realmGet$updated_at() != null ? realmGet$updated_at() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dosages:");
        stringBuilder.append(realmGet$dosages() != null ? realmGet$dosages() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{completed:");
        stringBuilder.append(realmGet$completed() != null ? realmGet$completed() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{vac_event:");
        stringBuilder.append(realmGet$vac_event() != null ? realmGet$vac_event() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{max_allowed_delay:");
        stringBuilder.append(realmGet$max_allowed_delay() != null ? realmGet$max_allowed_delay() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{delay:");
        stringBuilder.append(realmGet$delay() != null ? realmGet$delay() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{imageUri:");
        stringBuilder.append(realmGet$imageUri() != null ? realmGet$imageUri() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{allergies:");
        stringBuilder.append(realmGet$allergies() != null ? realmGet$allergies() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{barcode:");
        stringBuilder.append(realmGet$barcode() != null ? realmGet$barcode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isChecked:");
        // isChecked prints true, false or null, keeping its three states visible.
        stringBuilder.append(realmGet$isChecked() != null ? realmGet$isChecked() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{markFrom:");
        stringBuilder.append(realmGet$markFrom() != null ? realmGet$markFrom() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns the live state object rather than a copy. It is null only before
     * realm$injectObjectContext has run.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the row's identity — Realm path, table name and row index — not its field values, so
     * two proxies of the same row hash alike. A row index such as 2^32 + 3 is folded as
     * (int)(rowIndex ^ (rowIndex >>> 32)), which gives 2.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        // The starting value 17 and the multiplier 31 combine the three parts in order; a null
        // path or table name contributes 0.
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row: same Realm path, same table name and
     * same row index. Field values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact-class test means a plain unmanaged VacModel never equals a proxy, even with
        // identical values.
        if (o == null || getClass() != o.getClass()) return false;

        io.realm.com_mimefen_vaccination_VacModelRealmProxy aVacModel = (io.realm.com_mimefen_vaccination_VacModelRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aVacModel.proxyState.getRealm$realm().getPath();
        // Null-aware comparison: two null paths count as equal, and a null path never equals a
        // non-null one.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aVacModel.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is compared last, after path and table name match, since index values are
        // only meaningful within one table.
        if (proxyState.getRow$realm().getIndex() != aVacModel.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }
}
