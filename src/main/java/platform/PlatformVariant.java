package platform;

/** Which of two platform implementations applies: 0 from API 28 on, 1 below. */
public final class PlatformVariant {
    public final int variant;

    public PlatformVariant(int variant) {
        this.variant = variant;
    }
}
