/*
 * Answers integer selectors over one ShortArray, using a kind fixed at construction to choose the
 * rule. Kinds 1, 6, 12, 18 and 24 dispatch: they return a new ShortReducer over the same array
 * reference, with a sub-kind picked by the selector. A caller therefore reaches a Short by
 * invoking one reducer and then invoking the reducer it returns. The value kinds return one of
 * four things: a single element, a pairwise SampleMixer.mix result, a left fold of every element
 * through that mix, or 0 for selectors they do not list. No branch writes to the array.
 */
package app.reduction

import mixing.SampleMixer
import mixing.mix
import playback.AudioPlayer
import playback.mixMode

/**
 * values is read by every branch and passed unchanged to each derived reducer, and kind is a val
 * that picks the branch of invoke.
 */
class ShortReducer(private val values: ShortArray, private val kind: Int) : Function1<Int, Any> {
    /**
     * The result is Any because it is either a boxed Short or another Function1, so callers must
     * check or cast it before use.
     */
    override fun invoke(selector: Int): Any {
        return when (kind) {
            // Kind 0 returns the first element for any selector, and an empty array makes it throw
            // ArrayIndexOutOfBoundsException.
            0 -> { /* index ignored */ values[0] }

            // Kind 1 ignores the selector, so ReducerFactory input 1 yields values[0] after two
            // calls whatever selectors are passed.
            1 -> ShortReducer(values, 0)

            2 -> {
                // Kind 2 folds the whole array from left to right through SampleMixer.mix for any
                // selector. The empty check raises UnsupportedOperationException where values[0]
                // would otherwise fail with an index error.
                if (values.isEmpty()) throw UnsupportedOperationException("Empty array can't be reduced.")
                var acc = values[0]
                // Each step narrows the mix result back to Short. With one element the range 1..0
                // is empty and values[0] comes back unmixed, and with three elements the result is
                // mix(mix(v0, v1), v2).
                for (i in 1..values.lastIndex) {
                    AudioPlayer.mixMode
                    acc = SampleMixer.mix(acc, values[i], 0.0f).toShort()
                }
                acc
            }

            // Kind 3 reads elements 0 and 1 and repeats them at selectors 3 and 4, while selector
            // 2 is unlisted and yields 0.
            3 -> {
                when (selector) {
                    0, 1 -> values[selector]
                    3 -> values[0]
                    4 -> values[1]
                    else -> 0.toShort()
                }
            }

            // Kind 4 keeps the two direct reads and adds the kind-2 fold at selector 2.
            4 -> {
                when (selector) {
                    0, 1 -> values[selector]
                    2 -> {
                        if (values.isEmpty()) throw UnsupportedOperationException("Empty array can't be reduced.")
                        var acc = values[0]
                        for (i in 1..values.lastIndex) {
                            AudioPlayer.mixMode
                            acc = SampleMixer.mix(acc, values[i], 0.0f).toShort()
                        }
                        acc
                    }
                    else -> 0.toShort()
                }
            }

            // Kind 5 gives the fold at selectors 2, 3 and 6 and mirrors elements 0 and 1 at
            // selectors 4 and 5.
            5 -> {
                when (selector) {
                    0, 1 -> values[selector]
                    2 -> {
                        if (values.isEmpty()) throw UnsupportedOperationException("Empty array can't be reduced.")
                        var acc = values[0]
                        for (i in 1..values.lastIndex) {
                            AudioPlayer.mixMode
                            acc = SampleMixer.mix(acc, values[i], 0.0f).toShort()
                        }
                        acc
                    }
                    3 -> {
                        if (values.isEmpty()) throw UnsupportedOperationException("Empty array can't be reduced.")
                        var acc = values[0]
                        for (i in 1..values.lastIndex) {
                            AudioPlayer.mixMode
                            acc = SampleMixer.mix(acc, values[i], 0.0f).toShort()
                        }
                        acc
                    }
                    4 -> values[0]
                    5 -> values[1]
                    6 -> {
                        if (values.isEmpty()) throw UnsupportedOperationException("Empty array can't be reduced.")
                        var acc = values[0]
                        for (i in 1..values.lastIndex) {
                            AudioPlayer.mixMode
                            acc = SampleMixer.mix(acc, values[i], 0.0f).toShort()
                        }
                        acc
                    }
                    else -> 0.toShort()
                }
            }

            // Kind 6 serves ReducerFactory input 2. Selectors 2 and 4 both lead to kind 3, and 0,
            // 5, negatives and any other unlisted value fall to kind 5.
            6 -> {
                when (selector) {
                    1 -> ShortReducer(values, 2)
                    2, 4 -> ShortReducer(values, 3)
                    3 -> ShortReducer(values, 4)
                    else -> ShortReducer(values, 5)
                }
            }

            // Kind 7 is the selector-independent fold again, reached through kind 12 with selector
            // 1.
            7 -> {
                if (values.isEmpty()) throw UnsupportedOperationException("Empty array can't be reduced.")
                var acc = values[0]
                for (i in 1..values.lastIndex) {
                    AudioPlayer.mixMode
                    acc = SampleMixer.mix(acc, values[i], 0.0f).toShort()
                }
                acc
            }

            // Kind 8 mixes element 2 into element 0 or element 1, so selectors 0 and 1 need at
            // least three elements or they throw ArrayIndexOutOfBoundsException.
            8 -> {
                when (selector) {
                    0 -> {
                        AudioPlayer.mixMode
                        SampleMixer.mix(values[0], values[2], 0.0f).toShort()
                    }
                    1 -> {
                        AudioPlayer.mixMode
                        SampleMixer.mix(values[1], values[2], 0.0f).toShort()
                    }
                    else -> 0.toShort()
                }
            }

            // Kind 9 has no default, so a selector outside 0..lastIndex, negatives included,
            // throws instead of giving 0.
            9 -> values[selector]

            // Kind 10 behaves as kind 8 and adds plain reads of elements 0 and 1 at selectors 3
            // and 4.
            10 -> {
                when (selector) {
                    0 -> {
                        AudioPlayer.mixMode
                        SampleMixer.mix(values[0], values[2], 0.0f).toShort()
                    }
                    1 -> {
                        AudioPlayer.mixMode
                        SampleMixer.mix(values[1], values[2], 0.0f).toShort()
                    }
                    3 -> values[0]
                    4 -> values[1]
                    else -> 0.toShort()
                }
            }

            // Kind 11 repeats elements 0, 1 and 2 at selectors 4, 5 and 6 and folds at selector 3,
            // so it needs three elements for the direct reads.
            11 -> {
                when (selector) {
                    0, 1, 2 -> values[selector]
                    3 -> {
                        if (values.isEmpty()) throw UnsupportedOperationException("Empty array can't be reduced.")
                        var acc = values[0]
                        for (i in 1..values.lastIndex) {
                            AudioPlayer.mixMode
                            acc = SampleMixer.mix(acc, values[i], 0.0f).toShort()
                        }
                        acc
                    }
                    4 -> values[0]
                    5 -> values[1]
                    6 -> values[2]
                    else -> 0.toShort()
                }
            }

            // Kind 12 serves ReducerFactory input 3. For example, selector 2 gives a kind-8
            // reducer whose call with 1 returns mix(v1, v2) narrowed to Short.
            12 -> {
                when (selector) {
                    1 -> ShortReducer(values, 7)
                    2 -> ShortReducer(values, 8)
                    3 -> ShortReducer(values, 9)
                    4 -> ShortReducer(values, 10)
                    else -> ShortReducer(values, 11)
                }
            }

            // Kind 13 is the fold for the group under kind 18.
            13 -> {
                if (values.isEmpty()) throw UnsupportedOperationException("Empty array can't be reduced.")
                var acc = values[0]
                for (i in 1..values.lastIndex) {
                    AudioPlayer.mixMode
                    acc = SampleMixer.mix(acc, values[i], 0.0f).toShort()
                }
                acc
            }

            // Kind 14 pairs elements three apart (0 with 3, 1 with 4), so it reads up to index 4
            // and needs five elements.
            14 -> {
                when (selector) {
                    0 -> {
                        AudioPlayer.mixMode
                        SampleMixer.mix(values[0], values[3], 0.0f).toShort()
                    }
                    1 -> {
                        AudioPlayer.mixMode
                        SampleMixer.mix(values[1], values[4], 0.0f).toShort()
                    }
                    else -> 0.toShort()
                }
            }

            // Kind 15 keeps kind 14's two pairs and adds a combined result at selector 2.
            15 -> {
                when (selector) {
                    0 -> {
                        AudioPlayer.mixMode
                        SampleMixer.mix(values[0], values[3], 0.0f).toShort()
                    }
                    1 -> {
                        AudioPlayer.mixMode
                        SampleMixer.mix(values[1], values[4], 0.0f).toShort()
                    }
                    // Selector 2 narrows each pair to Short before mixing them, computing
                    // mix(mix(v0, v3), mix(v1, v4)).
                    2 -> {
                        AudioPlayer.mixMode
                        SampleMixer.mix(
                            SampleMixer.mix(values[0], values[3], 0.0f).toShort(),
                            SampleMixer.mix(values[1], values[4], 0.0f).toShort(),
                            0.0f
                        ).toShort()
                    }
                    else -> 0.toShort()
                }
            }

            // Kind 16 indexes directly, as kind 9 does, and throws for any selector beyond the
            // array.
            16 -> values[selector]

            // Kind 17 reads elements 0, 1, 3 and 4 and mixes each adjacent pair at selectors 2 and
            // 6. Selector 3 is the full fold, and element 2 is never returned on its own.
            17 -> {
                when (selector) {
                    0 -> values[0]
                    1 -> values[1]
                    2 -> {
                        AudioPlayer.mixMode
                        SampleMixer.mix(values[0], values[1], 0.0f).toShort()
                    }
                    3 -> {
                        if (values.isEmpty()) throw UnsupportedOperationException("Empty array can't be reduced.")
                        var acc = values[0]
                        for (i in 1..values.lastIndex) {
                            AudioPlayer.mixMode
                            acc = SampleMixer.mix(acc, values[i], 0.0f).toShort()
                        }
                        acc
                    }
                    4 -> values[3]
                    5 -> values[4]
                    6 -> {
                        AudioPlayer.mixMode
                        SampleMixer.mix(values[3], values[4], 0.0f).toShort()
                    }
                    else -> 0.toShort()
                }
            }

            // Kind 18 serves ReducerFactory input 4, sending selectors 1 to 4 to kinds 13 to 16
            // and the rest to kind 17.
            18 -> {
                when (selector) {
                    1 -> ShortReducer(values, 13)
                    2 -> ShortReducer(values, 14)
                    3 -> ShortReducer(values, 15)
                    4 -> ShortReducer(values, 16)
                    else -> ShortReducer(values, 17)
                }
            }

            // Kind 19 is the fold for the group under kind 24.
            19 -> {
                if (values.isEmpty()) throw UnsupportedOperationException("Empty array can't be reduced.")
                var acc = values[0]
                for (i in 1..values.lastIndex) {
                    AudioPlayer.mixMode
                    acc = SampleMixer.mix(acc, values[i], 0.0f).toShort()
                }
                acc
            }

            // Kinds 20 and 21 mirror kinds 14 and 15 but pair elements four apart (0 with 4, 1
            // with 5), so they need six elements.
            20 -> {
                when (selector) {
                    0 -> {
                        AudioPlayer.mixMode
                        SampleMixer.mix(values[0], values[4], 0.0f).toShort()
                    }
                    1 -> {
                        AudioPlayer.mixMode
                        SampleMixer.mix(values[1], values[5], 0.0f).toShort()
                    }
                    else -> 0.toShort()
                }
            }

            21 -> {
                when (selector) {
                    0 -> {
                        AudioPlayer.mixMode
                        SampleMixer.mix(values[0], values[4], 0.0f).toShort()
                    }
                    1 -> {
                        AudioPlayer.mixMode
                        SampleMixer.mix(values[1], values[5], 0.0f).toShort()
                    }
                    2 -> {
                        AudioPlayer.mixMode
                        SampleMixer.mix(
                            SampleMixer.mix(values[0], values[4], 0.0f).toShort(),
                            SampleMixer.mix(values[1], values[5], 0.0f).toShort(),
                            0.0f
                        ).toShort()
                    }
                    else -> 0.toShort()
                }
            }

            // Kind 22 returns elements 0, 1, 4 and 5 at selectors 0, 1, 3 and 5, while selectors 2
            // and 4 give 0.
            22 -> {
                when (selector) {
                    0 -> values[0]
                    1 -> values[1]
                    3 -> values[4]
                    5 -> values[5]
                    else -> 0.toShort()
                }
            }

            // Kind 23 returns the element at selectors 1 to 5 and 0 for selector 0, so selector 5
            // needs six elements.
            23 -> {
                when (selector) {
                    1, 2, 3, 4, 5 -> values[selector]
                    else -> 0.toShort()
                }
            }

            // Kind 24 serves ReducerFactory input 5, sending selectors 1 to 4 to kinds 19 to 22
            // and anything else to kind 23.
            24 -> {
                when (selector) {
                    1 -> ShortReducer(values, 19)
                    2 -> ShortReducer(values, 20)
                    3 -> ShortReducer(values, 21)
                    4 -> ShortReducer(values, 22)
                    else -> ShortReducer(values, 23)
                }
            }

            // Kinds 25 to 27 repeat kinds 19 to 21 and are reached only through ShortSelector.
            25 -> {
                if (values.isEmpty()) throw UnsupportedOperationException("Empty array can't be reduced.")
                var acc = values[0]
                for (i in 1..values.lastIndex) {
                    AudioPlayer.mixMode
                    acc = SampleMixer.mix(acc, values[i], 0.0f).toShort()
                }
                acc
            }

            26 -> {
                when (selector) {
                    0 -> {
                        AudioPlayer.mixMode
                        SampleMixer.mix(values[0], values[4], 0.0f).toShort()
                    }
                    1 -> {
                        AudioPlayer.mixMode
                        SampleMixer.mix(values[1], values[5], 0.0f).toShort()
                    }
                    else -> 0.toShort()
                }
            }

            27 -> {
                when (selector) {
                    0 -> {
                        AudioPlayer.mixMode
                        SampleMixer.mix(values[0], values[4], 0.0f).toShort()
                    }
                    1 -> {
                        AudioPlayer.mixMode
                        SampleMixer.mix(values[1], values[5], 0.0f).toShort()
                    }
                    2 -> {
                        AudioPlayer.mixMode
                        SampleMixer.mix(
                            SampleMixer.mix(values[0], values[4], 0.0f).toShort(),
                            SampleMixer.mix(values[1], values[5], 0.0f).toShort(),
                            0.0f
                        ).toShort()
                    }
                    else -> 0.toShort()
                }
            }

            else -> {
                // Kind 28 has no branch of its own and lands here with any other unlisted kind,
                // such as a negative one, giving the same reads as kind 22.
                when (selector) {
                    0 -> values[0]
                    1 -> values[1]
                    3 -> values[4]
                    5 -> values[5]
                    else -> 0.toShort()
                }
            }
        }
    }
}
