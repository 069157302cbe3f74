/*
 * Final class with no fields, methods or state.
 */
package media.codec;

public final class CodecDefaults {

}
