/*
 * Kind 0 returns the lazy value's asset source; other kinds return it as a Panel.
 */
package app.editor

import app.ui.Panel

class LazyPanelGetter(
  private val lazyValue: Lazy<*>,
  private val kind: Int,
) : () -> Any? {
  override fun invoke(): Any? =
    if (kind == 0) (lazyValue.value as AssetSourceInfo).assetSource else lazyValue.value as Panel
}
