/*
 * Holds one user account record that Realm stores. The JSON constructor reads the balance and
 * currency from a response body, falling back to defaults when keys are missing, and takes the
 * user id and email from its caller. Every other field keeps its Java default until a setter fills
 * it. Realm uses the empty constructor when it builds instances itself.
 */
package com.mimefen.model;

import io.realm.RealmObject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Model class for user accounts
 */
public class Account extends RealmObject {
    /**
     * The JSON constructor does not set this field, so it stays 0 until setAccId runs; it carries
     * no primary-key annotation.
     */
    private int accId;
    private double balance;

    /**
     * Dates and audit fields are kept as raw strings and are never parsed here.
     */
    private String lastTransactionDate;
    private int userId;
    private String email;
    private String currency;
    private String createdAt;
    private String updatedAt;
    private String createdBy;
    private String updatedBy;

    /**
     * For {"account_balance":250.5} the balance becomes 250.5 and the currency "INR"; for {} they
     * become 0 and "INR". An account_balance that cannot be read as a number throws JSONException
     * to the caller.
     */
    public Account(JSONObject body, int pId, String email) throws JSONException {
        this.balance = body.has("account_balance") ? body.getDouble("account_balance") : 0;
        this.currency = body.has("currency") ? body.getString("currency") : "INR";
        this.userId = pId;
        this.email = email;
    }

    /**
     * Realm requires a public no-argument constructor; all fields start at 0 or null.
     */
    public Account() {

    }

    public int getAccId() {
        return accId;
    }

    public void setAccId(int accId) {
        this.accId = accId;
    }

    public double getBalance() {
        return this.balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public String getLastTransactionDate() {
        return lastTransactionDate;
    }

    public void setLastTransactionDate(String lastTransactionDate) {
        this.lastTransactionDate = lastTransactionDate;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCurrency() {
        return this.currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getCreatedAt() {
        return this.createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return this.updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getCreatedBy() {
        return this.createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getUpdatedBy() {
        return this.updatedBy;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

}
