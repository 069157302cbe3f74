package Lc;

/** Binding: kotlin.Lazy under Lc.j_2, as the library's panel holders keep it (lazy.Lazy2 is one). */
public interface j_2 extends kotlin.Lazy<Object> {
}
