package app.filter

/** Marks a filter whose intensity can be set: the filter panels show the intensity slider for it. */
interface PanelOpenState
