package K0

/** What holds e, the executor its work runs on (app.lazy.ActionFunction case 7 runs a block there through E9.e_2.j). */
class A_2(@JvmField val e: java.util.concurrent.Executor)
