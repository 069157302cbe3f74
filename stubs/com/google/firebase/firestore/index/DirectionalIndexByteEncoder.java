package com.google.firebase.firestore.index;

import com.google.protobuf.ByteString;

/**
 * Stand-in for Firestore's index byte encoder (firebase-firestore is not served): the sink an
 * index value is written to, one ordered piece at a time.
 */
public abstract class DirectionalIndexByteEncoder {
    public abstract void writeBytes(ByteString value);

    public abstract void writeString(String value);

    public abstract void writeLong(long value);

    public abstract void writeDouble(double value);
}
