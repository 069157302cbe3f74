package swap

/** The scope of a swappable list item's slot content (app.editor.items); its slots read none of it. */
interface SwappableItemScope
