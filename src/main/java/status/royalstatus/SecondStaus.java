/*
 * A list screen showing every status for the language and category picked in StatusCategories.
 * onCreate loads them from StatusDatabase into the static statusList, which FullViewStatus later
 * reads, and populateList turns their texts into rows for StatusAdapter. Tapping a row while
 * online stores its position in StatusCategories.selectedStatusIndex and calls showInterstitial,
 * whose closed and error callbacks open FullViewStatus. Offline, a toast appears instead. Back
 * returns to StatusListActivity.
 */
package status.royalstatus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.appnext.ads.interstitial.Interstitial;
import com.appnext.banners.BannerAdRequest;
import com.appnext.banners.BannerView;
import com.appnext.core.callbacks.OnAdClicked;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;
import com.appnext.core.callbacks.OnAdOpened;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SecondStaus extends Activity {
    /**
     * Static and shared with FullViewStatus. It is replaced only when selectedLanguage is 1–6; any
     * other value keeps the list from the last visit.
     */
    public static ArrayList<StatusItem> statusList = new ArrayList<StatusItem>();
    ListView listView;
    List<HashMap<String, String>> aList = new ArrayList<HashMap<String, String>>();
    StatusDatabase repository;
    Interstitial interstitialAd;

    private void populateList() {

        // Clearing first keeps repeated calls from adding each status a second time.
        aList.clear();

        for (int i = 0; i < statusList.size(); i++) {
            HashMap<String, String> hm = new HashMap<>();
            hm.put("status", statusList.get(i).getText());
            aList.add(hm);

        }
        // Binds each map's "status" value to the row's TextView.
        String[] from = {"status"};
        int[] to = {R.id.tv_liststatus};
        StatusAdapter adapter = new StatusAdapter(getBaseContext(), aList, R.layout.mylist, from, to);
        listView.setAdapter(adapter);

    }

    public void showInterstitial() {

        // FullViewStatus opens only from the closed or error callback, so navigation waits until
        // the ad ends or fails. The loaded, opened and clicked callbacks do nothing.
        interstitialAd.showAd();
        interstitialAd.setOnAdLoadedCallback(new OnAdLoaded() {

            @Override
            public void adLoaded(String arg0) {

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
                Intent intent = new Intent(SecondStaus.this, FullViewStatus.class);
                startActivity(intent);
            }


        });

        interstitialAd.setOnAdErrorCallback(new OnAdError() {

            @Override
            public void adError(String arg0) {
                Intent intent = new Intent(SecondStaus.this, FullViewStatus.class);
                startActivity(intent);

            }


        });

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

    public class StatusAdapter extends SimpleAdapter {

        public StatusAdapter(Context context, List<? extends Map<String, ?>> data,
                             int resource, String[] from, int[] to) {
            super(context, data, resource, from, to);
        }

        /**
         * The row text is set again from statusList by position after the base binding. The slide
         * animation starts on every getView call, including rows recycled while scrolling.
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = super.getView(position, convertView, parent);
            Animation animation = AnimationUtils.loadAnimation(SecondStaus.this, R.anim.slide_right);
            TextView listText = view.findViewById(R.id.tv_liststatus);
            listText.setText(statusList.get(position).getText());
            view.startAnimation(animation);
            return view;
        }

    }

    @Override
    public void onBackPressed() {
        // Back goes to the category screen instead of popping this activity.
        Intent i = new Intent(getApplicationContext(), StatusListActivity.class);
        // bring the existing category screen to the top
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        finish();
        startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.second_main);

        interstitialAd = new Interstitial(this,
                getString(R.string.appnextkey));

        interstitialAd.setBackButtonCanClose(true);
        interstitialAd.loadAd();
        // The banner loads only when online; the interstitial above is created and loaded either
        // way.
        if (isNetworkAvailable()) {
            BannerView bAds = findViewById(R.id.banner3);
            bAds.setVisibility(View.VISIBLE);
            bAds.loadAd(new BannerAdRequest());
        }

        listView = findViewById(R.id.lv_status);
        repository = new StatusDatabase(SecondStaus.this);
        // The selection rule matches FullViewStatus, so both screens load the same language and
        // category.
        if (StatusCategories.selectedLanguage == 1) {
            statusList = repository.getHindiStatuses(StatusCategories.selectedCategoryId);

        }
        if (StatusCategories.selectedLanguage == 2) {
            statusList = repository.getGujaratiStatuses(StatusCategories.selectedCategoryId);
        }
        if (StatusCategories.selectedLanguage == 3) {
            statusList = repository.getEnglishStatuses(StatusCategories.selectedCategoryId);
        }
        if (StatusCategories.selectedLanguage == 4) {
            statusList = repository.getMarathiStatuses(StatusCategories.selectedCategoryId);
        }
        if (StatusCategories.selectedLanguage == 5) {
            statusList = repository.getBanglaStatuses(StatusCategories.selectedCategoryId);
        }
        if (StatusCategories.selectedLanguage == 6) {
            statusList = repository.getTamilStatuses(StatusCategories.selectedCategoryId);
        }
        // Runs after statusList is chosen, so the rows match what FullViewStatus will index.
        populateList();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapter, View view, int i, long arg3) {
                // Offline taps only show a toast and leave the stored index unchanged.
                if (isNetworkAvailable()) {
                    try {
                        // The index is stored before the ad is shown, so FullViewStatus reads the
                        // tapped row once a callback opens it.
                        StatusCategories.selectedStatusIndex = i;
                        showInterstitial();
                    } catch (Exception e) {
                        System.out.println("error" + e.getMessage().toString());
                    }
                } else {
                    Toast.makeText(SecondStaus.this, "Please Connect Internet", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
