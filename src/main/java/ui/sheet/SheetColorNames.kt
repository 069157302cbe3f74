package ui.sheet

/** A picked Compose Color's value (a ULong) as the colour callbacks take it, packed in a Long. */
fun SheetActionLambda.onColorChanged(color: ULong) = onColorChanged(color.toLong())
