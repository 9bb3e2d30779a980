/*
 * Backs the drawer list with two parallel lists read at the same index, so options and icons must
 * match in length and order; getCount follows options only. selectItem stores one highlighted
 * position and redraws every row.
 */
package app.gujarati.video.status.core.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.i.love.india.gujarativideostatus.R;

import java.util.ArrayList;

/**
 * The drawer's options, an icon and a title a row. The selected row is highlighted.
 */
public class MenuAdapter extends BaseAdapter {
    public final ArrayList<String> options;
    public final ArrayList<Drawable> icons;
    /**
     * -1 matches no position, so no row is highlighted until selectItem is called.
     */
    public int selected = -1;

    public MenuAdapter(ArrayList<String> options, ArrayList<Drawable> icons) {
        this.options = options;
        this.icons = icons;
    }

    public void selectItem(int position, boolean select) {
        // Deselecting clears whatever is highlighted: selectItem(2, false) sets -1 even when row 4
        // was the highlighted one.
        selected = select ? position : -1;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return options.size();
    }

    @Override
    public Object getItem(int position) {
        return options.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled row when there is one, inflating only otherwise.
        View row = convertView != null ? convertView : LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu, parent, false);
        ((ImageView) row.findViewById(R.id.img_menu_icon)).setImageDrawable(icons.get(position));
        ((TextView) row.findViewById(R.id.txt_menu_title)).setText(options.get(position));
        // Set on every bind, transparent included, because a recycled row keeps the background
        // from its last position.
        row.setBackgroundColor(position == selected ? 0xFF3949AB : Color.TRANSPARENT);
        return row;
    }
}
