package work

// The public key's fetch is TaskRunnable kind 2 under another name.
typealias KeyFetchTask = app.tasks.TaskRunnable
