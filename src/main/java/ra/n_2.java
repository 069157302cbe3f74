package ra;

import com.google.gson.Gson;

/** Gson under its compiled name, as the giphy client creates it: a Gson with its defaults. */
public final class n_2 {
    public final Gson gson = new Gson();
}
