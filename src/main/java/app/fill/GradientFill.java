/*
 * Describes a colour source that is also defined by a list of colour stops; the linear, radial and
 * conical fills implement it.
 */
package app.fill;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface GradientFill
  extends ColorSource {

  @NotNull
  List
  getColorStops();

}
