package app.sheet.kind

import asset.AssetType

/**
 * The sheet types that EditorViewModel builds its own items for (ShapeFactory): a palette, a
 * colour, a font size or a colour read as a packed value (AudioKind). Their traits are the
 * concrete types'.
 */
abstract class TypeSheetKind : AssetType()

abstract class PaletteKind : TypeSheetKind()

abstract class ColorKind : TypeSheetKind()

abstract class FontSizeKind : TypeSheetKind()

abstract class AudioKind : TypeSheetKind()
