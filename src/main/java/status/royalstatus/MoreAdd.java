/*
 * A screen of nine promoted-app tiles, each opening its store page, with a banner while online and
 * an exit prompt on back. onCreate starts one blink animation on the nine "me" views and sets this
 * activity as click listener on the nine "m" views. onClick maps the view id to a market URI,
 * which openMarketLink sends out as a view intent. On back, a dialog asks for confirmation: yes
 * goes to the home screen and finishes, no runs the platform's normal back.
 */
package status.royalstatus;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.appnext.banners.BannerAdRequest;
import com.appnext.banners.BannerView;

public class MoreAdd extends Activity implements View.OnClickListener {

    public void openMarketLink(String pname) {
        Uri uri = Uri.parse(pname);
        Intent myIntent = new Intent(Intent.ACTION_VIEW, uri);
        // NO_HISTORY keeps the store screen out of the history stack; NEW_DOCUMENT with
        // MULTIPLE_TASK opens it in its own task each time.
        myIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            startActivity(myIntent);
        } catch (ActivityNotFoundException e) {
            // No app on the device handles the link; stay on this screen.
        }
    }

    /**
     * True only when there is an active network that is both available and connected.
     */
    public boolean isNetworkAvailable() {
        boolean outcome = false;
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        if (cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isAvailable()
                && cm.getActiveNetworkInfo().isConnected()) {
            outcome = true;
        }
        return outcome;
    }

    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Are You Exit This App?");
        builder.setPositiveButton("yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // Going home needs NEW_TASK, and the app is left in the background; finish then
                // removes this screen.
                Intent startMain = new Intent(Intent.ACTION_MAIN);
                startMain.addCategory(Intent.CATEGORY_HOME);
                startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(startMain);

                finish();
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // MoreAdd.super reaches Activity's own onBackPressed; calling onBackPressed here
                // would open this dialog again.
                MoreAdd.super.onBackPressed();
            }
        });
        builder.create().show();

    }

    public void onClick(View v) {
        // Each m id opens a fixed store entry by package id; ids not listed fall to default and do
        // nothing.
        switch (v.getId()) {
            case R.id.m1:
                openMarketLink("market://details?id=shayaridp.allvideo.status");
                break;
            case R.id.m2:
                openMarketLink("market://details?id=shayari.photoimage");
                break;


            case R.id.m3:
                openMarketLink("market://details?id=statusdp.photo.mixer");
                break;


            case R.id.m4:
                openMarketLink("market://details?id=com.secure.wastickerapp");
                break;


            case R.id.m5:
                openMarketLink("market://details?id=com.shayaridpstatus.alldpandstatus");
                break;


            case R.id.m6:
                openMarketLink("market://details?id=statusdp.calendar.photo.frame");
                break;


            case R.id.m7:
                openMarketLink("market://details?id=shayari.goodnights");
                break;


            case R.id.m8:
                openMarketLink("market://details?id=statusdp.musicplayerp");
                break;


            case R.id.m9:
                openMarketLink("market://details?id=com.wallpaper.lettertext");
                break;


            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.moreadd);
        // One Animation object is started on all nine views, so they share its timing.
        Animation a = AnimationUtils.loadAnimation(
                getApplicationContext(), R.anim.blinkanimation);
        // The banner is shown and loaded only while online; offline it keeps the visibility set in
        // the layout.
        if (isNetworkAvailable()) {
            BannerView bAds1 = findViewById(R.id.banner03);
            bAds1.setVisibility(View.VISIBLE);
            bAds1.loadAd(new BannerAdRequest());
        }
        findViewById(R.id.me1).startAnimation(a);
        findViewById(R.id.me2).startAnimation(a);
        findViewById(R.id.me3).startAnimation(a);
        findViewById(R.id.me4).startAnimation(a);
        findViewById(R.id.me5).startAnimation(a);
        findViewById(R.id.me6).startAnimation(a);
        findViewById(R.id.me7).startAnimation(a);
        findViewById(R.id.me8).startAnimation(a);
        findViewById(R.id.me9).startAnimation(a);
        findViewById(R.id.m1).setOnClickListener(this);
        findViewById(R.id.m2).setOnClickListener(this);
        findViewById(R.id.m3).setOnClickListener(this);
        findViewById(R.id.m4).setOnClickListener(this);
        findViewById(R.id.m5).setOnClickListener(this);
        findViewById(R.id.m6).setOnClickListener(this);
        findViewById(R.id.m7).setOnClickListener(this);
        findViewById(R.id.m8).setOnClickListener(this);
        findViewById(R.id.m9).setOnClickListener(this);
    }
}
