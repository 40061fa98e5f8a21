/*
 * Lets a signed-in user change their Firebase password. onCreateView binds the three password
 * fields, the save button and an info icon, and a tap on save runs onClick, which checks
 * connectivity and validates the fields in order before anything is sent. With valid input it
 * reauthenticates the current user with the stored email and the old password, and calls
 * updatePassword with the new one only if that succeeds. Each step reports through a completion
 * listener that closes a blocking progress dialog, and after a successful change and the user's OK
 * the dashboard is reset to a fresh HomeFragment.
 */
package com.telrara.Fragment;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.EmailAuthProvider;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.telrara.Activity.DashboardActivity;
import com.telrara.CommonUtilities.CommonFunction;
import com.telrara.CommonUtilities.SetupActions;
import com.telrara.CommonUtilities.SharedPreferencesUtility;
import com.telrara.R;
import com.telrara.interface_.VolleyCallback;

/**
 * ChangePasswordFragment is for changing password
 */

public class ChangePasswordFragment extends Fragment implements VolleyCallback, View.OnClickListener {
    private View rootView;
    /**
     * Bound in onCreateView and read on each save tap; nothing in this class clears their text.
     */
    EditText oldpassword_edt, newpassword_edt, confirmpassword;
    Button save_btn;
    ImageView pastePin;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frag_changepassword, container, false);
        rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        oldpassword_edt = (EditText)rootView.findViewById(R.id.oldpassword_edt);
        newpassword_edt = (EditText)rootView.findViewById(R.id.newpassword_edt);
        confirmpassword = (EditText) rootView.findViewById(R.id.confirmpassword);
        save_btn = (Button)rootView.findViewById(R.id.save_btn);
        save_btn.setOnClickListener(this);

        pastePin = (ImageView) rootView.findViewById(R.id.pastePin);
        // This listener is replaced by the next call, so a tap on pastePin only shows the password
        // rules alert and never reaches onClick.
        pastePin.setOnClickListener(this);
        pastePin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonFunction.AlertBox(getResources().getString(R.string.passwordinfoalert), getActivity());
            }
        });

        return rootView;
    }

    @Override
    public void onClick(View v) {
        // The save button is the only case handled here.
        switch (v.getId()) {
            case R.id.save_btn:
                // Without a connection nothing is validated. Otherwise the fields are checked in a
                // fixed order and only the first failing rule is shown, e.g. with old and new both
                // empty, only the old-password message appears.
                if (CommonFunction.haveInternet(getActivity())) {
                    // A field holding only spaces is not empty and passes this check.
                    if(oldpassword_edt.getText().toString().equalsIgnoreCase("")){

                        CommonFunction.AlertBox("Please enter old password",getActivity());
                    }else if(newpassword_edt.getText().toString().equalsIgnoreCase("")){

                        CommonFunction.AlertBox("Please enter new password",getActivity());
                    }else if(!newpassword_edt.getText().toString().matches(CommonFunction.passwordvalidation(newpassword_edt.getText().toString()))){


                        // Reached when the new password does not fully match the pattern that
                        // CommonFunction.passwordvalidation returns for it; String.matches needs
                        // the whole text to fit the pattern, not just a part of it.
                        CommonFunction.AlertBox("Passwords must contain at least six characters, including uppercase letters, lowercase letters, special characters and numbers.",getActivity());


                    }else if(confirmpassword.getText().toString().equalsIgnoreCase("")){

                        CommonFunction.AlertBox("Please enter confirm password",getActivity());
                    }else if(!newpassword_edt.getText().toString().equals(confirmpassword.getText().toString())){
                        // This comparison is case-sensitive, unlike the emptiness checks, so "Abc"
                        // and "abc" are reported as not matching.
                        CommonFunction.AlertBox("Password not match",getActivity());
                    }else{

                        // Not cancellable, so the dialog blocks the screen until one of the
                        // completion callbacks below dismisses it.
                        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
                        progressDialog.setMessage("Please wait...");
                        progressDialog.setCancelable(false);
                        // If showing the dialog throws, the error is only logged and the password
                        // change still goes ahead.
                        try {
                            progressDialog.show();
                        }catch (Exception e)
                        {
                            Log.e("ON","  ERROR SALES APPOINTMENT DATA if.."+ e);
                        }
                        // The email stored in preferences under "email" and the typed old password
                        // form the credential, and together they have to identify the signed-in
                        // account for reauthentication to pass.
                        String email = SharedPreferencesUtility.getSharedPrefer(getActivity(), "email");
                        // This path expects someone to be signed in, since getCurrentUser returns
                        // null when no user is.
                        final FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
                        AuthCredential credential = EmailAuthProvider.getCredential(email, oldpassword_edt.getText().toString());
                        // Firebase asks for a recent sign-in before a password change, so the old
                        // password is proved by reauthenticating first, and updatePassword runs
                        // only inside that task's success branch.
                        user.reauthenticate(credential)
                                .addOnCompleteListener(new OnCompleteListener<Void>() {
                                    @Override
                                    public void onComplete(@NonNull Task<Void> task) {
                                        if (task.isSuccessful()) {
                                            // The new password is read from the field when
                                            // reauthentication completes, not at the moment of the
                                            // tap.
                                            user.updatePassword(newpassword_edt.getText().toString())
                                                    .addOnCompleteListener(new OnCompleteListener<Void>() {
                                                        @Override
                                                        public void onComplete(@NonNull Task<Void> task) {
                                                            if (task.isSuccessful()) {
                                                                Log.d("..", "Password updated");


                                                                // The success dialog opens before the progress
                                                                // dialog is dismissed; navigation away waits for the
                                                                // user's OK.
                                                                new AlertDialog.Builder(getActivity())
                                                                        .setTitle("Alert!")
                                                                        .setMessage("Password Updated Successfully")
                                                                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                                            @Override
                                                                            public void onClick(DialogInterface dialog, int which) {
                                                                                dialog.dismiss();

                                                                                // Resets the dashboard title and
                                                                                // DashboardActivity.backState, then clears existing
                                                                                // fragments before putting HomeFragment (with empty
                                                                                // arguments) into R.id.frame.
                                                                                DashboardActivity.toolbar.setTitle(R.string.Dashboard);
                                                                                DashboardActivity.backState = 0;
                                                                                Fragment fragment = new HomeFragment();
                                                                                Bundle bundle = new Bundle();
                                                                                fragment.setArguments(bundle);
                                                                                FragmentManager fm = getActivity().getSupportFragmentManager();
                                                                                DashboardActivity.ClearAllFragment(fm);
                                                                                fm.beginTransaction().replace(R.id.frame, fragment).commit();

                                                                            }
                                                                        })
                                                                        .show();
                                                                progressDialog.dismiss();
                                                            } else {
                                                                // A failed update and a failed reauthentication (a
                                                                // wrong old password, for instance) show the same
                                                                // message, so the user can't tell which step failed.
                                                                CommonFunction.AlertBox("Error password not updated",getActivity());
                                                                Log.d("..", "Error password not updated");
                                                                progressDialog.dismiss();
                                                            }
                                                        }
                                                    });
                                        } else {
                                            Log.d("..", "Error auth failed");
                                            CommonFunction.AlertBox("Error password not updated",getActivity());
                                            // Every outcome branch dismisses the progress dialog
                                            // itself, since the dialog can't be cancelled by the
                                            // user.
                                            progressDialog.dismiss();
                                        }
                                    }
                                });
                    }


                }else {
                    CommonFunction.AlertBox("Please connect to internet",getActivity());
                }
                break;
        }
    }
    /**
     * These VolleyCallback hooks are empty; the password change in this class goes through
     * Firebase alone.
     */
    @Override
    public void onSuccess(boolean result) {

    }
    @Override
    public void onSuccess(boolean result, SetupActions setupAction) {

    }

    @Override
    public void customOnSuccess(boolean result) {

    }
}
