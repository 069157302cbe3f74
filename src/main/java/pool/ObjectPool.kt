package pool

import androidx.core.util.Pools

/**
 * A last-in-first-out object pool.
 */
class ObjectPool(maxSize:Int, private val mode: Int) : Pools.Pool<Any> {
  /**
   * Slots 0 until count hold pooled objects, and the top of the stack is count - 1.
   */
  private val objs:Array<Any?>
  private var count = 0

  init { require(maxSize>0){ "The max pool size must be > 0" }; objs = arrayOfNulls(maxSize) }

  /**
   * Acquires an object from this pool.
   * @return an object from this pool, null if the pool is empty.
   */
  override fun acquire(): Any? {
    if(count <= 0) return null
    count--
    val ret = objs[count]
    // Clears the freed slot so the pool keeps no reference to an object it has handed out.
    objs[count] = null
    return ret
  }

  override fun release(instance: Any): Boolean {
    // every mode except 0 rejects an instance that is already pooled
    if(mode != 0) {
      for(i in 0 until count) { if(objs[i] === instance) { error("Already in the pool!") } }
    }

    //discard if obj pool is full
    if(count >= objs.size) {
      // When the pool is full, the instance is dropped and false is returned. No existing entry is
      // evicted.
      return false
    }
    objs[count] = instance
    count++
    return true
  }
}
