package ly.img.android.pesdk.utils

import android.graphics.Matrix
import app.matrix.Listener
import kotlin.math.atan2
import kotlin.math.min

/**
 * A sprite's placement in three spaces: source (relative to the image: centre in 0..1 of each
 * side, width and scale in units of the shorter side), stage (image pixels) and screen (stage
 * mapped through the transformation). The placement is held in stage space; the other spaces are
 * derived from it. Vectors come from a pool: [obtain], then [recycle].
 */
class SpriteVector : Listener {
  private var next: Listener? = null
  private val transformation = Matrix()
  private val inverse = Matrix()
  private val point = FloatArray(2)
  private var contextWidth = 1.0
  private var contextHeight = 1.0

  var stageCenterX = 0f
    private set
  var stageCenterY = 0f
    private set
  var stageWidth = 0f
    private set
  var stageScale = 0f
    private set
  var stageRotation = 0f
    private set

  /** Stage units per source unit: the shorter side of the context. */
  val sourceToScreenScale: Double
    get() = min(contextWidth, contextHeight)

  val sourceCenterX: Double
    get() = stageCenterX / contextWidth
  val sourceCenterY: Double
    get() = stageCenterY / contextHeight
  val sourceWidth: Double
    get() = stageWidth / sourceToScreenScale

  val screenCenterX: Float
    get() = mapToScreen(stageCenterX, stageCenterY)[0]
  val screenCenterY: Float
    get() = mapToScreen(stageCenterX, stageCenterY)[1]

  var screenWidth: Float
    get() = transformation.mapRadius(stageWidth)
    set(value) {
      stageWidth = inverse.mapRadius(value)
    }
  val screenSpriteWidth: Float
    get() = screenWidth
  var screenScale: Float
    get() = transformation.mapRadius(stageScale)
    set(value) {
      stageScale = inverse.mapRadius(value)
    }
  var screenRotation: Float
    get() = stageRotation + matrixRotation()
    set(value) {
      stageRotation = value - matrixRotation()
    }

  /** Takes a copy of the transformation (identity when null) and the image size in stage units. */
  fun setTransformation(matrix: Matrix?, width: Number, height: Number) {
    if (matrix == null) transformation.reset() else transformation.set(matrix)
    transformation.invert(inverse)
    contextWidth = width.toDouble()
    contextHeight = height.toDouble()
  }

  fun setSource(x: Number, y: Number, width: Number, scale: Number, rotation: Number) {
    stageCenterX = (x.toDouble() * contextWidth).toFloat()
    stageCenterY = (y.toDouble() * contextHeight).toFloat()
    stageWidth = (width.toDouble() * sourceToScreenScale).toFloat()
    stageScale = (scale.toDouble() * sourceToScreenScale).toFloat()
    stageRotation = rotation.toFloat()
  }

  fun setStageCenter(x: Float, y: Float) {
    stageCenterX = x
    stageCenterY = y
  }

  fun resizeStageWidth(width: Float) {
    stageWidth = width
  }

  fun resizeScreenWidth(width: Float) {
    screenWidth = width
  }

  fun setScreenCenter(x: Float, y: Float) {
    point[0] = x
    point[1] = y
    inverse.mapPoints(point)
    stageCenterX = point[0]
    stageCenterY = point[1]
  }

  /** Moves the centre to x, y on the screen; rotation, when given, is the new screen rotation. */
  fun updateScreen(x: Float, y: Float, rotation: Float = Float.NaN) {
    setScreenCenter(x, y)
    if (!rotation.isNaN()) screenRotation = rotation
  }

  fun setScreen(x: Float, y: Float, width: Float, scale: Float, rotation: Float) {
    setScreenCenter(x, y)
    screenWidth = width
    screenScale = scale
    screenRotation = rotation
  }

  fun translateScreen(dx: Float, dy: Float) {
    setScreenCenter(screenCenterX + dx, screenCenterY + dy)
  }

  override fun setNext(next: Listener?) {
    this.next = next
  }

  override fun getNext(): Listener? = next

  // obtain() sets every value again
  override fun reset() {
  }

  override fun recycle() {
    synchronized(pool) {
      if (pool.size < MAX_POOL_SIZE) pool.add(this)
    }
  }

  private fun mapToScreen(x: Float, y: Float): FloatArray {
    point[0] = x
    point[1] = y
    transformation.mapPoints(point)
    return point
  }

  private fun matrixRotation(): Float {
    val values = FloatArray(9)
    transformation.getValues(values)
    return Math.toDegrees(atan2(values[Matrix.MSKEW_Y].toDouble(), values[Matrix.MSCALE_X].toDouble())).toFloat()
  }

  companion object {
    private const val MAX_POOL_SIZE = 100
    private val pool = ArrayList<SpriteVector>()

    @JvmStatic
    fun obtain(): SpriteVector {
      val vector = synchronized(pool) { pool.removeLastOrNull() } ?: SpriteVector()
      vector.setTransformation(null, 1, 1)
      vector.setSource(0, 0, 0, 0, 0)
      return vector
    }
  }
}
