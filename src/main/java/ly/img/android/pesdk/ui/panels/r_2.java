package ly.img.android.pesdk.ui.panels;

/**
 * Time and PCM sample position at a sample rate (the audio export's feeder): j gives the sample
 * position of a time in nanoseconds, p the time in nanoseconds of a sample position.
 */
public final class r_2 {

    private r_2() {
    }

    public static long j(long timeNs, int sampleRate) {
        return timeNs * sampleRate / 1_000_000_000L;
    }

    public static long p(long samplePosition, int sampleRate) {
        return samplePosition * 1_000_000_000L / sampleRate;
    }
}
