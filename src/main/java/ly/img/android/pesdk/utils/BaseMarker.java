/*
 * Memberless type; DerivedFloatProperty uses it solely to select its kind-4 constructor.
 */
package ly.img.android.pesdk.utils;

public abstract class BaseMarker {
}
