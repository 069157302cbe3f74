// Stand-in for the fragment library's FragmentLifecycleCallbacksHolder (package-private in the
// served library): a registered callback and whether it wants the events of nested fragments.
package q2;

public final class I_2 {
    public final Object a;
    public final boolean b;

    public I_2(Object callback, boolean recursive) {
        this.a = callback;
        this.b = recursive;
    }
}
