/*
 * Callback contract with two onSuccess overloads, one adding SetupActions, and customOnSuccess,
 * each taking a boolean flag.
 */
package com.telrara.volley;

import com.telrara.CommonUtilities.SetupActions;

public interface VolleyCallback {
    void onSuccess(boolean bFailed, SetupActions setupActions);

    void onSuccess(boolean bFailed);

    void customOnSuccess(boolean bFailed);
}
