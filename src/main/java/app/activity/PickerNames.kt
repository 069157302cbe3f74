package app.activity

// Binding: the picker's lambdas' types (app.picker.ui): a lazy list's or grid's item content in
// compiled form (its item scope, the index, the composer and the change flags), and an item's
// one-argument action.
typealias ItemContent = Function4<Any?, Any?, Any?, Any?, Any?>

typealias ActionHandler = app.functions.ActionHandler
