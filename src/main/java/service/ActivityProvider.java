package service;

/** Provides the activity that ShareHandler kind 0 works for (its second slot). */
public interface ActivityProvider {
}
