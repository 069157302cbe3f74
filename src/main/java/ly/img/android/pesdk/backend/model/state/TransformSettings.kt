/*
 * Holds the transform state of the editor as delegated settings: a quarter-turn orientation with a
 * fine offset, a horizontal flip, the crop aspect and a crop rectangle in relative coordinates. It
 * turns that state into absolute crop rects and rotation matrices. adjustCropRect scales
 * currentRelativeCropRect to imageRect, applies the aspect from computeCropAspect and shrinks the
 * rect to fit inside the image. fillCropRect caches that result, and rotateTo, setRotation,
 * updateOrientationOffset, updateCurrentRelativeCropRect and onSave reset cacheValid so the next
 * read recomputes it. imageRectLock guards the image bounds, orientationLock the rotation pair and
 * cropRectLock the cache, and every change is announced through dispatchStateChange event names.
 */
package ly.img.android.pesdk.backend.model.state

import editor.SettingsCreator
import license.ToolFeature
import ly.img.android.pesdk.backend.layer.CropLayer
import ly.img.android.pesdk.backend.layer.base.Layer
import app.matrix.FloatRect
import app.matrix.PooledMatrix
import ly.img.android.pesdk.backend.model.chunk.RelativeRectFast
import ly.img.android.pesdk.backend.model.config.CropAspectAsset
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import math.MathUtils
import app.settings.SettingsBundle
import app.settings.SettingsDelegate
import app.settings.StateHandler

import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.os.Parcel
import android.os.Parcelable

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write
import kotlin.math.absoluteValue

/**
 * Settings model for the crop and transform tool; its layer is a CropLayer built from
 * settingsHolder, and it always draws on a canvas.
 */
open class TransformSettings : AbsLayerSettings {

    constructor() : super()

    /**
     * Restores the settings from a Parcel; the companion CREATOR is the matching factory for the
     * Parcelable interface.
     */
    constructor(parcel: Parcel) : super(parcel)

    /**
     * The orientation rotation of the image in degrees
     */
    var orientationRotationValue: Int by SettingsDelegate(
        this, 0, Int::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf<String>(),
        null, null, null, null, null
    )

    /**
     * The current aspect ratio as [CropAspectAsset]
     */
    var aspect: CropAspectAsset? by SettingsDelegate(
        this, null, CropAspectAsset::class.java, RevertStrategy.PRIMITIVE, true, arrayOf<String>(),
        null, null, null, null, null
    )

    /**
     * The aspect ratio value, -1 if the aspect ratio of the image is used.
     */
    var aspectRationValue by SettingsDelegate(
        this, -1.0, Double::class.javaObjectType, RevertStrategy.PRIMITIVE, false, arrayOf<String>(),
        null, null, null, null, null
    )

    /**
     * Whether the image is flipped horizontally
     */
    var horizontalFlippedValue: Boolean by SettingsDelegate(
        this, false, Boolean::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf<String>(),
        null, null, null, null, null
    )

    /** Second names, as the crop layer reads them. */
    fun getHasFixedAspect2(): Boolean = hasFixedAspect

    /**
     * Returns the same value as reading currentRelativeCropRect.
     */
    fun getCurrentRelativeCropRect2(): RelativeRectFast = currentRelativeCropRect

    /**
     * Is this aspect set to a fix ratio
     */
    var hasFixedAspect: Boolean by SettingsDelegate(
        this, false, Boolean::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf<String>(),
        null, null, null, null, null
    )

    /**
     * A static offset for the crop rotation
     */
    var orientationOffset: Float by SettingsDelegate(
        this, 0f, Float::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf<String>(),
        null, null, null, null, null
    )

    /**
     * In practice we need to save the cropRect in Relative coordinates.
     * So this contains the current relative values
     */
    var currentRelativeCropRect: RelativeRectFast by SettingsDelegate(
        this,
        RelativeRectFast(
            0.0,
            0.0,
            1.0,
            1.0,
            1.0
        ),
        RelativeRectFast::class.java, RevertStrategy.CLONE_REVERT, true, arrayOf<String>(),
        null, null, null, null, null
    )

    /**
     * This is a possible cached RectF of [currentRelativeCropRect] based on the current image size
     * and value of [currentRelativeCropRect]
     *
     */
    private val cachedCropRect: FloatRect = FloatRect.obtain(0f, 0f, 0f, 0f).apply { valid = true }
    /**
     * False means cachedCropRect must be recomputed by the next fillCropRect; it is public so code
     * outside this class can also force a recompute.
     */
    @JvmField
    val cacheValid = AtomicBoolean(false)

    /**
     * Filled lazily by the imageRect getter from the LoadState image size while it is empty; once
     * it is non-empty this class never refills it.
     */
    private val imageBounds = Rect()
    @JvmField
    val tmpRectF = RectF()

    /**
     * Force a different aspect ratio for portrait/landscape images
     * If [forcePortraitCrop] is null the TransformSettings will be try to match on the best crop aspect config from [AssetConfig]
     */
    var forcePortraitCrop: CropAspectAsset? by SettingsDelegate(
        this, null, CropAspectAsset::class.java, RevertStrategy.PRIMITIVE, true, arrayOf<String>(),
        null, null, null, null, null
    )
    /**
     * Read by computeCropAspect only when forcePortraitCrop is set and the crop is wider than
     * tall.
     */
    var forceLandscapeCrop: CropAspectAsset? by SettingsDelegate(
        this, null, CropAspectAsset::class.java, RevertStrategy.PRIMITIVE, true, arrayOf<String>(),
        null, null, null, null, null
    )

    /**
     * Shared scratch matrix for adjustCropRect; every use is wrapped in synchronized(tmpMatrix) so
     * two concurrent callers cannot overwrite each other's rotation.
     */
    private val tmpMatrix: PooledMatrix = PooledMatrix.obtainPermanent()
    /**
     * Fair read/write lock around image bounds: the imageRect getter takes the write side, and the
     * crop rect readers and setCropRectFromRect take the read side.
     */
    @JvmField
    val imageRectLock = ReentrantReadWriteLock(true)
    /**
     * Keeps orientationRotationValue and orientationOffset consistent between the writers
     * setRotation and updateOrientationOffset and the reader normalizedRotation.
     */
    private val orientationLock = ReentrantReadWriteLock(true)
    /**
     * Guards cachedCropRect and its check-then-fill sequence in fillCropRect.
     */
    private val cropRectLock = ReentrantReadWriteLock(true)

    var isCropMaskEnabled by SettingsDelegate(
        this, false, Boolean::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf<String>(),
        null, null, null, null, null
    )

    var shouldExportWithCropMask by SettingsDelegate(
        this, false, Boolean::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf<String>(),
        null, null, null, null, null
    )

    var cropMaskColor by SettingsDelegate(
        this, 0, Int::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf<String>(),
        null, null, null, null, null
    )

    var cropMaskCornerRadius by SettingsDelegate(
        this, 0.5f, Float::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf<String>(),
        null, null, null, null, null
    )

    init {
        // Runs for both constructors, so the crop rect state is announced as soon as the object
        // exists.
        dispatchStateChange("TransformSettings.CROP_RECT", false)
    }

    final override fun isActive(): Boolean {
        // The tool counts as active only while isFeatureSupported reports ToolFeature.TRANSFORM.
        return isFeatureSupported(ToolFeature.TRANSFORM)
    }

    final override fun createLayer(): Layer {
        return CropLayer(settingsHolder)
    }

    /**
     * Constant, always zoomFactor (1.25).
     */
    final override fun getZoom(): Float = zoomFactor

    final override fun usesCanvas(): Boolean {
        return true
    }

    final override fun getCanvasMode(): Int? = 48

    /**
     * The export size that the crop aspect in use fixes: enabled when the aspect is a fixed size
     * ([CropAspectAsset.isFixed]), its width and height then the output's pixels.
     */
    fun getFixedExportSize(): FixedExportSize {
        // The width and height are copied even when the aspect is not fixed; in that case enabled
        // is false and callers should ignore them.
        val aspect = computeCropAspect()
        return FixedExportSize(aspect.isFixed, aspect.width, aspect.height)
    }

    /**
     * Get the CropAspectAsset currently in use.
     * If [forcePortraitCrop] is not set, the [TransformSettings]
     * will be try to match on the best crop aspect config from [AssetConfig]
     *
     * @return the CropAspectAsset
     */
    fun computeCropAspect(): CropAspectAsset {
        // An explicitly chosen aspect always wins; otherwise one is derived from the current crop
        // size, so the result can change as the crop rect changes.
        val aspect =
            this.aspect ?: run {
                val assetConfig = getStateModel(AssetConfig::class.java)
                val loadState = getStateModel(LoadState::class.java)

                val rfc = currentRelativeCropRect
                val rect = FloatRect.obtain()
                // The relative rect must know the current image size before absoluteX/absoluteY
                // can turn its fractions into pixels.
                rfc.updateImageRect(imageRect)
                rect.set(
                    rfc.absoluteX(rfc.left), rfc.absoluteY(rfc.top),
                    rfc.absoluteX(rfc.right), rfc.absoluteY(rfc.bottom)
                )


                // A crop of one pixel or less (for example before the image size is known) falls
                // back to the loaded image's full width or height.
                val w =
                    if (rect.width() > 1f) rect.width() else loadState.imageSize.width.toFloat()
                val h =
                    if (rect.height() > 1f) rect.height() else loadState.imageSize.height.toFloat()
                rect.recycle()

                // Without a usable size no ratio can be formed, so free crop is returned.
                if (h == 0f || w == 0f) {
                    return CropAspectAsset.FREE_CROP
                } else if (forcePortraitCrop == null) {
                    var closestAsset: CropAspectAsset? = null

                    // Example: a 1600x900 crop gives 1.778; with assets 1.0, 1.333 and 1.778 the
                    // last one has the smallest difference and is kept.
                    val aspectRatio = w / h
                    var maxDiff = Float.MAX_VALUE
                    for (aspect in assetConfig.getOrCreateAssetMap(CropAspectAsset::class.java).filterIsInstance<CropAspectAsset>()) {
                        val ratioDiff = (aspect.ratio.toFloat() - aspectRatio).absoluteValue

                        // If the crop is free will not find a better match
                        if (aspect.isFreeAspect) {
                            // A free-aspect asset ends the search as soon as the loop reaches it,
                            // even if an earlier asset matched the ratio exactly.
                            return aspect
                        } else if (maxDiff > ratioDiff) {
                            maxDiff = ratioDiff
                            closestAsset = aspect
                        }
                    }

                    // Only reached when the asset map holds no CropAspectAsset at all.
                    return closestAsset
                        ?: throw IllegalArgumentException("No CropAspectAsset found, please define one.")
                } else {
                    // Get pre-defined forced aspects
                    val aspectRatio = w / h
                    // A ratio above 1 picks the landscape aspect; square and taller crops pick the
                    // portrait one, and an unset choice throws.
                    return (if (aspectRatio > 1) forceLandscapeCrop else forcePortraitCrop)
                        ?: throw IllegalArgumentException("No CropAspectAsset found, please define one.")
                }

            }
        return aspect
    }

    /**
     * The sentinel -1.0 means the loaded image's own aspect ratio is used.
     */
    val aspectRatio: Double
        get() = if (aspectRationValue == -1.0)
            getStateModel(LoadState::class.java).imageSize.aspectRatio
        else
            aspectRationValue

    /** Second names of the flip, orientation and aspect values, as the transform panel calls them. */
    fun getHorizontalFlippedValue2(): Boolean = horizontalFlippedValue

    fun getOrientationOffset2(): Float = orientationOffset

    fun getOrientationRotationValue2(): Int = orientationRotationValue

    /**
     * Only stores the value; no cache reset or state event follows.
     */
    fun setAspectRatio(ratio: Double) {
        aspectRationValue = ratio
    }

    /**
     * Double-checked cache: the read lock serves a valid, non-empty cache, and otherwise the write
     * lock recomputes it. An empty cached rect is never served, so a zero-size crop is always
     * recomputed.
     */
    fun fillCropRect(dstRect: FloatRect) {
        cropRectLock.read {
            if (cacheValid.get() && !cachedCropRect.isEmpty) {
                dstRect.assign(cachedCropRect)
                return
            }
        }
        cropRectLock.write {
            // compareAndSet turns the flag on; if it was already on and the cache is filled,
            // another thread computed it between the two locks, so it is only copied.
            if (!cacheValid.compareAndSet(false, true) && !cachedCropRect.isEmpty) {
                dstRect.assign(cachedCropRect)
            } else {
                imageRectLock.read {
                    // Computed with the aspect and fit applied (crop = true), and only then stored
                    // as the cache.
                    adjustCropRect(dstRect, imageRect, true)
                    cachedCropRect.assign(dstRect)
                    cacheValid.set(true)
                }
            }
        }
    }

    /**
     * Converts the relative crop into pixels of imageRect in multiRect. With crop set, it shrinks
     * the rect to the active aspect, then fits it inside the image at the current rotation while
     * keeping its ratio. Example: image 1000x500, full relative rect, aspect 1.0, rotation 0: the
     * rect starts at 1000x500 with ratio 2, is narrowed to 500x500, and passes the fit step
     * unchanged. The result is (250,0)-(750,500).
     */
    fun adjustCropRect(multiRect: FloatRect, imageRect: Rect, crop: Boolean) {
        val rfc = currentRelativeCropRect
        rfc.updateImageRect(imageRect)

        multiRect.apply {
            set(
                rfc.absoluteX(rfc.left), rfc.absoluteY(rfc.top),
                rfc.absoluteX(rfc.right), rfc.absoluteY(rfc.bottom)
            )

            if (crop) {
                var changed = false
                var newHeight = height().toDouble()
                var newWidth = width().toDouble()
                var ratio = newWidth / newHeight
                val aspect = computeCropAspect()

                if (!aspect.isFreeAspect) {
                    val croppingAspectRatio = aspect.ratio.toDouble()
                    // The adjustment only ever shrinks: a wider target aspect cuts the height, a
                    // narrower one cuts the width, and the centre is kept later.
                    if (ratio != croppingAspectRatio) {
                        if (croppingAspectRatio >= ratio) {
                            newHeight = newWidth / croppingAspectRatio
                            changed = true
                        } else if (croppingAspectRatio < ratio) {
                            newWidth = newHeight * croppingAspectRatio
                            changed = true
                        }
                        // From here on, ratio holds the target aspect, so the fit step below
                        // preserves it.
                        ratio = croppingAspectRatio
                    }
                }

                // Fit the rotated crop rect into the image bounds
                val targetRect = FloatRect.copyOf(multiRect)
                // tmpMatrix rotates about the crop centre; mapRadius(1f) of a pure rotation stays
                // 1, so scale leaves fitScale unchanged.
                synchronized(tmpMatrix) {
                    tmpMatrix.setRotate(
                        normalizedRotation, multiRect.centerX(),
                        multiRect.centerY()
                    )
                    val scale = tmpMatrix.mapRadius(1f)
                    val rotation = synchronized(tmpMatrix) { tmpMatrix.getRotationAngle() }
                    val halfWidth = targetRect.width() / 2f
                    val halfHeight = targetRect.height() / 2f

                    var rotationMatrix = tmpMatrix.cachedMatrix
                    if (rotationMatrix == null) {
                        rotationMatrix = Matrix()
                        tmpMatrix.cachedMatrix = rotationMatrix
                    } else {
                        rotationMatrix.reset()
                    }
                    // A fresh rotation about the origin; mapRect then gives the axis-aligned
                    // bounding box of the rotated crop, whose size is all that matters here.
                    rotationMatrix.setRotate(rotation)
                    rotationMatrix.mapRect(targetRect)

                    // Largest factor that lets the rotated bounding box fit the image. Example: a
                    // 1000x500 crop turned 90° has a 500x1000 box; in a 1000x500 image, min(2,
                    // 0.5) gives 0.5, so the limit is 500x250.
                    val fitScale = scale * Math.min(
                        imageRect.width() / targetRect.width(),
                        imageRect.height() / targetRect.height()
                    )
                    val scaledHalfWidth = halfWidth * fitScale
                    val scaledHalfHeight = halfHeight * fitScale

                    tmpMatrix.point2[0] = imageRect.exactCenterX()
                    tmpMatrix.point2[1] = imageRect.exactCenterY()
                    // The image centre is mapped through the rotation about the crop centre, so
                    // the size limit is centred where the image centre lies in rotated space.
                    tmpMatrix.mapPoints(tmpMatrix.point2)
                    val centerX = tmpMatrix.point2[0]
                    val centerY = tmpMatrix.point2[1]

                    targetRect.left = centerX - scaledHalfWidth
                    targetRect.top = centerY - scaledHalfHeight
                    targetRect.right = centerX + scaledHalfWidth
                    targetRect.bottom = centerY + scaledHalfHeight
                }

                val tmpWidth = targetRect.width().toDouble()
                val tmpHeight = targetRect.height().toDouble()
                val tmpRatio = tmpWidth / tmpHeight

                // Fit crop rect into image without changing its current ratio
                @Suppress("BooleanIntroducedInCondition")
                if (ratio >= tmpRatio && newWidth > tmpWidth) {
                    newWidth = tmpWidth
                    newHeight = newWidth / ratio
                    changed = true
                } else if (ratio <= tmpRatio && newHeight > tmpHeight) {
                    newHeight = tmpHeight
                    newWidth = newHeight * ratio
                    changed = true
                }

                // The arguments are evaluated before set runs, so all four edges use the old
                // centre and the rect shrinks around it.
                if (changed) {
                    set(
                        (multiRect.centerX() - newWidth / 2f).toFloat(),
                        (multiRect.centerY() - newHeight / 2f).toFloat(),
                        (multiRect.centerX() + newWidth / 2f).toFloat(),
                        (multiRect.centerY() + newHeight / 2f).toFloat()
                    )
                }

                // Rotate the adjusted rect around its center
                targetRect.assign(multiRect)
                // The adjusted rect is rotated about its own centre; mapRect returns the bounding
                // box, and only its centre is used below.
                synchronized(tmpMatrix) {
                    tmpMatrix.setRotate(
                        normalizedRotation, targetRect.centerX(),
                        targetRect.centerY()
                    )

                    tmpMatrix.mapRect(targetRect)
                }

                targetRect.changed = true
                targetRect.rect.set(imageRect)
                targetRect.setMode(0)

                // multiRect keeps its size and takes targetRect's centre; targetRect is pooled and
                // goes back through recycle.
                multiRect.moveCenterTo(targetRect.centerX(), targetRect.centerY())
                targetRect.recycle()
            }
        }
    }

    /**
     * Works in place: the image-space crop with aspect and fit applied is computed first, then
     * mapped by the given matrix.
     */
    fun transformCropRect(cropRect: FloatRect, transformation: PooledMatrix) {
        imageRectLock.read {
            adjustCropRect(cropRect, imageRect, true)
            transformation.mapCenteredRect(cropRect)
        }
    }

    fun hasFixedAspect(): Boolean {
        return hasFixedAspect
    }

    fun isHorizontalFlippedValue(): Boolean {
        return horizontalFlippedValue
    }

    fun isHorizontalFlipped2(): Boolean = isHorizontalFlippedValue()

    /**
     * Returns the shared imageBounds instance itself, so callers must not modify it.
     */
    val imageRect: Rect
        get() {
            if (imageBounds.isEmpty) {
                imageRectLock.write {
                    val size = getStateModel(LoadState::class.java).imageSize
                    imageBounds.set(0, 0, size.width, size.height)
                }
            }

            return imageBounds
        }

    /**
     * The current value of the whole rotation on the normalized rotation
     */
    val normalizedRotation: Float
        get() {
            var rotation = 0f
            orientationLock.read {
                rotation = (orientationRotationValue + orientationOffset + 360) % 360
            }
            return rotation
        }

    @Throws(CloneNotSupportedException::class)
    final override fun clone(): Any {
        return super.clone()
    }

    /**
     * Returns a pooled FloatRect that the caller owns and must recycle, as rotateTo and
     * getTransformationMatrix do.
     */
    fun getCropRectCopy(): FloatRect {
        val rectMutableImageSpace = FloatRect.obtain()
        fillCropRect(rectMutableImageSpace)
        return rectMutableImageSpace
    }


    /**
     * A enhanced clone of [getCropRectCopy] but also transformed with the values given in [transformation]
     *
     * @see [fillCropRect]
     * @see [getCropRectCopy]
     */
    fun getTransformedCropRect(transformation: PooledMatrix): FloatRect {
        val transformedCropRect: FloatRect
        imageRectLock.read {
            transformedCropRect = FloatRect.obtain()
            adjustCropRect(transformedCropRect, imageRect, true)
            transformation.mapCenteredRect(transformedCropRect)
        }
        return transformedCropRect
    }

    /**
     * Rotates about the crop centre, then mirrors with postScale(-1, 1) about the same point when
     * flipped; the caller owns the returned matrix.
     */
    fun getTransformationMatrix(): PooledMatrix {
        val rectMutableImageSpace = getCropRectCopy()
        val x = rectMutableImageSpace.centerX()
        val y = rectMutableImageSpace.centerY()
        rectMutableImageSpace.recycle()
        val imageMatrix = PooledMatrix.obtain()
        val normalizedRotation = normalizedRotation
        imageMatrix.setRotate(normalizedRotation, x, y)
        if (isHorizontalFlippedValue()) imageMatrix.postScale(-1f, 1f, x, y)
        return imageMatrix
    }

    /**
     * Overwrites the current relative rect in place from absolute pixels, then passes it on so the
     * cache is reset and the change is announced.
     */
    fun setCropRectFromRect(cropRect: FloatRect) {
        val rfc = currentRelativeCropRect
        imageRectLock.read {
            rfc.fromAbsolute(imageRect, cropRect)
        }
        updateCurrentRelativeCropRect(rfc)
    }

    /**
     * Offset write and cache reset happen under the lock together; the two events follow after the
     * lock is released.
     */
    fun updateOrientationOffset(orientationOffset: Float) {
        orientationLock.write {
            this.orientationOffset = orientationOffset
            cacheValid.set(false)
        }
        dispatchStateChange("TransformSettings.ROTATION", false)
        dispatchStateChange("TransformSettings.ORIENTATION_OFFSET", false)
    }

    /**
     * Computes the new crop rect and adjusts the aspect ratio. Call this when the image rotates.
     */
    fun rotateTo(orientationRotationValue: Int) {
        // Equal remainders mod 180 (for example 0 to 180, or 90 to 270) keep width and height, so
        // only the orientation changes.
        if (this.orientationRotationValue % 180 == orientationRotationValue % 180) {
            this.orientationRotationValue = orientationRotationValue
            cacheValid.set(false)

            dispatchStateChange("TransformSettings.ROTATION", false)
            dispatchStateChange("TransformSettings.ORIENTATION", false)
            return
        }

        val cropRect = getCropRectCopy()
        // Swaps width and height about the centre; example: a 400x300 rect centred at (500,400)
        // becomes 300x400 with the same centre.
        cropRect.apply {
            set(
                centerX() - height() / 2f, centerY() - width() / 2f,
                centerX() + height() / 2f, centerY() + width() / 2f
            )
        }

        if (!hasFixedAspect) {
            setCropRectFromRect(cropRect)
            // Inverts the stored ratio; the sentinel -1 stays -1 because 1 / -1 = -1.
            aspectRationValue = 1 / aspectRationValue
            this.orientationRotationValue = orientationRotationValue
            cacheValid.set(false)

            dispatchStateChange("TransformSettings.ROTATION", false)
            dispatchStateChange("TransformSettings.ORIENTATION", false)
            dispatchStateChange("TransformSettings.CROP_RECT_TRANSLATE", false)
        } else {
            // With a fixed aspect the crop is replaced only if an asset within 0.01 of the inverse
            // ratio exists; otherwise the old rect stays and fillCropRect re-applies the aspect.
            var needToSetMatrix = false
            val invRatio = 1 / aspectRationValue

            for (aspect in getStateModel(AssetConfig::class.java).getOrCreateAssetMap(CropAspectAsset::class.java).filterIsInstance<CropAspectAsset>()) {
                // Example: 16:9 (1.778) inverts to 0.5625 and matches a 9:16 asset; the loop does
                // not stop, so the last match wins.
                if ((aspect.ratio.toDouble() - invRatio).absoluteValue < 0.01) {
                    this.aspect = aspect
                    aspectRationValue = aspect.ratio.toDouble()
                    needToSetMatrix = true
                }
            }

            this.orientationRotationValue = orientationRotationValue
            cacheValid.set(false)

            dispatchStateChange("TransformSettings.ROTATION", false)
            dispatchStateChange("TransformSettings.ORIENTATION", false)

            if (needToSetMatrix) {
                setCropRectFromRect(cropRect)

                cacheValid.set(false)
                dispatchStateChange("TransformSettings.CROP_RECT_TRANSLATE", false)
                dispatchStateChange("TransformSettings.ASPECT", false)
            }
        }

        // The pooled copy from getCropRectCopy is released on every path except the early return
        // above.
        cropRect.recycle()
    }

    final override fun onAttach(stateHandler: StateHandler) {
        super.onAttach(stateHandler)
    }

    fun updateCurrentRelativeCropRect(cropRect: RelativeRectFast) {
        if (cropRect.right - cropRect.left < 0 || cropRect.bottom - cropRect.top < 0) {
            var desW = 0.0
            var desH = 0.0
            val curRatio = (cropRect.right - cropRect.left) / (cropRect.bottom - cropRect.top)

            if (curRatio > 1) {
                desW = curRatio * desH / 2.0
            } else {
                desH = desW / curRatio / 2.0
            }

            val y = (cropRect.top + cropRect.bottom) / 2.0 - desH
            val x = (cropRect.left + cropRect.right) / 2.0 + desW
            val y1 = (cropRect.top + cropRect.bottom) / 2.0 + desH
            val x1 = (cropRect.left + cropRect.right) / 2.0 - desW

            cropRect.left = x1
            cropRect.top = y
            cropRect.right = x
            cropRect.bottom = y1

        }

        // Storing the rect, resetting the cache and dispatching together keep cached absolute
        // rects in step with the relative one.
        this.currentRelativeCropRect = cropRect
        cacheValid.set(false)
        dispatchStateChange("TransformSettings.CROP_RECT_TRANSLATE", false)
    }

    /**
     * Splits an arbitrary angle into the nearest quarter turn plus a remainder offset. Example:
     * 200 gives 2.22 quarter turns, which rounds to 2, so 180 plus offset 20. -100 becomes -90
     * with offset -10.
     */
    fun setRotation(rotation: Float) {
        orientationLock.write {
            val orientationRest = rotation % 360
            orientationRotationValue = MathUtils.roundToInt(orientationRest / 90.0) * 90
            orientationOffset = rotation - orientationRotationValue

            cacheValid.set(false)
        }

        // Only ROTATION is announced here, unlike rotateTo, which also sends ORIENTATION.
        dispatchStateChange("TransformSettings.ROTATION", false)
    }

    final override fun onSave(saveState: SettingsBundle) {
        super.onSave(saveState)
        // The cache is reset after super has saved, so the next read recomputes from the saved
        // state.
        cacheValid.set(false)
    }

    final override fun hasChanges(): Boolean {
        val rfc = currentRelativeCropRect
        val diff = 0.001f
        // Edges within 0.001 of the full image (0,0,1,1) count as uncropped; any non-free aspect,
        // quarter turn, offset or flip counts as a change, while a null aspect does not.
        return (Math.abs(0 - rfc.left) > diff ||
                Math.abs(0 - rfc.top) > diff ||
                Math.abs(1 - rfc.right) > diff ||
                Math.abs(1 - rfc.bottom) > diff ||
                Math.abs(orientationOffset) > diff
                || aspect?.isFreeAspect?.not() ?: false
                || orientationRotationValue != 0
                || isHorizontalFlippedValue())
    }

    companion object {
        /**
         * Constant zoom returned by getZoom for this tool.
         */
        const val zoomFactor = 1.25f

        @JvmField
        // These values are required by the Parcelable interface.
        val CREATOR: Parcelable.Creator<TransformSettings> = SettingsCreator(18)
    }
}

/** An export size that a crop aspect fixes; [enabled] is false when it fixes none. */
class FixedExportSize(@JvmField val enabled: Boolean, @JvmField val width: Int, @JvmField val height: Int)
