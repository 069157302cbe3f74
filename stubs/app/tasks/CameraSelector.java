// Stand-in for CameraX's media spec (CameraX is not served): the recorder's output format, here the default one.
package app.tasks;

public final class CameraSelector {
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        public CameraSelector build() {
            return new CameraSelector();
        }
    }
}
