package screenmodels

/** A screen that can be shown (app.lambda.SwitchLambda's default kind hands it on). */
interface ScreenModel
