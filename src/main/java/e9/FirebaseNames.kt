package e9

// Binding: Firebase's ComponentContainer under the name that SdkUtils gives it.

typealias d_2 = com.google.firebase.components.ComponentContainer
