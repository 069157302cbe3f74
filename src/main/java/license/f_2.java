package license;

/** The settings modes under the name that the configuration reads them by (one enum: {@link SettingsMode}). */
public final class f_2 {
    public static final SettingsMode PESDK = SettingsMode.PESDK;
    public static final SettingsMode VESDK = SettingsMode.VESDK;

    private f_2() {
    }
}
