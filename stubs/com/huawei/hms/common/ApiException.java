// Stand-in for the HMS SDK, not the real SDK: see the README.
package com.huawei.hms.common;

/**
 * A failed call: a status code (GameServer holds the stand-in's codes) and a message.
 */
public class ApiException extends Exception {
    private final int statusCode;

    public ApiException(int statusCode, String message) {
        super(message);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
