/*
 * Shows a two-tab profile screen and runs the requests that load and save its data, sending each
 * server reply to the matching tab fragment. Each request method checks connectivity, shows a
 * progress indicator, registers this activity as an observer and starts a call on the base
 * activity or WebserviceHandler. Replies come back through update(), which picks a handler by the
 * reply's mode string and closes the progress. The ID-proof flow runs in order: sendProfileIdProof
 * stores the target text view, a popup picks a source, addMediaFile opens a confirm dialog, and
 * its send button calls uploadMedia. The "UploadIDProof" reply then writes the server and local
 * paths and the file name back onto that same text view.
 */
package com.pelratec.mancosa.ui.editProfile;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.PopupMenu;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;
import com.pelratec.mancosa.R;
import com.pelratec.mancosa.constants.ContentType;
import com.pelratec.mancosa.database.UserProfileDataStore;
import com.pelratec.mancosa.models.MediaModel;
import com.pelratec.mancosa.models.SpecialRequest.deferral.SpecialRequestMediaModel;
import com.pelratec.mancosa.models.UserProfileModel;
import com.pelratec.mancosa.receiver.WebserviceHandler;
import com.pelratec.mancosa.service.codes.CNError;
import com.pelratec.mancosa.ui.MancosaUserDetails;
import com.pelratec.mancosa.ui.activity.MainActivityMancosa;
import com.pelratec.mancosa.ui.activity.ProgressBarHandler;
import com.pelratec.mancosa.ui.application.MainApplication;
import com.pelratec.mancosa.ui.imageView.AudioPlayerActivity;
import com.pelratec.mancosa.ui.imageView.DocumentsLoaderActivity;
import com.pelratec.mancosa.ui.imageView.ImageGalleryActivity;
import com.pelratec.mancosa.ui.imageView.MediaUtils;
import com.pelratec.mancosa.ui.specialRequests.Deferral.DeferralActivity;
import com.pelratec.mancosa.ui.utility.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.json.JSONObject;

public class ProfileInfoActivity extends MainActivityMancosa implements Observer  {

    /**
     * Same instance that the adapter serves as page 0, so update() can push replies straight into
     * the page on screen.
     */
    private UserDetailsFragment userDetailsFragment ;
    private Context context;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    /**
     * Same instance that the adapter serves as page 1; update() sends the contact, country and
     * city replies here.
     */
    private ContactDetailsFragment contactDetailsFragment;
    /**
     * Passed as the document type to both viewMedia and getMedia; this class never assigns it, so
     * it stays at its initial value.
     */
    private String attachmentType="";
    /**
     * Holds only the most recent progress indicator; every request overwrites it, so update() can
     * close just the latest one.
     */
    private ProgressBarHandler mProgressBarHandler=null ;
    /**
     * Set by sendProfileIdProof and read later by the confirm dialog and the "UploadIDProof"
     * reply; stays null until a proof upload is started.
     */
    MaterialTextView materialTextView1 =null;
    /**
     * Tab chosen by the launching intent's "value" extra, or -1 when the extra is absent.
     */
    private int value;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_details);
        // One try covers all of the setup, so an exception here leaves the screen half built and
        // only prints the trace.
        try {
        getSupportActionBar().setTitle("Profile Details");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setElevation(0.0f);
        context = ProfileInfoActivity.this;

            // The fragments must exist before setupViewPager, because the adapter is filled from
            // these fields.
            userDetailsFragment= new UserDetailsFragment();
            contactDetailsFragment = new ContactDetailsFragment();
            viewPager= findViewById(R.id.viewpager);

            setupViewPager(viewPager);
            tabLayout =  findViewById(R.id.tabs);
            // Linked only after the adapter is set, so the tabs take their labels from
            // getPageTitle ("BASIC INFORMATION", "CONTACT DETAILS").
            tabLayout.setupWithViewPager(viewPager,true);
        Intent intent = new Intent(getIntent());
             value = intent.getIntExtra("value", -1);

            // Only 1 opens the contact tab; 0, -1 and any other number open the basic-information
            // tab.
            if (value == 0) {
                viewPager.setCurrentItem(0);

            } else if (value == 1) {

                viewPager.setCurrentItem(1);

            } else {

                viewPager.setCurrentItem(0);
            }
        setUI();

    } catch (Exception e) {
        e.printStackTrace();
    }
}

    /**
     * Throws if called before onCreate has assigned viewPager.
     */
    public int getViewPagerPosition(){
        return viewPager.getCurrentItem();
    }
    public ViewPager getViewPager(){
        return viewPager;
    }

    /**
     * Adds the fragments in the order that sets their page indexes (0 basic, 1 contact), and those
     * indexes are the values that onCreate's "value" extra selects.
     */
    private void setupViewPager(final ViewPager viewPager) {
        try {
            final ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
            adapter.addFragment(userDetailsFragment, "BASIC INFORMATION");
            adapter.addFragment(contactDetailsFragment, "CONTACT DETAILS");
            viewPager.setAdapter(adapter);
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset,
                                           int positionOffsetPixels) {
                }
                @Override
                public void onPageSelected(int position) {
                    Fragment fragment = adapter.getItem(position);
                }
                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Keeps two parallel lists that share one index, so a page's fragment and title must always be
     * added together through addFragment.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the held instance and never creates a new one, so the activity's fragment
            // fields and the pages point at the same objects.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        /**
         * Must be called before the adapter is handed to the pager, because getCount is read from
         * the list size.
         */
        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

    /**
     * Unlike the other loaders it passes the stored context, which onCreate sets to this same
     * activity.
     */
    public void getBasicUserDetailsFromServer() {
        try {
            if (MainApplication.isInternetOn()) {
                mProgressBarHandler = ProgressBarHandler.show(context);
                addObserver(context);
                getBasicUserDetailsData(context);
            } else {
                // Offline, no new indicator is shown; this closes whatever handler is left from an
                // earlier request.
                ProgressBarHandler.closeProgress(mProgressBarHandler);
                MainApplication.showShortToast(context, getString(R.string.no_internet_connection));
            }
        } catch (Exception e) {
            // Closes the indicator this call may already have shown, so a failed start does not
            // leave the spinner up.
            ProgressBarHandler.closeProgress(mProgressBarHandler);
            e.printStackTrace();
        }
    }

    /**
     * Fetches the registration country list; the "getregcountry" reply fills the contact tab's
     * country values.
     */
    public void getCountryValues() {
        try {
            if (MainApplication.isInternetOn()) {
                mProgressBarHandler = ProgressBarHandler.show(context);
                addObserver(this);

                getCountryValues(this);

            } else {
                ProgressBarHandler.closeProgress(mProgressBarHandler);
                MainApplication.showShortToast(context, getString(R.string.no_internet_connection));
            }
        } catch (Exception e) {
            ProgressBarHandler.closeProgress(mProgressBarHandler);
            e.printStackTrace();
        }
    }



    /**
     * Fetches the cities for countryId; the "getCitiesProvince" reply passes them to the contact
     * tab.
     */
    public void getRetRegistrationCitiesFromServer(String countryId) {
        try {
            if (MainApplication.isInternetOn()) {
                mProgressBarHandler = ProgressBarHandler.show(context);
                addObserver(this);
                getRetRegistrationCities(this, countryId);
            } else {
                ProgressBarHandler.closeProgress(mProgressBarHandler);
                MainApplication.showShortToast(context, getString(R.string.no_internet_connection));
            }
        } catch (Exception e) {
            ProgressBarHandler.closeProgress(mProgressBarHandler);
            e.printStackTrace();
        }
    }

    /**
     * The "GetContactDetails" reply stores the data in the contact fragment and then rebuilds its
     * UI.
     */
    public void getContactDetailsFromServer() {
        try {
            if (MainApplication.isInternetOn()) {
                mProgressBarHandler = ProgressBarHandler.show(context);
                addObserver(this);
                getContactDetailsData(this);
            } else {
                ProgressBarHandler.closeProgress(mProgressBarHandler);
                MainApplication.showShortToast(context, getString(R.string.no_internet_connection));
            }
        } catch (Exception e) {
            ProgressBarHandler.closeProgress(mProgressBarHandler);
            e.printStackTrace();
        }
    }

    /**
     * Posts the new and previous basic details, with the stored username and password, to the
     * server; no connectivity check is made here.
     */
    public void sendBasicUserDetailsData(String userDetailsNew,
                                         String userDetailsPrev) {

        try {
            mProgressBarHandler = ProgressBarHandler.show(context);
            addObserver(this);

            UserProfileDataStore dataStore = new UserProfileDataStore();
            UserProfileModel model = dataStore.getProfileData(this);

            // A missing profile, or a username that is null or only whitespace, sends nothing and
            // closes the spinner at once, so no reply will reach update().
            if (model != null && model.getUserName() != null
                    && model.getUserName().trim().length() > 0) {
                String userName = model.getUserName();
                String password = model.getPassword();
                WebserviceHandler.getInstance(this).postBasicUserDetailsData(
                        userName, password, userDetailsNew, userDetailsPrev);
            } else {
                ProgressBarHandler.closeProgress(mProgressBarHandler);
            }
        } catch (Exception e) {
            ProgressBarHandler.closeProgress(mProgressBarHandler);
            e.printStackTrace();
        }
    }

    /**
     * Handles replies sent as an Intent; any other argument type is ignored.
     */
    @Override
    public void update(final Observable obj, Object arg) {
        try {
            if (arg instanceof Intent) {
                Intent intent = (Intent) arg;
                Bundle bundle = intent.getExtras();
                if (bundle == null) {
                    return;
                }
                // Checks every extra key, so a bundle that carries both "success" and "error" runs
                // both branches.
                for (String key : bundle.keySet()) {
                    if (key.equals("success")) {
                        // The mode checks run only when the success value is a String.
                        if (bundle.get(key) instanceof String) {
                            // Adding "" in front turns a missing mode into the text "null", which
                            // matches no mode, instead of throwing; matching ignores case.
                            if (bundle.containsKey("mode")
                                    && ("" + bundle.getString("mode"))
                                    .equalsIgnoreCase("GetDataModificationRequests")) {
                                ProgressBarHandler
                                        .closeProgress(mProgressBarHandler);
                                String result = bundle.getString("result");
                                // Both this mode and "UpdateChangeBasicInfo" refresh the
                                // basic-information form from the returned result.
                                userDetailsFragment.setUserDetailsForm(result);
                            }
                            if (bundle.containsKey("mode")
                                    && ("" + bundle.getString("mode"))
                                    .equalsIgnoreCase("GetContactDetails")) {
                                ProgressBarHandler
                                        .closeProgress(mProgressBarHandler);
                                String result = bundle.getString("result");
                                contactDetailsFragment.setContactDetailsResponse(result);
                                // Stores the response before rebuilding, so setUI reads the new
                                // contact data.
                                contactDetailsFragment.setUI();
                            }
                            if (bundle.containsKey("mode")
                                    && ("" + bundle.getString("mode"))
                                    .equalsIgnoreCase("getregcountry")) {
                                ProgressBarHandler
                                        .closeProgress(mProgressBarHandler);
                                String result = bundle.getString("result");
                                contactDetailsFragment.setRegCountryValuesResponse(result);
                                contactDetailsFragment.setRegCountryValues();
                            }
                            if (bundle.containsKey("mode")
                                    && ("" + bundle.getString("mode"))
                                    .equalsIgnoreCase("getCitiesProvince")) {
                                ProgressBarHandler
                                        .closeProgress(mProgressBarHandler);
                                String result = bundle.getString("result");
                                contactDetailsFragment.setArticulationCities(result);

                            }

                            if (bundle.containsKey("mode")
                                    && ("" + bundle.getString("mode"))
                                    .equalsIgnoreCase("contactdetailssaveupdate")) {
                                ProgressBarHandler
                                        .closeProgress(mProgressBarHandler);
                                String result = bundle.getString("result");
                                // A confirmed contact save shows the success dialog; the result
                                // text itself is not used.
                                successDialog();

                            }

                            if (bundle.containsKey("mode")
                                    && ("" + bundle.getString("mode"))
                                    .equalsIgnoreCase("UpdateChangeBasicInfo")) {
                                ProgressBarHandler
                                        .closeProgress(mProgressBarHandler);
                                String result = bundle.getString("result");
                                userDetailsFragment.setUserDetailsForm(result);

                            }

                            if (bundle.containsKey("mode")
                                    && ("" + bundle.getString("mode"))
                                    .equalsIgnoreCase("UploadIDProof")) {

                                ProgressBarHandler.closeProgress(mProgressBarHandler);

                                MainApplication.showShortToast(context,"Id Proof Uploaded");
                                // The server path and local path are kept as view tags under
                                // separate ids, and the visible text becomes the returned file
                                // name.
                                materialTextView1.setTag(R.id.serverUrl, bundle.getString("serverUrl"));
                                materialTextView1.setTag(R.id.localUrl, bundle.getString("filePath"));
                                materialTextView1.setText(bundle.getString("fileName"));

                            }

                            // Closes the progress even when no mode matched, so an unknown success
                            // reply still clears the spinner.
                            ProgressBarHandler
                                    .closeProgress(mProgressBarHandler);
                        }

                    } else if (key.equals("error")) {
                        ProgressBarHandler
                                .closeProgress(mProgressBarHandler);

                        Object object = bundle.get(key);
                        // Converts the error value into text for the toast; see getErrorMessage
                        // for the empty-text case.
                        String msg = getErrorMessage(bundle, key);
                        MainApplication.showShortToast(context,msg);

                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The intent handed to the dialog carries isUpdate=true.
     */
    private void successDialog() {

        try {
            Intent intent =new Intent();
            intent.putExtra("isUpdate",true);
            Utils.showDialogWithOkButton(this,"Data Submitted successfully."
                    ,true,intent);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * A CNError gives its own message for this context, and any other value gives its toString().
     * If the value is null, toString throws, the exception is caught and "" is returned.
     */
    public String getErrorMessage(Bundle bundle, String key) {
        String errorMsg = "";
        try {
            Object obj = bundle.get(key);
            if (obj instanceof CNError) {
                CNError err = (CNError) obj;
                errorMsg = err.getMessage(context);
            } else {
                errorMsg = obj.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return errorMsg;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Up navigation reports RESULT_OK before finishing, and the item still goes on to the
        // superclass.
        if (id == android.R.id.home) {
            try {
                setResult(RESULT_OK);
                finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * A name that matches DeferralActivity.PROFORMA, ignoring case, gets the fixed invoice title;
     * any other name is wrapped, so "Passport" gives "Supporting Doc(Passport)". A null name
     * throws inside the try and returns "".
     */
    private String getTitle(String documentName) {
        String title = "";
        try {
            if (documentName.equalsIgnoreCase(DeferralActivity.PROFORMA)) {
                title = "PRO FORMA INVOICE";
            } else {
                title = "Supporting Doc(" + documentName + ")";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return title;
    }
    /**
     * Chooses a viewer from the content type of path: audio player, image/video gallery, PDF
     * loader, or else a system chooser.
     */
    public void viewMedia(String path,String documentType) {
        try {
            // The heading is used only by the PDF branch.
            String heading = getTitle(documentType);

            Bundle bundle = new Bundle();
            Intent imageIntent = null;
            ArrayList<String> arrayList = new ArrayList<String>();
            ArrayList<MediaModel> columns = new ArrayList<MediaModel>();
            String contentType = ContentType.getContentType(path);
            if (ContentType.isAudioType(contentType)) {


                MediaModel mediaModel = new MediaModel();
                mediaModel.setLocalFilePath(path);

                columns.add(mediaModel);

                Intent playerIntent = new Intent(context,
                        AudioPlayerActivity.class);
                playerIntent.putExtra("arrayList", columns);

                // The list here always holds one item, so this branch always sends playall=false,
                // and songIndex 0 plays that single file.
                if (columns.size() > 1)
                    playerIntent.putExtra("playall", true);
                else
                    playerIntent.putExtra("playall", false);

                playerIntent.putExtra("songIndex", 0);
                playerIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(playerIntent);


            } else if (ContentType.isImageType(contentType)
                    || ContentType.isVideoType(contentType)) {
                // The gallery gets a one-item list together with the same path as the item to
                // show.
                arrayList.add(path);

                imageIntent = new Intent(context,
                        ImageGalleryActivity.class);
                imageIntent.putStringArrayListExtra("arrayList", arrayList);
                imageIntent.putExtra("path", path);

                imageIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(imageIntent);



            } else if (ContentType.isPdfType(contentType)) {

                bundle.putString("file_path", path);
                bundle.putString("title", heading);
                Intent assignmentIntent = new Intent(context,
                        DocumentsLoaderActivity.class);
                assignmentIntent.putExtras(bundle);
                startActivity(assignmentIntent);

            } else {

                File file = new File(path);
                // The MIME type is taken from the URL form of the file's extension; for an unknown
                // extension it can be null, which leaves the intent typed only by its URI.
                String extension = android.webkit.MimeTypeMap
                        .getFileExtensionFromUrl(Uri.fromFile(file).toString());
                String mimetype = android.webkit.MimeTypeMap.getSingleton()
                        .getMimeTypeFromExtension(extension);

                Intent intern = new Intent();
                intern.setAction(Intent.ACTION_VIEW);
                // The read grant lets the chosen external app open the content URI that
                // FileProvider builds for this file.
                intern.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intern.setDataAndType(FileProvider.getUriForFile(context, "com.pelratec.mancosa.provider", file),
                        mimetype);
                intern.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Separate try so that a chooser launch that fails, for example when no app can
                // handle it, is caught here.
                try {
                    startActivity(Intent.createChooser(intern, "Complete action using"));
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Keeps the caller's text view so that the picked file name and the later upload result are
     * written into it, then opens the source menu on the tapped view.
     */
    public void sendProfileIdProof(View view, MaterialTextView materialTextView) {
        try {
            this.materialTextView1=materialTextView;
            invokePicturesMenu(view);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void invokePicturesMenu(final View menuView) {
        try {
            // The popup is themed through a wrapper and anchored to the end edge of the tapped
            // view.
            ContextThemeWrapper wrapper = new ContextThemeWrapper(context, R.style.MyPopupMenu);
            PopupMenu popup = new PopupMenu(wrapper, menuView, Gravity.END);

            popup.getMenuInflater().inflate(R.menu.media_pictures_menu, popup.getMenu());


            // Forces the menu item icons to be shown.
            Utils.setForceShowIcon(popup);

            popup.setOnMenuItemClickListener(item -> {
                int id = item.getItemId();

                if (id == R.id.attach_image) {
                    openGallery();
                } else if (id == R.id.documents) {
                    openDocuments();
                } else if (id == R.id.take_photo) {
                    openCamera();
                }


                // Returns true for every item, unmatched ids included, so each click is treated as
                // handled.
                return true;
            });


            popup.show();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * The type argument is ignored; every file goes down the same ID-proof path.
     */
    @Override
    public void addMediaFile(String path,String type) {
        addMediaFile(path);
    }

    private void addMediaFile(String path) {

        try {
            File file = new File(path);
            // A path whose file no longer exists is dropped silently, with no dialog or message.
            if (file.exists()) {
                    showApprovedDialogForOtherFiles(path);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    private void showApprovedDialogForOtherFiles(final String path) {
        try {

            if (materialTextView1 != null) {
                // Shows the last path segment at once, e.g. "/storage/docs/id.jpg" shows "id.jpg",
                // before the user confirms the upload; Cancel does not clear it.
                String fileNames[] = path.split("/");
                materialTextView1.setVisibility(View.VISIBLE);
                materialTextView1.setText(fileNames[fileNames.length - 1]);
            }

            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            Rect rectangle = new Rect();
            Window window = getWindow();
            window.getDecorView().getWindowVisibleDisplayFrame(rectangle);
            LayoutInflater inflaterSearch = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View vi = inflaterSearch.inflate(
                    R.layout.pre_registration_document_conformation, null);
            // Makes the dialog 85% of the visible window width, e.g. 1080 px gives 918 px.
            vi.setMinimumWidth((int) (rectangle.width() * 0.85f));
            dialog.setContentView(vi);
            // Not cancelable, so only the Cancel or Send button can close it.
            dialog.setCancelable(false);
            try {
                if (dialog.getWindow() != null)
                    dialog.getWindow().setBackgroundDrawable(
                            new ColorDrawable(Color.TRANSPARENT));

            } catch (Exception e) {
                e.printStackTrace();
            }
            final ImageView imageView = (ImageView) dialog
                    .findViewById(R.id.imgStudent);

            MaterialTextView tvUploadDocument = dialog
                    .findViewById(R.id.tvUploadDocument);

            tvUploadDocument.setText("Upload ID Proof");
            try {

                // Loads a preview of the picked file; tapping it opens the same file through
                // viewMedia.
                MediaUtils.loadBitmap(imageView, path,
                        com.pelratec.mancosa.constants.ContentType
                                .getContentType(path), 0L, null);

                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Opens the viewer only for a path that is non-empty and not the text
                            // "null".
                            if (path != null && !path.equalsIgnoreCase("")
                                    && !path.equalsIgnoreCase("null")) {
                                viewMedia(path, attachmentType);

                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } catch (Exception e) {
            }
            final MaterialButton btnCancel = (MaterialButton) dialog
                    .findViewById(R.id.btnCancel);
            final MaterialButton btnSend = (MaterialButton) dialog
                    .findViewById(R.id.btnSend);

            btnCancel.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dialog.dismiss();

                }
            });

            btnSend.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    try {
                        // Id -1 and empty strings fill the fields this upload does not use; only
                        // the type and local path matter.
                        SpecialRequestMediaModel media = getMedia(-1,attachmentType,"",path,"","","");
                        uploadMedia(media);
                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uploads the local file as the student's ID proof; its reply comes back to update() under the
     * mode "UploadIDProof".
     */
    private void uploadMedia(SpecialRequestMediaModel media) {



        try {
            if (MainApplication.isInternetOn()) {
                String localFilePath = media.getLocalMediaPath();

                File file = new File(localFilePath);

                // A missing file returns before any progress is shown, so nothing waits for a
                // reply.
                if (!file.exists()) {
                    return;
                }

                String fileName = media.getLocalMediaPath();

                String extension = "";
                // The extension runs from the last dot in the whole path and keeps the dot, e.g.
                // "/sdcard/scan.v2.pdf" gives ".pdf".
                if (fileName.contains(".")) {
                    extension = fileName.substring(fileName
                            .lastIndexOf("."));
                }

                // The server file name is the mode, the registration number and the extension,
                // e.g. number 12345 gives "UploadIDProof_12345.pdf".
                fileName = "UploadIDProof"+"_"
                        + (new MancosaUserDetails(context)
                        .getRegistrationNumber())
                        + extension;

                // Sent as an empty JSON object, "{}".
                JSONObject moduleDetails = new JSONObject();

                String contentType = com.pelratec.mancosa.constants.ContentType
                        .getContentType(localFilePath);


                // A null profile throws here; the catch below then closes the spinner and prints
                // the trace.
                UserProfileModel model =new MancosaUserDetails(context).getProfileData();

                String userName = model.getUserName();
                String password = model.getPassword();

                mProgressBarHandler = ProgressBarHandler.show(context);
                addObserver(this);

                // The "UploadIDProof" argument matches the mode that update() checks, so the reply
                // updates materialTextView1.
                WebserviceHandler
                        .getInstance(this)
                        .uploadManageExcemptionsProfileMedia(
                                userName,
                                password,
                                fileName,
                                contentType,
                                localFilePath,
                                moduleDetails.toString(),
                                "UploadIDProof",
                                "UploadStudentIDProof/Post");
            } else {
                ProgressBarHandler.closeProgress(mProgressBarHandler);
                MainApplication.showShortToast(context, getString(R.string.no_internet_connection));
            }
        } catch (Exception e) {
            ProgressBarHandler.closeProgress(mProgressBarHandler);
            e.printStackTrace();
        }
    }

    /**
     * Copies the arguments into a new model; documentType is used as both the type and the display
     * name.
     */
    protected SpecialRequestMediaModel getMedia(int id,
                                                String documentType, String documentTypeId,
                                                String filePath,
                                                String downloadFilePath,
                                                String moduleName,
                                                String moduleId) {
        SpecialRequestMediaModel media = new SpecialRequestMediaModel();
        media.setDocumentServerId(id);
        media.setDocumentType(documentType);
        media.setDocumentTypeId(documentTypeId);
        media.setDocumentDisplayName(documentType);
        media.setLocalMediaPath(filePath);
        media.setServerMediaPath(downloadFilePath);
        media.setTypeOfScript(moduleName);
        media.setModuleId(moduleId);
        return media;
    }

    private void setUI() {
    }

}
