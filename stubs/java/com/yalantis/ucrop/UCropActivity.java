// Stand-in for uCrop's crop screen (library not served): shows the picture, crops it to the asked ratio on Done, writes the output Uri.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends AppCompatActivity {
    public static final int RESULT_ERROR = 96;

    private Bitmap source;
    private ImageView preview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView done = new TextView(this);
        done.setText(android.R.string.ok);
        done.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        done.setPadding(32, 24, 32, 24);
        done.setBackgroundColor(extras.getInt(UCrop.Options.TOOLBAR_COLOR, 0xFF48916F));
        done.setTextColor(extras.getInt(UCrop.Options.TOOLBAR_WIDGET_COLOR, 0xFFFFFFFF));
        done.setOnClickListener(v -> crop());
        preview = new ImageView(this);
        preview.setScaleType(ImageView.ScaleType.FIT_CENTER);
        root.addView(done, new LinearLayout.LayoutParams(-1, -2));
        root.addView(preview, new LinearLayout.LayoutParams(-1, 0, 1f));
        setContentView(root);
        Uri input = extras.getParcelable(UCrop.EXTRA_INPUT_URI);
        if (UCrop.imageEngine != null) {
            UCrop.imageEngine.loadImage(this, input, 2048, 2048, this::show);
        } else {
            try (InputStream in = getContentResolver().openInputStream(input)) {
                show(BitmapFactory.decodeStream(in));
            } catch (Exception e) {
                fail(e);
            }
        }
    }

    private void show(Bitmap bitmap) {
        if (bitmap == null) {
            fail(new IllegalStateException("The image could not be loaded"));
            return;
        }
        source = bitmap;
        preview.setImageBitmap(bitmap);
    }

    /** Cuts the largest centred part of the asked ratio and writes it as JPEG to the output Uri. */
    private void crop() {
        if (source == null) {
            return;
        }
        Bundle extras = getIntent().getExtras();
        float ax = extras.getFloat(UCrop.Options.ASPECT_X, 0f), ay = extras.getFloat(UCrop.Options.ASPECT_Y, 0f);
        int w = source.getWidth(), h = source.getHeight();
        if (ax > 0 && ay > 0) {
            // Unlike uCrop, the user cannot move or zoom the crop area; the largest centred part
            // of the ratio is always taken, e.g. 4000x3000 at 1:1 gives w 3000, x 500, y 0.
            if (w * ay > h * ax) {
                w = Math.round(h * ax / ay);
            } else {
                h = Math.round(w * ay / ax);
            }
        }
        int x = (source.getWidth() - w) / 2, y = (source.getHeight() - h) / 2;
        Uri output = extras.getParcelable(UCrop.EXTRA_OUTPUT_URI);
        try (OutputStream out = getContentResolver().openOutputStream(output)) {
            Bitmap.createBitmap(source, x, y, w, h).compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (Exception e) {
            fail(e);
            return;
        }
        setResult(Activity.RESULT_OK, new Intent()
                .putExtra(MediaStore.EXTRA_OUTPUT, output)
                .putExtra("com.yalantis.ucrop.CropAspectRatio", (float) w / h)
                .putExtra("com.yalantis.ucrop.ImageWidth", w)
                .putExtra("com.yalantis.ucrop.ImageHeight", h)
                .putExtra("com.yalantis.ucrop.OffsetX", x)
                .putExtra("com.yalantis.ucrop.OffsetY", y));
        finish();
    }

    private void fail(Exception e) {
        setResult(RESULT_ERROR, new Intent().putExtra("com.yalantis.ucrop.Error", e));
        finish();
    }
}
