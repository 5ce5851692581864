/*
 * Shows each Utility as one row of text, its category name, at 18 sp. Row views are recycled
 * through a ViewHolder kept in each view's tag, so findViewById runs only when a row is first
 * inflated.
 */
package com.dorsarix.general.knowledge.pakistan.free;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

public class CustomAdapter2 extends ArrayAdapter<Utility> {

    Context c;
    public List<Utility> list;
    public static int position1;

    class ViewHolder {
        TextView tv1;

        /**
         * The TextView is looked up once per inflated row, and the holder is then reused for every
         * item that view displays.
         */
        public ViewHolder(View v) {
            tv1 = (TextView) v.findViewById(R.id.tvDisplay);

        }
    }

    public CustomAdapter2(Context c, List<Utility> list) {
        super(c, R.layout.singleitem, list);
        this.list=list;
        this.c=c;
    }




    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Records the last position rendered, in a static field shared by every adapter instance.
        position1=position;
        ViewHolder holder = null;
        if(convertView==null)
        {
            LayoutInflater inflater = ( LayoutInflater )c.
                    getSystemService(c.LAYOUT_INFLATER_SERVICE);

            convertView = inflater.inflate(R.layout.singleitem, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        else
        {
            // A recycled view already carries the holder attached when it was inflated.
            holder=(ViewHolder)convertView.getTag();
        }
        holder.tv1.setTextSize(18);

        // Reads from the same list handed to the superclass, so one position indexes both.
        holder.tv1.setText(list.get(position).getSetCategoryName());


        return convertView;
    }


}
