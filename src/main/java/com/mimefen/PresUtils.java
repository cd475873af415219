/*
 * Maps a status string, or a pair of deleted and discontinued flags, to one of three status words,
 * comparing strings without regard to case.
 */
package com.mimefen;

public class PresUtils {
    public static final String DELETED = "deleted";
    public static final String DISCONTINUE = "discontinue";
    public static final String CONTINUE = "continue";

    /**
     * A null status gives false, because equalsIgnoreCase is called on the constant.
     */
    public static boolean isDeleted(String status) {
        if (DELETED.equalsIgnoreCase(status)) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isDiscontinued(String status) {
        if(DISCONTINUE.equalsIgnoreCase(status)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Any nonzero value counts as set, and deleted takes precedence over discontinue: (1, 1) gives
     * deleted, (0, 5) gives discontinue and (0, 0) gives continue.
     */
    public static String getStatus(int deleted, int discontinue) {
        boolean bDeleted = false;
        boolean bdiscontinued = false;

        if (deleted != 0) bDeleted = true;
        if (discontinue != 0) bdiscontinued = true;
        if (bDeleted) return DELETED; //To support Deleted

        if (bdiscontinued) return DISCONTINUE;

        if (bDeleted && bdiscontinued) return DELETED;
        else return CONTINUE;
    }

    /**
     * Uses the same precedence as the int version: deleted wins, then discontinue, otherwise
     * continue.
     */
    public static String getStatus(boolean deleted, boolean discontinue) {

        if (deleted == true) return DELETED;
        if (discontinue == true) return DISCONTINUE;
        if (deleted && discontinue) return DELETED;
        else return CONTINUE;
    }
}
