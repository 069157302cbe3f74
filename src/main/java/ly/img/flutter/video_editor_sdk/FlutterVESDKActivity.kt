package ly.img.flutter.video_editor_sdk

import ly.img.android.pesdk.ui.activity.PhotoEditorActivity

/** The editor activity that the Flutter plugin launches with its settings list (`LaunchEditorTask`). */
open class FlutterVESDKActivity : PhotoEditorActivity()
