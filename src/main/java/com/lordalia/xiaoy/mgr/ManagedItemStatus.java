/*
 * Maps a row's status and control integers to one state. Rules are checked top to bottom and the
 * first match wins.
 */
package com.lordalia.xiaoy.mgr;

/**
 * State of a download row, from the STATUS and CONTROL columns of the download provider (the
 * codes of the platform's download provider: 190 pending, 192 running, 193 paused, 194-196
 * waiting for retry/network/Wi-Fi, 200 success, 490 cancelled, 400 and up failed; CONTROL 1 paused).
 */
public enum ManagedItemStatus {
    WAITING, DOWNLOADING, PAUSED, NETWORKERROR, DOWNLOADERROR, COMPLETED, DELETED;

    public static ManagedItemStatus from(int status, int control) {
        // Cancellation must be checked before the 400-and-up rule, otherwise 490 would map to
        // DOWNLOADERROR.
        if (status == 490) {
            return DELETED;
        }
        if (status >= 400) {
            return DOWNLOADERROR;
        }
        if (status == 200) {
            return COMPLETED;
        }
        // A control value of 1 wins over every running or waiting code below it. For example,
        // status 192 with control 1 gives PAUSED, not DOWNLOADING.
        if (control == 1 || status == 193) {
            return PAUSED;
        }
        if (status == 192) {
            return DOWNLOADING;
        }
        if (status == 194 || status == 195 || status == 196) {
            return NETWORKERROR;
        }
        // Any code not matched above, such as 190, ends here as WAITING.
        return WAITING;
    }
}
