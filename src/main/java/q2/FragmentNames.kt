package q2

// Binding: androidx.fragment's FragmentActivity under q2, as SwitchLambda's case 10 finishes the
// login screen's activity when the login is not completed.
typealias F_2 = androidx.fragment.app.FragmentActivity
