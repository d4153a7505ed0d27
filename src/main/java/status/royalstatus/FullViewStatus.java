/*
 * Shows one status full screen, with previous, next, share and copy buttons and banner and
 * interstitial ads. The text shown comes from SecondStaus.statusList at the static
 * StatusCategories.selectedStatusIndex, so the list screen must fill that list and set the index
 * first. Previous and next wrap around the ends of the list. onCreate also loads statusItems from
 * StatusDatabase for the same language and category, and share and copy read their text from
 * statusItems at that index. Interstitials show on every sixth previous click, every seventh next
 * click and on each copy while online.
 */
package status.royalstatus;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.appnext.ads.interstitial.Interstitial;
import com.appnext.banners.BannerAdRequest;
import com.appnext.banners.BannerView;

import java.util.ArrayList;

/**
 * Shows one status with previous/next/share/copy. The position is kept in the static
 * StatusCategories.selectedStatusIndex, which SecondStaus also writes.
 */
public class FullViewStatus extends FragmentActivity {
    /**
     * Set from statusList's size on each onCreate; being static, it outlives this instance.
     */
    public static int totalCount;
    Interstitial interstitialAd;
    TextView statusText;
    StatusDatabase repository;
    Button btnPrevious, btnNext, btnShare, btnCopy;
    int previousThreshold;
    /**
     * Set to 3 when next wraps from the last item to the first (index −1 plus 4), then raised by 4
     * each time the index reaches it.
     */
    int nextThreshold;
    ArrayList<StatusItem> statusItems = new ArrayList<StatusItem>();

    public int createCount;
    /**
     * Per-screen click counters for the interstitial cadence; both restart at zero on back and
     * after each ad.
     */
    int previousClicks = 0, nextClicks = 0;

    /**
     * True only when there is an active network that is both available and connected; with no
     * active network it returns false.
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

        previousClicks = 0;
        nextClicks = 0;
        // Back goes to the list screen through an explicit intent instead of just popping this
        // activity.
        Intent i = new Intent(getApplicationContext(), SecondStaus.class);
        // bring the existing list screen to the top
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        finish();
        startActivity(i);

    }

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_item_viewpager);
        // The interstitial uses the app key string resource and starts loading now, so it can be
        // ready when a click count reaches its trigger.
        interstitialAd = new Interstitial(this,
                getString(R.string.appnextkey));

        interstitialAd.setBackButtonCanClose(true);
        interstitialAd.loadAd();

        // Banners are made visible and loaded only when online; otherwise they keep the visibility
        // set in the layout.
        if (isNetworkAvailable()) {
            BannerView bAds1 = findViewById(R.id.banner4);
            BannerView bAds2 = findViewById(R.id.banner5);
            bAds2.setVisibility(View.VISIBLE);
            bAds1.setVisibility(View.VISIBLE);
            bAds1.loadAd(new BannerAdRequest());
            bAds2.loadAd(new BannerAdRequest());
        }

        btnPrevious = findViewById(R.id.btn_previous);
        btnNext = findViewById(R.id.btn_next);
        btnShare = findViewById(R.id.btn_share);
        btnCopy = findViewById(R.id.btn_copy);
        statusText = findViewById(R.id.txtStatus);
        repository = new StatusDatabase(FullViewStatus.this);

        // selectedLanguage picks the language (1–6) and selectedCategoryId the category. Any
        // other value leaves statusItems empty.
        if (StatusCategories.selectedLanguage == 1) {
            statusItems = repository.getHindiStatuses(StatusCategories.selectedCategoryId);

        }
        if (StatusCategories.selectedLanguage == 2) {
            statusItems = repository.getGujaratiStatuses(StatusCategories.selectedCategoryId);
        }
        if (StatusCategories.selectedLanguage == 3) {
            statusItems = repository.getEnglishStatuses(StatusCategories.selectedCategoryId);
        }
        if (StatusCategories.selectedLanguage == 4) {
            statusItems = repository.getMarathiStatuses(StatusCategories.selectedCategoryId);
        }
        if (StatusCategories.selectedLanguage == 5) {
            statusItems = repository.getBanglaStatuses(StatusCategories.selectedCategoryId);
        }
        if (StatusCategories.selectedLanguage == 6) {
            statusItems = repository.getTamilStatuses(StatusCategories.selectedCategoryId);
        }

        // The stored index must lie within statusList, or get throws; totalCount is refreshed from
        // the same list.
        statusText.setText(SecondStaus.statusList.get(StatusCategories.selectedStatusIndex).getText());
        totalCount = SecondStaus.statusList.size();
        btnPrevious.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                Animation animationPrevious = AnimationUtils.loadAnimation(FullViewStatus.this, R.anim.moveleft);

                previousClicks++;
                // On the sixth previous click the ad shows and the count restarts, so ads come at
                // clicks 6, 12, 18 and so on.
                if (previousClicks == 6) {
                    interstitialAd.showAd();
                    previousClicks = 0;
                }
                StatusCategories.navigationClicks++;
                // At index 0 the index is set to the size, so the decrement below lands on the
                // last item. With 10 items it becomes 10, then 9, and previousThreshold becomes 6.
                if (StatusCategories.selectedStatusIndex == 0) {
                    StatusCategories.selectedStatusIndex = SecondStaus.statusList.size();
                    previousThreshold = SecondStaus.statusList.size() - 4;
                }
                StatusCategories.selectedStatusIndex--;
                statusText.setText(SecondStaus.statusList.get(StatusCategories.selectedStatusIndex).getText());
                statusText.startAnimation(animationPrevious);
                if (previousThreshold == StatusCategories.selectedCategoryId) {
                    if (previousThreshold < 0) {
                        previousThreshold = 0;
                    }
                    previousThreshold -= 4;
                }
            }
        });
        btnShare.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");

                String shareBody = "https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName();
                // The shared text is this app's store page address, built from its package name,
                // then a newline, then the status from statusItems at the current index.
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody + "\n" + statusItems.get(StatusCategories.selectedStatusIndex).getText());
                startActivity(Intent.createChooser(sharingIntent, "Share"));
            }
        });
        btnCopy.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                // The ad is shown only when online, but the copy happens either way.
                if (isNetworkAvailable()) {
                    interstitialAd.showAd();
                }
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // The clip carries the label "Copied" and the status from statusItems; the toast
                // appears just before the clip is set.
                ClipData clip = ClipData.newPlainText("Copied", statusItems.get(StatusCategories.selectedStatusIndex).getText());
                Toast.makeText(getApplicationContext(), "Status copied successfully", Toast.LENGTH_SHORT).show();
                clipboard.setPrimaryClip(clip);
            }
        });
        btnNext.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                Animation animationNext = AnimationUtils.loadAnimation(FullViewStatus.this, R.anim.moveright);
                nextClicks++;
                // On the seventh next click the ad shows and the count restarts.
                if (nextClicks == 7) {
                    interstitialAd.showAd();
                    nextClicks = 0;
                }
                StatusCategories.navigationClicks++;
                // On the last item the index becomes −1, so the increment below shows item 0. With
                // 10 items, index 9 becomes −1, then 0.
                if (StatusCategories.selectedStatusIndex == SecondStaus.statusList.size() - 1) {
                    StatusCategories.selectedStatusIndex = -1;
                    nextThreshold = StatusCategories.selectedStatusIndex + 4;
                }
                StatusCategories.selectedStatusIndex++;
                statusText.setText(SecondStaus.statusList.get(StatusCategories.selectedStatusIndex).getText());
                statusText.startAnimation(animationNext);
                if (nextThreshold == StatusCategories.selectedStatusIndex) {
                    nextThreshold += 4;
                }
            }
        });
        // An instance field, so it counts only this object's onCreate calls.
        createCount++;


    }
}
