/*
 * One shared NoStackException carrying the message No further exceptions.
 */
package app.notification;

public abstract class Exceptions {
    public static final NoStackException noFurtherExceptions = new NoStackException("No further exceptions");
}
