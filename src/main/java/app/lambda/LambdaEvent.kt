package app.lambda

/** An event that a lambda consumer is handed (NoOpConsumer drops each one); no file reads a member of it. */
class LambdaEvent
