package app.reply;

/** Stand-in for the sqflite plugin's method call result (the Flutter plugin is not served). */
public interface ResultWrapper {
    void success(Object result);
}
