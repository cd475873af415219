/*
 * Upgrades the stored Realm schema step by step, from old versions 1 to 4 up to the current shape.
 * Each block handles one old version and bumps a local counter so that the following blocks run in
 * turn; for example, old version 2 runs the 2, 3 and 4 blocks in that order. Any other starting
 * version, such as 0, matches no block and changes nothing. equals and hashCode make all instances
 * interchangeable.
 */
package com.mimefen.patient;

import io.realm.DynamicRealm;
import io.realm.FieldAttribute;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

public class MigrationRealm implements RealmMigration {
	
	@Override
	public void migrate(DynamicRealm realm, final long oldVersion, final long newVersion) {
		
		// A mutable copy is needed because the parameter is final and the counter has to advance
		// through the blocks.
		long oldVersion_ = oldVersion;
		
		RealmSchema schema = realm.getSchema();
		RealmObjectSchema consult;
		
		if (oldVersion_ == 1) {
			
			consult = schema.get("Consult");
			// Unguarded, so version 1 data must not already have invPdfBlobKey.
			consult.addField("invPdfBlobKey", String.class);
			
			oldVersion_++;
			
		}
		
		if (oldVersion_ == 2) {
			
			RealmObjectSchema member = schema.get("Member");
			
			// The hasField checks let this step run on data that already has some of these fields,
			// adding only what is missing.
			if (!member.hasField("hypertension")) {
				member.addField("hypertension", Boolean.class);
			}
			if (!member.hasField("hypothyroidism")) {
				member.addField("hypothyroidism", Boolean.class);
			}
			if (!member.hasField("diabetes")) {
				member.addField("diabetes", Boolean.class);
			}
			if (!member.hasField("planningPreg3Mths")) {
				member.addField("planningPreg3Mths", Boolean.class);
			}
			if (!member.hasField("maritalStatus")) {
				member.addField("maritalStatus", String.class);
			}
			
			
			RealmObjectSchema consultChat = schema.get("ConsultChat");
			// These adds have no hasField check, so the fields must be absent at version 2;
			// REQUIRED makes the two Long columns non-nullable.
			consultChat.addField("callId", String.class)
					.addField("callDurationInSecond", Long.class, FieldAttribute.REQUIRED)
					.addField("callTimeStamp", Long.class, FieldAttribute.REQUIRED)
					.addField("createdAt", String.class);
			
			consult = schema.get("Consult");
			
			if (!consult.hasField("apptStatus")) {
				consult.addField("apptStatus", String.class);
			}
			if (!consult.hasField("apptConfirmTime")) {
				consult.addField("apptConfirmTime", String.class);
			}
			if (!consult.hasField("checkInTime")) {
				consult.addField("checkInTime", String.class);
			}
			if (!consult.hasField("startTime")) {
				consult.addField("startTime", String.class);
			}
			if (!consult.hasField("dischargeTime")) {
				consult.addField("dischargeTime", String.class);
			}
			if (!consult.hasField("expectedDuration")) {
				consult.addField("expectedDuration", String.class);
			}
			if (!consult.hasField("endTime")) {
				consult.addField("endTime", String.class);
			}
			if (!consult.hasField("scheduledTime")) {
				consult.addField("scheduledTime", Long.class);
			}
			if (!consult.hasField("serId")) {
				consult.addField("serId", Integer.class);
			}
			if (!consult.hasField("invId")) {
				consult.addField("invId", Integer.class);
			}
			// Checked here because data that started at version 1 already received this field in
			// the previous step.
			if (!consult.hasField("invPdfBlobKey")) {
				consult.addField("invPdfBlobKey", String.class);
			}
			if (!consult.hasField("consultationNotes")) {
				consult.addField("consultationNotes", String.class);
			}
			
			// consultFee becomes a required, non-null Double column, while currency may be null.
			consult.addField("consultFee", Double.class, FieldAttribute.REQUIRED)
					.addField("currency", String.class);
			
			RealmObjectSchema clinic = schema.get("Clinic");
			
			clinic.addField("onlineConsultValidity", Integer.class, FieldAttribute.REQUIRED)
					.addField("ipvConsultValidity", Integer.class, FieldAttribute.REQUIRED);
			
			oldVersion_++;
			
		}
		
		if (oldVersion_ == 3) {
			
			consult = schema.get("Consult");
			
			// Removing consultChat and member drops those fields from every Consult object.
			consult.removeField("consultChat")
					.removeField("member")
					.addField("reportingTime", Long.class, FieldAttribute.REQUIRED)
					.addField("roomId", Integer.class, FieldAttribute.REQUIRED)
					.addField("quickConsult", Boolean.class, FieldAttribute.REQUIRED)
					.addField("remoteSession", Boolean.class, FieldAttribute.REQUIRED)
					.addField("deptId", Integer.class, FieldAttribute.REQUIRED);
			
			RealmObjectSchema clinic = schema.get("Clinic");
			
			// onlineConsultValidity changes from Integer to String via a temporary field
			clinic.removeField("ipvConsultValidity")
					.removeField("webSite")
					.addField("ipvFollowupDays", String.class)
					.addField("website", String.class)
					.addField("clinicValidTill", String.class)
					.addField("videoValidTill", String.class)
					.addField("roomScheduling", Boolean.class, FieldAttribute.REQUIRED)
					.addField("videoValidFrom", String.class)
					.addField("onlineValidTill", String.class)
					.addField("expertise", String.class)
					.addField("voiceValidFrom", String.class)
					.addField("onlineValidFrom", String.class)
					.addField("clinicValidFrom", String.class)
					.addField("voiceValidTill", String.class)
					.addField("mobile", String.class)
					.addField("temp_onlineConsultValidity", String.class)
					.transform(obj -> obj.setString("temp_onlineConsultValidity",
							String.valueOf(obj.getInt("onlineConsultValidity"))))
					.removeField("onlineConsultValidity")
					.renameField("temp_onlineConsultValidity", "onlineConsultValidity");
			
			RealmObjectSchema hcpFee = schema.get("HcpFee");
			
			hcpFee.addField("qcFeeUSD", Integer.class, FieldAttribute.REQUIRED)
					.addField("qcFee", Integer.class, FieldAttribute.REQUIRED);
			
			oldVersion_++;
			
		}
		
		// This last step does not advance the counter, since no later block follows it.
		if (oldVersion_ == 4) {
			
			consult = schema.get("Consult");
			
			consult.addField("hcpTitle", String.class)
					.addField("hcpFirstName", String.class)
					.addField("hcpLastName", String.class)
					.addField("hcpSpecialty", String.class);
			
		}
		
	}
	
	@Override
	public int hashCode() {
		// Every instance returns the same hash, which matches equals below.
		return MigrationRealm.class.hashCode();
	}
	
	@Override
	public boolean equals(Object object) {
		if (object == null) {
			return false;
		} else {
			// Any two MigrationRealm instances compare equal, so Realm configurations holding
			// different instances are not told apart by their migration.
			return object instanceof MigrationRealm;
		}
	}
	
}
