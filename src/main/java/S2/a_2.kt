package S2

/** An interface of SdkUtils that nothing calls through this name. */
interface a_2
