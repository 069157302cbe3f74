/*
 * Supplies a do-nothing callback, which AudioCallback passes to ColorOptions.
 */
package audio

class UnitFunction : () -> Unit {
  companion object { val instance = UnitFunction() }
  override fun invoke() {}
}
