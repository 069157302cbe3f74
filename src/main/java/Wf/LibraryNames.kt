package Wf

// Binding: the asset library's category under Wf, as SwitchLambda's case 16 compares a sheet's
// category with the library's (app.assets.model.LibraryCategory).
typealias g_2 = app.assets.model.LibraryCategory
