package launcher

/** The camera screen's name for the host that starts activities for a result. */
typealias ResultLauncher = requests.RequestHost
