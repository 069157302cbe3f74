package app.fill;

import org.jetbrains.annotations.NotNull;

public abstract class FillDefaults
{
  /**
   * Single shared NoneFill. Compare against it by reference.
   */
  @NotNull
  public static final NoneFill EMPTY = new NoneFill();
}
