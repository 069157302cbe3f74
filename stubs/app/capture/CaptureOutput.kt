// Stand-in for CameraX's ImageCapture.OutputFileResults (CameraX is not served): where a captured
// image was saved.
package app.capture

import android.net.Uri

class CaptureOutput(val uri: Uri?)
