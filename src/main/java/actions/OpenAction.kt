package actions

import refs.ItemRef

/** Opens the referenced item (app.lambda.SwitchLambda, kind 19). */
data class OpenAction(val item: ItemRef)
