/*
 * Shows the signed-in Firebase user's display name, email and photo, under a toolbar whose up
 * arrow closes the screen. The name falls back to "NA" when it is missing or blank. Picasso shows
 * the no_image drawable both while the photo loads and when loading fails.
 */
package com.telrara.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.FirebaseAuth;
import com.squareup.picasso.Picasso;
import com.telrara.CommonUtilities.CommonFunction;
import com.telrara.R;

/**
 * The signed-in user's name, email and photo.
 */
public class ProfileActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_employeeprofile);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Profile");
        // The navigation arrow only finishes this activity, returning to whichever screen started
        // it.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The user is read once at creation; profile changes made afterwards show only when the
        // screen is opened again.
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        ((TextView) findViewById(R.id.nametxt)).setText(CommonFunction.checkStringisNull(user.getDisplayName(), "NA"));
        ((TextView) findViewById(R.id.nicknametxt)).setText(user.getEmail());
        Picasso.with(this).load(user.getPhotoUrl()).placeholder(R.drawable.no_image).error(R.drawable.no_image)
                .into((ImageView) findViewById(R.id.image_profile));
    }
}
