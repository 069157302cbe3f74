package app.rpccore

// Binding: gRPC's call status and headers (trailers) under the names the stream files use.

typealias CallStatus = io.grpc.Status

typealias CallHeaders = io.grpc.Metadata
