/*
 * Shows the category list for the chosen language while the bundled database is prepared off the
 * main thread. onCreate loads a banner when online and starts DatabaseCopyTask. That task's
 * post-execute step launches a plain thread that runs copyDatabase. onCreate also fills the list
 * through StatusAdapter from a static category array. A row tap writes the choice into static
 * fields of StatusCategories and into an intent extra before starting the next screen.
 */
package status.royalstatus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.appnext.banners.BannerAdRequest;
import com.appnext.banners.BannerView;

/**
 * Lists the category names picked by StatusCategories.selectedLanguage. Tapping a row opens
 * SecondStaus.
 */
public class StatusListActivity extends Activity {

    String[] categories;
    ListView statusListView;
    /**
     * Ensures the database file exists, then closes the helper even when ensureDatabase throws its
     * Error. It is called from the worker thread that onCopyFinished starts.
     */
    public void copyDatabase() {
        StatusDatabase statusDatabase = new StatusDatabase(StatusListActivity.this);
        try {
            statusDatabase.ensureDatabase();
        } finally {
            statusDatabase.close();
        }
    }
    /**
     * doInBackground does no work and yields null; the copy happens in the thread that
     * onPostExecute starts.
     */
    private class DatabaseCopyTask extends AsyncTask {
        protected String runInBackground(String... params) {
            return null;
        }

        @Override
        protected Object doInBackground(Object[] params) {
            // The cast holds because onCreate executes the task with a String[]; runInBackground
            // ignores the array.
            return runInBackground((String[]) params);
        }

        @Override
        protected void onPreExecute() {

        }

        /**
         * Runs on the main thread with dbPath null, and moves the file copy and SQLite work onto a
         * new thread.
         */
        protected void onCopyFinished(String dbPath) {
            Thread thread = new Thread() {
                public void run() {
                    copyDatabase();
                }
            };
            thread.start();
        }

        @Override
        protected void onPostExecute(Object o) {
            onCopyFinished((String) o);
        }
    }
    /**
     * Same test as Start's: true only when an active network is present, available and connected.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager manager =(ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean isAvailable = false;
        if (manager.getActiveNetworkInfo() != null && manager.getActiveNetworkInfo().isAvailable() && manager.getActiveNetworkInfo().isConnected()) {
            isAvailable = true;
        }
        return isAvailable;
    }
    public void onBackPressed()
    {
        super.onBackPressed();

    }
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The banner is made visible and loaded only when online; offline it keeps the layout's
        // visibility.
        if (isNetworkAvailable()) {
            BannerView bannerView2 = findViewById(R.id.banner2);
            bannerView2.setVisibility(View.VISIBLE);
            bannerView2.loadAd(new BannerAdRequest());
        }
        // Started and not awaited. The list reads only static arrays, so it does not wait for the
        // copy.
        DatabaseCopyTask databaseCopyTask = new DatabaseCopyTask();
        databaseCopyTask.execute(new String[0]);
        statusListView=findViewById(R.id.lView);
        // Values 1 to 6 each pick one category array. Any other value leaves categories null.
        if (StatusCategories.selectedLanguage == 1) {
            categories = StatusCategories.hindiStatusCategories;
        }
        if (StatusCategories.selectedLanguage == 2) {
            categories = StatusCategories.gujaratiStatusCategories;
        }
        if (StatusCategories.selectedLanguage == 3) {
            categories = StatusCategories.englishStatusCategories;
        }
        if (StatusCategories.selectedLanguage == 4) {
            categories = StatusCategories.marathiStatusCategories;
        }
        if (StatusCategories.selectedLanguage == 5) {
            categories = StatusCategories.bengaliStatusCategories;
        }
        if (StatusCategories.selectedLanguage == 6) {
            categories = StatusCategories.tamilStatusCategories;
        }

        StatusAdapter adapter =new StatusAdapter(StatusListActivity.this, categories);
        statusListView.setAdapter(adapter);

        statusListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // selectedCategoryPosition keeps the zero-based row and selectedCategoryId the
                // one-based one, so row 0 gives 1. The zero-based row also travels as the
                // "position" extra.
                StatusCategories.selectedCategoryPosition = position;
                Intent intent =new Intent(StatusListActivity.this,SecondStaus.class);
                // If SecondStaus is already in this task, the activities above it are closed
                // rather than another copy being stacked on top.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                StatusCategories.selectedCategoryId = position+1;
                intent.putExtra("position", position);
                startActivity(intent);
            }
        });
    }

    public class StatusAdapter extends ArrayAdapter<String>
    {
        private final Activity activity;
        private final String[] items;
        public StatusAdapter(Activity activity, String[] items)
        {
            super(activity, R.layout.custom,items);
            this.activity = activity;
            this.items = items;
        }
        /**
         * Inflates a new row on every call without reusing r, and starts slide_left on it, so each
         * row animates whenever it is shown.
         */
        public View getView(int position, View r, ViewGroup parent)
        {
            LayoutInflater inflater = activity.getLayoutInflater();
            View rowView = inflater.inflate(R.layout.custom, null, true);
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_left);
            final TextView myValue = rowView.findViewById(R.id.txtCustom);
            myValue.setText(items[position]);
            rowView.startAnimation(animation);
            return rowView;
        }
    }
}
