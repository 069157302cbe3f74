package com.google.firebase.firestore.model;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Firestore's slash-separated resource path (firebase-firestore is not served). */
public final class ResourcePath {
    private final List<String> parts;

    private ResourcePath(List<String> parts) {
        this.parts = parts;
    }

    /** Splits the path at '/', dropping empty segments; "//" is refused. */
    public static ResourcePath fromString(String path) {
        if (path.contains("//")) {
            throw new IllegalArgumentException("Invalid path (" + path + "). Paths must not contain // in them.");
        }
        List<String> parts = new ArrayList<>();
        for (String part : path.split("/")) {
            if (!part.isEmpty()) parts.add(part);
        }
        return new ResourcePath(parts);
    }

    public String getSegment(int index) { return parts.get(index); }

    public int length() { return parts.size(); }
}
