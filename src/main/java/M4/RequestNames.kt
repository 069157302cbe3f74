package M4

import android.graphics.Bitmap

// A listener of image requests as SdkUtils implements it (C gets a finished request with its
// bitmap, extras and code; b may answer a request), the request and the answer.

class c_2

class d_2

interface m_2 {
    fun C(request: c_2?, bitmap: Bitmap?, extras: Map<*, *>?, code: Int)

    fun b(request: c_2?): d_2?
}
