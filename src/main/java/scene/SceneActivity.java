package scene;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.List;

/**
 * An AndroidX FragmentActivity as the request manager lookup reads it: its fragment controller,
 * the controller's fragment manager and that manager's store of added fragments.
 */
public abstract class SceneActivity extends FragmentActivity {
    public final Controller controller = new Controller();

    public final class Controller {
        private final Manager manager = new Manager();

        public Manager getFragmentManager() {
            return manager;
        }
    }

    public final class Manager {
        public final Store store = new Store();
    }

    public final class Store {
        public List<Fragment> getFragments() {
            return getSupportFragmentManager().getFragments();
        }
    }
}
