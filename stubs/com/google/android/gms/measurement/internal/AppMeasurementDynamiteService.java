package com.google.android.gms.measurement.internal;

import app.measurement.MeasurementRuntime;

/** Stand-in for Firebase measurement's dynamite service (the library is not served): the runtime it serves. */
public class AppMeasurementDynamiteService {
    public MeasurementRuntime a;
}
