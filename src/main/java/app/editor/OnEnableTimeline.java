/*
 * A data-free editor action; INSTANCE is a shared value, compared by identity.
 */
package app.editor;

public final class OnEnableTimeline implements EditorAction2 {
   public static final OnEnableTimeline INSTANCE = new OnEnableTimeline();
}
