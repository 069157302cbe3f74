/*
 * Parses and rebuilds the Exif APP1 segment of a JPEG. readExif walks the marker segments until it
 * finds an Exif APP1 block, then decodes the IFD0 entries into exifData keyed by tag number;
 * setTag adds or replaces entries there. writeExif is static and needs no instance: it emits a
 * fresh APP1 segment from a tag map, copies the source's other application segments, and stops at
 * the first non-application marker so that the caller can copy the rest of the stream.
 */
package exifio;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;

/**
 * Reads the IFD0 tags of a JPEG's Exif segment and writes a JPEG's Exif segment anew. Values:
 * ASCII as String, SHORT as Integer, LONG as Long, RATIONAL as Double.
 */
public final class ExifWriter {
    /** Option bit of {@link #readExif}: read the first image directory. */
    public static final int OPTION_IFD_0 = 1;

    private static final byte[] EXIF_HEADER = {'E', 'x', 'i', 'f', 0, 0};
    private static final int TYPE_ASCII = 2;
    private static final int TYPE_SHORT = 3;
    private static final int TYPE_LONG = 4;
    private static final int TYPE_RATIONAL = 5;

    /** The tags by number. */
    public final TreeMap<Integer, Object> exifData = new TreeMap<>();

    /** Reads the Exif tags of the JPEG in the stream, up to its image data. */
    public void readExif(InputStream in, int options) throws IOException {
        DataInputStream data = new DataInputStream(in);
        // 0xFFD8 is the JPEG start-of-image marker; any other first word ends the read.
        if (data.readUnsignedShort() != 0xFFD8) {
            throw new IOException("Not a JPEG");
        }
        while (true) {
            int marker = data.readUnsignedShort();
            // Reaching start of scan or end of image means no Exif segment came before the image
            // data, so exifData is left as it was.
            if (marker == 0xFFDA || marker == 0xFFD9) {
                return;
            }
            // A segment's length field counts its own two bytes, hence the minus 2: a length of 10
            // gives 8 payload bytes.
            byte[] segment = new byte[data.readUnsignedShort() - 2];
            data.readFully(segment);
            if (marker == 0xFFE1 && isExif(segment)) {
                if ((options & OPTION_IFD_0) != 0) {
                    // The slice starts after the six-byte Exif header, so every TIFF offset read
                    // in readIfd0 is relative to the byte-order mark.
                    readIfd0(ByteBuffer.wrap(segment, 6, segment.length - 6).slice());
                }
                return;
            }
        }
    }

    public void setTag(ExifTag tag, Object value) {
        exifData.put(tag.id, value);
    }

    /**
     * Writes the source's start of image, then an Exif segment holding the tags, then the
     * source's other application segments; its old Exif segment is dropped. The source is left
     * after the header of its first segment that is not an application segment.
     */
    public static void writeExif(InputStream source, OutputStream out, Map<Integer, Object> exif) throws IOException {
        DataInputStream data = new DataInputStream(source);
        if (data.readUnsignedShort() != 0xFFD8) {
            throw new IOException("Not a JPEG");
        }
        out.write(0xFF);
        out.write(0xD8);
        byte[] tiff = encodeIfd0(exif);
        // The new Exif segment always comes right after start of image, ahead of every copied
        // segment.
        writeSegment(out, 0xFFE1, EXIF_HEADER, tiff);
        while (true) {
            int marker = data.readUnsignedShort();
            // Markers 0xFFE0 to 0xFFEF are APP0 to APP15. The first other marker is echoed and
            // reading stops, leaving the source at that segment's length bytes.
            if (marker < 0xFFE0 || marker > 0xFFEF) {
                out.write(marker >> 8);
                out.write(marker & 0xFF);
                return;
            }
            byte[] segment = new byte[data.readUnsignedShort() - 2];
            data.readFully(segment);
            // Older Exif segments are dropped so the output holds only the new one; other
            // application segments, including non-Exif APP1, pass through unchanged.
            if (marker != 0xFFE1 || !isExif(segment)) {
                writeSegment(out, marker, segment, new byte[0]);
            }
        }
    }

    private static boolean isExif(byte[] segment) {
        if (segment.length < EXIF_HEADER.length) {
            return false;
        }
        for (int i = 0; i < EXIF_HEADER.length; i++) {
            if (segment[i] != EXIF_HEADER[i]) {
                return false;
            }
        }
        return true;
    }

    private static void writeSegment(OutputStream out, int marker, byte[] head, byte[] body) throws IOException {
        int length = 2 + head.length + body.length;
        // The length field is 16 bits and counts itself, so head plus body may total at most 65533
        // bytes.
        if (length > 0xFFFF) {
            throw new IOException("Exif segment too large");
        }
        out.write(marker >> 8);
        out.write(marker & 0xFF);
        out.write(length >> 8);
        out.write(length & 0xFF);
        out.write(head);
        out.write(body);
    }

    private void readIfd0(ByteBuffer tiff) throws IOException {
        short order = tiff.getShort(0);
        // 0x4949 marks little-endian TIFF; any other value is read as big-endian, and 42 must then
        // decode correctly.
        tiff.order(order == 0x4949 ? ByteOrder.LITTLE_ENDIAN : ByteOrder.BIG_ENDIAN);
        if (tiff.getShort(2) != 42) {
            throw new IOException("Bad TIFF header");
        }
        int ifd = tiff.getInt(4);
        int count = tiff.getShort(ifd) & 0xFFFF;
        for (int i = 0; i < count; i++) {
            // After the two-byte entry count, each entry is 12 bytes: tag, type, count, and a
            // four-byte value or offset.
            int entry = ifd + 2 + i * 12;
            int tag = tiff.getShort(entry) & 0xFFFF;
            int type = tiff.getShort(entry + 2) & 0xFFFF;
            int n = tiff.getInt(entry + 4);
            // Three SHORT values give 6 bytes, which exceeds four, so they sit at the offset
            // stored in the entry rather than inline.
            int size = n * (type == TYPE_ASCII ? 1 : type == TYPE_SHORT ? 2 : type == TYPE_LONG ? 4 : 8);
            int at = size > 4 ? tiff.getInt(entry + 8) : entry + 8;
            if (type == TYPE_ASCII) {
                byte[] text = new byte[n];
                for (int k = 0; k < n; k++) {
                    text[k] = tiff.get(at + k);
                }
                // NUL bytes are removed, so neither the terminator nor any padding reaches the
                // stored String.
                exifData.put(tag, new String(text, StandardCharsets.US_ASCII).replace("\0", ""));
            } else if (type == TYPE_SHORT) {
                exifData.put(tag, tiff.getShort(at) & 0xFFFF);
            } else if (type == TYPE_LONG) {
                exifData.put(tag, tiff.getInt(at) & 0xFFFFFFFFL);
            } else if (type == TYPE_RATIONAL) {
                // Only the first element is read, as numerator over denominator: 72 over 1 gives
                // 72.0. Entries of other types are skipped.
                exifData.put(tag, (tiff.getInt(at) & 0xFFFFFFFFL) / (double) (tiff.getInt(at + 4) & 0xFFFFFFFFL));
            }
        }
    }

    /** Encodes the tags as a big-endian TIFF structure with one directory. */
    private static byte[] encodeIfd0(Map<Integer, Object> exif) {
        // dataStart covers the header, entry count, entries and next-IFD offset; with two tags it
        // is 8 + 2 + 24 + 4 = 38, where the out-of-line data begins.
        int dataStart = 8 + 2 + exif.size() * 12 + 4;
        ByteArrayOutputStream extra = new ByteArrayOutputStream();
        ByteBuffer ifd = ByteBuffer.allocate(dataStart).order(ByteOrder.BIG_ENDIAN);
        ifd.putShort((short) 0x4D4D).putShort((short) 42).putInt(8).putShort((short) exif.size());
        // Entries are written in ascending tag order from a sorted copy, as TIFF directories
        // expect.
        for (Map.Entry<Integer, Object> e : new TreeMap<>(exif).entrySet()) {
            Object value = e.getValue();
            ifd.putShort(e.getKey().shortValue());
            if (value instanceof String) {
                byte[] text = (((String) value) + "\0").getBytes(StandardCharsets.US_ASCII);
                ifd.putShort((short) TYPE_ASCII).putInt(text.length);
                // Up to four bytes including the terminator fit inline, zero-padded by the
                // four-byte buffer: "ab" becomes a, b, 0, 0.
                if (text.length <= 4) {
                    ifd.put(ByteBuffer.allocate(4).put(text).array());
                } else {
                    ifd.putInt(dataStart + extra.size());
                    extra.write(text, 0, text.length);
                    // This padding keeps each later out-of-line value at an even offset.
                    if (extra.size() % 2 != 0) {
                        extra.write(0);
                    }
                }
            } else if (value instanceof Float || value instanceof Double) {
                long denominator = 10000;
                // Decimals become a rational over 10000: 1.5 is written as 15000/10000, and
                // 0.12345 rounds to 1235/10000.
                long numerator = Math.round(((Number) value).doubleValue() * denominator);
                ifd.putShort((short) TYPE_RATIONAL).putInt(1).putInt(dataStart + extra.size());
                byte[] rational = ByteBuffer.allocate(8).putInt((int) numerator).putInt((int) denominator).array();
                extra.write(rational, 0, 8);
            } else if ((value instanceof Integer || value instanceof Short)
                    && ((Number) value).intValue() >= 0 && ((Number) value).intValue() <= 0xFFFF) {
                // Integers in the unsigned 16-bit range become SHORT, stored in the first two
                // bytes of the value field followed by two zero bytes.
                ifd.putShort((short) TYPE_SHORT).putInt(1).putShort(((Number) value).shortValue()).putShort((short) 0);
            } else if (value instanceof Number) {
                // Other numbers, such as a Long or a negative Integer, become LONG, keeping only
                // their low 32 bits.
                ifd.putShort((short) TYPE_LONG).putInt(1).putInt((int) ((Number) value).longValue());
            } else {
                throw new IllegalArgumentException("Unsupported Exif value for tag " + e.getKey() + ": " + value);
            }
        }
        // A zero next-IFD offset marks this directory as the only one.
        ifd.putInt(0);
        ByteArrayOutputStream tiff = new ByteArrayOutputStream();
        tiff.write(ifd.array(), 0, dataStart);
        tiff.write(extra.toByteArray(), 0, extra.size());
        return tiff.toByteArray();
    }
}
