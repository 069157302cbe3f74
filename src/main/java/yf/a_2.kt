package yf

/** The side that a placeable is placed to (SwitchLambda case 24: half its width left of or right of 0). */
enum class a_2 {
    Left,
    Right,
}
