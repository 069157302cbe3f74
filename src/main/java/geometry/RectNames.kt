package geometry

// The pooled rects under the name that the frame layer imports.
typealias RectPool = PooledRect
