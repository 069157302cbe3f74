package j0

// Binding: o_2 is the channel state that the editor's bars are composed in (the host of
// app.lazy.ComposeContentLambda's kinds 22-27; Qf's bars' g).
typealias o_2 = app.channel.io.ChannelState
