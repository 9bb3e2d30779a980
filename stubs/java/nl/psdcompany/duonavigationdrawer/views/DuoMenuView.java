// Replacement for the drawer library's DuoMenuView (not served here): a ListView of the menu
// adapter's rows that reports a tapped row to its OnMenuClickListener.
package nl.psdcompany.duonavigationdrawer.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class DuoMenuView extends ListView {
    public interface OnMenuClickListener {
        void onOptionClicked(int position, Object objectClicked);
    }

    public DuoMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnMenuClickListener(OnMenuClickListener listener) {
        setOnItemClickListener((parent, view, position, id) -> listener.onOptionClicked(position, getItemAtPosition(position)));
    }
}
