/*
 * Applies editor actions to design blocks through the engine's block API. Each handler instance is
 * bound to one action kind by the integer passed at construction. Invoking it casts the incoming
 * action to the class that kind expects, then changes effects, blur, stacking order or deletion on
 * the action's design block. Most branches end by recording one undo step on the engine's editor
 * API. Suspending block API calls run through runBlocking on the calling thread, and each is
 * followed by a request to render pending changes.
 */
package app.editor.filter

import app.functions.ActionHandler
import app.asset.FilterModes
import app.assets.getMetaOrDefault
import app.assets.getMetaValue
import app.assets.getUri
import app.coroutine2.BlockOps
import app.editor.EmptyAction
import app.editor.OnBackwardNonSelected
import app.editor.OnDeleteNonSelected
import app.editor.OnDuplicateNonSelected
import app.editor.OnForwardNonSelected
import app.editor.OnReplaceBlurEffect
import app.editor.OnReplaceColorFilter
import app.editor.OnReplaceFxEffect
import app.effects.BlockKindRegistry
import app.scene.assets.EffectKind
import app.scene.assets.EffectType
import app.scene.assets.EngineInstance
import app.scene.assets.KindSets
import app.state2.EffectCategory
import app.text.StringUtils
import app.blocks.BlockActions
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.runBlocking
import ly.img.engine.RGBAColor
import ui.widgets.EditorHolder

/**
 * The kind value stays fixed for the life of the handler; 0 to 6 select specific branches and any
 * other value falls to the bring-forward branch.
 */
class BlockEditHandler(
    @JvmField val editor: EditorHolder,
    @JvmField val kind: Int,
) : Lambda<Any?>(1), ActionHandler {
    /**
     * Every branch returns Unit; an action whose class does not match the handler's kind throws
     * ClassCastException at the cast.
     */
    override fun invoke(action: Any?): Any? {
        when (kind) {
            0 -> {
                val OnReplaceColorFilter = action as OnReplaceColorFilter
                val blockApi = EditorAccess.engineOf(editor).blockApi
                // Collects the effect kinds to clear before the new filter is applied; the whole
                // list is built before any removal starts.
                val types = KindSets.effectKinds as Set<EffectKind>
                val filtered = mutableListOf<EffectKind>()
                val assetSourceType = OnReplaceColorFilter.assetSourceType
                for (element in types) {
                    val matches = when {
                        element == EffectType.lutFilter -> assetSourceType !== FilterModes.lutSource.value
                        element == EffectType.duotoneFilter -> assetSourceType !== FilterModes.filterSource.value
                        else -> BlockKindRegistry.kindOf(element) == EffectCategory.Filter
                    }
                    if (matches) {
                        filtered.add(element)
                    }
                }
                val block = OnReplaceColorFilter.designBlock
                // Each collected kind is stripped from the block, so with a null asset the action
                // only clears filters and still records an undo step.
                for (effectType in filtered) {
                    BlockOps.removeEffects(blockApi, block, effectType)
                }
                val asset = OnReplaceColorFilter.asset
                if (asset != null) {
                    when {
                        // The asset source decides which effect is created; a source equal to
                        // neither mode creates nothing after the removals.
                        assetSourceType === FilterModes.filterSource.value -> {
                            val newEffectId = BlockOps.replaceEffect(blockApi, block, EffectType.duotoneFilter)
                            // parseColor reads the hex string from metadata into a packed ARGB
                            // int; a missing key fails at the non-null assertion, and an
                            // unparseable string throws IllegalArgumentException.
                            val darkColor = android.graphics.Color.parseColor(asset.getMetaValue("darkColor")!!)
                            // Each 0–255 channel is scaled to 0–1 for RGBAColor; for example
                            // "#FF8000" gives red 1.0, green about 0.502, blue 0.0 and alpha 1.0,
                            // since a six-digit colour is parsed as opaque.
                            val rgbColor = RGBAColor(
                                android.graphics.Color.red(darkColor) / 255.0f,
                                android.graphics.Color.green(darkColor) / 255.0f,
                                android.graphics.Color.blue(darkColor) / 255.0f,
                                android.graphics.Color.alpha(darkColor) / 255.0f,
                            )
                            blockApi.setColorProperty(newEffectId, "//ly.img.ubq/effect/duotone_filter/darkColor", rgbColor)
                            // Duotone intensity defaults to 0 when the metadata lacks it, while
                            // the LUT branch below defaults to 1; a non-numeric value throws
                            // NumberFormatException.
                            val intensity = asset.getMetaOrDefault("intensity", "0")
                                .toFloat()
                            blockApi.setFloatProperty(intensity, newEffectId, "//ly.img.ubq/effect/duotone_filter/intensity")
                            val lightColor = android.graphics.Color.parseColor(asset.getMetaValue("lightColor")!!)
                            val rgbColor2 = RGBAColor(
                                android.graphics.Color.red(lightColor) / 255.0f,
                                android.graphics.Color.green(lightColor) / 255.0f,
                                android.graphics.Color.blue(lightColor) / 255.0f,
                                android.graphics.Color.alpha(lightColor) / 255.0f,
                            )
                            blockApi.setColorProperty(newEffectId, "//ly.img.ubq/effect/duotone_filter/lightColor", rgbColor2)
                        }
                        assetSourceType === FilterModes.lutSource.value -> {
                            val newEffectId = BlockOps.replaceEffect(blockApi, block, EffectType.lutFilter)
                            val verticalTileCount =
                                asset.getMetaValue("verticalTileCount")?.toInt()
                            val horizontalTileCount =
                                asset.getMetaValue("horizontalTileCount")?.toInt()
                            // A missing tile count falls back to the other axis, then to 5
                            val horizontal = horizontalTileCount ?: verticalTileCount ?: 5
                            // For example, a vertical count of 8 with no horizontal count sets
                            // both axes to 8. With neither present, both become 5, and a
                            // non-integer string throws NumberFormatException at toInt.
                            val vertical = verticalTileCount ?: horizontalTileCount ?: 5
                            val intensity2 = asset.getMetaOrDefault("intensity", "1")
                                .toFloat()
                            blockApi.setFloatProperty(intensity2, newEffectId, "//ly.img.ubq/effect/lut_filter/intensity")
                            // The LUT image location comes from the asset's URI rather than from
                            // its metadata.
                            blockApi.setKeyedValue("//ly.img.ubq/effect/lut_filter/lutFileURI", newEffectId, asset.getUri())
                            blockApi.setIntPropertyByName(newEffectId, horizontal, "//ly.img.ubq/effect/lut_filter/horizontalTileCount")
                            blockApi.setIntPropertyByName(newEffectId, vertical, "//ly.img.ubq/effect/lut_filter/verticalTileCount")
                        }
                    }
                }
                // Recorded after all removals and property writes, so the whole filter swap is
                // undone as a single step.
                EditorAccess.engineOf(editor).editorApi.addUndoStep()
                return Unit
            }
            1 -> {
                val OnReplaceFxEffect = action as OnReplaceFxEffect
                val blockApi = EditorAccess.engineOf(editor).blockApi
                val types = KindSets.effectKinds as Set<EffectKind>
                val block = OnReplaceFxEffect.designBlock
                val effectType = OnReplaceFxEffect.effect
                // Removes every effect in the FxEffect category except the requested one, then
                // replaceEffect installs it; a null effect therefore just clears all fx effects
                // from the block.
                for (element in types) {
                    if (effectType != element && BlockKindRegistry.kindOf(element) == EffectCategory.FxEffect) {
                        BlockOps.removeEffects(blockApi, block, element)
                    }
                }
                if (effectType != null) {
                    BlockOps.replaceEffect(blockApi, block, effectType)
                }
                EditorAccess.engineOf(editor).editorApi.addUndoStep()
                return Unit
            }
            2 -> {
                val OnReplaceBlurEffect = action as OnReplaceBlurEffect
                val blockApi = EditorAccess.engineOf(editor).blockApi
                val block = OnReplaceBlurEffect.designBlock
                // Only a block that supports blur is asked for its current blur block; otherwise
                // existingBlurBlock stays null and a new blur is created when an effect is given.
                val hasOrIsBlur = runBlocking(EmptyCoroutineContext) { blockApi.supportsBlur(block) }
                EngineInstance.postPendingRender(blockApi.engine)
                val block2 = if (hasOrIsBlur) blockApi.getBlockState(block) else null
                // -1 means no blur block is attached
                val existingBlurBlock = if (block2 == -1) null else block2
                val effect = OnReplaceBlurEffect.effect
                // A null effect turns blur off but leaves any attached blur block in place.
                if (effect == null) {
                    runBlocking { blockApi.setBlurEnabled(block, false) }
                    EngineInstance.postPendingRender(blockApi.engine)
                } else {
                    val blurBlock: Int
                    // An existing blur block is reused only when its string value matches the
                    // requested effect's path; otherwise a new blur of that effect is created.
                    if (existingBlurBlock == null || !StringUtils.matches(blockApi.getStringValue(existingBlurBlock), effect.path, false)) {
                        val newBlurId = runBlocking(EmptyCoroutineContext) { blockApi.createBlur(effect) }
                        EngineInstance.postPendingRender(blockApi.engine)
                        // The new blur is attached before the old one is deleted, so the block
                        // already points at the replacement when the previous blur block is
                        // destroyed.
                        runBlocking { blockApi.setBlur(block, newBlurId) }
                        EngineInstance.postPendingRender(blockApi.engine)
                        blurBlock = newBlurId
                        if (existingBlurBlock != null) {
                            blockApi.deleteBlock(existingBlurBlock)
                        }
                    } else {
                        blurBlock = existingBlurBlock
                    }
                    // Blur is enabled on both the reused and the newly created path, because the
                    // null-effect branch above may have disabled it earlier.
                    runBlocking { blockApi.setBlurEnabled(block, true) }
                    EngineInstance.postPendingRender(blockApi.engine)
                }
                EditorAccess.engineOf(editor).editorApi.addUndoStep()
                return Unit
            }
            3 -> {
                // Performs no edit and only records an undo step for the current engine state.
                action as EmptyAction
                EditorAccess.engineOf(editor).editorApi.addUndoStep()
                return Unit
            }
            4 -> {
                val OnDeleteNonSelected = action as OnDeleteNonSelected
                // Deletion is handed to BlockActions along with the engine; unlike the other
                // branches, no undo step is added here.
                BlockActions.delete(OnDeleteNonSelected.block, EditorAccess.engineOf(editor))
                return Unit
            }
            5 -> {
                val OnDuplicateNonSelected = action as OnDuplicateNonSelected
                EditorAccess.engineOf(editor).blockApi.getBlockType(OnDuplicateNonSelected.block)
                EditorAccess.engineOf(editor).editorApi.addUndoStep()
                return Unit
            }
            6 -> {
                val OnBackwardNonSelected = action as OnBackwardNonSelected
                val blockApi = EditorAccess.engineOf(editor).blockApi
                val block = OnBackwardNonSelected.block
                // The reorder runs synchronously through runBlocking, then a pending render is
                // posted and an undo step records the new order.
                runBlocking { blockApi.sendBackward(block) }
                EngineInstance.postPendingRender(blockApi.engine)
                EditorAccess.engineOf(editor).editorApi.addUndoStep()
                return Unit
            }
            else -> {
                // Reached for any kind other than 0 through 6, so an unexpected kind value is
                // treated as bring-forward and casts the action accordingly.
                val OnForwardNonSelected = action as OnForwardNonSelected
                val blockApi = EditorAccess.engineOf(editor).blockApi
                val block = OnForwardNonSelected.block
                runBlocking { blockApi.bringForward(block) }
                EngineInstance.postPendingRender(blockApi.engine)
                EditorAccess.engineOf(editor).editorApi.addUndoStep()
                return Unit
            }
        }
    }
}
