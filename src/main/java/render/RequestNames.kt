package render

// The render requests under the names that the text layer imports (request.* holds them).
typealias DependentSource = request.DependentSource
typealias RenderRequest = request.RenderRequest
