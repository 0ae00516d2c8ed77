package com.pelratec.mancosa.ui.imageView;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.pelratec.mancosa.R;
import com.pelratec.mancosa.constants.ContentType;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

/**
 * Shows the pictures and videos of the "arrayList" extra (local paths or http urls) one per page,
 * opening at the "path" extra. Without a list, only "path" is shown. A video page shows a play sign
 * and opens VideoPlayer when tapped.
 */
public class ImageGalleryActivity extends AppCompatActivity {
    private ArrayList<String> paths = new ArrayList<>();
    private TextView tvImageCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_gallery);
        try {
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }
            ArrayList<String> list = getIntent().getStringArrayListExtra("arrayList");
            String path = getIntent().getStringExtra("path");
            if (list != null) {
                for (String item : list) {
                    if (item != null && item.trim().length() > 0) {
                        paths.add(item);
                    }
                }
            }
            if (paths.isEmpty() && path != null && path.trim().length() > 0) {
                paths.add(path);
            }
            int startIndex = Math.max(0, paths.indexOf(path));

            tvImageCount = findViewById(R.id.tvImageCount);
            ViewPager viewPager = findViewById(R.id.galleryViewPager);
            viewPager.setAdapter(new GalleryPagerAdapter());
            viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    showCount(position);
                }
            });
            viewPager.setCurrentItem(startIndex, false);
            showCount(startIndex);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showCount(int position) {
        if (paths.size() > 1) {
            tvImageCount.setVisibility(View.VISIBLE);
            tvImageCount.setText((position + 1) + " / " + paths.size());
        } else {
            tvImageCount.setVisibility(View.GONE);
        }
    }

    private boolean isVideo(String path) {
        try {
            return ContentType.isVideoType(ContentType.getContentType(path));
        } catch (Exception e) {
            return false;
        }
    }

    private class GalleryPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return paths.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            final String path = paths.get(position);
            FrameLayout page = new FrameLayout(ImageGalleryActivity.this);
            ImageView imageView = new ImageView(ImageGalleryActivity.this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            page.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            if (isVideo(path)) {
                ImageView playView = new ImageView(ImageGalleryActivity.this);
                playView.setImageResource(android.R.drawable.ic_media_play);
                page.addView(playView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
                page.setOnClickListener(v -> {
                    Intent intent = new Intent(ImageGalleryActivity.this, VideoPlayer.class);
                    intent.putExtra("path", path);
                    startActivity(intent);
                });
            } else {
                try {
                    if (path.toLowerCase().startsWith("http")) {
                        Picasso.get().load(path).into(imageView);
                    } else {
                        Picasso.get().load(new File(path)).into(imageView);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            setResult(RESULT_OK);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
