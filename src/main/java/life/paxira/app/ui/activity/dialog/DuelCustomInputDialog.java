/*
 * A dialog-styled screen that asks for one whole number for a duel setting chosen by the
 * "extra_type" extra (5, 6 or 7). newIntent builds the request. initViews presets a cancelled
 * result, picks the title and explanation text for the type, and wires a text watcher and keyboard
 * action. Saving, by button or keyboard, trims and parses the text as a long and checks it against
 * the type's upper limit. Only a passing value is returned, under "extra_input" with RESULT_OK,
 * before the screen closes.
 */
package life.paxira.app.ui.activity.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import life.paxira.app.R;

import unnamed.BaseActivity;

public class DuelCustomInputDialog extends BaseActivity {

    @BindView(R.id.txtTitle) TextView txtTitle;
    @BindView(R.id.txtExplanation) TextView txtExplanation;
    @BindView(R.id.edtInput) EditText edtInput;
    @BindView(R.id.btnSave) Button btnSave;

    /**
     * Read once in initViews; both the text switch and validateInput key on it.
     */
    private int inputType;

    /**
     * Enables save only while the trimmed text is non-empty, so typing "  " leaves it disabled.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            btnSave.setEnabled(!TextUtils.isEmpty(editable.toString().trim()));
        }
    };

    /**
     * Search, Done, or a hardware Enter key-down saves. keyEvent is null for plain IME actions,
     * hence the null check before reading it. Returning false for anything else lets the system
     * handle that action.
     */
    TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
            boolean handled = false;
            if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                    actionId == EditorInfo.IME_ACTION_DONE ||
                    keyEvent != null &&
                            keyEvent.getAction() == KeyEvent.ACTION_DOWN &&
                            keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                saveAndClose();
                handled = true;
            }
            return handled;
        }
    };

    /**
     * The returned intent is meant for startActivityForResult; the chosen value comes back under
     * "extra_input".
     */
    public static Intent newIntent(Activity activity, int inputType) {
        Intent intent = new Intent(activity, DuelCustomInputDialog.class);
        intent.putExtra("extra_type", inputType);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog_duel_input);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        // Preset so that leaving by cancel or back reports RESULT_CANCELED; only a valid save
        // replaces it.
        setResult(Activity.RESULT_CANCELED);
        inputType = getIntent().getIntExtra("extra_type", 0);
        @StringRes int titleId = 0, explanationId = 0;
        // 5: distance to ride, 6: duration in days, 7: bet
        switch (inputType) {
            case 5:
                titleId = R.string.first_to_ride;
                explanationId = R.string.kilometers_will_win;
                break;

            case 6:
                titleId = R.string.during;
                explanationId = R.string.days_will_win;
                break;

            case 7:
                titleId = R.string.bet;
                explanationId = R.string.bet_pax_foreach;
                break;

            default:
                break;
        }
        txtTitle.setText(titleId);
        txtExplanation.setText(explanationId);
        edtInput.addTextChangedListener(textWatcher);
        edtInput.setOnEditorActionListener(editorActionListener);
    }

    @OnClick(R.id.btnSave)
    void saveAndClose() {
        // Re-checks emptiness because the keyboard path reaches this method even while the save
        // button is disabled.
        String input = edtInput.getText().toString().trim();
        if (TextUtils.isEmpty(input.trim())) {
            return;
        }
        long value;
        try {
            value = Long.parseLong(input);
        } catch (NumberFormatException e) {
            // more digits than a long holds: over every limit below
            value = Long.MAX_VALUE;
        }
        // Example: with type 5, "7000" exceeds 6000, so the field shows an error and the screen
        // stays open. With type 6, "40" passes and 40 is returned.
        if (validateInput(value)) {
            Intent intent = new Intent();
            intent.putExtra("extra_input", value);
            setResult(Activity.RESULT_OK, intent);
            finishAfterTransition();
        }
    }

    /**
     * Only an upper bound is checked, and failures show their message on the input field. Type 5
     * allows up to 6000, and types 6 and 7 allow up to 60, so 61 fails and 60 passes. Any other
     * type returns false, so save never closes the screen.
     */
    private boolean validateInput(long value) {
        boolean valid = false;
        switch (inputType) {
            case 5:
                if (value > 6000) {
                    edtInput.setError(getString(R.string.error_max_duel_distance));
                } else valid = true;
                break;

            case 6:
                if (value > 60) {
                    edtInput.setError(getString(R.string.error_max_duel_duration));
                } else valid = true;
                break;

            case 7:
                if (value > 60) {
                    edtInput.setError(getString(R.string.error_max_bet));
                } else valid = true;
                break;

            default:
                break;
        }
        return valid;
    }

    /**
     * Leaves the RESULT_CANCELED preset by initViews as the result.
     */
    @OnClick(R.id.btnCancel)
    void cancel() {
        finishAfterTransition();
    }
}
