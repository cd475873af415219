/*
 * Stores one health-feed entry as a Realm object keyed by artId. Each entry holds article data
 * (title, image key and URL, publish date, status, content, views, likes) plus fields describing a
 * provider (title, name, specialty, image URL, id). The JSON constructor copies each known key
 * through realmSet$, with a default for absent keys. It never sets userLike or userShare, so those
 * start null; addUserCounts later folds user counts into them. The realmGet$/realmSet$ pairs
 * implement the Realm proxy interface, so a generated proxy can redirect every read and write to
 * managed storage.
 */
package com.mimefen.model;

import com.mimefen.utils.Utils;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_mimefen_model_HealthFeedRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import org.json.JSONException;
import org.json.JSONObject;

public class HealthFeed extends RealmObject implements com_mimefen_model_HealthFeedRealmProxyInterface {

    /**
     * artId is the primary key. Entries parsed without art_id all get 0 and so share one key in
     * Realm.
     */
    @PrimaryKey
    public int artId;
    public String artTitle;
    public String artBlobKey;
    public String artServingUrl;
    public String artPublishDate;
    public String artStatus;
    public String artContent;
    /**
     * View and like totals come from the views and likes keys and default to 0.
     */
    public int artViewed;
    public int artLikes;
    /**
     * title holds the provider's title from hcp_title, while the article's own title (JSON key
     * "title") goes into artTitle. The two are easy to confuse.
     */
    public String title;
    public String docFirstName;
    public String docLastName;
    public String docServingUrl;
    public String docSpeciality;
    public int docHcpId;
    public String type;
    /**
     * userLike and userShare hold numbers as strings, and addUserCounts rewrites them.
     */
    public String userLike;
    public String userShare;

    public HealthFeed() {
        // Realm proxies need their object context before use
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Apart from hcp_title, string values here are stored raw without Utils.properString. A
     * present key with an unconvertible value makes getInt or getString throw JSONException out of
     * the constructor.
     */
    public HealthFeed(JSONObject feedObj) throws JSONException {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$artId(feedObj.has("art_id") ? Utils.properInt(feedObj.getString("art_id")) : 0);
        realmSet$artTitle(feedObj.has("title") ? feedObj.getString("title") : "");
        realmSet$artBlobKey(feedObj.has("art_blob_key") ? feedObj.getString("art_blob_key") : "");
        realmSet$artServingUrl(feedObj.has("art_serving_url") ? feedObj.getString("art_serving_url") : "");
        realmSet$artPublishDate(feedObj.has("publish_date") ?
                feedObj.getString("publish_date") : "");
        realmSet$artStatus(feedObj.has("status") ? feedObj.getString("status") : "");
        realmSet$artContent(feedObj.has("content") ? feedObj.getString("content") : "");
        realmSet$artViewed(feedObj.has("views") ? feedObj.getInt("views") : 0);
        realmSet$artLikes(feedObj.has("likes") ? feedObj.getInt("likes") : 0);
        // A missing hcp_title gives "N/A"; the provider name fields below default to "".
        realmSet$title(feedObj.has("hcp_title") ? Utils.properString(feedObj.getString("hcp_title")) : "N/A");
        realmSet$docFirstName(feedObj.has("first_name") ? feedObj.getString("first_name") : "");
        realmSet$docLastName(feedObj.has("last_name") ? feedObj.getString("last_name") : "");
        realmSet$docServingUrl(feedObj.has("serving_url") ? feedObj.getString("serving_url") : "");
        realmSet$docSpeciality(feedObj.has("specialty") ? feedObj.getString("specialty") : "");
        realmSet$docHcpId(feedObj.has("hcp_id") ? Utils.properInt(feedObj.getString("hcp_id")) : 0);
        // Entries without a type key are treated as "article".
        realmSet$type(feedObj.has("type") ? feedObj.getString("type") : "article");
    }

    @Override
    public String realmGet$artBlobKey() {
        return artBlobKey;
    }

    @Override
    public void realmSet$artBlobKey(String artBlobKey) {
        this.artBlobKey = artBlobKey;
    }

    @Override
    public String realmGet$artServingUrl() {
        return artServingUrl;
    }

    @Override
    public void realmSet$artServingUrl(String artServingUrl) {
        this.artServingUrl = artServingUrl;
    }

    @Override
    public String realmGet$userLike() {
        return userLike;
    }

    @Override
    public void realmSet$userLike(String userLike) {
        this.userLike = userLike;
    }

    /**
     * Adds the user's local like and share counts to a detached copy, as numbers; a missing value
     * counts as 0.
     */
    public void addUserCounts(UserLikes likes) {
        // For example, if userLike holds "3" and likes.getLikes() returns 2, userLike becomes "5";
        // shares are combined the same way. A null likes argument throws NullPointerException
        // before either field changes.
        realmSet$userLike(String.valueOf(Utils.properInt(realmGet$userLike()) + likes.getLikes()));
        realmSet$userShare(String.valueOf(Utils.properInt(realmGet$userShare()) + likes.getShares()));
    }

    @Override
    public String realmGet$userShare() {
        return userShare;
    }

    @Override
    public void realmSet$userShare(String userShare) {
        this.userShare = userShare;
    }

    @Override
    public int realmGet$artLikes() {
        return artLikes;
    }

    @Override
    public void realmSet$artLikes(int artLikes) {
        this.artLikes = artLikes;
    }

    @Override
    public int realmGet$artViewed() {
        return artViewed;
    }

    @Override
    public void realmSet$artViewed(int artViewed) {
        this.artViewed = artViewed;
    }

    @Override
    public int realmGet$docHcpId() {
        return docHcpId;
    }

    @Override
    public void realmSet$docHcpId(int docHcpId) {
        this.docHcpId = docHcpId;
    }

    @Override
    public String realmGet$artPublishDate() {
        return artPublishDate;
    }

    @Override
    public void realmSet$artPublishDate(String artPublishDate) {
        this.artPublishDate = artPublishDate;
    }

    @Override
    public String realmGet$artStatus() {
        return artStatus;
    }

    @Override
    public void realmSet$artStatus(String artStatus) {
        this.artStatus = artStatus;
    }

    @Override
    public int realmGet$artId() {
        return artId;
    }

    /**
     * As the primary key, artId can only be changed on an unmanaged instance; Realm rejects the
     * change on a managed object.
     */
    @Override
    public void realmSet$artId(int artId) {
        this.artId = artId;
    }

    @Override
    public String realmGet$docServingUrl() {
        return docServingUrl;
    }

    @Override
    public void realmSet$docServingUrl(String docServingUrl) {
        this.docServingUrl = docServingUrl;
    }

    @Override
    public String realmGet$docSpeciality() {
        return docSpeciality;
    }

    @Override
    public void realmSet$docSpeciality(String docSpeciality) {
        this.docSpeciality = docSpeciality;
    }

    @Override
    public String realmGet$docFirstName() {
        return docFirstName;
    }

    @Override
    public void realmSet$docFirstName(String docFirstName) {
        this.docFirstName = docFirstName;
    }

    @Override
    public String realmGet$docLastName() {
        return docLastName;
    }

    @Override
    public void realmSet$docLastName(String docLastName) {
        this.docLastName = docLastName;
    }

    @Override
    public String realmGet$artContent() {
        return artContent;
    }

    @Override
    public void realmSet$artContent(String artContent) {
        this.artContent = artContent;
    }

    @Override
    public String realmGet$artTitle() {
        return artTitle;
    }

    @Override
    public void realmSet$artTitle(String artTitle) {
        this.artTitle = artTitle;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    /**
     * Returns "article" for entries parsed without a type key, but null for an object made by the
     * no-arg constructor and never set.
     */
    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }
}
