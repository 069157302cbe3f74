package xd

import app.video.texture.PixelReadBuffer

// The GL read-back buffer under the name that RoxScreenOperation gives it.
typealias b_2 = PixelReadBuffer
