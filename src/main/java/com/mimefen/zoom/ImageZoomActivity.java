/*
 * Sets up a toolbar with only an up arrow, then asks Glide to load the address into a zoomable
 * image view. A listener on the request hides the spinner on either outcome and shows a toast on
 * failure. The up arrow closes the screen through onOptionsItemSelected.
 */
package com.mimefen.zoom;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.mimefen.patient.R;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;
import it.sephiroth.android.library.imagezoom.ImageViewTouchBase;

/**
 * Shows one image full screen, with pinch and double-tap zoom. The image address comes in the
 * extra "url"; the spinner stays until the image has loaded or failed.
 */
public class ImageZoomActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_zoom);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        // getSupportActionBar is not null here because the toolbar was installed on the line
        // before.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        ImageViewTouch imageView = findViewById(R.id.imageView);
        ProgressBar progressBar = findViewById(R.id.progressBar);
        // The image starts scaled to fit inside the screen, and the user zooms in from there.
        imageView.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);

        String url = getIntent().getStringExtra("url");
        Glide.with(this).load(url).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                progressBar.setVisibility(View.GONE);
                Toast.makeText(ImageZoomActivity.this, getString(R.string.unable_to_get_image), Toast.LENGTH_SHORT).show();
                // Returning false leaves the failure to Glide's usual handling of the target; no
                // error image is set on the request.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                progressBar.setVisibility(View.GONE);
                // Returning false lets Glide put the drawable into imageView; true would mark it
                // as handled, and the image would never appear.
                return false;
            }
        }).into(imageView);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // If the screen was opened with a shared element transition, the transition runs in
            // reverse before the screen finishes; otherwise it just finishes.
            supportFinishAfterTransition();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
