/*
 * Groups five related objects in public fields so they can be passed together. It is not a
 * RealmObject, so Realm cannot persist it directly, and the no-argument constructor leaves every
 * field null.
 */
package com.mimefen.model;

public class FullConsult {

    public Consult mConsult;
    public Member member;
    public HcpProfile hcpProfile;
    public BusinessHour businessHour;
    public ConsultChat chat;

    public FullConsult() {
    }

    public FullConsult(Consult consult, Member member, HcpProfile hcpProfile, BusinessHour businessHour, ConsultChat chat) {
        mConsult = consult;
        this.member = member;
        this.hcpProfile = hcpProfile;
        this.businessHour = businessHour;
        this.chat = chat;
    }
}
