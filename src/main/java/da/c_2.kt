package da

/** A state that SdkUtils is told of (h_2.l). */
class c_2
