// Stand-in for ExoPlayer's PsDurationReader.readScrValueFromPack, package-private in the served
// library: the system clock reference of an MPEG program stream pack header, read from the byte
// after the pack start code without moving the buffer.
package K3;

import com.google.android.exoplayer2.util.ParsableByteArray;

public final class y_2 {
    private y_2() {
    }

    /** The 33-bit SCR base, or C.TIME_UNSET when the header's marker bits are wrong. */
    public static long c(ParsableByteArray packetBuffer) {
        int position = packetBuffer.getPosition();
        if (packetBuffer.bytesLeft() < 9) {
            return -9223372036854775807L;
        }
        byte[] scr = new byte[9];
        packetBuffer.readBytes(scr, 0, scr.length);
        packetBuffer.setPosition(position);
        // '01', then marker bits after SCR[32..30], SCR[29..15], SCR[14..0] and the extension.
        if ((scr[0] & 0xC4) != 0x44 || (scr[2] & 0x04) != 0x04 || (scr[4] & 0x04) != 0x04
                || (scr[5] & 0x01) != 0x01 || (scr[8] & 0x03) != 0x03) {
            return -9223372036854775807L;
        }
        return (((scr[0] & 0x38L) >> 3) << 30)
                | ((scr[0] & 0x03L) << 28)
                | ((scr[1] & 0xFFL) << 20)
                | (((scr[2] & 0xF8L) >> 3) << 15)
                | ((scr[2] & 0x03L) << 13)
                | ((scr[3] & 0xFFL) << 5)
                | ((scr[4] & 0xF8L) >> 3);
    }
}
