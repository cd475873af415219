package com.mimefen.image;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.mimefen.patient.R;
import com.mimefen.resize.DecodeUtils;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Image editor: shows the picture from the Parcelable extra image_uri and turns it a quarter per
 * rotateBtn tap. saveBtn returns RESULT_OK with the picture's Uri as the intent data and as the
 * String extra image_uri (a turned picture is first written to a cache file); Back returns
 * RESULT_CANCELED with the original Uri as the data, which the caller then uploads unchanged.
 */
public class WHMainActivity extends AppCompatActivity {
    private Uri imageUri;
    private Bitmap bitmap;
    private int rotation = 0;
    private ImageViewTouch imageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_whmain);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        imageUri = getIntent().getParcelableExtra("image_uri");
        setResult(RESULT_CANCELED, new Intent().setData(imageUri));
        imageView = findViewById(R.id.imageView);
        try {
            bitmap = DecodeUtils.decode(this, imageUri, 1024, 1024);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (bitmap == null) {
            Toast.makeText(this, getString(R.string.unable_to_get_image), Toast.LENGTH_SHORT).show();
        } else {
            imageView.setImageBitmap(bitmap);
        }
        findViewById(R.id.rotateBtn).setOnClickListener(v -> {
            if (bitmap == null) return;
            Matrix matrix = new Matrix();
            matrix.postRotate(90);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            rotation = (rotation + 90) % 360;
            imageView.setImageBitmap(bitmap);
        });
        findViewById(R.id.saveBtn).setOnClickListener(v -> save());
    }

    private void save() {
        Uri result = imageUri;
        if (rotation != 0) {
            File file = new File(getCacheDir(), "edit_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                result = Uri.fromFile(file);
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(this, getString(R.string.problem_saving_photo), Toast.LENGTH_SHORT).show();
                return;
            }
        }
        setResult(RESULT_OK, new Intent().setData(result).putExtra("image_uri", result.toString()));
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
