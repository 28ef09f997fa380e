/*
 * Constants for a mod id, display name, version, accepted game version range and the fully
 * qualified names of the client and common proxy classes.
 */
package obrivia.capesclient.util;

public class Resource {
    public static final String MOD_ID = "basemod";
    public static final String NAME = "Mod Base";
    public static final String VERSION = "1.0.0";
    public static final String ACCEPTED_VERSIONS = "[1.12.2]";
    public static final String CLIENT_PROXY_CLASS = "obrivia.capesclient.proxy.ClientProxy";
    public static final String COMMON_PROXY_CLASS = "obrivia.capesclient.proxy.CommonProxy";
}
