package rendering

// The render request under the name that the frame and overlay layers import.
typealias RenderRequest = request.RenderRequest
