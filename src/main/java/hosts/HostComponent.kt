package hosts

/** A component of the host that a wrapper stands over (ImageTask kind 6 wraps it). */
interface HostComponent
