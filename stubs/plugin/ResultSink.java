// Stand-in for the sqflite plugin's operation result (the plugin is not served): the payload of a success, or an SQLite error's message and details.
package plugin;

import java.io.Serializable;
import java.util.HashMap;

public interface ResultSink {
    void setPayload(Serializable payload);

    void setSqliteError(HashMap details, String message);
}
