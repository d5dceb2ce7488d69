package com.ixvera.treasurydepartment.config;

/**
 * Extra keys shared between screens.
 */
public class Constants {
    public static final String EXTRA_ENLARGE_INDEX = "extra_enlarge_index";
    public static final String EXTRA_ENLARGE_PHOTO = "extra_enlarge_photo";
}
