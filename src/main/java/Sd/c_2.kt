package Sd

/** The MIME types a captured file is stored under (SwitchLambda case 13: a JPEG picture; the editor's export: its image or video type). */
enum class c_2(val mimeType: String) {
    IMAGE_JPEG("image/jpeg"),
    IMAGE_PNG("image/png"),
    VIDEO_MP4("video/mp4"),
    VIDEO_WEBM("video/webm"),
}
