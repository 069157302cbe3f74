package ly.img.android.pesdk.ui.widgets

// The panels' other names for the slider's listener.
typealias SeekListener = OnSeekChangeListener
typealias SeekBarChangeListener = OnSeekChangeListener
