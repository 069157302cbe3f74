package ly.img.android.pesdk.utils

/**
 * The parcelable item list of the UI configs (menu, brush, frame... options): [ColorItemList].
 */
typealias DataSourceArrayList = ColorItemList
