package app.util;

public class AppConfig {

    /**
     * Must be set before HomeFragment builds its view. "0" lists all videos, and any other value
     * is sent as a category filter.
     */
    public static String category;
}
