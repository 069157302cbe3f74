package bc;

/**
 * Three values kept together: for a licence check (SdkUtils.validateLicense) the validator, whether
 * the licence is valid, and the message of a refusal.
 */
public final class A_2 {
    public Object a;
    public Object b;
    public Object c;

    public A_2() {
    }

    public A_2(Object a, Object b, Object c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
