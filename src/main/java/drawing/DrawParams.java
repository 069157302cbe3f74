/*
 * Mutable holder for drawing state (density, layout direction, canvas and size) with equality and
 * hashing over all four fields. The size is a packed long, compared with f_2.a and printed with
 * f_2.f.
 */
package drawing;

import R0.q_2;

import app.util3.N_2;

import Q0.f_2;

public final class DrawParams {
    public x1.b_2 density;
    public x1.j_2 layoutDirection;
    public q_2 canvas;
    public long size;

    public final void setLayoutDirection(x1.j_2 layoutDirection) {
        N_2.m(layoutDirection, "<set-?>");
        this.layoutDirection = layoutDirection;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DrawParams)) return false;
        DrawParams params = (DrawParams) other;
        if (!N_2.f(density, params.density)) return false;
        if (layoutDirection != params.layoutDirection) return false;
        if (!N_2.f(canvas, params.canvas)) return false;
        if (!f_2.a(size, params.size)) return false;
        return true;
    }

    /**
     * Combines the fields with the usual multiply-by-31 scheme, using Long.hashCode for the size.
     * Calling it with any object field still null throws a NullPointerException.
     */
    public final int hashCode() {
        int result;
        result = density.hashCode() * 31;
        result = (layoutDirection.hashCode() + result) * 31;
        result = (canvas.hashCode() + result) * 31;
        int sizeMarker = f_2.d;
        return Long.hashCode(size) + result;
    }

    public final String toString() {
        return "DrawParams(density=" + density + ", layoutDirection=" + layoutDirection + ", canvas=" + canvas + ", size=" + f_2.f(size) + ")";
    }
}
