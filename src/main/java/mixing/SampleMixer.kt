package mixing

import app.sdk.helpers.SdkUtils

/** SdkUtils' companion under the name that the sample reducers call: [mix] is its mixSample. */
typealias SampleMixer = SdkUtils.Companion

fun SdkUtils.Companion.mix(sample: Short, other: Short, factor: Float): Int = mixSample(sample, other, factor)
