package g7

// Binding: play-services-cloud-messaging's Rpc under g7 (CoreUtils.setProxyRetention): b_2 = Rpc.
typealias b_2 = com.google.android.gms.cloudmessaging.Rpc
