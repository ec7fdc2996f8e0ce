/*
 * Stand-in for Play services' Status: the status code and message an API call reports.
 */
package com.google.android.gms.common.api;

import android.app.PendingIntent;

public final class Status {
    private final int statusCode;

    /** Only the code is kept; message, resolution intent and connection result are not read here. */
    public Status(int statusCode, String statusMessage, PendingIntent resolution, Object connectionResult) {
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
