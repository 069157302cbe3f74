package e

/** An event that SdkUtils is told of (h_2.I). */
class b_2
