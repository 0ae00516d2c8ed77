/*
 * Settings screen: shows the app version and a hidden push id, opens system notification settings,
 * the in-app notifications list and external pages, and deletes locally stored pictures and logs.
 * onCreateView inflates the layout and calls setUI, which binds views, hides the id label, fills
 * the version through setVersion and wires each row's click handler. The count field persists
 * across taps and decides when the Firebase id label appears.
 */
package com.pelratec.mancosa.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.android.material.textview.MaterialTextView;
import com.pelratec.mancosa.R;
import com.pelratec.mancosa.service.network.NetworkUrls;
import com.pelratec.mancosa.ui.adapters.PrefManager;
import com.pelratec.mancosa.ui.application.MainApplication;
import com.pelratec.mancosa.ui.notifications.NotificationCategoriesActivity;

import java.io.File;

public class SettingsFragment extends Fragment {
    private Context context;
    private View rootView;

    private MaterialTextView tvFirebaseId, tvVersion;
    private LinearLayout linearClearAppData, linearNotifications, linearHelp, linearAboutUniversity, linearAboutApp, linearAboutCompany;
    private ImageView ivNotifications;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_settings, container, false);
        try {
            // The host activity; handlers use it for toasts, resources, files and starting
            // activities.
            context = getActivity();
            setUI();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return rootView;
    }

    private void setUI() {
        try {
            linearClearAppData = rootView.findViewById(R.id.linearClearAppData);
            linearNotifications = rootView.findViewById(R.id.linearNotifications);
            linearHelp = rootView.findViewById(R.id.linearHelp);
            linearAboutUniversity = rootView.findViewById(R.id.linearAboutUniversity);
            linearAboutApp = rootView.findViewById(R.id.linearAboutApp);
            linearAboutCompany = rootView.findViewById(R.id.linearAboutCompany);
            tvFirebaseId = rootView.findViewById(R.id.tvFirebaseId);
            tvVersion = rootView.findViewById(R.id.tvVersion);
            ivNotifications = rootView.findViewById(R.id.ivNotifications);

            // The id label starts hidden and is shown only by repeated taps on the about-company
            // row.
            tvFirebaseId.setVisibility(View.GONE);
            setVersion();

            ivNotifications.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The in-app notifications list opens only when online; otherwise a short
                    // no-connection toast is shown.
                    if (MainApplication.isInternetOn()) {
                        Intent intent = new Intent(context, NotificationCategoriesActivity.class);
                        context.startActivity(intent);
                    } else {
                        MainApplication.showShortToast(context, context.getString(R.string.no_internet_connection));
                    }


                }
            });

            linearNotifications.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (MainApplication.isInternetOn()) {
                        // Opens the system notification settings page for this app's package; this
                        // also requires a connection.
                        Intent intent = new Intent()
                                .setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                .putExtra(Settings.EXTRA_APP_PACKAGE, getActivity().getPackageName());
                        startActivity(intent);
                    } else {
                        MainApplication.showShortToast(context, context.getString(R.string.no_internet_connection));
                    }


                }
            });

            linearAboutUniversity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Opens the page in whatever app handles ACTION_VIEW; if none exists,
                        // startActivity throws and the catch only prints it.
                        Uri page = Uri.parse("https://www.university.example/");
                        Intent intent = new Intent(Intent.ACTION_VIEW, page);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            linearHelp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Uri page = Uri.parse("https://www.university.example/contact-us/");
                        Intent intent = new Intent(Intent.ACTION_VIEW, page);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            linearAboutApp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Opens the app's store listing by its package id.
                        Uri page = Uri.parse("https://play.google.com/store/apps/details?id=com.pelratec.mancosa");
                        Intent intent = new Intent(Intent.ACTION_VIEW, page);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });

            // Deletes the direct children of two folders under internal storage, "<app_name>Pics"
            // and "Logs", then each folder itself. cleared is combined with &=, so any failed
            // delete, such as a non-empty subfolder, gives the failure toast. A missing folder
            // counts as success.
            linearClearAppData.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {


                        File dir = null;
                        boolean cleared = true;
                        // The picture folder name is built from the app_name string plus "Pics".
                        String folderName = context.getResources().getString(R.string.app_name) + "Pics";
                        dir = new File(context.getFilesDir() + File.separator + folderName);
                        if (dir.exists()) {
                            File[] fil = dir.listFiles();


                            if (fil != null && fil.length > 0) {
                                for (File temp : fil) {
                                    if (temp != null) {
                                        // &= does not short-circuit, so every file is still
                                        // attempted after one delete fails.
                                        cleared &= temp.delete();

                                    }

                                }
                            }
                            // A folder deletes only when it is empty, so any child that failed to
                            // delete makes this fail too.
                            cleared &= dir.delete();

                        }


                        folderName = "Logs";
                        dir = new File(context.getFilesDir() + File.separator + folderName);
                        if (dir.exists()) {
                            File[] fil = dir.listFiles();
                            if (fil != null && fil.length > 0) {
                                for (File temp : fil) {
                                    if (temp != null) {
                                        cleared &= temp.delete();

                                    }

                                }
                            }
                            cleared &= dir.delete();

                        }


                        // Example: two pictures deleted, picture folder deleted, no Logs folder;
                        // cleared stays true and the success toast shows.
                        if (cleared) {
                            Toast.makeText(context, "Cache Cleared Successfully!", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(context, "Something went Wrong \nPlease try Again", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        // An exception during deletion shows the same failure toast as a failed
                        // delete.
                        Toast.makeText(context, "Something went Wrong \nPlease try Again", Toast.LENGTH_SHORT).show();

                    }
                }
            });
            linearAboutCompany.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // count is never reset, so it counts every tap while this fragment
                        // instance lives. Taps 1–3 hide the label and the 4th and later taps show
                        // it.
                        count++;

                        // Reveal the Firebase id after repeated taps
                        if (count >= 4) {
                            PrefManager prefManager = new PrefManager(context);
                            String firebaseId = prefManager.getFirebaseId();

                            // A missing or blank id leaves the label's current text but still
                            // makes it visible.
                            if (firebaseId != null && firebaseId.trim().length() > 0) {
                                tvFirebaseId.setText(firebaseId + "");
                            }
                            tvFirebaseId.setVisibility(View.VISIBLE);
                        } else {
                            tvFirebaseId.setVisibility(View.GONE);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds the label as "Ver." + versionName + "." + versionCode + a space + the URL hint.
     * Example: name "2.1" and code 15 give "Ver.2.1.15 " followed by the hint.
     */
    public void setVersion() {
        try {
            PackageManager manager = getActivity().getPackageManager();
            PackageInfo info = manager.getPackageInfo(
                    getActivity().getPackageName(), 0);
            String version = info.versionName;
            int versionCode = info.versionCode;
            tvVersion.setText("Ver." + version + "." + versionCode+" "+ NetworkUrls.getInstance(getActivity()).getUrlHint());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Tap counter for the about-company row; see its handler for the threshold.
     */
    private int count = 0;

}
