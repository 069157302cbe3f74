package bytestream

import okio.BufferedSource
import okio.Source

// Binding: okio's peek source (BufferedSource.peek(): reads ahead without consuming), under the
// name ImageTask's decoder constructs it by.
@Suppress("FunctionName")
fun PeekSource(source: BufferedSource): Source = source.peek()
