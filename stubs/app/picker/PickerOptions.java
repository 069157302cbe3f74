// Stand-in for the Flutter image picker plugin's general options (the plugin is not served): how many images a pick may return, null for no limit of its own.
package app.picker;

public final class PickerOptions {
    private final Long limit;

    public PickerOptions(Long limit) {
        this.limit = limit;
    }

    public Long getLimit() {
        return limit;
    }
}
