package Df

/**
 * Where the editor's panels send their events (app.lazy.ActionFunction cases 24-26: B sends one).
 * Uf.y_2 is the same sink under the name the panels' content is given it by.
 */
interface O1_2 {
    fun B(event: Any?)
}
