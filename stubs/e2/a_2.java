package e2;

import androidx.customview.poolingcontainer.PoolingContainerListener;

import java.util.ArrayList;

/**
 * Stand-in for customview-poolingcontainer's listener holder (private in the served library): the
 * pooling-container listeners that a view keeps under its holder tag, in a.
 */
public final class a_2 {
    public final ArrayList<PoolingContainerListener> a = new ArrayList<>();
}
