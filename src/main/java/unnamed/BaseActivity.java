package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * Base of the app's screens. Requests added to disposables are cancelled when the screen is
 * destroyed, so their callbacks never reach a dead window.
 */
public class BaseActivity extends AppCompatActivity {
    protected final List<Call<?>> disposables = new ArrayList<>();

    public void startActivityWithTransition(Activity activity, Intent intent) {
        // Transition options come from the activity passed in, not from this one.
        activity.startActivity(intent, TransitionHelper.makeSceneTransitionOptions(activity));
    }

    @Override
    protected void onDestroy() {
        // Cancelled before super.onDestroy. The list is cleared so no Call outlives the screen.
        for (Call<?> call : disposables) call.cancel();
        disposables.clear();
        super.onDestroy();
    }
}
