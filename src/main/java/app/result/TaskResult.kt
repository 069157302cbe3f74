package app.result

/** What a setup task gives. */
interface TaskResult
