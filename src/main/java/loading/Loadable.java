package loading;

/** A media period that loads and asks to go on loading. */
public interface Loadable {
}
