package gg

/**
 * Where loading an image to show stands: loading, shown, or failed (StateSetterLambda kinds 11-13
 * set it from the image loader's loading, success and error states).
 */
enum class d_2 {
    Loading,
    Success,
    Error,
}
