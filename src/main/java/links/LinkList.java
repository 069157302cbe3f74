package links;

/** The links that a sheet of a links type opens with (model.item.TypedItemWithLinks holds them). */
public interface LinkList {
}
