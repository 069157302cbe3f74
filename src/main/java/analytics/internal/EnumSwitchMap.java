package analytics.internal;

public abstract class EnumSwitchMap {
    /**
     * Entries by index: 1 maps to 1, 3 to 2, 2 to 3, 0 to 4; others stay 0. Each store is wrapped
     * so NoSuchFieldError cannot stop class setup.
     */
    public static final int[] $SwitchMap$analytics$internal$EntryState = new int[EntryState.values().length];

    static {
        try {
            $SwitchMap$analytics$internal$EntryState[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$analytics$internal$EntryState[3] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$analytics$internal$EntryState[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$analytics$internal$EntryState[0] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
