/*
 * Binds NewsDetailsModel items to list rows of three kinds, chosen by content type: a YouTube
 * video card, a swipeable banner, or a news card with an image pager. getView hides every section
 * first, then shows and fills the one the item needs, building a new NewsViewPagerAdapter of image
 * pages and dot indicators for pager rows. Image strings starting with http are loaded by Picasso
 * on the main thread, and other strings are used as drawable resource ids. Every kind gets its
 * date, title and HTML-rendered content, and long content offers a "more" link that repeats them
 * in a bottom sheet. Most steps catch and print exceptions, so a bad item leaves its row partly
 * filled instead of stopping the list.
 */
package com.pelratec.mancosa.ui.news.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textview.MaterialTextView;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubeThumbnailLoader;
import com.google.android.youtube.player.YouTubeThumbnailView;
import com.pelratec.mancosa.R;
import com.pelratec.mancosa.constants.NumberUtil;
import com.pelratec.mancosa.models.NewsDetailsModel;
import com.pelratec.mancosa.ui.news.NewsActivity;
import com.pelratec.mancosa.ui.utility.DateUtils;
import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class NewsAdapterNew extends BaseAdapter {

    private List<NewsDetailsModel> arrayList;
    /**
     * Supplies resources, the YouTube player view and the dialog context; also the context for new
     * indicator dots.
     */
    private NewsActivity newsActivity;
    /**
     * Obtained once in the constructor and shared by row and page inflation.
     */
    private LayoutInflater mLayoutInflater;
    /**
     * Holds every section of the one news_inflating_layout row, so any content type can be shown
     * in a recycled row just by toggling visibility.
     */
    private static class ViewHolder {

        private LinearLayout linearNewsLayout;
        private LinearLayout linearBannersLayout;

        private RelativeLayout multiImageView;
        private ViewPager viewPager;
        private LinearLayout linearDotsLayout;

        private YouTubeThumbnailView youTubeThumbnailView;
        private LinearLayout linearYoutubeFragment;

        private ViewPager bannerViewPager;
        private LinearLayout bannerLinearDotsLayout;

        private RelativeLayout relativeYoutubeThumbnail;
        private MaterialTextView tvCreatedOn;
        private  MaterialTextView tvTitle;
        private MaterialTextView tvContent;
        private MaterialTextView tvMore;

        public ViewHolder(View view) {

            linearNewsLayout = view.findViewById(R.id.linearNewsLayout);
            linearBannersLayout = view.findViewById(R.id.linearBannersLayout);
            multiImageView = view.findViewById(R.id.multiImageView);
            viewPager = view.findViewById(R.id.multiImageViewPager);
            linearDotsLayout = view.findViewById(R.id.multiImageLinearDotsLayout);
            youTubeThumbnailView = view.findViewById(R.id.youtubeThumbnailView);
            linearYoutubeFragment = view.findViewById(R.id.linearYoutubeFragment);

            bannerViewPager = view.findViewById(R.id.bannerViewPager);
            bannerLinearDotsLayout = view.findViewById(R.id.bannerLinearDotsLayout);
            relativeYoutubeThumbnail = view.findViewById(R.id.relativeYoutubeThumbnail);
            tvCreatedOn = view.findViewById(R.id.tvCreatedOn);
            tvTitle = view.findViewById(R.id.tvTitle);
            tvContent = view.findViewById(R.id.tvContent);
            tvMore = view.findViewById(R.id.tvMore);

        }
    }

    public NewsAdapterNew(NewsActivity newsActivity, List<NewsDetailsModel> arrayList) {
        this.arrayList = arrayList;
        this.newsActivity = newsActivity;
        mLayoutInflater = (LayoutInflater) newsActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return arrayList.size();
    }

    @Override
    public NewsDetailsModel getItem(int i) {
        return arrayList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // indexOf returns the first equal element, so duplicate items share the id of the first
        // match.
        return arrayList.indexOf(getItem(i));
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {

        ViewHolder viewHolder;
        if (view == null) {
            view = mLayoutInflater.inflate(R.layout.news_inflating_layout, viewGroup, false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else
            viewHolder = (ViewHolder) view.getTag();

        // All sections start hidden on each bind, since a recycled row may have shown another
        // content type; each branch below then turns on only what it uses.
        viewHolder.linearBannersLayout.setVisibility(View.GONE);
        viewHolder.linearNewsLayout.setVisibility(View.GONE);
        viewHolder.multiImageView.setVisibility(View.GONE);
        viewHolder.relativeYoutubeThumbnail.setVisibility(View.GONE);
        viewHolder.linearYoutubeFragment.setVisibility(View.GONE);

        try {

            final NewsDetailsModel newsDetailsModel = getItem(position);

            // The content type is compared ignoring case; any value other than video or banner,
            // including an unexpected one, falls through to the image-pager layout. A null type
            // throws and is caught below, leaving the row blank.
            if (newsDetailsModel.getContentType().equalsIgnoreCase("video")) {
                viewHolder.linearNewsLayout.setVisibility(View.VISIBLE);
                viewHolder.linearYoutubeFragment.setVisibility(View.GONE);
                viewHolder.relativeYoutubeThumbnail.setVisibility(View.VISIBLE);

                setYouTubeThumbnail(viewHolder, newsDetailsModel);
            }else if (newsDetailsModel.getContentType().equalsIgnoreCase("banner")) {
                viewHolder.linearBannersLayout.setVisibility(View.VISIBLE);

                // A new pager adapter per bind means the pages of the row's previous item are
                // dropped together with it.
                NewsViewPagerAdapter newsViewPagerAdapter = new NewsViewPagerAdapter();
                viewHolder.bannerViewPager.setAdapter(newsViewPagerAdapter);

                ArrayList<String> multipleImageList = newsDetailsModel.getUrlsList();

                for (int i = 0; i < multipleImageList.size(); i++) {

                    LinearLayout layout = (LinearLayout) mLayoutInflater.inflate(R.layout.news_image_view, null);
                    ImageView imageView = layout.findViewById(R.id.imageView);

                    // Strings that start with http are fetched remotely; anything else goes
                    // through NumberUtil.convertToint with 0 as its second argument and is set as
                    // a background resource id.
                    if (multipleImageList.get(i).toLowerCase().startsWith("https") || multipleImageList.get(i).toLowerCase().startsWith("http"))
                        loadBitmap(imageView, multipleImageList.get(i));
                    else
                        imageView.setBackgroundResource(NumberUtil.convertToint(multipleImageList.get(i), 0));

                    newsViewPagerAdapter.addView(layout);
                }

                newsViewPagerAdapter.notifyDataSetChanged();

                // Dots from a previous bind are cleared first, otherwise a recycled row would add
                // a second set.
                viewHolder.bannerLinearDotsLayout.removeAllViews();

                // Indicators are added only for two or more pages, so a single image shows no
                // dots.
                if (multipleImageList.size() > 1)
                    setIndicators(newsViewPagerAdapter, viewHolder.bannerViewPager, viewHolder.bannerLinearDotsLayout);

            } else {

                // Same page-building steps as the banner branch, but aimed at the news card's own
                // pager and dot container.
                viewHolder.linearNewsLayout.setVisibility(View.VISIBLE);
                viewHolder.multiImageView.setVisibility(View.VISIBLE);

                ArrayList<String> multipleImageList = newsDetailsModel.getUrlsList();

                NewsViewPagerAdapter newsViewPagerAdapter = new NewsViewPagerAdapter();
                viewHolder.viewPager.setAdapter(newsViewPagerAdapter);

                for (int i = 0; i < multipleImageList.size(); i++) {

                    LinearLayout layout = (LinearLayout) mLayoutInflater.inflate(R.layout.news_image_view, null);
                    ImageView imageView = layout.findViewById(R.id.imageView);

                    if (multipleImageList.get(i).toLowerCase().startsWith("https") || multipleImageList.get(i).toLowerCase().startsWith("http"))
                        loadBitmap(imageView, multipleImageList.get(i));
                    else
                        imageView.setBackgroundResource(NumberUtil.convertToint(multipleImageList.get(i), 0));

                    newsViewPagerAdapter.addView(layout);
                }

                newsViewPagerAdapter.notifyDataSetChanged();

                viewHolder.linearDotsLayout.removeAllViews();

                if (multipleImageList.size() > 1)
                    setIndicators(newsViewPagerAdapter, viewHolder.viewPager, viewHolder.linearDotsLayout);

            }

            // Concatenating with an empty string turns a null result into the text "null" instead
            // of failing setText.
            String createdOn = ""+ DateUtils.getLabelDateAndTime(newsDetailsModel.getCreatedOn(),true);
            viewHolder.tvCreatedOn.setText(createdOn);

            viewHolder.tvTitle.setText(""+newsDetailsModel.getTitle());
            try {
                // Wrapped separately so that a content failure still lets the "more" link below be
                // set up.
                setContent(newsDetailsModel,viewHolder.tvContent);
            }catch (Exception ex){
                ex.printStackTrace();
            }

            // Reset on each bind for recycled rows. The length is measured on the raw content, so
            // HTML markup counts toward the 500 characters. Null content hides the link.
            viewHolder.tvMore.setVisibility(View.VISIBLE);
            viewHolder.tvContent.setMaxLines(13);

            if (getItem(position).getContent() == null || getItem(position).getContent().length() < 500) {
                viewHolder.tvMore.setVisibility(View.GONE);
            }

            // Captures this bind's position, replacing any listener from the row's previous item.
            viewHolder.tvMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        viewData(getItem(position));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });

        } catch (Exception ex) {
            ex.printStackTrace();
        }


        return view;
    }

    /**
     * Prepares the video card's thumbnail and its tap action; the thumbnail stays hidden behind
     * the cleared image until the loader reports success.
     */
    private void setYouTubeThumbnail(final ViewHolder viewHolder, final NewsDetailsModel newsDetailsModel) {
        try {

            // Clears any thumbnail left by a recycled row's earlier video before the new one
            // loads.
            viewHolder.youTubeThumbnailView.setImageDrawable(null);

            final YouTubeThumbnailLoader.OnThumbnailLoadedListener onThumbnailLoadedListener = new YouTubeThumbnailLoader.OnThumbnailLoadedListener() {
                @Override
                public void onThumbnailLoaded(YouTubeThumbnailView youTubeThumbnailView, String s) {
                    // Only a successful load makes the view visible; an error leaves it as it was.
                    youTubeThumbnailView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onThumbnailError(YouTubeThumbnailView youTubeThumbnailView, YouTubeThumbnailLoader.ErrorReason errorReason) {
                }
            };

            // Initialization is asynchronous and keyed by the youtube_api_key string resource;
            // once the loader arrives, it is given the first entry of the item's URL list as the
            // video id. An empty list throws and is caught there, leaving no thumbnail.
            viewHolder.youTubeThumbnailView.initialize(newsActivity.getResources().getString(R.string.youtube_api_key), new YouTubeThumbnailView.OnInitializedListener() {
                @Override
                public void onInitializationSuccess(YouTubeThumbnailView youTubeThumbnailView, YouTubeThumbnailLoader youTubeThumbnailLoader) {
                    try {
                        youTubeThumbnailLoader.setVideo(newsDetailsModel.getUrlsList().get(0));
                        youTubeThumbnailLoader.setOnThumbnailLoadedListener(onThumbnailLoadedListener);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onInitializationFailure(YouTubeThumbnailView youTubeThumbnailView, YouTubeInitializationResult youTubeInitializationResult) {

                }
            });

            // Tapping the thumbnail swaps it for the player view from NewsActivity, clearing the
            // container first so that a recycled row never holds two players.
            viewHolder.relativeYoutubeThumbnail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        View youtubeView = newsActivity.getYouTubeView(newsDetailsModel);
                        viewHolder.linearYoutubeFragment.removeAllViews();
                        viewHolder.linearYoutubeFragment.addView(youtubeView);
                        viewHolder.relativeYoutubeThumbnail.setVisibility(View.GONE);
                        viewHolder.linearYoutubeFragment.setVisibility(View.VISIBLE);

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Shows the full title and content in a bottom sheet, using the same content rendering as the
     * list row so both show the same formatting.
     */
    private void viewData(NewsDetailsModel newsDetailsModel) {
        try {
            View view_more = newsActivity.getLayoutInflater().inflate(R.layout.news_more, null);
            BottomSheetDialog bottomSheet = new BottomSheetDialog(newsActivity, R.style.CustomBottomSheetDialog);
            bottomSheet.setContentView(view_more);
            bottomSheet.show();

            MaterialTextView tvContent = bottomSheet.findViewById(R.id.tvContent);
            MaterialTextView tvTitle = bottomSheet.findViewById(R.id.tvTitle);

            // An empty-string prefix turns a null title into the text "null".
            tvTitle.setText(""+newsDetailsModel.getTitle());

            try {
                setContent(newsDetailsModel,tvContent);
            }catch (Exception ex){
                ex.printStackTrace();
            }

            bottomSheet.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Renders content as HTML. Null, blank or the literal text "null" (checked after trimming,
     * ignoring case) becomes an empty string.
     */
    private void setContent(final NewsDetailsModel newsDetailsModel,final MaterialTextView tvContent) {
        try {
            if (newsDetailsModel.getContent() != null && newsDetailsModel.getContent().trim().length() > 0 && !newsDetailsModel.getContent().trim().equalsIgnoreCase("null")) {

                try {
                    // FROM_HTML_MODE_COMPACT is available from API 24 (N); older devices use the
                    // single-argument form.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                        tvContent.setText(Html.fromHtml(newsDetailsModel.getContent(), Html.FROM_HTML_MODE_COMPACT));
                    else
                        tvContent.setText(Html.fromHtml(newsDetailsModel.getContent()));
                } catch (Exception ex) {
                    // If HTML parsing throws, the raw markup is shown as plain text instead of
                    // leaving the view unchanged.
                    tvContent.setText(newsDetailsModel.getContent());
                }

            } else
                tvContent.setText("");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Adds one tappable dot per page to the container and keeps the highlighted dot in step with
     * the selected page. For example, with three pages, swiping to page 2 resets all three dots
     * and highlights dots[2].
     */
    private void setIndicators(NewsViewPagerAdapter viewPagerAdapter, final ViewPager viewPager, LinearLayout linearDotsLayout) {
        try {

            // Guards against a missing or empty adapter, so that dots[0] below always exists.
            if (viewPagerAdapter != null && viewPagerAdapter.getCount() > 0) {

                final int dotsCount = viewPagerAdapter.getCount();
                final ImageView[] dots = new ImageView[dotsCount];

                for (int i = 0; i < dotsCount; i++) {

                    dots[i] = new ImageView(newsActivity);
                    dots[i].setImageResource(R.drawable.news_unselected_indicator);

                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    // Margins are in pixels, giving 8 px either side of each dot.
                    params.setMargins(8, 0, 8, 0);

                    final int presentPosition = i;
                    // Touching a dot jumps the pager to that page; returning true consumes the
                    // touch so it goes no further.
                    dots[presentPosition].setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View view, MotionEvent motionEvent) {
                            viewPager.setCurrentItem(presentPosition);
                            return true;
                        }
                    });

                    linearDotsLayout.addView(dots[i], params);
                }

                // The first page is shown initially, so its dot starts highlighted.
                dots[0].setImageDrawable(newsActivity.getResources().getDrawable(R.drawable.news_selected_indicator));
                // Removes the listener from an earlier bind of this recycled pager, which would
                // otherwise keep updating a discarded dots array.
                viewPager.clearOnPageChangeListeners();
                viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int i, float v, int i1) {
                    }

                    @Override
                    public void onPageSelected(int position) {

                        try {

                            for (int i = 0; i < dotsCount; i++) {
                                dots[i].setImageResource(R.drawable.news_unselected_indicator);
                            }

                            // Bounds check, so a position beyond the dot count only leaves every
                            // dot unselected.
                            if (dots.length > position)
                                dots[position].setImageResource(R.drawable.news_selected_indicator);

                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int i) {

                    }
                });

            }

        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the load to the main looper, so it runs after the current bind returns rather than
     * immediately.
     */
    private static void loadBitmap(final ImageView imageView, final String filePath) {
        try {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {

                    try {

                        // Remote URLs load with a progress-animation placeholder and Picasso's
                        // default caching.
                        if (filePath.toLowerCase().startsWith("http")) {

                            Picasso.get()
                                    .load(filePath)
                                    .placeholder(R.drawable.news_progress_animation)
                                    .into(imageView, new Callback() {
                                        @Override
                                        public void onSuccess() {
                                        }

                                        @Override
                                        public void onError(Exception e) {
                                        }
                                    });

                        } else {

                            // Any other string is treated as a local file path, center-cropped to
                            // 300 by 300 and read with both memory and network caching disabled.
                            File file = new File(filePath);

                            Picasso.get()
                                    .load(file)
                                    .centerCrop()
                                    .resize(300, 300)
                                    .placeholder(R.drawable.news_media_progress)
                                    .memoryPolicy(MemoryPolicy.NO_CACHE)
                                    .networkPolicy(NetworkPolicy.NO_CACHE)
                                    .into(imageView, new Callback() {
                                        @Override
                                        public void onSuccess() {
                                        }

                                        @Override
                                        public void onError(Exception e) {
                                        }
                                    });

                        }

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });
        }catch (Exception ex){
            ex.printStackTrace();
        }

    }

}
