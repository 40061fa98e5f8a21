/*
 * Callback contract with two onSuccess overloads, one also passing SetupActions, plus
 * customOnSuccess.
 */
package com.telrara.interface_;

import com.telrara.CommonUtilities.SetupActions;

public interface VolleyCallback {
    public void onSuccess(boolean status, SetupActions setupActions);
    public void onSuccess(boolean status);
    public void customOnSuccess(boolean IsVolly);
}
