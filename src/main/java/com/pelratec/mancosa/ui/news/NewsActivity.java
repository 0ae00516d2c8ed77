/*
 * Fetches news announcements for the stored user, turns them into page models and shows them
 * newest first in a flip view. onCreate starts the request behind a progress dialog and wires the
 * views; the reply reaches update as an Intent, whose "success" result goes to setData to parse,
 * sort and bind, while an "error" entry becomes a toast. Flipping pages removes the embedded video
 * fragment when entering or leaving a video page, and a bottom-sheet hint about swiping appears on
 * launch until the first flip. arrayList, viewPosition and youtubeFragment are shared between the
 * flip listener, setData and getYouTubeView.
 */
package com.pelratec.mancosa.ui.news;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textview.MaterialTextView;
import com.pelratec.mancosa.R;
import com.pelratec.mancosa.database.SharedPreferencesStorage;
import com.pelratec.mancosa.database.UserProfileDataStore;
import com.pelratec.mancosa.jsonParser.JsonObjectBuilder;
import com.pelratec.mancosa.jsonParser.JsonObjectParser;
import com.pelratec.mancosa.models.News.get.NewsAnnouncementNoticesRequest.MainEntity;
import com.pelratec.mancosa.models.News.get.NewsAnnouncementNoticesResponse.NewsAnnouncementNotice;
import com.pelratec.mancosa.models.News.get.NewsAnnouncementNoticesResponse.NewsAnnouncementNoticesResponse;
import com.pelratec.mancosa.models.NewsDetailsModel;
import com.pelratec.mancosa.models.UserProfileModel;
import com.pelratec.mancosa.receiver.WebserviceHandler;
import com.pelratec.mancosa.service.codes.CNError;
import com.pelratec.mancosa.ui.UiUtility;
import com.pelratec.mancosa.ui.activity.MainActivityMancosa;
import com.pelratec.mancosa.ui.activity.ProgressBarHandler;
import com.pelratec.mancosa.ui.application.MainApplication;
import com.pelratec.mancosa.ui.news.adapters.NewsAdapterNew;
import com.pelratec.mancosa.ui.news.flipView.FlipViewController;
import com.pelratec.mancosa.ui.utility.DateUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.Random;
import java.util.Set;

public class NewsActivity extends MainActivityMancosa implements Observer {
    private static String bullet = "&#9679";
    YoutubeFragment youtubeFragment;
    private NewsAdapterNew adapter;
    private Context context;
    private LinearLayout linearNoNews, linearNewsLayout;
    private FlipViewController flipViewController;
    private ImageView imgBack, imgShare;
    /**
     * Fallback images for items without their own image path, picked by getUrl; the last entry is
     * a drawable id turned into a string.
     */
    private String[] urls = {"https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcSpnqKWD5ChUxGiIknJOSN-_x2yCbnYx18U_Q&usqp=CAU",
            "https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcQdlKpGUNaVgSjMYjSv13fGYM7CbWthH868Xw&usqp=CAU",
            "https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcS3yo5mljtJFLfghNWWzg_aL7K2szs0MP1BMw&usqp=CAU",
            "https://www.college.example/wp-content/uploads/2018/09/Untitled-26-e1491229100673.jpg",
            "https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcR3Yrzqlc8fZftTJ_eC4eZ8QKyNAw3EwDkHUA&usqp=CAUg",
            "https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcRWim9HFuBceBe1yYJPwHBOIXya522Mi13y2A&usqp=CAU", String.valueOf(R.drawable.static_image_news)};
    /**
     * Holds the pages bound to the adapter; only setData assigns it, and the flip listener indexes
     * it by page position.
     */
    private ArrayList<NewsDetailsModel> arrayList;
    /**
     * Position of the page shown before the latest flip, starting at 0; the flip listener compares
     * against it to know which page was left.
     */
    int viewPosition;
    /**
     * Mirrors the stored hint flag so the flip listener clears it only once per activity.
     */
    private boolean hintEnable;
    ProgressBarHandler mProgressBarHandler = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.news_activity);
        try {
            this.context = this;
            flipViewController = findViewById(R.id.news_flip_view);
            // The request is sent before setUI runs, while setData needs linearNoNews and
            // linearNewsLayout, which only setUI assigns.
            getNewsDetailsFromServer();
            setUI();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * @Objective :- get News Details From Server
     */
    private void getNewsDetailsFromServer() {
        try {
            if (MainApplication.isInternetOn()) {
                mProgressBarHandler = ProgressBarHandler.show(this.context);
                // Registration comes before the request so update receives the web service reply.
                this.addObserver(this);
                getNewsDataFromServer(this.context);
            } else {
                // mProgressBarHandler has not been set on this path; the user only sees the
                // no-connection toast.
                ProgressBarHandler.closeProgress(mProgressBarHandler);
                MainApplication.showShortToast(this.context, NewsActivity.this.getString(R.string.no_internet_connection));
            }
        } catch (Exception e) {
            ProgressBarHandler.closeProgress(mProgressBarHandler);
            e.printStackTrace();
        }
    }

    /**
     * @param context :-application context
     *                News get From server
     */
    public void getNewsDataFromServer(Context context) {
        try {
            UserProfileDataStore userProfileDataStore = new UserProfileDataStore();
            UserProfileModel userProfileModel = userProfileDataStore.getProfileData(context);
            // Without a stored non-blank user name no request is made and the progress dialog is
            // closed, so the screen stays empty.
            if (userProfileModel != null && userProfileModel.getUserName() != null && userProfileModel.getUserName().trim().length() > 0) {
                String username = userProfileModel.getUserName();
                String pwd = userProfileModel.getPassword();

                MainEntity request = new MainEntity();
                request.setMode("NewsAnnouncementNotices");
                // The same mode string is used in the request, as the service name passed below,
                // and in update to route the reply to setData.
                String message = JsonObjectBuilder.getNewsAnnouncementNoticesRequest(request);
                WebserviceHandler.getInstance(this).getNewsData(username, pwd, message + "", "NewsAnnouncementNotices");
            } else {
                ProgressBarHandler.closeProgress(mProgressBarHandler);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @Objective :- set the UI widgets
     */
    private void setUI() {

        try {
            // A missing view leaves its field null; the listener calls below are outside this try,
            // so a null imgBack or flipViewController throws into onCreate's catch and the rest of
            // setUI is skipped.
            imgBack = (ImageView) findViewById(R.id.imgBack);
            imgShare = (ImageView) findViewById(R.id.imgShare);
            linearNoNews = (LinearLayout) findViewById(R.id.linearNoNews);
            linearNewsLayout = (LinearLayout) findViewById(R.id.linearNewsLayout);
        } catch (Exception e) {
            e.printStackTrace();
        }

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    setResult(RESULT_OK);
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // The stored flag decides whether the swipe hint sheet appears; it shows on each launch
        // until a flip clears it.
        hintEnable = SharedPreferencesStorage.getInstance().getNewsFlipHintEnable(context);
        if (hintEnable) {
            setSwipeAnimation();
        }
        flipViewController.setOnViewFlipListener(new FlipViewController.ViewFlipListener() {
            @Override
            public void onViewFlipped(View view, int position) {
                try {
                    if (hintEnable) {
                        // The first flip turns the hint off both in the field and in storage, so
                        // later launches skip the sheet.
                        hintEnable = false;
                        SharedPreferencesStorage.getInstance().setNewsFlipHintEnable(context, false);
                    }
                    // Landing on a video page removes the current YoutubeFragment and refreshes
                    // the adapter so the pages are redrawn.
                    if (arrayList.get(position).getContentType().equalsIgnoreCase("video")) {
                        if (youtubeFragment != null) {
                            getSupportFragmentManager().beginTransaction().remove(youtubeFragment).commit();
                            adapter.notifyDataSetChanged();
                        }
                    }
                    // Leaving a video page also removes the fragment, so the fragment of the page
                    // left behind is not kept.
                    if (position != viewPosition) {
                        if (arrayList.get(viewPosition).getContentType().equalsIgnoreCase("video")) {
                            if (youtubeFragment != null) {
                                getSupportFragmentManager().beginTransaction().remove(youtubeFragment).commit();
                                adapter.notifyDataSetChanged();
                            }

                        }
                    }
                    // viewPosition is updated last so the check above compares against the page
                    // that was left.
                    viewPosition = position;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        imgShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    int pos = flipViewController.getSelectedItemPosition();
                    NewsDetailsModel model = arrayList.get(pos);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    private String getUrl() {
        // Stays the first entry if nextInt throws, which happens when urls holds a single entry.
        String value = urls[0];
        try {
            int size = urls.length;

            Random rand = new Random();
            // nextInt returns 0 to length-2, so randomValue runs from 1 to length-1; with 7
            // entries it is 1 to 6 and the index used below is 0 to 5.
            int randomValue = rand.nextInt(urls.length - 1) + 1;
            if (randomValue <= size) {
                value = urls[randomValue - 1];
            }
        } catch (Exception e) {
        }
        return value;
    }

    /**
     * @param news :- News Json
     */
    public void setData(String news) {
        try {
            ArrayList<NewsDetailsModel> list = new ArrayList<>();
            // A null response leaves list empty, which shows the no-news layout below.
            NewsAnnouncementNoticesResponse responce = JsonObjectParser.fetchNewsAnnouncementNoticesResponse(news);
            if (responce != null) {
                List<NewsAnnouncementNotice> newsAnnouncementNotices = responce.getNewsAnnouncementNotices();
                for (int i = 0; i < newsAnnouncementNotices.size(); i++) {
                    NewsAnnouncementNotice item = newsAnnouncementNotices.get(i);

                    if (item != null) {
                        NewsDetailsModel model = new NewsDetailsModel();
                        model.setNewsDetailId(item.getNewsandAnnouncementId());
                        model.setTitle(item.getName());
                        // A null image path gets a random fallback from getUrl; an empty string is
                        // kept as it is.
                        if (item.getImagePath() != null)
                            model.addUrl(item.getImagePath());
                         else
                            model.addUrl(getUrl());

                        // Short and full descriptions are joined with an HTML line break, so the
                        // stored content carries HTML markup.
                        model.setContent(item.getShortDescription() + "<br>" + item.getDescription());
                        model.setContentType("image");
                        // createdOn takes the posted value from the server, which sortList parses
                        // with the "yyyy-MM-dd HH:mm:ss" pattern.
                        model.setCreatedOn(item.getPostedDays());
                        model.setCreatedBy("");
                        model.setSequenceId(0);
                        list.add(model);
                    }
                }
                sortList(list);
            }
            if (list.size() > 0) {
                linearNoNews.setVisibility(View.GONE);
                linearNewsLayout.setVisibility(View.VISIBLE);
            } else {
                linearNoNews.setVisibility(View.VISIBLE);
                linearNewsLayout.setVisibility(View.GONE);
            }
            // A new list is made on each call; the adapter and flip view are only set when there
            // is at least one item.
            arrayList = new ArrayList<NewsDetailsModel>();
            if (list.size() > 0) {
                arrayList.addAll(list);

                adapter = new NewsAdapterNew(this, arrayList);
                flipViewController.setAdapter(adapter);
                flipViewController.setOverFlipEnabled(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void sortList(ArrayList<NewsDetailsModel> modelArrayList) {
        try {
            Collections.sort(modelArrayList, new Comparator<NewsDetailsModel>() {
                @Override
                public int compare(NewsDetailsModel first, final NewsDetailsModel second) {
                    try {
                        long firstTime = DateUtils.getTimeStamp(first.getCreatedOn(), "yyyy-MM-dd HH:mm:ss");
                        long secondTime = DateUtils.getTimeStamp(second.getCreatedOn(), "yyyy-MM-dd HH:mm:ss");
                        // The arguments are reversed so later timestamps sort first: with first at
                        // 10:00 and second at 11:00, Long.compare returns a positive value and
                        // second moves ahead. If getTimeStamp throws, the pair counts as equal.
                        return Long.compare(secondTime, firstTime);
                    } catch (Exception e) {

                    }
                    return 0;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @Objective :- to Slide up and down animation
     */
    private void setSwipeAnimation() {
        try {
            View view;
            // Inflated without a parent because the bottom sheet dialog becomes its container.
            view = getLayoutInflater().inflate(R.layout.news_swipe_info_layout, null);
            BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, R.style.CustomBottomSheetDialog);
            bottomSheetDialog.setContentView(view);
            bottomSheetDialog.show();

            // The text view is looked up through the dialog after setContentView, since it lives
            // in the sheet layout rather than the activity.
            MaterialTextView tvSlideUp = (MaterialTextView) bottomSheetDialog.findViewById(R.id.tvSlideUp);

            // If the sheet layout lacks tvSlideUp, the null view throws in the helper and the
            // catch here handles it, skipping the second show.
            setSwipeAnimation(tvSlideUp, bottomSheetDialog);

            bottomSheetDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @Objective :- to Slide up and down animation
     */
    private void setSwipeAnimation(MaterialTextView tvSlideUp, BottomSheetDialog bottomSheetDialog) {
        try {
            // Only Resources.NotFoundException is caught here; other failures reach the catch of
            // the calling overload.
            Animation animSlideUp = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.news_slide_up);
            tvSlideUp.startAnimation(animSlideUp);
            // animate().cancel() stops only ViewPropertyAnimator animations and leaves the slide
            // animation started above running.
            tvSlideUp.animate().cancel();
            // The listener is attached right after startAnimation; the animation runs on later
            // frames, so onAnimationEnd is still delivered.
            animSlideUp.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    try {
                        animSlideUp.cancel();
                        tvSlideUp.setAnimation(null);
                        // A one-second delay keeps the text visible before it is hidden, the flip
                        // pages are redrawn and the sheet is dismissed. Handler() without
                        // arguments uses the current thread's looper, here the UI thread running
                        // the animation callback.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    tvSlideUp.setVisibility(View.GONE);
                                    flipViewController.refreshAllPages();
                                    bottomSheetDialog.cancel();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        }, 1000);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * @param model :- news model holding the video url
     * @return :-View
     * @Objective :- play  video in App
     */
    public View getYouTubeView(NewsDetailsModel model) {
        // Plays the first URL of the model in a YoutubeFragment placed in R.id.frameFragment. Only
        // the latest fragment is kept in youtubeFragment, which is what onViewFlipped removes.
        // Commit is asynchronous, so the container only has to be attached when the transaction
        // runs.
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View youtubeView = inflater.inflate(R.layout.news_video_support_view, null);
        try {
            youtubeFragment = new YoutubeFragment();
            Bundle args = new Bundle();
            // Only the first URL goes to the fragment under "data"; an empty list throws, is
            // caught, and the view is returned without a fragment.
            args.putString("data", model.getUrlsList().get(0));
            youtubeFragment.setArguments(args);
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.frameFragment, youtubeFragment);
            fragmentTransaction.commit();

        } catch (Exception e) {

            e.printStackTrace();
        }

        // The inflated view is returned in every case, even when the fragment could not be set up.
        return youtubeView;
    }

    /**
     * @param model :-video model
     * @return :- mime Type
     */
    private String getMimeType(NewsDetailsModel model) {
        String mTypes = "";
        try {
            if (model.getContentType().equalsIgnoreCase("video"))
                mTypes = "video/*";
            else
                mTypes = "image/*";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mTypes;
    }

    /**
     * @param model :-video model
     * @return :- local path
     */
    private String getLocalFilePath(NewsDetailsModel model) {
        String filePath = "";
        try {
            // The file name is the last segment after splitting on "/"; no URLs or a URL without a
            // slash gives "". Example: a URL ending "/clip.mp4" passes "clip.mp4" to
            // UiUtility.createFile and, since getFileExtensionFromUrl returns "mp4", appends
            // ".mp4" to the path it returns.
            if (model.getUrlsList().size() > 0) {
                String url = model.getUrlsList().get(0);
                if (url.contains("/")) {
                    String[] urlStr = url.split("/");
                    if (urlStr.length > 0) {
                        filePath = UiUtility.createFile(context, urlStr[urlStr.length - 1]);
                        String extension = MimeTypeMap.getFileExtensionFromUrl(model.getUrlsList().get(0));
                        if (extension.length() > 0) {
                            filePath = filePath + "." + extension;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return filePath;
    }

    @Override
    public void update(Observable observable, Object o) {
        try {
            // The dialog is closed on any reply, success or error, before the bundle is read.
            ProgressBarHandler.closeProgress(mProgressBarHandler);
            if (o != null) {
                if (o instanceof Intent) {
                    Intent intent = (Intent) o;
                    Bundle intentData = intent.getExtras();

                    if (intentData == null)
                        return;

                    Set<String> keys = intentData.keySet();
                    for (String key : keys) {
                        // A "success" entry is handled only when its value is a String and "Mode"
                        // matches the news request; its "result" text is what setData parses.
                        if (key.equals("success")) {
                            if (!(intentData.get(key) instanceof String)) {
                                continue;
                            }

                            if (intentData.containsKey("Mode")) {
                                String mode = "" + intentData.getString("Mode");
                                if (mode.equalsIgnoreCase("NewsAnnouncementNotices")) {
                                    String result = intentData.getString("result");
                                    ProgressBarHandler.closeProgress(mProgressBarHandler);
                                    setData(result);
                                }

                            }
                        } else if (key.equals("error")) {
                            Object object = intentData.get(key);
                            // The toast text comes from getErrorMessage, which prefers the
                            // CNError's own localized message.
                            String message = getErrorMessage(intentData, key);
                            MainApplication.showShortToast(this.context, message);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the message of a CNError, the toString of any other value, or "" when the value is
     * null and toString throws.
     */
    public String getErrorMessage(Bundle bundle, String key) {
        String errorMessage = "";
        try {
            Object object = bundle.get(key);
            if (object instanceof CNError)
                errorMessage = ((CNError) object).getMessage(context);
            else
                errorMessage = object.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return errorMessage;
    }
}
