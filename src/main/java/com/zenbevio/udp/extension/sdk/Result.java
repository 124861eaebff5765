package com.zenbevio.udp.extension.sdk;

/**
 * The outcome of a failed call: the store's status code and, where it gave one, its message.
 */
public class Result {
    private int code;
    private String message;

    public Result(int code) {
        this.code = code;
    }

    public Result(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
