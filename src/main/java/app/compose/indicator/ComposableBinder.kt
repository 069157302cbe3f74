/*
 * Holds every argument of one DecorationBox call so that invoke can repeat that call later on
 * whatever composer it receives. The flags argument of invoke is ignored, so each call's inputs
 * come only from the fields fixed at construction.
 */
package app.compose.indicator

// Restarts the decoration box composable with the captured arguments.
class ComposableBinder(
    val defaults: FieldDefaults,
    val text: String,
    val innerField: Function2<*, *, *>,
    val enabled: Boolean,
    val singleLine: Boolean,
    val transformation: r1.T_2,
    val interactionSource: n0.l_2,
    val isError: Boolean,
    val label: Function2<*, *, *>,
    val placeholder: Function2<*, *, *>,
    val leading: Function2<*, *, *>,
    val trailing: Function2<*, *, *>,
    val prefix: Function2<*, *, *>,
    val suffix: Function2<*, *, *>,
    val supporting: Function2<*, *, *>,
    val shape: R0.L_2,
    val colors: FieldColors,
    val contentPadding: o0.c0_2,
    val container: Function2<*, *, *>,
    val changed: Int,
    val changed1: Int,
    val defaultsMask: Int,
) : Function2<B0.m_2, Int, Unit> {

    override fun invoke(composer: B0.m_2, flags: Int) {
        // Only changed gets its lowest bit set before B0.E_2.O; changed1 passes through B0.E_2.O
        // without it, and defaultsMask goes in as is. Nine fields share the Function2 type, so a
        // swapped position still compiles.
        defaults.DecorationBox(
            text,
            innerField,
            enabled,
            singleLine,
            transformation,
            interactionSource,
            isError,
            label,
            placeholder,
            leading,
            trailing,
            prefix,
            suffix,
            supporting,
            shape,
            colors,
            contentPadding,
            container,
            composer,
            B0.E_2.O(changed or 1),
            B0.E_2.O(changed1),
            defaultsMask,
        )
    }
}
