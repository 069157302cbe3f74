package app.channel

import reply.ChannelReply

// The Flutter host's method call result under the name that WorkRunnable gives it: the stand-in's
// fullest form of it (channel.ChannelResult with its replies).
typealias MethodResult = ChannelReply
