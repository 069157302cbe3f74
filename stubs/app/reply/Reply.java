// Stand-in for Flutter's binary reply (Flutter's embedding is not served): the reply to a binary
// message.
package app.reply;

public interface Reply {
}
