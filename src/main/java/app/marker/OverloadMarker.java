package app.marker;

/**
 * Has no members; passing one to DerivedFloatProperty selects kind 3.
 */
public abstract class OverloadMarker {
}
