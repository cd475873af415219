package com.mimefen.login;

import com.mimefen.model.ConsultChat;

import io.realm.Realm;

/**
 * Realm transaction that stores the given chat, as LogInTask's saveLoginData does for each chat,
 * using the Realm the transaction supplies.
 */
public final class SaveLoginDataTransaction implements Realm.Transaction {
    private final ConsultChat chat;

    public SaveLoginDataTransaction(ConsultChat chat) {
        this.chat = chat;
    }

    @Override
    public final void execute(Realm realm) {
        realm.copyToRealm(chat);
    }
}
