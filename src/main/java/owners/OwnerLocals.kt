package owners

// The composition's ViewModelStoreOwner (LocalStoreOwners) under the name that app.actions2's
// timeline lambda reads it by.
typealias OwnerLocals = LocalStoreOwners
