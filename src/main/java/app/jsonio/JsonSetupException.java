package app.jsonio;

import com.google.gson.JsonParseException;

/**
 * Gson's {@code JsonIOException} (final in Gson, so this one extends its served parent): a type
 * that Gson can't set up for reading or writing.
 */
public class JsonSetupException extends JsonParseException {
    public JsonSetupException(String message) {
        super(message);
    }
}
