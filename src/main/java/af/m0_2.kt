package af

/** The value that ComposeContentLambda's kind 10 hands its sheet (app.editor2.N_2.f); nothing reads a member of it. */
typealias m0_2 = Any
