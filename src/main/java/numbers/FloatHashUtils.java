package numbers;

import app.channel.io.ReplySender;

/** Binding (README, "Runtime names"): a data class's hash step for a float field, under the name that StepInfo's hash calls. */
public final class FloatHashUtils {
    private FloatHashUtils() {
    }

    public static int hashStep(float value, int hash, int multiplier) {
        return ReplySender.mixFloatHash(value, hash, multiplier);
    }
}
