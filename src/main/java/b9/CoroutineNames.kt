package b9

/** The coroutine builders' forwarders (launch with its defaults mask) under this package's name. */
typealias N_2 = app.util3.N_2
