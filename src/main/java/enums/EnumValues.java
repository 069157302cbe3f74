package enums;

/**
 * The values of an enum of count constants, as a switch table sizes itself by them: values(5) has
 * the five slots of a five-value enum's ordinals.
 */
public final class EnumValues {
    private EnumValues() {
    }

    public static Object[] values(int count) {
        return new Object[count];
    }
}
