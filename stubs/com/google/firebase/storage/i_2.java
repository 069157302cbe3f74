package com.google.firebase.storage;

import java.util.List;

/**
 * Stand-in for Firebase Storage's ListResult (firebase-storage is not served): one page of a
 * listing, its items (a), its prefixes (b) and the token of the next page (c, null on the last).
 */
public class i_2 {
    public final List a;
    public final List b;
    public final String c;

    public i_2(String pageToken, List items, List prefixes) {
        this.c = pageToken;
        this.a = items;
        this.b = prefixes;
    }
}
