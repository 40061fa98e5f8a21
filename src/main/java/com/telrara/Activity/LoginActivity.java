/*
 * Signs the user in with Firebase email and password authentication. On success it saves the
 * email, the Firebase uid, the password and the remember-me choice in shared preferences, then
 * opens DashboardActivity and closes itself. On start it installs TopExceptionHandler as the
 * process's default crash handler. When the saved remember-me value is "checked", it also fills
 * the fields from the saved values. Empty fields are caught locally with an alert before any
 * network call, and a failed sign-in shows the exception's message.
 */
package com.telrara.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.telrara.CommonUtilities.CommonFunction;
import com.telrara.CommonUtilities.SharedPreferencesUtility;
import com.telrara.CommonUtilities.TopExceptionHandler;
import com.telrara.R;

/**
 * The start: signs the user in with email and password and opens the dashboard.
 */
public class LoginActivity extends AppCompatActivity implements View.OnClickListener {
    EditText email_edt, password_edt;
    CheckBox remember_me;
    Button login_btn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Once per process: each handler passes the crash on to the one before it.
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof TopExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new TopExceptionHandler(this));
        }
        setContentView(R.layout.activity_login);
        email_edt = (EditText) findViewById(R.id.email_edt);
        password_edt = (EditText) findViewById(R.id.password_edt);
        remember_me = (CheckBox) findViewById(R.id.remember_me);
        login_btn = (Button) findViewById(R.id.login_btn);
        login_btn.setOnClickListener(this);
        // Only the value "checked" (in any case), written by an earlier successful login, restores
        // the fields; "unchecked" or any other value leaves them empty.
        if (SharedPreferencesUtility.getSharedPrefer(this, SharedPreferencesUtility.remember_me).equalsIgnoreCase("checked")) {
            email_edt.setText(SharedPreferencesUtility.getSharedPrefer(this, SharedPreferencesUtility.email));
            password_edt.setText(SharedPreferencesUtility.getSharedPrefer(this, SharedPreferencesUtility.password));
            remember_me.setChecked(true);
        }
    }

    @Override
    public void onClick(View view) {
        // Only the email is trimmed; the password is sent exactly as typed, so spaces in it count.
        final String email = email_edt.getText().toString().trim();
        final String password = password_edt.getText().toString();
        // Email is checked before password, so with both fields empty only the email alert shows.
        if (email.equals("")) {
            CommonFunction.AlertBox("Please enter email", this);
        } else if (password.equals("")) {
            CommonFunction.AlertBox("Please enter password", this);
        } else {
            // The result arrives later through the listener on the main thread; onClick itself
            // returns at once.
            FirebaseAuth.getInstance().signInWithEmailAndPassword(email, password)
                    .addOnCompleteListener(new OnCompleteListener<AuthResult>() {
                        @Override
                        public void onComplete(@NonNull Task<AuthResult> task) {
                            if (task.isSuccessful()) {
                                // The email, uid and password are saved on every success whatever
                                // the check box says; only the remember_me value decides whether
                                // onCreate refills the fields next time.
                                SharedPreferencesUtility.setSharedPrefer(LoginActivity.this, SharedPreferencesUtility.email, email);
                                SharedPreferencesUtility.setSharedPrefer(LoginActivity.this, SharedPreferencesUtility.userid, task.getResult().getUser().getUid());
                                SharedPreferencesUtility.setSharedPrefer(LoginActivity.this, SharedPreferencesUtility.password, password);
                                SharedPreferencesUtility.setSharedPrefer(LoginActivity.this, SharedPreferencesUtility.remember_me, remember_me.isChecked() ? "checked" : "unchecked");
                                // finish removes the login screen from the back stack, so Back
                                // from the dashboard does not return here.
                                startActivity(new Intent(LoginActivity.this, DashboardActivity.class));
                                finish();
                            } else {
                                CommonFunction.AlertBox("Login failed: " + task.getException().getMessage(), LoginActivity.this);
                            }
                        }
                    });
        }
    }
}
