/*
 * Holds one lab test entry as a Realm object keyed by cltId, created either empty or from a server
 * JSON object whose missing keys fall back to defaults. Each setter returns the same object, so
 * several fields can be set in one chained call.
 */
package com.mimefen.model;

import com.mimefen.utils.Utils;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import org.json.JSONException;
import org.json.JSONObject;

public class LabTest extends RealmObject {

    private String testName;
    private int hcpId;
    private int userId;
    private int memId;
    private int constId;
    /**
     * Primary key: a JSON object without clt_id yields 0, the same key as every other such object.
     */
    @PrimaryKey
    private int cltId;
    private long modifiedDate;

    public LabTest() {
    }

    /**
     * Each key is checked with has() first, so only an absent key takes the default. A present key
     * whose value cannot be read as the requested type makes the constructor throw JSONException.
     */
    public LabTest(JSONObject labTest) throws JSONException {
        testName = labTest.has("test_name") ? labTest.getString("test_name") : "";
        hcpId = labTest.has("hcp_id") ? labTest.getInt("hcp_id") : 0;
        userId = labTest.has("user_id") ? labTest.getInt("user_id") : 0;
        memId = labTest.has("mem_id") ? labTest.getInt("mem_id") : 0;
        constId = labTest.has("const_id") ? labTest.getInt("const_id") : 0;
        cltId = labTest.has("clt_id") ? labTest.getInt("clt_id") : 0;
        // The date is fetched as text and passed to Utils.properLong. With no modified_date key,
        // the current time in epoch milliseconds is used instead.
        modifiedDate = labTest.has("modified_date") ? Utils.properLong(labTest.getString("modified_date")) : System.currentTimeMillis();
    }

    public String getTestName() {
        return testName;
    }

    public LabTest setTestName(String testName) {
        this.testName = testName;
        return this;
    }

    public int getHcpId() {
        return hcpId;
    }

    public LabTest setHcpId(int hcpId) {
        this.hcpId = hcpId;
        return this;
    }

    public int getUserId() {
        return userId;
    }

    public LabTest setUserId(int userId) {
        this.userId = userId;
        return this;
    }

    public int getMemId() {
        return memId;
    }

    public LabTest setMemId(int memId) {
        this.memId = memId;
        return this;
    }

    public int getConstId() {
        return constId;
    }

    public LabTest setConstId(int constId) {
        this.constId = constId;
        return this;
    }

    public int getCltId() {
        return cltId;
    }

    public LabTest setCltId(int cltId) {
        this.cltId = cltId;
        return this;
    }

    public long getModifiedDate() {
        return modifiedDate;
    }

    public LabTest setModifiedDate(long modifiedDate) {
        this.modifiedDate = modifiedDate;
        return this;
    }
}
