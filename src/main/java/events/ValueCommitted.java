package events;

/** Sent when a slider's drag ends on a value other than the stored one (app.lambda.SwitchLambda, kind 17). */
public final class ValueCommitted {
    public static final ValueCommitted INSTANCE = new ValueCommitted();

    private ValueCommitted() {
    }
}
