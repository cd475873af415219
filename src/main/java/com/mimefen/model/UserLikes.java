/*
 * A Realm-stored count of likes and shares for one user on one art item, identified by the userId
 * and artId pair. No primary key is declared, so Realm allows several rows with the same pair.
 */
package com.mimefen.model;

import io.realm.RealmObject;

public class UserLikes extends RealmObject{

    private int userId;
    private int artId;
    private int likes;
    private int shares;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getArtId() {
        return artId;
    }

    public void setArtId(int artId) {
        this.artId = artId;
    }

    public int getLikes() {
        return likes;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public int getShares() {
        return shares;
    }

    public void setShares(int shares) {
        this.shares = shares;
    }
}
