package slide

// The slide in/out of an enter/exit transition under the name that CanvasBlock's node form gives it.
typealias SlideNode = app.channel.io.SlideModifier
