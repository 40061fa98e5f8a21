package com.telrara.CommonUtilities;

/**
 * Parameter type of the VolleyCallback interfaces; no caller reads a member.
 */
public class SetupActions {
}
