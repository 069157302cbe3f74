package app.upload.asset;

import androidx.activity.result.contract.ActivityResultContract;
import kotlin.jvm.functions.Function2;

/**
 * Asks the editor's screen to launch an activity-result contract with its input; the result comes
 * back as an OnLaunchContractResult that runs onResult with the editor scope and the result.
 */
public final class LaunchContract implements Action {
    public final ActivityResultContract contract;
    public final Object input;
    public final Function2 onResult;

    public LaunchContract(ActivityResultContract contract, Object input, Function2 onResult) {
        this.contract = contract;
        this.input = input;
        this.onResult = onResult;
    }
}
