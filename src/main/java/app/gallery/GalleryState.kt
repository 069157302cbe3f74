package app.gallery

/** The gallery whose media row app.swipe.ComposeLambda's last kind draws (app.ui5.ListItem.mediaRow); no line reads a member. */
class GalleryState
