package wrappers

import hosts.HostComponent

/** A host component wrapped with the kind it was wrapped as (ImageTask kind 6 gives kind 2). */
class ComponentWrapper(val component: HostComponent, val kind: Int)
