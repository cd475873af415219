/*
 * Four fixed string constants kept in one class, so code that refers to them shares identical
 * values.
 */
package com.mimefen.utils;

public class Transition {

    public static final String NAME_TRANSITION = "name.transition";
    public static final String AGE_TRANSITION = "age.transition";
    public static final String PROFILE_TRANSITION = "profile.transition";
    public static final String TOOLBAR_TRANSITION = "toolbar.transition";

}
