/*
 * Shows an about screen whose only filled-in value is a version label. onCreate inflates the
 * layout, turns on the up arrow and looks up three TextViews before calling setVersion, which
 * needs the version label to be found first. setVersion reads the installed package's version name
 * and code and appends the hint from NetworkUrls. Pressing up finishes the activity.
 */
package com.pelratec.mancosa.ui.activity;

import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pelratec.mancosa.R;
import com.pelratec.mancosa.service.network.NetworkUrls;

public class AboutUsActivity extends AppCompatActivity {

    TextView companyName, companyDescription, mancosaVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        try {
            // getSupportActionBar returns null when the theme has no action bar; the catch lets
            // onCreate go on to the views.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            companyName = findViewById(R.id.OrganizationName);
            companyDescription = findViewById(R.id.OrganizationDescription);
            mancosaVersion = findViewById(R.id.mancosaVersion);

            setVersion();

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void setVersion() {
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            String version = pInfo.versionName;
            int verCode = pInfo.versionCode;

            // For example, versionName "2.1" and versionCode 5 give "Ver.2.1.5 " followed by the
            // URL hint; any failure leaves the label as the layout set it.
            mancosaVersion.setText("Ver." + version + "." + verCode + " " + NetworkUrls.getInstance(this).getUrlHint());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
