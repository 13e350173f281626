/*
 * Adapts a list of two-entry maps to a list view, one row per map. getView inflates the row layout
 * only when no recycled view is offered and caches the row's two text views in a ViewHolder stored
 * as the view's tag. It then fills them from the map's FIRST_COLUMN and SECOND_COLUMN entries.
 */
package app.storage;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

import com.solnoria.configurator.R;

public class PairListAdapter extends BaseAdapter {
    Activity activity;
    /**
     * The caller's list is kept by reference rather than copied, so getCount and getView read its
     * current size and contents on every call; a position past its end makes get throw.
     */
    public ArrayList<HashMap<String, String>> list;
    TextView txtFirst,
    txtSecond;

    //  constructor
    public PairListAdapter(Activity acitivity, ArrayList<HashMap<String, String>> list) {
        super();
        this.activity = acitivity;
        this.list = list;
    }

    //  how many items
    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    //  create holder
    class ViewHolder {
        TextView txtFirst;
        TextView txtSecond;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        //  views listview_column
        View vi = convertView;
        ViewHolder holder;

        // A new row: inflate the layout and look up both text views once, so later reuse of this
        // view skips findViewById.
        if (convertView == null) {
            holder = new ViewHolder();
            LayoutInflater inflater = activity.getLayoutInflater();
            vi = inflater.inflate(R.layout.memory_listview_column, null);
            holder.txtFirst = (TextView) vi
                    .findViewById(R.id.number);
            holder.txtSecond = (TextView) vi
                    .findViewById(R.id.value);
            vi.setTag(holder);
        } else
            holder = (ViewHolder) vi.getTag();

        //  get the row data
        HashMap<String, String> map = list.get(position);

        //  set values into the view
        holder.txtFirst.setTag(position);
        // Each row's map is read only under the FIRST_COLUMN and SECOND_COLUMN keys; any other
        // entries in it are ignored.
        holder.txtFirst.setText(map.get(FIRST_COLUMN));

        holder.txtSecond.setTag(position);
        holder.txtSecond.setText(map.get(SECOND_COLUMN));

        vi.setTag(holder);

        return vi;
    }

    //  ListView
    public static final String FIRST_COLUMN = "First";
    public static final String SECOND_COLUMN = "Second";

    /**
     * All rows share one view type, so a view passed back for reuse may come from any row.
     */
    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {

        return 0;
    }

    @Override
    public long getItemId(int position) {
        // The id is just the row index, so a row's id changes when rows before it are added or
        // removed.
        return position;
    }
}
