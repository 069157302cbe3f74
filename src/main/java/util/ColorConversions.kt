package util

import ly.img.engine.RGBAColor

/** A packed Compose colour as the engine's sRGB colour (app.zip.ZipUtils.toRgbaColor), as the engine canvas calls it. */
fun toRgbaColor(color: Long): RGBAColor = app.zip.ZipUtils.toRgbaColor(color)
