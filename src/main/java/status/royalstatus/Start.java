/*
 * Runs the opening screen: it starts loading an interstitial ad and, when online, two banners,
 * then wires three spinning buttons and ten store tiles. The start button works only while a
 * network is connected: it spins for splashDelay milliseconds and then shows the interstitial.
 * Closing that ad, or an ad error, is what opens StatusSelection. The rate and more buttons spin
 * for the same time and then open a store page through openMarketLink, which the ten tiles also
 * reach via onClick. Back opens MoreAdd instead of finishing this activity.
 */
package status.royalstatus;

import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Toast;

import com.appnext.ads.interstitial.Interstitial;
import com.appnext.banners.BannerAdRequest;
import com.appnext.banners.BannerView;
import com.appnext.core.callbacks.OnAdClicked;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;
import com.appnext.core.callbacks.OnAdOpened;

public class Start extends Activity implements View.OnClickListener{
    ImageView startButton,rateButton,moreButton;
    /**
     * Target angle for all three spins. Given one value, each animator starts from the view's
     * current rotation and ends here.
     */
    float rotationDegrees=360;
    /**
     * Created and loaded in onCreate so the ad can arrive before showInterstitialAd runs after the
     * start button's delay.
     */
    Interstitial interstitialAd;

    /**
     * Milliseconds used both as each spin's duration and as the delay before the button's action,
     * so the action fires as the spin ends.
     */
    private static int splashDelay=2000;

    /**
     * Shows the interstitial and registers its callbacks. Only closing the ad or an ad error moves
     * on to StatusSelection; the loaded, opened and clicked callbacks do nothing. interstitialAd
     * must already have been built in onCreate.
     */
    public void showInterstitialAd()
    {
        interstitialAd.showAd();
        interstitialAd.setOnAdLoadedCallback(new OnAdLoaded() {
            @Override
            public void adLoaded(String bannerID) {
            }
        });
        interstitialAd.setOnAdOpenedCallback(new OnAdOpened() {
            @Override
            public void adOpened() {
            }
        });
        interstitialAd.setOnAdClickedCallback(new OnAdClicked() {
            @Override
            public void adClicked() {
            }
        });

        interstitialAd.setOnAdClosedCallback(new OnAdClosed() {
            @Override
            public void onAdClosed() {
                // The close and error paths open the same screen, so the user reaches
                // StatusSelection whether or not the ad displays.
                Intent intent =new Intent(Start.this,StatusSelection.class);
                startActivity(intent);
            }
        });

        interstitialAd.setOnAdErrorCallback(new OnAdError() {
            @Override
            public void adError(String error) {
                Intent intent =new Intent(Start.this,StatusSelection.class);
                startActivity(intent);
            }
        });
    }
    public void openMarketLink(String appPackage)
    {
        Uri uri = Uri.parse(appPackage);
        Intent go_to_market = new Intent( Intent.ACTION_VIEW, uri );
        // NO_HISTORY keeps the opened screen out of the back stack once the user leaves it.
        // NEW_DOCUMENT with MULTIPLE_TASK starts it as a separate task on each call rather than
        // reusing one.
        go_to_market.addFlags( Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            startActivity(go_to_market);
        } catch (ActivityNotFoundException e) {
            // No app on the device handles the link; stay on this screen.
        }
    }

    /**
     * True only when an active network exists and reports both available and connected. A null
     * active network gives false rather than an exception.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager manager =(ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean isAvailable = false;
        if (manager.getActiveNetworkInfo() != null && manager.getActiveNetworkInfo().isAvailable() && manager.getActiveNetworkInfo().isConnected()) {
            isAvailable = true;
        }
        return isAvailable;
    }
    /**
     * Does not call super, so Back never finishes this activity; each press starts another
     * MoreAdd.
     */
    public void onBackPressed()
    {
        Intent i=new Intent(getApplicationContext(),MoreAdd.class);
        startActivity(i);
    }

    /**
     * Maps each of the ten tile ids to a fixed store details URI. A click from any other view
     * returns at default before openMarketLink, so the empty starting string is never opened.
     */
    public void onClick(View v)
    {
        String appPackage="";
        switch(v.getId())
        {
            case R.id.ad1:
                appPackage="market://details?id=shayaridp.videostatus.songplay";
                break;
            case R.id.ad2:
                appPackage="market://details?id=com.statusdp.whatsappstatussaver";
                break;
            case R.id.ad3:
                appPackage="market://details?id=statusimages.makephotostatus";
                break;
            case R.id.ad4:
                appPackage="market://details?id=com.example.wastickerapp";
                break;
            case R.id.ad5:
                appPackage="market://details?id=statusdp.newyear.photo.editor";
                break;
            case R.id.ad6:
                appPackage="market://details?id=videostatus.whatsupstatus.wishessms.loveshayariquotes";
                break;
            case R.id.ad7:
                appPackage="market://details?id=shayari.funny.newhindi.jokes";
                break;
            case R.id.ad8:
                appPackage="market://details?id=com.photoimage.goodmorning";
                break;
            case R.id.ad9:
                appPackage="market://details?id=status.newstatus";
                break;
            case R.id.ad10:
                appPackage="market://details?id=statusdp.hdvideoplayer";
                break;
            default:
                return;
        }
        openMarketLink(appPackage);
    }
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start);
        // The ad key comes from a string resource. Loading starts here so the ad has time to
        // arrive before the start button's delayed show.
        interstitialAd = new Interstitial(this, getString(R.string.appnextkey));
        interstitialAd.setBackButtonCanClose(true);
        interstitialAd.loadAd();
        // Banners are requested only when online; offline, both stay unloaded.
        if (isNetworkAvailable()) {
            BannerView bannerView = findViewById(R.id.banner);
            BannerView banner = findViewById(R.id.banner2);
            bannerView.loadAd(new BannerAdRequest());
            banner.loadAd(new BannerAdRequest());
        }
        startButton=findViewById(R.id.start);
        rateButton=findViewById(R.id.rate);
        moreButton=findViewById(R.id.more);

        // One Animation instance is shared by all ten ne views, so they blink in step.
        Animation a = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blinkanimation);
        findViewById(R.id.ad1).setOnClickListener(this);
        findViewById(R.id.ad2).setOnClickListener(this);
        findViewById(R.id.ad3).setOnClickListener(this);
        findViewById(R.id.ad4).setOnClickListener(this);
        findViewById(R.id.ad5).setOnClickListener(this);
        findViewById(R.id.ad6).setOnClickListener(this);
        findViewById(R.id.ad7).setOnClickListener(this);
        findViewById(R.id.ad8).setOnClickListener(this);
        findViewById(R.id.ad9).setOnClickListener(this);
        findViewById(R.id.ad10).setOnClickListener(this);
        findViewById(R.id.ne1).startAnimation(a);
        findViewById(R.id.ne2).startAnimation(a);
        findViewById(R.id.ne3).startAnimation(a);
        findViewById(R.id.ne4).startAnimation(a);
        findViewById(R.id.ne5).startAnimation(a);
        findViewById(R.id.ne6).startAnimation(a);
        findViewById(R.id.ne7).startAnimation(a);
        findViewById(R.id.ne8).startAnimation(a);
        findViewById(R.id.ne9).startAnimation(a);
        findViewById(R.id.ne10).startAnimation(a);
        // Each animator is built once and reused on every tap of its button.
        final ObjectAnimator startAnimator = ObjectAnimator.ofFloat(startButton, "rotation",rotationDegrees);
        startAnimator.setDuration(splashDelay);

        final ObjectAnimator rateAnimator = ObjectAnimator.ofFloat(rateButton, "rotation",rotationDegrees);
        rateAnimator.setDuration(splashDelay);

        final ObjectAnimator moreAnimator = ObjectAnimator.ofFloat(moreButton, "rotation",rotationDegrees);
        moreAnimator.setDuration(splashDelay);
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An offline tap only shows a toast: there is no spin, no ad and no navigation.
                if(isNetworkAvailable()) {
                    startAnimator.start();
                    // The Handler is created on the main thread inside the click, so its runnable
                    // runs there 2000 ms later, as the spin finishes.
                    new Handler().postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            showInterstitialAd();
                        }
                    }, splashDelay);
                }else{
                    Toast.makeText(Start.this,"Please Connect Internet",Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Unlike start, the rate and more buttons make no network check. They spin and then open
        // the store after splashDelay.
        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                rateAnimator.start();
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        // Builds the details URI from the running app's own package name, so the
                        // rate page follows whatever package is installed.
                        openMarketLink("market://details?id=" + getApplicationContext().getPackageName());
                    }
                }, splashDelay);
            }
        });
        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                moreAnimator.start();
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        // Opens a store search by publisher rather than a single details page.
                        openMarketLink("market://search?q=pub:Example Developer");
                    }
                }, splashDelay);
            }
        });
    }
}
