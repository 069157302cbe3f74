package p3

import com.google.android.exoplayer2.metadata.MetadataDecoder
import com.google.android.exoplayer2.metadata.dvbsi.AppInfoTableDecoder
import com.google.android.exoplayer2.metadata.emsg.EventMessageDecoder

// Binding: one name for two ExoPlayer decoders, told apart by the kind passed: 0 the
// DVB application information table, 1 event messages.

fun b_2(kind: Int): MetadataDecoder = if (kind == 0) AppInfoTableDecoder() else EventMessageDecoder()
