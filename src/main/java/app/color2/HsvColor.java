/*
 * Immutable HSV color with alpha. Two instances are equal only when all four components compare
 * equal under Float.compare, and the hash code is built from the same four components. toString
 * prints the components in declaration order.
 */
package app.color2;

import text.FloatFormatter;

import app.channel.io.ReplySender;

public final class HsvColor
{
    public final float hue;
    public final float saturation;
    public final float value;
    public final float alpha;

    public HsvColor(float hue, float saturation, float value, float alpha)
    {
        this.hue = hue;
        this.saturation = saturation;
        this.value = value;
        this.alpha = alpha;
    }

    // Each set bit of the mask keeps the matching component of the given color.
    public static HsvColor copy(HsvColor color, float hue, float saturation, float value, float alpha, int $changed)
    {
        // Example: a mask of 5 (bits 1 and 4) takes hue and value from color, while saturation and
        // alpha come from the arguments.
        if (($changed & 1) != 0) {
            hue = color.hue;
        }
        if (($changed & 2) != 0) {
            saturation = color.saturation;
        }
        if (($changed & 4) != 0) {
            value = color.value;
        }
        if (($changed & 8) != 0) {
            alpha = color.alpha;
        }
        // This throws for a null color only when the mask is 0, since any set bit has already read
        // from color.
        color.getClass();
        return new HsvColor(hue, saturation, value, alpha);
    }

    @Override
    public final boolean equals(Object other)
    {
        if (this == other) {
            return true;
        }
        if (other instanceof HsvColor == false) {
            return false;
        }
        HsvColor color = (HsvColor) other;
        // Float.compare is used instead of ==, so NaN equals NaN and 0.0f differs from -0.0f,
        // which keeps equals consistent with the float hash codes.
        if (Float.compare(hue, color.hue) != 0) {
            return false;
        }
        if (Float.compare(saturation, color.saturation) != 0) {
            return false;
        }
        if (Float.compare(value, color.value) != 0) {
            return false;
        }
        return Float.compare(alpha, color.alpha) == 0;
    }

    @Override
    public final int hashCode()
    {
        // Folds hue, saturation and value in that order through ReplySender.combine with factor
        // 31, starting from hue's hash times 31. Alpha's hash is then added.
        int l = ReplySender.combine(value, ReplySender.combine(saturation, Float.hashCode(hue) * 31, 31), 31);
        return Float.hashCode(alpha) + l;
    }

    @Override
    public final String toString()
    {
        StringBuilder sb = new StringBuilder("HsvColor(hue=");
        sb.append(hue);
        sb.append(", saturation=");
        sb.append(saturation);
        sb.append(", value=");
        sb.append(value);
        sb.append(", alpha=");
        // FloatFormatter.format appends alpha and the closing ')' and returns the finished string.
        return FloatFormatter.format(sb, alpha, ')');
    }
}
