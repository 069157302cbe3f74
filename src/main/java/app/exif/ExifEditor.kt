package app.exif

import android.location.Location
import android.media.ExifInterface
import kotlin.math.abs

// Binding (README, "Library names"): the platform's EXIF reader and writer for an image file.

/** Writes the location's GPS tags (latitude, longitude, altitude, time), as ExifInterface.setGpsInfo does. */
fun ExifInterface.setLocation(location: Location) {
    setAttribute(ExifInterface.TAG_GPS_LATITUDE, dms(location.latitude))
    setAttribute(ExifInterface.TAG_GPS_LATITUDE_REF, if (location.latitude >= 0) "N" else "S")
    setAttribute(ExifInterface.TAG_GPS_LONGITUDE, dms(location.longitude))
    setAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF, if (location.longitude >= 0) "E" else "W")
    setAttribute(ExifInterface.TAG_GPS_ALTITUDE, "${(abs(location.altitude) * 10000).toLong()}/10000")
    setAttribute(ExifInterface.TAG_GPS_ALTITUDE_REF, if (location.altitude >= 0) "0" else "1")
    val utc = java.text.SimpleDateFormat("yyyy:MM:dd HH:mm:ss", java.util.Locale.US)
    utc.timeZone = java.util.TimeZone.getTimeZone("UTC")
    val (date, time) = utc.format(java.util.Date(location.time)).split(" ")
    setAttribute(ExifInterface.TAG_GPS_DATESTAMP, date)
    setAttribute(ExifInterface.TAG_GPS_TIMESTAMP, time)
}

/** Saves the changed tags into the file. */
fun ExifInterface.save() = saveAttributes()

/** Degrees as EXIF's degrees/minutes/seconds rationals. */
private fun dms(value: Double): String {
    var rest = abs(value)
    val degrees = rest.toInt()
    rest = (rest - degrees) * 60
    val minutes = rest.toInt()
    rest = (rest - minutes) * 60
    val seconds = (rest * 10000).toLong()
    return "$degrees/1,$minutes/1,$seconds/10000"
}
