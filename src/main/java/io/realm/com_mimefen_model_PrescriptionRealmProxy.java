/*
 * Maps the Prescription model onto a Realm table. Accessors read and write the stored row through
 * column indices, and static helpers build, copy, insert, update and detach Prescription rows.
 * PrescriptionColumnInfo resolves each of the 23 column indices once from the schema. Every
 * accessor on a managed instance takes its index from that shared columnInfo and goes through
 * proxyState for the realm and the row. A managed proxy can be constructed only after the
 * per-thread BaseRealm.objectContext holds the realm, row and column info, because
 * realm$injectObjectContext copies them from there; every creation site here sets the context,
 * calls the constructor and then clears it. Writes to the presId key are refused once construction
 * ends, so the copy, insert and JSON paths find or create rows by presId and change only their
 * other columns.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.mimefen.model.Prescription;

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

/**
 * Managed form of Prescription. Each instance is bound to one row of the Prescription table, and
 * it overrides the realmGet$/realmSet$ accessors so that reads and writes reach that row instead
 * of the model object's fields. The static methods handle both managed and unmanaged Prescription
 * objects by casting them to com_mimefen_model_PrescriptionRealmProxyInterface. That way the same
 * getters serve as the data source whichever kind of object is passed in.
 */
public class com_mimefen_model_PrescriptionRealmProxy extends Prescription
    implements RealmObjectProxy, com_mimefen_model_PrescriptionRealmProxyInterface {

    /**
     * Holds the table column index of each Prescription property, resolved by name from the
     * schema, so accessors never look up a column by its string name on each call. Copies are made
     * through the copy methods when a variant with another mutability is needed. Those copy
     * methods must move every index field, including maxColumnIndexValue, or the copy would read
     * and write the wrong columns.
     */
    static final class PrescriptionColumnInfo extends ColumnInfo {
        /**
         * Index of the primary key column. The key lookups in copyOrUpdate, insert, insertOrUpdate
         * and the JSON update path all search this column for a presId value.
         */
        long presIdIndex;
        long memIdIndex;
        long userIdIndex;
        long hcpIdIndex;
        long constIdIndex;
        long rxtIdIndex;
        long modifiedDateIndex;
        long medicineNameIndex;
        long dosageIndex;
        long frequencyIndex;
        long compositionIndex;
        long dosageUnitsIndex;
        long durationInDaysIndex;
        long frequencyUnitIndex;
        long createdDateIndex;
        long notesIndex;
        long statusIndex;
        long dietIndex;
        /**
         * Index of a nullable string column like the others; the code gives its content no
         * structure beyond a plain string.
         */
        long medicineWithDosagesIndex;
        long timingIndex;
        long isInDraftIndex;
        long isDeletedIndex;
        long isDiscontinuedIndex;
        /**
         * Highest column index in the stored object schema, taken from the schema rather than
         * counted here. copy and update pass it to OsObjectBuilder alongside the indices they add.
         * It is not one of the 23 property indices and must be carried over by copy(ColumnInfo,
         * ColumnInfo) like them.
         */
        long maxColumnIndexValue;

        /**
         * Resolves every index from a live schema. The indices therefore follow the columns
         * actually stored in the table, not the order in which createExpectedObjectSchemaInfo
         * declares them.
         */
        PrescriptionColumnInfo(OsSchemaInfo schemaInfo) {
            // The 23 passed to the superclass matches the 23 addColumnDetails calls below, so
            // adding or removing a property means changing this count and the call list together.
            super(23);
            // Looks up the stored class named Prescription. getSimpleClassName and ClassNameHelper
            // return the same name, so renaming one without the others would make this lookup
            // miss.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Prescription");
            // Each call pairs the Java field name with the stored column name, identical here, and
            // returns the index the schema holds for that column. The order of these calls does
            // not decide the indices.
            this.presIdIndex = addColumnDetails("presId", "presId", objectSchemaInfo);
            this.memIdIndex = addColumnDetails("memId", "memId", objectSchemaInfo);
            this.userIdIndex = addColumnDetails("userId", "userId", objectSchemaInfo);
            this.hcpIdIndex = addColumnDetails("hcpId", "hcpId", objectSchemaInfo);
            this.constIdIndex = addColumnDetails("constId", "constId", objectSchemaInfo);
            this.rxtIdIndex = addColumnDetails("rxtId", "rxtId", objectSchemaInfo);
            this.modifiedDateIndex = addColumnDetails("modifiedDate", "modifiedDate", objectSchemaInfo);
            this.medicineNameIndex = addColumnDetails("medicineName", "medicineName", objectSchemaInfo);
            this.dosageIndex = addColumnDetails("dosage", "dosage", objectSchemaInfo);
            this.frequencyIndex = addColumnDetails("frequency", "frequency", objectSchemaInfo);
            this.compositionIndex = addColumnDetails("composition", "composition", objectSchemaInfo);
            this.dosageUnitsIndex = addColumnDetails("dosageUnits", "dosageUnits", objectSchemaInfo);
            this.durationInDaysIndex = addColumnDetails("durationInDays", "durationInDays", objectSchemaInfo);
            this.frequencyUnitIndex = addColumnDetails("frequencyUnit", "frequencyUnit", objectSchemaInfo);
            this.createdDateIndex = addColumnDetails("createdDate", "createdDate", objectSchemaInfo);
            this.notesIndex = addColumnDetails("notes", "notes", objectSchemaInfo);
            this.statusIndex = addColumnDetails("status", "status", objectSchemaInfo);
            this.dietIndex = addColumnDetails("diet", "diet", objectSchemaInfo);
            this.medicineWithDosagesIndex = addColumnDetails("medicineWithDosages", "medicineWithDosages", objectSchemaInfo);
            this.timingIndex = addColumnDetails("timing", "timing", objectSchemaInfo);
            this.isInDraftIndex = addColumnDetails("isInDraft", "isInDraft", objectSchemaInfo);
            this.isDeletedIndex = addColumnDetails("isDeleted", "isDeleted", objectSchemaInfo);
            this.isDiscontinuedIndex = addColumnDetails("isDiscontinued", "isDiscontinued", objectSchemaInfo);
            // Read after all the columns are registered, from the same object schema info, so it
            // covers every column the schema reports.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copy constructor used by copy(boolean). The superclass receives the mutability flag, and
         * copy(src, this) then fills all index fields from src.
         */
        PrescriptionColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Produces a duplicate with the requested mutability by going through the copy
         * constructor, so all field transfers stay in one place, the two-argument copy below.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new PrescriptionColumnInfo(this, mutable);
        }

        /**
         * Transfers every index field from one PrescriptionColumnInfo to another. Both arguments
         * are cast, so passing column info of a different class ends in a ClassCastException
         * before any field moves.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final PrescriptionColumnInfo src = (PrescriptionColumnInfo) rawSrc;
            final PrescriptionColumnInfo dst = (PrescriptionColumnInfo) rawDst;
            dst.presIdIndex = src.presIdIndex;
            dst.memIdIndex = src.memIdIndex;
            dst.userIdIndex = src.userIdIndex;
            dst.hcpIdIndex = src.hcpIdIndex;
            dst.constIdIndex = src.constIdIndex;
            dst.rxtIdIndex = src.rxtIdIndex;
            dst.modifiedDateIndex = src.modifiedDateIndex;
            dst.medicineNameIndex = src.medicineNameIndex;
            dst.dosageIndex = src.dosageIndex;
            dst.frequencyIndex = src.frequencyIndex;
            dst.compositionIndex = src.compositionIndex;
            dst.dosageUnitsIndex = src.dosageUnitsIndex;
            dst.durationInDaysIndex = src.durationInDaysIndex;
            dst.frequencyUnitIndex = src.frequencyUnitIndex;
            dst.createdDateIndex = src.createdDateIndex;
            dst.notesIndex = src.notesIndex;
            dst.statusIndex = src.statusIndex;
            dst.dietIndex = src.dietIndex;
            dst.medicineWithDosagesIndex = src.medicineWithDosagesIndex;
            dst.timingIndex = src.timingIndex;
            dst.isInDraftIndex = src.isInDraftIndex;
            dst.isDeletedIndex = src.isDeletedIndex;
            dst.isDiscontinuedIndex = src.isDiscontinuedIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class is loaded, and handed out unchanged by
     * getExpectedObjectSchemaInfo. It describes the columns this proxy expects the stored
     * Prescription table to have.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column indices for this instance, copied from the object context in
     * realm$injectObjectContext. It stays null until that runs, so no accessor works before
     * binding.
     */
    private PrescriptionColumnInfo columnInfo;
    /**
     * Holds the realm, the row and the construction state for this instance. Every accessor goes
     * through it. Like columnInfo, it is null until realm$injectObjectContext fills it.
     */
    private ProxyState<Prescription> proxyState;

    /**
     * Dereferences proxyState, so realm$injectObjectContext must already have filled it from the
     * thread's object context. The three creation sites in this class set that context just before
     * calling this constructor. Marking construction finished closes the window in which setters
     * only write accepted defaults; after this, realmSet$presId throws and the other setters write
     * straight to the row.
     */
    com_mimefen_model_PrescriptionRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Binds this instance to the realm, row, column info, default-value flag and excluded-field
     * list stored in BaseRealm.objectContext for the current thread. Callers set that context
     * immediately before constructing a proxy and clear it afterwards. A proxy built without a
     * prepared context would pick up whatever the thread's context holds.
     */
    @Override
    public void realm$injectObjectContext() {
        // Returns early once the instance is bound, so a second call cannot swap the row or column
        // info under a live proxy.
        if (this.proxyState != null) {
            return;
        }
        // The context is read, not cleared, here; clearing is the caller's job once the
        // constructor returns.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (PrescriptionColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Prescription>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Copies the flag that decides whether setters called during construction write into the
        // row. newProxyInstance and the key lookups in this class always pass false here.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads presId from the bound row. checkIfValid runs first, so a read on a realm that can no
     * longer be used fails before the row is touched.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$presId() {
        proxyState.getRealm$realm().checkIfValid();
        // The column holds a 64-bit integer, and the cast keeps only its low 32 bits. A stored 42
        // reads as 42, while a stored 4294967297 would read as 1.
        return (int) proxyState.getRow$realm().getLong(columnInfo.presIdIndex);
    }

    /**
     * The primary key of a managed row cannot be rewritten. A call during construction is ignored,
     * and any later call throws RealmException, so a different presId needs a new row.
     */
    @Override
    public void realmSet$presId(int value) {
        if (proxyState.isUnderConstruction()) {
            // the primary key is set when the row is created
            return;
        }
        // Validity is checked before the exception, so a closed or unusable realm reports that
        // condition instead of the key error.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'presId' cannot be changed after object was created.");
    }

    /**
     * Same 64-bit to int narrowing as presId. The column is required, so a value is always present
     * and null never arises.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$memId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.memIdIndex);
    }

    /**
     * Writes memId. The same construction rule is shared by every setter except the one for
     * presId.
     */
    @Override
    public void realmSet$memId(int value) {
        // While construction is unfinished, the value reaches the row only if the context accepted
        // defaults, and the trailing true marks it as a default. Otherwise it is dropped, so the
        // row's stored value survives. This keeps the model's own initial field values from
        // overwriting an existing row when a proxy is built for it.
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                row.getTable().setLong(columnInfo.memIdIndex, row.getIndex(), value, true);
            }
            return;
        }

        // After construction the value is written directly to the row, without the default marker.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.memIdIndex, value);
    }

    /**
     * Reads userId with the same int narrowing as the other integer getters; for example, a stored
     * 7 returns 7.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$userId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.userIdIndex);
    }

    /**
     * Writes userId under the same two phases as realmSet$memId: a default-only write during
     * construction and a direct write afterwards.
     */
    @Override
    public void realmSet$userId(int value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                row.getTable().setLong(columnInfo.userIdIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.userIdIndex, value);
    }

    /**
     * Reads hcpId from its own column index; the value is narrowed from the stored 64-bit integer
     * to int.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$hcpId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.hcpIdIndex);
    }

    /**
     * Writes hcpId. A call made during construction with defaults refused changes nothing, so the
     * row keeps the hcpId it already had.
     */
    @Override
    public void realmSet$hcpId(int value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                row.getTable().setLong(columnInfo.hcpIdIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.hcpIdIndex, value);
    }

    /**
     * Reads constId from its required integer column; null cannot occur because the schema marks
     * the column as required.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$constId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.constIdIndex);
    }

    /**
     * Writes constId. Ints cannot carry null, so this setter has no null branch, unlike the string
     * setters.
     */
    @Override
    public void realmSet$constId(int value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                row.getTable().setLong(columnInfo.constIdIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.constIdIndex, value);
    }

    /**
     * Reads rxtId from its required integer column, narrowed to int like the other integer
     * getters.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$rxtId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.rxtIdIndex);
    }

    /**
     * Writes rxtId. During construction the value is stored only when the context accepts
     * defaults, marked as a default value.
     */
    @Override
    public void realmSet$rxtId(int value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                row.getTable().setLong(columnInfo.rxtIdIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.rxtIdIndex, value);
    }

    /**
     * Nullable string column. The getter returns null when nothing is stored, and toString prints
     * that as the text null.
     */
    @Override
    public String realmGet$modifiedDate() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.modifiedDateIndex);
    }

    /**
     * Writes modifiedDate. The column is not required, so a null value is stored as an explicit
     * null, both during construction and afterwards.
     */
    @Override
    public void realmSet$modifiedDate(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                // A null cannot go through setString, so it takes a separate setNull call; the
                // trailing true again marks the write as a default.
                if (value == null) {
                    row.getTable().setNull(columnInfo.modifiedDateIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.modifiedDateIndex, row.getIndex(), value, true);
                }
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // After construction, null clears the column and any other value replaces it. For example,
        // setting null after "x" leaves the getter returning null.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.modifiedDateIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.modifiedDateIndex, value);
        }
    }

    /**
     * Reads medicineName; it returns null for an unset value because the column is nullable.
     */
    @Override
    public String realmGet$medicineName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.medicineNameIndex);
    }

    /**
     * Writes medicineName with the same null split as modifiedDate. null becomes setNull, and any
     * other string becomes setString.
     */
    @Override
    public void realmSet$medicineName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.medicineNameIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.medicineNameIndex, row.getIndex(), value, true);
                }
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.medicineNameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.medicineNameIndex, value);
        }
    }

    /**
     * Reads dosage as a string. Whatever the text holds is returned as stored, without any
     * parsing.
     */
    @Override
    public String realmGet$dosage() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.dosageIndex);
    }

    /**
     * Writes dosage. Null handling and construction-time behaviour match the other nullable string
     * setters.
     */
    @Override
    public void realmSet$dosage(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.dosageIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.dosageIndex, row.getIndex(), value, true);
                }
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.dosageIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.dosageIndex, value);
        }
    }

    /**
     * Reads frequency as a plain nullable string.
     */
    @Override
    public String realmGet$frequency() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.frequencyIndex);
    }

    /**
     * Writes frequency. During construction the value is kept only when defaults are accepted.
     */
    @Override
    public void realmSet$frequency(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.frequencyIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.frequencyIndex, row.getIndex(), value, true);
                }
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.frequencyIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.frequencyIndex, value);
        }
    }

    /**
     * Reads composition from its nullable string column.
     */
    @Override
    public String realmGet$composition() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.compositionIndex);
    }

    /**
     * Writes composition. A null here stores null; it does not store an empty string.
     */
    @Override
    public void realmSet$composition(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.compositionIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.compositionIndex, row.getIndex(), value, true);
                }
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.compositionIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.compositionIndex, value);
        }
    }

    /**
     * Reads dosageUnits from its nullable string column.
     */
    @Override
    public String realmGet$dosageUnits() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.dosageUnitsIndex);
    }

    /**
     * Writes dosageUnits with the shared null and construction rules.
     */
    @Override
    public void realmSet$dosageUnits(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.dosageUnitsIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.dosageUnitsIndex, row.getIndex(), value, true);
                }
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.dosageUnitsIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.dosageUnitsIndex, value);
        }
    }

    /**
     * Stored as a string, not a number. The getter returns the text as saved, for example "10",
     * and no arithmetic is done here.
     */
    @Override
    public String realmGet$durationInDays() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.durationInDaysIndex);
    }

    /**
     * Writes durationInDays as text. Nothing here checks that the string holds digits.
     */
    @Override
    public void realmSet$durationInDays(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.durationInDaysIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.durationInDaysIndex, row.getIndex(), value, true);
                }
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.durationInDaysIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.durationInDaysIndex, value);
        }
    }

    /**
     * Reads frequencyUnit from its nullable string column.
     */
    @Override
    public String realmGet$frequencyUnit() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.frequencyUnitIndex);
    }

    /**
     * Writes frequencyUnit. Null clears the column once construction is finished.
     */
    @Override
    public void realmSet$frequencyUnit(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.frequencyUnitIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.frequencyUnitIndex, row.getIndex(), value, true);
                }
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.frequencyUnitIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.frequencyUnitIndex, value);
        }
    }

    /**
     * Stored as a string, not a date type. The getter returns it as saved, without any conversion.
     */
    @Override
    public String realmGet$createdDate() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.createdDateIndex);
    }

    /**
     * Writes createdDate as text. Null clears the stored value.
     */
    @Override
    public void realmSet$createdDate(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.createdDateIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.createdDateIndex, row.getIndex(), value, true);
                }
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.createdDateIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.createdDateIndex, value);
        }
    }

    /**
     * Reads notes from its nullable string column.
     */
    @Override
    public String realmGet$notes() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.notesIndex);
    }

    /**
     * Writes notes under the shared rules for nullable strings.
     */
    @Override
    public void realmSet$notes(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.notesIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.notesIndex, row.getIndex(), value, true);
                }
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.notesIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.notesIndex, value);
        }
    }

    /**
     * Reads status as free text. The code defines no set of allowed values.
     */
    @Override
    public String realmGet$status() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.statusIndex);
    }

    /**
     * Writes status. Any string is accepted, and null clears the column.
     */
    @Override
    public void realmSet$status(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.statusIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.statusIndex, row.getIndex(), value, true);
                }
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.statusIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.statusIndex, value);
        }
    }

    /**
     * Reads diet from its nullable string column.
     */
    @Override
    public String realmGet$diet() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.dietIndex);
    }

    /**
     * Writes diet with the same null split as the other string setters.
     */
    @Override
    public void realmSet$diet(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.dietIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.dietIndex, row.getIndex(), value, true);
                }
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.dietIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.dietIndex, value);
        }
    }

    /**
     * Reads medicineWithDosages as one string. Any structure inside it is left to the caller.
     */
    @Override
    public String realmGet$medicineWithDosages() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.medicineWithDosagesIndex);
    }

    /**
     * Writes medicineWithDosages. Null clears the column after construction.
     */
    @Override
    public void realmSet$medicineWithDosages(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.medicineWithDosagesIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.medicineWithDosagesIndex, row.getIndex(), value, true);
                }
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.medicineWithDosagesIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.medicineWithDosagesIndex, value);
        }
    }

    /**
     * Reads timing from its nullable string column.
     */
    @Override
    public String realmGet$timing() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.timingIndex);
    }

    /**
     * Writes timing under the shared construction and null rules.
     */
    @Override
    public void realmSet$timing(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.timingIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.timingIndex, row.getIndex(), value, true);
                }
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.timingIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.timingIndex, value);
        }
    }

    /**
     * Boolean column declared required, so it never holds null. The JSON readers throw when given
     * null for it.
     */
    @Override
    public boolean realmGet$isInDraft() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.isInDraftIndex);
    }

    /**
     * Writes isInDraft. Booleans have no null branch; during construction the value is kept only
     * as an accepted default.
     */
    @Override
    public void realmSet$isInDraft(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                row.getTable().setBoolean(columnInfo.isInDraftIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isInDraftIndex, value);
    }

    /**
     * Reads isDeleted as stored; the flag has no effect on whether the row exists or on lookups in
     * this class.
     */
    @Override
    public boolean realmGet$isDeleted() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.isDeletedIndex);
    }

    /**
     * Writes isDeleted. It only sets the column and removes nothing from the table.
     */
    @Override
    public void realmSet$isDeleted(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                row.getTable().setBoolean(columnInfo.isDeletedIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isDeletedIndex, value);
    }

    /**
     * Reads isDiscontinued from its required boolean column.
     */
    @Override
    public boolean realmGet$isDiscontinued() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.isDiscontinuedIndex);
    }

    /**
     * Writes isDiscontinued under the same construction rule as the other boolean setters.
     */
    @Override
    public void realmSet$isDiscontinued(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                row.getTable().setBoolean(columnInfo.isDiscontinuedIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isDiscontinuedIndex, value);
    }

    /**
     * Declares the schema this proxy expects. presId is the indexed, required integer primary key.
     * The other five integers and the three booleans are required, and the fourteen string columns
     * may hold null. Changing an entry here without matching accessors and PrescriptionColumnInfo
     * would leave the declared schema and the accessors out of step.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Sized for 23 persisted properties and 0 computed ones, matching the 23
        // addPersistedProperty calls that follow.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Prescription", 23, 0);
        // arguments: isPrimaryKey, isIndexed, isRequired
        builder.addPersistedProperty("presId", RealmFieldType.INTEGER, true, true, true);
        // Required but neither key nor indexed. A primitive int cannot be null, which is why both
        // JSON readers throw on a null memId.
        builder.addPersistedProperty("memId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("userId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("hcpId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("constId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("rxtId", RealmFieldType.INTEGER, false, false, true);
        // Not required. The string setters store null through setNull, and insertOrUpdate writes
        // null explicitly for it.
        builder.addPersistedProperty("modifiedDate", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("medicineName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("dosage", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("frequency", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("composition", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("dosageUnits", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("durationInDays", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("frequencyUnit", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("createdDate", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("notes", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("status", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("diet", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("medicineWithDosages", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("timing", RealmFieldType.STRING, false, false, false);
        // Required boolean. A row without an explicit value holds the column's initial value,
        // never null.
        builder.addPersistedProperty("isInDraft", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("isDeleted", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("isDiscontinued", RealmFieldType.BOOLEAN, false, false, true);
        return builder.build();
    }

    /**
     * Returns the single instance built at class load, so every caller receives the same object.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Creates fresh column info for a live schema. Its constructor reads the indices from that
     * schema, so they reflect the stored table.
     */
    public static PrescriptionColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new PrescriptionColumnInfo(schemaInfo);
    }

    /**
     * Must stay equal to the name used by the PrescriptionColumnInfo schema lookup and to
     * ClassNameHelper.INTERNAL_CLASS_NAME.
     */
    public static String getSimpleClassName() {
        return "Prescription";
    }

    /**
     * Exposes the same class name as a compile-time constant, for code that needs it without
     * calling a method.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "Prescription";
    }

    /**
     * Applies a JSONObject to a managed Prescription. With update true it first looks for a row
     * whose presId matches and reuses it; otherwise, or when nothing matches, it creates a row
     * keyed by presId. Each listed property present in the JSON is then written through the proxy
     * setters. Absent keys leave existing values unchanged, while an explicit null clears a string
     * field and raises IllegalArgumentException for the integer and boolean fields.
     */
    public static Prescription createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
            boolean update)
        throws JSONException {
        // No field is excluded from a newly created object.
        final List<String> excludeFields = Collections.<String> emptyList();
        com_mimefen_model_PrescriptionRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(Prescription.class);
            // The key column index comes from the realm's current schema, not from a passed-in
            // column info.
            final long pkColumnIndex = ((PrescriptionColumnInfo) realm.getSchema().getColumnInfo(Prescription.class)).presIdIndex;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is also true for a missing key, so an absent presId skips the
            // lookup and reaches the missing-key error further down.
            if (!json.isNull("presId")) {
                // The key is read as long for the search. For example, presId 42 finds the first
                // row whose key column holds 42.
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("presId"));
            }
            // A match reuses the stored row. The context is set with defaults refused, the proxy
            // is built, and the finally block clears the context even if construction throws, so
            // no stale row stays in the thread's context.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The false here refuses defaults, so the model's initial field values cannot
                    // replace the stored ones while the proxy is built.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Prescription.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_mimefen_model_PrescriptionRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or when no row held the key.
        if (obj == null) {
            // has() separates a missing key, which is an error, from an explicit null, which is
            // handled next.
            if (!json.has("presId")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'presId'.");
            }
            // An explicit null key is passed to createObjectInternal as null. A numeric key is
            // read with getInt, the same int width the presId accessor uses.
            if (json.isNull("presId")) {
                obj = (io.realm.com_mimefen_model_PrescriptionRealmProxy) realm.createObjectInternal(Prescription.class, null, true, excludeFields);
            } else {
                obj = (io.realm.com_mimefen_model_PrescriptionRealmProxy) realm.createObjectInternal(Prescription.class, json.getInt("presId"), true, excludeFields);
            }
        }
        // obj is a constructed managed proxy on both branches, so each setter below writes
        // straight to its row.
        final com_mimefen_model_PrescriptionRealmProxyInterface objProxy = (com_mimefen_model_PrescriptionRealmProxyInterface) obj;
        // Repeated for every property: a present non-null value is written, a present null throws
        // for required integer and boolean fields, and an absent key is skipped.
        if (json.has("memId")) {
            if (json.isNull("memId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'memId' to null.");
            } else {
                // getInt reads the number as int before the setter stores it in the 64-bit column.
                objProxy.realmSet$memId((int) json.getInt("memId"));
            }
        }
        if (json.has("userId")) {
            if (json.isNull("userId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'userId' to null.");
            } else {
                objProxy.realmSet$userId((int) json.getInt("userId"));
            }
        }
        if (json.has("hcpId")) {
            if (json.isNull("hcpId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'hcpId' to null.");
            } else {
                objProxy.realmSet$hcpId((int) json.getInt("hcpId"));
            }
        }
        if (json.has("constId")) {
            if (json.isNull("constId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'constId' to null.");
            } else {
                objProxy.realmSet$constId((int) json.getInt("constId"));
            }
        }
        if (json.has("rxtId")) {
            if (json.isNull("rxtId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'rxtId' to null.");
            } else {
                objProxy.realmSet$rxtId((int) json.getInt("rxtId"));
            }
        }
        // For nullable strings a JSON null clears the stored value instead of throwing.
        if (json.has("modifiedDate")) {
            if (json.isNull("modifiedDate")) {
                objProxy.realmSet$modifiedDate(null);
            } else {
                objProxy.realmSet$modifiedDate((String) json.getString("modifiedDate"));
            }
        }
        if (json.has("medicineName")) {
            if (json.isNull("medicineName")) {
                objProxy.realmSet$medicineName(null);
            } else {
                objProxy.realmSet$medicineName((String) json.getString("medicineName"));
            }
        }
        if (json.has("dosage")) {
            if (json.isNull("dosage")) {
                objProxy.realmSet$dosage(null);
            } else {
                objProxy.realmSet$dosage((String) json.getString("dosage"));
            }
        }
        if (json.has("frequency")) {
            if (json.isNull("frequency")) {
                objProxy.realmSet$frequency(null);
            } else {
                objProxy.realmSet$frequency((String) json.getString("frequency"));
            }
        }
        if (json.has("composition")) {
            if (json.isNull("composition")) {
                objProxy.realmSet$composition(null);
            } else {
                objProxy.realmSet$composition((String) json.getString("composition"));
            }
        }
        if (json.has("dosageUnits")) {
            if (json.isNull("dosageUnits")) {
                objProxy.realmSet$dosageUnits(null);
            } else {
                objProxy.realmSet$dosageUnits((String) json.getString("dosageUnits"));
            }
        }
        if (json.has("durationInDays")) {
            if (json.isNull("durationInDays")) {
                objProxy.realmSet$durationInDays(null);
            } else {
                objProxy.realmSet$durationInDays((String) json.getString("durationInDays"));
            }
        }
        if (json.has("frequencyUnit")) {
            if (json.isNull("frequencyUnit")) {
                objProxy.realmSet$frequencyUnit(null);
            } else {
                objProxy.realmSet$frequencyUnit((String) json.getString("frequencyUnit"));
            }
        }
        if (json.has("createdDate")) {
            if (json.isNull("createdDate")) {
                objProxy.realmSet$createdDate(null);
            } else {
                objProxy.realmSet$createdDate((String) json.getString("createdDate"));
            }
        }
        if (json.has("notes")) {
            if (json.isNull("notes")) {
                objProxy.realmSet$notes(null);
            } else {
                objProxy.realmSet$notes((String) json.getString("notes"));
            }
        }
        if (json.has("status")) {
            if (json.isNull("status")) {
                objProxy.realmSet$status(null);
            } else {
                objProxy.realmSet$status((String) json.getString("status"));
            }
        }
        if (json.has("diet")) {
            if (json.isNull("diet")) {
                objProxy.realmSet$diet(null);
            } else {
                objProxy.realmSet$diet((String) json.getString("diet"));
            }
        }
        if (json.has("medicineWithDosages")) {
            if (json.isNull("medicineWithDosages")) {
                objProxy.realmSet$medicineWithDosages(null);
            } else {
                objProxy.realmSet$medicineWithDosages((String) json.getString("medicineWithDosages"));
            }
        }
        if (json.has("timing")) {
            if (json.isNull("timing")) {
                objProxy.realmSet$timing(null);
            } else {
                objProxy.realmSet$timing((String) json.getString("timing"));
            }
        }
        // Boolean fields follow the integer rule: a null value throws, so the column is never set
        // to null.
        if (json.has("isInDraft")) {
            if (json.isNull("isInDraft")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isInDraft' to null.");
            } else {
                objProxy.realmSet$isInDraft((boolean) json.getBoolean("isInDraft"));
            }
        }
        if (json.has("isDeleted")) {
            if (json.isNull("isDeleted")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isDeleted' to null.");
            } else {
                objProxy.realmSet$isDeleted((boolean) json.getBoolean("isDeleted"));
            }
        }
        if (json.has("isDiscontinued")) {
            if (json.isNull("isDiscontinued")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isDiscontinued' to null.");
            } else {
                objProxy.realmSet$isDiscontinued((boolean) json.getBoolean("isDiscontinued"));
            }
        }
        // On the update path this is the proxy bound to the existing row; otherwise it is the row
        // just created.
        return obj;
    }

    /**
     * Reads one JSON object from a stream into an unmanaged Prescription, then copies it into the
     * realm with copyToRealm. Properties may arrive in any order, unknown names are skipped, and
     * the presence of presId is checked only after the whole object has been read. Unlike the
     * JSONObject path, this one never looks up or reuses an existing row by key.
     */
    public static Prescription createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        // A plain Prescription, not a proxy, so the setters below fill the object's own fields
        // with no realm or row behind them until copyToRealm.
        final Prescription obj = new Prescription();
        final com_mimefen_model_PrescriptionRealmProxyInterface objProxy = (com_mimefen_model_PrescriptionRealmProxyInterface) obj;
        // beginObject and endObject bracket the read, so on success the reader ends up just past
        // this object.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // Each branch compares the field name exactly; a name in another letter case falls
            // through to skipValue.
            if (name.equals("presId")) {
                // peek detects a JSON null before consuming it, and skipValue consumes it so the
                // reader is past the value when the exception is raised.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'presId' to null.");
                } else {
                    objProxy.realmSet$presId((int) reader.nextInt());
                }
                // Set only after a non-null key has been read, since the null case has already
                // thrown.
                jsonHasPrimaryKey = true;
            } else if (name.equals("memId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'memId' to null.");
                } else {
                    objProxy.realmSet$memId((int) reader.nextInt());
                }
            } else if (name.equals("userId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'userId' to null.");
                } else {
                    objProxy.realmSet$userId((int) reader.nextInt());
                }
            } else if (name.equals("hcpId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'hcpId' to null.");
                } else {
                    objProxy.realmSet$hcpId((int) reader.nextInt());
                }
            } else if (name.equals("constId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'constId' to null.");
                } else {
                    objProxy.realmSet$constId((int) reader.nextInt());
                }
            } else if (name.equals("rxtId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'rxtId' to null.");
                } else {
                    objProxy.realmSet$rxtId((int) reader.nextInt());
                }
            } else if (name.equals("modifiedDate")) {
                // For nullable strings a JSON null is stored as null and the loop goes on.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$modifiedDate(null);
                } else {
                    objProxy.realmSet$modifiedDate((String) reader.nextString());
                }
            } else if (name.equals("medicineName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$medicineName(null);
                } else {
                    objProxy.realmSet$medicineName((String) reader.nextString());
                }
            } else if (name.equals("dosage")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$dosage(null);
                } else {
                    objProxy.realmSet$dosage((String) reader.nextString());
                }
            } else if (name.equals("frequency")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$frequency(null);
                } else {
                    objProxy.realmSet$frequency((String) reader.nextString());
                }
            } else if (name.equals("composition")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$composition(null);
                } else {
                    objProxy.realmSet$composition((String) reader.nextString());
                }
            } else if (name.equals("dosageUnits")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$dosageUnits(null);
                } else {
                    objProxy.realmSet$dosageUnits((String) reader.nextString());
                }
            } else if (name.equals("durationInDays")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$durationInDays(null);
                } else {
                    objProxy.realmSet$durationInDays((String) reader.nextString());
                }
            } else if (name.equals("frequencyUnit")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$frequencyUnit(null);
                } else {
                    objProxy.realmSet$frequencyUnit((String) reader.nextString());
                }
            } else if (name.equals("createdDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$createdDate(null);
                } else {
                    objProxy.realmSet$createdDate((String) reader.nextString());
                }
            } else if (name.equals("notes")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$notes(null);
                } else {
                    objProxy.realmSet$notes((String) reader.nextString());
                }
            } else if (name.equals("status")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$status(null);
                } else {
                    objProxy.realmSet$status((String) reader.nextString());
                }
            } else if (name.equals("diet")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$diet(null);
                } else {
                    objProxy.realmSet$diet((String) reader.nextString());
                }
            } else if (name.equals("medicineWithDosages")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$medicineWithDosages(null);
                } else {
                    objProxy.realmSet$medicineWithDosages((String) reader.nextString());
                }
            } else if (name.equals("timing")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$timing(null);
                } else {
                    objProxy.realmSet$timing((String) reader.nextString());
                }
            } else if (name.equals("isInDraft")) {
                // Boolean properties reject null the same way as the integer ones; nextBoolean
                // reads a literal true or false.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isInDraft' to null.");
                } else {
                    objProxy.realmSet$isInDraft((boolean) reader.nextBoolean());
                }
            } else if (name.equals("isDeleted")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isDeleted' to null.");
                } else {
                    objProxy.realmSet$isDeleted((boolean) reader.nextBoolean());
                }
            } else if (name.equals("isDiscontinued")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isDiscontinued' to null.");
                } else {
                    objProxy.realmSet$isDiscontinued((boolean) reader.nextBoolean());
                }
            } else {
                // An unrecognised name has its whole value skipped, nested objects included, so
                // extra fields in the input do not break the read.
                reader.skipValue();
            }
        }
        reader.endObject();
        // A missing key is detected only here, after every field has been read and set on the
        // unmanaged object.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'presId'.");
        }
        // The realm copy, not the unmanaged object built above, is what the method returns.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a new proxy: it sets the thread context, constructs the proxy, then
     * clears the context. copy uses it to return the row that OsObjectBuilder has just created.
     */
    private static com_mimefen_model_PrescriptionRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Default values are not accepted for the new proxy
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Defaults are refused and no fields are excluded, so constructing the proxy leaves the
        // freshly written row unchanged.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(Prescription.class), false, Collections.<String>emptyList());
        io.realm.com_mimefen_model_PrescriptionRealmProxy obj = new io.realm.com_mimefen_model_PrescriptionRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed Prescription for the given object. A managed object from a realm at the
     * same path is returned unchanged, and one bound to another thread is rejected. Otherwise the
     * cache from earlier steps of the same operation is checked. Then, with update true and a row
     * holding the same presId, that row is overwritten through update; every other case goes to
     * copy, which creates a new row.
     */
    public static Prescription copyOrUpdate(Realm realm, PrescriptionColumnInfo columnInfo, Prescription object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            // An unmanaged object has no realm here and skips these checks.
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                // Thread ids are compared before paths, so an object from another thread is
                // refused even when it belongs to the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // The same file path means the object is already managed by this realm, so nothing
                // is copied. An object from a realm at a different path falls through and is
                // copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to the proxies already produced in this operation, so an
        // object reached twice yields one managed row, not two.
        Object cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Prescription) cachedRealmObject;
        } else {
            Prescription realmObject = null;
            // Starts as the caller's flag and drops to false when no row has the key, which sends
            // the object to copy.
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(Prescription.class);
                long pkColumnIndex = columnInfo.presIdIndex;
                long rowIndex = Table.NO_MATCH;
                // Reads presId through the interface. Boxing and the cast back to int leave the
                // value unchanged, so 7 looks up 7.
                Object value = ((com_mimefen_model_PrescriptionRealmProxyInterface) object).realmGet$presId();
                rowIndex = table.findFirstLong(pkColumnIndex, ((int) value));
                if (rowIndex != Table.NO_MATCH) {
                    try {
                        // The existing row is bound with defaults refused, so construction cannot
                        // overwrite it. The proxy is cached before update runs.
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String>emptyList());
                        realmObject = new io.realm.com_mimefen_model_PrescriptionRealmProxy();
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.clear();
                    }
                } else {
                    // No row with this key exists, so the object is copied as new even though the
                    // caller asked for an update.
                    canUpdate = false;
                }
            }

            if (canUpdate) {
                return update(realm, columnInfo, realmObject, object, cache, flags);
            } else {
                return copy(realm, columnInfo, object, update, cache, flags);
            }
        }
    }

    /**
     * Creates a new row from newObject's values. Every property, presId included, is gathered in
     * an OsObjectBuilder and written with one createNewObject call. The row is then wrapped by
     * newProxyInstance and cached under newObject.
     */
    public static Prescription copy(Realm realm, PrescriptionColumnInfo columnInfo, Prescription newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Returns the proxy already made for newObject in this operation, so repeated references
        // map to one row.
        Object cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Prescription) cachedRealmObject;
        }

        com_mimefen_model_PrescriptionRealmProxyInterface realmObjectSource = (com_mimefen_model_PrescriptionRealmProxyInterface) newObject;

        Table table = realm.getTable(Prescription.class);
        // The flags and maxColumnIndexValue go to the builder together with indices from the same
        // column info, keeping all three consistent.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.presIdIndex, realmObjectSource.realmGet$presId());
        builder.addInteger(columnInfo.memIdIndex, realmObjectSource.realmGet$memId());
        builder.addInteger(columnInfo.userIdIndex, realmObjectSource.realmGet$userId());
        builder.addInteger(columnInfo.hcpIdIndex, realmObjectSource.realmGet$hcpId());
        builder.addInteger(columnInfo.constIdIndex, realmObjectSource.realmGet$constId());
        builder.addInteger(columnInfo.rxtIdIndex, realmObjectSource.realmGet$rxtId());
        builder.addString(columnInfo.modifiedDateIndex, realmObjectSource.realmGet$modifiedDate());
        builder.addString(columnInfo.medicineNameIndex, realmObjectSource.realmGet$medicineName());
        builder.addString(columnInfo.dosageIndex, realmObjectSource.realmGet$dosage());
        builder.addString(columnInfo.frequencyIndex, realmObjectSource.realmGet$frequency());
        builder.addString(columnInfo.compositionIndex, realmObjectSource.realmGet$composition());
        builder.addString(columnInfo.dosageUnitsIndex, realmObjectSource.realmGet$dosageUnits());
        builder.addString(columnInfo.durationInDaysIndex, realmObjectSource.realmGet$durationInDays());
        builder.addString(columnInfo.frequencyUnitIndex, realmObjectSource.realmGet$frequencyUnit());
        builder.addString(columnInfo.createdDateIndex, realmObjectSource.realmGet$createdDate());
        builder.addString(columnInfo.notesIndex, realmObjectSource.realmGet$notes());
        builder.addString(columnInfo.statusIndex, realmObjectSource.realmGet$status());
        builder.addString(columnInfo.dietIndex, realmObjectSource.realmGet$diet());
        builder.addString(columnInfo.medicineWithDosagesIndex, realmObjectSource.realmGet$medicineWithDosages());
        builder.addString(columnInfo.timingIndex, realmObjectSource.realmGet$timing());
        builder.addBoolean(columnInfo.isInDraftIndex, realmObjectSource.realmGet$isInDraft());
        builder.addBoolean(columnInfo.isDeletedIndex, realmObjectSource.realmGet$isDeleted());
        builder.addBoolean(columnInfo.isDiscontinuedIndex, realmObjectSource.realmGet$isDiscontinued());

        // createNewObject writes the gathered values and returns the new row, and newProxyInstance
        // binds a proxy to it.
        com_mimefen_model_PrescriptionRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // Cached so later references to the same source object reuse this proxy instead of
        // creating another row.
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Inserts one object without building a proxy, writing columns directly through the table's
     * native pointer, and returns the row index. An object already managed by this realm path just
     * returns its own row index. An existing key makes Table.throwDuplicatePrimaryKeyException
     * raise an error instead of overwriting. Null strings are skipped, leaving the new row's
     * column at its initial value.
     */
    public static long insert(Realm realm, Prescription object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            // Nothing is written for an object already in this realm; its current row index is the
            // result.
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Prescription.class);
        long tableNativePtr = table.getNativePtr();
        PrescriptionColumnInfo columnInfo = (PrescriptionColumnInfo) realm.getSchema().getColumnInfo(Prescription.class);
        long pkColumnIndex = columnInfo.presIdIndex;
        long rowIndex = Table.NO_MATCH;
        // The key is kept boxed so the same value can be passed to the duplicate-key exception.
        Object primaryKeyValue = ((com_mimefen_model_PrescriptionRealmProxyInterface) object).realmGet$presId();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_mimefen_model_PrescriptionRealmProxyInterface) object).realmGet$presId());
        }
        // A new key creates a row that already carries presId; the remaining columns are filled
        // after that.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_mimefen_model_PrescriptionRealmProxyInterface) object).realmGet$presId());
        } else {
            // An existing key stops the insert here, before any other column of that row is
            // touched.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row index is cached before the columns are written; the iterator overload uses this
        // cache to skip objects it has already handled.
        cache.put(object, rowIndex);
        // The trailing false marks each write as an explicit value rather than a default.
        Table.nativeSetLong(tableNativePtr, columnInfo.memIdIndex, rowIndex, ((com_mimefen_model_PrescriptionRealmProxyInterface) object).realmGet$memId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.userIdIndex, rowIndex, ((com_mimefen_model_PrescriptionRealmProxyInterface) object).realmGet$userId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.hcpIdIndex, rowIndex, ((com_mimefen_model_PrescriptionRealmProxyInterface) object).realmGet$hcpId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.constIdIndex, rowIndex, ((com_mimefen_model_PrescriptionRealmProxyInterface) object).realmGet$constId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.rxtIdIndex, rowIndex, ((com_mimefen_model_PrescriptionRealmProxyInterface) object).realmGet$rxtId(), false);
        String realmGet$modifiedDate = ((com_mimefen_model_PrescriptionRealmProxyInterface) object).realmGet$modifiedDate();
        // Null strings are skipped because the row was created in this call, so there is no
        // earlier value to clear.
        if (realmGet$modifiedDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.modifiedDateIndex, rowIndex, realmGet$modifiedDate, false);
        }
        String realmGet$medicineName = ((com_mimefen_model_PrescriptionRealmProxyInterface) object).realmGet$medicineName();
        if (realmGet$medicineName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.medicineNameIndex, rowIndex, realmGet$medicineName, false);
        }
        String realmGet$dosage = ((com_mimefen_model_PrescriptionRealmProxyInterface) object).realmGet$dosage();
        if (realmGet$dosage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dosageIndex, rowIndex, realmGet$dosage, false);
        }
        String realmGet$frequency = ((com_mimefen_model_PrescriptionRealmProxyInterface) object).realmGet$frequency();
        if (realmGet$frequency != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.frequencyIndex, rowIndex, realmGet$frequency, false);
        }
        String realmGet$composition = ((com_mimefen_model_PrescriptionRealmProxyInterface) object).realmGet$composition();
        if (realmGet$composition != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.compositionIndex, rowIndex, realmGet$composition, false);
        }
        String realmGet$dosageUnits = ((com_mimefen_model_PrescriptionRealmProxyInterface) object).realmGet$dosageUnits();
        if (realmGet$dosageUnits != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dosageUnitsIndex, rowIndex, realmGet$dosageUnits, false);
        }
        String realmGet$durationInDays = ((com_mimefen_model_PrescriptionRealmProxyInterface) object).realmGet$durationInDays();
        if (realmGet$durationInDays != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.durationInDaysIndex, rowIndex, realmGet$durationInDays, false);
        }
        String realmGet$frequencyUnit = ((com_mimefen_model_PrescriptionRealmProxyInterface) object).realmGet$frequencyUnit();
        if (realmGet$frequencyUnit != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.frequencyUnitIndex, rowIndex, realmGet$frequencyUnit, false);
        }
        String realmGet$createdDate = ((com_mimefen_model_PrescriptionRealmProxyInterface) object).realmGet$createdDate();
        if (realmGet$createdDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.createdDateIndex, rowIndex, realmGet$createdDate, false);
        }
        String realmGet$notes = ((com_mimefen_model_PrescriptionRealmProxyInterface) object).realmGet$notes();
        if (realmGet$notes != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.notesIndex, rowIndex, realmGet$notes, false);
        }
        String realmGet$status = ((com_mimefen_model_PrescriptionRealmProxyInterface) object).realmGet$status();
        if (realmGet$status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.statusIndex, rowIndex, realmGet$status, false);
        }
        String realmGet$diet = ((com_mimefen_model_PrescriptionRealmProxyInterface) object).realmGet$diet();
        if (realmGet$diet != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dietIndex, rowIndex, realmGet$diet, false);
        }
        String realmGet$medicineWithDosages = ((com_mimefen_model_PrescriptionRealmProxyInterface) object).realmGet$medicineWithDosages();
        if (realmGet$medicineWithDosages != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.medicineWithDosagesIndex, rowIndex, realmGet$medicineWithDosages, false);
        }
        String realmGet$timing = ((com_mimefen_model_PrescriptionRealmProxyInterface) object).realmGet$timing();
        if (realmGet$timing != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.timingIndex, rowIndex, realmGet$timing, false);
        }
        // Booleans are written unconditionally, since a primitive can never be null.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isInDraftIndex, rowIndex, ((com_mimefen_model_PrescriptionRealmProxyInterface) object).realmGet$isInDraft(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isDeletedIndex, rowIndex, ((com_mimefen_model_PrescriptionRealmProxyInterface) object).realmGet$isDeleted(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isDiscontinuedIndex, rowIndex, ((com_mimefen_model_PrescriptionRealmProxyInterface) object).realmGet$isDiscontinued(), false);
        // The index of the newly created row.
        return rowIndex;
    }

    /**
     * Iterator form of insert. It resolves the table, native pointer and column info once, then
     * handles each object as the single-object insert does. Objects already in the cache are
     * skipped, and managed objects from this realm path are only recorded with their row index.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Prescription.class);
        long tableNativePtr = table.getNativePtr();
        PrescriptionColumnInfo columnInfo = (PrescriptionColumnInfo) realm.getSchema().getColumnInfo(Prescription.class);
        long pkColumnIndex = columnInfo.presIdIndex;
        Prescription object = null;
        while (objects.hasNext()) {
            object = (Prescription) objects.next();
            // Skips objects already written in this call, or in an earlier call sharing the cache,
            // so an element repeated in the iterator is inserted once instead of raising a
            // duplicate-key error.
            if(cache.containsKey(object)) {
                continue;
            }
            // A managed object from the same realm path is recorded, not rewritten, so later
            // lookups in the cache still find its row.
            if (object instanceof RealmObjectProxy
                    && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((com_mimefen_model_PrescriptionRealmProxyInterface) object).realmGet$presId();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_mimefen_model_PrescriptionRealmProxyInterface) object).realmGet$presId());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_mimefen_model_PrescriptionRealmProxyInterface) object).realmGet$presId());
            } else {
                // A key already present in the table raises the error. Rows inserted earlier in
                // the same loop stay in place.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            // Cached before the column writes, like the single-object insert.
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.memIdIndex, rowIndex, ((com_mimefen_model_PrescriptionRealmProxyInterface) object).realmGet$memId(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.userIdIndex, rowIndex, ((com_mimefen_model_PrescriptionRealmProxyInterface) object).realmGet$userId(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.hcpIdIndex, rowIndex, ((com_mimefen_model_PrescriptionRealmProxyInterface) object).realmGet$hcpId(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.constIdIndex, rowIndex, ((com_mimefen_model_PrescriptionRealmProxyInterface) object).realmGet$constId(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.rxtIdIndex, rowIndex, ((com_mimefen_model_PrescriptionRealmProxyInterface) object).realmGet$rxtId(), false);
            String realmGet$modifiedDate = ((com_mimefen_model_PrescriptionRealmProxyInterface) object).realmGet$modifiedDate();
            if (realmGet$modifiedDate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.modifiedDateIndex, rowIndex, realmGet$modifiedDate, false);
            }
            String realmGet$medicineName = ((com_mimefen_model_PrescriptionRealmProxyInterface) object).realmGet$medicineName();
            if (realmGet$medicineName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.medicineNameIndex, rowIndex, realmGet$medicineName, false);
            }
            String realmGet$dosage = ((com_mimefen_model_PrescriptionRealmProxyInterface) object).realmGet$dosage();
            if (realmGet$dosage != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.dosageIndex, rowIndex, realmGet$dosage, false);
            }
            String realmGet$frequency = ((com_mimefen_model_PrescriptionRealmProxyInterface) object).realmGet$frequency();
            if (realmGet$frequency != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.frequencyIndex, rowIndex, realmGet$frequency, false);
            }
            String realmGet$composition = ((com_mimefen_model_PrescriptionRealmProxyInterface) object).realmGet$composition();
            if (realmGet$composition != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.compositionIndex, rowIndex, realmGet$composition, false);
            }
            String realmGet$dosageUnits = ((com_mimefen_model_PrescriptionRealmProxyInterface) object).realmGet$dosageUnits();
            if (realmGet$dosageUnits != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.dosageUnitsIndex, rowIndex, realmGet$dosageUnits, false);
            }
            String realmGet$durationInDays = ((com_mimefen_model_PrescriptionRealmProxyInterface) object).realmGet$durationInDays();
            if (realmGet$durationInDays != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.durationInDaysIndex, rowIndex, realmGet$durationInDays, false);
            }
            String realmGet$frequencyUnit = ((com_mimefen_model_PrescriptionRealmProxyInterface) object).realmGet$frequencyUnit();
            if (realmGet$frequencyUnit != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.frequencyUnitIndex, rowIndex, realmGet$frequencyUnit, false);
            }
            String realmGet$createdDate = ((com_mimefen_model_PrescriptionRealmProxyInterface) object).realmGet$createdDate();
            if (realmGet$createdDate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.createdDateIndex, rowIndex, realmGet$createdDate, false);
            }
            String realmGet$notes = ((com_mimefen_model_PrescriptionRealmProxyInterface) object).realmGet$notes();
            if (realmGet$notes != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.notesIndex, rowIndex, realmGet$notes, false);
            }
            String realmGet$status = ((com_mimefen_model_PrescriptionRealmProxyInterface) object).realmGet$status();
            if (realmGet$status != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.statusIndex, rowIndex, realmGet$status, false);
            }
            String realmGet$diet = ((com_mimefen_model_PrescriptionRealmProxyInterface) object).realmGet$diet();
            if (realmGet$diet != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.dietIndex, rowIndex, realmGet$diet, false);
            }
            String realmGet$medicineWithDosages = ((com_mimefen_model_PrescriptionRealmProxyInterface) object).realmGet$medicineWithDosages();
            if (realmGet$medicineWithDosages != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.medicineWithDosagesIndex, rowIndex, realmGet$medicineWithDosages, false);
            }
            String realmGet$timing = ((com_mimefen_model_PrescriptionRealmProxyInterface) object).realmGet$timing();
            if (realmGet$timing != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.timingIndex, rowIndex, realmGet$timing, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isInDraftIndex, rowIndex, ((com_mimefen_model_PrescriptionRealmProxyInterface) object).realmGet$isInDraft(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isDeletedIndex, rowIndex, ((com_mimefen_model_PrescriptionRealmProxyInterface) object).realmGet$isDeleted(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isDiscontinuedIndex, rowIndex, ((com_mimefen_model_PrescriptionRealmProxyInterface) object).realmGet$isDiscontinued(), false);
        }
    }

    /**
     * Works like insert, except that an existing row with the same presId is overwritten instead
     * of raising an error, and null strings are written as explicit nulls so any earlier value is
     * cleared. For example, a stored row with notes text, given an object whose notes is null,
     * ends with notes null.
     */
    public static long insertOrUpdate(Realm realm, Prescription object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Prescription.class);
        long tableNativePtr = table.getNativePtr();
        PrescriptionColumnInfo columnInfo = (PrescriptionColumnInfo) realm.getSchema().getColumnInfo(Prescription.class);
        long pkColumnIndex = columnInfo.presIdIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_mimefen_model_PrescriptionRealmProxyInterface) object).realmGet$presId();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_mimefen_model_PrescriptionRealmProxyInterface) object).realmGet$presId());
        }
        // Only a missing key creates a row; a match becomes the row that the writes below
        // overwrite.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_mimefen_model_PrescriptionRealmProxyInterface) object).realmGet$presId());
        }
        // Cached before the writes, so the iterator form can skip this object if it appears again.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.memIdIndex, rowIndex, ((com_mimefen_model_PrescriptionRealmProxyInterface) object).realmGet$memId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.userIdIndex, rowIndex, ((com_mimefen_model_PrescriptionRealmProxyInterface) object).realmGet$userId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.hcpIdIndex, rowIndex, ((com_mimefen_model_PrescriptionRealmProxyInterface) object).realmGet$hcpId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.constIdIndex, rowIndex, ((com_mimefen_model_PrescriptionRealmProxyInterface) object).realmGet$constId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.rxtIdIndex, rowIndex, ((com_mimefen_model_PrescriptionRealmProxyInterface) object).realmGet$rxtId(), false);
        String realmGet$modifiedDate = ((com_mimefen_model_PrescriptionRealmProxyInterface) object).realmGet$modifiedDate();
        if (realmGet$modifiedDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.modifiedDateIndex, rowIndex, realmGet$modifiedDate, false);
        } else {
            // setNull is needed here, unlike in insert, because the row may already exist with a
            // string in this column.
            Table.nativeSetNull(tableNativePtr, columnInfo.modifiedDateIndex, rowIndex, false);
        }
        String realmGet$medicineName = ((com_mimefen_model_PrescriptionRealmProxyInterface) object).realmGet$medicineName();
        if (realmGet$medicineName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.medicineNameIndex, rowIndex, realmGet$medicineName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.medicineNameIndex, rowIndex, false);
        }
        String realmGet$dosage = ((com_mimefen_model_PrescriptionRealmProxyInterface) object).realmGet$dosage();
        if (realmGet$dosage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dosageIndex, rowIndex, realmGet$dosage, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dosageIndex, rowIndex, false);
        }
        String realmGet$frequency = ((com_mimefen_model_PrescriptionRealmProxyInterface) object).realmGet$frequency();
        if (realmGet$frequency != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.frequencyIndex, rowIndex, realmGet$frequency, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.frequencyIndex, rowIndex, false);
        }
        String realmGet$composition = ((com_mimefen_model_PrescriptionRealmProxyInterface) object).realmGet$composition();
        if (realmGet$composition != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.compositionIndex, rowIndex, realmGet$composition, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.compositionIndex, rowIndex, false);
        }
        String realmGet$dosageUnits = ((com_mimefen_model_PrescriptionRealmProxyInterface) object).realmGet$dosageUnits();
        if (realmGet$dosageUnits != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dosageUnitsIndex, rowIndex, realmGet$dosageUnits, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dosageUnitsIndex, rowIndex, false);
        }
        String realmGet$durationInDays = ((com_mimefen_model_PrescriptionRealmProxyInterface) object).realmGet$durationInDays();
        if (realmGet$durationInDays != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.durationInDaysIndex, rowIndex, realmGet$durationInDays, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.durationInDaysIndex, rowIndex, false);
        }
        String realmGet$frequencyUnit = ((com_mimefen_model_PrescriptionRealmProxyInterface) object).realmGet$frequencyUnit();
        if (realmGet$frequencyUnit != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.frequencyUnitIndex, rowIndex, realmGet$frequencyUnit, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.frequencyUnitIndex, rowIndex, false);
        }
        String realmGet$createdDate = ((com_mimefen_model_PrescriptionRealmProxyInterface) object).realmGet$createdDate();
        if (realmGet$createdDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.createdDateIndex, rowIndex, realmGet$createdDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.createdDateIndex, rowIndex, false);
        }
        String realmGet$notes = ((com_mimefen_model_PrescriptionRealmProxyInterface) object).realmGet$notes();
        if (realmGet$notes != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.notesIndex, rowIndex, realmGet$notes, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.notesIndex, rowIndex, false);
        }
        String realmGet$status = ((com_mimefen_model_PrescriptionRealmProxyInterface) object).realmGet$status();
        if (realmGet$status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.statusIndex, rowIndex, realmGet$status, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.statusIndex, rowIndex, false);
        }
        String realmGet$diet = ((com_mimefen_model_PrescriptionRealmProxyInterface) object).realmGet$diet();
        if (realmGet$diet != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dietIndex, rowIndex, realmGet$diet, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dietIndex, rowIndex, false);
        }
        String realmGet$medicineWithDosages = ((com_mimefen_model_PrescriptionRealmProxyInterface) object).realmGet$medicineWithDosages();
        if (realmGet$medicineWithDosages != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.medicineWithDosagesIndex, rowIndex, realmGet$medicineWithDosages, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.medicineWithDosagesIndex, rowIndex, false);
        }
        String realmGet$timing = ((com_mimefen_model_PrescriptionRealmProxyInterface) object).realmGet$timing();
        if (realmGet$timing != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.timingIndex, rowIndex, realmGet$timing, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.timingIndex, rowIndex, false);
        }
        // Booleans and integers are overwritten unconditionally, so every column of a reused row
        // ends with the object's current values.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isInDraftIndex, rowIndex, ((com_mimefen_model_PrescriptionRealmProxyInterface) object).realmGet$isInDraft(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isDeletedIndex, rowIndex, ((com_mimefen_model_PrescriptionRealmProxyInterface) object).realmGet$isDeleted(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isDiscontinuedIndex, rowIndex, ((com_mimefen_model_PrescriptionRealmProxyInterface) object).realmGet$isDiscontinued(), false);
        // Either the reused row's index or the new row's index.
        return rowIndex;
    }

    /**
     * Iterator form of insertOrUpdate, with the same cache skipping and managed-object handling as
     * the iterator insert. Each remaining object either overwrites the row holding its presId or
     * creates a new one.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Prescription.class);
        long tableNativePtr = table.getNativePtr();
        PrescriptionColumnInfo columnInfo = (PrescriptionColumnInfo) realm.getSchema().getColumnInfo(Prescription.class);
        long pkColumnIndex = columnInfo.presIdIndex;
        Prescription object = null;
        while (objects.hasNext()) {
            object = (Prescription) objects.next();
            // An object already handled under this cache is not written a second time.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy
                    && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((com_mimefen_model_PrescriptionRealmProxyInterface) object).realmGet$presId();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_mimefen_model_PrescriptionRealmProxyInterface) object).realmGet$presId());
            }
            // Unlike the iterator insert, a matching key is not an error; the loop simply writes
            // into that row.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_mimefen_model_PrescriptionRealmProxyInterface) object).realmGet$presId());
            }
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.memIdIndex, rowIndex, ((com_mimefen_model_PrescriptionRealmProxyInterface) object).realmGet$memId(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.userIdIndex, rowIndex, ((com_mimefen_model_PrescriptionRealmProxyInterface) object).realmGet$userId(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.hcpIdIndex, rowIndex, ((com_mimefen_model_PrescriptionRealmProxyInterface) object).realmGet$hcpId(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.constIdIndex, rowIndex, ((com_mimefen_model_PrescriptionRealmProxyInterface) object).realmGet$constId(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.rxtIdIndex, rowIndex, ((com_mimefen_model_PrescriptionRealmProxyInterface) object).realmGet$rxtId(), false);
            String realmGet$modifiedDate = ((com_mimefen_model_PrescriptionRealmProxyInterface) object).realmGet$modifiedDate();
            if (realmGet$modifiedDate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.modifiedDateIndex, rowIndex, realmGet$modifiedDate, false);
            } else {
                // Clears a string left on a reused row when the incoming value is null.
                Table.nativeSetNull(tableNativePtr, columnInfo.modifiedDateIndex, rowIndex, false);
            }
            String realmGet$medicineName = ((com_mimefen_model_PrescriptionRealmProxyInterface) object).realmGet$medicineName();
            if (realmGet$medicineName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.medicineNameIndex, rowIndex, realmGet$medicineName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.medicineNameIndex, rowIndex, false);
            }
            String realmGet$dosage = ((com_mimefen_model_PrescriptionRealmProxyInterface) object).realmGet$dosage();
            if (realmGet$dosage != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.dosageIndex, rowIndex, realmGet$dosage, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.dosageIndex, rowIndex, false);
            }
            String realmGet$frequency = ((com_mimefen_model_PrescriptionRealmProxyInterface) object).realmGet$frequency();
            if (realmGet$frequency != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.frequencyIndex, rowIndex, realmGet$frequency, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.frequencyIndex, rowIndex, false);
            }
            String realmGet$composition = ((com_mimefen_model_PrescriptionRealmProxyInterface) object).realmGet$composition();
            if (realmGet$composition != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.compositionIndex, rowIndex, realmGet$composition, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.compositionIndex, rowIndex, false);
            }
            String realmGet$dosageUnits = ((com_mimefen_model_PrescriptionRealmProxyInterface) object).realmGet$dosageUnits();
            if (realmGet$dosageUnits != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.dosageUnitsIndex, rowIndex, realmGet$dosageUnits, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.dosageUnitsIndex, rowIndex, false);
            }
            String realmGet$durationInDays = ((com_mimefen_model_PrescriptionRealmProxyInterface) object).realmGet$durationInDays();
            if (realmGet$durationInDays != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.durationInDaysIndex, rowIndex, realmGet$durationInDays, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.durationInDaysIndex, rowIndex, false);
            }
            String realmGet$frequencyUnit = ((com_mimefen_model_PrescriptionRealmProxyInterface) object).realmGet$frequencyUnit();
            if (realmGet$frequencyUnit != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.frequencyUnitIndex, rowIndex, realmGet$frequencyUnit, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.frequencyUnitIndex, rowIndex, false);
            }
            String realmGet$createdDate = ((com_mimefen_model_PrescriptionRealmProxyInterface) object).realmGet$createdDate();
            if (realmGet$createdDate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.createdDateIndex, rowIndex, realmGet$createdDate, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.createdDateIndex, rowIndex, false);
            }
            String realmGet$notes = ((com_mimefen_model_PrescriptionRealmProxyInterface) object).realmGet$notes();
            if (realmGet$notes != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.notesIndex, rowIndex, realmGet$notes, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.notesIndex, rowIndex, false);
            }
            String realmGet$status = ((com_mimefen_model_PrescriptionRealmProxyInterface) object).realmGet$status();
            if (realmGet$status != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.statusIndex, rowIndex, realmGet$status, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.statusIndex, rowIndex, false);
            }
            String realmGet$diet = ((com_mimefen_model_PrescriptionRealmProxyInterface) object).realmGet$diet();
            if (realmGet$diet != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.dietIndex, rowIndex, realmGet$diet, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.dietIndex, rowIndex, false);
            }
            String realmGet$medicineWithDosages = ((com_mimefen_model_PrescriptionRealmProxyInterface) object).realmGet$medicineWithDosages();
            if (realmGet$medicineWithDosages != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.medicineWithDosagesIndex, rowIndex, realmGet$medicineWithDosages, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.medicineWithDosagesIndex, rowIndex, false);
            }
            String realmGet$timing = ((com_mimefen_model_PrescriptionRealmProxyInterface) object).realmGet$timing();
            if (realmGet$timing != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.timingIndex, rowIndex, realmGet$timing, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.timingIndex, rowIndex, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isInDraftIndex, rowIndex, ((com_mimefen_model_PrescriptionRealmProxyInterface) object).realmGet$isInDraft(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isDeletedIndex, rowIndex, ((com_mimefen_model_PrescriptionRealmProxyInterface) object).realmGet$isDeleted(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isDiscontinuedIndex, rowIndex, ((com_mimefen_model_PrescriptionRealmProxyInterface) object).realmGet$isDiscontinued(), false);
        }
    }

    /**
     * Builds an unmanaged Prescription from a managed one, for use outside the realm. currentDepth
     * and maxDepth bound the walk through object graphs: with maxDepth 0, a call at depth 0 copies
     * and a call at depth 1 returns null. The cache records each copy with the smallest depth at
     * which it was reached, so one source yields a single unmanaged object.
     */
    public static Prescription createDetachedCopy(Prescription realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Null input and calls beyond maxDepth both return null without touching the cache.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Prescription unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Prescription();
            // On the first visit the copy is created and stored with the current depth before its
            // fields are filled.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // A source seen before at the same or a smaller depth returns its existing copy,
                // for example a source first copied at depth 1 and now met at depth 2.
                return (Prescription)cachedObject.object;
            }
            // A source seen before only at a greater depth, such as depth 3 earlier and depth 1
            // now, reuses that copy. Its fields are refilled and minDepth drops to 1.
            unmanagedObject = (Prescription)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_mimefen_model_PrescriptionRealmProxyInterface unmanagedCopy = (com_mimefen_model_PrescriptionRealmProxyInterface) unmanagedObject;
        com_mimefen_model_PrescriptionRealmProxyInterface realmSource = (com_mimefen_model_PrescriptionRealmProxyInterface) realmObject;
        // Every property is copied by value through the interface. The target is a plain
        // Prescription, so these setters act on its own fields and touch no row.
        unmanagedCopy.realmSet$presId(realmSource.realmGet$presId());
        unmanagedCopy.realmSet$memId(realmSource.realmGet$memId());
        unmanagedCopy.realmSet$userId(realmSource.realmGet$userId());
        unmanagedCopy.realmSet$hcpId(realmSource.realmGet$hcpId());
        unmanagedCopy.realmSet$constId(realmSource.realmGet$constId());
        unmanagedCopy.realmSet$rxtId(realmSource.realmGet$rxtId());
        unmanagedCopy.realmSet$modifiedDate(realmSource.realmGet$modifiedDate());
        unmanagedCopy.realmSet$medicineName(realmSource.realmGet$medicineName());
        unmanagedCopy.realmSet$dosage(realmSource.realmGet$dosage());
        unmanagedCopy.realmSet$frequency(realmSource.realmGet$frequency());
        unmanagedCopy.realmSet$composition(realmSource.realmGet$composition());
        unmanagedCopy.realmSet$dosageUnits(realmSource.realmGet$dosageUnits());
        unmanagedCopy.realmSet$durationInDays(realmSource.realmGet$durationInDays());
        unmanagedCopy.realmSet$frequencyUnit(realmSource.realmGet$frequencyUnit());
        unmanagedCopy.realmSet$createdDate(realmSource.realmGet$createdDate());
        unmanagedCopy.realmSet$notes(realmSource.realmGet$notes());
        unmanagedCopy.realmSet$status(realmSource.realmGet$status());
        unmanagedCopy.realmSet$diet(realmSource.realmGet$diet());
        unmanagedCopy.realmSet$medicineWithDosages(realmSource.realmGet$medicineWithDosages());
        unmanagedCopy.realmSet$timing(realmSource.realmGet$timing());
        unmanagedCopy.realmSet$isInDraft(realmSource.realmGet$isInDraft());
        unmanagedCopy.realmSet$isDeleted(realmSource.realmGet$isDeleted());
        unmanagedCopy.realmSet$isDiscontinued(realmSource.realmGet$isDiscontinued());

        // The same unmanaged object is returned on every later visit through the cache.
        return unmanagedObject;
    }

    /**
     * Overwrites the row behind realmObject with every property of newObject, presId included,
     * through OsObjectBuilder.updateExistingObject, and returns realmObject. copyOrUpdate calls it
     * only after finding a row whose presId equals newObject's, so writing the key again stores
     * the same value. The cache and realm parameters are used only to resolve the table; the cache
     * is not read here.
     */
    static Prescription update(Realm realm, PrescriptionColumnInfo columnInfo, Prescription realmObject, Prescription newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_mimefen_model_PrescriptionRealmProxyInterface realmObjectTarget = (com_mimefen_model_PrescriptionRealmProxyInterface) realmObject;
        com_mimefen_model_PrescriptionRealmProxyInterface realmObjectSource = (com_mimefen_model_PrescriptionRealmProxyInterface) newObject;
        Table table = realm.getTable(Prescription.class);
        // The builder is tied to the Prescription table; the flags come from the caller of
        // copyOrUpdate.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
        builder.addInteger(columnInfo.presIdIndex, realmObjectSource.realmGet$presId());
        builder.addInteger(columnInfo.memIdIndex, realmObjectSource.realmGet$memId());
        builder.addInteger(columnInfo.userIdIndex, realmObjectSource.realmGet$userId());
        builder.addInteger(columnInfo.hcpIdIndex, realmObjectSource.realmGet$hcpId());
        builder.addInteger(columnInfo.constIdIndex, realmObjectSource.realmGet$constId());
        builder.addInteger(columnInfo.rxtIdIndex, realmObjectSource.realmGet$rxtId());
        builder.addString(columnInfo.modifiedDateIndex, realmObjectSource.realmGet$modifiedDate());
        builder.addString(columnInfo.medicineNameIndex, realmObjectSource.realmGet$medicineName());
        builder.addString(columnInfo.dosageIndex, realmObjectSource.realmGet$dosage());
        builder.addString(columnInfo.frequencyIndex, realmObjectSource.realmGet$frequency());
        builder.addString(columnInfo.compositionIndex, realmObjectSource.realmGet$composition());
        builder.addString(columnInfo.dosageUnitsIndex, realmObjectSource.realmGet$dosageUnits());
        builder.addString(columnInfo.durationInDaysIndex, realmObjectSource.realmGet$durationInDays());
        builder.addString(columnInfo.frequencyUnitIndex, realmObjectSource.realmGet$frequencyUnit());
        builder.addString(columnInfo.createdDateIndex, realmObjectSource.realmGet$createdDate());
        builder.addString(columnInfo.notesIndex, realmObjectSource.realmGet$notes());
        builder.addString(columnInfo.statusIndex, realmObjectSource.realmGet$status());
        builder.addString(columnInfo.dietIndex, realmObjectSource.realmGet$diet());
        builder.addString(columnInfo.medicineWithDosagesIndex, realmObjectSource.realmGet$medicineWithDosages());
        builder.addString(columnInfo.timingIndex, realmObjectSource.realmGet$timing());
        builder.addBoolean(columnInfo.isInDraftIndex, realmObjectSource.realmGet$isInDraft());
        builder.addBoolean(columnInfo.isDeletedIndex, realmObjectSource.realmGet$isDeleted());
        builder.addBoolean(columnInfo.isDiscontinuedIndex, realmObjectSource.realmGet$isDiscontinued());
        // Writes all the gathered values to the existing row in one step, identified by the key
        // added above.
        builder.updateExistingObject();
        // The proxy passed in now reads the new values, since it is bound to the same row.
        return realmObject;
    }

    /**
     * Lists every property as {name:value} inside "Prescription = proxy[...]", for example
     * "Prescription = proxy[{presId:3},{memId:0},...]". A proxy whose realm or row is no longer
     * valid prints "Invalid object" instead of calling the accessors.
     */
    @Override
    public String toString() {
        // Checked first, because each getter below would otherwise fail on an invalid realm.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Prescription = proxy[");
        stringBuilder.append("{presId:");
        stringBuilder.append(realmGet$presId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{memId:");
        stringBuilder.append(realmGet$memId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userId:");
        stringBuilder.append(realmGet$userId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hcpId:");
        stringBuilder.append(realmGet$hcpId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{constId:");
        stringBuilder.append(realmGet$constId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rxtId:");
        stringBuilder.append(realmGet$rxtId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{modifiedDate:");
        // Nullable strings print as the text null. When a value is present the getter runs twice.
        stringBuilder.append(realmGet$modifiedDate() != null ? realmGet$modifiedDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{medicineName:");
        stringBuilder.append(realmGet$medicineName() != null ? realmGet$medicineName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dosage:");
        stringBuilder.append(realmGet$dosage() != null ? realmGet$dosage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{frequency:");
        stringBuilder.append(realmGet$frequency() != null ? realmGet$frequency() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{composition:");
        stringBuilder.append(realmGet$composition() != null ? realmGet$composition() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dosageUnits:");
        stringBuilder.append(realmGet$dosageUnits() != null ? realmGet$dosageUnits() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{durationInDays:");
        stringBuilder.append(realmGet$durationInDays() != null ? realmGet$durationInDays() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{frequencyUnit:");
        stringBuilder.append(realmGet$frequencyUnit() != null ? realmGet$frequencyUnit() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createdDate:");
        stringBuilder.append(realmGet$createdDate() != null ? realmGet$createdDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{notes:");
        stringBuilder.append(realmGet$notes() != null ? realmGet$notes() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{status:");
        stringBuilder.append(realmGet$status() != null ? realmGet$status() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{diet:");
        stringBuilder.append(realmGet$diet() != null ? realmGet$diet() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{medicineWithDosages:");
        stringBuilder.append(realmGet$medicineWithDosages() != null ? realmGet$medicineWithDosages() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{timing:");
        stringBuilder.append(realmGet$timing() != null ? realmGet$timing() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isInDraft:");
        stringBuilder.append(realmGet$isInDraft());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isDeleted:");
        stringBuilder.append(realmGet$isDeleted());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isDiscontinued:");
        stringBuilder.append(realmGet$isDiscontinued());
        stringBuilder.append("}");
        // The closing bracket is appended last, after the final property.
        return stringBuilder.append("]").toString();
    }

    /**
     * Returns the bound state, which the static helpers read to find this object's realm and row
     * index.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the realm path, table name and row index, the same three values equals compares, so
     * equal proxies share a hash. Field values play no part, so the hash stays the same while the
     * row's data changes.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index to 32 bits. Index 5 contributes 5, while index 4294967297
        // contributes (int)(4294967297 ^ 1), which is 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they have the same class and point to the same row index of the
     * same table in a realm at the same path. Field values are not compared, so two rows with
     * identical data are unequal, and one row seen through two proxies is equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // A plain unmanaged Prescription never equals a proxy, because the classes differ.
        if (o == null || getClass() != o.getClass()) return false;

        com_mimefen_model_PrescriptionRealmProxy aPrescription = (com_mimefen_model_PrescriptionRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aPrescription.proxyState.getRealm$realm().getPath();
        // Null-safe comparison: two null paths count as equal, and a single null path does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aPrescription.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The final check compares row positions, after path and table name have already matched.
        if (proxyState.getRow$realm().getIndex() != aPrescription.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
