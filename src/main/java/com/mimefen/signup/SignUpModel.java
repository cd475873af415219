/*
 * Plain holder for sign-up form values passed from SignUpActivity to SignUpTask.
 */
package com.mimefen.signup;

public class SignUpModel {
    String country;
    String dob;
    String email;
    String fullName;
    String mobileNo;
    String password;
    String state;
}
