package ng

/** The state of the sheet that ComposeContentLambda's last kind restarts (r7.f_2.m); nothing reads a member of it. */
typealias g_2 = Any
