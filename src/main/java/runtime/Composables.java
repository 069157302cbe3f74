package runtime;

import app.ui.compose.ComposeRuntime;

/** Binding (README, "The Compose binding"): the Compose runtime facade ComposeRuntime under a second name (one class). */
public final class Composables extends ComposeRuntime {
    private Composables() {
    }
}
