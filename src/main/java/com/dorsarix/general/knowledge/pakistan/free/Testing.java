package com.dorsarix.general.knowledge.pakistan.free;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

/**
 * Test list screen. Tapping a test records its position and opens MainActivity.
 */
public class Testing extends Activity implements AdapterView.OnItemClickListener {
    ListView listview;
    /**
     * Static, so MainActivity can read the chosen test. It is the zero-based ListView position.
     */
    public static int testPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_testing);
        listview = (ListView) this.findViewById(R.id.lvTesting);
        listview.setAdapter(new CustomAdapterTesting(this, getResources().getStringArray(R.array.tests)));
        listview.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        testPosition = position;
        startActivity(new Intent(this, MainActivity.class));
    }
}
