package Y2

import java.util.AbstractList

/** The pair of lists that SdkUtils.wrapLists makes. (Nothing reads it yet.) */
class l_2(val first: ArrayList<*>, val second: AbstractList<*>)
