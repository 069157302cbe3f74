package panel;

/** The object that the tool panel factory's kind 0 makes, new on each call; no member is called. */
public final class PanelSources {
}
