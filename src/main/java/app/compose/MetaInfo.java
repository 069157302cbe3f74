package app.compose;

/** The meta information that a sheet of a meta type opens with (model.item.TypedItemWithMeta holds it). */
public interface MetaInfo {
}
