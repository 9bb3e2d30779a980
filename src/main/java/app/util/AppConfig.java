package app.util;

public class AppConfig {

    /**
     * Must be set before HomeFragment builds its view. "0" lists all videos, and any other value
     * is sent as a category filter.
     */
    public static String category;

    /**
     * The video API's address. By default the stand-in server (stubs/server) on this machine; a
     * run sets another with -DapiUrl=...
     */
    public static String apiUrl = System.getProperty("apiUrl", "http://localhost:8080/");

    /**
     * The store page's address, up to the package name that VersionCheckTask appends. A run
     * points it elsewhere with -DstoreUrl=...
     */
    public static String storeUrl = System.getProperty("storeUrl", "https://play.google.com/store/apps/details?id=");
}
