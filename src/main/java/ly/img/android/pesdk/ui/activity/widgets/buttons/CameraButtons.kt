package ly.img.android.pesdk.ui.activity.widgets.buttons

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageButton
import android.widget.ToggleButton

/** The camera screen's button that takes the picture. */
open class ShutterButton(context: Context, attrs: AttributeSet?) : ImageButton(context, attrs)

/** The camera screen's button that opens the photo roll. */
open class GalleryButton(context: Context, attrs: AttributeSet?) : ImageButton(context, attrs)

/** The camera screen's toggle that opens and closes the filter list. */
open class ExpandToggleButton(context: Context, attrs: AttributeSet?) : ToggleButton(context, attrs)
