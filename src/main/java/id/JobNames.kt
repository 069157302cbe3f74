package id

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job

// Binding (README, "Runtime names"): kotlinx.coroutines under the obfuscated package id, as
// app.util2.CoreUtils calls it: o0_2(parent) a job that is completed by hand (JobImpl, whose public
// face is CompletableJob), the one that Job(parent) makes.


fun o0_2(parent: Job?): CompletableJob = Job(parent)

/** `l0_2`: a job (the editor controller's pending jobs). */
typealias l0_2 = Job
