/*
 * Fifty-eight color constants, each the result of passing one long literal to
 * androidx.compose.ui.graphics.a_2.e at class load. AppThemeKt feeds swatch01 to swatch29 into the
 * light scheme and swatch30 to swatch58 into the dark one in a fixed positional order, so
 * renumbering or reordering a constant moves it to another slot. Several constants share a
 * literal, and changing one does not change the others.
 */
package theme;

public abstract class ColorPalette {
    /**
     * Same literal as swatch27 and swatch55. The dark call puts swatch55 in the fifth slot, where
     * light has swatch26, and its first slot, swatch30, shares swatch26's literal, so those two
     * slots swap values between the themes.
     */
    public static final long swatch01 = androidx.compose.ui.graphics.a_2.e(4280962022L);
    /**
     * Same literal as swatch06, swatch10 and swatch14, and as the white that ExtendedColorScheme
     * sets.
     */
    public static final long swatch02 = androidx.compose.ui.graphics.a_2.e(4294967295L);
    /**
     * swatch33, the dark call's fourth argument, repeats this literal, which is the light call's
     * third.
     */
    public static final long swatch03 = androidx.compose.ui.graphics.a_2.e(4292796671L);
    public static final long swatch04 = androidx.compose.ui.graphics.a_2.e(4278194266L);
    public static final long swatch05 = androidx.compose.ui.graphics.a_2.e(4284177778L);
    public static final long swatch06 = androidx.compose.ui.graphics.a_2.e(4294967295L);
    /**
     * Repeated by swatch37 one slot later in the dark call; swatch11 with swatch41 and swatch15
     * with swatch45 show the same one-slot shift.
     */
    public static final long swatch07 = androidx.compose.ui.graphics.a_2.e(4292862457L);
    public static final long swatch08 = androidx.compose.ui.graphics.a_2.e(4279704108L);
    public static final long swatch09 = androidx.compose.ui.graphics.a_2.e(4285944941L);
    public static final long swatch10 = androidx.compose.ui.graphics.a_2.e(4294967295L);
    public static final long swatch11 = androidx.compose.ui.graphics.a_2.e(4294957041L);
    public static final long swatch12 = androidx.compose.ui.graphics.a_2.e(4281143848L);
    public static final long swatch13 = androidx.compose.ui.graphics.a_2.e(4290386458L);
    public static final long swatch14 = androidx.compose.ui.graphics.a_2.e(4294967295L);
    public static final long swatch15 = androidx.compose.ui.graphics.a_2.e(4294957782L);
    public static final long swatch16 = androidx.compose.ui.graphics.a_2.e(4282449922L);
    public static final long swatch17 = androidx.compose.ui.graphics.a_2.e(4285953664L);
    public static final long swatch18 = androidx.compose.ui.graphics.a_2.e(4294900735L);
    /**
     * Shares its literal with swatch21, swatch47 and swatch54.
     */
    public static final long swatch19 = androidx.compose.ui.graphics.a_2.e(4279966495L);
    public static final long swatch20 = androidx.compose.ui.graphics.a_2.e(4294703357L);
    public static final long swatch21 = androidx.compose.ui.graphics.a_2.e(4279966495L);
    public static final long swatch22 = androidx.compose.ui.graphics.a_2.e(4293124588L);
    /**
     * swatch23 and swatch28 fill the light call's 19th and 28th slots. In the dark call, those
     * slots hold swatch52 and swatch57, which carry the same two literals the other way round;
     * swatch51 also repeats this literal.
     */
    public static final long swatch23 = androidx.compose.ui.graphics.a_2.e(4282795599L);
    public static final long swatch24 = androidx.compose.ui.graphics.a_2.e(4281348148L);
    public static final long swatch25 = androidx.compose.ui.graphics.a_2.e(4294177012L);
    public static final long swatch26 = androidx.compose.ui.graphics.a_2.e(4290429951L);
    /**
     * Equals swatch01 and fills the light call's 20th slot; the dark 20th, swatch56, equals
     * swatch30, so that slot matches the first slot in both themes.
     */
    public static final long swatch27 = androidx.compose.ui.graphics.a_2.e(4280962022L);
    public static final long swatch28 = androidx.compose.ui.graphics.a_2.e(4291216848L);
    /**
     * Same literal as swatch58, the last argument of both calls, and as ExtendedColorScheme's
     * black.
     */
    public static final long swatch29 = androidx.compose.ui.graphics.a_2.e(4278190080L);
    public static final long swatch30 = androidx.compose.ui.graphics.a_2.e(4290429951L);
    public static final long swatch31 = androidx.compose.ui.graphics.a_2.e(4278198159L);
    public static final long swatch32 = androidx.compose.ui.graphics.a_2.e(4278202568L);
    public static final long swatch33 = androidx.compose.ui.graphics.a_2.e(4292796671L);
    public static final long swatch34 = androidx.compose.ui.graphics.a_2.e(4291020253L);
    public static final long swatch35 = androidx.compose.ui.graphics.a_2.e(4281085762L);
    public static final long swatch36 = androidx.compose.ui.graphics.a_2.e(4282599001L);
    public static final long swatch37 = androidx.compose.ui.graphics.a_2.e(4292862457L);
    public static final long swatch38 = androidx.compose.ui.graphics.a_2.e(4293245656L);
    public static final long swatch39 = androidx.compose.ui.graphics.a_2.e(4282656318L);
    public static final long swatch40 = androidx.compose.ui.graphics.a_2.e(4284300373L);
    public static final long swatch41 = androidx.compose.ui.graphics.a_2.e(4294957041L);
    public static final long swatch42 = androidx.compose.ui.graphics.a_2.e(4294948011L);
    public static final long swatch43 = androidx.compose.ui.graphics.a_2.e(4285071365L);
    public static final long swatch44 = androidx.compose.ui.graphics.a_2.e(4287823882L);
    public static final long swatch45 = androidx.compose.ui.graphics.a_2.e(4294957782L);
    public static final long swatch46 = androidx.compose.ui.graphics.a_2.e(4287664282L);
    public static final long swatch47 = androidx.compose.ui.graphics.a_2.e(4279966495L);
    /**
     * Shares its literal with swatch53; the two fill the dark call's 15th and 21st slots.
     */
    public static final long swatch48 = androidx.compose.ui.graphics.a_2.e(4293190118L);
    public static final long swatch49 = androidx.compose.ui.graphics.a_2.e(4279440150L);
    public static final long swatch50 = androidx.compose.ui.graphics.a_2.e(4291347914L);
    public static final long swatch51 = androidx.compose.ui.graphics.a_2.e(4282795599L);
    public static final long swatch52 = androidx.compose.ui.graphics.a_2.e(4291216848L);
    public static final long swatch53 = androidx.compose.ui.graphics.a_2.e(4293190118L);
    public static final long swatch54 = androidx.compose.ui.graphics.a_2.e(4279966495L);
    public static final long swatch55 = androidx.compose.ui.graphics.a_2.e(4280962022L);
    public static final long swatch56 = androidx.compose.ui.graphics.a_2.e(4290429951L);
    public static final long swatch57 = androidx.compose.ui.graphics.a_2.e(4282795599L);
    public static final long swatch58 = androidx.compose.ui.graphics.a_2.e(4278190080L);
}
