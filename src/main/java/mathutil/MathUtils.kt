package mathutil

/** math.MathUtils under the package name that ImageTask calls it by. */
typealias MathUtils = math.MathUtils
