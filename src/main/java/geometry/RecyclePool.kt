package geometry

import app.matrix.MatrixPool
import app.matrix.PooledMatrix

/** The layer combine operation's names for the pooled chain of rects and matrices and its matrix. */
typealias RecyclePool = MatrixPool

typealias Transformation = PooledMatrix
