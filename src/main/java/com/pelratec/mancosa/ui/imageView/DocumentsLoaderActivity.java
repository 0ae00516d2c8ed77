package com.pelratec.mancosa.ui.imageView;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.LoadParams;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.pelratec.mancosa.R;

import java.io.File;

/**
 * Shows the PDF of the "file_path" extra page by page, with the "title" extra as the screen title.
 * A PDF locked with a password is opened with the "PassKey" extra when "IsPasswordProtected" says
 * so (Android 15 and later). When the file can't be shown here, a message says so and offers to
 * open it in another app.
 */
public class DocumentsLoaderActivity extends AppCompatActivity {
    private ParcelFileDescriptor fileDescriptor;
    private PdfRenderer pdfRenderer;
    private String filePath;
    private int pageWidth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_documents_loader);
        Bundle extras = getIntent().getExtras();
        String title = null;
        String isPasswordProtected = null;
        String passKey = null;
        if (extras != null) {
            filePath = extras.getString("file_path");
            title = extras.getString("title");
            isPasswordProtected = extras.getString("IsPasswordProtected");
            passKey = extras.getString("PassKey");
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            if (title != null && title.trim().length() > 0) {
                getSupportActionBar().setTitle(title);
            }
        }
        TextView tvFileName = findViewById(R.id.tvFileName);
        tvFileName.setText(filePath == null ? "" : new File(filePath).getName());
        Button btnOpenWith = findViewById(R.id.btnOpenWith);
        btnOpenWith.setOnClickListener(v -> openWithOtherApp());

        pageWidth = getResources().getDisplayMetrics().widthPixels;
        boolean protectedDocument = isPasswordProtected != null
                && (isPasswordProtected.equalsIgnoreCase("y") || isPasswordProtected.equalsIgnoreCase("yes"));
        if (openPdf(protectedDocument ? passKey : null)) {
            ListView lvPages = findViewById(R.id.lvPages);
            lvPages.setAdapter(new PagesAdapter());
        } else {
            findViewById(R.id.lvPages).setVisibility(View.GONE);
            findViewById(R.id.linearMessage).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opens the renderer; any failure (no file, not a PDF, locked, no PDF support on this host)
     * gives false.
     */
    private boolean openPdf(String password) {
        try {
            if (filePath == null) {
                return false;
            }
            File file = new File(filePath);
            if (!file.exists()) {
                return false;
            }
            fileDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            if (password != null && password.length() > 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                pdfRenderer = new PdfRenderer(fileDescriptor, new LoadParams.Builder().setPassword(password).build());
            } else {
                pdfRenderer = new PdfRenderer(fileDescriptor);
            }
            return pdfRenderer.getPageCount() > 0;
        } catch (Throwable e) {
            e.printStackTrace();
            closeRenderer();
            return false;
        }
    }

    private void openWithOtherApp() {
        try {
            File file = new File(filePath);
            String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString());
            String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(FileProvider.getUriForFile(this, "com.pelratec.mancosa.provider", file), mimeType);
            startActivity(Intent.createChooser(intent, "Complete action using"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private class PagesAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return pdfRenderer == null ? 0 : pdfRenderer.getPageCount();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView imageView = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(DocumentsLoaderActivity.this);
            imageView.setAdjustViewBounds(true);
            PdfRenderer.Page page = null;
            try {
                page = pdfRenderer.openPage(position);
                int height = (int) ((long) pageWidth * page.getHeight() / Math.max(1, page.getWidth()));
                Bitmap bitmap = Bitmap.createBitmap(pageWidth, Math.max(1, height), Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(Color.WHITE);
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                imageView.setImageBitmap(bitmap);
            } catch (Throwable e) {
                e.printStackTrace();
            } finally {
                if (page != null) {
                    page.close();
                }
            }
            return imageView;
        }
    }

    private void closeRenderer() {
        try {
            if (pdfRenderer != null) {
                pdfRenderer.close();
            }
            if (fileDescriptor != null) {
                fileDescriptor.close();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        pdfRenderer = null;
        fileDescriptor = null;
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

    @Override
    protected void onDestroy() {
        closeRenderer();
        super.onDestroy();
    }
}
