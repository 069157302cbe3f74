package export

import app.phase.SetupInitBlock

/**
 * A GL resource of a saver under the name that the JPEG saver gives it: a setup block that the
 * saver makes again whenever its GL context is created.
 */
typealias GlResourceDelegate = SetupInitBlock
