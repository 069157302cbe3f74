/*
 * Gives code outside androidx.cardview.widget static access to a card's package-private delegate,
 * its RoundRectDrawable background and the shadow padding math. Each method casts its argument to
 * the package-private type and calls it directly, or, for the drawable's private fields and its
 * updateBounds method, goes through reflection on RoundRectDrawable. No state is kept here; each
 * call works only on the objects it is given.
 */
package androidx.cardview.widget;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Binding (README, "Library names"): androidx.cardview's card delegate (CardViewDelegate), its
 * background (RoundRectDrawable) and the shadow padding math (RoundRectDrawableWithShadow) are
 * package-private; h0's names reach them through here, the drawable's private state by reflection.
 */
public final class CardViewAccess {
    /**
     * Only static members are offered, so no instance is ever made.
     */
    private CardViewAccess() {
    }

    /**
     * The delegate is typed Object so callers need not name the package-private CardViewDelegate;
     * any other object throws ClassCastException at the cast.
     */
    public static Drawable getCardBackground(Object delegate) {
        return ((CardViewDelegate) delegate).getCardBackground();
    }

    public static View getCardView(Object delegate) {
        return ((CardViewDelegate) delegate).getCardView();
    }

    public static void setShadowPadding(Object delegate, int left, int top, int right, int bottom) {
        ((CardViewDelegate) delegate).setShadowPadding(left, top, right, bottom);
    }

    /**
     * The background must be a RoundRectDrawable or a subclass of it, or the cast throws
     * ClassCastException.
     */
    public static float getRadius(Drawable background) {
        return ((RoundRectDrawable) background).getRadius();
    }

    public static float getPadding(Drawable background) {
        return ((RoundRectDrawable) background).getPadding();
    }

    /**
     * The float is boxed here and unboxed by Field.set into the field; only that field is written,
     * with no other drawable state changed.
     */
    public static void setPadding(Drawable background, float padding) {
        setField(background, "mPadding", padding);
    }

    /**
     * The reflective read returns a boxed Boolean, which the cast unboxes.
     */
    public static boolean getInsetForPadding(Drawable background) {
        return (Boolean) getField(background, "mInsetForPadding");
    }

    public static void setInsetForPadding(Drawable background, boolean inset) {
        setField(background, "mInsetForPadding", inset);
    }

    public static boolean getInsetForRadius(Drawable background) {
        return (Boolean) getField(background, "mInsetForRadius");
    }

    public static void setInsetForRadius(Drawable background, boolean inset) {
        setField(background, "mInsetForRadius", inset);
    }

    /** RoundRectDrawable.updateBounds: null takes the drawable's own bounds. */
    public static void updateBounds(Drawable background, Rect bounds) {
        try {
            // The method is looked up again on every call rather than cached.
            Method method = RoundRectDrawable.class.getDeclaredMethod("updateBounds", Rect.class);
            method.setAccessible(true);
            method.invoke(background, bounds);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Forwards to RoundRectDrawableWithShadow's static method, so no drawable instance is needed.
     */
    public static float calculateVerticalPadding(float maxShadowSize, float cornerRadius,
            boolean addPaddingForCorners) {
        return RoundRectDrawableWithShadow.calculateVerticalPadding(maxShadowSize, cornerRadius,
                addPaddingForCorners);
    }

    public static float calculateHorizontalPadding(float maxShadowSize, float cornerRadius,
            boolean addPaddingForCorners) {
        return RoundRectDrawableWithShadow.calculateHorizontalPadding(maxShadowSize, cornerRadius,
                addPaddingForCorners);
    }

    /**
     * Looks up the field as declared on RoundRectDrawable itself, so subclass instances work too;
     * any reflective failure, such as a missing field, comes back as IllegalStateException
     * wrapping the cause.
     */
    private static Object getField(Drawable background, String name) {
        try {
            Field field = RoundRectDrawable.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(background);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Uses the same lookup as getField; a value of the wrong type makes Field.set throw
     * IllegalArgumentException, which is not a ReflectiveOperationException and so passes through
     * uncaught.
     */
    private static void setField(Drawable background, String name, Object value) {
        try {
            Field field = RoundRectDrawable.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(background, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
