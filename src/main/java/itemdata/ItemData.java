package itemdata;

/** The data that a sheet of an item-data type opens with (model.item.TypedItemWithData holds it). */
public interface ItemData {
}
