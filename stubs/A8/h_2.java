// Stand-in for the settings object of Firebase Performance's component set (Firebase Performance is
// not served): a ProviderSet holds it and ConfigProvider's id 0 hands it out; no member is called.
package A8;

public final class h_2 {
}
