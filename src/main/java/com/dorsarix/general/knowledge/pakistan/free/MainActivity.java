/*
 * Shows one multiple-choice question at a time from a list loaded through SqlLiteDbHelper, chosen
 * by the category and test positions held in static fields of MainActivity2 and Testing. The
 * static counter indexes the current question. Next and Previous move it and redraw the question,
 * the four options and the answer text, while the answer stays hidden until Show Answer is
 * pressed. A banner ad loads on creation, and interstitials are reloaded after each close and
 * shown only at fixed counter values.
 */
package com.dorsarix.general.knowledge.pakistan.free;

import android.app.Activity;
import android.database.SQLException;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends Activity implements View.OnClickListener {

    RadioButton radioSexButton;
    TextView tvDisplay,tvQuestion,tvA,tvB,tvC,tvD,tvAnswer;
    ImageView btnNext,btnShowAnswer,btnPre;
    SqlLiteDbHelper helper;
    List<Utility> listQuestion;
    /**
     * Static, so it keeps its value across instances of this activity. Only onBackPressed resets
     * it to zero, and onCreate displays whatever question it points to.
     */
    public static int counter;
    AdView adView;
    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_main);
        // The listener reloads an ad each time one is closed, so a fresh one can be ready for the
        // next trigger position.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });
        requestNewInterstitial();
        btnNext = (ImageView) this.findViewById(R.id.btnNext);
        tvDisplay=(TextView)this.findViewById(R.id.tvDisplay);
        listQuestion=new ArrayList<>();


        tvQuestion= (TextView) this.findViewById(R.id.tvQuestion);
        tvA= (TextView) this.findViewById(R.id.tvA);
        tvB= (TextView) this.findViewById(R.id.tvB);
        tvC= (TextView) this.findViewById(R.id.tvC);
        tvD= (TextView) this.findViewById(R.id.tvD);
        tvAnswer= (TextView) this.findViewById(R.id.tvAnswer);
        btnShowAnswer= (ImageView) this.findViewById(R.id.btnShowAnswer);
        btnPre= (ImageView) this.findViewById(R.id.btnPre);
        adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // createDatabase runs before openDatabase, and the query then runs on the opened helper.
        helper=new SqlLiteDbHelper(this);

            try {
                helper.createDatabase();
                helper.openDatabase();
                // Both stored positions are zero-based list indexes and are passed offset by one,
                // so tapping the first category and the first test passes 1 and 1.
                listQuestion=helper.getknowledge(MainActivity2.positionMain + 1,Testing.testPosition +1);

                // Each option line is prefixed with its letter and two spaces. The answer text is
                // filled in here, but only the Show Answer button makes it visible.
                tvQuestion.setText(listQuestion.get(counter).getId() + ":" + listQuestion.get(counter).getQuestion());
                tvA.setText("A:  " + listQuestion.get(counter).getA());
                tvB.setText("B:  "+listQuestion.get(counter).getB());
                tvC.setText("C:  " + listQuestion.get(counter).getC());
                tvD.setText("D:  " + listQuestion.get(counter).getD());
                tvAnswer.setText("Answer:  " + listQuestion.get(counter).getCorrent());
            }
            catch (SQLException ex)
            {
                ex.printStackTrace();
            }

            catch (IOException ex)
            {
                ex.printStackTrace();
            }

            btnNext.setOnClickListener(this);
            btnPre.setOnClickListener(this);
        btnShowAnswer.setOnClickListener(this);

        }

    @Override
    public void onClick(View v) {
          switch (v.getId())
          {
              case R.id.btnNext:
                  // The answer is hidden on every Next press, even one that is refused, so a new
                  // question never appears with its answer already shown.
                  tvAnswer.setVisibility(View.GONE);
                  // When counter reaches the last question, Next is disabled rather than reading
                  // past the end.
                  if (counter<listQuestion.size()-1)
          {
              btnPre.setEnabled(true);
              // Moved on first, so counter always points at the question on screen.
              counter++;
              // Show an interstitial at these question positions
              switch (counter) {
                  case (4):
                      if (mInterstitialAd.isLoaded()) {
                          mInterstitialAd.show();
                      }
                      break;
                  case (9):
                      if (mInterstitialAd.isLoaded()) {
                          mInterstitialAd.show();
                      }
                      break;
                  case (14):
                      if (mInterstitialAd.isLoaded()) {
                          mInterstitialAd.show();
                      }
                      break;
                  case (18):
                      if (mInterstitialAd.isLoaded()) {
                          mInterstitialAd.show();
                      }
                      break;
                  case (22):
                      if (mInterstitialAd.isLoaded()) {
                          mInterstitialAd.show();
                      }
                      break;
                  case (26):
                      if (mInterstitialAd.isLoaded()) {
                          mInterstitialAd.show();
                      }
                      break;
                  case (30):
                      if (mInterstitialAd.isLoaded()) {
                          mInterstitialAd.show();
                      }
                      break;
                  case (36):
                      if (mInterstitialAd.isLoaded()) {
                          mInterstitialAd.show();
                      }
                      break;
              }
              tvQuestion.setText(listQuestion.get(counter).getId()+":"+listQuestion.get(counter).getQuestion());
              tvA.setText("A:  "+listQuestion.get(counter).getA());
              tvB.setText("B:  "+listQuestion.get(counter).getB());
              tvC.setText("C:  "+listQuestion.get(counter).getC());
              tvD.setText("D:  "+listQuestion.get(counter).getD());
              tvAnswer.setText("Answer:  "+listQuestion.get(counter).getCorrent());
          }
              else
              {
                  // At the last index Next only disables itself, and Previous re-enables it.
                  btnNext.setEnabled(false);
              }
                  break;
              case R.id.btnPre:
                  // Moving back always makes Next usable again, undoing the disable at the end of
                  // the list.
                  btnNext.setEnabled(true);
                  tvAnswer.setVisibility(View.GONE);
                  // At index 0 there is nothing earlier, so Previous disables itself instead. Next
                  // re-enables it once counter moves forward.
                  if(counter>=1) {

                      counter = counter - 1;

                      tvQuestion.setText(listQuestion.get(counter).getId() + ":" + listQuestion.get(counter).getQuestion());
                      tvA.setText("A:  " + listQuestion.get(counter).getA());
                      tvB.setText("B:  " + listQuestion.get(counter).getB());
                      tvC.setText("C:  " + listQuestion.get(counter).getC());
                      tvD.setText("D:  " + listQuestion.get(counter).getD());
                      tvAnswer.setText("Answer:  " + listQuestion.get(counter).getCorrent());
                  }
                  else
                  {
                      btnPre.setEnabled(false);
                  }
                  break;
              case R.id.btnShowAnswer:
                  // Only this button makes the answer visible, and both navigation paths hide it
                  // again.
                  tvAnswer.setVisibility(View.VISIBLE);
                  break;
          }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.finish();
        // The reset runs after finish, so the next opening of this activity starts at the first
        // question.
        counter=0;
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the helper opened in onCreate.
        helper.close();
    }

    /**
     * Builds a fresh request and starts loading. The ad is shown at once only if it already
     * reports loaded when loadAd returns.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        mInterstitialAd.loadAd(adRequest);
                    if (mInterstitialAd.isLoaded()) {
                                mInterstitialAd.show();
                            }

    }
}
