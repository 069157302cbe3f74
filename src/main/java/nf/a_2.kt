package nf

/** An editor event that a sheet's callback hands on to onEvent as it is (SwitchLambda case 21). */
abstract class a_2 : app.upload.asset.Action
