/*
 * Lists question categories read through SqlLiteDbHelper. When one is tapped, its position is
 * recorded in a static field and the Testing screen opens. Banner and interstitial ads load on
 * creation, an interstitial is reloaded after each close, and one is shown after a tap if it is
 * ready. Back must be pressed twice within two seconds to leave.
 */
package com.dorsarix.general.knowledge.pakistan.free;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.SQLException;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MainActivity2 extends Activity implements AdapterView.OnItemClickListener {
    ListView listview;
    List<Utility> listCategory;
    SqlLiteDbHelper helper;
    int catType;
    AdView adView;
    /**
     * Read by MainActivity as the zero-based category index, and set before Testing starts.
     */
    public static int positionMain;
    Boolean flag;
    SharedPreferences sharedpreferences;
    SharedPreferences.Editor editor;
    public static boolean isloaded;
    /**
     * Set by the first back press and cleared by a delayed task.
     */
    boolean doubleBackToExitPressedOnce;
    LinearLayout linealayout;
    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_main2);
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });

        requestNewInterstitial();

        // The helper stays open for the whole life of this activity and is closed in onDestroy.
        helper=new SqlLiteDbHelper(this);
        listview = (ListView) this.findViewById(R.id.lv);
        listCategory = new ArrayList<>();
        adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        try {
            helper.createDatabase();
            helper.openDatabase();
            listCategory=helper.getCategory();
        }
        catch (SQLException ex)
        {
            // On either exception listCategory keeps the empty list created above, the
            // ListView shows no rows and a toast tells the user.
            ex.printStackTrace();
            Toast.makeText(this, "Could not open the questions database", Toast.LENGTH_LONG).show();
        }

        catch (IOException ex)
        {
            ex.printStackTrace();
            Toast.makeText(this, "Could not open the questions database", Toast.LENGTH_LONG).show();
        }



            // Runs even after a failure above, and in that case the list is empty.
            listview.setAdapter(new CustomAdapter2(MainActivity2.this,listCategory));

            listview.setOnItemClickListener(this);
        }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Stored before startActivity so the screens that follow see the tapped category.
        positionMain=position;

        Intent intent = new Intent(this, Testing.class);
        startActivity(intent);

        // The interstitial is shown after Testing has been started, and only if it has already
        // loaded.
        if(mInterstitialAd.isLoaded())
        {

            mInterstitialAd.show();
            Log.d("not showe", "");
        }



    }


    @Override
    public void onBackPressed() {

            // Exit only on a second back press within two seconds
            if (doubleBackToExitPressedOnce) {
                super.onBackPressed();
                return;
            }

            this.doubleBackToExitPressedOnce = true;
            Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();

            // The flag clears after 2000 ms, so a later press shows the toast again instead of
            // exiting.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    doubleBackToExitPressedOnce=false;
                }
            }, 2000);

        }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        helper.close();
    }

    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        // Loading runs in the background, so the check right after it shows an ad only if one is
        // already ready.
        mInterstitialAd.loadAd(adRequest);
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }

    }
    }
