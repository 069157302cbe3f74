package lazy;

/**
 * A value made on first use and kept (kotlin.Lazy), as the views' paints hold it.
 */
public interface Lazy2 extends Lc.j_2 {
}
