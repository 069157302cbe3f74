package app.fill;

import org.jetbrains.annotations.NotNull;

public abstract class FillDefaults
{
  /**
   * Single shared NoneFill. Compare against it by reference.
   */
  @NotNull
  public static final NoneFill EMPTY = new NoneFill();

  /** The same NoneFill under the name that the dock's buttons read it by (DockComposables). */
  @NotNull
  public static final NoneFill NONE = EMPTY;
}
