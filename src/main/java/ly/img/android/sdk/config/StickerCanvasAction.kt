package ly.img.android.sdk.config

/** The quick options on a selected sprite that a configuration lists. */
enum class StickerCanvasAction {
  ADD,

  BRINGTOFRONT,

  DELETE,

  REDO,

  UNDO;
}
