package U1

/** The item that app.lazy.ActionFunction's case 15 hands to a j4.a_2's l4.a_2. */
class a_2
