package settings;

import analytics.internal.TaskSupplier;

import org.json.JSONObject;

/**
 * Stand-in for the crash reporter's settings parser (the library is not served): settings from
 * their JSON, with the clock that dates them.
 */
public interface SettingsProvider {
    SessionSettings parseSettings(TaskSupplier clock, JSONObject json);
}
