/*
 * Renders a String array as single-line text rows at 18 sp. When the ListView recycles a row, its
 * view is reused together with the ViewHolder stored in the view's tag.
 */
package com.dorsarix.general.knowledge.pakistan.free;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public class CustomAdapterTesting extends ArrayAdapter<String > {
    Context c;
    public String[] list;
    public static int position1;

    class ViewHolder {
        TextView tv1;

        public ViewHolder(View v) {
            // Resolved once per inflated row; recycled rows skip this lookup.
            tv1 = (TextView) v.findViewById(R.id.tvDisplayTesting);

        }
    }

    public CustomAdapterTesting(Context c, String[] list) {

        // The array passed here is also kept in the list field, which getView indexes directly.
        super(c, R.layout.singleitem_testing, list);

        this.list=list;
        this.c=c;

    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Records the last position rendered, in a static field shared by every instance.
        position1=position;
        ViewHolder holder = null;
        if(convertView==null)
        {
            LayoutInflater inflater = ( LayoutInflater )c.
                    getSystemService(c.LAYOUT_INFLATER_SERVICE);


            convertView = inflater.inflate(R.layout.singleitem_testing, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        else
        {
            // Recycled views carry the holder attached on inflation, so no lookup is needed.
            holder=(ViewHolder)convertView.getTag();
        }
        holder.tv1.setTextSize(18);

        holder.tv1.setText(list[position]);


        return convertView;
    }


}
