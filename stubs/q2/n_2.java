package q2;

/**
 * Stand-in for androidx.fragment's DefaultSpecialEffectsController.TransitionEffect (fragment 1.7's,
 * internal; the served fragment 1.3.6 has none): the special effect that plays a transition between
 * fragments, as app.lazy.ActionFunction's case 14 (its "animate to start" step) reads it: f its
 * container, p its transition controller.
 */
public class n_2 {
    public Object f;
    public Object p;
}
