package ly.img.engine.internal.model

import java.io.File

/**
 * The state of one fetch or load request, as the engine polls it: [state] 0 while in progress,
 * 1 done, 2 failed (an unknown request reads as failed too).
 */
sealed class FetchResult(val state: Int)

class ProgressResult(val progress: Int) : FetchResult(0)

class SuccessResult(val file: File) : FetchResult(1)

class ErrorResult(val error: Throwable) : FetchResult(2)
