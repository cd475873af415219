/*
 * Holds the state of one call as a single shared, observable object that other code changes only
 * through a builder. CallBuilder.newBuilder copies the current shared values and callers override
 * some of them. build then checks that the call id still matches, and publish copies every field
 * onto the shared instance and notifies observers. clear and dispose drop the instance, so the
 * next getInstance returns a fresh one with default values and without the old observers.
 */
package com.mimefen.video;

import android.text.TextUtils;

import java.util.Observable;
import java.util.Observer;

@SuppressWarnings("unused")
public class Call extends Observable {
    private static Call sInstance;
    private String callId = "";
    private String accessToken = "";
    private Type type = Type.IN;
    private Status status = Status.NONE;
    private String callWith = "";
    private int callFor;
    private String profileImageURL = "";
    private long duration;
    /**
     * When the builder's setTimeStamp sees status START with a value below 1, it stores
     * System.currentTimeMillis(), so in that case this holds epoch milliseconds.
     */
    private long timeStamp;
    private boolean doctorEnd;

    /**
     * Creates the shared call with defaults (IN, NONE, empty strings, zero numbers) on first use
     * or after clear or dispose, and returns the same object until one of those resets it.
     */
    public static Call getInstance() {
        if (sInstance == null) {
            sInstance = new Call();
        }
        return sInstance;
    }

    private Call() {
    }

    public String getCallId() {
        return callId;
    }

    /**
     * These setters are private, so outside this class the fields change only through
     * CallBuilder.build and publish; each returns this so that publish and build can chain them.
     */
    private Call setCallId(String callId) {
        this.callId = callId;
        return this;
    }

    public String getAccessToken() {
        return accessToken;
    }

    private Call setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public Type getType() {
        return type;
    }

    private Call setType(Type type) {
        this.type = type;
        return this;
    }

    public Status getStatus() {
        return status;
    }

    private Call setStatus(Status status) {
        this.status = status;
        return this;
    }

    /**
     * Observers added to the dropped instance stay attached to that old object and get no further
     * notifications, and the next builder starts from defaults.
     */
    public static void clear() {
        sInstance = null;
    }

    public String getCallWith() {
        return callWith;
    }

    private Call setCallWith(String callWith) {
        this.callWith = callWith;
        return this;
    }

    public int getCallFor() {
        return callFor;
    }

    private Call setCallFor(int callFor) {
        this.callFor = callFor;
        return this;
    }

    public String getProfileImageURL() {
        return profileImageURL;
    }

    private Call setProfileImageURL(String profileImageURL) {
        this.profileImageURL = profileImageURL;
        return this;
    }

    public long getDuration() {
        return duration;
    }

    private Call setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    private Call setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
        return this;
    }

    public boolean isDoctorEnd() {
        return doctorEnd;
    }

    /**
     * Unlike the other setters this one is public, and it changes the field directly without
     * notifying observers.
     */
    public Call setDoctorEnd(boolean doctorEnd) {
        this.doctorEnd = doctorEnd;
        return this;
    }

    /**
     * Compares the status codes as strings, so it returns true for every status except NONE ("0");
     * END gives "8" and so true.
     */
    public boolean canShowNotification() {
        return !(this.getStatus().toString().equalsIgnoreCase(Status.NONE.toString()));
    }

    /**
     * Observers get a null argument from notifyObservers and read the new values from the shared
     * instance.
     */
    public void subscribe(Observer observer) {
        this.addObserver(observer);
    }

    public void unSubscribe(Observer observer) {
        this.deleteObserver(observer);
    }

    /**
     * Copies every field of the temporary call onto the shared instance and then marks it changed;
     * without setChanged, Observable's notifyObservers would skip all observers.
     */
    private Call publish(Call call) {
        getInstance()
                .setProfileImageURL(call.profileImageURL)
                .setStatus(call.status)
                .setCallWith(call.callWith)
                .setCallFor(call.callFor)
                .setCallId(call.callId)
                .setAccessToken(call.accessToken)
                .setType(call.type)
                .setDuration(call.duration)
                .setTimeStamp(call.timeStamp)
                .setDoctorEnd(call.doctorEnd);
        setChanged();
        notifyObservers();
        return this;
    }

    public static void dispose() {
        sInstance = null;
    }

    @Override
    public String toString() {
        return "Call Id: " + callId +
                " " +
                "Access Token: " + accessToken +
                " " +
                "Type: " + type +
                " " +
                "Status: " + status +
                " " +
                "Call With: " + callWith +
                " " +
                "Call For: " + callFor +
                " " +
                "Url: " + profileImageURL +
                " " +
                "Duration: " + duration +
                " " +
                "TimeStamp: " + timeStamp +
                " " +
                "isDoctorEnd: " + doctorEnd +
                " ";
    }

    public final static class CallBuilder {
        private String callId = "";
        private String accessToken = "";
        private Type type = Type.IN;
        private Status status = Status.NONE;
        private String callWith = "";
        private int callFor;
        private String profileImageURL = "";
        private long duration;
        private long timeStamp;
        private boolean doctorEnd;

        private CallBuilder() {
        }

        /**
         * Starts from the shared call's current values, so fields the caller leaves unset keep
         * those values rather than defaults.
         */
        public static CallBuilder newBuilder() {
            return new CallBuilder().initWithCall();
        }

        private CallBuilder initWithCall() {
            this.callId = Call.getInstance().callId;
            this.accessToken = Call.getInstance().accessToken;
            this.type = Call.getInstance().type;
            this.status = Call.getInstance().status;
            this.callWith = Call.getInstance().callWith;
            this.callFor = Call.getInstance().callFor;
            this.profileImageURL = Call.getInstance().profileImageURL;
            this.duration = Call.getInstance().duration;
            this.timeStamp = Call.getInstance().timeStamp;
            this.doctorEnd = Call.getInstance().doctorEnd;
            return this;
        }

        /**
         * The builder takes an id only when it has none yet. After that, an empty argument is
         * ignored and a case-insensitive match keeps the stored spelling, while a different id
         * throws. With "abc" stored, "ABC" keeps "abc" and "xyz" throws IllegalArgumentException.
         */
        public CallBuilder setCallId(String callId) {
            if (TextUtils.isEmpty(this.callId)) {
                this.callId = callId;
            } else {
                if (TextUtils.isEmpty(callId)) {
                    // nothing
                } else {
                    if (this.callId.equalsIgnoreCase(callId)) {
                        // its fine
                    } else {
                        throw new IllegalArgumentException("CallId must Match");
                    }
                }
            }
            return this;
        }

        public CallBuilder setAccessToken(String accessToken) {
            this.accessToken = accessToken;
            return this;
        }

        public CallBuilder setType(Type type) {
            this.type = type;
            return this;
        }

        public CallBuilder setStatus(Status status) {
            this.status = status;
            return this;
        }

        public CallBuilder setCallWith(String callWith) {
            this.callWith = callWith;
            return this;
        }

        public CallBuilder setCallFor(int callFor) {
            this.callFor = callFor;
            return this;
        }

        public CallBuilder setProfileImageURL(String profileImageURL) {
            this.profileImageURL = profileImageURL;
            return this;
        }

        public CallBuilder setDuration(long duration) {
            this.duration = duration;
            return this;
        }

        /**
         * The status must be set before this runs, because the fallback depends on it. With status
         * START and a value below 1, such as 0, the current time in milliseconds is stored
         * instead; any other status keeps the value as given.
         */
        private CallBuilder setTimeStamp(long timeStamp) {
            this.timeStamp = timeStamp;
            if (this.status.toString().equalsIgnoreCase(Status.START.toString())) {
                if (this.timeStamp < 1) {
                    this.timeStamp = System.currentTimeMillis();
                }
            }
            return this;
        }

        public CallBuilder setDoctorEnd(boolean doctorEnd) {
            this.doctorEnd = doctorEnd;
            return this;
        }

        /**
         * Throws when the shared call has a non-empty id that differs, ignoring case, from this
         * builder's id. That happens if the shared call received another id after newBuilder took
         * its snapshot. An empty shared id, as after clear, accepts any id.
         */
        public Call build() {
            Call instance = Call.getInstance();
            if (!TextUtils.isEmpty(instance.getCallId()) && !instance.getCallId().equalsIgnoreCase(callId)) {
                throw new IllegalArgumentException("Call Id is Different call id with status " + instance.getCallId() + " - " + instance.getStatus().toString() + " , " + callId + " - " + status.toString());
            }
            // The temporary Call only carries the values; publish copies them onto the shared
            // instance and notifies its observers, and that shared instance is what build returns.
            return instance.publish(new Call()
                    .setType(this.type)
                    .setProfileImageURL(this.profileImageURL)
                    .setAccessToken(this.accessToken)
                    .setCallWith(this.callWith)
                    .setCallId(this.callId)
                    .setCallFor(this.callFor)
                    .setStatus(this.status)
                    .setDuration(this.duration)
                    .setTimeStamp(this.timeStamp)
                    .setDoctorEnd(doctorEnd));
        }
    }

    public enum Type {
        IN("in", "Incoming"),
        OUT("out", "Outgoing");
        final String type;
        final String message;

        Type(String type, String message) {
            this.type = type;
            this.message = message;
        }

        public String toString() {
            return type;
        }

        public String getType() {
            return type;
        }

        /**
         * Case-insensitive lookup by code; unknown or null input falls back to IN, so "OUT" gives
         * OUT and "x" gives IN.
         */
        public static Type getType(String type) {
            for (Type msgType : Type.values()) {
                if (msgType.getType().equalsIgnoreCase(type)) {
                    return msgType;
                }
            }
            return IN;
        }

        public String getMessage() {
            return message;
        }

    }

    public enum Status {
        NONE(0, "None"),
        START(1, "Calling"),
        RINGING(2, "Ringing"),
        IGNORE(3, "Ignored"),
        ACCEPT(4, "Accept"),
        CANCEL(5, "Cancel"),
        DECLINE(6, "Decline"),
        ENGAGE(7, "Engage"),
        END(8, "End");
        final int status;
        final String message;

        Status(int status, String message) {
            this.status = status;
            this.message = message;
        }

        public String toString() {
            return String.valueOf(status);
        }

        public int getStatus() {
            return status;
        }

        /**
         * Linear search by numeric code; a code outside 0 to 8, such as 9, falls back to NONE.
         */
        public static Status getStatus(int value) {
            for (Status status : Status.values()) {
                if (status.getStatus() == value) {
                    return status;
                }
            }
            return NONE;
        }

        public String getMessage() {
            return message;
        }
    }

}
