/*
 * Reads a QR code either live from the camera or from a chosen picture. The camera runs only
 * between onResume and onPause. Both paths end in returnText, which sets the result and closes the
 * screen.
 */
package com.telrinix.jiancai.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.telrinix.jiancai.R;

import java.io.InputStream;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

/**
 * Scans a QR code with the camera, or reads one from a picture that photo picks, and hands its
 * text back as the "text" extra with RESULT_OK.
 */
public class ScannerActivity extends Activity implements ZXingScannerView.ResultHandler, View.OnClickListener {
    @BindView(R.id.ivback)
    ImageView ivback;
    @BindView(R.id.photo)
    TextView photo;
    @BindView(R.id.mZXingScannerView)
    ZXingScannerView mZXingScannerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scanner);
        ButterKnife.bind(this);
        ivback.setOnClickListener(this);
        photo.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Any click that is not on the back icon is treated as the photo button, the only other
        // view given this listener.
        if (v.getId() == R.id.ivback) {
            finish();
        } else {
            // The picked picture comes back under request code 2.
            SettingActivity.startImagePick(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The handler is set each time before the camera starts. ZXingScannerView calls
        // handleResult with the code once it decodes one.
        mZXingScannerView.setResultHandler(this);
        mZXingScannerView.startCamera();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mZXingScannerView.stopCamera();
    }

    @Override
    public void handleResult(Result rawResult) {
        returnText(rawResult.getText());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2 && resultCode == RESULT_OK && data != null) {
            // try-with-resources closes the stream whether decoding succeeds or fails.
            try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                // Holds one ARGB int per pixel, row by row with a stride equal to the width. A 100
                // by 80 picture gives 8000 entries for RGBLuminanceSource.
                int[] pixels = new int[width * height];
                bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
                // MultiFormatReader throws when it finds no code. A stream that does not decode
                // leaves bitmap null, so getWidth throws earlier. Every one of these cases ends in
                // the toast below.
                returnText(new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                        new RGBLuminanceSource(width, height, pixels)))).getText());
            } catch (Exception e) {
                // Not a picture, or no code found in it.
                Toast.makeText(this, "未识别到二维码", Toast.LENGTH_SHORT).show();
            }
        }
    }

    void returnText(String text) {
        // The result is set before finish so that the caller receives it in onActivityResult.
        setResult(RESULT_OK, new Intent().putExtra("text", text));
        finish();
    }
}
