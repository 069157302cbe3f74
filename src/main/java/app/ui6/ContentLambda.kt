/*
 * Provides four shared composable lambdas that take a Composer and changed flags. EMPTY renders
 * nothing, while PREVIEW, PHOTO and CACHED each render one icon labelled with a string resource.
 * renderContent branches on kind, and every branch first checks whether the composer may skip the
 * group.
 */
package app.ui6

import app.common.CommonKt
import app.swipe.ComposeFunction1
import app.ui.compose.Composer
import app.ui.compose.ComposerImpl
import app.ui.compose.isSkipping
import app.ui.res.StringResources
import app.ui5.ComposerKt4
import app.util3.CachedIcons
import kotlin.jvm.internal.Lambda

class ContentLambda(val kind: Int) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    fun renderContent(c: Composer?, i: Int) {
        when (kind) {
            0 -> {
                // In kind 0 the group is skipped when allowed, and the method returns either way
                // because there is nothing to draw.
                if ((i and 0xb) == 2) {
                    val composer = c as ComposerImpl
                    if (composer.isSkipping()) {
                        composer.skipToGroupEnd()
                    }
                }
                return
            }
            1 -> {
                // The group is skipped only when the bits picked by 0xb equal exactly 2 and the
                // composer is skipping; flags 2 or 6 qualify, while 3 or 10 do not.
                if ((i and 0xb) == 2) {
                    val composer = c as ComposerImpl
                    if (composer.isSkipping()) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                // The label text is resolved with the same composer that renders the icon.
                ComposeFunction1.icon(ComposerKt4.previewIcon(), StringResources.stringResource(2131886645, c), null, 0L, c, 0, 12
                )
            }
            2 -> {
                if ((i and 0xb) == 2) {
                    val composer = c as ComposerImpl
                    if (composer.isSkipping()) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                ComposeFunction1.icon(CommonKt.photoIcon(), StringResources.stringResource(2131886589, c), null, 0L, c, 0, 12
                )
            }

            else -> {
                if ((i and 0xb) == 2) {
                    val composer = c as ComposerImpl
                    if (composer.isSkipping()) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                // Reached for kind 3 and for any kind outside 0 to 2.
                ComposeFunction1.icon(CachedIcons.cachedIcon(), StringResources.stringResource(2131886608, c), null, 0L, c, 0, 12
                )
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        renderContent(p1 as Composer?, (p2 as Number).toInt())
        return Unit
    }

    /**
     * One shared instance per kind, so callers reuse the same lambda objects instead of creating
     * new ones.
     */
    companion object {
        @JvmField
        val EMPTY = ContentLambda(0)

        @JvmField
        val PREVIEW = ContentLambda(1)

        @JvmField
        val PHOTO = ContentLambda(2)

        @JvmField
        val CACHED = ContentLambda(3)
    }
}
