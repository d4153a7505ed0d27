/*
 * Lets the user pick one of six languages. A click on a registered button stores that button's
 * 1-based position in the array in the static StatusCategories.selectedLanguage. It then starts
 * StatusListActivity, so the value is always set before that activity is created.
 */
package status.royalstatus;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Language picker. Each button sets StatusCategories.selectedLanguage to its language (1 Hindi,
 * 2 Gujarati, 3 English, 4 Marathi, 5 Bengali, 6 Tamil) and opens StatusListActivity.
 */
public class StatusSelection extends Activity implements View.OnClickListener {
    /**
     * Order matters because index i becomes language i + 1; for example, R.id.english sits at
     * index 2 and gives 3.
     */
    int[] languageButtons = {R.id.hindi, R.id.gujarati, R.id.english, R.id.marathi, R.id.bengali, R.id.tamil};

    public void onClick(View v)
    {
        for (int i = 0; i < languageButtons.length; i++) {
            if (v.getId() == languageButtons[i]) {
                StatusCategories.selectedLanguage = i + 1;
                startActivity(new Intent(StatusSelection.this, StatusListActivity.class));
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.status_selection);
        for (int id : languageButtons) {
            findViewById(id).setOnClickListener(this);
        }
    }
}
