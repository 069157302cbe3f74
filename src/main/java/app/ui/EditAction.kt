package app.ui

/**
 * The edit action's content slot (ContentComposable mode 1, the keypad's LABEL_1 key). Nothing in
 * the project draws anything into it (no icon, no string: the key shows no label), so it is empty.
 */
object EditAction {
    val content: Function2<B0.m_2, Int, Unit> = { _, _ -> }
}
