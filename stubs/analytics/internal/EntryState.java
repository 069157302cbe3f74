package analytics.internal;

/** Stand-in for the measurement library's entry states (Firebase measurement is not served). */
public enum EntryState { UNSET, GRANTED, DENIED, DEFAULT }
