/*
 * Serves as an abstract base that only marks subclasses as raw-typed Comparable; it declares no
 * members of its own.
 */
package app.sticker.config;

public abstract class ComparableConfig
  implements Comparable {

}
