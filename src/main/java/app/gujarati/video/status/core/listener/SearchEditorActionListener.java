/*
 * Handles only the keyboard's search action, hiding the soft keyboard for the field's window.
 */
package app.gujarati.video.status.core.listener;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.i.love.india.gujarativideostatus.activity.MainActivity;

/**
 * The keyboard's search action hides the keyboard; the results already follow the typing.
 */
public class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final MainActivity activity;

    public SearchEditorActionListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId != EditorInfo.IME_ACTION_SEARCH) {
            // Returning false leaves every other action to the default handling.
            return false;
        }
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
        // True marks the search action as handled.
        return true;
    }
}
