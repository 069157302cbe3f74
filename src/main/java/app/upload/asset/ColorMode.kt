package app.upload.asset

/** The render target (app.render.ColorMode) under the name that the editor screens' restart block gives it (app/ui2/ContentLambda). */
typealias ColorMode = app.render.ColorMode
