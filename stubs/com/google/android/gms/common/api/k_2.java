package com.google.android.gms.common.api;

/**
 * Stand-in for Firebase measurement's event interceptor (the library is not served): what a
 * measurement state keeps as its one interceptor, and what the many-role binding
 * android.support.v4.media.d_2 keeps as its options.
 */
public interface k_2 {
}
