package app.config;

/**
 * Stores the API addresses and the signing key.
 */
public class ApiConfig {

    /**
     * Both endpoints are plain public fields and can be reassigned at runtime before use.
     */
    public static String moreUrl ="http://api.adserver.example/more";
    public static String gameUrl ="http://api.adserver.example/game";
    public static String signKey ="YOUR_SIGN_KEY";

}
