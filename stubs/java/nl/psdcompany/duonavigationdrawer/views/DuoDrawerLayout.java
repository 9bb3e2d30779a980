// Replacement for the drawer library's DuoDrawerLayout (not served here): an androidx DrawerLayout
// whose drawer is the DuoMenuView among its children.
package nl.psdcompany.duonavigationdrawer.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.drawerlayout.widget.DrawerLayout;

public class DuoDrawerLayout extends DrawerLayout {
    public DuoDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DuoMenuView getMenuView() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof DuoMenuView) {
                return (DuoMenuView) getChildAt(i);
            }
        }
        return null;
    }
}
