package com.garrilin;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.garrilin.data.ApiRequest;
import com.garrilin.data.AppUtils;
import com.garrilin.data.Customer;
import com.garrilin.data.DoneCallback;
import com.garrilin.data.Endpoints;
import com.garrilin.data.KycFetcher;
import com.garrilin.profile.FAQ;

import java.io.InputStream;
import java.util.HashMap;

/**
 * The customer's profile: name, mobile, e-mail and photo, refreshed from the server; a new photo
 * is uploaded; the cards open KYC, MPIN, refer and earn, contact, about and the website.
 */
public class Profile extends AppCompatActivity implements DoneCallback {
    public static final int PICK_PHOTO = 7001;
    public ImageView photoView;
    public TextView nameText;
    public TextView mobileText;
    public TextView emailText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_profile);
        photoView = findViewById(IdRes.ivPhoto);
        nameText = findViewById(IdRes.tvName);
        mobileText = findViewById(IdRes.tvMobileNumber);
        emailText = findViewById(IdRes.txtEmailID);
        int[] cards = {IdRes.cvKycVerify, IdRes.cvMpin, IdRes.cvReferAndEarn, IdRes.cvContactUs, IdRes.cvAboutUs,
                IdRes.cvPolicy};
        for (int index = 0; index < cards.length; index++) {
            findViewById(cards[index]).setOnClickListener(new ProfileClickListener(this, index));
        }
        findViewById(R.id.cvFaq).setOnClickListener(view -> startActivity(new Intent(this, FAQ.class)));
        findViewById(IdRes.btnEdit).setOnClickListener(this::onEditPhotoClick);
        findViewById(IdRes.btnLogout).setOnClickListener(view -> AppUtils.logout(this));
        showCustomer();
        refreshProfile();
    }

    public void showCustomer() {
        Customer customer = AppUtils.currentUser;
        nameText.setText(customer.firstName + " " + customer.lastName);
        mobileText.setText(customer.mobile);
        emailText.setText(customer.email);
        AppUtils.loadImage(this, photoView,
                customer.photoFile.isEmpty() ? "" : Endpoints.photoBaseUrl + customer.photoFile);
    }

    /** Fetches the profile again; it shows once it has arrived. */
    public void refreshProfile() {
        new ApiRequest(this, this, Endpoints.profileUrl, new HashMap<String, String>(),
                new KycFetcher(this, this, this), true).send();
    }

    @Override
    public void onDone() {
        showCustomer();
    }

    public void onEditPhotoClick(View view) {
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_PHOTO);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_PHOTO && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Uri uri = data.getData();
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap != null) {
                    new com.google.android.material.internal.i(this, bitmap).f();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
