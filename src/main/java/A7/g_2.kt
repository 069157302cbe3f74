package A7

/** An interface of SdkUtils that nothing calls through this name. */
interface g_2
