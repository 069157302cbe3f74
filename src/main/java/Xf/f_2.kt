package Xf

/** A cell's modifier, as app.ui.content.ComposeContentLambda's last kind hands it to S5.l_2.h. */
typealias f_2 = androidx.compose.ui.Modifier
