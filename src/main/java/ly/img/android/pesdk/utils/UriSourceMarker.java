/*
 * Memberless type; DerivedFloatProperty uses it solely to select its kind-5 constructor.
 */
package ly.img.android.pesdk.utils;

public abstract class UriSourceMarker {
}
