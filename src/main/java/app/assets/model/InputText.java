package app.assets.model;

import kotlin.jvm.functions.Function1;

/**
 * What AssetLibrary takes for one asset type's category (images, videos, audios, text, shapes,
 * stickers): a function of the editor scope that gives the LibraryCategory shown for it.
 */
public interface InputText extends Function1<Object, Object> {
}
