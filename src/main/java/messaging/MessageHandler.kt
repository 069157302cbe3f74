package messaging

/** A Flutter channel reply (app.channel.MessageHandler). */
typealias MessageHandler = app.channel.MessageHandler
