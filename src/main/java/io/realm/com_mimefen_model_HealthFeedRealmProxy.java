/*
 * Maps HealthFeed objects onto rows of a Realm table named "HealthFeed" and converts them to and
 * from JSON, managed rows and unmanaged copies. HealthFeedColumnInfo looks up the column index of
 * each of the 18 persisted fields in the schema once, and every accessor, copy and insert path
 * then reaches columns only through those indices. A proxy instance is bound to a single row:
 * realm$injectObjectContext takes the realm, row and column info from the per-thread object
 * context, which callers set just before constructing a proxy and clear right after. The static
 * helpers create, upsert, bulk-insert and detach objects keyed on the integer primary key artId.
 * They use caller-supplied identity caches so that an object met twice maps to one row or one
 * copy.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.mimefen.model.HealthFeed;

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
 * Proxy subclass of HealthFeed whose realmGet$/realmSet$ accessors read and write the bound table
 * row rather than Java fields. Equality and hashing use the realm path, table name and row index,
 * not field values.
 */
@SuppressWarnings({"unchecked", "cast", "RedundantCast"})
public class com_mimefen_model_HealthFeedRealmProxy extends HealthFeed
    implements RealmObjectProxy, com_mimefen_model_HealthFeedRealmProxyInterface {

    // Holds the table column index of every HealthFeed field, resolved by name against the live
    // schema. Accessors never hard-code positions, so a file whose columns sit in a different
    // order is still read correctly.
    static final class HealthFeedColumnInfo extends ColumnInfo {
        /**
         * Column of the primary key. Lookups by findFirstLong and nativeFindFirstInt search this
         * column to decide between creating and updating a row.
         */
        long artIdIndex;
        long artTitleIndex;
        long artBlobKeyIndex;
        long artServingUrlIndex;
        long artPublishDateIndex;
        long artStatusIndex;
        long artContentIndex;
        long artViewedIndex;
        long artLikesIndex;
        long titleIndex;
        long docFirstNameIndex;
        long docLastNameIndex;
        long docServingUrlIndex;
        long docSpecialityIndex;
        long docHcpIdIndex;
        long typeIndex;
        long userLikeIndex;
        long userShareIndex;
        /**
         * Highest column index the schema reports. It is handed to every OsObjectBuilder together
         * with the table so the builder can address any of the columns added to it.
         */
        long maxColumnIndexValue;

        /**
         * Resolves all 18 indices from the given schema; it runs through createColumnInfo.
         */
        HealthFeedColumnInfo(OsSchemaInfo schemaInfo) {
            // Passes 18 as the number of column entries to reserve, matching the 18
            // addColumnDetails calls below and the 18 properties declared in
            // createExpectedObjectSchemaInfo; adding a field means changing all three together.
            super(18);
            // The name looked up here must be the same "HealthFeed" used by
            // createExpectedObjectSchemaInfo, getSimpleClassName and ClassNameHelper, or no object
            // schema would be found.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("HealthFeed");
            // Each call registers the field under its Java name and its stored name, which are
            // identical here, and returns that column's index in this schema.
            this.artIdIndex = addColumnDetails("artId", "artId", objectSchemaInfo);
            this.artTitleIndex = addColumnDetails("artTitle", "artTitle", objectSchemaInfo);
            this.artBlobKeyIndex = addColumnDetails("artBlobKey", "artBlobKey", objectSchemaInfo);
            this.artServingUrlIndex = addColumnDetails("artServingUrl", "artServingUrl", objectSchemaInfo);
            this.artPublishDateIndex = addColumnDetails("artPublishDate", "artPublishDate", objectSchemaInfo);
            this.artStatusIndex = addColumnDetails("artStatus", "artStatus", objectSchemaInfo);
            this.artContentIndex = addColumnDetails("artContent", "artContent", objectSchemaInfo);
            this.artViewedIndex = addColumnDetails("artViewed", "artViewed", objectSchemaInfo);
            this.artLikesIndex = addColumnDetails("artLikes", "artLikes", objectSchemaInfo);
            this.titleIndex = addColumnDetails("title", "title", objectSchemaInfo);
            this.docFirstNameIndex = addColumnDetails("docFirstName", "docFirstName", objectSchemaInfo);
            this.docLastNameIndex = addColumnDetails("docLastName", "docLastName", objectSchemaInfo);
            this.docServingUrlIndex = addColumnDetails("docServingUrl", "docServingUrl", objectSchemaInfo);
            this.docSpecialityIndex = addColumnDetails("docSpeciality", "docSpeciality", objectSchemaInfo);
            this.docHcpIdIndex = addColumnDetails("docHcpId", "docHcpId", objectSchemaInfo);
            this.typeIndex = addColumnDetails("type", "type", objectSchemaInfo);
            this.userLikeIndex = addColumnDetails("userLike", "userLike", objectSchemaInfo);
            this.userShareIndex = addColumnDetails("userShare", "userShare", objectSchemaInfo);
            // Read after every column is registered, so it reflects the full table.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copy constructor used by copy(boolean). The base class copies its own state, and the
         * subclass fields are filled in the next step.
         */
        HealthFeedColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            // The base constructor does not know the typed index fields, so they are copied
            // explicitly; without this call every index would stay 0 and all accessors would
            // address the first column.
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new HealthFeedColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final HealthFeedColumnInfo src = (HealthFeedColumnInfo) rawSrc;
            final HealthFeedColumnInfo dst = (HealthFeedColumnInfo) rawDst;
            dst.artIdIndex = src.artIdIndex;
            dst.artTitleIndex = src.artTitleIndex;
            dst.artBlobKeyIndex = src.artBlobKeyIndex;
            dst.artServingUrlIndex = src.artServingUrlIndex;
            dst.artPublishDateIndex = src.artPublishDateIndex;
            dst.artStatusIndex = src.artStatusIndex;
            dst.artContentIndex = src.artContentIndex;
            dst.artViewedIndex = src.artViewedIndex;
            dst.artLikesIndex = src.artLikesIndex;
            dst.titleIndex = src.titleIndex;
            dst.docFirstNameIndex = src.docFirstNameIndex;
            dst.docLastNameIndex = src.docLastNameIndex;
            dst.docServingUrlIndex = src.docServingUrlIndex;
            dst.docSpecialityIndex = src.docSpecialityIndex;
            dst.docHcpIdIndex = src.docHcpIdIndex;
            dst.typeIndex = src.typeIndex;
            dst.userLikeIndex = src.userLikeIndex;
            dst.userShareIndex = src.userShareIndex;
            // Copied as well, because copy() and update() read this value from whichever
            // ColumnInfo instance they are given.
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    // Built once when the class loads. The same instance is shared by every caller of
    // getExpectedObjectSchemaInfo.
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    // Set only in realm$injectObjectContext, from the context's column info. The field accessors
    // use it to find their columns.
    private HealthFeedColumnInfo columnInfo;
    // Null until realm$injectObjectContext runs. Every accessor, hashCode and equals dereference
    // it, so a proxy used before injection throws NullPointerException.
    private ProxyState<HealthFeed> proxyState;

    // Package-private: proxies are made only by the helpers below, each of which fills the
    // thread's object context first.
    com_mimefen_model_HealthFeedRealmProxy() {
        // The only assignment to proxyState is in realm$injectObjectContext, so that method must
        // have run by this point. Marking construction finished switches every setter from the
        // default-value branch to the branch that writes straight to the row.
        proxyState.setConstructionFinished();
    }

    // Binds this proxy to the row currently held in the per-thread object context.
    @Override
    public void realm$injectObjectContext() {
        // The early return makes repeated calls harmless: the row, realm and column info from the
        // first call stay in place.
        if (this.proxyState != null) {
            return;
        }

        // Callers such as newProxyInstance and copyOrUpdate set this context right before calling
        // the constructor and clear it afterwards. Read at any other time, it would not describe
        // the row this proxy is meant for.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context was filled with HealthFeed column info, as every caller
        // here does by passing getColumnInfo(HealthFeed.class) or a HealthFeedColumnInfo.
        this.columnInfo = (HealthFeedColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<HealthFeed>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // With this flag false, any setter running while the proxy is still being built returns
        // without writing. Update paths pass false so that default values cannot overwrite an
        // existing row.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Field names excluded from this import; stored on the proxy state as given.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public int realmGet$artId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.artIdIndex);
    }

    // artId is the primary key and is never written through this setter. The key reaches the row
    // only at creation time, through createObjectInternal, createRowWithPrimaryKey or the
    // OsObjectBuilder.
    public void realmSet$artId(int value) {
        // During construction the value is dropped silently, so a default assigned while building
        // cannot clash with the key the row was created with.
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            return;
        } else {
            // The validity check comes first, so a closed realm reports its own error rather than
            // the primary-key error below.
            proxyState.getRealm$realm().checkIfValid();
            throw new RealmException("Primary key field 'artId' cannot be changed after object was created.");
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$artTitle() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.artTitleIndex);
    }

    // Two write modes. While the proxy is under construction, a value is written only if default
    // values are accepted, and it goes through the Table with the default flag set. Once
    // construction has finished, the write goes directly to the row after a validity check.
    public void realmSet$artTitle(String value) {
        if (proxyState.isUnderConstruction()) {
            // Update paths build the proxy with acceptDefaultValue false, so this return keeps a
            // default value from replacing the stored title.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The row is taken before the null test so both branches address the same row index.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // Null needs its own call because the row API has separate setNull and setString
                // operations; the final true marks the write as a default value.
                row.getTable().setNull(columnInfo.artTitleIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.artTitleIndex, row.getIndex(), value, true);
            }
            return;
        }

        // Ordinary assignment path: validate the realm, then write through the Row.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            // Allowed because artTitle is declared nullable in createExpectedObjectSchemaInfo.
            proxyState.getRow$realm().setNull(columnInfo.artTitleIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.artTitleIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$artBlobKey() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.artBlobKeyIndex);
    }

    // Same two-phase pattern as realmSet$artTitle, aimed at the artBlobKey column; a null value
    // clears the column instead of storing text.
    public void realmSet$artBlobKey(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.artBlobKeyIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.artBlobKeyIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.artBlobKeyIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.artBlobKeyIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$artServingUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.artServingUrlIndex);
    }

    // Writes artServingUrl. During construction the write happens only when defaults are accepted;
    // after construction it happens only once checkIfValid has passed.
    public void realmSet$artServingUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.artServingUrlIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.artServingUrlIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.artServingUrlIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.artServingUrlIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$artPublishDate() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.artPublishDateIndex);
    }

    // Stores artPublishDate as plain text; null is written with setNull rather than as an empty
    // string.
    public void realmSet$artPublishDate(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.artPublishDateIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.artPublishDateIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.artPublishDateIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.artPublishDateIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$artStatus() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.artStatusIndex);
    }

    // Writes artStatus following the construction-aware pattern; skipped entirely when the proxy
    // is under construction and defaults are not accepted.
    public void realmSet$artStatus(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.artStatusIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.artStatusIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.artStatusIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.artStatusIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$artContent() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.artContentIndex);
    }

    // Writes artContent; as with every string setter, null and non-null values go through
    // different row calls.
    public void realmSet$artContent(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.artContentIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.artContentIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.artContentIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.artContentIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public int realmGet$artViewed() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.artViewedIndex);
    }

    // Int setters have no null branch because the column is declared required. The same
    // under-construction gate as the string setters applies.
    public void realmSet$artViewed(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // setLong widens the int; the final true marks this write as a default value.
            row.getTable().setLong(columnInfo.artViewedIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Normal path: after validation the int is widened and stored as a long.
        proxyState.getRow$realm().setLong(columnInfo.artViewedIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$artLikes() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.artLikesIndex);
    }

    // Writes artLikes; a value passed during construction is discarded when defaults are not
    // accepted.
    public void realmSet$artLikes(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.artLikesIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.artLikesIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$title() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.titleIndex);
    }

    // Writes title using the same construction-aware branching as the other string setters.
    public void realmSet$title(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.titleIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.titleIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.titleIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.titleIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$docFirstName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.docFirstNameIndex);
    }

    // Writes docFirstName; null clears the column.
    public void realmSet$docFirstName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.docFirstNameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.docFirstNameIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.docFirstNameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.docFirstNameIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$docLastName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.docLastNameIndex);
    }

    // Writes docLastName; null clears the column.
    public void realmSet$docLastName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.docLastNameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.docLastNameIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.docLastNameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.docLastNameIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$docServingUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.docServingUrlIndex);
    }

    // Writes docServingUrl, gated during construction by acceptDefaultValue.
    public void realmSet$docServingUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.docServingUrlIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.docServingUrlIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.docServingUrlIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.docServingUrlIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$docSpeciality() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.docSpecialityIndex);
    }

    // Writes docSpeciality, gated during construction by acceptDefaultValue.
    public void realmSet$docSpeciality(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.docSpecialityIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.docSpecialityIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.docSpecialityIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.docSpecialityIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public int realmGet$docHcpId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.docHcpIdIndex);
    }

    // Writes docHcpId as a long. The JSON importers reject null for this field before ever calling
    // this setter.
    public void realmSet$docHcpId(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.docHcpIdIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.docHcpIdIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$type() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.typeIndex);
    }

    // Writes type, using setNull for null.
    public void realmSet$type(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.typeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.typeIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.typeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.typeIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$userLike() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.userLikeIndex);
    }

    // Writes userLike; null and text go through separate row calls.
    public void realmSet$userLike(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.userLikeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.userLikeIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.userLikeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.userLikeIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$userShare() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.userShareIndex);
    }

    // Writes userShare, the last of the 18 fields, with the same construction-aware pattern.
    public void realmSet$userShare(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.userShareIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.userShareIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.userShareIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.userShareIndex, value);
        }
    }

    // Declares the shape this class expects the table to have, meaning 18 persisted properties and
    // 0 computed ones. The three flags after each type are, in order, primary key, indexed and
    // required.
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("HealthFeed", 18, 0);
        // artId is the only primary key and is indexed and required, which is why lookups search
        // it and the setters refuse to change it.
        builder.addPersistedProperty("artId", RealmFieldType.INTEGER, true, true, true);
        // Strings are declared not required, and this is what lets every string setter and
        // importer store null.
        builder.addPersistedProperty("artTitle", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("artBlobKey", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("artServingUrl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("artPublishDate", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("artStatus", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("artContent", RealmFieldType.STRING, false, false, false);
        // The integer fields are declared required, which is why the JSON importers throw on null
        // for artViewed, artLikes and docHcpId.
        builder.addPersistedProperty("artViewed", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("artLikes", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("title", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("docFirstName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("docLastName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("docServingUrl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("docSpeciality", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("docHcpId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("type", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("userLike", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("userShare", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    // Returns the shared schema built when the class was loaded.
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    // Builds fresh column indices against the schema of the realm being opened.
    public static HealthFeedColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new HealthFeedColumnInfo(schemaInfo);
    }

    // The model name the realm stores; it must match the object schema name used above.
    public static String getSimpleClassName() {
        return "HealthFeed";
    }

    // Exposes the same stored class name as a compile-time constant.
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "HealthFeed";
    }

    // Creates or upserts one HealthFeed from a JSONObject. When update is true, an existing row
    // with the same artId is reused; otherwise a new row is created with the JSON key. After that,
    // only the fields present in the JSON are written.
    @SuppressWarnings("cast")
    public static HealthFeed createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // No fields are excluded from a JSON import.
        final List<String> excludeFields = Collections.<String> emptyList();
        HealthFeed obj = null;
        if (update) {
            Table table = realm.getTable(HealthFeed.class);
            HealthFeedColumnInfo columnInfo = (HealthFeedColumnInfo) realm.getSchema().getColumnInfo(HealthFeed.class);
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is true both for an absent key and for JSON null, so no search
            // happens in either case and rowIndex stays NO_MATCH.
            if (!json.isNull("artId")) {
                // A match binds a proxy to the existing row; for example, an artId of 42 already
                // stored makes the fields below overwrite that row rather than create one.
                rowIndex = table.findFirstLong(columnInfo.artIdIndex, json.getLong("artId"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // acceptDefaultValue is false, so setters running while the proxy is being
                    // constructed cannot overwrite the values already stored in the found row.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(HealthFeed.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_mimefen_model_HealthFeedRealmProxy();
                } finally {
                    // Clearing in finally keeps a failed construction from leaving the row in the
                    // thread's context for the next proxy.
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Reached on a fresh insert or a failed lookup; a missing key aborts the import before
            // any row is written.
            if (!json.has("artId")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'artId'.");
            }
            if (json.isNull("artId")) {
                // A present but null artId is passed on as a null key; how that is handled is left
                // to createObjectInternal.
                obj = (io.realm.com_mimefen_model_HealthFeedRealmProxy) realm.createObjectInternal(HealthFeed.class, null, true, excludeFields);
            } else {
                // Creates the row with the key already set, and with default values accepted,
                // since this row has no previous contents.
                obj = (io.realm.com_mimefen_model_HealthFeedRealmProxy) realm.createObjectInternal(HealthFeed.class, json.getInt("artId"), true, excludeFields);
            }
        }

        // artId is not written below, because the row already carries it and its setter would
        // throw.
        final com_mimefen_model_HealthFeedRealmProxyInterface objProxy = (com_mimefen_model_HealthFeedRealmProxyInterface) obj;
        // Absent keys are left alone, so an update keeps the stored value, while an explicit JSON
        // null clears the column.
        if (json.has("artTitle")) {
            if (json.isNull("artTitle")) {
                objProxy.realmSet$artTitle(null);
            } else {
                objProxy.realmSet$artTitle((String) json.getString("artTitle"));
            }
        }
        if (json.has("artBlobKey")) {
            if (json.isNull("artBlobKey")) {
                objProxy.realmSet$artBlobKey(null);
            } else {
                objProxy.realmSet$artBlobKey((String) json.getString("artBlobKey"));
            }
        }
        if (json.has("artServingUrl")) {
            if (json.isNull("artServingUrl")) {
                objProxy.realmSet$artServingUrl(null);
            } else {
                objProxy.realmSet$artServingUrl((String) json.getString("artServingUrl"));
            }
        }
        if (json.has("artPublishDate")) {
            if (json.isNull("artPublishDate")) {
                objProxy.realmSet$artPublishDate(null);
            } else {
                objProxy.realmSet$artPublishDate((String) json.getString("artPublishDate"));
            }
        }
        if (json.has("artStatus")) {
            if (json.isNull("artStatus")) {
                objProxy.realmSet$artStatus(null);
            } else {
                objProxy.realmSet$artStatus((String) json.getString("artStatus"));
            }
        }
        if (json.has("artContent")) {
            if (json.isNull("artContent")) {
                objProxy.realmSet$artContent(null);
            } else {
                objProxy.realmSet$artContent((String) json.getString("artContent"));
            }
        }
        // Required integer: an explicit null is refused with IllegalArgumentException instead of
        // being stored.
        if (json.has("artViewed")) {
            if (json.isNull("artViewed")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'artViewed' to null.");
            } else {
                objProxy.realmSet$artViewed((int) json.getInt("artViewed"));
            }
        }
        if (json.has("artLikes")) {
            if (json.isNull("artLikes")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'artLikes' to null.");
            } else {
                objProxy.realmSet$artLikes((int) json.getInt("artLikes"));
            }
        }
        if (json.has("title")) {
            if (json.isNull("title")) {
                objProxy.realmSet$title(null);
            } else {
                objProxy.realmSet$title((String) json.getString("title"));
            }
        }
        if (json.has("docFirstName")) {
            if (json.isNull("docFirstName")) {
                objProxy.realmSet$docFirstName(null);
            } else {
                objProxy.realmSet$docFirstName((String) json.getString("docFirstName"));
            }
        }
        if (json.has("docLastName")) {
            if (json.isNull("docLastName")) {
                objProxy.realmSet$docLastName(null);
            } else {
                objProxy.realmSet$docLastName((String) json.getString("docLastName"));
            }
        }
        if (json.has("docServingUrl")) {
            if (json.isNull("docServingUrl")) {
                objProxy.realmSet$docServingUrl(null);
            } else {
                objProxy.realmSet$docServingUrl((String) json.getString("docServingUrl"));
            }
        }
        if (json.has("docSpeciality")) {
            if (json.isNull("docSpeciality")) {
                objProxy.realmSet$docSpeciality(null);
            } else {
                objProxy.realmSet$docSpeciality((String) json.getString("docSpeciality"));
            }
        }
        if (json.has("docHcpId")) {
            if (json.isNull("docHcpId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'docHcpId' to null.");
            } else {
                objProxy.realmSet$docHcpId((int) json.getInt("docHcpId"));
            }
        }
        if (json.has("type")) {
            if (json.isNull("type")) {
                objProxy.realmSet$type(null);
            } else {
                objProxy.realmSet$type((String) json.getString("type"));
            }
        }
        if (json.has("userLike")) {
            if (json.isNull("userLike")) {
                objProxy.realmSet$userLike(null);
            } else {
                objProxy.realmSet$userLike((String) json.getString("userLike"));
            }
        }
        if (json.has("userShare")) {
            if (json.isNull("userShare")) {
                objProxy.realmSet$userShare(null);
            } else {
                objProxy.realmSet$userShare((String) json.getString("userShare"));
            }
        }
        // Returns the managed proxy, whether it was found or newly created.
        return obj;
    }

    // Streams one JSON object into an unmanaged HealthFeed and then copies it into the realm.
    // Unlike the JSONObject variant, this path never updates an existing row.
    @SuppressWarnings("cast")
    public static HealthFeed createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Set only when an artId value has been read, so the check after the loop can reject
        // objects without a key.
        boolean jsonHasPrimaryKey = false;
        // A plain unmanaged instance collects the values; nothing touches the realm until
        // copyToRealm.
        final HealthFeed obj = new HealthFeed();
        final com_mimefen_model_HealthFeedRealmProxyInterface objProxy = (com_mimefen_model_HealthFeedRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("artId")) {
                // The null token is consumed before the throw, leaving the reader past the value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'artId' to null.");
                } else {
                    objProxy.realmSet$artId((int) reader.nextInt());
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("artTitle")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$artTitle(null);
                } else {
                    objProxy.realmSet$artTitle((String) reader.nextString());
                }
            } else if (name.equals("artBlobKey")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$artBlobKey(null);
                } else {
                    objProxy.realmSet$artBlobKey((String) reader.nextString());
                }
            } else if (name.equals("artServingUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$artServingUrl(null);
                } else {
                    objProxy.realmSet$artServingUrl((String) reader.nextString());
                }
            } else if (name.equals("artPublishDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$artPublishDate(null);
                } else {
                    objProxy.realmSet$artPublishDate((String) reader.nextString());
                }
            } else if (name.equals("artStatus")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$artStatus(null);
                } else {
                    objProxy.realmSet$artStatus((String) reader.nextString());
                }
            } else if (name.equals("artContent")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$artContent(null);
                } else {
                    objProxy.realmSet$artContent((String) reader.nextString());
                }
            } else if (name.equals("artViewed")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'artViewed' to null.");
                } else {
                    objProxy.realmSet$artViewed((int) reader.nextInt());
                }
            } else if (name.equals("artLikes")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'artLikes' to null.");
                } else {
                    objProxy.realmSet$artLikes((int) reader.nextInt());
                }
            } else if (name.equals("title")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$title(null);
                } else {
                    objProxy.realmSet$title((String) reader.nextString());
                }
            } else if (name.equals("docFirstName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$docFirstName(null);
                } else {
                    objProxy.realmSet$docFirstName((String) reader.nextString());
                }
            } else if (name.equals("docLastName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$docLastName(null);
                } else {
                    objProxy.realmSet$docLastName((String) reader.nextString());
                }
            } else if (name.equals("docServingUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$docServingUrl(null);
                } else {
                    objProxy.realmSet$docServingUrl((String) reader.nextString());
                }
            } else if (name.equals("docSpeciality")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$docSpeciality(null);
                } else {
                    objProxy.realmSet$docSpeciality((String) reader.nextString());
                }
            } else if (name.equals("docHcpId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'docHcpId' to null.");
                } else {
                    objProxy.realmSet$docHcpId((int) reader.nextInt());
                }
            } else if (name.equals("type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$type(null);
                } else {
                    objProxy.realmSet$type((String) reader.nextString());
                }
            } else if (name.equals("userLike")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$userLike(null);
                } else {
                    objProxy.realmSet$userLike((String) reader.nextString());
                }
            } else if (name.equals("userShare")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$userShare(null);
                } else {
                    objProxy.realmSet$userShare((String) reader.nextString());
                }
            } else {
                reader.skipValue();
            }
        }
        // Consumes the closing brace; a JsonReader error propagates as IOException.
        reader.endObject();
        // Checked only after the whole object has been read, so the order of keys in the JSON does
        // not matter.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'artId'.");
        }
        // The result is the managed copy, not the unmanaged object that was filled above.
        return realm.copyToRealm(obj);
    }

    // Wraps an existing row in a proxy: the thread's context is filled, the proxy constructor
    // picks it up through realm$injectObjectContext, and the context is cleared again.
    private static com_mimefen_model_HealthFeedRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // acceptDefaultValue is false, so any setter running during construction leaves the
        // freshly built row as it is.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(HealthFeed.class), false, Collections.<String>emptyList());
        io.realm.com_mimefen_model_HealthFeedRealmProxy obj = new io.realm.com_mimefen_model_HealthFeedRealmProxy();
        objectContext.clear();
        return obj;
    }

    // Entry point for copyToRealm and copyToRealmOrUpdate. It returns objects already managed by
    // this realm file as they are, reuses cached copies, and otherwise either updates the row with
    // the same artId or builds a new row.
    public static HealthFeed copyOrUpdate(Realm realm, HealthFeedColumnInfo columnInfo, HealthFeed object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Only managed objects have a realm on their proxy state; unmanaged ones skip these
        // checks.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // Managed objects cannot cross threads, so this fails fast rather than reading a row
            // owned by another thread.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // The same file means the object already lives here, and no copy is made.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed counterparts, so the same source passed
        // twice in one operation yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (HealthFeed) cachedRealmObject;
        }

        HealthFeed realmObject = null;
        // Becomes false when no row has this artId, which turns the update request into a plain
        // copy.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(HealthFeed.class);
            long pkColumnIndex = columnInfo.artIdIndex;
            // Reads artId from the source object and searches the primary key column for it.
            long rowIndex = table.findFirstLong(pkColumnIndex, ((com_mimefen_model_HealthFeedRealmProxyInterface) object).realmGet$artId());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_mimefen_model_HealthFeedRealmProxy();
                    // Cached before update() runs, so a second encounter with the same source
                    // during this operation returns the same proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    // Always clears the context, even if proxy construction throws.
                    objectContext.clear();
                }
            }
        }

        // For example, update=true with artId 7 already stored updates that row, while update=true
        // with no match, or update=false, goes to copy, which creates a new row.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    // Builds a new row holding every field of newObject in a single OsObjectBuilder pass and
    // returns a proxy bound to it.
    public static HealthFeed copy(Realm realm, HealthFeedColumnInfo columnInfo, HealthFeed newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (HealthFeed) cachedRealmObject;
        }

        com_mimefen_model_HealthFeedRealmProxyInterface realmObjectSource = (com_mimefen_model_HealthFeedRealmProxyInterface) newObject;
        Table table = realm.getTable(HealthFeed.class);
        // Collects all values before the row exists, so the row is created with the primary key
        // and the other fields together.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.artIdIndex, realmObjectSource.realmGet$artId());
        builder.addString(columnInfo.artTitleIndex, realmObjectSource.realmGet$artTitle());
        builder.addString(columnInfo.artBlobKeyIndex, realmObjectSource.realmGet$artBlobKey());
        builder.addString(columnInfo.artServingUrlIndex, realmObjectSource.realmGet$artServingUrl());
        builder.addString(columnInfo.artPublishDateIndex, realmObjectSource.realmGet$artPublishDate());
        builder.addString(columnInfo.artStatusIndex, realmObjectSource.realmGet$artStatus());
        builder.addString(columnInfo.artContentIndex, realmObjectSource.realmGet$artContent());
        builder.addInteger(columnInfo.artViewedIndex, realmObjectSource.realmGet$artViewed());
        builder.addInteger(columnInfo.artLikesIndex, realmObjectSource.realmGet$artLikes());
        builder.addString(columnInfo.titleIndex, realmObjectSource.realmGet$title());
        builder.addString(columnInfo.docFirstNameIndex, realmObjectSource.realmGet$docFirstName());
        builder.addString(columnInfo.docLastNameIndex, realmObjectSource.realmGet$docLastName());
        builder.addString(columnInfo.docServingUrlIndex, realmObjectSource.realmGet$docServingUrl());
        builder.addString(columnInfo.docSpecialityIndex, realmObjectSource.realmGet$docSpeciality());
        builder.addInteger(columnInfo.docHcpIdIndex, realmObjectSource.realmGet$docHcpId());
        builder.addString(columnInfo.typeIndex, realmObjectSource.realmGet$type());
        builder.addString(columnInfo.userLikeIndex, realmObjectSource.realmGet$userLike());
        builder.addString(columnInfo.userShareIndex, realmObjectSource.realmGet$userShare());

        // createNewObject writes the collected values and returns the row, which newProxyInstance
        // then wraps.
        com_mimefen_model_HealthFeedRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // The copy is cached under the source object so that later lookups return this same proxy.
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    // Fast insert that writes straight to the native table without creating proxies and returns
    // the row index. An artId that already exists is an error here.
    public static long insert(Realm realm, HealthFeed object, Map<RealmModel,Long> cache) {
        // An object already managed by this realm file is not copied; its existing row index is
        // returned.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(HealthFeed.class);
        long tableNativePtr = table.getNativePtr();
        HealthFeedColumnInfo columnInfo = (HealthFeedColumnInfo) realm.getSchema().getColumnInfo(HealthFeed.class);
        long pkColumnIndex = columnInfo.artIdIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_mimefen_model_HealthFeedRealmProxyInterface) object).realmGet$artId();
        // primaryKeyValue is a boxed int taken from artId.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_mimefen_model_HealthFeedRealmProxyInterface) object).realmGet$artId());
        }
        // A missing key creates a new row carrying it; an existing key is reported as a duplicate.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_mimefen_model_HealthFeedRealmProxyInterface) object).realmGet$artId());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The cache records the row index for this object before its fields are written.
        cache.put(object, rowIndex);
        String realmGet$artTitle = ((com_mimefen_model_HealthFeedRealmProxyInterface) object).realmGet$artTitle();
        // A null string is skipped rather than written with nativeSetNull, so the column keeps
        // whatever value the new row started with.
        if (realmGet$artTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.artTitleIndex, rowIndex, realmGet$artTitle, false);
        }
        String realmGet$artBlobKey = ((com_mimefen_model_HealthFeedRealmProxyInterface) object).realmGet$artBlobKey();
        if (realmGet$artBlobKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.artBlobKeyIndex, rowIndex, realmGet$artBlobKey, false);
        }
        String realmGet$artServingUrl = ((com_mimefen_model_HealthFeedRealmProxyInterface) object).realmGet$artServingUrl();
        if (realmGet$artServingUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.artServingUrlIndex, rowIndex, realmGet$artServingUrl, false);
        }
        String realmGet$artPublishDate = ((com_mimefen_model_HealthFeedRealmProxyInterface) object).realmGet$artPublishDate();
        if (realmGet$artPublishDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.artPublishDateIndex, rowIndex, realmGet$artPublishDate, false);
        }
        String realmGet$artStatus = ((com_mimefen_model_HealthFeedRealmProxyInterface) object).realmGet$artStatus();
        if (realmGet$artStatus != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.artStatusIndex, rowIndex, realmGet$artStatus, false);
        }
        String realmGet$artContent = ((com_mimefen_model_HealthFeedRealmProxyInterface) object).realmGet$artContent();
        if (realmGet$artContent != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.artContentIndex, rowIndex, realmGet$artContent, false);
        }
        // Required integers are always written; no null check is needed.
        Table.nativeSetLong(tableNativePtr, columnInfo.artViewedIndex, rowIndex, ((com_mimefen_model_HealthFeedRealmProxyInterface) object).realmGet$artViewed(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.artLikesIndex, rowIndex, ((com_mimefen_model_HealthFeedRealmProxyInterface) object).realmGet$artLikes(), false);
        String realmGet$title = ((com_mimefen_model_HealthFeedRealmProxyInterface) object).realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
        }
        String realmGet$docFirstName = ((com_mimefen_model_HealthFeedRealmProxyInterface) object).realmGet$docFirstName();
        if (realmGet$docFirstName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.docFirstNameIndex, rowIndex, realmGet$docFirstName, false);
        }
        String realmGet$docLastName = ((com_mimefen_model_HealthFeedRealmProxyInterface) object).realmGet$docLastName();
        if (realmGet$docLastName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.docLastNameIndex, rowIndex, realmGet$docLastName, false);
        }
        String realmGet$docServingUrl = ((com_mimefen_model_HealthFeedRealmProxyInterface) object).realmGet$docServingUrl();
        if (realmGet$docServingUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.docServingUrlIndex, rowIndex, realmGet$docServingUrl, false);
        }
        String realmGet$docSpeciality = ((com_mimefen_model_HealthFeedRealmProxyInterface) object).realmGet$docSpeciality();
        if (realmGet$docSpeciality != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.docSpecialityIndex, rowIndex, realmGet$docSpeciality, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.docHcpIdIndex, rowIndex, ((com_mimefen_model_HealthFeedRealmProxyInterface) object).realmGet$docHcpId(), false);
        String realmGet$type = ((com_mimefen_model_HealthFeedRealmProxyInterface) object).realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type, false);
        }
        String realmGet$userLike = ((com_mimefen_model_HealthFeedRealmProxyInterface) object).realmGet$userLike();
        if (realmGet$userLike != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userLikeIndex, rowIndex, realmGet$userLike, false);
        }
        String realmGet$userShare = ((com_mimefen_model_HealthFeedRealmProxyInterface) object).realmGet$userShare();
        if (realmGet$userShare != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userShareIndex, rowIndex, realmGet$userShare, false);
        }
        return rowIndex;
    }

    // Bulk form of insert. Each object is handled only if the cache does not already hold it, and
    // the table and column info are looked up once for the whole run.
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(HealthFeed.class);
        long tableNativePtr = table.getNativePtr();
        HealthFeedColumnInfo columnInfo = (HealthFeedColumnInfo) realm.getSchema().getColumnInfo(HealthFeed.class);
        long pkColumnIndex = columnInfo.artIdIndex;
        HealthFeed object = null;
        while (objects.hasNext()) {
            object = (HealthFeed) objects.next();
            // Objects the iterator yields more than once are processed only the first time.
            if(!cache.containsKey(object)) {
                // Objects already managed by this realm file just record their row index and are
                // skipped.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_mimefen_model_HealthFeedRealmProxyInterface) object).realmGet$artId();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_mimefen_model_HealthFeedRealmProxyInterface) object).realmGet$artId());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_mimefen_model_HealthFeedRealmProxyInterface) object).realmGet$artId());
                } else {
                    // Same rule as the single insert: a second object with an existing artId is
                    // rejected as a duplicate.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$artTitle = ((com_mimefen_model_HealthFeedRealmProxyInterface) object).realmGet$artTitle();
                if (realmGet$artTitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.artTitleIndex, rowIndex, realmGet$artTitle, false);
                }
                String realmGet$artBlobKey = ((com_mimefen_model_HealthFeedRealmProxyInterface) object).realmGet$artBlobKey();
                if (realmGet$artBlobKey != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.artBlobKeyIndex, rowIndex, realmGet$artBlobKey, false);
                }
                String realmGet$artServingUrl = ((com_mimefen_model_HealthFeedRealmProxyInterface) object).realmGet$artServingUrl();
                if (realmGet$artServingUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.artServingUrlIndex, rowIndex, realmGet$artServingUrl, false);
                }
                String realmGet$artPublishDate = ((com_mimefen_model_HealthFeedRealmProxyInterface) object).realmGet$artPublishDate();
                if (realmGet$artPublishDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.artPublishDateIndex, rowIndex, realmGet$artPublishDate, false);
                }
                String realmGet$artStatus = ((com_mimefen_model_HealthFeedRealmProxyInterface) object).realmGet$artStatus();
                if (realmGet$artStatus != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.artStatusIndex, rowIndex, realmGet$artStatus, false);
                }
                String realmGet$artContent = ((com_mimefen_model_HealthFeedRealmProxyInterface) object).realmGet$artContent();
                if (realmGet$artContent != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.artContentIndex, rowIndex, realmGet$artContent, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.artViewedIndex, rowIndex, ((com_mimefen_model_HealthFeedRealmProxyInterface) object).realmGet$artViewed(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.artLikesIndex, rowIndex, ((com_mimefen_model_HealthFeedRealmProxyInterface) object).realmGet$artLikes(), false);
                String realmGet$title = ((com_mimefen_model_HealthFeedRealmProxyInterface) object).realmGet$title();
                if (realmGet$title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
                }
                String realmGet$docFirstName = ((com_mimefen_model_HealthFeedRealmProxyInterface) object).realmGet$docFirstName();
                if (realmGet$docFirstName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.docFirstNameIndex, rowIndex, realmGet$docFirstName, false);
                }
                String realmGet$docLastName = ((com_mimefen_model_HealthFeedRealmProxyInterface) object).realmGet$docLastName();
                if (realmGet$docLastName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.docLastNameIndex, rowIndex, realmGet$docLastName, false);
                }
                String realmGet$docServingUrl = ((com_mimefen_model_HealthFeedRealmProxyInterface) object).realmGet$docServingUrl();
                if (realmGet$docServingUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.docServingUrlIndex, rowIndex, realmGet$docServingUrl, false);
                }
                String realmGet$docSpeciality = ((com_mimefen_model_HealthFeedRealmProxyInterface) object).realmGet$docSpeciality();
                if (realmGet$docSpeciality != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.docSpecialityIndex, rowIndex, realmGet$docSpeciality, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.docHcpIdIndex, rowIndex, ((com_mimefen_model_HealthFeedRealmProxyInterface) object).realmGet$docHcpId(), false);
                String realmGet$type = ((com_mimefen_model_HealthFeedRealmProxyInterface) object).realmGet$type();
                if (realmGet$type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type, false);
                }
                String realmGet$userLike = ((com_mimefen_model_HealthFeedRealmProxyInterface) object).realmGet$userLike();
                if (realmGet$userLike != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userLikeIndex, rowIndex, realmGet$userLike, false);
                }
                String realmGet$userShare = ((com_mimefen_model_HealthFeedRealmProxyInterface) object).realmGet$userShare();
                if (realmGet$userShare != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userShareIndex, rowIndex, realmGet$userShare, false);
                }
            }
        }
    }

    // Upsert that writes straight to the native table: it finds the row by artId, or creates one,
    // and then overwrites every field.
    public static long insertOrUpdate(Realm realm, HealthFeed object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(HealthFeed.class);
        long tableNativePtr = table.getNativePtr();
        HealthFeedColumnInfo columnInfo = (HealthFeedColumnInfo) realm.getSchema().getColumnInfo(HealthFeed.class);
        long pkColumnIndex = columnInfo.artIdIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_mimefen_model_HealthFeedRealmProxyInterface) object).realmGet$artId();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_mimefen_model_HealthFeedRealmProxyInterface) object).realmGet$artId());
        }
        // Unlike insert, an existing row is simply reused, with no duplicate error.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_mimefen_model_HealthFeedRealmProxyInterface) object).realmGet$artId());
        }
        cache.put(object, rowIndex);
        String realmGet$artTitle = ((com_mimefen_model_HealthFeedRealmProxyInterface) object).realmGet$artTitle();
        if (realmGet$artTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.artTitleIndex, rowIndex, realmGet$artTitle, false);
        } else {
            // An explicit null is written here, unlike in insert, because a reused row may still
            // hold an old value that must be cleared to match the object.
            Table.nativeSetNull(tableNativePtr, columnInfo.artTitleIndex, rowIndex, false);
        }
        String realmGet$artBlobKey = ((com_mimefen_model_HealthFeedRealmProxyInterface) object).realmGet$artBlobKey();
        if (realmGet$artBlobKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.artBlobKeyIndex, rowIndex, realmGet$artBlobKey, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.artBlobKeyIndex, rowIndex, false);
        }
        String realmGet$artServingUrl = ((com_mimefen_model_HealthFeedRealmProxyInterface) object).realmGet$artServingUrl();
        if (realmGet$artServingUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.artServingUrlIndex, rowIndex, realmGet$artServingUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.artServingUrlIndex, rowIndex, false);
        }
        String realmGet$artPublishDate = ((com_mimefen_model_HealthFeedRealmProxyInterface) object).realmGet$artPublishDate();
        if (realmGet$artPublishDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.artPublishDateIndex, rowIndex, realmGet$artPublishDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.artPublishDateIndex, rowIndex, false);
        }
        String realmGet$artStatus = ((com_mimefen_model_HealthFeedRealmProxyInterface) object).realmGet$artStatus();
        if (realmGet$artStatus != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.artStatusIndex, rowIndex, realmGet$artStatus, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.artStatusIndex, rowIndex, false);
        }
        String realmGet$artContent = ((com_mimefen_model_HealthFeedRealmProxyInterface) object).realmGet$artContent();
        if (realmGet$artContent != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.artContentIndex, rowIndex, realmGet$artContent, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.artContentIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.artViewedIndex, rowIndex, ((com_mimefen_model_HealthFeedRealmProxyInterface) object).realmGet$artViewed(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.artLikesIndex, rowIndex, ((com_mimefen_model_HealthFeedRealmProxyInterface) object).realmGet$artLikes(), false);
        String realmGet$title = ((com_mimefen_model_HealthFeedRealmProxyInterface) object).realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, rowIndex, false);
        }
        String realmGet$docFirstName = ((com_mimefen_model_HealthFeedRealmProxyInterface) object).realmGet$docFirstName();
        if (realmGet$docFirstName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.docFirstNameIndex, rowIndex, realmGet$docFirstName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.docFirstNameIndex, rowIndex, false);
        }
        String realmGet$docLastName = ((com_mimefen_model_HealthFeedRealmProxyInterface) object).realmGet$docLastName();
        if (realmGet$docLastName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.docLastNameIndex, rowIndex, realmGet$docLastName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.docLastNameIndex, rowIndex, false);
        }
        String realmGet$docServingUrl = ((com_mimefen_model_HealthFeedRealmProxyInterface) object).realmGet$docServingUrl();
        if (realmGet$docServingUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.docServingUrlIndex, rowIndex, realmGet$docServingUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.docServingUrlIndex, rowIndex, false);
        }
        String realmGet$docSpeciality = ((com_mimefen_model_HealthFeedRealmProxyInterface) object).realmGet$docSpeciality();
        if (realmGet$docSpeciality != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.docSpecialityIndex, rowIndex, realmGet$docSpeciality, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.docSpecialityIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.docHcpIdIndex, rowIndex, ((com_mimefen_model_HealthFeedRealmProxyInterface) object).realmGet$docHcpId(), false);
        String realmGet$type = ((com_mimefen_model_HealthFeedRealmProxyInterface) object).realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.typeIndex, rowIndex, false);
        }
        String realmGet$userLike = ((com_mimefen_model_HealthFeedRealmProxyInterface) object).realmGet$userLike();
        if (realmGet$userLike != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userLikeIndex, rowIndex, realmGet$userLike, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userLikeIndex, rowIndex, false);
        }
        String realmGet$userShare = ((com_mimefen_model_HealthFeedRealmProxyInterface) object).realmGet$userShare();
        if (realmGet$userShare != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userShareIndex, rowIndex, realmGet$userShare, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userShareIndex, rowIndex, false);
        }
        return rowIndex;
    }

    // Bulk upsert with the same per-object rules as the single insertOrUpdate, plus cache-based
    // skipping of repeated objects.
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(HealthFeed.class);
        long tableNativePtr = table.getNativePtr();
        HealthFeedColumnInfo columnInfo = (HealthFeedColumnInfo) realm.getSchema().getColumnInfo(HealthFeed.class);
        long pkColumnIndex = columnInfo.artIdIndex;
        HealthFeed object = null;
        while (objects.hasNext()) {
            object = (HealthFeed) objects.next();
            // Repeated objects in the iterator are handled only the first time.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_mimefen_model_HealthFeedRealmProxyInterface) object).realmGet$artId();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_mimefen_model_HealthFeedRealmProxyInterface) object).realmGet$artId());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_mimefen_model_HealthFeedRealmProxyInterface) object).realmGet$artId());
                }
                cache.put(object, rowIndex);
                String realmGet$artTitle = ((com_mimefen_model_HealthFeedRealmProxyInterface) object).realmGet$artTitle();
                if (realmGet$artTitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.artTitleIndex, rowIndex, realmGet$artTitle, false);
                } else {
                    // Nulls are written explicitly, so an existing row ends up exactly matching
                    // the object.
                    Table.nativeSetNull(tableNativePtr, columnInfo.artTitleIndex, rowIndex, false);
                }
                String realmGet$artBlobKey = ((com_mimefen_model_HealthFeedRealmProxyInterface) object).realmGet$artBlobKey();
                if (realmGet$artBlobKey != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.artBlobKeyIndex, rowIndex, realmGet$artBlobKey, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.artBlobKeyIndex, rowIndex, false);
                }
                String realmGet$artServingUrl = ((com_mimefen_model_HealthFeedRealmProxyInterface) object).realmGet$artServingUrl();
                if (realmGet$artServingUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.artServingUrlIndex, rowIndex, realmGet$artServingUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.artServingUrlIndex, rowIndex, false);
                }
                String realmGet$artPublishDate = ((com_mimefen_model_HealthFeedRealmProxyInterface) object).realmGet$artPublishDate();
                if (realmGet$artPublishDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.artPublishDateIndex, rowIndex, realmGet$artPublishDate, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.artPublishDateIndex, rowIndex, false);
                }
                String realmGet$artStatus = ((com_mimefen_model_HealthFeedRealmProxyInterface) object).realmGet$artStatus();
                if (realmGet$artStatus != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.artStatusIndex, rowIndex, realmGet$artStatus, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.artStatusIndex, rowIndex, false);
                }
                String realmGet$artContent = ((com_mimefen_model_HealthFeedRealmProxyInterface) object).realmGet$artContent();
                if (realmGet$artContent != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.artContentIndex, rowIndex, realmGet$artContent, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.artContentIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.artViewedIndex, rowIndex, ((com_mimefen_model_HealthFeedRealmProxyInterface) object).realmGet$artViewed(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.artLikesIndex, rowIndex, ((com_mimefen_model_HealthFeedRealmProxyInterface) object).realmGet$artLikes(), false);
                String realmGet$title = ((com_mimefen_model_HealthFeedRealmProxyInterface) object).realmGet$title();
                if (realmGet$title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, rowIndex, false);
                }
                String realmGet$docFirstName = ((com_mimefen_model_HealthFeedRealmProxyInterface) object).realmGet$docFirstName();
                if (realmGet$docFirstName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.docFirstNameIndex, rowIndex, realmGet$docFirstName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.docFirstNameIndex, rowIndex, false);
                }
                String realmGet$docLastName = ((com_mimefen_model_HealthFeedRealmProxyInterface) object).realmGet$docLastName();
                if (realmGet$docLastName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.docLastNameIndex, rowIndex, realmGet$docLastName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.docLastNameIndex, rowIndex, false);
                }
                String realmGet$docServingUrl = ((com_mimefen_model_HealthFeedRealmProxyInterface) object).realmGet$docServingUrl();
                if (realmGet$docServingUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.docServingUrlIndex, rowIndex, realmGet$docServingUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.docServingUrlIndex, rowIndex, false);
                }
                String realmGet$docSpeciality = ((com_mimefen_model_HealthFeedRealmProxyInterface) object).realmGet$docSpeciality();
                if (realmGet$docSpeciality != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.docSpecialityIndex, rowIndex, realmGet$docSpeciality, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.docSpecialityIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.docHcpIdIndex, rowIndex, ((com_mimefen_model_HealthFeedRealmProxyInterface) object).realmGet$docHcpId(), false);
                String realmGet$type = ((com_mimefen_model_HealthFeedRealmProxyInterface) object).realmGet$type();
                if (realmGet$type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.typeIndex, rowIndex, false);
                }
                String realmGet$userLike = ((com_mimefen_model_HealthFeedRealmProxyInterface) object).realmGet$userLike();
                if (realmGet$userLike != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userLikeIndex, rowIndex, realmGet$userLike, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.userLikeIndex, rowIndex, false);
                }
                String realmGet$userShare = ((com_mimefen_model_HealthFeedRealmProxyInterface) object).realmGet$userShare();
                if (realmGet$userShare != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userShareIndex, rowIndex, realmGet$userShare, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.userShareIndex, rowIndex, false);
                }
            }
        }
    }

    // Builds an unmanaged copy of a managed object, limited to maxDepth levels. The cache links
    // each source to its copy and to the lowest depth at which it was copied.
    public static HealthFeed createDetachedCopy(HealthFeed realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // A depth beyond the limit yields null; for example, with maxDepth 2 a call at depth 3
        // returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Check if object is already cached
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        HealthFeed unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new HealthFeed();
            // Cached before the fields are copied, so a reference back to this object would find
            // the copy already in place.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // For example, an object cached at depth 1 and met again at depth 2 reuses the
                // cached copy, since 2 >= 1.
                return (HealthFeed)cachedObject.object;
            }
            // When met at a shallower depth (say 0 after an earlier 1), the same unmanaged
            // instance is refilled and minDepth drops to 0, so deeper levels within the limit are
            // copied too.
            unmanagedObject = (HealthFeed)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_mimefen_model_HealthFeedRealmProxyInterface unmanagedCopy = (com_mimefen_model_HealthFeedRealmProxyInterface) unmanagedObject;
        com_mimefen_model_HealthFeedRealmProxyInterface realmSource = (com_mimefen_model_HealthFeedRealmProxyInterface) realmObject;
        // artId is set on the unmanaged copy, where it is an ordinary field.
        unmanagedCopy.realmSet$artId(realmSource.realmGet$artId());
        unmanagedCopy.realmSet$artTitle(realmSource.realmGet$artTitle());
        unmanagedCopy.realmSet$artBlobKey(realmSource.realmGet$artBlobKey());
        unmanagedCopy.realmSet$artServingUrl(realmSource.realmGet$artServingUrl());
        unmanagedCopy.realmSet$artPublishDate(realmSource.realmGet$artPublishDate());
        unmanagedCopy.realmSet$artStatus(realmSource.realmGet$artStatus());
        unmanagedCopy.realmSet$artContent(realmSource.realmGet$artContent());
        unmanagedCopy.realmSet$artViewed(realmSource.realmGet$artViewed());
        unmanagedCopy.realmSet$artLikes(realmSource.realmGet$artLikes());
        unmanagedCopy.realmSet$title(realmSource.realmGet$title());
        unmanagedCopy.realmSet$docFirstName(realmSource.realmGet$docFirstName());
        unmanagedCopy.realmSet$docLastName(realmSource.realmGet$docLastName());
        unmanagedCopy.realmSet$docServingUrl(realmSource.realmGet$docServingUrl());
        unmanagedCopy.realmSet$docSpeciality(realmSource.realmGet$docSpeciality());
        unmanagedCopy.realmSet$docHcpId(realmSource.realmGet$docHcpId());
        unmanagedCopy.realmSet$type(realmSource.realmGet$type());
        unmanagedCopy.realmSet$userLike(realmSource.realmGet$userLike());
        unmanagedCopy.realmSet$userShare(realmSource.realmGet$userShare());

        // The returned object is detached: later changes to it do not reach the realm.
        return unmanagedObject;
    }

    // Overwrites every column of the existing managed row realmObject with newObject's values and
    // returns that same managed object.
    static HealthFeed update(Realm realm, HealthFeedColumnInfo columnInfo, HealthFeed realmObject, HealthFeed newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_mimefen_model_HealthFeedRealmProxyInterface realmObjectTarget = (com_mimefen_model_HealthFeedRealmProxyInterface) realmObject;
        com_mimefen_model_HealthFeedRealmProxyInterface realmObjectSource = (com_mimefen_model_HealthFeedRealmProxyInterface) newObject;
        Table table = realm.getTable(HealthFeed.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
        // The key is sent along with the other fields; the row was found by this same artId in
        // copyOrUpdate.
        builder.addInteger(columnInfo.artIdIndex, realmObjectSource.realmGet$artId());
        builder.addString(columnInfo.artTitleIndex, realmObjectSource.realmGet$artTitle());
        builder.addString(columnInfo.artBlobKeyIndex, realmObjectSource.realmGet$artBlobKey());
        builder.addString(columnInfo.artServingUrlIndex, realmObjectSource.realmGet$artServingUrl());
        builder.addString(columnInfo.artPublishDateIndex, realmObjectSource.realmGet$artPublishDate());
        builder.addString(columnInfo.artStatusIndex, realmObjectSource.realmGet$artStatus());
        builder.addString(columnInfo.artContentIndex, realmObjectSource.realmGet$artContent());
        builder.addInteger(columnInfo.artViewedIndex, realmObjectSource.realmGet$artViewed());
        builder.addInteger(columnInfo.artLikesIndex, realmObjectSource.realmGet$artLikes());
        builder.addString(columnInfo.titleIndex, realmObjectSource.realmGet$title());
        builder.addString(columnInfo.docFirstNameIndex, realmObjectSource.realmGet$docFirstName());
        builder.addString(columnInfo.docLastNameIndex, realmObjectSource.realmGet$docLastName());
        builder.addString(columnInfo.docServingUrlIndex, realmObjectSource.realmGet$docServingUrl());
        builder.addString(columnInfo.docSpecialityIndex, realmObjectSource.realmGet$docSpeciality());
        builder.addInteger(columnInfo.docHcpIdIndex, realmObjectSource.realmGet$docHcpId());
        builder.addString(columnInfo.typeIndex, realmObjectSource.realmGet$type());
        builder.addString(columnInfo.userLikeIndex, realmObjectSource.realmGet$userLike());
        builder.addString(columnInfo.userShareIndex, realmObjectSource.realmGet$userShare());
        // Writes all collected values to the row that matches the key.
        builder.updateExistingObject();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Avoids touching a deleted row or a closed realm, which would make the getters throw.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Output looks like HealthFeed = proxy[{artId:7},{artTitle:null},...], with a null string
        // printed as the word null.
        StringBuilder stringBuilder = new StringBuilder("HealthFeed = proxy[");
        stringBuilder.append("{artId:");
        stringBuilder.append(realmGet$artId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{artTitle:");
        stringBuilder.append(realmGet$artTitle() != null ? realmGet$artTitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{artBlobKey:");
        stringBuilder.append(realmGet$artBlobKey() != null ? realmGet$artBlobKey() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{artServingUrl:");
        stringBuilder.append(realmGet$artServingUrl() != null ? realmGet$artServingUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{artPublishDate:");
        stringBuilder.append(realmGet$artPublishDate() != null ? realmGet$artPublishDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{artStatus:");
        stringBuilder.append(realmGet$artStatus() != null ? realmGet$artStatus() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{artContent:");
        stringBuilder.append(realmGet$artContent() != null ? realmGet$artContent() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{artViewed:");
        stringBuilder.append(realmGet$artViewed());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{artLikes:");
        stringBuilder.append(realmGet$artLikes());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(realmGet$title() != null ? realmGet$title() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{docFirstName:");
        stringBuilder.append(realmGet$docFirstName() != null ? realmGet$docFirstName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{docLastName:");
        stringBuilder.append(realmGet$docLastName() != null ? realmGet$docLastName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{docServingUrl:");
        stringBuilder.append(realmGet$docServingUrl() != null ? realmGet$docServingUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{docSpeciality:");
        stringBuilder.append(realmGet$docSpeciality() != null ? realmGet$docSpeciality() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{docHcpId:");
        stringBuilder.append(realmGet$docHcpId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(realmGet$type() != null ? realmGet$type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userLike:");
        stringBuilder.append(realmGet$userLike() != null ? realmGet$userLike() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userShare:");
        stringBuilder.append(realmGet$userShare() != null ? realmGet$userShare() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits; for example, row 5 contributes 5, and row
        // 2^32+1 gives (2^32+1)^1 = 2^32, which the int cast turns into 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only this exact proxy class can match; an unmanaged HealthFeed is never equal to a
        // proxy.
        if (o == null || getClass() != o.getClass()) return false;

        com_mimefen_model_HealthFeedRealmProxy aHealthFeed = (com_mimefen_model_HealthFeedRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aHealthFeed.proxyState.getRealm$realm().getPath();
        // Handles a null path on either side without throwing.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aHealthFeed.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The same file and table but a different row means a different object.
        if (proxyState.getRow$realm().getIndex() != aHealthFeed.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
