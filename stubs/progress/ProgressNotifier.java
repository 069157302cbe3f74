package progress;

import android.content.Context;

import options.IntOption;

/**
 * Stand-in for a library helper of the program that the image picker builds with
 * new ProgressNotifier(kind, context, option) (the picker plugin is not served): the kind, the
 * context and the option.
 */
public class ProgressNotifier {
  public final int kind;
  public final Context context;
  public final IntOption option;
  /** The pending call that the pick answers, once one is made. */
  public Object holder;

  public ProgressNotifier(int kind, Context context, IntOption option) {
    this.kind = kind;
    this.context = context;
    this.option = option;
  }
}
