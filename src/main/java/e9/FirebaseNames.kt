package e9

// Binding (part 23): Firebase's ComponentContainer under the name that SdkUtils gives it.

typealias d_2 = com.google.firebase.components.ComponentContainer
