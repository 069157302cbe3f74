/*
 * Runs the in-app camera screen. onCreate sets up the state handler and theme, binds the views,
 * registers numbered click listeners, and prepares the intensity slider and the filter list.
 * onResume creates a new RenderSurface and posts a start runnable to the camera view;
 * restartCamera queues a restart task on the shared CameraController, attaches the preview,
 * reapplies the stored flash mode and registers this activity as the listener; onPause reverses
 * the listener registration. A captured or picked image goes through handleResultUri, which either
 * opens the editor with request code 2 or saves the image in the background, and an editor result
 * is passed back before the activity finishes. Filter clicks and slider moves write to
 * FilterSettings and push the hideTimer back by 3000 ms.
 */
package ly.img.android.pesdk.ui.activity

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.util.Size
import android.view.View
import android.widget.TextView
import android.widget.Toast
import android.widget.ToggleButton
import androidx.camera.core.CameraSelector
import cameracontrol.CameraController
import cameracontrol.CameraListener
import cameracontrol.CameraReadyListener
import cameracontrol.CameraRunnable
import app.camera2.CameraPreviewView as RenderSurface
import camera.CameraFacing
import camera.FlashMode
import app.activity.DispatchingFunction as CameraRestartTask
import app.adapters.SwitchLambda as CameraCaptureTask
import analytics.internal.DispatchRunnable as CameraStartRunnable
import app.editor.actions.CameraClickListener
import app.editor.actions.EditorActivity2
import editor.EditorBuilder
import app.editor.actions.PanelCallback
import app.editor.actions.ResultSavingTask
import app.filter.FilterBase
import app.filter.PanelOpenState
import insets.InsetsListener
import launcher.ResultLauncher
import ui.listeners.CheckedChangeListener as CameraCheckListener
import ly.img.android.acs.CameraView
import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.backend.model.state.AssetConfig
import ly.img.android.pesdk.backend.model.state.CameraSettings
import ly.img.android.pesdk.backend.model.state.CameraState
import ly.img.android.pesdk.backend.model.state.FilterSettings
import ly.img.android.pesdk.backend.model.state.LoadSettings
import ly.img.android.pesdk.ui.R
import ly.img.android.pesdk.ui.activity.widgets.buttons.ExpandToggleButton
import ly.img.android.pesdk.ui.activity.widgets.buttons.GalleryButton
import ly.img.android.pesdk.ui.activity.widgets.buttons.ShutterButton
import ly.img.android.pesdk.ui.adapter.AdapterItem
import ly.img.android.pesdk.ui.adapter.FilterItemListAdapter
import ly.img.android.pesdk.ui.adapter.dataChanged
import ly.img.android.pesdk.ui.adapter.dataHolder
import ly.img.android.pesdk.ui.adapter.refresh
import ly.img.android.pesdk.ui.adapter.setData
import ly.img.android.pesdk.ui.adapter.ItemClickListener
import ly.img.android.pesdk.ui.model.state.UiConfigFilter
import ly.img.android.pesdk.ui.model.state.UiConfigTheme
import ly.img.android.pesdk.ui.panels.item.NamedItem
import ly.img.android.pesdk.ui.widgets.ExpandableView
import ly.img.android.pesdk.ui.widgets.HorizontalListView
import ly.img.android.pesdk.ui.widgets.ImageSourceView
import ly.img.android.pesdk.ui.widgets.SeekListener
import ly.img.android.pesdk.ui.widgets.SeekSlider
import ly.img.android.pesdk.utils.ThreadUtils
import metadata.MetaDataUtils
import app.panel.PermissionUtils
import license.AppContext
import sdk.Feature
import sdk.Product
import sdk.hasFeature
import pipette.PipetteController
import tasks.listeners
import ly.img.android.pesdk.utils.EnumListener
import viewinsets.WindowInsetsHelper

/**
 * This activity shows the preview for the in app camera and is used
 * to take the image and to modify it with the provided filter.
 */
open class CameraPreviewActivity : EditorActivity2(), ItemClickListener,
    CameraListener, CameraReadyListener, SeekListener {

    /**
     * A new surface is created on each onResume; restartCamera returns early while this is null.
     */
    private var preview: RenderSurface? = null
    /**
     * This is bound in onCreate; onResume, restartCamera and onPause do nothing with the camera
     * view while it is null.
     */
    private var cameraView: CameraView? = null
    /**
     * Besides the click handler, setFlashMode uses this view's message queue to post a
     * CameraRunnable to the UI thread.
     */
    private var switchButton: View? = null
    private var statusText: TextView? = null
    private var placeholderView: ImageSourceView? = null
    private var filterList: HorizontalListView? = null
    var expandableView: ExpandableView? = null
    /**
     * Range 0..1 with 255 steps, and its value mirrors FilterSettings.intensity through the scale
     * extension; it is null if the layout has no such view.
     */
    private var intensitySlider: SeekSlider? = null

    /**
     * NORM_PRIORITY is captured here so that onPause can reset the UI thread's priority to it.
     */
    private val threadPriority = Thread.NORM_PRIORITY

    /**
     * The state models are loaded lazily from the state handler.
     */
    val cameraState: CameraState by lazy { stateHandler.get(CameraState::class.java) }
    /**
     * Because both properties are lazy, the first access must come after initStateHandler in
     * onCreate.
     */
    val filterSettings: FilterSettings by lazy { stateHandler.get(FilterSettings::class.java) }

    /**
     * This is assigned in onCreate, and any earlier access to camera throws
     * UninitializedPropertyAccessException.
     */
    lateinit var camera: CameraController

    /**
     * Set to true at the end of restartCamera and back to false as the first step of onPause.
     */
    var isActive = false

    /**
     * This click listener is used to switch the used camera for capturing images.
     * It is using the current camera facing to invert it and restart the camera with the new config.
     */
    @Suppress("UNUSED")
    open fun onSwitchCamera(v: View?) {
        // FRONT becomes BACK; BACK and any other value become FRONT.
        cameraState.cameraFacingPref.set(
            when (cameraState.cameraFacingPref.get()) {
                CameraFacing.FRONT -> CameraFacing.BACK
                else -> CameraFacing.FRONT
            }
        )
        cameraState.setBoolean("CameraState.CAMERA_FACE_SWITCH", false)

        // The selector is chosen from the newly stored facing, so switching away from BACK
        // restarts with DEFAULT_FRONT_CAMERA.
        when (cameraState.cameraFacingPref.get()) {
            CameraFacing.FRONT -> restartCamera(CameraSelector.DEFAULT_FRONT_CAMERA)
            CameraFacing.BACK -> restartCamera(CameraSelector.DEFAULT_BACK_CAMERA)
            else -> restartCamera(CameraSelector.DEFAULT_FRONT_CAMERA)
        }
    }

    /**
     * This click listener is used to trigger the capturing of an image.
     */
    @Suppress("UNUSED")
    open fun onTakePicture(v: View?) {
        cameraState.setBoolean("CameraState.PICTURE_TAKE", false)
        // A capture is queued only while the controller has no owner. Claiming ownership first
        // means that further taps queue nothing for as long as owner stays set.
        if (camera.owner == null) {
            camera.owner = this
            synchronized(camera) {
                // The task is added under the same lock on camera that setFlashMode and
                // onToggleFlashLight use.
                camera.addTask(CameraCaptureTask(13, camera, this))
            }
        }
    }

    /**
     * This click listener is used to switch the [FlashMode] from [FlashMode.OFF] to
     * [FlashMode.AUTO] to [FlashMode.ON]
     */
    @Suppress("UNUSED")
    open fun onToggleFlashLight(v: View?) {
        val currentFlashMode = synchronized(camera) { camera.flashMode }
        // The cycle is OFF to AUTO, AUTO to ON, and ON to OFF; null or any other mode goes to ON.
        // Each branch yields the mode that the controller reports after the change, not the
        // requested one.
        val newFlashMode: FlashMode? = when (currentFlashMode) {
            FlashMode.OFF -> setFlashMode(FlashMode.AUTO)
            FlashMode.ON -> setFlashMode(FlashMode.OFF)
            FlashMode.AUTO -> setFlashMode(FlashMode.ON)
            else -> setFlashMode(FlashMode.ON)
        }

        // A null report falls back to OFF. The stored preference is what restartCamera reapplies
        // on the next start.
        cameraState.flashModePref.set(newFlashMode ?: FlashMode.OFF)
        cameraState.setBoolean("CameraState.FLASH_MODE", false)
    }

    /**
     * This assigns the mode under the camera lock. If a listener is set, it posts a CameraRunnable
     * through that listener's switchButton, and it returns the mode read back from the controller.
     * The listener must be a CameraPreviewActivity, or the cast throws ClassCastException.
     */
    private fun setFlashMode(flashMode: FlashMode): FlashMode? {
        synchronized(camera) {
            camera.flashMode = flashMode
            camera.listener?.let {
                val activity = it as CameraPreviewActivity
                activity.switchButton?.post(
                    CameraRunnable(
                        activity,
                        4
                    )
                )
            }
            return camera.flashMode
        }
    }

    /**
     * This fades the slider's alpha from its current value to 1 when showing or 0 when hiding, and
     * when showing it reschedules the hide timer for 3000 ms. Nothing is built or started when the
     * slider is null.
     */
    fun animateSliderVisibility(show: Boolean) {
        intensitySlider?.run {
            AnimatorSet().apply {
                playTogether(
                    ObjectAnimator.ofFloat(
                        this@run,
                        "alpha",
                        alpha,
                        (if (show) 1f else 0f)
                    )
                )
                if (show) {
                    hideTimer.schedule(3000)
                }
                addListener(androidx.recyclerview.widget.s_2(arrayOf<View>(this@run), 2))
            }
        }?.start()
    }

    /**
     * This is initialised with the instance, so it is ready in every method. onCreate attaches a
     * PanelCallback to its events, and schedule forwards the delay to c.
     */
    private val hideTimer = PipetteController(null)

    /**
     * The parameter shadows the camera field, so this.camera below refers to the controller. If
     * preview or cameraView is null, the method returns before isActive or the listener change.
     */
    fun restartCamera(camera: CameraSelector) {
        val previewTemp = preview ?: return
        val view = cameraView ?: return
        Log.i("CameraActivity", "onResume: " + Size(view.width, view.height))
        this.camera.addTask(
            CameraRestartTask(
                this,
                camera,
                previewTemp,
                26
            )
        )
        // The view receives the same RenderSurface instance that the restart task was built with.
        view.setPreview(previewTemp)
        // Now we need to set the correct flash mode to the camera also also after a resume.
        setFlashMode(cameraState.flashModePref.get())

        isActive = true

        // The listener is registered last, so a setFlashMode call made just above while the
        // listener is still null (for example after onPause cleared it) posts no CameraRunnable.
        this.camera.listener = this
    }

    override fun onResume() {
        super.onResume()
        // Each resume replaces the previous RenderSurface with a new one; onPause queued its stop
        // work on the old renderer.
        preview = RenderSurface(this@CameraPreviewActivity)
        val view = cameraView ?: return
        // The start work is deferred through view.post to the view's message queue instead of
        // running inside onResume.
        view.post(
            CameraStartRunnable(
                view,
                this@CameraPreviewActivity,
                18
            )
        )
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * Handles the captured or picked image. It either opens the PhotoEditorActivity
     * (if enabled in the [CameraSettings]) or saves the result in the background.
     *
     * @param uri Uri of the captured Image
     */
    fun handleResultUri(uri: Uri) {
        // Set the uri of the captured image as output param.
        stateHandler.get(LoadSettings::class).source = uri

        // In the editor branch, the current settings list is wrapped in a Bundle under "BUNDLE"
        // and placed in the "SETTINGS_LIST" extra, and the editor is started with request code 2,
        // whose result onActivityResult passes back. Otherwise a ResultSavingTask is queued on the
        // ThreadUtils instance, with the same uri given for both of its uri arguments.
        if (stateHandler.get(CameraSettings::class).doOpenEditorAfterCapture) {
            // Give the User now the PhotoEditor
            val settingsList = stateHandler.settingsList
            val builder = EditorBuilder(this@CameraPreviewActivity, PhotoEditorActivity::class.java)
            val intent = builder.intent
            // The existing extra is removed first so that "SETTINGS_LIST" carries the bundle form
            // instead.
            intent.removeExtra("SETTINGS_LIST")
            val bundle = Bundle()
            bundle.putParcelable("BUNDLE", settingsList)
            intent.putExtra("SETTINGS_LIST", bundle)
            builder.startActivityForResult(ResultLauncher(this@CameraPreviewActivity), 2, arrayOf<String>())
        } else {
            // Save the result in the background
            ThreadUtils.currentInstance.value.addTask(ResultSavingTask(this@CameraPreviewActivity, uri, uri))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1 is the photo roll pick. A result with no data counts as a cancelled pick.
        if (requestCode == 1) {
            if (resultCode != RESULT_OK || data == null) {
                cameraState.setBoolean("CameraState.PHOTO_ROLL_CANCELED", false)
            } else {
                // Only images that ImageSource reports as supported go on to handleResultUri;
                // anything else shows a toast and is handled like a cancelled pick.
                if (ImageSource.create(data.data).isSupportedImage) {
                    handleResultUri(data.data!!)
                } else {
                    Toast.makeText(
                        AppContext.getContext(),
                        R.string.pesdk_no_supported_photo,
                        Toast.LENGTH_LONG
                    ).show()
                    cameraState.setBoolean("CameraState.PHOTO_ROLL_CANCELED", false)
                }
            }
        } else if (requestCode == 2) {
            // Request code 2 is the editor started by handleResultUri; its result code and data
            // are passed through unchanged and this screen closes.
            setResult(resultCode, data)
            finish()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // After the superclass has handled the result, PermissionUtils also receives the request
        // code, permissions and grants.
        PermissionUtils.onRequestResult(requestCode, permissions, grantResults)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The cancelled result is set after super.onBackPressed has run.
        setResult(RESULT_CANCELED)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        cameraView?.invalidate()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The state handler from the launch's settings list, as the editor screen makes it first.
        initStateHandler(savedInstanceState)
        super.onCreate(savedInstanceState)

        // The theme is applied before setContentView so that the layout is inflated with it, and
        // reading it requires the state handler that was set up two steps earlier.
        setTheme(
            stateHandler.get(UiConfigTheme::class.java)
                .themeResource
        )
        setContentView(R.layout.pesdk_activity_camera)

        WindowInsetsHelper.setOnApplyWindowInsetsListener(findViewById<View>(R.id.content), InsetsListener())

        // Get the camera controller for this activity.
        camera = CameraController.getInstance(this)

        // The views are force-cast, so the layout must provide these exact widget types or a
        // ClassCastException is thrown.
        val shutterButton = findViewById<View>(R.id.pesdk_shutter_button_take_picture) as ShutterButton
        val openPhotoRollButton =
            findViewById<View>(R.id.pesdk_button_open_photo_roll) as GalleryButton

        val cameraPlaceholder = findViewById<View>(R.id.camera_placeholder) as ImageSourceView
        cameraView = findViewById<View>(R.id.camera_view) as CameraView
        switchButton = findViewById<View>(R.id.pesdk_button_switch_camera)
        placeholderView = findViewById<View>(R.id.camera_overlay_image) as ImageSourceView
        statusText = findViewById<View>(R.id.camera_progress_text) as TextView
        val toggleButton = findViewById<View>(R.id.pesdk_button_toggle_flash_light)
        // The flash control is hidden only when it is a ToggleButton; any other view type keeps
        // its layout visibility.
        if (toggleButton is ToggleButton) {
            toggleButton.visibility = View.INVISIBLE
        }
        filterList = findViewById<View>(R.id.pesdk_horizontal_list_filter_chooser) as HorizontalListView
        expandableView = findViewById<View>(R.id.pesdk_expandable_container) as ExpandableView
        val expandToggleButton =
            findViewById<View>(R.id.pesdk_expand_toggle_button) as ExpandToggleButton

        // The on click listener for taking the picture
        shutterButton.setOnClickListener(CameraClickListener(this@CameraPreviewActivity, 0))
        cameraPlaceholder.setOnClickListener(CameraClickListener(this@CameraPreviewActivity, 1))
        // The on click listener for switching between front and back cameras
        switchButton?.setOnClickListener(CameraClickListener(this@CameraPreviewActivity, 1))
        // The on click listener for opening the photo roll to pick an image from there to edit.
        openPhotoRollButton.setOnClickListener(CameraClickListener(this@CameraPreviewActivity, 3))
        // The on click listener for opening the filter list panel.
        expandToggleButton.setOnCheckedChangeListener(
            CameraCheckListener(
                this@CameraPreviewActivity,
                1
            )
        )

        // Now setup the ui.
        cameraPlaceholder.setImageSource(ImageSource.create(R.drawable.pesdk_camera_placeholder))
        placeholderView?.setImageSource(ImageSource.create(R.drawable.pesdk_camera_placeholder_overlay))

        @Suppress("UNCHECKED_CAST")
        hideTimer.listeners.addListener(PanelCallback(this@CameraPreviewActivity, 0) as EnumListener<PipetteController.Event>)

        // The slider's value and snap point both start at the current filter's intensity (for
        // example, 0.5 puts the thumb and the snap at 0.5), and its neutral start point is the
        // filter's minScale.
        intensitySlider = findViewById<SeekSlider>(R.id.pesdk_filter_transform_slider)?.apply {
            minValue = 0f
            maxValue = 1f
            setSteps(255)

            val value = filterSettings.filterBase.scale
            setValue(value)
            setSnapValue(value)
            neutralStartPoint = filterSettings.filterBase.minScale

            setOnSeekBarChangeListener(this@CameraPreviewActivity)
        }

        // Without the FILTER feature, the filter list is hidden and no adapter is created.
        if (!Product.PESDK.hasFeature(Feature.FILTER)) {
            filterList?.visibility = View.GONE
        } else {
            val adapter = FilterItemListAdapter()
            val items = stateHandler.getSettings(UiConfigFilter::class.java).filterItems
            val viewCache = adapter.viewRecycler
            // The adapter's view cache is reset by clearing the dirty keys and bumping the
            // generation before the data is assigned.
            viewCache.dirtyKeys.clear()
            viewCache.generation.incrementAndGet()
            // Only replace the adapter data if it is another list.
            val dataHolder = adapter.dataHolder
            // The comparison is by identity, so passing the same list instance skips setData and
            // refresh.
            if (dataHolder.data !== items) {
                dataHolder.dataChanged = true
                dataHolder.setData(items)
                adapter.refresh()
            }
            adapter.itemClickListener = this@CameraPreviewActivity
            // The item whose id matches the current filter is preselected.
            adapter.setSelectedItem(items.findItem(filterSettings.filterBase.id, false))

            filterList?.adapter = adapter
        }

        // The inner catches handle only failures to instantiate the provider class; the outer
        // catch covers any other exception from reading the settings or installing the provider.
        try {
            val gpsProvider = stateHandler.get(CameraSettings::class.java).gpsLocationProviderClass
            if (gpsProvider != null) {
                try {
                    MetaDataUtils.setGpsLocationManager(gpsProvider.newInstance())
                } catch (e: InstantiationException) {
                    e.printStackTrace()
                } catch (e: IllegalAccessException) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A null item does nothing. Otherwise the NamedItem is turned into a FilterBase through the
     * asset map, and a null result also does nothing.
     */
    override fun onItemClick(item: AdapterItem?) {
        val filterItem = item as NamedItem?
        if (filterItem != null) {
            val enhanceFilter = filterItem.toTask(
                stateHandler.get(AssetConfig::class.java).getOrCreateAssetMap(FilterBase::class.java)
            ) as FilterBase?

            enhanceFilter?.let {
                val currentFilter = filterSettings.filterBase
                val defaultScale = enhanceFilter.scale
                // The snap point follows the new filter's default scale in both branches.
                intensitySlider?.setSnapValue(defaultScale)
                // Example: if the current intensity is 0.5 and the new filter's default is 1.0,
                // the intensity is set to 1.0 and the slider animates its value from 0.5 to 1.0
                // while its neutral point moves to the new minScale. If the two are equal, only
                // the neutral point changes, with no animation.
                if (defaultScale != currentFilter.scale) {
                    intensitySlider?.setSnapValue(defaultScale)
                    filterSettings.scale = defaultScale

                    val neutralPoint = enhanceFilter.minScale
                    intensitySlider?.run {
                        AnimatorSet().apply {
                            playTogether(
                                ObjectAnimator.ofFloat(
                                    this@run,
                                    "neutralStartPoint",
                                    neutralStartPoint,
                                    neutralPoint
                                ),
                                ObjectAnimator.ofFloat(
                                    this@run,
                                    "value",
                                    value,
                                    defaultScale
                                )
                            )
                        }.start()
                    }
                } else {
                    intensitySlider?.neutralStartPoint = enhanceFilter.minScale
                }

                // The filter is selected after the intensity has already been written above.
                filterSettings.selectedFilter = it

                filterList?.scrollToEntityInternal(filterItem, false, true)

                // The slider is shown only for filters that are PanelOpenState and faded out for
                // all others; the timer is rescheduled in either case.
                animateSliderVisibility(enhanceFilter is PanelOpenState)
                hideTimer.schedule(3000)
            }
        }
    }

    /**
     * Each slider move writes the intensity and pushes the hide timer back to 3000 ms.
     */
    override fun onProgressChanged(bar: SeekSlider, value: Float) {
        filterSettings.scale = value
        hideTimer.schedule(3000)
    }

    override fun onStartTrackingTouch(bar: SeekSlider) = Unit

    /**
     * The renderer must be a RenderSurface: the !! and the cast throw otherwise. Clearing the
     * listener stops setFlashMode from posting runnables until restartCamera registers the
     * listener again.
     */
    override fun onPause() {
        isActive = false
        cameraView?.let { view ->
            synchronized(view) {
                val surface = view.renderer!! as RenderSurface
                surface.queueTask(CameraRunnable(surface, 1))
            }
            camera.listener = null
        }

        // Restore the default thread priority.
        Thread.currentThread().priority = threadPriority
        super.onPause()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            // The fullscreen layout flags are reapplied each time the window regains focus.
            cameraView?.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_FULLSCREEN)
        }
    }

    companion object {
        const val defaultResult = RESULT_CANCELED
    }
}

// The names this screen reads its settings under, bound to the models' members.
private val CameraState.cameraFacingPref get() = cameraFacing
private val CameraState.flashModePref get() = flashMode
/**
 * Despite its name, this sets no boolean; it passes the event string and the flag to
 * dispatchEvent.
 */
private fun CameraState.setBoolean(event: String, sync: Boolean) = dispatchEvent(event, sync)
private fun PipetteController.schedule(delayMs: Long) = c(delayMs)
private val FilterSettings.filterBase get() = filter
/**
 * Both selectedFilter and filterBase read the same filter property.
 */
private var FilterSettings.selectedFilter
    get() = filter
    set(value) { filter = value }
/**
 * Slider changes and filter clicks both write through this extension, so they end up in
 * FilterSettings.intensity.
 */
private var FilterSettings.scale
    get() = intensity
    set(value) { intensity = value }
private val UiConfigTheme.themeResource get() = theme
