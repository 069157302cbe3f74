/*
 * A data source that reads into a short array, given a start position, a buffer offset and a size,
 * and returns a long.
 */
package ly.img.android.pesdk.utils;

import matrix.DataSource;

public interface ShortDataReader extends DataSource {
   long readData(short[] buffer, long start, int offset, int size);
}
