package Zd

// The render request under the name that the screen and save operations give it.
typealias e_2 = request.RenderRequest
