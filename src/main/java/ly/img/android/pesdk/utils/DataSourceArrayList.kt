package ly.img.android.pesdk.utils

/**
 * The parcelable item list of the UI configs (menu, brush, frame... options): [ColorItemList],
 * as [j_2] (the panels' filtered lists take it as their source).
 */
typealias DataSourceArrayList = j_2
