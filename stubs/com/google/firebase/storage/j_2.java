package com.google.firebase.storage;

/** Stand-in for Firebase Storage's StorageException (firebase-storage is not served): a failed operation and its HTTP code. */
public class j_2 extends Exception {
    public final int httpResultCode;

    private j_2(int httpResultCode, Throwable cause) {
        super(httpResultCode == 0 ? "An unknown error occurred, please check the HTTP result code and inner exception for server response." : "The operation failed with HTTP code " + httpResultCode + ".", cause);
        this.httpResultCode = httpResultCode;
    }

    /** The exception of an operation that failed with the cause and HTTP code (0 when there was no response). */
    public static j_2 b(int httpResultCode, Throwable cause) {
        return new j_2(httpResultCode, cause);
    }
}
