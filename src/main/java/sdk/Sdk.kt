package sdk

import com.facebook.FacebookSdk
import java.util.concurrent.Executor

// Joins (README, "Library names"): sdk.Sdk is facebook-core's FacebookSdk (the OpenID key fetch reads
// its domain and runs on its executor).

typealias Sdk = FacebookSdk

/** FacebookSdk.getFacebookDomain(). */
val FacebookSdk.domain: String
    get() = FacebookSdk.getFacebookDomain()

/** FacebookSdk.getExecutor(). */
fun FacebookSdk.executor(): Executor = FacebookSdk.getExecutor()
