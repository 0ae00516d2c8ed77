/*
 * Shows the home screen tiles in a RecyclerView and turns a tap on a tile into a screen launch.
 * onBindViewHolder paints each tile from its HomePageModel. On a tap, the ViewHolder looks the
 * tile's title up in TILE_TITLES and hands that index to onItemClick. onItemClick plays a circular
 * reveal on the tapped layout, then starts the activity chosen by the index if the device is
 * online. The branch comes from the title, not from the row's place in homeList, so tiles can be
 * reordered or left out without changing which screen each one opens.
 */
package com.pelratec.mancosa.ui.adapters;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.pelratec.mancosa.R;
import com.pelratec.mancosa.models.HomePageModel;
import com.pelratec.mancosa.ui.activity.DocumentsActivity;
import com.pelratec.mancosa.ui.activity.ExamResultsActivity;
import com.pelratec.mancosa.ui.application.MainApplication;
import com.pelratec.mancosa.ui.fragments.HomeFragment;
import com.pelratec.mancosa.ui.news.NewsActivity;
import com.pelratec.mancosa.ui.notifications.NotificationCategoriesActivity;
import com.pelratec.mancosa.ui.osa.SummativeAssessmentActivity;
import com.pelratec.mancosa.ui.payments.PaymentsActivity;
import com.pelratec.mancosa.ui.queries.raiseQuery.RaisedQueriesListActivity;
import com.pelratec.mancosa.ui.queries.raiseQueryFreshdesk.FreshDeskRaisedQueriesListActivity;
import com.pelratec.mancosa.ui.registrations.MainRegistrationActivity;
import com.pelratec.mancosa.ui.rsvp.GraduationCermonyActivity;
import com.pelratec.mancosa.ui.rsvp.RSVPActivity;
import com.pelratec.mancosa.ui.specialRequests.SpecialRequestActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Adapter for the home tiles. A tile's title decides which screen opens: its index in TILE_TITLES
 * is the branch in onItemClick, 0 to 10.
 */
public class HomeViewAdapter extends RecyclerView.Adapter<HomeViewAdapter.ViewHolder> {

    /**
     * Used both to start the chosen activity and to read the no-connection message string.
     */
    private Context context;
    /**
     * Held by reference, not copied, so changes to the caller's list show up here; the
     * RecyclerView only redraws once the adapter is notified of them.
     */
    private List<HomePageModel> homeList;
    /**
     * Length of the reveal in milliseconds, passed to Animator.setDuration.
     */
    private int ANIMATION_DURATION = 500;
    /**
     * Picks the query list that tile 3 opens: true opens the FreshDesk list, and false, the
     * starting value, opens RaisedQueriesListActivity.
     */
    private Boolean isFreshDesk = false;
    /**
     * Order matters: each title's index is its branch number in onItemClick, so inserting or
     * moving an entry reroutes every tile after it. indexOf returns the first match, so a
     * duplicated title can only reach its first branch.
     */
    private static final List<String> TILE_TITLES = Arrays.asList(HomeFragment.ONLINE_SUMMATIVE_ASSESSMENTS, HomeFragment.REREGISTRATION_FORM,
            HomeFragment.RESULTS, HomeFragment.RAISED_QUERIES, HomeFragment.NOTIFICATIONS, HomeFragment.NEWS, HomeFragment.DOCUMENTS,
            HomeFragment.GRADUATION, HomeFragment.SPECIAL_REQUEST, HomeFragment.PAYMENT, HomeFragment.GRADUATION_CERMONY);

    public HomeViewAdapter(Context context, ArrayList<HomePageModel> homeList) {
        this.context = context;
        this.homeList = homeList;
    }

    @Override
    public int getItemCount() {
        return this.homeList.size();
    }

    @Override
    public HomeViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView adds the row to the parent itself, so the inflated view is given the parent
        // only for layout params and is not attached here.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_home_list_item, parent, false);        return new ViewHolder(v);

    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int i) {
        try {
            HomePageModel item = homeList.get(i);
            // The tile image becomes the layout's background and the menu icon the ImageView's
            // background. If a getter throws, the catch leaves any later field showing what a
            // recycled holder bound last.
            holder.linearMainLayout.setBackgroundResource(item.getTileImage());
            holder.imageView.setBackgroundResource(item.getMenuImage());
            holder.tvGridTitle.setText(item.getMenuTitle());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private LinearLayout linearMainLayout;
        private ImageView imageView;
        private MaterialTextView tvGridTitle;

        ViewHolder(View itemView) {
            super(itemView);
            linearMainLayout = itemView.findViewById(R.id.linearMainLayout);
            imageView = itemView.findViewById(R.id.imageView);
            tvGridTitle = itemView.findViewById(R.id.tvGridTitle);
            // Only the tile's layout gets the listener, so the view passed to onItemClick, and
            // animated there, is always linearMainLayout.
            linearMainLayout.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the adapter is
            // mid-update, and that value is passed on unchanged. indexOf also gives -1 for a title
            // not in TILE_TITLES, so both cases only animate. Example: a tile titled
            // HomeFragment.NEWS that sits at row 2 maps to index 5 and opens NewsActivity.
            int position = getAdapterPosition();
            onItemClick(v, position == RecyclerView.NO_POSITION ? position : TILE_TITLES.indexOf(homeList.get(position).getMenuTitle()));
        }
    }

    /**
     * Plays a circular reveal on the clicked view, then opens the screen for the tile's position.
     * Every branch checks connectivity first and shows a short toast when offline. Positions
     * outside 0 to 10 only animate.
     */
    public void onItemClick(View v, int position) {
        // centre of the view
        int cx = v.getWidth() / 2;
        int cy = v.getHeight() / 2;
        // finding radius from all the axis
        int finalRadius = Math.max(v.getWidth(), v.getHeight());

        // The reveal grows from radius cx / 2 around the centre to max(width, height), which is
        // more than the centre-to-corner distance, so the whole view ends up covered. Example: a
        // 200 by 100 view gives centre (100, 50), start radius 50 and end radius 200, against a
        // corner distance of about 112.
        Animator anim = ViewAnimationUtils
                .createCircularReveal(v, cx, cy, cx / 2, finalRadius);
        anim.setInterpolator(new AccelerateDecelerateInterpolator());
        anim.setDuration(ANIMATION_DURATION);
        // The view is set visible before the animation starts so the reveal can be seen. The
        // animation then runs by itself while the activity below is started at once, without
        // waiting for it to finish.
        v.setVisibility(View.VISIBLE);

        anim.start();


        // Every branch follows the same pattern: check MainApplication.isInternetOn, then either
        // start the activity from context or show the no-connection toast. Any exception is
        // printed instead of passed up, so a failed launch opens no new screen.
        if (position == 0) {
            try {
                if (MainApplication.isInternetOn()) {
                    Intent intent = new Intent(context, SummativeAssessmentActivity.class);
                    context.startActivity(intent);
                } else {
                    MainApplication.showShortToast(context, context.getString(R.string.no_internet_connection));
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (position == 1) {
            try {
                if (MainApplication.isInternetOn()) {
                    Intent intent1 = new Intent(context, MainRegistrationActivity.class);
                    context.startActivity(intent1);
                } else {
                    MainApplication.showShortToast(context, context.getString(R.string.no_internet_connection));
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (position == 2) {
            try {
                if (MainApplication.isInternetOn()) {
                    Intent intent2 = new Intent(context, ExamResultsActivity.class);
                    context.startActivity(intent2);
                } else {
                    MainApplication.showShortToast(context, context.getString(R.string.no_internet_connection));
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (position == 3) {
            try {
                if (MainApplication.isInternetOn()) {
                    // With isFreshDesk at its starting value of false, this branch opens
                    // RaisedQueriesListActivity.
                    if(isFreshDesk) {
                        Intent intent2 = new Intent(context, FreshDeskRaisedQueriesListActivity.class);
                        context.startActivity(intent2);
                    }else {
                        Intent intent2 = new Intent(context, RaisedQueriesListActivity.class);
                        context.startActivity(intent2);
                    }
                } else {
                    MainApplication.showShortToast(context, context.getString(R.string.no_internet_connection));
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (position == 4) {
            try {
                if (MainApplication.isInternetOn()) {
                    Intent intent2 = new Intent(context, NotificationCategoriesActivity.class);
                    context.startActivity(intent2);
                } else {
                    MainApplication.showShortToast(context, context.getString(R.string.no_internet_connection));
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (position == 5) {
            try {
                if (MainApplication.isInternetOn()) {
                    Intent intent2 = new Intent(context, NewsActivity.class);
                    context.startActivity(intent2);
                } else {
                    MainApplication.showShortToast(context, context.getString(R.string.no_internet_connection));
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (position == 6) {
            try {
                if (MainApplication.isInternetOn()) {
                    Intent intent2 = new Intent(context, DocumentsActivity.class);
                    context.startActivity(intent2);
                } else {
                    MainApplication.showShortToast(context, context.getString(R.string.no_internet_connection));
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (position == 7) {
            try {
                if (MainApplication.isInternetOn()) {
                    Intent intent2 = new Intent(context, RSVPActivity.class);
                    context.startActivity(intent2);
                } else {
                    MainApplication.showShortToast(context, context.getString(R.string.no_internet_connection));
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (position == 8) {
            try {
                if (MainApplication.isInternetOn()) {
                    Intent intent2 = new Intent(context, SpecialRequestActivity.class);
                    context.startActivity(intent2);
                } else {
                    MainApplication.showShortToast(context, context.getString(R.string.no_internet_connection));
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (position == 9) {
            try {
                if (MainApplication.isInternetOn()) {
                    Intent Intent2 = new Intent(context, PaymentsActivity.class);
                    context.startActivity(Intent2);
                } else {
                    MainApplication.showShortToast(context, context.getString(R.string.no_internet_connection));
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (position == 10) {
            try {
                if (MainApplication.isInternetOn()) {
                    context.startActivity(new Intent(context, GraduationCermonyActivity.class));
                } else {
                    MainApplication.showShortToast(context, context.getString(R.string.no_internet_connection));
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
