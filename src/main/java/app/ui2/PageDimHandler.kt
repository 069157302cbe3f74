/*
 * Handles one engine result chosen by kind. For kind 0 the argument is a block id: page dimming is
 * turned off, a flag is set on that block, its fill is disabled and the top page outline is
 * hidden, in that order. For any other kind the argument must be a Throwable, and an error
 * recovery action is launched.
 */
package app.ui2

import app.scene.assets.EngineInstance
import app.util.AppUtils as PageUtils
import engine.nativecalls.ErrorRecoveryLambda
import kotlin.jvm.internal.Lambda

class PageDimHandler(
   val kind: Int,
   val controller: EngineInstance
) : Lambda<Unit>(1), (Any) -> Unit {

   override fun invoke(it: Any) {
      when (kind) {
         0 -> {
            val blockId = (it as Number).toInt()
            controller.editorApi.setSettingBoolean("ubq://page/dimOutOfPageAreas", false)
            controller.blockApi.setFlagValue(blockId, true)
            controller.blockApi.setStringFlag(blockId, "fill/enabled", false)
            PageUtils.setTopPageOutlineVisible(controller, false)
         }

         else -> {
            it as Throwable
            controller.launchAction(ErrorRecoveryLambda(controller, null))
         }
      }
   }
}
