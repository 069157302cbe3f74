package h4

// What SdkUtils.createSpecification makes: a target, a mode and a kind; a_2.a is the kind that it
// passes. (Nothing reads them yet.)

class a_2 private constructor() {
    companion object {
        @JvmField
        val a = a_2()
    }
}

class h_2(val target: Any, val mode: Int, val kind: a_2)
