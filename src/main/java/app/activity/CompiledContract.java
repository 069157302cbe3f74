package app.activity;

import android.content.Context;
import android.content.Intent;
import androidx.activity.result.contract.ActivityResultContract;

/**
 * Binding: androidx's ActivityResultContract with its members under their compiled names: F is
 * createIntent, i0 is parseResult (the intent first).
 */
public abstract class CompiledContract extends ActivityResultContract<Object, Object> {
    public abstract Intent F(Context context, Object input);

    public abstract Object i0(Intent intent, int resultCode);

    @Override
    public final Intent createIntent(Context context, Object input) {
        return F(context, input);
    }

    @Override
    public final Object parseResult(int resultCode, Intent intent) {
        return i0(intent, resultCode);
    }
}
