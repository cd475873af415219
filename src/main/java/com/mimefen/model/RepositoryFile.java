/*
 * Realm-stored record of a repository file, parsed from a server JSON object and kept in public
 * fields. Numeric ids go through Utils.properInt on their string form, and missing keys fall back
 * to 0 or an empty string. toMimeType maps the stored extension to a MIME type through Android's
 * MimeTypeMap.
 */
package com.mimefen.model;

import android.webkit.MimeTypeMap;

import com.mimefen.utils.Utils;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Realm object for repository files
 */
public class RepositoryFile extends RealmObject {

    /**
     * Realm primary key; a missing file_id gives 0.
     */
    @PrimaryKey
    public int fileId;

    public String title;
    public String desc;
    public long docDate; //document date
    public int hcpId;
    public int userId;
    public int constId;
    public String docType;
    public String blobKey;
    public String fileExt;
    public int memId;
    public String createAt;

    public RepositoryFile(JSONObject jo) throws JSONException {
        title = jo.has("title") ? jo.getString("title") : "";
        blobKey = jo.has("blob_key") ? jo.getString("blob_key") : "";
        // A missing document_date falls back to the current time in milliseconds, so such a file
        // is dated to the moment it was parsed.
        docDate = jo.has("document_date") ? Utils.properLong(jo.getString("document_date")) : System.currentTimeMillis();
        desc = jo.has("description") ? jo.getString("description") : "";
        hcpId = jo.has("hcp_id") ? Utils.properInt(jo.getString("hcp_id")) : 0;
        fileId = jo.has("file_id") ? Utils.properInt(jo.getString("file_id")) : 0;
        userId = jo.has("user_id") ? Utils.properInt(jo.getString("user_id")) : 0;
        memId = jo.has("mem_id") ? Utils.properInt(jo.getString("mem_id")) : 0;
        constId = jo.has("const_id") ? Utils.properInt(jo.getString("const_id")) : 0;
        docType = jo.has("document_type") ? jo.getString("document_type") : "";
        fileExt = jo.has("file_type") ? jo.getString("file_type") : "";
        createAt = jo.has("created_at") ? jo.getString("created_at") : "";
    }

    public RepositoryFile() {
    }

    /**
     * Lowercases first, since MimeTypeMap matches lowercase extensions, so "PDF" and "pdf" both
     * resolve to application/pdf. An unknown extension gives null. A null fileExt, as on an object
     * from the no-argument constructor, throws NullPointerException.
     */
    public String toMimeType() {
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExt.toLowerCase());
    }

    /**
     * Getters in the realmGet$ naming form; each returns its public field unchanged.
     */
    public int realmGet$fileId() { return fileId; }
    public String realmGet$title() { return title; }
    public String realmGet$desc() { return desc; }
    public long realmGet$docDate() { return docDate; }
    public String realmGet$docType() { return docType; }
    public String realmGet$blobKey() { return blobKey; }
    public String realmGet$fileExt() { return fileExt; }
}
