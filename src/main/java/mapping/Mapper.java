package mapping;

/** Arch core's Function under its compiled name. */
public interface Mapper extends androidx.arch.core.util.Function<Object, Object> {
}
