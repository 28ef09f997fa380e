/*
 * Holds the mod's id, display name and version; the private constructor prevents instances.
 */
package obrivia.capesclient.config;

public final class Resource {
    public static final String MOD_ID = "capesclient";
    public static final String NAME = "Capes Client";
    public static final String VERSION = "1.0.0";

    private Resource() {}
}
