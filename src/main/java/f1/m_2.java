package f1;

import androidx.compose.ui.node.ComposeUiNode;

/** Binding (README, "The Compose binding"): ComposeUiNode's companion under f1.m_2.k0, as compiled layouts null-check it. */
public final class m_2 {
    public static final ComposeUiNode.Companion k0 = ComposeUiNode.Companion;

    private m_2() {
    }
}
